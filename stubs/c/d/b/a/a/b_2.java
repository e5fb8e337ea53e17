/**
 * Stand-in for Google Mobile Ads' AdListener (obfuscated name c.d.b.a.a.b_2): a() the ad was
 * closed, a(int) the load failed with that error code, d() the ad loaded. Each does nothing unless
 * overridden.
 */
package c.d.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
