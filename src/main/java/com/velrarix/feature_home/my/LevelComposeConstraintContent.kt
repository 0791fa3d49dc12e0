/*
 * Lays out a member-level progress panel inside a ConstraintLayout scope: a full-width progress
 * bar, a "0" label under its start, and three level slots, each made of a bubble, a 24dp icon and
 * a point label. invoke first asks the activity for the current progress, passing the rank list,
 * current level and points. It then feeds the result's curLevel and nextPosition back into the
 * activity's helpers to pick which level each slot shows. Bubbles and labels are positioned
 * relative to their icons, and the icons sit below the bar.
 */
package com.velrarix.feature_home.my

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetProgress
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.my.model.MemberShipLevelData
import unnamed.HelmetTheme

/**
 * invoke must run inside a ConstraintLayout content lambda, since every constrainAs call relies on
 * the wrapped scope.
 */
class LevelComposeConstraintContent(private val scope: ConstraintLayoutScope, private val onHelpersChanged: () -> Unit, private val resellerInfo: MemberShipLevelData, private val activity: MemberLevelActivity) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // ref is the bar, ref4 the zero label, ref1 to ref3 the bubbles, ref5, ref7 and ref9
            // the icons, and ref6, ref8 and ref10 the point labels.
            val (ref, ref1, ref2, ref3, ref4, ref5, ref6, ref7, ref8, ref9, ref10) = createRefs()
            val memberRanks = resellerInfo.memberRanks
            val levelBean = activity.getCurrentLevelProgress(
                memberRanks.size, resellerInfo.currentLevel, resellerInfo.memberPoint,
                resellerInfo.memberRanks)
            // curPercent is read as a fraction and scaled to the 0 to 100 total, then truncated,
            // so 0.456 gives 45.
            HelmetProgress(total = 100, progress = (100f * levelBean.curPercent).toInt(),
				modifier = Modifier
					.constrainAs(ref) {
						start.linkTo(parent.start)
						top.linkTo(parent.top)
						end.linkTo(parent.end)
						// fillToConstraints makes the bar span the full distance between the
						// parent's start and end.
						width=Dimension.fillToConstraints
					}
					.fillMaxWidth()
					.height(14.dp),
                progressColor = HelmetTheme.colors.bgProgressReseller)

            HelmetText(text = "0", modifier = Modifier.constrainAs(ref4) {
                top.linkTo(ref.bottom, 4.dp)
                start.linkTo(ref.start)
            }, color = colorResource(id = R.color.text_color_565962),
                fontSize = 12.sp)

            // Bubbles are centred above their level icons
            activity.LevelBubble(activity.getCurrentPosiLevel(levelBean.curLevel, 1, levelBean.nextPosition),
				modifier = Modifier
					.constrainAs(ref1) {
						translationY = (-1).dp
						start.linkTo(ref5.start)
						end.linkTo(ref5.end)
					})
            HelmetImageSquare(painter = ResourceUtils.getPainter(activity.getCurrentIconId(1, levelBean.nextPosition)),
                size = 24.dp, modifier = Modifier.constrainAs(ref5) {
                    // The offset is 4 + 16 - 12 = 8dp below the bar; all three icons use the same
                    // top margin, so they share one row.
                    top.linkTo(ref.bottom, (4+16-12).dp)
                    // The first two icons sit at fixed offsets from the bar's start, 34dp and
                    // 105dp.
                    start.linkTo(ref.start, 34.dp)
                })

            // Levels are 1-based, so level n reads memberRanks[n - 1]; a point of 1500.7 is shown
            // as "1500" after toInt.
            HelmetText(text = "${memberRanks[activity.getCurrentPosiLevel(levelBean.curLevel, 1, levelBean.nextPosition)-1].point.toInt()}", modifier = Modifier.constrainAs(ref6) {
                top.linkTo(ref5.bottom, 4.dp)
                start.linkTo(ref5.start)
            }, color = colorResource(id = R.color.text_color_565962),
                fontSize = 12.sp)

            activity.LevelBubble(activity.getCurrentPosiLevel(levelBean.curLevel, 2, levelBean.nextPosition),
				modifier = Modifier
					.constrainAs(ref2) {
						translationY = (-1).dp
						start.linkTo(ref7.start)
						end.linkTo(ref7.end)
					})
            HelmetImageSquare(painter = ResourceUtils.getPainter(activity.getCurrentIconId(2, levelBean.nextPosition)),
                size = 24.dp, modifier = Modifier.constrainAs(ref7) {
                    top.linkTo(ref.bottom, (4+16-12).dp)
                    start.linkTo(ref.start, 105.dp)
                })

            // Same lookup as the first label, but for slot 2, so it always matches the level
            // chosen for that slot's bubble.
            HelmetText(text = "${memberRanks[activity.getCurrentPosiLevel(levelBean.curLevel, 2, levelBean.nextPosition)-1].point.toInt()}", modifier = Modifier.constrainAs(ref8) {
                top.linkTo(ref7.bottom, 4.dp)
                start.linkTo(ref7.start)
            }, color = colorResource(id = R.color.text_color_565962),
                fontSize = 12.sp)

            activity.LevelBubble(activity.getCurrentPosiLevel(levelBean.curLevel, 3, levelBean.nextPosition),
				modifier = Modifier
					.constrainAs(ref3) {
						translationY = (-1).dp
						start.linkTo(ref9.start)
						end.linkTo(ref9.end)
					})
            HelmetImageSquare(painter = ResourceUtils.getPainter(activity.getCurrentIconId(3, levelBean.nextPosition)),
                size = 24.dp, modifier = Modifier.constrainAs(ref9) {
                    top.linkTo(ref.bottom, (4+16-12).dp)
                    // The third icon mirrors the first by sitting 34dp in from the parent's end
                    // instead of measuring from the start.
                    end.linkTo(parent.end, 34.dp)
                })

            HelmetText(text = "${memberRanks[activity.getCurrentPosiLevel(levelBean.curLevel, 3, levelBean.nextPosition)-1].point.toInt()}", modifier = Modifier.constrainAs(ref10) {
                top.linkTo(ref9.bottom, 4.dp)
                // The label is end-aligned with its icon, so wider numbers grow leftward and stay
                // inside the parent's edge.
                end.linkTo(ref9.end)
            }, color = colorResource(id = R.color.text_color_565962),
                fontSize = 12.sp)
        }
    }
}
