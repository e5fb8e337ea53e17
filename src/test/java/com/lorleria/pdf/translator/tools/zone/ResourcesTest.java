/*
 * Checks that parallel resource arrays stay in step with one another, since the app looks a value
 * up in one array at a position it found in another.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * The OCR download and the settings dialogs index one array by a position found in another.
     */
    @Test
    public void parallelArraysStayInStep() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> codes = new ArrayList<>();
        // Each entry is a comma-separated pair. Only field 1, the language code, is collected, and
        // every other code list is checked against these.
        for (String entry : res.getStringArray(R.array.google_supported__language_codes)) {
            codes.add(entry.split(",")[1]);
        }
        String[] tessCodes = res.getStringArray(R.array.tessdata_array_language_codes);
        String[] mapping = res.getStringArray(R.array.tessdata_array_mapping_codes);
        String[] files = res.getStringArray(R.array.tessdata_file_list);
        String[] uris = res.getStringArray(R.array.tessdata_array_language_uris);
        // The four tessdata arrays are indexed by one shared position, so their lengths must all
        // match.
        assertEquals(tessCodes.length, mapping.length);
        assertEquals(tessCodes.length, files.length);
        assertEquals(tessCodes.length, uris.length);
        for (int i = 0; i < tessCodes.length; i++) {
            // The download titles look the language name up by its code.
            assertTrue(tessCodes[i], codes.contains(tessCodes[i]));
            // The file copied at position n is the one downloaded from the n-th address.
            String[] names = files[i].split(",");
            String[] addresses = uris[i].split(",");
            assertEquals(names.length, addresses.length);
            for (int n = 0; n < names.length; n++) assertTrue(addresses[n].endsWith("/" + names[n]));
        }
        // Every OCR language must also have a code in the list above, or it would have no name to
        // show.
        for (String code : res.getStringArray(R.array.ocr_supported_language_codes)) {
            assertTrue(code, codes.contains(code));
        }
        // A stored rate is found by its Float.toString text; a stored size by its int text.
        String[] rates = res.getStringArray(R.array.speech_rates);
        assertEquals(rates.length, res.getStringArray(R.array.speech_rate_texts).length);
        // A rate must survive Float.parseFloat and string concatenation unchanged. For example,
        // "1.50" would come back as "1.5" and fail.
        for (String rate : rates) assertEquals(rate, Float.parseFloat(rate) + "");
        // 1.0F gives the text "1.0", so the normal rate must be one of the listed entries.
        assertTrue(Arrays.asList(rates).contains(1.0F + ""));
        // The default size in pixels is divided by scaledDensity to get sp and then truncated. For
        // example, 48 px at 2.0 gives 24, and "24" must be in text_sizes.
        int defaultSize = (int) (res.getDimension(R.dimen.first_language_textsize) / res.getDisplayMetrics().scaledDensity);
        assertTrue(Arrays.asList(res.getStringArray(R.array.text_sizes)).contains(defaultSize + ""));
    }
}
