package app.history;

/**
 * Key and value strings with an enabled flag, all public and mutable.
 */
public class ConfigEntry {
	public String key;
	public String value;
	public boolean enabled;
}
