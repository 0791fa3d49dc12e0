/*
 * An order line that can be passed as a Parcelable, with all fields as nullable strings.
 * specificationList decodes the specifications JSON each time it is read, so repeated access
 * parses it again.
 */
package com.velrarix.feature_home.evaluation.model

import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize

// 定义可序列化的数据类
@Parcelize
data class ResultOrderItem(
    val orderItemId: String?,
    val price: String?,
    val productName: String?,
    val quantity: String?,
    val skuId: String?,
    val sn: String?,
    val specifications: String?,
    val thumbnail: String?
) : Parcelable{

    // 将规格 JSON 解析为规格值列表
    val specificationList: List<String> get() {
        // Null or empty JSON returns an empty list without calling the parser.
        if(specifications.isNullOrEmpty()){
            return emptyList()
        }
        // TypeToken keeps the generic element type that a plain class literal would lose.
        val type = object : TypeToken<List<SpecificationItem>>() {}.type
        val specificationModels: List<SpecificationItem> = JsonUtils.fromJson(specifications,type)
        // Only each item's value is kept and ids are dropped.
        val specList = specificationModels.map { specItem -> specItem.value }
        return specList
    }
}
