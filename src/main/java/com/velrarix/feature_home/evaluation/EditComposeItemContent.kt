/*
 * Draws a 94 dp bordered tile with a camera icon above a short label, meant as one cell of a lazy
 * grid, and makes the whole tile clickable. The click handler is a SelectImageAction built from
 * the host EditEvaluationActivity, the context and a coroutine scope tied to this composition.
 */
package com.velrarix.feature_home.evaluation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import unnamed.HelmetTheme

class EditComposeItemContent(
    private val activity: EditEvaluationActivity,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // The scope is remembered across recompositions and cancelled when this tile leaves the
        // composition, so any work the click action launches on it ends with the tile.
        val coroutineScope = rememberCoroutineScope()
        Box(modifier = Modifier.padding(top = 10.dp)) {
            // The Column fills the fixed square and centres the icon and text on both axes; the
            // border uses the theme's rounded-corner shape.
            Column(
                modifier = Modifier
                    .size(94.dp)
                    .border(1.dp, HelmetTheme.colors.bgGap, HelmetTheme.shapes.clipRoundedCorner)
                    .clickable(onClick = SelectImageAction(
                        activity,
                        coroutineScope,
                        context,
                    )
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.ic_camera),
                    contentDescription = ""
                )
                Text(
                    text = "添加图片/视频",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp
                )
            }
        }

    }
}
