/*
 * Holds the state of a reseller withdrawal screen in LiveData fields, each filled by running a
 * HomeRepository call inside launch and posting the result. getCurrentPriceInfo must run before
 * amount input can have any effect. Mobile verification routes its result by type, and the Alipay
 * and WeChat auth calls post their responses separately.
 */
package com.velrarix.feature_home.reseller.viewModel

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData
import com.velrarix.feature_home.reseller.model.WithderawInfoData
import com.velrarix.feature_user.bank.model.BankItemData
import kotlinx.coroutines.async

class ResellerWithdrawViewModel:BaseViewModel() {
    /**
     * Created on first use and shared by every call in this view model.
     */
    private val repository by lazy { HomeRepository() }
    val mBankInfo = MutableLiveData<BankItemData?>()
    val mAmountInfo = MutableLiveData<WithderawInfoData?>()
    val mResellerInfo = MutableLiveData<UserDistributionInfoData?>()

    val withDrawResult = MutableLiveData<NetworkResponse<*>?>()
    val authCodeData = MutableLiveData<String?>()
    val authLiveData = MutableLiveData<NetworkResponse<*>?>()
    val weixinAuthLiveData = MutableLiveData<NetworkResponse<*>?>()
    val verifyMobileData = MutableLiveData<NetworkResponse<*>?>()

    /**
     * An empty string is accepted so the field can be cleared; other input is kept only when
     * StringUtils.isMoney accepts it.
     */
    fun onInputAmount(amount:String){
        if(amount.isEmpty()){
            // While no amount info is loaded, copy yields null, so the value stays null.
            mAmountInfo.postValue(mAmountInfo.value?.copy(practicalAmount = amount))
        }else if(StringUtils.isMoney(amount)){
            mAmountInfo.postValue(mAmountInfo.value?.copy(practicalAmount = amount))
        }
    }

    fun getCurrentPriceInfo(){
       launch {
           val data = repository.queryDistributionInfoData()
           // A null currentPrice posts null; otherwise practicalAmount starts empty, for example a
           // price of 50 gives WithderawInfoData(50, "").
           mAmountInfo.postValue(data?.currentPrice?.let { WithderawInfoData(it, "") })
           mResellerInfo.postValue(data)
       }
    }

    fun verifyMobile(token:String,type:Int){
        launch {
            val result = async { repository.verifyMobile(token) }.await()
            result?.let {
                // A null result posts nothing. Type 1 posts the verification response, type 2
                // fetches the Alipay auth link instead, and any other type is ignored.
                when(type){
                    1 -> verifyMobileData.postValue(it)
                    2 -> authCodeData.postValue(repository.getAliAuthUrl())
                    else -> {}
                }
            }
        }
    }

    fun applyForWithdrawal(price:String,withdrawalType:String = "AliPay"){
        launch {
            withDrawResult.postValue(repository.applyForWithdrawal(price,withdrawalType))
        }
    }

    fun onSelectBank(bankInfo: BankItemData?) {
        // A null selection is ignored, so the previously selected bank stays.
        bankInfo?.let { mBankInfo.postValue(it) }
    }

    //获取支付宝授权链接
    fun getAliAuthUrl() {
        launch {
            authCodeData.postValue(repository.getAliAuthUrl())
        }
    }

    //支付宝授权
    fun aliAuth(alipayUserId: String,authCode: String) {
        launch {
            authLiveData.postValue(repository.aliAuth(alipayUserId, authCode))
        }
    }

    //微信授权
    fun weixinAuth(code:String) {
        launch {
            weixinAuthLiveData.postValue(repository.weixinAuth(code))
        }
    }
}
