/*
 * Holds the data behind one product's detail page and packs it into an Android Parcel by hand.
 * Most fields are strings straight from the payload. productImages and parameters carry JSON text
 * that getBannerList and getParameters_2 decode only when called, using Gson type tokens.
 * writeToParcel and CREATOR.createFromParcel read and write the same fields in the same fixed
 * order, so a field added to one must be added to the other at the same position. Each nullable
 * list is written as a presence flag, then a size, then its items.
 */
package com.velrarix.feature_home.product.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableStateListOf
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload may leave fields out. The default specificationItems
 * is a Compose snapshot list, but an instance rebuilt from a Parcel holds a plain ArrayList
 * instead.
 */
@Serializable
data class ProductDtlData(
    val id: String = "",
    val productCategoryId: String = "",
    val image: String = "",
    val productImages: String? = null,
    val name: String = "",
    val price: String = "",
    val marketPrice: String? = null,
    val fakeSales: String? = null,
    val sn: String = "",
    val rewardPoint: String = "",
    val seoDescription: String? = null,
    val balancePayment: String? = "",
    val depositPrice: String? = "0",//定金价格
    val preSalePrice: String? = "0",//预售
    val skillPrice: String? = "",//秒杀商品的价格
    val preSaleDiscountPrice: String? = "",
    val introduction: String = "",
    val stock: Int = 0,
    val specificationItems: MutableList<Specification>? = mutableStateListOf(),
    val skus: MutableList<Sku>? = null,
    val isPreSale: Boolean = false,
    val isSkill: Boolean = false,
    val parameters: String? = "",
    val shareLink:String? = "",//分享
    val safeguard:String? = "",//保障
    val type:String = TYPE_GENERAL,//类型
    val activityType: String? = null,//活动: skill, group
    val people: String? = null,//拼团人数
):Parcelable{
    /** The drawer's price by the product's activity: flash-sale, promotion or (when [isGroup]) group price; else, or when empty, [commonPrice]. */
    fun drawerProductPrice(skillPrice: String, promotionPrice: String, groupPrice: String, commonPrice: String, isGroup: Boolean) = when {
        // For example, activityType "skill" with skillPrice "" gives "" here, and ifEmpty then
        // returns commonPrice; a null or unknown activityType goes straight to commonPrice.
        activityType == "skill" -> skillPrice
        activityType == "promotion" -> promotionPrice
        // With activityType "group" but isGroup false, this branch is skipped and commonPrice is
        // used.
        activityType == "group" && isGroup -> groupPrice
        else -> commonPrice
    }.ifEmpty { commonPrice }

    fun getBannerList(): List<BannerBean> {
        // A null or "" value returns an empty list without calling the parser.
        return if (productImages.isNullOrEmpty()) {
            listOf()
        } else {
            // The anonymous TypeToken subclass keeps the generic type List<BannerBean> at runtime,
            // which type erasure would otherwise lose; productImages is smart-cast to String
            // because it is a val checked just above.
            JsonUtils.fromJson(productImages, object : TypeToken<List<BannerBean>>() {}.type)
        }
    }

    /**
     * Turns a null safeguard into "", so callers always get a non-null String.
     */
    fun getSafeguardValue(): String {
        return if (safeguard.isNullOrEmpty()){
           ""
        }else{
            safeguard
        }
    }

    /**
     * Decodes parameters the same way getBannerList decodes productImages; null or "" gives an
     * empty list.
     */
    fun getParameters_2() : List<ParamData>{
        return if (parameters.isNullOrEmpty()){
            listOf()
        }else{
            JsonUtils.fromJson(parameters, object : TypeToken<List<ParamData>>() {}.type)
        }
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data is read by position only, so moving, adding or dropping a write here shifts
     * every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productCategoryId)
        parcel.writeString(image)
        parcel.writeString(productImages)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(marketPrice)
        parcel.writeString(fakeSales)
        parcel.writeString(sn)
        parcel.writeString(rewardPoint)
        parcel.writeString(seoDescription)
        parcel.writeString(balancePayment)
        parcel.writeString(depositPrice)
        parcel.writeString(preSalePrice)
        parcel.writeString(skillPrice)
        parcel.writeString(preSaleDiscountPrice)
        parcel.writeString(introduction)
        parcel.writeInt(stock)
        // Two specifications are written as 1, 2, item, item. An empty list is written as 1, 0, so
        // the reader can tell it apart from null, which is written as a single 0.
        if (specificationItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specificationItems.size)
            specificationItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (skus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skus.size)
            skus.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isPreSale) 1 else 0)
        parcel.writeInt(if (isSkill) 1 else 0)
        parcel.writeString(parameters)
        parcel.writeString(shareLink)
        parcel.writeString(safeguard)
        parcel.writeString(type)
        parcel.writeString(activityType)
        parcel.writeString(people)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDtlData> = object : Parcelable.Creator<ProductDtlData> {
            override fun createFromParcel(parcel: Parcel): ProductDtlData {
                // The !! reads match fields written from non-null properties; a parcel holding
                // null at one of these positions throws NullPointerException here.
                val id = parcel.readString()!!
                val productCategoryId = parcel.readString()!!
                val image = parcel.readString()!!
                val productImages = parcel.readString()
                val name = parcel.readString()!!
                val price = parcel.readString()!!
                val marketPrice = parcel.readString()
                val fakeSales = parcel.readString()
                val sn = parcel.readString()!!
                val rewardPoint = parcel.readString()!!
                val seoDescription = parcel.readString()
                val balancePayment = parcel.readString()
                val depositPrice = parcel.readString()
                val preSalePrice = parcel.readString()
                val skillPrice = parcel.readString()
                val preSaleDiscountPrice = parcel.readString()
                val introduction = parcel.readString()!!
                val stock = parcel.readInt()
                // A 0 flag means the list was null, and no size follows it.
                val specificationItems = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Presizing the ArrayList to the stored count avoids regrowth; each item reads
                    // its own fields from the shared parcel in turn.
                    ArrayList<Specification>(size).apply {
                        repeat( size) {
                            add(Specification.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val skus = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Sku>(size).apply {
                        repeat(size) {
                            // parcelableCreator from kotlinx.parcelize supplies the Creator for
                            // Sku.
                            add(parcelableCreator<Sku>().createFromParcel(parcel))
                        }
                    }
                }
                // Any nonzero int counts as true, which matches the 1 or 0 that writeToParcel
                // stores.
                val isPreSale = parcel.readInt() != 0
                val isSkill = parcel.readInt() != 0
                val parameters = parcel.readString()
                val shareLink = parcel.readString()
                val safeguard = parcel.readString()
                val type = parcel.readString()!!
                val activityType = parcel.readString()
                val people = parcel.readString()

                val productDtlData = ProductDtlData(
                    id = id,
                    productCategoryId = productCategoryId,
                    image = image,
                    productImages = productImages,
                    name = name,
                    price = price,
                    marketPrice = marketPrice,
                    fakeSales = fakeSales,
                    sn = sn,
                    rewardPoint = rewardPoint,
                    seoDescription = seoDescription,
                    balancePayment = balancePayment,
                    depositPrice = depositPrice,
                    preSalePrice = preSalePrice,
                    skillPrice = skillPrice,
                    preSaleDiscountPrice = preSaleDiscountPrice,
                    introduction = introduction,
                    stock = stock,
                    specificationItems = specificationItems,
                    skus = skus,
                    isPreSale = isPreSale,
                    isSkill = isSkill,
                    parameters = parameters,
                    shareLink = shareLink,
                    safeguard = safeguard,
                    type = type,
                    activityType = activityType,
                    people = people
                )
                return productDtlData
            }

            // Used when reading arrays of this type; all slots start as null.
            override fun newArray(size: Int): Array<ProductDtlData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * TYPE_GENERAL is the default for the type field.
         */
        const val TYPE_GENERAL = "GENERAL"
        const val TYPE_NORMAL = "NORMAL"
        const val TYPE_PRESELL = "PRESELL"
    }
}
