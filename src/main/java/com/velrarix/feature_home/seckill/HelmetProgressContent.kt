/*
 * Draws a sale-progress bar inside a BoxWithConstraints: a cropped image, clipped to a capsule,
 * fills a share of the box width, and a status label sits centred on top. The class is itself a
 * composable lambda over the box scope, so it can be passed directly as the box content.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import unnamed.HelmetTheme

private class HelmetProgressContent(
    private val rate: Float,
    private val total: Int
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // rate is a fraction of maxWidth in dp, so rate 0.4 in a 200dp box gives an 80dp bar.
        val width = rate * scope.maxWidth.value
        Image(
            painter = ResourceUtils.getPainter(R.drawable.progress_ic_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .width(width.dp)
                .clip(HelmetTheme.shapes.bgBtCapsule),
            contentScale = ContentScale.Crop
        )
        // The label depends only on total: 0 shows the sold-out text, and any other count shows
        // the rush-buying text, whatever the rate.
        Text(
            text = if (total == 0) "已售罄" else "正在疯抢",
            modifier = scope.run {
                // align is a BoxScope extension, so it needs the box scope as its receiver.
                Modifier.align(Alignment.Center)
            },
            color = HelmetTheme.colors.textSeckillPanicBuy,
            fontSize = 10.sp
        )
    }
}
