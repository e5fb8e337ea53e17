/**
 * Stand-in for the support library's AppCompatActivity: a plain android.app.Activity, which gives
 * the screens everything they call.
 */
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
