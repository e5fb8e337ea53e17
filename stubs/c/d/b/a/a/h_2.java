/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name c.d.b.a.a.h_2): a(String) sets
 * the ad unit id, a(b_2) the listener, a() answers whether an ad is loaded; field a_5 loads
 * (a(request)) and shows (c()). It never fills: a load reports error 3 (no fill) to the listener
 * later on the main looper, as a network load would, so a listener set after the load still hears
 * it; a() answers false and c() does nothing.
 */
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public final Loader a_5 = new Loader();
    private b_2 listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    /** The ad's loader and shower. */
    public class Loader {
        public void a(Object request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a(3);
                }
            });
        }

        public void c() {
        }
    }
}
