/*
 * Shows a points-exchange product screen: a header image with a back button, then scrollable tabs,
 * one per point range, each listing products in a multi-column grid that can be refreshed and
 * paged. During composition the activity asks the view model for a map of page states keyed by
 * range and a map of which ranges were already requested. The "0-300" entry supplies the JSON list
 * from which the tab ranges are parsed. Each tab page reads its own entry from that map and asks
 * the view model for data while it is empty. Tapping a product card or its button routes to a
 * detail screen and passes the product as a Parcelable.
 */
package com.velrarix.feature_home.integral

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.GsonUtils
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetTextScrollableTabs
import com.velrarix.core_common.model.RedundancySwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.IntegralPoint
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.MultiColumnCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

@AndroidEntryPoint
class IntegralProductsActivity : Hilt_IntegralProductsActivity() {

    /**
     * Obtained through the activity-scoped viewModels delegate, so the same instance survives
     * configuration changes and is shared by every composable below, either through the class or
     * as a parameter.
     */
    val viewModel: IntegralProductsViewModel by viewModels()

    override fun initStatusBar() {
        // Turning off fits-system-windows and making the status bar translucent lets the header
        // image draw behind the status bar; the header offsets its own content with
        // statusBarsPadding to make up for this.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    @Composable
    override fun InitScreen() {
        val integralMap = viewModel.getIntegralMap()
        val integralQuestMap = viewModel.getIntegralQuestMap()

        // Keyed on Unit, so it runs once when this composition enters rather than on every
        // recomposition; it loads the "0-300" entry whose list holds the tab ranges.
        LaunchedEffect(Unit) {
            viewModel.queryIntegralProduct("0-300")
        }

        Column(
            modifier = Modifier.background(HelmetTheme.colors.bgScreen),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            IntegralHeadCompose()
            IntegralContent(integralMap, integralQuestMap)
        }
    }


    @Composable
    fun IntegralHeadCompose() {
        // BottomStart places the text-and-icon Row at the bottom of the background image, while
        // the back button overrides this with an explicit TopStart alignment.
        Box(contentAlignment = Alignment.BottomStart) {
            Image(
                painter = ResourceUtils.getPainter(R.drawable.integral_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // statusBarsPadding keeps the back button below the translucent status bar, which the
            // image itself draws under.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.app_bar_back_white),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 15.dp, top = 20.dp)
                        .clickable {
                            onBackClick()
                        }
                )
            }

            // Both children are weighted 1f, so the text column and the right-hand image each take
            // half the width.
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .statusBarsPadding()
                        .padding(start = 15.dp)
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.integral_icon2),
                        contentDescription = ""
                    )
                    Text(text = "黑豆换购火热进行中", color = HelmetTheme.colors.textWhite)
                }


                Image(
                    painter = ResourceUtils.getPainter(R.drawable.integral_icon1),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 15.dp)
                )

            }
        }

    }

    @Composable
    fun IntegralContent(
        map: Map<String, RedundancySwipePageDto<ProductData, String>>?,
        dataQuest: Map<String, Boolean>
    ) {

        // A null or empty map shows the empty view, and tapping it retries the same "0-300" query
        // as the launched effect.
        if (map.isNullOrEmpty()) {
            EmptyCompose(painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据") {
                viewModel.queryIntegralProduct("0-300")
            }
        } else {
            // The "0-300" entry acts as the source of tab ranges: each item in its arrayList is a
            // JSON string decoded into IntegralPoint.
            val dto = map["0-300"]

            val arrayList = dto?.arrayList

            val temp = mutableListOf<String>()
            if (arrayList != null) {
                for (i in arrayList) {
                    val point = GsonUtils.fromJson(i, IntegralPoint::class.java)
                    // A failed decode or a missing point becomes an empty string, so the tab still
                    // appears and its page later looks up map[""].
                    val point1 = point?.point ?: ""
                    temp.add(point1)
                }
            }
            // The last tab is labelled as an open-ended range
            val MutableList = temp.mapIndexed { index, s ->
                if (index != temp.size - 1)
                    // Example: for temp ["100", "300", "500"] the labels become "100黑豆", "300黑豆"
                    // and "500黑豆以上". A single range gets only the open-ended suffix, and an empty
                    // temp yields no tabs.
                    s + "黑豆"
                else
                    s + "黑豆以上"
            }

            HelmetTextScrollableTabs(MutableList, modifier = Modifier.background(HelmetTheme.colors.bgScreen), pageSpacing = 10.dp) {

                // The page index selects from temp, not from the labels, so the raw point string
                // serves both as the map key and as the type passed to every query for that page.
                IntegralTypeCompose(dataQuest, map[temp[it]], type = temp[it], viewModel = viewModel)
            }
        }
    }
}

@Composable
fun IntegralTypeCompose(
    dataQuest: Map<String, Boolean>?,
    pageSate: RedundancySwipePageDto<ProductData, String>?,
    modifier: Modifier = Modifier,
    type: String,
    viewModel: IntegralProductsViewModel
) {
    // A missing page state and a loaded but empty list are treated alike: both show the empty
    // view.
    if (pageSate == null || pageSate.list.isEmpty()) {
        // Request the first page only once per type
        if (dataQuest != null && (dataQuest[type] == null || dataQuest[type] != true)) {
            viewModel.queryIntegralProduct(type)
            // Marking the type true right after the query stops later recompositions from
            // repeating it. When dataQuest is null no automatic request happens, while the empty
            // view's click below still queries without any check.
            viewModel.updateIntegralQuestMap(type, true)
        }
        EmptyCompose(
            painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
            text = "暂无数据",
            onClick = {
                viewModel.queryIntegralProduct(type)
            }
        )
    } else
        SwipeLazyColumn(
            state = pageSate.refreshState,
            onRefresh = {
                viewModel.queryIntegralProduct(type)
            },
            onLoadMore = {
                viewModel.queryMoreIntegralProduct(type)
            },
            modifier = modifier
                .background(HelmetTheme.colors.bgScreen),
            showMore = false
        ) {
            // The whole list is rendered inside a single lazy item, so MultiColumnCompose lays out
            // every loaded product at once rather than row by row.
            item {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each product gets weight 1f within its row, so the columns share the width
                    // equally.
                    MultiColumnCompose(
                        list = pageSate.list,
                        modifier = Modifier
                            .padding(bottom = 36.dp)
                            .fillMaxWidth()
                            .background(
                                HelmetTheme.colors.bgScreen,
                                HelmetTheme.shapes.bgCard
                            )
                            .padding(bottom = 14.dp),
                        content = {
                            IntegralProductItemCompose(it, Modifier.weight(1f).padding(top = 14.dp, end = 14.dp))
                        }
                    )
                }
            }
        }
}

@Composable
internal fun IntegralProductItemCompose(data: ProductData, modifier: Modifier) {
    // The card click and the buy button both call jump, so either opens the same detail screen
    // with the same data.
    ConstraintLayout(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgCard)
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard)
            .clickable {
                jump(data)
            }
    ) {
        // These refs stack the image, title, price row and button vertically inside the card.
        val (img, title, priceRow, buyButton) = createRefs()
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.image),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .constrainAs(img) {
                    top.linkTo(parent.top)

                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },

            contentScale = ContentScale.Crop
        )

        // The title is composed only when productName is non-null.
        data.productName?.apply {
            HelmetTextProductTitle(
                this,
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(img.bottom, 5.dp)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 10.dp, end = 10.dp),
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .constrainAs(priceRow) {
                    // The price row sits 5dp below the title's bottom edge.
                    top.linkTo(title.bottom, 5.dp)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the points price followed by the unit suffix, and then marketPrice struck
            // through as the old price.
            Text(
                text = data.exchangePoint.toString() + "黑豆",
                color = HelmetTheme.colors.textPrimary,
                fontSize = 12.sp
            )
            Text(
                text = "￥${data.marketPrice}",
                modifier = Modifier.padding(start = 8.dp),
                color = HelmetTheme.colors.textOldPrice,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
        }

        HelmetPrimaryButton(
            "立即兑换",
            onClick = {
                jump(data)
            },
            modifier = Modifier
                .constrainAs(buyButton) {
                    top.linkTo(priceRow.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .width(108.dp),
            fontSize = 12.sp,
            contentPadding = PaddingValues(vertical = 6.dp)
        )
    }
}

/**
 * Kept top-level so that both the card click and the button share one routing path. putParcelable
 * requires ProductData to implement Parcelable, and the destination must read the same
 * "param_parcelable" key.
 */
fun jump(data: ProductData){
    ActivityManager.router(
        "/Home/IntegralProductDetail",
        Bundle().apply {
            putParcelable("param_parcelable", data)
        }
    )
}
