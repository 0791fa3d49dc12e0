/*
 * Draws one guide page inside a ConstraintLayout scope supplied by the caller. The page has an
 * image, a title, a description, four indicator dots and, when index is 3, a start button. Each
 * element is tied to a constraint object built from the references of neighbouring elements. The
 * dots are joined into a packed horizontal chain. The scope's helper hash is read before and after
 * composing, and onHelpersChanged runs if it differs. The file-level suppression lets this code
 * reach ConstraintLayoutScope members the library keeps internal, such as helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrarix.feature_home.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.compose.HelmetPrimaryButton
import unnamed.HelmetTheme

/**
 * Holds the scope and the data for one page. index picks which dot is filled and whether the
 * button appears, so a value outside 0 to 3 leaves every dot white and shows no button.
 */
class GuidePageConstraintContent(private val scope: ConstraintLayoutScope,
                                 private val onHelpersChanged: () -> Unit,
                                 private val item: GuideBean,
                                 private val index: Int,
                                 private val activity: GuideActivity
                                 ) {


    @Composable
    fun Content() {
        // This is read before reset() and before any reference or chain is created, so the
        // comparison at the end sees what this composition changed.
        val basicHelpers = scope.helpersHashCode
        with(scope) {
            // Clears the scope's previous layout state before this pass builds its references and
            // chain again.
            reset()
            // Eight references are created. pageIndicatorRef is used only by the button, so on
            // pages other than index 3 it is created but never attached.
            val (bgRef, titleRef, descriptionRef, pageIndicatorRef,
                pageIndicatorDot1Ref, pageIndicatorDot2Ref, pageIndicatorDot3Ref, pageIndicatorDot4Ref
            ) = createRefs()
            // The 100.dp bottom padding comes before constrainAs, so it lies outside the
            // constrained box and keeps the image that far above the title it is anchored to.
            Image(
                painter = painterResource(id = item.drawableId),
                contentDescription = item.title,
                modifier = Modifier
                    .padding(bottom = 100.dp)
                    .constrainAs(
                        bgRef,
                        remember(titleRef) {
                            // Centres the image horizontally in the parent and puts its bottom at
                            // the title's top. remember is keyed on titleRef, so the object is
                            // rebuilt only when that reference changes.
                            TitleConstraint(
                                titleRef
                            )
                        }
                    )
                    .background(HelmetTheme.colors.textWhite),
                contentScale = ContentScale.FillBounds
            )
            // 标题
            Text(
                text = item.title,
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth()
                    .constrainAs(
                        titleRef,
                        remember(descriptionRef) {
                            // The title is placed by an object built from the description's
                            // reference, and each later element is likewise placed through the
                            // reference of a neighbouring element.
                            GuideDescriptionConstraints(
                                descriptionRef
                            )
                        }
                    ),
                color = HelmetTheme.colors.textContent,
                fontSize = 26.sp,
                textAlign = TextAlign.Center
            )
            // 描述
            Text(
                text = item.description,
                modifier = Modifier
                    .padding(bottom = 55.dp)
                    .fillMaxWidth()
                    .constrainAs(
                        descriptionRef,
                        remember(pageIndicatorDot1Ref) {
                            GuideDotOneConstraints(
                                pageIndicatorDot1Ref
                            )
                        }
                    ),
                color = HelmetTheme.colors.textContent,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // 页面指示器
            // 第一个指示器
            Box(
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 85.dp)
                    .constrainAs(
                        pageIndicatorDot1Ref,
                        remember(pageIndicatorDot2Ref) {
                            // Each dot is 10.dp with a 5.dp corner radius, so it draws as a
                            // circle. It is outlined in textPrimary and filled with textPrimary
                            // only when its position equals index; for example, index 0 fills this
                            // first dot.
                            GuideDotTwoConstraints(
                                pageIndicatorDot2Ref
                            )
                        }
                    )
                    .size(10.dp)
                    .border(
                        BorderStroke(1.dp, HelmetTheme.colors.textPrimary),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        if (index == 0) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textWhite,
                        RoundedCornerShape(5.dp)
                    )
            ) {
                Text("")
            }
            Box(
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 85.dp)
                    .constrainAs(
                        pageIndicatorDot2Ref,
                        remember(pageIndicatorDot1Ref, pageIndicatorDot3Ref) {
                            // The second dot is constrained against both its neighbours, the first
                            // and the third dot.
                            GuideDotBetweenOneAndThree(
                                pageIndicatorDot1Ref, pageIndicatorDot3Ref
                            )
                        }
                    )
                    .size(10.dp)
                    .border(
                        BorderStroke(1.dp, HelmetTheme.colors.textPrimary),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        if (index == 1) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textWhite,
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = 5.dp)
            )
            // 第三个指示器
            Box(
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 85.dp)
                    .constrainAs(
                        pageIndicatorDot3Ref,
                        remember(pageIndicatorDot2Ref, pageIndicatorDot4Ref) {
                            // The same shape rules as the second dot apply here; index 2 fills
                            // this one.
                            GuideDotBetweenTwoAndFour(
                                pageIndicatorDot2Ref, pageIndicatorDot4Ref
                            )
                        }
                    )
                    .size(10.dp)
                    .border(
                        BorderStroke(1.dp, HelmetTheme.colors.textPrimary),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        if (index == 2) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textWhite,
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = 5.dp)
            )
            Box(
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 85.dp)
                    .constrainAs(
                        pageIndicatorDot4Ref,
                        remember(pageIndicatorDot3Ref, descriptionRef) {
                            // The last dot is constrained against the third dot and the
                            // description, not against a following dot.
                            GuideDescriptionBelowDotThree(
                                pageIndicatorDot3Ref, descriptionRef
                            )
                        }
                    )
                    .size(10.dp)
                    .border(
                        BorderStroke(1.dp, HelmetTheme.colors.textPrimary),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        if (index == 3) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textWhite,
                        RoundedCornerShape(5.dp)
                    )
            )

            // 创建并定位水平链
            createHorizontalChain(
                pageIndicatorDot1Ref, pageIndicatorDot2Ref, pageIndicatorDot3Ref, pageIndicatorDot4Ref,
                chainStyle = ChainStyle.Packed
            )
            // 添加一个按钮，如果需要的话
            if (index ==3) {
                // Shown only when index is 3. A GuidePageStartMain built from the activity serves
                // as the click handler, and the button is placed with GuideFillParentConstraints
                // through pageIndicatorRef.
                HelmetPrimaryButton(
                    "立即体验",
                    modifier = Modifier
                        .padding(bottom = 80.dp)
                        .constrainAs(
                            pageIndicatorRef,
                            GuideFillParentConstraints
                        ),
                    fontSize = 16.sp,
                    contentPadding = PaddingValues(57.dp, 9.dp, 57.dp, 9.dp),
                    onClick = GuidePageStartMain(
                        activity
                    )
                )
            }
        }
        // Helpers such as the packed chain created above count toward helpersHashCode, so a
        // difference here means this pass changed them. The class only reports that through
        // onHelpersChanged and leaves the response to the caller.
        if (basicHelpers != scope.helpersHashCode) {
            onHelpersChanged()
        }
    }
}
