/*
 * Lets the user edit the recipient name, phone number, area and detailed address of one order and
 * then submit the change. The order id and an OrderUpdateData parcelable come from the launching
 * intent. The parcelable seeds OrderUpdateViewModel, whose LiveData fields drive the Compose form.
 * Name, area and address edits go back through the view model, while the phone number is held in
 * local Compose state. Submitting calls updateOrder, and when the view model's finish LiveData
 * becomes true, the screen posts an EventBus event and closes.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseMvvmActivity
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetPrimaryEnabledButton
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.OnAddressSelectListener
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.databinding.ActivityUpdateOrderBinding
import com.velrarix.feature_home.order.model.OrderUpdateData
import com.velrarix.feature_home.order.viewModel.OrderUpdateViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme

class OrderUpdateActivity :
    BaseMvvmActivity<ActivityUpdateOrderBinding, OrderUpdateViewModel>() {
    /**
     * Set only from the intent extra. When it is null, the confirm button stops after the phone
     * check and sends nothing.
     */
    var orderUpdateData: OrderUpdateData? = null
    /**
     * Overwritten in initContentAfter with the intent value, which may be null. initView skips
     * setting the Compose content when it is null or empty, and the confirm button skips the
     * request in that case.
     */
    var orderId: String? = ""
    override fun provideContentViewId(): Int {
        return R.layout.activity_update_order
    }

    override fun initContentAfter(savedInstanceState: Bundle?) {
        super.initContentAfter(savedInstanceState)
        orderId = intent.getStringExtra("param_id")
        orderUpdateData = intent.getParcelableExtra("param_parcelable")
        // The view model is seeded here only when the parcelable is present.
        orderUpdateData?.let { mViewModel.inputInfo(it) }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    @Composable
    fun getTopView() {
        // This remembered flag lives only in this composition. Closing the notice hides it until
        // the composition is recreated and is not persisted anywhere.
        val isShow = remember { mutableStateOf(true) }
        if (isShow.value)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, end = 14.dp, top = 14.dp)
                    .background(
                        color = HelmetTheme.colors.bgOrderUpdateWarn,
                        shape = HelmetTheme.shapes.bgCard
                    )
                    .padding(horizontal = 10.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(R.drawable.order_modify_warn),
                    text = "订单仅支持修改一次，敬请谅解",
                    textColor = HelmetTheme.colors.bgCollect,
                    fontSize = 12.sp
                )
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.order_modify_close),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { isShow.value = false })
            }
    }

    @Composable
    fun getContent() {
        val name = mViewModel.mRecipientName.observeAsState()
        val tel = mViewModel.mRecipientTel.observeAsState()
        val area = mViewModel.mArea.observeAsState()
        val address = mViewModel.mAddress.observeAsState()
        // The phone field takes mViewModel.phone once, as its initial value, and from then on
        // lives only in this state. Later view model changes do not reach it, and edits are not
        // written back to the view model.
        val telSimple = remember { mutableStateOf(mViewModel.phone) }
        Column {
            HelmetColumnCard(
                modifier = Modifier.padding(14.dp),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp)
            ) {
                Text(
                    text = "修改收货人信息", color = HelmetTheme.colors.textContent, fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                HelmetItemEdit(title = "收货人：", value = name.value ?: "", onValueChange = {
                    mViewModel.onNameChange(it)
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp), fontWeight = FontWeight.SemiBold,
                    titleWidth = 60.dp)
                GapVertical(modifier = Modifier.padding(vertical = 10.dp))
                // Input of 12 or more characters is rejected whole. If typing a 12th character or
                // pasting text would reach that length, the previous value stays, so at most 11
                // characters are kept.
                HelmetItemEdit(title = "联系方式：",
                    value = telSimple.value ?: "", onValueChange = {
                        if (it.length < 12) telSimple.value = it
                    }, modifier = Modifier
                        .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    fontWeight = FontWeight.SemiBold,
                    titleWidth = 60.dp)
                GapVertical(modifier = Modifier.padding(vertical = 10.dp))
                // The whole row opens the area picker. The area text cannot be typed and changes
                // only through onAreaChange in the picker callback.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showArea() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "所在地：",
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = area.value ?: "", modifier = Modifier.weight(1f),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Image(
                        painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                        contentDescription = ""
                    )
                }
                GapVertical(modifier = Modifier.padding(vertical = 10.dp))
                // The third positional argument is the change callback, which sends each edit to
                // the view model.
                HelmetItemEdit(title = "详细地址：", value = address.value ?: "", { address ->
                    mViewModel.onAddressChange(address)
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                    fontWeight = FontWeight.SemiBold,
                    titleWidth = 60.dp)
            }

            // The edited phone number, not the observed one, decides whether the button is enabled
            val enable = checkInput(name.value, telSimple.value, area.value, address.value)

            // Enabled only when checkInput finds all four values non-empty. The phone format is
            // checked later, on click.
            HelmetPrimaryEnabledButton(
                "确认修改",
                enabled = enable,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 100.dp)
            ) {
                // telSimple.value is non-empty here because the button is enabled only after
                // checkInput saw it non-empty. A non-empty but malformed number still enables the
                // button, so this check shows a toast and returns before any request is made.
                if (!RegexUtils.checkPhone(telSimple.value!!)) {
                    ToastUtils.showShort("请填写正确的手机号码")
                    return@HelmetPrimaryEnabledButton
                }
                // Without the parcelable, nothing is submitted. With it, a missing order id also
                // ends the click silently.
                if (orderUpdateData != null) {
                    if (orderId.isNullOrEmpty()) return@HelmetPrimaryEnabledButton
                    mViewModel.updateOrder(
                        orderId = orderId!!,
                        phone = telSimple.value!!,
                        consignee = name.value!!,
                        areaName = area.value!!,
                        address = address.value!!
                    )
                }
            }
        }
    }


    /**
     * Returns true only if every argument is non-null and non-empty. For example, ("A", "138", "X
     * Y", "") returns false because of the empty address.
     */
    private fun checkInput(name: String?, tel: String?, area: String?, address: String?): Boolean {
        return !name.isNullOrEmpty() && !tel.isNullOrEmpty() && !area.isNullOrEmpty() && !address.isNullOrEmpty()
    }

    override fun initView() {
        // Registered before the early return, so this observer is active even when no order id was
        // passed. Only a true value closes the screen.
        mViewModel.finish.observe(this) {
            if (it) {
                // Posts the plain String "fix" on the default EventBus, so only subscribers to
                // String events receive it.
                EventBus.getDefault().post("fix")
                finish()
            }
        }
        // Relies on orderId having been read from the intent in initContentAfter. Without an id,
        // neither Compose view gets any content.
        if (orderId.isNullOrEmpty())
            return
        mDataBinding.composeViewTop.setContent { HelmetTheme { getTopView() } }
        mDataBinding.composeViewContent.setContent { HelmetTheme { getContent() } }
    }

    override fun initData() {
        // The back icon closes the screen without saving any edits.
        mDataBinding.ivBaseBack.setOnClickListener { finish() }
    }

    /**
     * Shows the area picker anchored to llContainer, with colours read from core_common resources.
     * The chosen parts are joined into one area string for the view model.
     */
    private fun showArea() {
        DialogManager.showAreaPicker(
            this, mDataBinding.llContainer,
            false,
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_status_bar),
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_dialog_dark),
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_gray_66),
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_primary_dark),
            object : OnAddressSelectListener {
                override fun onSelect(
                    province: String?,
                    city: String,
                    county: String,
                    view: View?
                ) {
                    // Non-empty parts are joined with a trailing space after province and city.
                    // For example, "P", "C", "D" gives "P C D", while "P", "C", "" gives "P C "
                    // with a trailing space.
                    var area = ""
                    if (!StringUtils.isEmpty(province)) {
                        area += "$province "
                    }
                    if (!StringUtils.isEmpty(city)) {
                        area += "$city "
                    }
                    if (!StringUtils.isEmpty(county)) {
                        area += county
                    }
                    // The joined string, even if empty, replaces the area in the view model, and
                    // the observed area then updates the row text.
                    mViewModel.onAreaChange(area)
                }
            }
        )
    }
}
