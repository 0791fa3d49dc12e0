/*
 * Application subclass that registers itself as a process-wide singleton and sets up libraries in
 * two phases. onCreate sets up the utilities, the user cache and networking on every launch.
 * initAfterProtocol must be called separately, after the privacy agreement, to start crash
 * reporting, push, map, sharing, Pgyer and logging, and then routing, customer service and image
 * loading. initBugly reads the stored phone number, so it depends on UserCache being initialized,
 * which onCreate has already done.
 */
package com.velrarix.core_common.base

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import com.example.common_tools.utils.DensityUtil
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ResourcesUtils
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.pgyer.pgyersdk.PgyerSDKManager
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.MapManager
import com.velrarix.core_common.manager.PushManager
import com.velrarix.core_common.manager.QiyuManager
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.network.TokenInterceptor
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_data.network.NetworkManager
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import kotlin.properties.Delegates

/**
 * desc   : app基类
 */
open class BaseApp : Application() {

    companion object {
        private const val TAG = "BaseApp"

        /**
         * Delegates.notNull throws IllegalStateException if appInstance is read before onCreate
         * assigns it.
         */
        private var instance: BaseApp by Delegates.notNull()

        val appInstance: BaseApp
            get() = instance
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Log.i(TAG, "attachBaseContext: ")
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the init calls below so code they run can already reach appInstance.
        instance = this
        initUtils(this)
        //初始化文件缓存
        initCache(this)
        //初始化网络请求库
        initNetwork()
    }

    /**
     * 隐私协议后，初始化三方库
     */
    public fun initAfterProtocol() {
        init()
        // Both phases run one after the other on the calling thread; asyncInit starts no thread of
        // its own.
        asyncInit()
    }

    private fun init() {
        //初始化Bugly
        initBugly(this)
        PushManager.init(this)
        MapManager.init(this)
        ShareManager.onPolicy(true)
        ShareManager.init(this)
        initPGYSdk(this)
        LogUtils.init("ihelmet", false, false)
    }

    /**
     * 进行一些初始化操作
     */
    protected fun asyncInit() {
        //初始化路由
        initARouter(this);
        QiyuManager.init(this);
        val config: ImageLoaderConfiguration = ImageLoaderConfiguration.createDefault(this)
        // Image loading uses the library's default configuration, built from this application.
        ImageLoader.getInstance().init(config)
    }

    /*******************************************内部方法*******************************************/

    /*******************************************初始化 ***********************************************/

    private fun initNetwork() {
        // Every request set up through NetworkManager gets a TokenInterceptor, installed before
        // any post-protocol SDK starts.
        NetworkManager.init(TokenInterceptor())
    }

    private fun initCache(app: Application) {
        UserCache.init(app)
    }

    private fun initARouter(app: Application) {
        ActivityManager.init(app);
    }

    private fun initUtils(context: Application) {
        AppUtils.init(context)
        ResourcesUtils.init(context)
        DensityUtil.init(context)
        com.example.library_common.init.Common.initialize(context)
    }

    private fun initBugly(context: Context) {
        // The device ID is the last four characters of the stored phone number, used only when the
        // number is longer than 10 characters. For example, an 11-character number ending in 6789
        // gives "6789", while a null, empty or 10-character number leaves bizID blank.
        val phone = UserCache.getPhone()
        var bizID: String = ""
        if (!phone.isNullOrEmpty() && phone!!.length > 10) {
            bizID = phone.substring(phone.length - 4)
        }
        val versionName = com.example.common_tools.utils.AppUtils.getAppVersionName(packageName);
        versionName?.length
        // The strategy carries the channel, app version, bizID and device model into Bugly.init
        // below.
        val strategy = CrashReport.UserStrategy(context)
        strategy?.setAppChannel("myChannel")
        strategy?.setAppVersion(versionName)
        strategy?.setDeviceID(bizID)
        strategy?.setDeviceModel(Build.MODEL)
        //设置自动检查升级策略
        Beta.autoCheckUpgrade = true
        CrashReport.initCrashReport(context?.getApplicationContext());
        Bugly.init(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        // The same bizID is used again as the crash-report user ID.
        CrashReport.setUserId(bizID);
    }

    private fun initPGYSdk(context: Context) {
        // Starts the Pgyer SDK with this context through its builder.
        PgyerSDKManager.Init()
            .setContext(context)
            .start()
    }
}
