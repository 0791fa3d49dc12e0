/*
 * Shows the detail page of a redeemed prize order: the award id comes from the launch intent, the
 * view model is asked to load that order, and the LiveData result is drawn as an address card
 * followed by a product card. The product card offers tracking and confirm-receipt buttons only
 * for shipped orders. Confirming goes through the view model, and an observer on its confirmData
 * flips a local state that hides those buttons. InitScreen's effect reads awardId as it stands
 * when the effect starts, so a null id means no load request is sent.
 */
package com.velrarix.feature_home.integral

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Observer
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.AwardDetailData
import com.velrarix.feature_home.integral.viewModel.AwardDetailViewModel
import unnamed.HelmetTheme

/**
 * 授奖详情
 */
class AwardDetailActivity : BaseComponentActivity() {
    // 页面相关数据系
    val viewModel by viewModels<AwardDetailViewModel>()

    // 奖品ID
    var awardId: String? = null


    /**
     * Nothing is drawn until mAwardViewInfo holds a value. The buttons' visibility is kept in a
     * remembered state that InitScreen creates and passes down to ProductCompose.
     */
    @Composable
    override fun InitScreen() {
        // 授奖详情数据
        val awardViewInfo = viewModel.mAwardViewInfo.observeAsState()
        // With the constant Unit key, the load runs once when this composable first enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit,
            block = {
                awardId?.let { viewModel.prizeOrder(it) }
            })
        // The flag starts true and becomes false only through the confirmData observer. It is held
        // by remember, not rememberSaveable, so it resets if the activity is recreated.
        val isShowBottomBtn = remember {
            mutableStateOf(true)
        }

        // 监听确认收货回调
        val onConfirmed: (Any?) -> Unit = remember(isShowBottomBtn) {
            { isShowBottomBtn.value = false }
        }
        // Any emission on confirmData, whatever its value, sets the flag to false. The lambda is
        // remembered, so the same listener instance is reused while isShowBottomBtn is the same
        // state object.
        viewModel.confirmData.observe(this, Observer(onConfirmed))
        // 渲染列表
        awardViewInfo.value?.also { data ->
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the address card receives outer padding here. The product card sets its own
                // margins inside ProductCompose.
                AddressItemCompose(data, modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp))
                ProductCompose(data, isShowBottomBtn = isShowBottomBtn)
            }
        }
    }

    /**
     * Buttons appear only while the shared flag is true and the order status is exactly "shipped".
     * Any other status, or a confirmed receipt, leaves only the product row.
     */
    @Composable
    private fun ProductCompose(
        data: AwardDetailData,
        modifier: Modifier = Modifier,
        isShowBottomBtn: MutableState<Boolean>
    ) {
        // The padding comes before background, so it acts as an outer margin. The rounded card
        // colour is painted inside the 14/14/14/10 dp inset.
        Column(
            modifier = modifier
                .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row adds its own 14 dp padding inside the card, so the product content sits
            // within the card background.
            ProductItemCompose(data = data, modifier = Modifier.padding(14.dp))
            // 已发货时显示操作按钮
            if (isShowBottomBtn.value && data.status == "shipped") {
                // The divider and buttons are laid out only inside this branch, so the card
                // shrinks back to just the product row once they are hidden.
                GapVertical(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(top = 14.dp),
                )
                Row(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {

                    // The click handler is whatever OrderTrackingAction returns for this data. It
                    // is remembered per data, so it is rebuilt only when the order data changes.
                    HelmetCancelButton(
                        text = "查看物流",
                        fontSize = 13.sp,
                        modifier = Modifier.padding(end = 15.dp),
                        contentPadding = PaddingValues(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
                        onClick = remember(data) { OrderTrackingAction(data) }
                    )
                    // This button only sends the order id to the view model. Hiding the buttons
                    // depends on the view model then emitting on confirmData.
                    HelmetPrimaryButton(
                        text = "确认收货",
                        onClick = { viewModel.integralConfirmReceipt(data.orderId) }
                    )
                }
            }
        }
    }


    // 设置标题
    override fun initTitle(): String {
        return "详情"
    }

    /**
     * getStringExtra returns null when "param_award_id" is absent. That leaves awardId null, and
     * no order is requested.
     */
    override fun onCreateBefore() {
        awardId = intent.getStringExtra("param_award_id")
    }

    override fun onCreateAfter() {
        // Only delegates to the base class and adds no behaviour.
        super.onCreateAfter()
    }


    // 地址卡片
    @Composable
    fun AddressItemCompose(data: AwardDetailData, modifier: Modifier = Modifier) {
        // Here padding follows background, so it is inner spacing inside the card, unlike the
        // product card.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(start = 10.dp, top = 14.dp, end = 14.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(ResourceUtils.getPainter(R.drawable.order_ic_locationed), stringResource(id = R.string.address))
                // 用ConstraintLayout排列收件人和地址
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(0.dp)
                        .weight(1f),
                ) {
                    val (addressName, addressAddress) = createRefs()
                    // Shows consignee and phone joined by a hyphen, for example "Li-138…", kept to
                    // one line with an ellipsis.
                    Text(
                        "${data.consignee}-${data.phone}",
                        modifier = Modifier.constrainAs(addressName) {
                            // Only the name line is shifted 10 dp from the start; the address line
                            // below starts at the parent edge.
                            start.linkTo(parent.start, 10.dp)
                            top.linkTo(parent.top)
                        },
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontWeight = FontWeight.Medium
                    )

                    Text(
                        data.areaName + data.address,
                        modifier = Modifier.constrainAs(addressAddress) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The address sits 10 dp below the name. goneMargin 0 dp would apply
                            // only if the name reference were marked gone.
                            top.linkTo(addressName.bottom, 10.dp, goneMargin = 0.dp)
                            // fillToConstraints stretches the address between the parent's start
                            // and end. Because maxLines is not set, the text wraps within that
                            // width instead of being cut to one line.
                            width = Dimension.fillToConstraints
                        },
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // 显示配送方式等
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(ResourceUtils.getPainter(R.drawable.order_ic_location_transport), "配送方式")
                Text(
                    "配送方式",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textHint,
                    fontSize = 14.sp
                )
                // The delivery text is fixed and does not depend on the order data.
                Text("快递 免运费", color = HelmetTheme.colors.textContent, fontSize = 14.sp)
            }
        }
    }

    // 订单产品信息 卡片
    @Composable
    fun ProductItemCompose(data: AwardDetailData, modifier: Modifier = Modifier) {
        // The background here has no shape; the rounded corners come from the enclosing card in
        // ProductCompose.
        Row(
            modifier = modifier
                .background(HelmetTheme.colors.bgCard),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The painter is produced by ImageManager for data.thumbnail and used as the 90 dp
            // image source.
            val painter = ImageManager.loadImageDefaultPlaceholder(data.thumbnail)
            // With FillBounds the thumbnail is stretched to exactly 90×90 dp, ignoring its aspect
            // ratio, and then clipped to the theme's rounded corner shape.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(90.dp)
                    .clip(HelmetTheme.shapes.clipRoundedCorner),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the text column all the width the image leaves, which lets the name
            // ellipsize after two lines.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null product name shows as empty text. Below it, the specification line has a
                // 35 dp minimum height, so the price line keeps its position even when the
                // specification is short or empty. The price is "￥" followed by the raw price, so
                // 12.5 displays as "￥12.5".
                Text(
                    data.productName ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // 产品规格
                Text(
                    data.specifications ?: "", modifier = Modifier
                        .padding(top = 4.dp)
                        .heightIn(min = 35.dp), color = HelmetTheme.colors.bgTextHint, fontSize = 10.sp
                )

                // 产品价格
                Text(
                    text = "￥" + data.price, modifier = Modifier.padding(top = 4.dp),
                    color = HelmetTheme.colors.textRed,
                    fontSize = 16.sp
                )
            }
        }
    }

}
