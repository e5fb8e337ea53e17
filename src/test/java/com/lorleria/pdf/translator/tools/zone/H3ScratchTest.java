package com.lorleria.pdf.translator.tools.zone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H3ScratchTest {
    void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h3/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    void run(Class<? extends Activity> c, String name) throws Exception {
        Activity a = Robolectric.buildActivity(c).setup().get();
        shot(a.getWindow().getDecorView(), name);
    }
    @Test public void screens() throws Exception {
        Shining_Translation_Activity t = Robolectric.buildActivity(Shining_Translation_Activity.class).setup().get();
        ((TextView) t.findViewById(R.id.edt_input)).setText("Hello world. The quick brown fox.");
        ((TextView) t.findViewById(R.id.edt_result)).setText("[fr] Hello world.");
        for (int id : new int[]{R.id.img_copy, R.id.img_share, R.id.img_favorite, R.id.img_speak_result}) t.findViewById(id).setVisibility(View.VISIBLE);
        shot(t.getWindow().getDecorView(), "translate");
        View e = t.findViewById(R.id.edt_input); System.out.println("H3EDT " + e.getHeight() + " " + e.getVisibility() + " " + e.getLayoutParams().height + " " + ((android.widget.LinearLayout.LayoutParams) e.getLayoutParams()).weight + " parent " + ((View) e.getParent()).getHeight());
        System.out.println("H3TF " + ((TextView) t.findViewById(R.id.edt_input)).getTypeface().getSystemFontFamilyName());
        run(Shining_Select_Activity.class, "home");
        run(Shining_Setting_Activity.class, "setting");
        run(Shining_HistoryTranslate_Activity.class, "history");
        run(Shining_SelectLanguage_Activity.class, "language");
        run(Shining_PdfViewer_Activity.class, "pdf");
    }
}
