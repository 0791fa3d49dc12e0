/*
 * Supplies BuyShowDetailState to BaseStateViewModel by overriding _uiState, which starts from a
 * default BuyShowDetailState.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.base.BaseStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class BuyShowDetailViewModel : BaseStateViewModel<BuyShowDetailState>() {
    /**
     * The flow is created on first read and then reused for every later read.
     */
    override val _uiState: MutableStateFlow<BuyShowDetailState> by lazy {
        MutableStateFlow(BuyShowDetailState())
    }
}
