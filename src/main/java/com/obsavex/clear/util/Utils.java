/*
 * Static helpers that query the device and installed packages, convert drawables to bitmaps, draw
 * random numbers, build the app's ongoing notification, pin a launcher shortcut and read ad
 * configuration rows from a spreadsheet bundled in assets. Most methods stand alone, but a few
 * form chains: createFixedNotification posts notification id 20 through NotificationUtils, which
 * hands the builder to createFixedNotificationBuild, which takes its gauge value from
 * generateSpeedNum. generateSpeedNum and getClickNum keep their values in MMKV, so they persist
 * across launches. getLocalAdConfig reads each cell through getCellAsString, isInstall relies on
 * getInstalledAppPkgname, and getAndroidData falls back on getSDPath.
 */
package com.obsavex.clear.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ad.core.ADConfig;
import com.basic.core.app.AppContext;
import com.basic.core.util.AppUtils;
import com.basic.core.util.DimenUtils;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.MMKVUtil;
import com.basic.core.util.coreutil.NotificationUtils;
import com.obsavex.clear.R;
import com.obsavex.clear.process.AppNames;
import com.obsavex.clear.ui.main.MainActivity;
import com.obsavex.clear.ui.notification.FlashlightBroadcastReceiver;
import com.obsavex.clear.widget.PercentageView;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.welreto.alive.dwclear.DwNoticeClearActivity;
import com.welreto.alive.dwclear.DwNoticeCoolActivity;
import com.welreto.alive.dwclear.DwNoticePowerActivity;
import com.welreto.alive.dwclear.DwNoticeSpeedActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Utils {

    /**
     * Looks through at most 100 running services for an exact class-name match. The loop does not
     * stop at the first hit, so the result is true if any entry matches.
     */
    public static boolean isServiceAlive(Context context, String className) {
        boolean isServiceAlive = false;
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(className)) {
                isServiceAlive = true;
            }
        }
        return isServiceAlive;
    }

    /**
     * 获取SD卡的主目录路径
     *
     * @return String
     */
    public static String getSDPath() {
        // Returns "" rather than null when storage is not mounted, so callers that append path
        // parts still get a string, though a relative one.
        File sdDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
            return sdDir.toString();
        }
        return "";
    }

    public static String getAndroidData(Context context) {
        if (context == null) {
            // Without a context the path is built from the storage root. If storage is unmounted
            // this gives File.separator + "Android" + File.separator + "data", because getSDPath
            // returned "".
            return Utils.getSDPath() + File.separator + "Android" + File.separator + "data";
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null || !externalCacheDir.exists()) {
            return Utils.getSDPath() + File.separator + "Android" + File.separator + "data";
        } else {
            // Walks two levels up from the app's external cache directory. For example, a cache
            // dir of /storage/emulated/0/Android/data/pkg/cache has parent .../Android/data/pkg,
            // and the substring below cuts the last segment to give
            // /storage/emulated/0/Android/data.
            String absolutePath = externalCacheDir.getParent();
            if (TextUtils.isEmpty(absolutePath)) {
                return Utils.getSDPath() + File.separator + "Android" + File.separator + "data";
            }
            try {
                // If the parent has no separator, lastIndexOf returns -1 and substring throws. The
                // catch then makes the method return "".
                return absolutePath.substring(0, absolutePath.lastIndexOf(File.separator));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * 将Drawable转化为Bitmap
     *
     * @param drawable Drawable
     */
    public static Bitmap drawableToBitmap(Drawable drawable) { // 获取Drawable的宽和高

        // A BitmapDrawable hands back its own backing bitmap instead of a new one. Only the other
        // two branches allocate.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof PictureDrawable) {
            PictureDrawable pictureDrawable = ((PictureDrawable) drawable);
            // Renders the picture at its intrinsic size into a new ARGB_8888 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(),
                    pictureDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(pictureDrawable.getPicture());
            return bitmap;
        } else {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // Drawables without an intrinsic size, such as color or shape drawables, report -1.
            // They are clamped to 1x1 because createBitmap rejects sizes of zero or less.
            if (w <= 0) {
                w = 1;
            }
            if (h <= 0) {
                h = 1;
            }

            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // Bounds must be set to the canvas size before draw. Otherwise the drawable paints
            // into whatever bounds it already had.
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);
            return bmp;
        }

    }

    public static int toPx(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts dp using the current display density and rounds to the nearest pixel. For
        // example, 10dp at density 2.0 gives 20.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm));
    }

    public static String getName(Context context, AndroidAppProcess androidAppProcess) {
        try {
            // Falls back to the raw process name when the process's package can no longer be
            // resolved.
            PackageInfo packageInfo = androidAppProcess.getPackageInfo(context, 0);
            PackageManager packageManager = context.getPackageManager();
            return AppNames.getLabel(packageManager, packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return androidAppProcess.name;
    }

    /**
     * Synchronized on the Utils class, so it serializes with the other synchronized package
     * queries here. Returns null for an unknown package.
     */
    public static synchronized PackageInfo getPackageInfo(Context context, String pkgName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return null;
    }

    public static int random(int min, int max) {
        Random random = new Random();
        // Here nextInt(max) gives 0..max-1, and the modulo folds it into 0..max-min before the
        // shift. For min 80 and max 90: nextInt(90) gives 0..89, % 11 gives 0..10, and +80 gives
        // 80..90. max must be positive or nextInt throws.
        return random.nextInt(max) % (max - min + 1) + min;
    }

    public static long randomLong(long min, long max) {
        // Scales a uniform double in [0,1) across the span, so the result falls in [min, max). max
        // itself is reached only through truncation edge cases.
        return min + (long) (new Random().nextDouble() * (max - min));
    }

    public static int getOperatorType(Context c) {
        // getSimOperator yields the SIM's MCC+MNC digits. The groups below map them to 1, 2 and 3.
        String IMSI = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (IMSI != null) {
            if (IMSI.equals("46000") || IMSI.equals("46002")
                    || IMSI.equals("46004") || IMSI.equals("46007")) {
                //中国移动
                return 1;
            }

            if (IMSI.equals("46001") || IMSI.equals("46006") || IMSI.equals("46009")) {
                //中国联通
                return 2;
            }

            if (IMSI.equals("46003") || IMSI.equals("46005") || IMSI.equals("46011")) {
                //中国电信
                return 3;
            }
            // Any other code, including an empty string when no SIM is present, gives 99. Only a
            // null operator string gives 0.
            return 99;
        }
        return 0;
    }

    /**
     * 1横向  0纵向
     *
     * @param context Context
     */
    public static int getScreenOrientation(Context context) {
        Configuration conf = context.getResources().getConfiguration();
        // Portrait and undefined orientations both come out as 0.
        return conf.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Resolves the label through its resource id from the package's own ApplicationInfo.
            // Null is returned only if the app's own package cannot be found.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取所有已安装非系统应用的包名
     *
     * @param context Context
     */
    public static List<String> getInstalledAppPkgname(Context context) {
        // Keeps packages whose FLAG_SYSTEM bit is clear. Updated system apps keep that bit, so
        // they are left out too.
        List<String> pkgnameList = new ArrayList<String>();
        // 获取系统中安装的应用包的信息
        List<PackageInfo> packlist = context.getPackageManager().getInstalledPackages(0);

        if (packlist != null) {
            for (int j = 0; j < packlist.size(); j++) {
                PackageInfo pak = packlist.get(j);
                // flag=0:表示非系统应用 ApplicationInfo.FLAG_SYSTEM=1:系统应用
                if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    String pkgname = packlist.get(j).packageName;
                    pkgnameList.add(pkgname);
                }
            }
        }
        return pkgnameList;
    }

    /**
     * 判断app是否安装
     *
     * @param context Context
     * @param pkgname 要判断的app包名
     * @return true 安装 false 没有安装
     */
    public static boolean isInstall(Context context, String pkgname) {
        // Because the list excludes system-flagged packages, a preinstalled app reports false even
        // when present. Each call rebuilds the full package list.
        if (context == null || pkgname == null) {
            return false;
        }
        return getInstalledAppPkgname(context).contains(pkgname);
    }

    public static synchronized List<PackageInfo> getInstalledPackages(Context context) {
        // GET_UNINSTALLED_PACKAGES also returns packages that were removed but kept their data.
        return context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
    }

    public static synchronized List<ResolveInfo> queryIntentActivities(Context context) {
        // MAIN plus LAUNCHER matches the activities shown in the home-screen app list.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * app名称
     *
     * @param context Context
     * @param info    PackageInfo
     */
    public static String appName(Context context, PackageInfo info) {
        // Null inputs give an empty string rather than null.
        String appName = "";
        if (context == null || info == null) {
            return appName;
        }
        PackageManager pm = context.getPackageManager();
        appName = info.applicationInfo.loadLabel(pm).toString();
        return appName;
    }

    /**
     * app图标
     *
     * @param context Context
     * @param info    PackageInfo
     */
    public static Drawable appIcon(Context context, PackageInfo info) {
        // Returns null both for null inputs and when loading the icon throws. Callers must handle
        // a missing icon.
        if (context == null || info == null) {
            return null;
        }
        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            icon = info.applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            LogcatUtil.d(e.getMessage());
        }
        return icon;
    }

    public static Notification getFixedNotification(Context context) {
        // DEFAULT_CHANNEL_CONFIG is a shared object, so setting LOW importance here changes it for
        // every later user of that config.
        NotificationUtils.ChannelConfig channelConfig = NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG;
        channelConfig.setImportance(NotificationManager.IMPORTANCE_LOW);
        // Cancels id 20 before building, which is the same id createFixedNotification posts. The
        // consumer below is empty, so the returned notification carries only what
        // NotificationUtils sets by default.
        NotificationUtils.cancel(20);
        return NotificationUtils.getNotification(channelConfig,
                new com.basic.core.util.coreutil.Utils.Consumer<NotificationCompat.Builder>() {
            @Override
            public void accept(NotificationCompat.Builder builder) {
            }
        });
    }

    public static void createFixedNotification(Context context) {
        NotificationUtils.ChannelConfig channelConfig = NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG;
        channelConfig.setImportance(NotificationManager.IMPORTANCE_LOW);
        // Cancelling id 20 first makes notify post a fresh notification rather than update the
        // existing one.
        NotificationUtils.cancel(20);
        NotificationUtils.notify(20, channelConfig,
                new com.basic.core.util.coreutil.Utils.Consumer<NotificationCompat.Builder>() {
            @Override
            public void accept(NotificationCompat.Builder builder) {
                createFixedNotificationBuild(context, builder);
            }
        });
    }

    public static double generateSpeedNum(int min, int max) {
        int value = 0;
        // On the first call the value is drawn and stored with a flag. From then on the stored
        // number is returned and min and max are ignored, so the gauge value stays fixed across
        // launches.
        boolean initflag = MMKVUtil.decodeBoolean("dw_notice_speed_init");
        LogcatUtil.d("initflag : " + initflag);
        if (!initflag) {
            value = generateRoundNum(min, max);
            MMKVUtil.encode("dw_notice_speed_init", true);
            MMKVUtil.encode("dw_notice_speed_num", value);
        } else {
            value = MMKVUtil.decodeInt("dw_notice_speed_num");
        }
        return value;
    }

    public static int getClickNum() {
        int click = 1;
        // A stored 0 is read as never set, so the counter is seeded with 1. Nothing in this method
        // increments it later.
        if (MMKVUtil.decodeInt("dw_notice_speed_click_num") == 0) {
            click = 1;
            MMKVUtil.encode("dw_notice_speed_click_num", 1);
        } else {
            click = MMKVUtil.decodeInt("dw_notice_speed_click_num");
        }
        LogcatUtil.d("DW_NOTICE_SPEED_CLICK_NUM : " + MMKVUtil.decodeInt("dw_notice_speed_click_num"));
        return click;
    }

    public static int generateRoundNum(int min, int max) {
        Random random = new Random();
        // Uses the same formula as random: for 80 and 90 it yields a value between 80 and 90
        // inclusive.
        return random.nextInt(max) % (max - min + 1) + min;
    }

    public static void createFixedNotificationBuild(Context context, NotificationCompat.Builder builder) {
        // Runs before the null check, so the speed number is seeded in MMKV even when no context
        // is given.
        double randomSpeed = generateSpeedNum(80, 90);
        if (context == null) {
            return;
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), com.obsavex.clear.R.layout.resident_notification_layout);
        // The flashlight icon mirrors the last state saved under isFlashlightOn. The notification
        // has to be rebuilt for the icon to change.
        boolean isFlashlightOn = SharedPreferenceUtil.getInstance().getBoolean("isFlashlightOn");
        if (isFlashlightOn) {
            contentView.setImageViewResource(R.id.notification_flashlight_img, R.drawable.notification_flashlight_on);
        } else {
            contentView.setImageViewResource(R.id.notification_flashlight_img, R.drawable.notification_flashlight_off);
        }
        PercentageView view = LayoutInflater.from(context).inflate(R.layout.notification_phone_acceleration_layout, null, false).findViewById(R.id.percentage_view);
        view.setStrokeWidth(DimenUtils.dp2px(context, 2));
        view.setTextSize(8);
        // The storage-percentage fallback applies only when the stored number is 0. A value drawn
        // from 80..90 never triggers it.
        if (randomSpeed == 0) {
            randomSpeed = SystemUtils.getRomAvailableSizePercentage(context);
        }
        // Picks colors from three bands, below 60, 60 to 79 and 80 to 99. The angle is the value
        // over 100, so 85 gives 0.85. A value of 100 or more leaves the view's own defaults.
        if (randomSpeed < 60) {
            view.setAngle((float) (randomSpeed / 100f));
            view.setBgColor(Color.parseColor("#334B4B4B"));
            view.setCircleColor(Color.parseColor("#4B4B4B"));
        } else if (randomSpeed < 80) {
            view.setAngle((float) (randomSpeed / 100f));
            view.setBgColor(Color.parseColor("#33FDAC26"));
            view.setCircleColor(Color.parseColor("#FDAC26"));
        } else if (randomSpeed < 100) {
            view.setAngle((float) (randomSpeed / 100f));
            view.setBgColor(Color.parseColor("#33F34A20"));
            view.setCircleColor(Color.parseColor("#F34A20"));
        }
        // The inflated view is never attached to a window, so it is measured to exactly 26dp and
        // laid out by hand. Without the layout, getWidth and getHeight stay 0 and createBitmap
        // below would throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(DisplayUtils.dp2px(context, 26), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DisplayUtils.dp2px(context, 26), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        contentView.setImageViewBitmap(R.id.notification_acceleration_img, bitmap);
        //清理垃圾 跳转清理页
        long size = AppUtils.randomLong(20971520, 157286400);
        Intent clearIntent = DwNoticeClearActivity.Companion.action(context, size);
        // Request codes 11 to 14 keep the four activity PendingIntents distinct. With
        // FLAG_UPDATE_CURRENT, a shared code would let one intent overwrite another's extras.
        contentView.setOnClickPendingIntent(R.id.notification_clear, PendingIntent.getActivity(context, 11,
                clearIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        //冷却手机 跳转冷却页
        Intent coolIntent = DwNoticeCoolActivity.Companion.action(context);
        contentView.setOnClickPendingIntent(R.id.notification_cooling, PendingIntent.getActivity(context, 12,
                coolIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        //手机加速 跳转加速页
        Intent speedIntent = DwNoticeSpeedActivity.Companion.action(context, "dw_notice_speed_click");
        contentView.setOnClickPendingIntent(R.id.notification_acceleration, PendingIntent.getActivity(context, 13,
                speedIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        //省电大师 跳转省电页
        Intent powerIntent = DwNoticePowerActivity.Companion.action(context);
        contentView.setOnClickPendingIntent(R.id.notification_power_save, PendingIntent.getActivity(context, 14,
                powerIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        //手电筒
        Intent intent = new Intent(context, FlashlightBroadcastReceiver.class);
        intent.setAction("flashlightSwitcher");
        // Reuses request code 11, but a broadcast PendingIntent is a different kind from the
        // activity one, so they do not collide.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.notification_flashlight, pendingIntent);

        // The same RemoteViews serves the collapsed, heads-up and expanded layouts. The builder is
        // ongoing, so the user cannot swipe it away.
        builder
                .setSmallIcon(R.drawable.icon)
                .setOngoing(true)
                .setGroup("resident")
                .setGroupSummary(false)
                .setCustomContentView(contentView)
                .setCustomHeadsUpContentView(contentView)
                .setCustomBigContentView(contentView)
                .build();
        LogcatUtil.d("发送通知");
    }

    //添加桌面快捷方式
    public static void createShortCut(Context context) {
        // Before Android O, a shortcut is requested by broadcasting the legacy launcher intent.
        // From O on, ShortcutManager pin requests are used, and the launcher asks the user to
        // confirm.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent shortcut;
            Intent shortcutIntent = new Intent();
            shortcutIntent.setClass(context, MainActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            Intent.ShortcutIconResource shortcutIcon = Intent.ShortcutIconResource.fromContext(AppContext.getAppContext(), R.drawable.main_item1);

            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            // duplicate=false asks launchers that honor it not to add a second icon when one
            // already exists.
            shortcut.putExtra("duplicate", false);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIcon);
            context.sendBroadcast(shortcut);
        } else {
            Intent shortcutInfoIntent = new Intent(context, MainActivity.class);
            shortcutInfoIntent.setAction(Intent.ACTION_CREATE_SHORTCUT);
            shortcutInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The app name doubles as the shortcut id, so repeated requests refer to the same
            // pinned shortcut.
            ShortcutInfo.Builder infoBuilder = new ShortcutInfo.Builder(context, context.getString(R.string.app_name));
            infoBuilder.setShortLabel(context.getString(R.string.app_name))
                    .setLongLabel(context.getString(R.string.app_name))
                    .setIcon(Icon.createWithResource(AppContext.getAppContext(), R.drawable.main_item1))
                    .setIntent(shortcutInfoIntent).build();
            ShortcutInfo info = infoBuilder.build();
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // No callback is passed, so the caller is not told whether the user accepted the pin.
            shortcutManager.requestPinShortcut(info, null);
        }
    }

    public static List<ADConfig> getLocalAdConfig() throws IOException {
        List<ADConfig> adConfigList = new ArrayList<>();
        // The stream is closed in the finally block even when parsing fails. An IOException from
        // opening the asset propagates to the caller.
        InputStream is = AppContext.getAppContext().getAssets().open("4d36623cc598ee203ebf091035d1b829.xlsx");
        try {
            XSSFWorkbook workBook = new XSSFWorkbook(is);
            XSSFSheet sheet = workBook.getSheetAt(0);
            int totalRow = sheet.getPhysicalNumberOfRows(); // 得到总行数
            org.apache.poi.ss.usermodel.CreationHelper createHelper = workBook.getCreationHelper();
            FormulaEvaluator evaluator = createHelper.createFormulaEvaluator();
            // Each physical row becomes one ADConfig, starting at row 0. Any exception, including
            // a null row, ends the loop, and the rows gathered so far are returned.
            for (int i = 0; i < totalRow; i++) {
                Row row = sheet.getRow(i);
                int cellsCount = row.getPhysicalNumberOfCells();
                LogcatUtil.d("cellsCount : " + cellsCount);
                ADConfig adConfig = new ADConfig();
                // These three fields are always empty strings. Only the mapped columns below ever
                // receive cell text.
                adConfig.name = "";
                adConfig.app_id = "";
                adConfig.bak_app_id = "";
                for (int j = 0; j < cellsCount; j++) { //读取列
                    String key = getCellAsString(row, j, evaluator);
                    // Blank cells are skipped, so the matching field keeps its default instead of
                    // being set to "".
                    if (TextUtils.isEmpty(key)) continue;

                    // Column indexes 4, 6, 7, 9 and 10 feed keyad, ab_type, zoneid, bak_ab_type
                    // and bak_zoneid. Every other column is read and ignored.
                    if (j == 4) {
                        adConfig.keyad = key;
                    }
                    if (j == 6) {
                        adConfig.ab_type = key;
                    }
                    if (j == 7) {
                        adConfig.zoneid = key;
                    }
                    if (j == 9) {
                        adConfig.bak_ab_type = key;
                    }
                    if (j == 10) {
                        adConfig.bak_zoneid = key;
                    }
                }
                adConfigList.add(adConfig);
            }

        } catch (Exception e) {
            LogcatUtil.d("excelException : " + e.toString());
        } finally {
            is.close();
        }
        return adConfigList;
    }

    /**
     * 获取单元格数据内容为字符串类型的数据
     *
     * @param row              Excel行
     * @param c                列号
     * @param formulaEvaluator 公式求值器
     * @return String 单元格数据内容
     */
    public static String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        // Evaluates the cell through the formula evaluator, so a formula cell yields its computed
        // result rather than its formula text.
        String value = "";
        try {
            Cell cell = row.getCell(c);
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            // A missing cell evaluates to null and gives "". Blank and error results match no case
            // below and also give "".
            if (cellValue == null) {
                return "";
            }
            switch (cellValue.getCellType()) {
                case org.apache.poi.ss.usermodel.Cell.CELL_TYPE_BOOLEAN:
                    value += cellValue.getBooleanValue();
                    break;
                case org.apache.poi.ss.usermodel.Cell.CELL_TYPE_NUMERIC:
                    double d = cellValue.getNumberValue();
                    // BigDecimal(double).toPlainString avoids scientific notation. For example,
                    // 3.0 becomes "3" and 1.0E10 becomes "10000000000", which keeps numeric ids in
                    // plain digits.
                    value += new BigDecimal(d).toPlainString();
                    break;
                case org.apache.poi.ss.usermodel.Cell.CELL_TYPE_STRING:
                    value += cellValue.getStringValue();
                    break;
            }
        } catch (NullPointerException e) {
            LogcatUtil.d("excelException : " + e.toString());
            LogcatUtil.d(e);
        }
        return value;
    }
}
