/*
 * Shows one product's detail screen in Compose: onCreateBefore picks the product from intent
 * extras or a pending share link and hands it to ProductDetailViewModel, and InitScreen requests
 * the details and draws nothing until the view model's UI state holds detail data. The screen is a
 * bottom drawer wrapped around a Scaffold, and its single drawer slot switches between promotions,
 * parameters, cart, buy and share content according to drawerType. openDrawerBuy and
 * showTypeDrawer drive that slot through the drawerType, drawerState and scope fields, which are
 * assigned during composition, so they must not be called before the screen has been composed with
 * data. The remaining composables draw sections from ProductDetailData, and shareProduct and
 * openService hand off to ShareManager and to Unicorn's customer-service screen.
 */
package com.velrarix.feature_home.product

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.StatusBarUtil
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareListener
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.manager.TimeManager
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HelmetTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.product.compositions.ProductInfoCompose
import com.velrarix.feature_home.product.compositions.SecKillInfoCompose
import com.velrarix.feature_home.product.compositions.TextPrice
import com.velrarix.feature_home.product.compositions.TimeCountDownCompose
import com.velrarix.feature_home.product.compositions.preInfoCompose
import com.velrarix.feature_home.product.compositions.preSaleCompose
import com.velrarix.feature_home.product.model.ProductDetailData
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.font.FontWeight
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.SubfieldCompose
import com.velrarix.core_common.compose.WebViewCompose
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.MultiColumnIndexCompose
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.HelmetStarCompose
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.MultiColumnCompose
import com.velrarix.core_common.utils.ResourceUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.layout.ContentScale
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.TextLabelRoundedCorner
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.feature_home.product.model.BannerBean
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import com.velrarix.core_common.compose.HelmetCouponButton
import com.velrarix.core_common.compose.HelmetUnitText
import com.velrarix.feature_home.coupon.CouponItemData
import androidx.compose.material.ExperimentalMaterialApi
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.feature_home.product.compositions.DrawerSpecifications
import com.velrarix.feature_home.product.compositions.PreDrawerBuy
import com.velrarix.feature_home.product.compositions.PreSellBottomBar
import com.velrarix.feature_home.product.compositions.ProductBottomBar
import com.velrarix.feature_home.product.compositions.SecKillDrawerBuy
import com.velrarix.feature_home.product.model.Sku
import androidx.compose.runtime.State

/**
 * Product detail screen with its bottom drawers (promotions, parameters, cart, buy and share).
 */
@AndroidEntryPoint
class BaseProductDetailActivity : Hilt_BaseProductDetailActivity() {

    /**
     * Assigned on each composition of InitScreen once detail data exists. openDrawerBuy reads it,
     * so calling that method earlier throws UninitializedPropertyAccessException.
     */
    lateinit var drawerState: BottomDrawerState
    /**
     * Selects which content the single drawer slot shows. Because it is a remembered MutableState,
     * writing value recomposes the drawer with the new content and the new height fraction.
     */
    lateinit var drawerType: MutableState<DrawerType>
    /**
     * Composition-bound scope from rememberCoroutineScope, used to launch the suspending drawer
     * open and close calls and the pager animation. Its coroutines are cancelled when InitScreen
     * leaves composition.
     */
    lateinit var scope: CoroutineScope

    /**
     * Hilt-provided view model that holds the product state. Drawers and section composables
     * receive it directly or read it through this property.
     */
    val viewModel by viewModels<ProductDetailViewModel>()
    /**
     * Id resolved in onCreateBefore. openService later embeds it in the customer-service URL.
     */
    var productID: String? = null

    /**
     * Turns off fitsSystemWindows and makes the status bar translucent before the base setup runs,
     * so content draws under the status bar. TopTitleBar's statusBarsPadding spacer then pushes
     * the tabs below it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        super.initStatusBar()
    }

    /**
     * Resolves the product in a fixed order: a Parcelable ProductItemData extra, then a "param_id"
     * string, then a pending share id. If all three are missing, the view model still receives a
     * ProductItemData whose id is an empty string.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        // The run block builds a minimal ProductItemData carrying only an id, and it runs only
        // when no Parcelable extra is present.
        val model = intent.getParcelableExtra<ProductItemData>("param_parcelable") ?: run {
            // A missing "param_id" becomes an empty string, which is what lets the share-link
            // fallback below take over.
            var id = intent.getStringExtra("param_id") ?: ""
            // Fall back to a product id received through a share link
            if (id.isEmpty() && !ShareManager.shareProductId.isNullOrEmpty() && ShareManager.shareType == "product") {
                // Clears the share fields after taking the id, so the same link does not open this
                // product again the next time the screen starts. Example: with no extras,
                // shareType "product" and shareProductId "42", the id becomes "42" and both fields
                // are reset to "".
                id = ShareManager.shareProductId ?: ""
                ShareManager.shareProductId = ""
                ShareManager.shareType = ""
            }
            // Only the id is set here. Any other field keeps the default of ProductItemData.
            ProductItemData(id = id)
        }

        // Keeps the resolved id for openService, because the view model gets the whole model but
        // this class only needs the id.
        productID = model.id
        // Must run before InitScreen's LaunchedEffect calls queryProductDetail, because that query
        // acts on whatever product initProduct stored.
        viewModel.initProduct(model)
    }


    /**
     * Clears every pending share field, including shareDistributionId, which this class never
     * reads, so a leftover share context does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShareManager.shareProductId = ""
        ShareManager.shareDistributionId = ""
        ShareManager.shareType = ""
    }


    @Composable
    override fun InitScreen() {

        // Keyed on Unit, so the detail query starts once when InitScreen enters composition and
        // does not restart on recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.queryProductDetail()
        }

        // The State object is kept as well as the delegated value below, so the bottom-bar and
        // content builders can receive it and read the latest UI state themselves.
        val uiStateDelegate = viewModel.uiState.collectAsState()
        val uiState by uiStateDelegate
        // Nothing below is composed while productDetailData is null. That includes the pager, the
        // drawer and the lateinit fields, so they stay unset until the query result arrives.
        uiState.productDetailData?.let { productDetailData ->


            val pagerState = rememberPagerState()

            // rememberCoroutineScope returns the same scope on every recomposition, so reassigning
            // the field here keeps pointing at one scope for as long as this branch stays
            // composed.
            scope = rememberCoroutineScope()


            // Advances the image pager on each count-down tick
            LaunchedEffect(key1 = Unit) {
                // Registers a count-down through TimeManager under this effect's coroutine scope.
                // Each callback tick moves the banner one page forward.
                TimeManager.addCountDown(this, 3) {
                    // Read on each tick rather than once, so a banner list that changes size is
                    // picked up.
                    val page = pagerState.pageCount
                    if (page > 1) {
                        scope.launch {
                            // Wraps around to the first page. Example: with 3 pages, current page
                            // 2 goes to (2 + 1) % 3 = 0. A single-page or empty banner is skipped
                            // by the check above.
                            pagerState.animateScrollToPage((pagerState.currentPage + 1) % page)
                        }
                    }
                }
            }

            // remember keeps one state object across recompositions, so the reassignment does not
            // reset the chosen drawer. The drawer starts on promotions.
            drawerType = remember { mutableStateOf(DrawerType.DRAWER_TYPE_PROMOTIONS) }

            // The drawer starts closed and is only opened by openDrawerBuy.
            drawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

            // Reading drawerType.value here subscribes this composition, so a type change also
            // updates the drawer's height fraction.
            val targetHeight = drawerType.value.height

            // The drawer content is chosen by type each time, while the Scaffold underneath always
            // holds the bottom bar and the detail content. The drawer's gesturesEnabled is false,
            // so the close callbacks below launch drawerState.close on the shared scope.
            HelmetDrawerBottom(
                drawerContent = {


                    when (drawerType.value) {
                        // Promotions drawer with the bgCard background. Its close callback only
                        // closes the drawer and leaves drawerType as it is.
                        DrawerType.DRAWER_TYPE_PROMOTIONS -> {
                            DrawerPromotions(
                                state = uiState,
                                model = viewModel,
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height)
                                    .background(HelmetTheme.colors.bgCard)
                            ) {
                                // close is a suspending call, so it has to run in a coroutine,
                                // which is launched on the scope stored during composition.
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        }

                        // Parameters drawer fed with the product part of the detail data.
                        DrawerType.DRAWER_TYPE_PARAM -> {
                            DrawerParams(
                                uiState,
                                viewModel = viewModel,
                                productData = productDetailData.product,
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height),
                            ) {
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        }

                        // The cart and buy cases differ only in the DrawerType passed to
                        // DrawerBuy, which forwards it to the presale, seckill or regular content.
                        DrawerType.DRAWER_TYPE_CART -> {
                            DrawerBuy(
                                DrawerType.DRAWER_TYPE_CART,
                                uiState,
                                viewModel = viewModel,
                                productData = productDetailData.product,
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height),
                            ) {
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        }

                        // Same as the cart case but with DRAWER_TYPE_BUY. Its callback, like all
                        // the others, simply closes the drawer.
                        DrawerType.DRAWER_TYPE_BUY -> {
                            DrawerBuy(
                                DrawerType.DRAWER_TYPE_BUY,
                                uiState,
                                viewModel = viewModel,
                                productData = productDetailData.product,
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height),
                            ) {
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        }

                        // Builds the share data the same way shareProduct does, so a drawer share
                        // and a direct share send the same title, text, image and link.
                        DrawerType.DRAWER_TYPE_SHARE -> {
                            // A missing description becomes an empty string. A missing share link
                            // falls back to the fixed shop link.
                            ShareDrawer(
                                ShareDto(
                                    title = productDetailData.product.name,
                                    content = productDetailData.product.seoDescription ?: "",
                                    imgUrl = productDetailData.product.image,
                                    shareLink = productDetailData.product.shareLink
                                        ?: "https://www.shop.example"
                                ),
                                listener = ShareCompleteListener(this@BaseProductDetailActivity, productDetailData),
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height),
                                onclickItem = IndexedCloseDrawerAction(this@BaseProductDetailActivity),
                                onClickClose = CloseDrawerCallback(this@BaseProductDetailActivity),
                            )
                        }

                        else -> {}
                    }
                },
                modifier = Modifier,
                drawerState = drawerState,
                gesturesEnabled = false,
                heightFraction = targetHeight,
                content = {
                    Scaffold(
                        bottomBar = { BottomBarContent(this@BaseProductDetailActivity, productDetailData, uiStateDelegate)() },
                    ) {
                        // The header layer and the detail list, above the bottom bar.
                        BaseProductDetailActivityInitScreenContent(this@BaseProductDetailActivity, productDetailData, pagerState, uiStateDelegate)(it)
                    }
                }
            )
        }
    }
    /**
     * Price and info block. Only when isNet is true does it choose between the presale, seckill
     * and regular layouts. Otherwise it shows ProductInfoCompose alone.
     */
    @Composable
    fun productInfoCompose(
        isNet: Boolean,
        productData: ProductDetailData,
        onClick: () -> Unit
    ) {
        val product = productData.product
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = HelmetTheme.colors.textWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The presale check comes first, so a product that is flagged as both presale and
            // seckill is shown as presale.
            if (isNet) {
                // ProductInfoCompose is pulled 20dp up so it overlaps the bottom of the presale
                // header drawn just before it.
                if (product.isPreSale) {
                    //预售
                    preInfoCompose(viewModel, productData)
                    ProductInfoCompose(productData, modifier = Modifier.offset(y = (-20).dp), onClick = onClick)
                    preSaleCompose(productData)
                } else if (product.isSkill) {
                    //秒杀
                    TimeCountDownCompose(viewModel, productData)
                    SecKillInfoCompose(productData)
                    ProductInfoCompose(productData, false, Modifier, onClick)
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, top = 8.dp, end = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextPrice(price = product.price, fontSize = 16.sp)
                        // A null marketPrice renders an empty struck-through text instead of
                        // "￥null". Any other value is prefixed with the yuan sign.
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = if (product.marketPrice == null) "" else "￥${product.marketPrice}",
                            color = HelmetTheme.colors.textHint,
                            fontSize = 12.sp,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                    ProductInfoCompose(productData, modifier = Modifier, onClick = onClick)
                }
            } else {
                // When isNet is false, the price rows and the promotion headers are all skipped.
                ProductInfoCompose(productData, modifier = Modifier, onClick = onClick)
            }
        }
    }
    /**
     * Parameters drawer with a title, a scrolling list and a finish button. The button only calls
     * onClickClose, and the caller uses that to close the drawer.
     */
    @Composable
    fun DrawerParams(
        state: ProductDetailUiState,
        viewModel: ProductDetailViewModel,
        productData: ProductDtlData,
        modifier: Modifier = Modifier,
        onClickClose: () -> Unit,
    ) {
        Column(
            modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "产品参数",
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                color = HelmetTheme.colors.textContent,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // weight(1f) gives the list all the height left between the title and the button, so a
            // long parameter list scrolls instead of pushing the button off the drawer.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = DrawerParamsLazyContent(state)
            )
            
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The callback is invoked inside the button's click lambda, so the drawer closes
                // only when the button is tapped.
                HelmetPrimaryButton(
                    "完成",
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    onClickClose()
                }
            }
        }
    }

    //优惠活动
    @Composable
    private fun DrawerPromotions(
        state: ProductDetailUiState,
        model: ProductDetailViewModel,
        modifier: Modifier = Modifier,
        onClickClose: () -> Unit,
    ) {
        // The Scaffold keeps the promotions action bar fixed at the bottom. Its content receives
        // the Scaffold's PaddingValues so the list is not hidden behind that bar.
        Scaffold(
            modifier = modifier,
            bottomBar = { DrawerPromotionsContent(onClickClose) },
            backgroundColor = HelmetTheme.colors.bgCard,
            content = {
                DrawerPromotionsContent(it, onClickClose, state, this@BaseProductDetailActivity, model)
            }
        )
    }
    /**
     * Section header followed by the product's detail markup or URL, shown through WebViewCompose.
     */
    @Composable
    fun ProductDetailCompose(
        detailData: String,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SubfieldCompose(
                "商品详情",
                Modifier.padding(vertical = 14.dp)
            )

            // Leaves 60dp of bottom padding under the web content.
            WebViewCompose (
                detailData,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 60.dp)
            )
        }
    }


    /**
     * 商品互动信息显示区域
     *  互动信息
     */
    @Composable
    internal fun UserInteractionCompose(isNet: Boolean, data: ProductDetailData, modifier: Modifier = Modifier) {
        // Card-styled column that holds the review, buyer-show and question sections in that
        // order.
        Column(
            modifier
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(horizontal = 14.dp)
        ) {
            // EvaluationCompose draws nothing when there is no review data, so this card can start
            // directly with the buyer show.
            EvaluationCompose(data)

            // The buyer-show block and its divider are added only when a list exists and has at
            // least one item.
            if (data.productGrow != null && data.productGrow.list.isNotEmpty()) {
                GapVertical(Modifier.padding(top = 14.dp))
                ProductGrowCompose(data, Modifier.padding(top = 14.dp))
            }

            GapVertical(Modifier.padding(top = 14.dp))
            // The question section always renders. With no questions it shows a prompt instead.
            AskEveryoneCompose(isNet, data, Modifier.padding(vertical = 14.dp))
        }
    }

    // Review section: a header with the total count, then each review with author, rating,
    // text, images and the chosen specifications.
    @Composable
    private fun EvaluationCompose(data: ProductDetailData, modifier: Modifier = Modifier) {

        // Returns before drawing anything when review is null. Because of this early return, the
        // smart cast lets later lines use data.review without null checks.
        data.review ?: return

        // The whole header row is clickable and opens the review list through
        // EvaluationRouteAction.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = EvaluationRouteAction(data))
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "商品评价（${data.review.total}）",
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.show_all),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp,
                )
                ImgArrowRight()
            }
        }

        // Inside the loop the name data refers to each review item, not to the outer
        // ProductDetailData.
        if (data.review.list.isNotEmpty()) {
            // Each review becomes its own clickable column that opens that review's detail through
            // OpenEvaluationDetail.
            data.review.list.forEach { data ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .clickable(onClick = OpenEvaluationDetail(data)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HelmetImagePortrait(url = data.avatarUrl, size = 22.dp)
                        Column(
                            modifier = Modifier.padding(start = 6.dp)
                        ) {
                            Text(text = data.nickName ?: "")
                            // The score passes through toInt() before it reaches the star widget.
                            HelmetStarCompose(score = data.score.toInt())
                        }
                    }
                    Text(
                        text = data.content,
                        modifier = Modifier.padding(top = 6.dp),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // Images are laid out in a four-column grid with no start padding, and the
                    // grid is skipped when the list is empty.
                    if (data.imageList.isNotEmpty()) {
                        MultiColumnIndexCompose(
                            data.imageList,
                            Modifier.padding(top = 10.dp),
                            4,
                            0.dp,
                        ) { _, _ ->
                        }
                    }

                    if (data.specificationList.isNotEmpty()) {
                        // Joins the chosen specifications with single spaces using each element's
                        // toString. Example: ["Red", "L"] becomes "Red L".
                        val specification = data.specificationList.joinToString(" ") { it.toString() }
                        Text(
                            text = specification,
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 10.sp,
                        )
                    }
                }
            }
        }

    }


    // Buyer-show section: a header with the total count and a four-column grid of items.
    @Composable
    private fun ProductGrowCompose(
        productDetailData: ProductDetailData,
        modifier: Modifier
    ) {
        // Buyer-show block. When productGrow or its list is null it draws nothing, otherwise a
        // header with the total and a grid.
        val productGrow = productDetailData.productGrow
        val mList = productGrow?.list
        // The null check on the list also guarantees productGrow is non-null, so the let below
        // always runs.
        if (mList != null) {
            productGrow?.let {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HelmetItemText(
                        title = "买家秀（${it.total}）",
                        value = ResourceUtils.getString(R.string.show_all),
                        onClick = BuyShowRouteAction(productDetailData),
                        modifier = Modifier.padding(bottom = 10.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Four items per row with no start offset. Each cell is drawn by
                    // GrowItemContent inside a Column.
                    MultiColumnCompose(
                        list = mList,
                        columnCount = 4,
                        startDp = 0.dp
                    ) {
                        // GrowItemContent is built with this activity and invoked on the current
                        // item.
                        Column { GrowItemContent(this)(it) }
                    }
                }
            }
        }
    }
    /**
     * Question section. It shows either an empty-state prompt or a preview of the first question,
     * and both variants keep the button that opens the question page.
     */
    @Composable
    fun AskEveryoneCompose(isNet: Boolean, product: ProductDetailData,modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val questionList = product.questions
            // An empty question list switches to a fixed prompt with the same icon and button.
            if (questionList.isEmpty()) {
                Text(
                    "暂时还没有问答哟",
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_everyone),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        "商品好不好，问问买过的人吧",
                        Modifier
                            .padding(start = 6.dp)
                            .weight(1f)
                    )
                    // A new AskEveryoneRouteAction is created and invoked on each tap, with the
                    // same isNet and product the preview uses.
                    HelmetCancelButton("问问买家", onClick = { AskEveryoneRouteAction(isNet, product)() })
                }
            } else {
                // Only the first question is previewed, and it is reached only when the list is
                // non-empty.
                val question = questionList[0]
                Text(
                    "问大家",
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_everyone),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        question.content,
                        Modifier
                            .padding(start = 6.dp)
                            .weight(1f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    HelmetCancelButton("问问买家", onClick = { AskEveryoneRouteAction(isNet, product)() })
                }
                // At most the first answer is shown. A question with no answers shows just its
                // title row.
                if (question.questionAnswers.isNotEmpty()) {
                    val answer = question.questionAnswers[0]
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HelmetImagePortrait(answer.avatarUrl, size = 22.dp)
                        Text(
                            answer.nickName,
                            modifier = Modifier.padding(start = 8.dp),
                            color = HelmetTheme.colors.textContent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        TextLabelRoundedCorner("买家")
                    }
                    Text(
                        answer.content,
                        Modifier.padding(start = 30.dp, top = 10.dp),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
    /**
     * Three rows: specifications, parameters and safeguards. The first two report which drawer to
     * open through onClickSpecification, and the third does nothing when tapped.
     */
    @Composable
    fun SpecificationsCompose(
        isNet: Boolean,
        productData: ProductDetailData,
        modifier: Modifier=Modifier,
        onClickSpecification: (wich: DrawerType) -> Unit
    ) {
        Column(
            modifier = modifier
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The specification row asks for the cart drawer only when isNet is true, otherwise
            // tapping it does nothing.
            Row(
                modifier = Modifier
                    .clickable {if (isNet) onClickSpecification(DrawerType.DRAWER_TYPE_CART)}
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.select),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )
                // Reads the selected names from the activity's viewModel property and joins them
                // with two spaces. Example: ["Black", "M"] shows as "Black  M".
                Text(
                    text = viewModel.getSpecificationNames().joinToString("  "),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )
                ImgArrowRight()
            }
            // The parameter row always requests the parameter drawer, whatever isNet is.
            Row(
                modifier = Modifier
                    .clickable {onClickSpecification(DrawerType.DRAWER_TYPE_PARAM)}
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "参数",
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )
                ImgArrowRight()
            }
            // The safeguard row has an empty click handler and no arrow.
            Row(
                modifier = Modifier
                    .clickable {}
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.safeguard),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )
                // getSafeguardValue supplies the text, which gets a medium weight.
                Text(
                    text = productData.product.getSafeguardValue(),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
    /**
     * Promotions row in which the whole card is clickable. The coupon label is added only when
     * coupon is not empty, while the fixed coupon tag always shows.
     */
    @Composable
    internal fun PromotionsCompose(
        coupon: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.promotions),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                HelmetTextLabel("领券", Modifier.padding(start = 10.dp), fontSize = 10.sp)
                // With an empty coupon string only the promotions title and the fixed tag remain
                // before the arrow.
                if (coupon.isNotEmpty()) {
                    TextLabelRoundedCorner(
                        text = coupon,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }


            ImgArrowRight()
        }
    }

    /**
     * Right-arrow image used at the end of clickable rows. It uses the drawable from the common
     * module, not this feature's R.
     */
    @Composable
    fun ImgArrowRight() {
        Image(
            painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
            contentDescription = "",
        )
    }

    /**
     * Banner pager whose page count is the size of items. The PagerState comes from InitScreen,
     * and the auto-advance effect there moves the same state.
     */
    @Composable
    internal fun BannerCompose(items: List<BannerBean>, pagerState: PagerState) {
        // An empty list gives zero pages, and the auto-advance skips it because it needs more than
        // one page.
        HorizontalPager(
            count = items.size,
            state = pagerState,
            content = { BannerComposePage(items).invoke(this, it) }
        )
    }
    // Top tab bar; the first tab stays highlighted for indices 0 to 3.
    @Composable
    fun TopTitleBar(
        currIndex: Int,
        modifier: Modifier = Modifier,
        onClickTab: (Int) -> Unit,
    ) {
        // The status-bar spacer comes first so the tabs sit below the translucent status bar set
        // up in initStatusBar.
        Column(
            modifier = modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // statusBarsPadding gives the spacer the status bar's height.
            Spacer(modifier = Modifier.statusBarsPadding())
            Box(
                modifier = modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center).padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "商品",
                        color = when (currIndex) {
                            // Example: currIndex 2 keeps the first tab highlighted and currIndex 4
                            // moves the highlight to the second. A value above 5 highlights no
                            // tab.
                            0,1,2,3 -> HelmetTheme.colors.textPrimary
                            else -> HelmetTheme.colors.textContent
                        },
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .defaultMinSize(minWidth = 60.dp, minHeight = 0.dp)
                            .clickable { onClickTab(0) },
                    )
                    Text(
                        text = "评价",
                        color = when (currIndex) {
                            // The second tab is highlighted only at index 4 and reports 4 when
                            // tapped.
                            4 -> HelmetTheme.colors.textPrimary
                            else -> HelmetTheme.colors.textContent
                        },
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .defaultMinSize(minWidth = 60.dp, minHeight = 0.dp)
                            .clickable { onClickTab(4) },
                    )
                    Text(
                        text = "详情",
                        color = when (currIndex) {
                            // The third tab is highlighted only at index 5 and reports 5 when
                            // tapped.
                            5 -> HelmetTheme.colors.textPrimary
                            else -> HelmetTheme.colors.textContent
                        },
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .defaultMinSize(minWidth = 60.dp, minHeight = 0.dp)
                            .clickable { onClickTab(5) },
                    )
                }
            }
        }
    }
    /**
     * Coupon card. Name, type and validity sit on the left, a mask image divides the card, and the
     * amount and receive button sit on the right.
     */
    @Composable
    fun CouponItemCompose(
        item: CouponItemData,
        onClickReceive: () -> Unit
    ) {
        // IntrinsicSize.Min sets the row height from its children, which lets the mask image's
        // fillMaxHeight match the taller column.
        Row(
            modifier = Modifier
                .padding(start = 14.dp, top = 10.dp, end = 14.dp)
                .background(color = HelmetTheme.colors.bgCoupon, shape = HelmetTheme.shapes.bgCard)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The left column takes two thirds of the width left after the mask, against weight 1f
            // on the right.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(start = 14.dp, top = 22.dp, bottom = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.couponName,
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                if (item.isShowType()) {
                    Text(
                        text = item.suitTypeName ?: "",
                        fontSize = 12.sp,
                        color = HelmetTheme.colors.textContent,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

                Text(
                    text = item.validity(),
                    fontSize = 12.sp,
                    color = HelmetTheme.colors.textContent,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }

            // FillHeight scales the mask to the row height, so it stretches with the coupon text.
            Image(
                painter = ResourceUtils.getPainter(R.drawable.product_ic_coupon_mask),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )

            // Right column with the amount, an optional threshold line and the receive button,
            // centred horizontally.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val styleDefault = TextStyle(
                    fontSize = 12.sp,
                    color = HelmetTheme.colors.textContent,
                    fontWeight = FontWeight.Medium,
                )
                // Remembered per card, so each font shrink survives the recomposition that the new
                // layout triggers.
                var couponStyle by remember { mutableStateOf(styleDefault) }
                // Stays false until a layout pass fits on one line. drawWithContent uses it to
                // keep the shrinking passes invisible.
                var couponFullTextIsOneLine by remember { mutableStateOf(false) }
                HelmetUnitText(
                    text = item.couponSubtractPrice,
                    unit = "￥",
                    textSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )

                // The threshold line appears only when the item says so and couponFullPrice is not
                // null, so no "满null可用" text is built.
                if (item.isShowFullPrice() && item.couponFullPrice != null) {
                    Text(
                        text = "满${item.couponFullPrice}可用",
                        color = HelmetTheme.colors.textContent,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        style = couponStyle,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            // Only draw once the text fits on a single line
                            .drawWithContent {
                                // Skips drawing while the text still overflows, so the user never
                                // sees the larger, clipped sizes.
                                if (couponFullTextIsOneLine) drawContent()
                            },
                        onTextLayout = { result ->
                            // Shrink the font until the text no longer overflows its width
                            if (result.didOverflowWidth) {
                                // Each overflowing layout cuts the font by 10% and lays out again.
                                // Example: 12sp becomes 10.8sp and then 9.72sp. The first pass
                                // that fits sets the flag and stops the shrinking.
                                couponStyle = couponStyle.copy(fontSize = couponStyle.fontSize * 0.9)
                            } else {
                                couponFullTextIsOneLine = true
                            }
                        },
                    )
                }
                // Clickable only when receiveStatus is exactly false. Both true and null show the
                // received state.
                HelmetCouponButton(
                    canClick = item.receiveStatus == false,
                    canText = "领取",
                    noText = "已领取",
                    onClick = { onClickReceive() }
                )
            }
        }
    }

    /**
     * Picks the drawer body by product kind, with presale checked first, then seckill, then the
     * regular specification drawer. type and onClickBuy are passed through unchanged.
     */
    @Composable
    fun DrawerBuy(
        type: DrawerType,
        state: ProductDetailUiState,
        viewModel: ProductDetailViewModel,
        productData: ProductDtlData,
        modifier: Modifier = Modifier,
        onClickBuy: () -> Unit
    ) {
        // A product flagged as both presale and seckill uses the presale drawer.
        if (productData.isPreSale) {
            PreDrawerBuy(type, state, viewModel, productData, modifier, onClickBuy)
        } else if (productData.isSkill) {
            SecKillDrawerBuy(type, state, viewModel, productData, modifier, onClickBuy)
        } else {
            DrawerSpecifications(type, state, viewModel, productData, modifier, onClickBuy)
        }
    }

    /**
     * Switches the drawer slot to type and then opens the drawer. It needs drawerType, scope and
     * drawerState, which exist only after InitScreen has composed with data.
     */
    @OptIn(ExperimentalMaterialApi::class)
    fun openDrawerBuy(type: DrawerType) {
        // Set before opening, so the drawer content recomposes to the requested type instead of
        // briefly showing the previous one.
        drawerType.value = type
        // open suspends during the animation, so it is launched on the composition scope rather
        // than called directly.
        scope.launch {
            drawerState.open()
        }
    }

    /** Opens the drawer of [type] (the buy, cart and coupon actions name it by BottomDrawerType). */
    fun showTypeDrawer(type: BottomDrawerType) = openDrawerBuy(
        when (type) {
            BottomDrawerType.DRAWER_TYPE_CART -> DrawerType.DRAWER_TYPE_CART
            BottomDrawerType.DRAWER_TYPE_BUY -> DrawerType.DRAWER_TYPE_BUY
            BottomDrawerType.DRAWER_TYPE_COUPON -> DrawerType.DRAWER_TYPE_PROMOTIONS
        }
    )

    /** Shares the product on [platform]; a completed share is reported like the share drawer's. */
    fun shareProduct(platform: String, productDetail: ProductDetailData) {
        // Builds the same ShareDto as the share drawer, with an empty description when
        // seoDescription is null and the fixed fallback link when shareLink is null.
        val product = productDetail.product
        // ShareManager sends the share to platform directly, without opening the share drawer.
        // ShareCompleteListener gets this activity and the detail data, as in the drawer.
        ShareManager.share(
            platform,
            ShareDto(title = product.name, content = product.seoDescription ?: "", imgUrl = product.image,
                shareLink = product.shareLink ?: "https://www.shop.example"),
            listener = ShareCompleteListener(this, productDetail),
        )
    }

    /**
     * Bottom action bar. Presale products use the presale bar, and all other products use the
     * regular bar with cart, buy and customer-service actions.
     */
    @Composable
    fun BottomBar(productDetailData: ProductDetailData, uiState: State<ProductDetailUiState>) {
        val product = productDetailData.product
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.textWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For a presale product whose productPre is null, neither bar is drawn and the column
            // stays empty.
            if (product.isPreSale) {
                // spotPresale from the presale data is passed to PreSellBottomBar along with the
                // same three actions the regular bar gets.
                productDetailData.productPre?.let { productPreData ->
                    PreSellBottomBar(productPreData.spotPresale, ShowCartDrawerAction(this@BaseProductDetailActivity),
                        LoginOrBuyAction(this@BaseProductDetailActivity), OpenServiceAction(this@BaseProductDetailActivity, productDetailData, uiState))
                }
            } else {
                // Each action is built with this activity, and the service action also gets the
                // detail data and the live UI state so it can read the current state when tapped.
                ProductBottomBar(ShowCartDrawerAction(this@BaseProductDetailActivity), LoginOrBuyAction(this@BaseProductDetailActivity),
                    OpenServiceAction(this@BaseProductDetailActivity, productDetailData, uiState))
            }
        }
    }

    /**
     * Opens Unicorn's customer-service screen with the product attached as a card, which is sent
     * automatically when the chat starts.
     */
    fun openService(product: ProductDtlData, sku: Sku?) {
        // The source is identified by this class's full name and a fixed title, and those are the
        // values the chat receives as the visitor origin.
        val source =
            ConsultSource("com.velrarix.feature_home.product.BaseProductDetailActivity", "商品详情", "商品详情")
        //构造商品详情Builder
        val builder = ProductDetail.Builder()
        builder.setGoodsId(product.id)//设置商品Id，由开发者自定义
        builder.setTitle(product.name)//显示的标题
        builder.setPicture(product.image)//显示的图片url
        builder.setDesc(product.seoDescription)//显示的描述
        // The note shows the selected SKU's price when a SKU is given, otherwise the product
        // price.
        builder.setNote(sku?.price ?: product.price)//显示的备注
        // The URL joins the class name and the product id with "&&". Example: productID "42" gives
        // "...BaseProductDetailActivity&&42". A null productID is written as the text "null" by
        // string interpolation.
        builder.setUrl("com.velrarix.feature_home.product.BaseProductDetailActivity&&${productID}")//相对应的url
        builder.setAlwaysSend(true)
        builder.setShow(1)//是否现实发送按钮 1 发送 0 不发送
        //发送商品详情
        source.productDetail = builder.create()
        source.isSendProductonRobot = true //设置机器自动发送
        // Starts the service activity from this activity with a fixed window title and the source
        // built above.
        Unicorn.openServiceActivity(this, "示例客服", source)//参数名：聊天窗口的名字//参数名：访客来源

    }
}
