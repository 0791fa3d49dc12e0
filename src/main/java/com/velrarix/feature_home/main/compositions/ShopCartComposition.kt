/*
 * Renders the shopping cart. ShopCartScreen gets a CartViewModel from Hilt and reloads it whenever
 * the caller changes refreshState. It reads the items from a StateFlow and the selected total from
 * LiveData. The screen stacks an app bar with a clear action over a state-aware list, with a
 * bottom bar for select-all, the total and settlement. Each row is a ShopCartCompose built on
 * SwipeItemCompose: dragging left reveals collect and delete buttons, a tap opens product detail,
 * and the selection and quantity controls report back through callbacks bound to the view model.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.SubfieldCompose
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.core_common.compose.HelmetTopAppBar
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.SpacerStatusBar
import com.velrarix.core_common.compose.StateLayout
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.AddSubButtonCompose
import com.velrarix.feature_home.main.CartUiState
import com.velrarix.feature_home.main.CartViewModel
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.product.compositions.TextPrice
import unnamed.HelmetTheme

/**
 * Item content that draws a fixed subtitle through SubfieldCompose with 16 dp top padding.
 */
@ExperimentalFoundationApi
val gSubTitle: @Composable LazyItemScope.() -> Unit = {
    SubfieldCompose(content = "猜你喜欢", modifier = Modifier.padding(top = 16.dp))
}

@Composable
fun ShopCartScreen(
    activity: BaseComponentActivity,
    modifier: Modifier = Modifier,
    refreshState: Boolean? = null,
    showBack: Boolean = false,
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so it is shared by composables
    // under the same owner.
    val viewModel: CartViewModel = hiltViewModel()
    // collectAsState with no initial value needs a StateFlow, and each new state recomposes the
    // list and the bottom bar.
    val state by viewModel.uiState.collectAsState()
    // Null until the LiveData first emits; BottomBar then shows 0.00.
    val selectPrice by viewModel.mSelectedPrice.observeAsState()
    // Runs on first composition and again each time the caller passes a different refreshState, so
    // flipping it between true and false forces a reload, while passing the same value again does
    // not.
    LaunchedEffect(refreshState) {
        viewModel.refreshData()
    }

    // innerPadding holds the bottom bar's height, and applying it keeps the last cart rows from
    // sitting under the bar.
    Scaffold(
        bottomBar = {
            BottomBar(state, selectPrice, viewModel)
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .background(HelmetTheme.colors.bgfffff0e3)
        ) {
            SpacerStatusBar()

            // The right menu shows a fixed clear label, and its action is built from the activity
            // and the view model.
            HelmetTopAppBar(
                activity = activity,
                title = ResourceUtils.getString(R.string.shop_cart),
                rightMenu = "清空",
                showBack = showBack,
                onRightAction = ClearCartDialogAction(activity, viewModel)
            )
            // weight(1f) gives the list whatever height remains below the status bar spacer and
            // the app bar. The empty state offers a retry that reloads the cart.
            StateLayout(
                state.layoutState,
                Modifier.weight(1f),
                empty = EmptyCartContent(viewModel)
            ) {
                // Each row's callbacks are built from helpers bound to the view model; the select
                // action also gets the row's index in cartItems.
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Cart ids are used as keys and must be unique, because LazyColumn throws on
                    // duplicate keys.
                    itemsIndexed(state.cartItems, key = { _, it ->
                        it.cartId
                    }) { index, item ->
                        ShopCartCompose(
                            item, modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                            onCollectClick = ItemCollectAction(viewModel),
                            onDeleteClick = ItemDeleteAction(viewModel),
                            onQuantityChange = ItemQuantityChangeAction(viewModel, item),
                            onOptionClick = ItemSelectAction(viewModel, index, item)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BottomBar(
    state: CartUiState,
    selectPrice: Float?,
    viewModel: CartViewModel
) {
    // SpaceBetween puts the select-all and total group at the start and the settlement button at
    // the end. The bgCard shape is copied with square bottom corners, so only the top corners are
    // rounded.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(
                HelmetTheme.colors.bgCard,
                shape = HelmetTheme.shapes.bgCard.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )
            ).padding(horizontal = 14.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // IntrinsicSize.Min makes the row as tall as its taller child, so Alignment.Bottom lines
        // up the select-all label and the total text along one bottom edge.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The icon shows state.isAllSelect, and the click only calls onClickAllSelect; the
            // icon changes once the view model emits a new state.
            ImageTextCompose(
                painter = ResourceUtils.getPainter(if (state.isAllSelect) R.drawable.ic_selected else R.drawable.ic_unselected),
                text = stringResource(R.string.order_select_all),
                modifier = Modifier.padding(bottom = 1.dp),
                imageSize = 15.dp,
                textColor = HelmetTheme.colors.textAffiliated,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                onClick = {
                    viewModel.onClickAllSelect()
                }
            )
            // Two spans in one Text: the label at 12 sp and the amount at 18 sp, in the same
            // colour.
            Text(
                text = buildAnnotatedString {
                    // Each pushStyle is matched by a pop, so the label style ends before the
                    // amount gets its own style.
                    pushStyle(
                        SpanStyle(
                            color = HelmetTheme.colors.textProductLabel,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    append("合计:￥ ")
                    pop()
                    pushStyle(
                        SpanStyle(
                            color = HelmetTheme.colors.textProductLabel,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // A null price becomes the string 0.00. Otherwise Float.toString is used, so
                    // 12.5f is passed on as 12.5.
                    append(StringUtils.keep2decimals((selectPrice?.toString() ?: "0.00")).toString())
                    pop()
                },
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // Settlement is handed to the view model with no arguments.
        HelmetPrimaryButton(
            text = stringResource(R.string.go_settlement),
            onClick = {
                viewModel.onClickSettlement()
            }
        )
    }
}

@Composable
fun ShopCartCompose(
    data: CartItemData,
    modifier: Modifier = Modifier,
    onQuantityChange: (quantity: Int, numStr: String) -> Unit,
    onCollectClick: (data: CartItemData) -> Unit,
    onDeleteClick: (data: CartItemData) -> Unit,
    onOptionClick: (data: CartItemData) -> Unit,
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Width in dp of the host view, for example 1080 px at density 3 gives 360 dp. The row content
    // below is 30 dp narrower, matching the 15 dp horizontal padding on each side that
    // ShopCartScreen applies.
    val screenWidth = with(LocalDensity.current) { LocalView.current.width.toDp() }
    // Flipped by each drawer button. SwipeItemCompose snaps to the closed anchor on every
    // composition in which this is true.
    var drawState by remember { mutableStateOf(false) }
    // A tap on the row routes to product detail with the item's productId under param_id. The
    // drawer is 144 dp wide, the width of the two 72 dp buttons.
    SwipeItemCompose(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgCard)
            .clickable {
                ActivityManager.router("/Home/ProductDetail", Bundle().apply {
                    putString("param_id", data.productId)
                })
            },
        drawerWidth = 72.dp * 2,
        drawerState = drawState,
        contentSize = DpSize(screenWidth - 30.dp, 90.dp),
        drawer = {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
            ) {
                // Calls the collect callback first, then flips drawState.
                Box(
                    modifier = Modifier
                        .width(72.dp)
                        .fillMaxHeight()
                        .background(HelmetTheme.colors.bgCollect)
                        .clickable {
                            onCollectClick(data)
                            drawState = !drawState
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "收藏",
                        color = HelmetTheme.colors.textWhite,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Calls the delete callback first, then flips drawState.
                Box(
                    modifier = Modifier
                        .width(72.dp)
                        .fillMaxHeight()
                        .background(HelmetTheme.colors.bgDelete)
                        .clickable {
                            onDeleteClick(data)
                            drawState = !drawState
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "删除",
                        color = HelmetTheme.colors.textWhite,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        },
        content = {
            Row(
                modifier = Modifier
                    .width(screenWidth)
                    .fillMaxHeight()
                    .background(HelmetTheme.colors.bgCard),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // size comes before padding, so the 36 dp touch area keeps a 16 dp icon inside 10
                // dp of padding.
                Image(
                    painter = ResourceUtils.getPainter(if (data.selected) R.drawable.ic_selected else R.drawable.ic_unselected),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp)
                        .padding(10.dp)
                        .clickable {
                            onOptionClick(data)
                        }
                )
                // Product image fixed at 70 dp, centre-cropped and clipped to rounded corners.
                Image(
                    painter = ImageManager.loadImageDefaultPlaceholder(data.skuImage),
                    contentDescription = "",
                    modifier = Modifier
                        .size(70.dp)
                        .clip(HelmetTheme.shapes.clipRoundedCorner),
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives the text column the row width left after the 36 dp icon and the
                // 70 dp image.
                Column(
                    modifier = Modifier.weight(1f).padding(start = 10.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the first coupon's suitType is shown as a label; with no coupons,
                        // the name takes the whole line.
                        if (data.coupons.isNotEmpty()) {
                            HelmetTextLabel(
                                data.coupons[0].suitType,
                                modifier = Modifier.padding(end = 5.dp),
                                color = HelmetTheme.colors.textWhite,
                                fontSize = 8.sp,
                                backgroundColor = HelmetTheme.colors.bgBtRed,
                                shape = HelmetTheme.shapes.bgLabel,
                                contentPadding = PaddingValues(horizontal = 2.dp, vertical = 1.dp),
                            )
                        }
                        // The name is held to one line and ends with an ellipsis when it is too
                        // long.
                        Text(
                            text = data.name,
                            modifier = Modifier.fillMaxWidth(),
                            color = HelmetTheme.colors.textContent,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Specs are joined with a dash using each element's toString, for example Red
                    // and XL give Red-XL; an empty list gives empty text.
                    Text(
                        text = data.specificationList.joinToString("-") { it.toString() },
                        modifier = Modifier.padding(top = 4.dp),
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 10.sp
                    )


                    // SpaceBetween puts the price at the start and the quantity stepper at the
                    // end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextPrice(data.price, fontSize = 16.sp)

                        // The stepper's values are passed on unchanged. The count shown changes
                        // only when a new data with a different quantity arrives.
                        AddSubButtonCompose(
                            data.quantity,
                            modifier = Modifier.padding(end = 10.dp),
                        ) { quantity, s ->
                            onQuantityChange(quantity, s)
                        }
                    }
                }
            }
        }
    )
}
