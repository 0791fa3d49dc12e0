/*
 * Renders the image-upload part of a feedback form inside a column: a heading and a hint line,
 * then a horizontal lazy row filled by feedbackImagesRow. The same list is passed to it twice,
 * once as the images to draw and once for the size-limit check.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.feature_user.setting.model.FeedbackImg
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel

@Composable
fun ColumnScope.FeedbackHelmetContent(
    mediaList: List<FeedbackImg>?,
    viewModel: Lazy<FeedbackViewModel>,
    activity: FeedBackActivity,
) {
    Text(text = "02 请将您遇到的问题图片上传", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    Text(
        text = "有效的图片信息有助于定位解决问题哦～",
        modifier = Modifier.padding(top = 14.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
    // A null mediaList leaves out the whole row, add tile included. An empty list still shows the
    // row with just the add tile.
    mediaList?.let { mList ->
        LazyRow(modifier = Modifier.padding(top = 10.dp)) {
            feedbackImagesRow(mList, mediaList, viewModel, activity)
        }
    }
}
