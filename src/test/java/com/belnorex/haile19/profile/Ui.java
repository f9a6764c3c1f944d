/*
 * Helpers that let the profile tests act as a user on Robolectric screens. They start activities
 * from intents, wait on ServerRule for server answers, read texts, tap views, search view trees
 * and lay out RecyclerView rows. They also answer the picture selector and crop screens with a
 * generated image. Ui keeps no state of its own. next, opens and pick take the next started intent
 * off a shadow activity's queue, so they must be called right after the action that starts the
 * screen, and before anything else reads that queue.
 */
package com.belnorex.haile19.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.yalantis.ucrop.UCrop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** What the profile tests do on screen, as a user. */
final class Ui {

    private Ui() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so the caller
        // gets a resumed screen whose views are attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the intent started after this one, or null.
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    static PersonInfoActivity profile(long userId) throws Exception {
        PersonInfoActivity info = start(PersonInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonInfoActivity.class).putExtra(PersonInfoActivity.EXTRA_USER_ID, userId));
        // The gift progress view turning GONE is the sign that the gift data has come back, so
        // callers can read the screen straight away.
        ServerRule.await(() -> info.findViewById(R.id.gift_loading_progress).getVisibility() == View.GONE);
        return info;
    }

    static JSONObject gift(JSONObject from, JSONObject to, int giftId, int count) throws Exception {
        // Adds 10000 gold to the sender's record for each gift before the send. For example, count
        // 3 adds 30000 to the current value.
        from.put("gold", from.getLongValue("gold") + 10000 * count);
        // All parameters go to the stub server as strings, and its answer is returned as a
        // JSONObject.
        return (JSONObject) ServerRule.call(from, "/api/gift/send2User", "toUserId", to.getString("userId"), "giftId", "" + giftId, "count", "" + count);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The id must name a TextView under root: another view type fails the cast, and a missing
        // id fails with a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view; the class name of the screen it opens. */
    static String opens(Activity a, int id) {
        return opens(a, a.findViewById(id));
    }

    static String opens(Activity a, View view) {
        view.performClick();
        // Gives the click's handlers 100 ms to run before the started intent is read; null means
        // the tap opened no screen.
        ServerRule.pass(100);
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A finger's tap: down, then up. */
    static void tap(View view) {
        // The down and up events are both at (1,1), with the up 10 ms after the down, so the view
        // sees a short tap and not a move.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ServerRule.pass(100);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view of the type (with the text, if given) in the tree. */
    static <T extends View> T find(View root, Class<T> type, String... text) {
        // Searches depth-first and checks root before its children. When text is given, only
        // text[0] counts, and a match of the type must also be a TextView or the cast fails.
        if (type.isInstance(root) && (text.length == 0 || ((TextView) root).getText().toString().equals(text[0]))) {
            return type.cast(root);
        }
        // The instanceof test in the loop condition lets leaf views end the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T adapter(Activity a, int list) {
        // The cast is unchecked, so a wrong T surfaces only where the caller uses the result.
        return (T) ((RecyclerView) a.findViewById(list)).getAdapter();
    }

    static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** The laid out row of the list at the position. */
    static View row(RecyclerView list, int position) {
        // Measuring with 0 specs (UNSPECIFIED) and laying out into 1000x1000 makes the
        // RecyclerView bind its holders. A position beyond what fits has no holder and fails with
        // a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity a, int list, int position) {
        return row((RecyclerView) a.findViewById(list), position);
    }

    /** The picker the screen opened gets an image from the album (and the crop screen's result, when it crops). */
    static void pick(Activity from) throws Exception {
        // Writes an 8x8 PNG to the cache directory for the album to return; the file is
        // overwritten on each call.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The selector starts from the intent the calling screen sent. The album intent it then
        // launches is answered with the file's uri, as if the user had picked it.
        PictureSelectorActivity selector = next(from, PictureSelectorActivity.class);
        Intent album = shadowOf(selector).getNextStartedActivity();
        shadowOf(selector).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadowOf(selector).getNextStartedActivity();
        // Only when the selector went on to start the crop screen is the image copied to its
        // output path and that path sent back. Files.copy throws if the output file already
        // exists.
        if (crop != null) {
            Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Files.copy(image.toPath(), new File(output.getPath()).toPath());
            shadowOf(selector).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        }
    }
}
