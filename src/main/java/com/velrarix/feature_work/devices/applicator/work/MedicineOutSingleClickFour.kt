/*
 * On click, stores position 4 in the shared selection state, then passes it to the activity's
 * single medicine-out handler.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.runtime.MutableState

class MedicineOutSingleClickFour(private val activity: TreatApplicatorActivity, private val singleDefaultPosition: MutableState<Int>) :
    (
    ) -> Unit {
        override fun invoke() {
            singleDefaultPosition.value = 4
            activity.singleMedicineOutClick(singleDefaultPosition.value)
        }

    }
