/*
 * Robolectric checks of rules in Utils and of the resident notification posted by ServiceHolder.
 * MMKV is cleared before each test, so the stored speed number and click counter always start out
 * unset.
 */
package com.obsavex.clear.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.basic.core.util.MMKVUtil;
import com.obsavex.clear.TestServer;
import com.obsavex.clear.app.holder.ServiceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKVUtil.clearAll();
    }

    @Test
    public void speedNumberKeepsItsFirstValueAndClicksStartAtOne() {
        // The first call picks a value in [80, 90] and stores it; later calls return that stored
        // value whatever range they are given, for example 1 to 2.
        double first = Utils.generateSpeedNum(80, 90);
        assertTrue(first >= 80 && first <= 90);
        assertEquals(first, Utils.generateSpeedNum(1, 2), 0);

        // With nothing stored, the counter reads 1 and writes 1 under its key. A stored value,
        // such as 4, is then returned unchanged rather than incremented.
        assertEquals(1, Utils.getClickNum());
        assertEquals(1, (int) MMKVUtil.decodeInt("dw_notice_speed_click_num"));
        MMKVUtil.encode("dw_notice_speed_click_num", 4);
        assertEquals(4, Utils.getClickNum());
    }

    @Test
    public void operatorCodesMapToCarriers() {
        // Parallel arrays: each SIM operator code must map to the carrier number at the same
        // index. An unlisted code such as the six-digit "460001" gives 99, and a null operator
        // gives 0.
        String[] codes = {"46000", "46002", "46004", "46007", "46001", "46006", "46009", "46003", "46005", "46011", "460001"};
        int[] carriers = {1, 1, 1, 1, 2, 2, 2, 3, 3, 3, 99};
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        for (int i = 0; i < codes.length; i++) {
            shadowOf(tm).setSimOperator(codes[i]);
            assertEquals(codes[i], carriers[i], Utils.getOperatorType(app));
        }
        shadowOf(tm).setSimOperator(null);
        assertEquals(0, Utils.getOperatorType(app));
    }

    @Test
    public void laterRunsPostTheNotificationOnlyWhileItExists() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // isPresentUser alone is not enough: without isResidentNotificationExist, init posts no
        // notification 20 and does not set that flag either.
        SharedPreferenceUtil.getInstance().saveBoolean("isPresentUser", true);
        ServiceHolder.getInstance().init(app, "test");
        // idleUntil gives up and returns false, so waiting produced no notification.
        assertFalse(TestServer.idleUntil(() -> shadowOf(nm).getNotification(20) != null));
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("isResidentNotificationExist"));

        SharedPreferenceUtil.getInstance().saveBoolean("isResidentNotificationExist", true);
        ServiceHolder.getInstance().init(app, "test");
        // Once the flag is stored, the same init posts notification 20.
        assertTrue(TestServer.idleUntil(() -> shadowOf(nm).getNotification(20) != null));
    }
}
