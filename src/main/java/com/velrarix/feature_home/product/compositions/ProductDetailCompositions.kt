/*
 * Builds the product detail page's Compose pieces: the info and seckill blocks, the pre-sale
 * terms, the specification buttons, the buy drawer and the bottom bars. The normal, pre-sale and
 * seckill drawers differ only in the price they show and the confirmation route. All three hand
 * off to DrawerBuyContent, which reads the selected SKU and count from ProductDetailUiState and
 * acts through ProductDetailViewModel. Both bottom bars share BottomBarRow and BarButton, and
 * formatDate and formatRemaining turn epoch or remaining milliseconds into display text.
 */
package com.velrarix.feature_home.product.compositions

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.product.DrawerType
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.HelmetTheme

/**
 * The product's name, description and sales; [showSales] is false where the seckill block above
 * already shows them. Tapping "分享" calls [onClick] (the caller opens the share drawer).
 */
@Composable
fun ProductInfoCompose(
    productData: ProductDetailData,
    showSales: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val product = productData.product
    Column(modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = product.name,
                modifier = Modifier.weight(1f),
                color = HelmetTheme.colors.textTitle,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = "分享",
                modifier = Modifier.clickable(onClick = onClick).padding(start = 10.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp,
            )
        }
        // isNullOrEmpty hides the description line for both null and an empty string, so no blank
        // padded row appears.
        if (!product.seoDescription.isNullOrEmpty()) {
            Text(
                text = product.seoDescription,
                modifier = Modifier.padding(top = 6.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp,
            )
        }
        // Both conditions must hold: showSales false, or a null or empty fakeSales, leaves the
        // line out.
        if (showSales && !product.fakeSales.isNullOrEmpty()) {
            Text(
                text = "已售 ${product.fakeSales}",
                modifier = Modifier.padding(top = 6.dp),
                color = HelmetTheme.colors.textHint,
                fontSize = 12.sp,
            )
        }
    }
}

/** Seckill price line: the seckill price, the struck market price and the activity's title. */
@Composable
fun SecKillInfoCompose(productData: ProductDetailData) {
    val product = productData.product
    Row(
        Modifier.fillMaxWidth().padding(start = 14.dp, top = 8.dp, end = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The seckill price is preferred; a null skillPrice falls back to the regular price, so
        // the line always has a price.
        TextPrice(price = product.skillPrice ?: product.price, fontSize = 16.sp)
        // A null marketPrice yields empty text, but the Text keeps its weight(1f), so the activity
        // title still sits at the row's right end.
        Text(
            text = if (product.marketPrice == null) "" else "￥${product.marketPrice}",
            modifier = Modifier.padding(start = 10.dp).weight(1f),
            color = HelmetTheme.colors.textHint,
            fontSize = 12.sp,
            textDecoration = TextDecoration.LineThrough,
        )
        // Without a skillActivity no title is drawn, and the row ends with the weighted
        // market-price text.
        productData.skillActivity?.let {
            Text(text = it.title, color = HelmetTheme.colors.textSeckillPanicBuy, fontSize = 12.sp)
        }
    }
}

/** Pre-sale terms: when the deposit is taken and when the balance is due. */
@Composable
fun preSaleCompose(productData: ProductDetailData) {
    // A product with no productPre emits nothing at all, not even the padded column.
    val pre = productData.productPre ?: return
    Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)) {
        Text(
            text = "定金支付：${formatDate(pre.beginDate)} - ${formatDate(pre.endDate)}",
            color = HelmetTheme.colors.textContent,
            fontSize = 12.sp,
        )
        Text(
            text = "尾款支付：${formatDate(pre.balancePaymentDate)} - ${formatDate(pre.balancePaymentEndDate)}",
            modifier = Modifier.padding(top = 4.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 12.sp,
        )
        if (!pre.content.isNullOrEmpty()) {
            Text(
                text = pre.content,
                modifier = Modifier.padding(top = 4.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default locale and time zone; a new
 * SimpleDateFormat per call means no formatter instance is shared between calls.
 */
internal fun formatDate(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

/** Remaining milliseconds as "HH:mm:ss" (a day or more shows the day count first). */
internal fun formatRemaining(ms: Long?): String {
    // Null and negative input both become 0, so the result is then 00:00:00; integer division
    // drops leftover milliseconds.
    val total = ((ms ?: 0L).coerceAtLeast(0L)) / 1000
    val days = total / 86400
    // Hours are taken after removing whole days, so they stay 0-23; e.g. 90061000 ms gives 90061
    // s, 1 day and 01:01:01, returned as "1天 01:01:01". Locale.US keeps the digits ASCII.
    val clock = String.format(Locale.US, "%02d:%02d:%02d", total % 86400 / 3600, total % 3600 / 60, total % 60)
    return if (days > 0) "${days}天 $clock" else clock
}

/** A specification value button: highlighted when selected, greyed and inert when disabled. */
@Composable
fun SpecificationSelectButton(
    text: String,
    modifier: Modifier = Modifier,
    isSelect: Boolean = false,
    isEnable: Boolean = true,
    onClick: () -> Unit,
) {
    // Modifier order matters: the bottom padding comes first, so the 10dp gap lies outside the
    // border and the tap area, while the inner padding lies inside both.
    Text(
        text = text,
        modifier = modifier
            .padding(bottom = 10.dp)
            .border(1.dp, if (isSelect) HelmetTheme.colors.textPrice else HelmetTheme.colors.bgLine, HelmetTheme.shapes.bgBtCapsule)
            .clickable(enabled = isEnable, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = when {
            // Disabled is checked before selected, so a disabled value shows hint text even when
            // selected, though its border still follows isSelect.
            !isEnable -> HelmetTheme.colors.textHint
            isSelect -> HelmetTheme.colors.textPrice
            else -> HelmetTheme.colors.textContent
        },
        fontSize = 12.sp,
    )
}

/** Drawer for choosing specifications and quantity before adding to the cart or buying. */
@Composable
fun DrawerSpecifications(
    type: DrawerType,
    state: ProductDetailUiState,
    viewModel: ProductDetailViewModel,
    productData: ProductDtlData,
    modifier: Modifier = Modifier,
    onClickBuy: () -> Unit,
) {
    // Normal drawer: the selected SKU's price if one is chosen, else the product price; buying
    // routes to /Home/ConfirmOrder.
    DrawerBuyContent(type, state, viewModel, productData, state.selectSku?.price ?: productData.price, "/Home/ConfirmOrder", modifier, onClickBuy)
}

/** The pre-sale form of the buy drawer: shows the pre-sale price and confirms a pre-sale order. */
@Composable
fun PreDrawerBuy(
    type: DrawerType,
    state: ProductDetailUiState,
    viewModel: ProductDetailViewModel,
    productData: ProductDtlData,
    modifier: Modifier = Modifier,
    onClickBuy: () -> Unit,
) {
    // The pre-sale drawer ignores the selected SKU's price: it shows preSalePrice, or price when
    // that is null, and confirms through ActivityManager.ACTIVITY_PRESELL_CONFIRM.
    DrawerBuyContent(type, state, viewModel, productData, productData.preSalePrice ?: productData.price, ActivityManager.ACTIVITY_PRESELL_CONFIRM, modifier, onClickBuy)
}

/** The seckill form of the buy drawer: shows the seckill price. */
@Composable
fun SecKillDrawerBuy(
    type: DrawerType,
    state: ProductDetailUiState,
    viewModel: ProductDetailViewModel,
    productData: ProductDtlData,
    modifier: Modifier = Modifier,
    onClickBuy: () -> Unit,
) {
    // Price chain: the SKU's skillPrice, with an empty string treated as missing, then the
    // product's skillPrice, then its price; e.g. a selected SKU with skillPrice "" shows
    // productData.skillPrice.
    DrawerBuyContent(type, state, viewModel, productData, state.selectSku?.skillPrice?.ifEmpty { null } ?: productData.skillPrice ?: productData.price, "/Home/ConfirmOrder", modifier, onClickBuy)
}

@Composable
private fun DrawerBuyContent(
    type: DrawerType,
    state: ProductDetailUiState,
    viewModel: ProductDetailViewModel,
    productData: ProductDtlData,
    price: String,
    confirmPath: String,
    modifier: Modifier,
    onClickBuy: () -> Unit,
) {
    // A null specification list gives no specification rows; the quantity row still appears.
    val specifications = productData.specificationItems ?: emptyList()
    Column(modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard).padding(14.dp)) {
        TextPrice(price = price, fontSize = 18.sp)
        Text(text = "库存 ${productData.stock}", color = HelmetTheme.colors.textHint, fontSize = 12.sp)
        // weight(1f) lets the list take the height left over between the price and stock lines and
        // the button.
        LazyColumn(Modifier.weight(1f)) {
            // One row per specification group, by index; the value returned by
            // SpecificationItemContent is invoked with this item scope and the index, and the
            // quantity row follows the last group.
            items(specifications.size) { SpecificationItemContent(specifications, state, viewModel)(this, it) }
            item { QuantityItemContent(state, viewModel)(this) }
        }
        HelmetPrimaryButton(
            if (type == DrawerType.DRAWER_TYPE_CART) "加入购物车" else "立即购买",
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Only DRAWER_TYPE_CART adds to the cart through the view model; every other drawer
            // type takes the buy path.
            if (type == DrawerType.DRAWER_TYPE_CART) {
                viewModel.addCart()
            } else {
                // Buying goes to order confirmation with the chosen SKU and count; without a SKU
                // nothing can be ordered.
                state.selectSku?.let { sku ->
                    val bundle = Bundle()
                    // The order holds the product id and name, the selected SKU and
                    // state.selectCount.
                    val order = PlaceOrderData(productData.id, productData.name, sku, state.selectCount)
                    bundle.putParcelableArrayList("param_confirm_order", arrayListOf(order))
                    // The pre-sell confirmation reads the single order
                    bundle.putParcelable("param_parcelable", order)
                    bundle.putString("buyType", "buy")
                    ActivityManager.router(confirmPath, bundle)
                }
            }
            // onClickBuy runs after either branch, also after adding to the cart and when no SKU
            // was selected and nothing was routed.
            onClickBuy()
        }
    }
}

/** Bottom bar of a normal product: customer service, cart, add to cart and buy. */
@Composable
fun ProductBottomBar(onClickCart: () -> Unit, onClickBuy: () -> Unit, onClickService: () -> Unit) {
    // The cart text goes to ProductBottomBarCartAction; onClickCart only backs the add-to-cart
    // button.
    BottomBarRow(onClickService, ProductBottomBarCartAction) {
        BarButton("加入购物车", HelmetTheme.colors.textGold, onClickCart)
        BarButton("立即购买", HelmetTheme.colors.textPrice, onClickBuy)
    }
}

/**
 * Bottom bar of a pre-sale product: a product in stock for pre-sale ([spotPresale]) can also be
 * added to the cart; every pre-sale product can be bought with a deposit.
 */
@Composable
fun PreSellBottomBar(spotPresale: Boolean, onClickCart: () -> Unit, onClickBuy: () -> Unit, onClickService: () -> Unit) {
    BottomBarRow(onClickService, PreSellBottomBarAction) {
        // With spotPresale false the bar has only the deposit button.
        if (spotPresale) BarButton("加入购物车", HelmetTheme.colors.textGold, onClickCart)
        BarButton("支付定金", HelmetTheme.colors.textPrice, onClickBuy)
    }
}

/**
 * Shared bar layout: service and cart text on the left, then the caller's buttons, all spaced 10dp
 * and vertically centred.
 */
@Composable
private fun BottomBarRow(onClickService: () -> Unit, onClickCartIcon: () -> Unit, buttons: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("客服", Modifier.clickable(onClick = onClickService).padding(8.dp), color = HelmetTheme.colors.textContent, fontSize = 12.sp)
        Text("购物车", Modifier.clickable(onClick = onClickCartIcon).padding(8.dp), color = HelmetTheme.colors.textContent, fontSize = 12.sp)
        buttons()
    }
}

/**
 * background comes before clickable and padding, so the whole padded capsule is coloured and every
 * part of it takes the tap.
 */
@Composable
internal fun BarButton(text: String, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .background(color, HelmetTheme.shapes.bgBtCapsule)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = HelmetTheme.colors.textWhite,
        fontSize = 14.sp,
    )
}
