package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : ComponentActivity() {
    /**
     * Lays out the parameters drawer as a title, a scrolling list built from the UI state, and a
     * full-width button at the bottom.
     */
    @Composable
    fun DrawerParams(
        state: ProductDetailUiState,
        viewModel: ProductDetailViewModel,
        productData: ProductDtlData,
        modifier: Modifier = Modifier,
        onClickClose: () -> Unit,
    ) {
        Column(
            modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "产品参数",
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                color = HelmetTheme.colors.textContent,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The weight makes the list take only the height left after the title and the button
            // row are measured, so a long parameter list scrolls inside that space instead of
            // pushing the button off screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = productParamsContent(state)
            )
            
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HelmetPrimaryButton(
                    "完成",
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The drawer never closes itself; the caller decides what closing means.
                    onClickClose()
                }
            }
        }
    }

    //优惠活动
    @Composable
    private fun DrawerPromotions(
        state: ProductDetailUiState,
        model: ProductDetailViewModel,
        modifier: Modifier = Modifier,
        onClickClose: () -> Unit,
    ) {
        // The bottom bar keeps the close action pinned below the promotions content, whatever its
        // length.
        Scaffold(
            modifier = modifier,
            bottomBar = { drawerPromotionsBottomBar(onClickClose) },
            backgroundColor = HelmetTheme.colors.bgCard,
            content = {
                drawerPromotionsContent(onClickClose, state, this, model)
            }
        )
    }

}
