/*
 * Holds one page of results: size, current and total counters, six string extras and the item
 * list, which Gson can read from a list, productList or records key.
 */
package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PageData_Extra<T>(
    val size: Int = SIZE_DEFAULT,
    val current: Int = 0,
    val total: Int = 0,
    @SerializedName("addPoint")
    val extra1: String,
    @SerializedName("subtract")
    val extra2: String,
    val extra3: String,
    val extra4: String,
    val extra5: String,
    val extra6: String,
    @SerializedName(value = "list", alternate = ["productList", "records"])
    val list: List<T> = mutableStateListOf(),
) {
    companion object {
        /**
         * Default for size when the caller passes none.
         */
        const val SIZE_DEFAULT = 10
    }
}
