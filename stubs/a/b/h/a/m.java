/**
 * Stand-in for the support library's AppCompatActivity (obfuscated name a.b.h.a.m): a plain
 * android.app.Activity, which gives the screens everything they call.
 */
package a.b.h.a;

public class m extends android.app.Activity {
}
