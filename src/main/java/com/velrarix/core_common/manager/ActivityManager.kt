/*
 * Holds the app's ARouter route paths and intent-extra keys as constants, sets ARouter up, and
 * wraps the ways screens are opened. Plain routes go straight through ARouter. Result-based routes
 * first resolve the route to a destination class, then build an Intent and launch it through one
 * shared ActivityResultLauncher, which delivers every result to one shared callback slot. Before
 * routerResult with a callback can work, registerForActivityResult must be called from a
 * ComponentActivity. That launcher is cleared when its activity is destroyed, unless another
 * activity has registered since. The remaining helpers open the PictureSelector gallery, read the
 * scan-bind result extra and start the image pager.
 */
package com.velrarix.core_common.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.velrarix.core_common.manager.pictureSelector.CoilEngine
import com.velrarix.core_common.ui.activity.ImagePagerActivity
import java.io.Serializable

/**
 * Because this is a Kotlin object, the launcher, callback and capture-launcher fields are
 * process-wide and shared by every caller, and each holds only the most recent assignment.
 */
object ActivityManager {
    //region 主页模块
    const val ACTIVITY_SPLASH_ACTIVITY = "/Home/SplashActivity"
    /**
     * Route strings follow ARouter's "/group/name" form, where the first segment (Home, User,
     * Work, Common) is the group. Each string must equal the path declared on the target activity
     * character for character, or navigation finds no route.
     */
    const val ACTIVITY_MAIN = "/Home/Main"
    const val ACTIVITY_GUIDE_ACTIVITY = "/Home/GuideActivity"
    const val ACTIVITY_AWARD_DETAIL = "/Home/AwardDetailActivity"//奖品详情 参数：奖品id
    const val ACTIVITY_AWARD_RECORD = "/Home/AwardRecordsActivity"//记录列表
    const val ACTIVITY_AWARD_CONFIRM = "/Home/AwardConfirmActivity"//用户填写表单
    const val ACTIVITY_SUBMIT_SUCCESS = "/Home/SubmitSuccessActivity"//提交成功
    const val ACTIVITY_MEMBER_LEVEL = "/Home/ActivityMemberLevel"//会员等级
//endregion

    //region 商城模块
    //region 预售
    const val ACTIVITY_PRESELL_PRODUCT_DETAIL = "/Home/PresellProductDetail"//预售商品详情
    const val ACTIVITY_PRESELL_CONFIRM = "/Home/PresellConfirm"//预售商品确认订单
    //endregion

    //region 限时
    const val ACTIVITY_SECKILL = "/Home/LimitedTime"
    const val ACTIVITY_SECKILL_PRODUCT_DETAIL = "/Home/SeckillProductDetail"//限时商品详情
    //endregion

    //region 活动
    const val ACTIVITY_ASK_EVERYONE = "/Home/ActivityAskEveryone"//问大家
    const val ACTIVITY_ASK_EVERYONE_DETAIL = "/Home/ActivityAskEveryoneDetail"//问大家详情
    const val ACTIVITY_BUY_SHOW = "/Home/ActivityBuyShow"//买家秀
    const val ACTIVITY_BUY_SHOW_DETAIL = "/Home/ActivityBuyShowDetail"//买家秀详情
    //endregion

    //region 产品
    const val ACTIVITY_PRODUCT_DETAIL = "/Home/ProductDetail"//商品详情
    /**
     * This route sits in the User group even though it is listed under the product region; the
     * group comes from the string, not from the region comments.
     */
    const val ACTIVITY_INSTRUCTIONS = "/User/Instructions"//使用说明
    const val ACTIVITY_PRODUCT_EVALUATION = "/Home/ProductEvaluation"//产品评价列表
    //endregion

    //region 学院
    const val ACTIVITY_HARI_ENCYCLOPEDIA = "/Home/HariEncyclopedia"//毛发百科 列表
    const val ACTIVITY_HARI_ENCYCLOPEDIA_DETAIL = "/Home/HariEncyclopediaDetail"//毛发百科 详情
    const val ACTIVITY_HARI_ENCYCLOPEDIA_SEARCH = "/Home/HariEncyclopediaSearch"//毛发百科 搜索
    const val ACTIVITY_HARI_ENCYCLOPEDIA_SEARCH_RESULT = "/Home/HariEncyclopediaSearchResult"//毛发百科 搜索结果
    //endregion

    //region 我的
    const val ACTIVITY_MY_MESSAGE = "/Home/MyMessage"//我的消息
    const val ACTIVITY_MY_INTEGRAL = "/Home/MyIntegral"//我的积分
    const val ACTIVITY_MY_COUPON = "/Home/MyCoupon"//我的优惠券
    const val ACTIVITY_MY_RESELLER = "/Home/MyReseller"//我的经销商
    const val ACTIVITY_MY_ORDER = "/Home/MyOrder"//我的订单
    const val ACTIVITY_MY_ORDER_DETAIL = "/Home/MyOrderDetail"//我的订单详情
    const val ACTIVITY_MY_ORDER_DETAIL_CANCEL = "/Home/MyOrderDetailCancel"//我的订单详情-已取消
    const val ACTIVITY_MY_ORDER_DETAIL_CLOSE = "/Home/MyOrderDetailClose"//我的订单详情-交易关闭
    const val ACTIVITY_MY_ORDER_DETAIL_COMPLETE = "/Home/MyOrderDetailComplete"//我的订单详情-已完成
    const val ACTIVITY_MY_ORDER_DETAIL_REFUNDING = "/Home/MyOrderDetailRefunding"//我的订单详情-退货售后中
    const val ACTIVITY_MY_ORDER_DETAIL_REFUND_COMPLETED = "/Home/MyOrderDetailRefundCompleted"//我的订单详情-退货售后完成
    const val ACTIVITY_MY_ORDER_DETAIL_WAIT_SHIPPED = "/Home/MyOrderDetailWaitShipped"//我的订单详情-待发货
    const val ACTIVITY_MY_ORDER_DETAIL_WAIT_DELIVERY = "/Home/MyOrderDetailWaitDelivery"//我的订单详情-待收货
    const val ACTIVITY_MY_ORDER_DETAIL_WAIT_PAY = "/Home/MyOrderDetailWaitPay"//我的订单详情-待付款

    //region 售后
    const val ACTIVITY_ORDER_AFTERSALES = "/Home/OrderAftersales"//售后服务
    const val ACTIVITY_ORDER_TRACKING = "/Home/OrderTracking"//订单物流信息
    const val ACTIVITY_ORDER_APPLY_AFTERSALES = "/Home/OrderApplyAftersales"//订单申请售后
    const val ACTIVITY_AFTER_SALE_DETAIL = "/Home/OrderAfterSaleDetail"//订单申请/进行中的 售后
    const val ACTIVITY_ORDER_REFUND_APPLY = "/Home/OrderRefundApply"//订单申请退货/退款
    const val ACTIVITY_ORDER_UPDATE_APPLY = "/Home/OrderUpDateApply"//订单修改售后
    const val ACTIVITY_ORDER_RETURNED_SCHEDULE = "/Home/OrderReturnedSchedule"//订单退货进度
    const val ACTIVITY_ORDER_REFUND_SCHEDULE = "/Home/OrderRefundSchedule"//订单退款进度
    //endregion

    //region 开票
    const val ACTIVITY_ORDER_APPLY_INVOICE = "/Home/OrderApplyInvoice"//申请开票
    const val ACTIVITY_ORDER_INVOICING_SCHEDULE = "/Home/OrderInvoicingSchedule"//开票进度
    //endregion

    const val ACTIVITY_MY_SHIPPING_ADDRESS = "/Home/MyShippingAddress"//我的收货地址
    const val ACTIVITY_SHIPPING_EDIT = "/Home/ShippingEdit"//新增/编辑收货地址
    const val ACTIVITY_MY_COLLECTION = "/Home/ActivityMyCollection"//我的收藏

    //region 消息通知模块
    const val ACTIVITY_NOTIFY_ACCOUNT = "/Home/NotifyAccount"//我的-通知-账户通知
    const val ACTIVITY_NOTIFY_PROMOTIONS = "/Home/NotifyPromotions"//我的-通知-促销通知
    const val ACTIVITY_NOTIFY_LOGISTICS = "/Home/NotifyLogistics"//我的-通知-物流通知
    const val ACTIVITY_NOTIFY_INTERACTIVE = "/Home/NotifyInteractive"//我的-通知-互动通知
    const val ACTIVITY_NOTIFY_PUSH = "/Home/NotifyPush"//我的-通知-推送通知
    //endregion

    const val ACTIVITY_BILL_DETAIL = "/Home/BillDetail"//我的-帐单详情
    const val ACTIVITY_INTEGRAL_RECORD = "/Home/IntegralRecord"//我的积分记录
    const val ACTIVITY_INTEGRAL_RULE = "/Home/IntegralRule"//我的积分规则说明
    const val ACTIVITY_EXCHANGE_RECORD = "/Home/ExchangeRecord"//我的兑换记录
    const val ACTIVITY_EXCHANGE_ORDER_DETAIL = "/Home/ExchangeOrderDetail"//我的兑换订单详情
    const val ACTIVITY_INTEGRAL_CONFIRM_ORDER = "/Home/IntegralConfirmOrder"//我的积分确认订单
    const val ACTIVITY_INTEGRAL_PRODUCTS = "/Home/IntegralProducts"//积分商城-列表
    const val ACTIVITY_INTEGRAL_PRODUCT_DETAIL = "/Home/IntegralProductDetail"//积分商城-详情
    const val ACTIVITY_EXCHANGE_RESULT = "/Home/ExchangeResult"//积分兑换结果

    const val ACTIVITY_EVALUATION_CENTER = "/Home/EvaluationCenter"//评价中心
    const val ACTIVITY_EVALUATION_DETAIL = "/Home/EvaluationDetail"//评价详情
    const val ACTIVITY_EVALUATION_RESULT = "/Home/EvaluationResult"//评价结果
    const val ACTIVITY_EDIT_EVALUATION = "/Home/EditEvaluation"//追加评价

    const val ACTIVITY_MY_CART = "/Home/ActivityMyCart"//购物车
    const val ACTIVITY_CONFIRM_ORDER = "/Home/ConfirmOrder"//确认订单
    const val ACTIVITY_ORDER_PAY = "/Home/ActivityOrderPay"//订单支付


    const val ACTIVITY_SEARCH_PRODUCT = "/Home/SearchProduct"//搜索商品
    const val ACTIVITY_SEARCH_PRODUCT_RESULT = "/Home/SearchProductResult"//搜索商品结果

//endregion

    //区域经销商
    const val ACTIVITY_RESELLER_USER = "/Home/ResellerUser"//经销商用户注册
    const val ACTIVITY_RESELLER_APPLY = "/Home/ResellerApply"//经销商申请
    const val ACTIVITY_RESELLER_LIST = "/Home/ResellerList"//经销商申请列表
    const val ACTIVITY_RESELLER_PRODUCT = "/Home/ResellerProduct"//经销商产品列表
    const val ACTIVITY_RESELLER_INVITE = "/Home/ResellerInvite"//经销商邀请成员
    const val ACTIVITY_RESELLER_RECORD = "/Home/ResellerRecord"//经销商收益和变化
    const val ACTIVITY_RESELLER_RULES = "/Home/ResellerRules"//经销商规则
    const val ACTIVITY_RESELLER_PHONE_VERIFY = "/Home/ResellerPhoneVerify"//经销商短信验证
    const val ACTIVITY_RESELLER_WITHDRAW = "/Home/ResellerWithdraw"//经销商提现

    //endregion

    //region 我的模块
    const val ACTIVITY_LOGIN = "/User/login"
    const val ACTIVITY_USER_INFO = "/User/UserInfo"
    const val ACTIVITY_ACCOUNT_SECURITY = "/User/AccountSecurity"
    const val ACTIVITY_CHANGE_PHONE = "/User/ChangePhone"
    const val ACTIVITY_CHANGE_PASSWORD = "/User/ChangePassword"
    const val ACTIVITY_FORGET_PASSWORD = "/User/ForgetPassword"
    const val ACTIVITY_SOLUTION = "/User/Solution"//解决方案
    const val ACTIVITY_HELP_CENTER = "/User/HelpCenter"//帮助中心
    const val ACTIVITY_ABOUT = "/User/ActivityAbout"//关于我们
    const val ACTIVITY_SETTING = "/User/Setting"//设置
    const val ACTIVITY_USER_FEEDBACK = "/User/Feedback"//用户反馈
    const val ACTIVITY_BANK_MANAGER = "/User/BankManager"
    const val ACTIVITY_BANK_ADD = "/User/BankAdd"
    const val ACTIVITY_LOGIN_CODE = "/User/LoginCode"
    const val ACTIVITY_LOGIN_PASSWORD = "/User/LoginPassword"
    const val ACTIVITY_REGULATION = "/User/Regulation"//协议条款
    const val ACTIVITY_PRIVACY = "/User/Privacy"//隐私策略
    const val ACTIVITY_USER_MANUAL = "/User/UserManual"//用户手册
    //发票
    const val ACTIVITY_INVOICE_CENTER = "/User/InvoiceCenter"
    const val ACTIVITY_INVOICE_EDIT = "/User/InvoiceEdit"
    const val ACTIVITY_INVOICE_UPDATE = "/User/InvoiceUpdate"


//endregion

    //region 作品模块
    const val ACTIVITY_WORK_HELMET = "/Work/WorkHelmet"
    const val ACTIVITY_WORK_COMB = "/Work/WorkComb"
//endregion

    //region 疗程模块
    const val ACTIVITY_TREAT_HELMET = "/Work/ActivityTreatHelmet"
    const val ACTIVITY_TREAT_COMB = "/Work/ActivityTreatComb"
    const val ACTIVITY_TREAT_APPLICATOR = "/Work/ActivityApplicator"
    const val ACTIVITY_TREAT_SERVICE_TIMES = "/Work/ActivityServiceTimes"
    const val ACTIVITY_TREAT_RECORD_HELMET = "/Work/ActivityTreatRecordHelmet"
    const val ACTIVITY_TREAT_RECORD_COMB = "/Work/ActivityTreatRecordComb"
//endregion

    //region 白发梳
    const val ACTIVITY_PROPOSES_WHITE_COMB = "/Work/ProposesWhiteComb"
    const val ACTIVITY_HISTORY_PROPOSES = "/Work/HistoryProposes"
    const val ACTIVITY_QUESTION = "/Work/Question"
    const val ACTIVITY_QUESTION_IMG_UPLOAD = "/Work/QuestionImgUploadWhite"
//endregion

    //region 秃发梳
    const val ACTIVITY_PROPOSES_ALOPECIA = "/Work/ActivityProposesAlopecia"
    const val ACTIVITY_QUESTION_ALOPECIC_COMB =
        "/Work/ActivityQuestionAlopecicComb"
//endregion

    //region 头盔
    const val ACTIVITY_FIRST_QUESTION_SELECT = "/Work/ActivityFirstQuestionSelect"//头盔问诊选择
    const val ACTIVITY_IMG_NO_PASS_UPLOAD = "/Work/ActivityImgNoPassUpload"
//endregion

    //region 设备模块
    const val ACTIVITY_EFFECT = "/Work/EffectGrayComb"//效果页面
    const val ACTIVITY_EFFECT_DETAILS = "/Work/ActivityEffectDetails"//效果页面详情
    const val ACTIVITY_DEVICE_COMB = "/Work/ActivityDeviceComb"
    const val ACTIVITY_DEVICE_HELMET = "/Work/ActivityDeviceHelmet"
//endregion

    //region 补充页面
    const val ACTIVITY_SUPPLEMENT = "/Work/ActivitySupplement"//补漏页面
//endregion

    //region 提醒页面
    const val ACTIVITY_REMIND_HELMET = "/Work/ActivityRemindHelmet"
    const val ACTIVITY_REMIND_COMB = "/Work/ActivityRemindComb"
//endregion

    /** 工作模块相关 */
    const val ACTIVITY_PHOTO_VIEW = "/Work/ActivityPhotoView"//图片查看
    /**
     * This is an extra key, not a route. Each PARAM_ constant is a bundle key that the sending
     * code and the receiving screen must both use.
     */
    const val PARAM_POSITION = "param_position"

    const val ACTIVITY_SCAN_BIND = "/Common/ScanBind"//扫描绑定头盔
    /**
     * This is the extra key under which the scan screen hands back its result string;
     * getScanBindResult reads the same key.
     */
    const val RESULT_SCAN_BIND = "result_scan_bind"

    const val ACTIVITY_IMAGE_PAGER = "/Common/ActivityImagePager"//图片预览
    /**
     * These keys are defined for the image pager route, but startImagePager below writes its own
     * literal keys when it starts ImagePagerActivity.
     */
    const val PARAM_IMAGE_URLS = "param_image_urls"
    const val PARAM_INDEX = "param_index"

    const val ACTIVITY_VIDEO_PLAY = "/Common/ActivityVideoPlay"//视频播放
    const val PARAM_TITLE = "param_title"


    //region 跳转后台页面传参
    //region key
    const val PARAM_TYPE = "param_type"
    const val PARAM_ID = "param_id"
    const val PARAM_ITEM = "param_item"
    const val PARAM_STRING = "param_string"
    const val PARAM_ASK = "param_ask"

    /** 确认订单*/
    const val PARAM_CONFIRM_ORDER = "param_confirm_order"

    /** 打开页面修改收货地址传参，如果是修改地址要传递，如果是添加收货地址不需要传递*/
    const val PARAM_ADDRESS = "param_address"

    /** 后台tab标识，用于app这边点击状态，跳转到对应后台页面*/
    const val PARAM_TAB_INDEX = "param_tab_index"

    /** 是否直接选中某项*/
    const val PARAM_SELECT = "param_select"

    /** 订单状态*/
    const val PARAM_ORDER_STATE = "param_order_state"

    /** 问诊类型*/
    const val PARAM_EVALUATION = "param_evaluation"

    const val PARAM_AWARD_ID = "param_award_id"
//endregion

    //region top
    /** 上级给到的经销商状态码*/
    const val PARAM_RESELLER_STATUS = "param_reseller_status"

    /** 总收益*/
    const val PARAM_TOTAL_REVENUE = "param_total_vevenue"

    /** 可提现*/
    const val PARAM_WITHDRAWABLE = "param_withdrawable"

    /** 分销规则*/
    const val PARAM_DISTRIBUTION_RULE = "param_distribution_rule"


    /** 经销商错误信息*/
    const val PARAM_RESELLER_ERROR_MSG = "param_reseller_error_msg"
//endregion

    //region other
    /** 经销商说明*/
    const val PARAM_RESELLER_INSTRUCTION = "param_reseller_instruction"

    /** 经销商邀请链接*/
    const val PARAM_RESELLER_INVITE_LINK = "param_reseller_invite_link"
//endregion

//endregion

    const val PARAM_PARCELABLE = "param_parcelable"
    const val PARAM_BACK_HINT = "param_back_hint"

    /**
     * 初始化
     */
    fun init(application: Application) {
        // In debuggable builds, logging and debug mode are switched on before init so they cover
        // route loading during init itself.
        if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog()     // Print log
            ARouter.openDebug()   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        // This step is placed ahead of ARouter.init. Every routing helper below needs init to have
        // finished before it is called.
        ActivityRoutes.register()
        ARouter.init(application)
    }

    /**
     * 页面路由
     * @param path 路由路径
     * @param bundle 页面传参
     *
     * 用法举例
     * [router]  正常路由
     * [routerResult]  指定页结果页面跳转
     * [routerTwoPage]  路由跳转两个页
     */
    fun router(path: String, bundle: Bundle? = null) {
        // No context is passed, so ARouter starts the target from the context it received at init.
        // With a null bundle the page gets no extras, and nothing comes back to the caller.
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    /** 跳转指定结果页面  requestCode 对应结果活动的 requestCode */
    fun routerResult(path: String, bundle: Bundle? = null, activity: Activity, requestCode: Int) {
        // Because an Activity and a requestCode are passed, ARouter starts the target for result.
        // The answer arrives in that activity's onActivityResult, not in resultCallback.
        ARouter.getInstance().build(path)
            .with(bundle)
            .navigation(activity, requestCode)
    }

    /**
     * 路由两个页面时使用 (先跳到第一个页面，到达后再进入第二个页面，例如：提交成功 -> 订单列表)
     * @param path Activity的路由path
     * @param bundle 页面传参
     * @param path2 第二个Activity的路由path
     * @param bundle2 第二个Activity的页面传参
     *
     * 使用示例
     *         routerTwoPage(
     *              context,
     *              "a/b",
     *              bundle,
     *              "x/y",
     *              bundle2
     *          )
     *
     */
    fun routerTwoPage(
        context: Context,
        path: String,
        bundle: Bundle? = null,
        path2: String,
        bundle2: Bundle? = null,
    ) {
        ARouter.getInstance().build(path).with(bundle)
            .navigation(context, object : NavCallback() {
                // This runs only after the first page has actually been started. If the first path
                // cannot be navigated, the second page is never opened.
                override fun onArrival(postcard: Postcard) {
                    // The second hop passes no context and no callback, so it is started the same
                    // way as router(path2, bundle2).
                    ARouter.getInstance().build(path2).with(bundle2).navigation()
                }
            })
    }


    private const val REQ_CODE = 0b10000000100
    /**
     * This holds a launcher that takes no input. toCapture only does something once a caller has
     * assigned it.
     */
    var launcherCapture: ActivityResultLauncher<Unit>? = null

    /**
     * 拓展动作
     * @see activityResultLauncher
     * @see launcherCapture
     * @see registerForActivityResult
     */
    fun toCapture() {
        // While launcherCapture is null, this call returns without launching anything.
        launcherCapture?.launch(Unit)
    }

    /**
     * 注册页面结果回调，页面销毁时注销
     */
    fun registerForActivityResult(activity: ComponentActivity) {
        // The androidx result API only accepts registrations made before the activity reaches
        // STARTED, so this must be called from onCreate or earlier. The lambda reads
        // resultCallback when the result arrives, not at registration time, so it always reports
        // to whichever callback routerResult stored most recently.
        val launcher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                resultCallback?.invoke(result)
            }
        // Registering from a second activity overwrites the field, so only the latest registering
        // activity's launcher is used for launches.
        activityResultLauncher = launcher
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // A later activity's launcher stays registered when this one is destroyed.
            if (event == Lifecycle.Event.ON_DESTROY && activityResultLauncher === launcher) {
                // Unregistering releases the launcher from the activity's registry. Setting the
                // field to null makes later routerResult(intent, ...) calls throw until another
                // activity registers.
                activityResultLauncher?.unregister()
                activityResultLauncher = null
            }
        })
    }

    /**
     * 使用说明： 用于替换startActivityForResult，结果交给 resultCallback 回调出来。
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * This single callback slot is overwritten by every routerResult call and invoked by the
     * launcher registered above.
     */
    var resultCallback: ((ActivityResult) -> Unit)? = null

    /**
     * 路由直接跳转到一个Activity的Intent
     * @param context 意图跳转的上下文
     * @param path 路由到哪个activity
     * @param bundle 携带数据
     * @param callback 回调方法
     */
    fun routerResult(
        context: Context,
        path: String,
        bundle: Bundle? = null,
        callback: (result: ActivityResult) -> Unit
    ) {
        // ARouter builds a postcard for the path, but the postcard is never navigated; it is used
        // only to look up the target class.
        val postcard = ARouter.getInstance().build(path).with(bundle)
        // This fills in the postcard's destination from ARouter's route table. It therefore needs
        // init to have run and the path to be registered.
        LogisticsCenter.completion(postcard)
        val target = postcard.destination
        // This builds an explicit Intent to the resolved class. The postcard's with(bundle) does
        // not carry over to this Intent, which is why the bundle is copied in below.
        val intent = Intent(context, target)

        if (context !is Activity) {
            // A non-Activity context, such as the Application, has no task of its own, so Android
            // requires NEW_TASK when an activity is started from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        bundle?.let {
            // Copying the bundle's extras onto the Intent is the only way the parameters reach the
            // target on this path. A null bundle means the page starts without extras.
            intent.putExtras(it)
        }
        // The launch is handed to the Intent overload, which stores the callback and uses the
        // shared launcher.
        routerResult(intent, callback)
    }

    fun routerResult(intent: Intent, callback: (result: ActivityResult) -> Unit) {
        // The launcher is null either because no activity ever registered or because the
        // registering activity was destroyed and nothing has registered since.
        if (activityResultLauncher == null) {
            throw NullPointerException("请先在onStart --前如 onCreate（）-- 调用registerForActivityResult()，")
        }
        // The callback is stored before the launch so it is in place when the result returns. If
        // this is called twice before the first screen returns, the second callback replaces the
        // first, and the first screen's result goes to the second callback.
        resultCallback = callback
        activityResultLauncher?.launch(intent)
    }

    /************************************************  工作模块方法  ****************************************************/
    /**
     * 跳转作品模块
     */
    fun toWorkComb() {
        // This is a plain fire-and-forget route to the comb work page, with no extras.
        router(ACTIVITY_WORK_COMB)
    }

    /**********************************************  提供给工作模块调用的方法  ***********************************************/
    /**
     * 打开相册
     * @param activity 上下文
     * @param mimeType 选择类型，如 SelectMimeType.ofAll()、ofImage()、ofVideo()
     * @param maxSelectNum 设置选择图片的数量，默认为9
     * @param result resultCallback 结果回调
     */
    fun toSelectorPicture(
        activity: Activity,
        mimeType: Int = SelectMimeType.ofAll(),
        maxSelectNum: Int = 9,
        result: (List<LocalMedia>) -> Unit
    ) {
        // The selection mode is SINGLE only when maxSelectNum is exactly 1. Any other value, such
        // as the default 9, gives MULTIPLE with that number as the cap. Thumbnails load through
        // CoilEngine with the default PictureSelectorStyle.
        PictureSelector.create(activity).openGallery(mimeType) // 相册
            .setSelectionMode(if (maxSelectNum != 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)      // 单选or多选
            .setMaxSelectNum(maxSelectNum)
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(CoilEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    // The caller's lambda runs only for a non-null, non-empty list. A null or
                    // empty result is not reported, just like a cancel.
                    if (list.isNullOrEmpty().not()) {
                        // The !! holds because of the check above. filterNotNull drops any null
                        // entries in the Java list; for example, three items with one null give a
                        // two-item list.
                        result(list!!.filterNotNull())
                    }
                }

                // Cancelling calls nothing, so callers get no signal when the user backs out of
                // the gallery.
                override fun onCancel() {

                }

            })
    }

    /************************************************  扫描绑定相关方法  ****************************************************/
    fun getScanBindResult(intent: Intent?): String? {
        // A null Intent, for example the data of a result that came back without one, yields null
        // without touching the extras.
        if (intent == null) {
            return null
        }
        // This also returns null when the Intent exists but the RESULT_SCAN_BIND extra was never
        // put on it.
        return intent.getStringExtra(RESULT_SCAN_BIND)
    }

    /************************************************  图片预览相关方法  ****************************************************/
    /** 图片预览
     * @param urls 图片地址
     * @param position 初始显示的位置
     * */
    fun startImagePager(context: Context, urls: ArrayList<String>, position: Int) {
        // This starts ImagePagerActivity by class, going around ARouter and the
        // ACTIVITY_IMAGE_PAGER route.
        val intent = Intent(context, ImagePagerActivity::class.java)
        // The Serializable cast selects the putExtra(String, Serializable) overload. The keys
        // "image_urls" and "image_index" must match the ones ImagePagerActivity reads, not
        // PARAM_IMAGE_URLS or PARAM_INDEX.
        intent.putExtra("image_urls", urls as Serializable)
        // The position is passed as given, with no bounds check against urls.size here; for
        // example, 0 asks for the first URL.
        intent.putExtra("image_index", position)
        // This is a plain start with the caller's context: no result is returned and no flags are
        // added.
        context.startActivity(intent)
    }
}
