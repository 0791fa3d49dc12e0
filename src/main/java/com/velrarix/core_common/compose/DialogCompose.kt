/*
 * Four composables draw modal content only while their show flag is true, and return early
 * otherwise. The caller owns that flag, and each close path runs through a callback that must
 * clear it. Three of them open a Dialog window around the private DialogCard, which gives a
 * 290dp-wide card with 20dp padding and its children centred. PosterShareDialog has no window: it
 * draws inline as a full-width column in the caller's layout. It reports the tapped share target
 * by its position in POSTER_SHARE_TARGETS.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberAsyncImagePainter
import unnamed.HelmetTheme

/** The white card that the dialogs below draw on. */
@Composable
private fun DialogCard(
    backgroundColor: Color = HelmetTheme.colors.bgCard,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first in the chain, so a width it sets takes precedence over
    // 290dp. Background comes before padding, so the card colour also fills the 20dp inset.
    Column(
        modifier = modifier
            .width(290.dp)
            .background(backgroundColor, HelmetTheme.shapes.bgCard)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

/**
 * A dialog with a title, a message and one button; only the button closes it (the caller clears
 * isShow in onBtnClickListener).
 */
@Composable
fun customerSingleBtnDialog(
    isShow: Boolean,
    title: String = "",
    content: String = "",
    btnName: String = "确定",
    onBtnClickListener: () -> Unit,
) {
    // Hiding works only by recomposing with isShow false; nothing here remembers whether the
    // dialog is open.
    if (!isShow) return
    // The empty onDismissRequest and both dismiss flags set to false make back presses and outside
    // taps do nothing. The button's callback is the only way out.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        DialogCard {
            // An empty title drops the Text along with its 12dp bottom gap, so the message moves
            // to the top of the card.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(bottom = 12.dp),
                )
            }
            Text(text = content, color = HelmetTheme.colors.textContent, fontSize = 14.sp, textAlign = TextAlign.Center)
            // Padding comes before fillMaxWidth, so the 20dp gap sits above a button that spans
            // the card's inner width.
            HelmetNormalButton(
                text = btnName,
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                onClick = onBtnClickListener,
            )
        }
    }
}

/**
 * A dialog with a close mark at its top end (cancelAction), a title, a description and one button
 * (submitAction). cancelable lets back and outside taps cancel too.
 */
@Composable
fun customerSingleBtnCancelImgDialog(
    iShowDialog: Boolean,
    submitAction: () -> Unit,
    cancelAction: () -> Unit,
    cancelable: Boolean = false,
    backgroundColor: Color = HelmetTheme.colors.bgCard,
    title: String = "",
    titleColor: Color = HelmetTheme.colors.textTitle,
    titleSize: TextUnit = 16.sp,
    descTex: String = "",
    descColor: Color = HelmetTheme.colors.textContent,
    descTextAlign: TextAlign = TextAlign.Center,
    btnText: String = "确定",
    btnColor: Color = HelmetTheme.colors.bgBtPrimary,
) {
    if (!iShowDialog) return
    // cancelAction serves both the close icon and onDismissRequest. With cancelable false, the
    // Dialog never requests dismissal, so only the icon cancels.
    Dialog(
        onDismissRequest = cancelAction,
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        // The Box sizes to the card and layers the Icon over it, because the Icon is declared
        // after the card.
        Box {
            DialogCard(backgroundColor = backgroundColor) {
                // The title is always composed, even when empty, unlike in
                // customerSingleBtnDialog.
                Text(text = title, color = titleColor, fontSize = titleSize, fontWeight = FontWeight.SemiBold)
                // fillMaxWidth gives the text the full card width, so descTextAlign has room to
                // take effect on short lines.
                Text(
                    text = descTex,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    color = descColor,
                    fontSize = 14.sp,
                    textAlign = descTextAlign,
                )
                HelmetNormalButton(
                    text = btnText,
                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                    bgColor = btnColor,
                    onClick = submitAction,
                )
            }
            // clickable is applied before padding, so the 10dp padding counts as part of the tap
            // area in the card's top-end corner.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "关闭",
                tint = HelmetTheme.colors.textHint,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(onClick = cancelAction)
                    .padding(10.dp),
            )
        }
    }
}

/** The firmware update progress: the process text over a bar at progress percent. */
@Composable
fun DFUUpdateDialog(
    isShow: Boolean,
    process: String,
    progress: Int,
    onDismissListener: () -> Unit,
) {
    if (!isShow) return
    // Back and outside taps are disabled, so the dialog stays until the caller sets isShow to
    // false.
    Dialog(
        onDismissRequest = onDismissListener,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        DialogCard {
            Text(text = process, color = HelmetTheme.colors.textContent, fontSize = 14.sp)
            // The percent is clamped and then scaled: 42 gives 0.42, 150 gives 1.0 and -5 gives
            // 0.0.
            LinearProgressIndicator(
                progress = { progress.coerceIn(0, 100) / 100f },
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth().height(6.dp),
                color = HelmetTheme.colors.bgBtPrimary,
                trackColor = HelmetTheme.colors.bgLine,
            )
        }
    }
}

/** Share targets of the poster, in the order of the index that onShare gets. */
val POSTER_SHARE_TARGETS = listOf("微信好友", "朋友圈", "保存图片")

/**
 * The product poster (image, name, price, share QR code) with a row of share targets below;
 * onShare gets the index of the tapped target in [POSTER_SHARE_TARGETS].
 */
@Composable
fun PosterShareDialog(
    showDialog: Boolean,
    modifier: Modifier = Modifier,
    productName: String,
    productPrice: String,
    productImage: String,
    shareQrCode: String,
    onShare: (Int) -> Unit,
) {
    // There is no Dialog here, so the caller decides where this column is placed and what it
    // covers.
    if (!showDialog) return
    // The 30dp padding on the bgTextCover backdrop insets the poster card and the share row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgTextCover)
            .padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(14.dp),
        ) {
            // Coil loads productImage asynchronously. Crop fills the fixed 240dp height, and
            // clipImg rounds the result.
            Image(
                painter = rememberAsyncImagePainter(productImage),
                contentDescription = productName,
                modifier = Modifier.fillMaxWidth().height(240.dp).clip(HelmetTheme.shapes.clipImg),
                contentScale = ContentScale.Crop,
            )
            Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name and price the width left after the 72dp QR code, so
                // the code never shrinks.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = productName, color = HelmetTheme.colors.textContent, fontSize = 14.sp, maxLines = 2)
                    // The ￥ sign is prefixed to productPrice exactly as passed; no number
                    // formatting happens here.
                    Text(text = "￥$productPrice", color = HelmetTheme.colors.textPrice, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
                Image(
                    painter = rememberAsyncImagePainter(shareQrCode),
                    contentDescription = "二维码",
                    modifier = Modifier.size(72.dp),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The index comes from the list position, so reordering POSTER_SHARE_TARGETS changes
            // what onShare receives. Because clickable precedes background and padding, the whole
            // capsule is tappable.
            POSTER_SHARE_TARGETS.forEachIndexed { index, name ->
                Text(
                    text = name,
                    modifier = Modifier
                        .clickable { onShare(index) }
                        .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgBtCapsule)
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 13.sp,
                )
            }
        }
    }
}
