/*
 * Carries one product evaluation with its comments, images and optional purchased product, and
 * flattens it to and from an Android Parcel by hand. writeToParcel and Creator.createFromParcel
 * walk the fields in the same fixed order, so a field added, removed or reordered in one must be
 * matched in the other, or every later read shifts.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EvaluationItemData(
    val portraitUrl: String,
    val nickname: String,
    val star: Int,
    val content: String,
    val buyTime: String,
    val viewCount: Int,
    val likeCount: Int,
    val comment: List<EvaluationCommentData>,
    val imageList: List<String>,
    val productInfo: BuyProductInfoData? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(portraitUrl)
        parcel.writeString(nickname)
        parcel.writeInt(star)
        parcel.writeString(content)
        parcel.writeString(buyTime)
        parcel.writeInt(viewCount)
        parcel.writeInt(likeCount)
        // The count goes first so the reader knows how many nested records follow; two comments
        // write 2, then two comment records back to back.
        parcel.writeInt(comment.size)
        comment.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(imageList)
        // Presence flag followed by the nested parcel
        if (productInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationItemData> = Creator()
    }

    class Creator : Parcelable.Creator<EvaluationItemData> {
        override fun createFromParcel(parcel: Parcel): EvaluationItemData {
            val portraitUrl = parcel.readString()
            val nickname = parcel.readString()
            val star = parcel.readInt()
            val content = parcel.readString()
            val buyTime = parcel.readString()
            val viewCount = parcel.readInt()
            val likeCount = parcel.readInt()
            // Rebuilds exactly the counted number of comment records from the current parcel
            // position; a count of zero yields an empty list.
            val comment = parcel.readInt()
            val commentList = ArrayList<EvaluationCommentData>(comment)
            for (i in 0 until comment) {
                val commentData = EvaluationCommentData.CREATOR.createFromParcel(parcel)
                commentList.add(commentData)
            }
            // Pairs with writeStringList in writeToParcel.
            val imageList = parcel.createStringArrayList()
            val productInfo =
                if (parcel.readInt() == 0)  {
                    null
                } else {
                    BuyProductInfoData.CREATOR.createFromParcel(parcel)
                }
            // The non-null assertions throw NullPointerException if a null string was read for a
            // required field.
            return EvaluationItemData(
                portraitUrl!!,
                nickname!!,
                star,
                content!!,
                buyTime!!,
                viewCount,
                likeCount,
                commentList,
                imageList!!,
                productInfo
            )
        }

        override fun newArray(size: Int): Array<EvaluationItemData?> {
            return arrayOfNulls(size)
        }
    }
}
