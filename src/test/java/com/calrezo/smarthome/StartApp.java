package com.calrezo.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.smarthome.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): `mvn -B test -Dtest=StartApp` starts the stand-ins (the cloud with the
 * account and its gateway, the simulated devices, the sign-in), starts the launcher as the app
 * starts, follows it to the screen it opens, runs the services the app starts, and writes that
 * screen's texts and picture under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.startSignedIn();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Each activity built with setup() may start another, for example the launcher handing
        // over to the next screen, so the loop keeps building until an activity starts none;
        // screen then holds the last one.
        while (next != null) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            next = shadowOf(screen).getNextStartedActivity();
        }
        // Services run only after the last screen is up, and their answers get 2000 ms to reach it
        // before it is captured.
        StandIns.runStartedServices(2000);
        write(screen);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked because Class.forName only yields Class<?>; an intent naming a
            // non-activity class would fail later in buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so the test fails at once on an intent naming a class missing
            // from the classpath.
            throw new IllegalStateException(e);
        }
    }

    private static void write(Activity screen) throws IOException {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // A view tree with no real display has no size of its own, so it is measured and laid out
        // at exactly the bitmap's 1080x1920 before drawing, or it would draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first line names the screen by its activity's simple class name, followed by one
        // line per text.
        StringBuilder texts = new StringBuilder(screen.getClass().getSimpleName()).append('\n');
        collectTexts(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so hidden
        // texts never reach the dump.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, so the dump has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
