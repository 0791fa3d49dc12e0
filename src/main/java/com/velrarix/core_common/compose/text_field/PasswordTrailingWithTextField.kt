/*
 * Defines a swappable trailing slot for password text fields. An implementer draws inside the
 * field's RowScope from the current visibility flag and reports a requested new value through the
 * callback, while the caller owns the state.
 */
package com.velrarix.core_common.compose.text_field

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.R
import com.velrarix.core_common.utils.ResourceUtils

import unnamed.HelmetTheme

interface PasswordTrailingWithTextField {

    @Composable
    fun RowScope.Trailing(passwordIsShow: Boolean, onPasswordIsShowChange: (Boolean) -> Unit)

    companion object {

        // Keeps no state, so the icon only changes if the caller stores the value from
        // onPasswordIsShowChange and passes it back in.
        val DEFAULT = object : PasswordTrailingWithTextField {
            @Composable
            override fun RowScope.Trailing(passwordIsShow: Boolean, onPasswordIsShowChange: (Boolean) -> Unit) {
                // Sizing before clip and clickable gives a circular 48dp touch target, and the
                // 14dp padding on each side leaves a 20dp icon area.
                Image(
                    painter = ResourceUtils.getPainter(
                        if (passwordIsShow) {
                            R.drawable.ic_eye_show
                        } else {
                            R.drawable.ic_eye_hide
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(HelmetTheme.shapes.clipCircle)
                        .clickable { onPasswordIsShowChange(!passwordIsShow) }
                        .padding(14.dp),
                )
            }
        }
    }
}
