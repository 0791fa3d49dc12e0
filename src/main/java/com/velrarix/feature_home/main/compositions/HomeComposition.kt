/*
 * Builds the home tab in Compose. HomeScreen looks up a HomeViewModel and fires its first queries.
 * It then reads the view model's StateFlow and LiveData to draw a background, a top bar, a search
 * bar and scrollable tabs. Page 0 of the tabs is always the recommendation feed, and every other
 * page is a pull-to-refresh product list keyed by category id. The recommendation feed stacks
 * banner, king-kong, encyclopedia and flash-sale items above the recommended products, and its
 * refresh re-runs the same four queries that HomeScreen fires on entry. The flash-sale card starts
 * a countdown in the view model while it is composed and publishes the shared countDownFunction so
 * other code can restart that countdown.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

import unnamed.HelmetTheme
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.example.common_tools.utils.LogUtils
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.BannerCompose
import com.velrarix.core_common.compose.DotSubscriptCompose
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.HelmetTextScrollableTabs
import com.velrarix.core_common.hilt.helmetViewModel
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.R as CommonR
import com.velrarix.feature_home.compositions.HelmetSearchBar
import com.velrarix.feature_home.compositions.TimeDownCompose
import com.velrarix.feature_home.main.HomeViewModel
import com.velrarix.feature_home.main.model.BannerData
import com.velrarix.feature_home.main.model.EncyclopediaData
import com.velrarix.feature_home.main.model.KingKongData
import com.velrarix.feature_home.main.model.PromotionsData
import com.velrarix.feature_home.product.compositions.productListLazyColumnCompose
import com.velrarix.feature_home.main.HomeUiState

/**
 * Icon-only 50 by 50 dp button, padded 50 dp from the bottom and 12 dp from the end, with the icon
 * drawn at 20 dp.
 */
@ExperimentalFoundationApi
@Composable
fun FloatingMessage() {
    ExtendedFloatingActionButton(
        text = {},
        onClick = { },
        icon = { Image(painter = ResourceUtils.getPainter(id = R.drawable.ic_message), contentDescription = "msg", modifier = Modifier.size(20.dp)) },
        contentColor = HelmetTheme.colors.textPrimary,
        backgroundColor = HelmetTheme.colors.textSecond,
        modifier = Modifier.padding(bottom = 50.dp, end = 12.dp)
            .size(width = 50.dp, height = 50.dp)
    )
}

/**
 * Item content for a LazyColumn scope that draws the recommended heading at 16 sp SemiBold with 14
 * dp side padding.
 */
@ExperimentalFoundationApi
val rc: @Composable LazyItemScope.() -> Unit = {
    Text(text = ResourceUtils.getString(id = R.string.recommended), modifier = Modifier.padding(start = 14.dp, top = 20.dp, end = 14.dp), color = HelmetTheme.colors.textContent, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * Log tag used by the Log.i calls in this file.
 */
private const val TAG = "HomeComposition"

/**
 * 提供给外部调用的方法，进行时间更新
 */
var countDownFunction: ((Long) -> Unit)? = null

@Composable
fun HomeScreen(
    activity: BaseComponentActivity, isShowLogin: Boolean,modifier: Modifier = Modifier,messageQuantity:String
) {

    val context = LocalContext.current
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // remember has no keys, so the lookup runs once while HomeScreen stays in composition, and the
    // same instance is reused on every recomposition.
    val viewModel: HomeViewModel = remember {
        // Logs each time this block runs, so repeated lines mean HomeScreen left and re-entered
        // composition.
        LogUtils.e("重复调用了：HomeViewModel")
        // Throws IllegalStateException with this message when no owner is provided, before any
        // view model is requested.
        checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // A Hilt factory is built only when the owner is a navigation back stack entry; for any
        // other owner, null is passed on as the factory.
        val factory = if (viewModelStoreOwner is NavBackStackEntry) HiltViewModelFactory(context, viewModelStoreOwner) else null
        helmetViewModel(HomeViewModel::class.java, viewModelStoreOwner, factory = factory)
    }
    // collectAsState without an initial value needs a StateFlow; each emission recomposes
    // everything that reads homeUiState.
    val homeUiState by viewModel.uiState.collectAsState()
    // Keyed on the remembered view model, so it runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.queryUserArchivalInfo() }

    // Keyed on context, so it runs on first composition and again only if LocalContext changes.
    // RecommendScreen's pull-to-refresh repeats these four calls, so the two lists must be kept in
    // step.
    LaunchedEffect(context){
        viewModel.queryHomeInfo()
        viewModel.queryTabList()
        viewModel.queryRecommendProductList()
        viewModel.getMsgCartQuantity()
    }

    // Holds null until the LiveData first emits a value.
    val isSignLiveData = viewModel.isSignLiveData.observeAsState()

    Box(
        modifier = modifier.background(HelmetTheme.colors.bgfffff0e3)
    ) {

        // Drawn first so the column is laid over it. FillWidth scales the image to the box width
        // and keeps its aspect ratio.
        Image(painter = ResourceUtils.getPainter(R.drawable.home_bg), contentDescription = "", Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)

        // The padding moves the content below the status bar while the background image above
        // still reaches the top edge.
        Column(Modifier.statusBarsPadding()) {
            HomeTopBar(messageQuantity)
            HelmetSearchBar(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp, ), onClick = HomeSearchClick)
            //Tab+内容区
            HelmetTextScrollableTabs(homeUiState.tabList.map {
                // Tab titles are mapped in tabList order, so a pageIndex lines up with the same
                // position in tabList.
                return@map it.productCategoryName
            }) { pageIndex ->
                if (pageIndex == 0){
                    // The isSign argument is true only when isSignLiveData holds false; both null
                    // and true give false.
                    RecommendScreen(homeUiState, viewModel, isSignLiveData.value == false, homeUiState.bannerList, homeUiState.encyclopediaList, onBannerClick = HomeBannerJump)
                }else{
                    // pageIndex is used directly as an index into tabList.
                    val productCategoryId = homeUiState.tabList[pageIndex].productCategoryId
                    val productData = homeUiState.otherTabData[productCategoryId]
                    // Until otherTabData has an entry for this category id, the page draws
                    // nothing.
                    if (productData != null) {
                        productData.also {
                            // Refresh and load-more are scoped by category id. showMore is false
                            // while the category's list is empty.
                            SwipeLazyColumn(
                                state = it.refreshState,
                                onRefresh = { viewModel.refreshProductList(productCategoryId) },
                                onLoadMore = { viewModel.loadMoreProductList(productCategoryId) },
                                modifier = Modifier.fillMaxSize(),
                                showMore = it.productList.isNotEmpty()
                            ) {
                                productListLazyColumnCompose(it.productList, viewModel)
                            }
                        }
                    }
                }
            }

        }

        // Overlaid at the bottom centre of the Box, 30 dp up, and drawn after the column so it
        // sits on top of it.
        if (isShowLogin) {
            Image(painter = ResourceUtils.getPainter( R.drawable.home_login), contentDescription = stringResource(R.string.login_now), Modifier.padding(bottom = 30.dp).align(Alignment.BottomCenter).clickable(onClick = HomeLoginClick))
        }


    }

}

/**
 * 推荐页面
 */
@Composable
fun RecommendScreen(uiState: HomeUiState,viewModel:HomeViewModel,isSign:Boolean,bannerList: List<BannerData>, encyclopediaList: List<EncyclopediaData>, modifier: Modifier = Modifier, onBannerClick: (BannerData) -> Unit){

    // Pull-to-refresh repeats HomeScreen's four entry queries. Load-more calls loadMoreProductList
    // with no category id, unlike the category pages.
    SwipeLazyColumn(state = uiState.recommendProductInfo.refreshState, onRefresh = {
        viewModel.queryHomeInfo()
        viewModel.queryTabList()
        viewModel.queryRecommendProductList()
        viewModel.getMsgCartQuantity()
    }, onLoadMore = { viewModel.loadMoreProductList() }, modifier = modifier, hasMore = "马上逛到新颖的宝贝啦~"){
        // Each helper returns composable content that is invoked in place inside its own lazy
        // item.
        item { RecommendScreenItemContent(bannerList, onBannerClick)(this) }
        item { with(RecommendKingKongItem(isSign)) { invoke() } }
        item {
            // The item is always added, but it is empty unless isSign is true, when it adds a 14
            // dp gap.
            if (isSign) {
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
        item { with(EncyclopediaItem(encyclopediaList)) { invoke() } }
        // TimeKillCompose returns early without flash-sale data, so this item can be empty.
        item { with(TimeKillItem(viewModel)) { invoke() } }
        item {
            Spacer(modifier = Modifier.height(14.dp))
        }
        // Recommended products follow the six fixed items as further lazy items in the same
        // column.
        productListLazyColumnCompose(uiState.recommendProductInfo.productList, viewModel)
    }

}

/**
 * 限时秒杀
 */
@Composable
fun TimeKillCompose(viewModel: HomeViewModel,modifier: Modifier = Modifier){
    // Both values come from observeAsState, so a later LiveData update recomposes the card.
    val timeKillLiveData = viewModel.homeSecKillLiveData.observeAsState()
    val countdownTimeLiveData = viewModel.cdTime.observeAsState()
    // With no flash-sale data, nothing is drawn and the countdown effect below is never
    // registered.
    if (timeKillLiveData.value == null){
        return
    }
    // Logs on every composition that gets past the early return.
    Log.i(TAG, "TimeKill: ")
    // The clip comes before the background, so the card colour and the image follow the bgCard
    // shape.
    Box(modifier = modifier.clip(shape = HelmetTheme.shapes.bgCard).background(HelmetTheme.colors.bgCard)) {
        Image(painter = ResourceUtils.getPainter(R.drawable.home_bg_time_kill), contentDescription = "", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

        Column {

            ConstraintLayout(Modifier.fillMaxWidth()) {

                // Four references let the title, countdown, more button and row be anchored to one
                // another in the ConstraintLayout.
                val (icon, timeDown, moreButton, rowList) = createRefs()
                //标题
                Image(painter = ResourceUtils.getPainter(R.drawable.home_ic_title_time_kill), contentDescription = "限时秒杀", modifier = Modifier.wrapContentSize().constrainAs(icon) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                })

                // Keyed on Unit, so the effect runs once each time the card enters composition; a
                // later change to closeDate does not restart it. The lambda stored in the shared
                // countDownFunction captures this viewModel, so outside callers restart this same
                // instance's countdown.
                DisposableEffect(Unit){
                    // The countdown runs towards the sale's closeDate.
                    viewModel.countDownTime(timeKillLiveData.value!!.closeDate)
                    // 传给外部调用的方法，进行时间更新
                    countDownFunction = { startSecond ->
                        viewModel.countDownTime(startSecond)
                    }

                    // Leaving the composition cancels the countdown. countDownFunction still holds
                    // the last assigned lambda.
                    onDispose {
                        viewModel.cancelTime()
                    }
                }
                //距离结束倒计时
                if (countdownTimeLiveData.value != null) {
                    // Omitted until cdTime has a value; it is then placed right after the title
                    // icon and aligned to its bottom.
                    TimeDownCompose(timeDownValue = countdownTimeLiveData.value!!, modifier = Modifier.constrainAs(timeDown) {
                        start.linkTo(icon.end)
                        bottom.linkTo(parent.bottom)
                    })
                }

                //更多
                Row(Modifier.constrainAs(moreButton) {
                    // Pinned to the end of the layout with no vertical constraint.
                    end.linkTo(parent.end)
                }.clickable(onClick = TimeKillMoreClick).padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = ResourceUtils.getString(R.string.more), color = HelmetTheme.colors.textHint, fontSize = 12.sp)
                    Image(painter = ResourceUtils.getPainter(CommonR.drawable.arrow_right_more), contentDescription = ResourceUtils.getString(R.string.more))
                }

                //列表
                LazyRow(
                    Modifier.padding(top = 10.dp).constrainAs(rowList) {
                        // The product row starts under the title icon at the parent's start, 10 dp
                        // lower.
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                    }, content = TimeKillRowContent(timeKillLiveData))

            }
            // Leaves 16 dp below the row inside the card's background.
            Spacer(modifier = Modifier.height(16.dp))

        }

    }
}

/**
 * 活动展示
 */
@Composable
fun Promotions(list: List<PromotionsData>, modifier: Modifier = Modifier, onClick: ((PromotionsData) -> Unit)? = null) {
    // The row is fixed at 65 dp high. Each entry gets weight 1, so three promotions share the
    // width equally after the padding.
    Row(
        modifier = modifier
            .height(65.dp)
            .padding(start = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {
            // clip comes before clickable, so the ripple is clipped to the card. With a null
            // onClick a tap does nothing.
            Box(Modifier
                .padding(end = 14.dp)
                .fillMaxHeight()
                .weight(1F)
                .clip(HelmetTheme.shapes.bgCard)
                .clickable(onClick = { onClick?.invoke(it) })
            ) {
                //背景图
                Image(painter = ImageManager.loadImage(it.bgUrl), contentDescription = "", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                //活动图
                Image(painter = ImageManager.loadImage(it.promotionUrl), contentDescription = "", Modifier.align(Alignment.BottomEnd))
                //文字
                Text(text = it.promotionText, modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp), color = HelmetTheme.colors.textWhite, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * 百科名片
 */
@Composable
fun EncyclopediaCompose(list: List<EncyclopediaData>, modifier: Modifier = Modifier, onClick: ((EncyclopediaData) -> Unit)? = null) {
    // Cards split the width equally through weight 1, each with 14 dp end padding.
    Row(
        modifier = modifier.padding(start = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {
            // The cover keeps a 0.84 aspect ratio at full card width, and the title is cut to two
            // lines.
            Column(Modifier
                .padding(end = 14.dp)
                .fillMaxHeight()
                .weight(1F)
                .clip(HelmetTheme.shapes.bgCard)
                .background(HelmetTheme.colors.bgCard)
                .clickable(onClick = { onClick?.invoke(it) })
            ) {
                //封面图
                Image(painter = ImageManager.loadImageDefaultPlaceholder(it.coverPhoto), contentDescription = "", Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.84F), contentScale = ContentScale.Crop)
                //标题
                Text(text = it.title, Modifier.padding(10.dp), color = HelmetTheme.colors.textContent, fontSize = 14.sp, fontWeight = FontWeight.Normal, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
        }

        // With one card, a blank box of equal weight holds the other half, so the single card
        // stays at half width. An empty list draws an empty row.
        if (list.size == 1) {
            //如果只有一个，补上一个空白
            Box(Modifier
                .padding(end = 14.dp)
                .fillMaxHeight()
                .weight(1F)) {
            }
        }
    }
}

/**
 * 金刚区
 */
@Composable
fun KingKongRegion(list: List<KingKongData>, modifier: Modifier = Modifier, onClick: (KingKongData) -> Unit) {

    // Remembered here so the row keeps its scroll position across recompositions.
    val lazyListState = rememberLazyListState()

    // The background is drawn with the bgCard shape rather than clipped, so the content itself is
    // not clipped.
    Column(modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)) {
        val view = LocalView.current
        // Logs the host view's pixel width on each composition.
        Log.i(TAG, "KingKongRegion: width:${view.width}")

        //用BoxWithConstraints获取可用宽度maxWidth，并传入下一级显示
        BoxWithConstraints(Modifier.padding(top = 16.dp, bottom = 16.dp).fillMaxWidth()) {
            // The BoxWithConstraints scope is passed on so the row content can size its items from
            // the measured width.
            LazyRow(
                state = lazyListState,
                //图片区
                content = KingKongLazyRowContent(list, this@BoxWithConstraints, onClick))
        }

    }
}

/**
 * banner
 */
@Composable
internal fun HomeBanner(list: List<BannerData>, modifier: Modifier = Modifier, onClick: (BannerData) -> Unit) {
    // The pager starts on page 0, and the same state drives both BannerCompose and the indicator.
    val pagerState = rememberPagerState(0)
    // The banner is 152 dp high with 8 dp between pages, and the indicator is laid over the bottom
    // centre, 14 dp up.
    BannerCompose(
        items = list,
        modifier = modifier
            .fillMaxWidth()
            .height(152.dp),
        state = pagerState,
        itemSpacing = 8.dp,
        masking = {
            HorizontalPagerIndicator(pagerState = pagerState, modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 14.dp)
            )
        },
        content = {
            Box {
                //图片/视频封面图
                Image(painter = ImageManager.loadImage(it.coverImgUrl), contentDescription = "", Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = { onClick(it) }), contentScale = ContentScale.Crop
                )
                //视频遮罩
                if (it.mediaType == "video") {
                    // Only a mediaType exactly equal to video gets the 30 dp pause icon in the
                    // centre.
                    HelmetImageSquare(painter = ResourceUtils.getPainter(CommonR.drawable.ic_video_pause), modifier=Modifier.align(Alignment.Center), size=30.dp)
                }
            }
        }
    )
}

@Composable
private fun HomeTopBar(messageQuantity:String){

    val context = LocalContext.current

    // The weighted Spacer takes the free width, pushing the message badge to the end of the row
    // while the logo stays at the start.
    Row(
        Modifier
            .padding(start = 20.dp, top = 20.dp)
            .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.home_title), contentDescription = "logo", Modifier.padding(start = 3.dp))

        Spacer(modifier = Modifier.weight(1.0f))

        // messageQuantity is passed straight through to the badge composable, and a tap on the 40
        // by 20 dp area runs HomeTopBarClick.
        DotSubscriptCompose(Modifier
            .padding(end = 5.dp)
            .size(40.dp, 20.dp)
            .clickable(onClick = HomeTopBarClick), messageQuantity, {
            //内容
            Image(painter = ResourceUtils.getPainter( R.drawable.ic_msg), contentDescription = null)
        })

    }
}

@Preview
@Composable
fun PreviewHome() {
    HelmetTheme {

    }
}

/**
 * Previews the search bar with its default arguments.
 */
@Preview
@Composable
fun PreviewSearchBar() {
    HelmetSearchBar()
}
