/*
 * Renders the address screen body as a swipe list driven by a State holding paged address data.
 * Pull-to-refresh calls the activity view model's queryList, and load-more calls loadMoreList.
 * Every read goes through addressList.value inside the composable, so the list recomposes whenever
 * that State changes.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import unnamed.HelmetTheme

class InitScreenContent (
    private val addressList: State<SwipePageDto<ShippingAddressData>>,
    private val activity: MyShippingAddressActivity
){
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // showMore is true only when the list has entries.
        SwipeLazyColumn (
            state = addressList.value.refreshState,
            onRefresh = {
                activity.viewModel.queryList()
            },
            onLoadMore = {
                activity.viewModel.loadMoreList() },
            modifier= Modifier.padding(innerPadding).padding(top = 14.dp),
            showMore = addressList.value.list.isNotEmpty(),

            ){
            if (addressList.value.list.isNotEmpty()) {
                item {
                    // All addresses share one card-backed Column inside a single lazy item, so
                    // they are composed together rather than one lazy item each.
                    Column(
                        modifier = Modifier.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                            .padding(start = 14.dp, end = 14.dp)
                    ) {
                        addressList.value.list.forEach { addressItem ->
                            activity.AddressItemCompose(addressItem)
                            // A vertical gap follows every entry, including the last.
                            GapVertical()
                        }
                    }
                }
            } else {
                // With no addresses, the list shows the empty view as its one entry.
                item(content = MyShippingAddressComposables.emptyAddressItem)
            }
        }
    }
}
