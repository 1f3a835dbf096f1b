/*
 * Robolectric tests that drive the settings screens: the list reached from the home screen, the
 * feedback form that posts to TestServer, and the complaint list that sends one chosen reason.
 * Every test starts from a cleared MMKV store and a freshly started TestServer. Server replies
 * arrive on other threads, so the tests wait with runUntil or TestServer.await instead of idling
 * the main looper once and reading the result straight away.
 */
package com.obsavex.clear.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.core.util.MMKVUtil;
import com.obsavex.clear.R;
import com.obsavex.clear.TestServer;
import com.obsavex.clear.ui.main.MainActivity;
import com.obsavex.clear.widget.dialog.FeedBackDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so values stored by an earlier test cannot change
        // what these screens show, and requests made here go to the server this test reads.
        MMKVUtil.clearAll();
        TestServer.start();
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText; a missing
     * id fails with a NullPointerException rather than an assertion message.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Moves the main looper's clock on until the condition holds (replies come from other threads). */
    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // TestServer.idleUntil evaluates this supplier repeatedly; each evaluation first moves the
        // main looper 100 ms of virtual time so that posted and delayed UI work runs, then checks
        // the condition. The resulting boolean is handed back so callers can assert on it.
        return TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits for the recorded request whose text contains "addFeedback" and URL-decodes it, so form
     * fields can be matched as plain text; for example "content=slow+scan" becomes "content=slow
     * scan".
     */
    private static String awaitFeedback() throws Exception {
        return URLDecoder.decode(TestServer.await("addFeedback"), "UTF-8");
    }

    @Test
    public void homeIconOpensSettingsWhoseRowsOpenTheirScreens() {
        // setup() takes the activity through create, start and resume. Clearing the
        // started-activity record afterwards drops anything MainActivity started on its own, so
        // the next read returns what the click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fragment_home_auth_warning).performClick();
        // The intent the home view started is used to build the list, so the list screen receives
        // the same extras a real tap would give it.
        Activity list = Robolectric.buildActivity(SettingListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // These arrays and the list are parallel: row i must show titles[i] and start
        // screens.get(i). Both agreement rows start AgreementActivity, and they are told apart
        // only by the title and content that screen shows.
        int[] rows = {R.id.setting_feed, R.id.complaint_feed, R.id.agreement_privacy, R.id.agreement_private, R.id.about_us};
        int[] titles = {R.string.title_feed_back, R.string.complaint_title, R.string.title_agreement, R.string.title_privacy_agreement, R.string.title_about_us};
        List<Class<? extends Activity>> screens = Arrays.asList(FeedBackActivity.class, ComplaintActivity.class,
                AgreementActivity.class, AgreementActivity.class, AboutUsActivity.class);
        // Indexed with i - 2 because the two agreement rows sit at positions 2 and 3; for i = 3
        // this reads index 1, the privacy agreement content.
        int[] agreementTexts = {R.string.agreement_content, R.string.privacy_agreement_content};
        Activity screen = null;
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewById(rows[i]);
            assertEquals(list.getString(titles[i]), ((TextView) row.findViewById(R.id.setting_item_title)).getText().toString());
            row.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own row.
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Each pass overwrites screen, so after the loop it holds the AboutUsActivity built
            // for the last row.
            screen = Robolectric.buildActivity(screens.get(i), next).setup().get();
            if (screen instanceof AgreementActivity) {
                assertEquals(list.getString(titles[i]), text(screen, R.id.agreement_title));
                assertEquals(list.getString(agreementTexts[i - 2]), text(screen, R.id.agreement_content));
            }
        }
        // These checks depend on about_us being the last entry in rows; reordering the arrays
        // would run them against another screen.
        assertEquals("清理大师", text(screen, R.id.about_us_name));
        assertEquals("版本 1.0.0", text(screen, R.id.about_us_version));
    }

    @Test
    public void feedbackPostsTheTextAndShowsTheSuccessDialog() throws Exception {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView commit = feedBack.findViewById(R.id.feed_back_commit);
        EditText content = feedBack.findViewById(R.id.feed_back_et);
        // With no text the button is disabled, yet any text at all, even two spaces, enables it.
        // The blank check therefore happens at click time and answers with a toast, without
        // sending anything.
        assertFalse(commit.isEnabled());
        content.setText("  ");
        assertTrue(commit.isEnabled());
        commit.performClick();
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        content.setText(" slow scan ");
        // The counter counts the raw length including spaces: " slow scan " is 11 characters, even
        // though the trimmed text that gets sent has 9.
        assertEquals("11/200", text(feedBack, R.id.feed_back_tv));
        ((EditText) feedBack.findViewById(R.id.feed_back_wx_et)).setText(" wx1 ");
        commit.performClick();
        // Right after the click the button shows the committing text; it stays that way while the
        // request is in flight.
        assertEquals(feedBack.getString(R.string.feed_back_committing), commit.getText().toString());
        String sent = awaitFeedback();
        // Exactly one request, which proves the earlier blank click sent nothing.
        assertEquals(1, TestServer.requests.size());
        assertTrue(sent, sent.startsWith("POST /api/v1/feedback/addFeedback"));
        // The body must end with fields in exactly this order. content and wx are sent trimmed
        // ("slow scan", "wx1"), and the device release, model and version name are appended
        // between them.
        assertTrue(sent, sent.endsWith("content=slow scan&SystemVersion=" + Build.VERSION.RELEASE
                + "&SystemModel=" + Build.MODEL + "&VersionName=1.0.0&wx=wx1"));
        // The success dialog is shown only after the reply comes back on another thread, so the
        // test polls for it.
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() instanceof FeedBackDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the positive button run, which finishes the activity
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedBack.isFinishing());

        // The activity's views still respond after it starts finishing; this view copies a fixed
        // number to the clipboard.
        feedBack.findViewById(R.id.feed_back_qq).performClick();
        ClipboardManager clipboard = (ClipboardManager) feedBack.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void failedFeedbackGivesTheButtonBack() throws Exception {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView commit = feedBack.findViewById(R.id.feed_back_commit);
        ((EditText) feedBack.findViewById(R.id.feed_back_et)).setText("slow scan");
        // The same body {"status":400} is served twice: first with HTTP 200, so only the JSON
        // status refuses it, then with HTTP 500, so the transport refuses it. Both paths must
        // re-enable the button.
        for (int code : new int[]{200, 500}) { // refused in the reply's status, then by HTTP
            TestServer.reply("api/v1/feedback/addFeedback", code, "{\"status\":400}");
            commit.performClick();
            // The button becomes enabled again only once the failure handler has run, so this wait
            // also marks the end of the request.
            assertTrue(runUntil(commit::isEnabled));
            assertEquals("提交", commit.getText().toString());
            assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            // Reset so the second pass cannot pass on the toast left over from the first.
            ShadowToast.reset();
        }
        // A failure leaves the form open, so the user can send again.
        assertFalse(feedBack.isFinishing());
    }

    /**
     * The h800dp qualifier makes the screen tall enough for the RecyclerView to lay out all six
     * rows (a header plus five reasons). On a shorter screen, rows beyond the visible area would
     * not exist as children, and getChildCount and getChildAt would fail.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void complaintSendsTheOneCheckedReasonAndCloses() throws Exception {
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        assertEquals("投诉举报", text(complaint, R.id.title));
        RecyclerView list = complaint.findViewById(R.id.complaint_recyclerview);
        // Child 0 is the header row; the header text is its first child.
        assertEquals(complaint.getString(R.string.complaint_header), ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(6, list.getChildCount());
        int[] reasons = {R.string.complaint_reason_ad, R.string.complaint_reason_function, R.string.complaint_reason_fraud,
                R.string.complaint_reason_privacy, R.string.complaint_reason_other};
        // Sending with no reason checked shows the choose-reason toast. The clock is moved 300 ms
        // so the click's posted work runs before the toast is read.
        complaint.findViewById(R.id.complaint_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(complaint.getString(R.string.complaint_choose_reason), ShadowToast.getTextOfLatestToast());

        // Rows 1 and then 3 are clicked. Selection is single, so the second click moves the check
        // and only row 3 (reasons[2]) ends up selected.
        for (int row : new int[]{1, 3}) {
            list.getChildAt(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reason rows are children 1 to 5, so row i shows reasons[i - 1]. Only row 3 must show the
        // selected icon.
        for (int i = 1; i < 6; i++) {
            assertEquals(complaint.getString(reasons[i - 1]), ((TextView) list.getChildAt(i).findViewById(R.id.complaint_item_title)).getText().toString());
            ImageView check = list.getChildAt(i).findViewById(R.id.complaint_item_check);
            assertEquals(i == 3 ? R.drawable.icon_select : R.drawable.icon_unselect, shadowOf(check.getDrawable()).getCreatedFromResId());
        }
        complaint.findViewById(R.id.complaint_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Only the checked reason is sent as content. The trailing "&" makes sure the value ends
        // there and is not merely a prefix of a longer value.
        assertTrue(awaitFeedback().contains("content=" + complaint.getString(R.string.complaint_reason_fraud) + "&"));
        assertTrue(runUntil(complaint::isFinishing));
        assertEquals(complaint.getString(R.string.complaint_success), ShadowToast.getTextOfLatestToast());
        // One request in total, so the empty send posted nothing.
        assertEquals(1, TestServer.requests.size());
    }
}
