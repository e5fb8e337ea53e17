/**
 * Stand-in for the PDF viewer library's OnPageChangeListener, the same listener callers also
 * write as c.c.a.a.b.d: it extends d, whose a(page, pageCount) hands on to onPageChanged.
 */
package com.github.barteksc.pdfviewer.listener;

import c.c.a.a.b.d;

public interface OnPageChangeListener extends d {
    void onPageChanged(int page, int pageCount);

    @Override
    default void a(int page, int pageCount) {
        onPageChanged(page, pageCount);
    }
}
