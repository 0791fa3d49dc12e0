/*
 * Carries a group-booking result both as a kotlinx-serializable data class and as an Android
 * Parcelable written by hand. writeToParcel writes every property in constructor order, and the
 * nested Creator rebuilds the object by reading the values back positionally in that same order.
 * The static CREATOR field hands that Creator to the Android framework. Adding, removing or
 * reordering a property means changing the writer, the reader and the constructor together, or
 * every later value is read into the wrong field.
 */
package com.velrarix.feature_home.product.viewModel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GroupBookingSucInfoBean(
    val address: String? = null,
    val avatar: String? = null,
    val avatars: List<String>? = null,
    val description: String? = null,
    val differencePeople: Int? = null,
    val expireDate: Long? = null,
    val fakeSales: Int? = null,
    val groupPrice: String? = null,
    val inviteLink: String? = null,
    val marketPrice: String? = null,
    val orderId: String? = null,
    val partSn: String? = null,
    val price: String? = null,
    val productName: String? = null,
    val shareTitle: String? = null,
    val skuImage: String? = null,
    val specificationValues: String? = null,
    val status: String? = null,
    val productId: String? = null,
    val people: Int? = null
) : Parcelable {

    /**
     * Strings and the string list go straight to the parcel, because those calls encode null
     * themselves. Nullable numbers cannot, so each one gets a presence flag written first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(avatar)
        parcel.writeStringList(avatars)
        parcel.writeString(description)
        // Flag 0 means null and no value follows. For example, differencePeople = 3 writes 1 then
        // 3, while null writes only 0.
        if (differencePeople == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(differencePeople)
        }
        if (expireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireDate)
        }
        if (fakeSales == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fakeSales)
        }
        parcel.writeString(groupPrice)
        parcel.writeString(inviteLink)
        parcel.writeString(marketPrice)
        parcel.writeString(orderId)
        parcel.writeString(partSn)
        parcel.writeString(price)
        parcel.writeString(productName)
        parcel.writeString(shareTitle)
        parcel.writeString(skuImage)
        parcel.writeString(specificationValues)
        parcel.writeString(status)
        parcel.writeString(productId)
        if (people == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(people)
        }
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupBookingSucInfoBean> {
        override fun createFromParcel(parcel: Parcel): GroupBookingSucInfoBean {
            // Each argument must match the write order exactly. For a number, the flag is read
            // first and the value is read only when the flag is not 0, which mirrors the writer
            // skipping absent values.
            return GroupBookingSucInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else  parcel.readInt(),
                if (parcel.readInt() == 0) null else  parcel.readLong(),
                if (parcel.readInt() == 0) null else  parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else  parcel.readInt()
            )
        }

        /**
         * Used by the framework when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<GroupBookingSucInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a real static field, which Android needs in order to find the
         * Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupBookingSucInfoBean> = Creator()
    }
}
