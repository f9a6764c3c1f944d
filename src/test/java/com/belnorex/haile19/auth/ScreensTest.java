/*
 * Exercises screens that take pictures, show web pages or adverts, or ask for permissions. photo
 * writes a real JPEG where the camera or album result points and delivers that result. crop then
 * drives the CropActivity the app opens and passes its result back, so the app sees the
 * activity-result sequence a device would produce. advert and boot place adverts in AppApis and
 * start the app once so it saves them through PropertiesUtil. boot also drains the intents that
 * start left queued, so each test sees only the screens it starts itself.
 */
package com.belnorex.haile19.auth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.AppListActivity;
import com.belnorex.haile19.activity.AuthConfirmActivity;
import com.belnorex.haile19.activity.CropActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.PermissionsActivity;
import com.belnorex.haile19.activity.StartActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.PropertiesUtil;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.AppApis;
import stubserver.Store;
import stubserver.Uploads;

import static com.belnorex.haile19.auth.Ui.follow;
import static com.belnorex.haile19.auth.Ui.opened;
import static com.belnorex.haile19.auth.Ui.tap;
import static com.belnorex.haile19.auth.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen draws and cuts real pictures
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    /** The camera or the album hands back a picture (a JPEG file); then the crop screen opens. */
    private static void photo(Activity from, ShadowActivity.IntentForResult picker, File file, Intent data) throws Exception {
        // The camera's output path may point into a directory that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 200x150 bitmap compressed at quality 90 gives a small but valid JPEG for the
            // app to decode.
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered to the exact request the app made, so the app's own request code
        // and result handler are used.
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, data);
        crop(from);
    }

    /** The crop screen the activity opened: the user confirms the frame; the result goes back. */
    private static void crop(Activity from) throws Exception {
        // The app must have started the crop screen for a result; checking the class name catches
        // a different screen being opened instead.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), request.intent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        ImageView picture = ((UCropView) crop.findViewById(R.id.ucrop_view)).getCropImageView();
        ServerRule.await(() -> { // the picture loads off the main thread, then shows in the frame
            ServerRule.pass(20);
            return picture.getDrawable() != null && !picture.isLayoutRequested();
        });
        tap(crop, R.id.btn_confirm);
        // Cropping finishes asynchronously, so the screen's result code and intent are read only
        // once it is finishing.
        ServerRule.await(crop::isFinishing);
        // The crop's result is returned under the crop request's intent, the way Android hands it
        // back to the caller.
        shadowOf(from).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void realPersonVerificationSendsBothPhotos() throws Exception {
        // A signed-in user whose Store record will receive the uploaded picture URLs.
        UserModel me = ServerRule.signIn(2);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://h5.example/level").putExtra("title", "我的等级");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The title shown comes from the title extra passed in the intent.
        assertEquals("我的等级", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        WebView webView = web.findViewById(R.id.web_view);
        // The page's own navigation is simulated by asking the WebViewClient about a URL carrying
        // to=gotoAuth, which leads the app to open AuthConfirmActivity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.example/level?to=gotoAuth");
        AuthConfirmActivity auth = follow(web, AuthConfirmActivity.class);

        tap(auth, R.id.iv_auth_head); // the camera takes the verification photo
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        // The camera intent names its target file through EXTRA_OUTPUT, so the JPEG is written to
        // that path and the result carries no data intent.
        photo(auth, camera, new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), null);
        tap(auth, R.id.rl_user_head); // the profile photo from the album
        // Choosing the profile photo first shows a dialog; its positive button leads to the album
        // picker.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        File picked = new File(auth.getFilesDir(), "album.jpg");
        // The album answers with the picked file's URI as the data of the result intent.
        photo(auth, shadowOf(auth).getNextStartedActivityForResult(), picked, new Intent().setData(Uri.fromFile(picked)));

        tap(auth, R.id.btn_ok);
        // Submitting uploads both pictures and then finishes, so the test waits for finishing
        // before reading the toast and Store.
        ServerRule.await(auth::isFinishing);
        assertEquals("提交成功,请等待审核", toast());
        String authPic = Store.user(me.getUserId()).getString("authPic");
        String face = Store.user(me.getUserId()).getString("face");
        // Both URLs point into the stub's media store and differ from each other, so each photo
        // was uploaded separately.
        assertTrue(authPic.contains("/media/") && face.contains("/media/") && !authPic.equals(face));
        // The key in Uploads.files is the part after /media/, which is seven characters long; a
        // URL ending in /media/a.jpg gives the key a.jpg. A JPEG always begins with the byte 0xFF.
        assertEquals(0xff, Uploads.files.get(authPic.substring(authPic.indexOf("/media/") + 7))[0] & 0xff); // a JPEG
    }

    private static Map<String, Object> advert(String name, int tag, String link) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("appName", name);
        advert.put("tag", tag);
        advert.put("linkUrl", link);
        advert.put("imageUrl", "http://img.example/" + tag + ".png");
        return advert;
    }

    /** An app start with the adverts put in the boot config: the app keeps them until the next start. */
    private static void boot(String lastAdvert) throws Exception {
        try {
            // Starting the splash screen fetches the boot config. The wait ends once the saved
            // ADVERT property contains the name of the advert put last.
            Robolectric.setupActivity(StartActivity.class);
            ServerRule.await(() -> PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.ADVERT, "").contains(lastAdvert));
        } finally {
            // Cleared even when the wait fails, so no later app start is given these adverts.
            AppApis.adverts.clear();
        }
        ServerRule.pass(3000); // that start goes on to the login screen
        // Drains every started intent left queued on the application, so later checks see only
        // what the test's own screens start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void appListShowsTheAdvertsAndABannerOpensAPageWithoutTitle() throws Exception {
        // A banner that links to a web page, plus two list entries that link to APK files.
        AppApis.adverts.put("banner", Arrays.asList(advert("横幅", 2, "http://h5.example/event")));
        AppApis.adverts.put("list", Arrays.asList(advert("应用一", 1, "http://apk.example/1.apk"), advert("应用二", 1, "http://apk.example/2.apk")));
        // The boot waits for the second list entry, the last advert put.
        boot("应用二");
        // The list screen reads the adverts saved at boot, so the two list entries give two
        // adapter rows.
        AppListActivity list = Robolectric.setupActivity(AppListActivity.class);
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_list)).getAdapter().getCount());

        // The banner's first child is taken as its pager, and the pager's first child as the page
        // to tap.
        ViewGroup pager = (ViewGroup) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
        tap(pager.getChildAt(0));
        WebViewActivity web = follow(list, WebViewActivity.class);
        // A banner opens the page with no title extra, and the web view loads the advert's link.
        assertNull(web.getIntent().getStringExtra("title"));
        assertEquals("http://h5.example/event", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void splashWithAnAdvertOpensTheNextScreenOnce() throws Exception {
        AppApis.adverts.put("screen", Arrays.asList(advert("开屏", 1, "http://apk.example/s.apk")));
        boot("开屏");
        StartActivity splash = Robolectric.setupActivity(StartActivity.class); // shows it, counting down
        // The advert is tapped while the countdown is still running; the countdown ending
        // afterwards must not start a second screen.
        tap(splash, R.id.rl_bg_advert);
        ServerRule.pass(3000);
        Thread.sleep(5500); // the countdown thread's five ticks
        ServerRule.pass(100);
        int screens = 0;
        // Only intents that name a component count as screens, and exactly one must have been
        // started.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            screens += next.getComponent() != null ? 1 : 0;
        }
        assertEquals(1, screens);
    }

    @Test
    public void permissionsScreenReportsGrantAndRefusalToMain() throws Exception {
        ServerRule.signIn(2);
        // The same flow runs twice, each time on a fresh MainActivity: first with every permission
        // granted, then with every one refused.
        for (boolean grant : new boolean[]{true, false}) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // MainActivity asks for its missing permissions by opening PermissionsActivity for a
            // result; the intent is kept so the result can be delivered back.
            Intent asked = opened(main, PermissionsActivity.class);
            PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, asked).setup().get();
            // The permissions the screen actually requested, which must include the camera.
            String[] missing = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            assertTrue(Arrays.asList(missing).contains(Manifest.permission.CAMERA));
            int[] answers = new int[missing.length];
            Arrays.fill(answers, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Answers every requested permission at once with the same outcome, as the system
            // callback would.
            screen.onRequestPermissionsResult(0, missing, answers);
            if (!grant) { // the help dialog: 退出
                tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
            }
            assertTrue(screen.isFinishing());
            // The permission screen's result code is returned to MainActivity with no data intent.
            shadowOf(main).receiveResult(asked, shadowOf(screen).getResultCode(), null);
            // The retry toast must appear exactly when the permissions were refused.
            assertEquals(!grant, "请开启权限后在重试".equals(toast()));
        }
    }
}
