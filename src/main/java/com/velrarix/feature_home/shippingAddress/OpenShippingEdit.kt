/*
 * Zero-argument action that turns one address into JSON, stores it in a Bundle under
 * "param_string", and routes to "/Home/ShippingEdit" with that Bundle.
 */
package com.velrarix.feature_home.shippingAddress

import android.os.Bundle

import com.example.common_tools.utils.JsonUtils
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

class OpenShippingEdit (
    private val data: ShippingAddressData
):()->Unit{
    override fun invoke() {
        val bundle =Bundle()
        bundle.putString("param_string", JsonUtils.toJson(data))
        ActivityManager.router("/Home/ShippingEdit",bundle)
    }
}
