/*
 * Shows a weekly sign-in dialog of seven day tiles, plus a separate popup menu built from a list
 * of strings. IntegralSignCompose decides from isNeedShow, isShowOnce and data whether to draw
 * anything. It then puts Monday to Thursday in one row and Friday to Sunday in a second row, and
 * IntegralSignItemCompose draws each tile from a Week. Neither composable keeps visibility state,
 * so callers must flip their own flags when onDismiss or onShowChange fires.
 */
package com.velrarix.feature_home.integral.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.IntegralSignData
import com.velrarix.feature_home.integral.model.Week
import unnamed.HelmetTheme

@Composable
fun IntegralSignCompose(
    isNeedShow: Int,
    isShowOnce: Boolean,
    data: IntegralSignData?,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit,
    signIn: () -> Unit,
    signInRule: () -> Unit,
) {
    // Nothing is drawn when isNeedShow is 2, when data is null, or when isNeedShow is 1 and
    // isShowOnce is true. For example, isNeedShow 1 with isShowOnce false still shows the dialog.
    // The null check also smart-casts data, so data.monday and the other days below need no safe
    // calls.
    if (isNeedShow == 2 || data == null || (isNeedShow == 1 && isShowOnce)) return
    // Tapping outside only reports onDismiss(false). The Dialog stays on screen while this
    // composable is composed with inputs that pass the check above, so the caller must change
    // those inputs to close it.
    Dialog(onDismissRequest = { onDismiss(false) }) {
        // The caller's modifier comes before paint and size, so it cannot override the fixed 299
        // by 385 dp box.
        Box(
            modifier = modifier
                .paint(
                    ResourceUtils.getPainter(R.drawable.integral_bg_sign_dialog),
                )
                .size(width = 299.dp, height = 385.dp)
        ) {

            Image(
                painter = ResourceUtils.getPainter(R.drawable.ic_signin_cancel),
                contentDescription = "签到关闭",
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .clickable { onDismiss(false) }
            )

            // Covers the lower 60% of the box height, leaving the upper part of the painted
            // background uncovered.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.6f)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Every tile has 8 dp of start padding, and the row's 8 dp end padding mirrors it
                // so the tiles sit centred inside the 220 dp width.
                Row(
                    modifier = Modifier
                        .width(220.dp)
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // A weight of 1 gives each of the four tiles an equal share of the row.
                    // aspectRatio 0.8 sets height to width divided by 0.8, so a 50 dp wide tile is
                    // 62.5 dp tall.
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .padding(start = 8.dp),
                        data = data.monday
                    )
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .padding(start = 8.dp),
                        data = data.tuesday
                    )
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .padding(start = 8.dp),
                        data = data.wednesday
                    )
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .padding(start = 8.dp),
                        data = data.thursday
                    )
                }

                // Same layout as the first row, with 8 dp of top padding to separate the two rows.
                Row(
                    modifier = Modifier
                        .width(220.dp)
                        .padding(top = 8.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .padding(start = 8.dp),
                        data = data.friday
                    )
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .padding(start = 8.dp),
                        data = data.saturday
                    )
                    // Sunday gets weight 2 and ratio 1.6, so it spans two slots at the weekday
                    // tile height. With 50 dp slots it is 100 dp wide, and 100 divided by 1.6
                    // gives the same 62.5 dp height.
                    IntegralSignItemCompose(
                        modifier = Modifier
                            .weight(2f)
                            .aspectRatio(0.8f * 2)
                            .padding(start = 8.dp),
                        data = data.sunday
                    )
                }

                // The weighted spacer takes the leftover height, pushing the sign button and the
                // rule link to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.integral_bt_sign),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 80.dp)
                        .clickable {
                            // Dismissal is reported before signIn runs, so the caller can hide the
                            // dialog and then start the action.
                            onDismiss(false)
                            signIn()
                        }
                )

                // The rule link follows the same order as the sign button: onDismiss(false) first,
                // then signInRule.
                HelmetTextAffiliated(
                    text = "签到规则",
                    modifier = Modifier
                        .padding(top = 6.dp, bottom = 16.dp)
                        .clickable {
                            onDismiss(false)
                            signInRule()
                        }
                )
            }


        }

    }
}


/**
 * Draws one day as two stacked parts: an upper section with data.describe and an icon, and a
 * bottom strip showing the points. data.isSign chooses between a filled gradient with white text
 * and a success icon, and a 1 dp gradient outline with gold text and a gold icon. The upper part
 * rounds only its top corners and the strip only its bottom corners, so together they read as one
 * rounded label.
 */
@Composable
fun IntegralSignItemCompose(
    data: Week,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both vals are assigned inside each branch of the if below, and Kotlin requires every
        // branch to assign both before they are read.
        val textColor: Color
        val ivId: Int

        // Both branches use the same gradient and the same top-rounded shape; only the fill versus
        // the outline differs.
        val borderModifier = if (data.isSign) {
            textColor = HelmetTheme.colors.textWhite
            ivId = R.drawable.evaluation_ic_success
            Modifier.background(
                brush = Brush.verticalGradient(
                    listOf(Color(0xFFFFC94A), Color(0xFFFD764A))
                ),
                shape = HelmetTheme.shapes.borderLabelRoundedCorner.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                )
            )
        } else {
            textColor = HelmetTheme.colors.textGold
            ivId = R.drawable.integral_ic_sign_gold
            Modifier.border(
                width = 1.dp,
                brush = Brush.verticalGradient(
                    listOf(Color(0xFFFFC94A), Color(0xFFFD764A))
                ),
                shape = HelmetTheme.shapes.borderLabelRoundedCorner.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                )
            )
        }

        // weight(1f) gives this section all the tile height left after the bottom strip. The tile
        // height itself comes from the aspectRatio the caller passes in.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .then(borderModifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.describe,
                color = textColor,
                fontSize = 12.sp
            )
            Image(
                painter = ResourceUtils.getPainter(ivId),
                contentDescription = ""
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color(0xFFFFB836), Color(0xFFFD7949))
                    ),
                    shape = HelmetTheme.shapes.borderLabelRoundedCorner.copy(
                        topStart = CornerSize(0.dp),
                        topEnd = CornerSize(0.dp)
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // Prefixes the value with a plus sign, so an integral of 5 shows as "+5".
            Text(
                text = "+${data.integral}",
                color = HelmetTheme.colors.textWhite,
                fontSize = 12.sp
            )
        }
    }
}


/**
 * Opens a popup anchored at the top end when isShow is true and draws nothing when it is false.
 * IntOffset is in pixels, so x shifts 30 px left while y is 80 dp converted to pixels. Tapping
 * outside calls onShowChange(false). An item click only calls onItemClick(index), leaving the
 * popup open until the caller changes isShow.
 */
@Composable
fun ActionItemCompose(
    list: List<String>,
    isShow: Boolean,
    onShowChange: (Boolean) -> Unit,
    onItemClick: (index: Int) -> Unit
) {
    if (!isShow) return
    Popup(
        alignment = Alignment.TopEnd,
        offset = IntOffset(-30, ResourceUtils.dp2px(80).toInt()),
        onDismissRequest = {
            onShowChange(false)
        }
    ) {
        // IntrinsicSize.Min sizes the column to the widest item's minimum intrinsic width, so all
        // items share one width and the centred text lines up. The shadow and the background use
        // the same shape, so the shadow follows the card outline.
        Column(
            Modifier
                .width(IntrinsicSize.Min)
                .shadow(
                    elevation = 12.dp,
                    shape = HelmetTheme.shapes.bgCard
                )
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // GapVertical goes before every item except the first, so n items get n minus 1 gaps,
            // and an empty list gives an empty card.
            list.forEachIndexed { index, item ->
                if (index != 0) {
                    GapVertical(modifier = Modifier.padding(horizontal = 10.dp))
                }
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    },
                    onClick = {
                        onItemClick(index)
                    }
                )
            }
        }
    }
}
