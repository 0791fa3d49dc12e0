/*
 * Builds the confirm-order screen's top bar as a composable function object. Invoking it draws a
 * HelmetActionBar tied to the given activity, with the confirm-order title resource and the
 * theme's screen background.
 */
package com.velrarix.feature_home.presell

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

class PreSellActionBarContent(private val activity: PreSellConfirmOrderActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HelmetActionBar(
            activity = activity,
            title = stringResource(R.string.title_confirm_order),
            backgroundColor = HelmetTheme.colors.bgScreen,
        )
    }
}
