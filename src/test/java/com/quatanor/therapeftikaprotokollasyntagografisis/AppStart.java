/*
 * main runs the single start test through JUnitCore, so the class works as a program as well as
 * under a test runner, and exits with 0 or 1. The test starts BackendStub on the proxy port and
 * follows the manifest's launcher intent to the splash, then to the activity the splash starts. It
 * waits for the first list to fill, draws the whole window to a PNG and prints what the screen
 * shows. The finally block stops the backend whatever fails.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the app under Robolectric as Android does, against the backend
 * stand-in, saves target/start-screen.png and prints the first screen's title and rows.
 * mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        // runClasses prints nothing by itself, so each failure's trace is written out here.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status tells a calling script whether the start worked.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        HttpServer backend = BackendStub.start(Integer.getInteger("http.proxyPort"));
        try {
            // The launcher activity of the manifest, then the activity that it starts.
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = launch(intent);
            // The splash starts the next activity only after its delay, so the shadow is polled
            // until it records an intent.
            AppTestBase.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Activity main = launch(shadowOf(splash).getNextStartedActivity());
            RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerViewIndex0);
            // Rows appear only after the backend has answered, so drawing waits for the first
            // child.
            AppTestBase.waitUntil(() -> list.getChildCount() > 0);

            View screen = main.getWindow().getDecorView();
            // Uses the decor view's laid-out size, which the screen qualifiers in @Config fix.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File picture = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(picture)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("Row: " + ((TextView) list.getChildAt(i).findViewById(R.id.textViewName)).getText());
            }
            System.out.println("Picture: " + picture.getAbsolutePath());
        } finally {
            backend.stop(0);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Builds whichever activity the intent names and passes the intent on, so the activity
        // sees its extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
