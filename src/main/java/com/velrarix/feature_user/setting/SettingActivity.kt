/*
 * Builds the settings screen in Compose: a user card, a card of navigation rows with a
 * cache-clearing row, and a logout button. SettingActivity gets UserInfoViewModel and, each time
 * the activity resumes, copies the icon, name and phone from UserCache into it. The view model's
 * LiveData then drives SettingUserInfoCompose. The cache size text lives in a MutableState
 * remembered in InitScreen, filled once from CacheUtil.getCacheSize and handed to
 * SettingContentCompose, which writes "0.00B" back after clearing. Rows and the user card navigate
 * by passing route strings to ActivityManager.router.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.ItemCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

@AndroidEntryPoint
class SettingActivity:Hilt_SettingActivity() {
    @Composable
    override fun InitScreen() {
        // The viewModels delegate resolves from the activity's ViewModelStore, so every
        // recomposition gets the same view model instance.
        val viewModel: UserInfoViewModel by viewModels()
        // observeAsState yields null until the LiveData holds a value, which is why the user card
        // below is guarded with a safe call.
        val userInfo by viewModel.userInfoLiveData.observeAsState()
        val context = LocalContext.current
        // remember keeps this state across recompositions; "0.00B" is shown until the real size
        // arrives and is reused as the value after a clear.
        val cacheSize = remember { mutableStateOf("0.00B") }
        // A Unit key starts this effect once when InitScreen enters composition; recompositions do
        // not restart it.
        LaunchedEffect(key1 = Unit) {
            // The size is read once here, before the resume loop, so it is not recalculated on
            // later resumes.
            cacheSize.value = CacheUtil.getCacheSize(context)
            // repeatOnLifecycle runs the block each time the activity reaches RESUMED. Changes to
            // UserCache made while another screen was in front therefore appear after returning.
            // The call does not return until the lifecycle is destroyed, so nothing placed after
            // it in this effect would run.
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
            HelmetActionBar(activity = this, title = stringResource(id = R.string.setting))
        }) {
            Column(Modifier.padding(it), horizontalAlignment = Alignment.CenterHorizontally) {
                // The user card is skipped entirely while no user info has been published yet.
                userInfo?.apply {
                    SettingUserInfoCompose(
                        this, Modifier.padding(vertical = 10.dp)
                    )
                }
                // The MutableState itself is passed, not its value, so the child can reset the
                // displayed size after clearing and this screen recomposes.
                SettingContentCompose(cacheSize, Modifier)
                HelmetBottomButton("退出登录", Modifier.padding(top = 80.dp)) {
                    // The logout confirmation and what follows it are handled entirely inside
                    // DialogManager.
                    DialogManager.showLogoutDialog(context)
                }
            }
        }
    }

}

@Composable
private fun SettingUserInfoCompose(data: UserInfoData, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HelmetTheme.colors.bgCard,
                shape = HelmetTheme.shapes.bgCard
            )
            .clickable {
                // Tapping anywhere on the card opens the user info page. The resume loop in
                // InitScreen then refreshes the card on return.
                ActivityManager.router("/User/UserInfo")
            }
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(data.userIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(50.dp)
                    .clip(HelmetTheme.shapes.clipCircle),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .padding(start = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = data.name,
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = data.phone,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 12.sp,
                )
            }
        }
        // The arrow sits at the far end because the outer row uses SpaceBetween.
        Image(
            painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
            contentDescription = ""
        )
    }
}

@Composable
fun SettingContentCompose(cacheSize: MutableState<String>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Work launched in this scope is cancelled if SettingContentCompose leaves composition, for
    // example when the activity is destroyed mid-clear.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HelmetTheme.colors.bgCard,
                shape = HelmetTheme.shapes.bgCard
            )
            .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Each row only routes to a path string; GapVertical separates consecutive rows.
        SettingItemCompose("我的收货地址", onClick = {
            ActivityManager.router("/Home/MyShippingAddress")
        })
        GapVertical()

        // 发票中心
        SettingItemCompose("发票中心", onClick = {
            ActivityManager.router("/User/InvoiceCenter")
        })
        GapVertical()

        // 账户与安全
        SettingItemCompose("账户与安全", onClick = {
            ActivityManager.router("/User/AccountSecurity")
        })
        GapVertical()

        // 帮助中心
        SettingItemCompose("帮助中心", onClick = {
            ActivityManager.router("/User/HelpCenter")
        })
        GapVertical()

        // The value shown is the shared cache-size state, so it updates as soon as the state is
        // written. Tapping the row asks for confirmation before anything is deleted.
        HelmetItemText(
            title = "清除缓存",
            value = cacheSize.value,
            padding = PaddingValues(vertical = 12.dp),
            arrowValueColor = HelmetTheme.colors.textHint,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            onClick = {
                DialogManager.showNormalDoubleDialog(
                    context,
                    ResourcesUtils.getString(com.example.common_tools.R.string.dialog_title_tip),
                    "确定清除本地缓存？",
                    agreeClick = { dialog, _ ->
                        dialog.dismissDialog()
                        coroutineScope.launch {
                            // The size is reset only after clearCache returns inside the
                            // coroutine, so the label keeps the old size while clearing runs.
                            CacheUtil.clearCache(context)
                            // The size is set to the fixed placeholder rather than measured again
                            // after clearing.
                            cacheSize.value = "0.00B"
                        }
                    })
            })
        GapVertical()

        //关于我们
        SettingItemCompose("关于我们", onClick = {
            ActivityManager.router("/User/ActivityAbout")
        })
    }
}

@Composable
fun SettingItemCompose(title: String, showArrow: Boolean = true, onClick: (() -> Unit)? = null) {
    // A thin wrapper: the arrow is shown by default and a null onClick is passed through to
    // ItemCompose unchanged.
    ItemCompose(
        text = title,
        showArrow = showArrow,
        onItemClick = onClick,
    )
}
