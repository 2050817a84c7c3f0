/*
 * Drives the screens a user meets first through Robolectric against the test server: the splash's
 * routing by stored token, login by SMS code or by password with its input checks, the two
 * agreement pages, the permission refusal, setting a first password, signing the pledge, the
 * bottom tabs, exit on back and logout. Each test opens an activity, acts on its views, then
 * checks toasts, the next started Intent, the static fields of MyApplication, SharedPreferences
 * and, where it matters, the server's data over HTTP. Tokens such as u1, u2 and u3 name users
 * whose server data steers the path, e.g. u2 has an unsigned pledge and u3 reaches level 1 only.
 */
package com.dorbelor.doctor.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.PromiseActivity;
import com.dorbelor.doctor.ui.main.activity.SignActivity;
import com.dorbelor.doctor.ui.main.activity.SpaseActivity;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.ui.my.activity.LoginActivity;
import com.dorbelor.doctor.ui.my.activity.UpdatePasswordActivity;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.widget.SignBoard;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-10: splash, log in by code or password, agreements, permissions, first password, pledge, tabs, back, log out. */
public class GettingInTest extends JobTestBase {

    @Test
    public void splashWithoutTokenOpensLoginAfterFetchingConfig() {
        // No token is stored, so the splash goes to login; the config it requests arrives after
        // that Intent is checked, hence the wait, and its fastdfsPath must point at the test
        // server and also be cached under appconfig.
        SpaseActivity splash = open(SpaseActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitFor(() -> MyApplication.configListModel != null);
        assertTrue(MyApplication.configListModel.fastdfsPath.startsWith(server.url()));
        assertTrue(SPUtils.getSharedStringData(context(), "appconfig").contains("fastdfsPath"));
    }

    @Test
    public void splashWithTokenOpensMain() {
        // The stored token is the only difference from the previous test, and it sends the splash
        // straight to MainActivity with no login.
        SPUtils.setSharedStringData(context(), "token", "u1");
        SpaseActivity splash = open(SpaseActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginReachesMainScreen() {
        LoginActivity login = openLogin();
        type(login, R.id.et_user_phone, "13800000002");
        click(login.findViewById(R.id.tv_get_code));
        // The send toast is awaited before the countdown check: only then has the button's label
        // switched to seconds, e.g. 59秒, which \d+秒 matches.
        waitForToast("验证码已发送");
        assertTrue(((TextView) login.findViewById(R.id.tv_get_code)).getText().toString().matches("\\d+秒"));
        type(login, R.id.et_user_code, "222222");
        // loggedIn checks that login starts MainActivity and finishes; building MainActivity from
        // that Intent is what lets the token and profile checks below see the login's results.
        MainActivity main = open(MainActivity.class, loggedIn(login));
        assertEquals("u2", MyApplication.token);
        assertEquals("u2", SPUtils.getSharedStringData(context(), "token"));
        waitFor(() -> MyApplication.userInfoAll != null);
        // The four tab labels, read down the decor view in order, show the main screen is inflated
        // once the profile has loaded.
        assertTrue(screenText(main.getWindow().getDecorView()).contains("行动首页\n病例交流\n学习大厅\n个人中心"));
    }

    @Test
    public void passwordLoginAndItsChecks() {
        LoginActivity login = openLogin();
        // Password mode reuses the code field for the password: its hint changes and the get-code
        // button is hidden.
        click(login.findViewById(R.id.changeLoginWay));
        assertEquals("请输入登陆密码", ((EditText) login.findViewById(R.id.et_user_code)).getHint().toString());
        assertEquals(View.GONE, login.findViewById(R.id.tv_get_code).getVisibility());
        type(login, R.id.et_user_phone, "13800000001");
        click(login.findViewById(R.id.tv_register_click));
        // An empty password is refused at once with a toast, so no wait is needed here.
        assertEquals("请输入登陆密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_code, "654321");
        click(login.findViewById(R.id.tv_register_click));
        // A wrong password is refused by the server, so the toast is awaited instead of read at
        // once.
        waitForToast("手机号或密码错误");
        type(login, R.id.et_user_code, "123456");
        loggedIn(login);
        assertEquals("u1", MyApplication.token);
        assertEquals("123456", MyApplication.userInfo.password);
    }

    @Test
    public void loginInputChecks() {
        LoginActivity login = openLogin();
        // The checks come in order: an empty phone on login, then the format on get-code (seven
        // digits fail and the label stays, so no countdown started), then a missing code on login.
        click(login.findViewById(R.id.tv_register_click));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_phone, "1380000");
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());
        type(login, R.id.et_user_phone, "13800000001");
        click(login.findViewById(R.id.tv_register_click));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyAndUserAgreementOpen() throws Exception {
        LoginActivity login = openLogin();
        int[] links = {R.id.tv_private, R.id.tv_regiser_protocol};
        String[][] pages = {{"/yinsiAgreementHtml", "隐私政策"}, {"/userAgreementHtml", "用户协议"}};
        // Each link opens WebViewActivity on a server path; the loaded URL is fetched again over
        // HTTP so the page's heading proves the right document is served.
        for (int i = 0; i < 2; i++) {
            click(login.findViewById(links[i]));
            WebViewActivity web = open(WebViewActivity.class, nextStarted(login));
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(server.url() + pages[i][0], url);
            assertTrue(http(url, null).contains("<h3>" + pages[i][1] + "</h3>"));
        }
    }

    @Test
    public void refusedPermissionOffersSettings() {
        LoginActivity login = openLogin();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // Five permissions are asked. new int[5] holds zeros, which equal PERMISSION_GRANTED, so
        // only the fourth is refused, and that single refusal is enough to raise the dialog.
        assertEquals(5, asked.requestedPermissions.length);
        int[] results = new int[5];
        results[3] = PackageManager.PERMISSION_DENIED;
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = nextStarted(login);
        // The positive button opens this app's page in system settings, addressed by a package
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.dorbelor.doctor", settings.getDataString());
    }

    @Test
    public void accountWithoutPasswordSetsAFirstOne() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_user_phone, "13800000003");
        type(login, R.id.et_user_code, "333333");
        MainActivity main = open(MainActivity.class, loggedIn(login));
        // This phone's account has no password, so the first thing the main screen starts is the
        // password screen.
        Intent next = nextStarted(main);
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        UpdatePasswordActivity set = open(UpdatePasswordActivity.class, next);
        assertTrue(screenText(set.getWindow().getDecorView()).contains("设置密码\n请输入密码\n"));
        // Validation order: an empty password is refused first, then two passwords that differ.
        click(set.findViewById(R.id.applySave));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.newpassword, "abc123");
        type(set, R.id.newpassword2, "abc124");
        click(set.findViewById(R.id.applySave));
        assertEquals("两次密码输入的不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.newpassword2, "abc123");
        click(set.findViewById(R.id.applySave));
        waitForToast("设置密码成功");
        assertTrue(set.isFinishing());
        // Logging in over HTTP with the new password proves the server stored it, not only that
        // the screen closed.
        assertTrue(http(server.url() + "/login", "{\"phoneNumber\":\"13800000003\",\"password\":\"abc123\"}").contains("\"status\":\"200\""));
    }

    @Test
    public void unsignedPledgeIsSignedByHand() throws Exception {
        MainActivity main = openMain("u2");
        Intent next = nextStarted(main);
        assertEquals(PromiseActivity.class.getName(), next.getComponent().getClassName());
        PromiseActivity promise = open(PromiseActivity.class, next);
        // Back does not close the pledge screen; it must be signed.
        promise.onBackPressed();
        assertFalse(promise.isFinishing());
        click(promise.findViewById(R.id.tv_sign));
        SignActivity sign = open(SignActivity.class, nextStarted(promise));
        click(sign.findViewById(R.id.tv_confirm));
        // Confirming with an empty board is refused.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        SignBoard board = sign.findViewById(R.id.sb);
        // Touches are sent only once the board is laid out, so their coordinates fall inside it.
        waitFor(() -> board.getWidth() > 0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Four events 10 ms apart draw one stroke: (20,30) down, (80,55) and (140,80) moves,
        // (200,105) up.
        for (int i = 0; i < actions.length; i++) board.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 20 + i * 60, 30 + i * 25, 0));
        click(sign.findViewById(R.id.tv_confirm));
        waitForToast("签名成功");
        assertTrue(sign.isFinishing());
        // A successful signature closes both the signing and the pledge screens.
        assertTrue(promise.isFinishing());
        assertTrue(http(server.url() + "/app/isQian?userId=u2", null).contains("\"data\":\"0\""));
    }

    @Test
    public void tabsSwitchForADoctor() {
        MainActivity main = openMain("u1");
        // Level 4 is awaited because the tabs behave by the loaded level; compare u3 at level 1.
        waitFor(() -> MyApplication.userInfoAll != null && MyApplication.level == 4);
        String[] tags = {"mTalkFragment", "mLearnFragment", "mySelfFragment", "mHomeFragment"};
        int bar = main.getWindow().getStatusBarColor();
        for (int i = 0; i < tags.length; i++) {
            // (i + 1) % 4 visits tabs 1, 2, 3 and then 0, so home is checked last, after leaving
            // it; tags lists them in that order.
            tab(main, (i + 1) % 4);
            assertEquals(tags[i], shownTab(main));
            // Only i == 2, tab 3 (mySelfFragment), sets its own status bar colour; every other tab
            // keeps the colour read at start.
            assertEquals(i == 2 ? main.getResources().getColor(R.color.color_EDA0A0) : bar, main.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void tabsOneAndTwoBlockedWithoutProfile() {
        MainActivity main = openMain("u3");
        waitFor(() -> MyApplication.userInfoAll != null && MyApplication.level == 1);
        for (int i = 1; i <= 2; i++) {
            tab(main, i);
            assertEquals("mHomeFragment", shownTab(main));
            Dialog tip = ShadowDialog.getLatestDialog();
            // Dismissing each tip makes the second pass prove a new dialog was raised, not that
            // the first one was still showing.
            assertTrue(tip.isShowing() && screenText(tip.getWindow().getDecorView()).contains("请完善个人资料，申请加入志愿者医生"));
            tip.dismiss();
        }
        // Tab 3 is not gated: the personal tab opens without a profile.
        tab(main, 3);
        assertEquals("mySelfFragment", shownTab(main));
    }

    @Test
    public void doubleBackPressLeaves() {
        MainActivity main = openMain("u1");
        main.onBackPressed();
        // The first back press only warns; the second finishes the screen.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutFromMySelf() {
        MainActivity main = openMain("u1");
        waitFor(() -> MyApplication.userInfoAll != null);
        tab(main, 3);
        click(main.findViewById(R.id.self_exit_click));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("确定要退出账号吗？"));
        // The confirm button is found by its text in the dialog's views.
        click(find(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logout empties both copies of the token and drops the cached config and profile.
        assertEquals("", SPUtils.getSharedStringData(context(), "token"));
        assertEquals("", MyApplication.token);
        assertNull(MyApplication.configListModel);
        assertNull(MyApplication.userInfoAll);
    }

    /** The login screen, after the permission request that it starts. */
    private LoginActivity openLogin() {
        LoginActivity login = open(LoginActivity.class);
        // The permission request the login screen starts shows up as an Intent without a
        // component; taking it here leaves later nextStarted calls to see the screen that login
        // opens.
        assertNull(nextStarted(login).getComponent());
        return login;
    }

    /** Taps log in and returns the main screen's Intent that it starts. */
    private Intent loggedIn(LoginActivity login) {
        click(login.findViewById(R.id.tv_register_click));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        return next;
    }

    private static String shownTab(MainActivity main) {
        String tag = null;
        // Keeps the last visible fragment whose tag starts with m, the prefix shared by all four
        // tab tags; returns null when none is visible, and if two were visible the later one in
        // the manager's list wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getTag() != null && f.getTag().startsWith("m")) tag = f.getTag();
        return tag;
    }
}
