/*
 * Loads the user's invoices and sorts them into three lists in the screen state, and sends save,
 * update and remove requests through UserNetwork. Each editable form field has its own LiveData,
 * and the matching change method posts to it. The save and update methods take their values as
 * parameters rather than reading those LiveData fields. Every network call runs in the base
 * class's launch coroutine, and the write paths show a success toast and post true to finish only
 * after their call returns.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_user.network.UserNetwork
import com.velrarix.feature_user.setting.model.InvoiceData
import com.velrarix.feature_user.setting.model.InvoiceMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class InvoiceViewModel @Inject constructor(private val userNetwork: UserNetwork) :
    BaseStateViewModel<InvoiceViewModelUiState>() {

    /**
     * Starts from a default InvoiceViewModelUiState; getInvoiceList replaces it through update
     * with a copy of the current data.
     */
    override val _uiState: MutableStateFlow<InvoiceViewModelUiState> =
        MutableStateFlow(InvoiceViewModelUiState())
    /**
     * None of these fields is given an initial value, so each reads as null until its change
     * method first posts to it.
     */
    val titleLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    val phoneLiveData = MutableLiveData<String>()
    val areaLiveData = MutableLiveData<String>()
    val addressLiveData = MutableLiveData<String>()
    val elcPhoneLiveData = MutableLiveData<String>()
    val emailLiveData = MutableLiveData<String>()
    val invoiceMethodLiveData = MutableLiveData<InvoiceMethod>()
    val invoiceDefault = MutableLiveData<Boolean>()
    val loopUpLiveData = MutableLiveData<String>()
    val taxNumberLiveData = MutableLiveData<String>()
    val registerAddressLiveData = MutableLiveData<String>()
    val registerTelLiveData = MutableLiveData<String>()
    val bankLiveData = MutableLiveData<String>()
    val bankNoLiveData = MutableLiveData<String>()

    /**
     * Fresh lists are made on each call, so calling this again replaces the three groups rather
     * than adding to the old ones.
     */
    fun getInvoiceList() {
        val personInvoiceList: ArrayList<InvoiceData> = arrayListOf()
        val unitInvoiceList: ArrayList<InvoiceData> = arrayListOf()
        val specialInvoiceList: ArrayList<InvoiceData> = arrayListOf()
        launch {
            // Split invoices into personal, company and special groups
            userNetwork.invoiceList().forEach {
                // Only ORDINARY and SPECIAL are matched, so an invoice with any other type is
                // dropped. For example, ORDINARY with title type COMPANY goes to the unit list,
                // and SPECIAL goes to the special list whatever its title type.
                when (it.invoiceType) {
                    "ORDINARY" -> {
                        // Any title type other than exactly PERSONAL, null included, sends an
                        // ordinary invoice to the unit list.
                        if (it.invoiceTitleType == "PERSONAL") {
                            personInvoiceList.add(it)
                        } else {
                            unitInvoiceList.add(it)
                        }
                    }

                    "SPECIAL" -> {
                        specialInvoiceList.add(it)
                    }
                }
            }
            // Copying data keeps every other state field as it was. toMutableStateList turns each
            // group into a Compose snapshot list that the UI can observe.
            update(
                data.copy(
                    personInvoices = personInvoiceList.toMutableStateList(),
                    unitInvoices = unitInvoiceList.toMutableStateList(),
                    specialInvoices = specialInvoiceList.toMutableStateList()
                )
            )
        }
    }

    /**
     * postValue can be called from any thread and sets the value later on the main thread. If
     * several posts arrive before then, only the last one is kept.
     */
    fun onTitleChange(value: String) {
        titleLiveData.run {
            postValue(value)
        }
    }

    fun onNameChange(value: String) {
        nameLiveData.run {
            postValue(value)
        }
    }
    fun onPhoneChange(value: String) {
        phoneLiveData.run {
            postValue(value)
        }
    }
    fun onAddressChange(value: String) {
        addressLiveData.run {
            postValue(value)
        }
    }
    fun onAreaChange(value: String) {
        areaLiveData.run {
            postValue(value)
        }
    }
    fun onElectPhoneChange(value: String) {
        elcPhoneLiveData.run {
            postValue(value)
        }
    }
    fun onEmailChange(value: String) {
        emailLiveData.run {
            postValue(value)
        }
    }
    /**
     * Only these two exact labels are mapped, the first to PAGER and the second to ELECTRON. Any
     * other string leaves the previous method in place.
     */
    fun onInvoiceMethodChange(value: String) {
        if (value == "纸质发票") {
            invoiceMethodLiveData.run {
                postValue(InvoiceMethod.PAGER)
            }
        } else if (value == "电子发票") {
            invoiceMethodLiveData.run {
                postValue(InvoiceMethod.ELECTRON)
            }
        }
    }
    /**
     * Holds whether this invoice should be marked as the default. It is sent as isDefault only if
     * the caller passes it to invoiceSave or invoiceUpdate.
     */
    fun onInvoiceDefaultChange(value: Boolean) {
        invoiceDefault.run {
            postValue(value)
        }
    }

    fun loopUpChange(value: String) {
        loopUpLiveData.run {
            postValue(value)
        }
    }

    fun taxNumberChange(value: String) {
        taxNumberLiveData.run {
            postValue(value)
        }
    }

    fun registerAddressChange(value: String) {
        registerAddressLiveData.run {
            postValue(value)
        }
    }

    fun registerTelChange(value: String) {
        registerTelLiveData.run {
            postValue(value)
        }
    }

    fun bankChange(value: String) {
        bankLiveData.run {
            postValue(value)
        }
    }

    fun bankNoChange(value: String) {
        bankNoLiveData.run {
            postValue(value)
        }
    }

    /**
     * The toast and the finish post come after invoiceRemove in the same coroutine, so they happen
     * only once that call has returned.
     */
    fun invoiceRemove(id:Int) {
        launch {
            userNetwork.invoiceRemove(id)
            ToastUtils.showSuccessToast("删除成功")
            finish.postValue(true)
        }
    }

    /**
     * Every parameter defaults to null and is passed on unchanged by name. No field is checked
     * here, so the caller decides which fields suit the invoice and title type being saved.
     */
    fun invoiceSave(
        invoiceType: String? = null,
        invoiceTitleType: String? = null,
        invoiceMethod: String? = null,
        identificationNo: String? = null,
        invoicePhone: String? = null,
        bank: String? = null,
        bankAccount: String? = null,
        registerAddress: String? = null,
        registerPhone: String? = null,
        invoiceTitle: String? = null,
        email: String? = null,
        area: String? = null,
        consignee: String? = null,
        address: String? = null,
        isDefault: Boolean? = null
    ) {
        launch {
            userNetwork.invoiceSave(
                invoiceType = invoiceType,
                invoiceTitleType = invoiceTitleType,
                invoiceMethod = invoiceMethod,
                identificationNo = identificationNo,
                invoicePhone = invoicePhone,
                bank = bank,
                bankAccount = bankAccount,
                registerAddress = registerAddress,
                registerPhone = registerPhone,
                invoiceTitle = invoiceTitle,
                email = email,
                area = area,
                consignee = consignee,
                address = address,
                isDefault = isDefault,
            )
            // Runs only after invoiceSave returns, and is followed by posting true to finish.
            ToastUtils.showSuccessToast("提交成功")
            finish.postValue(true)
        }
    }

    /**
     * This works the same way as invoiceSave but also passes id. id is nullable, and nothing here
     * checks that it is set before the request is sent.
     */
    fun invoiceUpdate(
        id: Int? = null,
        invoiceType: String? = null,
        invoiceTitleType: String? = null,
        invoiceMethod: String? = null,
        identificationNo: String? = null,
        invoicePhone: String? = null,
        bank: String? = null,
        bankAccount: String? = null,
        registerAddress: String? = null,
        registerPhone: String? = null,
        invoiceTitle: String? = null,
        email: String? = null,
        area: String? = null,
        consignee: String? = null,
        address: String? = null,
        isDefault: Boolean? = null
    ) {
        launch {
            userNetwork.invoiceUpdate(
                id = id,
                invoiceType = invoiceType,
                invoiceTitleType = invoiceTitleType,
                invoiceMethod = invoiceMethod,
                identificationNo = identificationNo,
                invoicePhone = invoicePhone,
                bank = bank,
                bankAccount = bankAccount,
                registerAddress = registerAddress,
                registerPhone = registerPhone,
                invoiceTitle = invoiceTitle,
                email = email,
                area = area,
                consignee = consignee,
                address = address,
                isDefault = isDefault,
            )
            // As with saving, the toast and the finish post wait until invoiceUpdate returns.
            ToastUtils.showSuccessToast("提交成功")
            finish.postValue(true)
        }
    }
}
