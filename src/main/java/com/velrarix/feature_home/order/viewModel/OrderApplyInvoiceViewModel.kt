/*
 * Holds the invoice application form as one LiveData per field, fed by the change setters, and
 * offers two completeness checks, one for personal titles and one for unit titles. It submits the
 * request through HomeRepository. Text fields are stored as typed, while the three choice setters
 * turn fixed display labels into enum values. The check methods read nothing from the LiveData:
 * the caller passes the current values in, typically before calling applyInvoice. After a
 * completed submit a success toast is shown and finish changes from false to true.
 */
package com.velrarix.feature_home.order.viewModel

import androidx.lifecycle.MutableLiveData

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_user.setting.model.InvoiceMethod
import com.velrarix.feature_user.setting.model.InvoiceTitle
import com.velrarix.feature_user.setting.model.InvoiceType

import javax.inject.Inject

class OrderApplyInvoiceViewModel @Inject constructor(
    private val homeRepository: HomeRepository
) : BaseViewModel() {

    /**
     * Each field LiveData starts with no value, so it holds null until its setter posts; the check
     * methods treat null and empty alike.
     */
    val titleLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    val phoneLiveData = MutableLiveData<String>()
    val areaLiveData = MutableLiveData<String>()
    val addressLiveData = MutableLiveData<String>()
    val elcPhoneLiveData = MutableLiveData<String>()
    val emailLiveData = MutableLiveData<String>()

    //电子/纸质
    val invoiceMethodLiveData = MutableLiveData<InvoiceMethod>()

    //普通发票/增值税发票
    val invoiceTypeLiveData = MutableLiveData<InvoiceType>()

    //个人/单位
    val invoiceTitleTypeLiveData = MutableLiveData<InvoiceTitle>()

    //设为默认
    val invoiceDefault = MutableLiveData<Boolean>()

    //内容
    val taxNumberLiveData = MutableLiveData<String>()
    val registerAddressLiveData = MutableLiveData<String>()
    val registerTelLiveData = MutableLiveData<String>()
    val bankLiveData = MutableLiveData<String>()
    val bankNoLiveData = MutableLiveData<String>()

    /**
     * Starts false and is set true only after the repository call in applyInvoice returns, so the
     * screen can react to a finished submit.
     */
    val finish = MutableLiveData<Boolean>(false)

    fun onTitleChange(value: String) {
        // postValue hands the value over to the main thread, so reading value right after this
        // call may still give the old text; several posts before that hop collapse into the last
        // one.
        titleLiveData.postValue(value)
    }

    fun onNameChange(value: String) {
        nameLiveData.postValue(value)
    }

    fun onPhoneChange(value: String) {
        phoneLiveData.postValue(value)
    }

    fun onAddressChange(value: String) {
        addressLiveData.postValue(value)
    }

    fun onAreaChange(value: String) {
        areaLiveData.postValue(value)
    }

    fun onElectPhoneChange(value: String) {
        elcPhoneLiveData.postValue(value)
    }

    fun onEmailChange(value: String) {
        emailLiveData.postValue(value)
    }

    fun onInvoiceMethodChange(value: String) {
        // Only the exact paper-invoice and electronic-invoice labels are mapped; any other text
        // posts nothing and the previous method stays.
        if (value == "纸质发票") {
            invoiceMethodLiveData.postValue(InvoiceMethod.PAGER)
        } else if (value == "电子发票") {
            invoiceMethodLiveData.postValue(InvoiceMethod.ELECTRON)
        }

    }

    fun onInvoiceTypeChange(value: String) {
        // The ordinary label gives ORDINARY and the VAT label gives SPECIAL; any other text leaves
        // the type unchanged.
        if (value == "普通发票") {
            invoiceTypeLiveData.postValue(InvoiceType.ORDINARY)
        } else if (value == "增值税发票") {
            invoiceTypeLiveData.postValue(InvoiceType.SPECIAL)
        }
    }

    fun onInvoiceTitleTypeChange(value: String) {
        // The personal label gives PERSONAL and the unit label gives UNIT; other text is ignored.
        if (value == "个人") {
            invoiceTitleTypeLiveData.postValue(InvoiceTitle.PERSONAL)
        } else if (value == "单位") {
            invoiceTitleTypeLiveData.postValue(InvoiceTitle.UNIT)
        }

    }

    fun onInvoiceDefaultChange(value: Boolean) {
        invoiceDefault.postValue(value)
    }

    fun taxNumberChange(value: String) {
        taxNumberLiveData.postValue(value)
    }

    fun registerAddressChange(value: String) {
        registerAddressLiveData.postValue(value)
    }

    fun registerTelChange(value: String) {
        registerTelLiveData.postValue(value)
    }

    fun bankChange(value: String) {
        bankLiveData.postValue(value)
    }

    fun bankNoChange(value: String) {
        bankNoLiveData.postValue(value)
    }

    /**
     * Tells whether a personal-title form is complete; a null invoiceMethod means no method was
     * picked, so the result is false.
     */
    fun checkPersonInput(
        title: String?,
        name: String?,
        phone: String?,
        area: String?,
        address: String?,
        elcPhone: String?,
        email: String?,
        invoiceMethod: InvoiceMethod?
    ): Boolean {
        invoiceMethod?.run {
            // PAGER needs the postal fields, and every other method falls to the electronic set.
            // Example: PAGER with title, name, phone and area filled but address empty returns
            // false at the address check.
            if (invoiceMethod == InvoiceMethod.PAGER) {
                if (title.isNullOrEmpty()) return false
                if (name.isNullOrEmpty()) return false
                if (phone.isNullOrEmpty()) return false
                if (area.isNullOrEmpty()) return false
                if (address.isNullOrEmpty()) return false
            } else {
                // Electronic delivery needs only the title, elcPhone and email; name and address
                // are not checked.
                if (title.isNullOrEmpty()) return false
                if (elcPhone.isNullOrEmpty()) return false
                if (email.isNullOrEmpty()) return false
            }
            return true
        }

        return false
    }

    /**
     * Unit-title variant: loopUp, taxNumber, registration address and phone, bank and bankNo are
     * required in both branches, and then either the postal or the electronic fields are added as
     * in checkPersonInput.
     */
    fun checkUnitInput(
        loopUp: String?,
        taxNumber: String?,
        registerAddress: String?,
        registerTel: String?,
        bank: String?,
        bankNo: String?,
        name: String?,
        phone: String?,
        area: String?,
        address: String?,
        elcPhone: String?,
        email: String?,
        invoiceMethod: InvoiceMethod?
    ): Boolean {
        // A null invoiceMethod skips the run block and falls through to the false below.
        invoiceMethod?.run {
            if (invoiceMethod == InvoiceMethod.PAGER) {
                if (loopUp.isNullOrEmpty()) return false
                if (taxNumber.isNullOrEmpty()) return false
                if (registerAddress.isNullOrEmpty()) return false
                if (registerTel.isNullOrEmpty()) return false
                if (bank.isNullOrEmpty()) return false
                if (bankNo.isNullOrEmpty()) return false
                if (name.isNullOrEmpty()) return false
                if (phone.isNullOrEmpty()) return false
                if (area.isNullOrEmpty()) return false
                if (address.isNullOrEmpty()) return false
            } else {
                if (loopUp.isNullOrEmpty()) return false
                if (taxNumber.isNullOrEmpty()) return false
                if (registerAddress.isNullOrEmpty()) return false
                if (registerTel.isNullOrEmpty()) return false
                if (bank.isNullOrEmpty()) return false
                if (bankNo.isNullOrEmpty()) return false
                if (elcPhone.isNullOrEmpty()) return false
                if (email.isNullOrEmpty()) return false
            }
            return true
        }

        return false
    }

    /**
     * Every argument defaults to null and is passed on unchanged and in the same order, so the
     * caller decides which fields apply to the chosen title and method.
     */
    fun applyInvoice(
        invoiceType: String? = null,
        invoiceTitleType: String? = null,
        invoiceMethod: String? = null,
        unitName: String? = null,
        identificationNo: String? = null,
        invoicePhone: String? = null,
        bank: String? = null,
        bankAccount: String? = null,
        registerAddress: String? = null,
        registerPhone: String? = null,
        invoiceTitle: String? = null,
        email: String? = null,
        address: String? = null,
        orderId: String?= null,
        isDefault: Boolean? = null,
        consignee: String? = null,
        area: String? = null,
    ) {
        // The repository call runs inside the coroutine; if it throws, the lines after it do not
        // run, so no toast is shown and finish stays false.
        launch {
            homeRepository.applyInvoice(
                invoiceType,
                invoiceTitleType,
                invoiceMethod,
                unitName,
                identificationNo,
                invoicePhone,
                bank,
                bankAccount,
                registerAddress,
                registerPhone,
                invoiceTitle,
                email,
                address,
                orderId,
                isDefault,
                consignee,
                area
            )
            ToastUtils.showSuccessToast("提交成功")
            finish.postValue(true)
        }
    }
}
