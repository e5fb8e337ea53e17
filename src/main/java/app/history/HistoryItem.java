/*
 * Carries the texts and language codes of one history or favorite row, as filled by the search
 * methods.
 */
package app.history;

public class HistoryItem {
	public String inputText;
	public String translatedText;
	public String fromLanguage;
	public String toLanguage;
}
