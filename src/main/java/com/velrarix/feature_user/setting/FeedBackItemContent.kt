/*
 * Renders the add-picture cell of a lazy list as a bordered 94dp square with a centred camera
 * image, and tapping it runs SelectPictureAction. The class keeps the activity and a lazily
 * resolved FeedbackViewModel. It hands both, together with a coroutine scope remembered in this
 * item's composition, to that action.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel

import unnamed.HelmetTheme

/**
 * LazyList 中“添加图片”项的内容。
 *
 * 渲染一个带边框的相机图标，点击时执行 [SelectPictureAction]。
 *
 * @property activity 所属的反馈页面
 * @property viewModel 反馈页面的 ViewModel（延迟获取）
 */
internal class FeedBackItemContent(
     private val activity: FeedBackActivity,
     private val viewModel: Lazy<FeedbackViewModel>
) {
    /**
     * Being an operator invoke, an instance can be called like a composable function wherever the
     * item content is emitted.
     */
    @Composable
    operator fun invoke(
        it: LazyItemScope
    ) {
        // Remembered so the same scope survives recomposition of this item. Compose cancels it
        // when the item leaves composition, so anything launched through SelectPictureAction stops
        // with it.
        val coroutineScope = rememberCoroutineScope()
        // Only start and top get 10dp, which spaces this cell from neighbours above and to its
        // left.
        Box(Modifier.padding(start = 10.dp, top = 10.dp)) {
            // Because clickable comes after size and border, the tap area is exactly the bordered
            // 94dp square.
            Column(
                Modifier
                    .size(94.dp)
                    .border(1.dp, HelmetTheme.colors.bgGap, HelmetTheme.shapes.clipRoundedCorner)
                    .clickable(
                        onClick = SelectPictureAction(activity, coroutineScope, viewModel)
                    ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) { 
                Image(painter = ResourceUtils.getPainter(R.drawable.ic_camera), "")
            }   
        }
    }
}
