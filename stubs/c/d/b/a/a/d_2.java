/**
 * Stand-in for Google Mobile Ads' AdRequest (obfuscated name c.d.b.a.a.d_2), built by
 * new d_2.a_2().a(); its field a is the request an interstitial's loader takes.
 */
package c.d.b.a.a;

public class d_2 {
    public final Object a = new Object();

    /** Stand-in for AdRequest.Builder: a() builds the request. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
