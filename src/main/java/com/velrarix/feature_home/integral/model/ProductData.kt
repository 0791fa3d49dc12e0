/*
 * Holds one product record from JSON and passes it between Android components as a Parcelable. Two
 * fields hold nested JSON text: specificationValues is parsed into a list of value strings, and
 * productImages into banner entries. Both are parsed through JsonUtils with a Gson TypeToken.
 * writeToParcel and CREATOR.createFromParcel must handle the eleven constructor fields in the same
 * order, with a 0/1 marker before each nullable number.
 */
package com.velrarix.feature_home.integral.model

import android.os.Parcel
import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_home.product.model.BannerBean
import kotlinx.serialization.Serializable
import java.lang.reflect.Type

@Serializable
data class ProductData(
    val exchangePoint: Int?,
    val image: String?,
    val productImages: String?,
    val introduction: String?,
    val price: Double?,
    val marketPrice: Double?,
    val productId: Int?,
    val productName: String?,
    val skuId: Int?,
    val specificationValues: String?,
    val stock: Int?
): Parcelable {



    /**
     * This getter has no backing field, so the JSON is parsed again on every read. Null or empty
     * text returns an empty list without parsing.
     */
    val specificationList: List<String> get() {
        if (specificationValues.isNullOrEmpty()) {
            return emptyList()
        }

        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop, so Gson can build SpecificationItem objects.
        val type: Type = object : TypeToken<List<SpecificationItem>>() {}.type
        val specifications = JsonUtils.fromJson<List<SpecificationItem>>(specificationValues, type)
        return specifications.map { it.value }
    }

    /**
     * Follows the same pattern as specificationList but returns the parsed BannerBean list itself,
     * parsing again on each call.
     */
    fun getIntegraBannerImgsUrl(): List<BannerBean> {
        if (productImages.isNullOrEmpty()) {
            return emptyList()
        } else {
            val type: Type = object : TypeToken<List<BannerBean>>() {}.type
            val images = JsonUtils.fromJson<List<BannerBean>>(productImages, type)
            return images
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a marker int, 0 for null or 1 followed by the value.
        // For example, exchangePoint 5 writes 1 then 5, while null writes only 0. Strings need no
        // marker because writeString accepts null.
        if (exchangePoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exchangePoint)
        }
        parcel.writeString(image)
        parcel.writeString(productImages)
        parcel.writeString(introduction)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (marketPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(marketPrice)
        }
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(productName)
        if (skuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skuId)
        }
        parcel.writeString(specificationValues)
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stock)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductData> {
            override fun createFromParcel(parcel: Parcel): ProductData {
                return ProductData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Every entry of the returned array starts as null.
            override fun newArray(size: Int): Array<ProductData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
