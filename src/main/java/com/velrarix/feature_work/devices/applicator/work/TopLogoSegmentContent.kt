/*
 * Draws the top area of the applicator screen inside a caller-owned ConstraintLayout scope: a
 * logo, an optional background, and a row with the connection-state text and a loading spinner. It
 * reads three Compose states and the activity's view model, so any change to those states
 * recomposes the area. The sibling constraint classes set where each element goes. After layout,
 * the same composition pass either shows or dismisses the reconnection dialog, so that side effect
 * runs again on every recomposition.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R

/**
 * The scope belongs to the caller's ConstraintLayout, and invoke must run inside that layout's
 * content; onHelpersChanged is stored but not read here.
 */
class TopLogoSegmentContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mDeviceInfoClickableValue: State<Boolean?>,
    private val activity: TreatApplicatorActivity,
    private val connectStateData: State<String?>,
    private val rotationValue: State<Float>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Resets the scope before createRefs so that each recomposition gets the same references
        // rather than new ones.
        scope.reset()
        val (applicatorLogoImage, row, title, subTitle, introImage, reconnectionBgImage, statusImage) =
            scope.createRefs()
        with(scope) {
            // The outer top padding and the size come first, and the inner padding then takes 65
            // dp from the 211 dp height, which leaves 146 dp for the logo drawing.
            Image(
                modifier = Modifier
                    .padding(top = 17.dp)
                    .size(
                        width = 227.dp,
                        height = 211.dp
                    )
                    .padding(top = 10.dp, bottom = 55.dp)
                    .constrainAs(
                        ref = applicatorLogoImage,
                        constrainBlock = TopLogoSegmentLogoConstraints
                    ),
                painter = ResourceUtils.getPainter(R.drawable.applicator_logo),
                contentDescription = ""
            )
            // The background shows when the clickable flag is false or null; FillBounds stretches
            // the drawable to the full width and the 228 dp height.
            if (mDeviceInfoClickableValue.value != true) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 228.dp)
                        .constrainAs(
                            ref = reconnectionBgImage,
                            constrainBlock = TopLogoSegmentBgConstraints
                        ),
                    painter = ResourceUtils.getPainter(R.drawable.applicator_logo_bg),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }
            Row(
                modifier = Modifier
                    .constrainAs(
                        ref = row,
                        constrainBlock = remember(applicatorLogoImage) {
                            TopLogoSegmentRowConstraints(applicatorLogoImage)
                        }
                    )
                    .padding(
                        start = 14.dp,
                        bottom = 14.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null connection state shows as empty text; the click handler does nothing
                // unless the view model is in the reconnect state.
                Text(
                    modifier = Modifier.clickable(onClick = TopLogoSegmentReconnectClick(activity = activity))
                        .padding(bottom = 2.dp),
                    text = connectStateData.value ?: "",
                    color = Color(
                        color = if (activity.mViewModel.isReConnectState() == true) {
                            4294927616
                        } else {
                            4294967295
                        }
                    ),
                    fontSize = 20.sp
                )
                // Both conditions must hold, so the spinner is hidden while the background is
                // hidden; the rotation is read from rotationValue on each recomposition.
                if ((activity.mViewModel.isConnectingState() == true) && (mDeviceInfoClickableValue.value != true)) {
                    Image(
                        modifier = Modifier
                            .size(size = 22.dp)
                            .rotate(
                                degrees = rotationValue.value
                            ),
                        painter = ResourceUtils.getPainter(R.drawable.applicator_loading),
                        contentDescription = ""
                    )
                }
            }
        }
        // Example: in the reconnect state with the click value at 0, which
        // TopLogoSegmentReconnectClick sets, the dialog is shown and closing it by an outside
        // touch is turned off; with the value at 1, or outside the reconnect state, it is
        // dismissed.
        val value = activity.mViewModel.mReConnectClicked.value
        if (!((activity.mViewModel.isReConnectState() == true) && (value == 0))) {
            activity.disConnectDialog?.dismissDialog()
        } else {
            activity.showReconnectionDialog()
            activity.disConnectDialog?.setDismissOnTouchOutside(false)
        }
    }
}
