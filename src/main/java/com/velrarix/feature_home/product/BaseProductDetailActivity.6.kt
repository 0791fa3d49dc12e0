package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.MultiColumnCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.model.ProductDetailData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : BaseCommonActivity() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope


    // Buyer-show section: a header with the total count and a four-column grid of items.
    @Composable
    private fun ProductGrowCompose(
        productDetailData: ProductDetailData,
        modifier: Modifier
    ) {
        val productGrow = productDetailData.productGrow
        val mList = productGrow?.list
        // A null list hides the whole section, header included. An empty list still shows the
        // header above an empty grid.
        if (mList != null) {
            productGrow?.let {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The count in the title comes from total, not from the list size, so it may
                    // differ from the number of items shown.
                    HelmetItemText(
                        title = "买家秀（${it.total}）",
                        value = ResourceUtils.getString(R.string.show_all),
                        onClick = { productGrowClick(productDetailData) },
                        showLine = true,
                        margin = Modifier.padding(bottom = 10.dp),
                        color = HelmetTheme.colors.textTitle,
                        backGroundColor = HelmetTheme.colors.textAffiliated,
                        fontSize = 14.sp,
                        valueTextSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Items fill rows of four cells with no gap between them.
                    MultiColumnCompose(
                        list = mList,
                        span = 4,
                        spacing = 0.dp
                    ) {
                        productGrowItems(it)
                    }
                }
            }
        }
    }

}
