/*
 * Builds the member level screen from three LiveData streams of MemberLevelViewModel and starts
 * the load on first composition. Nothing is drawn until the level arrives. The helpers map a level
 * list onto three icons along a bar. getCurrentLevelProgress picks which levels the icons show and
 * how far the bar is filled. getCurrentPosiLevel and getCurrentIconId turn an icon position into
 * its level number and its lit or unlit drawable.
 */
package com.velrarix.feature_home.my

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.my.model.LevelItemData
import com.velrarix.feature_home.reseller.levelBean
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Member level screen: the current level card with its progress bar over three level icons, the
 * privileges of the level and the level rules.
 */
@AndroidEntryPoint
class MemberLevelActivity : Hilt_MemberLevelActivity() {

    /**
     * viewModels() takes its factory from getDefaultViewModelProviderFactory, which the Hilt base
     * class overrides, so the view model gets its injected dependencies.
     */
    val viewModel: MemberLevelViewModel by viewModels()

    override fun initTitle(): String = "会员等级"

    @Composable
    override fun InitScreen() {
        val level = viewModel.mMemberLevel.observeAsState()
        val purview = viewModel.mPurViewData.observeAsState()
        val colors = viewModel.mColorData.observeAsState()
        // Keyed on Unit, so the load runs once when the screen enters composition and not on each
        // recomposition caused by the observed data.
        LaunchedEffect(Unit) {
            viewModel.getMemberLevel()
        }
        // The observers above are already registered, so posting the level recomposes the screen
        // past this return.
        val data = level.value ?: return
        val color = colors.value
        LazyColumn(modifier = Modifier.padding(horizontal = 14.dp)) {
            item {
                // Without colour data the card falls back to the theme's card background and line
                // colour, and no background image is drawn.
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(color?.mSolidColor ?: HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                        .border(1.dp, color?.mBorderColor ?: HelmetTheme.colors.bgLine, HelmetTheme.shapes.bgCard)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(contentAlignment = Alignment.CenterStart) {
                        color?.let { Image(ResourceUtils.getPainter(it.iconBgImg), contentDescription = "") }
                    }
                    HelmetText(text = "LV${data.currentLevel} ${data.name}", color = color?.mTextColor ?: HelmetTheme.colors.textContent, fontSize = 18.sp)
                    HelmetText(text = "当前积分 ${data.memberPoint}", color = color?.mTextColor ?: HelmetTheme.colors.textContent, fontSize = 12.sp)
                    if (data.memberRanks.isNotEmpty()) {
                        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                            // The content object is built and invoked at once in this
                            // ConstraintLayout's scope; the empty lambda means a change in helpers
                            // triggers nothing.
                            LevelComposeConstraintContent(this, {}, data, this@MemberLevelActivity)()
                        }
                    }
                }
            }
            item {
                HelmetTextContent(text = "会员权益", modifier = Modifier.padding(vertical = 12.dp), fontSize = 16.sp)
            }
            item {
                // A vertically scrolling grid inside a LazyColumn item needs a bounded height, so
                // heightIn caps it at 400dp. Privileges from mPurViewData replace the level's own
                // list once loaded.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.heightIn(max = 400.dp),
                    content = PrivilegeGridContent(purview.value ?: data.purview, Modifier.padding(bottom = 12.dp))
                )
            }
            item {
                HelmetTextContent(text = data.equityDescription, fontSize = 12.sp)
            }
            item {
                HelmetTextContent(text = data.gradeDescription, modifier = Modifier.padding(vertical = 12.dp), fontSize = 12.sp)
            }
        }
    }

    /**
     * Where the three level icons sit on the bar, as fractions of its width.
     */
    private val iconFractions = floatArrayOf(0.15f, 0.45f, 0.85f)

    /**
     * The three icons show a window of consecutive levels that holds the current level where the
     * list allows; nextPosition is the icon (1 to 3) of the level after the current one, 4 when the
     * current level is the last. curPercent places memberPoint on the bar between the points of the
     * levels around it.
     */
    fun getCurrentLevelProgress(
        totalLevel: Int,
        currentLevel: Int,
        memberPoint: Long,
        levelList: Array<LevelItemData>,
    ): levelBean {
        // first, the level at icon 1, is currentLevel clamped to 1..totalLevel-2: with 5 levels,
        // level 2 gives icons 2, 3, 4 and level 5 gives 3, 4, 5.
        val first = currentLevel.coerceAtMost(totalLevel - 2).coerceAtLeast(1)
        // Equals currentLevel - first + 2: level 2 with first 2 gives 2, so icon 2 shows level 3;
        // level 5 with first 3 gives 4, past every icon.
        val nextPosition = currentLevel + 1 - first + 1
        var lowPoint = 0L
        var lowFraction = 0f
        // Interpolates between the last passed icon and the first unreached threshold. With
        // thresholds 0, 100, 300, 600, 1000 and level 2 at 200 points, 100 is passed and 300 is
        // not. That gives 0.15 + 0.5 × (0.45 − 0.15) = 0.30.
        for (i in 0 until 3) {
            val rank = first + i
            if (rank > totalLevel) break
            // Level n's threshold sits at index n - 1, so levelList must cover every rank up to
            // totalLevel.
            val point = levelList[rank - 1].point
            if (memberPoint < point) {
                val part = (memberPoint - lowPoint).toFloat() / (point - lowPoint)
                return levelBean(nextPosition, iconFractions[i], currentLevel,
                    lowFraction + part * (iconFractions[i] - lowFraction))
            }
            lowPoint = point
            lowFraction = iconFractions[i]
        }
        // Reached when every shown threshold is met: the bar is full only at the top level,
        // otherwise it stops at the last passed icon, such as 0.85.
        return levelBean(nextPosition, 1f, currentLevel, if (currentLevel >= totalLevel) 1f else lowFraction)
    }

    /**
     * The level shown at an icon: the level after the current one sits at nextPosition.
     */
    fun getCurrentPosiLevel(currentLevel: Int, currentIconPosition: Int, nextPosition: Int): Int =
        currentLevel + 1 + (currentIconPosition - nextPosition)

    /**
     * Icons before nextPosition show levels already reached and are lit.
     */
    fun getCurrentIconId(currentIconPosition: Int, nextPosition: Int): Int =
        if (currentIconPosition >= nextPosition) {
            // With nextPosition 2, icon 1 is lit and icons 2 and 3 are not; with nextPosition 4
            // every icon is lit.
            R.drawable.reseller_ic_tag_unlit
        } else {
            R.drawable.reseller_ic_tag_lit
        }

    @Composable
    fun LevelBubble(currentLevel: Int, modifier: Modifier) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Image(painter = ResourceUtils.getPainter(R.drawable.ic_level_bubble), contentDescription = null)
            HelmetTextContent(text = "LV$currentLevel", modifier = Modifier.padding(bottom = 3.dp), fontSize = 12.sp)
        }
    }
}
