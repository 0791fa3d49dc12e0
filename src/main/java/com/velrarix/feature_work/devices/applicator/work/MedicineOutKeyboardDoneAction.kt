/*
 * Handles the keyboard Done action for the custom medicine-out field. It refuses entry while set
 * mode is off and strips any "ml" from the stored value. It then checks that the rest parses as a
 * float from 0.2 to 10.0 before asking the view model to update the custom mode and then the
 * medicine-out mode. Text that is not numeric or is out of range only shows a toast and stays in
 * the field.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseApp
import com.velrarix.feature_work.R

class MedicineOutKeyboardDoneAction(
    private val activity: TreatApplicatorActivity,
    private val inputController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {

        override fun invoke(scope: KeyboardActionScope) {
            // The keyboard is hidden here as well, because this early return skips the final hide
            // below.
            if (!activity.mViewModel.enableSetMode.value) {
                inputController?.hide()
                ToastUtils.showShort(activity.getString(R.string.text_applicator_state_medicine_out_unable_set))
                return
            }
            // The suffix is removed from the stored state itself, so the field shows it too;
            // "2.5ml" becomes "2.5".
            if (activity.mViewModel.mCustomMedicineOutValu.value.contains("ml")) {
                activity.mViewModel.mCustomMedicineOutValu.value = activity.mViewModel.mCustomMedicineOutValu.value.replace(
                    "ml",
                    ""
                )
            }
            if (StringUtils.isFloat(activity.mViewModel.mCustomMedicineOutValu.value)) {
                val value = activity.mViewModel.mCustomMedicineOutValu.value.toFloat().toDouble()
                // Both bounds are inclusive: 0.2 and 10.0 pass, while 0.19 or 10.5 get the range
                // toast.
                if (value >=0.2 && value <=10.0){
                    activity.mViewModel.updateCustomMedicineOutMode()
                    activity.mViewModel.updateMedicineOutMode()
                }
                else{
                    ToastUtils.showTopHorizontalToast(
                        BaseApp.appInstance.applicationContext,
                        activity.getString(R.string.tip_custom_medicine_out_value_range)
                    )
                }
            }
            else{
                ToastUtils.showTopHorizontalToast(
                    BaseApp.appInstance.applicationContext,
                    activity.getString(R.string.tip_custom_medicine_out_value_range)
                )
            }
            // Every path except the disabled-mode return reaches this, so the keyboard closes
            // whether or not the value was accepted.
            inputController?.hide()
        }

    }
