/**
 * Stand-in for the vision library's Frame (obfuscated name c.d.b.a.n.b_2): a the metadata, b the
 * image data, c the bitmap.
 */
package c.d.b.a.n;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class b_2 {

    public final a_2 a = new a_2();
    public ByteBuffer b;
    public Bitmap c;

    public b_2(Object unused) {
    }

    /** Frame metadata: a width, b height. */
    public static class a_2 {
        public int a;
        public int b;
    }
}
