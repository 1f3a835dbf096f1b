/*
 * Robolectric tests for the main home screens and the junk scan behind them. Each test starts from
 * a cleared key-value store, no sticky events, a running TestServer and a fresh copy of clear.db
 * opened through GreenDaoHolder. The fixture helpers cache and rule then add fake apps with cache
 * files and rules naming files of chosen sizes. Every activity goes through start, which keeps its
 * controller so tearDown can destroy it. Scans finish off the main thread, so results are awaited
 * with TestServer.idleUntil. The tests cover the permission paths, scan grouping and totals, the
 * details-and-clean flow, the second home fragment, size-based colors and the once-a-day flag.
 */
package com.obsavex.clear.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.core.event.Event;
import com.basic.core.util.MMKVUtil;
import com.basic.core.util.TimeUtils;
import com.obsavex.clear.R;
import com.obsavex.clear.TestServer;
import com.obsavex.clear.app.holder.GreenDaoHolder;
import com.obsavex.clear.asynctasks.NewLoadJunkFileTask2;
import com.obsavex.clear.entity.AllClearBean;
import com.obsavex.clear.entity.ClearFileBean;
import com.obsavex.clear.eventbus.JunkFirstScanEvent;
import com.obsavex.clear.entity.JunkDetailsApkItem;
import com.obsavex.clear.entity.JunkDetailsItem;
import com.obsavex.clear.entity.JunkDetailsItemBase;
import com.obsavex.clear.entity.JunkDetailsType;
import com.obsavex.clear.entity.LayoutElementParcelable;
import com.obsavex.clear.entity.dao.JunkBean;
import com.obsavex.clear.ui.cleanflow.ClearActivity;
import com.obsavex.clear.ui.cleanflow.CleanUpActivity;
import com.obsavex.clear.ui.cleanflow.ScanningActivity;
import com.obsavex.clear.ui.home.NewJunkDetailsActivity;
import com.obsavex.clear.util.LoadDBUtil;
import com.obsavex.clear.util.UnitConversionUtil;
import com.obsavex.clear.util.Utils;
import com.welreto.alive.fragment.OpenStorageDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Storage permissions in the order the permission request is expected to list them.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Application app;
    /**
     * Every controller created by start, so tearDown can destroy each activity after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Stored keys start absent, so values such as the day key read by isNextDay begin unset in
        // every test.
        MMKVUtil.clearAll();
        // A sticky JunkFirstScanEvent left from an earlier test would satisfy the first-scan wait
        // at once.
        EventBus.getDefault().removeAllStickyEvents();
        // Started before any screen opens, so network calls made during startup reach it.
        TestServer.start();
        // clear.db as GreenDaoHolder's first run copies it, opened at once
        LoadDBUtil.copyDbFile(app.getDatabasePath("clear.db").getParent(), app.getAssets().open("clear.db"));
        // Must follow the copy, so the session opens the fresh database.
        GreenDaoHolder.getInstance().initGreenDao();
    }

    @After
    public void tearDown() {
        // Ends every activity the test started, so none carries into the next test.
        for (ActivityController<?> controller : started) controller.destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void homeScanFindsCachesAndRuleJunk() throws Exception {
        // Granted up front, so the home screen scans on start and opens no prompt, as the last
        // assertion checks.
        shadowOf(app).grantPermissions(STORAGE);
        // One app cache of 3000 bytes, plus rules of modes 0, 4 and 5, so every group has
        // something in it.
        cache("com.example.app", "Example", 3000);
        rule(0, "log", 1000);
        rule(4, "ads", 500);
        rule(5, "rest", 700);
        MainActivity main = start(MainActivity.class, null);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_home);
        // The two modular child fragments each hold a list of four entries, the first laid out as
        // a grid and the second as a plain list.
        RecyclerView grid = list(home.getChildFragmentManager().findFragmentById(R.id.home_modular1));
        RecyclerView rows = list(home.getChildFragmentManager().findFragmentById(R.id.home_modular2));
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        assertFalse(rows.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, rows.getAdapter().getItemCount());
        assertScanned(home.requireView());
        assertFalse(text(home.requireView(), R.id.main_clean_up_scanning_size).isEmpty());
        // Group order is fixed: app caches first, then the groups for modes 0, 4 and 5, as the
        // grouping test below also shows.
        assertEquals(Arrays.asList("软件缓存", "垃圾文件", "广告垃圾", "卸载残留"), titles(home.getJunkDetailsTypes()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storagePromptClosesOrAsksThePermission() throws Exception {
        // No permission is granted, so the card shows the scan button with the no-permission icon
        // and the storage prompt starts at once.
        rule(0, "log", 1000);
        MainActivity main = start(MainActivity.class, null);
        View card = main.getSupportFragmentManager().findFragmentById(R.id.navigation_home).requireView();
        assertEquals(app.getString(R.string.clear_scanning_garbage), text(card, R.id.main_clean_up_btn));
        ImageView icon = card.findViewById(R.id.main_clean_up_icon_iv);
        assertEquals(R.drawable.main_clean_up_no_permission_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenStorageDialog.class.getName(), prompt.getComponent().getClassName());

        OpenStorageDialog dialog = start(OpenStorageDialog.class, prompt);
        // Closing the prompt finishes it without any permission request.
        dialog.findViewById(R.id.dialog_close_dbtn).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(main).getLastRequestedPermission());

        // A denial through the prompt records Event.IS_OPENSTORAGE_AUTH_CLOSE in the log and
        // leaves the button unchanged.
        answerPrompt(main, prompt, false);
        assertTrue(ShadowLog.getLogsForTag("umeng").stream().anyMatch(l -> l.msg.equals(Event.IS_OPENSTORAGE_AUTH_CLOSE)));
        assertEquals(app.getString(R.string.clear_scanning_garbage), text(card, R.id.main_clean_up_btn));

        // The same prompt intent is opened again and granted, and the scan then completes.
        answerPrompt(main, prompt, true);
        assertScanned(card);
    }

    @Test
    public void scanButtonAsksThePermissionThenScans() throws Exception {
        rule(0, "log", 1000);
        MainActivity main = start(MainActivity.class, null);
        View card = main.getSupportFragmentManager().findFragmentById(R.id.navigation_home).requireView();
        // Without the permission, the button asks for both storage permissions; the idle lets the
        // request go out.
        card.findViewById(R.id.main_clean_up_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(STORAGE);
        // The shadow grant precedes the callback, so the scan it starts can read storage.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertScanned(card);
    }

    @Test
    public void detailsThenCleanDeletesTheFilesAndScansAgain() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        File cache = cache("com.example.app", "Example", 3000);
        File log = rule(0, "log", 1000);
        // Canned reply for the rule request the day's first scan makes.
        TestServer.reply("api/v1/rule/dwtchuan", 200, "{\"status\":200,\"data\":{\"yijianql\":{\"s1\":[1,3],\"s2\":[2,4],\"s3\":[3,5]}}}");
        MainActivity main = start(MainActivity.class, null);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_home);
        View card = home.requireView();
        assertScanned(card);
        // The day's first scan gets a tier from the server; sizes stay as measured
        assertTrue(TestServer.idleUntil(() -> EventBus.getDefault().getStickyEvent(JunkFirstScanEvent.class) != null));
        // 4000 = 3000 cache bytes + 1000 log bytes.
        assertEquals(4000, home.mAllClearBean.size);
        assertEquals(UnitConversionUtil.autoConversion3(4000)[0], text(card, R.id.main_clean_up_scanning_size));

        // Tapping the description opens the details screen.
        card.findViewById(R.id.main_clean_up_scanning_desc).performClick();
        NewJunkDetailsActivity details = start(NewJunkDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView groups = details.findViewById(R.id.new_junk_details_recyclerview);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            shown.add(text(groups.getChildAt(i), R.id.new_junk_details_item_title) + " " + text(groups.getChildAt(i), R.id.new_junk_details_item_size));
        }
        // Rows alternate group header and item. 3000 bytes / 1024 = 2.93, shown as 2.9KB, and 1000
        // bytes stays in bytes. Groups with no junk get no rows.
        assertEquals(Arrays.asList("软件缓存 2.9KB", "Example 2.9KB", "垃圾文件 1000B", "log 1000B"), shown);

        // Written after the scan, so this file is not in the list being cleaned and must survive.
        File fresh = rule(4, "ads", 500);
        // The old bean identity is kept, so the rescan is detected by a new object appearing.
        AllClearBean first = home.mAllClearBean;
        card.findViewById(R.id.main_clean_up_btn).performClick();
        ClearActivity clear = start(ClearActivity.class, shadowOf(main).getNextStartedActivity());
        // Waits until the freed-size text appears, matched on its format with an empty argument as
        // a prefix.
        assertTrue(TestServer.idleUntil(() -> text(clear.findViewById(android.R.id.content), R.id.clear_size).startsWith(app.getString(R.string.clear_freed, ""))));
        assertFalse(cache.exists() || log.exists());
        assertTrue(fresh.exists());
        // 1500 ms after cleaning, the clear screen starts clean-up with the junk-clean title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent result = shadowOf(clear).getNextStartedActivity();
        assertEquals(CleanUpActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(app.getString(R.string.title_junk_clean), result.getStringExtra("flag_title"));
        start(CleanUpActivity.class, result);
        // Once the clean-up screen is up, home scans again. Only the ads file remains, so only its
        // group is left.
        assertTrue(TestServer.idleUntil(() -> home.mAllClearBean != first));
        assertEquals(Arrays.asList("广告垃圾"), titles(home.getJunkDetailsTypes()));
    }

    @Test
    public void secondHomeFragmentScansAndListsBothSections() throws Exception {
        // No permission here, so the card shows the scan button until the grant below.
        rule(0, "log", 1000);
        MainFragment2 home = secondHome();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sections = home.requireView().findViewById(R.id.main_recyclerview);
        // Three sections: the clean-up card, then lists of four and three entries.
        assertEquals(3, sections.getAdapter().getItemCount());
        assertEquals(4, list(sections.getChildAt(1)).getAdapter().getItemCount());
        assertEquals(3, list(sections.getChildAt(2)).getAdapter().getItemCount());
        View card = sections.getChildAt(0);
        assertEquals(app.getString(R.string.clear_scanning_garbage), text(card, R.id.main_clean_up_btn));

        card.findViewById(R.id.main_clean_up_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home.requireActivity()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(STORAGE);
        home.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // No explicit idle is needed, since assertScanned idles while it waits.
        assertScanned(card);
    }

    @Test
    public void secondHomeEntriesOpenTheirScreens() throws Exception {
        MainFragment2 home = secondHome();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = list(((RecyclerView) home.requireView().findViewById(R.id.main_recyclerview)).getChildAt(1));
        Activity host = home.requireActivity();
        entries.getChildAt(0).findViewById(R.id.main_item_clear).performClick();
        // The first entry, accelerate, needs no permission and starts at once with its title.
        assertEquals(app.getString(R.string.clear_phone_accelerate), shadowOf(host).getNextStartedActivity().getStringExtra("flag_title"));
        // Without the storage permission the WeChat entry asks for it, and the grant opens its screen
        entries.getChildAt(1).findViewById(R.id.main_item_clear).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        shadowOf(app).grantPermissions(STORAGE);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent wechat = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), wechat.getComponent().getClassName());
        assertEquals(app.getString(R.string.clear_wx), wechat.getStringExtra("flag_title"));
    }

    @Test
    public void scanGroupsRulesByModeAndSortsCachesBySize() throws Exception {
        File small = cache("com.example.small", "Small", 1000);
        File big = cache("com.example.big", "Big", 5000);
        // A file in this app's own external cache appears in neither items nor paths, so the scan
        // passes over it.
        File own = new File(app.getExternalCacheDir(), "own");
        write(own, 4000);
        // The files and cache directories the finished scan must report as paths.
        File[] found = {small, big, rule(0, "log", 100), rule(1, "thumbs", 200), rule(4, "ads", 300), rule(5, "rest", 400)};
        // A zero-byte rule file is left out of both items and paths.
        rule(0, "empty", 0);
        // A rule naming com.example.small in its pkg list: its 1000 bytes join that app's cache,
        // giving Small 2000, and it adds no item of its own.
        File attached = new File(small.getParentFile(), "attached");
        write(attached, 1000);
        GreenDaoHolder.getInstance().getDaoSession().getJunkBeanDao().insert(new JunkBean(null, attached.getPath(),
                "{\"pkg\":[\"com.example.small\"],\"title\":{\"defaultSource\":\"small log\"}}", 0));

        ArrayList<JunkDetailsType> types = new ArrayList<>();
        AllClearBean[] result = new AllClearBean[1];
        // The task fills the given types list and hands the total bean to the listener when done.
        NewLoadJunkFileTask2 task = new NewLoadJunkFileTask2(app, types);
        task.setLoadJunkFileListener(new NewLoadJunkFileTask2.LoadJunkFileListener() {
            public void progress(long l) {
            }

            public void onAsyncTaskFinished(AllClearBean bean) {
                result[0] = bean;
            }
        });
        task.execute();
        assertTrue(TestServer.idleUntil(() -> result[0] != null));
        assertEquals(Arrays.asList("软件缓存", "垃圾文件", "广告垃圾", "卸载残留"), titles(types));
        List<String> items = new ArrayList<>();
        for (JunkDetailsType type : types) {
            for (JunkDetailsItemBase item : type.getSubItems()) items.add(((JunkDetailsItem) item).title + " " + item.longSize);
        }
        // Caches are ordered largest first (Big 5000 before Small 2000); rule items follow in
        // insertion order within their groups.
        assertEquals(Arrays.asList("Big 5000", "Small 2000", "log 100", "thumbs 200", "ads 300", "rest 400"), items);
        // 7000 = 5000 + 2000. 300 = log 100 + thumbs 200, since modes 0 and 1 share a group. Then
        // ads 300 and rest 400.
        assertEquals(Arrays.asList(7000L, 300L, 300L, 400L), Arrays.asList(types.get(0).size, types.get(1).size, types.get(2).size, types.get(3).size));
        HashSet<String> paths = new HashSet<>(Arrays.asList(attached.getPath()));
        for (File file : found) paths.add(file.getPath());
        // Compared as sets, since the order of filePath is not asserted. Cache entries are their
        // directories.
        assertEquals(paths, new HashSet<>(result[0].filePath));
    }

    @Test
    public void backgroundFollowsTheScannedSize() {
        MainFragment home = (MainFragment) start(MainActivity.class, null).getSupportFragmentManager().findFragmentById(R.id.navigation_home);
        TextView btn = home.requireView().findViewById(R.id.main_clean_up_btn);
        long mb = 1024 * 1024;
        // Each boundary is checked on both sides. Just under 20 MB keeps the theme colors, and
        // exactly 20 MB up to just under 200 MB uses the second pair. 200 MB and above uses the
        // third pair.
        long[] sizes = {20 * mb - 1, 20 * mb, 200 * mb - 1, 200 * mb};
        int[] backgrounds = {app.getColor(R.color.color_background), 0xFFFFF3C4, 0xFFFFF3C4, 0xFFFFE0E0};
        int[] texts = {app.getColor(R.color.colorPrimary), 0xFFF95C0C, 0xFFF95C0C, 0xFFFF2626};
        for (int i = 0; i < sizes.length; i++) {
            home.mainCleanUpScanning(sizes[i]);
            assertEquals(backgrounds[i], ((ColorDrawable) home.requireView().getBackground()).getColor());
            assertEquals(texts[i], btn.getCurrentTextColor());
        }
    }

    @Test
    public void secondHomeKeepsOnlyUncheckedJunkAfterACleaning() throws Exception {
        MainFragment2 home = secondHome();
        // A checked group is dropped whole. In the kept group, only the checked item goes, while
        // the unchecked item and the apk stay.
        JunkDetailsType cleaned = new JunkDetailsType("cleaned");
        cleaned.isChecked = true;
        cleaned.addSubItem(item(false, "/a", 10));
        JunkDetailsType kept = new JunkDetailsType("kept");
        JunkDetailsItem gone = item(true, "/b", 20);
        JunkDetailsItem left = item(false, "/c", 30);
        JunkDetailsApkItem apk = new JunkDetailsApkItem(new LayoutElementParcelable("d", "/d.apk", "", "", false, 0, 40), false);
        kept.addSubItem(gone);
        kept.addSubItem(left);
        kept.addSubItem(apk);
        // 90 = 20 + 30 + 40. After the clean, 30 + 40 leaves 70.
        kept.size = 90;
        // Filled by reflection before the event, so the fragment works on this exact list object.
        List<JunkDetailsType> types = field(home, "junkDetailsTypes");
        types.addAll(Arrays.asList(cleaned, kept));

        // The posted ClearFileBean makes the fragment drop cleaned entries and build a new bean
        // from what remains.
        EventBus.getDefault().post(new ClearFileBean());
        assertTrue(TestServer.idleUntil(() -> field(home, "mAllClearBean") != null));
        AllClearBean next = field(home, "mAllClearBean");
        assertEquals(Arrays.asList(kept), types);
        assertEquals(Arrays.asList(left, apk), kept.getSubItems());
        assertEquals(70, kept.size);
        // Remaining paths come back apk first, then the item.
        assertEquals(Arrays.asList("/d.apk", "/c"), next.filePath);
        assertEquals(70, next.size);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Half a second later the clean-up button is hidden.
        assertEquals(View.GONE, home.requireView().findViewById(R.id.main_clean_up_btn).getVisibility());
    }

    @Test
    public void isNextDayOnlyOnTheFirstCallOfADay() {
        // The first call for a key is true and the next one is false. Backdating the stored time
        // by 24 h makes the following call true again.
        assertTrue(TimeUtils.isNextDay("day"));
        assertFalse(TimeUtils.isNextDay("day"));
        MMKVUtil.encode("day", System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertTrue(TimeUtils.isNextDay("day"));
        assertFalse(TimeUtils.isNextDay("day"));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity to resumed; keeping the controller lets tearDown destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private MainFragment2 secondHome() {
        MainFragment2 home = new MainFragment2();
        // commitNow attaches at once, but the view is not idled here; callers idle before reading
        // lists.
        start(AppCompatActivity.class, null).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    /** Opens the storage prompt, taps its button and answers the permission request PermissionX makes. */
    private void answerPrompt(MainActivity main, Intent prompt, boolean grant) {
        OpenStorageDialog dialog = start(OpenStorageDialog.class, prompt);
        dialog.findViewById(R.id.dialog_open_storage_btn).performClick();
        assertTrue(dialog.isFinishing());
        // The last request is the one the prompt button caused on the main activity.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The grant goes on the shadow before the callback only when granting; a denial leaves the
        // permission unset.
        if (grant) shadowOf(app).grantPermissions(STORAGE);
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertScanned(View card) throws InterruptedException {
        // The scan counts as done once both the button and the size description are visible; the
        // button must then read clean-up.
        assertTrue(TestServer.idleUntil(() -> card.findViewById(R.id.main_clean_up_btn).getVisibility() == View.VISIBLE
                && card.findViewById(R.id.main_clean_up_scanning_desc).getVisibility() == View.VISIBLE));
        assertEquals(card.getContext().getString(R.string.clear_clean_up), text(card, R.id.main_clean_up_btn));
    }

    /** A launcher app whose Android/data cache holds one file of the given size. */
    private File cache(String pkg, String label, int bytes) throws Exception {
        // Installing the package with a MAIN/LAUNCHER activity makes it a launchable app in the
        // package manager shadow.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        File dir = new File(Utils.getAndroidData(app), pkg + "/cache");
        write(new File(dir, "c"), bytes);
        // The cache directory is returned, not the file, because scan results list cache
        // directories as paths.
        return dir;
    }

    /** A file of the given size and a clear.db rule of that mode naming it. */
    private File rule(int mode, String title, int bytes) throws Exception {
        // Rule files live in the app's files directory under their title. The rule has an empty
        // pkg list, the title as its display source, and a mode that picks its group.
        File file = new File(app.getFilesDir(), title);
        write(file, bytes);
        GreenDaoHolder.getInstance().getDaoSession().getJunkBeanDao().insert(new JunkBean(null, file.getPath(),
                "{\"pkg\":[],\"title\":{\"defaultSource\":\"" + title + "\"}}", mode));
        return file;
    }

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero-filled, so only the length matters; parent directories are created first.
            out.write(new byte[bytes]);
        }
    }

    private static JunkDetailsItem item(boolean checked, String path, long size) {
        JunkDetailsItem item = new JunkDetailsItem(checked);
        // One element whose name and path are both path, with the given size.
        item.add(new LayoutElementParcelable(path, path, "", "", false, 0, size));
        return item;
    }

    private static RecyclerView list(Object holder) {
        // Accepts a fragment or a view and finds the list inside it.
        View view = holder instanceof Fragment ? ((Fragment) holder).requireView() : (View) holder;
        return view.findViewById(R.id.recyclerview);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> titles(List<JunkDetailsType> types) {
        List<String> titles = new ArrayList<>();
        for (JunkDetailsType type : types) titles.add(type.title);
        return titles;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses. A missing
            // field fails the test as an assertion.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
