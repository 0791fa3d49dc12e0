package com.velrarix.feature_home.presell

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.poppinsMediumFont
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.utils.AmountUtil
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.DrawerType
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel
import com.velrarix.feature_home.shippingAddress.AddressListActivity
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PreSellConfirmOrderActivity : Hilt_PreSellConfirmOrderActivity() {
    val viewModel by viewModels<ConfirmOrderViewModel>()
    lateinit var drawerState: BottomDrawerState
    var placeOrderData: PlaceOrderData? = null
    lateinit var coroutineScope: CoroutineScope
    lateinit var discountPrice: String

    var drawerType by mutableStateOf(DrawerType.DRAWER_TYPE_INVOICE)

    companion object {
        private const val TAG = "PreSellConfirmOrderActivity"
        const val REQUEST_CODE = 5
    }

    /**
     * drawerState.close() suspends, so it is launched on the composition's scope rather than
     * called directly.
     */
    fun drawerClose() {
        coroutineScope.launch {
            drawerState.close()
        }
    }

    /**
     * Unregistering is needed because EventBus otherwise keeps a reference to this activity and
     * would keep delivering pay results to it after it is finished.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    // 用于接收支付结果
    @Subscribe
    fun onPayFinish(result: PayResultBean) {
        // Any result code other than 2 closes this screen. A result with code 2 leaves it open so
        // the order can be placed again.
        if (result.code != 2) {
            finish()
        }
    }

    /**
     * Runs before the screen is composed. placeOrderData stays null if the intent has no
     * "param_parcelable" extra, and then no price query is made. Registering here is paired with
     * unregistering in onDestroy.
     */
    override fun onCreateBefore() {
        placeOrderData = intent.getParcelableExtra("param_parcelable")
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: requestCode:$requestCode resultCode:$resultCode data:$data")
        // Only the address picker's result counts, and only when it finished with RESULT_OK.
        // Cancelled or unrelated results are ignored.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            var address: ShippingAddressData? = null
            // From TIRAMISU on, the typed getParcelableExtra overload is used. Older releases only
            // have the untyped one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                address = data?.getParcelableExtra("param_address", ShippingAddressData::class.java)
            } else {
                address = data?.getParcelableExtra("param_address")
            }

            // A missing address extra leaves the current selection unchanged.
            if (address != null) {
                viewModel.onSelectAddress(address)
            }
        }
    }

    @Composable
    override fun InitScreen() {
        // Keyed on Unit, so the price and default invoice are requested once when this enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            placeOrderData?.apply {
                viewModel.queryPreSellOrderPrice(sku.id, count)
                viewModel.getDefaultInvoice()
            }
        }

        val state = viewModel.uiState.collectAsState()
        // drawerState and coroutineScope are reassigned on every composition. drawerClose relies
        // on them, so calling it before the first composition throws
        // UninitializedPropertyAccessException.
        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        coroutineScope = rememberCoroutineScope()

        var drawerType = remember { mutableStateOf(DrawerType.DRAWER_TYPE_INVOICE) }

        val calculateData = viewModel.preSellCalculateData.observeAsState()

        val mAddress = viewModel.mAddress.observeAsState()

        val invoiceNameLiveData = viewModel.invoiceNameLiveData.observeAsState()

        // 折扣价
        val data = calculateData.value
        // Nothing is drawn until the pre-sell price arrives, so the screen stays blank while the
        // data is null.
        if (data != null) {
            // discountPrice is lateinit and is first set here. Reading it before the price data
            // arrives throws.
            discountPrice = data.discountPrice
            HelmetDrawerBottom(
                drawerContent = {
                    DrawerInvoice(
                        state = state.value,
                        modifier = Modifier.fillMaxHeight(fraction = drawerType.value.height)
                    )
                },
                drawerState = drawerState,
                height = drawerType.value.height
            ) {

                Scaffold(
                    topBar = {

                        TopAppBar(
                            title = {
                                Text(text = getString(R.string.order_home_confirm_order))
                            }
                        )
                    },

                    bottomBar = {
                        BottomAppBar(
                            modifier = Modifier
                                .fillMaxWidth(),
                            backgroundColor = colorResource(id = R.color.white),
                            elevation = 12.dp,
                        ) {
                            // The total shows the formatted item count and the discount price as a
                            // currency string, for example count 2 and price "59.00".
                            Text(
                                text = getString(
                                    R.string.order_home_total,
                                    AmountUtil.quantityFormat.format(data.count),
                                    AmountUtil.toCurrencyString(data.discountPrice)
                                ),
                                style = poppinsMediumFont.copy(color = colorResource(id = R.color.gray_303030)),
                                modifier = Modifier
                                    .padding(16.dp)
                                    .align(Alignment.CenterVertically)
                                    .weight(1.0f),
                                textAlign = TextAlign.Start,
                            )

                            Button(
                                onClick = { confirmOrder(data)},
                                modifier = Modifier
                                    .height(height = 40.dp),
                                border = BorderStroke(1.dp, Color(0xFFFFDD00)),
                                colors = ButtonDefaults.buttonColors(Color(0xFFFFDD00)),
                                shape = RoundedCornerShape(10.dp),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(
                                    text = getString(R.string.order_home_place_order),
                                    style = poppinsMediumFont.copy(color = colorResource(R.color.gray_303030)),
                                    modifier = Modifier
                                        .padding(horizontal = 40.dp, vertical = 10.dp)
                                )
                            }

                            Spacer(modifier = Modifier.width(16.dp))
                        }
                    },

                    content = { innerPadding ->

                        LazyColumn(
                            modifier = Modifier
                                .background(colorResource(id = R.color.white))
                                .padding(innerPadding)
                                .fillMaxSize()
                        ) {
                            item {
                                MAddress(mAddress = mAddress.value) {
                                    val intent = Intent(
                                        this@PreSellConfirmOrderActivity,
                                        AddressListActivity::class.java
                                    )
                                    // The current address is passed along, possibly null, so the
                                    // list can tell which entry is already chosen.
                                    intent.putExtra(
                                        AddressListActivity.PARAM_SELECT_ADDRESS,
                                        mAddress.value
                                    )
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                        // The picked address comes back through onActivityResult
                                        // under REQUEST_CODE.
                                        startActivityForResult(intent, REQUEST_CODE, ActivityOptions.makeSceneTransitionAnimation(this@PreSellConfirmOrderActivity).toBundle())
                                    } else {
                                        startActivityForResult(intent, REQUEST_CODE)
                                    }
                                }
                            }

                            item {
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            item {
                                PreSellItem(data.skus)
                            }

                            item {
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            item {
                                PreSellInvoice(
                                    nameInvoice = invoiceNameLiveData.value?:"",
                                    onClick = { this@PreSellConfirmOrderActivity.drawerType = DrawerType.DRAWER_TYPE_INVOICE}
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
