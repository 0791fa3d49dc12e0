/*
 * Shows a group-buy order's detail page, with a bottom drawer whose content switches between
 * sharing, the group card and a coupon picker. onCreateBefore works out the order id and activity
 * type from the launching intent and passes them to GroupBookingSucViewModel. It also finishes the
 * screen when the model's finish flag turns true. InitScreen collects the model's state, starts
 * the expiry countdown and wires up the drawer, while InitScreenContent and
 * GroupBookingComposeConstraintLayoutContent build the page body and the group card. Those call
 * back into showTypeDrawer, drawerClose and the do* methods, which share the drawerState, scope
 * and drawerType fields set during composition.
 */
package com.velrarix.feature_home.product

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucInfoBean
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetTextTabs
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.CouponItemCompose
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.order.model.PlaceOrderInfo
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

@AndroidEntryPoint
class GroupBookingSucActivity: Hilt_GroupBookingSucActivity() {
    companion object {
        /** acType of a member's own group (invite friends) and of a group opened from a share (join it). */
        const val ACTIVITY_TYPE_GROUP = 1
        /**
         * 0 is also the type onCreateBefore passes for an order opened from a group share.
         */
        const val ACTIVITY_TYPE_BARGAIN = 0
    }

    /**
     * Activity-scoped model holding uiState, the countdown value cdTime and the finish flag; every
     * drawer body reads from it.
     */
    val viewModel by viewModels<GroupBookingSucViewModel>()
    /**
     * drawerState, scope and drawerType are assigned only inside InitScreen, so showTypeDrawer,
     * drawerClose and anything reading drawerType must run after the first composition, or the
     * lateinit access throws.
     */
    lateinit var drawerState: BottomDrawerState
    lateinit var scope: CoroutineScope
    /**
     * Selects which drawer body is drawn and, through its height, how tall the drawer is.
     */
    lateinit var drawerType: MutableState<GroupBookingDrawerType>

    /**
     * Ends up as param_id, or as the shared order id when param_id is absent, or empty when
     * neither is present.
     */
    var orderId: String=""

    override fun initTitle(): String ="拼团详情"

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing param_id leaves orderId empty, which lets the share branch below take over.
        orderId = intent.getStringExtra("param_id") ?: ""
        val shareType = intent.getStringExtra(ShareManager.keyShareType)
        val shareOrderId = intent.getStringExtra(ShareManager.keyOrderId)
        // Defaults to 1 when the launcher passed no param_type.
        var type = intent.getIntExtra("param_type", 1)
        // Taken only when no explicit id came in and the intent carries a "group" share with a
        // non-empty order id. For example, no param_id, share type "group" and share order id "A1"
        // give orderId "A1" and type 0; any other share type is ignored.
        if (orderId.isEmpty()&&!shareOrderId.isNullOrEmpty()&&shareType=="group") {                 // 分享
            orderId = shareOrderId
            type = 0
        }
        // updateActivityType runs before refreshData, so the type is already in the model when the
        // load for orderId is requested.
        viewModel.updateActivityType(type)
        viewModel.refreshData(orderId)
        // Observed with the activity as lifecycle owner, so the callback fires only while the
        // activity is started; a false value is ignored.
        viewModel.finish.observe(this){
            if (it){
                finish()
            }
        }
    }

    /**
     * Only request code 5, the address picker result, is handled; every other code is just logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("onActivityResult","onActivityResult: requestCode:$requestCode resultCode:$resultCode data:$data")
        when(requestCode){
            5->{
                if (resultCode== Activity.RESULT_OK){
                    // API 33 and above use the typed getParcelableExtra overload, since the
                    // untyped one is deprecated there; both give null when data or the extra is
                    // missing.
                    val address:ShippingAddressData?= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("param_address", ShippingAddressData::class.java)
                    } else { data?.getParcelableExtra("param_address")}

                    // A cancelled or empty result leaves the model's current address untouched.
                    if (address!=null){
                        viewModel.onSelectAddress(address)
                    }
                }
            }
        }
    }

    @Composable
    override fun InitScreen() {
        // Every new uiState emission recomposes this screen, including the drawer content.
        val uiState by viewModel.uiState.collectAsState()
        // Reassigned on each composition, so these fields point at the live composition's drawer
        // state and scope; the drawer starts closed.
        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        scope = rememberCoroutineScope()
        // Starts as SHARE; remember keeps the chosen type across recompositions.
        drawerType =  remember { mutableStateOf(GroupBookingDrawerType.SHARE) }
        // Null until the model first posts a value; consumers below treat null as 0.
        val countTime by viewModel.cdTime.observeAsState()
        // With no bean or no expireDate, the fallback is 0 minus the current time, a negative
        // number, so no countdown starts. The check compares expireDate against 0, not against the
        // current time.
        var endTime=uiState.mGroupBookingSucBean?.expireDate ?: (0L-System.currentTimeMillis())
        if (endTime > 0L) {
            // Keyed on Unit, so the countdown starts once when this branch first enters
            // composition and does not restart on recomposition; leaving composition stops it.
            DisposableEffect(key1 = Unit) {
                // 开启倒计时定时任务
                viewModel.countDownTime(uiState.mGroupBookingSucBean?.expireDate ?: 0L)
                // TimerCancelOnDispose supplies the DisposableEffectResult the effect must return;
                // it runs when this effect leaves composition.
                TimerCancelOnDispose(this@GroupBookingSucActivity)
            }
        }

        // gesturesEnabled is false, so the drawer opens and closes only through showTypeDrawer and
        // drawerClose.
        HelmetDrawerBottom(
            drawerContent = {
                when (drawerType.value) {
                    GroupBookingDrawerType.SHARE -> {
                        // Missing bean fields fall back to empty strings, a null image and a fixed
                        // shop link for the invite.
                        val drawerTitle = uiState.mGroupBookingSucBean?.shareTitle ?: ""
                        val drawerContent = uiState.mGroupBookingSucBean?.productName ?: ""
                        val img = uiState.mGroupBookingSucBean?.skuImage
                        val inviteLink = uiState.mGroupBookingSucBean?.inviteLink
                            ?: "https://www.helmet-shop.example"
                        // Both the close icon and picking a share target go through actions bound
                        // to this activity.
                        ShareDrawer(ShareDto(drawerTitle,drawerContent,img, shareLink =inviteLink ), onClickClose = DrawerCloseAction(this@GroupBookingSucActivity) , onclickItem =DrawerCloseIntAction(this@GroupBookingSucActivity) )
                    }

                    GroupBookingDrawerType.GROUP_BOOKING -> {
                        // A countdown that has not arrived yet is shown as 0.
                        GroupBookingCompose(uiState,countTime?:0L)
                    }

                    GroupBookingDrawerType.COUPON -> {
                        // The coupon lists come from the order info in uiState, not from the group
                        // bean.
                        DrawerCoupon(uiState.pOrderInfo, Modifier)

                    }
                    // COST draws nothing in the drawer.
                    GroupBookingDrawerType.COST -> {}
                }
            },
            heightFraction = drawerType.value.height,
            drawerState = drawerState,
            gesturesEnabled = false,
            content = { drawerBody(uiState,this@GroupBookingSucActivity, countTime ) }
        )

    }


    @Composable
    fun GroupBookingCompose(uiState: GroupBookingSucState, countTime:Long) {
        // One third of the screen width in dp, using integer division: 360 dp gives 120, and 361
        // also gives 120.
        val width = (LocalConfiguration.current.screenWidthDp*1)/3
        val bean = uiState.productDetailData
        // Nothing is drawn until productDetailData has loaded.
        if (bean!=null) {
            // Fills the same height fraction that the drawer was given for the current type.
            ConstraintLayout(
                modifier = Modifier
                    .background(HelmetTheme.colors.bgF2F3F5)
                    .fillMaxWidth()
                    .fillMaxHeight(drawerType.value.height),
            ) {
                 constraintContent(this,uiState,bean,countTime,width,this@GroupBookingSucActivity)
            }
        }
    }

    /**
     * 料费明细
     */
    @Composable
    fun CostCompose(info: PlaceOrderInfo?, modifier: Modifier) {
        // A null PlaceOrderInfo renders nothing. Otherwise the rows show the goods total, freight
        // with a plus sign, both discounts with minus signs and the amount paid, each value
        // printed as given.
        if (info != null) {
            Column(modifier = modifier.padding(
                top = 12.dp,
                bottom = 12.dp
            )
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgWhite, RoundedCornerShape(10.dp))
                .padding(horizontal = 14.dp, vertical = 14.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("商品总额：", color = HelmetTheme.colors.textHint, fontSize = 12.sp)
                    Text(
                        "￥${info.price}",
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp, fontWeight = FontWeight.Normal
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("运费：", color = HelmetTheme.colors.textHint, fontSize = 12.sp)
                    Text(
                        "+￥${info.freight}",
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp, fontWeight = FontWeight.Normal
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("立减：", color = HelmetTheme.colors.textHint, fontSize = 12.sp)
                    Text(
                        "-￥${info.promotionDiscount}",
                        color = HelmetTheme.colors.textPrice,
                        fontSize = 12.sp, fontWeight = FontWeight.Normal
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("优惠券：", color = HelmetTheme.colors.textHint, fontSize = 12.sp)
                    Text(
                        "-￥${info.couponDiscount}",
                        color = HelmetTheme.colors.textPrice,
                        fontSize = 12.sp, fontWeight = FontWeight.Normal
                    )
                }
                // Arrangement.End keeps the label and the total together at the right edge, unlike
                // the SpaceBetween rows above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "实付款：",
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        "￥${info.amount}",
                        color = HelmetTheme.colors.textPrice,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }

    @Composable
    private fun DrawerCoupon(info: PlaceOrderInfo?, modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            HelmetTextTitleContent(text = "优惠劵", Modifier.padding(14.dp), fontSize = 16.sp)
            val tabs = listOf("可用优惠劵", "不可用优惠劵")
            // weight with fill = false lets the pager take up to the leftover height without being
            // forced to, so the confirm button below stays on screen.
            HelmetTextTabs(tabs, Modifier
                .padding(top = 30.dp)
                .fillMaxWidth()
                .weight(1f, fill = false),
                tabItemContainerModifier = Modifier.background(HelmetTheme.colors.bgScreen),
                pagerSlot = {
                    when (it) {
                        // Page 0 lists usable coupons and page 1 unusable ones; the state string
                        // is passed to CouponItemCompose unchanged.
                        0 -> CouponListCompose(
                            "UnUsed",
                            info?.coupon?.usableList

                        )
                        1 -> CouponListCompose(
                            "unusable",
                            info?.coupon?.unusableList

                        )
                    }
                })
            Box(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {
                // Confirm only closes the drawer and sends nothing to the model.
                HelmetBottomButton(text = "确定", Modifier.align(Alignment.Center)) {
                    drawerClose()
                }
            }
        }
    }

    @Composable
    private fun CouponListCompose(
        state: String,
        list: List<CouponItemData>?,
        modifier: Modifier = Modifier.padding(
            start = 14.dp,
            end = 14.dp, bottom = 10.dp
        )
    ) {
        // A null list and an empty list both show the empty placeholder.
        if (list == null || list.isEmpty()) {
            EmptyCompose(ResourceUtils.getPainter(R.drawable.coupon_img_empty), "暂无优惠劵")
        } else {
            LazyColumn(modifier = modifier.fillMaxWidth()) {
                // 优惠券 item 列表
                items(list) {
                    CouponItemCompose(it, state, Modifier)
                }
            }
        }
    }

    /**
     * rememberUpdatedState gives InitScreenContent State holders that always carry the latest
     * uiState and countdown, with a null countdown turned into 0.
     */
    @Composable
    private fun drawerBody(uiState: GroupBookingSucState, activity: GroupBookingSucActivity, countTime: Long?) =
        InitScreenContent(rememberUpdatedState(uiState), activity, rememberUpdatedState(countTime ?: 0L))

    /**
     * Builds the group card content with an empty lambda as its first callback and invokes it at
     * once inside the ConstraintLayout scope.
     */
    @Composable
    private fun constraintContent(scope: ConstraintLayoutScope, uiState: GroupBookingSucState, bean: ProductDetailData,
        countTime: Long, width: Int, activity: GroupBookingSucActivity) =
        GroupBookingComposeConstraintLayoutContent(scope, {}, activity, uiState, bean, countTime, width)()

    /** The group card's button: share the own group, or join a shared one (ShowDrawerAction decides by acType). */
    fun doShareCombinePay(bean: GroupBookingSucInfoBean?) = ShowDrawerAction(this, mutableStateOf(viewModel.uiState.value))()

    /**
     * The bargain button runs the same action as the group button.
     */
    fun doShareBargain(bean: GroupBookingSucInfoBean?) = doShareCombinePay(bean)

    /** 攻略: shows the group's description in the dialog. */
    fun doOpenRuleAct() = EnableStrategyAction(this)()

    /** The group drawer's close icon. */
    fun jumpToAllGroupBookingDetail() = drawerClose()

    /**
     * The type is set first so the drawer opens with the requested content and height. The open
     * animation runs in the composition's scope, so InitScreen must have run.
     */
    fun showTypeDrawer(type:GroupBookingDrawerType){
        drawerType.value=type
        scope.launch { drawerState.open() }
    }


    /**
     * Leaves drawerType as it was; the close animation runs in the composition's scope and stops
     * if that composition leaves.
     */
    fun drawerClose(){
        scope.launch { drawerState.close() }
    }
}
