/*
 * Draws one attached feedback image as a 94 dp square with a delete icon pinned to its top-right
 * corner. Tapping the icon asks the view model to remove that image. The view model is passed as
 * Lazy and read only inside the click handler, so it is first resolved on a tap, not during
 * composition.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.setting.model.FeedbackImg
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel

@Composable
fun FeedbackImageItem(img: FeedbackImg, viewModel: Lazy<FeedbackViewModel>) {
    // The outer padding spaces the tiles from one another. The inner fixed-size box gives TopEnd
    // alignment the bounds of the 94 dp image, so the icon sits on the image's corner.
    Box(Modifier.padding(start = 10.dp, top = 10.dp)) {
        Box(modifier = Modifier
            .size(94.dp)
        ) {
            HelmetImageSquare(ImageManager.loadImage(img.url), 94.dp)
            Image(
                painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_delete_img),
                "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Passes the exact FeedbackImg instance being shown, so deleteImg receives
                        // the same object held in the list.
                        viewModel.value.deleteImg(img)
                    }
            )
        }
    }


}
