/*
 * Drives the launch in real time against Robolectric's paused main looper. idleFor advances the
 * looper clock in 100 ms steps, while the sleeps give network threads wall time to answer. Native
 * graphics mode makes the drawn frame hold real pixels, so the PNG shows the rendered screen.
 */
package com.dorbelor.doctor;

import android.app.Activity;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not part of the test run): launches the manifest's launcher activity, follows it to the screen that it
 * opens, prints what that screen shows and saves a PNG of it as target/start.png. Uses -Dserver if given, else starts
 * the stub server in-process. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = null;
        if (System.getProperty("server") == null) {
            // Port 0 lets StubServer choose a free port. Its URL goes into the server property
            // before any activity is built.
            server = StubServer.start(0);
            System.setProperty("server", server.url());
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dorbelor.doctor");
        Activity splash = open(launch);
        System.out.println("Launcher: " + splash.getClass().getSimpleName() + " against " + System.getProperty("server"));
        Intent next = null;
        // The wait is bounded by wall time: if no activity starts within 15 seconds, the launcher
        // activity itself is rendered.
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        Activity screen = splash;
        if (next != null) {
            screen = open(next);
            // Twenty idle passes with 50 ms sleeps give the new screen's first requests about a
            // second to answer and be posted back.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\n" + JobTestBase.screenText(root));
        // Exact 1080 by 1920 measure specs, matching the bitmap, give every view a size to draw
        // into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
        // Only a server started here is stopped; one given by -Dserver is left running.
        if (server != null) server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component, because buildActivity needs a class.
        // setup then runs the activity from create through resume.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
