package com.prilator.bgw.merchant.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilator.bgw.merchant.ui.SplashActivity;

import app.util.RequiredPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Not a unit test (started by {@link LaunchApp}): starts SplashActivity, follows each activity the
 * app starts, and writes every screen to target/launch as NN_Name.png and NN_Name.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    private final File outDir = new File(System.getProperty("launch.out", "target/launch"));
    private int shot;

    @Test
    public void tour() throws Exception {
        outDir.mkdirs();
        // as if the user had granted the permissions the app asks for at its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RequiredPermissions.ALL);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; activity != null && step < 8; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            save(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) break;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d_%s", ++shot, activity.getClass().getSimpleName());
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(outDir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        try (PrintWriter w = new PrintWriter(new File(outDir, name + ".txt"), "UTF-8")) {
            texts(root, w);
        }
        System.out.println("screen " + name + " -> " + new File(outDir, name + ".png").getAbsolutePath());
    }

    private static void texts(View v, PrintWriter w) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) w.println(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), w);
        }
    }
}
