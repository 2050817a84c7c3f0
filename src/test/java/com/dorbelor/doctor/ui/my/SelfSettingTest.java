/*
 * Exercises the profile screen reached from the personal-centre tab. Its five fragments are
 * addressed by tab index through the activity's fragment list, filled or read, and saved, and the
 * result is then read back from the server with queryAll. The field main holds the current main
 * screen: setting(uid) replaces it when given a user id, and login replaces it after an SMS-code
 * login, so setting(null) must follow one of them. Education and work editors are child activities
 * whose results finished hands back by hand before the lists are checked. started scans all
 * started intents up to the wanted class, so flows that pass through other screens can still be
 * followed.
 */
package com.dorbelor.doctor.ui.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.AppConstant;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.PromiseActivity;
import com.dorbelor.doctor.ui.main.activity.SpaseActivity;
import com.dorbelor.doctor.ui.my.activity.LoginActivity;
import com.dorbelor.doctor.ui.my.activity.NewAddEducationActivity;
import com.dorbelor.doctor.ui.my.activity.NewAddWorkActivity;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.dorbelor.doctor.ui.my.MySelfTest.dialogClick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 60-65: the profile screen's five tabs (basic info, education, work history, referee, photos) and the volunteer application. */
public class SelfSettingTest extends JobTestBase {
    /**
     * Stays null until setting(uid) or login assigns it. setting(null) dereferences it.
     */
    private MainActivity main;

    @Test
    public void job60FirstSaveOfBasicInfoRechecksThePledge() {
        // Logging in with this number leads to the pledge screen first, which started waits for.
        login("13900000005", "555555");
        started(PromiseActivity.class);
        SelfSettingActivity setting = setting(null);
        fillBasicInfo(setting);
        click(setting, 0, R.id.save);
        waitForToast("保存成功！");
        // After the first save of basic info the pledge screen is started again.
        started(PromiseActivity.class);
        JsonObject me = profile(MyApplication.token);
        // Picker choices are stored as codes: 副主任医师 becomes careerName "3". The city "北京市北京市海淀区"
        // comes from accepting the region dialog's default at the positive button in
        // fillBasicInfo.
        assertEquals("赵新 女 3 北京市北京市海淀区 13900000005", me.get("name").getAsString() + " " + me.get("sex").getAsString() + " "
                + me.get("careerName").getAsString() + " " + me.get("city").getAsString() + " " + me.get("phone").getAsString());
    }

    @Test
    public void basicInfoUpdateKeepsTheTitleAndChecksTheName() {
        SelfSettingActivity setting = setting("u1");
        // u1's title and work-years pickers are prefilled from the stored profile.
        assertEquals("主任医师 10年以上", text(setting, 0, R.id.selectJobName) + " " + text(setting, 0, R.id.selectWorkYear));
        EditText name = view(setting, 0, R.id.tvname);
        name.setText("");
        click(setting, 0, R.id.save);
        // An empty name is rejected before saving.
        waitForToast("请输入姓名");
        name.setText("张明远");
        click(setting, 0, R.id.save);
        waitForToast("修改成功");
        JsonObject me = profile("u1");
        // Only the name changes. careerName stays 4 (主任医师) and workingLife stays 3 (10年以上), so an
        // update keeps pickers that were not touched.
        assertEquals("张明远 4 3", me.get("name").getAsString() + " " + me.get("careerName").getAsString() + " " + me.get("workingLife").getAsString());
    }

    @Test
    public void job61AddEditAndDeleteEducation() {
        SelfSettingActivity setting = setting("u1");
        tab(setting, 1);
        click(setting, 1, R.id.edu_tv_edit);
        // Kept because finished needs the same intent to return the result.
        Intent request = nextStarted(setting);
        NewAddEducationActivity add = open(NewAddEducationActivity.class, request);
        type(add, R.id.projectName, "公共卫生");
        click(add.findViewById(R.id.applySave));
        // A major alone is not enough; the school is required.
        waitForToast("请输入学校");
        type(add, R.id.schoolName, "北京大学");
        // Month 7 is rendered below as "2010-07-30", so date takes a one-based month.
        date(add.findViewById(R.id.selectEndTime), 2010, 7, 30);
        click(add.findViewById(R.id.selectLi));
        pick("博士研究生");
        click(add.findViewById(R.id.applySave));
        waitForToast("添加成功");
        RecyclerView list = finished(setting, request, add, R.id.edu_recycle);
        // u1 already has one education entry, so the new one appears at index 1.
        waitFor(() -> rowText(list, 1).startsWith("北京大学"));
        // The row text also contains the edit and delete labels as separate lines.
        assertEquals("北京大学\n博士研究生 | 公共卫生\n毕业年份：2010-07-30\n编辑\n删除\n", rowText(list, 1));
        click(row(list, 1).findViewById(R.id.edu_img_edit));
        request = nextStarted(setting);
        NewAddEducationActivity edit = open(NewAddEducationActivity.class, request);
        // The edit screen is prefilled with the row's school and degree.
        assertEquals("北京大学 博士研究生", ((TextView) edit.findViewById(R.id.schoolName)).getText() + " " + ((TextView) edit.findViewById(R.id.selectLi)).getText());
        type(edit, R.id.projectName, "预防医学");
        click(edit.findViewById(R.id.applySave));
        waitForToast("编辑成功");
        finished(setting, request, edit, R.id.edu_recycle);
        waitFor(() -> rowText(list, 1).contains("博士研究生 | 预防医学"));
        // Deletes row 0, the pre-existing entry, after confirming in the dialog.
        click(row(list, 0).findViewById(R.id.edu_img_delete));
        dialogClick(R.id.dialog_stv_yes);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only the edited entry, with major 预防医学, remains on the server.
        assertEquals("预防医学", queryAll("u1").getAsJsonArray("educationalHistorieList").get(0).getAsJsonObject().get("major").getAsString());
    }

    @Test
    public void job62AddEditAndDeleteWorkHistory() {
        SelfSettingActivity setting = setting("u1");
        tab(setting, 2);
        click(setting, 2, R.id.work_tv_edit);
        Intent request = nextStarted(setting);
        NewAddWorkActivity add = open(NewAddWorkActivity.class, request);
        click(add.findViewById(R.id.applySave));
        waitForToast("请输入医院");
        type(add, R.id.schoolName, "华西医院");
        date(add.findViewById(R.id.selectstartTime), 2005, 9, 1);
        date(add.findViewById(R.id.selectEndTime), 2012, 6, 30);
        click(add.findViewById(R.id.selectLi));
        pick("急诊科");
        click(add.findViewById(R.id.selectWei));
        pick("主治医师");
        click(add.findViewById(R.id.applySave));
        waitForToast("添加成功");
        RecyclerView list = finished(setting, request, add, R.id.work_recycle);
        waitFor(() -> rowText(list, 1).startsWith("华西医院"));
        // A period is rendered as start and end dates joined by an em dash.
        assertEquals("华西医院\n急诊科 | 主治医师\n2005-09-01 — 2012-06-30\n编辑\n删除\n", rowText(list, 1));
        // Work rows reuse the education rows' edit and delete ids.
        click(row(list, 1).findViewById(R.id.edu_img_edit));
        request = nextStarted(setting);
        NewAddWorkActivity edit = open(NewAddWorkActivity.class, request);
        click(edit.findViewById(R.id.selectWei));
        pick("副主任医师");
        click(edit.findViewById(R.id.applySave));
        waitForToast("编辑成功");
        finished(setting, request, edit, R.id.work_recycle);
        waitFor(() -> rowText(list, 1).contains("急诊科 | 副主任医师\n2005-09-01"));
        click(row(list, 0).findViewById(R.id.edu_img_delete));
        dialogClick(R.id.dialog_stv_yes);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        JsonArray works = queryAll("u1").getAsJsonArray("workHistorieList");
        // One entry remains after deleting the pre-existing one: "1 华西医院".
        assertEquals("1 华西医院", works.size() + " " + works.get(0).getAsJsonObject().get("workUnit").getAsString());
    }

    @Test
    public void workHistoryEditOpensBeforeTheConfigIsLoaded() {
        SelfSettingActivity setting = setting("u1");
        tab(setting, 2);
        RecyclerView list = setting.findViewById(R.id.work_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Clearing the loaded config makes the edit screen open without it. The work unit must
        // still be filled in from the row.
        MyApplication.configListModel = null;
        click(row(list, 0).findViewById(R.id.edu_img_edit));
        NewAddWorkActivity edit = open(NewAddWorkActivity.class, nextStarted(setting));
        assertEquals("成都市第一人民医院", ((TextView) edit.findViewById(R.id.schoolName)).getText().toString());
    }

    @Test
    public void job63AddThenUpdateTheReferee() {
        SelfSettingActivity setting = setting("u2");
        tab(setting, 3);
        set(setting, 3, R.id.namev, "钱教授");
        set(setting, 3, R.id.workUnitv, "成都医学院附属医院");
        click(setting, 3, R.id.careerNamev);
        pick("主任医师");
        // The referee tab's save button has the id work_tv_edit. The first press adds the referee
        // ("保存成功").
        click(setting, 3, R.id.work_tv_edit);
        waitForToast("保存成功");
        // Waits for the save's loading dialog to close before the second press, which updates
        // instead ("修改成功").
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        click(setting, 3, R.id.work_tv_edit);
        waitForToast("修改成功");
        JsonObject referee = queryAll("u2").getAsJsonObject("referee");
        // 主任医师 is stored as careerName 4.
        assertEquals("钱教授 4 成都医学院附属医院", referee.get("name").getAsString() + " " + referee.get("careerName").getAsString() + " " + referee.get("workUnit").getAsString());
        // Reopening the screen with the same main screen shows the referee reloaded from the
        // server.
        setting = setting(null);
        assertEquals("钱教授 主任医师", text(setting, 3, R.id.namev) + " " + text(setting, 3, R.id.careerNamev));
        set(setting, 3, R.id.contactWayv, "13900000032");
        click(setting, 3, R.id.work_tv_edit);
        waitForToast("修改成功");
        assertEquals("13900000032", queryAll("u2").getAsJsonObject("referee").get("contactWay").getAsString());
    }

    @Test
    public void job64UploadCertificateIdCardAndOneInchPhotos() throws Exception {
        SelfSettingActivity setting = setting("u2");
        tab(setting, 4);
        // The arrays line up by index: picker i fills image i, and that file is stored under
        // keys[i] below.
        int[] picks = {R.id.imgClick1, R.id.imgClick2, R.id.imgClick3, R.id.imgClick4, R.id.imgClick5};
        int[] images = {R.id.doctorImage1, R.id.doctorImage2, R.id.doctorImage3, R.id.doctorImage4, R.id.doctorImage5};
        byte[][] pngs = new byte[5][];
        for (int i = 0; i < 5; i++) {
            View image = view(setting, 4, images[i]);
            // Each image stays hidden until its picture has been picked.
            assertEquals(View.GONE, image.getVisibility());
            click(setting, 4, picks[i]);
            answerPicker(setting, pngs[i] = png());
            waitFor(() -> image.getVisibility() == View.VISIBLE);
        }
        click(setting, 4, R.id.applySave);
        waitForToast("保存成功");
        JsonObject all = queryAll("u2");
        String[] keys = {"doctorQualificationCertificate", "doctorCertificateOfPractice", "positivePhotoIdCard", "reversePhotoIdCard", "oneInchPhoto"};
        for (int i = 0; i < 5; i++) {
            // The first two keys are stored in userCertificate and the remaining three in
            // userData.
            String stored = all.getAsJsonObject(i < 2 ? "userCertificate" : "userData").get(keys[i]).getAsString();
            assertArrayEquals(keys[i], pngs[i], fetch(MyApplication.configListModel.fastdfsPath + stored, null));
        }
        // Clicking the one-inch photo starts a viewer whose "image_urls" extra holds the full URL,
        // fastdfsPath plus the stored path.
        click(setting, 4, R.id.doctorImage5);
        Intent pager = nextStarted(setting);
        assertEquals(MyApplication.configListModel.fastdfsPath + all.getAsJsonObject("userData").get("oneInchPhoto").getAsString(),
                pager.getStringArrayListExtra("image_urls").get(0));
    }

    @Test
    public void job65ApplyToBecomeAVolunteerDoctor() {
        login("13800000003", "333333");
        SelfSettingActivity setting = setting(null);
        TextView right = rightTitle(setting);
        assertEquals("加入志愿医生", right.getText().toString());
        click(right);
        // Without basic info, the apply button only shows a prompt to complete it.
        assertTrue(dialogText().contains("请先补全个人基本信息"));
        ShadowDialog.getLatestDialog().dismiss();
        // Creates the basic profile directly on the server instead of through the screen.
        http(server.url() + "/userInfo/add", "{\"token\":\"u3\",\"name\":\"赵新\"}");
        // A separate screen presses apply and is destroyed right away. The assertion that follows
        // checks that APPLY_BOOL is still false afterwards.
        ActivityController<SelfSettingActivity> left = Robolectric.buildActivity(SelfSettingActivity.class).setup();
        settle();
        rightTitle(left.get()).performClick();
        left.pause().stop().destroy();
        settle();
        assertFalse(SPUtils.getSharedBooleanData(context(), AppConstant.APPLY_BOOL));
        setting = setting(null);
        click(rightTitle(setting));
        // On a fresh screen the application succeeds. The title switches to "审核中", the preference
        // turns true and the server marks the user as applied.
        waitFor(() -> dialogText().contains("申请成功，请等待审核或直接联系管理员！"));
        assertEquals("审核中", rightTitle(setting).getText().toString());
        assertTrue(SPUtils.getSharedBooleanData(context(), AppConstant.APPLY_BOOL));
        assertTrue(profile("u3").get("applied").getAsBoolean());
        click(rightTitle(setting));
        // A second press shows the already-applied dialog instead of applying again.
        assertTrue(dialogText().contains("已经申请志愿医生，请等待审核！"));
    }

    /** Waits until cls is started, passing over what was started before it, also intents without a component (unlike nextStarted); returns its intent. */
    private Intent started(Class<?> cls) {
        // A one-element array lets the lambda store the match.
        Intent[] found = {null};
        waitFor(() -> {
            // Drains started intents until one matches cls. Earlier intents are consumed and lost,
            // and an intent with no component never equals the ComponentName.
            for (Intent i; found[0] == null && (i = shadowOf((Application) context()).getNextStartedActivity()) != null; ) {
                if (new ComponentName(context(), cls).equals(i.getComponent())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Logs in through the login screen with an SMS code, as a user does after the splash fetched the config. */
    private void login(String phone, String code) {
        open(SpaseActivity.class);
        // The splash must load the config before login continues.
        waitFor(() -> MyApplication.configListModel != null);
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        type(login, R.id.et_user_phone, phone);
        type(login, R.id.et_user_code, code);
        // tv_register_click submits the phone and code.
        click(login.findViewById(R.id.tv_register_click));
        main = open(MainActivity.class, started(MainActivity.class));
    }

    /** Opens the profile screen from the personal-centre tab; uid null keeps the user already logged in. */
    private SelfSettingActivity setting(String uid) {
        if (uid != null) main = openMain(uid);
        tab(main, 3);
        click(main.findViewById(R.id.self_img_setting));
        SelfSettingActivity setting = open(SelfSettingActivity.class, started(SelfSettingActivity.class));
        // Waits until every loading dialog is closed, so the fragments have their data before the
        // test reads them.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        return setting;
    }

    private void fillBasicInfo(SelfSettingActivity s) {
        set(s, 0, R.id.tvname, "赵新");
        click(s, 0, R.id.tvsex);
        pick("女");
        date(view(s, 0, R.id.selectBirthday), 1992, 3, 8);
        set(s, 0, R.id.edCard, "11010819920308002X");
        click(s, 0, R.id.selectHun);
        pick("已婚");
        click(s, 0, R.id.selectXueLi);
        pick("本科");
        click(s, 0, R.id.selectXueWei);
        pick("学士");
        click(s, 0, R.id.selectProCityCountry2);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        set(s, 0, R.id.selectHospitalName, "海淀医院");
        click(s, 0, R.id.selectHospitalLevel);
        pick("二级");
        click(s, 0, R.id.selectDepart);
        pick("儿科");
        click(s, 0, R.id.selectJobName);
        pick("副主任医师");
        click(s, 0, R.id.selectWorkYear);
        pick("5-10年");
        set(s, 0, R.id.etPhone, "13900000005");
        set(s, 0, R.id.edFox, "zhaoxin@example.com");
        click(s, 0, R.id.rb_hushi);
    }

    private static <T extends View> T view(SelfSettingActivity setting, int tab, int id) {
        // The tab index must match the fragment's position in the fragment manager's list, and
        // that fragment's view must already exist.
        return setting.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    private static void set(SelfSettingActivity setting, int tab, int id, String text) {
        ((EditText) view(setting, tab, id)).setText(text);
    }

    private static void click(SelfSettingActivity setting, int tab, int id) {
        click(view(setting, tab, id));
    }

    private static String text(SelfSettingActivity setting, int tab, int id) {
        return ((TextView) view(setting, tab, id)).getText().toString();
    }

    private static void tab(SelfSettingActivity setting, int tab) {
        click(((ViewGroup) setting.findViewById(R.id.self_tab_layout)).getChildAt(tab));
    }

    private static TextView rightTitle(SelfSettingActivity setting) {
        ViewGroup bar = setting.findViewById(R.id.normal_title_bar);
        // The right-hand title is taken as the title bar's third child.
        return (TextView) bar.getChildAt(2);
    }

    /** Hands the finished child's result back to the profile screen; returns the list that then reloads. */
    private static RecyclerView finished(SelfSettingActivity setting, Intent request, Activity child, int listId) {
        assertTrue(child.isFinishing());
        // Forwards the child's own result code and intent, just as the activity would receive
        // them.
        shadowOf(setting).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return setting.findViewById(listId);
    }

    private JsonObject queryAll(String uid) {
        return data("/userInfo/queryAll?userId=" + uid).getAsJsonObject();
    }

    private JsonObject profile(String uid) {
        return queryAll(uid).getAsJsonObject("userInfo");
    }
}
