/*
 * Extension composables on MainActivity that each fill the whole space with one tab's screen,
 * passing the activity itself as the screen's first argument.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrarix.feature_home.main.MainActivity

/**
 * 首页Tab：消息数为空时按"0"处理，角标不显示
 */
@Composable
fun MainActivity.mainNavHostHome(msgQuantity: String?, showLogin: Boolean) {
    HomeScreen(this, showLogin, Modifier.fillMaxSize(), msgQuantity ?: "0")
}

/**
 * 购物车Tab：[state]每次翻转都会让购物车重新加载
 */
@Composable
fun MainActivity.mainNavHostShopCart(state: Boolean?) {
    // A null state is passed through as it is.
    ShopCartScreen(this, Modifier.fillMaxSize(), refreshState = state)
}

/**
 * 设备Tab
 */
@Composable
fun MainActivity.mainNavHostDevice() {
    DeviceScreen(this, Modifier.fillMaxSize())
}

/**
 * 我的Tab
 */
@Composable
fun MainActivity.mainNavHostMe() {
    MeScreen(this, Modifier.fillMaxSize())
}
