package com.velrarix.feature_user.setting

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_user.R
import com.velrarix.feature_user.setting.model.UserInfoData
import com.velrarix.feature_user.setting.viewModel.UserInfoViewModel
import com.velrarix.feature_user.utils.CacheUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity:BaseComponentActivity() {
    @Composable
    override fun InitScreen() {
        val viewModel: UserInfoViewModel by viewModels()
        val userInfo by viewModel.userInfoLiveData.observeAsState()
        val context = LocalContext.current
        val cacheSize = remember { mutableStateOf("0.00B") }
        LaunchedEffect(key1 = Unit) {
            // This runs before repeatOnLifecycle because that call suspends until the activity is
            // destroyed, so nothing after it would run. The size is read only once and shows
            // "0.00B" until then.
            cacheSize.value = CacheUtil.getCacheSize(context)
            // This re-posts the user data from UserCache on every resume, so changes made on
            // another screen appear on return. The block is cancelled when the activity drops
            // below RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.onUserInfoDataChange(
                    UserInfoData(
                        UserCache.icon,
                        UserCache.username,
                        UserCache.phone
                    )
                )
            }
        }
        Scaffold(topBar = {
            HelmetActionBar(context = this, title = stringResource(id = R.string.setting))
        }) {
            Column(Modifier.padding(it), horizontalAlignment = Alignment.CenterHorizontally) {
                // The user row is left out until the LiveData first emits.
                userInfo?.apply {
                    SettingUserInfoCompose(
                        this, Modifier.padding(vertical = 10.dp)
                    )
                }
                // The state holder is passed rather than its value, so later writes reach
                // SettingContentCompose.
                SettingContentCompose(cacheSize, Modifier)
                HelmetBottomButton("退出登录", Modifier.padding(top = 80.dp)) {
                    DialogManager.showLogoutDialog(context)
                }
            }
        }
    }

}
