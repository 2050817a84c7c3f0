/*
 * Drives the personal-centre tab of the main screen, and the screens it opens, through the app's
 * own views under Robolectric. Each test checks what a screen shows and what the test server holds
 * afterwards. Every test starts from personalTab, either directly or through account. Navigation
 * clicks a view, takes the intent the current activity started with nextStarted, and opens the
 * target class from it, so the click must come before nextStarted. Stored results are read back
 * from the server through profile and login rather than from the screens.
 */
package com.dorbelor.doctor.ui.my;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.my.activity.AboutActivity;
import com.dorbelor.doctor.ui.my.activity.AccountSafeActivity;
import com.dorbelor.doctor.ui.my.activity.CupEachActivity;
import com.dorbelor.doctor.ui.my.activity.MyCardActivity;
import com.dorbelor.doctor.ui.my.activity.MyCupsActivity;
import com.dorbelor.doctor.ui.my.activity.SetNewPasswordActivity;
import com.dorbelor.doctor.ui.my.activity.UpdatePasswordActivity;
import com.dorbelor.doctor.ui.my.activity.UpdatePhoneActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 58, 59 and 66-72: the personal-centre tab, its avatar, medals, ID card, account, phone, password and about screens. */
public class MySelfTest extends JobTestBase {

    @Test
    public void job58ProfileSummary() {
        MainActivity main = personalTab("u1");
        String text = screenText(main.findViewById(R.id.self_tv_name).getRootView());
        // The name, grade and hospital line must appear as consecutive lines in this order. The
        // assertion message is the whole screen text, so a failure shows what was actually
        // rendered.
        assertTrue(text, text.contains("张明\nA级医生\n成都市第一人民医院 外科 主任医师\n"));
        // The three counters are joined with spaces so one assertion reports all of them: services
        // 2, guide 50 and suggest 1.
        assertEquals("2 50 1", text(main, R.id.services) + " " + text(main, R.id.guide) + " " + text(main, R.id.suggest));
    }

    @Test
    public void job59ChangeAvatarStoresThePathOtherScreensPrefix() throws Exception {
        MainActivity main = personalTab("u1");
        click(main.findViewById(R.id.self_img_my));
        byte[] png = png();
        answerPicker(main, png);
        // Waits until the server's headPic no longer holds the seeded "head1.png", meaning the
        // upload and the profile update have both reached the server.
        waitFor(() -> !"head1.png".equals(profile("u1").get("headPic").getAsString()));
        String stored = profile("u1").get("headPic").getAsString();
        // The in-memory MyApplication.userInfoAll must then carry the same path, so the app's own
        // copy follows the server.
        waitFor(() -> stored.equals(MyApplication.userInfoAll.userInfo.headPic));
        // The stored value is a relative path. Prefixing the config's fastdfsPath must give a URL
        // whose bytes equal the picked PNG.
        assertArrayEquals(png, fetch(MyApplication.configListModel.fastdfsPath + stored, null));
    }

    @Test
    public void avatarOfAUserWithoutProfileIsStored() throws Exception {
        MainActivity main = personalTab("u3");
        // Dialogs that were already shown stay in getShownDialogs, so this count is a baseline.
        // The wait below expects exactly two new ProgressDialogs.
        long loadings = loadings();
        click(main.findViewById(R.id.self_img_my));
        byte[] png = png();
        answerPicker(main, png);
        // the upload's loading, then the head picture's, both gone
        waitFor(() -> loadings() == loadings + 2 && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Creates u3's profile only after the avatar upload. The fetch below reads headPic from
        // this new profile, so creating the profile must keep the picture stored earlier.
        http(server.url() + "/userInfo/add", "{\"token\":\"u3\",\"name\":\"赵新\"}");
        assertArrayEquals(png, fetch(MyApplication.configListModel.fastdfsPath + profile("u3").get("headPic").getAsString(), null));
    }

    @Test
    public void job66MedalsWithRefreshLoadMoreAndDetail() {
        MainActivity main = personalTab("u1");
        click(main.findViewById(R.id.self_cup_click));
        MyCupsActivity cups = open(MyCupsActivity.class, nextStarted(main));
        RecyclerView list = cups.findViewById(R.id.mycupRecycle);
        // The list starts with the user's two medals.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String text = screenText(cups.getWindow().getDecorView());
        assertTrue(text, text.contains("志愿医生编号:VD0001") && text.contains("高原行动勋章\n优秀志愿医生"));
        assertEquals("2", text(cups, R.id.mycupCupNums));
        // Adds ten medals named 义诊勋章1 to 义诊勋章10, bringing the total to 12, which is more than one
        // page.
        for (int i = 1; i <= 10; i++) server.addCopy("medals", 2, "{name:'义诊勋章" + i + "'}");
        pull(cups.findViewById(R.id.smartRefreshLayout));
        // After pull-to-refresh only the first page is shown: 10 of the 12 medals, with 义诊勋章10 in
        // row 0.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0), rowText(list, 0).contains("义诊勋章10"));
        loadMore(list);
        // Loading more appends the remaining two: 10 + 2 = 12.
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 11 is the last row, one of the two original medals. Its detail screen shows "优秀志愿医生"
        // together with that medal's statistics.
        click(row(list, 11));
        CupEachActivity each = open(CupEachActivity.class, nextStarted(cups));
        waitFor(() -> text(each, R.id.name_zhang).equals("优秀志愿医生"));
        assertEquals("30 5 320 12 张明", text(each, R.id.days) + " " + text(each, R.id.rescue) + " " + text(each, R.id.visit)
                + " " + text(each, R.id.problem) + " " + text(each, R.id.name));
    }

    @Test
    public void job67VolunteerCardWithQrCodeAndPinyin() {
        MainActivity main = personalTab("u1");
        click(main.findViewById(R.id.self_card_click));
        MyCardActivity card = open(MyCardActivity.class, nextStarted(main));
        // The pinyin line is upper case, and the ID-card label uses a full-width colon.
        assertEquals("张明\nZHANG MING\nId Card：510104198001010011\nNo.VD0001", text(card, R.id.name) + "\n"
                + text(card, R.id.namePinyinTv) + "\n" + text(card, R.id.idcard) + "\n" + text(card, R.id.idnumber));
        // The QR code is set after the screen opens, so the test waits for the drawable instead of
        // asserting it at once.
        waitFor(() -> ((ImageView) card.findViewById(R.id.qrCodeImage)).getDrawable() != null);
    }

    @Test
    public void job68AccountIdAndPhone() {
        AccountSafeActivity account = account("u1");
        String text = screenText(account.getWindow().getDecorView());
        assertTrue(text, text.contains("账号设置") && text.contains("VD0001") && text.contains("13800000001"));
    }

    @Test
    public void job69ChangePhoneWithSmsCode() {
        AccountSafeActivity account = account("u1");
        click(account.findViewById(R.id.account_phone));
        // The request intent is kept because receiveResult needs the same intent to route the
        // result back to the account screen.
        Intent request = nextStarted(account);
        UpdatePhoneActivity phone = open(UpdatePhoneActivity.class, request);
        assertEquals("13800000001", text(phone, R.id.phonepre));
        // Saving with an empty phone is rejected before any SMS code is requested.
        click(phone.findViewById(R.id.applySave));
        waitForToast("手机号不能为空");
        type(phone, R.id.phone, "13900000005");
        click(phone.findViewById(R.id.tv_get_code));
        waitForToast("验证码已发送");
        type(phone, R.id.phoneCode, "555555");
        click(phone.findViewById(R.id.applySave));
        waitForToast("修改成功");
        assertTrue(phone.isFinishing());
        // Robolectric does not deliver activity results by itself. Handing RESULT_OK to the
        // account screen is what makes it show the new phone.
        shadowOf(account).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(screenText(account.getWindow().getDecorView()).contains("13900000005"));
        assertEquals("13900000005", profile("u1").get("phone").getAsString());
    }

    @Test
    public void job70ChangePasswordWithTheOldOne() {
        AccountSafeActivity account = account("u1");
        click(account.findViewById(R.id.account_password));
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, nextStarted(account));
        type(update, R.id.newpassword, "abc789");
        type(update, R.id.newpassword2, "abc789");
        click(update.findViewById(R.id.applySave));
        // Both new passwords are already filled in, so the first failing check is the missing old
        // password.
        waitForToast("请输入旧密码");
        type(update, R.id.oldpassword, "000000");
        click(update.findViewById(R.id.applySave));
        // A wrong old password ("000000") is rejected with its own toast. The screen stays open
        // for a retry.
        waitForToast("原密码错误");
        type(update, R.id.oldpassword, "123456");
        click(update.findViewById(R.id.applySave));
        waitForToast("修改密码成功");
        assertTrue(update.isFinishing());
        // After the change the new password logs in with status "200", and the old one gets "500".
        assertEquals("200", login("13800000001", "abc789"));
        assertEquals("500", login("13800000001", "123456"));
    }

    @Test
    public void job71ResetForgottenPasswordWithSmsCode() {
        AccountSafeActivity account = account("u1");
        click(account.findViewById(R.id.account_password));
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, nextStarted(account));
        click(update.findViewById(R.id.tvForgetPassWord));
        // "Forget password" opens a confirmation dialog. Its yes button starts the reset screen.
        dialogClick(R.id.dialog_stv_yes);
        SetNewPasswordActivity reset = open(SetNewPasswordActivity.class, nextStarted(update));
        // The password screen finishes once the reset screen has opened.
        assertTrue(update.isFinishing());
        type(reset, R.id.newpassword, "xyz456");
        type(reset, R.id.newpassword2, "xyz456");
        click(reset.findViewById(R.id.applySave));
        // On the reset screen the oldpassword field holds the SMS code, as the toast shows.
        waitForToast("请输入验证码");
        type(reset, R.id.oldpassword, "111111");
        click(reset.findViewById(R.id.applySave));
        waitForToast("设置密码成功");
        assertTrue(reset.isFinishing());
        assertEquals("200", login("13800000001", "xyz456"));
    }

    @Test
    public void job72AboutShowsTheVersion() {
        MainActivity main = personalTab("u1");
        click(main.findViewById(R.id.self_about_click));
        AboutActivity about = open(AboutActivity.class, nextStarted(main));
        assertEquals("中国志愿医生APP1.0", text(about, R.id.versioncode));
    }

    @Test
    public void unreviewedUserIsSentToTheProfileInsteadOfMedalsAndCard() {
        MainActivity main = personalTab("u3");
        // The medal entry and the card entry each go through the same prompt-and-redirect flow.
        for (int id : new int[]{R.id.self_cup_click, R.id.self_card_click}) {
            click(main.findViewById(id));
            assertTrue(dialogText().contains("请完善个人资料，申请加入志愿者医生"));
            dialogClick(R.id.dialog_stv_yes);
            // The target is compared by class-name string, because it is a different screen from
            // the one that was clicked.
            assertEquals("com.dorbelor.doctor.ui.my.activity.SelfSettingActivity", nextStarted(main).getComponent().getClassName());
        }
    }

    /** The main screen of the user as the splash opens it, on its personal-centre tab. */
    private MainActivity personalTab(String uid) {
        MainActivity main = openMain(uid);
        tab(main, 3);
        // A user without a profile (userInfo null, like u3) counts as loaded as soon as
        // userInfoAll exists. Otherwise the test waits until the name text is filled.
        waitFor(() -> MyApplication.userInfoAll != null && (MyApplication.userInfoAll.userInfo == null || text(main, R.id.self_tv_name).length() > 0));
        return main;
    }

    private AccountSafeActivity account(String uid) {
        MainActivity main = personalTab(uid);
        click(main.findViewById(R.id.self_lock_safe_click));
        return open(AccountSafeActivity.class, nextStarted(main));
    }

    /**
     * Among showing dialogs that contain the id, reduce((a, b) -> b) keeps the last one in shown
     * order, the most recently shown. get() throws if none matches. It is package-private static
     * so SelfSettingTest can reuse it.
     */
    static void dialogClick(int id) {
        click(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null)
                .reduce((a, b) -> b).get().findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts every ProgressDialog ever shown, including dismissed ones, which is why callers
     * compare against a baseline.
     */
    private static long loadings() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    private JsonObject profile(String uid) {
        return data("/userInfo/queryAll?userId=" + uid).getAsJsonObject().getAsJsonObject("userInfo");
    }

    private String login(String phone, String password) {
        String answer = http(server.url() + "/login", "{\"phoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        // Returns only the response's status field as a string, for example "200" or "500".
        return JsonParser.parseString(answer).getAsJsonObject().get("status").getAsString();
    }
}
