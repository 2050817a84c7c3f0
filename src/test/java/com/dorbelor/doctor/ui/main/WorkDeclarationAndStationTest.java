/*
 * Tests the home tiles 6 to 10 through Robolectric against the test server: a work declaration
 * filed with a photo, declarations by status tab, a pending one viewed and withdrawn, a rejected
 * one edited again, the footprint map with its two tabs, and workstations listed, created, viewed
 * and reported on. Each screen is reached from a home tile by opening the Intent that the previous
 * screen started. Pickers are driven by choose, which reopens a sheet until its list holds the
 * item, and confirm, which accepts a dialog. Results are checked on screen and again in the
 * server's stored records, read back through data and fetch.
 */
package com.dorbelor.doctor.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.LatLng;
import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.DetailSelfApplyActivity;
import com.dorbelor.doctor.ui.main.activity.DetailWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.activity.LeaderWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.activity.NewWorkReportActivity;
import com.dorbelor.doctor.ui.main.activity.NewWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.SelfActionWhereActivity;
import com.dorbelor.doctor.ui.main.activity.SelfApplyStateActivity;
import com.dorbelor.doctor.ui.main.activity.SelfWorkApplyActivity;
import com.dorbelor.doctor.ui.main.activity.SelfWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 27-36 from the home tiles 6-10: personal work declarations (file with a photo, list by status, view and withdraw,
 * re-edit), the footprint map, and workstations (list by status, create, my list, detail with reports, file a report).
 */
public class WorkDeclarationAndStationTest extends JobTestBase {
    @Test
    public void job27_fileDeclarationWithPhoto() throws Exception {
        SelfWorkApplyActivity form = reach(home("u1", R.id.view_click6), SelfWorkApplyActivity.class);
        // Each picker keeps its default: start time, end time, the city wheel and the finish time;
        // the stored address below is the wheel's region followed by the typed street.
        confirm(form.findViewById(R.id.applyTvStarttime));
        confirm(form.findViewById(R.id.applyTvEndtime));
        confirm(form.findViewById(R.id.viewSelectAddress));
        confirm(form.findViewById(R.id.apply_tv_timefinish));
        choose(form.findViewById(R.id.apply_tv_choose_action), "云南儿科巡诊");
        choose(form.findViewById(R.id.apply_tv_choose_hospital), "昆明市儿童医院");
        type(form, R.id.address_ed, "华山路8号");
        type(form, R.id.apply_tv_person_phone, "13900000099");
        type(form, R.id.apply_et_question, "卫生院邀请");
        type(form, R.id.diagnosisNumbers, "25");
        ListView questions = form.findViewById(R.id.listviewQuestion);
        // A ListView creates its rows only when laid out, so the decor view is laid out first;
        // before that getChildAt(0) would return null.
        layout(form.getWindow().getDecorView(), 1920);
        ((EditText) questions.getChildAt(0).findViewById(R.id.edquestion)).setText("缺少药品");
        ((EditText) questions.getChildAt(0).findViewById(R.id.edsolution)).setText("提前备药");
        click(form.findViewById(R.id.task_tv_complete));
        // The contact person is the one required field still empty, so the refusal names it.
        waitForToast("请输入对接人");
        type(form, R.id.apply_tv_person, "孙主任");

        // With no photo picked the grid holds only its add cell at row 0; clicking it starts the
        // picker, which answerPicker answers with the PNG bytes.
        click(row(form.findViewById(R.id.recycler), 0));
        byte[] png = png();
        answerPicker(form, png);
        click(form.findViewById(R.id.task_tv_complete));
        // The toast is awaited because the upload and the submit both go through the server.
        waitForToast("上报成功");
        assertTrue(form.isFinishing());

        // status=1 lists pending declarations, and the new one is first.
        JsonObject mine = data("/admin/actions/statusList?token=u1&status=1&page=1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("云南儿科巡诊|昆明市儿童医院", mine.get("title").getAsString() + "|" + mine.get("vhname").getAsString());
        assertEquals("江苏省常州市新北区华山路8号", mine.get("address").getAsString());
        JsonObject stored = data("/admin/actions/info?token=u1&id=" + mine.get("id").getAsInt()).getAsJsonObject();
        assertEquals("孙主任|25|缺少药品", stored.get("contact").getAsString() + "|" + stored.get("diagnosisNumbers").getAsString()
                + "|" + stored.getAsJsonArray("datalist").get(0).getAsJsonObject().get("problem").getAsString());
        // The stored photo URL must serve exactly the bytes that were picked.
        assertArrayEquals(png, fetch(stored.getAsJsonArray("photolist").get(0).getAsString(), null));
    }

    @Test
    public void job28_listDeclarationsByStatus() {
        SelfApplyStateActivity state = reach(home("u2", R.id.view_click7), SelfApplyStateActivity.class);
        View tabs = state.findViewById(R.id.self_tab_layout);
        // u2 has nothing on the first tab; each later tab must show only its own declaration, so
        // the other tab's title must be absent.
        waitFor(() -> shown(state).contains("暂无数据"));
        click(((ViewGroup) tabs).getChildAt(1));
        waitFor(() -> shown(state).contains("乡村巡诊"));
        String passed = shown(state);
        assertTrue(passed, passed.contains("四川省成都市金堂县赵镇十里大道2号") && !passed.contains("社区义诊") && !passed.contains("暂无数据"));
        click(((ViewGroup) tabs).getChildAt(2));
        waitFor(() -> shown(state).contains("社区义诊"));
        assertFalse(shown(state).contains("乡村巡诊"));
    }

    @Test
    public void job29_viewAndWithdrawPendingDeclaration() {
        SelfApplyStateActivity state = reach(home("u1", R.id.view_click7), SelfApplyStateActivity.class);
        RecyclerView pending = state.findViewById(R.id.joinlistRecycle);
        // u1 has exactly one pending declaration.
        waitFor(() -> pending.getAdapter().getItemCount() == 1);
        click(row(pending, 0));
        DetailSelfApplyActivity detail = reach(state, DetailSelfApplyActivity.class);
        waitFor(() -> shown(detail).contains("急救培训"));
        String shown = shown(detail);
        assertTrue(shown, shown.contains("对接人：扎西") && shown.contains("50人/6h") && shown.contains("设备不足") && shown.contains("撤销"));

        click(detail.findViewById(R.id.detail_tv_apply));
        // Withdrawing asks for confirmation; the detail closes once the server has accepted, and
        // the pending list is then empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_stv_yes));
        waitFor(detail::isFinishing);
        assertEquals(0, data("/admin/actions/statusList?token=u1&status=1&page=1").getAsJsonArray().size());
    }

    @Test
    public void job30_reEditRejectedDeclarationKeepsServerPhotos() throws Exception {
        DetailSelfApplyActivity detail = reEditRejected();
        SelfWorkApplyActivity form = reach(detail, SelfWorkApplyActivity.class);
        assertEquals("吴医生", ((TextView) form.findViewById(R.id.apply_tv_person)).getText().toString());
        assertEquals("13900000032", ((TextView) form.findViewById(R.id.nextContactPhone)).getText().toString());
        // The grid holds one cell more than there are photos, its add cell, so subtracting 1
        // counts the server's photo.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycler)).getAdapter().getItemCount() - 1);

        // With one photo shown the add cell has moved to row 1.
        click(row(form.findViewById(R.id.recycler), 1)); // a second photo beside the server's
        byte[] png = png();
        answerPicker(form, png);
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycler)).getAdapter().getItemCount() - 1);

        type(form, R.id.apply_et_question, "社区健康日（补充材料）");
        click(form.findViewById(R.id.task_tv_complete));
        waitForToast("编辑成功");
        assertTrue(form.isFinishing() && detail.isFinishing());
        JsonObject stored = data("/admin/actions/info?token=u2&id=2").getAsJsonObject();
        // After editing, the status is back to 1, the pending status.
        assertEquals("社区健康日（补充材料）|1|吴医生", stored.get("cDescription").getAsString() + "|" + stored.get("status").getAsString()
                + "|" + stored.get("contact").getAsString());
        // The server's file name is kept as it is and the upload is appended, each followed by a
        // comma, so the existing photo is not sent again.
        assertTrue(stored.get("photo").getAsString(), stored.get("photo").getAsString().matches("decl4\\.png,up\\d+\\.png,"));
        assertArrayEquals(png, fetch(stored.getAsJsonArray("photolist").get(1).getAsString(), null));
    }

    @Test
    public void job30_failedUploadShowsItsErrorFormSendsWithoutPhotosAndCancelLeaves() throws Exception {
        SelfWorkApplyActivity form = reach(reEditRejected(), SelfWorkApplyActivity.class);
        RecyclerView photos = form.findViewById(R.id.recycler);
        click(row(photos, 1));
        answerPicker(form, png());
        // The server is stopped, so every request from here fails.
        server.stop(); // network errors from here on

        click(form.findViewById(R.id.task_tv_complete)); // the new photo's upload fails
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The upload error surfaces as a toast and the loading dialog is dismissed, not left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Row 1 is deleted before row 0 so the lower position does not shift before its own
        // deletion.
        click(row(photos, 1).findViewById(R.id.grid_del));
        click(row(photos, 0).findViewById(R.id.grid_del));
        // The reset lets the next wait see only a new toast.
        ShadowToast.reset();
        click(form.findViewById(R.id.task_tv_complete)); // no photo left: the form itself is sent
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The form itself is then sent and also fails, and the form stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || form.isFinishing());
        click(form.findViewById(R.id.task_tv_cancle));
        assertTrue(form.isFinishing());
    }

    @Test
    public void job31_footprintMapMarkersOpenCountyNews() {
        // the real AMap 2D map: no tiles or key check here (no network), markers and their clicks work;
        // the screen is destroyed at the end so that the map's threads stop with the test
        MapsInitializer.setNetworkEnable(false);
        // Tile 8's Intent is kept so the third screen can be built again from it.
        Intent intent = nextStarted(home("u1", R.id.view_click8));
        // Built through an ActivityController rather than open, so that each finally block can run
        // it down to destroy.
        ActivityController<SelfActionWhereActivity> screen = Robolectric.buildActivity(SelfActionWhereActivity.class, intent).setup();
        try {
            SelfActionWhereActivity map = screen.get();
            MapView view = map.findViewById(R.id.worked_mapview);
            // The group tab, shown first, loads two markers.
            waitFor(() -> markers(view) == 2);
            assertTrue(shown(map).contains("行动足迹"));
            tapMarker(view, 30.05, 101.96);
            Intent news = nextStarted(map);
            assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
            // A group marker opens the county news page in a WebView, its URL carrying ftype=1 and
            // the user's token.
            assertEquals("https://www.site.example/#/m/newsDetail?id=1&type=2&ftype=1&countyId=513301&token=u1", news.getStringExtra("url"));
            tapMarker(view, 25.04, 102.70);
            // The second group marker starts nothing.
            assertEquals(null, shadowOf(map).getNextStartedActivity());

            // back on the group tab before the personal answer arrives: that answer is kept for the personal tab
            ViewGroup tabs = map.findViewById(R.id.self_tab_layout);
            tabs.getChildAt(1).performClick();
            tabs.getChildAt(0).performClick();
            // settle lets the personal answer arrive; the group's two markers must still be there.
            settle();
            assertEquals(2, markers(view));

            click(((ViewGroup) map.findViewById(R.id.self_tab_layout)).getChildAt(1));
            // The personal tab of u1 holds one marker, and its URL carries ftype=2.
            waitFor(() -> markers(view) == 1);
            tapMarker(view, 30.06, 101.97);
            assertTrue(nextStarted(map).getStringExtra("url").contains("id=1&type=2&ftype=2&countyId=513301&token=u1"));
        } finally {
            screen.pause().stop().destroy();
        }
        // u4 has no personal footprint: the personal tab shows no marker
        screen = Robolectric.buildActivity(SelfActionWhereActivity.class, nextStarted(home("u4", R.id.view_click8))).setup();
        try {
            MapView view = screen.get().findViewById(R.id.worked_mapview);
            // Switching from the empty personal tab back to group must bring the two markers back.
            waitFor(() -> markers(view) == 2);
            click(((ViewGroup) screen.get().findViewById(R.id.self_tab_layout)).getChildAt(1));
            waitFor(() -> markers(view) == 0);
            click(((ViewGroup) screen.get().findViewById(R.id.self_tab_layout)).getChildAt(0));
            waitFor(() -> markers(view) == 2);
            tapMarker(view, 30.05, 101.96);
            assertTrue(nextStarted(screen.get()).getStringExtra("url").contains("ftype=1&countyId=513301"));
        } finally {
            screen.pause().stop().destroy();
        }
        server.stop(); // a failed request: the loading dialog goes and the error shows
        ShadowToast.reset();
        // The first user's Intent is reused; with the server stopped its load fails.
        screen = Robolectric.buildActivity(SelfActionWhereActivity.class, intent).setup();
        try {
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void job32_listLeaderWorkstationsByStatus() {
        LeaderWorkSpaceActivity leader = reach(home("u1", R.id.view_click9), LeaderWorkSpaceActivity.class);
        // The pending tab lists only the Kunming station, with its leader, hospital and region.
        waitFor(() -> shown(leader).contains("昆明儿科工作站"));
        String pending = shown(leader);
        assertTrue(pending, pending.contains("王芳\n昆明市儿童医院\n云南省昆明市五华区") && !pending.contains("康定义诊工作站"));
        click(((ViewGroup) leader.findViewById(R.id.self_tab_layout)).getChildAt(1));
        waitFor(() -> shown(leader).contains("康定义诊工作站\n"));
        click(((ViewGroup) leader.findViewById(R.id.self_tab_layout)).getChildAt(2));
        // The third tab has no workstation for u1.
        waitFor(() -> shown(leader).contains("暂无数据"));
    }

    @Test
    public void job32_leaderWorkstationsAfterAFailedPageAndAnEmptyRefresh() {
        // Ten more titled copies make page one hold ten rows, so an eleventh needs a second page.
        for (int i = 1; i <= 10; i++) server.addCopy("workstations", 2, "{title:'昆明儿科工作站" + i + "'}");
        LeaderWorkSpaceActivity leader = reach(home("u1", R.id.view_click9), LeaderWorkSpaceActivity.class);
        View page = leader.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.joinlistRecycle);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        server.failNext("/admin/workstation/list");
        // The failed page request does not move the page number on: after scrolling up, the retry
        // brings exactly the eleventh row, giving 11 rather than skipping a page.
        loadMore(list);
        list.scrollBy(0, -100);
        loadMore(list);
        assertEquals(11, list.getAdapter().getItemCount());
        // With the token switched to u2, a pull from the top reloads page one for a user with no
        // such workstation, so the list empties to 0.
        MyApplication.token = "u2";
        list.scrollBy(0, -100000);
        pull(page.findViewById(R.id.smartRefreshLayout));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void job33_createWorkstation() {
        NewWorkSpaceActivity form = workstationFormWithLeaderAndDepartment();
        type(form, R.id.selectPersion, "赵医生");
        click(find(form.findViewById(R.id.normal_title_bar), "保存"));
        // Saving without a name is refused at once.
        assertEquals("请输入工作站名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.workSpaceName, "康定急救工作站");
        click(find(form.findViewById(R.id.normal_title_bar), "保存"));
        waitForToast("保存成功");
        assertTrue(form.isFinishing());

        // A fresh list screen is opened to find the new station on its pending tab.
        LeaderWorkSpaceActivity list = open(LeaderWorkSpaceActivity.class);
        waitFor(() -> shown(list).contains("康定急救工作站\n"));
        assertTrue(shown(list).contains("赵医生\n康定市人民医院\n四川省甘孜藏族自治州康定市"));
        JsonObject stored = data("/admin/workstation/list?token=u1&status=1&page=1").getAsJsonArray().get(0).getAsJsonObject();
        // The stored type, leader id and department id are checked together as one string.
        assertEquals("0|2|1", stored.get("type").getAsString() + "|" + stored.get("pUid").getAsString() + "|" + stored.get("vdid").getAsString());
    }

    @Test
    public void job33_anotherActionDropsTheLeaderAndDepartmentPickedForTheFirst() {
        NewWorkSpaceActivity form = workstationFormWithLeaderAndDepartment();
        type(form, R.id.workSpaceName, "昆明儿科工作站");
        type(form, R.id.selectPersion, "赵医生");
        choose(form.findViewById(R.id.selectAction), "云南儿科巡诊");
        choose(form.findViewById(R.id.selectHospital), "昆明市儿童医院");
        click(find(form.findViewById(R.id.normal_title_bar), "保存"));
        // Picking another action and hospital drops the leader and department picked for the
        // first, so saving asks for a leader and the form stays open.
        assertEquals("请选择带头人", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void job34_listMyWorkstationsAndPageOnAfterAFailedLoad() {
        SelfWorkSpaceActivity mine = reach(home("u2", R.id.view_click10), SelfWorkSpaceActivity.class);
        waitFor(() -> shown(mine).contains("康定义诊工作站"));
        String shown = shown(mine);
        // u2's list shows only its own station.
        assertTrue(shown, shown.contains("我的工作站") && shown.contains("李华\n康定市人民医院\n四川省甘孜藏族自治州康定市") && !shown.contains("昆明儿科工作站"));
        RecyclerView list = mine.findViewById(R.id.self_work_recycle);
        // The first row's text is taken before the copies are added and passed on with the last
        // copy's title.
        String first = rowText(list, 0);
        for (int i = 1; i <= 10; i++) server.addCopy("workstations", 1, "{title:'康定义诊工作站" + i + "'}");
        failThenPullAndLoadMore(mine.findViewById(R.id.smartRefreshLayout), list, "康定义诊工作站10", first);
    }

    @Test
    public void job35_viewWorkstationWithReports() {
        String shown = shown(workstation());
        // The detail shows the station, its report count and each report's type, count and
        // description.
        assertTrue(shown, shown.contains("康定义诊工作站\n康定市人民医院\n对接人：李华") && shown.contains("上报次数：2次")
                && shown.contains("工作类型：义诊\n上报数量：15次\n县医院门诊义诊") && shown.contains("阑尾切除术"));
    }

    @Test
    public void job36_fileWorkstationReport() {
        DetailWorkSpaceActivity detail = workstation();
        click(detail.findViewById(R.id.report_tv_save));
        NewWorkReportActivity report = reach(detail, NewWorkReportActivity.class);
        confirm(report.findViewById(R.id.viewSelectAddress));
        choose(report.findViewById(R.id.recruitType), "查房");
        confirm(report.findViewById(R.id.selectstartTime));
        type(report, R.id.numbers, "6");
        click(report.findViewById(R.id.applySave));
        // A report without a description is refused at once.
        assertEquals("请输入工作描述", ShadowToast.getTextOfLatestToast());
        type(report, R.id.edDesc, "病房查房");
        click(report.findViewById(R.id.applySave));
        waitForToast("提交成功");
        assertTrue(report.isFinishing());

        // Robolectric does not deliver the finished report's result to the detail, so it is fed in
        // by hand with the report's result code; the detail then reloads and counts 3.
        shadowOf(detail).receiveResult(report.getIntent(), shadowOf(report).getResultCode(), null);
        waitFor(() -> shown(detail).contains("上报次数：3次"));
        // The date the picker left on the report is read back to find the new row in the detail.
        String day = ((TextView) report.findViewById(R.id.selectstartTime)).getText().toString();
        assertTrue(shown(detail).contains(day + "\n工作类型：查房\n上报数量：6次\n病房查房"));
    }

    /** Home tile 7, u2's rejected declaration: its detail once 再编辑 has been clicked. */
    private DetailSelfApplyActivity reEditRejected() {
        SelfApplyStateActivity state = reach(home("u2", R.id.view_click7), SelfApplyStateActivity.class);
        click(((ViewGroup) state.findViewById(R.id.self_tab_layout)).getChildAt(2));
        // The third tab's fragment, index 2, holds the rejected declarations.
        RecyclerView rejected = state.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.joinlistRecycle);
        waitFor(() -> rejected.getAdapter().getItemCount() == 1);
        click(row(rejected, 0));
        DetailSelfApplyActivity detail = reach(state, DetailSelfApplyActivity.class);
        TextView apply = detail.findViewById(R.id.detail_tv_apply);
        // The button reads 再编辑 only once the rejected item's detail has loaded, so the click waits
        // for that text.
        waitFor(() -> apply.getText().toString().equals("再编辑"));
        click(apply);
        return detail;
    }

    /** Home tile 9's new workstation form for 川西高原义诊行动 at 康定市人民医院, its leader 李华 and department 内科 picked. */
    private NewWorkSpaceActivity workstationFormWithLeaderAndDepartment() {
        LeaderWorkSpaceActivity leader = reach(home("u1", R.id.view_click9), LeaderWorkSpaceActivity.class);
        click(leader.findViewById(R.id.space_img_add));
        NewWorkSpaceActivity form = reach(leader, NewWorkSpaceActivity.class);
        // Action and hospital are picked first, before the leader and department.
        choose(form.findViewById(R.id.selectAction), "川西高原义诊行动");
        choose(form.findViewById(R.id.selectHospital), "康定市人民医院");
        click(form.findViewById(R.id.imgSelectNo));
        choose(form.findViewById(R.id.selectWhoti), "李华");
        choose(form.findViewById(R.id.selectDepart), "内科");
        return form;
    }

    /** Home tile 10, my workstations, the first row: the detail of 康定义诊工作站 once it has loaded. */
    private DetailWorkSpaceActivity workstation() {
        SelfWorkSpaceActivity mine = reach(home("u1", R.id.view_click10), SelfWorkSpaceActivity.class);
        RecyclerView list = mine.findViewById(R.id.self_work_recycle);
        // u1 has exactly one workstation.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        DetailWorkSpaceActivity detail = reach(mine, DetailWorkSpaceActivity.class);
        // Waiting for the report count makes sure the detail has loaded before it is returned.
        waitFor(() -> shown(detail).contains("上报次数"));
        return detail;
    }

    /** What the login stores for the user, then the home tab; clicks the tile once /app/index has answered. */
    private MainActivity home(String user, int tile) {
        MainActivity main = home(user);
        click(main.findViewById(tile));
        return main;
    }

    /** Opens the next screen of the given class that the activity started (skipping others, e.g. the pledge). */
    private <T extends Activity> T reach(Activity from, Class<T> cls) {
        return open(cls, nextStarted(from, cls));
    }

    /** Clicks the picker view until its sheet lists the item (the list may still be loading), then the item. */
    private void choose(View view, String item) {
        // Each retry clicks the view again, reopening the sheet until its list holds the item; the
        // lambda returns true only after clicking that item, which ends the wait.
        waitFor(() -> {
            click(view);
            Dialog sheet = ShadowDialog.getLatestDialog();
            View found = sheet != null && sheet.isShowing() ? find(sheet.getWindow().getDecorView(), item) : null;
            if (found != null) click(found);
            return found != null;
        });
    }

    /** Clicks the view and the OK button of the picker dialog it opens (dates, the city wheel). */
    private static void confirm(View view) {
        click(view);
        // The picker is taken as an AlertDialog so its positive button can be clicked.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static int markers(MapView view) {
        // Layout first so the map has a size; then the markers the map reports on screen are
        // counted.
        layout(view.getRootView(), 1920);
        return view.getMap().getMapScreenMarkers().size();
    }

    /** Taps the map just above the point of the marker (the marker's icon stands on its point). */
    private void tapMarker(MapView view, double lat, double lng) {
        layout(view.getRootView(), 1920);
        // The projection turns the coordinate into pixels, which needs the laid-out map.
        Point p = view.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap, placed 15 pixels above the point
        // so it lands on the icon.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 15, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 15, 0));
        // One second of main looper time lets the tap's handling and any screen it starts run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
