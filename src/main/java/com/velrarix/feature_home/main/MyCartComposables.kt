package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.SubfieldCompose

/**
 * The lambda captures no state, so one shared instance is reused by every caller.
 */
object MyCartComposables {
	// Header shown above the "guess you like" product list in the cart
	internal val guessLikeHeader: @Composable LazyItemScope.() -> Unit = {
		SubfieldCompose(
			"猜你喜欢",
			Modifier.padding(top = 16.dp)
		)
	}
}
