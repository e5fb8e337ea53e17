/**
 * Stand-in for the support library's ActivityCompat (obfuscated name a.b.g.a.b_2): a(...) asks for
 * permissions; the answer arrives in the activity's onRequestPermissionsResult.
 */
package a.b.g.a;

import android.app.Activity;

public class b_2 {

  public static void a(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}
