/**
 * Stand-in for the PDF viewer library's load listener: callers implement it without methods, so it
 * declares none.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
}
