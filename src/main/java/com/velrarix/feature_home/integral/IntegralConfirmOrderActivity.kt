/*
 * Drives the checkout screen where a product is exchanged for points. onCreateBefore reads the
 * ProductData extra, and InitScreen asks the view model for the order by the product's skuId. The
 * collected IntegralOrderUiState then drives the address card, the product card and the bottom
 * bar. Tapping the address card opens the address picker with REQUEST_CODE. onActivityResult turns
 * the picked ShippingAddressData into a ReceiverData and passes it to updateAddress. The confirm
 * button checks the order and receiver, asks for confirmation, shows progressDialog and calls
 * exchangeProduct. That dialog is closed when showLoading posts false or when exChangeModel
 * arrives.
 */
package com.velrarix.feature_home.integral

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cn.pedant.SweetAlert.SweetAlertDialog
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.order.model.IntegralOrderModel
import com.velrarix.feature_home.order.model.ReceiverData
import com.velrarix.feature_home.order.viewModel.IntegralOrderUiState
import com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * 积分兑换确认订单页面
 */
@AndroidEntryPoint
class IntegralConfirmOrderActivity : Hilt_IntegralConfirmOrderActivity() {
    /**
     * REQUEST_CODE is passed to routerResult in AddressItemCompose and checked again in
     * onActivityResult, so the two must stay equal or picked addresses are ignored.
     */
    companion object {
        const val REQUEST_CODE = 5
        private const val TAG = "IntegralConfirmOrderActivity"
    }

    /**
     * Read from the intent under "param_parcelable". When it is null, no order request is started
     * and the product card is left out.
     */
    var productData: ProductData? = null
    /**
     * Holds the loading dialog opened on confirm, so that the showLoading observer and the success
     * effect in OrderBottomBar can dismiss it later. A later confirm replaces it.
     */
    private var progressDialog: SweetAlertDialog? = null
    /**
     * The view model is scoped to this activity, so its uiState and showLoading outlive
     * recompositions of InitScreen.
     */
    val viewModel: IntegralOrderViewModel by viewModels()

    override fun onCreateBefore() {
        productData = intent.getParcelableExtra("param_parcelable")
        // A failed request posts false here (the launch's exception handler), which closes the
        // exchange's loading dialog.
        viewModel.showLoading.observe(this) { if (!it) progressDialog?.dismiss() }
    }

    /**
     * Only a result that has REQUEST_CODE and RESULT_OK is used; anything else is only logged. A
     * missing data intent or a missing "param_address" extra leaves the current receiver
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: requestCode:$requestCode resultCode:$resultCode data:$data")
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            data?.let {
                // On API 33 and later the typed overload with the class is used. Older versions
                // fall back to the reified generic form.
                val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("param_address", ShippingAddressData::class.java)
                } else {
                    data.getParcelableExtra<ShippingAddressData>("param_address")
                }
                model?.let {
                    // Copies the picked address field by field. The address's id becomes
                    // receiverId, which confirmExchangeClick requires before it allows an
                    // exchange.
                    val receiverData = ReceiverData(
                        address = model.address,
                        areaName = model.areaName,
                        consignee = model.consignee,
                        isDefault = model.isDefault,
                        phone = model.phone,
                        receiverId = model.id
                    )
                    // Hands the new receiver to the view model; the address card shows it once
                    // uiState emits again.
                    viewModel.updateAddress(receiverData)
                }
            }
        }
    }

    @Composable
    override fun InitScreen() {
        // Collecting uiState as Compose state makes every emission from the view model recompose
        // this screen and the bottom bar.
        val uiState: IntegralOrderUiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, so the order request runs once when this screen enters composition, not
        // on each recomposition. Without a product or skuId nothing is requested, orderModel stays
        // null and confirming only shows a toast.
        LaunchedEffect(Unit) {
            productData?.let{
                it.skuId?.let { id ->
                    viewModel.getIntegralOrderMsg(id)
                }
            }
        }
        Scaffold(
            topBar = {
                HelmetActionBar(
                    activity = this,
                    title = stringResource(R.string.title_confirm_order)
                )
            },
            bottomBar = {
                OrderBottomBar(uiState)
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The receiver comes from the loaded order model. While it is null the card
                    // shows empty text but can still be tapped to pick an address.
                    AddressItemCompose(
                        data = uiState.orderModel?.receiver,
                        modifier = Modifier
                            .padding(start = 14.dp, top = 14.dp, end = 14.dp)
                    )

                    // The product card is built from the intent's ProductData, not from the order
                    // model, so it appears before the order request finishes.
                    productData?.let {
                        ProductCompose(
                            data = it,
                            modifier = Modifier
                                .padding(start = 14.dp, top = 10.dp, end = 14.dp)
                        )
                    }
                    // Leaves space below the last card so the scroll end is not flush against the
                    // bottom bar.
                    Spacer(Modifier.height(20.dp))
                }
            },
        )
    }


    /**
     * 产品信息
     */
    @Composable
    private fun ProductCompose(
        data: ProductData,
        modifier: Modifier = Modifier,
    ) {
        // The card background and rounded shape are applied before the padding, so the padding
        // falls inside the card.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                )
                .padding(start = 10.dp, end = 14.dp, bottom = 14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            ProductItemCompose(
                data = data,
                modifier = Modifier
                    .padding(top = 14.dp)
            )
        }
    }

    @Composable
    fun ProductItemCompose(
        data: ProductData,
        modifier: Modifier = Modifier,
    ) {
        // Logs the joined specification text each time this item composes.
        Log.e(TAG, "ProductItemCompose: ${data.specificationList.joinToString("-")}")
        Row(
            modifier = modifier
                .background(
                    color = HelmetTheme.colors.bgCard,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillBounds stretches the image to the 90dp square without keeping its aspect ratio,
            // then clips it to rounded corners.
            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(data.image),
                contentDescription = "",
                modifier = Modifier
                    .size(90.dp)
                    .clip(HelmetTheme.shapes.clipRoundedCorner),
                contentScale = ContentScale.FillBounds
            )
            // The weight gives the text column all the row width left after the 90dp image.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
            ) {
                Text(
                    text = data.productName ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Specifications are joined with a dash, so ["Red", "XL"] shows as "Red-XL". An
                // empty list shows empty text.
                Text(
                    text = data.specificationList.joinToString("-"),
                    modifier = Modifier.padding(top = 4.dp),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 10.sp,
                )

                // Puts the points cost beside the market price. The price is struck through, and
                // both sit 20dp below the specification.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "${data.exchangePoint}黑豆",
                        modifier = Modifier.padding(top = 20.dp),
                        color = HelmetTheme.colors.textPrice,
                        fontSize = 14.sp
                    )
                    Text(
                        text = "￥${data.marketPrice}",
                        color = HelmetTheme.colors.textOldPrice,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 10.dp, top = 20.dp),
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
    }

    @Composable
    fun AddressItemCompose(
        data: ReceiverData?,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard,
                )
                .clickable {
                    // This local bundle shadows the data parameter. "param_select" true opens the
                    // address list for picking, and the picked result comes back through
                    // onActivityResult.
                    val data = Bundle()
                    data.putBoolean("param_select", true)
                    // Here this is the activity, so routerResult can deliver the pick to
                    // onActivityResult under REQUEST_CODE.
                    ActivityManager.routerResult(
                        "/Home/MyShippingAddress",
                        data,
                        this,
                        REQUEST_CODE
                    )
                }
                .padding(start = 10.dp, top = 14.dp, end = 14.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_ic_location),
                    contentDescription = stringResource(R.string.address)
                )
                // A zero width plus weight 1 lets the constraint block take the space between the
                // location icon and the arrow.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(0.dp)
                        .weight(1f)
                ) {
                    val (nameText, phoneText, addressText) = createRefs()

                    Text(
                        text = data?.consignee ?: "",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.constrainAs(nameText) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    )

                    Text(
                        text = data?.phone ?: "",
                        fontSize = 14.sp,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .constrainAs(phoneText) {
                                top.linkTo(parent.top)
                                // The phone sits on the same top line, directly after the name,
                                // with 16dp of padding between them.
                                start.linkTo(nameText.end)
                            },
                    )

                    Text(
                        text = data?.address ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(addressText) {
                                // The address starts on the line below the name, aligned with the
                                // block's start.
                                top.linkTo(nameText.bottom)
                                start.linkTo(parent.start)
                                width = Dimension.fillToConstraints
                            }
                            .padding(top = 6.dp),
                        fontSize = 12.sp,
                        color = HelmetTheme.colors.textContent
                    )
                }

                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                    contentDescription = ""
                )
            }

            // Delivery method and its fee are fixed text here, not read from the order model.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(
                        com.velrarix.feature_home.R.drawable.integral_ic_order_delivery
                    ),
                    text = "配送方式",
                    textColor = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp,
                )

                Text(
                    text = "快递 免运费",
                    fontSize = 12.sp,
                )
            }
        }
    }

    @Composable
    private fun OrderBottomBar(
        state: IntegralOrderUiState,
        modifier: Modifier = Modifier
    ) {
        // Once the exchange succeeds and the ui state carries exChangeModel, an effect keyed on it
        // routes to the result page with the exchanged points and closes this screen. The bottom
        // bar below is still laid out in the same pass.
        if (state.exChangeModel != null) {
            // Keyed on exChangeModel, so the navigation runs once per new exchange result and is
            // not repeated on recompositions that keep the same value.
            LaunchedEffect(state.exChangeModel) {
                state.exChangeModel!!.let {
                    val data = Bundle()
                    // The exchanged points go to the result page as a string under "param_string".
                    data.putString("param_string", it.exchangePoint)
                    ActivityManager.router("/Home/ExchangeResult", data)
                    // The showLoading observer only dismisses the dialog on false, so the success
                    // path closes it here before finishing.
                    progressDialog?.dismiss()
                    // Finishing removes this screen, so back from the result page does not return
                    // to a completed order.
                    finish()
                }
            }
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp)
                    )
                )
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = "应付：",
                    modifier = Modifier
                        .padding(bottom = 2.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )

                // The amount due comes from the loaded order model, not from the intent product
                // shown above.
                Text(
                    text = "${state.orderModel?.exchangePoint}黑豆",
                    color = HelmetTheme.colors.textPrice,
                    fontSize = 18.sp,
                    lineHeight = 20.sp
                )
            }

            // The theme color is read during composition and passed on as an ARGB Int, because the
            // dialogs that confirmExchangeClick builds take an Int color.
            val color = HelmetTheme.colors.textPrimary.toArgb()
            HelmetPrimaryButton(
                text = "确认兑换"
            ) {
                // The click passes the state from the last composition, so the checks use the
                // order and receiver currently on screen.
                confirmExchangeClick(state, color)
            }
        }
    }

    /**
     * 确认兑换
     */
    private fun confirmExchangeClick(state: IntegralOrderUiState, color: Int) {
        // Without a loaded order there is no price or receiver to confirm, so the user only gets a
        // toast.
        if (state.orderModel == null) {
            Toast.makeText(this, "获取兑换产品信息失败！", Toast.LENGTH_SHORT).show()
            return
        }

        // The request takes the sku that the order model was loaded for and the receiver that was
        // loaded or last set through updateAddress; without a receiver only a toast is shown.
        val model: IntegralOrderModel = state.orderModel!!
        val receiverId = model.receiver?.receiverId
        if (receiverId == null) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show()
            return
        }

        //兑换产品
        SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("确认支付黑豆${model.exchangePoint}？")
            .setConfirmText("确认")
            .setTitleTextColor(color)
            .setConfirmButtonBackgroundColor(color)
            .setCancelText(getString(R.string.cancel))
            .setCancelClickListener { oDialog: SweetAlertDialog ->
                oDialog.cancel()
            }
            .setConfirmClickListener { oDialog: SweetAlertDialog ->
                oDialog.cancel()

                // The prompt is cancelled first, then a progress dialog in the theme color is
                // shown and kept in progressDialog until the observer or the success effect closes
                // it.
                progressDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).apply {
                    progressHelper.barColor = color
                    titleText = "兑换确认中..."
                    show()
                }
                // The sku comes from the intent's product and the receiver from the checked order
                // model. The outcome comes back through uiState.exChangeModel on success or
                // through showLoading on failure.
                viewModel.exchangeProduct(productData!!.skuId!!, receiverId)
            }
            .show()
    }
}
