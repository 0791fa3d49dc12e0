/*
 * Holds one page of a paged result with size, current index, total and items; Gson fills the items
 * from "list", "productList" or "records".
 */
package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PageData<T>(
    val size: Int = 10,
    val current: Int = 0,
    val total: Int = 0,
    @SerializedName(value = "list", alternate = ["productList", "records"]) val list: List<T> = mutableStateListOf(),
) {
    companion object {
        /**
         * Same value as the default for size.
         */
        const val SIZE_DEFAULT = 10
    }
}
