/*
 * Shows one review image as an 80dp cropped thumbnail that runs EvaluationImageClick when tapped,
 * with a 30dp centered play icon added for videos. The URL comes from ImageUtils.getCoverImgUrl
 * using the image's type and videoUrl. ImageManager.loadImage turns that URL into a painter. The
 * evaluationItem given at construction goes to the click handler together with the image and its
 * index.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.R
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.evaluation.model.ReviewItemData
import com.velrarix.feature_home.evaluation.model.ReviewItemImage
import unnamed.HelmetTheme

/**
 * 评论图片内容组件
 *
 * 视频类型显示 ImageUtils.getCoverImgUrl 得到的封面图
 */
internal class EvaluationImageContent(
    private val evaluationItem: ReviewItemData
) {

    /**
     * Called once per image with that image's position; index is only passed on to the click
     * handler.
     */
    @Composable
    operator fun invoke(index: Int, image: ReviewItemImage) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // 使用ImageManager加载图片/封面图
            val painter = ImageManager.loadImage(
                ImageUtils.getCoverImgUrl(image.type, image.videoUrl)
            )

            Image(
                painter = painter,
                contentDescription = "",
                modifier = androidx.compose.ui.Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                    .size(80.dp)
                    .clip(HelmetTheme.shapes.clipImg)
                    .clickable(
                        onClick = EvaluationImageClick(image, index, evaluationItem)
                    ),
                contentScale = ContentScale.Crop
            )
            
            // 视频类型时显示播放按钮
            if (image.type == "video") {
                HelmetImageSquare(
                    ResourceUtils.getPainter(R.drawable.ic_video_pause),
                    30.dp, Modifier.align(Alignment.Center)
                )
            }
        }
    }

}
