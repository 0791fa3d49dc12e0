/*
 * Shows the user's points page: the current rank and the points still needed for the next one, a
 * list of point-earning tasks, a grid of products that can be exchanged for points, and a sign-in
 * dialog. The activity gets MyIntegralViewModel through Hilt and asks it to load points and
 * sign-in data at creation and on every resume. InitScreen reads the view model's StateFlow and
 * LiveData values and passes them down to the card composables. Taps move to other screens through
 * ActivityManager.router with string routes and Bundle extras. Whether the sign-in dialog was
 * already dismissed today is kept in UserCache.
 */
package com.velrarix.feature_home.integral

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyColumn
import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextBold
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.MultiColumnCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.compositions.ActionItemCompose
import com.velrarix.feature_home.integral.compositions.IntegralSignCompose
import com.velrarix.feature_home.integral.model.IntegralTaskItemData
import com.velrarix.feature_home.integral.model.MyIntegralData
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

/**
 * Hilt injects this activity, so the view model below comes from Hilt's factory instead of being
 * built by hand.
 */
@AndroidEntryPoint
class MyIntegralActivity : Hilt_MyIntegralActivity() {

    /**
     * Created lazily on first access and tied to this activity, so every recomposition of
     * InitScreen reads the same instance and state.
     */
    val viewModel: MyIntegralViewModel by viewModels()

    /**
     * Base-class hook that sets up the status bar: the root view no longer fits system windows,
     * the status bar is translucent, and the dark status bar theme is off, so the top of the
     * background image and the white action bar sit under a see-through status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    /**
     * Initial load: points first, then sign-in data, both after the base class has finished its
     * own creation steps.
     */
    override fun onCreateAfter() {
        super.onCreateAfter()
        viewModel.queryMyIntegral()
        viewModel.querySignIn()
    }

    /**
     * Loads both again each time the screen returns to the foreground, so points or sign-in state
     * changed on a screen opened from here appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryMyIntegral()
        viewModel.querySignIn()
    }

    @Composable
    public override fun InitScreen() {
        // collectAsState with no initial value only works on a StateFlow, so uiState always holds
        // a value; only integralData inside it can be null.
        val uiState by viewModel.uiState.collectAsState()
        // observeAsState gives null until the LiveData emits, which is why the lists and flags
        // below are nullable.
        val taskList by viewModel.mTaskList.observeAsState()
        val productList by viewModel.mProductList.observeAsState()
        val showSign by viewModel.mShowSign.observeAsState()
        // Kept as a State object instead of a delegated value, because InitScreen4Action takes the
        // State itself while the dialog reads signData.value.
        val signData = viewModel.mSignData.observeAsState()

        val showActionMenu = remember { mutableStateOf(false) }
        // True when the stored sign-in date equals the user id followed by today's date string.
        // For example, user id u and date string d are compared against "ud". It is computed only
        // on first composition, and onDismiss then sets it directly.
        val isShowOnce = remember { mutableStateOf(UserCache.userId + DateTimeUtils.getDateToString(System.currentTimeMillis()) == UserCache.signInDate) }

        viewModel.mSignDone.observe(this) {
            viewModel.queryMyIntegral()
            viewModel.querySignIn()
        }

        // Falls back to 1 while mShowSign has no value yet. Dismissing closes the dialog in the
        // view model, stores today's date string in UserCache and flips isShowOnce, so the dialog
        // recomposes as already seen. Signing in only forwards to clickSign.
        IntegralSignCompose(
            showSign ?: 1,
            isShowOnce.value,
            signData.value,
            onDismiss = {
                viewModel.closeSign()
                val todayTimeStr = DateTimeUtils.getDateToString(System.currentTimeMillis())
                UserCache.saveSignInDate(todayTimeStr)
                isShowOnce.value = true
            },
            signIn = {
                viewModel.clickSign()
            },
            signInRule = InitScreen4Action(signData)
        )


        // In a Box, later children are drawn on top, so the background image comes first and the
        // action bar and content Column are drawn over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgIntegral),
            contentAlignment = Alignment.TopStart
        ) {

            // FillWidth scales the image to the screen width and keeps its aspect ratio, so its
            // height follows the drawable.
            Image(
                painter = ResourceUtils.getPainter(R.drawable.integral_bg_screen),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The background is transparent so the image behind it shows through. The right
                // icon only opens the menu below by setting showActionMenu.
                HelmetActionBar(
                    this@MyIntegralActivity,
                    title = "我的黑豆",
                    titleColor = HelmetTheme.colors.textWhite,
                    backIconColor = HelmetTheme.colors.textWhite,
                    rightContent = { Image(ResourceUtils.getPainter(R.drawable.action_more_white), contentDescription = "") },
                    backgroundColor = Color.Transparent,
                    onRightClick = {
                        showActionMenu.value = true
                    }
                )

                // A pick closes the menu and opens the points rules (the page's rule text and
                // image) or the points records.
                val popMenuItems = listOf("黑豆规则", "黑豆记录")
                ActionItemCompose(
                    popMenuItems,
                    showActionMenu.value,
                    onShowChange = {
                        showActionMenu.value = false
                    },
                    onItemClick = {
                        showActionMenu.value = false
                        if (it == 0) ActivityManager.router("/Home/IntegralRule", Bundle().apply {
                            // When integralData has not loaded yet, these extras are stored as
                            // null.
                            putString("rule", uiState.integralData?.rule)
                            putString("ruleImage", uiState.integralData?.ruleImage)
                            // The rule screen's title reuses the first menu label, so the two
                            // always match.
                            putString("title", popMenuItems[0])
                        }) else ActivityManager.router("/Home/IntegralRecord")
                    }
                )

                // Receives the possibly-null points data and lists as they are;
                // ContentComposeLazyContent builds the list items from them.
                ContentCompose(
                    myIntegral = uiState.integralData,
                    taskList = taskList,
                    productList = productList
                )

            }
        }
    }

    /**
     * Thin wrapper that gives the lazy list its content from ContentComposeLazyContent, passing
     * this activity along with the data.
     */
    @Composable
    private fun ContentCompose(
        myIntegral: MyIntegralData?,
        taskList: List<IntegralTaskItemData>?,
        productList: List<ProductData>?,
        modifier: Modifier = Modifier
    ) {
        LazyColumn(
            modifier = modifier,
            content = ContentComposeLazyContent(taskList, productList, this@MyIntegralActivity, myIntegral)
        )
    }

    /**
     * Lays out the products through MultiColumnCompose, with a 36dp gap below the grid.
     */
    @Composable
    fun IntegralProductCompose(
        productList: List<ProductData>,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MultiColumnCompose(productList, Modifier
                .padding(bottom = 36.dp)
                .fillMaxWidth()) {
                // weight(1f) splits each row equally between its items, and the 14dp end padding
                // keeps them apart.
                ProductItemCompose(it, Modifier.weight(1f).padding(end = 14.dp))
            }
        }
    }

    /**
     * Rank card: member badge and rank name on the left, the name of the rank above it with an
     * arrow, and a pill with the total points for that rank. A hint line, a "more" line and a link
     * to exchange records sit below.
     */
    @Composable
    fun UserInfoCompose(myIntegral: MyIntegralData?, modifier: Modifier = Modifier) {
        val memberRank = myIntegral?.memberRank
        // Both fall back to 0 when the data or the rank is missing, so the total then shows "0"
        // instead of failing.
        val differPoint = memberRank?.differPoint ?: 0
        val memberPoint = memberRank?.memberPoint ?: 0
        // points needed in total to reach the next rank
        val total = differPoint + memberPoint

        // ConstraintLayout places each child by references created in this scope; every
        // constrainAs below must use one of these references.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgCard,
                    HelmetTheme.shapes.bgCard
                )
                .padding(14.dp)
        ) {
            val (memberImg, memberImgText, bgName, bgFatigue, surToPlatinumIntegral, integralMore) = createRefs()
            val exchangeRecord = createRef()
            val rank = myIntegral?.memberRank

            // Uses the rank's image resource, or the platinum drawable when the rank or its image
            // is null.
            Image(
                painter = ResourceUtils.getPainter(rank?.memberImg ?: R.drawable.integral_level_platinum),
                contentDescription = "",
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp)
                    .constrainAs(memberImg) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            )

            // Linked to all four parent edges, so the rank name is centred in the card; it is cut
            // to one line with an ellipsis.
            HelmetTextBold(
                text = rank?.name ?: "",
                modifier = Modifier.constrainAs(memberImgText) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                fontSize = 11.sp,
                color = HelmetTheme.colors.textWhite,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // bgName and bgFatigue link to each other's edges, forming a horizontal chain between
            // the badge and the card's right edge.
            Row(
                modifier = Modifier
                    .constrainAs(bgName) {
                        start.linkTo(memberImg.end, 12.dp)
                        end.linkTo(bgFatigue.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(HelmetTheme.colors.bgSurToPlatinum, RoundedCornerShape(3.dp))
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HelmetText(
                    text = rank?.beforeName ?: "",
                    modifier = Modifier,
                    fontSize = 11.sp,
                    lines = 1,
                    color = HelmetTheme.colors.textMember,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.ic_integral_arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .width(12.dp)
                        .padding(start = 2.dp),
                    contentScale = ContentScale.Crop
                )
            }

            // The rounded 50dp corners make a pill; the background is applied before the padding,
            // so the colour also fills the padded area.
            Column(
                modifier = Modifier
                    .background(HelmetTheme.colors.bgSurToPlatinum, RoundedCornerShape(50.dp))
                    .padding(horizontal = 7.dp, vertical = 7.dp)
                    .constrainAs(bgFatigue) {
                        start.linkTo(bgName.end, 12.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows total, not differPoint. For example, differPoint 300 and memberPoint 700
                // show 1000 here, while the hint line below says 300.
                HelmetText(
                    text = total.toString(),
                    modifier = Modifier,
                    fontSize = 11.sp,
                    lines = 1,
                    color = HelmetTheme.colors.textMember,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                HelmetText(
                    text = "需黑豆",
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 10.sp,
                    lines = 1,
                    color = HelmetTheme.colors.textMember,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Reads differPoint from rank directly, with the same 0 fallback as differPoint above.
            // A missing beforeName leaves an empty rank name in the sentence.
            HelmetText(
                text = "再获得 ${rank?.differPoint ?: 0} 黑豆即可成为${rank?.beforeName ?: ""}会员",
                modifier = Modifier.constrainAs(surToPlatinumIntegral) {
                    top.linkTo(bgName.bottom, 10.dp)
                    start.linkTo(memberImg.end, 12.dp)
                },
                fontSize = 10.sp,
                lines = 1,
                color = HelmetTheme.colors.textGray9,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            HelmetText(
                text = "更多精彩等你参加",
                modifier = Modifier.constrainAs(integralMore) {
                    start.linkTo(memberImg.end, 12.dp)
                    top.linkTo(surToPlatinumIntegral.bottom, 5.dp)
                },
                fontSize = 10.sp,
                lines = 1,
                color = HelmetTheme.colors.textGray9,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The exchange records row of the points card (as the card's other form has it).
            HelmetTextAffiliated(
                text = "兑换记录",
                modifier = Modifier
                    .constrainAs(exchangeRecord) {
                        // Right-aligned under the points pill; tapping it opens the exchange
                        // record route with no extras.
                        top.linkTo(bgFatigue.bottom, 10.dp)
                        end.linkTo(parent.end)
                    }
                    .clickable { ActivityManager.router("/Home/ExchangeRecord") }
            )
        }
    }

    /**
     * Task card: a title row, then one row per task in list order. An empty list leaves only the
     * title.
     */
    @Composable
    fun TaskCompose(taskList: List<IntegralTaskItemData>, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HelmetTextContent(
                    text = "黑豆任务",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                HelmetTextAffiliated(
                    text = "做任务赚黑豆",
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 12.sp,
                )
            }

            // Runs during composition, so the rows are built again whenever taskList changes.
            taskList.forEach {
                TaskItemCompose(data = it)
            }
        }
    }
}

/**
 * One task row: icon, name with the points reward, description, and an action button whose result
 * depends on the task type.
 */
@Composable
private fun TaskItemCompose(data: IntegralTaskItemData, modifier: Modifier = Modifier) {
    // Finds the view model through the composition's nearest ViewModelStoreOwner instead of taking
    // it as a parameter.
    val viewmodel: MyIntegralViewModel = hiltViewModel()
    Row(modifier = modifier.padding(vertical = 10.dp)) {

        HelmetImageSquare(
            painter = ImageManager.loadImage(data.taskIcon),
            size = 40.dp
        )
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HelmetTextContent(
                    text = data.taskName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(550),
                    maxLines = 1
                )
                Image(
                    modifier = Modifier.padding(start = 9.dp, top = 1.dp),
                    painter = painterResource(id = R.drawable.ic_integral_task),
                    contentDescription = "logo"
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = "+",
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 11.sp
                )
                Text(
                    text = data.point.toString(),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 12.sp
                )
            }

            // A null description shows as empty text, so the row height stays the same.
            HelmetTextContent(
                modifier = Modifier.padding(top = 4.dp),
                text = data.taskDescribe ?: "",
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        // A finished task gets the "已完成" label and the dimmed colour. Every branch below only acts
        // when isSuccess is false, so tapping a finished task does nothing. An unknown
        // integraActivityType also does nothing.
        HelmetPrimaryButton(
            text = if (!data.isSuccess) "立即完成" else "已完成",
            fontSize = 12.sp,
            contentPadding = PaddingValues(vertical = 6.dp),
            containerColor = if (!data.isSuccess) HelmetTheme.colors.bgBtPrimary else HelmetTheme.colors.bg33000000,
            onClick = {
                when (data.integraActivityType) {
                    "shareGoods" -> {
                        // shareGoods and buyGoods both open the main route with param_index 0.
                        if (!data.isSuccess) {
                            val bundle = Bundle().apply {
                                putInt("param_index", 0)
                            }
                            ActivityManager.router("/Home/Main", bundle)
                        }
                    }

                    "buyGoods" -> {
                        if (!data.isSuccess) {
                            val bundle = Bundle().apply {
                                putInt("param_index", 0)
                            }
                            ActivityManager.router("/Home/Main", bundle)
                        }
                    }

                    "useDevice" -> {
                        // useDevice opens the main route with param_index 2 instead.
                        if (!data.isSuccess) {
                            val bundle = Bundle().apply {
                                putInt("param_index", 2)
                            }
                            ActivityManager.router("/Home/Main", bundle)
                        }
                    }

                    "signIn" -> {
                        if (!data.isSuccess) {
                            // Sign-in tasks stay on this screen and pass 3 to the view model's
                            // updateSign instead of navigating.
                            viewmodel.updateSign(3)
                        }
                    }

                    "relay" -> {
                        // The relay task opens its route with no extras.
                        if (!data.isSuccess) {
                            ActivityManager.router("/Home/HariEncyclopedia")
                        }
                    }
                }
            }
        )
    }
}

/**
 * Product card. Tapping the card and tapping its button both open the product detail route with
 * the whole ProductData as a Parcelable extra.
 */
@Composable
private fun ProductItemCompose(data: ProductData, modifier: Modifier = Modifier) {

    // 商品卡片
    ConstraintLayout(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgCard)
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard)
            .clickable {
                // putParcelable only compiles because ProductData implements Parcelable; the
                // detail screen gets the full object instead of an id.
                val bundle = Bundle().apply {
                    putParcelable("param_parcelable", data)
                }
                ActivityManager.router("/Home/IntegralProductDetail", bundle)
            }
    ) {
        // Each child is positioned by one of these four references.
        val (img, tvTitle, priceRow, btn) = createRefs()

        // 图片
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .constrainAs(img) {
                    // A fixed height of 170dp with Crop keeps every card image the same size
                    // whatever the source's aspect ratio; the placeholder shows while it loads.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Crop,
            painter = ImageManager.loadImageDefaultPlaceholder(data.image),
            contentDescription = ""
        )

        // 商品标题
        data.productName?.let { productName ->
            HelmetTextProductTitle(
                modifier = Modifier
                    .constrainAs(tvTitle) {
                        // The title is only composed when productName is not null.
                        top.linkTo(img.bottom, margin = 5.dp)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 10.dp, end = 10.dp),
                text = productName,
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        // 价格
        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .constrainAs(priceRow) {
                    // Only the top edge is constrained. fillMaxWidth stretches the row across the
                    // card, and the 10dp side padding lines it up with the title.
                    top.linkTo(tvTitle.bottom, margin = 5.dp)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The points price is joined with the "黑豆" suffix. For example, exchangePoint 500
            // gives "500黑豆", and the market price next to it is struck through.
            Text(
                text = "${data.exchangePoint}黑豆",
                color = HelmetTheme.colors.textPrimary,
                fontSize = 12.sp
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = "￥${data.marketPrice}",
                color = HelmetTheme.colors.textOldPrice,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
        }

        // 立即兑换
        HelmetPrimaryButton(
            modifier = Modifier.constrainAs(btn){
                // Centred under the price row with a fixed width of 108dp.
                top.linkTo(priceRow.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.width(108.dp),
            text = "立即兑换",
            fontSize = 12.sp,
            contentPadding = PaddingValues(vertical = 6.dp),
            onClick = {
                val bundle = Bundle().apply {
                    // Same extra and route as the card click, so both taps lead to the same detail
                    // screen.
                    putParcelable("param_parcelable", data)
                }
                ActivityManager.router("/Home/IntegralProductDetail", bundle)
            }
        )
    }
}
