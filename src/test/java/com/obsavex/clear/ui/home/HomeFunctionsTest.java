/*
 * Robolectric tests that drive the home feature screens through real activities and fragments and
 * read back only what a user would see. The helper home builds a bare host activity holding the
 * home fragment for a type. The helper tap clicks a row found by its visible text and returns the
 * intent the application shadow recorded, and start launches that intent as the next screen. The
 * choreographer is paused and time moves only through idle, so every delayed or animated step is
 * stepped by hand. The helper until adds real sleeps for work on other threads. The remaining
 * tests check the view model data, row binding and share splitting directly.
 */
package com.obsavex.clear.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obsavex.clear.R;
import com.obsavex.clear.adapter.wifi.WifiSpeedUpAdapter;
import com.obsavex.clear.entity.AntiVirusItem;
import com.obsavex.clear.entity.DeviceListItem;
import com.obsavex.clear.entity.LayoutElementParcelable;
import com.obsavex.clear.ui.antivirus.AntiVirusActivity;
import com.obsavex.clear.ui.antivirus.AntiVirusDetailsActivity;
import com.obsavex.clear.ui.cleanflow.CleanUpActivity;
import com.obsavex.clear.ui.cleanflow.ScanningActivity;
import com.obsavex.clear.ui.manager.ImageActivity;
import com.obsavex.clear.ui.wifi.WifiSpeedUpActivity;
import com.obsavex.clear.util.RedPacketUtils;
import com.obsavex.clear.widget.dialog.GoBackConfirmDialog;
import com.welreto.alive.InsertActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFunctionsTest {
    /**
     * Storage permissions in the exact order the permission request intent must carry them, and
     * the order granted back.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * One application for the whole test; its shadow records every started activity and granted
     * permission that the helpers read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Running animations would otherwise move the clock on by themselves
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void gridFunctionsScanAndShowTheirResult() {
        // Type 101 gives the four function rows that homeDataByType checks, so each title below is
        // found on screen.
        RecyclerView grid = home(101);
        Intent scan = null;
        // These three functions need no permission and open scanning at once. scan keeps the last
        // intent, the power-saving one, for the run-through below.
        for (int title : new int[]{R.string.clear_phone_accelerate, R.string.title_phone_cooling, R.string.title_super_power_saving}) {
            scan = assertScan(tap(grid, title), title);
        }
        // Without the grant, the clear_wx tap starts a permission request instead of a screen, and
        // the grant then opens scanning. The second tap shows that once granted it goes straight
        // there.
        assertScan(assertPermissionAskedThenGranted(grid, tap(grid, R.string.clear_wx)), R.string.clear_wx);
        assertScan(tap(grid, R.string.clear_wx), R.string.clear_wx);

        Activity scanning = start(ScanningActivity.class, scan);
        String power = app.getString(R.string.title_super_power_saving);
        // Scanning starts with its title and 0 percent.
        assertEquals(Arrays.asList(power, "0%"), texts(scanning.getWindow().getDecorView()));
        // 1480 ms in, the percentage reads 50%. After 1600 ms more (3080 ms in all) the screen has
        // finished and started the clean-up screen.
        idle(1480);
        assertEquals("50%", texts(scanning.getWindow().getDecorView()).get(1));
        idle(1600);
        assertTrue(scanning.isFinishing());
        Activity cleanUp = start(CleanUpActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(Arrays.asList(power, app.getString(R.string.clean_up_complete_desc)), texts(cleanUp.findViewById(R.id.new_clear_top_view)));
        RecyclerView functions = cleanUp.findViewById(R.id.function_fragment);
        // The clean-up screen offers the other functions: power saving, which just ran, is absent.
        assertEquals(titles(R.string.clear_phone_accelerate, R.string.clear_wx, R.string.title_phone_cooling), texts(functions));
        // The permission granted earlier still holds, so clear_wx opens scanning with no request.
        assertScan(tap(functions, R.string.clear_wx), R.string.clear_wx);
    }

    @Test
    public void listFunctionsOpenTheirScreens() {
        RecyclerView list = home(102);
        // Type 102 rows: the notification entry opens scanning with its own title, while
        // anti-virus opens its details screen directly.
        assertScan(tap(list, R.string.clear_notic), R.string.clear_notic);
        assertEquals(AntiVirusDetailsActivity.class.getName(), tap(list, R.string.title_anti_virus).getComponent().getClassName());
        Intent images = assertPermissionAskedThenGranted(list, tap(list, R.string.file_title_image_manager));
        assertEquals(ImageActivity.class.getName(), images.getComponent().getClassName());
        // With no media provider registered, the image screen shows only the empty message.
        assertEquals(titles(R.string.image_none), texts(start(ImageActivity.class, images).findViewById(android.R.id.content)));
        // Registering Images under the media authority makes the next image screen read its two
        // names, listed in cursor order after the count line.
        Robolectric.buildContentProvider(Images.class).create(MediaStore.AUTHORITY);
        assertEquals(Arrays.asList(app.getString(R.string.image_count, 2), "b.jpg", "a.png"),
                texts(start(ImageActivity.class, images).findViewById(android.R.id.content)));

        Activity speedUp = start(WifiSpeedUpActivity.class, tap(list, R.string.home_wifi_speed_title));
        TextView title = speedUp.findViewById(R.id.wifi_speed_up_title);
        RecyclerView rows = speedUp.findViewById(R.id.wifi_device_list_detail_ry);
        List<String> seen = new ArrayList<>();
        // Steps 5 s of looper time in 50 ms ticks and records each icon-and-title state once. It
        // skips ticks while the list animates and drops any state equal to the last one kept.
        for (int t = 0; t < 5000; t += 50, idle(50)) {
            String now = icons(rows) + " " + title.getText();
            if (!rows.isAnimating() && (seen.isEmpty() || !now.equals(seen.get(seen.size() - 1)))) seen.add(now);
        }
        List<String> steps = new ArrayList<>();
        for (int step = -1; step <= 4; step++) { // the row being sped up: none yet, 0..3, all done
            List<Integer> icons = new ArrayList<>();
            // Example for step 1: row 0 done, row 1 scanning, rows 2 and 3 blank, giving
            // [icon_select, anti_virus_scaning_icon, 0, 0]. Step -1 is all 0 and step 4 is all
            // icon_select with the done title.
            for (int row = 0; row < 4; row++) icons.add(row < step || step == 4 ? R.drawable.icon_select : row == step ? R.drawable.anti_virus_scaning_icon : 0);
            steps.add(icons + " " + app.getString(step < 4 ? R.string.wifi_speed_up : R.string.wifi_speed_up_done));
        }
        assertEquals(steps, seen);
    }

    @Test
    public void antiVirusScansEachItemThenShowsTheResult() throws Exception {
        // One scanning line per entry of the details array, in array order; the scan must show
        // exactly these.
        List<String> expected = new ArrayList<>();
        for (String item : app.getResources().getStringArray(R.array.anti_virus_details_array)) {
            expected.add(app.getString(R.string.anti_virus_scanning_desc, item));
        }
        Intent intent = new Intent(app, AntiVirusDetailsActivity.class);
        AntiVirusDetailsActivity quit = start(AntiVirusDetailsActivity.class, intent);
        TextView quitDesc = quit.findViewById(R.id.anti_virus_details_desc);
        // Back opens the confirm dialog, and its negative button abandons the scan and finishes
        // the screen.
        quit.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(quit.isFinishing());
        // the scan thread shows the item it has reached, sees the cancel and leaves that item waiting
        BooleanSupplier stopped = () -> {
            int at = expected.indexOf(quitDesc.getText().toString());
            return at >= 0 && quit.getAntiVirusItems().get(at).state == AntiVirusItem.State.WAITING;
        };
        // until is needed because the scan runs off the main thread and only reaches the UI
        // through posted work.
        assertTrue(until(stopped));
        // A further real 200 ms plus an idle proves the thread did not move on to later items or
        // launch the result screen after the cancel.
        Thread.sleep(200);
        idle(20);
        assertTrue(stopped.getAsBoolean());
        assertNull(shadowOf(app).getNextStartedActivity());

        AntiVirusDetailsActivity scan = start(AntiVirusDetailsActivity.class, intent);
        TextView desc = scan.findViewById(R.id.anti_virus_details_desc);
        TextView percent = scan.findViewById(R.id.anti_virus_details_percent);
        scan.onBackPressed();
        // The positive button keeps scanning, so this second run goes on to the end.
        click(DialogInterface.BUTTON_POSITIVE);
        List<String> descs = new ArrayList<>();
        int[] last = {0};
        Intent[] result = new Intent[1];
        // Each poll adds each new description once and asserts the percentage never falls. Polling
        // ends on the first started activity, the result screen.
        assertTrue(until(() -> {
            String now = desc.getText().toString();
            if (!now.isEmpty() && !descs.contains(now)) descs.add(now);
            int shown = Integer.parseInt(percent.getText().toString());
            assertTrue(shown >= last[0]);
            last[0] = shown;
            return (result[0] = shadowOf(app).getNextStartedActivity()) != null;
        }));
        // All items were shown, in order, and progress ended at exactly 100.
        assertEquals(expected, descs);
        assertEquals(100, last[0]);
        assertTrue(scan.isFinishing());

        AntiVirusActivity done = start(AntiVirusActivity.class, result[0]);
        assertEquals(titles(R.string.anti_virus_complete_tips, R.string.anti_virus_complete_desc), texts(done.findViewById(R.id.new_clear_top_view)));
        // The result screen offers the four grid functions under the completion texts.
        assertEquals(titles(R.string.clear_phone_accelerate, R.string.clear_wx, R.string.title_phone_cooling, R.string.title_super_power_saving),
                texts(done.findViewById(R.id.function_fragment)));
        done.onBackPressed();
        // Back from the result screen starts InsertActivity and finishes the result screen.
        assertEquals(InsertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void homeDataByType() {
        HomeViewModel model = new HomeViewModel();
        model.getData(101);
        assertItems(model, 101, R.string.clear_phone_accelerate, R.string.clear_wx, R.string.title_phone_cooling, R.string.title_super_power_saving);
        model.getData(102);
        assertItems(model, 102, R.string.clear_notic, R.string.title_anti_virus, R.string.file_title_image_manager, R.string.home_wifi_speed_title);
        // getData(102) ran last, so an empty list for null, 0 and 103 shows any other type
        // replaces the list instead of keeping the old one.
        for (Integer other : new Integer[]{null, 0, 103}) {
            model.getData(other);
            assertTrue(model.getEles().getValue().isEmpty());
        }
    }

    @Test
    public void wifiRowsShowTheirState() {
        List<DeviceListItem> items = new ArrayList<>();
        // One row per state; the two completed rows differ only by isCheck.
        for (DeviceListItem.State state : new DeviceListItem.State[]{DeviceListItem.State.WAITING, DeviceListItem.State.SCANING,
                DeviceListItem.State.SCAN_COMPLETE, DeviceListItem.State.SCAN_COMPLETE}) {
            DeviceListItem item = new DeviceListItem();
            item.title = "row" + items.size();
            item.state = state;
            items.add(item);
        }
        items.get(2).isCheck = true;
        items.get(3).desc = "d";
        WifiSpeedUpAdapter adapter = new WifiSpeedUpAdapter(items);
        List<String> shown = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Each row gets a fresh holder; a row's texts are title then description, which shows
            // empty when desc is unset.
            BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, i);
            shown.addAll(texts(row.itemView));
            icons.add(icon(row.itemView));
            // Only the scanning row carries an animation on its icon.
            assertEquals(i == 1, row.getView(R.id.anti_virus_right_img).getAnimation() != null);
        }
        assertEquals(Arrays.asList("row0", "", "row1", "", "row2", "", "row3", "d"), shown);
        // Waiting shows no icon, scanning the spinner icon, and a completed row shows selected or
        // unselected by isCheck.
        assertEquals(Arrays.asList(0, R.drawable.anti_virus_scaning_icon, R.drawable.icon_select, R.drawable.icon_unselect), icons);
        BaseViewHolder reused = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Rebinding one holder to states in turn checks that icons and animation from an earlier
        // bind are replaced or cleared, not carried over.
        for (int i : new int[]{1, 2, 1, 0}) { // a row scanned, then rebound
            adapter.onBindViewHolder(reused, i);
            assertEquals((int) icons.get(i), icon(reused.itemView));
            assertEquals(i == 1, reused.getView(R.id.anti_virus_right_img).getAnimation() != null);
        }
    }

    @Test
    public void antiVirusSharesAddUpTo100() {
        // With 150 shares of 100, some shares must be 0, which is why zero is allowed. A count of
        // 1 must give the whole 100.
        for (int count : new int[]{1, 2, 6, 150}) {
            // Each count runs 50 times, so size and sum must hold on every call, not just one.
            for (int run = 0; run < 50; run++) {
                List<Integer> shares = RedPacketUtils.splitRedPackets(100, count);
                assertEquals(count, shares.size());
                int sum = 0;
                for (int share : shares) {
                    assertTrue(share >= 0);
                    sum += share;
                }
                assertEquals(100, sum);
            }
        }
    }

    /**
     * Minimal media provider used by the image screen test: every query returns b.jpg then a.png,
     * one value per row, and the other operations do nothing.
     */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"b.jpg"});
            cursor.addRow(new Object[]{"a.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Titles must match in order, every item must carry the requested type, and only type 102
     * items have a description id.
     */
    private void assertItems(HomeViewModel model, int type, int... titles) {
        List<LayoutElementParcelable> eles = model.getEles().getValue();
        assertEquals(titles.length, eles.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], eles.get(i).titleId);
            assertEquals(type, eles.get(i).type);
            assertEquals(type == 102, eles.get(i).descId != 0);
        }
    }

    /**
     * The intent must target scanning and carry the function's title string in flag_title; it is
     * returned so callers can start it.
     */
    private Intent assertScan(Intent intent, int title) {
        assertEquals(ScanningActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getString(title), intent.getStringExtra("flag_title"));
        return intent;
    }

    /** Answers the storage request with a grant and returns the screen the grant opens. */
    private Intent assertPermissionAskedThenGranted(RecyclerView home, Intent request) {
        // The request arrives as a started intent carrying the permission names extra, and no
        // screen may start before the answer.
        assertArrayEquals(STORAGE, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(STORAGE);
        // The fragment lives in the activity built by home, so the list's context is the activity
        // that asked.
        Activity host = (Activity) home.getContext();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The shadow grant comes before the callback, so any permission check the callback makes
        // sees the permission as granted.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(20);
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume. The 20 ms idle then runs posted work and short
        // delays before callers assert anything.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(20);
        return activity;
    }

    private static void click(int button) {
        ((GoBackConfirmDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(20);
    }

    private RecyclerView home(int type) {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // commitNow attaches the fragment synchronously. The idle that follows lets the list lay
        // out its rows before they are searched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeModularFragment.Companion.newInstance(type)).commitNow();
        idle(20);
        return host.findViewById(R.id.recyclerview);
    }

    private Intent tap(RecyclerView rv, int title) {
        // Only laid-out children are searched, so a row not on screen counts as missing. The
        // result is null if the click started nothing.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).contains(app.getString(title))) {
                row.performClick();
                return shadowOf(app).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + app.getString(title));
    }

    private List<String> titles(int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(app.getString(id));
        return out;
    }

    private static List<Integer> icons(RecyclerView rows) {
        List<Integer> out = new ArrayList<>();
        // Each adapter position needs a bound holder on screen, since its view is read directly.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) out.add(icon(rows.findViewHolderForAdapterPosition(i).itemView));
        return out;
    }

    private static int icon(View row) {
        ImageView iv = row.findViewById(R.id.anti_virus_right_img);
        // 0 for a missing or hidden drawable, otherwise the drawable resource it was created from,
        // so it can be compared with R.drawable ids.
        return iv.getDrawable() == null || iv.getVisibility() != View.VISIBLE ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** Lets the main looper run (and the clock move) until the condition holds, up to about 20 s. */
    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 20 ms real sleep plus 20 ms of looper time. The sleep lets
        // background threads post results that the idle then runs.
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
            idle(20);
        }
        return false;
    }

    private static void idle(long ms) {
        // Runs main looper tasks that fall due while the paused clock is moved forward by ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first, in child order; a view that is not visible hides its whole subtree. Buttons are
     * TextViews, so their labels are included.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
