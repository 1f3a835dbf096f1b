/*
 * Robolectric tests of the start flow. On a first launch, StartUpActivity starts DialogActivity
 * for a result; agreeing stores "is_first" in MMKV and lets the start request the getConfig
 * endpoint and open MainActivity exactly once, while later launches skip the dialog. setUp
 * restores a known state before each test: a default empty config reply, cleared MMKV and
 * "clear_sp" preferences, and a null DataManager singleton, so a config kept by an earlier test
 * cannot leak into this one. The helpers launch the activity, wait for the started intent, and
 * check that no second start follows.
 */
package com.obsavex.clear.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.basic.core.util.MMKVUtil;
import com.obsavex.clear.R;
import com.obsavex.clear.TestServer;
import com.obsavex.clear.data.DataManager;
import com.obsavex.clear.ui.cleanflow.ScanningActivity;
import com.obsavex.clear.ui.main.MainActivity;
import com.obsavex.clear.ui.set.AgreementActivity;
import com.obsavex.clear.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * This path fragment is used both to script the reply and to count the requests that reached
     * it.
     */
    private static final String CONFIG = "api/v1/clear/getConfig";
    /**
     * Most tests grant these before launching so the start does not stop to ask;
     * permissionsAreAskedAtMostOnce leaves them ungranted on purpose.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The default reply is a success with empty data, which carries no ad entry; individual
        // tests replace it before launching.
        TestServer.reply(CONFIG, 200, "{\"status\":200,\"data\":{}}");
        MMKVUtil.clearAll();
        // commit() writes synchronously, so the preferences are already empty when the activity
        // first reads them.
        app.getSharedPreferences("clear_sp", Context.MODE_PRIVATE).edit().clear().commit();
        // The static sInstance field is set to null through reflection, so the next DataManager
        // use builds a new instance without the config an earlier test left in it.
        Field dm = DataManager.class.getDeclaredField("sInstance");
        dm.setAccessible(true);
        dm.set(null, null);
    }

    @Test
    public void firstLaunchAgreeGoesOnToMain() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        StartUpActivity start = launch(launcher());
        // The first launch must start DialogActivity for a result with request code 1002.
        ShadowActivity.IntentForResult next = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1002, next.requestCode);
        // Cleared so that awaitStarted later sees only what the start opens after it gets the
        // result.
        shadowOf(start).clearNextStartedActivities();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, next.intent).setup().get();
        // Agreeing finishes the dialog with RESULT_OK and stores is_first right away, but the DB
        // flag is still false; it is set only after the start receives the result.
        dialog.findViewById(R.id.dialog_use).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(MMKVUtil.decodeBoolean("is_first"));
        assertFalse(SharedPreferenceUtil.getInstance().getDB());
        // Delivers the dialog's result to the start as the system would. The DB flag is then set
        // asynchronously, which is why the test polls for it.
        shadowOf(start).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(TestServer.idleUntil(() -> SharedPreferenceUtil.getInstance().getDB()));
        assertEquals(MainActivity.class.getName(), awaitStarted(start).getComponent().getClassName());
    }

    @Test
    public void dialogLinksOpenTheAgreementsAndCancelClosesTheStart() {
        StartUpActivity start = launch(launcher());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        TextView desc = dialog.findViewById(R.id.dialog_desc2);
        Spanned text = (Spanned) desc.getText();
        // The description must contain exactly two clickable spans, one for each agreement.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
        String[] types = {"agreement", "privacy_agreement"};
        String[] titles = {dialog.getString(R.string.title_agreement), dialog.getString(R.string.title_privacy_agreement)};
        // One character offset inside each link; a getSpans query over that single character
        // returns the span that covers it.
        int[] starts = {16, 25};
        for (int i = 0; i < 2; i++) {
            ClickableSpan link = text.getSpans(starts[i], starts[i] + 1, ClickableSpan.class)[0];
            String shown = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // Each link's text must be framed by 《 and 》 and contain the matching agreement title.
            assertTrue(shown, shown.startsWith("《") && shown.endsWith("》") && shown.contains(titles[i]));
            // Calling the span's onClick follows the link; it must start AgreementActivity with
            // the matching "type" extra.
            link.onClick(desc);
            Intent opened = shadowOf(dialog).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getStringExtra("type"));
        }
        // Cancel finishes both the dialog and the start, and leaves is_first unset, so agreement
        // is asked for again on the next launch.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(start.isFinishing());
        assertFalse(MMKVUtil.decodeBoolean("is_first"));

        // The back key answers RESULT_CANCELED: the start closes as well, and the next one asks again
        StartUpActivity back = launch(launcher());
        // RESULT_CANCELED is what the back key produces; the start must close on it just as it
        // does on cancel.
        shadowOf(back).receiveResult(shadowOf(back).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(back.isFinishing());
        // Because nothing was stored, a third launch still starts the dialog for a result.
        assertEquals(DialogActivity.class.getName(), shadowOf(launch(launcher())).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void laterLaunchAsksTheConfigAndShowsTheSplashAd() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // A config whose single ad entry is named "splash"; the start exposes it through
        // getAdConfig and logs it under the tag LoadSplashAd.
        TestServer.reply(CONFIG, 200, "{\"status\":200,\"data\":{\"ad\":[{\"keyad\":\"is_open\",\"name\":\"splash\"}]}}");
        StartUpActivity start = laterLaunch(launcher());
        assertMainOnce(start);
        // Exactly one config request per launch.
        assertEquals(1, count(CONFIG));
        assertEquals("splash", start.getAdConfig().name);
        assertTrue(ShadowLog.getLogsForTag("LoadSplashAd").get(0).msg.contains("splash"));
        // the server fails: the config cached by the success is handed on
        TestServer.reply(CONFIG, 500, "");
        start = laterLaunch(launcher());
        assertMainOnce(start);
        assertEquals("splash", start.getAdConfig().name);
    }

    @Test
    public void configWithoutAdOrServerDownOpensMainOnce() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // With the default empty data there is no ad, yet main must still open exactly once.
        StartUpActivity start = laterLaunch(launcher());
        assertMainOnce(start);
        assertNull(start.getAdConfig());
        // The clear.url property points the app at its server. Loopback port 1 is used so the
        // connection fails, which tests the server-down path.
        String url = System.getProperty("clear.url");
        System.setProperty("clear.url", "http://127.0.0.1:1/");
        TestServer.start();
        try {
            start = laterLaunch(launcher());
            assertMainOnce(start);
            assertNull(start.getAdConfig());
        } finally {
            System.setProperty("clear.url", url);
            TestServer.start();
        }
    }

    @Test
    public void launchLinksReportTheActivationOrOpenTheScan() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // A VIEW link with from=push must report a GET to jihuo.php carrying from, a device value
        // and the channel, then open MainActivity.
        StartUpActivity start = laterLaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("obsavex://clear?from=push&channel=c")));
        String jihuo = TestServer.await("jihuo.php");
        assertNotNull(jihuo);
        // The pattern requires the device value to be one or more word characters and the
        // parameters to appear in exactly this order.
        assertTrue(jihuo, jihuo.matches("GET /jihuo.php\\?from=push&device=\\w+&channel=c .*"));
        assertEquals(MainActivity.class.getName(), awaitStarted(start).getComponent().getClassName());

        String title = app.getString(R.string.clear_phone_accelerate);
        // Cleared so that the count at the end sees only requests made by the second launch.
        TestServer.requests.clear();
        // With from=outside, the decoded title becomes ScanningActivity's flag_title, and no
        // jihuo.php report may be sent.
        start = laterLaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("obsavex://clear?from=outside&title=" + Uri.encode(title))));
        Intent scan = awaitStarted(start);
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(title, scan.getStringExtra("flag_title"));
        assertEquals(0, count("jihuo.php"));
    }

    @Test
    public void permissionsAreAskedAtMostOnce() throws Exception {
        StartUpActivity start = laterLaunch(launcher());
        // Nothing is granted in this test, so the start asks for permissions with code 10001; it
        // may ask after asynchronous work, hence the polling.
        TestServer.idleUntil(() -> shadowOf(start).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertEquals(10001, asked.requestCode);
        shadowOf(start).clearNextStartedActivities();
        // new int[n] is filled with zeros, and PERMISSION_GRANTED is 0, so this answers every
        // requested permission as granted.
        start.onRequestPermissionsResult(10001, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertMainOnce(start);
        // assertSame shows that no second request replaced the first one.
        assertSame(asked, shadowOf(start).getLastRequestedPermission());
        StartUpActivity later = laterLaunch(launcher());
        assertMainOnce(later);
        // A later launch does not ask at all, even though the shadow still holds no granted
        // permissions.
        assertNull(shadowOf(later).getLastRequestedPermission());
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private StartUpActivity launch(Intent intent) {
        // Setting the package makes the intent explicit to this app, the way the system delivers a
        // launcher start.
        return Robolectric.buildActivity(StartUpActivity.class, intent.setPackage(app.getPackageName())).setup().get();
    }

    /** A launch after the agreement: the dialog is skipped. */
    private StartUpActivity laterLaunch(Intent intent) {
        // Storing is_first true marks the agreement as already given, so StartUpActivity does not
        // start DialogActivity.
        MMKVUtil.encode("is_first", true);
        return launch(intent);
    }

    private Intent awaitStarted(Activity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the intent in place while polling; the get that follows
        // removes it. If nothing was started within the wait, this returns null.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertMainOnce(StartUpActivity start) throws InterruptedException {
        assertEquals(MainActivity.class.getName(), awaitStarted(start).getComponent().getClassName());
        // Five virtual seconds give any delayed second start time to be recorded; none may be.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    private static long count(String part) {
        // Counts recorded request texts that contain the fragment anywhere, so "jihuo.php" matches
        // on the request line.
        return TestServer.requests.stream().filter(r -> r.contains(part)).count();
    }
}
