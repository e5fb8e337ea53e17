package app.history;

/**
 * Public mutable holder for input, translation and both language codes.
 */
public class TranslationRecord {
	public String inputText;
	public String translatedText;
	public String fromLanguage;
	public String toLanguage;
}
