/*
 * Runs the app's cold start without a device: the splash activity, then the activity it starts,
 * then a dump of the second screen's visible texts and a PNG of it. It relies on ServerRule for
 * the server and the looper's fake clock. Native graphics mode makes the drawn bitmap hold real
 * pixels.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnorex.haile19.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts stubs/server and the app from
 * its launcher, lets the splash pass, prints the screen it reached and saves it as
 * target/screen.png. Surefire's default patterns skip this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        ServerRule.start();
        // setup runs create, start and resume and makes the activity visible.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Lets the splash's delayed start of the next activity fire; Robolectric records that
        // intent instead of launching it.
        ServerRule.pass(3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The recorded class is built with that same intent, so its extras reach the next
        // activity. If the splash started nothing, next is null and this throws.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ServerRule.pass(1000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Each size is at least 1 px, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
