/*
 * Parcelable answer tree. writeToParcel writes id, title, answer and alias, then a 0/1 flag for
 * child; when the flag is 1, it writes a count followed by each child, written recursively.
 * CREATOR reads the same fields in the same order to rebuild the nested list, so both sides must
 * change together.
 */
package com.velrarix.feature_work.devices.base.question

import android.os.Parcel
import android.os.Parcelable

data class AnswerDto(
    val id: Int, val title: String, val answer: String, val alias: String? = "",
    var child: MutableList<AnswerDto>? = null
):Parcelable {

    //3_实现 接口 的方法
    override fun describeContents(): Int {
        return 0
    }
    //2_把对象写入到包裹中
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)//第一个数据是 id
        parcel.writeString(title)//第二个数据是 title
        parcel.writeString(answer)//第三个数据是 answer
        parcel.writeString(alias)//第四个数据是 alias
        parcel.let {
            if (child == null) it.writeInt(0) else {// 5_child 非空
                it.writeInt(1)
                // Example: two children write 1, then 2, then each child's own fields and child
                // flag, nested to any depth.
                it.writeInt(child!!.size)// 6_child 的实际个数
                child!!.forEach { childOne ->// 7_对每一个 child 进行循环
                    childOne.writeToParcel(it, flags)// 8_将 child 写入
                }
            }
        }
    }
    //伴生对象：CREATOR
    companion object CREATOR : Parcelable.Creator<AnswerDto> {
        //4_从包裹中按写入顺序读取，返回一个 AnswerDto 实例
        override fun createFromParcel(parcel: Parcel): AnswerDto {
            return parcel.let {
                AnswerDto(
                    it.readInt(), it.readString()!!,
                    it.readString()!!, it.readString(), it.let {
                        // The flag separates null from a list. A written empty list (flag 1, count
                        // 0) reads back as an empty ArrayList, not null.
                        if (it.readInt() == 0) null
                            else ArrayList<AnswerDto>().apply {
                            repeat(it.readInt()) { _ ->// 9_依次读取每一个 child
                                add(createFromParcel(it))
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<AnswerDto?> {
            return arrayOfNulls(size)
        }
    }
}
