/*
 * Tests the case-record and chat flows reached from the main screen's talk tab, driving activities
 * with Robolectric against the stub server and the NIM SDK. Every controller built here, including
 * the MainActivity from talkTab and the screens from the overridden open, is kept in started and
 * destroyed after each test. The helpers chain: talkTab builds the main screen on tab 1, caseList
 * and chatWith start from it, and detail starts from caseList. Some tests stop the server and
 * restart it on the same port to make one save fail before saving again. The chat tests switch the
 * NIMClient login between accounts to play both sides of a session.
 */
package com.dorbelor.doctor.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.nim.session.SickAttachment;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.SickAddNewActivity;
import com.dorbelor.doctor.ui.main.activity.SickDetailActivity;
import com.dorbelor.doctor.ui.main.activity.SickListActivity;
import com.dorbelor.doctor.ui.main.fragment.TalkFragment;
import com.dorbelor.doctor.ui.talk.activity.TalkListActivity;
import com.dorbelor.doctor.widget.imageview.ImagePagerActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 44-50: case records and chat, run from the talk tab ("病例交流") against the stub server, as user u1. */
public class CaseExchangeTest extends JobTestBase {
    /**
     * Controllers in creation order; the same list receives screens from talkTab and from open.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Assigned only in talkTab; calling main.get() before any talkTab call throws a
     * NullPointerException.
     */
    private ActivityController<MainActivity> main;

    @After
    public void destroy() {
        // Each kept screen is driven through pause, stop and destroy, in the order it was started.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void listSearchRefreshLoadMoreAndBackToTheTalkTab() throws Exception {
        // Ten new records plus the one already stored make eleven, so the first page stops at ten
        // and load-more has to add the last row.
        for (int i = 1; i <= 10; i++) post("{token:u1,type:1,name:'病人" + i + "',sex:'男',birthday:'1980-01-01',chiefComplaint:'咳嗽'}");
        SickListActivity list = caseList();
        RecyclerView rv = list.findViewById(R.id.sicklist_recycle);
        // The newest record is listed first, so the last one posted is on top.
        assertTrue(rowText(rv, 0).startsWith("病人10\n男  "));
        loadMore(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // The stored record is the eleventh row and appears only after loading more.
        assertTrue(rowText(rv, 10).startsWith("张阿姨\n女  "));
        post("{token:u1,type:1,name:'新病人',sex:'女',birthday:'2000-01-01',chiefComplaint:'腹泻'}");
        row(rv, 0);
        pull(list.findViewById(R.id.smartRefreshLayout));
        // Pull-to-refresh reloads the first page: the count drops back to 10, with the newest post
        // on top.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && rowText(rv, 0).startsWith("新病人\n"));
        EditText search = list.findViewById(R.id.sick_et_search);
        search.setText("腹痛");
        // The search runs on the keyboard's send action; only the stored record's complaint
        // contains the keyword, so one row remains.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(rowText(rv, 0).startsWith("张阿姨\n女  "));

        tab(main.get(), 0); // main is on another tab, so that the flag's switch shows
        click(find(list.getWindow().getDecorView(), "交流列表"));
        Intent back = nextStarted(list);
        assertTrue(back.getBooleanExtra("talkListShow", false));
        // Because the launch mode is singleTask, the intent is handed to the existing main screen
        // through newIntent, as here, instead of starting a new instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, context().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        main.newIntent(back);
        idle();
        // After handling the flag, the talk fragment shows and the home fragment is hidden.
        assertFalse(talk().isHidden());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("mHomeFragment").isHidden());
    }

    @Test
    public void createWithReportPhotosAndClinicalImages() throws Exception {
        SickListActivity list = caseList();
        list.findViewById(R.id.sick_img_add).performClick();
        SickAddNewActivity add = follow(list, SickAddNewActivity.class);
        type(add, R.id.namev, "王小二");
        type(add, R.id.addressv, "青羊区西大街1号");
        type(add, R.id.chiefComplaintv, "胸痛半天");
        type(add, R.id.casev, "心绞痛");
        add.findViewById(R.id.sexv).performClick();
        pick("女");
        date(add.findViewById(R.id.birthdayv), 1990, 5, 6);
        // Two separate PNGs, so that each fetched file can be matched to its own list.
        byte[] report = png(), image = png();
        pick(add, R.id.recyclerReport, report);
        pick(add, R.id.recyclerImages, image);
        // The port is kept so that the server can restart where the app's base URL points.
        int port = URI.create(server.url()).getPort();
        server.stop(); // the uploads fail: the loading dialog goes and the error shows; the next save sends all again
        // Clearing the toasts lets the wait below see only the toast from this failed save.
        ShadowToast.reset();
        click(find(add.getWindow().getDecorView(), "保存"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed upload dismisses the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server = StubServer.start(port);
        click(find(add.getWindow().getDecorView(), "保存"));
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        RecyclerView rv = list.findViewById(R.id.sicklist_recycle);
        waitFor(() -> rowText(rv, 0).startsWith("王小二\n女  "));

        // Finds the new record by keyword search and loads it in full by id.
        JsonObject info = info(data("/admin/medicalrecord/list?token=u1&keyword=王小二").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt());
        // The birthday is stored in seconds, hence the multiplication by 1000 before formatting in
        // the default time zone.
        assertEquals("1990-05-06", new SimpleDateFormat("yyyy-MM-dd").format(info.get("birthday").getAsLong() * 1000));
        // The text typed into casev is stored under cause.
        assertEquals("心绞痛", info.get("cause").getAsString());
        // Fetching the stored URLs returns exactly the bytes of the picked PNGs.
        assertArrayEquals(report, fetch(info.getAsJsonArray("reportlist").get(0).getAsString(), null));
        assertArrayEquals(image, fetch(info.getAsJsonArray("imageslist").get(0).getAsString(), null));
    }

    @Test
    public void viewARecordAndEnlargeItsPhoto() {
        SickDetailActivity detail = detail();
        String text = screenText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("病例详情\n编辑\n张阿姨\n"));
        assertTrue(text, text.contains("性别：女    出生日期：1971-01-01\n现住址：锦江区东大街9号\n诊断结果：急性阑尾炎\n主诉\n右下腹痛一天\n"));
        assertTrue(text, text.contains("60.0 kg\n心率\n90 bmg\n血压\n130/80 mmHg\n"));
        ListView reports = detail.findViewById(R.id.reportlist);
        // The report list fills asynchronously; one stored report gives one row.
        waitFor(() -> reports.getChildCount() == 1);
        reports.getChildAt(0).findViewById(R.id.imageView).performClick();
        ImagePagerActivity pager = follow(detail, ImagePagerActivity.class);
        // The pager receives the URL list in the image_urls extra and shows one page per URL.
        assertEquals(Arrays.asList(server.url() + "/files/sick3.png"), pager.getIntent().getStringArrayListExtra("image_urls"));
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void editKeepsThePhotosAndSavesTheChange() throws Exception {
        SickDetailActivity detail = detail();
        click(find(detail.getWindow().getDecorView(), "编辑"));
        SickAddNewActivity edit = follow(detail, SickAddNewActivity.class);
        // Opening the editor closes the detail screen.
        assertTrue(detail.isFinishing());
        String text = screenText(edit.getWindow().getDecorView());
        assertTrue(text, text.contains("编辑病例") && text.contains("张阿姨") && text.contains("1971-01-01"));
        type(edit, R.id.chiefComplaintv, "右下腹痛加重");
        // A cleared field has to be saved as empty, which is checked on the reopened detail
        // screen.
        type(edit, R.id.historyv, "");
        int port = URI.create(server.url()).getPort();
        server.stop(); // the first save fails, the second one is sent whole and once
        click(find(edit.getWindow().getDecorView(), "保存"));
        // settle lets the failed request finish before the server comes back.
        settle();
        server = StubServer.start(port);
        click(find(edit.getWindow().getDecorView(), "保存"));
        waitForToast("保存成功");
        JsonObject info = info(3);
        assertEquals("右下腹痛加重", info.get("chiefComplaint").getAsString());
        assertEquals("张阿姨", info.get("name").getAsString());
        // The stored report list still holds only the original URL, so keeping the photos neither
        // drops nor duplicates them.
        assertEquals("[\"" + server.url() + "/files/sick3.png\"]", info.get("reportlist").toString());
        // detail() goes through the list again and builds a fresh detail screen.
        SickDetailActivity again = detail();
        assertTrue(shown(again).contains("右下腹痛加重"));
        assertEquals("", ((TextView) again.findViewById(R.id.history)).getText().toString());
    }

    @Test
    public void deleteAfterConfirming() throws Exception {
        SickListActivity list = caseList();
        RecyclerView rv = list.findViewById(R.id.sicklist_recycle);
        // Each row has its own delete control; row 0 is u1's only record, as the empty list
        // afterwards shows.
        row(rv, 0).findViewById(R.id.delete_view).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(screenText(dialog).contains("确定要删除吗"));
        dialog.findViewById(R.id.dialog_stv_yes).performClick();
        waitForToast("删除成功");
        assertEquals(0, rv.getAdapter().getItemCount());
        // The server's list for u1 also comes back empty.
        assertTrue(http(server.url() + "/admin/medicalrecord/list?token=u1", null).contains("\"data\":[]"));
    }

    @Test
    public void emptySexIsRefused() throws Exception {
        logIn("u1");
        // Opened directly, without the list screen.
        SickAddNewActivity add = open(SickAddNewActivity.class);
        type(add, R.id.namev, "王小二");
        click(find(add.getWindow().getDecorView(), "保存"));
        // With a name but no sex, saving stops at the sex check and the screen stays open.
        waitForToast("请选择性别");
        assertFalse(add.isFinishing());
        // Nothing reached the server.
        assertFalse(http(server.url() + "/admin/medicalrecord/list?token=u1", null).contains("王小二"));
    }

    @Test
    public void addressBookSearchAndOneToOneChat() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "u1"));
        P2PMessageActivity session = chatWith("王芳");
        // Picking the contact opens a session with account u4, and the title row shows that
        // account.
        assertEquals("u4", session.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertTrue(screenText(session.getWindow().getDecorView()).startsWith("u4\n"));
        say(session, "王医生，明天会诊");
        assertTrue(shown(session), shown(session).startsWith("u4\n王医生，明天会诊\n"));

        // the peer, on the talk tab: the session with u1 and its last message; a tap opens it, and the peer answers
        NIMClient.getService(AuthService.class).login(new LoginInfo("u4", "u4"));
        // home("u4") builds a separate main screen for the peer.
        MainActivity peer = home("u4");
        tab(peer, 1);
        ListView recent = recent(peer);
        // The recent row shows the other account and the last message.
        assertEquals("u1\n王医生，明天会诊\n", screenText(recent.getChildAt(0)));
        // performItemClick with row 0 fires the list's item-click listener.
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        P2PMessageActivity answer = follow(peer, P2PMessageActivity.class);
        say(answer, "好的，上午九点");
        assertTrue(shown(answer), shown(answer).startsWith("u1\n王医生，明天会诊\n好的，上午九点\n"));

        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "u1"));
        // talkTab builds a fresh main screen and main now points at it; the earlier one stays in
        // started until teardown.
        talkTab();
        recent = recent(main.get());
        // u1's recent row now shows the peer's reply as the last message.
        assertEquals("u4\n好的，上午九点\n", screenText(recent.getChildAt(0)));
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        assertTrue(shown(follow(main.get(), P2PMessageActivity.class)).startsWith("u4\n王医生，明天会诊\n好的，上午九点\n"));
    }

    @Test
    public void caseCardInAChatOpensTheCase() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("u2", "u2")); // the peer sends me a case card
        // The card is a custom message carrying a SickAttachment, with the case fields in its
        // remote extension.
        IMMessage card = MessageBuilder.createCustomMessage("u1", new SickAttachment());
        Map<String, Object> ext = new HashMap<>();
        // Id 3 is the record that the detail screen opens.
        ext.put("id", 3);
        ext.put("name", "张阿姨");
        ext.put("sex", "女");
        ext.put("age", 55);
        ext.put("chiefComplaint", "右下腹痛一天");
        card.setRemoteExtension(ext);
        NIMClient.getService(MsgService.class).sendMessage(card);
        // The login switches only after sending, so that u1 is the receiver.
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "u1"));
        P2PMessageActivity session = chatWith("李华");
        // The message list is the second child of the session layout's root; row 0 is the card.
        View item = row((RecyclerView) ((ViewGroup) ((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1), 0);
        // The card shows the complaint on its first line, then name, sex and age separated by two
        // spaces.
        assertEquals("右下腹痛一天\n张阿姨  女  55岁\n", screenText(item));
        item.findViewById(R.id.viewClick).performClick();
        SickDetailActivity detail = follow(session, SickDetailActivity.class);
        // The card's id extension becomes the detail intent's id extra.
        assertEquals(3, detail.getIntent().getIntExtra("id", 0));
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains("诊断结果：急性阑尾炎"));
    }

    /** The main screen on its talk tab; the home tab has fetched the level and the screen the config. */
    private TalkFragment talkTab() {
        // splash("u1") gives the launch intent; setup runs the lifecycle through to resumed.
        main = Robolectric.buildActivity(MainActivity.class, splash("u1")).setup();
        started.add(main);
        // Waits until MyApplication.level is above 1 before switching tabs.
        waitFor(() -> MyApplication.level > 1);
        // Tab index 1 is the talk tab.
        tab(main.get(), 1);
        assertFalse(talk().isHidden());
        return talk();
    }

    private TalkFragment talk() {
        return (TalkFragment) main.get().getSupportFragmentManager().findFragmentByTag("mTalkFragment");
    }

    private SickListActivity caseList() {
        // tv_back on the talk fragment opens the case list.
        talkTab().getView().findViewById(R.id.tv_back).performClick();
        SickListActivity list = follow(main.get(), SickListActivity.class);
        // Waits for at least one row, so callers can read row 0.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.sicklist_recycle)).getAdapter().getItemCount() > 0);
        return list;
    }

    private SickDetailActivity detail() {
        SickListActivity list = caseList();
        // Row 0 has to be the stored record whose name the wait below looks for, so tests that
        // post newer records first cannot use detail().
        row(list.findViewById(R.id.sicklist_recycle), 0).performClick();
        SickDetailActivity detail = follow(list, SickDetailActivity.class);
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains("张阿姨"));
        return detail;
    }

    /** Types the text into the session screen's field and sends it. */
    private static void say(P2PMessageActivity session, String text) {
        // The input bar is the third child of the session layout's root; its first child is the
        // text field.
        ViewGroup input = (ViewGroup) ((ViewGroup) ((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((EditText) input.getChildAt(0)).setText(text);
        click(find(input, "发送"));
    }

    /** The talk tab's list of recent sessions, laid out on the screen. */
    private static ListView recent(MainActivity main) {
        // Laid out at a height of 1920 so that the rows exist as child views.
        return layout((ListView) ((ViewGroup) main.findViewById(R.id.talk_view_content)).getChildAt(0), 1920);
    }

    @Test
    public void addressBookPagesOnAfterAFailedRefreshOrLoadMore() {
        // tv_right opens the address book.
        talkTab().getView().findViewById(R.id.tv_right).performClick();
        TalkListActivity book = follow(main.get(), TalkListActivity.class);
        RecyclerView rv = book.findViewById(R.id.joinlistRecycle);
        // Two contacts are present before any copies are added.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        String first = rowText(rv, 0);
        // Ten copies of contact 2, each with a new id and name.
        for (int i = 1; i <= 10; i++) server.addCopy("users", 2, "{userId:'c" + i + "',name:'医生" + i + "'}");
        failThenPullAndLoadMore(book.findViewById(R.id.smartRefreshLayout), rv, "医生10\n", first);
    }

    private P2PMessageActivity chatWith(String name) {
        talkTab().getView().findViewById(R.id.tv_right).performClick();
        TalkListActivity book = follow(main.get(), TalkListActivity.class);
        RecyclerView rv = book.findViewById(R.id.joinlistRecycle);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        EditText search = book.findViewById(R.id.talk_et_search);
        search.setText(name);
        // The search runs on the send action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits for exactly one contact whose row starts with the name.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rowText(rv, 0).startsWith(name + "\n"));
        row(rv, 0).findViewById(R.id.talk_each_content).performClick();
        return follow(book, P2PMessageActivity.class);
    }

    /** Answers the picker that the grid's add cell opens with the PNG. */
    private static void pick(Activity a, int grid, byte[] png) throws Exception {
        // Cell 0 of the grid is the add cell.
        row(a.findViewById(grid), 0).performClick();
        answerPicker(a, png);
    }

    /** Every screen opened here (as the base does) is kept, to be destroyed after the test. */
    @Override
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent gets a fresh explicit one, while a given intent is retargeted with
        // setClass on that same object; setup drives the screen from create through resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent.setClass(context(), cls)).setup();
        // Registered so that destroy() tears it down after the test.
        started.add(c);
        return c.get();
    }

    private JsonObject info(int id) {
        // Loads the full record by id as user u1.
        return data("/admin/medicalrecord/info?token=u1&id=" + id).getAsJsonObject();
    }

    /** Stores a case record of u1 as the app's form does. */
    private void post(String json) {
        // The JSON goes as the request body to the operating endpoint, and the reply is ignored.
        http(server.url() + "/admin/medicalrecord/operating", json);
    }
}
