/*
 * Lays out a reseller's three-level progress strip inside a ConstraintLayout scope supplied by the
 * caller: a horizontal bar, a "0" origin label, and for each of three slots an icon on the bar, a
 * bubble above it and a price label beneath it. Content first asks the activity for a progress
 * object built from the distribution levels, current level and total price. Its percent fills the
 * bar, and its level and next-position values pick each slot's level index, icon and price. Every
 * element is anchored either to the bar or to its own slot's icon. The scope's helper hash is
 * captured before reset and compared afterwards, so the owning layout can be told to recompute.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetProgress
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

import unnamed.HelmetTheme

internal class LevelComposeConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val resellerInfo: UserDistributionInfoData,
    private val activity: MyResellerActivity,
) {
    /**
     * Because this calls scope.reset() each time it runs, all constraints in the scope are rebuilt
     * on every recomposition of this function.
     */
    @Composable
    fun Content() {
        with(scope) {
            // Captured before reset so that the check at the end can tell whether building this
            // pass changed the helper set.
            val helpersHashCode: Int = scope.helpersHashCode
            scope.reset()
            // Destructuring binds refs by position, so the order of these eleven names decides
            // which ref each element below receives.
            val (progressRef, bubbleLevel1Ref, bubbleLevel2Ref, bubbleLevel3Ref, minCommissionRef, iconLevel1Ref, commissionLevel1Ref, iconLevel2Ref, commissionLevel2Ref, iconLevel3Ref, commissionLevel3Ref) = scope.createRefs()
            val timerData = resellerInfo.distributionLevels
            // Its curPercent, curLevel and nextPosition drive the bar fill and all three slots
            // below.
            val progressBean = activity.getCurrentLevelProgress(
                timerData.size,
                resellerInfo.level,
                resellerInfo.totalPrice,
                timerData
            )
            // The bar uses a 0 to 100 scale and curPercent is scaled as a fraction of 1; for
            // example 0.456 becomes 45.6, and toInt truncates that to 45.
            HelmetProgress(
                maxProgress = 100,
                progress = (progressBean.curPercent * 100).toInt(),
                modifier = Modifier
                    .constrainAs(progressRef) {
                        top.linkTo(parent.top)
                        // The bar spans from 50dp after the parent's start to 30dp before the
                        // parent's end.
                        start.linkTo(parent.start, 50.dp)
                        end.linkTo(parent.end, 30.dp)
                    }
                    .fillMaxWidth()
                    .height(14.dp),
                color = HelmetTheme.colors.bgProgressReseller,
            )
            // Origin label placed 3dp below the bar and 50dp in from the bar's start, which is the
            // same horizontal offset as the level-1 icon.
            HelmetText(
                text = "0",
                Modifier
                    .constrainAs(
                        minCommissionRef,
                        remember<ConstrainScope.() -> Unit>(progressRef) {
                            {
                                start.linkTo(progressRef.start, 50.dp)
                                top.linkTo(progressRef.bottom, 3.dp)
                            }
                        }
                    ),
                colorResource(R.color.text_color_333333),
                12.sp
            )
            // The bubble's start and end both link to the icon's end, which centres the bubble on
            // the icon's right edge; it sits 5dp above the icon. Remembering the lambda keyed on
            // iconLevel1Ref keeps the same constraint block until that ref changes.
            activity.LevelBubble(
                position = activity.getCurrentPosiLevel(progressBean.curLevel, 1, progressBean.nextPosition),
                modifier = Modifier.constrainAs(bubbleLevel1Ref, remember<ConstrainScope.() -> Unit>(iconLevel1Ref) {
                    {
                        start.linkTo(
                            iconLevel1Ref.end,
                        )
                        end.linkTo(
                            iconLevel1Ref.end
                        )
                        bottom.linkTo(
                            iconLevel1Ref.top,
                            5.dp
                        )
                    }
                })
            )
            // The level-1 icon is centred vertically on the bar and starts 50dp inside it; its
            // drawable depends on slot 1 and nextPosition.
            HelmetImageSquare(
                painter = ResourceUtils.getPainter(
                    activity.getCurrentIconId(
                        1,
                        progressBean.nextPosition
                    )
                ),
                size = 24.dp,
                modifier = Modifier
                    .constrainAs(iconLevel1Ref, remember<ConstrainScope.() -> Unit>(progressRef) {
                        {
                            top.linkTo(progressRef.top)
                            bottom.linkTo(progressRef.bottom)
                            start.linkTo(progressRef.start, 50.dp)
                        }
                    })
            )
            // The slot's level is used as a 1-based index, so it must lie in 1..timerData.size; a
            // result of 2 reads timerData[1], and anything outside that range makes the lookup
            // throw.
            HelmetText(
                activity
                    .getCurrentPosiLevel(progressBean.curLevel, 1, progressBean.nextPosition)
                    .let { timerData[it - 1] }
                    .price
                    .toInt()
                    .let { "$it" },
                modifier = Modifier
                    .constrainAs(commissionLevel1Ref, remember<ConstrainScope.() -> Unit>(iconLevel1Ref) {
                        {
                            // Linking both start and end to the icon centres the price
                            // horizontally under it.
                            start.linkTo(iconLevel1Ref.start)
                            end.linkTo(iconLevel1Ref.end)
                            top.linkTo(iconLevel1Ref.bottom)
                        }
                    }),
                colorResource(R.color.text_color_333333),
                12.sp
            )
            // Slot 2 repeats the slot-1 pattern with level index 2.
            activity.LevelBubble(
                position = activity.getCurrentPosiLevel(progressBean.curLevel, 2, progressBean.nextPosition),
                modifier = Modifier.constrainAs(bubbleLevel2Ref, remember<ConstrainScope.() -> Unit>(iconLevel2Ref) {
                    {
                        start.linkTo(
                            iconLevel2Ref.end,
                        )
                        end.linkTo(
                            iconLevel2Ref.end
                        )
                        bottom.linkTo(
                            iconLevel2Ref.top,
                            5.dp
                        )
                    }
                })
            )
            HelmetImageSquare(
                painter = ResourceUtils.getPainter(activity.getCurrentIconId(2, progressBean.nextPosition)),
                size = 24.dp,
                modifier =
                Modifier.constrainAs(
                    iconLevel2Ref, remember<ConstrainScope.() -> Unit>(progressRef) {
                        {
                            // Linking to both ends of the bar centres the level-2 icon at the
                            // middle of the bar.
                            top.linkTo(progressRef.top)
                            bottom.linkTo(progressRef.bottom)
                            start.linkTo(progressRef.start)
                            end.linkTo(progressRef.end)
                        }
                    }
                ),
            )
            HelmetText(
                activity
                    .getCurrentPosiLevel(
                        progressBean.curLevel,
                        2,
                        progressBean.nextPosition
                    )
                    .let { timerData[it - 1] }
                    .price
                    .toInt()
                    .let { "$it" },
                modifier = Modifier
                    .constrainAs(commissionLevel2Ref, remember<ConstrainScope.() -> Unit>(iconLevel2Ref) {
                        {
                            start.linkTo(iconLevel2Ref.start)
                            end.linkTo(iconLevel2Ref.end)
                            top.linkTo(iconLevel2Ref.bottom)
                        }
                    }),
                colorResource(R.color.text_color_333333),
                12.sp
            )
            activity.LevelBubble(
                position = activity.getCurrentPosiLevel(progressBean.curLevel, 3, progressBean.nextPosition),
                modifier = Modifier.constrainAs(bubbleLevel3Ref, remember<ConstrainScope.() -> Unit>(iconLevel3Ref) {
                    {
                        start.linkTo(
                            iconLevel3Ref.end,
                        )
                        end.linkTo(
                            iconLevel3Ref.end
                        )
                        bottom.linkTo(
                            iconLevel3Ref.top,
                            5.dp
                        )
                    }
                })
            )
            // The level-3 icon sits 30dp in from the bar's end and is centred vertically on the
            // bar.
            HelmetImageSquare(
                painter = ResourceUtils.getPainter(activity.getCurrentIconId(3, progressBean.nextPosition)),
                size = 24.dp,
                modifier = Modifier
                    .constrainAs(
                        iconLevel3Ref, remember<ConstrainScope.() -> Unit>(progressRef) {
                            {
                                top.linkTo(progressRef.top)
                                bottom.linkTo(progressRef.bottom)
                                end.linkTo(progressRef.end, 30.dp)
                            }
                        }
                    )
            )
            HelmetText(
                activity
                    .getCurrentPosiLevel(progressBean.curLevel, 3, progressBean.nextPosition)
                    .let { timerData[it - 1] }
                    .price
                    .toInt()
                    .let { "$it" },
                modifier = Modifier
                    .constrainAs(commissionLevel3Ref, remember<ConstrainScope.() -> Unit>(iconLevel3Ref) {
                        {
                            start.linkTo(iconLevel3Ref.start)
                            // The 10dp end margin centres this label between the icon's start and
                            // 10dp before its end, which shifts it about 5dp left compared with
                            // the other two price labels.
                            end.linkTo(iconLevel3Ref.end, 10.dp)
                            top.linkTo(iconLevel3Ref.bottom)
                        }
                    }),
                colorResource(R.color.text_color_333333),
                12.sp
            )
            // Notify the layout when the set of constraint helpers has changed
            if (helpersHashCode != scope.helpersHashCode) {
                // This runs only after every child above has registered its constraints, so the
                // comparison sees the complete helper set for this pass.
                onHelpersChanged()
            }
        }
    }
}
