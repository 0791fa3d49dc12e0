package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationData(
    val quantity: Int,
    val tags: List<String>,
    val evaluationItems: List<EvaluationItemData>
) : Parcelable {

    // 實現 describeContents
    override fun describeContents(): Int {
        return 0
    }

    // 將資料寫入 Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is quantity, tags, item count, then items; createFromParcel must read
        // back in this same order.
        dest.writeInt(quantity) // 寫入 quantity
        dest.writeStringList(tags) // 寫入 tags
        // 將 evaluationItems 列表的數量寫入，然後逐一寫入每個 EvaluationItem
        dest.writeInt(evaluationItems.size)
        for (item in evaluationItems) {
            item.writeToParcel(dest, flags) // 寫入每個 EvaluationItem
        }
    }

    // Parcelable 的靜態 Creator 物件
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationData> = Creator()
    }

    class Creator : Parcelable.Creator<EvaluationData> {

        // 從 Parcel 中重建 EvaluationData 物件
        override fun createFromParcel(parcel: Parcel): EvaluationData {
            return EvaluationData(
                parcel.readInt(), // 讀取 quantity
                parcel.createStringArrayList()!!, // 讀取 tags 列表
                mutableListOf<EvaluationItemData>().apply {
                    // 讀取 evaluationItems 列表
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(EvaluationItemData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        // 建立一個大小為 size 的 EvaluationData 陣列
        override fun newArray(size: Int): Array<EvaluationData?> {
            return arrayOfNulls(size)
        }
    }
}
