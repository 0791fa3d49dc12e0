/*
 * Boolean callback that sets the held drawable state to the collected icon when given true; false
 * leaves the state unchanged.
 */
package com.velrarix.feature_home.my

import androidx.compose.runtime.MutableState
import com.velrarix.feature_home.R
import kotlin.jvm.internal.Lambda

internal class CollectionItemCollectedObserver(
    private val res: MutableState<Int>
) : (Boolean) -> Unit, Lambda<Unit>(1) {

    override fun invoke(collected: Boolean) {
        if (collected) res.value = R.drawable.collection_ic_collected
    }
}
