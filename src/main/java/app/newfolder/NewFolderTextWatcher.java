/*
 * Text listener that makes a button's enabled state follow whether its field holds any text.
 */
package app.newfolder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Enables the positive button only while the typed name is not empty.
 */
public class NewFolderTextWatcher implements TextWatcher {

  public final NewFolderShowListener showListener;
  public final Button button;

  public NewFolderTextWatcher(NewFolderShowListener showListener, Button button) {
    this.showListener = showListener;
    this.button = button;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only the length is tested, so a single space enables the button; until the first edit, the
    // button keeps whatever state it had.
    button.setEnabled(s.length() > 0);
  }
}
