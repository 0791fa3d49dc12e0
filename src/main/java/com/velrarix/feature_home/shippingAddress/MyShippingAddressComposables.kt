/*
 * Holds composable slots for the shipping-address list screen: a bottom bar whose centered button
 * opens the address edit screen, and a placeholder item shown when the list is empty. Both are
 * stored as lambdas, so a screen passes them into its own layout slots instead of calling them as
 * functions.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

object MyShippingAddressComposables {

    /**
     * The button hands the fixed route /Home/ShippingEdit to ActivityManager.router with no
     * address id or other argument, and the 30 dp bottom padding keeps it off the screen edge.
     */
    internal val addAddressBar: @Composable () -> Unit =
        { Box(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 30.dp)) { HelmetBottomButton(stringResource(id = R.string.add_address),
            modifier = Modifier.align(Alignment.Center),
            onClick = { ActivityManager.router("/Home/ShippingEdit") }) } }

    /**
     * Declared var, unlike addAddressBar, so module code can reassign it; the LazyItemScope
     * receiver means it runs only inside a lazy list item, and its text is hard-coded rather than
     * read from string resources.
     */
    internal var emptyAddressItem: @Composable LazyItemScope.() -> Unit =
        {
            EmptyCompose(
                painter = ResourceUtils.getPainter(id = R.drawable.address_img_empty),
                text = "暂无收货地址",
                modifier = Modifier.background(HelmetTheme.colors.bgScreen),
            )
        }
}
