/*
 * Checks the me tab's gold count and call price dialog, and the update check in SettingActivity.
 * Tests edit the account JSON in Store directly, so the server answers with the values set here.
 * Then they drive the dialogs and poll until the account or the labels show the expected result.
 */
package com.belnorex.haile19.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.PropertiesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.AppApis;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.Uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    @Test
    public void meTabSummaryAndCallPrice() throws Exception {
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 0);
        UserModel me = ServerRule.signIn(2);
        JSONObject account = Store.user(me.getUserId());
        account.put("gold", 120);
        account.put("real", true);
        // real is set on both the server account and the signed-in UserModel, so the app and the
        // server agree before the tab opens.
        me.setReal(true);
        MainActivity main = MainScreenTest.main();
        main.findViewById(R.id.btn_mine).performClick();
        ServerRule.pass(100);
        View tab = main.meFragment.getView();
        ServerRule.await(() -> "120金币".equals(((TextView) tab.findViewById(R.id.tv_gold_count)).getText().toString()));

        // the preselected price is the one sent
        tab.findViewById(R.id.rl_collectcharge).performClick();
        ServerRule.pass(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit_price).performClick();
        // Committing without choosing sends the preselected price, which for this account is 200.
        ServerRule.await(() -> account.getIntValue("fee") == 200);
        ServerRule.settle();   // its answer is in before the next price goes out

        // a chosen one
        ServerRule.pass(100);
        tab.findViewById(R.id.rl_collectcharge).performClick();
        ServerRule.pass(100);
        Dialog price = ShadowDialog.getLatestDialog();
        ((ViewGroup) price.findViewById(R.id.seek_group)).getChildAt(2).performClick();
        // only the chosen one stays highlighted
        TextView preselected = ((ViewGroup) price.findViewById(R.id.seek_group)).getChildAt(0).findViewById(R.id.text);
        // Choosing another option must clear the first option's highlight colour.
        assertFalse(preselected.getCurrentTextColor() == main.getResources().getColor(R.color.blue_call));
        price.findViewById(R.id.tv_commit_price).performClick();
        // Both the server fee and the tab's label must show 400 before the dialog is reopened.
        ServerRule.await(() -> account.getIntValue("fee") == 400
                && "400金币/分钟".equals(((TextView) tab.findViewById(R.id.text_collectcharge)).getText().toString()));

        // reopened, the accepted one is preselected
        ServerRule.pass(100);
        tab.findViewById(R.id.rl_collectcharge).performClick();
        ServerRule.pass(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit_price).performClick();
        ServerRule.settle();
        // Committing right away after reopening sends 400 again, so the preselected option is the
        // one accepted last.
        assertEquals(400, account.getIntValue("fee"));
    }

    @Test
    public void checkForUpdate() throws Exception {
        ServerRule.signIn(1);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView version = setting.findViewById(R.id.text_new_version);

        // AppGlobals fixed its download dir under the storage of the first test in this JVM
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(AppGlobals.apkDownloadDir).getParent().getParent().getParent());
        // The file is put in Uploads under the name that the URL on the next line serves.
        Uploads.files.put("haile19-2.apk", new byte[]{'P', 'K', 3, 4});
        AppApis.latestUrl = "http://127.0.0.1:" + StubServer.PORT + "/media/haile19-2.apk";
        // Version 2 is offered as the latest. The finally block puts 1 back, so the last check and
        // later tests see no update.
        AppApis.latestVersion = 2;
        try {
            // declined, the offer only closes
            setting.findViewById(R.id.layout_check_update).performClick();
            ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_title) != null);
            Dialog offer = ShadowDialog.getLatestDialog();
            MainScreenTest.clickText(offer, "以后再说");
            ServerRule.pass(100);
            assertFalse(offer.isShowing());
            assertEquals("", version.getText().toString());

            setting.findViewById(R.id.layout_check_update).performClick();
            // Waits for a new dialog object, so the dismissed offer is not mistaken for the second
            // one.
            ServerRule.await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().findViewById(R.id.txt_title) != null);
            MainScreenTest.clickText(ShadowDialog.getLatestDialog(), "立即更新");
            Intent[] install = new Intent[1];
            ServerRule.await(() -> {
                // Drains every started intent and keeps the last ACTION_VIEW one. Other activities
                // started meanwhile are skipped.
                for (Intent i; (i = shadowOf(setting.getApplication()).getNextStartedActivity()) != null; ) {
                    install[0] = Intent.ACTION_VIEW.equals(i.getAction()) ? i : install[0];
                }
                return install[0] != null;
            });
            // The install intent carries the Android package archive MIME type.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
        } finally {
            AppApis.latestVersion = 1;
        }

        ServerRule.pass(100);
        setting.findViewById(R.id.layout_check_update).performClick();
        // With the latest version back at 1, the same click reports that the app is already up to
        // date.
        ServerRule.await(() -> "已是最新版本！".equals(version.getText().toString()));
    }
}
