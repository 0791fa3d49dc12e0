package com.velrarix.feature_home.product

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class ProductEvaluationActivity : BaseComposeHomeActivity() {
    companion object {
        private const val PRODUCT_ID = "param_id"
    }

    /**
     * Reading this before onCreateBefore assigns it throws IllegalStateException, so InitScreen
     * relies on onCreateBefore running first.
     */
    var productId: Long by Delegates.notNull()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra yields 0, which InitScreen treats as "no product".
        productId = intent.getLongExtra(PRODUCT_ID, 0)
    }

    override fun initTitle(): String {
        return "商品评价"
    }

    @Composable
    override fun InitScreen() {
        // With no product id the screen draws nothing and no query is sent.
        if (productId == 0L) return
        val viewModel by viewModels<ProductEvaluationViewModel>()
        val state = viewModel.uiState.collectAsState()
        // Keyed on Unit, so the first page is loaded once when the screen enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit, block = {
            viewModel.queryProductEvaluateList(productId)
        })
        Column(
            modifier = Modifier.padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SwipeLazyColumn(
                refreshState = state.value.evaluationListPage.refreshState,
                onRefresh = {
                    viewModel.queryProductEvaluateList(productId)
                },
                onLoadMore = {
                    viewModel.loadMoreProductEvaluateList(productId)
                },
                haveResult = state.value.evaluationListPage.list.isNotEmpty()
            ) {

                // The header count comes from the server total in pageDto, not the loaded list
                // size. For example, 10 loaded items can show "商品评价(57)".
                if (state.value.evaluationListPage.list.isNotEmpty()) {
                    item {
                        Text(
                            text = "商品评价(${state.value.evaluationListPage.pageDto.total})",
                            modifier = Modifier.padding(vertical = 10.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }


                    items(state.value.evaluationListPage.list) {
                        EvaluationItemCompose(evaluateItem = it, viewModel = viewModel, modifier = Modifier.padding(bottom = 10.dp))
                    }
                } else {
                    // An empty list shows the no-result row instead of the header.
                    item {
                        NoResultItem()
                    }
                }
            }
        }
    }

}
