/*
 * Shows the invoicing progress of one order. Before creation the activity reads the order passed
 * in through the intent. A LoadInvoiceDetail call runs each time the activity reaches RESUMED, and
 * the screen draws its content only once the view model's uiState holds an invoice detail. The
 * detail's sendInvoiceStatus string drives the layout: TopBar picks the icon, title and
 * description, ContentCompose drops the invoice and recipient cards for "refuse", and
 * OverviewCompose turns it into a step index. BottomBar uses the stored order item to open the
 * apply-invoice route.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextNameValue
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData
import com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hilt-injected activity: the status strings "refuse", "invoiceCompleted" and "orderCompleted" are
 * compared literally, so any other value falls into the default branches below.
 */
@AndroidEntryPoint
class OrderInvoicingScheduleActivity : Hilt_OrderInvoicingScheduleActivity(){
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so recompositions and resumes share one uiState.
     */
    val viewModel by viewModels<OrderInvoiceDetailViewModel>()
    /**
     * Stays null when no order was passed; BottomBar's button then does nothing, because its click
     * body is guarded by a null check.
     */
    var orderItem: MyOrderItemData? = null

    companion object {
        private const val TAG = "OrderInvoicingScheduleActivity"
    }


    override fun onCreateBefore() {
        super.onCreateBefore()
        // Reads the same "param_parcelable" key that BottomBar writes for the apply screen; a
        // missing extra yields null rather than an exception.
        orderItem =
            intent.getParcelableExtra("param_parcelable")

    }

    override fun initStatusBar() {
        // Letting content draw under a translucent status bar, with light status text, lets the
        // header image fill the area behind it.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false) //是否让根视图占有状态栏
        StatusBarUtil.setTranslucentStatus(this) //是否状态栏透明
        StatusBarUtil.setStatusBarDarkTheme(this, false) //是否黑色状态栏字体
    }

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, so the effect starts once per composition. repeatOnLifecycle then reruns
        // the load every time the activity reaches RESUMED and cancels it when the activity falls
        // below RESUMED. Returning from the apply screen therefore triggers a fresh load.
        LaunchedEffect(Unit) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LoadInvoiceDetail(this@OrderInvoicingScheduleActivity)()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgScreen),
            contentAlignment = Alignment.TopStart
        ){
            // Until the detail is non-null, only the bgScreen background shows; no bars or cards
            // are built from missing data.
            uiState.orderInvoiceDetailData?.let {data ->
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_bg_schedule),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Declared after the Image inside the Box, so it is drawn on top. Its transparent
                // background lets the header image show through behind the top bar.
                Scaffold(
                    topBar = {
                        TopBar(data)
                    },
                    bottomBar = {
                        initScreenBottomBar(data,this@OrderInvoicingScheduleActivity)
                    },
                    backgroundColor =  Color.Transparent,
                ) {
                    // padding(it) applies the inner padding the Scaffold computes for its top and
                    // bottom bars, so the scrolling cards do not slide under them. The extra 26dp
                    // is added after that.
                    ContentCompose(Modifier.padding(it).padding(top = 26.dp),data)
                }
            }

        }
    }

    @Composable
    fun BottomBar(){
        /// BottomBar
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard.copy(
                        bottomEnd = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp)
                    )
                )
                .padding(end = 15.dp, top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ){

            // Builds the apply payload from the stored order. The cover comes from the first order
            // line's thumbnail, or "" when that is null. The sn, amount and orderId are copied
            // from the order.
            HelmetPrimaryButton(text = "重新申请", onClick = {
                orderItem?.let {item ->
                    ApplyInvoiceData(
                        coverImg = item.orderItems[0].thumbnail ?: "",
                        sn = item.sn,
                        amount = item.amount,
                        orderId = item.orderId).apply invoice@{
                        ActivityManager.router(
                            path = "/Home/OrderApplyInvoice",
                            bundle = Bundle().apply {
                                // this@invoice is the ApplyInvoiceData built above, not the Bundle.
                                // It goes under the same "param_parcelable" key that
                                // onCreateBefore reads here, so the apply screen gets it the same
                                // way.
                                putParcelable("param_parcelable",this@invoice)
                            }
                        )
                    }
                }
            })
        }
    }


    @Composable
    private fun ContentCompose(
        modifier: Modifier = Modifier,
        data: OrderInvoiceDetailData
    ){
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A refused invoice shows only the order card; every other status also shows the
            // invoice card and, for paper invoices, the recipient card.
            if (data.sendInvoiceStatus != "refuse"){
                InvoiceInfoCompose(data)
                personInfo(Modifier.padding(top = 10.dp),data)
            }
            OrderInfoCompose(Modifier.padding(top = 10.dp),data)
        }
    }

    @Composable
    private fun personInfo(
        modifier: Modifier,
        data: OrderInvoiceDetailData
    ){
        // Only "PAGER" invoices show a recipient card; for any other method this composable emits
        // nothing, and the caller's top padding is not applied.
        if (data.invoiceMethod == "PAGER"){
            HelmetColumnCard(modifier.fillMaxWidth(),contentPadding = PaddingValues(14.dp)) {
                InvoiceInfoItemCompose("收件人　",data.consignee ?: "")
                InvoiceInfoItemCompose("联系电话",data.invoicePhone,Modifier.padding(top = 10.dp))
                // Strips spaces from the area and appends the address directly. For example, area
                // "North District" and address "Road 5" give "NorthDistrictRoad 5", while a null
                // area leaves just the address.
                InvoiceInfoItemCompose("详细地址",(data.area?.replace(" ","") ?: "")+data.address,Modifier.padding(top = 10.dp))
            }
        }
    }

    @Composable
    private fun OrderInfoCompose(
        modifier: Modifier,
        data: OrderInvoiceDetailData
    ){

        HelmetColumnCard(
            modifier.fillMaxWidth().padding(bottom = 14.dp),
            contentPadding = PaddingValues(14.dp)
        ) {
            // The caller's modifier, including its top padding, is handed to orderInfoCardContent
            // as well as used for the card itself.
            orderInfoCardContent(data,modifier,this@OrderInvoicingScheduleActivity)
        }
    }

    @Composable
    private fun InvoiceInfoCompose(data: OrderInvoiceDetailData){

        HelmetColumnCard(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(horizontal = 14.dp,vertical = 20.dp)
        ) {
            invoiceInfoCardContent(data,this@OrderInvoicingScheduleActivity)
        }

    }

    @Composable
    fun OrderInfoItemCompose(
        title: String,
        value: String?,
        modifier: Modifier = Modifier
    ){
        // A null value is shown as an empty string. Order rows use the affiliated name colour, a
        // 12sp name and a 12dp margin.
        HelmetTextNameValue(
            title, value ?: "", modifier,
            nameColor = HelmetTheme.colors.textAffiliated,
            nameFontSize = 12.sp,
            margin = 12.dp
        )
    }

    @Composable
    fun InvoiceInfoItemCompose(
        title: String,
        data: String?,
        modifier: Modifier = Modifier
    ){
        // A null value is shown as an empty string. Invoice rows use the hint colour for values, a
        // medium-weight name and a wider 22dp margin.
        HelmetTextNameValue(
            title, data ?: "", modifier ,
            valueColor = HelmetTheme.colors.textHint,
            nameFontWeight = FontWeight.Medium,
            valueFontWeight = FontWeight.Normal,
            margin = 22.dp
        )
    }

    @Composable
    private fun TopBar(
        data: OrderInvoiceDetailData
    ){
        var title: String
        val textColor: Color = HelmetTheme.colors.textWhite
        var icon: Int
        var desc: String
        // Every branch assigns icon, title and desc, which is what lets these uninitialised vars
        // be read below. For example, "invoiceCompleted" with totalPrice 88 yields the completed
        // icon and the description "已开发票金额：￥88".
        when(data.sendInvoiceStatus){
            "refuse" -> {
                icon = R.drawable.order_ic_state_cancel_white
                title = "拒绝开票"
                desc = data.rejectReason ?: ""
            }
            "invoiceCompleted" -> {
                icon = R.drawable.order_ic_state_completed_white
                title = "开票完成"
                desc = "已开发票金额：￥"+data.totalPrice
            }
            else -> {
                icon = R.drawable.order_ic_state_underway_wihte
                title = "开票中"
                desc = "商家预计会在5个工作日开票，请耐心等待"
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // An empty title on a transparent bar leaves only the bar's own controls visible over
            // the header image. The status title is drawn separately below.
            HelmetActionBar(
                activity = this@OrderInvoicingScheduleActivity,
                title = "",
                titleColor = HelmetTheme.colors.textWhite,
                backgroundColor = Color.Transparent
            )
            Column(
                modifier = Modifier.padding(top = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(icon),
                        contentDescription = ""
                    )
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 6.dp),
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = desc,
                        color = textColor,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    @Composable
    fun OverviewCompose(
        modifier: Modifier = Modifier,
        data: OrderInvoiceDetailData
    ){
        // The three step labels, in order, are "submit order", "order completed" and "invoice
        // completed". selectedId indexes into this list.
        val strings = listOf( "提交订单", "订单完成", "开票完成")
        // "orderCompleted" maps to 1 and "invoiceCompleted" to 2. Any other status, including
        // "refuse", maps to 0, the first step.
        val selectedId = when(data.sendInvoiceStatus){
            "orderCompleted" -> {
                1
            }
            "invoiceCompleted" -> {
                2
            }
            else -> {
                0
            }
        }
        Box(modifier = modifier
            .fillMaxWidth()
            .background(
                color = HelmetTheme.colors.bgOrderSchedule,
                shape = HelmetTheme.shapes.bgCard
            )
            .padding(10.dp),
            contentAlignment = Alignment.Center
        ){
            ConstraintLayout {
                // Passes the ConstraintLayout receiver explicitly, along with 0, the labels and
                // the selected index, so the shared builder can lay them out in this scope.
                overviewConstraintContent(this,0, strings,selectedId)
            }
        }
    }



}
