/*
 * Draws notification list entries in Compose: each entry is a centered column with a formatted
 * time label above a rounded card. The card's ConstraintLayout stacks a chain from top to bottom:
 * an optional title, a content row with an optional image, a slot for caller content, and a
 * closing spacer. When the record is expired, a mask with an end icon is laid over the whole card.
 * NotifyItemNormalAccount and NotifyItemNormal take the same parameters and build the same layout.
 * The caller passes a MessageRecord and may add a click handler and bottom content.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.message.model.MessageRecord
import unnamed.HelmetTheme

/**
 * Time divider label: white text on the divider background, with 8 dp side padding and 6 dp
 * vertical padding. Callers pass an already formatted string; fontSize defaults to 12 sp.
 */
@Composable
fun TextDivisionTime(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp) {
    HelmetTextLabel(
        text = text,
        modifier = modifier,
        color = HelmetTheme.colors.textWhite,
        fontSize = fontSize,
        backgroundColor = HelmetTheme.colors.bgNotifyDevisionTime,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
    )
}

/**
 * onClick receives the same record that was drawn. bottomContent runs inside a Box under the
 * content row, so its BoxScope receiver lets it use align.
 */
@Composable
fun NotifyItemNormalAccount(
    data: MessageRecord,
    modifier: Modifier = Modifier,
    onClick: ((MessageRecord) -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //自定义item布局
        TextDivisionTime(TimeUtils.getDateToString3(data.createDate), Modifier.padding(top = 10.dp))
        // Modifier order matters here: padding comes before background and clickable, so the 10 dp
        // gap above the card lies outside both the card fill and its touch area. The card stays
        // clickable when onClick is null, and a tap then does nothing.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 10.dp)
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .clickable { onClick?.invoke(data) }
        ) {
            // The vertical chain runs preLine, title, row, bottomRow, bottomLine. The expired
            // reference is attached only when the overlay is drawn.
            val (preLine, bottomLine, title, row, bottomRow, expired) = createRefs()
            Spacer(
                modifier = Modifier.constrainAs(preLine) {
                    top.linkTo(parent.top)
                }
            )
            //标题
            HelmetTextContent(
                text = data.title ?: "",
                modifier = Modifier.constrainAs(title) {
                    // A null or empty title gets no top margin, so it starts flush with the card
                    // top. A title such as "Notice" starts 10 dp below the top.
                    top.linkTo(preLine.bottom, margin = if (data.title.isNullOrEmpty()) 0.dp else 10.dp)
                    start.linkTo(parent.start, margin = 10.dp)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            //内容
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(row) {
                        // The content row always sits 10 dp below the title, whatever margin the
                        // title got. fillMaxWidth makes the row, and so the card, take the full
                        // width it is offered.
                        top.linkTo(title.bottom, margin = 10.dp)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 64 dp image and its 10 dp start padding appear only when the record has an
                // image. Without one, the text begins at the row start, inset by its own 10 dp
                // padding.
                data.image?.let { image ->
                    //图片
                    HelmetImageSquare(
                        painter = ImageManager.loadImageDefaultPlaceholder(image),
                        size = 64.dp,
                        modifier = Modifier.padding(start = 10.dp)
                    )
                }
                //文本
                HelmetTextHint(
                    text = data.content,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    fontSize = 13.sp,
                )
            }
            //底
            Box(
                modifier = Modifier.constrainAs(bottomRow) {
                    top.linkTo(row.bottom)
                    start.linkTo(parent.start)
                },
                contentAlignment = Alignment.TopStart
            ) {
                // With no bottomContent the Box stays empty, so bottomLine's margin alone sets the
                // space under the content row.
                bottomContent?.invoke(this)
            }
            Spacer(
                modifier = Modifier.constrainAs(bottomLine) {
                    // This spacer ends the chain. Its 10 dp margin below the bottom slot becomes
                    // the card's bottom padding, because the ConstraintLayout sizes itself to wrap
                    // its children.
                    top.linkTo(bottomRow.bottom, margin = 10.dp)
                }
            )
            //已结束
            if (data.expireStatus == true) {
                //已过期加一层蒙层
                Box(
                    modifier = Modifier
                        .constrainAs(expired) {
                            // Linking all four parent edges with fillToConstraints makes the mask
                            // cover exactly the whole card, and drawing it in the card shape keeps
                            // the corners matching. It is declared last, so it is drawn above the
                            // other children. The check compares with true, so only a true
                            // expireStatus adds it.
                            linkTo(parent.start, parent.top, parent.end, parent.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .background(Color(0x88ffffff), HelmetTheme.shapes.bgCard)
                ) {
                    // The end icon sits in the top end corner, 12 dp from the edge. Its empty
                    // contentDescription gives it no spoken label.
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.notify_ic_end),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 12.dp),
                    )
                }
            }
        }
    }
}

/**
 * Same parameters and same card, time label and expired mask as NotifyItemNormalAccount. Editing
 * one composable does not change the other.
 */
@Composable
fun NotifyItemNormal(
    data: MessageRecord,
    modifier: Modifier = Modifier,
    onClick: ((MessageRecord) -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //自定义item布局
        TextDivisionTime(TimeUtils.getDateToString3(data.createDate), Modifier.padding(top = 10.dp))
        // As in the account variant, the top padding is outside the card background and click
        // area, and a null onClick leaves a tap with no effect.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 10.dp)
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .clickable { onClick?.invoke(data) }
        ) {
            val (preLine, bottomLine, title, row, bottomRow, expired) = createRefs()
            Spacer(
                modifier = Modifier.constrainAs(preLine) {
                    top.linkTo(parent.top)
                }
            )
            //标题
            HelmetTextContent(
                text = data.title ?: "",
                modifier = Modifier.constrainAs(title) {
                    // The title's top margin collapses to 0 dp when the title is null or empty,
                    // and is 10 dp otherwise.
                    top.linkTo(preLine.bottom, margin = if (data.title.isNullOrEmpty()) 0.dp else 10.dp)
                    start.linkTo(parent.start, margin = 10.dp)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            //内容
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(row) {
                        top.linkTo(title.bottom, margin = 10.dp)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                data.image?.let { image ->
                    //图片
                    HelmetImageSquare(
                        painter = ImageManager.loadImageDefaultPlaceholder(image),
                        size = 64.dp,
                        modifier = Modifier.padding(start = 10.dp)
                    )
                }
                //文本
                HelmetTextHint(
                    text = data.content,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    fontSize = 13.sp,
                )
            }
            //底
            Box(
                modifier = Modifier.constrainAs(bottomRow) {
                    top.linkTo(row.bottom)
                    start.linkTo(parent.start)
                },
                contentAlignment = Alignment.TopStart
            ) {
                bottomContent?.invoke(this)
            }
            // The closing spacer's 10 dp margin is what leaves space below the bottom slot inside
            // the card.
            Spacer(
                modifier = Modifier.constrainAs(bottomLine) {
                    top.linkTo(bottomRow.bottom, margin = 10.dp)
                }
            )
            //已结束
            if (data.expireStatus == true) {
                //已过期加一层蒙层
                Box(
                    modifier = Modifier
                        .constrainAs(expired) {
                            // The mask spans the card on all sides. It is added only when
                            // expireStatus equals true.
                            linkTo(parent.start, parent.top, parent.end, parent.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .background(Color(0x88ffffff), HelmetTheme.shapes.bgCard)
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.notify_ic_end),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 12.dp),
                    )
                }
            }
        }
    }
}
