/*
 * Holds one points-task entry, serializable with kotlinx.serialization and passable between
 * Android components as a Parcelable. writeToParcel writes the seven fields in constructor order,
 * and CREATOR rebuilds them by reading back in that same order, so any field change must update
 * both together.
 */
package com.velrarix.feature_home.integral.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class IntegralTaskItemData(
    val taskIcon: String,
    val taskName: String,
    val taskDescribe: String?= null,
    val isSuccess: Boolean,
    val params: String ="",
    val integraActivityType: String ="",
    val point :Int,//积分数量
) : Parcelable {

    companion object {
        const val state_unfinished = 1
        const val state_finished = 2

        //签到
        const val TYPE_SIGNIN = "signIn"

        //注册
        const val TYPE_register = "register"

        //转发
        const val TYPE_relay = "relay"

        //帖子点赞
        const val TYPE_postLikes = "postLikes"

        //发帖
        const val TYPE_communityPosting = "communityPosting"

        //购买商品
        const val TYPE_buyGoods = "buyGoods"

        //分享
        const val TYPE_shareGoods = "shareGoods"

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IntegralTaskItemData> =
            object : Parcelable.Creator<IntegralTaskItemData> {
                override fun createFromParcel(source: Parcel): IntegralTaskItemData {
                    // Arguments must follow writeToParcel's order; only taskDescribe is read
                    // without !!, since it is the one nullable field.
                    return IntegralTaskItemData(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<IntegralTaskItemData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.taskIcon)
        dest.writeString(this.taskName)
        dest.writeString(this.taskDescribe)
        // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeString(this.params)
        dest.writeString(this.integraActivityType)
        dest.writeInt(this.point)
    }
}
