// Stand-in for the support library's activity base under its shrunk name (not served here):
// a plain Activity.
package android.support.v7.a;

import android.app.Activity;

public class f extends Activity {
}
