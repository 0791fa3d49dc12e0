/*
 * Shows the reseller screen: the activity makes the status bar translucent, then its composed
 * screen asks MyResellerViewModel to fetch distribution data once and recomposes whenever the
 * mResellerInfo LiveData emits a new UserDistributionInfoData. That nullable value is handed down
 * through ContentCompose into a scrolling column, where the summary card and the level section
 * draw nothing until it is present. The level section turns vipLevelList, the user's level and the
 * accumulated amount into a bubble level number, a fill fraction for a four-marker progress bar
 * and a lit or unlit tag per marker. It gets these from getCurrentPosiLevel,
 * getCurrentLevelProgress and getCurrentIconId, which are plain functions with no state of their
 * own.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.reseller.model.DistributionLevel
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import com.velrarix.feature_home.reseller.viewModel.MyResellerViewModel
import unnamed.HelmetTheme

/**
 * Holds no fields of its own; all screen data comes from the view model obtained inside
 * InitScreen.
 */
class MyResellerActivity : BaseComponentActivity() {

    /**
     * Content is laid out without fitting system windows, so the header image drawn first in
     * InitScreen can extend under the translucent status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    @Composable
    override fun InitScreen() {

        // viewModel() here is scoped to this activity, so recomposition and configuration changes
        // get back the same instance and its already fetched data.
        val viewModel: MyResellerViewModel = viewModel()
        // The state may hold null, for example before any value is posted, and that null is passed
        // straight down to the sections, which must handle it.
        val mResellerObserveInfo = viewModel.mResellerInfo.observeAsState()

        // Keyed on Unit, so it runs once when the screen enters composition and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.apply {
                fetchUserDistributionInfoData()
            }
        }

        // The Box stacks its children from the top-left corner: the header image is drawn first
        // and the action bar and content column are laid over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgScreen),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = ResourceUtils.getPainter(R.drawable.reseller_bg_screen),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Transparent background with white title and back icon, so the bar sits over the
                // header image rather than covering it.
                HelmetActionBar(
                    activity = this@MyResellerActivity,
                    title = "我的分销",
                    titleColor = HelmetTheme.colors.textWhite,
                    backIconColor = HelmetTheme.colors.textWhite,
                    backgroundColor = Color.Transparent
                )
                // Reading .value inside composition ties this call to the observed state, so each
                // new emission redraws the content with the new data.
                ContentCompose(data = mResellerObserveInfo.value)
            }
        }

    }


    @Composable
    private fun ContentCompose(data: UserDistributionInfoData?) {
        // Each section is a separate lazy item; while data is null the info card and level section
        // emit nothing, leaving the spacers, the title and the sections that take a nullable
        // argument.
        LazyColumn {
            item {
                ResellerInfoCompose(modifier = Modifier.padding(top = 16.dp), data = data)
            }
            item { LevelCompose(data = data) }
            item { Spacer(modifier = Modifier.height(16.dp)) }
            item { TitleCompose(title = "分销商品") }
            item { Spacer(modifier = Modifier.height(4.dp)) }
            // The safe call passes null to the product list while no data has arrived.
            item { ProductListLose(lod = data?.getList()) }
            item { InviteCompose(data) }
        }
    }

    /**
     * 我的信息入口
     */
    @Composable
    fun ResellerInfoCompose(data: UserDistributionInfoData?, modifier: Modifier) {
        // Returning early emits nothing, so the card only appears once the first non-null value is
        // observed.
        if (data == null) {
            return
        }
        // Each figure falls back to the string "0" when its field is null; only the commission
        // amount goes through getTwoNumAfterDot, the other numbers are shown with plain toString.
        HelmetColumnCard(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 20.dp)
        ) {
            ResellerInfoItem(
                item =  ReferralInfo(
                    resId = R.drawable.ic_af_history,
                    title1 = "0",
                    title2 = "我的下级（人）"
                ),
                content1 = data.underlingsCount?.toString() ?: "0"
            )
            TextComposeVerticalSuffix(text = "", value = "", minHeight = 30)
            // Commission is truncated rather than rounded, so 12.349 shows as 12.34 and 12.5 shows
            // as 12.5 with no padding zero.
            ResellerInfoItem(
                item =  ReferralInfo(
                    resId = R.drawable.ic_af_history,
                    title1 = "0",
                    title2 = "佣金金额（元）"
                ),
                content1 = data.commissionAmountInt?.let { getTwoNumAfterDot(it) } ?: "0"
            )
            TextComposeVerticalSuffix(text = "", value = "", minHeight = 30)
            ResellerInfoItem(
                item =  ReferralInfo(
                    resId = R.drawable.ic_af_history,
                    title1 = "0",
                    title2 = "已提取佣金"
                ),
                content1 = data.totalWithdrawAmntInt?.toString() ?: "0"
            )
            TextComposeVerticalSuffix(text = "", value = "", minHeight = 30)
            ResellerInfoItem(
                item =  ReferralInfo(
                    resId = R.drawable.ic_af_history,
                    title1 = "0",
                    title2 = "可提取佣金"
                ),
                content1 = data.currentPrice ?: "0"
            )
        }
    }

    // Truncates (does not round) to two decimal places
    fun getTwoNumAfterDot(value: Double): String {
        // Scaling by 100 and converting to Int drops the rest of the fraction toward zero: 12.349
        // becomes 1234.9, then 1234, then 12.34, and -1.239 becomes -1.23; values beyond the Int
        // range saturate at Int.MAX_VALUE or Int.MIN_VALUE before the division.
        return ((value * 100).toInt() / 100.0).toString()
    }

    @Composable
    fun LevelCompose(data: UserDistributionInfoData?) {
        // Same rule as the info card: no output until data exists.
        if (data == null) {
            return
        }
        // Read here during composition because the onClick lambda below runs later, outside
        // composition, where LocalContext cannot be read.
        val mContext = LocalContext.current
        // Background comes before padding, so the card color fills the padded area; height comes
        // after padding, so it sizes the inner area and the block is 152dp plus 40dp of vertical
        // padding tall.
        val levelBg = Modifier
            .background(HelmetTheme.colors.bgCard)
            .padding(horizontal = 14.dp, vertical = 20.dp)
            .height(152.dp)
        Column(
            modifier = levelBg,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // The click handler opens data.equityUrl through gotoWebViewUrl using the context
            // captured above.
            HelmetItemText(
                title = "分销等级（LV ${data.level}）",
                value = "等级权益",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                onClick = {
                    gotoWebViewUrl(mContext, data.equityUrl)
                }
            )

            val levelBgSpace = Modifier
                .padding(top = 37.dp)
            ConstraintLayout(
                modifier = levelBgSpace,
            ) {
                val mColorLevel = HelmetTheme.colors.bgButton

                val mThumbIcoSize = 18.dp
                val mTextSize = 10.sp
                val mThumbIcoPadding = 0.dp
                val mLevelTextColor = HelmetTheme.colors.textWhite

                // currentIconPosition is the level of the vipLevelList entry marked
                // currentPosition 1 and nextPosition the one marked 2, each defaulting to 0 when
                // no entry has that mark; the result is shown in the bubble and, minus one, is
                // used as the index for the progress calculation.
                val currentPosiLevel = getCurrentPosiLevel(
                    currentLevel = data.level,
                    currentIconPosition = data?.vipLevelList?.firstOrNull { it.currentPosition == 1 }?.level
                        ?: 0,
                    nextPosition = data?.vipLevelList?.firstOrNull { it.currentPosition == 2 }?.level
                        ?: 0)
                // currentPosiLevel is one-based, so subtracting 1 gives the zero-based index into
                // vipLevelList that getCurrentLevelProgress reads prices from.
                val levelBean = getCurrentLevelProgress(
                    totalLevel = data?.vipLevelList?.size ?: 0,
                    currentLevel = currentPosiLevel - 1,
                    totalPrice = data?.amountInt ?: 0.0f,
                    levelList = data.vipLevelList
                )
                // Eight references: the bar, the bubble, the two end labels and the four markers,
                // constrained in the blocks below.
                val (progressBar, thumbProgress, startLevel, endLevel, level1, level2, level3, level4) = createRefs()
                // Each marker takes the vipLevelList entry marked currentPosition 1 to 4 and
                // compares its level with the user's level to choose the tag drawable; a missing
                // entry compares against 0.
                val mLevel1res = getCurrentIconId(
                    currentIconPosition = data.level,
                    nextPosition = data?.vipLevelList?.firstOrNull { it.currentPosition == 1 }?.level
                        ?: 0
                )
                val mLevel2res = getCurrentIconId(
                    currentIconPosition = data.level,
                    nextPosition = data?.vipLevelList?.firstOrNull { it.currentPosition == 2 }?.level
                        ?: 0
                )
                val mLevel3res = getCurrentIconId(
                    currentIconPosition = data.level,
                    nextPosition = data?.vipLevelList?.firstOrNull { it.currentPosition == 3 }?.level
                        ?: 0
                )
                val mLevel4res = getCurrentIconId(
                    currentIconPosition = data.level,
                    nextPosition = data?.vipLevelList?.firstOrNull { it.currentPosition == 4 }?.level
                        ?: 0
                )
                // The bar spans 95% of the layout width, centered between the parent edges, and is
                // 10dp tall; its fill comes from curPercent of the bean computed above.
                LinearProgressIndicator(
                    progress = levelBean.curPercent,
                    modifier = Modifier
                        .constrainAs(progressBar) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.percent(0.95f)
                            height = Dimension.value(10.dp)
                        },
                    color = mColorLevel,
                    trackColor = HelmetTheme.colors.bgLine,
                    superModifier = Modifier
                        .clip(RoundedCornerShape(14.dp, 14.dp, 14.dp, 14.dp))
                )
                // The low-end label sits 11dp below the bar, aligned to its start edge.
                TextComposeHorizontalSuffix(
                    modifier = Modifier.constrainAs(startLevel) {
                        top.linkTo(progressBar.bottom, margin = 11.dp)
                        start.linkTo(progressBar.start)
                    },
                    minWidth = 20,
                    textSize = 12,
                    text = data.vlLevel,
                    suffix = data.vlLevelTitle
                )
                // The high-end label mirrors the start label, aligned to the bar's end edge.
                TextComposeHorizontalSuffix(modifier = Modifier.constrainAs(endLevel) {
                    top.linkTo(progressBar.bottom, margin = 11.dp)
                    end.linkTo(progressBar.end)
                },
                    minWidth = 20,
                    textSize = 12,
                    text = data.vhLevel,
                    suffix = data.vhLevelTitle
                )
                // A negative top margin of 24dp raises the bubble above the bar, and its
                // horizontal anchor is the bar's end edge.
                LevelBubble(
                    currentPosiLevel,
                    modifier = Modifier.constrainAs(thumbProgress) {
                        top.linkTo(parent.top, margin = -24.dp)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(progressBar.end)
                    },
                )

                // Linking both top and bottom to progressBar.bottom centers each marker vertically
                // on the bar's lower edge; this first marker is pinned to the bar's start.
                ImageComposeContent(
                    modifier2 = Modifier.constrainAs(level1) {
                        top.linkTo(progressBar.bottom)
                        bottom.linkTo(progressBar.bottom)
                        start.linkTo(progressBar.start)

                    },
                    mPainter = ResourceUtils.getPainter(id = mLevel1res),
                    containsSize = mThumbIcoSize,
                    modifier1 = Modifier.padding(mThumbIcoPadding)
                )

                // The middle markers are placed by bias between the parent edges after their
                // margins, 0.31 here and 0.64 for the next, close to the 0.31 and 0.65 segment
                // ends in getCurrentLevelProgress.
                TextComposeContent(
                    text = "1",
                    modifier2 = Modifier.constrainAs(level2) {
                        top.linkTo(progressBar.bottom)
                        bottom.linkTo(progressBar.bottom)
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                            startMargin = 75.dp,
                            endMargin = 70.dp,
                            bias = 0.31f
                        )
                    },
                    mPainter = ResourceUtils.getPainter(id = mLevel2res),
                    modifier1 = Modifier.padding(mThumbIcoPadding),
                    containsSize = mThumbIcoSize,
                    textSize = mTextSize,
                    textColor = mLevelTextColor
                )

                TextComposeContent(
                    text = "2",
                    modifier2 = Modifier.constrainAs(level3) {
                        top.linkTo(progressBar.bottom)
                        bottom.linkTo(progressBar.bottom)
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                            startMargin = 140.dp,
                            endMargin = 140.dp,
                            bias = 0.64f
                        )
                    },
                    mPainter = ResourceUtils.getPainter(id = mLevel3res),
                    modifier1 = Modifier.padding(mThumbIcoPadding),
                    containsSize = mThumbIcoSize,
                    textSize = mTextSize,
                    textColor = mLevelTextColor
                )

                // The fourth marker is pinned to the bar's end edge, which matches the 0.95 width
                // of the bar.
                ImageComposeContent(
                    modifier2 = Modifier.constrainAs(level4) {
                        top.linkTo(progressBar.bottom)
                        bottom.linkTo(progressBar.bottom)
                        end.linkTo(progressBar.end)
                    },
                    mPainter = ResourceUtils.getPainter(id = mLevel4res),
                    containsSize = mThumbIcoSize,
                    modifier1 = Modifier.padding(mThumbIcoPadding)
                )
            }
        }
    }

    /**
     * Every branch of the when, and both sides of each if, reduce to the same value, currentLevel
     * + 1 + currentIconPosition - nextPosition; for example level 2 with marks at levels 2 and 3
     * gives 2, and with both marks missing (0 and 0) the result is currentLevel + 1.
     */
    fun getCurrentPosiLevel(currentLevel: Int, currentIconPosition: Int, nextPosition: Int): Int {
        return when (currentLevel) {
            1 -> {
                if (currentIconPosition >= nextPosition) {
                    currentLevel + 1 + (currentIconPosition - nextPosition)
                } else {
                    currentLevel - (nextPosition - currentIconPosition) + 1
                }
            }

            2 -> {
                if (currentIconPosition >= nextPosition) {
                    currentLevel + 1 + (currentIconPosition - nextPosition)
                } else {
                    currentLevel - (nextPosition - currentIconPosition) + 1
                }
            }

            3 -> {
                if (currentIconPosition >= nextPosition) {
                    currentLevel + 1 + (currentIconPosition - nextPosition)
                } else {
                    currentLevel - (nextPosition - currentIconPosition) + 1
                }
            }

            else -> {
                if (currentIconPosition >= nextPosition) {
                    currentLevel + 1 + (currentIconPosition - nextPosition)
                } else {
                    currentLevel - (nextPosition - currentIconPosition) + 1
                }
            }
        }

    }

    /**
     * Maps the accumulated amount onto the bar in segments ending at 0.31, 0.65 and 0.95, choosing
     * the segment by how far currentLevel is from the end of a list of totalLevel entries.
     */
    fun getCurrentLevelProgress(
        totalLevel: Int,
        currentLevel: Int,
        totalPrice: Float,
        levelList: List<DistributionLevel>,
    ): levelBean = when {
        // First segment scales the share of the current level's price already reached into 0 to
        // 0.31: with totalLevel 4, currentLevel 0, price 1000 and totalPrice 500 the fill is
        // 0.155; nothing clamps it, so an amount above the price exceeds 0.31.
        currentLevel < totalLevel - 2 -> {
            levelBean(
                1, 0.31f, currentLevel,
                (totalPrice / levelList[currentLevel].price) * 0.31f
            )
        }

        // Reached only when currentLevel equals totalLevel - 2; it interpolates between the
        // previous and current price into 0.31 to 0.65, so prices 1000 and 3000 with totalPrice
        // 2000 give 0.5 × 0.34 + 0.31 = 0.48, and it reads index currentLevel - 1, so currentLevel
        // must be at least 1.
        currentLevel < totalLevel - 1 -> {
            levelBean(
                2,
                0.65f,
                currentLevel,
                (totalPrice - levelList[currentLevel - 1].price) / (levelList[currentLevel].price - levelList[currentLevel - 1].price) * 0.34f + 0.31f
            )
        }

        // Reached when currentLevel is the last index; prices 3000 and 6000 with totalPrice 4500
        // give 0.5 × 0.30 + 0.65 = 0.80.
        currentLevel < totalLevel -> {
            levelBean(
                3, 0.95f, currentLevel,
                (totalPrice - levelList[currentLevel - 1].price) / (levelList[currentLevel].price - levelList[currentLevel - 1].price) * 0.30f + 0.65f
            )
        }

        else -> {
            // When currentLevel is at or past totalLevel, including an empty list where both are
            // 0, the fill is a fixed 0.95 and levelList is not read.
            levelBean(4, 0.95f, currentLevel, 0.95f)
        }
    }


    /**
     * With user level 2 and marker level 3 the lit tag is returned; with 3 and 3, or with a
     * missing marker compared as 0 and a non-negative level, the unlit tag is returned.
     */
    fun getCurrentIconId(currentIconPosition: Int, nextPosition: Int): Int {
        return if (currentIconPosition >= nextPosition) {
            R.drawable.reseller_ic_tag_unlit
        } else {
            R.drawable.reseller_ic_tag_lit
        }
    }

    @Composable
    fun LevelBubble(currentLevel: Int, modifier: Modifier) {
        Box(
            modifier = modifier, // 保留外部传入的modifier（如尺寸）
            contentAlignment = Alignment.Center // 文字居中对齐
        ) {
            // 背景图
            Image(
                painter = ResourceUtils.getPainter(R.drawable.ic_level_bubble),
                contentDescription = null // 背景图无需无障碍描述
            )
            // The 3dp bottom padding lifts the text slightly above the exact center of the bubble
            // image it is drawn over.
            HelmetTextContent(
                text = "(LV $currentLevel)",
                modifier = Modifier.padding(bottom = 3.dp),
                fontSize = 12.sp
            )
        }
    }


}
