/**
 * Stand-in for the PDF viewer library's load listener (obfuscated name c.c.a.a.b.g): callers
 * implement it without methods, so it declares none.
 */
package c.c.a.a.b;

public interface g {
}
