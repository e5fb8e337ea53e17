/**
 * Stand-in for the support library's TextViewCompat: setTextAppearance sets a text appearance
 * style.
 */
package android.support.v4.widget;

import android.widget.TextView;

public class TextViewCompat {

  public static void setTextAppearance(TextView textView, int resId) {
    textView.setTextAppearance(resId);
  }
}
