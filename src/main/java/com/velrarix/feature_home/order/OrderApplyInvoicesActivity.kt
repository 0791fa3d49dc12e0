/*
 * Collects invoice details for one order and submits them through OrderApplyInvoiceViewModel. The
 * order arrives as a parcelable intent extra. The Compose screen shows the order details, a title
 * section with unit-only fields on its second tab, a type and delivery pair picked from one shared
 * bottom drawer, and either a postal or an electronic delivery form. Every edit is pushed into the
 * ViewModel right away, and the submit button reads the ViewModel's LiveData back rather than
 * local state. Submission validates the fields and calls applyInvoice; once the ViewModel's finish
 * flag turns true, an "applyInvoice" event is posted on EventBus and the activity closes.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.OnAddressSelectListener
import com.velrarix.feature_home.R
import com.velrarix.feature_home.databinding.ActivityInvoiceApplyBinding
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel
import com.velrarix.feature_user.setting.model.InvoiceMethod
import com.velrarix.feature_user.setting.model.InvoiceTitle
import com.velrarix.feature_user.setting.model.InvoiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme

/**
 * Hilt injects this activity; the base class supplies mDataBinding and the init hooks overridden
 * below.
 */
@AndroidEntryPoint
class OrderApplyInvoicesActivity : Hilt_OrderApplyInvoicesActivity() {

    /**
     * Order being invoiced, read from the intent in initContentBefore. getContent draws nothing
     * while it is null, and both commit paths take orderId from it, sending no request when it is
     * null.
     */
    var applyInvoiceData: ApplyInvoiceData? = null

    /**
     * Activity-scoped, so composables that enter and leave composition all write to the same
     * instance, and bottomCompose sees their values.
     */
    val viewModel: OrderApplyInvoiceViewModel by viewModels()

    @Composable
    fun getContent() {
        // Everything below sits inside this let, so the screen stays blank when no order was
        // passed.
        applyInvoiceData?.let {
            val scope = rememberCoroutineScope()
            val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
            // Chooses which list the single bottom drawer shows; it is saved across recreation so
            // the drawer keeps its list.
            val drawerType = rememberSaveable { mutableStateOf(DRAWER_STYLE_TYPE) }
            // Keyed on Unit, so the observer is added once per composition of this screen and is
            // bound to the activity's lifecycle. Only a true value acts; false is ignored.
            LaunchedEffect(Unit) {
                viewModel.finish.observe(this@OrderApplyInvoicesActivity) {
                    if (it) {
                        // Subscribers on the default EventBus receive the plain string
                        // "applyInvoice" before this activity finishes.
                        EventBus.getDefault().post("applyInvoice")
                        finish()
                    }
                }
            }
            // The rows start on ordinary type and paper delivery, and keep the user's choice.
            val invoiceType = rememberSaveable(init = InvoiceTypeState)
            val invoiceMethod = rememberSaveable(init = InvoiceMethodState)
            // These seed the ViewModel once per composition with the rows' type and delivery and
            // the personal title. The submit path unwraps type, method and title with !!, so they
            // must be set before the button can be pressed.
            remember {
                viewModel.onInvoiceTypeChange(invoiceType.value)//发票类型
                viewModel.onInvoiceMethodChange(invoiceMethod.value)//接收方式
                viewModel.onInvoiceTitleTypeChange(InvoiceTitle.PERSONAL.title)//发票抬头
            }
            // The drawer sheet is shared: drawerContent switches on drawerType, so each click
            // handler sets the type first and only then opens the drawer.
            HelmetDrawerBottom(drawerState = drawerState, content = {
                Column(modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Column(modifier = Modifier.weight(1F).verticalScroll(state = rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            content = {
                                OrderInfoCompose(applyInvoiceData = it)
                                invoiceCompose(invoiceType.value, invoiceMethod.value, {
                                    drawerType.value = DRAWER_STYLE_TYPE
                                    scope.launch {
                                        drawerState.open()
                                    }
                                }, {
                                    drawerType.value = DRAWER_STYLE_METHOD
                                    scope.launch {
                                        drawerState.open()
                                    }
                                })
                                setDefaultCompose(false)//设为默认发票
                                when (invoiceMethod.value) {
                                    InvoiceMethod.PAGER.mName -> {//邮寄
                                        receivePaperCompose()
                                    }

                                    InvoiceMethod.ELECTRON.mName -> {//电子发票
                                        receiveElectricCompose()
                                    }

                                    else -> {
                                        receivePaperCompose()
                                    }
                                }
                            })
                        bottomCompose()
                    })
            }, drawerContent = {
                when (drawerType.value) {
                    DRAWER_STYLE_TYPE -> {
                        DrawerComposeImpl(drawerState, scope, {
                            // Both the local row state and the ViewModel are updated, so the row
                            // label and what submit reads stay in step.
                            invoiceType.value = it
                            viewModel.onInvoiceTypeChange(it)
                        }, InvoiceType.data())
                    }

                    DRAWER_STYLE_METHOD -> {
                        DrawerComposeImpl(drawerState, scope, {
                            invoiceMethod.value = it
                            viewModel.onInvoiceMethodChange(it)
                        }, InvoiceMethod.data())//发票接收方式
                    }

                    else -> {}
                }
            })
        }
    }

    /**
     * Title section. The tab index, the title text and the unit fields live in remember, not
     * rememberSaveable, so they reset when the activity is recreated, while the ViewModel keeps
     * the last values it received.
     */
    @Composable
    private fun invoiceCompose(invoiceType: String, invoiceMethod: String, onClickType: () -> Unit, onClickMethod: () -> Unit) {//发票信息
        val tabs = listOf("个人", "单位")
        val selectTab = remember { mutableStateOf(0) }
        val titleState = remember { mutableStateOf("") }
        HelmetColumnCard(modifier = Modifier.padding(top = 14.dp, bottom = 0.dp), contentPadding = PaddingValues(horizontal = 14.dp, vertical = 0.dp)) {
            //抬头类型
            InvoiceFieldRow(title = getString(R.string.feature_home_text_invoice_title), modifier = Modifier.padding(vertical = 10.dp)) {
                // selectTab is passed as state; the effect below reacts whenever its value
                // changes.
                TabRowCompose(tabs = tabs, selectTab = selectTab, height = 30.dp)
            }
            // Reruns on each tab change and once on entry. Index 0 sends PERSONAL's title and any
            // other index sends UNIT's. The entry run repeats the earlier seed with the same
            // value.
            LaunchedEffect(selectTab.value) {
                viewModel.onInvoiceTitleTypeChange(if (selectTab.value == 0) InvoiceTitle.PERSONAL.title else InvoiceTitle.UNIT.title)
            }
            //发票抬头
            InvoiceFieldRow(title = getString(R.string.feature_user_text_invoice_title_name), modifier = Modifier.padding(vertical = 10.dp)) {
                // The title text goes to onTitleChange on every edit; submit reads titleLiveData.
                HelmetEditCompose(value = titleState.value, onValueChange = {
                    titleState.value = it
                    viewModel.onTitleChange(it)
                }, textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End))
            }
            // Unit fields enter the composition only on the second tab. Switching back drops their
            // local text, but values already sent to the ViewModel stay and are read again if the
            // unit tab is chosen at submit.
            if (selectTab.value != 0) {//单位
                unitInvoiceCompose()
            }
            //发票类型
            InvoiceFieldRow(title = getString(R.string.feature_home_text_invoice_type), modifier = Modifier.padding(vertical = 10.dp)) {
                // Tapping the label only calls back; the parent sets the drawer type and opens the
                // drawer.
                Text(text = invoiceType, fontSize = 14.sp, fontWeight = FontWeight.Medium, modifier = Modifier.clickable { onClickType() })
            }
            //接收方式
            InvoiceFieldRow(title = getString(R.string.feature_home_text_invoice_method), modifier = Modifier.padding(vertical = 10.dp)) {
                Text(text = invoiceMethod, fontSize = 14.sp, fontWeight = FontWeight.Medium, modifier = Modifier.clickable { onClickMethod() })
            }
        }
    }

    /**
     * Unit-only fields. Each one keeps its own text and forwards every accepted edit to its
     * ViewModel setter, which is what submit reads.
     */
    @Composable
    private fun unitInvoiceCompose() {//单位专用
        val taxNumberState = remember { mutableStateOf("") }
        val registerAddressState = remember { mutableStateOf("") }
        val registerTelState = remember { mutableStateOf("") }
        val bankState = remember { mutableStateOf("") }
        val bankNoState = remember { mutableStateOf("") }
        //单位税号
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "单位税号", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            HelmetEditCompose(value = taxNumberState.value, onValueChange = {
                taxNumberState.value = it
                viewModel.taxNumberChange(it)
            }, modifier = Modifier.padding(horizontal = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {
                Text(text = "请输入单位税号", color = HelmetTheme.colors.textHint, fontSize = 14.sp)
            }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), singleLine = true)
        }
        GapVertical()
        //企业注册地址
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "注册地址", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            HelmetEditCompose(value = registerAddressState.value, onValueChange = {
                registerAddressState.value = it
                viewModel.registerAddressChange(it)
            }, modifier = Modifier.width(IntrinsicSize.Max).padding(horizontal = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {
                Text(text = "请输入注册地址", color = HelmetTheme.colors.textHint, fontSize = 14.sp)
            })
        }
        GapVertical()
        //注册电话
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "注册电话", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            HelmetEditCompose(value = registerTelState.value, onValueChange = {
                if (it.length < 12) {
                    registerTelState.value = it
                    viewModel.registerTelChange(it)
                }
            }, modifier = Modifier.width(IntrinsicSize.Max).padding(horizontal = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {
                Text(text = "请输入注册电话", color = HelmetTheme.colors.textHint, fontSize = 14.sp)
            }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
        }
        GapVertical()
        //开户银行
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "开户银行", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            HelmetEditCompose(value = bankState.value, onValueChange = {
                bankState.value = it
                viewModel.bankChange(it)
            }, modifier = Modifier.width(IntrinsicSize.Max).padding(end = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {
                Text(text = "请输入开户银行", color = HelmetTheme.colors.textHint, fontSize = 14.sp)
            })
        }
        GapVertical()
        //银行帐号
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "银行账户", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            HelmetEditCompose(value = bankNoState.value, onValueChange = {
                bankNoState.value = it
                viewModel.bankNoChange(it)
            }, modifier = Modifier.width(IntrinsicSize.Max).padding(horizontal = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {
                Text(text = "请输入银行账户", color = HelmetTheme.colors.textHint, fontSize = 14.sp)
            }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        }
    }

    /**
     * Postal fields. Name, phone and detail address are local text mirrored into the ViewModel,
     * while the region comes from the area picker.
     */
    @Composable
    private fun receivePaperCompose() {//接收信息
        val nameState = remember { mutableStateOf("") }
        val phoneState = remember { mutableStateOf("") }
        val detailLiveDataState = remember { mutableStateOf("") }
        // Observed from the ViewModel rather than held locally, because the region is set by the
        // picker callback in showArea through onAreaChange.
        val areaLiveDataState = viewModel.areaLiveData.observeAsState()
        //邮寄信息
        HelmetColumnCard(modifier = Modifier.padding(vertical = 14.dp), contentPadding = PaddingValues(14.dp)) {
            // 收件人姓名
            InvoiceFieldRow(title = getString(R.string.common_receivable_name), modifier = Modifier.padding(vertical = 10.dp)) {
                HelmetEditCompose(value = nameState.value, onValueChange = {
                    nameState.value = it
                    viewModel.onNameChange(it)
                }, textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End))
            }
            // 联系方式
            InvoiceFieldRow(title = getString(R.string.common_contact_way), modifier = Modifier.padding(vertical = 10.dp)) {
                HelmetEditCompose(value = phoneState.value, onValueChange = {
                    if (it.length < 12) {
                        phoneState.value = it
                        viewModel.onPhoneChange(it)
                    }
                }, textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End))
            }
            // 省市区
            InvoiceFieldRow(title = getString(R.string.common_region), modifier = Modifier.padding(vertical = 10.dp)) {
                // A null or empty area shows the select prompt: a null value becomes "" through
                // orEmpty, and then the prompt through ifEmpty.
                Text(text = areaLiveDataState.value.orEmpty().ifEmpty { getString(R.string.common_select) }, fontSize = 14.sp, fontWeight = FontWeight.Medium, modifier = Modifier.clickable {
                    showArea()
                })
            }
            // 详细地址
            InvoiceFieldRow(title = getString(R.string.common_detail_address), modifier = Modifier.padding(vertical = 10.dp)) {
                HelmetEditCompose(value = detailLiveDataState.value, onValueChange = {
                    detailLiveDataState.value = it
                    viewModel.onAddressChange(it)
                }, textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End))
            }
        }
    }

    /**
     * Electronic delivery needs only an email and a phone, sent through onEmailChange and
     * onElectPhoneChange, which the electronic branches of the commit methods read.
     */
    @Composable
    private fun receiveElectricCompose() {//电子发票
        val eMailLiveDataState = remember { mutableStateOf("") }
        val elcPhoneLiveDataState = remember { mutableStateOf("") }
        HelmetColumnCard(modifier = Modifier.padding(vertical = 14.dp), contentPadding = PaddingValues(14.dp)) {
            //电子邮件
            InvoiceFieldRow(title = getString(R.string.feature_home_text_invoice_email), modifier = Modifier.padding(bottom = 14.dp)) {
                HelmetEditCompose(value = eMailLiveDataState.value, onValueChange = {
                    eMailLiveDataState.value = it
                    viewModel.onEmailChange(it)
                }, textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End))
            }
            //收件人手机号
            InvoiceFieldRow(title = getString(R.string.feature_home_text_invoice_phone), modifier = Modifier.padding(bottom = 14.dp)) {
                HelmetEditCompose(value = elcPhoneLiveDataState.value, onValueChange = {
                    if (it.length < 12) {
                        elcPhoneLiveDataState.value = it
                        viewModel.onElectPhoneChange(it)
                    }
                }, textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End))
            }
        }
    }

    /**
     * Read-only order summary from the parcelable: orderId through toString, goods, and
     * sellerName.
     */
    @Composable
    private fun OrderInfoCompose(applyInvoiceData: ApplyInvoiceData) {
        HelmetColumnCard(modifier = Modifier.padding(top = 14.dp), contentPadding = PaddingValues(14.dp)) {//订单信息
            // 订单号
            InvoiceFieldRow(title = getString(R.string.common_order_no), modifier = Modifier.padding(bottom = 14.dp)) {
                Text(text = applyInvoiceData.orderId.toString(), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            // 采购产品
            InvoiceFieldRow(title = getString(R.string.common_purchase_shop), modifier = Modifier.padding(bottom = 14.dp)) {
                Text(text = applyInvoiceData.goods, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
            InvoiceFieldRow(title = getString(R.string.feature_user_text_invoice_purchase_unit), modifier = Modifier.padding(bottom = 14.dp)) {
                Text(text = applyInvoiceData.sellerName, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }
    }

    @Composable
    private fun setDefaultCompose(isDefault: Boolean) {
        // remember captures isDefault only on first composition, so later argument changes are
        // ignored. Until the switch is toggled, the commit methods treat a null default flag as
        // false.
        val switchDefaultStatus = remember { mutableStateOf(isDefault) }
        HelmetColumnCard(modifier = Modifier.padding(top = 14.dp), contentPadding = PaddingValues(14.dp)) {//设为默认发票
            InvoiceFieldRow(title = getString(R.string.feature_home_text_invoice_set_default), modifier = Modifier) {
                Switch(checked = switchDefaultStatus.value, onCheckedChange = {
                    switchDefaultStatus.value = it
                    viewModel.onInvoiceDefaultChange(it)
                })
            }
        }
    }

    @Composable
    private fun bottomCompose() {
        // Every ViewModel field is observed here so the click handler reads current values. Submit
        // uses these, not the composables' local text.
        val titleLiveData = viewModel.titleLiveData.observeAsState()
        val nameLiveData = viewModel.nameLiveData.observeAsState()
        val phoneLiveData = viewModel.phoneLiveData.observeAsState()
        val areaLiveData = viewModel.areaLiveData.observeAsState()
        val addressLiveData = viewModel.addressLiveData.observeAsState()
        val elcPhoneLiveData = viewModel.elcPhoneLiveData.observeAsState()
        val emailLiveData = viewModel.emailLiveData.observeAsState()
        val invoiceMethodLiveData = viewModel.invoiceMethodLiveData.observeAsState()
        val invoiceTypeLiveData = viewModel.invoiceTypeLiveData.observeAsState()
        val invoiceTitleLiveData = viewModel.invoiceTitleTypeLiveData.observeAsState()
        val invoiceDefaultLiveData = viewModel.invoiceDefault.observeAsState()
        //单位专用
        val taxNumberLiveData = viewModel.taxNumberLiveData.observeAsState()
        val registerAddressLiveData = viewModel.registerAddressLiveData.observeAsState()
        val registerTelLiveData = viewModel.registerTelLiveData.observeAsState()
        val bankLiveData = viewModel.bankLiveData.observeAsState()
        val bankNoLiveData = viewModel.bankNoLiveData.observeAsState()
        Row(modifier = Modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard).padding(horizontal = 60.dp, vertical = 10.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            HelmetPrimaryButton(text = "提交申请", modifier = Modifier.weight(1f), onClick = {
                if (invoiceTitleLiveData.value == InvoiceTitle.PERSONAL) {//个人
                    if (viewModel.checkPersonInput(titleLiveData.value, nameLiveData.value, phoneLiveData.value, areaLiveData.value, addressLiveData.value, elcPhoneLiveData.value, emailLiveData.value, invoiceMethodLiveData.value)) {
                        personInvoiceCommit(titleLiveData.value, nameLiveData.value, phoneLiveData.value, areaLiveData.value, addressLiveData.value, elcPhoneLiveData.value, emailLiveData.value, invoiceTypeLiveData.value!!, invoiceMethodLiveData.value!!, invoiceTitleLiveData.value!!, invoiceDefaultLiveData.value)
                    } else {
                        ToastUtils.showShort("请完善信息")
                    }
                } else {//单位
                    // invoiceTitle is left at its UNIT default, so invoiceDefault has to be passed
                    // by name because it follows that defaulted parameter.
                    unitCheckAndCommit(titleLiveData.value, taxNumberLiveData.value, registerAddressLiveData.value, registerTelLiveData.value, bankLiveData.value, bankNoLiveData.value, nameLiveData.value, phoneLiveData.value, areaLiveData.value, addressLiveData.value, elcPhoneLiveData.value, emailLiveData.value, invoiceTypeLiveData.value!!, invoiceMethodLiveData.value!!, invoiceDefault = invoiceDefaultLiveData.value)
                }
            })
        }
    }

    /**
     * Runs checkUnitInput over every field, then passes the title text as both title and unitName.
     * The unit name sent is therefore whatever was typed in the title row.
     */
    private fun unitCheckAndCommit(titleLiveData: String?, taxNumberLiveData: String?, registerAddressLiveData: String?, registerTelLiveData: String?, bankLiveData: String?, bankNoLiveData: String?, nameLiveData: String?, phoneLiveData: String?, areaLiveData: String?, addressLiveData: String?, elcPhoneLiveData: String?, emailLiveData: String?, type: InvoiceType, method: InvoiceMethod, invoiceTitle: InvoiceTitle = InvoiceTitle.UNIT, invoiceDefault: Boolean?) {
        if (viewModel.checkUnitInput(titleLiveData, taxNumberLiveData, registerAddressLiveData, registerTelLiveData, bankLiveData, bankNoLiveData, nameLiveData, phoneLiveData, areaLiveData, addressLiveData, elcPhoneLiveData, emailLiveData, method)) {
            unitInvoiceCommit(titleLiveData, titleLiveData, taxNumberLiveData, registerAddressLiveData, registerTelLiveData, bankLiveData, bankNoLiveData, nameLiveData, phoneLiveData, areaLiveData, addressLiveData, elcPhoneLiveData, emailLiveData, type, method, invoiceTitle, invoiceDefault)
        } else {
            ToastUtils.showShort("请完善信息")
        }
    }

    /**
     * 个人发票提交 */
    private fun personInvoiceCommit(titleLiveData: String?, nameLiveData: String?, phoneLiveData: String?, areaLiveData: String?, addressLiveData: String?, elcPhoneLiveData: String?, emailLiveData: String?, invoiceTypeLiveData: InvoiceType, invoiceMethodLiveData: InvoiceMethod, invoiceTitleLiveData: InvoiceTitle, invoiceDefaultLiveData: Boolean?) {
        // Checks the phone that matches the delivery method, then sends only that method's fields.
        // A failed check toasts in checkPhone and sends nothing.
        when (invoiceMethodLiveData) {
            InvoiceMethod.PAGER -> {//邮寄
                // !! throws if the phone is null; this path is reached only after checkPersonInput
                // has returned true.
                if (!checkPhone(phoneLiveData!!)) {
                    return
                }
            }

            else -> {
                if (!checkPhone(elcPhoneLiveData!!)) {
                    return
                }
            }
        }
        applyInvoiceData?.let {
            when (invoiceMethodLiveData) {
                InvoiceMethod.PAGER -> {//邮寄
                    // Paper delivery sends the contact phone as invoicePhone, the recipient name
                    // as consignee, and the area and address.
                    viewModel.applyInvoice(invoiceTypeLiveData.mValue, invoiceTitleLiveData.value, invoiceMethodLiveData.mValue, invoicePhone = phoneLiveData, invoiceTitle = titleLiveData, address = addressLiveData, orderId = it.orderId, isDefault = invoiceDefaultLiveData ?: false, consignee = nameLiveData, area = areaLiveData)
                }

                else -> {
                    // Electronic delivery sends the electronic phone as invoicePhone along with
                    // the email; the address arguments are left to applyInvoice's defaults.
                    viewModel.applyInvoice(invoiceTypeLiveData.mValue, invoiceTitleLiveData.value, invoiceMethodLiveData.mValue, invoicePhone = elcPhoneLiveData, invoiceTitle = titleLiveData, email = emailLiveData, orderId = it.orderId, isDefault = invoiceDefaultLiveData ?: false)
                }
            }
        }
    }

    /**
     * 单位发票提交 */
    private fun unitInvoiceCommit(title: String?, unitName: String?, taxNumber: String?, registerAddress: String?, registerTel: String?, bank: String?, bankNo: String?, name: String?, phone: String?, area: String?, address: String?, elcPhone: String?, email: String?, type: InvoiceType, method: InvoiceMethod, invoiceTitle: InvoiceTitle, invoiceDefault: Boolean?) {
        // The register phone only has to be non-empty, with no regex check. The delivery phone
        // below gets RegexUtils.checkPhone and a field-specific toast instead of checkPhone's
        // generic one.
        if (registerTel.isNullOrEmpty()) {
            ToastUtils.showShort("请填写正确的注册电话")
            return
        }

        // phone is the postal contact and elcPhone the electronic recipient. Only the one that
        // matches the method is checked, and !! throws if it is null.
        when (method) {
            InvoiceMethod.PAGER -> {//邮寄
                if (!RegexUtils.checkPhone(phone!!)) {
                    ToastUtils.showShort("请填写正确的联系电话")
                    return
                }
            }

            else -> {
                if (!RegexUtils.checkPhone(elcPhone!!)) {
                    ToastUtils.showShort("请填写正确的收件人手机号")
                    return
                }
            }
        }
        // Unit requests add unitName, the tax number as identificationNo, the bank, the account,
        // and the register address and phone to the same per-method fields the personal path
        // sends.
        applyInvoiceData?.let {
            when (method) {
                InvoiceMethod.PAGER -> {//邮寄
                    viewModel.applyInvoice(type.mValue, invoiceTitle.value, method.mValue, unitName = unitName, identificationNo = taxNumber, invoicePhone = phone, bank = bank, bankAccount = bankNo, registerAddress = registerAddress, registerPhone = registerTel, invoiceTitle = title, address = address, orderId = it.orderId, isDefault = invoiceDefault ?: false, consignee = name, area = area)
                }

                else -> {
                    viewModel.applyInvoice(type.mValue, invoiceTitle.value, method.mValue, unitName = unitName, identificationNo = taxNumber, invoicePhone = elcPhone, bank = bank, bankAccount = bankNo, registerAddress = registerAddress, registerPhone = registerTel, invoiceTitle = title, email = email, orderId = it.orderId, isDefault = invoiceDefault ?: false)
                }
            }
        }
    }

    /**
     * Wraps RegexUtils.checkPhone so a failure both shows a toast and returns false; callers stop
     * on false.
     */
    private fun checkPhone(phoneLiveData: String): Boolean {
        if (!RegexUtils.checkPhone(phoneLiveData)) {
            ToastUtils.showShort("请填写正确的手机号码")
            return false
        }
        return true
    }

    private fun showArea() {
        // Opens the area picker in the app's theme colours. The picked parts are joined and passed
        // to onAreaChange; the region row and submit both read areaLiveData.
        DialogManager.showAreaPicker(this@OrderApplyInvoicesActivity, null, false, ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_status_bar), ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_dialog_dark), ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_gray_66), ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_primary_dark), object : OnAddressSelectListener {
            override fun onSelect(province: String?, city: String, county: String, view: View?) {
                // Joins the non-empty parts with single spaces. Province A, city B and county C
                // give "A B C"; an empty province gives "B C"; an empty county gives "A B " with a
                // trailing space.
                var regionStr: String = ""
                if (!StringUtils.isEmpty(province)) {
                    regionStr += "$province "
                }
                if (!StringUtils.isEmpty(city)) {
                    regionStr += "$city "
                }
                if (!StringUtils.isEmpty(county)) {
                    regionStr += county
                }
                viewModel.onAreaChange(regionStr)
            }
        })
    }

    override fun initView() {
        // Hosts the whole Compose UI in the layout's composeView, wrapped in HelmetTheme so
        // HelmetTheme.colors resolve.
        mDataBinding.composeView.setContent {
            HelmetTheme {
                getContent()
            }
        }
    }

    override fun initData() {
        // The back icon sits in the XML layout, outside Compose, and closes the screen without
        // posting any event.
        mDataBinding.ivBaseBack.setOnClickListener {
            finish()
        }
    }

    override fun provideContentViewId(): Int = R.layout.activity_invoice_apply
    override fun initStatusBar() {
        // Runs the base status-bar setup first, then switches to the dark status-bar theme.
        super.initStatusBar()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun initContentAfter(savedInstanceState: Bundle?) {

    }

    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        // Reads the order from the "param_parcelable" extra. A missing extra leaves
        // applyInvoiceData null and the screen blank.
        applyInvoiceData = intent.getParcelableExtra("param_parcelable")
    }

    /**
     * Drawer styles are Int constants so that drawerType can be saved by rememberSaveable;
     * drawerContent shows nothing for any other value.
     */
    companion object {

        /**
         * 抽屉样式 - 发票类型 */
        const val DRAWER_STYLE_TYPE = 1

        /**
         * 抽屉样式 - 接收方式 */
        const val DRAWER_STYLE_METHOD = 2

    }


}
