/*
 * Shows one fixed layout without a title bar and keeps no state.
 */
package com.lorleria.pdf.translator.tools.zone.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.lorleria.pdf.translator.tools.zone.R;

/**
 * Shows the privacy policy text (string privacy_policy_text); back returns to the start screen.
 */
public class Shining_Privacy_Policy extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; the platform rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shining_privacy_policy);
    }
}
