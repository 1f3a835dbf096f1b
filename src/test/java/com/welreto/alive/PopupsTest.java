/*
 * Robolectric tests of the popup screens: the guide dialog with its countdown, the DwDialog types
 * brought to the front from outside the app, and the buttons of the resident notification. Every
 * popup is reached the same way: the app is asked to start something, started() builds whatever
 * the application recorded last, and opened() reads what that screen started in turn, adding "
 * closed" when the screen is finishing so that one string comparison checks both. idle moves the
 * main looper by whole virtual seconds so that countdowns fire.
 */
package com.welreto.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.core.util.MMKVUtil;
import com.obsavex.clear.R;
import com.obsavex.clear.TestServer;
import com.obsavex.clear.service.ZNotificationListenerService;
import com.obsavex.clear.ui.cleanflow.ScanningActivity;
import com.obsavex.clear.ui.main.MainActivity;
import com.obsavex.clear.util.SharedPreferenceUtil;
import com.welreto.alive.dwclear.DWScanningActivity;
import com.welreto.alive.dwclear.DwNoticeClearActivity;
import com.welreto.alive.dwclear.WifiOptimizeActivity;
import com.welreto.alive.fragment.WechatGuideDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKVUtil.clearAll();
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Sets up the activity the app asked to start last. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T extends Activity> ActivityController<T> started() throws ClassNotFoundException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class is known only from the intent at run time, hence the raw Class cast. setup()
        // takes the activity through create, start and resume.
        return Robolectric.buildActivity((Class) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    private <T extends Activity> T wechatGuide(Activity home) throws ClassNotFoundException {
        WechatGuideDialog.Companion.action(home, 0);
        return this.<T>started().get();
    }

    private <T extends Activity> T popup(String type) throws ClassNotFoundException {
        DwDialog.Companion.bringToFront(app, type);
        return this.<T>started().get();
    }

    /** Class name of the screen the given one opened last, then whether it closed. */
    private String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started; otherwise, for example, the scan class name
        // followed by " closed".
        return next == null ? null : next.getComponent().getClassName() + (from.isFinishing() ? " closed" : "");
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wechatGuideOpensTheWechatScan() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity auto = wechatGuide(home);
        Spanned title = (Spanned) ((TextView) auto.findViewById(R.id.dialog_wechat_title)).getText();
        // The first clickable span must paint in color_red and cover characters 4 to 6, which is
        // two characters.
        ClickableSpan red = title.getSpans(0, title.length(), ClickableSpan.class)[0];
        TextPaint paint = new TextPaint();
        red.updateDrawState(paint);
        assertEquals(app.getColor(R.color.color_red), paint.getColor());
        assertEquals(4, title.getSpanStart(red));
        assertEquals(6, title.getSpanEnd(red));
        // Left alone for 2 seconds, the guide starts the scan with the clear_wx title and finishes
        // itself.
        idle(2);
        Intent scan = shadowOf(auto).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(app.getString(R.string.clear_wx), scan.getStringExtra("flag_title"));
        assertTrue(auto.isFinishing());

        Activity denied = wechatGuide(home);
        denied.findViewById(R.id.dialog_wechat_btn).performClick();
        // Without granted storage permissions, the button requests them with code 10001 and starts
        // an intent that has no component. That start is removed at the next line, so opened()
        // then finds nothing more.
        assertEquals(10001, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(denied).getNextStartedActivity().getComponent());
        assertNull(opened(denied));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // After the grant, the result handler opens the scan and closes the guide.
        denied.onRequestPermissionsResult(10001, shadowOf(denied).getLastRequestedPermission().requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanningActivity.class.getName() + " closed", opened(denied));

        // Permissions are now granted, so the button opens the scan at once. The later idle shows
        // that the countdown does not start a second scan after the tap.
        Activity button = wechatGuide(home);
        button.findViewById(R.id.dialog_wechat_btn).performClick();
        assertEquals(ScanningActivity.class.getName() + " closed", opened(button));
        idle(2);
        assertNull(opened(button));

        // Built without an intent; its close button finishes it, and after the countdown's time
        // nothing is started.
        ActivityController<WechatGuideDialog> close = Robolectric.buildActivity(WechatGuideDialog.class).setup();
        close.get().findViewById(R.id.dialog_close_dbtn).performClick();
        assertTrue(close.get().isFinishing());
        idle(2);
        assertNull(opened(close.get()));
    }

    @Test
    public void outsidePopupsShowTheirPageAndLeadOn() throws Exception {
        // Each of the four popup types must close from its app_close_btn. Each instance is taken
        // through pause, stop and destroy before the next type is shown.
        for (String type : new String[]{"wifi_dw_jiasu_first", "wifi_dw_jiasu", "dw_jiasu", "power_connect"}) {
            DwDialog.Companion.bringToFront(app, type);
            ActivityController<Activity> closed = started();
            closed.get().findViewById(R.id.app_close_btn).performClick();
            assertTrue(type, closed.get().isFinishing());
            closed.pause().stop().destroy();
        }
        // Cleared so that later started() and popup() calls read only starts made after this
        // point.
        shadowOf(app).clearNextStartedActivities();

        Activity first = popup("wifi_dw_jiasu_first");
        idle(1);
        // After 1 second the button text shows 2 remaining; after 3 seconds in total the popup
        // opens WifiOptimizeActivity and closes.
        assertEquals("立即加速（2）", text(first, R.id.wifi_jiasu_btn));
        assertNull(opened(first));
        idle(2);
        assertEquals(WifiOptimizeActivity.class.getName() + " closed", opened(first));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fakes a connected Wi-Fi network with SSID "Home" and RSSI -60. The popup shows the SSID
        // in quotes, the level text for -60, and a speed ending in "MB".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setRssi(-60);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Activity wifi = popup("wifi_dw_jiasu");
        assertEquals("\"Home\"", text(wifi, R.id.wifi_state_open_name_value_tv));
        assertEquals("中", text(wifi, R.id.wifi_state_rssi_value_tv));
        assertTrue(text(wifi, R.id.wifi_state_connect_speed_value_tv).endsWith("MB"));
        wifi.findViewById(R.id.wifi_state_speed_btn).performClick();
        assertEquals(WifiOptimizeActivity.class.getName() + " closed", opened(wifi));

        // dw_jiasu counts down the same way but leads to DWScanningActivity. A tap starts it at
        // once, and idling afterwards starts nothing more.
        Activity auto = popup("dw_jiasu");
        idle(1);
        assertEquals("立即加速（2）", text(auto, R.id.dw_jiasu_btn));
        idle(2);
        assertEquals(DWScanningActivity.class.getName() + " closed", opened(auto));
        Activity tapped = popup("dw_jiasu");
        tapped.findViewById(R.id.dw_jiasu_btn).performClick();
        assertEquals(DWScanningActivity.class.getName() + " closed", opened(tapped));
        idle(3);
        assertNull(opened(tapped));

        // The battery capacity of 57 must appear in the description. Closing this popup opens
        // InsertActivity rather than simply finishing.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        Activity power = popup("power_connect");
        assertEquals("当前电量 57%", text(power, R.id.power_connect_desc_tv));
        power.findViewById(R.id.app_close_btn).performClick();
        assertEquals(InsertActivity.class.getName() + " closed", opened(power));
    }

    @Test
    public void residentNotificationButtonsLeadIntoTheirFlows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Building MainActivity posts notification 20, starts ZNotificationListenerService and
        // sets both preference flags.
        assertTrue(TestServer.idleUntil(() -> shadowOf(nm).getNotification(20) != null));
        assertEquals(ZNotificationListenerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("isPresentUser"));
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("isResidentNotificationExist"));

        // The RemoteViews are inflated into a FrameLayout so their buttons can be clicked; each
        // click starts a dw screen, which the application records.
        View views = shadowOf(nm).getNotification(20).contentView.apply(app, new FrameLayout(app));
        // Parallel arrays: button i opens a dw screen titled titles[i], whose dw_btn then leads
        // into that flow.
        int[] buttons = {R.id.notification_clear, R.id.notification_cooling, R.id.notification_acceleration, R.id.notification_power_save};
        int[] titles = {R.string.dw_notice_clear_title, R.string.title_phone_cooling, R.string.clear_phone_accelerate, R.string.title_super_power_saving};
        for (int i = 0; i < buttons.length; i++) {
            views.findViewById(buttons[i]).performClick();
            Activity dw = started().get();
            assertEquals(app.getString(titles[i]), text(dw, R.id.dw_title_tv));
            dw.findViewById(R.id.dw_btn).performClick();
            Intent flow = shadowOf(dw).getNextStartedActivity();
            // The clear button's screen carries a size of at least 20 * 1024 * 1024 = 20,971,520
            // bytes and leads to MainActivity; the others hand their title on as flag_title.
            if (i == 0) {
                assertTrue(dw.getIntent().getLongExtra("size", 0) >= 20 * 1024 * 1024);
                assertEquals(MainActivity.class.getName(), flow.getComponent().getClassName());
            } else {
                assertEquals(app.getString(titles[i]), flow.getStringExtra("flag_title"));
            }
        }
        // After the four flows, the click counter stored in MMKV reads 1.
        assertEquals(1, (int) MMKVUtil.decodeInt("dw_notice_speed_click_num"));

        // The flashlight button sets isFlashlightOn and re-posts notification 20 with the "on"
        // icon, so the notification is read again rather than reusing the earlier view.
        views.findViewById(R.id.notification_flashlight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("isFlashlightOn"));
        Notification again = shadowOf(nm).getNotification(20);
        ImageView icon = again.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_flashlight_img);
        assertEquals(R.drawable.notification_flashlight_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        DwNoticeClearActivity.Companion.action(main, app.getString(R.string.home_clear_zero), 30 * 1024 * 1024L);
        Activity notice = started().get();
        assertEquals(app.getString(R.string.home_clear_zero), text(notice, R.id.dw_title_tv));
        // 30 * 1024 * 1024 bytes is shown as 30.0MB, that is, bytes divided by 1024 twice with one
        // decimal place.
        assertEquals("发现 30.0MB 垃圾可清理", text(notice, R.id.dw_desc_tv));
    }
}
