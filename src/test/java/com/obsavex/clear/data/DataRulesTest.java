/*
 * Robolectric tests of the data rules: how BaseSubscriber routes replies by status, where
 * DataManager finds ad configs, how DwManager reads its switches, and an MMKV Parcelable round
 * trip. setUp clears MMKV and drops both singletons by reflection, so each test starts with empty
 * storage and new instances.
 */
package com.obsavex.clear.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.basic.core.util.MMKVUtil;
import com.google.gson.Gson;
import com.obsavex.clear.entity.http.Data;
import com.obsavex.clear.entity.http.DwData;
import com.obsavex.clear.entity.http.HttpResult;
import com.obsavex.clear.http.BaseSubscriber;
import com.obsavex.clear.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    private static final Gson GSON = new Gson();

    @Before
    public void setUp() throws Exception {
        MMKVUtil.clearAll();
        forget(DataManager.class);
        forget(DwManager.class);
    }

    @Test
    public void baseSubscriberRoutesByStatus() {
        List<String> calls = new ArrayList<>();
        // Records each callback so the test can check the exact order and count.
        BaseSubscriber<HttpResult> subscriber = new BaseSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult t) {
                calls.add("success " + t.getStatus());
            }

            @Override
            protected void onError(HttpResult t) {
                calls.add("error " + t.getStatus());
            }
        };
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance();
        // Seeds the three login keys so the test can see which statuses clear them.
        for (String key : new String[]{"flag_user", "access_token", "token"}) {
            sp.saveString(key, "x");
        }
        // As the assertion below checks, 200 reaches onSuccess, 500 reaches onError, and 2 reaches
        // neither.
        for (int status : new int[]{200, 2, 500}) {
            subscriber.onNext(GSON.fromJson("{\"status\":" + status + "}", HttpResult.class));
        }
        assertEquals(Arrays.asList("success 200", "error 500"), calls);
        // None of those three statuses clears the stored token.
        assertEquals("x", sp.getString("token"));
        // Status 201 calls neither callback but clears all three login keys to empty strings.
        subscriber.onNext(GSON.fromJson("{\"status\":201}", HttpResult.class));
        assertEquals(2, calls.size());
        for (String key : new String[]{"flag_user", "access_token", "token"}) {
            assertEquals(key, "", sp.getString(key));
        }
    }

    @Test
    public void adConfigComesFromMemoryThenMmkvElseNull() throws Exception {
        // With module, iconon and bizhiopen all 1, moduleIsHide and getBizhiopen read true and
        // getHideFlag false, and dw key k with val 1 reads as off.
        DataManager.getInstance().setData(GSON.fromJson("{\"ad\":[{\"keyad\":\"is_open\",\"name\":\"memory\"}],"
                + "\"module\":1,\"iconon\":1,\"bizhiopen\":1,\"dw\":[{\"keyad\":\"k\",\"val\":1}]}", Data.class));
        assertTrue(DataManager.getInstance().moduleIsHide());
        assertFalse(DataManager.getInstance().getHideFlag());
        assertTrue(DataManager.getInstance().getBizhiopen());
        assertFalse(DwManager.getInstance().getKeysByType("k"));
        // A different config stored in MMKV under the same key shows that the in-memory data wins
        // while the instance lives.
        MMKVUtil.encode("is_open", "{\"keyad\":\"is_open\",\"name\":\"stored\"}");
        assertEquals("memory", DataManager.getInstance().getAdConfigFormKey("is_open").name);
        // Once the instance is dropped, the stored JSON is used; a key found in neither place
        // gives null.
        forget(DataManager.class);
        assertEquals("stored", DataManager.getInstance().getAdConfigFormKey("is_open").name);
        assertNull(DataManager.getInstance().getAdConfigFormKey("absent"));
    }

    @Test
    public void dwKeyIsOffOnlyWhenItsValIsOne() throws Exception {
        DwManager.getInstance().setDwDatas(Arrays.asList(new DwData("on", 0), new DwData("off", 1)));
        // setDwDatas must persist the list, because a new instance still knows the keys.
        forget(DwManager.class);
        assertFalse(DwManager.getInstance().getKeysByType("off"));
        assertTrue(DwManager.getInstance().getKeysByType("on"));
        // Keys that were never set read as on.
        assertTrue(DwManager.getInstance().getKeysByType("absent"));
        forget(DwManager.class);
        // An entry with a null key does not stop the other entries from matching.
        DwManager.getInstance().setDwDatas(Arrays.asList(new DwData(null, 1), new DwData("off", 1)));
        assertFalse(DwManager.getInstance().getKeysByType("off"));
    }

    @Test
    public void parcelableReadsBackThroughItsClass() {
        // decodeParcelable takes the class so it can read the value back; Rect equality compares
        // the four edges.
        MMKVUtil.encodeParcelable("rect", new Rect(1, 2, 3, 4));
        assertEquals(new Rect(1, 2, 3, 4), MMKVUtil.decodeParcelable("rect", Rect.class));
    }

    /** Drops a singleton so the next getInstance starts from storage. */
    private static void forget(Class<?> type) throws Exception {
        // Both singletons keep their instance in a static field named sInstance; nulling it makes
        // the next getInstance build a new one.
        java.lang.reflect.Field instance = type.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
