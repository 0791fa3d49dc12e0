/*
 * Holds the text fields of an invoice edit form as LiveData, each set by its own change handler
 * through postValue.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.feature_user.setting.model.InvoiceInfoData

class InvoiceEditViewModel : BaseViewModel() {

    val mLookUp = MutableLiveData<String>()
    val mNewTel = MutableLiveData<String>()
    val mVerification = MutableLiveData<String>()
    fun onLookUpChange(lookUp: String) {
        mLookUp.postValue(lookUp)
    }

    fun onNewTelChange(newTel: String) {
        mNewTel.postValue(newTel)
    }

    fun onVerificationChange(verification: String) {
        mVerification.postValue(verification)
    }

    /**
     * This fills in only the lookup field, from the invoice name; the phone and verification
     * fields keep their current values.
     */
    fun initData(invoiceInfo: InvoiceInfoData) {
        mLookUp.postValue(invoiceInfo.name)
    }
}
