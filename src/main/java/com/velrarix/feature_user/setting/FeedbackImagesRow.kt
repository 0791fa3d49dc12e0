/*
 * Fills a lazy row with one FeedbackImageItem per attached image, then adds one trailing add tile
 * built by FeedBackItemContent.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.velrarix.feature_user.setting.model.FeedbackImg
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel

fun LazyListScope.feedbackImagesRow(
    mList: List<FeedbackImg>,
    mediaList: List<FeedbackImg>,
    viewModel: Lazy<FeedbackViewModel>,
    activity: FeedBackActivity,
) {
    items(mList) { img ->
        FeedbackImageItem(img, viewModel)
    }
    // The add tile is shown only while fewer than 9 images are attached
    if (mediaList.size < 9) {
        // With 8 images the row holds 9 entries. With 9 it holds only the images.
        item {
            // FeedBackItemContent returns a lambda, which is invoked here with this item scope as
            // its argument.
            FeedBackItemContent(activity, viewModel)(this)
        }
    }
}
