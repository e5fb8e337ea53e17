package com.lorleria.pdf.translator.tools.zone;

import android.support.v4.content.FileProvider;

/**
 * FileProvider subclass declared under the app's own class name.
 */
public class PdfFileProvider extends FileProvider {
}
