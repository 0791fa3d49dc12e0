/*
 * Builds a callback that takes an array of strings, blanks every image view held in the shared
 * reference, and then passes the views and the array to showDutyCycleModel.
 */
package com.velrarix.feature_work.devices.helmet.work

import android.widget.ImageView

import com.velrarix.core_common.manager.ImageManager

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal fun TreatHelmetActivity.clearAndShowDutyCycleModel(arrayImageView: Ref.ObjectRef<ArrayList<ImageView>>): (Array<String>) -> kotlin.Unit {
    return fun (array: Array<String>) {

        // Clear every image before showing the new duty cycle model
        arrayImageView.element.forEach{

            // Loading null clears any image left over from the previous model.
            ImageManager.loadImageNullable(it,null)
        }
        // The list is read from the reference when the callback runs, not when it is built.
        showDutyCycleModel(arrayImageView.element,array)
    }
}
