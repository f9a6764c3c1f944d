/*
 * Helpers the account tests use to act as the user and observe the outcome. type and tap change
 * views, and tap then runs whatever the click posted on the main looper. toast reads the latest
 * toast text. opened and follow wait, through ServerRule.await, for the next screen an activity
 * starts. newPhone hands out numbers from a single static counter shared by every test in the
 * process.
 */
package com.belnorex.haile19.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account screens: type, tap, read the toast, follow to the next screen. */
final class Ui {

    /**
     * Starts at 13700000000 plus between 0 and 9999999 taken from the clock, so numbers are eleven
     * digits beginning with 137, such as 13701234567, and differ from run to run.
     */
    private static long nextPhone = 13700000000L + System.nanoTime() % 10000000;

    private Ui() {
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        // Returns the current number, then advances it by one, so calls within a run never repeat
        // a number.
        return String.valueOf(nextPhone++);
    }

    /** The text of the latest toast, null before the first. */
    static String toast() {
        // ServerRule.toast supplies the text, and it is asked only after ShadowToast has recorded
        // at least one toast.
        return ShadowToast.getLatestToast() == null ? null : ServerRule.toast();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** For each case: types its values into the fields, taps the button, expects its last value as the toast. */
    static void checks(Activity activity, int button, int[] fields, String[]... cases) {
        for (String[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                type(activity, fields[i], c[i]);
            }
            tap(activity, button);
            // The expected message is the entry right after the field values; when there are no
            // fields it is the case's only entry.
            assertEquals(c[fields.length], toast());
        }
    }

    /** A tap, then what it posted runs (ButterKnife's click debouncer lets the next tap through). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Waits until the activity opens a screen of the type; returns its intent. */
    static Intent opened(Activity from, Class<?> type) throws Exception {
        // A one-element array lets the lambda keep its match from one poll to the next.
        Intent[] found = new Intent[1];
        ServerRule.await(() -> {
            // Each poll consumes started intents until one matches. Intents for other screens are
            // dropped, and once a match is found no more are taken, so later intents stay queued.
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the activity opens a screen of the type, then starts that screen as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // The new screen is built from the very intent the activity started, so it receives the
        // same extras it would on a device.
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }
}
