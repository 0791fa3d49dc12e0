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

/**
 * Product detail screen with its bottom drawers (promotions, parameters, cart, buy and share).
 */
@AndroidEntryPoint
class BaseProductDetailActivity : Hilt_BaseProductDetailActivity() {

    /**
     * Assigned only inside the branch of InitScreen that runs once productDetailData is non-null.
     * Reading any of these three before that composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawerState: BottomDrawerState
    lateinit var drawerType: MutableState<DrawerType>
    lateinit var scope: CoroutineScope

    val viewModel by viewModels<ProductDetailViewModel>()
    var productID: String? = null

    /**
     * The root view stops fitting system windows and the status bar becomes translucent before the
     * base setup runs. The header is then drawn under the status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        super.initStatusBar()
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        // The id source is picked in order: the parcelable model, then the "param_id" extra, then
        // a pending product share. If none of them gives an id, the id stays an empty string.
        val model = intent.getParcelableExtra<ProductItemData>("param_parcelable") ?: run {
            var id = intent.getStringExtra("param_id") ?: ""
            // Fall back to a product id received through a share link
            if (id.isEmpty() && !ShareManager.shareProductId.isNullOrEmpty() && ShareManager.shareType == "product") {
                // The pending share is cleared after it is read, so it is used only once. A later
                // detail screen opened without an id will not pick up the same shared product
                // again.
                id = ShareManager.shareProductId ?: ""
                ShareManager.shareProductId = ""
                ShareManager.shareType = ""
            }
            // This model carries only an id, possibly empty. The remaining fields come from
            // queryProductDetail.
            ProductItemData(id = id)
        }

        // Holds model.id. This is an empty string when no id was given and no product share was
        // pending.
        productID = model.id
        viewModel.initProduct(model)
    }


    /**
     * All share fields are cleared here, including shareDistributionId, so a finished detail
     * screen leaves no pending share for the next one.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShareManager.shareProductId = ""
        ShareManager.shareDistributionId = ""
        ShareManager.shareType = ""
    }


    @Composable
    override fun InitScreen() {

        // The Unit key makes the first load run once when InitScreen enters composition, not on
        // every recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.queryProductDetail()
        }

        val uiState by viewModel.uiState.collectAsState()
        // Nothing is drawn until the detail data arrives. The pager, scope and drawer state are
        // created only from this point.
        uiState.productDetailData?.let { productDetailData ->


            val pagerState = rememberPagerState()

            // rememberCoroutineScope returns the same scope across recompositions, so reassigning
            // the field keeps the same scope.
            scope = rememberCoroutineScope()


            // Advances the image pager on each count-down tick
            LaunchedEffect(key1 = Unit) {
                // The callback runs on the LaunchedEffect scope. It moves to the next image and
                // wraps at the end. For example, with 4 pages, page 3 goes to (3 + 1) % 4 = 0.
                // With zero or one page the pager is left alone.
                TimeManager.addCountDown(this, 3) {
                    val page = pagerState.pageCount
                    if (page > 1) {
                        // animateScrollToPage suspends, so it runs in the remembered composition
                        // scope rather than inside the tick callback.
                        scope.launch {
                            pagerState.animateScrollToPage((pagerState.currentPage + 1) % page)
                        }
                    }
                }
            }

            // Remembered so the chosen drawer survives recomposition. Until a drawer is picked it
            // shows promotions.
            drawerType = remember { mutableStateOf(DrawerType.DRAWER_TYPE_PROMOTIONS) }

            drawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

            // height is used as a fraction of the available height, both here and in each drawer's
            // fillMaxHeight. Keep it within 0..1.
            val targetHeight = drawerType.value.height

            // Sheet gestures are disabled, so the drawer closes only through the callbacks below
            // or the toggle in onDrawerClicked.
            HelmetDrawerBottom(
                sheetContent = {


                    when (drawerType.value) {
                        DrawerType.DRAWER_TYPE_PROMOTIONS -> {
                            DrawerPromotions(
                                state = uiState,
                                model = viewModel,
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height)
                                    .background(HelmetTheme.colors.bgCard)
                            ) {
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        }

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

                        DrawerType.DRAWER_TYPE_CART -> {
                            // Cart and buy share one drawer. The passed type tells them apart.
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

                        DrawerType.DRAWER_TYPE_SHARE -> {
                            // A missing description becomes an empty string. A missing share link
                            // falls back to the fixed shop link. Each share listener below repeats
                            // the same fallback, so a change to it has to be made in every one of
                            // them.
                            ShareDrawer(
                                ShareDto(
                                    title = productDetailData.product.name,
                                    desc = productDetailData.product.seoDescription ?: "",
                                    imgLink = productDetailData.product.image,
                                    shareLink = productDetailData.product.shareLink
                                        ?: "https://www.shop.example"
                                ),
                                listener = object : ShareListener {
                                    override fun onFacebookClick() {
                                        // Facebook also receives the "product" share type and the
                                        // product id. The other targets get only the link.
                                        ShareUtil.instance.facebook(
                                            this@BaseProductDetailActivity,
                                            productDetailData.product.name,
                                            productDetailData.product.seoDescription ?: "",
                                            productDetailData.product.image,
                                            productDetailData.product.shareLink
                                                ?: "https://www.shop.example",
                                            "product",
                                            productDetailData.product.id,
                                            ""
                                        )
                                    }

                                    override fun onMessengerClick() {
                                        ShareUtil.instance.messenger(
                                            this@BaseProductDetailActivity,
                                            productDetailData.product.shareLink
                                                ?: "https://www.shop.example"
                                        )
                                    }

                                    override fun onCopyLinkClick() {
                                        ShareUtil.instance.copyLink(
                                            this@BaseProductDetailActivity,
                                            productDetailData.product.shareLink
                                                ?: "https://www.shop.example"
                                        )
                                    }

                                    override fun onWhatsAppClick() {
                                        ShareUtil.instance.whatsapp(
                                            this@BaseProductDetailActivity,
                                            productDetailData.product.shareLink
                                                ?: "https://www.shop.example"
                                        )
                                    }

                                },
                                modifier = Modifier
                                    .fillMaxHeight(drawerType.value.height),
                                shareSelectedListener = {
                                    scope.launch {
                                        // Choosing a share target closes the drawer. The trailing
                                        // lambda covers a plain close.
                                        drawerState.close()
                                    }
                                },
                            ) {
                                scope.launch {
                                    drawerState.close()
                                }
                            }
                        }

                        else -> {}
                    }
                },
                modifier = Modifier,
                sheetState = drawerState,
                sheetGesturesEnabled = false,
                targetHeight = targetHeight,
                content = {
                    Scaffold(
                        bottomBar = {
                            when (productDetailData.product.type) {
                                // Only the simple and flash-sale types get a bottom bar. Any other
                                // type shows none.
                                ProductItemType.ProductTypeSimple -> {
                                    // 普通商品
                                    BottomSimple(
                                        productDetail = productDetailData.product,
                                        modifier = Modifier
                                            .padding(horizontal = 12.dp)
                                            .navigationBarsPadding()
                                    )
                                }

                                ProductItemType.ProductTypeFlashSale -> {
                                    // 限时秒杀商品
                                    BottomFlash(
                                        productDetail = productDetailData.product,
                                        uiState = uiState,
                                        modifier = Modifier
                                            .padding(horizontal = 12.dp)
                                            .navigationBarsPadding(),
                                        onDrawerClicked = { dtype ->
                                            if (dtype != DrawerType.DRAWER_TYPE_FLASH_HINT) {
                                                // drawerType is set before the open check. Tapping a
                                                // different type while the drawer is open switches
                                                // its content and then closes it. Tapping again
                                                // while it is closed opens it.
                                                scope.launch {
                                                    // 操作 drawer
                                                    drawerType.value = dtype

                                                    if (drawerState.isClosed) {
                                                        drawerState.open()
                                                    } else {
                                                        drawerState.close()
                                                    }
                                                }
                                            } else {
                                                // 打开购买重要提示
                                                startActivity(BuyImportantTipsActivity::class.java)
                                            }

                                        },
                                        listener = ToMineLaunchListener(this)
                                    )
                                }
                            }
                        },
                    ) {
                        // The Scaffold's bottom inset keeps the content above the bottom bar.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = it.calculateBottomPadding())
                        ) {

                            // 秒杀倒计时
                            if (productDetailData.product.type == ProductItemType.ProductTypeFlashSale) {

                                // Shown only for flash-sale products. Each tick pushes the
                                // remaining count to the view model, and the end of the countdown
                                // sets it to 0.
                                FlashSaleCountDown(
                                    listener = object : TimeManager.CountDown() {
                                        override fun onProcess(count: Int) {
                                            viewModel.updateTime(count)
                                        }

                                        override fun onOver(time: LocalTime?) {
                                            viewModel.updateTime(0)
                                        }
                                    },
                                    modifier = Modifier
                                )
                            }

                            // 内容
                            RefreshLayout(
                                enablePullToLoadMore = false,
                                enableDEL = false,
                                state = RefreshLayoutState(
                                    uiState.queryState,
                                    uiState.currentTime
                                ),
                                update = {
                                    viewModel.queryProductDetail(false)
                                },
                                updateMore = {

                                },
                                ui = {
                                    Scaffold(
                                        topBar = {
                                            Header(scrollState = uiState.scrollState,
                                                carItemSize = 0,
                                                backListener = {
                                                    onBackPressed()
                                                },
                                                cartListener = {
                                                    // 跳转到购物车
                                                    ToMineLaunchListener(this@BaseProductDetailActivity).toMineCartActivity()
                                                })
                                        },
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(it)
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(it)
                                                .navigationBarsPadding()
                                        ) {

                                            // 内容区域
                                            Body(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .weight(1f),
                                                pagerState = pagerState,
                                                productDetailData = productDetailData,
                                                productDetailUiState = uiState,
                                                productDetailViewModel = viewModel,
                                                onDrawerClicked = { type ->

                                                    if (type == DrawerType.DRAWER_TYPE_FLASH_HINT) {
                                                        // 打开购买重要提示
                                                        startActivity(BuyImportantTipsActivity::class.java)
                                                        // Returns from the Body lambda only. The flash hint
                                                        // never opens or toggles the drawer.
                                                        return@Body
                                                    }

                                                    scope.launch {
                                                        // 操作 drawer
                                                        drawerType.value = type

                                                        // This toggles the drawer the same way as the
                                                        // flash-sale bottom bar. A click on an open drawer
                                                        // closes it whatever its type.
                                                        if (drawerState.isClosed) {
                                                            drawerState.open()
                                                        } else {
                                                            drawerState.close()
                                                        }
                                                    }
                                                },
                                                listener = object : ProductListener {
                                                    // A related product opens a new detail screen by id
                                                    // on top of this one.
                                                    override fun onProductClick(id: String) {
                                                        startActivity(
                                                            ProductDetailActivity::class.java,
                                                            ProductDetailActivity.PARAM_ID to id
                                                        )
                                                    }

                                                    override fun onBrandClick(id: String) {
                                                        // The title uses the brand name from the current
                                                        // state. It is empty when the brand or its name is
                                                        // missing.
                                                        startActivity(
                                                            FilterSoftgroupProductListActivity::class.java,
                                                            FilterSoftgroupProductListActivity.PARAM_BRAND_ID to id,
                                                            FilterSoftgroupProductListActivity.PARAM_ACTION_BAR_TITLE to getString(
                                                                R.string.product_shop_dropship_more_product,
                                                                uiState.productDetailData?.product?.brand?.name
                                                                    ?: ""
                                                            )
                                                        )
                                                    }

                                                    override fun onCategoryClick(id: String) {
                                                        // The title uses the category name, with the same
                                                        // empty fallback as the brand title.
                                                        startActivity(
                                                            FilterSoftgroupProductListActivity::class.java,
                                                            FilterSoftgroupProductListActivity.PARAM_CATEGORY_ID to id,
                                                            FilterSoftgroupProductListActivity.PARAM_ACTION_BAR_TITLE to getString(
                                                                R.string.product_shop_dropship_more_product,
                                                                uiState.productDetailData?.product?.category?.name
                                                                    ?: ""
                                                            )
                                                        )
                                                    }

                                                    override fun onContactUsClick() {
                                                        // A logged-out user opens chat with an empty id. A
                                                        // logged-in user opens it with no id extra.
                                                        if (!CommonConfig.instance.getUserRepo().isLogin) {
                                                            startActivity(
                                                                ChatActivity::class.java,
                                                                ChatActivity.PARAM_ID to "",
                                                            )
                                                        } else {
                                                            startActivity(ChatActivity::class.java)
                                                        }
                                                    }
                                                    override fun onProductPicClick(
                                                        index: Int,
                                                        images: ArrayList<String>
                                                    ) {
                                                        // Passes the tapped index together with the full
                                                        // image list, so the preview can page through all
                                                        // images.
                                                        startActivity(PreViewImageActivity::class.java,
                                                            PreViewImageActivity.PARAM_INDEX to index,
                                                            PreViewImageActivity.PARAM_IMAGES to images,
                                                            PreViewImageActivity.PARAM_ENTER_ALPHA to 1f,
                                                        )
                                                    }

                                                }
                                            )
                                        }
                                    }

                                }
                            )
                        }
                    }
                }
            )
        }
    }

}
