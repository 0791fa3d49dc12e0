/*
 * Shows the shopping cart screen and keeps it current. The activity registers with EventBus before
 * creation, and every EventMsgData or PayResultBean posted on the default bus triggers a reload of
 * cart data through the view model. InitScreen collects the view model's UI state and
 * selected-price LiveData, requests a first load when first composed, and passes both into a
 * scaffold whose bottom bar holds select-all, the total and settlement. Each cart row is a
 * swipeable item that reveals its actions in a drawer. On destroy the activity posts a cart event
 * of its own, then unregisters.
 */
package com.velrarix.feature_home.main

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.ImageTextCompose
import unnamed.HelmetTheme
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.compositions.SwipeItemCompose
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.main.model.EventMsgData
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class MyCartActivity: Hilt_MyCartActivity(){

    val viewModel: MyCartViewModel by viewModels()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Registering here, ahead of the screen's first load, lets events posted from then on
        // reach the two subscriber methods. It is paired with the unregister in onDestroy so the
        // bus stops delivering to this activity.
        EventBus.getDefault().register(this)
    }
    /**
     * Receives any EventMsgData on the default bus, whatever its className, and reloads the whole
     * cart rather than applying the change locally.
     */
    @Subscribe
    fun onCartAdd(data: EventMsgData){
        //加入购物车
        viewModel.refreshData()
    }

    //购买或取消支付
    @Subscribe
    fun onCartBuy(result: PayResultBean){
        // Any payment result, whatever its content, reloads the cart from the view model.
        viewModel.refreshData()
    }

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        val mPrice by viewModel.mSelectedPrice.observeAsState()
        // Keyed on Unit, so the load runs once when InitScreen first enters composition, not on
        // every recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.refreshData()
        }
        ShopCartScreen(uiState,mPrice)
    }

    @Composable
    fun ShopCartScreen(state: MyCartUiState, selectPrice: Float?, modifier: Modifier = Modifier) {

        Scaffold(bottomBar = {
            BottomBar(state, selectPrice)
        }) {
            // ShopCartColumnContent returns a function, which is invoked here with the scaffold's
            // content padding.
            ShopCartColumnContent(modifier, this@MyCartActivity, state)(it)
        }
    }

    @Composable
    private fun BottomBar(
        state: MyCartUiState,
        selectPrice: Float?,
    ) {
        // SpaceBetween puts the select-all/total group and the settlement button at opposite ends.
        // The card shape keeps only its top corners rounded because both bottom corners are set to
        // zero.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard.copy(
                        bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)
                    )
                )
                .padding(horizontal = 14.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A height of IntrinsicSize.Min with bottom alignment sizes the row to its children's
            // minimum intrinsic height and bottom-aligns the select-all control with the total
            // text.
            Row(
                Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Bottom
            ) {
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(
                        if (state.isAllSelect) R.drawable.ic_selected else R.drawable.ic_unselected
                    ),
                    modifier = Modifier.padding(bottom = 1.dp),
                    text = stringResource(id = R.string.order_select_all),
                    textColor = HelmetTheme.colors.textAffiliated,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    imageSize = 15.dp,
                    onClick = {
                        viewModel.onClickAllSelect()
                    }
                )
                Text(modifier = Modifier.padding(start = 8.dp), text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = HelmetTheme.colors.textProductLabel,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append("合计:￥ ")
                    }

                    withStyle(
                        SpanStyle(
                            color = HelmetTheme.colors.textProductLabel,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        // A null price is replaced by "0.00". Otherwise the float's string is
                        // passed to keep2decimals and its result converted with toString; for
                        // example, 12.5f becomes "12.5" before formatting.
                        append(
                            StringUtils.keep2decimals(
                                selectPrice?.toString() ?: "0.00"
                            ).toString()
                        )
                    }
                })
            }

            HelmetPrimaryButton(stringResource(R.string.go_settlement),
                onClick = {
                    viewModel.onClickSettlement()
                })

        }
    }



    @Composable
    fun ShopCartCompose(
        data: CartItemData,
        modifier: Modifier = Modifier,
        onQuantityChange: (Int, String) -> Unit,
        onCollectClick: (CartItemData) -> Unit,
        onDeleteClick: (CartItemData) -> Unit,
        onOptionClick: (CartItemData) -> Unit
    ) {
        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        val density = LocalDensity.current
        // The hosting view's width in pixels is converted to dp with the current density. For
        // example, 1080 px at density 3 gives 360.dp, so the row content below is 330.dp wide.
        val screenWidth= with(density) { LocalView.current.width.toDp() }
        // This flag is remembered per row, passed to SwipeItemCompose as its current value, and
        // handed to the drawer content, which can change it.
        val swipeState: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }

        // The drawer width is 90.dp * 1.6f = 144.dp. A tap anywhere on the clipped row runs the
        // open-product-detail action for this item.
        SwipeItemCompose(
            modifier
                .clip(HelmetTheme.shapes.bgCard)
                .clickable { OpenProductDetailAction(data)() },
            90.dp * 1.6f,
            swipeState.value,
            contentSize = DpSize(screenWidth - 30.dp, 90.dp),
            drawer = {
                ShopCartItemContent(onCollectClick, data, swipeState, onDeleteClick)
            },
            content = {
                ShopCartItemContent(screenWidth, data, onOptionClick, onQuantityChange).Content()
            },
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifies the other subscribers on the default bus with an event tagged "myCart", then
        // removes this activity from the bus.
        EventBus.getDefault().post(EventMsgData(className = "myCart"))
        EventBus.getDefault().unregister(this)
    }

}
