/*
 * Shows a small clear icon. Clicking it empties the shared search text, passes the empty value to
 * the view model and reloads the seckill list.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.R
import com.velrarix.core_common.utils.ResourceUtils

/**
 * 删除内容
 */
class SearchClearIcon(
    private val viewModel: SeckillViewModel,
    private val value: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = ResourceUtils.getPainter(R.drawable.close_circle_filled),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 65.dp)
                .size(15.dp)
                .clickable {
                    // The field is cleared first, so the value read on the next line is the empty
                    // string.
                    value.value = ""
                    viewModel.onValueChange(value.value)
                    // No argument is given, so the default null search is used, and the view model
                    // sends it as an empty string.
                    viewModel.querySkillList()
                }
        )
    }
}
