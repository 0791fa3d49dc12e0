/*
 * Refund application screen: reads an order id from the launching intent, lets the user pick a
 * refund reason in a bottom drawer, takes a contact name and phone in two text fields, and submits
 * them through OrderRefundApplyViewModel. The reason, contact and phone live as Compose state
 * inside InitScreen. DrawerCause writes the chosen reason back through its confirm callback, and
 * checkInput enables the submit button only when all three are filled. When the view model's
 * finish LiveData emits true, the activity shows a success toast and closes itself.
 */
package com.velrarix.feature_home.order

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetPrimaryEnabledButton
import com.velrarix.core_common.compose.HelmetRadioGroupText
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.HelmetTopAppBar
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * 退款申请页面
 */
@AndroidEntryPoint
class OrderRefundApplyActivity : Hilt_OrderRefundApplyActivity() {
    /**
     * Stays -1 when the intent carries no "param_id". That value is passed to applyRefund
     * unchanged, because nothing here checks it.
     */
    var orderId = -1
    override fun onCreateBefore() {
        super.onCreateBefore()
        orderId = intent.getIntExtra("param_id", -1)
    }

    @Composable
    override fun InitScreen() {
        // The viewModels delegate scopes the view model to the activity, so recompositions reuse
        // the same instance rather than creating new ones.
        val vm by viewModels<OrderRefundApplyViewModel>()
        // The placeholder text also marks "no reason chosen": checkInput compares against this
        // exact string, so the two must be changed together.
        val cause = remember { mutableStateOf("请选择退款原因") }
        val contacts = remember { mutableStateOf("") }
        val tel = remember { mutableStateOf("") }
        // The drawer starts closed. With gestures disabled below, it opens only from the reason
        // item's click.
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so the observer is registered once when this composable first enters
        // composition. It is bound to the activity's lifecycle.
        LaunchedEffect(Unit) {
            vm.finish.observe(this@OrderRefundApplyActivity){
                // Only a true value closes the screen; a false emission is ignored and the user
                // stays on the form.
                if (it) {
                    ToastUtils.showSuccessToast("申请成功")
                    finish()
                }
            }
        }
        // Both the close icon and the confirm button close the drawer. Only confirm also
        // overwrites the selected reason.
        HelmetDrawerBottom(
            drawerContent = { DrawerCause(modifier = Modifier.fillMaxHeight(0.7f), onClickClose = { scope.launch { drawerState.close() } }, onClickConfirm = {
                cause.value = it
                scope.launch { drawerState.close() }
            }) },
            drawerState = drawerState,
            gesturesEnabled = false,
            heightFraction = 0.7f
        ){
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(HelmetTheme.colors.bgCard)
            ) {
                HelmetActionBar(
                    activity = this@OrderRefundApplyActivity,
                    title = "申请退款",
                )
                TipsCompose(Modifier.padding(14.dp, 30.dp, 14.dp, 0.dp))
                HelmetItem(modifier = Modifier.padding(14.dp,10.dp,14.dp,0.dp), content = {
                    HelmetTextContent(text = cause.value)
                }, showArrow = true, contentPadding = PaddingValues(vertical = 12.dp), onClick = {
                    scope.launch {
                        // Tapping the reason item toggles the drawer, so a second tap while it is
                        // open closes it.
                        if (drawerState.isClosed) {
                            drawerState.open()
                        } else {
                            drawerState.close()
                        }
                    }
                })
                GapVertical()
                // Contact name is stored as typed. Any non-empty text, even spaces, satisfies
                // checkInput.
                HelmetItem(modifier = Modifier.padding(horizontal = 14.dp), content = {
                    BasicTextField(value = contacts.value, onValueChange = { contacts.value = it })
                }, showArrow = false, contentPadding = PaddingValues(vertical = 12.dp))
                GapVertical()
                // Phone is not format-checked here; like the contact field, it only has to be
                // non-empty.
                HelmetItem(modifier = Modifier.padding(horizontal = 14.dp), content = {
                    BasicTextField(value = tel.value, onValueChange = { tel.value = it })
                }, showArrow = false, contentPadding = PaddingValues(vertical = 12.dp))
                // enabled is recomputed on every recomposition from the three states. For example,
                // reason "商品无货", contact "a" and an empty phone give false, so the button stays
                // disabled.
                HelmetPrimaryEnabledButton(enabled = checkInput(cause.value, contacts.value, tel.value), text ="申请退款", modifier = Modifier
                    .fillMaxWidth()
                    .padding(30.dp, 80.dp, 30.dp, 0.dp)){
                    // The reason goes as its text, not its index.
                    vm.applyRefund(orderId, cause.value, contacts.value, tel.value)
                }
            }
        }
    }

    /**
     * Returns true only when a reason other than the placeholder is set and both text fields have
     * at least one character.
     */
    private fun checkInput(cause: String, contacts: String, tel: String):Boolean {
        return cause != "请选择退款原因" && contacts.isNotEmpty() && tel.isNotEmpty()
    }

    @Composable
    private fun DrawerCause(modifier: Modifier = Modifier, onClickClose: () -> Unit, onClickConfirm: (String) -> Unit) {
        // List order fixes the indices the radio group reports; the confirm button maps the
        // selected index back to its text through this list.
        val cancelReasons = listOf(
            "不想要了",
            "地址信息填写错误",
            "配送时间有问题",
            "商品错选/多选",
            "物流无跟踪记录",
            "商品无货",
            "货物破损已拒签",
            "未收到货"
        )

        // Starts at 0, so the first reason is preselected. Confirming without touching the group
        // returns "不想要了".
        val radioState = remember { mutableStateOf(0) }
        Column(modifier = modifier.padding(horizontal = 14.dp)) {
            HelmetActionBar(rightContent = {
                IconButton(onClick = onClickClose) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            })
            // The content scrolls because the drawer is capped at 0.7 of the screen height and may
            // not fit the tips, the reasons and the button.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                TipsCompose(modifier = Modifier.padding(top = 10.dp))
                HelmetTextTitleContent(text = "请选择取消订单的原因（必须）：", modifier = Modifier.padding(top = 16.dp))
                HelmetRadioGroupText(list = cancelReasons, selectedIndex = radioState.value, onSelectChanged = { radioState.value = it })
                // Passes the reason text at the selected index, not the index itself, to the
                // caller's onClickConfirm.
                HelmetBottomButton(text = "确认", modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .fillMaxWidth(), onClick = {
                    onClickConfirm(cancelReasons[radioState.value])
                })
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
    
    /**
     * Shared notice block, shown both at the top of the main form and inside the reason drawer.
     */
    @Composable
    private fun TipsCompose(modifier: Modifier = Modifier) {
        Column (modifier = modifier
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgHint)
            .padding(10.dp, 14.dp)) {
            HelmetTextContent(text = "温馨提示：", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            HelmetTextContent(text = "1.限时特价、预约资格等购买优惠可能一并取消 \n2.支付券不予返还;支付优惠一并取消 \n3.订单一旦取消,无法恢复", modifier = Modifier.padding(0.dp,14.dp,0.dp,0.dp), fontSize = 14.sp)
        }
    }
}
