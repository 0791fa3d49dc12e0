package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.feature_home.product.compositions.DrawerSpecifications
import com.velrarix.feature_home.product.compositions.PreDrawerBuy
import com.velrarix.feature_home.product.compositions.PreSellBottomBar
import com.velrarix.feature_home.product.compositions.ProductBottomBar
import com.velrarix.feature_home.product.compositions.SecKillDrawerBuy
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * Product detail screen that picks a purchase drawer by sale type and opens the customer-service
 * chat for the current product.
 */
@AndroidEntryPoint
class BaseProductDetailActivity : ComponentActivity() {

    private var productID: String? = null

    /**
     * Must be assigned before openDrawerBuy is called, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    @OptIn(ExperimentalMaterialApi::class)
    lateinit var drawerState: BottomDrawerState

    @Composable
    fun DrawerBuy(
        type: DrawerType,
        state: ProductDetailUiState,
        viewModel: ProductDetailViewModel,
        productData: ProductDtlData,
        modifier: Modifier = Modifier,
        onClickBuy: () -> Unit
    ) {
        // Pre-sale is checked first, so a product that is both pre-sale and seckill gets the
        // pre-sale drawer.
        if (productData.isPreSale()) {
            PreDrawerBuy(type, state, viewModel, productData, modifier, onClickBuy)
        } else if (productData.isSkill()) {
            SecKillDrawerBuy(type, state, viewModel, productData, modifier, onClickBuy)
        } else {
            DrawerSpecifications(type, state, viewModel, productData, modifier, onClickBuy)
        }
    }

    /**
     * The drawer type is set before the drawer opens, so it opens with that type already chosen.
     * open() suspends, hence the launch on scope.
     */
    @OptIn(ExperimentalMaterialApi::class)
    fun openDrawerBuy(type: DrawerType) {
        drawerType.value = type
        scope.launch {
            drawerState.open()
        }
    }

    @Composable
    fun BottomBar(productDetailData: ProductDetailData) {
        val product = productDetailData.product
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.textWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (product.isPreSale()) {
                // If a pre-sale product has no productPre, nothing is drawn and the bar stays
                // empty.
                productDetailData.productPre?.let { productPreData ->
                    PreSellBottomBar(productPreData.spotPresale, {
                        openDrawerBuy(DrawerType.DRAWER_TYPE_CART)//加入购物车
                    }, {
                        openDrawerBuy(DrawerType.DRAWER_TYPE_BUY)//预售购买
                    }, { openService(product) })
                }
            } else {
                ProductBottomBar({
                    openDrawerBuy(DrawerType.DRAWER_TYPE_CART)//加入购物车
                }, {
                    openDrawerBuy(DrawerType.DRAWER_TYPE_BUY)//购买
                }, { openService(product) })
            }
        }
    }

    /**
     * Opens the chat with this product attached as a card that is sent automatically.
     */
    private fun openService(product: ProductDtlData) {
        val source =
            ConsultSource("com.velrarix.feature_home.product.BaseProductDetailActivity", "商品详情", "商品详情")
        //构造商品详情Builder
        val builder = ProductDetail.Builder()
        builder.setGoodsId(product.id)//设置商品Id，由开发者自定义
        builder.setTitle(product.name)//显示的标题
        builder.setPicture(product.image)//显示的图片url
        builder.setDesc(product.seoDescription)//显示的描述
        builder.setNote(product.price)//显示的备注
        // Uses the productID field, not product.id. If productID is null, the string ends in
        // "null".
        builder.setUrl("com.velrarix.feature_home.product.BaseProductDetailActivity&&${productID}")//相对应的url
        builder.setAlwaysSend(true)
        builder.setShow(1)//是否现实发送按钮 1 发送 0 不发送
        //发送商品详情
        source.productDetail = builder.create()
        source.isSendProductonRobot = true //设置机器自动发送
        Unicorn.openServiceActivity(this, "示例客服", source)//参数名：聊天窗口的名字//参数名：访客来源

    }
}
