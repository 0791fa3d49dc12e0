/*
 * Models one page of results with its paging counters and extra point scopes, readable by both
 * kotlinx.serialization and Gson.
 */
package com.velrarix.core_common.model

import androidx.compose.runtime.mutableStateListOf
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson fills list from the "list", "productList" or "records" key.
 */
@Serializable
data class RedundancyPageData<T, RU>(
    val size: Int = 10,
    val current: Int = 0,
    val total: Int = 0,
    val pointScopes: List<RU> = mutableStateListOf(),
    @SerializedName(value = "list", alternate = ["productList", "records"])
    val list: List<T> = mutableStateListOf()
)
