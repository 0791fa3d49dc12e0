/*
 * Shows a shipping-address form that either adds a new address or edits one, depending on whether
 * a JSON-encoded address arrives in the intent's "param_string" extra. The decoded address is kept
 * in addressInfo and pushed into ShippingEditViewModel. The view model's LiveData fields feed the
 * name, area, address and default-switch inputs, and each edit goes back through one of its change
 * methods. Saving and deleting are handed to the view model, and the activity closes itself once
 * the view model's finish value becomes true. The locate button asks for location permissions
 * first, then fills the area and detailed address from a one-time location fix.
 */
package com.velrarix.feature_home.shippingAddress

import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetSwitchCompose
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.MapManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShippingEditActivity : Hilt_ShippingEditActivity() {

    /**
     * A single view model instance scoped to this activity, shared by every composable below so
     * they read and write the same form state.
     */
    val viewModel by viewModels<ShippingEditViewModel>()
    /**
     * Non-null means edit mode. This field decides the screen title, whether the delete card is
     * shown, and whether saving asks for confirmation. It stays null when the extra is absent.
     */
    var addressInfo: ShippingAddressData? = null

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Without the extra, nothing is decoded and the view model is not seeded, so the form
        // starts from whatever defaults the view model holds.
        intent.getStringExtra("param_string")?.let {
            addressInfo = JsonUtils.fromJson(it, ShippingAddressData::class.java)
            viewModel.initData(addressInfo!!)
        }

        // The observer follows the activity lifecycle. Only a value of true closes the screen;
        // false or null is ignored.
        viewModel.finish.observe(this) {
            if (it == true) finish()
        }
    }

    override fun initTitle(): String {
        // Reads addressInfo, so the title reflects edit mode only when onCreateBefore has already
        // run.
        return if (addressInfo != null) "编辑收货地址" else "新增收货地址"
    }

    @Composable
    override fun InitScreen() {
        // The value is null until the LiveData first emits, so the switch falls back to unchecked.
        val mIsDefault = viewModel.mIsDefault.observeAsState()
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AddressInfoCompose(viewModel = viewModel, modifier = Modifier.padding(14.dp))
            OperationCompose(
                isDefault = mIsDefault.value ?: false,
                onCheckedChange = { viewModel.setIsDefault(it) },
                modifier = Modifier
                    .padding(horizontal = 14.dp)
            )

            //删除
            if (addressInfo != null) {
                // Deletion only makes sense for an existing address, so the card appears only in
                // edit mode.
                DeleteCompose(Modifier.padding(14.dp))
            }

            // In edit mode the save goes through a confirmation dialog. In that dialog the
            // cancel-side button saves and the agree-side button only dismisses. A new address is
            // saved directly.
            HelmetBottomButton(
                text = "保存", modifier = Modifier.padding(top = 80.dp),
                onClick = {
                    if (addressInfo != null)
                        DialogManager.showNormalDoubleDialog(
                            context = this@ShippingEditActivity,
                            title = "温馨提示",
                            content = "是否保存本次修改的信息？",
                            cancel = "保存",
                            agree = "不保存",
                            cancelClick = { dialog, _ ->
                                viewModel.saveShippingAddress()
                                dialog.dismissDialog()
                            },
                            agreeClick = { dialog, _ -> dialog.dismissDialog() }
                        )
                    else {
                        viewModel.saveShippingAddress()
                    }
                })
        }
    }


    //删除按钮
    @Composable
    private fun DeleteCompose(modifier: Modifier) {
        val context = LocalContext.current
        HelmetColumnCard(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // Only agreeClick is wired here. It dismisses the dialog before asking the
                    // view model to remove the address.
                    DialogManager.showNormalDoubleDialog(
                        context = context,
                        title = ResourcesUtils.getString(com.example.common_tools.R.string.dialog_title_tip),
                        content = "确认删除地址吗？",
                        cancel = ResourcesUtils.getString(R.string.cancel_think),
                        agree = ResourcesUtils.getString(com.example.common_tools.R.string.confirm),
                        agreeClick = { dialog, _ ->
                            dialog.dismissDialog()
                            viewModel.removeAddress()
                        })
                }
        ) { Text(text = "删除地址") }

    }

    @Composable
    private fun OperationCompose(
        isDefault: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Stateless: the checked value comes from the caller and each toggle goes straight to
        // onCheckedChange, which writes it into the view model.
        HelmetColumnCard(modifier) {
            HelmetItem(
                content = {
                    Text(text = "设为默认地址")
                },
                right = {
                    HelmetSwitchCompose(
                        checked = isDefault,
                        onCheckedChange = onCheckedChange
                    )
                },
                contentPadding = PaddingValues(0.dp)
            )
        }
    }


    /**
     * Name, area and detailed address mirror the view model's LiveData. The phone number is
     * instead held in local remembered state, seeded once from addressInfo. That means a later
     * phone change in the view model would not show in this field.
     */
    @Composable
    private fun AddressInfoCompose(
        viewModel: ShippingEditViewModel,
        modifier: Modifier = Modifier
    ) {

        //用户手机号状态存储
        var phone by remember { mutableStateOf(addressInfo?.phone ?: "") }


        /** 观察者 */
        val mRecipientName = viewModel.mRecipientName.observeAsState()
        val mArea = viewModel.mArea.observeAsState()
        val mAddress = viewModel.mAddress.observeAsState()

        val context = LocalContext.current

        HelmetColumnCard(modifier = modifier) {
            // Names longer than eight characters are cut to their first eight. For example, a
            // ten-character paste stores only the first eight.
            HelmetItemEdit(
                title = "收货人\u3000",
                hint = "请输入收货人姓名",
                spacing = 20.dp,
                titleWidth = 60.dp,
                modifier = Modifier.fillMaxWidth(),
                value = mRecipientName.value ?: "",
                onValueChange = {
                    if (it.length > 8)
                        viewModel.onNameChange(it.substring(0, 8))
                    else
                        viewModel.onNameChange(it)
                }
            )

            GapVertical(modifier = Modifier.padding(vertical = 10.dp))
            // Input of twelve or more characters is rejected outright, with no truncation. The
            // field keeps its previous value, so the phone is capped at eleven characters.
            HelmetItemEdit(
                title = "手机号\u3000",
                hint = "请输入收货人手机号码",
                spacing = 20.dp,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                ),
                titleWidth = 60.dp,
                modifier = Modifier.fillMaxWidth(),
                value = phone,
                onValueChange = {
                    if (it.length < 12){
                        phone = it
                        // The local state and the view model are updated together so the visible
                        // text and the saved value stay in step.
                        viewModel.onTelChange(it)
                    }
                }

            )

            GapVertical(modifier = Modifier.padding(vertical = 10.dp))
            //地区信息
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                HelmetItemEdit(
                    title = "所在地区",
                    hint = "省市区县、乡镇等",
                    spacing = 20.dp,
                    titleWidth = 60.dp,
                    modifier = Modifier.weight(1f),
                    value = mArea.value ?: "",
                    onValueChange = {
                        viewModel.onAreaChange(it)
                    }
                )

                // Tapping the locate icon replaces both the area and the detailed address with the
                // location result, overwriting anything typed.
                ImageTextCompose(
                    text = "定位",
                    imageSize = 14.dp,
                    painter = ResourceUtils.getPainter(R.drawable.ic_address),
                    modifier = Modifier.clickable {
                        checkPermission {
                            MapManager.requestOnceLocation(context){
                                // Province, city and district are joined with no separator. For
                                // example, parts "A", "B", "C" become "ABC".
                                viewModel.onAreaChange(it.province+it.city+it.district)
                                viewModel.onAddressChange(it.address)
                            }
                        }
                    }
                )
            }

            GapVertical(modifier = Modifier.padding(vertical = 10.dp))
            HelmetItemEdit(
                title = "详细地址",
                hint = "街道、楼牌号等",
                spacing = 20.dp,
                titleWidth = 60.dp,
                modifier = Modifier.fillMaxWidth(),
                value = mAddress.value ?: "",
                onValueChange = {
                    viewModel.onAddressChange(it)
                }
            )
        }
    }

    /**
     * 检测权限
     */
    private fun checkPermission(onResult:()->Unit) {
        // Requests fine and coarse location together, with this activity as the host for the
        // permission request.
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The lookup runs only when all requested permissions are granted. A partial
                    // grant neither locates nor shows a toast.
                    if (all)onResult.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Any denial, including a permanent one, only shows a failure toast, and no
                    // location is requested.
                    ToastUtils.showFailToast("定位权限获取失败")
                }
            })
    }
}
