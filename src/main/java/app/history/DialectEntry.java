/*
 * Holds the language code that getLanguageCode reads from one dialect table row.
 */
package app.history;

public class DialectEntry {
	public String languageCode;
}
