/**
 * Stand-in for the support library's TextViewCompat (obfuscated name a.b.d.a.b_2): d(...) sets a
 * text appearance style.
 */
package a.b.d.a;

import android.widget.TextView;

public class b_2 {

  public static void d(TextView textView, int resId) {
    textView.setTextAppearance(resId);
  }
}
