package app.rs9.myteam11;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import webengine.StubWebEngine;

/**
 * The start: Robolectric is the Android host, with StubWebEngine installed as the web engine. It
 * resolves the manifest's launcher intent, starts MainActivity with it, runs the main looper past
 * the splash animation and saves what the window shows as target/start.png. Run it
 * with {@code mvn -q test -Dtest=Start}; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Starts MainActivity as the launcher does, through the manifest's launcher intent. */
    static ActivityController<MainActivity> launch() {
        // Installed before the activity is built, so every test that launches through here has the
        // engine in place.
        StubWebEngine.install();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher entry names another activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch().get();
        // 2,500 ms passes the longest splash style (2,100 ms), so the shot shows the end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500));
        View window = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; native graphics mode makes drawing give real
        // pixels.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
