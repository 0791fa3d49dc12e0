/*
 * Shows the confirmation screen for redeeming an award: it loads the award's details and a
 * receiver address through AwardConfirmViewModel, then draws an address card, a product card, a
 * price summary and a bottom bar with a submit button. The award id comes from the launching
 * intent and is shared by the initial load, the submit action and the success route. Tapping the
 * address card opens an address picker for a result, and onActivityResult converts the chosen
 * address into the view model's receiver data. When the view model's prize-receive LiveData emits,
 * the screen posts an event, routes to the success screen and finishes.
 */
package com.velrarix.feature_home.integral

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.AwardViewInfo
import com.velrarix.feature_home.integral.viewModel.AwardConfirmViewModel
import com.velrarix.feature_home.order.model.ReceiverData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme

@AndroidEntryPoint
class AwardConfirmOrderActivity : Hilt_AwardConfirmOrderActivity() {

    /**
     * Obtained through viewModels(), so it is created on first access and kept across
     * configuration changes; every composable here reads from it or calls into it.
     */
    val viewModel: AwardConfirmViewModel by viewModels()
    /**
     * Stays null if the launching intent has no "param_award_id" extra; in that case viewPrize is
     * never called and the submit button does nothing.
     */
    var awardId: String? = null

    override fun onCreateBefore() {
        awardId = intent.getStringExtra("param_award_id")
    }

    /**
     * Only handles the result that carries REQUEST_CODE, which AddressItemCompose passes when it
     * opens the address picker. Any other request code, a non-OK result, or a missing address
     * extra leaves the current receiver untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: requestCode:$requestCode resultCode:$resultCode data:$data")
        when(requestCode) {
            REQUEST_CODE-> {
                when (resultCode) {
                    RESULT_OK -> {
                        // API 33 and above use the typed getParcelableExtra overload; older
                        // versions must use the untyped one, which the later SDK deprecates.
                        val address: ShippingAddressData? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data?.getParcelableExtra("param_address", ShippingAddressData::class.java)
                            } else {
                                data?.getParcelableExtra("param_address")
                            }
                        address?.let {
                            // Copies the picked address into a ReceiverData, passing its fields by
                            // position in the order the constructor expects, so the argument order
                            // must follow that constructor.
                            val rData = ReceiverData(it.address, it.areaName,it.consignee, it.isDefault,it.phone,it.id)
                            viewModel.updateAddress(rData)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun InitScreen() {
        // Both states are null until the matching LiveData emits, so every composable below takes
        // nullable data or is guarded by a null check.
        val info = viewModel.mAwardViewInfo.observeAsState()
        val rData = viewModel.mReceiverData.observeAsState()

        // Keyed on Unit, so the observer is registered once when this screen first composes. It is
        // bound to the activity's lifecycle, and each emission posts AwardRecordsItemEvent(1),
        // opens the success route with the same award id, and closes this screen.
        LaunchedEffect(Unit) {
            viewModel.mReceivePrizeData.observe(this@AwardConfirmOrderActivity){
                EventBus.getDefault().post(AwardRecordsItemEvent(1))
                ActivityManager.router("/Home/SubmitSuccessActivity", Bundle().apply {
                    putString("param_award_id",awardId)
                })
                finish()
            }
        }
        // Starts the detail load once per composition of the screen. A null award id skips the
        // request, so info stays null and the product and payment cards are never drawn.
        LaunchedEffect(Unit, block = {
            awardId?.let { viewModel.viewPrize(it) }
        })

        Scaffold(
            topBar = {
                HelmetActionBar(title = stringResource(com.velrarix.feature_home.R.string.title_confirm_order))
            },
            bottomBar = {
                OrderBottomBar(info.value, rData.value)
            }
        ) {
            Column(modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState())
            ) {
                // Drawn even before any receiver data exists, so the user can always tap it to
                // pick an address.
                AddressItemCompose(
                    data = rData.value,
                    modifier = Modifier.padding(
                        start = 14.dp,
                        top = 14.dp,
                        end = 14.dp
                    )
                )
                // The product and payment cards appear only after the award details have arrived.
                info.value?.let {
                    ProductCompose(
                        info = it,
                        modifier = Modifier.padding(
                            start = 14.dp,
                            top = 10.dp,
                            end = 14.dp
                        )
                    )
                    PayItemCompose(
                        info = it,
                        modifier = Modifier.padding(
                            start = 14.dp,
                            top = 10.dp,
                            end = 14.dp
                        )
                    )
                }
            }

        }
    }

    /**
     * Wraps the product row in a card that has the theme card background and shape; the row adds
     * its own top padding, so the card's padding omits top.
     */
    @Composable
    private fun ProductCompose(info: AwardViewInfo, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard
                )
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
        ) {
            ProductItemCompose(
                info,
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                    )
            )
        }
    }

    /**
     * Shows three rows: the goods total, a shipping line fixed at zero, and the amount paid. Both
     * totals render info.price, or "0.00" when it is null, so the paid amount always equals the
     * goods total.
     */
    @Composable
    private fun PayItemCompose(info: AwardViewInfo, modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard
                )
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "商品总额：",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Text(
                    text = "￥${info.price?:"0.00"}",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 4.dp
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "运费：",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Text(
                    text = "+￥0.00",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 4.dp
                    )
                )
            }
            // Unlike the two rows above, this one is aligned to the end of the column and wraps
            // its content, which keeps the paid amount right-aligned.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "实付款：",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Text(
                    text = "￥${info.price?:"0.00"}",
                    color = HelmetTheme.colors.textRed,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 4.dp
                    )
                )
            }
        }
    }


    /**
     * Lays out the award image at a fixed 90 dp square, then fills the remaining width with the
     * name, the specification text, a quantity that is always "x1", and the price.
     */
    @Composable
    fun ProductItemCompose(data: AwardViewInfo, modifier: Modifier = Modifier) {
        Row(
            modifier
                .background(HelmetTheme.colors.bgCard),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillBounds stretches the image to the 90 dp square without keeping its aspect ratio.
            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(data.skuImage),
                contentDescription = "",
                modifier = Modifier
                    .size(90.dp)
                    .clip(HelmetTheme.shapes.clipRoundedCorner),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the text column whatever width the image leaves, so long names wrap
            // within it instead of pushing past the row.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
            ) {
                // Limited to two lines with an ellipsis; a null name renders as empty text.
                Text(
                    text = data.productName?:"",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.fillMaxWidth()
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = data.specificationValues?:"",
                        color = HelmetTheme.colors.bgTextHint,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    Text(
                        text = "x1",
                        color = HelmetTheme.colors.bgTextHint,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(
                            start = 10.dp,
                            top = 4.dp
                        )
                    )
                }
                Text(
                    text = "￥${data.price?:"0.00"}",
                    color = HelmetTheme.colors.textRed,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }

    /**
     * The whole card is clickable and opens the shipping-address screen in selection mode. Its
     * chosen address returns through onActivityResult under REQUEST_CODE.
     */
    @Composable
    fun AddressItemCompose(data: ReceiverData?, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard
                )
                .clickable {
                    ActivityManager.routerResult(
                        "/Home/MyShippingAddress", Bundle().apply {
                            // Passes the selection flag to the address screen so it can be used
                            // for picking an address.
                            putBoolean("param_select", true)
                        }, this@AwardConfirmOrderActivity, REQUEST_CODE)
                }
                .padding(
                    start = 10.dp,
                    top = 14.dp,
                    bottom = 14.dp,
                    end = 14.dp
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_ic_location),
                    contentDescription = stringResource(
                        id = R.string.address
                    )
                )

                // The zero width combined with weight(1f) gives this block all the space left
                // between the two icons, which pins the arrow icon to the row's end.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(0.dp)
                        .weight(1f)
                ) {
                    // Puts the consignee and the phone on the first line. The area name and the
                    // address follow on the second line with no separator between them.
                    val locationText = "${data?.consignee} ${data?.phone}\n${data?.areaName}${data?.address}"

                    Text(
                        text = locationText, color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp
                    )
                }
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                    contentDescription = ""
                )
            }
            // Shows the delivery method as fixed text; nothing here reads it from the data.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 10.dp)
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_ic_location_transport),
                    contentDescription = "配送方式"
                )
                Text(
                    text = "配送方式", color = HelmetTheme.colors.textHint,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                )
                Text(
                    text = "快递 免运费", color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Shows the amount due and the submit button. Its price falls back to "0.00" in the same way
     * as the payment card.
     */
    @Composable
    private fun OrderBottomBar(
        info: AwardViewInfo?,
        data: ReceiverData?,
        modifier: Modifier = Modifier
    ) {
        // The card shape is copied with zero bottom corners, so only the top corners are rounded
        // where the bar meets the screen bottom.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp)
                    )
                )
                .padding(
                    start = 14.dp,
                    top = 10.dp,
                    end = 14.dp,
                    bottom = 10.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = "应付￥：${info?.price ?: "0.00"}", color = HelmetTheme.colors.textRed,
                    fontSize = 14.sp, modifier = Modifier.padding(bottom = 2.dp)
                )
            }
            // Submission needs both the award id and a receiver id. With no award id nothing
            // happens. With no receiver data or receiverId, the let yields null and the elvis
            // branch shows a short toast. Otherwise the receiver id is sent as a string, and the
            // success flow runs from the observer set up in InitScreen.
            HelmetPrimaryButton(
                text = "提交订单"
            ) {
                awardId?.let { id ->
                    data?.receiverId?.let {
                        viewModel.receivePrize(id, it.toString())
                    } ?: ToastUtils.showShort("请选择地址")
                }
            }
        }
    }

    companion object {
        /**
         * Ties the address-picker launch in AddressItemCompose to the branch in onActivityResult;
         * both must use this same value.
         */
        const val REQUEST_CODE = 5
        /**
         * Log tag used when onActivityResult logs its incoming request code, result code and data.
         */
        private const val TAG = "IntegralConfirmOrderActivity"
    }
}
