/*
 * Opens the online customer service permission dialog for this activity, tagging the session with
 * a consult source built from the activity's class name and fixed title text.
 */
package com.velrarix.feature_home.product

import com.qiyukf.unicorn.api.ConsultSource
import com.velrarix.core_common.manager.dialog.HuaweiPermissionManager

internal class CustomerServiceAction(
    private val activity: GroupBookingSucActivity,
) : () -> Unit {

    override fun invoke() {
        val source = ConsultSource(
            "com.velrarix.feature_home.product.GroupBookingSucActivity",
            "拼团成功",
            "拼团成功",
        )
        HuaweiPermissionManager.getOnLineCustomerServicePermissionDialog(activity, source)
    }
}
