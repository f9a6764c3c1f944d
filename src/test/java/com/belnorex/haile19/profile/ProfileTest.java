/*
 * Drives the profile screens end to end under Robolectric against a local stub server: each test
 * signs in, seeds other users through `Store` and `ServerRule.call`, opens a screen, taps its
 * views and waits on the UI and the stored user JSON. `ServerRule` both advances the looper and
 * polls, so taps are followed by `await`, `pass` or `settle` before anything is read. The view
 * helpers (`profile`, `start`, `opens`, `next`, `dialog`, `find`, `row`, `count`, `text`) come
 * from `Ui`. `ShadowMic` replaces `MediaRecorder` only in the voice test, so the recorded file
 * exists and can be uploaded.
 */
package com.belnorex.haile19.profile;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.BlackListActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.DynamicPrivateActivity;
import com.belnorex.haile19.activity.FansActivity;
import com.belnorex.haile19.activity.FriendActivity;
import com.belnorex.haile19.activity.GiftActivity;
import com.belnorex.haile19.activity.LoveRankActivity;
import com.belnorex.haile19.activity.PersonEditActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.adapter.FansAdapter;
import com.belnorex.haile19.adapter.UserPhotoAdapter;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.dialog.city.CityPicker;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.PropertiesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.ChatApis;
import stubserver.Store;
import stubserver.StubServer;

import static com.belnorex.haile19.profile.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Base URL of the stub server's media path on the loopback address; seeded photos and voice
     * files point here, and uploads are checked by this prefix.
     */
    static final String MEDIA = "http://127.0.0.1:" + StubServer.PORT + "/media/";

    @Before
    public void setUp() throws Exception {
        // Starts the stub server before each test, so every test begins from a fresh `Store`.
        ServerRule.start();
        // Grants the phone-state permission up front, so no screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void viewProfile() throws Exception {
        // The signed-in viewer; `me` is used again only to sign in to IM before the room tap.
        UserModel me = ServerRule.signIn(1);
        // she, as another client: a sign, a voice intro, a photo, a post, a room; a fan's gift
        JSONObject she = Store.newUser(null, null, "小红", 2);
        // 15300 ms of voice should show as "15″": 15300 / 1000 is truncated to 15.
        ServerRule.call(she, "/api/user/update", "sign", "你好", "soundRecord", MEDIA + "intro.amr", "soundRecordTime", "15300");
        ServerRule.call(she, "/api/user/photo/add", "photo", MEDIA + "p.jpg");
        ServerRule.call(she, "/api/dynamic/add", "param", "{\"type\":0,\"text\":\"今天\"}");
        ServerRule.call(she, "/api/group/create", "name", "小红的房间", "tagId", "1");
        // A second user gives her two of gift 3. At 520 each (the price `ShopTest` shows for this
        // gift), the expected total is 2 × 520 = 1040.
        gift(Store.newUser(null, null, null, 1), she, 3, 2);
        // Gives the player a 15300 ms length for the intro URL, so playback can finish under the
        // shadow clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(MEDIA + "intro.amr")),
                new ShadowMediaPlayer.MediaInfo(15300, 0));
        // Opens her profile; every following read comes from the answer to this one load.
        PersonInfoActivity info = profile(she.getLongValue("userId"));
        assertEquals("小红", text(info, R.id.title_name));
        assertEquals("ID:" + she.get("userId"), text(info, R.id.tv_id));
        assertEquals("你好", text(info, R.id.tv_sign));
        assertEquals("1040", text(info, R.id.tv_gift));
        assertEquals("小红的房间", text(info, R.id.text_topic));
        assertEquals("15″", text(info, R.id.text_voice_long));
        assertEquals(1, count(info, R.id.photo_recyclerView));
        assertEquals(1, count(info, R.id.gift_recyclerView));
        assertEquals(View.GONE, info.findViewById(R.id.tv_none_dynamic).getVisibility());
        // The same 1040 shows as the top guardian's contribution, since one giver gave everything.
        assertEquals("1040", text(info.findViewById(R.id.layout_guard_1), R.id.tv_contribute));

        // the voice intro plays to its end
        info.findViewById(R.id.layout_voice_introduce).performClick();
        // After 1.5 s the intro is playing, so the icon shows the stop image.
        ServerRule.pass(1500);
        assertEquals(R.drawable.icon_dynamic_stop, shadowOf(info.findViewById(R.id.icon_voice).getBackground()).getCreatedFromResId());
        // 1500 + 16000 ms passes the 15300 ms length, so the completion handler has put the play
        // image back.
        ServerRule.pass(16000);
        assertEquals(R.drawable.icon_dynamic_play, shadowOf(info.findViewById(R.id.icon_voice).getBackground()).getCreatedFromResId());

        // The call target is only checked with this switch set to 1; the other opens checks run
        // under the same setting.
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        // Each `opens` taps the view and returns the class name of the activity it started.
        assertEquals(ChatActivity.class.getName(), opens(info, R.id.layout_chat));
        assertEquals(CallingForCustomerActivity.class.getName(), opens(info, R.id.layout_call));
        assertEquals(GiftActivity.class.getName(), opens(info, R.id.layout_send_gift));
        assertEquals(FansActivity.class.getName(), opens(info, R.id.layout_follow));
        assertEquals(LoveRankActivity.class.getName(), opens(info, R.id.layout_love_rank));
        assertEquals(DynamicPrivateActivity.class.getName(), opens(info, R.id.layout_dynamic));
        // her room (IM signed in, as after login)
        ChatManager.getInstance().loginIm("" + me.getUserId(), me.getUsersig());
        // The room tap is made only once the AV session is up; before that it would not start
        // `RoomActivity`.
        ServerRule.await(() -> AvControl.getInstance().isSessionActive());
        info.findViewById(R.id.layout_room).performClick();
        // The room opens asynchronously, so the test polls until a started activity is queued
        // before reading it.
        ServerRule.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(RoomActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new edit screen with the row tapped; the dialog it shows. */
    static View edit(int row) {
        // A new `PersonEditActivity` is started for every edit, so each dialog comes from a fresh
        // screen and no earlier dialog is read by `dialog()`.
        start(PersonEditActivity.class, null).findViewById(row).performClick();
        return dialog();
    }

    static void type(View dialog, String text) {
        // Fills the first `EditText` found in the dialog and confirms with the button labelled 确定.
        find(dialog, EditText.class).setText(text);
        find(dialog, Button.class, "确定").performClick();
    }

    @Test
    public void editProfile() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        PersonInfoActivity info = profile(me.getLongValue("userId"));
        assertEquals(PersonEditActivity.class.getName(), opens(info, R.id.img_more));

        // A nick of only a space counts as empty, so the save is refused with a toast and nothing
        // is sent.
        type(edit(R.id.layout_person_edit_nick), " ");
        assertEquals("名字不能为空", ServerRule.toast());
        type(edit(R.id.layout_person_edit_nick), "新名字");
        // The wait checks both the stored user and the profile title, so the open profile must
        // have picked up the new nick.
        ServerRule.await(() -> "新名字".equals(me.getString("nick")) && "新名字".equals(text(info, R.id.title_name)));

        // An empty sign is refused with a different toast than an empty nick.
        type(edit(R.id.layout_person_edit_sign), "");
        assertEquals("不可提交空字符", ServerRule.toast());
        type(edit(R.id.layout_person_edit_sign), "签名");
        ServerRule.await(() -> "签名".equals(me.getString("sign")));

        View date = edit(R.id.layout_person_edit_birth);
        // `DatePicker` months start at 0, so 5 is June, and the expected stored birth is built the
        // same way below.
        find(date, DatePicker.class).updateDate(1995, 5, 1);
        find(date, Button.class, "确定").performClick();
        // The stored birth is compared as the millisecond text of local midnight on that date,
        // from `GregorianCalendar` in the default time zone.
        ServerRule.await(() -> ("" + new GregorianCalendar(1995, 5, 1).getTimeInMillis()).equals(me.getString("birth")));

        PersonEditActivity screen = start(PersonEditActivity.class, null);
        screen.findViewById(R.id.layout_person_edit_city).performClick();
        View city = dialog();
        CityPicker picker = city.findViewById(R.id.citypicker);
        // Moves the first `NumberPicker` inside the city picker to index 1; the expected city is
        // then read back from `picker.getCity()`.
        find(picker, NumberPicker.class).setValue(1);
        city.findViewById(R.id.btn_pos).performClick();
        // A successful city save also finishes the edit screen.
        ServerRule.await(() -> picker.getCity().equals(me.getString("city")) && screen.isFinishing());
    }

    /** The microphone: a recording starts its file, as a device's recorder does. */
    @Implements(MediaRecorder.class)
    public static class ShadowMic extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            // The parent's start runs first, keeping its recorder state checks.
            super.start();
            try {
                // Writes a short AMR-style header to the output path, so a file exists to upload
                // once recording stops.
                Files.write(new File(getOutputPath()).toPath(), "#!AMR\n".getBytes());
            } catch (java.io.IOException e) {
                // `start()` declares no checked exceptions, so the `IOException` is rethrown
                // unchecked and fails the test.
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    @Test
    @Config(shadows = ShadowMic.class)
    public void avatarAndVoice() throws Exception {
        // Signs in as user 2 and takes the live store entry, so the `face` and voice fields can be
        // read after uploads.
        JSONObject me = Store.user(ServerRule.signIn(2).getUserId());
        PersonEditActivity edit = start(PersonEditActivity.class, null);
        edit.findViewById(R.id.layout_person_edit_head).performClick();
        // Chooses the album option in the source dialog; `pick` then delivers an image result to
        // the edit screen.
        find(dialog(), TextView.class, "相册").performClick();
        pick(edit);
        // The avatar counts as uploaded once the stored face URL is under the stub media path.
        ServerRule.await(() -> me.getString("face").startsWith(MEDIA));

        // Every media source now reports 3400 ms, which is the duration expected in the stored
        // `soundRecordTime`.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3400, 0));
        // The voice recorder is used only with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View recorder = edit(R.id.layout_person_edit_voice);
        // The first tap starts recording and the second one, below, stops it.
        recorder.findViewById(R.id.btn_voice_record).performClick();
        // Real time is slept here rather than `pass`, because the recorded length is taken from
        // the wall clock.
        Thread.sleep(3400);   // at least 3 s
        recorder.findViewById(R.id.btn_voice_record).performClick();
        // Confirms the recording; success is shown by the toast, and then by the stored URL and
        // length.
        recorder.findViewById(R.id.btn_voice_pos).performClick();
        ServerRule.await(() -> "语音签名已保存".equals(ServerRule.toast()));
        assertTrue(me.getString("soundRecord").startsWith(MEDIA));
        assertEquals("3400", me.getString("soundRecordTime"));
    }

    @Test
    public void myPhotos() throws Exception {
        PersonInfoActivity info = profile(ServerRule.signIn(1).getUserId());
        UserPhotoAdapter photos = adapter(info, R.id.photo_recyclerView);
        // On her own profile the first photo cell is the add tile.
        assertTrue(photos.getItem(0).isAddPhoto());
        row(info, R.id.photo_recyclerView, 0).performClick();
        find(dialog(), TextView.class, "相册").performClick();
        // Returns an album pick to the profile, which uploads it and adds a photo.
        pick(info);
        // Two items are expected: the new photo and the add tile.
        ServerRule.await(() -> photos.getItemCount() == 2);
        // The new photo is put at index 0, ahead of the add tile.
        assertTrue(photos.getItem(0).getImgUrl().startsWith(MEDIA));

        // A long press on the photo opens the delete dialog.
        row(info, R.id.photo_recyclerView, 0).performLongClick();
        dialog().findViewById(R.id.tv_delelte_pic).performClick();
        // After the delete, only the add tile is left.
        ServerRule.await(() -> photos.getItemCount() == 1 && photos.getItem(0).isAddPhoto());
    }

    @Test
    public void followBlockReport() throws Exception {
        long me = ServerRule.signIn(1).getUserId();
        long she = Store.newUser(null, null, "小红", 2).getLongValue("userId");
        PersonInfoActivity info = profile(she);
        info.findViewById(R.id.tv_following).performClick();
        // Following is checked in both places: the button label and `Store`'s follow list for
        // `me`.
        ServerRule.await(() -> "已关注".equals(text(info, R.id.tv_following)) && Store.followed(me).contains(she));
        info.findViewById(R.id.tv_following).performClick();
        // A second tap unfollows, and the follow list is empty again.
        ServerRule.await(() -> "关注".equals(text(info, R.id.tv_following)) && Store.followed(me).isEmpty());

        info.findViewById(R.id.img_more).performClick();
        find(dialog(), TextView.class, "加入黑名单").performClick();
        // Adding to the blacklist goes through a second, confirming dialog.
        find(dialog(), TextView.class, "确定").performClick();
        ServerRule.await(() -> Store.blacked(me).contains(she));
        // Lets the blacklist dialogs finish and the looper go idle before the menu is opened
        // again, so `dialog()` returns the new menu.
        ServerRule.settle();
        ServerRule.pass(100);
        info.findViewById(R.id.img_more).performClick();
        find(dialog(), TextView.class, "举报").performClick();
        View report = dialog();
        // Submitting with no reason is refused with a toast and sends no report.
        report.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入举报原因", ServerRule.toast());
        ((EditText) report.findViewById(R.id.content)).setText("骚扰");
        // The count is taken before the valid submit, so the new report is at index `reports`.
        int reports = ChatApis.reports.size();
        report.findViewById(R.id.btn_sure).performClick();
        ServerRule.await(() -> ChatApis.reports.size() > reports);
        JSONObject sent = ChatApis.reports.get(reports);
        // Reason and target are joined and checked in one assertion: "骚扰" followed by her user id.
        assertEquals("骚扰" + she, sent.getString("reason") + sent.getLongValue("tuid"));
    }

    @Test
    public void blacklist() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        for (String nick : new String[]{"甲", "乙"}) {
            // Blacks two users through the API, 甲 then 乙, before the list screen is opened.
            ServerRule.call(me, "/api/user/black/operate", "tuid", Store.newUser(null, null, nick, 2).getString("userId"), "black", "1");
        }
        SettingActivity settings = start(SettingActivity.class, null);
        // Settings only has to start the blacklist screen; the list itself is opened directly on
        // the next line.
        assertEquals(BlackListActivity.class.getName(), opens(settings, R.id.layout_black));
        BlackListActivity list = start(BlackListActivity.class, null);
        ServerRule.await(() -> count(list, R.id.recyclerview_list) == 2);
        // The latest entry is listed first, so 乙 is in row 0.
        assertEquals("乙", text(row(list, R.id.recyclerview_list, 0), R.id.text_nick));
        // The `more` button turns on edit mode, where the rows show their delete button.
        list.findViewById(R.id.more).performClick();
        row(list, R.id.recyclerview_list, 0).findViewById(R.id.tv_item_bgaswipe_delete).performClick();
        // The delete must remove the row and leave one entry in `Store`.
        ServerRule.await(() -> count(list, R.id.recyclerview_list) == 1 && Store.blacked(me.getLongValue("userId")).size() == 1);
    }

    @Test
    public void fansAndFriends() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(1).getUserId());
        // Twenty-one fans follow `me`, one more than the first page of 20.
        for (int i = 0; i < 21; i++) {
            JSONObject fan = Store.newUser(null, null, "粉" + i, 2);
            ServerRule.call(fan, "/api/user/follow/operate", "tuid", me.getString("userId"), "follow", "1");
            if (i == 0) {
                // Only fan 0 is followed back, which makes exactly one mutual friend.
                ServerRule.call(me, "/api/user/follow/operate", "tuid", fan.getString("userId"), "follow", "1");
            }
        }
        PersonInfoActivity info = profile(me.getLongValue("userId"));
        info.findViewById(R.id.layout_follow).performClick();
        FansActivity fans = next(info, FansActivity.class);
        ServerRule.await(() -> count(fans, R.id.recyclerview_list) == 20);
        // The title counts all 21 fans, even though only 20 are loaded at this point.
        assertEquals("粉丝(21)", text(fans, R.id.title_name));
        ((BGARefreshLayout) fans.findViewById(R.id.recyclerview_refresh)).beginLoadingMore();
        ((BGARefreshLayout) fans.findViewById(R.id.recyclerview_refresh)).beginLoadingMore();   // pulled again while it loads
        ServerRule.await(() -> count(fans, R.id.recyclerview_list) == 21);
        // After everything settles, the count is still 21, so the page was not added twice.
        ServerRule.settle();
        assertEquals(21, count(fans, R.id.recyclerview_list));
        // Fan 0 followed first and is listed last, at index 20.
        assertEquals("粉0", Ui.<FansAdapter>adapter(fans, R.id.recyclerview_list).getItem(20).getUser().getNick());

        // The friend list is opened for `me` by passing the user id as the `tuid` extra.
        FriendActivity friends = start(FriendActivity.class, new Intent(info, FriendActivity.class).putExtra("tuid", me.getLongValue("userId")));
        // Only fan 0 follows in both directions, so one friend row is shown.
        ServerRule.await(() -> count(friends, R.id.recyclerview_list) == 1);
    }
}
