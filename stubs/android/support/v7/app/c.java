// Stand-in for the support library's activity base: hands on to the framework Activity.
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {
}
