/**
 * Stand-in for the options of the vision library's native text recognizer (obfuscated name
 * c.d.b.a.i.i.m); the caller sets none.
 */
package c.d.b.a.i.i;

public class m {
}
