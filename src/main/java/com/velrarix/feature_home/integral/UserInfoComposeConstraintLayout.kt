/*
 * Draws a member summary for the points screen: avatar, nickname, level badge, points-to-upgrade
 * text and bar, an exchange-record link, the available balance and an image. Each child is pinned
 * to the parent or to a sibling through refs made in the caller's scope, so invoke() has to run
 * inside the content of the ConstraintLayout that owns that scope. Every pass resets the scope,
 * rebuilds the refs and compares the helper hash before and after. When myIntegral or its fields
 * are null, the texts fall back to empty strings, level 1 and 0 points.
 */
package com.velrarix.feature_home.integral

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetProgress
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.MyIntegralData

import unnamed.HelmetTheme

/**
 * Lays out the user summary inside a caller-owned ConstraintLayoutScope and reports helper changes
 * through onHelpersChanged.
 */
class UserInfoComposeConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val myIntegral: MyIntegralData?,
    private val totalPoint:Int
) {
    /**
     * The operator form lets the caller draw it by calling the instance like a function from
     * composable code.
     */
    @Composable
    operator fun invoke() {
        // The hash is read before reset() so that the value after this pass can be compared with
        // it to tell whether the helper set changed.
        val changed = scope.helpersHashCode
        // Clears the refs and helpers from the previous pass; without it, createRefs would add to
        // the old set on every recomposition.
        scope.reset()
        // Inside this block, createRefs, constrainAs and parent all refer to the caller's scope,
        // not to a new layout.
        with(scope) {
            // One ref for each constrained child, in the order they are declared below.
            val (avatarRef, nickNameRef, levelRef, pointsRef, exchangeRef, beanRef, arrowRef) = createRefs()
            // The avatar is the anchor at the parent's top-start corner; the nickname, badge and
            // points column chain off it in turn.
            HelmetImagePortrait(
                image = myIntegral?.avatarUrl ?: "",
                modifier = Modifier.constrainAs(avatarRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                width = 46.dp,
            )
            // Starts right at the avatar's end edge with no margin and shares the avatar's top
            // line.
            HelmetTextContent(
                text = myIntegral?.nickName ?: "",
                modifier = Modifier.constrainAs(nickNameRef) {
                    top.linkTo(avatarRef.top)
                    start.linkTo(avatarRef.end)
                },
            )
            // Background comes before padding in the chain, so the capsule colour fills the 4 dp
            // and 2 dp padding around the icon and text.
            Row(
                modifier = Modifier
                    .constrainAs(levelRef) {
                        top.linkTo(nickNameRef.bottom)
                        start.linkTo(nickNameRef.start)
                    }
                    .background(
                        color = HelmetTheme.colors.bgLabelIntegral,
                        shape = HelmetTheme.shapes.bgBtCapsule
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.integral_ic_vip),
                    contentDescription = "",
                    modifier = Modifier.size(15.dp)
                )
                // Falls back to 1 if myIntegral, memberRank or currentLevel is null, so missing
                // data reads "LV1", while a level of 3 reads "LV3".
                Text(
                    text = "LV${myIntegral?.memberRank?.currentLevel ?: 1}",
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 11.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Aligned to the badge's start, which is the nickname's start, so the three text rows
            // share one start edge.
            Column(
                modifier = Modifier
                    .constrainAs(pointsRef) {
                        top.linkTo(levelRef.bottom)
                        start.linkTo(levelRef.start)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // For memberPoint 120 and differPoint 300 this reads "120/300升级"; each null part
                // becomes empty, so a missing rank gives "/升级".
                HelmetTextContent(
                    text = "${myIntegral?.memberRank?.memberPoint ?: ""}/${myIntegral?.memberRank?.differPoint ?: ""}升级",
                    fontSize = 10.sp
                )
                // Padding after size is taken out of the 5 dp height, leaving a 75 by 3 dp bar
                // under a 2 dp gap; a missing memberPoint is drawn as 0.
                HelmetProgress(
                    point = myIntegral?.memberRank?.memberPoint ?: 0,
                    totalPoint=totalPoint ,
                    modifier = Modifier
                        .size(75.dp, 5.dp)
                        .padding(top = 2.dp)
                )
            }
            // Top-aligned with the nickname and pinned to the parent's end, so it sits on the
            // opposite side of the same line; the click area covers both the label and the arrow.
            Row(
                modifier = Modifier
                    .constrainAs(exchangeRef) {
                        top.linkTo(nickNameRef.top)
                        end.linkTo(parent.end)
                    }
                    .clickable(
                        onClick = { },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                HelmetTextAffiliated(
                    text = "兑换记录",
                )
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                    contentDescription = ""
                )
            }
            Column(
                modifier = Modifier.constrainAs(beanRef) {
                    // Placed under the avatar and pinned to the parent's start edge.
                    top.linkTo(avatarRef.bottom)
                    start.linkTo(parent.start)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The balance falls back to 0 rather than an empty string, so a null myIntegral
                // still shows "0".
                HelmetTextContent(
                    text = "${myIntegral?.currentPoint ?: 0}",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                HelmetTextContent(
                    text = "可用黑豆",
                    modifier = Modifier.padding(top = 2.dp),
                    fontSize = 10.sp,
                )
            }
            Image(
                painter = ResourceUtils.getPainter(R.drawable.integral_ic_content),
                contentDescription = "",
                modifier = Modifier.constrainAs(arrowRef) {
                    // Stacked under the exchange row on the parent's end edge.
                    top.linkTo(exchangeRef.bottom)
                    end.linkTo(parent.end)
                }
            )

        }
        // Notify the layout when the helpers declared in this pass changed
        if (scope.helpersHashCode != changed) {
            // Called only when this pass changed the helper hash; an unchanged pass triggers no
            // callback.
            onHelpersChanged()
        }
    }
}
