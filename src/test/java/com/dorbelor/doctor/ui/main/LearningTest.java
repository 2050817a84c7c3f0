package com.dorbelor.doctor.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorbelor.doctor.JobTestBase;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.LearnActivity;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.TrainListActivity;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.ui.main.fragment.GradeFragment;
import com.dorbelor.doctor.ui.main.fragment.TrainFragment;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.ui.study.activity.LookScoreActivity;
import com.dorbelor.doctor.ui.study.activity.ScoreDetailActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51-56: the learning tab (courses, chapters, slides, the online exam, exam courses and scores). */
public class LearningTest extends JobTestBase {

    /** Job 51 and 52: the courses page by page (refresh, load more), then a course's chapters. */
    @Test
    public void coursesRefreshLoadMoreAndChapters() {
        MainActivity main = learnTab("u1");
        RecyclerView rv = list(main, TrainFragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(rv.isShown());
        assertEquals("急救技能\n", rowText(rv, 9));
        loadMore(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("基层常见病诊疗\n", rowText(rv, 10));
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        loadMore(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);

        server.addCopy("chapters", 2, "{ichapterName:'第三章：'}");
        click(rv, 10, R.id.imageGo);
        Intent chapters = nextStarted(main, TrainListActivity.class);
        assertEquals(1, chapters.getIntExtra("id", 0));
        TrainListActivity list = open(TrainListActivity.class, chapters);
        RecyclerView crv = list.findViewById(R.id.joinlist_recycle);
        waitFor(() -> crv.getAdapter().getItemCount() == 3);
        assertTrue(screenText(list.findViewById(R.id.normal_title_bar)).contains("基层常见病诊疗"));
        assertEquals("第一章\n高血压\n", rowText(crv, 0));
        assertEquals("第二章\n糖尿病\n", rowText(crv, 1));
        assertEquals("第三章\n", rowText(crv, 2));
    }

    /** Job 53: a chapter's slides, next and previous; the last slide records the progress on the server. */
    @Test
    public void slidesNextPreviousRecordProgress() {
        logIn("u1");
        LearnActivity learn = open(LearnActivity.class, chapter(0));
        View title = learn.findViewById(R.id.normal_title_bar);
        waitFor(() -> screenText(title).contains("1/2"));
        assertNull(progress());
        learn.findViewById(R.id.tv_right2).performClick();
        waitFor(() -> screenText(title).contains("2/2"));
        waitFor(() -> progress() != null);
        assertEquals("2", progress()); // chapter 2 (the next one) of course 1, after its two slides
        learn.findViewById(R.id.tv_left).performClick();
        waitFor(() -> screenText(title).contains("1/2"));
    }

    /** Job 54: the last slide of the last chapter opens the online exam page that the server names. */
    @Test
    public void lastChapterOpensOnlineExam() {
        logIn("u1");
        Intent intent = chapter(1);
        assertEquals(-1, intent.getIntExtra("nextichapterId", 0));
        LearnActivity learn = open(LearnActivity.class, intent);
        waitFor(() -> screenText(learn.findViewById(R.id.normal_title_bar)).contains("1/2"));
        learn.findViewById(R.id.tv_right2).performClick();
        String url = nextStarted(learn, WebViewActivity.class).getStringExtra("url");
        assertEquals(server.url() + "/exam?userId=u1", url);
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Job 55: exam courses with the last and best scores; an exam taken on the server's page shows after a refresh. */
    @Test
    public void examCoursesShowLastAndBestScores() throws Exception {
        MainActivity main = learnTab("u2");
        RecyclerView rv = examTab(main);
        assertEquals("急救技能\n45\n历史最高分：45\n历史成绩\n去考试\n", rowText(rv, 9));
        click(rv, 9, R.id.tv_go_example);
        String url = nextStarted(main, WebViewActivity.class).getStringExtra("url");
        assertEquals(server.url() + "/exam?userId=u2", url);
        // what the exam page's form posts: one answer of three right
        assertTrue(http(url, "userId=u2&courseId=2&q0=1&q1=0&q2=2").contains("急救技能：33 分"));
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        waitFor(() -> rowText(rv, 9).contains("33"));
        assertEquals("急救技能\n33\n历史最高分：45\n历史成绩\n去考试\n", rowText(rv, 9));
    }

    /** Job 56: my scores, the certificate of a pass and the result of a fail. */
    @Test
    public void scoresPassCertificateAndFailResult() {
        MainActivity main = learnTab("u2");
        RecyclerView rv = examTab(main);
        click(rv, 0, R.id.tv_look_history);
        offline(true);
        LookScoreActivity scores = open(LookScoreActivity.class, nextStarted(main, LookScoreActivity.class));
        settle();
        offline(false);
        click(find(scores.getWindow().getDecorView(), "暂无数据")); // a failed load offers to load again
        RecyclerView srv = scores.findViewById(R.id.recycler);
        waitFor(() -> srv.getAdapter() != null);
        assertEquals(2, srv.getAdapter().getItemCount());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1717200000000L)); // u2's pass, seed
        assertTrue(rowText(srv, 0).matches("李华\n" + day + " \\d\\d:\\d\\d\n电话：13800000002\n85\n"));

        click(srv, 0, R.id.view_content);
        ScoreDetailActivity pass = open(ScoreDetailActivity.class, nextStarted(scores, ScoreDetailActivity.class));
        assertEquals("恭喜  李华  先生/女士通过了\n\"基层常见病诊疗\"\nCongratulations to Mr/Ms.  Li Hua  by passing\n"
                + "\"基层常见病诊疗\"\nDate: " + day + "\n", screenText(pass.findViewById(R.id.viewPassYes)));
        assertEquals(View.GONE, pass.findViewById(R.id.viewPassNo).getVisibility());

        click(srv, 1, R.id.view_content);
        ScoreDetailActivity fail = open(ScoreDetailActivity.class, nextStarted(scores, ScoreDetailActivity.class));
        assertEquals("李华\n45\n / 100 分\n\"急救技能\"\n", screenText(fail.findViewById(R.id.viewPassNo)));
        assertEquals(View.GONE, fail.findViewById(R.id.viewPassYes).getVisibility());
    }

    /** Job 55's gate: without a profile the exam and the scores ask to complete it and lead to the profile screen. */
    @Test
    public void examNeedsProfile() {
        MainActivity main = learnTab("u2");
        RecyclerView rv = examTab(main);
        MyApplication.userInfoAll = null; // no profile loaded, as after MySelfFragment's logout
        for (int id : new int[]{R.id.tv_go_example, R.id.tv_look_history}) {
            click(rv, 0, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(screenText(dialog.getWindow().getDecorView()).contains("请完善个人资料，申请加入志愿者医生"));
            dialog.findViewById(R.id.dialog_stv_yes).performClick();
            assertEquals(SelfSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(dialog.isShowing());
        }
    }

    /** The main screen of a logged-in user, on the learning tab once the profile has loaded. */
    private MainActivity learnTab(String uid) {
        MainActivity main = openMain(uid);
        waitFor(() -> MyApplication.userInfoAll != null && MyApplication.level > 1);
        tab(main, 2);
        return main;
    }

    /** The "考试" sub-tab's list of exam courses, once loaded. */
    private RecyclerView examTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.self_tab_layout)).getChildAt(1).performClick();
        RecyclerView rv = list(main, GradeFragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        return rv;
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView().findViewById(R.id.joinlistRecycle);
        }
        throw new AssertionError(cls);
    }

    /** The LearnActivity intent that a click on the chapter row opens, course 1. */
    private Intent chapter(int position) {
        TrainListActivity list = open(TrainListActivity.class, new Intent().putExtra("id", 1).putExtra("title", "基层常见病诊疗"));
        RecyclerView rv = list.findViewById(R.id.joinlist_recycle);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        click(rv, position, R.id.imageGo);
        Intent intent = nextStarted(list, LearnActivity.class);
        assertEquals(position + 1, intent.getIntExtra("ichapterId", 0));
        return intent;
    }

    private static void click(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
    }

    /** The progress that the server keeps on chapter 2 of course 1 for u1. */
    private String progress() {
        JsonObject c = data("/admin/examIchapter/list?token=u1&courseId=1").getAsJsonArray().get(1).getAsJsonObject();
        return c.has("schedule") ? c.get("schedule").getAsString() : null;
    }
}
