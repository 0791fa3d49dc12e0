package com.velrarix.core_common.manager.dialog

import android.app.Activity
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.core_common.manager.DialogManager

/**
 * Huawei's store asks that a permission's use be explained before it is requested: the online
 * customer-service chat (which may ask for camera and storage to send pictures) opens only after
 * the user agrees to this explanation.
 */
object HuaweiPermissionManager {

    fun getOnLineCustomerServicePermissionDialog(activity: Activity, source: ConsultSource) =
        DialogManager.showNormalDoubleDialog(
            activity,
            "权限说明",
            "在线客服发送图片时需要使用相机和存储权限，用于拍摄和选择图片。",
            agreeClick = { dialog, _ ->
                dialog.dismissDialog()
                Unicorn.openServiceActivity(activity, "示例客服", source)
            }
        )
}
