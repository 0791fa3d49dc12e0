/*
 * Renders a Compose payment screen that shows an order price, lets the user pick one of two
 * payment methods and submits the payment through OrderPayViewModel. onCreateBefore copies the
 * intent extras into the view model and into fields that InitScreen later reads. The selected
 * method lives in the view model's uiState, and a LiveData flag from the view model closes the
 * activity.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.CreateOrderData
import com.velrarix.feature_home.order.viewModel.OrderPayViewModel
import com.velrarix.feature_home.order.viewModel.OrderType
import com.velrarix.feature_home.product.compositions.TextPrice
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class OrderPayActivity : Hilt_OrderPayActivity() {

    /**
     * Both lateinit fields are set in onCreateBefore and read by InitScreen, so composition must
     * run after that hook or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var orderPayType: String
    lateinit var price: String

    val viewModel: OrderPayViewModel by viewModels()
    /**
     * These three stay null when their extras are absent and are handed to payCommit unchanged.
     */
    var type: String? = null
    var from: String? = null
    var buyType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        // The parcelable and the id may each be null if the extra is missing, and they are passed
        // to the view model as they are.
        val parcelableInput = intent.getParcelableExtra<CreateOrderData>("param_parcelable")
        val id = intent.getStringExtra("param_id")
        viewModel.initData(parcelableInput)
        viewModel.initOrderId(id)
        // Missing extras become an empty string, so both lateinit fields are always assigned here.
        price = intent.getStringExtra("param_string") ?: ""
        orderPayType = intent.getStringExtra("param_type") ?: ""
        type = intent.getStringExtra("type")
        from = intent.getStringExtra("from")
        buyType = intent.getStringExtra("buyType")

        // Registering the view model as an observer lets it react to this activity's lifecycle
        // events, so it must implement a lifecycle observer interface.
        lifecycle.addObserver(viewModel)
    }

    override fun initTitle(): String {
        return "订单"
    }

    @Composable
    override fun InitScreen() {
        // Each new uiState triggers recomposition, which updates the selection icons below.
        val uiState by viewModel.uiState.collectAsState()
        // With the key Unit, the observer is attached only once while this composable stays in
        // composition, and any true value closes the activity.
        LaunchedEffect(Unit) { viewModel.finish.observe(this@OrderPayActivity) { if (it) finish() } }
        Scaffold(
            containerColor = HelmetTheme.colors.bgScreen,
            bottomBar = {
                Box(
                    contentAlignment = Alignment.Center, modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 30.dp)
                ) {
                    HelmetBottomButton("确认支付") {
                        // The raw orderPayType string is mapped through OrderType.getOrderType, so
                        // an empty string from a missing extra reaches that lookup as is.
                        viewModel.payCommit(
                            this@OrderPayActivity,
                            OrderType.getOrderType(orderPayType),
                            type,
                            from,
                            buyType
                        )
                    }
                }
            }
        ) {
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(horizontal = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The price string is shown exactly as received from the intent.
                TextPrice(
                    price = price,
                    Modifier.padding(top = 12.dp),
                    fontSize = 35.sp,
                    color = HelmetTheme.colors.textContent
                )
                Box(Modifier.padding(top = 42.dp).fillMaxWidth()) {
                    HelmetTextAffiliated("支付方式", fontSize = 14.sp)
                }
                // Both rows compare against the single uiState.payMethod, so at most one row shows
                // ic_selected. If payMethod is neither "WX_PAY" nor "ALIPAY", both rows show
                // ic_unselected. Tapping a row sends its code to onPayMethodChange.
                HelmetColumnCard(modifier = Modifier.padding(top = 16.dp), content = {
                    HelmetItem(
                        content = {
                            Text("微信支付")
                        },
                        right = {
                            HelmetImageSquare(
                                painter =
                                ResourceUtils.getPainter(if (uiState.payMethod == "WX_PAY") R.drawable.ic_selected else R.drawable.ic_unselected),
                                size = 20.dp
                            )
                        },
                        onClick = {
                            viewModel.onPayMethodChange("WX_PAY")
                        })
                    HelmetItem(
                        content = {
                            Text("支付宝")
                        },
                        right = {
                            HelmetImageSquare(
                                painter =
                                ResourceUtils.getPainter(if (uiState.payMethod == "ALIPAY") R.drawable.ic_selected else R.drawable.ic_unselected),
                                size = 20.dp
                            )
                        },
                        onClick = {
                            viewModel.onPayMethodChange("ALIPAY")
                        })
                })
            }
        }
    }

}
