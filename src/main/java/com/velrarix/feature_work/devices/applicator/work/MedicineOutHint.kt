/*
 * Draws a 10sp label with the custom medicine-out hint string. Its colour follows the view model's
 * custom value: dimmed while that value is empty, full white once anything is entered.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R

@Composable
fun MedicineOutHint(activity: TreatApplicatorActivity) {
    Text(
        color = if (activity.mViewModel.mCustomMedicineOutValu.value.isEmpty()) {
            // An alpha of 0xCC on white is about 80% opacity, so the hint looks faded.
            Color(0xCCFFFFFF)
        } else {
            Color.White
        },
        text = ResourceUtils.getString(R.string.hint_custom_medicine_out_value),
        fontSize = 10.sp
    )
}
