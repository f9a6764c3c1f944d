/*
 * Publishing tests, started from the feed's "more" dialog and from the older DynamicActivity
 * editor. Gallery answers every media-store query with one file path. The Recorder shadow makes
 * each take leave a file whose duration is the real time between start and stop. picture writes
 * small JPEGs to external storage. hold keeps a finger down in real time so the recorders can
 * measure it, and after each publish newest refreshes the feed until its first row shows the new
 * post.
 */
package com.belnorex.haile19.dynamics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.DynamicActivity;
import com.belnorex.haile19.activity.DynamicEditActivity;
import com.belnorex.haile19.activity.PostPicTextActivity;
import com.belnorex.haile19.activity.PostVideoActivity;
import com.belnorex.haile19.activity.PostVoiceActivity;
import com.belnorex.haile19.model.room.RoomModel;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing: from the feed's "more" a picture, a voice, a video; the older editor (six pictures, a place). */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends FeedBase {

    /** The device's media store: every picture in it is the file at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it must be set before the provider is queried; it is the answer to every
         * query, whatever the URI or selection.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // A one-row cursor with only the DATA column, so any picture id, such as 7 below,
            // resolves to this one path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored; the result is the given URI with the segment "1" appended.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The microphone and the camera: a take leaves its file, a clip as long as the take, with a picture at 1 s. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * Wall-clock time at start, read by stop to work out the duration.
         */
        private long started;

        @Implementation
        protected void start() {
            super.start();
            // Real time rather than the scheduler's clock, so a 5000 ms hold records a duration of
            // about 5000.
            started = System.currentTimeMillis();
        }

        @Implementation
        protected void stop() {
            super.stop();
            try {
                // The app finds a file at the output path once recording stops.
                Files.write(Paths.get(getOutputPath()), new byte[]{0, 0, 0, 24});
            } catch (IOException e) {
                // Wrapped as unchecked because stop cannot declare IOException.
                throw new IllegalStateException(e);
            }
            // The duration is stored in milliseconds as a string, for example about "5000" after a
            // 5 s hold.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + (System.currentTimeMillis() - started));
            // The frame key is 1_000_000 microseconds, that is 1 s, and the frame is a 4x4 bitmap.
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 1_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
    }

    static File picture(String name) throws IOException {
        File picture = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x30 JPEG at quality 90, written to the external storage directory.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** Holds the finger on the view for a while (real time: the recorders count it). */
    static void hold(View view, long millis) throws Exception {
        // The touch goes down at (10, 10) with down time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long end = System.currentTimeMillis() + millis;
        // Each round passes 20 ms of scheduled time, so the UI keeps running, until real time
        // reaches the end; hold(view, 1000) thus lasts about one second.
        ServerRule.await(() -> {
            ServerRule.pass(20);
            return System.currentTimeMillis() > end;
        });
        // The up event is stamped millis after the down, matching the length of the hold.
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Opens "more" and picks the kind of post (btn_tuwen, btn_shipin, btn_yuyin). */
    void more(int kind) {
        // Lets pending work run so the fragment's "more" button is ready to click.
        ServerRule.pass(100);
        main.dynamicFragment.getView().findViewById(R.id.more).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(kind).performClick();
    }

    /** The feed, pulled again until its first row shows the new post. */
    View newest(java.util.function.Predicate<View> shows) throws Exception {
        ServerRule.await(() -> {
            ((BGARefreshLayout) list.getParent()).beginRefreshing();
            ServerRule.pass(500);
            return shows.test(row(0));
        });
        return row(0);
    }

    @Test
    public void publishPictureWithTextFromCameraOrAlbum() throws Exception {
        // Mounted storage lets picture write into the external directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.path = picture("p.jpg").getPath();
        // Registered under the media store authority, so the app's media-store queries reach
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        openFeed(2);

        more(R.id.btn_tuwen);
        AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        // Only the intent is captured here, not its class, because the test answers it with a
        // result below.
        Intent camera = started(main, () -> source.findViewById(R.id.rl_takephoto).performClick());
        // The camera returns OK with no data, yet the composer gets Gallery.path, which only the
        // provider's cursor supplies.
        Intent composer = started(() -> shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null), PostPicTextActivity.class);
        assertEquals(Gallery.path, composer.getStringExtra("path"));

        more(R.id.btn_tuwen);
        AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        Intent pick = started(main, () -> album.findViewById(R.id.rl_pickphoto).performClick());
        // The album returns a content URI for picture 7, which Gallery resolves to the same path.
        Intent picked = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
        PostPicTextActivity compose = open(main, () -> shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked), PostPicTextActivity.class);
        ((EditText) compose.findViewById(R.id.edit_text)).setText("my picture");
        ServerRule.pass(500);
        compose.findViewById(R.id.btn_tuwen_ok).performClick();
        // Sending closes the composer.
        ServerRule.await(compose::isFinishing);
        newest(row -> "my picture".equals(text(row, R.id.tv_content)));
    }

    @Test
    @Config(shadows = Recorder.class)
    public void publishVoiceOfFourSecondsAtLeast() throws Exception {
        openFeed(2);
        // With any current room set, "more" is refused with a toast.
        AppGlobals.currentRoom = new RoomModel();
        more(R.id.btn_yuyin);
        assertEquals("您还在房间内无法发动态哦~", ServerRule.toast());
        // Cleared again; otherwise the next "more" would be refused too.
        AppGlobals.currentRoom = null;

        PostVoiceActivity voice = open(main, () -> more(R.id.btn_yuyin), PostVoiceActivity.class);
        View button = voice.findViewById(R.id.dynamic_record_view);
        // A 1 s take is rejected as too short.
        hold(button, 1000);
        assertEquals("时间太短  录音失败", ServerRule.toast());
        hold(button, 5000);
        voice.findViewById(R.id.img_commit).performClick();
        ServerRule.await(voice::isFinishing);
        View row = newest(shown -> shown.findViewById(R.id.rl_voice).getVisibility() == View.VISIBLE);
        // The 5 s take passes, and its duration shows as a single digit from 4 to 9 followed by ″.
        assertTrue(text(row, R.id.tv_duration).matches("[4-9]″"));
    }

    @Test
    @Config(shadows = Recorder.class)
    public void publishVideoWithItsCover() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // One back-facing camera with id 0, plus a 480p profile for it, must exist before the
        // video screen opens.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(15, CamcorderProfile.QUALITY_480P, 2, 2, 2000000, 30, 720, 480, 3, 96000, 44100, 1));
        openFeed(2);
        PostVideoActivity video = open(main, () -> more(R.id.btn_shipin), PostVideoActivity.class);
        ViewGroup camera = video.findViewById(R.id.cameraview);
        // The camera view's first child is a SurfaceView; its holder's callbacks are called by
        // hand so the camera can start previewing.
        ShadowSurfaceView.FakeSurfaceHolder display = ((ShadowSurfaceView) Shadow.extract(camera.getChildAt(0))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : display.getCallbacks()) {
            callback.surfaceCreated(display);
        }
        // The second child records while held; a 2 s take ends with the screen closing on its own,
        // with no commit click.
        hold(camera.getChildAt(1), 2000);
        ServerRule.await(video::isFinishing);
        newest(row -> row.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
    }

    /** Nothing in the app starts DynamicActivity (nor so its editor); started, they work. */
    @Test
    public void olderEditorPostsSixPicturesAndAPlace() throws Exception {
        // Signed in directly, since no feed is opened; the older screens are built by the test.
        ServerRule.signIn(2);
        DynamicActivity older = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        DynamicEditActivity editor = open(older, () -> older.findViewById(R.id.more).performClick(), DynamicEditActivity.class);
        editor.findViewById(R.id.more).performClick();
        // With neither picture nor text, publishing is refused with a toast.
        assertEquals("动态不可以图片和文字都没有哦!", ServerRule.toast());

        RecyclerView grid = editor.findViewById(R.id.gv_show_images_list);
        ServerRule.pass(100);
        // Clicking the first cell's image opens a dialog whose positive button launches the
        // picture selector.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_dynamic).performClick();
        PictureSelectorActivity selector = open(editor, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick(), PictureSelectorActivity.class);
        // One URI plus five added gives six pictures, a0 to a5.
        ClipData pictures = ClipData.newRawUri("pictures", Uri.fromFile(picture("a0.jpg")));
        for (int i = 1; i < 6; i++) {
            pictures.addItem(new ClipData.Item(Uri.fromFile(picture("a" + i + ".jpg"))));
        }
        Intent picked = new Intent();
        picked.setClipData(pictures);
        // The selector has launched a picker of its own, and that launch is answered with the six
        // URIs.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK, picked);
        ServerRule.await(() -> grid.getAdapter().getItemCount() == 6);

        // The location dialog takes the typed place, and btn_nick_pos confirms it.
        editor.findViewById(R.id.layout_location).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_usernick)).setText("西湖边");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nick_pos).performClick();
        ((EditText) editor.findViewById(R.id.et_post_content)).setText("six pictures");
        ServerRule.pass(100);
        // The same "more" button now publishes, since text and pictures are present, and the
        // editor closes.
        editor.findViewById(R.id.more).performClick();
        ServerRule.await(editor::isFinishing);

        ListView square = older.findViewById(R.id.lv_dynamic);
        ((BGARefreshLayout) square.getParent()).beginRefreshing();
        // The older screen's ListView is refreshed, and its first child must show the new text;
        // the city line then shows the typed place.
        ServerRule.await(() -> square.getCount() > 0 && "six pictures".equals(text(square.getChildAt(0), R.id.tv_content)));
        assertEquals("西湖边", text(square.getChildAt(0), R.id.tv_city));
    }
}
