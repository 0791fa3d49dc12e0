/*
 * Toast handler that runs after a report request succeeds; it ignores the response contents.
 */
package com.velrarix.feature_home.hairEncyclopedia

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_data.network.NetworkResponse

// 举报请求成功后的提示
object ReportSuccessHandler : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {
        ToastUtils.showShort("举报成功")
    }
}
