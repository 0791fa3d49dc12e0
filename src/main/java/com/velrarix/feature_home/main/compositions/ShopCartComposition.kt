package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.SubfieldCompose

/**
 * Lazy-list section header; the title is a fixed literal rather than a string resource.
 */
@ExperimentalFoundationApi
val gSubTitle: @Composable LazyItemScope.() -> Unit = {
    SubfieldCompose(subfield = "猜你喜欢", modifier = Modifier.padding(top = 16.dp))
}
