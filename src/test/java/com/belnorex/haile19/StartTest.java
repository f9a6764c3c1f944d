/*
 * Checks the first-run path: the splash fetches the channel switches and stores them, then after
 * its delay starts the login screen and finishes itself.
 */
package com.belnorex.haile19;

import android.content.Intent;

import com.belnorex.haile19.activity.NewLoginActivity;
import com.belnorex.haile19.activity.StartActivity;
import com.belnorex.haile19.util.PropertiesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        ServerRule.start();
    }

    @Test
    public void newUserGoesFromSplashToLogin() throws Exception {
        // Preset to 1, the opposite of the server's answer, so the await below passes only after
        // the reply has been stored. Its default of 1 means a missing key does not count as
        // stored.
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, 1);
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();

        // the channel's switches come back from the server and are stored
        ServerRule.await(() -> PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, 1) == 0);
        // Moves the fake clock past the splash delay, so the next activity gets started.
        ServerRule.pass(3000);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        // Confirms the splash finished itself after starting the login screen.
        assertTrue(splash.get().isFinishing());
    }
}
