/*
 * Hosts the app's main screen: a Compose NavHost with four tabs (Home, ShopCart, device, me) under
 * a bottom bar, plus a first-run guide overlay, a sign-in dialog and an app-update dialog.
 * Lifecycle callbacks read the launch intent's tab index and deep-link "page" parameter, register
 * for push once a token and alias exist, and ask for location once after login. EventBus
 * subscribers receive download progress, message counts and cart changes and pass them into
 * HomeViewModel, whose LiveData the composables observe. showDialogOrder sequences the overlays:
 * it starts at 0, dismissing the update dialog sets 1 when a token exists, and the guide then sets
 * 2, which allows the sign-in dialog. An update install runs through a media permission request,
 * the unknown-sources settings screen via the result launcher, DownLoadService, and finally
 * installAPK once a completion event arrives.
 */
package com.velrarix.feature_home.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.ToastUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.GapWhiteVertical
import com.velrarix.core_common.compose.appUpdateDialog
import com.velrarix.core_common.compose.signDialog
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.MapManager
import com.velrarix.core_common.manager.PushManager
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_data.network.LoginNeed
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.compositions.MainBottomNavigationBar
import com.velrarix.feature_home.main.compositions.OpenMyIntegral
import com.velrarix.feature_home.main.compositions.mainNavHostDevice
import com.velrarix.feature_home.main.compositions.mainNavHostHome
import com.velrarix.feature_home.main.compositions.mainNavHostMe
import com.velrarix.feature_home.main.compositions.mainNavHostShopCart
import com.velrarix.feature_home.main.model.AppVersionProcessData
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.main.model.EventMsgPushData
import com.velrarix.feature_home.main.model.MsgCartData
import com.velrarix.feature_home.main.navigation.HelmetNavigationActions
import com.velrarix.feature_home.main.navigation.TOP_LEVEL_DESTINATIONS
import com.velrarix.feature_home.services.DownLoadService
import com.velrarix.feature_user.login.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HelmetTheme
import java.io.File

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Shared by the lifecycle callbacks, the EventBus handlers and the composables, so all screen
     * state passes through its LiveData.
     */
    val viewModel: HomeViewModel by viewModels()

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * Assigned inside MainContent. Until the first composition it is null, and the jumpPage
     * observer's navigateTo call is then skipped.
     */
    var navigationActions: HelmetNavigationActions? = null

    /** 创建NavController */
    private val navController: NavHostController by lazy {

        // Built by hand and made lazy so that one controller per activity instance serves
        // MainNavHost, refreshCartCompose and the bottom bar. NavHost looks up the
        // ComposeNavigator from this provider to host its composable destinations.
        NavHostController(this).apply {
            navigatorProvider.addNavigator(
                ComposeNavigator()
            )
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }

    /**
     * Tab index from the "param_index" extra. Values 1 to 3 pick a tab in getDestinationByIndex.
     * jumpToIndexPage writes 4 to mark the index as already handled.
     */
    private var openIndex = 0
    /**
     * The "page" query parameter of the intent's data URI. Only "light" triggers a jump, and
     * jumpToDevicePage clears it afterwards.
     */
    var jumpPath: String? = null
    /**
     * Once set, later onResume calls skip the push registration logic.
     */
    var isRegistered = false
    /**
     * Must be assigned in onCreateBefore because registerForActivityResult has to be called before
     * the activity reaches STARTED.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    var updateLogin : MutableState<Int>? = null

    /**
     * Lets content draw under a translucent status bar. Both utility calls run before the base
     * class's own setup.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        super.initStatusBar()
    }

    /**
     * Order matters: the launcher is registered first, then the intent is read and EventBus
     * registration starts. This registration is paired with the unregister call in onDestroy.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        initActivityResult()

        Log.i(TAG, "onCreateBefore: ")
        openIndex = intent.getIntExtra("param_index", 0)
        EventBus.getDefault().register(this)
        val data: Uri? = intent?.data
        jumpPath = data?.getQueryParameter("page")
        Log.e("PushReceiver", "PushReceiver onCreateBefore keyAlia: $jumpPath")
        // Order 0 keeps the home guide (which needs 1) and the sign-in dialog (which needs 2)
        // hidden until the update dialog is dismissed.
        viewModel.updateDialogShowOrder(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep delivering events to the destroyed instance.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // If a token and an alias are both cached, push registers directly. With only a token, the
        // user info is fetched first and its aliPushAlias is stored before registering. With no
        // token nothing happens, and the next resume tries again.
        if (!isRegistered) {
            if (!UserCache.getToken().isNullOrEmpty() && !UserCache.getAlialias().isNullOrEmpty()) {
                isRegistered = true
                PushManager.register(applicationContext as Application)
            } else {
                //用户注册推送
                if (!UserCache.getToken().isNullOrEmpty()) {
                    viewModel.queryUserInfoData()
                    viewModel.mMeInfoData.observe(this) {
                        if (UserCache.getAlialias().isNullOrEmpty()) {
                            UserCache.saveAlialias(it.aliPushAlias)
                            isRegistered = true
                            PushManager.register(applicationContext as Application)
                        }
                    }
                }
            }
        }


        // The flag is stored before the permission result arrives, so a denied request is not
        // asked again on later resumes.
        if (!UserCache.getToken().isNullOrEmpty() && !UserCache.isApplyedLocalPermission()) {
            UserCache.setApplyedLocalPermission(true)
            XXPermissions.with(this)
                .permission(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                ).request { _, allGranted ->
                    if (allGranted) {
                        // Requests a single location fix and ignores the callback result.
                        MapManager.requestOnceLocation(this) { }
                    }
                }
        }
        // Runs on every resume with true when there is no token, so returning from login updates
        // the login entrance.
        viewModel.freshLoginEntrance(UserCache.getToken().isNullOrEmpty())
    }

    /**
     * process -5 and -4 are sentinels that close the dialog. Any other value counts as progress;
     * for example, 42 is passed on as progress 42 with the file path. On failure, updateFilePath
     * holds the text shown in the toast. The handler runs on the main thread because it touches UI
     * state and starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAppProcess(processBean: AppVersionProcessData) {
        if (processBean.process == -5) { // 下载完成
            viewModel.showUpdateDialog(false)
            installAPK()
        } else if (processBean.process == -4) {//下载失败
            viewModel.showUpdateDialog(false)
            ToastUtils.showShort(processBean.updateFilePath)
        } else {
            viewModel.updateDownloadProcess(processBean.process, processBean.updateFilePath)
        }
        Log.e("DownLoadService", "processBean= " + processBean.process)
    }

    /**
     * 更新消息数和签到状态
     */
    @Subscribe
    fun onCartBuy(result: EventMsgPushData) {
        viewModel.msgQuantityChange(result.pushValue)
        viewModel.msgSignChange(result.signValue)
    }

    /**
     * 购买完成通知 - 更新购物车数量
     */
    @Subscribe
    fun onCartBuy(result: PayResultBean) {
        refreshCartCompose()
    }

    /**
     * 购物车数量改变通知 - 更新购物车数量
     */
    @Subscribe
    fun onCartSumChange(data: MsgCartData) {
        viewModel.cartQuantityChange(data.cartQuantity)
    }

    /**
     * 添加购物车成功
     */
    @Subscribe
    fun onCartAdd(data: EventMsgData) {
        refreshCartCompose()
    }

    /**
     * Only code 400 opens the login route. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginNeed(data : LoginNeed){
        if (data.code == 400){
            ActivityManager.router("/User/LoginCode")
        }
    }

    /**
     * 刷新购物车页面
     */
    private fun refreshCartCompose() {
        // When the cart tab is visible, its content is refreshed in place. Otherwise only the
        // badge count is fetched.
        if (navController.currentDestination?.route == "ShopCart") {
            viewModel.upDateMainCart()
        } else {
            viewModel.getMsgCartQuantity()
        }
    }

    /**
     * The "light" deep link is handled first. The observer then maps each jumpPage index to its
     * TOP_LEVEL_DESTINATIONS entry, and the update check starts last.
     */
    override fun onCreateAfter() {
        jumpToDevicePage()
        viewModel.jumpPage.observe(this) {
            navigationActions?.navigateTo(TOP_LEVEL_DESTINATIONS[it])
        }
        viewModel.checkUpdateFromPGY(this)
    }

    override fun onStart() {
        // Called before super.onStart(), while the lifecycle is still below STARTED.
        ActivityManager.registerForActivityResult(this)
        super.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent: ")
        // A missing extra yields 0, which selects Home.
        openIndex = intent?.getIntExtra("param_index", 0) ?: 0
        val data: Uri? = intent?.data
        jumpPath = data?.getQueryParameter("page")
        Log.e("PushReceiver", "PushReceiver onNewIntent keyAlia: $jumpPath")
        // With param_index=1 and no data URI, jumpToIndexPage requests tab 1 (ShopCart) and sets
        // openIndex to 4. With page=light, jumpToIndexPage does nothing because jumpPath is set,
        // and jumpToDevicePage picks tab 2.
        jumpToIndexPage()
        jumpToDevicePage()
    }

    /**
     * 根据传入的index跳转页面
     */
    private fun jumpToIndexPage() {
        // Runs only from onNewIntent. On first launch, openIndex instead chooses the NavHost start
        // destination.
        if (jumpPath.isNullOrEmpty() && openIndex < 4) {
            viewModel.jumpPage(openIndex)
            openIndex = 4//重置indexPage
        }
    }

    /**
     * 点击推送跳转设备页面(开灯)
     */
    private fun jumpToDevicePage() {
        if (jumpPath != null && "light" == jumpPath) {
            viewModel.jumpPage(2)
        }
        // Cleared unconditionally so that a later call does not repeat the jump.
        jumpPath = null
    }

    @Composable
    override fun InitScreen() {

        LoginManager.sdkInit(
            LocalContext.current,
            "YOUR_AUTH_SDK_SECRET"
        )
        MainContent()
    }

    @Composable
    fun MainContent() {
        // Each LiveData is observed as Compose state, so any new value recomposes the screen.
        val msg = viewModel.msgLiveData.observeAsState()
        val cartQuantity = viewModel.cartLiveData.observeAsState()
        val mainCartRefresh = viewModel.mainCartRefresh.observeAsState()
        val isShowLoginEntrance = viewModel.isShowLoginEntrance.observeAsState()
        val isSignLiveData = viewModel.isSignLiveData.observeAsState()
        val appVersionData = viewModel.appVersionData.observeAsState()
        val showUpdateDialogData = viewModel.showUpdateDialogData.observeAsState()
        val updateDownloadProcess = viewModel.updateDownloadProcess.observeAsState()
        val updateBtnText = viewModel.updateBtnText.observeAsState()
        val updateBtnEnable = viewModel.updateBtnEnable.observeAsState()
        val showDialogOrder = viewModel.showDialogOrder.observeAsState()

        val isSigned = remember {
            // Counts as signed when the stored marker equals userId followed by today's formatted
            // date. It is computed once per composition and set to true when the sign-in dialog
            // closes.
            mutableStateOf(UserCache.userId + DateTimeUtils.getDateToString(System.currentTimeMillis()) == UserCache.signInDateHome)
        }


        // The Unit key fetches the cart badge only once, when MainContent enters composition.
        LaunchedEffect(Unit) {
            viewModel.getMsgCartQuantity()
        }

        // Keyed on the lazy navController, which never changes, so the actions object is created
        // once.
        navigationActions = remember(navController) {
            HelmetNavigationActions(navController)
        }
        val isDeviceSelected = remember {
            mutableStateOf(false)
        }

        updateLogin = remember {
            mutableStateOf(1)
        }

        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // Until the back stack has an entry, the route defaults to "Home".
        val currentRoute = navBackStackEntry?.destination?.route ?: "Home"
        // Recomputed on every recomposition, so back navigation also updates the device flag.
        isDeviceSelected.value = currentRoute == "device"

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = HelmetTheme.colors.bgScreen)
            ) {
                // nav
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    MainNavHost(
                        navController = navController,
                        modifier = Modifier.fillMaxSize(),
                        msgQuantity = msg.value,
                        state = mainCartRefresh.value,
                        isShowLogin = isShowLoginEntrance.value ?: true
                    )

                }

                // On the device tab, the gap is white and the bottom bar is blurred.
                if (isDeviceSelected.value) {
                    GapWhiteVertical()
                } else {
                    GapVertical()
                }
                //底部导航条
                MainBottomNavigationBar(
                    currentRoute,
                    navigateToTopLevelDestination = {
                        run {
                            //判断是否登录
                            if (it.route != "Home") {
                                //当前未登录则跳转到登录页面
                                if (UserCache.getToken().isNullOrEmpty()) {
                                    // Any tab other than Home needs a token. Without one, the
                                    // login screen opens and the return leaves the current tab
                                    // unchanged.
                                    ActivityManager.router("/User/LoginCode")
                                    return@MainBottomNavigationBar
                                }
                            }
                            if (it.route == "ShopCart") {
                                // Refreshes the cart content before navigating to it.
                                viewModel.upDateMainCart()
                            }
                            isDeviceSelected.value = it.route == "device"

                            navigationActions?.navigateTo(it)
                        }
                    },
                    isBlur = isDeviceSelected.value,
                    cartQuantity = cartQuantity.value
                )
            }
            //首次进入时显示首页引导
            if (showDialogOrder.value == 1) {
                // The guide overlay draws only while the order is 1, on top of the Column.
                homeGuideCompose()
            }
        }

        //首页引导显示完毕后显示签到弹窗
        val showLoginDialog =
            showDialogOrder.value == 2
                    && isSignLiveData.value == false && !isSigned.value

        // Shown only when the order is 2, isSignLiveData is exactly false (null keeps it hidden)
        // and today's marker does not match. Both buttons set isSigned, so the dialog stays closed
        // for this composition.
        signDialog(
            isShowDialog = showLoginDialog,
            agreeClick = {
                isSigned.value = true
                OpenMyIntegral()
            },
            onDismiss = {
                isSigned.value = true
            }
        )

        //检测是否需要更新如果需要就不用执行后面的引导页了
        appUpdateDialog(
            showUpdateDialogData.value ?: false,
            title = "软件更新提示 ${appVersionData.value?.versionNo}",
            content = appVersionData.value?.context ?: "",
            updateBtnText.value ?: "",
            appVersionData.value?.forces ?: false,
            updateDownloadProcess.value ?: -1,
            updateBtnEnable.value ?: true,
            onDismiss = {
                viewModel.updateIsShowUpdateDialog(true)
                if (!UserCache.getToken().isNullOrEmpty()) viewModel.updateDialogShowOrder(1)
                viewModel.showUpdateDialog(false)
            },
            {
                // The update button's action. Only when all three media permissions are granted
                // does it continue to the install-permission check, which leads to the download.
                XXPermissions.with(this)
                    .permission(
                        Permission.READ_MEDIA_IMAGES,
                        Permission.READ_MEDIA_VIDEO,
                        Permission.READ_MEDIA_AUDIO,
                    ).request { _, allGranted ->
                        if (allGranted) {
                            openInstallAPKSetting()
                        }
                    }
            }
        )
    }

    /**
     * Opens an ACTION_VIEW intent for ihelmet.apk in the app-specific Downloads directory. On API
     * 24 and above the file is exposed as a FileProvider content URI with a read grant. Any
     * exception, such as a null directory hitting the non-null assertion, is caught and printed.
     */
    fun installAPK() {
        Log.e("DownLoadService", "installAPK")
        try {
            val fileSrc = File(
                applicationContext.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )!!.path
            )
            val updateFile = File(fileSrc, "ihelmet.apk")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= 24) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val uri = FileProvider.getUriForFile(
                    this,
                    "com.velrarix.ihairhelmet4.fileProvider", updateFile
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    uri,
                    "application/vnd.android.package-archive"
                )
                Log.e("DownLoadService", "installAPK: $uri")
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disables the update button, then passes the download URL (null without version data) and a
     * name to DownLoadService. Progress comes back as AppVersionProcessData events handled by
     * updateAppProcess.
     */
    private fun startDownLoad() {
        viewModel.updateBtnEnable(false)
        val intent = Intent(this, DownLoadService::class.java)
        val value = viewModel.appVersionData.value
        intent.putExtra("FileSrc", value?.downloadUrl)
        intent.putExtra("AppName", "ihelmet")
        startService(intent)
    }

    /**
     * Receives the result from the unknown-sources settings screen. Only RESULT_OK continues to
     * the download; any other result leaves the dialog as it is.
     */
    fun initActivityResult() {
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    Log.e(
                        "DownLoadService-MainActivity",
                        "registerForActivityResult: " + result.resultCode
                    )
                    startDownLoad()

                }
            }
    }

    /**
     * On API 26 and above, installing packages requires the per-app unknown-sources permission. If
     * it is missing, the settings screen opens through launcher and the download starts from its
     * callback. Otherwise, and always below API 26, the download starts at once.
     */
    fun openInstallAPKSetting() {
        if (Build.VERSION.SDK_INT >= 26) {
            val canRequestPackageInstalls = packageManager.canRequestPackageInstalls()
            if (!canRequestPackageInstalls) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:$packageName")
                )
                launcher.launch(intent)
            } else {
                startDownLoad()
            }
        } else {
            startDownLoad()
        }
    }

    /**
     * Two-step overlay. Step 1 is a full-screen scrim, and tapping its text moves to step 2.
     * Tapping the centred text in step 2 moves to step 3, where nothing is drawn, and sets the
     * dialog order to 2. If the guide has already been opened, the order goes straight to 2.
     */
    @Composable
    private fun homeGuideCompose() {
        if (!UserCache.guideHomePageOpened) {
            val screenWidth = LocalConfiguration.current.screenWidthDp
            // Integer dp arithmetic. For screenWidth 360, offsetY is 180 + 11 = 191. The text then
            // sits at start margin 21 and top margin 201.
            val offsetY = screenWidth / 2 + screenWidth / 32
            val currentStep = remember {
                mutableStateOf(1)
            }
            if (currentStep.value == 1) {
                // 拦截点击，避免穿透到下层页面
                ConstraintLayout(
                    modifier = Modifier
                        .clickable { }
                        .fillMaxSize()
                        .background(color = HelmetTheme.colors.bg80000000)
                ) {
                    val record = createRef()
                    Text(
                        text = stringResource(id = R.string.view_h2_action),
                        color = Color.White,
                        fontSize = 7.sp,
                        modifier = Modifier
                            .constrainAs(record) {
                                start.linkTo(parent.start, margin = (screenWidth / 32 + 10).dp)
                                top.linkTo(parent.top, margin = (offsetY + 10).dp)
                            }
                            .clickable {
                                currentStep.value = 2
                            }
                    )
                }
            } else if (currentStep.value == 2) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = HelmetTheme.colors.bg80000000)
                ) {
                    val latest = createRef()
                    Text(
                        text = stringResource(id = R.string.view_latest_action),
                        color = Color.White,
                        fontSize = 7.sp,
                        modifier = Modifier
                            .constrainAs(latest) {
                                centerTo(parent)
                            }
                            .clickable {
                                // 引导结束
                                currentStep.value = 3
                                viewModel.updateDialogShowOrder(2)
                            }
                    )
                }
            }
        } else {
            viewModel.updateDialogShowOrder(2)
        }
    }


    /**
     * The route strings here must match those compared elsewhere ("Home", "ShopCart", "device"),
     * or the cart refresh and device styling will not trigger.
     */
    @Composable
    fun MainNavHost(
        navController: NavHostController,
        modifier: Modifier = Modifier,
        msgQuantity: String?,
        state: Boolean?,
        isShowLogin: Boolean
    ) {
        NavHost(
            navController = navController,
            startDestination = getDestinationByIndex(),
            modifier = modifier,
        ) {
            composable("Home") {
                mainNavHostHome(
                    msgQuantity,
                    showLogin = isShowLogin
                )
            }
            composable("ShopCart") {
                mainNavHostShopCart(state)
            }
            composable("device") {
                mainNavHostDevice()
            }
            composable("me") {
                mainNavHostMe()
            }
        }
    }

    /**
     * 获取对应index页面, index为0~3, 其他为首页
     */
    private fun getDestinationByIndex(): String {
        // For example, openIndex 2 gives "device". Values 0, 4 and anything else outside 1 to 3
        // give "Home".
        return when (openIndex) {
            1 -> "ShopCart"
            2 -> "device"
            3 -> "me"
            else -> "Home"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
