/*
 * Shows the detail of one after-sale request and lets the user act on it. onCreateBefore reads the
 * launching intent to find the after-sale id, either inside one of two parcelables or as a plain
 * int extra. InitScreen then asks the view model for the detail once and draws only when uiState
 * holds afterSaleDtl. The screen stacks a status header, a progress overview, a scrolling column
 * of cards (progress records, product, merchant address, logistics) and, depending on
 * buttonStatus, a bottom button that cancels, confirms receipt or reopens the apply screen. Each
 * action posts "processing" on the EventBus, and a true value from the view model's finish
 * LiveData closes the activity.
 */
package com.velrarix.feature_home.order

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.runtime.MutableState
import com.example.common_tools.utils.StatusBarUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetImageBack
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.AfterSaleDtlData
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.order.model.AfterSaleRecord
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.Status
import com.velrarix.feature_home.order.viewModel.AfterSaleUiState
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextNameBetweenValue
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.compositions.LeftImageBox
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape

@AndroidEntryPoint
class OrderAfterSaleDetailActivity : Hilt_OrderAfterSaleDetailActivity() {
    companion object {
        private const val TAG = "OrderAfterSaleDetailActivity"
    }
    val viewModel: AfterSaleViewModel by viewModels()
    /**
     * The param_type extra: "order" and "afterSale" say which parcelable type was passed, and any
     * other value, including null, means only param_id is used.
     */
    var from: String? = null
    /**
     * At most one of detailData and afterItemData is set, chosen by from; the "refuse" button
     * checks which one is non-null to rebuild the apply request.
     */
    var detailData : DetailOrderItem? = null
    var afterItemData: AfterSaleItemData? = null
    /**
     * The id sent to every view model call; stays null when the expected parcelable is absent, and
     * becomes 0 when neither a parcelable type nor param_id is given.
     */
    var afterSaleID : Int? = null

    override fun onStart() {
        super.onStart()
        ActivityManager.registerForActivityResult(this)
    }
    /**
     * Content is not fitted to system windows and the status bar is translucent, so the header
     * background image drawn at the top of the Box reaches under the status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    /**
     * Example: param_type "order" with a DetailOrderItem whose afterSaleId is 12 gives afterSaleID
     * 12 and leaves afterItemData null; no param_type and no param_id gives afterSaleID 0.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        from = intent.getStringExtra("param_type")
        if (from == "order"){
            detailData = intent.getParcelableExtra("param_parcelable")
            afterSaleID = detailData?.afterSaleId
        }else if (from == "afterSale") {
            afterItemData = intent.getParcelableExtra("param_parcelable")
            afterSaleID = afterItemData?.afterSaleId
        }else{
            afterSaleID = intent.getIntExtra("param_id",0)
        }
    }
    @Composable
    override fun InitScreen() {
        // Every uiState emission recomposes the screen; while afterSaleDtl is null nothing below
        // is drawn, not even the top bar.
        val uiState by viewModel.uiState.collectAsState()
        // The progress records come from a separate LiveData, not from uiState; a null or empty
        // value hides the progress card.
        val showScheduleList by viewModel.mShowScheduleList.observeAsState()
        val finish = viewModel.finish
        // Keyed on the LiveData instance, so the observer is added once per composition entry; it
        // is bound to the activity's lifecycle rather than to the composition.
        LaunchedEffect(finish) {
            finish.observe(this@OrderAfterSaleDetailActivity) {
                // On true, other EventBus subscribers get "processing" before this screen closes;
                // false values are ignored.
                if (it) {
                    EventBus.getDefault().post("processing")
                    this@OrderAfterSaleDetailActivity.finish()
                }
            }
        }

        // Keyed on Unit so the detail request runs once when the screen enters composition, not on
        // every recomposition; a null afterSaleID sends no request and the screen stays blank.
        LaunchedEffect(Unit) {
            afterSaleID?.let { viewModel.afterSaleDtl(it) }
        }
        val dtlData = uiState.afterSaleDtl
        if (dtlData != null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(HelmetTheme.colors.bgScreen), contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_bg_schedule),
                    contentDescription = "",
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // The inner column is weighted to take all height the bottom bar leaves, which
                // pins the bar to the bottom; when no bar is shown it fills the whole screen.
                Column {
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        TopBar(dtlData)
                        OverviewCompose(uiState,Modifier.padding(horizontal = 12.dp, vertical = 26.dp))
                        // Fold taps go straight to the view model, which owns the progress record
                        // list passed in here.
                        ContentCompose(dtlData,showScheduleList) { viewModel.onClickFold(it) }
                    }

                    // buttonStatus picks the single bottom action; any value other than the three
                    // below shows no bar.
                    when (dtlData.buttonStatus) {
                        "cancelable" -> {
                            // One label when afterType is "exchange", the other for every other
                            // value, including null.
                            val name = if (dtlData.afterType == "exchange") "取消换货" else "取消退货"
                            BottomBar(Modifier, name) {
                                // Cancelling needs two confirmations in a row: the second dialog
                                // opens only from the first one's confirm button, and both back
                                // buttons just dismiss.
                                DialogManager.showNormalDoubleDialog(this@OrderAfterSaleDetailActivity,
                                    "确认取消本次售后申请?", "如您的问题未解决完毕，请勿取消服务单?",
                                    false,"返回",DismissDialogAction,"确认取消") { _, _ ->
                                    DialogManager.showNormalDoubleDialog(this@OrderAfterSaleDetailActivity,"确认取消售后申请?","已通过服务单不支持恢复？请谨慎取消?",
                                        false,"返回",DismissDialogAction,"取消售后") { _, _ ->
                                        afterSaleID?.let {
                                            // "processing" is posted right after the cancel
                                            // request is issued, not after it succeeds; closing
                                            // waits for the finish LiveData.
                                            viewModel.afterSaleCancel(it)
                                            EventBus.getDefault().post("processing")
                                        }
                                    }
                                }
                            }
                        }

                        "received" -> {
                            BottomBar(Modifier, "确认收货") {
                                afterSaleID?.let {
                                    // Same pattern as cancel: the event goes out as soon as the
                                    // request is started.
                                    viewModel.afterSaleConfirmReceived(it)
                                    EventBus.getDefault().post("processing")
                                }
                            }
                        }

                        "refuse" -> {
                            BottomBar(Modifier, "重新申请") {
                                 // Re-applying needs the parcelable the screen was opened with;
                                 // when opened by param_id alone, the button does nothing.
                                 if (detailData != null || afterItemData != null) {
                                    if (detailData != null) {
                                        ActivityManager.router("/Home/OrderApplyAftersales",Bundle().apply{
                                            putParcelable("param_parcelable",detailData)
                                            // The order status comes from the fetched detail here,
                                            // while the afterSale branch below takes it from the
                                            // passed parcelable.
                                            putString("param_string",dtlData.orderStatus)
                                            putString("param_type", "order")
                                        })
                                    } else if (afterItemData != null) {
                                        ActivityManager.router("/Home/OrderApplyAftersales",Bundle().apply{
                                            putParcelable("param_parcelable",afterItemData)
                                            putString("param_string",afterItemData!!.orderStatus)
                                            putString("param_type","afterSale")
                                        })
                                     }
                                    EventBus.getDefault().post("processing")
                                    // The detail screen closes after routing, so the apply screen
                                    // takes its place in the back stack.
                                    this@OrderAfterSaleDetailActivity.finish()
                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Calls onResult only when every requested permission was granted; a denial without
     * doNotAskAgain triggers no callback at all.
     */
    fun checkCamera(context: Context, onResult: () -> Unit) {
        XXPermissions.with(context)
            .permission("android.permission.CAMERA")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        onResult.invoke()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    }
                }
            })

    }

    @Composable
    private fun ContentCompose(data: AfterSaleDtlData, list: List<AfterSaleRecord>?, onClickFold: (Boolean) -> Unit) {
        // Only the card stack scrolls; the bottom bar sits outside this column and stays fixed.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            ScheduleCompose(list,onClickFold)
            productCompose(data)
            // Compared with true because showBusinessInfo is nullable, so null hides the address
            // card.
            if (data.showBusinessInfo == true) addressCompose(data)
            // A saved tracking number shows the read-only card; without one, isTracking true shows
            // the entry form; with neither, no logistics card appears.
            if (data.trackingNo != null) logisticsInfoCompose(data)
            else if ( data.isTracking == true) logisticsCompose(afterSaleID, viewModel)
        }
    }

    @Composable
    private fun ScheduleCompose(list: List<AfterSaleRecord>?,onClickFold: (Boolean) -> Unit) {
        // Saved across configuration changes and starting at false, so the first tap reports true
        // to the view model.
        var isFold by rememberSaveable { mutableStateOf(false) }

        // For a null or empty list the card is not drawn at all, so the whole list area is the tap
        // target only when records exist.
        if (list != null && list.isNotEmpty()) HelmetColumnCard(
            contentPadding = PaddingValues(14.dp)
        ) {
            Column(Modifier.clickable {
                isFold = !isFold
                onClickFold(isFold)
            }) {
                // Each item gets its index and the list size so its connector line can be
                // constrained by position in the list.
                list.forEachIndexed { index, record -> ScheduleItemCompose(record, index, list.size) }
            }
        }
    }

    @Composable
    private fun ScheduleItemCompose(record: AfterSaleRecord, index: Int, length: Int) {
        ConstraintLayout(Modifier) {
            scheduleItemContent(record,index,length)
        }
    }

    @Composable
    private fun OverviewCompose(
        state: AfterSaleUiState,
        modifier: Modifier = Modifier
    ) {
        val list = state.afterSaleDtl?.statusList
        // Mark the leading statuses as reached, up to the first one already set
        if (list != null) {
            // Example: isDefault flags [false, false, true, false] become [true, true, true,
            // false]; all false become all true. The Status objects inside uiState are changed in
            // place during composition.
            for (status in list) {
                if (status.isDefault) break
                status.isDefault = true
            }
        }
        list?.let {
            var finalList: List<Status>? = null
            Log.i(TAG, "OverviewCompose：$finalList")
            Box(
                Modifier
                    .then(modifier)
                    .fillMaxWidth()
                    .background(
                        HelmetTheme.colors.bgOrderSchedule,
                        HelmetTheme.shapes.bgCard
                    )
                    .padding(10.dp), contentAlignment = Alignment.Center
            ) {
                // The status list is drawn inside a ConstraintLayout by overviewContent.
                ConstraintLayout(Modifier) {
                    overviewContent(finalList,list)
                }
            }
        }
    }

    @Composable
    private fun TopBar(data: AfterSaleDtlData) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            HelmetActionBar(this@OrderAfterSaleDetailActivity, backgroundColor = Color.Transparent) {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    HelmetImageBack(this@OrderAfterSaleDetailActivity, Modifier.align(Alignment.CenterStart), HelmetTheme.colors.textWhite)
                    Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        // completed has its own icon, cancel and refuse share the cancel icon, and
                        // processing shares the underway icon with every other value.
                        val id = when(data.afterStatus){
                            "completed" -> R.drawable.order_ic_state_completed_white
                            "cancel" -> R.drawable.order_ic_state_cancel_white
                            "refuse" -> R.drawable.order_ic_state_cancel_white
                            "processing" -> R.drawable.order_ic_state_underway_wihte
                            else -> R.drawable.order_ic_state_underway_wihte
                        }
                        Image(painter = ResourceUtils.getPainter(id), contentDescription = "")
                        // The title comes from afterSaleStatus, a different field from
                        // afterStatus, which only chooses the icon.
                        Text(
                            text = data.afterSaleStatus,
                            modifier = Modifier.padding(start = 6.dp),
                            color = HelmetTheme.colors.textWhite,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }

    /**
     * Both text states use remember rather than rememberSaveable, so typed or scanned values
     * survive recomposition but not a configuration change.
     */
    @Composable
    private fun logisticsCompose(afterSaleID: Int?, model: AfterSaleViewModel){
        val logistics = remember { mutableStateOf("") }
        val scanResult = remember { mutableStateOf("") }
        val context = LocalContext.current

        HelmetColumnCard(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(10.dp)
        ) {
            // Argument order matters: logistics goes in as logisticsNo and scanResult as
            // expressName.
            logisticsContent(logistics,context,scanResult,afterSaleID,model)
        }
    }

    /**
     * Only RESULT_OK updates the field; a null scan result clears it to "", and a cancelled scan
     * leaves it unchanged.
     */
    fun onScanResult(logisticsNo: MutableState<String>, activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val scanBindResult = ActivityManager.getScanBindResult(activityResult.data)
            Log.i(TAG, "onScanResult: activityResult: $scanBindResult")
            logisticsNo.value = scanBindResult ?: ""
        }
    }
}

/**
 * A full-width bar with one primary button aligned to the end; the caller supplies the label and
 * the click action.
 */
@Composable
private fun BottomBar(modifier: Modifier = Modifier, btText: String, onClickCommit: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgDrawerBottom)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HelmetPrimaryButton(
            text = btText,
            modifier = Modifier.padding(end = 14.dp),
            fontSize = 12.sp, onClick = onClickCommit
        )
    }
}

@Composable
private fun productCompose(afterSaleDtl: AfterSaleDtlData) {
    HelmetColumnCard(modifier = Modifier
        .padding(vertical = 10.dp)
        .fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {

        // Both the card title and the reason label switch on afterType: "exchange" gets the
        // exchange texts and any other value the return texts.
        val titleText = if (afterSaleDtl.afterType == "exchange") "换货信息" else "退货信息"

        val reasonText = if (afterSaleDtl.afterType == "exchange") "换货原因" else "退货原因"

        HelmetTextContent(text = titleText, fontSize = 14.sp, fontWeight = FontWeight.Bold)

        LeftImageBox(
            url = afterSaleDtl.productImage ?: "",
            modifier = Modifier.padding(top = 14.dp),
            size = 90.dp
        ) {

            Column(
                modifier = Modifier.padding(start = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HelmetTextProductTitle(
                    text = afterSaleDtl.productName ?: "",
                    fontSize = 12.sp
                )

                // Specifications are joined with "-", e.g. ["Red", "XL"] gives "Red-XL"; an empty
                // list gives an empty title.
                val desc = afterSaleDtl.getSpecificationList().joinToString("-")
                HelmetItemText(
                    modifier = Modifier.padding(top = 8.dp),
                    title = desc,
                    value = "x${afterSaleDtl.quantity ?: ""}",
                    padding = PaddingValues(0.dp),
                    fontSize = 12.sp
                )

                Text(
                    "￥${afterSaleDtl.price ?: ""}",
                    modifier = Modifier.padding(top = 14.dp),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )

            }
        }

        HelmetTextNameBetweenValue(
            name = reasonText, afterSaleDtl.why ?: "", modifier = Modifier.padding(top = 14.dp)
        )

        HelmetTextNameBetweenValue(
            name = "订单号",
            value = afterSaleDtl.orderSn,
            modifier = Modifier.padding(top = 14.dp)
        )

        // The application time goes through TimeUtils.formatDefault, the same formatter the
        // progress records use.
        val timeText = TimeUtils.formatDefault(afterSaleDtl.createDate)

        HelmetTextNameBetweenValue(
            name = "申请时间", value = timeText, modifier = Modifier.padding(top = 14.dp)
        )
    }
}

@Composable
private fun addressCompose(afterSaleDtl: AfterSaleDtlData) {

    HelmetColumnCard(modifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {

        HelmetTextContent(text = "商家收货地址", fontSize = 14.sp, fontWeight = FontWeight.Bold)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                afterSaleDtl.businessContact ?: "",
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )

            Text(
                afterSaleDtl.businessPhone ?: "",
                modifier = Modifier.padding(start = 10.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )
        }

        // Spaces are removed from the area only, then the street address is appended, e.g. "North
        // District" + "No. 5 Road" gives "NorthDistrictNo. 5 Road".
        val addressStr = afterSaleDtl.businessArea?.replace(" ", "") + afterSaleDtl.businessAddress

        Text(
            addressStr,
            modifier = Modifier.padding(top = 10.dp),
            color = HelmetTheme.colors.textAffiliated,
            fontSize = 12.sp
        )

    }

}

/**
 * True only when both strings are non-null and non-empty; e.g. ("A123", "") gives false.
 */
internal fun checkInput(logisticsNo: String?, name: String?): Boolean {
    return !logisticsNo.isNullOrEmpty() && !name.isNullOrEmpty()
}

/**
 * Read-only view used once a tracking number is saved: shows the number and the delivery company,
 * with nulls shown as empty text.
 */
@Composable
private fun logisticsInfoCompose(afterSaleDtl: AfterSaleDtlData) {

    HelmetColumnCard(modifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth(), contentPadding = PaddingValues(10.dp)) {

        Row(
            modifier = Modifier
                .padding(bottom = 14.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            HelmetTextAffiliated(text = "填写物流单号",fontWeight = FontWeight.Medium)

            HelmetTextContent(
                text = afterSaleDtl.trackingNo ?: "",
                modifier = Modifier.padding(start = 14.dp),fontWeight = FontWeight.Medium
            )

        }

        GapVertical()

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            HelmetTextAffiliated(text = "物流公司",fontWeight = FontWeight.Medium)

            HelmetTextContent(
                text = afterSaleDtl.deliveryCorp ?: "",
                modifier = Modifier.padding(start = 14.dp),fontWeight = FontWeight.Medium
            )

        }

    }

}

/** One progress record: a dot, the vertical line beside it, the status and its time below. */
@Composable
private fun ConstraintLayoutScope.scheduleItemContent(record: AfterSaleRecord, index: Int, length: Int) {
    // Four references: the dot, its vertical line, the status text and the time; they are
    // constrained to one another, not to fixed positions.
    val (icon, line, describe, time) = createRefs()
    Box(
        Modifier
            .size(8.dp)
            .background(HelmetTheme.colors.bgOrderSchedule, CircleShape)
            .constrainAs(icon) {
                // The dot hangs 5dp in from the start and 4dp below the top of the status text, so
                // it moves with that text.
                start.linkTo(parent.start, margin = 5.dp)
                top.linkTo(describe.top, margin = 4.dp)
            })
    Box(
        Modifier
            .width(1.dp)
            .background(HelmetTheme.colors.bgOrderSchedule)
            .constrainAs(line, ScheduleItemIconConstraints(index, icon, length - 1))
    )
    // The status text is placed relative to the line, and the time is constrained under the status
    // text.
    Text(record.status, Modifier.constrainAs(describe, ScheduleLineConstraints(line)),
        color = HelmetTheme.colors.textContent, fontSize = 12.sp)
    Text(TimeUtils.formatDefault(record.createDate), Modifier.constrainAs(time, ScheduleDescribeConstraints(describe)),
        color = HelmetTheme.colors.textAffiliated, fontSize = 11.sp)
}

/**
 * Builds OverviewConstraintContent with this scope, an empty callback, the status list and a new
 * empty reference holder on each call, then invokes the returned composable at once.
 */
@Composable
private fun ConstraintLayoutScope.overviewContent(finalList: List<Status>?, list: List<Status>) =
    OverviewConstraintContent(this, {}, list, Ref.ObjectRef<ConstrainedLayoutReference?>())()

/** The logistics entry card: LogisticsComposeContent drawn for this screen (the context is the activity). */
@Composable
private fun ColumnScope.logisticsContent(
    logisticsNo: MutableState<String>, context: Context, expressName: MutableState<String>,
    afterSaleId: Int?, viewModel: AfterSaleViewModel
) = LogisticsComposeContent(
    Ref.ObjectRef<MutableState<String>>().apply { element = logisticsNo },
    context as OrderAfterSaleDetailActivity,
    Ref.ObjectRef<Context>().apply { element = context },
    expressName, afterSaleId, viewModel
)(this)
