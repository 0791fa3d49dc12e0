/*
 * Drives the home screen: loads banners, articles, flash-sale data, recommended and per-category
 * product pages, and user info into HomeUiState, while also exposing many LiveData fields that the
 * UI observes. Methods read the current state as data and replace it through update, often copying
 * nested ProductInfo entries. The update check runs either against the backend (queryAppVersion)
 * or the Pgyer SDK (checkUpdateFromPGY). Either check ends by opening the update dialog or by
 * setting isNoUpdate and, for a logged-in user, posting showDialogOrder 1, which later dialogs key
 * off. Countdown ticks run on a java.util.Timer thread, and cart and message counts are also
 * broadcast over EventBus.
 */
package com.velrarix.feature_home.main

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.example.common_tools.utils.AppUtils
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.qiyukf.unicorn.api.UICustomization
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.QiyuManager
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_common.utils.update
import com.velrarix.feature_home.main.model.AppVersionData
import com.velrarix.feature_home.main.model.BannerData
import com.velrarix.feature_home.main.model.EncyclopediaData
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.main.model.EventMsgPushData
import com.velrarix.feature_home.main.model.MeInfoData
import com.velrarix.feature_home.main.model.ProductInfo
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.product.model.ProductCategory
import com.velrarix.feature_home.product.model.ProductListData
import com.velrarix.feature_home.seckill.model.SecondKillData
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

class HomeViewModel @Inject constructor(var repository: HomeRepository) :
    BaseStateViewModel<HomeUiState>() {


    /**
     * Starts from a default HomeUiState; every later change replaces this state instead of
     * mutating it from outside.
     */
    override val _uiState: MutableStateFlow<HomeUiState> = MutableStateFlow(HomeUiState())

    /**
     * Seeded with empty Compose state lists so observers get a non-null list before any load.
     */
    val mBannerList = MutableLiveData<List<BannerData>>(mutableStateListOf())
    val mEncyclopediaList = MutableLiveData<List<EncyclopediaData>>(mutableStateListOf())
    val homeSecKillLiveData = MutableLiveData<SecondKillData>()
    val msgLiveData = MutableLiveData<String>()
    val isSignLiveData = MutableLiveData<Boolean>()// 是否签到
    val cartLiveData = MutableLiveData<String>()

    val mMeInfoData = MutableLiveData<MeInfoData>()

    // 刷新主页购物车红点
    val mainCartRefresh = MutableLiveData(false)

    /**
     * Computed once at construction from whether a token is cached; later changes come only
     * through freshLoginEntrance.
     */
    val isShowLoginEntrance = MutableLiveData(UserCache.token.isNullOrEmpty())

    val jumpPage = MutableLiveData<Int>()

    val appVersionData = MutableLiveData<AppVersionData>()
    val showUpdateDialogData = MutableLiveData<Boolean>()
    /**
     * Holds -1 while the update dialog waits for the user, then 0 to 100 during download, where
     * 100 marks completion.
     */
    val updateDownloadProcess = MutableLiveData<Int>()
    val updateBtnText = MutableLiveData<String>()

    val updateBtnEnable = MutableLiveData<Boolean>()
    val updateFilePath = MutableLiveData<String>()// 安装包文件地址，下载完成时赋值

    /**
     * Value 1 means the update step has settled, either by showing the dialog or by finding no
     * update, and the user is logged in, so the next dialog may show.
     */
    val showDialogOrder = MutableLiveData<Int>()
    val isShowedUpdate = MutableLiveData<Boolean>()//是否为显示更新弹窗（用于显示更新弹窗之后的弹窗顺序）

    val isNoUpdate = MutableLiveData<Boolean>()

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Last recommended-list page received; its current and size decide which page
     * loadMoreProductList asks for next.
     */
    private var productListData = ProductListData(1, 1, 10, listOf())
    var current = 1
    val size = 10

    /**
     * Remaining milliseconds posted once per second by countDownTime; the final tick can be zero
     * or negative.
     */
    val cdTime = MutableLiveData<Long>()


    /**
     * 记录是否已显示更新弹窗
     */
    fun updateIsShowUpdateDialog(show: Boolean) {
        // postValue applies the value later on the main thread, so freshLoginEntrance may still
        // read the old value right after this call.
        isShowedUpdate.postValue(show)
    }

    /**
     * 更新弹窗流程
     */
    fun updateDialogShowOrder(order: Int) {
        showDialogOrder.postValue(order)
    }

    fun deleteAPKFile() {
        val filePath = updateFilePath.value
    }

    /**
     * For example, process 42 sets the label to the in-progress text with "42%"; 100 switches to
     * the completion label and stores the installer path.
     */
    fun updateDownloadProcess(process: Int, filePath: String) {
        updateDownloadProcess.postValue(process)
        if (process == 100) {
            updateBtnText.postValue("更新完成")
            updateFilePath.postValue(filePath)
        } else {
            updateBtnText.postValue("更新中:${process}%")
        }
    }

    fun showUpdateDialog(show: Boolean) {
        showUpdateDialogData.postValue(show)

    }

    fun updateBtnEnable(show: Boolean) {
        updateBtnEnable.postValue(show)
    }

    fun queryAppVersion() {
        launch {
            // Sends the same platform value "0" that the Pgyer path writes into AppVersionData.
            val response = repository.appVersionUpdate("0")
            // A failed or empty response ends like "no update needed": isNoUpdate is set, and
            // order 1 is posted only for a logged-in user. Logged-out users rely on
            // freshLoginEntrance instead.
            if (response != null && response.code == 200 && response.data != null) {
                val versionInfo = response.data as AppVersionData
                appVersionData.postValue(versionInfo)
                // Shows the dialog only when the version is newer and a download URL exists;
                // before showing, progress is reset to -1 and the button gets its start label.
                if (AppUtils.isNeedUpdate(versionInfo.versionNo) && !versionInfo.downloadUrl.isNullOrEmpty()) {
                    showUpdateDialogData.postValue(true)
                    updateDownloadProcess.postValue(-1)
                    updateBtnText.postValue("立即更新")
                } else {
                    isNoUpdate.postValue(true)
                    if (UserCache.token.isNullOrEmpty()) {

                    } else {
                        showDialogOrder.postValue(1)
                    }
                }
            } else {
                isNoUpdate.postValue(true)
                if (UserCache.token.isNullOrEmpty()) {

                } else {
                    showDialogOrder.postValue(1)
                }
            }
        }
    }

    /**
     * Maps the Pgyer SDK callbacks onto the same LiveData as queryAppVersion; a new version
     * without a download URL posts nothing at all.
     */
    fun checkUpdateFromPGY(activity: Activity) {
        PgyerSDKManager.checkVersionUpdate(activity, object : CheckoutCallBack {
            override fun onNewVersionExist(checkSoftModel: CheckSoftModel) {
                //检测成功时回调  可获取当前各种数据
                if (checkSoftModel.isBuildHaveNewVersion) {
                    if (!checkSoftModel.downloadURL.isNullOrEmpty()) {
                        // Wraps the SDK result in AppVersionData with an empty id, so the dialog
                        // reads the same type as in the backend path.
                        appVersionData.postValue(
                            AppVersionData(
                                id = "",
                                versionNo = checkSoftModel.buildVersion,
                                context = checkSoftModel.buildUpdateDescription,
                                platform = "0",
                                downloadUrl = checkSoftModel.downloadURL,
                                forces = checkSoftModel.isNeedForceUpdate
                            )
                        )
                        showUpdateDialogData.postValue(true)
                        updateDownloadProcess.postValue(-1)
                        updateBtnText.postValue("立即更新")
                    }
                }
            }

            override fun onNonentityVersionExist(msg: String) {
                //检测成功未存在新版本 的时候回调
                isNoUpdate.postValue(true)
                if (UserCache.token.isNullOrEmpty()) {

                } else {
                    showDialogOrder.postValue(1)
                }
            }

            override fun onFail(errorMsg: String) {
                //检测过程中出现错误时的回调
                isNoUpdate.postValue(true)
                if (UserCache.token.isNullOrEmpty()) {

                } else {
                    showDialogOrder.postValue(1)
                }
            }

        })
    }


    fun jumpPage(routePageIndex: Int) {
        jumpPage.postValue(routePageIndex)
    }

    fun upDateMainCart() {
        // Flips the flag so each call is a change observers see; the initial false keeps value
        // non-null.
        mainCartRefresh.postValue(!mainCartRefresh.value!!)
    }

    fun freshLoginEntrance(isShow: Boolean) {
        this.isShowLoginEntrance.postValue(isShow)
        // Once login hides the entrance and the update step already finished, this releases the
        // next dialog that queryAppVersion held back for logged-out users.
        if (!isShow && (isShowedUpdate.value == true || isNoUpdate.value == true)) {
            showDialogOrder.postValue(1)
        }
    }

    fun queryHomeInfo() {
        launch {
            val homeInfo = repository.queryHomeInfo()
            // Keeps at most the first two entries, e.g. five entries become indices 0 and 1.
            val list = if (homeInfo.hairSchools.size > 2) {
                homeInfo.hairSchools.subList(0, 2)
            } else {
                homeInfo.hairSchools
            }
            update(data.bannerList, homeInfo.carousels)
            update(data.encyclopediaList, list)
        }
    }

    fun querySkill() {
        launch {
            val secKillInfo = repository.queryHomeSkill()
            homeSecKillLiveData.postValue(secKillInfo)
        }
    }

    fun queryUserArchivalInfo() {
        launch {
            val token = UserCache.token
            // Skipped when logged out; queryUserInfo below makes the same call without this check.
            if (token.isNullOrEmpty()) return@launch
            CommonRepository.queryUserArchivalInfo()
        }
    }

    fun queryUserInfo() {
        launch {
            CommonRepository.queryUserArchivalInfo()
        }
    }

    fun queryRecommendProductList() {
        // Passed to launch as finallyBlock to end the refresh started in the body.
        launch(finallyBlock = {
            data.recommendProductInfo.refreshState.finishRefresh()
        }) {
            update(data.apply { recommendProductInfo.refreshState.startRefresh() })
            // Always fetches page 1 and stores the result so paging restarts from it.
            val result = repository.queryRecommendProductList(1, productListData.size)
            val list = result.productList
            productListData = result
            // Each pull-to-refresh also reloads the flash-sale data.
            querySkill()
            update(
                data.copy(recommendProductInfo = data.recommendProductInfo.copy(productList = list.toMutableStateList(),
                    hasMore = list.size >= result.size,
                    current = result.current))
            )
        }
    }

    fun loadMoreProductList() {
        launch {
            // Asks for the page after the last stored one and appends it to the existing list in
            // place.
            val result = repository.queryRecommendProductList(productListData.current + 1,
                productListData.size)
            val list = result.productList
            productListData = result
            val dataList = data.recommendProductInfo.productList
            dataList.addAll(list)
            val info = data.recommendProductInfo.copy(productList = dataList,
                hasMore = list.size >= result.size,
                current = result.current)
            info.refreshState.finishLoadMore(list.size >= result.size)
            update(data.copy(recommendProductInfo = info))
        }
    }

    fun queryTabList() {
        launch {
            val result = repository.queryProductCategoryList()
            // Maps each category id to its first products; more is assumed only if that first list
            // has at least 10 items.
            val otherData = mutableStateMapOf<Int, ProductInfo>()
            result.forEach {
                otherData[it.productCategoryId] = ProductInfo(it.productList.toMutableList()).apply {
                    refreshState.finishLoadMore(productList.size >= 10)
                }
            }
            (result as MutableList).add(0, recommendTab)
            update(data.copy(tabList = result, otherTabData = otherData))
        }
    }

    fun loadMoreProductList(categoryId: Int) {
        launch {
            val dataList = data.otherTabData
            // An unseen category starts at current 0, so the request below asks for page 1.
            val info = dataList[categoryId] ?: ProductInfo(current = 0)
            val result = repository.queryProductList(info.current + 1, info.size, categoryId)
            val productList = info.productList
            productList.addAll(result.list)
            dataList[categoryId] = info.copy(productList = productList, current = result.current).apply {
                // Inside apply, current and size belong to the new copy: page 2 of size 10 with 20
                // items means more may exist, with 17 it does not.
                refreshState.finishLoadMore(productList.size >= current * size)
            }
            update(data.copy(otherTabData = dataList))
        }
    }

    fun refreshProductList(categoryId: Int) {
        val dataList = data.otherTabData
        // Taken before launch so the finally block ends the refresh on this same info.
        val info = dataList[categoryId] ?: ProductInfo(current = 1)
        launch(finallyBlock = {
            info.refreshState.finishRefresh()
        }) {
            info.refreshState.startRefresh()
            val result = repository.queryProductList(1, info.size, categoryId)
            // Replaces the category's list with page 1 instead of appending.
            dataList[categoryId] = info.copy(productList = result.list.toMutableList(), current = result.current)
                .apply {
                    refreshState.finishLoadMore(productList.size >= current * size)
                }
            update(data.copy(otherTabData = dataList))
        }
    }

    fun addCart(skuId: String) {
        launch {
            // Always adds quantity 1; the toast and the "cartAdd" event follow only after this
            // call returns.
            repository.addCart(skuId, 1)
            showSuccessToast("添加购物车成功")
            EventBus.getDefault()
                .post(EventMsgData("cartAdd"))
        }
    }

    fun queryUserInfoData() {
        launch {
            val userInfo = repository.queryUserInfo()
            update(data.copy(meInfoData = userInfo))
            // Also sets the avatar as the right-hand avatar in the Qiyu customer-service UI,
            // caches it, and mirrors the data to mMeInfoData.
            val uiCustomization = UICustomization()
            uiCustomization.rightAvatar = userInfo.avatarUrl
            QiyuManager.ysfOptions().uiCustomization = uiCustomization
            UserCache.saveIcon(userInfo.avatarUrl)
            mMeInfoData.postValue(userInfo)
        }
    }


    /**
     * initTime is a target wall-clock time in ms. For a target 5500 ms ahead, ticks post 4500,
     * 3500, 2500, 1500, 500, then -500 and stop.
     */
    fun countDownTime(initTime: Long) {
        // Stops any earlier countdown so only one timer posts to cdTime.
        cancelTime()
        var lastTime = initTime - System.currentTimeMillis();
        timer = Timer()

        timerTask = object : TimerTask() {
            override fun run() {
                lastTime -= 1000
                // Runs on the Timer's own thread, hence postValue.
                cdTime.postValue(lastTime)
                // 剩余时间不一定是整秒，到期即停止
                if (lastTime <= 0L) {
                    cancelTime()
                }
            }
        }
        if (lastTime > 0) {
            timer?.schedule(timerTask, 0, 1000)
        } else {
            cancelTime()
        }

    }

    /**
     * A cancelled java.util.Timer cannot be rescheduled, which is why countDownTime builds a new
     * one each time.
     */
    fun cancelTime() {
        timerTask?.cancel()
        timer?.cancel()
    }


    fun getMsgCartQuantity() {
        launch {
            val token = UserCache.token
            if (token.isNullOrEmpty()) return@launch
            // Counts arrive as strings; they feed the message and cart LiveData, the sign flag and
            // an EventMsgPushData broadcast.
            val result = repository.getMsgCartQuantity();
            msgQuantityChange(result.messageQuantity)
            cartQuantityChange(result.cartQuantity)
            isSignLiveData.postValue(result.isSign)
            EventBus.getDefault().post(EventMsgPushData(result.messageQuantity, result.isSign))
        }

    }

    fun msgSignChange(sign: Boolean) {
        isSignLiveData.postValue(sign)
    }

    fun msgQuantityChange(quantity: String) {
        msgLiveData.postValue(quantity)
    }

    fun cartQuantityChange(quantity: String) {
        cartLiveData.postValue(quantity)
    }

    fun updateAppAndDeviceInfo(address: String) {
        launch {
            // Sends the user id, app version name, device model, OS release and the given address.
            CommonRepository.updateAppAndDeviceInfo(
                UserCache.userId.toInt(),
                AppUtils.getAppVersionName(Utils.getApp().packageName),
                Build.MODEL,
                Build.VERSION.RELEASE,
                address
            )
        }
    }
}

/**
 * Synthetic first tab that queryTabList inserts ahead of the fetched categories.
 */
val recommendTab =
    ProductCategory("推荐", 0, "", emptyList())
