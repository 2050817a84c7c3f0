/*
 * Drives the action screens reached from the home tiles with Robolectric against a stub server,
 * then checks both the rendered text and the JSON the server stores. The screens covered are
 * launch, status, edit, revoke, history, registration review and applicant profile. Each test
 * opens a screen by clicking a tile and following the activity it started. Forms are filled
 * through picker dialogs taken from ShadowDialog, and the result is verified by querying server
 * endpoints. The private helpers at the end find list rows, tab pages and wheel dialogs, and
 * flatten JSON into space-joined strings so a whole record compares in one assertEquals. The tests
 * rely on actions and applicants already stored for users u1 and u4.
 */
package com.dorbelor.doctor.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.activity.ApplyHistoryActivity;
import com.dorbelor.doctor.ui.main.activity.ApplyLaunchActivity;
import com.dorbelor.doctor.ui.main.activity.ApplyMyStateActivity;
import com.dorbelor.doctor.ui.main.activity.ApplyPersonInfoActivity;
import com.dorbelor.doctor.ui.main.activity.DetailActivity;
import com.dorbelor.doctor.ui.main.activity.RegistrationReviewActivity;
import com.dorbelor.doctor.ui.main.activity.ReviewApplyStateActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 37-43: launch an action from the home tab, track, open, edit or revoke it, the history; review registrations. */
public class ActionLaunchReviewTest extends JobTestBase {

    @Test
    public void launchesAnActionWithDepartmentsPlacesHospitalsAndItinerary() {
        // Enters the launch form from the home tile as user u1; follow returns the activity that
        // the click started, so later lookups act on that screen.
        ApplyLaunchActivity launch = follow(home("u1"), R.id.view_click11, ApplyLaunchActivity.class);
        type(launch, R.id.recruitWorkName, "秦岭山区义诊");
        click(launch.findViewById(R.id.recruit_level));
        pick("A级");
        click(launch.findViewById(R.id.recruit_type));
        pick("义诊");
        // The departments are a ListView, so row() measures and lays it out first; without that it
        // has no child views to click.
        View row = row(launch, R.id.listviewDepart, 0);
        row.findViewById(R.id.recruit_room_type).performClick();
        pick("内科");
        ((EditText) row.findViewById(R.id.recruit_room_num)).setText("3");
        // Adding a department appends a second row, which is fetched again at index 1 because the
        // earlier reference still points at row 0.
        click(launch.findViewById(R.id.imgAddDepartment));
        row = row(launch, R.id.listviewDepart, 1);
        row.findViewById(R.id.recruit_room_type).performClick();
        pick("儿科");
        ((EditText) row.findViewById(R.id.recruit_room_num)).setText("2");
        // Each date field opens a date dialog and then a time dialog; the stored text reads
        // "yyyy-MM-dd HH:mm", and month 7 appears as 07, so the month argument here is 1-based.
        date(launch, R.id.selectstartTime, 2029, 7, 1, 8, 0);
        date(launch, R.id.select_end_time, 2029, 7, 5, 18, 30);
        // The deadline is set earlier than the start, and the save below still succeeds with it.
        date(launch, R.id.select_final_time, 2029, 6, 20, 12, 0);
        click(launch.findViewById(R.id.viewSelectAddress));
        // -1 keeps the wheel's preset district for the departure place, so the stored departure
        // county is the preset one.
        city(-1);
        click(launch.findViewById(R.id.viewBacKAddress));
        // District index 2 is picked for the return place; the screen check before saving and the
        // stored county field both show it.
        city(2);
        type(launch, R.id.goAddress0, "海淀路1号");
        type(launch, R.id.goAddress, "朝阳路9号");
        click(launch.findViewById(R.id.selectGoType));
        pick("高铁");
        click(launch.findViewById(R.id.selectBackType));
        pick("飞机");
        row = row(launch, R.id.listview_hospital, 0);
        // Each hospital row has its own address button, which opens the same city wheel; city(0)
        // takes the first district.
        row.findViewById(R.id.viewSelectAddress).performClick();
        city(0);
        ((EditText) row.findViewById(R.id.ed_hospital)).setText("东城区人民医院");
        row = row(launch, R.id.listviewDate, 0);
        row.findViewById(R.id.select_time).performClick();
        idle();
        // The time picker belongs to no view, so it is taken from ShadowDialog as the latest
        // dialog once idle() has let it show.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time.getButton(Dialog.BUTTON_POSITIVE));
        row.findViewById(R.id.select_stroke).performClick();
        pick("义诊");
        ((EditText) row.findViewById(R.id.ed_zhu)).setText("社区义诊");
        type(launch, R.id.tvContact, "张明");
        type(launch, R.id.tvContactPhone, "13800000001");
        // Confirms that the return place's province, city and district lines are on screen before
        // saving.
        assertTrue(screenText(launch.getWindow().getDecorView()).contains("北京市\n北京市\n朝阳区\n"));
        click(launch.findViewById(R.id.applySave));
        waitForToast("保存成功");
        assertTrue(launch.isFinishing());

        // The new action is found by title in u1's approvalStatus=1 list and then reloaded in full
        // by id; the id is appended through its JSON text.
        JsonObject a = stored("/admin/volunteer/statusList?token=u1&approvalStatus=1", "秦岭山区义诊");
        a = data("/admin/volunteer/info?token=u1&id=" + a.get("id")).getAsJsonObject();
        // join flattens the fields in key order with single spaces; the level picked as "A级" is
        // stored as 1, while the type and transport modes are stored as their picked text.
        assertEquals("1 义诊 2029-07-01 08:00 2029-07-05 18:30 2029-06-20 12:00 高铁 飞机 张明 13800000001", join(a, "level", "activityType",
                "goingTime", "comebackTime", "expiryTime", "going", "comeback", "contact", "contactNumber"));
        assertEquals("北京市 北京市 海淀区 海淀路1号 北京市 北京市 朝阳区 朝阳路9号", join(a, "sprovince", "scity", "scounty", "sAddress",
                "province", "city", "county", "activityAddress"));
        // names prints the array elements in stored order, so the departments keep the order in
        // which they were added to the form.
        assertEquals("[内科 3, 儿科 2]", names(a, "vdepartment", "name", "numbers"));
        assertEquals("[北京市 东城区 东城区人民医院]", names(a, "vhospital", "provinceName", "countyName", "name"));
        // The first itinerary row is saved with the day label "第1天", and the picked 9:30 is stored
        // as "09:30".
        assertEquals("[第1天 09:30 义诊 社区义诊]", names(a, "infolist", "days", "times", "type", "description"));
    }

    @Test
    public void levelThreeMayOnlyChooseBGradeAndAnEmptyNameIsRefused() {
        ApplyLaunchActivity launch = follow(home("u4"), R.id.view_click11, ApplyLaunchActivity.class);
        // Saving the blank form reports the missing name first.
        click(launch.findViewById(R.id.applySave));
        waitForToast("请输入行动名称");
        click(launch.findViewById(R.id.recruit_level));
        idle();
        // For u4 the level dialog holds only its title and one option, where u1 could pick "A级".
        assertEquals("选择级别\nB级\n", dialogText());
        pick("B级");
        type(launch, R.id.recruitWorkName, "滇西巡诊");
        // With a name now set, the next error is the missing action type, so the name is checked
        // before the type.
        click(launch.findViewById(R.id.applySave));
        waitForToast("请选择行动类型");
    }

    @Test
    public void tracksTheApprovalStatusOfMyActionsByTab() {
        ApplyMyStateActivity state = follow(home("u1"), R.id.view_click12, ApplyMyStateActivity.class);
        // The first tab for u1 shows the empty-list placeholder.
        waitFor(() -> shown(state).contains("暂无数据"));
        tab(state, "已通过");
        // A tab switch loads its page asynchronously, hence the waitFor before reading.
        waitFor(() -> shown(state).contains("云南儿科巡诊"));
        String rows = shown(state);
        assertTrue(rows, rows.contains("中国志愿医生行动 云南儿科巡诊\n已通过\n"));
        // A row shows the headcount with "人", start and end dates joined by " — ", and the address
        // as province, city, district and street run together.
        assertTrue(rows, rows.contains("4人\n2024-03-01 — 2024-03-05\n云南省昆明市五华区青年路5号"));
        assertTrue(rows, rows.contains("中国志愿医生行动 川西高原义诊行动\n已通过\n"));
        tab(state, "未通过");
        waitFor(() -> shown(state).contains("中国志愿医生行动 北京社区健康讲座\n未通过\n"));
    }

    @Test
    public void editsARejectedActionWhichGoesBackToReview() {
        ApplyMyStateActivity state = follow(home("u1"), R.id.view_click12, ApplyMyStateActivity.class);
        tab(state, "未通过");
        waitFor(() -> shown(state).contains("北京社区健康讲座"));
        // Opens the first row on the third tab page (index 2, "未通过").
        DetailActivity detail = item(state, 2, 0, DetailActivity.class);
        waitFor(() -> shown(detail).contains("未通过"));
        find(detail.getWindow().getDecorView(), "修改").performClick();
        // The edit button's intent is captured and used to build the form, so the form gets the
        // extras that the detail screen put in.
        ApplyLaunchActivity edit = open(ApplyLaunchActivity.class, nextStarted(detail));
        String form = shown(edit);
        // The form is prefilled from the rejected action: title, level, type, and the department
        // with its count.
        assertTrue(form, form.contains("北京社区健康讲座\n行动级别\nB级\n行动类型\n培训\n招募科室\n急诊科\n2\n"));
        assertTrue(form, form.contains("北京市\n北京市\n朝阳区\n朝阳社区卫生服务中心\n") && form.contains("张明\n联系电话\n13800000001\n"));
        type(edit, R.id.recruitWorkName, "北京社区健康讲座（二期）");
        click(edit.findViewById(R.id.applySave));
        waitForToast("保存成功");
        // Saving closes both the form and the detail screen behind it.
        assertTrue(edit.isFinishing() && detail.isFinishing());
        // The edited action is back in the approvalStatus=1 list under id 4, the same id it had,
        // not as a new record.
        JsonObject a = stored("/admin/volunteer/statusList?token=u1&approvalStatus=1", "北京社区健康讲座（二期）");
        // The brackets are stripped so that the single hospital compares as a bare name.
        assertEquals("4 2 培训 朝阳社区卫生服务中心", join(a, "id", "level", "activityType") + " " + names(a, "vhospital", "name").replaceAll("[\\[\\]]", ""));
        // Fields not touched in the form keep their stored values.
        assertEquals("2030-10-01 08:00 2030-10-01 18:00", join(data("/admin/volunteer/info?token=u1&id=4").getAsJsonObject(), "goingTime", "comebackTime"));
    }

    @Test
    public void revokesAPendingAction() {
        ApplyMyStateActivity state = follow(home("u4"), R.id.view_click12, ApplyMyStateActivity.class);
        // u4 has one action under review, shown on the first tab.
        waitFor(() -> shown(state).contains("甘肃基层培训\n审核中"));
        DetailActivity detail = item(state, 0, 0, DetailActivity.class);
        waitFor(() -> shown(detail).contains("撤销"));
        click(detail.findViewById(R.id.detail_tv_apply));
        waitForToast("撤销成功");
        assertTrue(detail.isFinishing());
        // After the revoke, u4's approvalStatus=1 list is empty.
        assertEquals(0, data("/admin/volunteer/statusList?token=u4&approvalStatus=1").getAsJsonArray().size());
    }

    @Test
    public void historyOpenedByAnIntentListsMyActionsAndOpensOne() {
        logIn("u1");
        // Opened straight by intent after logIn, without going through the home screen.
        ApplyHistoryActivity history = open(ApplyHistoryActivity.class);
        waitFor(() -> shown(history).contains("川西高原义诊行动"));
        String rows = shown(history);
        assertTrue(rows, rows.contains("历史行动\n北京社区健康讲座\n"));
        assertTrue(rows, rows.contains("云南儿科巡诊\n"));
        assertTrue(rows, rows.contains("2025-07-01 — 2025-07-07\n四川省甘孜藏族自治州康定市康定市人民医院"));
        // Tapping the third row starts DetailActivity with the action id and a "from" code of 2 as
        // extras.
        row(history.findViewById(R.id.self_work_recycle), 2).performClick();
        Intent next = nextStarted(history);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1 2", next.getIntExtra("id", 0) + " " + next.getIntExtra("from", 0));
        RecyclerView list = history.findViewById(R.id.self_work_recycle);
        String first = rowText(list, 0);
        // Ten copies of action 1 with new titles are added on the server; the paging check then
        // expects the last copy's row and the remembered first row.
        for (int i = 1; i <= 10; i++) server.addCopy("actions", 1, "{activityTitle:'川西义诊" + i + "期'}");
        failThenPullAndLoadMore(history.findViewById(R.id.smartRefreshLayout), list, "川西义诊10期\n", first);
    }

    @Test
    public void reviewListsMyActionsWithUnreviewedCountsThenApprovesAndRejectsPerDepartment() {
        RegistrationReviewActivity review = follow(home("u1"), R.id.view_click13, RegistrationReviewActivity.class);
        waitFor(() -> shown(review).contains("云南儿科巡诊"));
        String rows = shown(review);
        assertTrue(rows, rows.contains("川西高原义诊行动\n招募中\n"));
        // A recruiting row shows applicants against the target ("1" then "/8人") and the count
        // still waiting for review.
        assertTrue(rows, rows.contains("1\n/8人\n2025-07-01 — 2025-07-07\n四川省甘孜藏族自治州康定市康定市人民医院\n待审核：\n1\n"));
        assertTrue(rows, rows.contains("云南儿科巡诊\n招募结束\n"));
        // Row 1 is the recruiting action; its applicant screen has three tabs, whose pages page()
        // reads.
        ReviewApplyStateActivity applicants = opens(review, row(review.findViewById(R.id.review_recycle), 1), ReviewApplyStateActivity.class);
        waitFor(() -> shown(applicants).contains("王芳"));
        // The expected age is computed from the stored birthday at run time, so the text stays
        // right as the clock moves.
        assertTrue(shown(applicants).contains("待审核\n已通过\n未通过\n儿科\n王芳\n女  " + age(479692800) + "岁  13800000004\n昆明市儿童医院  儿科  副主任医师\n拒绝\n通过\n"));
        find(page(applicants, 0), "通过").performClick();
        // Waits for two effects of approving: the result dialog, and the review list behind it,
        // whose pending count falls from 1 to 0.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ApplyDialog && shown(review).contains("待审核：\n0\n"));
        assertTrue(dialogText().contains("操作成功"));
        tab(applicants, "已通过");
        waitFor(() -> screenText(page(applicants, 1)).contains("王芳"));
        rows = shown(applicants);
        assertTrue(rows, rows.contains("内科\n李华\n女  " + age(643161600) + "岁  13800000002\n金堂县第一人民医院  内科  主治医师\n拒绝\n"));
        // Rejecting from the approved page moves that applicant to the third page and off the
        // second, as the checks below show.
        find(page(applicants, 1), "拒绝").performClick();
        tab(applicants, "未通过");
        waitFor(() -> screenText(page(applicants, 2)).contains("李华"));
        assertTrue(shown(applicants).contains("内科\n李华\n"));
        tab(applicants, "已通过");
        waitFor(() -> !shown(applicants).contains("李华"));
        assertTrue(shown(applicants).contains("儿科\n王芳\n"));
        RecyclerView list = review.findViewById(R.id.review_recycle);
        String first = rowText(list, 0);
        for (int i = 1; i <= 10; i++) server.addCopy("actions", 1, "{activityTitle:'川西义诊" + i + "期'}");
        // The same paging check as on the history screen, run on the review list.
        failThenPullAndLoadMore(review.findViewById(R.id.smartRefreshLayout), list, "川西义诊10期\n", first);
    }

    @Test
    public void showsAnApplicantsProfileAndDialsThePhone() {
        RegistrationReviewActivity review = follow(home("u1"), R.id.view_click13, RegistrationReviewActivity.class);
        waitFor(() -> shown(review).contains("川西高原义诊行动"));
        ReviewApplyStateActivity applicants = opens(review, row(review.findViewById(R.id.review_recycle), 1), ReviewApplyStateActivity.class);
        waitFor(() -> shown(applicants).contains("王芳"));
        // Tapping an applicant's avatar opens the profile.
        ApplyPersonInfoActivity info = opens(applicants, page(applicants, 0).findViewById(R.id.image_head), ApplyPersonInfoActivity.class);
        waitFor(() -> shown(info).contains("王芳"));
        assertTrue(shown(info), shown(info).contains("王芳\nB级医生\n性别:女 年龄:" + age(479692800) + " 已婚\n"));
        assertTrue(shown(info), shown(info).contains("昆明市儿童医院\n科室\n儿科\n职称\n副主任医师\n级别\n三级甲等\n工作年限\n10年以上\n联系方式\n13800000004"));
        click(info.findViewById(R.id.phoneNumber));
        assertTrue(dialogText().contains("是否拨号？"));
        // Confirming the prompt starts an ACTION_DIAL intent with a tel: URI for the shown number;
        // the test checks only the intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_stv_yes).performClick();
        Intent dial = nextStarted(info);
        assertEquals(Intent.ACTION_DIAL + " tel:13800000004", dial.getAction() + " " + dial.getData());
    }

    // ---- helpers ----

    /** Clicks the view and opens the activity that this starts. */
    private <T extends Activity> T opens(Activity from, View clicked, Class<T> cls) {
        // Clicking and following stay together, so the started activity is always looked up from
        // the screen that was clicked.
        click(clicked);
        return follow(from, cls);
    }

    private void tab(Activity a, String title) {
        // The tab is found by its title text inside self_tab_layout; idle() then runs the posted
        // switch before callers read the page.
        find(a.findViewById(R.id.self_tab_layout), title).performClick();
        idle();
    }

    /** The view of tab t's fragment. */
    private static View page(Activity a, int t) {
        shown(a);
        // shown(a) runs first and its text is discarded; pages are children of the fragment
        // container, which is view_content on ApplyMyStateActivity and content elsewhere, indexed
        // by tab t.
        return ((ViewGroup) a.findViewById(a instanceof ApplyMyStateActivity ? R.id.view_content : R.id.content)).getChildAt(t);
    }

    private <T extends Activity> T item(Activity a, int t, int i, Class<T> cls) {
        // Row i of the joinlistRecycle list on page t.
        return opens(a, row(page(a, t).findViewById(R.id.joinlistRecycle), i), cls);
    }

    private static int age(long birthday) {
        // Seconds since the birthday divided by 31557600, which is 365.25 days of 86400 seconds,
        // truncated to whole years; for example, 315576000 seconds elapsed gives 10.
        return (int) ((System.currentTimeMillis() / 1000 - birthday) / 31557600);
    }

    /** Picks a date and then a time in the two dialogs of widget.CustomDatePicker. */
    private void date(Activity a, int field, int y, int m, int d, int h, int min) {
        // The base's date(View, ...) answers the date dialog; the time dialog that follows is then
        // the latest dialog, and it is set and confirmed here.
        date(a.findViewById(field), y, m, d);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(h, min);
        click(time.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** Confirms the city wheel on its preset province and city, with the district at this index (-1: as preset). */
    private void city(int district) {
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels sit in the first child of the dialog's custom view; index 2 is the district
        // wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        // setValue takes the wheel's index value, not a label; a negative argument leaves the
        // preset in place.
        if (district >= 0) ((NumberPicker) wheels.getChildAt(2)).setValue(district);
        click(d.getButton(Dialog.BUTTON_POSITIVE));
    }

    private View row(Activity a, int list, int i) {
        ListView lv = a.findViewById(list);
        // Width is fixed at 1080 pixels and height left unspecified, then the list is laid out at
        // its measured height so that it creates row views; getChildAt counts only the rows
        // created.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        return lv.getChildAt(i);
    }

    /** The action with this title in a list that the stub server answers. */
    private JsonObject stored(String path, String title) {
        // Scans the list in order and returns the first exact title match; a missing title fails
        // the test with the path in the message.
        for (JsonElement e : data(path).getAsJsonArray()) {
            if (title.equals(e.getAsJsonObject().get("activityTitle").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(title + " not in " + path);
    }

    private static String join(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        // Values are read with getAsString and separated by one space, with none before the first.
        for (String k : keys) b.append(b.length() > 0 ? " " : "").append(o.get(k).getAsString());
        return b.toString();
    }

    private static String names(JsonObject o, String list, String... keys) {
        StringBuilder b = new StringBuilder("[");
        // After the opening bracket the length is 1, so every element after the first gets a
        // comma; two elements give "[a b, c d]", and an empty array gives "[]".
        for (JsonElement e : o.getAsJsonArray(list)) b.append(b.length() > 1 ? ", " : "").append(join(e.getAsJsonObject(), keys));
        return b.append("]").toString();
    }
}
