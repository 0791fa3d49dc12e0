package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.SubfieldCompose
import com.velrarix.core_common.compose.WebViewCompose
import com.velrarix.feature_home.product.model.ProductDetailData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : BaseStateBarActivity() {

    @Composable
    fun ProductDetailCompose(
        detailData: String,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SubfieldCompose(
                "商品详情",
                Modifier.padding(vertical = 14.dp)
            )

            // detailData is passed to the web view as given.
            WebViewCompose (
                detailData,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 60.dp)
            )
        }
    }


    /**
     * 商品互动信息显示区域
     *  互动信息
     */
    @Composable
    internal fun UserInteractionCompose(isNet: Boolean, data: ProductDetailData, modifier: Modifier = Modifier) {
        // The 14dp horizontal padding is applied inside the card background, so every child
        // section gets the same inset.
        Column(
            modifier
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(horizontal = 14.dp)
        ) {
            EvaluationCompose(data)

            // The divider and the growth section are skipped together when productGrow is null or
            // its list is empty, so no divider is left without content below it.
            if (data.productGrow != null && data.productGrow.list.isNotEmpty()) {
                GapVertical(Modifier.padding(top = 14.dp))
                ProductGrowCompose(data, Modifier.padding(top = 14.dp))
            }

            // EvaluationCompose always renders first, so this divider always separates it, or the
            // growth section, from the ask-everyone block.
            GapVertical(Modifier.padding(top = 14.dp))
            AskEveryoneCompose(isNet, data, Modifier.padding(vertical = 14.dp))
        }
    }

}
