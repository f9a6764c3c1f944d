/*
 * Walks the account-creation paths through the app's screens against the stub server. It covers
 * sign-up with an SMS code, sign-up from the SIM's own line number, password reset, and the toasts
 * each form shows for bad input. setUp grants the phone-state permissions used to read the SIM,
 * and sim controls what TelephonyManager reports. SMS codes are read from AuthApis.codes, where
 * the stub records the code it sent for each phone. Each flow moves from screen to screen with
 * Ui.follow and ends by checking the account in Store against the user the app holds.
 */
package com.belnorex.haile19.auth;

import android.Manifest;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.ForgetPasswordOneActivity;
import com.belnorex.haile19.activity.ForgetPasswordTwoActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.NewLoginActivity;
import com.belnorex.haile19.activity.RegisterActivity;
import com.belnorex.haile19.activity.RegisterInfoActivity;
import com.belnorex.haile19.activity.ValidatePhoneActivity;
import com.belnorex.haile19.activity.ValidatePhoneSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AuthApis;
import stubserver.Store;

import static com.belnorex.haile19.auth.Ui.checks;
import static com.belnorex.haile19.auth.Ui.follow;
import static com.belnorex.haile19.auth.Ui.opened;
import static com.belnorex.haile19.auth.Ui.tap;
import static com.belnorex.haile19.auth.Ui.toast;
import static com.belnorex.haile19.auth.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
        // Granted before any screen starts, so code that reads the SIM's serial and line number
        // already has the permissions it needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS);
    }

    /** A SIM is in the phone; its line number is the given one (null: the SIM does not say). */
    private static void sim(String number) {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // Setting a serial makes a SIM present; only the line number changes between tests.
        shadowOf(telephony).setSimSerialNumber("89860012345678901234");
        shadowOf(telephony).setLine1Number(number);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        // A SIM with no line number, so validating the phone leads to the SMS sign-up screen
        // rather than the SIM one.
        sim(null);
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        tap(login, R.id.text_others_register);
        ValidatePhoneActivity validate = follow(login, ValidatePhoneActivity.class);
        tap(validate, R.id.btn_validatephone);
        RegisterActivity register = follow(validate, RegisterActivity.class);

        String phone = Ui.newPhone();
        type(register, R.id.edit_phone, phone);
        tap(register, R.id.btn_get_code);
        // The code is sent asynchronously; the test waits until the stub has recorded one for this
        // phone, then types it back.
        ServerRule.await(() -> AuthApis.codes.containsKey(phone)); // the SMS the server printed
        type(register, R.id.edit_code, AuthApis.codes.get(phone));
        type(register, R.id.edit_password, "secret1");
        type(register, R.id.edit_ensure_password, "secret1");
        ((CheckBox) register.findViewById(R.id.check_protocol)).setChecked(true);
        // Every field is valid and the agreement box is checked, so this tap reaches the server
        // instead of stopping at a form check.
        tap(register, R.id.btn_register);

        RegisterInfoActivity info = follow(register, RegisterInfoActivity.class);
        tap(info, R.id.btn_sex_choose_girl);
        tap(info, R.id.btn_go_main);
        opened(info, MainActivity.class);
        assertEquals(Store.byPhone(phone).getLongValue("userId"), AppGlobals.getCurrentUser().getUserId());
        // Tapping the girl button leaves the new user with sex 2.
        assertEquals(2, AppGlobals.getCurrentUser().getSex());
        // Entering MainActivity finishes every screen of the flow, including the login screen it
        // started from.
        assertTrue(login.isFinishing() && validate.isFinishing() && register.isFinishing() && info.isFinishing());
    }

    @Test
    public void registerWithTheSimNumber() throws Exception {
        String phone = Ui.newPhone();
        // The SIM reports the number with a +86 prefix and a space. The Store.byPhone(phone)
        // lookups below succeed only if the app registered the bare eleven digits, so for example
        // "+86 13712345678" must become 13712345678.
        sim("+86 " + phone);
        ValidatePhoneActivity validate = Robolectric.setupActivity(ValidatePhoneActivity.class);
        tap(validate, R.id.btn_validatephone);
        // Because the SIM's number is known, the validate screen moves to the success screen,
        // which asks only for a password and no SMS code.
        ValidatePhoneSuccessActivity success = follow(validate, ValidatePhoneSuccessActivity.class);
        type(success, R.id.edit_password, "secret1");
        type(success, R.id.edit_ensure_password, "secret1");
        tap(success, R.id.btn_register);

        RegisterInfoActivity info = follow(success, RegisterInfoActivity.class);
        tap(info, R.id.btn_sex_choose_boy);
        tap(info, R.id.btn_go_main);
        opened(info, MainActivity.class);
        // The stub stores the password as it was sent, so this checks that the typed one reached
        // the server.
        assertEquals("secret1", Store.byPhone(phone).getString("password"));
        assertEquals(Store.byPhone(phone).getLongValue("userId"), AppGlobals.getCurrentUser().getUserId());
        assertTrue(validate.isFinishing() && success.isFinishing());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        String phone = Ui.newPhone();
        // An existing account of sex 1 whose password the reset will replace.
        Store.newUser(phone, "oldpass1", null, 1);
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        tap(login, R.id.text_forgetpassword);
        ForgetPasswordOneActivity one = follow(login, ForgetPasswordOneActivity.class);
        type(one, R.id.forget_one_phone_et, phone);
        tap(one, R.id.forget_one_get_code_tv);
        // As in sign-up, the reset code is read from what the stub recorded for this phone.
        ServerRule.await(() -> AuthApis.codes.containsKey(phone));
        type(one, R.id.forget_one_code_et, AuthApis.codes.get(phone));
        tap(one, R.id.forget_one_next_tv);
        ForgetPasswordTwoActivity two = follow(one, ForgetPasswordTwoActivity.class);
        type(two, R.id.forget_two_new_et, "newpass1");
        type(two, R.id.forget_two_again_et, "newpass1");
        tap(two, R.id.forget_two_next_tv);
        // The second reset screen finishes once the server has accepted the new password, so its
        // success toast is read only after that.
        ServerRule.await(two::isFinishing);
        assertEquals("密码修改成功", toast());

        // The login screen is still alive beneath the reset screens; there the old password must
        // now fail and the new one must work.
        type(login, R.id.text_input_phone, phone);
        type(login, R.id.text_input_password, "oldpass1");
        tap(login, R.id.rl_text_login);
        ServerRule.await(() -> "手机号或密码错误".equals(toast()));
        type(login, R.id.text_input_password, "newpass1");
        tap(login, R.id.rl_text_login);
        opened(login, MainActivity.class);
    }

    /** Each check of the sign-up, login and reset forms shows its message and sends nothing. */
    @Test
    public void inputChecksShowTheirMessage() throws Exception {
        // A valid eleven-digit number, used wherever a case is testing some other field.
        String phone = "13712345678";
        // Each case lists one value per field in order, followed by the expected toast. For
        // example, {phone, "1", "12345", "12345", msg} fills the phone, the code and both
        // passwords, and expects the six-to-twelve message because five characters is below the
        // minimum. Thirteen characters trips the same message from above.
        checks(Robolectric.setupActivity(RegisterActivity.class), R.id.btn_register,
                new int[]{R.id.edit_phone, R.id.edit_code, R.id.edit_password, R.id.edit_ensure_password},
                new String[]{"1230000000", "", "", "", "手机号码格式错误"}, new String[]{phone, "", "", "", "验证码不能为空"},
                new String[]{phone, "123456", "", "", "密码不能为空"}, new String[]{phone, "1", "12345", "12345", "请设置6-12位的密码"},
                new String[]{phone, "1", "1234567890123", "1234567890123", "请设置6-12位的密码"},
                new String[]{phone, "1", "123456", "123457", "密码不一致"},
                new String[]{phone, "1", "123456", "123456", "请阅读并勾选用户服务协议哦~"});
        // The get-code button checks only the phone: first an empty value, then eleven digits
        // beginning with 2, which breaks the mobile-number rule.
        checks(Robolectric.setupActivity(RegisterActivity.class), R.id.btn_get_code, new int[]{R.id.edit_phone},
                new String[]{"", "请输入手机号码"}, new String[]{"23712345678", "输入的号码不符合手机号码规则"});
        // With no fields, tapping go-main before a sex is chosen must ask for one.
        checks(Robolectric.setupActivity(RegisterInfoActivity.class), R.id.btn_go_main, new int[0], new String[]{"请选择性别~~"});
        // Login rejects an empty phone, then a ten-digit phone, then a five-character password.
        checks(Robolectric.setupActivity(NewLoginActivity.class), R.id.rl_text_login,
                new int[]{R.id.text_input_phone, R.id.text_input_password}, new String[]{"", "123456", "账号或密码不能为空"},
                new String[]{"1371234567", "123456", "请输入正确的手机号码~"}, new String[]{phone, "12345", "请输入6-12位密码~"});
        // The reset form checks, in order: the new password is present, its length, the repeat is
        // present, the repeat's length, and that the two match.
        checks(Robolectric.setupActivity(ForgetPasswordTwoActivity.class), R.id.forget_two_next_tv,
                new int[]{R.id.forget_two_new_et, R.id.forget_two_again_et}, new String[]{"", "", "请输入新密码"},
                new String[]{"12345", "", "请输入6-12位密码"}, new String[]{"123456", "", "请再输入密码"},
                new String[]{"123456", "12345", "请输入6-12位确认密码"}, new String[]{"123456", "123457", "两次密码不一致"});
        // No sim() call is made in this test, so no SIM serial is set and the screen must only
        // show the insert-SIM toast.
        ValidatePhoneActivity validate = Robolectric.setupActivity(ValidatePhoneActivity.class);
        checks(validate, R.id.btn_validatephone, new int[0], new String[]{"请插入手机卡"});
        assertEquals(null, shadowOf(validate).getNextStartedActivity());
    }
}
