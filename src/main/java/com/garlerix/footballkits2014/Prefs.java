/*
 * Settings screen built from the options XML resource, plus static getters that read the default
 * SharedPreferences. A PreferenceActivity writes to that store by default, so the getters return
 * values set on the screen wherever the keys match.
 */
package com.garlerix.footballkits2014;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Prefs extends PreferenceActivity {

	public static String getSavePath(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Falls back to DCIM/Camera/ when the key was never saved; the three boolean getters fall
		// back to false.
		return sp.getString("menuSaveFilePath", "DCIM/Camera/");
	}

	public static boolean isSoundEnabled(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sp.getBoolean("menuUseSoundEffect", false);
	}

	public static boolean isMaskByDefault(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sp.getBoolean("showMaskByDefault", false);
	}
    public static boolean isSaveTargetEnabled(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sp.getBoolean("menuSaveTarget", false);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.addPreferencesFromResource(R.xml.options);
	}
}
