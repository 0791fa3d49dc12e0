/*
 * Turns a static table of path and class-name pairs into ARouter routes at run time. register
 * first hands ARouter the group holding its own services, then walks ROUTES and loads each named
 * class by reflection. Each class found is wrapped in an Activity RouteMeta, keyed by its path and
 * grouped by the path's first segment, and each group is passed to LogisticsCenter as one
 * IRouteGroup. The object keeps no state beyond the table, because the bindings live in ARouter
 * once handed over. The set that register returns lets a caller see which paths were bound.
 */
package com.velrarix.core_common.manager

import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * Binds the route paths that [ActivityManager.router] opens to their Activities. Nothing in the
 * code carries ARouter's @Route annotations, and where no dex files can be scanned (Robolectric)
 * ARouter would not even find its own services, so the table is handed to ARouter directly through
 * [LogisticsCenter.addRouteGroupDynamic]; [ActivityManager.init] calls [register] before ARouter starts.
 *
 * The Activities are named by class name, as core_common cannot see the feature modules: a path
 * whose Activity is not in the build is left unbound. Adding a route is one line in [ROUTES].
 */
object ActivityRoutes {
    /**
     * The tag for the warning that register logs for each path whose class is missing.
     */
    private const val TAG = "ActivityRoutes"

    /** ARouter's group for its own services (interceptor, autowired), which its scan would load. */
    private const val AROUTER_GROUP = "arouter"

    /**
     * Keys are route paths and values are fully qualified class names. Every key, whether a
     * constant or a literal, must have the form /Group/Name with a second slash, because groupOf
     * cuts the group from between the first two slashes; a key without one makes register throw.
     * Two keys may name one class, as the two product-detail paths do, and each becomes its own
     * route. mapOf keeps only the last value for a repeated key, so a duplicate line replaces the
     * earlier one without notice.
     */
    val ROUTES: Map<String, String> = mapOf(
        ActivityManager.ACTIVITY_SPLASH_ACTIVITY to "com.velrarix.feature_home.main.SplashActivity",
        ActivityManager.ACTIVITY_MAIN to "com.velrarix.feature_home.main.MainActivity",
        ActivityManager.ACTIVITY_GUIDE_ACTIVITY to "com.velrarix.feature_home.main.GuideActivity",
        ActivityManager.ACTIVITY_AWARD_DETAIL to "com.velrarix.feature_home.integral.AwardDetailActivity",
        ActivityManager.ACTIVITY_AWARD_RECORD to "com.velrarix.feature_home.integral.AwardRecordsActivity",
        ActivityManager.ACTIVITY_AWARD_CONFIRM to "com.velrarix.feature_home.integral.AwardConfirmOrderActivity",
        ActivityManager.ACTIVITY_SUBMIT_SUCCESS to "com.velrarix.feature_home.integral.SubmitSuccessActivity",
        ActivityManager.ACTIVITY_MEMBER_LEVEL to "com.velrarix.feature_home.my.MemberLevelActivity",
        ActivityManager.ACTIVITY_PRESELL_CONFIRM to "com.velrarix.feature_home.presell.PreSellConfirmOrderActivity",
        ActivityManager.ACTIVITY_SECKILL to "com.velrarix.feature_home.seckill.SecKillActivity",
        ActivityManager.ACTIVITY_ASK_EVERYONE to "com.velrarix.feature_home.product.AskEveryoneActivity",
        ActivityManager.ACTIVITY_ASK_EVERYONE_DETAIL to "com.velrarix.feature_home.product.AskEveryoneDetailActivity",
        ActivityManager.ACTIVITY_BUY_SHOW to "com.velrarix.feature_home.product.BuyShowActivity",
        ActivityManager.ACTIVITY_BUY_SHOW_DETAIL to "com.velrarix.feature_home.product.BuyShowDetailActivity",
        ActivityManager.ACTIVITY_PRODUCT_DETAIL to "com.velrarix.feature_home.product.BaseProductDetailActivity",
        "/Home/ActivityProductDetail" to "com.velrarix.feature_home.product.BaseProductDetailActivity",
        "/Home/GroupBookingSuc" to "com.velrarix.feature_home.product.GroupBookingSucActivity",
        ActivityManager.ACTIVITY_INSTRUCTIONS to "com.velrarix.feature_user.setting.InstructionsActivity",
        ActivityManager.ACTIVITY_PRODUCT_EVALUATION to "com.velrarix.feature_home.product.ProductEvaluationActivity",
        ActivityManager.ACTIVITY_HARI_ENCYCLOPEDIA to "com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaActivity",
        ActivityManager.ACTIVITY_HARI_ENCYCLOPEDIA_DETAIL to "com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity",
        ActivityManager.ACTIVITY_HARI_ENCYCLOPEDIA_SEARCH to "com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchActivity",
        ActivityManager.ACTIVITY_HARI_ENCYCLOPEDIA_SEARCH_RESULT to "com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchResultActivity",
        ActivityManager.ACTIVITY_MY_MESSAGE to "com.velrarix.feature_home.message.MyMessageActivity",
        ActivityManager.ACTIVITY_MY_INTEGRAL to "com.velrarix.feature_home.integral.MyIntegralActivity",
        ActivityManager.ACTIVITY_MY_COUPON to "com.velrarix.feature_home.coupon.MyCouponActivity",
        ActivityManager.ACTIVITY_MY_RESELLER to "com.velrarix.feature_home.reseller.MyResellerActivity",
        ActivityManager.ACTIVITY_MY_ORDER to "com.velrarix.feature_home.order.MyOrderActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_CANCEL to "com.velrarix.feature_home.order.MyOrderDetailCancelActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_COMPLETE to "com.velrarix.feature_home.order.MyOrderDetailCompleteActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_REFUNDING to "com.velrarix.feature_home.order.MyOrderDetailRefundingActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_REFUND_COMPLETED to "com.velrarix.feature_home.order.MyOrderDetailRefundCompletedActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_WAIT_SHIPPED to "com.velrarix.feature_home.order.MyOrderDetailWaitShippedActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_WAIT_DELIVERY to "com.velrarix.feature_home.order.MyOrderDetailWaitDeliveryActivity",
        ActivityManager.ACTIVITY_MY_ORDER_DETAIL_WAIT_PAY to "com.velrarix.feature_home.order.MyOrderDetailWaitPayActivity",
        ActivityManager.ACTIVITY_ORDER_AFTERSALES to "com.velrarix.feature_home.order.OrderAfterSalesActivity",
        ActivityManager.ACTIVITY_ORDER_TRACKING to "com.velrarix.feature_home.order.OrderTrackingActivity",
        ActivityManager.ACTIVITY_ORDER_APPLY_AFTERSALES to "com.velrarix.feature_home.order.OrderApplyAfterSalesActivity",
        ActivityManager.ACTIVITY_AFTER_SALE_DETAIL to "com.velrarix.feature_home.order.OrderAfterSaleDetailActivity",
        ActivityManager.ACTIVITY_ORDER_REFUND_APPLY to "com.velrarix.feature_home.order.OrderRefundApplyActivity",
        ActivityManager.ACTIVITY_ORDER_UPDATE_APPLY to "com.velrarix.feature_home.order.OrderUpdateActivity",
        ActivityManager.ACTIVITY_ORDER_RETURNED_SCHEDULE to "com.velrarix.feature_home.order.OrderReturnedScheduleActivity",
        ActivityManager.ACTIVITY_ORDER_REFUND_SCHEDULE to "com.velrarix.feature_home.order.OrderRefundScheduleActivity",
        ActivityManager.ACTIVITY_ORDER_APPLY_INVOICE to "com.velrarix.feature_home.order.OrderApplyInvoicesActivity",
        ActivityManager.ACTIVITY_ORDER_INVOICING_SCHEDULE to "com.velrarix.feature_home.order.OrderInvoicingScheduleActivity",
        ActivityManager.ACTIVITY_MY_SHIPPING_ADDRESS to "com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity",
        ActivityManager.ACTIVITY_SHIPPING_EDIT to "com.velrarix.feature_home.shippingAddress.ShippingEditActivity",
        ActivityManager.ACTIVITY_MY_COLLECTION to "com.velrarix.feature_home.my.MyCollectionActivity",
        ActivityManager.ACTIVITY_NOTIFY_ACCOUNT to "com.velrarix.feature_home.notify.NotifyAccountActivity",
        ActivityManager.ACTIVITY_NOTIFY_PROMOTIONS to "com.velrarix.feature_home.notify.NotifyPromotionsActivity",
        ActivityManager.ACTIVITY_NOTIFY_LOGISTICS to "com.velrarix.feature_home.notify.NotifyLogisticsActivity",
        ActivityManager.ACTIVITY_NOTIFY_INTERACTIVE to "com.velrarix.feature_home.notify.NotifyInteractiveActivity",
        ActivityManager.ACTIVITY_NOTIFY_PUSH to "com.velrarix.feature_home.notify.NotifyPushActivity",
        ActivityManager.ACTIVITY_BILL_DETAIL to "com.velrarix.feature_home.notify.BillDetailActivity",
        ActivityManager.ACTIVITY_INTEGRAL_RECORD to "com.velrarix.feature_home.integral.IntegralRecordActivity",
        ActivityManager.ACTIVITY_INTEGRAL_RULE to "com.velrarix.feature_home.integral.IntegralRuleActivity",
        ActivityManager.ACTIVITY_EXCHANGE_RECORD to "com.velrarix.feature_home.integral.ExchangeRecordActivity",
        ActivityManager.ACTIVITY_INTEGRAL_CONFIRM_ORDER to "com.velrarix.feature_home.integral.IntegralConfirmOrderActivity",
        ActivityManager.ACTIVITY_INTEGRAL_PRODUCTS to "com.velrarix.feature_home.integral.IntegralProductsActivity",
        ActivityManager.ACTIVITY_INTEGRAL_PRODUCT_DETAIL to "com.velrarix.feature_home.integral.IntegralProductDetailActivity",
        ActivityManager.ACTIVITY_EXCHANGE_RESULT to "com.velrarix.feature_home.integral.ExchangeResultActivity",
        ActivityManager.ACTIVITY_EVALUATION_CENTER to "com.velrarix.feature_home.evaluation.EvaluationCenterActivity",
        ActivityManager.ACTIVITY_EVALUATION_DETAIL to "com.velrarix.feature_home.evaluation.EvaluationDetailActivity",
        ActivityManager.ACTIVITY_EVALUATION_RESULT to "com.velrarix.feature_home.evaluation.EvaluationResultActivity",
        ActivityManager.ACTIVITY_EDIT_EVALUATION to "com.velrarix.feature_home.evaluation.EditEvaluationActivity",
        ActivityManager.ACTIVITY_MY_CART to "com.velrarix.feature_home.main.MyCartActivity",
        ActivityManager.ACTIVITY_CONFIRM_ORDER to "com.velrarix.feature_home.order.ConfirmOrderActivity",
        ActivityManager.ACTIVITY_ORDER_PAY to "com.velrarix.feature_home.order.OrderPayActivity",
        ActivityManager.ACTIVITY_SEARCH_PRODUCT to "com.velrarix.feature_home.product.SearchProductActivity",
        ActivityManager.ACTIVITY_SEARCH_PRODUCT_RESULT to "com.velrarix.feature_home.product.SearchProductResultActivity",
        ActivityManager.ACTIVITY_RESELLER_USER to "com.velrarix.feature_home.reseller.ResellerUserActivity",
        ActivityManager.ACTIVITY_RESELLER_APPLY to "com.velrarix.feature_home.reseller.ResellerApplyActivity",
        ActivityManager.ACTIVITY_RESELLER_LIST to "com.velrarix.feature_home.reseller.ResellerListActivity",
        ActivityManager.ACTIVITY_RESELLER_PRODUCT to "com.velrarix.feature_home.reseller.ResellerProductActivity",
        ActivityManager.ACTIVITY_RESELLER_INVITE to "com.velrarix.feature_home.reseller.ResellerInviteActivity",
        ActivityManager.ACTIVITY_RESELLER_RECORD to "com.velrarix.feature_home.reseller.ResellerRecordActivity",
        ActivityManager.ACTIVITY_RESELLER_RULES to "com.velrarix.feature_home.reseller.ResellerRulesActivity",
        ActivityManager.ACTIVITY_RESELLER_PHONE_VERIFY to "com.velrarix.feature_home.reseller.ResellerPhoneVerifyActivity",
        ActivityManager.ACTIVITY_RESELLER_WITHDRAW to "com.velrarix.feature_home.reseller.ResellerWithdrawActivity",
        ActivityManager.ACTIVITY_LOGIN to "com.velrarix.feature_user.login.LoginActivity",
        ActivityManager.ACTIVITY_USER_INFO to "com.velrarix.feature_user.setting.UserInfoActivity",
        ActivityManager.ACTIVITY_ACCOUNT_SECURITY to "com.velrarix.feature_user.setting.AccountSecurityActivity",
        ActivityManager.ACTIVITY_CHANGE_PHONE to "com.velrarix.feature_user.setting.ChangePhoneActivity",
        ActivityManager.ACTIVITY_CHANGE_PASSWORD to "com.velrarix.feature_user.setting.ChangePasswordActivity",
        ActivityManager.ACTIVITY_FORGET_PASSWORD to "com.velrarix.feature_user.login.ForgetPasswordActivity",
        ActivityManager.ACTIVITY_SOLUTION to "com.velrarix.feature_user.setting.SolutionActivity",
        ActivityManager.ACTIVITY_HELP_CENTER to "com.velrarix.feature_user.setting.HelpCenterActivity",
        ActivityManager.ACTIVITY_ABOUT to "com.velrarix.feature_user.setting.AboutActivity",
        ActivityManager.ACTIVITY_SETTING to "com.velrarix.feature_user.setting.SettingActivity",
        ActivityManager.ACTIVITY_USER_FEEDBACK to "com.velrarix.feature_user.setting.FeedBackActivity",
        ActivityManager.ACTIVITY_BANK_MANAGER to "com.velrarix.feature_user.bank.BankManagerActivity",
        ActivityManager.ACTIVITY_BANK_ADD to "com.velrarix.feature_user.bank.BankAddActivity",
        ActivityManager.ACTIVITY_LOGIN_CODE to "com.velrarix.feature_user.login.LoginCodeActivity",
        ActivityManager.ACTIVITY_LOGIN_PASSWORD to "com.velrarix.feature_user.login.LoginPasswordActivity",
        ActivityManager.ACTIVITY_REGULATION to "com.velrarix.feature_user.setting.RegulationActivity",
        ActivityManager.ACTIVITY_PRIVACY to "com.velrarix.feature_user.login.LoginPrivacyActivity",
        ActivityManager.ACTIVITY_USER_MANUAL to "com.velrarix.feature_user.setting.UserManualActivity",
        ActivityManager.ACTIVITY_INVOICE_CENTER to "com.velrarix.feature_user.setting.InvoiceCenterActivity",
        ActivityManager.ACTIVITY_INVOICE_UPDATE to "com.velrarix.feature_user.setting.InvoiceUpdateActivity",
        ActivityManager.ACTIVITY_TREAT_HELMET to "com.velrarix.feature_work.devices.helmet.work.TreatHelmetActivity",
        ActivityManager.ACTIVITY_TREAT_COMB to "com.velrarix.feature_work.devices.comb.work.TreatCombActivity",
        ActivityManager.ACTIVITY_TREAT_APPLICATOR to "com.velrarix.feature_work.devices.applicator.work.TreatApplicatorActivity",
        ActivityManager.ACTIVITY_TREAT_SERVICE_TIMES to "com.velrarix.feature_work.devices.helmet.servicetimes.ServiceTimesActivity",
        ActivityManager.ACTIVITY_PROPOSES_WHITE_COMB to "com.velrarix.feature_work.devices.comb.proposes.white.ProposesWhiteCombActivity",
        ActivityManager.ACTIVITY_QUESTION to "com.velrarix.feature_work.devices.base.question.QuestionActivity",
        ActivityManager.ACTIVITY_QUESTION_IMG_UPLOAD to "com.velrarix.feature_work.devices.base.question.QuestionImgUploadActivity",
        ActivityManager.ACTIVITY_PROPOSES_ALOPECIA to "com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaActivity",
        ActivityManager.ACTIVITY_FIRST_QUESTION_SELECT to "com.velrarix.feature_work.devices.base.question.FirstQuestionSelectActivity",
        ActivityManager.ACTIVITY_IMG_NO_PASS_UPLOAD to "com.velrarix.feature_work.devices.base.question.ImgNoPassUploadActivity",
        ActivityManager.ACTIVITY_EFFECT to "com.velrarix.feature_work.devices.base.effect.EffectActivity",
        ActivityManager.ACTIVITY_DEVICE_COMB to "com.velrarix.feature_work.devices.comb.device.DeviceCombActivity",
        ActivityManager.ACTIVITY_DEVICE_HELMET to "com.velrarix.feature_work.devices.helmet.device.DeviceHelmetActivity",
        ActivityManager.ACTIVITY_SUPPLEMENT to "com.velrarix.feature_work.devices.base.question.SupplementActivity",
        ActivityManager.ACTIVITY_REMIND_HELMET to "com.velrarix.feature_work.devices.helmet.remind.RemindHelmetActivity",
        ActivityManager.ACTIVITY_REMIND_COMB to "com.velrarix.feature_work.devices.comb.remind.RemindCombActivity",
        "/Work/ActivityRemindApplicatorEdit" to "com.velrarix.feature_work.devices.applicator.remind.RemindApplicatorEditActivity",
        "/Work/applicatorContinueQuestion" to "com.velrarix.feature_work.devices.applicator.question.ContinueHelmetQestionDataActivity",
        ActivityManager.ACTIVITY_IMAGE_PAGER to "com.velrarix.core_common.ui.activity.ImagePagerActivity",
        ActivityManager.ACTIVITY_VIDEO_PLAY to "com.velrarix.core_common.ui.activity.VideoPlayActivity",
        // user

        // home tabs
        ActivityManager.ACTIVITY_SCAN_BIND to "com.velrarix.core_common.ui.activity.ScanBindActivity",

        // product

        // orders
        "/Home/OrderGroupBookingUnderWay" to "com.velrarix.feature_home.order.OrderGroupBookingUnderWayActivity",
        "/Home/OrderGroupBookingFailedDetail" to "com.velrarix.feature_home.order.OrderGroupBookingFailedDetailActivity",

        // reseller

        // points
        ActivityManager.ACTIVITY_EXCHANGE_ORDER_DETAIL to "com.velrarix.feature_home.integral.ExchangeOrderDetailActivity",

        // content

        // devices
        ActivityManager.ACTIVITY_HISTORY_PROPOSES to "com.velrarix.feature_work.devices.comb.proposes.HistoryProposesActivity",
        ActivityManager.ACTIVITY_EFFECT_DETAILS to "com.velrarix.feature_work.devices.base.effect.EffectDetailsActivity",
        ActivityManager.ACTIVITY_PHOTO_VIEW to "com.velrarix.feature_work.devices.base.work.PhotoViewDarkActivity",
        ActivityManager.ACTIVITY_TREAT_RECORD_HELMET to "com.velrarix.feature_work.devices.helmet.record.TreatRecordHelmetActivity",
        ActivityManager.ACTIVITY_TREAT_RECORD_COMB to "com.velrarix.feature_work.devices.comb.record.TreatRecordCombActivity",

    )

    /**
     * Hands ARouter its own service group and every route whose Activity class loads. Returns the
     * paths that were bound.
     */
    fun register(): Set<String> {
        // This step comes first and does not depend on ROUTES, so ARouter's own services are bound
        // even when every Activity class is missing. The generated group class is created afresh
        // on each call, and its entries are loaded into ARouter by addRouteGroupDynamic.
        LogisticsCenter.addRouteGroupDynamic(AROUTER_GROUP, `ARouter$$Group$$arouter`())
        // Holds one RouteMeta per found path, keyed by path, so its keys are exactly the bound
        // paths. A HashMap has no order, so neither the grouping below nor the returned set
        // follows the order of ROUTES.
        val bound = HashMap<String, RouteMeta>()
        // Each entry is tried on its own, so a missing class skips only that path. In a build
        // without feature_work, every path whose class starts with com.velrarix.feature_work is
        // logged and skipped, while the feature_home, feature_user and core_common paths are still
        // bound.
        for ((path, className) in ROUTES) {
            // The try is an expression whose value is the loaded Class. The catch leaves the loop
            // body through continue, so clazz is never null below.
            val clazz = try {
                // The one-argument Class.forName uses ActivityRoutes' class loader and also runs
                // the class's static initialisation. Only the class's existence is checked:
                // nothing here tests that it is an Activity before it is bound as one.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // Only a warning: the path stays out of ARouter and the app keeps starting. A
                // navigation to that path then finds no route.
                Log.w(TAG, "no Activity for $path: $className is not in the build")
                // Skips to the next map entry, so no RouteMeta is stored for this path and it is
                // absent from the returned set. Only ClassNotFoundException is caught; any other
                // error from loading passes out of register.
                continue
            }
            // RouteMeta.build takes the type, destination class, path, group, parameter-type map
            // (null here), priority and extras. -1 and Int.MIN_VALUE equal the defaults of
            // ARouter's @Route priority and extras. groupOf takes the text between the first two
            // slashes: "/Work/ActivityRemindApplicatorEdit" gives "Work" and
            // "/Home/GroupBookingSuc" gives "Home".
            bound[path] = RouteMeta.build(RouteType.ACTIVITY, clazz, path, groupOf(path), null, -1, Int.MIN_VALUE)
        }
        // Each group is handed over on its own, as a scanned ARouter$$Group class would be.
        bound.values.groupBy { it.group }.forEach { (group, metas) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } })
        }
        // This is the local map's key set. It is empty when no class in ROUTES loads, and no
        // skipped path ever appears in it.
        return bound.keys
    }

    /** "/Home/Main" belongs to group "Home", as ARouter derives it. */
    private fun groupOf(path: String): String = path.substring(1, path.indexOf('/', 1))
}
