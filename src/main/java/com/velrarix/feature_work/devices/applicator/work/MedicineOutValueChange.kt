/*
 * Filters each edit of the custom medicine-out field before it reaches the view model. Unit
 * letters are removed first. The text is then kept only if it is empty, equals the device's
 * maximum, or matches a pattern that allows partial decimals while typing. Any other text clears
 * the field instead of restoring the previous value.
 */
package com.velrarix.feature_work.devices.applicator.work

import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils

class MedicineOutValueChange(private val activity: TreatApplicatorActivity) :
    (
        String
    ) -> Unit {
        override fun invoke(
            newText: String
        ) {
            LogUtils.e("onValueChange = $newText")
            // Every 'm', 'L' and 'l' is removed wherever it appears, so "2ml" becomes "2".
            val text = newText
                .replace(
                    "m",
                    ""
                )
                .replace(
                    "L",
                    ""
                )
                .replace(
                    "l",
                    ""
                )
            if (activity.mViewModel.isDeviceCSOrCB.value) {
                // CS/CB devices cap at 5. The pattern accepts "0", "0.", "0.3", "4." and "4.7",
                // and "5" passes only through the literal check. So "5.", "0.1" or "0.25" clears
                // the field.
                if (text.isNotEmpty() && text != "5"
                    && !StringUtils.isRegexCheckedOk(
                        text,
                        "^([0]|(0\\.)|(0\\.[2-9])|[1-5]|([1-4]\\.)|([1-4]\\.\\d))$"
                    )
                ) {
                    activity.mViewModel.mCustomMedicineOutValu.value = ""
                } else {
                    activity.mViewModel.mCustomMedicineOutValu.value = text
                }
            } else {
                // Other devices cap at 10 the same way. Typing "1" matches the pattern, and adding
                // "0" gives "10", which passes the literal check. "9.9" is accepted, while "10.5"
                // clears the field.
                if (text.isNotEmpty() && text != "10"
                    && !StringUtils.isRegexCheckedOk(
                        text,
                        "^([0]|(0\\.)|(0\\.[2-9])|[1-9]|([1-9]\\.)|([1-9]\\.\\d))$"
                    )
                ) {
                    activity.mViewModel.mCustomMedicineOutValu.value = ""
                } else {
                    activity.mViewModel.mCustomMedicineOutValu.value = text
                }
            }
        }
    }
