/*
 * Shows a limited-time flash-sale screen: a top bar above a swipe-to-refresh list of sale items
 * that the screen's view model loads and pages. The activity starts one query when first composed
 * and collects the view model's UI state. Refresh and load-more take the search keyword from the
 * view model's LiveData. Each item card stacks a sold-ratio progress bar, a per-item countdown
 * driven by a java.util.Timer, and a price banner. The search bar pushes typed text into the view
 * model and starts a new query on icon tap, keyboard search or button press.
 */
package com.velrarix.feature_home.seckill

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetUnitText
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.normalEditColors
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import com.velrarix.feature_home.seckill.model.SecondKillListItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import unnamed.HelmetTheme

/**
 * DESC：限时抢购
 **/
@AndroidEntryPoint
class SecKillActivity: Hilt_SecKillActivity() {

    @Composable
    override fun InitScreen() {
        // viewModels returns a lazy delegate scoped to this activity, so every model.value read
        // yields the same instance across recompositions and configuration changes.
        val model= viewModels<SeckillViewModel>()
        // Keyed on Unit, this first query runs once when the screen enters composition and carries
        // no keyword; later recompositions do not repeat it.
        LaunchedEffect(Unit){
            model.value.querySkillList()
        }
        // The screen recomposes each time the view model's state flow emits.
        val state by model.value.uiState.collectAsState()

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TopBar()
            LimitedTimeContent(viewModel = model.value, uiState = state, modifier = Modifier.padding(start = 14.dp, end = 14.dp))
        }
    }

    @Composable
    private fun LimitedTimeContent(viewModel: SeckillViewModel,uiState: SecKillUiState,modifier: Modifier=Modifier){
        // The keyword is null until the LiveData holds a value; the refresh and load-more lambdas
        // capture whatever keyword the latest recomposition observed.
        val searchKeyWord by viewModel.searchLiveData.observeAsState()
        // The load-more footer is offered only when the list already holds items, so an empty
        // result shows no paging.
        SwipeLazyColumn(
            state = uiState.sKillList.refreshState,
            onRefresh = { viewModel.querySkillList(searchKeyWord)},
            onLoadMore = { viewModel.loadMoreSkillList(searchKeyWord)},
            modifier = modifier,
            showMore = uiState.sKillList.list.isNotEmpty(),
            content = LimitedTimeItems(uiState, this, viewModel)
        )
    }

    @Composable
    fun SecKillItemProcessingContent(item: SecondKillListItem, modifier: Modifier = Modifier) {
        // The IntrinsicSize.Min height makes the text column's fillMaxHeight match the tallest
        // child, normally the 105 dp image, so the centered text lines up against it.
        Row(
            modifier = modifier
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(10.dp)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetImageSquare(ImageManager.loadImageDefaultPlaceholder(item.image), 105.dp)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                HelmetTextProductTitle(item.name, fontSize = 14.sp, maxLines = 1)
                Row(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HelmetProgressCompose(
                        item.saleRate.toFloat(),
                        item.skillStock.toInt(),
                        item.skillSales.toInt(),
                        Modifier.size(120.dp, 16.dp)
                    )
                    HelmetTextAffiliated("已抢${item.skillSales}件", Modifier.padding(start = 10.dp), 12.sp)
                }
                timeDownCompose(item)
                SecKillPriceCompose(item.skillPrice, "即将恢复原价")
            }
        }
    }

    @Composable
    private fun timeDownCompose(item: SecondKillListItem) {
        // Saveable state keeps the last shown remaining time across configuration changes; it
        // starts at 0, which passes the check below, so a zero countdown is shown until the first
        // tick lands.
        var lastTime by rememberSaveable { mutableStateOf(0L) }
        // Recomputed on every recomposition, but the timer keeps using only the variable captured
        // by the composition that started the effect.
        var countDown = item.endDate - System.currentTimeMillis()
        DisposableEffect(Unit) {
            // ticks the remaining time down once per second
            val timer = Timer()
            // The task runs on the Timer's own thread, first immediately and then every 1000 ms.
            // Writing the snapshot state lastTime schedules a recomposition that redraws the text.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    lastTime = countDown
                    countDown -= 1000
                }
            }, 0, 1000)
            // Cancelling on dispose stops the timer thread when the item leaves composition, for
            // example when scrolled away. On re-entry a new timer starts from endDate minus the
            // current time.
            onDispose { timer.cancel() }
        }
        // Worked example: with 2,300 ms left the ticks publish 2300, 1300 and 300, then -700,
        // which hides the line for good.
        if (lastTime >= 0L) {
            Text(
                "仅剩：" + TimeUtils.formatTimeDHMS(lastTime, false),
                modifier = Modifier.padding(top = 10.dp),
                color = HelmetTheme.colors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    @Composable
    private fun SecKillPriceCompose(price: String, hint: String) {
        // Three layers share one box: the full-width banner image, a row holding the price panel,
        // and the hint text drawn last on top.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomStart
        ) {
            Image(
                ResourceUtils.getPainter(R.drawable.seckill_bg_item_panic_buying),
                "",
                Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                // The weighted panel takes all width left after the invisible hint, so the price
                // background ends where the visible hint begins.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Image(
                        ResourceUtils.getPainter(R.drawable.seckill_bg_item_price),
                        "",
                        Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                    // Price in 16 sp with a 12 sp currency mark, both white, vertically centered
                    // over the price background.
                    HelmetUnitText(
                        price,
                        "￥",
                        Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp),
                        16.sp,
                        12.sp,
                        HelmetTheme.colors.textWhite,
                        HelmetTheme.colors.textWhite
                    )
                }
                // invisible copy that reserves the space of the hint drawn on top
                Text(hint, Modifier, color = HelmetTheme.colors.transparency, fontSize = 12.sp)
            }
            // Drawn after the row so it sits above the banner at the right edge, pulled 3 dp
            // inward to stay inside the artwork.
            Text(
                hint,
                Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-3).dp),
                color = HelmetTheme.colors.textSeckillPanicBuy,
                fontSize = 12.sp
            )
        }
    }

    @Composable
    private fun HelmetProgressCompose(rate: Float, total: Int, progress: Int, modifier: Modifier = Modifier) {
        // BoxWithConstraints exposes the bar's own width, so the fill is a fraction of it: in the
        // 120 dp bar a rate of 0.25 gives a 30 dp fill and 1 fills it completely. When total is 0
        // or less the fill has zero width regardless of rate.
        BoxWithConstraints(
            modifier = modifier
                .clip(HelmetTheme.shapes.bgBtCapsule)
                .background(HelmetTheme.colors.bgProgressSeckill)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(if (total > 0) maxWidth * rate else 0.dp)
                    .background(HelmetTheme.colors.textSeckillPanicBuy)
            )
        }
    }

    @Composable
    private fun TopBar() {
        // The bar uses the limited-time background colour, with the back arrow at the start and
        // the sale icon centered.
        HelmetActionBar(this, backgroundColor = HelmetTheme.colors.bgLimitedTime) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // clickable comes before padding, so the 10 dp padding is part of the touch area
                // and the arrow is easier to hit.
                Image(
                    painterResource(id = com.velrarix.core_common.R.drawable.app_bar_back_white),
                    "返回",
                    Modifier
                        .align(Alignment.CenterStart)
                        .clickable { finish() }
                        .padding(10.dp)
                )
                Image(
                    painterResource(id = R.drawable.seckill_icon),
                    "",
                    Modifier.align(Alignment.Center)
                )
            }
        }
    }

    @Composable
    fun SearchBar(
        viewModel: SeckillViewModel,
        modifier: Modifier
    ) {

        // Plain remember, so typed text is lost on configuration change; the view model still
        // holds the last value passed to onValueChange.
        val search = remember { mutableStateOf("") }
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
            val singleLine=true
            // Each keystroke goes both to the view model and to the local state that feeds the
            // field's displayed value.
            HelmetNormalEditCompose(
                search.value,
                onValueChange = {
                    viewModel.onValueChange(it)
                    search.value = it
                },
                hint = "示例商品",
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .height(32.dp),
                textStyle = TextStyle.Default.copy(
                    fontSize = 12.sp
                ),
                singleLine = singleLine,
                leadingIcon = {
                    Icon(painterResource(id = R.drawable.icon_magnifier), tint = HelmetTheme.colors.textSecondary, contentDescription = null)
                },
                trailingIcon = {
                    Icon(painterResource(id = R.drawable.icon_magnifier), tint = HelmetTheme.colors.textSecondary, contentDescription = "搜索",
                        modifier= Modifier.clickable {
                            // The trailing icon, the keyboard search action and the button all run
                            // the same pair in the same order: store the keyword, then query with
                            // it.
                            viewModel.onValueChange(search.value)
                            viewModel.querySkillList(search.value)
                        }
                    )
                },
                hintColor = HelmetTheme.colors.editHint,
                colors = normalEditColors(backgroundColor = HelmetTheme.colors.bgWhite),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions =   KeyboardActions(onSearch = {
                    viewModel.onValueChange(search.value)
                    viewModel.querySkillList(search.value)
                })
            )

            // Drawn after the field in the same box and aligned to its end, the button covers the
            // field's right edge, where the trailing icon sits, with a minimum of 58 by 32 dp.
            HelmetNormalButton(
                modifier= Modifier
                    .align(Alignment.CenterEnd)
                    .defaultMinSize(minWidth = 58.dp, minHeight = 32.dp),
                text = "搜索",
                textColor = HelmetTheme.colors.textWhite,
                fontSize = 12.sp,
                bgColor = HelmetTheme.colors.textContent,
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 5.dp),
                onClick = {
                    viewModel.onValueChange(search.value)
                    viewModel.querySkillList(search.value)
                }
            )

        }
    }
}
