/*
 * A plain record with no logic; its fields start null and false until set.
 */
package app.history;

/**
 * Code and name of a language with a selected flag, all public and mutable.
 */
public class LanguageEntry {
	public String code;
	public String name;
	public boolean selected;
}
