/**
 * Stand-in for the vision library's TextBlock (obfuscated name c.d.b.a.n.b.b_2); a() its text.
 */
package c.d.b.a.n.b;

public class b_2 {

    private final String text;

    public b_2(String text) {
        this.text = text;
    }

    public String a() {
        return text;
    }
}
