/*
 * Models one shopping-cart line item that can be sent between Android components as a Parcelable,
 * with kotlinx serialization also enabled. Derived properties parse the specification JSON on each
 * access to build a display label and a Sku. writeToParcel and Creator.createFromParcel must keep
 * the same field order and the same encoding for lists and nullable values, or reading will shift
 * onto the wrong fields.
 */
package com.velrarix.feature_home.main.model

import android.os.Parcel
import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_home.evaluation.model.SpecificationItem
import com.velrarix.feature_home.order.model.Coupons
import com.velrarix.feature_home.order.model.ProductPre
import com.velrarix.feature_home.order.model.Promotions
import com.velrarix.feature_home.product.model.Sku
import kotlinx.serialization.Serializable

/**
 * quantity and selected are var, so the cart can change them on the same instance.
 */
@Serializable
data class CartItemData(
    val cartId: String,
    val coupons: List<Coupons>,
    val name: String,
    val price: String,
    val productId: String,
    val productPre: ProductPre?,
    val promotions: List<Promotions>?,
    var quantity: Int,
    val skuId: Int,
    val skuImage: String,
    val sn: String,
    val specificationValues: String?,
    val stock: Int,
    val isCollect: Boolean,
    var selected: Boolean,
) : Parcelable {

    // specificationValues holds a JSON array of specification items
    val specificationList: List<SpecificationItem>
        get() = if (specificationValues.isNullOrEmpty()) emptyList() else JsonUtils.fromJson(specificationValues, object : TypeToken<List<SpecificationItem>>(){}.type)
    /**
     * Joins each specification value with "-", for example values Red and XL give Red-XL; with no
     * specifications it gives an empty string.
     */
    val productModel get() = specificationList.joinToString("-"){ it.value }
    val sku get() = Sku(id = skuId, price = price, specificationValues = specificationValues, skuImage = skuImage)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists are written as a count followed by each element, and nullable objects as a 0 or 1 flag
     * followed by the object when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeInt(coupons.size)
        coupons.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(productId)
        if (productPre == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            productPre.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, while an empty list writes 1 then a count of 0, so the two
        // states survive the round trip.
        if (promotions == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            promotions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(quantity)
        parcel.writeInt(skuId)
        parcel.writeString(skuImage)
        parcel.writeString(sn)
        parcel.writeString(specificationValues)
        parcel.writeInt(stock)
        // Booleans are stored as ints, and any nonzero value reads back as true.
        parcel.writeInt(if (isCollect) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemData> = Creator()
    }

    class Creator : Parcelable.Creator<CartItemData> {
        /**
         * The non-null strings use !!, which throws if a parcel written in another order yields
         * null in those places.
         */
        override fun createFromParcel(parcel: Parcel): CartItemData {
            return CartItemData(
                cartId = parcel.readString()!!,
                coupons = (0 until parcel.readInt()).map { Coupons.createFromParcel(parcel) },
                name = parcel.readString()!!,
                price = parcel.readString()!!,
                productId = parcel.readString()!!,
                productPre = parcel.readInt().let { if (it == 0) null else ProductPre.CREATOR.createFromParcel(parcel) },
                promotions = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { Promotions.CREATOR.createFromParcel(parcel) },
                quantity = parcel.readInt(),
                skuId = parcel.readInt(),
                skuImage = parcel.readString()!!,
                sn = parcel.readString()!!,
                specificationValues = parcel.readString(),
                stock = parcel.readInt(),
                isCollect = parcel.readInt() != 0,
                selected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CartItemData?> {
            return arrayOfNulls(size)
        }

    }

}
