// Stand-in for Google's ad request (not served here).
package com.google.android.gms.ads;

public class AdRequest {
	public static final int GENDER_FEMALE = 2;
	/** The error code that a load reports when there is no ad to show. */
	static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public Builder setGender(int gender) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
