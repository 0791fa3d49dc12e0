/*
 * Turns a review comment and its follow-up replies into a Parcel and back, and is also marked for
 * kotlinx serialization. writeToParcel writes three strings, a reply count, then each reply, and
 * Creator reads them back in that same order, so the two must change together.
 */
package com.velrarix.feature_home.product.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EvaluationCommentData(
    val imgUrl: String,
    val nickname: String,
    val content: String,
    val followComments: List<FollowCommentData> = emptyList<FollowCommentData>(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        writeString(imgUrl)
        writeString(nickname)
        writeString(content)
        // The count goes before the replies so the reader knows how many to read; for example, 2
        // replies write 2 and then two reply records.
        writeInt(followComments.size)
        followComments.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationCommentData> = Creator()
    }

    class Creator : Parcelable.Creator<EvaluationCommentData> {
        override fun createFromParcel(parcel: Parcel): EvaluationCommentData {
            // The writer never writes null here because these fields are non-null, so the !!
            // assertion holds for parcels written by writeToParcel.
            val imgUrl = parcel.readString()!!
            val nickname = parcel.readString()!!
            val content = parcel.readString()!!
            val followCommentCount = parcel.readInt()
            val followComments = buildList(followCommentCount) {
                repeat(followCommentCount) {
                    // Each reply reads its own fields from the shared parcel, so its reader must
                    // consume exactly what its writeToParcel wrote.
                    add(parcelableCreator<FollowCommentData>().createFromParcel(parcel))
                }
            }
            return EvaluationCommentData(imgUrl, nickname, content, followComments)
        }

        override fun newArray(size: Int): Array<EvaluationCommentData?> =
            arrayOfNulls(size)
    }
}
