package com.velrarix.feature_home.product.model

import android.os.Parcelable
import androidx.compose.runtime.mutableStateListOf
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductItemData(
    val id: String = "",
    val productCategoryId: String = "",
    val image: String = "",
    val productImages: String? = null,
    val name: String = "",
    val productTags: List<ProductTag>? = mutableStateListOf(),
    val price: String = "",
    val marketPrice: String? = null,
    val fakeSales: String? = null,
    val sn: String = "",
    val introduction: String = "",
    val stock: Int = 0,
    val skuId: String = "",
    val specificationItems: List<Specification>? = mutableStateListOf(),
    val skus: List<Sku>? = null,
    val isPreSale: Boolean = false,
    val isSkill: Boolean = false,
    val type: String = TYPE_GENERAL,
    /** "skill"：秒杀中，列表显示到 skillEndDate 的倒计时 */
    val activityType: String? = null,
    val skillEndDate: Long? = null,
) : Parcelable {

    companion object {
        const val TYPE_GENERAL = "GENERAL"
        const val TYPE_PRESELL = "PRESELL"
        const val TYPE_NORMAL = "NORMAL"
    }

    /**
     * 从 productImages JSON 字段解析图片列表
     */
    val bannerList: List<BannerBean>
        get() {
            // Recomputed on every read and not stored, so it is neither serialized nor parcelled.
            // A null or empty string gives an empty list without parsing.
            if (productImages.isNullOrEmpty()) return emptyList()
            // The anonymous TypeToken subclass keeps the List<BannerBean> element type, which
            // erasure would otherwise drop.
            val type = object : TypeToken<List<BannerBean>>() {}.type
            return JsonUtils.fromJson(productImages, type)
        }

    val safeguard: String
        get() = ""

}
