/*
 * Checks the edited nickname. If it passes, avatar, birthday, gender and name go to the view
 * model; otherwise a toast explains the problem.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.State
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ToastUtils

class SaveUserInfoHandler(
    private val nameData: State<String?>,
    private val activity: UserInfoActivity,
    private val avatarData: State<String?>,
    private val birthDayData: State<String?>
) : () -> Unit {
    override fun invoke() {
        // A null name does nothing at all, and no toast is shown.
        nameData.value?.let { name ->
            if (name.isEmpty()) {
                ToastUtils.showShort("昵称不能为空")
            } else if (RegexUtils.checkUserName(name)) {
                // Missing avatar or birthday values are sent as empty strings.
                activity.viewModel.updatePersonInfo(
                    avatarData.value ?: "",
                    birthDayData.value ?: "",
                    activity.viewModel.getGenderType(),
                    name
                )
            } else {
                ToastUtils.showShort("昵称不能包含特殊字符")
            }
        }
    }
}
