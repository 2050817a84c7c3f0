package com.dorbelor.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.SpaseActivity;
import com.dorbelor.doctor.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server for each test and points the app at it; helpers that drive the real screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops a click until a posted runnable runs; a looper reset between tests may have dropped that runnable
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0);
        System.setProperty("server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent.setClass(context(), cls)).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Runs the main looper until the condition holds (server answers arrive on worker threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** The activity that the given one started next, after waiting for it. */
    protected Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next Intent of this class that the activity started, skipping others (e.g. the pledge that the main screen starts for u2). */
    protected Intent nextStarted(Activity activity, Class<?> cls) {
        Intent next;
        do {
            next = nextStarted(activity);
        } while (!next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** Opens the activity that the given one started next, which must be of this class. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Clicks the view with this id, then opens the activity that this started, which must be of this class. */
    protected <T extends Activity> T follow(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        return follow(from, cls);
    }

    /** What the login screen stores for a seed user ("u1".."u4"). */
    protected void logIn(String uid) {
        MyApplication.token = uid;
        SPUtils.setSharedStringData(context(), "token", uid);
    }

    /** Logs the seed user in and runs the splash: the Intent of the main screen, once the splash has fetched and stored the config. */
    protected Intent splash(String uid) {
        logIn(uid);
        Intent next = nextStarted(open(SpaseActivity.class));
        waitFor(() -> MyApplication.configListModel != null);
        return next;
    }

    /** The main screen of the seed user, logged in, as the splash opens it. */
    protected MainActivity openMain(String uid) {
        return open(MainActivity.class, splash(uid));
    }

    /** The main screen of the seed user once its home tab has its index (the tiles' level) and the profile and config. */
    protected MainActivity home(String uid) {
        MainActivity main = openMain(uid);
        TextView desc = main.findViewById(R.id.tv_desc);
        waitFor(() -> desc.getText().toString().startsWith("当前活动数量") && MyApplication.configListModel != null
                && MyApplication.userInfoAll != null);
        return main;
    }

    /** Clicks tab i of the main screen (0 home, 1 talk, 2 learning, 3 my self). */
    protected static void tab(MainActivity main, int i) {
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(i));
    }

    /** Waits until the app's requests are answered and their callbacks have run. */
    protected static void settle() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Drags the refresh layout down, which refreshes its list, and lets the answer arrive. */
    protected static void pull(View layout) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) layout.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 500, 500 + 300 * Math.min(i, 2), 0));
        settle();
    }

    /** Scrolls the list to its end, which loads the next page, and lets the answer arrive. */
    protected static void loadMore(RecyclerView list) {
        layout(list, 300).scrollBy(0, 100000);
        settle();
    }

    /** Points the app at a closed port, where its requests fail as with no network, or (false) back at the stub server. */
    protected void offline(boolean off) {
        System.setProperty("server", off ? "https://127.0.0.1:1" : server.url());
    }

    /** A pull and then a load more that fail (no network) keep the rows, the load more in view; the pull after them shows ten rows, the first
     *  with this text, and the load more after them the next page, whose first row shows the given text. */
    protected void failThenPullAndLoadMore(View layout, RecyclerView list, String first, String next) {
        int rows = list.getAdapter().getItemCount();
        offline(true);
        pull(layout);
        offline(false);
        assertEquals(rows, list.getAdapter().getItemCount());
        pull(layout);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0), rowText(list, 0).contains(first));
        offline(true);
        loadMore(list);
        offline(false);
        assertTrue(list.isShown()); // the rows loaded so far stay in view
        list.scrollToPosition(0);
        loadMore(list);
        assertEquals(next, rowText(list, 10));
    }

    /** Clicks the view, then sets this date (month 1-12) in the date picker that it opens and confirms it. */
    protected static void date(View view, int year, int month, int day) {
        click(view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A small PNG, another one each time. */
    protected static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, (int) System.nanoTime());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Answers the image picker that the activity (or its fragment) opened with a file:// Uri of the given PNG. */
    protected static void answerPicker(Activity activity, byte[] png) throws IOException {
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), png);
        Intent request;
        while (!Intent.ACTION_GET_CONTENT.equals((request = shadowOf(activity).getNextStartedActivityForResult().intent).getAction())) ;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs (ButterKnife's click listeners take one click until it has). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first view in the tree that shows exactly this text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the item with this text in the dialog shown last (a bottom sheet), which then closes. */
    protected static void pick(String item) {
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(find(sheet.getWindow().getDecorView(), item));
        assertFalse(sheet.isShowing());
    }

    /** The text of the dialog shown last, which must be showing. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return screenText(dialog.getWindow().getDecorView());
    }

    /** Measures and lays the view out 1080 px wide and this high (1920: the screen). */
    protected static <V extends View> V layout(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** All text the activity shows once laid out on the screen (so that list rows exist). */
    protected static String shown(Activity activity) {
        return screenText(layout(activity.getWindow().getDecorView(), 1920));
    }

    /** Row i of the list, laid out on the screen and scrolled to. */
    protected static View row(RecyclerView list, int i) {
        layout(list, 1920).scrollToPosition(i);
        return layout(list, 1920).findViewHolderForAdapterPosition(i).itemView;
    }

    /** All text that row i of the list shows ("" while the list has no row i). */
    protected static String rowText(RecyclerView list, int i) {
        return i < list.getAdapter().getItemCount() ? screenText(row(list, i)) : "";
    }

    /** The body of the answer to a GET of the URL, or to a POST of this JSON or form body. */
    protected static byte[] fetch(String url, String body) {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(RequestBody.create(MediaType.parse(body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded"), body));
        try (Response answer = new OkHttpClient().newCall(request.build()).execute()) {
            return answer.body().bytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static String http(String url, String body) {
        return new String(fetch(url, body), UTF_8);
    }

    /** The "data" of the stub server's JSON answer to a GET of this path. */
    protected JsonElement data(String path) {
        return JsonParser.parseString(http(server.url() + path, null)).getAsJsonObject().get("data");
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All text that the view tree shows, one view a line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) out.append(text.getText()).append('\n');
            else if (text.getHint() != null) out.append('[').append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
