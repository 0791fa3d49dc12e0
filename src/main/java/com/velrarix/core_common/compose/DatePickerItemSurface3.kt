/*
 * Draws one empty material3 Surface with the height given at construction and no content, so it
 * fills a list slot of that height without showing anything.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class DatePickerItemSurface3(private val itemHeight: Dp)
    {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Surface(modifier = Modifier.height(itemHeight), content = {})
    }

}
