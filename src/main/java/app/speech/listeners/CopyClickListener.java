/*
 * Copies the current translation result to the clipboard as plain text labelled TRANSLATE_RESULT
 * and confirms with a long toast.
 */
package app.speech.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

public class CopyClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final ClipboardManager clipboard;
    public final EditText resultText;

    public CopyClickListener(final CBTranslatorWatcherService service, final ClipboardManager clipboard, final EditText resultText) {
        super();
        this.service = service;
        this.clipboard = clipboard;
        this.resultText = resultText;
    }

    @Override
    public void onClick(final View view) {
        // The text is read when clicked, so edits the user made in the result field are what gets
        // copied.
        this.clipboard.setPrimaryClip(ClipData.newPlainText("TRANSLATE_RESULT", this.resultText.getText().toString()));
        Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
    }
}
