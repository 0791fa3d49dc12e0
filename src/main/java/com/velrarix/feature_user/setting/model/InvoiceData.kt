/*
 * Invoice record whose string fields default to empty and whose nullable numeric and boolean
 * fields are parcelled behind a presence flag. Two computed properties map the raw method and type
 * codes to enum values, falling back to PAGER and SPECIAL for unmatched codes. The creator reads
 * fields in the order writeToParcel writes them, so adding or reordering a field means changing
 * both.
 */
package com.velrarix.feature_user.setting.model

import android.os.Parcel
import android.os.Parcelable

data class InvoiceData(
    val address: String? = "",//地址
    val area: String? = "",//所在地区
    val bank: String? = "",//开户银行
    val bankAccount: String? = "",//银行账号
    val consignee: String? = "",//收件人
    val content: String? = "",//开票内容
    val email: String? = "",//邮箱
    val id: Int = -1,//发票id
    val identificationNo: String? = "",//纳税人识别号
    val invoiceMethod: String? = "",//PAGER=纸质发票，ELECTRON=电子发票
    val invoicePhone: String? = "",//接收发票手机号
    val invoiceTitle: String? = "",//发票抬头
    val invoiceTitleType: String? = "",//PERSONAL=个人发票  UNIT=单位发票

    val invoiceType: String? = "",//ORDINARY=普票  SPECIAL=专票
    val registerAddress: String? = "",//公司注册地址
    val updateDate: Long? = 0,//更新时间
    val createDate: Long? = 0,//创建日期
    val isDefault: Boolean? = false,//是否为默认选项，传true表示默认
    val memberId: Int? = 0,//会员ID
    val registerPhone: String? = ""//电话
) : Parcelable {
    /**
     * Only "ELECTRON" yields ELECTRON; "PAGER", null, the default empty string and any other code
     * all yield PAGER.
     */
    val theInvoiceMethod : InvoiceMethod
        get() = if(invoiceMethod == "PAGER") InvoiceMethod.PAGER else if(invoiceMethod == "ELECTRON") InvoiceMethod.ELECTRON else InvoiceMethod.PAGER
    /**
     * invoiceType "SPECIAL" gives SPECIAL; "ORDINARY" gives PERSONAL when invoiceTitleType is
     * "PERSONAL" and UNIT otherwise; any other invoiceType, null or "" included, gives SPECIAL.
     */
    val titleType : InvoiceTitleType
        get() = if(invoiceType == "SPECIAL") InvoiceTitleType.SPECIAL else if(invoiceType == "ORDINARY") if( invoiceTitleType == "PERSONAL") InvoiceTitleType.PERSONAL else InvoiceTitleType.UNIT else InvoiceTitleType.SPECIAL
    companion object CREATOR : Parcelable.Creator<InvoiceData> {
        override fun createFromParcel(parcel: Parcel): InvoiceData {
            // Arguments follow constructor order; each nullable Long, Boolean and Int is read as a
            // presence int first, then its value only when that int is nonzero.
            return InvoiceData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readLong() else null,
                if(parcel.readInt() != 0) parcel.readLong() else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InvoiceData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly, so null strings survive the round trip, while id is a non-null
     * Int written without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)//地址
        parcel.writeString(area)//所在地区
        parcel.writeString(bank)//开户银行
        parcel.writeString(bankAccount)//银行账号
        parcel.writeString(consignee)//收件人
        parcel.writeString(content)//开票内容
        parcel.writeString(email)//邮箱
        parcel.writeInt(id)//发票id
        parcel.writeString(identificationNo)//纳税人识别号
        parcel.writeString(invoiceMethod)//PAGER=纸质发票，ELECTRON=电子发票
        parcel.writeString(invoicePhone)//接收发票手机号
        parcel.writeString(invoiceTitle)//发票抬头
        parcel.writeString(invoiceTitleType)//PERSONAL=个人发票  UNIT=单位发票
        parcel.writeString(invoiceType)//ORDINARY=普票  SPECIAL=专票
        parcel.writeString(registerAddress)//公司注册地址
        // Flag 0 means null with no value after it; flag 1 is followed by the value, so a set
        // updateDate takes an int plus a long.
        if(updateDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateDate)//更新时间
        }
        if(createDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createDate)//创建日期
        }
        if(isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as a second int, 1 for true and 0 for false, and is read back
            // as true when nonzero.
            parcel.writeInt(if(isDefault) 1 else 0)//是否为默认选项，传true表示默认
        }
        if(memberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberId)//会员ID
        }
        parcel.writeString(registerPhone)//电话
    }
}
