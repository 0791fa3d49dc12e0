/*
 * Backs an address edit form in which each field lives in its own LiveData, filled by initData
 * from an existing address or by the change setters. saveShippingAddress checks the fields, then
 * updates or adds depending on id, and posts true to finish when it succeeds; removeAddress also
 * depends on id.
 */
package com.velrarix.feature_home.shippingAddress.viewModel

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import javax.inject.Inject

class ShippingEditViewModel @Inject constructor(val repository: HomeRepository) : BaseViewModel() {
    /**
     * Null means a new address is being created; only initData sets it, and it decides both update
     * versus add and whether removal is possible.
     */
    var id: Int? = null
    val mRecipientName = MutableLiveData<String>()
    val mRecipientTel = MutableLiveData<String>()
    val mArea = MutableLiveData<String>()
    val mAddress = MutableLiveData<String>()
    val mIsDefault = MutableLiveData<Boolean>()

    /**
     * Set to true after a successful save or removal.
     */
    val finish = MutableLiveData<Boolean>()
    fun initData(it: ShippingAddressData) {
        this.id = it.id
        mRecipientName.postValue(it.consignee)
        mRecipientTel.postValue(it.phone)
        mArea.postValue(it.areaName)
        mAddress.postValue(it.address)
        mIsDefault.postValue(it.isDefault)
    }

    fun onNameChange(name: String) {
        mRecipientName.postValue(name)
    }

    fun onTelChange(tel: String) {
        mRecipientTel.postValue(tel)
    }

    fun onAreaChange(area: String) {
        mArea.postValue(area)
    }

    fun onAddressChange(address: String) {
        mAddress.postValue(address)
    }

    fun setIsDefault(it: Boolean) {
        mIsDefault.postValue(it)
    }

    fun saveShippingAddress() {
        launch {
            val name = mRecipientName.value
            val tel = mRecipientTel.value
            val area = mArea.value
            val address = mAddress.value
            val isDefault = mIsDefault.value
            // Empty or unset text fields stop the save before any format check; isDefault is
            // optional and becomes false when unset.
            if (name.isNullOrEmpty() || tel.isNullOrEmpty() || area.isNullOrEmpty() || address.isNullOrEmpty()) {
                showFailToast("请填写完信息")
                return@launch
            }
            // Each failed check shows its own toast and returns without calling the repository or
            // posting finish.
            if (!RegexUtils.checkUserName(name)) {
                ToastUtils.showShort("收货人姓名不能包含特殊字符")
                return@launch
            }
            if (!RegexUtils.checkPhone(tel)) {
                ToastUtils.showShort("请填写正确的手机号码")
                return@launch
            }
            // The area text goes through the same check as the recipient name.
            if (!RegexUtils.checkUserName(area)) {
                ToastUtils.showShort("所在地区不能包含特殊字符")
                return@launch
            }
            id?.let {
                val info = ShippingAddressData(
                    id = it,
                    consignee = name,
                    phone = tel,
                    areaName = area,
                    isDefault = isDefault ?: false,
                    address = address
                )
                repository.updateShippingAddress(info)
                showSuccessToast("更新成功")
            } ?: let {
                val info = ShippingAddressData(
                    consignee = name,
                    phone = tel,
                    areaName = area,
                    isDefault = isDefault ?: false,
                    address = address
                )
                repository.addShippingAddress(info)
                showSuccessToast("创建成功")
            }
            // Reached only when every check passed and the repository call returned normally.
            finish.postValue(true)
        }
    }

    fun removeAddress() {
        launch {
            id?.let {
                repository.removeShippingAddress(it)
                // Without an id nothing is sent and finish stays unposted.
                finish.postValue(true)
            } ?: let { showFailToast("没有可删除的地址") }
        }
    }


}
