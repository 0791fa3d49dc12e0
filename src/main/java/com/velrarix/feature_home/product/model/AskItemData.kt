/*
 * Parcelable question entry with member details, its answers, and a question date and id,
 * serialized by hand. writeToParcel writes the scalar fields in declaration order. It writes the
 * answer list as a count followed by each QuestionAnswer's own parcel data. Creator reads
 * everything back in that same order, so any change to either side must be mirrored in the other.
 */
package com.velrarix.feature_home.product.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class AskItemData(
    val answerTotal: Int,
    val avatarUrl: String,
    val content: String,
    val memberId: Int,
    val nickName: String,
    val questionAnswers: List<QuestionAnswer>,
    val questionDate: Long,
    val questionId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(answerTotal)
            writeString(avatarUrl)
            writeString(content)
            writeInt(memberId)
            writeString(nickName)
            // The size prefix tells createFromParcel how many nested entries to read; an empty
            // list writes 0 and reads back as an empty list.
            writeInt(questionAnswers.size)
            questionAnswers.forEach {
                it.writeToParcel(this, flags)
            }
            // These longs come after the nested entries, so the reader must finish the list before
            // reading them.
            writeLong(questionDate)
            writeLong(questionId)
        }
    }

    class Creator : Parcelable.Creator<AskItemData> {
        override fun createFromParcel(parcel: Parcel): AskItemData {
            return AskItemData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<QuestionAnswer>(count).apply {
                        repeat(count) {
                            // parcelableCreator finds QuestionAnswer's CREATOR, which must consume
                            // exactly the bytes QuestionAnswer.writeToParcel produced, or every
                            // later read is shifted.
                            add(parcelableCreator<QuestionAnswer>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AskItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AskItemData> = Creator()
    }
}
