/**
 * Stand-in for the support library's ContextCompat (obfuscated name a.b.g.b.b_2): a(Context,
 * String) checks a permission, a(Context, int) reads a colour, c(Context, int) a drawable.
 */
package a.b.g.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class b_2 {

  public static int a(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }

  public static int a(Context context, int id) {
    return context.getColor(id);
  }

  public static Drawable c(Context context, int id) {
    return context.getDrawable(id);
  }
}
