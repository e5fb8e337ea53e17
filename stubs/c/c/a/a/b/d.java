/**
 * Stand-in for the PDF viewer library's page-change listener (obfuscated name c.c.a.a.b.d):
 * PDFView calls a(page, pageCount) with the zero-based page shown.
 */
package c.c.a.a.b;

public interface d {
    void a(int page, int pageCount);
}
