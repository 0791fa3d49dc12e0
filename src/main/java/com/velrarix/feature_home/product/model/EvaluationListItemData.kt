/*
 * Holds one entry of a review list and carries it across Android Parcel transfer. The JSON array
 * in video is parsed by getImageList into image entries, and getImgUrlList turns those into cover
 * URLs. The JSON in specificationValues is parsed down to plain strings. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, including the count-prefixed
 * appendReview list and the flag-prefixed nullable booleans.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.feature_home.evaluation.model.ReviewItemImage
import com.velrarix.feature_home.evaluation.model.SpecificationItem

data class EvaluationListItemData(
    val appendReview: List<AppendReview>,
    val avatarUrl: String?,
    val commentTime: Long,
    val content: String,
    val id: Int,
    val isLike: Boolean?,
    val isReport: Boolean?,
    val isReview: Boolean?,
    val likeNumber: Int,
    val nickName: String?,
    val orderItemId: Int,
    val replyQuantity: Int,
    val reviewType: String,
    val score: Int,
    val specificationValues: String?,
    val video: String?,
    val viewNumber: Int
):Parcelable{
    fun getImageList(): List<ReviewItemImage> {
        // Blank, "[]" and literal "null" strings return an empty list without reaching the JSON
        // parser.
        if (this.video.isNullOrEmpty() || this.video == "[]" || this.video == "null") return emptyList()
        return JsonUtils.fromJson(
            this.video,
            object : TypeToken<List<ReviewItemImage>>() {}.type
        )
    }

    /**
     * getImageList parses video on every call, so the JSON is parsed once for the emptiness check
     * and again for the loop. Each entry's type and videoUrl go to ImageUtils.getCoverImgUrl.
     */
    fun getImgUrlList() : ArrayList<String> {
        return if (this.getImageList().isNotEmpty()) {
            val returnList = ArrayList<String>()
            for (item in this.getImageList()) {
                returnList.add(
                    ImageUtils.getCoverImgUrl(
                        item.type, item.videoUrl
                    )
                )
            }
            returnList
        } else {
            arrayListOf()
        }
    }

    fun getSpecificationList(): List<String> {
        // Only null or empty strings short-circuit here, so a value such as "[]" still goes to the
        // parser.
        return if (specificationValues.isNullOrEmpty()) {
            emptyList()
        } else {
            val data: List<SpecificationItem> = JsonUtils.fromJson(
                this.specificationValues,
                object : TypeToken<List<SpecificationItem>>() {}.type
            )
            // Keeps only each item's value, in the order the JSON array gives.
            data.map { it.value }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that the reader knows how many AppendReview records to consume
        // before the scalar fields.
        parcel.writeInt(appendReview.size)
        for(item in appendReview){
            item.writeToParcel(parcel,flags)
        }
        parcel.writeString(avatarUrl)
        parcel.writeLong(commentTime)
        parcel.writeString(content)
        parcel.writeInt(id)
        // Nullable booleans: a presence flag, then the value
        if(isLike==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, isLike = false writes 1 then 0, while null writes only a single 0.
            parcel.writeInt(if(isLike)1 else 0)
        }
        if(isReport == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isReport)1 else 0)
        }
        if(isReview == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isReview)1 else 0)
        }
        parcel.writeInt(likeNumber)
        parcel.writeString(nickName)
        parcel.writeInt(orderItemId)
        parcel.writeInt(replyQuantity)
        // content and reviewType are non-null, and the reader asserts them with !!.
        parcel.writeString(reviewType)
        parcel.writeInt(score)
        parcel.writeString(specificationValues)
        parcel.writeString(video)
        parcel.writeInt(viewNumber)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluationListItemData> {
        override fun createFromParcel(parcel: Parcel): EvaluationListItemData {
            // Reads in exactly the order writeToParcel writes, so adding or moving a field means
            // editing both methods.
            val size = parcel.readInt()
            val appendReview = ArrayList<AppendReview>(size)
            for (i in 0 until size) {
                appendReview.add(AppendReview.CREATOR.createFromParcel(parcel))
            }
            // Arguments are evaluated left to right, so each presence flag is read before its
            // value. The value int is read only when the flag is nonzero, which matches the
            // writer.
            return EvaluationListItemData(
                appendReview,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Used by the Parcelable framework to allocate typed arrays, which start filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<EvaluationListItemData?> {
            return arrayOfNulls(size)
        }
    }

}
