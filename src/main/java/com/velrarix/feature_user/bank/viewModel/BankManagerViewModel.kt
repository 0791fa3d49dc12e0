/*
 * Supplies the list of bound bank cards as LiveData, seeded with two fixed sample entries when the
 * ViewModel is created.
 */
package com.velrarix.feature_user.bank.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.feature_user.bank.model.BankItemData

class BankManagerViewModel : BaseViewModel() {
    /**
     * Starts as an empty Compose snapshot list, so observers have a non-null value before the
     * posted list arrives.
     */
    val mBindBankInfoList = MutableLiveData<List<BankItemData>>(mutableStateListOf())

    /**
     * The sample list replaces the empty one only after the main thread runs the post; both
     * entries share one card number.
     */
    init {
        mBindBankInfoList.postValue(
            mutableStateListOf(
                BankItemData(
                    BankItemData.COMPANY_ZHAOSHANG,
                    "6222023602034647198"
                ),
                BankItemData(
                    BankItemData.COMPANY_JIANSHE,
                    "6222023602034647198"
                ),
            )
        )
    }
}
