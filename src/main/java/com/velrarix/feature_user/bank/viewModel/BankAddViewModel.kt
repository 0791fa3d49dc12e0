/*
 * Holds the name, company and card number typed on the add-bank form as LiveData that the form
 * updates through its change callbacks.
 */
package com.velrarix.feature_user.bank.viewModel

import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseViewModel

class BankAddViewModel : BaseViewModel() {
    val mName = MutableLiveData<String>()
    val mCompany = MutableLiveData<String>()
    val mBankNo = MutableLiveData<String>()

    /**
     * postValue hands the value to the main thread, so callers on any thread may use it, though
     * observers see it later.
     */
    fun onNameChange(name: String) {
        mName.postValue(name)
    }

    fun onCompanyChange(company: String) {
        mCompany.postValue(company)
    }

    fun onBankNoChange(bankNo: String) {
        mBankNo.postValue(bankNo)
    }
}
