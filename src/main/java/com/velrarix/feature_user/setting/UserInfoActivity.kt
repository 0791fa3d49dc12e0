/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and birth date, with the
 * phone number shown read-only. initData copies the cached values from UserCache into
 * UserInfoViewModel. The Compose UI observes that view model's LiveData as state. Each editor
 * writes back through the view model's change methods, so the view model holds the form's current
 * values. The save button hands the current states to SaveUserInfoHandler, and when the view
 * model's finish LiveData emits true the screen shows a success toast and closes. Gender is chosen
 * in a bottom drawer, which is opened and closed through a remembered coroutine scope.
 */
package com.velrarix.feature_user.setting

import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.ItemCompose
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.databinding.ActivityInfoUserBinding
import com.velrarix.feature_user.setting.viewModel.UserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * Hilt entry point, so the Hilt-generated Hilt_UserInfoActivity sits between this class and its
 * generic binding/view-model base.
 */
@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<ActivityInfoUserBinding, UserInfoViewModel>() {
    /**
     * Scoped to this activity, so the composables, the click handlers and the finish observer all
     * share one instance.
     */
    val viewModel: UserInfoViewModel by viewModels()

    override fun provideContentViewId(): Int {
        // This layout must provide composeView and ivBaseBack, since both are reached through
        // mDataBinding.
        return R.layout.activity_info_user
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun initView() {
        // The whole form is Compose hosted inside the view-based layout. HelmetTheme must wrap it
        // because UserInfoCompose reads HelmetTheme colors and shapes.
        mDataBinding.composeView.setContent {
            HelmetTheme {
                getContent()
            }
        }
    }

    override fun initData() {
        // Seeds the form from the cache. Without this the text fields would start empty, because
        // null LiveData values are rendered as "".
        viewModel.onAvatarChange(UserCache.icon)
        viewModel.onBirthDayChange(UserCache.birthday)
        viewModel.onGenderChange(UserCache.genderString)
        viewModel.onNameChange(UserCache.username)
        mDataBinding.ivBaseBack.setOnClickListener {
            finish()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun getContent() {
        // Name, avatar and birthday keep their State holders because the save handler receives the
        // holders themselves, not the values read during this composition. Gender is only needed
        // as a plain value.
        val nameState = viewModel.nameLiveData.observeAsState()
        val nameData by nameState
        val avatarState = viewModel.avatarLiveData.observeAsState()
        val avatarData by avatarState
        val birthDayState = viewModel.birthDayLiveData.observeAsState()
        val birthDayData by birthDayState
        val genderData by viewModel.genderLiveData.observeAsState()
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, so the observer is attached once while this composable stays in
        // composition. It is bound to the activity's lifecycle, not to the composition.
        LaunchedEffect(Unit) {
            viewModel.finish.observe(this@UserInfoActivity) {
                // Only a true emission ends the screen; false is ignored.
                if (it) {
                    ToastUtils.showSuccessToast("保存成功")
                    finish()
                }
            }
        }
        // Each drawer item writes its label straight into the view model and then closes the
        // drawer. open and close are suspend calls, hence the coroutine scope remembered above.
        HelmetDrawerBottom(drawerContent = {
            ItemCompose(text = "男", value = "", showArrow = false, onItemClick = {
                viewModel.onGenderChange("男")
                coroutineScope.launch { drawerState.close() }
            })
            ItemCompose(text = "女", value = "", showArrow = false, onItemClick = {
                viewModel.onGenderChange("女")
                coroutineScope.launch { drawerState.close() }
            })
        }, drawerState = drawerState) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // onClickGender only opens the drawer; the value itself is set by the drawer
                // items.
                UserInfoCompose(nameData, avatarData, birthDayData, genderData, modifier = Modifier.padding(top = 14.dp), onClickGender = {
                    coroutineScope.launch { drawerState.open() }
                })
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 70.dp, vertical = 50.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) inside a Row padded 70 dp on each side makes the button take all
                    // of the remaining width.
                    HelmetPrimaryButton(modifier = Modifier.weight(1f), text = "保存", fontSize = 14.sp) {
                        // A new handler is built and invoked immediately on every click.
                        SaveUserInfoHandler(nameState, this@UserInfoActivity, avatarState, birthDayState)()
                    }
                }
            }
        }
    }

    /**
     * 用户信息
     */
    @Composable
    private fun UserInfoCompose(userName: String?, avatar: String?, birthDay: String?, gender: String?, modifier: Modifier, onClickGender: () -> Unit) {
        // Card color and shape come from the theme. The caller's modifier (top padding) is applied
        // here and again on the avatar row below.
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(start = 14.dp, end = 14.dp, bottom = 14.dp)) {
            // Remembered here and passed to the picker result handler, so coroutines it launches
            // are tied to this composition.
            val coroutineScope = rememberCoroutineScope()
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable {
                        // The picker does not crop: the picked file is uploaded and its URL becomes the avatar.
                        ImageManager.selectorPicture(this@UserInfoActivity, 1, 1, PickImageResultHandler(coroutineScope, this@UserInfoActivity))
                    }
                    .padding(bottom = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "头像", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = ImageManager.loadImageDefaultPlaceholder(avatar), contentDescription = "", modifier = Modifier
                        .size(46.dp)
                        .clip(HelmetTheme.shapes.clipCircle), contentScale = ContentScale.Crop)
                    Image(painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more), contentDescription = "")
                }
            }
            // The phone number is read directly from UserCache for display and does not go through
            // the view model.
            ItemCompose(text = "手机号码", value = UserCache.phone, showArrow = false)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "昵称", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // The nickname is capped at 8 characters, counted as UTF-16 units. For example,
                // pasting "abcdefghij" stores "abcdefgh". The field displays the view model's
                // value, so the extra characters disappear from the input.
                HelmetEditCompose(value = userName ?: "", onValueChange = {
                    if (it.length > 8) {
                        viewModel.onNameChange(it.substring(0, 8))
                    } else {
                        viewModel.onNameChange(it)
                    }
                }, textStyle = LocalTextStyle.current.copy(
                    fontSize = 14.sp
                ), modifier = Modifier.width(IntrinsicSize.Max), placeholder = UserInfoNicknameHint.content)
            }
            ItemCompose(text = "性别", value = gender ?: "", showArrow = true, onItemClick = { onClickGender() })
            ItemCompose(text = "出生日期", value = birthDay ?: "", showArrow = true) {
                // The picker opens on the current moment and allows dates from 1 Jan 1900 up to
                // now, since endDate is also the current moment.
                val setDate = Calendar.getInstance()
                val startDate = Calendar.getInstance()
                // Kotlin indexed assignment calls Calendar.set(year, month, day). Month is
                // zero-based, so 0 means January.
                startDate[1900, 0] = 1
                val endDate = Calendar.getInstance()
                // The chosen Date is formatted by TimeUtils and stored as the birthday string. The
                // second callback argument is ignored.
                DialogManager.showTimePickerDialog(this@UserInfoActivity, window.decorView as ViewGroup, ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_status_bar), ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_dialog_dark), ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_gray_66), ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_primary_dark), startDate, endDate, setDate) { date, _ ->
                    viewModel.onBirthDayChange(TimeUtils.getDateToString(date))
                }
            }

        }
    }

    /**
     * Left empty; setup is done in initView and initData.
     */
    override fun initContentAfter(savedInstanceState: Bundle?) {}
}
