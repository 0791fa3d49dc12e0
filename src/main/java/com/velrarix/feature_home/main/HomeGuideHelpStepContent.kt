/*
 * Draws one home-guide step inside a ConstraintLayoutScope supplied by the caller. The step has a
 * bottom image that opens the help center, a button that uses HomeGuideDismissAction, a bold hint
 * text and two images placed by reference to that text. Each constraint block is a small callable
 * class wrapped in remember, so a new block is built only when the references it links to change.
 * The file-level suppression lets this code use library members that this module could not
 * otherwise see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrarix.feature_home.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.feature_home.R
import unnamed.HelmetTheme

/**
 * The shared isShowGuide state and the activity are not used for layout here. They are only passed
 * on to the click actions.
 */
internal class HomeGuideHelpStepContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isShowGuide: MutableState<Int>,
    private val activity: MainActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The hash is read before reset and before the children are rebuilt, so the check at the
        // end can compare this pass's helpers with those of the last pass.
        val helpersHashCode = scope.helpersHashCode
        // The scope is reset before createRefs, so this pass builds its references from a clean
        // scope and does not add to those of an earlier pass.
        scope.reset()
        with(scope) {
            // All five references must exist before any constrainAs runs, because some blocks
            // below use references whose composables are declared later.
            val (bottom, btnText, top1, textText, top2) = createRefs()
            // Tapping this image runs the full help-center action. Its 72 dp bottom padding is
            // applied before constrainAs, so it is part of the constrained bounds.
            Image(
                painter = painterResource(id = R.drawable.guide_home_4),
                contentDescription = "bottom",
                modifier = Modifier
                    .clickable(onClick = HomeGuideHelpCenterAction(isShowGuide, activity))
                    .padding(bottom = 72.dp)
                    .constrainAs(
                        ref = bottom,
                        constrainBlock = HomeGuideEndBottomConstraints,
                    )
            )
            // This block depends only on bottom, so remember(bottom) keeps the same block instance
            // across recompositions until that reference changes.
            HelmetNormalButton(
                text = "我知道啦",
                modifier = Modifier
                    .padding(end = 86.dp, bottom = 17.dp)
                    .constrainAs(
                        ref = btnText,
                        constrainBlock = remember(bottom) { HomeGuideImage1Constraints(bottom) }
                    ),
                textColor = HelmetTheme.colors.textWhite,
                fontSize = 14.sp,
                contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 6.dp),
                bgColor = HelmetTheme.colors.transparency,
                border = BorderStroke(1.dp, Color(0xFFBEBEBE)),
                onClick = HomeGuideDismissAction(isShowGuide, activity),
            )

            // top2's block takes textText, and textText's block takes top2. This two-way use works
            // because both references were created up front.
            Image(
                painter = painterResource(id = R.drawable.guide_home_3),
                contentDescription = "top2",
                modifier = Modifier
                    .padding(end = 18.dp)
                    .constrainAs(
                        ref = top2,
                        constrainBlock = remember(textText) { HomeGuideTextConstraints(textText) }
                    )
            )

            // remember is keyed on both references, because both are captured by the block.
            Text(
                text = "点击帮助查看使用教程",
                color = HelmetTheme.colors.textWhite,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(bottom = 13.dp)
                    .constrainAs(
                        ref = textText,
                        constrainBlock = remember(top2, btnText) { HomeGuideTextBtnConstraints(top2, btnText) },
                    ),
            )
            // This block is built with the same constraint class as the text above, but with
            // textText and btnText as its references.
            Image(
                painter = painterResource(id = R.drawable.guide_home_2),
                contentDescription = "top1",
                modifier = Modifier
                    .constrainAs(
                        ref = top1,
                        constrainBlock = remember(textText, btnText) { HomeGuideTextBtnConstraints(textText, btnText) }
                    )
            )
        }
        // An equal hash means the helpers are the same as in the last pass. The callback fires
        // only when this pass has changed them.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
