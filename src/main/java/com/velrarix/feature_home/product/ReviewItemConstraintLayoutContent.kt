/*
 * Builds the ConstraintLayout content for one review row, tying each child to an Evaluation
 * constraint object. It emits a divider, avatar, nickname, an optional first-image cover with a
 * count badge, and optional text. Each pass either skips or rebuilds the scope's references. The
 * helpers hash is read before reset and compared once every child is placed.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.feature_home.evaluation.model.ReviewItemData
import unnamed.HelmetTheme

/**
 * Holds the shared layout scope, the callback for helper changes, the review's position in its
 * list and the review itself.
 */
class ReviewItemConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val outerChanged: Int,
    private val onHelpersChanged: () -> Unit,
    private val index: Int,
    private val item: ReviewItemData
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // 参数未变化且允许跳过时直接跳过本组
        val invokeSkipCollector = changed and 0b1011 xor 0b0010 == 0 && composer.skipping
        // The changed value masked with 0b1011 must equal exactly 0b0010. For example, changed =
        // 0b0010 gives 0b0010 xor 0b0010 = 0, so the group may skip, while 0b0011 leaves 0b0001
        // and recomposes; skipping also needs composer.skipping.
        if (invokeSkipCollector) {
            composer.skipToGroupEnd()
        } else {
            // Read before reset so the final check can tell whether building this row changed the
            // helpers.
            val helpersHashCode = scope.helpersHashCode
            // Reset must come after the hash read and before createRefs.
            scope.reset()
            // All six references are created on every pass, even when the divider, image or count
            // is not emitted.
            val (divider, avator, nickname, content, image, count) = scope.createRefs()
            // 首条评价不显示分割线
            if (index != 0) {
                androidx.compose.material3.Divider(
                    modifier = with(scope) {
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .constrainAs(divider, EvaluationDividerConstraints)
                    },
                    color = HelmetTheme.colors.bgGap
                )
            }

            // A 22dp corner radius on a 22dp square exceeds half the side, so the avatar is
            // clipped to a circle.
            androidx.compose.foundation.Image(
                modifier = with(scope) {
                    Modifier
                        .size(22.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .constrainAs(avator, EvaluationAvatarConstraints)
                },
                painter = ImageManager.loadImageDefaultPlaceholder(
                    item.avatarUrl
                    ),
                contentDescription = "avator",
                contentScale = ContentScale.Crop
            )

            // A null nickname falls back to an empty string, so this reference is still placed
            // beside the avatar for the content text to anchor on.
            androidx.compose.material3.Text(
                modifier = with(scope) {
                    Modifier.constrainAs(nickname, EvaluationNickNameConstraints(avator))
                },
                color = HelmetTheme.colors.textHint,
                text = item.nickName ?: "",
                fontSize = 12.sp
            )

            if (!item.imageList.isNullOrEmpty()) {
                // Only the first entry supplies the cover, built from its type and videoUrl; with
                // three images the cover comes from the first and the badge reads 3.
                androidx.compose.foundation.Image(
                    modifier = with(scope) {
                        Modifier
                            .size(64.dp)
                            .clip(shape = RoundedCornerShape(4.dp))
                            .constrainAs(image, EvaluationImageConstraints)
                    },
                    painter = ImageManager.loadImageDefaultPlaceholder(
                        ImageUtils.getCoverImgUrl(
                            item.imageList!![0].type,
                            item.imageList!![0].videoUrl
                        )
                    ),
                    contentDescription = "image",
                    contentScale = ContentScale.Crop
                )
                // Background is applied before padding, so the tint covers the padded area, and
                // only the top-start and bottom-end corners are rounded.
                androidx.compose.foundation.layout.Box(
                    modifier = with(scope) {
                        Modifier
                            .background(
                                Color(0x4C000000), shape = RoundedCornerShape(
                                    topStart = 4.dp,
                                    bottomEnd = 4.dp
                                )
                            )
                            .padding(4.dp)
                            .constrainAs(count, EvaluationImageCountConstraints(image))
                    },
                    contentAlignment = Alignment.Center
                ) {
                    androidx.compose.material3.Text(
                        color = HelmetTheme.colors.bgWhite,
                        text = item.imageList!!.size.toString(),
                        fontSize = 12.sp
                    )
                }
            }
            if (!item.content.isNullOrEmpty()) {
                // The text is cut to two lines with an ellipsis, and its constraints receive
                // nickname, the item and image.
                androidx.compose.material3.Text(
                    modifier = with(scope) {
                        Modifier
                            .padding(bottom = 14.dp)
                            .constrainAs(
                                content,
                                EvaluationContentConstraints(
                                    nickname,
                                    item,
                                    image
                                )
                            )
                    },
                    color = HelmetTheme.colors.textContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    text = item.content ?: "",
                    fontSize = 12.sp
                )
            }
            // 辅助约束发生变化时通知布局更新
            if (scope.helpersHashCode != helpersHashCode) {
                // Fires at most once per pass, only when the hash read before reset differs from
                // the one after all children are constrained.
                onHelpersChanged.invoke()
            }
        }
    }
}
