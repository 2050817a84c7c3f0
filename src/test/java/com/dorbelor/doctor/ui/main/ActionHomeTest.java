/*
 * Robolectric tests that drive the home tab's screens against the stub server `server`, logging in
 * as the fixture users u1 to u4, whose stored actions, applications, reports, suggestions and
 * tasks differ. Each test starts from `home(uid)`, which settles and drains the intents started so
 * far, then follows clicks to a screen and asserts on its flattened text, its list rows or the
 * toast, dialog or intent it raises. Paging checks first store ten extra records through
 * `server.addCopy`, then pull to refresh and load more. `visible` resolves ids that repeat across
 * tabs by taking only the shown view, and `rows`, `row` and `pullThenLoadMore` build on it.
 */
package com.dorbelor.doctor.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.ui.main.activity.ApplyJoinListActivity;
import com.dorbelor.doctor.ui.main.activity.CostomerListActivity;
import com.dorbelor.doctor.ui.main.activity.DetailActivity;
import com.dorbelor.doctor.ui.main.activity.DetailTaskEachActivity;
import com.dorbelor.doctor.ui.main.activity.HistoryActivity;
import com.dorbelor.doctor.ui.main.activity.HistoryQuestionActivity;
import com.dorbelor.doctor.ui.main.activity.JoinHistoryActivity;
import com.dorbelor.doctor.ui.main.activity.JoinListActivity;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.SuggestActivity;
import com.dorbelor.doctor.ui.main.activity.TaskFollowActivity;
import com.dorbelor.doctor.ui.main.activity.TaskNewFllowActivity;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.ui.main.activity.WorkReportActivity;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11-26 from the home tab against the stub server: the home page, recruiting actions, an action's detail, applying,
 * withdrawing, phoning, members, my applications, service records, suggestions and tasks; the tiles' level gates and
 * one empty required field per form.
 */
public class ActionHomeTest extends JobTestBase {

    /**
     * For u1 the content view must open with an action count of 1, and the badge must show the
     * same 1; clicking the first banner page must open a web view on the server's user agreement
     * page.
     */
    @Test
    public void homeShowsCountBadgeAndBannerPage() {
        MainActivity main = home("u1");
        String text = screenText(main.findViewById(R.id.view_content));
        assertTrue(text, text.startsWith("当前活动数量：1\n"));
        assertEquals("1", ((TextView) main.findViewById(R.id.numbers)).getText().toString());
        // The banner's first child is taken as its pager, whose pages arrive later, so `waitFor`
        // polls until one exists; clicking child 0 before then would fail on null.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        WebViewActivity web = follow(main, WebViewActivity.class);
        assertEquals(server.url() + "/userAgreementHtml", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * u3 is stopped at the recruiting tile by a dialog asking to complete the profile. u2 gets
     * nothing from tile 11 but reaches the recruiting list from tile 1.
     */
    @Test
    public void levelGatesOfTiles() {
        MainActivity main = home("u3");
        click(main.findViewById(R.id.view_click1));
        assertTrue(dialogText().contains("请完善个人资料，申请加入志愿者医生"));
        // A null next intent shows the gate blocked navigation rather than opening the list behind
        // the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        MainActivity c = home("u2");
        click(c.findViewById(R.id.view_click11));
        assertNull(shadowOf(c).getNextStartedActivity());
        click(c.findViewById(R.id.view_click1));
        assertEquals(JoinListActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * u1 sees two recruiting actions: the expired Yunnan one first, with 1 of 4 places, then the
     * Sichuan one not yet applied to.
     */
    @Test
    public void browseSearchRefreshAndLoadMoreRecruiting() {
        JoinListActivity list = follow(home("u1"), R.id.view_click1, JoinListActivity.class);
        settle();
        List<String> rows = rows(list, R.id.joinlist_recycle);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("云南儿科巡诊\n已过期\n截止日期：2024-02-20 18:00\n1\n/4人\n2024-03-01 — 2024-03-05\n云南省昆明市五华区青年路5号"));
        assertTrue(rows.get(1), rows.get(1).startsWith("川西高原义诊行动\n未申请\n"));
        search(list, "川西");
        // Searching "川西" must leave exactly the second row, with text identical to before the
        // search.
        assertEquals(rows.subList(1, 2), rows(list, R.id.joinlist_recycle));
        // Ten more actions titled 1期 to 10期 are stored, so after the pull the one stored last,
        // 10期, must head the list, and the Sichuan row seen earlier must come back on the next
        // page.
        for (int i = 1; i <= 10; i++) server.addCopy("actions", 1, "{activityTitle:'川西义诊" + i + "期'}");
        failThenPullAndLoadMore(visible(list, R.id.smartRefreshLayout), (RecyclerView) visible(list, R.id.joinlist_recycle), "川西义诊10期\n未申请\n", rows.get(1));
    }

    /**
     * Action 1's detail must show the deadline, type, outbound and return legs, a two-day
     * itinerary, department quotas (internal 1/5, surgery 0/3), the counts 2 applied and 1 joined,
     * a size of 8, and the contact, ending with the apply button.
     */
    @Test
    public void detailShowsRouteHospitalQuotasItineraryAndContact() {
        String text = screenText(detail("u1").findViewById(android.R.id.content));
        assertTrue(text, text.contains("川西高原义诊行动\n报名截止时间：2030-06-20 18:00\n行动类型：义诊\n去程\n2025-07-01  汽车\n四川省成都市锦江区红星路1号\n出发时间：2025-07-01 08:00\n"
                + "目的医院：四川省甘孜藏族自治州康定市康定市人民医院\n"));
        assertTrue(text, text.contains("返程\n2025-07-07  汽车\n四川省甘孜藏族自治州康定市康定市人民医院\n返程时间：2025-07-07 18:00\n"
                + "行程安排\n第1天\n08:00\n乘车\n成都出发前往康定\n第2天\n09:00\n义诊\n县医院门诊义诊\n"
                + "科室需求\n内科\n1/5\n外科\n0/3\n报名人数\n2\n已参加\n1\n行动人数\n8人\n"));
        assertTrue(text, text.endsWith("联系人\n张明\n联系电话\n13800000001\n申请\n"));
    }

    /**
     * After applying, the confirmation dialog appears, and a fresh copy of the screen must show
     * the applicant count raised from 2 to 3 and the button turned into withdraw.
     */
    @Test
    public void applyToJoin() {
        DetailActivity detail = detail("u1");
        click(detail.findViewById(R.id.detail_tv_apply));
        settle();
        assertEquals("申请已提交，请等待审核\n确定\n", dialogText());
        String text = reopened(detail);
        assertTrue(text, text.contains("报名人数\n3\n") && text.endsWith("撤销\n"));
    }

    /**
     * Two failure paths must leave the screen usable. A detail opened while offline must not keep
     * a dialog showing, and its apply button must do nothing. An apply answered with a bare
     * refusal must neither keep a dialog up nor close the screen.
     */
    @Test
    public void detailThatFailsToLoadOrToApplyStaysUsable() throws Exception {
        logIn("u1");
        offline(true);
        // The extra "id" of 1 names action 1 directly, bypassing the list, so the only way the
        // screen gets data is the request that fails offline.
        DetailActivity failed = open(DetailActivity.class, new Intent().putExtra("id", 1));
        settle();
        offline(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(failed.findViewById(R.id.detail_tv_apply)); // no action loaded: nothing to apply to
        DetailActivity detail = detail("u1");
        // Port 0 lets the system choose a free port, read back below through
        // `getAddress().getPort()` to build the URL.
        HttpsServer bare = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // a refusal without a message
        bare.setHttpsConfigurator(new HttpsConfigurator(StubServer.tls()));
        bare.createContext("/", ex -> {
            // The declared length 16 matches the body exactly: {"status":"500"} is 16 ASCII
            // characters, hence 16 UTF-8 bytes.
            ex.sendResponseHeaders(200, 16);
            ex.getResponseBody().write("{\"status\":\"500\"}".getBytes(UTF_8));
            ex.close();
        });
        bare.start();
        // The "server" property is pointed at this second server before the click, so the apply is
        // answered with status 500 and no message.
        System.setProperty("server", "https://127.0.0.1:" + bare.getAddress().getPort());
        click(detail.findViewById(R.id.detail_tv_apply));
        settle();
        // `stop(0)` shuts it down without waiting for open exchanges.
        bare.stop(0);
        offline(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || detail.isFinishing());
    }

    /**
     * Row 0 is the closed action. Applying must show the deadline-passed toast, and on reopening
     * the count must still be 2 with the apply button unchanged.
     */
    @Test
    public void applyToClosedActionShowsRefusal() {
        DetailActivity detail = detail("u1", 0);
        click(detail.findViewById(R.id.detail_tv_apply));
        waitForToast("报名已截止");
        String text = reopened(detail);
        assertTrue(text, text.contains("云南儿科巡诊\n") && text.contains("报名人数\n2\n") && text.endsWith("申请\n"));
    }

    /**
     * u4 has already applied to action 1, so the button reads withdraw. Withdrawing must toast
     * success, close the screen, and on reopening drop the count from 2 to 1.
     */
    @Test
    public void withdrawMyApplication() {
        DetailActivity detail = detail("u4");
        assertEquals("撤销", ((TextView) detail.findViewById(R.id.detail_tv_apply)).getText().toString());
        click(detail.findViewById(R.id.detail_tv_apply));
        waitForToast("撤销成功");
        assertTrue(detail.isFinishing());
        String text = reopened(detail);
        assertTrue(text, text.contains("报名人数\n1\n") && text.endsWith("申请\n"));
    }

    /**
     * The phone icon asks for confirmation first. Its yes button must start a dial intent for
     * "tel:13800000001", which opens the dialer rather than placing the call.
     */
    @Test
    public void phoneTheContact() {
        DetailActivity detail = detail("u2");
        click(detail.findViewById(R.id.img_call_phone));
        assertTrue(dialogText().contains("拨打：13800000001"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_stv_yes));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    /**
     * The more link on the detail must lead to the member list, which shows 李华 with hospital and
     * title.
     */
    @Test
    public void seeRecruitedMembers() {
        DetailActivity detail = detail("u1");
        click(detail.findViewById(R.id.viewMore));
        String text = screenText(follow(detail, CostomerListActivity.class).findViewById(android.R.id.content));
        assertTrue(text, text.contains("成员列表\n李华\n金堂县第一人民医院主治医师\n"));
    }

    /**
     * u4's applications split across three tabs. The pending tab holds one row until the
     * application is cancelled directly on the server and the list is pulled, then shows the empty
     * text. The approved tab pages ten at a time, and the third tab is empty.
     */
    @Test
    public void listMyApplicationsByStatus() {
        ApplyJoinListActivity a = follow(home("u4"), R.id.view_click2, ApplyJoinListActivity.class);
        settle();
        List<String> pending = rows(a, R.id.joinlistRecycle);
        assertEquals(1, pending.size());
        assertTrue(pending.get(0), pending.get(0).startsWith("中国志愿医生行动 川西高原义诊行动\n审核中\n"));
        // Cancelling through a direct HTTP call changes only the server, so the empty text proves
        // the pull reloaded rather than kept old rows.
        http(server.url() + "/admin/joinAction/cancel", "{\"token\":\"u4\",\"vid\":1}");
        pull(visible(a, R.id.smartRefreshLayout));
        assertEquals("暂无数据\n", screenText(a.findViewById(R.id.view_content)));
        ViewGroup tabs = a.findViewById(R.id.self_tab_layout);
        click(tabs.getChildAt(1));
        String approved = screenText(a.findViewById(R.id.view_content));
        assertTrue(approved, approved.contains("中国志愿医生行动 云南儿科巡诊\n已通过\n"));
        String before = rows(a, R.id.joinlistRecycle).get(0);
        // Each new join copies join 3 but takes as its vid the id `addCopy` returns for a fresh
        // action, so every join names its own 1期 to 10期 action.
        for (int i = 1; i <= 10; i++) server.addCopy("joins", 3, "{vid:" + server.addCopy("actions", 1, "{activityTitle:'川西义诊" + i + "期'}") + "}");
        pull(visible(a, R.id.smartRefreshLayout));
        RecyclerView list = (RecyclerView) visible(a, R.id.joinlistRecycle);
        // A pull must bring exactly one page of ten, the newest first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0), rowText(list, 0).startsWith("中国志愿医生行动 川西义诊10期\n已通过\n"));
        // The next request for the list fails, so the first load-more yields nothing. After
        // scrolling back up, a second load-more must fetch page two, whose first row (index 10) is
        // the approved row seen before.
        server.failNext("/admin/joinAction/myList");
        loadMore(list);
        list.scrollBy(0, -100);
        loadMore(list);
        assertEquals(before, rowText(list, 10));
        click(tabs.getChildAt(2));
        assertEquals("暂无数据\n", screenText(a.findViewById(R.id.view_content)));
    }

    /**
     * u2's workload report comes preset with its action. Picking the hospital and entering 2
     * surgeries of 5 hours must save, toast and close. The history's top row must then be pending,
     * with surgery 2人/5h and zero for the other five kinds.
     */
    @Test
    public void reportServiceWorkload() {
        WorkReportActivity report = follow(home("u2"), R.id.view_click3, WorkReportActivity.class);
        settle();
        assertEquals("川西高原义诊行动", ((TextView) report.findViewById(R.id.report_activity_name)).getText().toString());
        click(report.findViewById(R.id.report_activity_hospital));
        pick("康定市人民医院");
        type(report, R.id.surgeryNumbers, "2");
        type(report, R.id.surgeryTime, "5");
        click(report.findViewById(R.id.report_tv_save));
        waitForToast("保存成功");
        assertTrue(report.isFinishing());
        HistoryActivity history = open(HistoryActivity.class);
        settle();
        String row = rows(history, R.id.joinlist_recycle).get(0);
        // `(?s)` lets `.` cross line breaks, and `[-0-9: ]+` accepts whatever submission time the
        // server stamps.
        assertTrue(row, row.matches("(?s).*康定市人民医院 \n审核中\n[-0-9: ]+\n义诊：0人/0h\n查房：0人/0h\n手术：2人/5h\n培训：0人/0h\n紧急救治：0人/0h\n其他：0人/0h\n"));
    }

    /**
     * Saving with every count empty must ask for at least one entry. The eleven-digit 99999999999,
     * larger than any int, must be refused as not a valid number, and the screen must stay open.
     */
    @Test
    public void emptyOrTooLargeWorkloadShowsItsMessage() {
        WorkReportActivity report = follow(home("u2"), R.id.view_click3, WorkReportActivity.class);
        settle();
        click(report.findViewById(R.id.report_activity_hospital));
        pick("康定市人民医院");
        click(report.findViewById(R.id.report_tv_save));
        waitForToast("请至少填写一项工作内容");
        type(report, R.id.surgeryNumbers, "99999999999");
        click(report.findViewById(R.id.report_tv_save));
        waitForToast("请输入正确的数字");
        assertFalse(report.isFinishing());
    }

    /**
     * u2's service history holds one approved record for the Sichuan action with its per-kind
     * counts. A search with no match must show the empty text under the kept keyword. After
     * searching "川西" again, ten reports on fresh actions must page in with 10期 first.
     */
    @Test
    public void browseSearchRefreshAndLoadMoreServiceHistory() {
        HistoryActivity history = history();
        List<String> rows = rows(history, R.id.joinlist_recycle);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("川西高原义诊行动\n查看全部\n康定市人民医院 \n已通过\n"));
        assertTrue(rows.get(0), rows.get(0).contains("义诊：40人/8h\n查房：12人/3h\n") && rows.get(0).contains("培训：20人/2h\n"));
        search(history, "云南");
        assertTrue(screenText(history.findViewById(android.R.id.content)).endsWith("云南\n暂无数据\n"));
        search(history, "川西");
        // As with joins, each report copy gets its vid from a freshly stored action so the titles
        // differ.
        for (int i = 1; i <= 10; i++) server.addCopy("reports", 1, "{vid:" + server.addCopy("actions", 1, "{activityTitle:'川西义诊" + i + "期'}") + "}");
        pullThenLoadMore(history, R.id.joinlist_recycle, "川西义诊10期\n查看全部\n康定市人民医院 \n已通过\n", rows.get(0));
    }

    /**
     * The go link on a history row must open all records of that action, two here: the pending
     * training entry first, then the approved clinic entry. Ten plain copies of report 1 then feed
     * the refresh and paging checks.
     */
    @Test
    public void viewAllRecordsOfOneAction() {
        HistoryActivity history = history();
        click(row(history, R.id.joinlist_recycle, 0).findViewById(R.id.view_colick_go));
        JoinHistoryActivity all = follow(history, JoinHistoryActivity.class);
        settle();
        List<String> rows = rows(all, R.id.self_work_recycle);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("康定市人民医院  \n审核中\n") && rows.get(0).contains("培训：20人/2h\n"));
        assertTrue(rows.get(1), rows.get(1).startsWith("康定市人民医院  \n已通过\n") && rows.get(1).contains("义诊：40人/8h\n"));
        for (int i = 1; i <= 10; i++) server.addCopy("reports", 1, "{}");
        failThenPullAndLoadMore(all.findViewById(R.id.smartRefreshLayout), all.findViewById(R.id.self_work_recycle), "已通过", rows.get(0));
    }

    /**
     * A problem and a suggestion for a chosen hospital must save, toast and close. The suggestion
     * history's top row must then show the action, the hospital, and both texts at its end.
     */
    @Test
    public void submitProblemAndSuggestion() {
        SuggestActivity suggest = follow(home("u2"), R.id.view_click4, SuggestActivity.class);
        settle();
        click(suggest.findViewById(R.id.suggest_tv_choose_hospital));
        pick("康定市人民医院");
        type(suggest, R.id.suggest_et_question, "村医缺少培训");
        type(suggest, R.id.suggest_et_suggest, "每季度办一次培训班");
        click(suggest.findViewById(R.id.suggest_tv_save));
        waitForToast("保存成功");
        assertTrue(suggest.isFinishing());
        HistoryQuestionActivity history = open(HistoryQuestionActivity.class);
        settle();
        String row = rows(history, R.id.joinlist_recycle).get(0);
        assertTrue(row, row.startsWith("川西高原义诊行动\n康定市人民医院\n") && row.endsWith("发现的问题：村医缺少培训\n给出的建议：每季度办一次培训班\n"));
    }

    /**
     * With only the suggestion typed, saving must ask for the problem.
     */
    @Test
    public void emptyProblemShowsItsMessage() {
        SuggestActivity suggest = follow(home("u2"), R.id.view_click4, SuggestActivity.class);
        settle();
        click(suggest.findViewById(R.id.suggest_tv_choose_hospital));
        pick("康定市人民医院");
        type(suggest, R.id.suggest_et_suggest, "每季度办一次培训班");
        click(suggest.findViewById(R.id.suggest_tv_save));
        waitForToast("请输入发现的问题");
    }

    /**
     * The history link is found by its label. It must list one record, show the empty text for
     * "高原", and restore the same list for "药品". Ten copies whose problems end in 1 to 10 must then
     * page in with 10 first.
     */
    @Test
    public void browseAndSearchMySuggestions() {
        SuggestActivity suggest = follow(home("u2"), R.id.view_click4, SuggestActivity.class);
        click(find(suggest.getWindow().getDecorView(), "历史记录"));
        HistoryQuestionActivity history = follow(suggest, HistoryQuestionActivity.class);
        settle();
        List<String> rows = rows(history, R.id.joinlist_recycle);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).endsWith("发现的问题：药品储备不足\n给出的建议：出发前与县医院核对药品清单\n"));
        search(history, "高原");
        assertTrue(screenText(history.findViewById(android.R.id.content)).endsWith("高原\n暂无数据\n"));
        search(history, "药品");
        assertEquals(rows, rows(history, R.id.joinlist_recycle));
        for (int i = 1; i <= 10; i++) server.addCopy("suggests", 1, "{problem:'药品储备不足" + i + "'}");
        failThenPullAndLoadMore(history.findViewById(R.id.smartRefreshLayout), history.findViewById(R.id.joinlist_recycle), "药品储备不足10\n", rows.get(0));
    }

    /**
     * u1 publishes a follow-up task for the preset action: hospital, department 外科, description,
     * and 李华 as the first principal. The task list's top row must then read in progress, and its
     * detail must show department, contact, deadline and principal.
     */
    @Test
    public void publishFollowUpTask() {
        TaskNewFllowActivity task = follow(home("u1"), R.id.view_click5, TaskNewFllowActivity.class);
        settle();
        assertEquals("川西高原义诊行动", ((TextView) task.findViewById(R.id.selectAction)).getText().toString());
        click(task.findViewById(R.id.selectHospital));
        pick("康定市人民医院");
        click(task.findViewById(R.id.nextDeidTv));
        pick("外科");
        describeTask(task, "术后患者复查", "两周后县医院复查");
        ListView people = task.findViewById(R.id.listviewQuestion);
        // `getView(0, null, people)` builds a fresh view for the adapter's first row, and clicking
        // its name field opens the picker answered by `pick`.
        click(people.getAdapter().getView(0, null, people).findViewById(R.id.selectname));
        pick("李华");
        click(task.findViewById(R.id.task_tv_complete));
        waitForToast("保存成功");
        assertTrue(task.isFinishing());
        TaskFollowActivity list = open(TaskFollowActivity.class);
        settle();
        String row = rows(list, R.id.joinlist_recycle).get(0);
        assertTrue(row, row.startsWith("川西高原义诊行动\n进行中\n康定市人民医院\n") && row.endsWith("问题描述:术后患者复查\n解决方案:两周后县医院复查\n"));
        click(row(list, R.id.joinlist_recycle, 0).findViewById(R.id.content));
        DetailTaskEachActivity detail = follow(list, DetailTaskEachActivity.class);
        settle();
        String text = screenText(detail.findViewById(android.R.id.content));
        assertTrue(text, text.contains("科室\n外科\n") && text.contains("联系人\n扎西\n联系电话\n13900000031\n完成时间\n2029-12-31\n负责人\n李华\n"));
    }

    /**
     * Switching to the Yunnan action must blank the chosen department, and the form must then ask
     * in turn for a department and for a principal. 李华, picked under the old action, is rejected,
     * and deleting the principal row leaves the same message.
     */
    @Test
    public void anotherActionClearsDepartmentAndPrincipalOfTask() {
        TaskNewFllowActivity task = follow(home("u1"), R.id.view_click5, TaskNewFllowActivity.class);
        settle();
        click(task.findViewById(R.id.selectHospital));
        pick("康定市人民医院");
        click(task.findViewById(R.id.nextDeidTv));
        pick("外科");
        ListView people = task.findViewById(R.id.listviewQuestion);
        click(people.getAdapter().getView(0, null, people).findViewById(R.id.selectname));
        pick("李华");
        click(task.findViewById(R.id.selectAction));
        pick("云南儿科巡诊");
        click(task.findViewById(R.id.selectHospital));
        pick("昆明市儿童医院");
        describeTask(task, "患儿转诊", "联系省儿童医院接收");
        // The department field holds an empty string here, so the first save can only fail on the
        // department.
        assertEquals("", ((TextView) task.findViewById(R.id.nextDeidTv)).getText().toString());
        click(task.findViewById(R.id.task_tv_complete));
        waitForToast("请选择对接科室");
        click(task.findViewById(R.id.nextDeidTv));
        pick("儿科");
        click(task.findViewById(R.id.task_tv_complete));
        waitForToast("请输入负责人"); // 李华 was the old action's doctor
        click(people.getAdapter().getView(0, null, people).findViewById(R.id.img_delete));
        // Clearing the recorded toasts means the next wait can only pass on a toast raised by the
        // following click, not on the identical earlier one.
        ShadowToast.reset();
        click(task.findViewById(R.id.task_tv_complete));
        waitForToast("请输入负责人"); // no row left
        assertFalse(task.isFinishing());
    }

    /** Types the task's question and solution, the contact 扎西 with 13900000031, and sets the deadline 2029-12-31. */
    private void describeTask(TaskNewFllowActivity task, String question, String solution) {
        type(task, R.id.apply_et_question, question);
        type(task, R.id.apply_et_solution, solution);
        type(task, R.id.nextContact, "扎西");
        type(task, R.id.nextContactPhone, "13900000031");
        // The month is passed as 12 for December; the detail screen shows the result as
        // "2029-12-31".
        date(task.findViewById(R.id.applyTvTimefinish), 2029, 12, 31);
    }

    /**
     * On an untouched form, saving must first ask for the hospital.
     */
    @Test
    public void emptyHospitalOfTaskShowsItsMessage() {
        TaskNewFllowActivity task = follow(home("u1"), R.id.view_click5, TaskNewFllowActivity.class);
        settle();
        click(task.findViewById(R.id.task_tv_complete));
        waitForToast("请选择医院");
    }

    /**
     * u1 has two tasks: the completed Yunnan referral and the Sichuan one in progress. Searching
     * "随访" must keep only the second. Ten copies of task 1 with problems ending 1 to 10 then page
     * in.
     */
    @Test
    public void browseSearchRefreshAndLoadMoreTasks() {
        TaskFollowActivity list = tasks();
        List<String> rows = rows(list, R.id.joinlist_recycle);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("云南儿科巡诊\n已完成\n昆明市儿童医院\n") && rows.get(0).endsWith("问题描述:患儿转诊\n解决方案:联系省儿童医院接收\n"));
        assertTrue(rows.get(1), rows.get(1).startsWith("川西高原义诊行动\n进行中\n康定市人民医院\n"));
        search(list, "随访");
        assertEquals(rows.subList(1, 2), rows(list, R.id.joinlist_recycle));
        for (int i = 1; i <= 10; i++) server.addCopy("tasks", 1, "{problem:'术后随访" + i + "'}");
        pullThenLoadMore(list, R.id.joinlist_recycle, "川西高原义诊行动\n进行中\n康定市人民医院\n", rows.get(1));
        // The newest copy must carry the new problem but keep the copied task's solution text.
        assertTrue(rows(list, R.id.joinlist_recycle).get(0).endsWith("问题描述:术后随访10\n解决方案:每月电话随访并记录\n"));
    }

    /**
     * Row 1's detail lists every field, ending with withdraw and complete. Completing must toast
     * and close. Reopened with the same intent, the complete button must be gone, and withdrawing
     * must leave the list row marked withdrawn.
     */
    @Test
    public void completeAndRevokeTask() {
        TaskFollowActivity list = tasks();
        rows(list, R.id.joinlist_recycle);
        click(row(list, R.id.joinlist_recycle, 1).findViewById(R.id.content));
        DetailTaskEachActivity detail = follow(list, DetailTaskEachActivity.class);
        settle();
        String text = screenText(detail.findViewById(android.R.id.content));
        assertTrue(text, text.contains("行动\n川西高原义诊行动\n医院\n康定市人民医院\n科室\n内科\n问题\n高血压患者随访\n解决方案\n每月电话随访并记录\n"
                + "联系人\n赵医生\n联系电话\n13900000011\n完成时间\n2025-08-01\n负责人\n李华\n撤销\n完成\n"));
        click(detail.findViewById(R.id.task_tv_complete));
        waitForToast("完成任务");
        assertTrue(detail.isFinishing());
        // Copying the old intent keeps its extras, so the new screen reloads the same task from
        // the server.
        detail = open(DetailTaskEachActivity.class, new Intent(detail.getIntent()));
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.task_tv_complete).getVisibility());
        click(detail.findViewById(R.id.task_tv_cancle));
        waitForToast("撤销任务");
        list = open(TaskFollowActivity.class);
        settle();
        assertTrue(rows(list, R.id.joinlist_recycle).get(1).startsWith("川西高原义诊行动\n已撤销\n"));
    }

    /**
     * Adds settling and draining to the base `home`, so later `getNextStartedActivity` checks see
     * only intents caused by the test's own clicks.
     */
    protected MainActivity home(String uid) {
        MainActivity main = super.home(uid);
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the pledge (job 7) for u2
        return main;
    }

    /** u2's service-record history, from the home tab through the workload report. */
    private HistoryActivity history() {
        // The history link is reached through the workload form, so it costs one extra screen over
        // opening the history directly.
        WorkReportActivity report = follow(home("u2"), R.id.view_click3, WorkReportActivity.class);
        click(find(report.getWindow().getDecorView(), "历史记录"));
        HistoryActivity history = follow(report, HistoryActivity.class);
        settle();
        return history;
    }

    /** u1's tasks, from the home tab through the task form. */
    private TaskFollowActivity tasks() {
        TaskNewFllowActivity task = follow(home("u1"), R.id.view_click5, TaskNewFllowActivity.class);
        click(find(task.getWindow().getDecorView(), "历史记录"));
        TaskFollowActivity list = follow(task, TaskFollowActivity.class);
        settle();
        return list;
    }

    /** Action 1 "川西高原义诊行动" opened from the home tab through the recruiting list. */
    private DetailActivity detail(String uid) {
        return detail(uid, 1);
    }

    /** The action on the given row of the recruiting list (0: the closed action 2), opened from the home tab. */
    private DetailActivity detail(String uid, int row) {
        // The recruiting list shows the closed action on row 0 and action 1 on row 1, so
        // `detail(uid)` uses row 1.
        JoinListActivity list = follow(home(uid), R.id.view_click1, JoinListActivity.class);
        settle();
        rows(list, R.id.joinlist_recycle);
        click(row(list, R.id.joinlist_recycle, row).findViewById(R.id.recycle_joinlist_item));
        DetailActivity detail = follow(list, DetailActivity.class);
        settle();
        return detail;
    }

    /** What the same detail screen shows when opened again, i.e. what the server stored. */
    private String reopened(DetailActivity detail) {
        DetailActivity again = open(DetailActivity.class, new Intent(detail.getIntent()));
        settle();
        return screenText(again.findViewById(android.R.id.content));
    }

    /** Ten rows were just stored: a pull shows them (the newest first, which starts so) and the next page the row shown before. */
    private void pullThenLoadMore(Activity a, int id, String first, String before) {
        pull(visible(a, R.id.smartRefreshLayout));
        List<String> rows = rows(a, id);
        assertEquals(10, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith(first));
        loadMore((RecyclerView) visible(a, id));
        assertEquals(before, rows(a, id).get(10));
    }

    /** The shown view of this id (each tab has its own). */
    private static View visible(Activity a, int id) {
        return visible(a.findViewById(android.R.id.content), id);
    }

    /**
     * Depth-first, and an invisible view is skipped with its whole subtree, so a hidden tab's view
     * with the same id never matches. Returns null when nothing visible matches, and callers that
     * cast or dereference the result then fail.
     */
    private static View visible(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = visible(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads every adapter position through `rowText`, not just the laid-out children, so rows past
     * the screen are included.
     */
    private List<String> rows(Activity a, int id) {
        RecyclerView rv = (RecyclerView) visible(a, id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) rows.add(rowText(rv, i));
        return rows;
    }

    private View row(Activity a, int id, int position) {
        return row((RecyclerView) visible(a, id), position);
    }

    /**
     * The search runs on the keyboard's send action, so setting the text alone would not filter;
     * `settle` then waits for the reloaded list.
     */
    private void search(Activity a, String keyword) {
        EditText search = a.findViewById(R.id.join_et_search);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }
}
