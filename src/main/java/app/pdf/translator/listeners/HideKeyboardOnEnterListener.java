/*
 * Hides the soft keyboard when Enter is pressed in the translation input, and leaves the key's
 * normal handling in place.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getInputText;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

/**
 * Listen on EnterKey is pressed.
 */
public class HideKeyboardOnEnterListener implements View.OnKeyListener {

  public final Shining_Translation_Activity activity;

  public HideKeyboardOnEnterListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Only the key code is checked, not the action, so both the down event and the up event of one
    // press reach the hide call.
    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getInputText(activity).getApplicationWindowToken(), 0);
    }
    // Returning false leaves the event unconsumed, so the view still handles Enter itself.
    return false;
  }
}
