/*
 * Starts a BackendServer on base_url's port, launches the splash screen and follows each screen it
 * opens until one opens nothing. It then prints the last activity's name and saves a 480 by 800
 * screenshot of it. The server is stopped in finally, even if launching or drawing throws.
 */
package com.zalviren.carbon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.zalviren.carbon.view.splash.SplashScreenActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** The README's start: the host's part, then prints the screen where the app lands. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        BackendServer server = BackendServer.start(Uri.parse(baseUrl).getPort());
        try {
            Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Intent next;
            // Only the first activity each screen starts is followed, and it is built with that
            // same intent so that its extras reach it.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                activity = (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            System.out.println("Landed on: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            // Measuring and laying out the decor view at exactly 480 by 800 gives it the size of
            // the bitmap; NATIVE graphics mode makes the draw produce real pixels.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws; PNG is
            // lossless, so the quality of 100 has no effect.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
