/*
 * Runs the launch sequence. It reads the launch extras, stores the screen size in App, then reacts
 * to two LiveData values from StartViewModel. isFirst either opens DialogActivity or calls init,
 * which hands the intent URI to StartUpHelper.jiHuo and requests config. initAdConfig may divert
 * through the wallpaper screen; otherwise it runs permission, which asks for permissions once and
 * then loads a splash ad or calls startMain. startMain opens the next screen through weakHandler
 * and finishes, and onDestroy clears that handler.
 */
package com.obsavex.clear.ui.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ad.core.ADConfig
import com.ad.core.LoadSplashAd
import com.basic.core.app.AppContext
import com.basic.core.app.Config
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.ActivityManager
import com.basic.core.util.DeviceIdUtil
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil
import com.obsavex.clear.R
import com.obsavex.clear.app.App
import com.obsavex.clear.app.holder.InitHolder
import com.obsavex.clear.base.BaseActivity
import com.obsavex.clear.data.DataManager
import com.obsavex.clear.eventbus.SystemEvent
import com.obsavex.clear.service.m.LiveWallpaperService
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import com.obsavex.clear.ui.main.MainActivity
import com.obsavex.clear.util.PermissionsHelper
import com.obsavex.clear.util.SharedPreferenceUtil
import kotlinx.android.synthetic.main.start_up_activity.*
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class StartUpActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    private var startViewModel: StartViewModel? = null
    /**
     * The request code given to PermissionsHelper. onRequestPermissionsResult reruns getConfig
     * without checking it.
     */
    private var PERMISSION_STORAGE_CODE = 10001
    private val PERMISSIONS_FLAG = "permissions_flag"

    private var isClear = false

    private var requestCode = 0

    /**
     * Stays empty unless the launch URI has a title query parameter. Empty sends startMain to
     * MainActivity; otherwise it goes to ScanningActivity.
     */
    private var outSideTitle = ""

    private var loadSplashAd: LoadSplashAd? = null
    private var mHasLoaded: Boolean? = false

    val mContext: Context = this

    /**
     * Holds the latest initAdConfig value, which onActivityResult reads for request 1001.
     */
    var adConfig: ADConfig? = null

    var config: ADConfig? = null

    override fun getLayoutId(): Int {
        return R.layout.start_up_activity
    }

    override fun initData() {
        super.initData()
        isClear = intent.getBooleanExtra("isclear", false)
        requestCode = intent.getIntExtra("request", 0)

        // The as ADConfig? cast gives null when the extra is absent. It throws ClassCastException
        // if the extra holds a value of another type.
        config = intent?.extras?.get("fulllScreenAD") as ADConfig?

        //1.8.0
        val firstTime = SharedPreferenceUtil.getInstance().getLong("1.8.0")
        // Writes the current time only while the stored value is 0, so later launches keep the
        // first recorded time.
        if (firstTime != null && firstTime == 0L) {
            SharedPreferenceUtil.getInstance().saveLong("1.8.0", System.currentTimeMillis())
        }

    }

    override fun initView() {
        super.initView()

        ActivityManager.getInstance().addActivity(this)

        hideBottomUIMenu()

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // loadAd later passes these values as the splash ad's width and height.
        App.getInstance().screenWidth = dm.widthPixels // 屏幕宽度
        App.getInstance().screenHeight = dm.heightPixels // 屏幕高度

        startViewModel = ViewModelProvider(this).get(StartViewModel::class.java)

        initListener()
    }

    private fun initListener() {

        // start_time also serves as the ad's skip container, so a tap leaves at once.
        start_time.setOnClickListener {
            startMain(0L)
        }

        startViewModel?.isFirst?.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                LogcatUtil.d("是否第一次打开" + b)
                // true shows the agreement dialog, whose result comes back as request 1002. false
                // goes straight to init.
                if (b) {
                    //需要提示弹窗
                    startActivityForResult(Intent(mContext, DialogActivity::class.java), 1002)
                } else {
                    //初始化，获取相关信息
                    init()
                }
            }
        })
        startViewModel?.initAdConfig?.observe(this, object : Observer<ADConfig?> {
            override fun onChanged(config: ADConfig?) {

                LogcatUtil.d("initAdConfig")

                // Cancels any pending timeOutRunnable, so the timeout cannot also call startMain
                // once config has arrived.
                weakHandler.removeCallbacks(timeOutRunnable)
                adConfig = config


                val isWallpaper = MMKVUtil.decodeBoolean("set_wallpaper", false)

                LogcatUtil.d("mhide : " + DataManager.getInstance().moduleIsHide())
                LogcatUtil.d("set : " + isWallpaper)

                // When modules are hidden, the wallpaper branch is skipped and set_wallpaper is
                // left untouched.
                if ((DataManager.getInstance().moduleIsHide())) {
                    permission { // 是否需要获取权限
                        if (config == null) {
                            startMain(0L)
                        } else {
                            loadAd(config)
                        }
                    }
                    return
                }

                //是否由壁纸跳回
                if (isWallpaper) {

                    LogcatUtil.d("壁纸服务是否存活：" + LiveWallpaperService.isAlive(mContext))

                    // Clearing the flag first stops the next config delivery from repeating the
                    // wallpaper detour.
                    MMKVUtil.encode("set_wallpaper", false)

                    val count = MMKVUtil.decodeInt("wallpaper_is_show")

                    // The event text is the set_wallpaper string plus the current count; the
                    // stored count is then raised by one. For example, count 2 is reported and 3
                    // is stored.
                    EventStatisticsUtil.onEvent(mContext, Event.WALLPAPER, getString(R.string.set_wallpaper) + count)

                    MMKVUtil.encode("wallpaper_is_show", (count + 1))

                    try {
                        // The result comes back to onActivityResult as request 1001. If no
                        // activity can handle it, the same permission-then-ad path runs here
                        // instead.
                        LiveWallpaperService.actionForResult(mContext,1001)
                    } catch (e:ActivityNotFoundException){
                        LogcatUtil.d(e.message)
                        permission {// 是否需要获取权限
                            if (config == null) {
                                startMain(0L)
                            } else {
                                loadAd(config)
                            }
                        }
                    }


                } else {
                    permission {// 是否需要获取权限
                        if (config == null) {
                            startMain(0L)
                        } else {
                            loadAd(config)
                        }
                    }
                }
            }
        })
    }


    private fun init() {
        val uri = intent?.data

        //判定当前是否激活
        StartUpHelper.jiHuo(uri, this) {
            // Fills outSideTitle from the URI's title parameter; without one it stays empty.
            uri?.let {
                it.getQueryParameter("title")?.let { query ->
                    outSideTitle = query
                }
            }
        }


        getConfig()
    }

    private fun getConfig() {
        // Sends version name, channel, device id and version code to the view model.
        startViewModel?.getConfig(App.getInstance().versionName, App.getInstance().channel, DeviceIdUtil.getDeviceId(mContext), App.getInstance().versionCode);
    }

    fun permission(block: () -> Unit) {
        // A sticky post means EventBus subscribers that register later still receive this
        // SystemEvent(false).
        EventBus.getDefault().postSticky(SystemEvent(false))
        LogcatUtil.d("isSystem：false")
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 权限处理
        LogcatUtil.d("权限")

        LogcatUtil.d(SharedPreferenceUtil.getInstance().getBoolean(PERMISSIONS_FLAG, true))
        LogcatUtil.d(EasyPermissions.hasPermissions(mContext, *perms))
        // Permissions are requested only while the flag is still true and any of the five are
        // missing. Clearing the flag before the request means the prompt is shown at most once
        // while the stored flag lasts. On that path block is not run, and the flow resumes in
        // onRequestPermissionsResult.
        if (SharedPreferenceUtil.getInstance().getBoolean(PERMISSIONS_FLAG, true) && !EasyPermissions.hasPermissions(mContext, *perms)) {
            SharedPreferenceUtil.getInstance().saveBoolean(PERMISSIONS_FLAG, false)
            PermissionsHelper.requestPermissions(this, null, PERMISSION_STORAGE_CODE, *perms)
        } else {
            block()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 处理权限请求结果
        LogcatUtil.d("权限处理请求结果");
        // EasyPermissions routes the outcome to onPermissionsGranted or onPermissionsDenied, which
        // only log. Whether the user grants or denies, Location is saved and getConfig runs again.
        // On the next pass permission finds the flag false and runs block directly.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

        SharedPreferenceUtil.getInstance().saveBoolean("Location", true)

        LogcatUtil.d("获取广告")
        getConfig()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        LogcatUtil.d("拒绝授权" + requestCode)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogcatUtil.d("同意授权" + requestCode)
    }

    fun loadAd(adConfig: ADConfig) {
        // mHasLoaded is set as soon as loading starts, not when the ad is shown.
        mHasLoaded = true
        LogcatUtil.d("广告")
        LogcatUtil.d("appid : " + Config.TOPON_APPID)

        loadSplashAd = LoadSplashAd(mContext)

        loadSplashAd?.setSkipContainer(findViewById(R.id.start_time))
        loadSplashAd?.setAdWidth(App.getInstance().screenWidth)
        loadSplashAd?.setAdHeight(App.getInstance().screenHeight)
        loadSplashAd?.setSplashAdListener(object : LoadSplashAd.SplashAdListener {
            override fun onSplashAdLoad() {
                // Once the ad has loaded, shows the skip label formatted with 5.
                start_time.text = getString(R.string.skip, (5).toString())
                start_time.visibility = View.VISIBLE
            }

            // Closing the ad is the normal way on to the next screen.
            override fun onAdClose() {
                startMain(0L)
            }
        })
        loadSplashAd?.loadAd(adConfig, splash_container)
    }

    /**
     * Leads to the next screen with no delay when the timeout fires. Removing it when config
     * arrives keeps it from firing twice.
     */
    val timeOutRunnable = Runnable {
        startMain(0L)
    }


    fun startMain(delayTime: Long) {
        // Even a 0 delay is posted through weakHandler, so removeCallbacksAndMessages in onDestroy
        // can drop runs still waiting.
        weakHandler.postDelayed(object : Runnable {
            override fun run() {
                // Chooses the next screen. An empty title opens MainActivity, and a title from the
                // URI opens ScanningActivity with it. finish then closes this screen either way.
                if (TextUtils.isEmpty(outSideTitle)) {
                    startActivity(Intent(this@StartUpActivity, MainActivity::class.java))
                } else {
                    ScanningActivity.startActivity(mContext, outSideTitle)
                }
                finish()
            }
        }, delayTime)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the return from the wallpaper screen. Without ad config, main opens after a 1000
        // ms delay. Any other request code, such as 1002 from DialogActivity, initialises
        // InitHolder and runs init only when the user agreed; else the start closes, as the
        // dialog's cancel button does.
        if (requestCode == 1001) {
            LogcatUtil.d("点击同意回调1")

            permission {
                if (adConfig == null) {
                    // With no ad config, main opens after a 1000 ms delay.
                    startMain(1000L)
                } else {
                    loadAd(adConfig!!)
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            LogcatUtil.d("点击同意回调2")
            // InitHolder is initialised only after the user has agreed, and before init requests
            // config.
            InitHolder.getInstance().init(AppContext.getAppContext() as Application?, App.getInstance().channel)
            init()
        } else {
            finish()
        }
    }

    // 屏蔽返回键
    override fun onBackPressed() {}
    override fun onDestroy() {
        super.onDestroy()
        // Frees the splash ad and removes every pending weakHandler callback, including
        // timeOutRunnable and queued startMain runs.
        loadSplashAd?.destroy()
        weakHandler.removeCallbacksAndMessages(null)
    }

    private fun hideBottomUIMenu() {
        // API 12–18 takes the first branch. API 19 and above hides the navigation and status bars
        // with sticky immersive mode, so a swipe brings them back only briefly.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.GONE
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val decorView = this.window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏，
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN)
            decorView.systemUiVisibility = uiOptions
        }
    }
}
