/*
 * Holds an fqFeeRateType string and a PeriodInnerBean list, both parcelable and
 * kotlinx-serializable.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PeriodBean(
    val fqFeeRateType: String,
    val fenqiList: List<PeriodInnerBean>
) : Parcelable
