/*
 * Holds process-wide state in one eagerly created instance: server data and pop rules,
 * identifiers, screen size, a color value, categories, three sets of entries keyed by desc, and
 * battery readings. Other parts of the app fill these fields through setters and read them back
 * through getters, so each getter returns its field's initial value until its setter runs. Package
 * name and version details are read from the app context's PackageManager on every call, and the
 * result is "" or 0 when the lookup fails.
 */
package com.obsavex.clear.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.ArrayMap;

import com.basic.core.app.AppContext;
import com.basic.core.util.SystemUtil;
import com.obsavex.clear.entity.LayoutElementParcelable;
import com.obsavex.clear.entity.http.Category;
import com.obsavex.clear.entity.http.CategoryList;
import com.obsavex.clear.entity.http.Data;
import com.obsavex.clear.entity.http.PopRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class App {

    private static final App ourInstance = new App();

    public static App getInstance() {
        return ourInstance;
    }

    private App() {
    }

    public void init(Application application) {
    }


    /**
     * Fixed to a GlideImageLoader at construction. There is no setter, so every caller shares this
     * one loader.
     */
    private ImageLoader imageLoader=new GlideImageLoader();

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Volatile so that a Data set on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile Data data;
    private String oaid = "";


    public Data getData() {
        return data;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The list itself is returned, not a copy, so callers change this shared list directly.
     */
    private List<PopRule> popRules = new ArrayList<>();

    public List<PopRule> getPopRules() {
        return popRules;
    }

    private String deviceId = "";

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * ConcurrentHashMap allows puts and reads from several threads and rejects null keys and
     * values. Like the list, it is handed out directly.
     */
    private Map<String, PopRule> popRuleMap = new ConcurrentHashMap<>();

    public Map<String, PopRule> getPopRuleMap() {
        return popRuleMap;
    }

    public String getPackageName() {
        // Returns "" instead of throwing when the app context has not been set yet.
        return AppContext.getAppContext() == null ? "" : AppContext.getAppContext().getPackageName();
    }

    public String getVersionName() {
        try {
            PackageInfo packageInfo = AppContext.getAppContext().getPackageManager().getPackageInfo(AppContext.getAppContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getVersionCode() {
        PackageManager pm = AppContext.getAppContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AppContext.getAppContext().getPackageName(), PackageManager.GET_ACTIVITIES);
            long code = 0;
            // Android 28 Android 9.0 Pie  版本对应的版本号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode puts versionCodeMajor in the high 32 bits, and the int cast
                // below keeps only the low 32. For example, major 1 with code 5 gives
                // 0x1_00000005, which returns 5.
                code = packageInfo.getLongVersionCode();
            } else {
                code = packageInfo.versionCode;
            }
            return (int) code;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getChannel() {
        return SystemUtil.getInstance().getChannel();
    }

    private int screenWidth;
    private int screenHeight;

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * An AtomicInteger gives atomic reads and writes of the color across threads.
     */
    private AtomicInteger mColor = new AtomicInteger();

    public void setColor(int color) {
        mColor.set(color);
    }

    public int getColor() {
        return mColor.get();
    }

    private List<Category> categories;
    private CategoryList categoryList;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public CategoryList getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(CategoryList categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Entries are keyed by each parcelable's desc, so adding a second one with the same desc
     * replaces the first. clearAPPContain looks up that same desc string.
     */
    private ArrayMap<String, LayoutElementParcelable> isClearAPP = new ArrayMap<>();

    public void addClearApp(LayoutElementParcelable parcelable) {
        if(isClearAPP==null){
            return;
        }
        isClearAPP.put(parcelable.desc, parcelable);
    }

    public boolean clearAPPContain(String desc) {
        if(isClearAPP==null){
            return false;
        }
        return isClearAPP.containsKey(desc);
    }

    public ArrayMap<String, LayoutElementParcelable> getIsClearAPP() {
        return isClearAPP;
    }

    /**
     * Works like the first map but is kept apart from it, so entries added to one map are not seen
     * by the others.
     */
    private ArrayMap<String, LayoutElementParcelable> isClearAPP2 = new ArrayMap<>();

    public void addClearApp2(LayoutElementParcelable parcelable) {
        if(isClearAPP2==null){
            return;
        }
        isClearAPP2.put(parcelable.desc, parcelable);
    }

    public boolean clearAPPContain2(String desc) {
        if(isClearAPP2==null){
            return false;
        }
        return isClearAPP2.containsKey(desc);
    }

    public ArrayMap<String, LayoutElementParcelable> getIsClearAPP2() {
        return isClearAPP2;
    }

    /**
     * A third set that is separate from the other two and is filled and queried through its own
     * methods.
     */
    private ArrayMap<String, LayoutElementParcelable> isClearAPP3 = new ArrayMap<>();

    public void addClearApp3(LayoutElementParcelable parcelable) {
        if(isClearAPP3==null){
            return;
        }
        isClearAPP3.put(parcelable.desc, parcelable);
    }

    public boolean clearAPPContain3(String desc) {
        if(isClearAPP3==null){
            return false;
        }
        return isClearAPP3.containsKey(desc);
    }

    public ArrayMap<String, LayoutElementParcelable> getIsClearAPP3() {
        return isClearAPP3;
    }

    /**
     * Starts at 30 until setBatteryTemperature runs, while batteryLevel starts at 0.
     */
    private int batteryTemperature=30;
    private volatile int batteryLevel;

    public int getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(int batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    private boolean isRegister=false;

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }
}
