package com.velrarix.feature_home.main.compositions

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.ImagePieceCompose
import com.velrarix.feature_home.compositions.TextPieceCompose
import com.velrarix.feature_home.main.MeViewModel
import com.velrarix.feature_home.main.model.MeInfoData
import com.velrarix.feature_home.main.model.UserCollectData
import com.velrarix.feature_home.main.model.UserInfoData
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import unnamed.HelmetTheme
import com.velrarix.core_common.R as CommonResR

@Composable
fun MeScreen(activity: BaseComponentActivity, modifier: Modifier = Modifier) {
    val model = hiltViewModel<MeViewModel>()
    // Null until the LiveData first emits; MeTitleCompose and MeDistributionCompose both accept
    // that null.
    val resellerInfo = model.mMyResellerInfo.observeAsState()
    val meInfo = model.meInfoData.observeAsState()
    // Kept across recompositions. MeDistributionCompose sets it to true just before routing to the
    // apply page, and the resume loop above clears it.
    val isDistributorClicked = remember { mutableStateOf(false) }
    // Runs once while MeScreen stays in the composition. The first fetch loads the distribution
    // info. repeatOnLifecycle then suspends until the activity is destroyed, re-running its block
    // each time the activity reaches RESUMED and cancelling it when the activity drops below that
    // state.
    LaunchedEffect(Unit) {
        model.fetchUserDistributionInfoData()
        // Refresh the reseller info when coming back from the apply page
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            checkDistributorStatus(model, resellerInfo, isDistributorClicked)
            // Refetch only after the user tapped "成为分销商" and the status is still not "success".
            // Clearing the flag first makes a later resume without a new tap skip the request.
            // resellerInfo is read inside the coroutine, so it sees the latest observed value, not
            // the one from the first composition.
            if (isDistributorClicked.value && resellerInfo.value?.status != "success") {
                isDistributorClicked.value = false
                model.fetchUserDistributionInfoData()
            }
        }
    }
    // Rebuilt on every recomposition. The level falls back to 0 until meInfo arrives, so the badge
    // shows "LV0" at first.
    var userInfo = UserInfoData(
        UserCache.getIcon(),
        UserCache.getUsername(),
        UserCache.getPhone(),
        (meInfo.value?.memberRankLevel ?: 0).toString(),
    )
    // Each count shows "0" while meInfo is null or the field itself is null.
    var collectData = UserCollectData(
            meInfo.value?.collectQuantity ?: "0",
            meInfo.value?.couponQuantity ?: "0",
            meInfo.value?.point ?: "0",
            )
    Box(
        modifier = modifier
            .background(HelmetTheme.colors.bgfffff0e3)
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the Column so the scrolling content paints over it. FillWidth scales the
        // height to keep the image's aspect ratio.
        Image(
            painter = ResourceUtils.getPainter(R.drawable.home_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // statusBarsPadding comes before verticalScroll, so the inset stays fixed and the scrolled
        // content starts below the status bar.
        Column(
            Modifier
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
        ) {
            MeTopBar()
            MeTitleCompose(resellerInfo.value, userInfo)
            MeCollectCompose(collectData, Modifier.padding(top = 20.dp))
            MeOrderCompose((meInfo.value), Modifier.padding(top = 30.dp))
            MeToolsCompose(Modifier.padding(top = 10.dp))
            // Takes the MutableState itself, not its value, so the click handler can write the
            // flag that the resume loop reads.
            MeDistributionCompose(Modifier.padding(top = 10.dp), resellerInfo.value, isDistributorClicked)
        }
    }
}

@Composable
fun MeToolsCompose(modifier: Modifier = Modifier) {
    // The caller's modifier goes first, so its top padding sits outside the rounded card
    // background instead of inside it.
    Column(modifier = modifier.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 14.dp, top = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "其他工具",
                fontSize = 14.sp,
                color = HelmetTheme.colors.textContent,
                fontWeight = FontWeight.SemiBold
            )
        }
        // Padding comes before fillMaxWidth and background, so this 0.5dp hairline is inset 14dp
        // from each card edge.
        Spacer(modifier = Modifier
            .padding(start = 14.dp, end = 14.dp)
            .fillMaxWidth()
            .height(0.5.dp)
            .background(HelmetTheme.colors.bgGap))
        Row(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            ImagePieceCompose(
                "客户服务",
                R.drawable.me_ic_customer_service,
                Modifier.padding(start = 16.dp),
                onClick = {},
            )
            ImagePieceCompose(
                "会员等级",
                R.drawable.me_ic_member,
                Modifier.padding(start = 16.dp),
                onClick = {},
            )
            ImagePieceCompose(
                "收货地址",
                R.drawable.me_ic_loc,
                Modifier.padding(start = 16.dp),
                onClick = {},
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

@Composable
fun MeDistributionCompose(modifier: Modifier = Modifier, data: UserDistributionInfoData?, isDistributorClicked: MutableState<Boolean>) {
    Column(modifier = modifier.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 14.dp, top = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "我的分销",
                fontSize = 14.sp,
                color = HelmetTheme.colors.textContent,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(modifier = Modifier
            .padding(start = 14.dp, end = 14.dp)
            .fillMaxWidth()
            .height(0.5.dp)
            .background(HelmetTheme.colors.bgGap))
        Row(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Three cases. With no info loaded, the apply page opens without arguments. With
            // status "success", the distributor entries show. Any other status opens the apply
            // page with the introduction and status.
            data?.let {
                if (it.status == "success") {
                    ImagePieceCompose(
                        "分销商品",
                        R.drawable.me_ic_distribution_commodity,
                        Modifier.padding(start = 16.dp),
                        onClick = {},
                    )
                    ImagePieceCompose(
                        "我的分销",
                        R.drawable.me_ic_distribution,
                        Modifier.padding(start = 16.dp),
                        onClick = {},
                    )
                } else {
                    ImagePieceCompose(
                        "成为分销商",
                        R.drawable.me_ic_distribution_merchant,
                        Modifier.padding(start = 16.dp),
                        onClick = {
                            isDistributorClicked.value = true
                            val bundle = Bundle()
                            bundle.putString("param_reseller_instruction", it.introduction)
                            bundle.putString("param_reseller_status", it.status)
                            if (it.status == "failed") {
                                // The audit message is only passed for a "failed" status, so the
                                // apply page receives no error text for other non-success
                                // statuses.
                                bundle.putString("param_reseller_error_msg", it.auditContent)
                            }
                            ActivityManager.router("/Home/ResellerApply", bundle)
                        },
                    )
                }
            } ?: run {
                // Also sets the flag, so when the user comes back the info is fetched again even
                // though the first load gave nothing.
                ImagePieceCompose(
                    "成为分销商",
                    R.drawable.me_ic_distribution_merchant,
                    Modifier.padding(start = 16.dp),
                    onClick = {
                        isDistributorClicked.value = true
                        ActivityManager.router("/Home/ResellerApply")
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

@Composable
fun MeOrderCompose(data: MeInfoData?,modifier: Modifier = Modifier) {
    Column(modifier = modifier.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = {})
                .padding(start = 14.dp, end = 14.dp, top = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "我的订单",
                fontSize = 14.sp,
                color = HelmetTheme.colors.textContent,
                fontWeight = FontWeight.SemiBold
            )
            Row {
                Text(
                    text = "查看全部",
                    fontSize = 12.sp,
                    color = HelmetTheme.colors.textAffiliated,
                )
                Image(
                    painter = ResourceUtils.getPainter(CommonResR.drawable.arrow_right_more),
                    contentDescription = ""
                )
            }
        }
        // SpaceAround spreads the five entries evenly. The last one passes no count, so it never
        // shows a number.
        Row(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top
        ) {
            // The count is null while MeInfoData has not loaded.
            ImagePieceCompose(
                "待付款",
                R.drawable.me_ic_order_pending_payment,
                count = data?.pendingPaymentQuantity,
                onClick = {}
            )
            ImagePieceCompose(
                "待发货",
                R.drawable.me_ic_order_pending_delivery,
                count = data?.pendingShipmentQuantity,
                onClick = {}
            )
            ImagePieceCompose(
                "待收货",
                R.drawable.me_ic_order_pending_received,
                count = data?.shippedQuantity,
                onClick = {}
            )
            ImagePieceCompose(
                "待评价",
                R.drawable.me_ic_order_pending_comment,
                count = data?.evaluatedQuantity,
                onClick = {}
            )
            ImagePieceCompose(
                "退换/售后",
                R.drawable.me_ic_order_after_sales,
                onClick = {}
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

@Composable
fun MeReleaseCompose(modifier: Modifier = Modifier) {
    Column(modifier = modifier.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 14.dp, top = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "我的发布",
                fontSize = 14.sp,
                color = HelmetTheme.colors.textContent,
                fontWeight = FontWeight.SemiBold
            )
            Row {
                Text(
                    text = "我的主页",
                    fontSize = 12.sp,
                    color = HelmetTheme.colors.textAffiliated,
                )
                Image(
                    painter = ResourceUtils.getPainter(CommonResR.drawable.arrow_right_more),
                    contentDescription = ""
                )
            }
        }
        Row(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top
        ) {
            TextPieceCompose("我的发布", "24")
            TextPieceCompose("我的关注", "16")
            TextPieceCompose("我的粉丝", "759")
            TextPieceCompose("我的点赞", "6")
            TextPieceCompose("我的评论", "6")
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Shows the three strings exactly as given. MeScreen supplies "0" for any value that is missing.
 */
@Composable
fun MeCollectCompose(data: UserCollectData, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        TextPieceCompose("我的收藏", data.myCollection, onClick = {})
        TextPieceCompose("我的优惠券", data.myCoupon, onClick = {})
        TextPieceCompose("我的黑豆", data.myScores, onClick = {})
    }
}

@Composable
fun MeTitleCompose(resellerInfo: UserDistributionInfoData?, data: UserInfoData,modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Order matters here. Padding sits outside the 60dp box, Crop fills that box, and the
        // circle clip then applies only to the 60dp area.
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.userIcon),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 14.dp)
                .size(60.dp)
                .clip(HelmetTheme.shapes.clipCircle),
            contentScale = ContentScale.Crop
        )

        Column(modifier = Modifier.padding(start = 14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = data.name,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    color = HelmetTheme.colors.textTitle
                )
                // The background is drawn after the 10dp start padding and before the inner
                // padding, so the pill shape hugs the icon and text with a 4dp/2dp margin.
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .background(HelmetTheme.colors.bgLabelIntegral, RoundedCornerShape(13.dp))
                        .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_me_level),
                        contentDescription = "等级",
                        modifier = Modifier.size(15.dp)
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 3.dp),
                        text = "LV" + (data.level ?: ""),
                        color = HelmetTheme.colors.textPrimary,
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // Interpolates the phone value as is; a null phone would render as the text "null".
            Text(
                text = "绑定号码：${data.phone}", color = HelmetTheme.colors.textContent, fontSize = 12.sp
            )
        }
    }
}


@Composable
private fun MeTopBar() {
    Row(
        Modifier
            .padding(start = 20.dp, top = 20.dp, end = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size comes before padding, so the icon draws in a 24dp area inside a 30dp slot.
        // clickable comes after padding, so only that inner 24dp area responds to taps.
        Image(
            painter = ResourceUtils.getPainter(R.drawable.me_ic_setting),
            contentDescription = "scan",
            modifier = Modifier
                .size(30.dp)
                .padding(3.dp)
                .clickable(onClick = OpenSetting),
        )
    }
}
