/*
 * Drives a form that edits a stored invoice profile or creates a new one, depending on the "type"
 * extra. The record arrives as a parcelable extra, and initContentBefore copies every field into
 * InvoiceViewModel. After that, every composable writes keystrokes both to its own remembered text
 * and to the view model. The submit row reads the view model's LiveData back and checks that the
 * fields required by the title type and delivery method are filled. It then checks the phone
 * format and calls invoiceUpdate for "edit" or invoiceSave otherwise. invoiceInfo must be set
 * before the compose content runs, because the whole form and the submit action are guarded by
 * invoiceInfo?.let.
 */
package com.velrarix.feature_user.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.OnAddressSelectListener
import com.velrarix.feature_user.R
import com.velrarix.feature_user.databinding.ActivityInvoiceUpdateBinding
import com.velrarix.feature_user.setting.model.InvoiceData
import com.velrarix.feature_user.setting.model.InvoiceMethod
import com.velrarix.feature_user.setting.model.InvoiceTitleType
import com.velrarix.feature_user.setting.viewModel.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * Hilt injects dependencies into this activity. The view model is obtained through viewModels(),
 * so every composable below and the base class share one instance scoped to the activity.
 */
@AndroidEntryPoint
class InvoiceUpdateActivity :
    Hilt_InvoiceUpdateActivity<ActivityInvoiceUpdateBinding, InvoiceViewModel>() {

    /**
     * Holds all form state. Each input pushes its text here through a change method, and
     * BottomCompose reads the values back as observed LiveData when the user taps submit.
     */
    val viewModel: InvoiceViewModel by viewModels()

    /**
     * Read from the "type" extra. Only the exact string "edit" shows the delete button and sends
     * invoiceUpdate with the stored id. Any other value, including null, creates a new entry
     * through invoiceSave.
     */
    var type: String? = null
    /**
     * Read from the "param_parcelable" extra. Its titleType picks the personal or company form,
     * its id is sent on update, and its invoiceType and invoiceTitleType are always passed through
     * unchanged. When it is null, the scroll area is empty and submit does nothing.
     */
    var invoiceInfo: InvoiceData? = null


    /**
     * Runs the inherited status-bar setup first, then switches the status bar to dark content.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        type = intent.getStringExtra("type")
        invoiceInfo = intent.getParcelableExtra("param_parcelable")
        // Seeds the view model with the stored record, using an empty string for a null text field
        // and false for a missing default flag. The view model then holds the existing values
        // before the user edits anything, and the submit checks can pass for fields the user never
        // touches.
        invoiceInfo?.let {
            viewModel.onTitleChange(it.invoiceTitle ?: "")
            viewModel.onNameChange(it.consignee ?: "")
            viewModel.onPhoneChange(it.invoicePhone ?: "")
            viewModel.onAreaChange(it.area ?: "")
            viewModel.onAddressChange(it.address ?: "")
            // The electronic phone is seeded from the same invoicePhone as the paper contact
            // phone. The record has one phone field, and each commit method sends whichever phone
            // matches the chosen method as invoicePhone.
            viewModel.onElectPhoneChange(it.invoicePhone ?: "")
            viewModel.onEmailChange(it.email ?: "")
            // The method is handed over by its display name, mName, which is also the form the
            // drawer rows use when the user picks a method.
            viewModel.onInvoiceMethodChange(it.theInvoiceMethod.mName)
            viewModel.onInvoiceDefaultChange(it.isDefault ?: false)
            // The company title is also seeded from invoiceTitle. The personal form edits the
            // title through onTitleChange and the company form through loopUpChange, and each
            // submit path reads only its own one.
            viewModel.loopUpChange(it.invoiceTitle ?: "")
            viewModel.taxNumberChange(it.identificationNo ?: "")
            viewModel.registerAddressChange(it.registerAddress ?: "")
            viewModel.registerTelChange(it.registerPhone ?: "")
            viewModel.bankChange(it.bank ?: "")
            viewModel.bankNoChange(it.bankAccount ?: "")
        }

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_invoice_update
    }

    // The base class would build the view model through a no-argument factory, which
    // InvoiceViewModel (it needs its UserNetwork) does not have; hand it the injected one.
    override fun createViewModel(): InvoiceViewModel = viewModel

    /**
     * Puts the whole form into the layout's ComposeView inside HelmetTheme, so theme values such
     * as HelmetTheme.colors.bgCard resolve in BottomCompose.
     */
    override fun initView() {
        mDataBinding.composeView.setContent {
            HelmetTheme {
                getContent()
            }
        }
    }

    /**
     * Only the back arrow in the data-binding layout is wired here. Every other interaction lives
     * in the compose content.
     */
    override fun initData() {
        mDataBinding.ivBaseBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Root composable: a bottom drawer whose sheet lists every InvoiceMethod and whose body stacks
     * a scrolling form above a fixed submit row. The drawer starts closed and opens only through
     * the clickType lambda of a "发票类型" row. Choosing an entry stores the method in the view model
     * and closes the drawer, and the observed method value then swaps the delivery card.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun getContent() {
        //是否打开
        val drawerState = rememberBottomDrawerState(
            initialValue = BottomDrawerValue.Closed
        )
        // Opening and closing the drawer are suspend calls, so click handlers launch them in this
        // composition-bound scope instead of calling them directly.
        val anchor = rememberCoroutineScope()
        // Observing the method here recomposes the form whenever it changes. A null value shows
        // the paper card, and both title cards show the label "纸质发票".
        val invoiceMethod = viewModel.invoiceMethodLiveData.observeAsState()
        // A true value on the view model's finish LiveData closes the activity.
        viewModel.finish.observe(this) {
            if (it) finish()
        }
        HelmetDrawerBottom(
            {
                //发票类型选择
                InvoiceMethod.values().forEach { method ->
                    Text(
                        text = method.mName.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Stores the choice by display name, the same way
                                // initContentBefore seeds the stored method.
                                viewModel.onInvoiceMethodChange(method.mName)
                                anchor.launch { drawerState.close() }
                            }
                            .padding(vertical = 14.dp)
                    )
                }
            },
            drawerState = drawerState,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f) gives this scrolling column all the height left after
                    // BottomCompose, so the submit row stays pinned at the bottom while the fields
                    // scroll.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 0.dp, vertical = 10.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Nothing is drawn while invoiceInfo is null, which is the same case the
                        // submit button ignores.
                        invoiceInfo?.let {
                            //发票标题
                            when (it.titleType) {
                                // PERSONAL shows only the title input and the method row. Its
                                // title reaches the view model through onTitleChange.
                                InvoiceTitleType.PERSONAL -> personInvoice(
                                    invoiceMethod.value
                                ) { anchor.launch { drawerState.open() } }

                                // UNIT and SPECIAL share the company form. Any other title type
                                // draws no title card but still shows the delivery and default
                                // cards below.
                                InvoiceTitleType.UNIT, InvoiceTitleType.SPECIAL -> unitInvoice(
                                    invoiceMethod.value
                                ) { anchor.launch { drawerState.open() } }

                                else -> {}
                            }
                            //接受渠道
                            when (invoiceMethod.value) {
                                // PAGER shows recipient, phone, area and address. ELECTRON shows
                                // phone and email. A null or any other method falls back to the
                                // paper card, matching the label fallback in the title cards.
                                InvoiceMethod.PAGER -> receivePaperCompose()
                                InvoiceMethod.ELECTRON -> receiveElectricCompose()
                                else -> receivePaperCompose()
                            }
                            //设为默认
                            defSet(it.isDefault ?: false)
                        }
                    }
                    //提交
                    BottomCompose()
                }
            }
        )
    }

    /**
     * 单位发票
     */
    @Composable
    private fun unitInvoice(invoiceMethod: InvoiceMethod?, clickType: () -> Unit) {
        // Each company field keeps its own remembered text, seeded once from invoiceInfo, and
        // every keystroke updates both this copy and the view model. The remember calls have no
        // keys, so the text is set only when this card first enters composition.
        val bLoopUpVal = remember { mutableStateOf(invoiceInfo?.invoiceTitle ?: "") }
        val bTaxNumberVal = remember { mutableStateOf(invoiceInfo?.identificationNo ?: "") }
        val bRegisterAddressVal = remember { mutableStateOf(invoiceInfo?.registerAddress ?: "") }
        val bRegisterTelVal = remember { mutableStateOf(invoiceInfo?.registerPhone ?: "") }
        val bBankVal = remember { mutableStateOf(invoiceInfo?.bank ?: "") }
        val bBankNoVal = remember { mutableStateOf(invoiceInfo?.bankAccount ?: "") }

        // The first row shows the title type's title text, and the second is the method row that
        // opens the drawer.
        HelmetColumnCard(
            contentPadding = PaddingValues(top = 10.dp, start = 14.dp, end = 14.dp, bottom = 10.dp)
        ) {
            //抬头类型
            HelmetTextTitleContent(text = invoiceInfo?.titleType?.title ?: "")
            GapVertical(modifier = Modifier.padding(top = 10.dp))
            //发票类型
            HelmetItemText(
                title = "发票类型",
                value = invoiceMethod?.mName ?: "纸质发票",
                modifier = Modifier.padding(vertical = 10.dp),
                arrowIcon = true,
                padding = PaddingValues(vertical = 0.dp),
                onClick = clickType
            )
            // The company title goes through loopUpChange, which the submit row reads as loopUp
            // for UNIT and SPECIAL. The personal title setter is not touched from this card.
            GapVertical()
            //抬头
            HelmetItemEdit(
                title = "发票抬头",
                value = bLoopUpVal.value,
                onValueChange = {
                    bLoopUpVal.value = it
                    viewModel.loopUpChange(it)
                },
                hint = "请输入发票抬头",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
            )
            // checkUnitInput requires the tax number for both methods, but its format is never
            // checked.
            GapVertical()
            //单位税号
            HelmetItemEdit(
                title = "单位税号",
                value = bTaxNumberVal.value,
                onValueChange = {
                    bTaxNumberVal.value = it
                    viewModel.taxNumberChange(it)
                },
                hint = "请输入单位税号",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
            )
            // The registered address, telephone, bank and account are required as non-empty for
            // both delivery methods. That is why their hint reads "必填".
            GapVertical()
            //注册地址
            HelmetItemEdit(
                title = "注册地址",
                value = bRegisterAddressVal.value,
                onValueChange = {
                    bRegisterAddressVal.value = it
                    viewModel.registerAddressChange(it)
                },
                hint = "必填",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
            )
            // The phone keyboard only shapes input. The registered telephone gets only a non-empty
            // check, both in checkUnitInput and again at the start of unitInvoiceCommit.
            GapVertical()
            //注册电话
            HelmetItemEdit(
                title = "注册电话",
                value = bRegisterTelVal.value,
                onValueChange = {
                    bRegisterTelVal.value = it
                    viewModel.registerTelChange(it)
                },
                hint = "必填",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                )
            )
            GapVertical()
            //开户银行
            HelmetItemEdit(
                title = "开户银行",
                value = bBankVal.value,
                onValueChange = {
                    bBankVal.value = it
                    viewModel.bankChange(it)
                },
                hint = "必填",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
            )
            // The last row uses top padding only, and the card's bottom content padding supplies
            // the space below it.
            GapVertical()
            //银行账户
            HelmetItemEdit(
                title = "银行账户",
                value = bBankNoVal.value,
                onValueChange = {
                    bBankNoVal.value = it
                    viewModel.bankNoChange(it)
                },
                hint = "必填",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
            )
        }
    }

    /**
     * 个人发票
     */
    @Composable
    private fun personInvoice(
        invoiceMethod: InvoiceMethod?,
        clickType: () -> Unit
    ) {
        // Only the title is editable in the personal card. Its remembered text is seeded from
        // invoiceInfo, and each edit is mirrored through onTitleChange, which BottomCompose reads
        // as title for the personal checks.
        val pLoopUpVal = remember { mutableStateOf(invoiceInfo?.invoiceTitle ?: "") }
        HelmetColumnCard(
            contentPadding = PaddingValues(top = 10.dp, start = 14.dp, end = 14.dp, bottom = 10.dp)
        ) {
            //抬头类型
            HelmetTextTitleContent(text = invoiceInfo?.titleType?.title ?: "")
            GapVertical(modifier = Modifier.padding(top = 10.dp))
            //抬头
            HelmetItemEdit(
                title = "发票抬头",
                value = pLoopUpVal.value,
                onValueChange = {
                    pLoopUpVal.value = it
                    viewModel.onTitleChange(it)
                },
                hint = "请输入发票抬头",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                spacing = 16.dp,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
            )
            // The method row calls clickType, which opens the drawer. Its label falls back to
            // "纸质发票" when no method is set, matching the paper card shown below.
            GapVertical(modifier = Modifier.padding(top = 10.dp))
            //发票类型
            HelmetItemText(
                title = "发票类型",
                value = invoiceMethod?.mName ?: "纸质发票",
                modifier = Modifier.padding(top = 10.dp),
                arrowIcon = true,
                padding = PaddingValues(vertical = 0.dp),
                onClick = clickType
            )

        }
    }

    /**
     * 纸质发票接受渠道
     */
    @Composable
    private fun receivePaperCompose() {
        // The remembered values are seeded from the view model each time this block enters
        // composition, such as after switching the method. The view model keeps whatever was last
        // typed.
        val nameVal = remember { mutableStateOf(viewModel.nameLiveData.value ?: "") }
        val phoneVal = remember { mutableStateOf(viewModel.phoneLiveData.value ?: "") }
        val addressVal = remember { mutableStateOf(viewModel.addressLiveData.value ?: "") }
        // The area is observed instead of remembered because it changes through the area picker's
        // callback, not by typing. Observing it makes this row refresh when showArea reports a
        // selection.
        val areaVal = viewModel.areaLiveData.observeAsState()
        HelmetColumnCard(
            modifier = Modifier.padding(top = 10.dp),
            contentPadding = PaddingValues(top = 10.dp, start = 14.dp, end = 14.dp, bottom = 10.dp)
        ) {
            HelmetItemEdit(
                title = "收件人",
                value = nameVal.value,
                onValueChange = {
                    nameVal.value = it
                    viewModel.onNameChange(it)
                },
                hint = "必填",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
            )
            GapVertical()
            // The phone is not checked while typing. Its format is checked only on submit, and
            // only when the paper method is selected.
            HelmetItemEdit(
                title = "联系电话",
                value = phoneVal.value,
                onValueChange = {
                    phoneVal.value = it
                    viewModel.onPhoneChange(it)
                },
                hint = "必填",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                )
            )
            GapVertical()
            //地区选择
            HelmetItemText(
                title = "所在地区",
                value = areaVal.value ?: "",
                modifier = Modifier.padding(vertical = 10.dp),
                arrowIcon = true,
                onClick = { showArea() }
            )
            // Below the area row, the detailed address is the last required paper field in
            // checkPersonInput and checkUnitInput.
            GapVertical()
            HelmetItemEdit(
                title = "详细地址",
                value = addressVal.value,
                onValueChange = {
                    addressVal.value = it
                    viewModel.onAddressChange(it)
                },
                hint = "必填",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
            )
        }
    }

    /**
     * 电子发票接受渠道
     */
    @Composable
    private fun receiveElectricCompose() {
        // These fields are seeded from invoiceInfo each time this card enters composition. Edits
        // go to onElectPhoneChange and onEmailChange, which the submit row reads as elcPhone and
        // email.
        val phoneVal = remember { mutableStateOf(invoiceInfo?.invoicePhone ?: "") }
        val emailVal = remember { mutableStateOf(invoiceInfo?.email ?: "") }
        HelmetColumnCard(
            modifier = Modifier.padding(top = 10.dp),
            contentPadding = PaddingValues(top = 10.dp, start = 14.dp, end = 14.dp, bottom = 10.dp)
        ) {
            HelmetItemEdit(
                title = "收件人手机号",
                value = phoneVal.value,
                onValueChange = {
                    phoneVal.value = it
                    viewModel.onElectPhoneChange(it)
                },
                hint = "必填",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                )
            )
            // The email is required as non-empty for the electronic method, but its format is
            // never checked.
            GapVertical()
            HelmetItemEdit(
                title = "邮箱",
                value = emailVal.value,
                onValueChange = {
                    emailVal.value = it
                    viewModel.onEmailChange(it)
                },
                hint = "必填",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
            )
        }
    }

    /**
     * 设置默认
     */
    @Composable
    private fun defSet(defValue: Boolean) {
        // The switch starts from the flag passed in, which is the stored default. Toggling it
        // writes onInvoiceDefaultChange, and the submit row reads that value as invoiceDefault and
        // sends false when it is null.
        val defVal = remember { mutableStateOf(defValue) }
        HelmetColumnCard(
            modifier = Modifier.padding(top = 10.dp),
            contentPadding = PaddingValues(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "设为默认", modifier = Modifier.weight(1f))
                Switch(
                    checked = defVal.value,
                    onCheckedChange = {
                        defVal.value = it
                        viewModel.onInvoiceDefaultChange(it)
                    }
                )
            }
        }
    }

    /**
     * 底部按钮
     */
    @Composable
    private fun BottomCompose() {
        // Every form value is observed here so the click lambda reads the latest values at tap
        // time. The personal path uses title, the company path uses loopUp and the five other
        // company fields, and both share the delivery fields.
        val title = viewModel.titleLiveData.observeAsState()
        val name = viewModel.nameLiveData.observeAsState()
        val phone = viewModel.phoneLiveData.observeAsState()
        val area = viewModel.areaLiveData.observeAsState()
        val address = viewModel.addressLiveData.observeAsState()
        val elcPhone = viewModel.elcPhoneLiveData.observeAsState()
        val email = viewModel.emailLiveData.observeAsState()
        val invoiceMethod = viewModel.invoiceMethodLiveData.observeAsState()
        val invoiceDefault = viewModel.invoiceDefault.observeAsState()

        val loopUp = viewModel.loopUpLiveData.observeAsState()
        val taxNumber = viewModel.taxNumberLiveData.observeAsState()
        val registerAddress = viewModel.registerAddressLiveData.observeAsState()
        val registerTel = viewModel.registerTelLiveData.observeAsState()
        val bank = viewModel.bankLiveData.observeAsState()
        val bankNo = viewModel.bankNoLiveData.observeAsState()
        // The context is captured during composition because the delete lambda runs later, outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        //提交
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // In edit mode, delete and submit each take weight 1f with a 20dp spacer between them,
            // so each gets about half the row. Otherwise submit fills the whole row.
            if (type == "edit") {
                HelmetCancelButton(
                    text = "删除",
                    fontSize = 16.sp,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    // Builds an InvoiceDeleteRequest from the context and this activity, then
                    // invokes it straight away.
                    InvoiceDeleteRequest(context, this@InvoiceUpdateActivity)()
                }
                Spacer(modifier = Modifier.width(20.dp))
            }
            HelmetPrimaryButton(
                text = "提交",
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 10.dp)
            ) {
                // Submit does nothing when invoiceInfo is null or its title type is not one of the
                // three handled here.
                invoiceInfo?.let {
                    when (it.titleType) {
                        InvoiceTitleType.PERSONAL -> {
                            // Emptiness is checked first, and the commit method then checks the
                            // phone format. So a half-filled form shows "请完善信息" instead of a phone
                            // error.
                            if (checkPersonInput(
                                    title.value,
                                    name.value,
                                    phone.value,
                                    area.value,
                                    address.value,
                                    elcPhone.value,
                                    email.value,
                                    invoiceMethod.value
                                )
                            ) {
                                // Reaching this call guarantees a non-null method and non-null
                                // values for the phone that method sends.
                                personInvoiceCommit(
                                    title.value,
                                    name.value,
                                    phone.value,
                                    area.value,
                                    address.value,
                                    elcPhone.value,
                                    email.value,
                                    invoiceMethod.value,
                                    invoiceDefault.value
                                )
                            } else {
                                ToastUtils.showShort("请完善信息")
                            }
                        }

                        // Company path: the six company fields plus the delivery fields of the
                        // chosen method must all be non-empty before unitInvoiceCommit runs.
                        InvoiceTitleType.UNIT, InvoiceTitleType.SPECIAL -> {
                            if (checkUnitInput(
                                    loopUp.value,
                                    taxNumber.value,
                                    registerAddress.value,
                                    registerTel.value,
                                    bank.value,
                                    bankNo.value,
                                    name.value,
                                    phone.value,
                                    area.value,
                                    address.value,
                                    elcPhone.value,
                                    email.value,
                                    invoiceMethod.value
                                )
                            ) {
                                unitInvoiceCommit(
                                    loopUp.value,
                                    taxNumber.value,
                                    registerAddress.value,
                                    registerTel.value,
                                    bank.value,
                                    bankNo.value,
                                    name.value,
                                    phone.value,
                                    area.value,
                                    address.value,
                                    elcPhone.value,
                                    email.value,
                                    invoiceMethod.value,
                                    invoiceDefault.value
                                )
                            } else {
                                ToastUtils.showShort("请完善信息")
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * 个人发票提交数据
     */
    private fun personInvoiceCommit(
        title: String?,
        name: String?,
        phone: String?,
        area: String?,
        address: String?,
        elcPhone: String?,
        email: String?,
        invoiceMethod: InvoiceMethod?,
        invoiceDefault: Boolean?
    ) {
        // The phone checked is the one that will be sent: paper sends the contact phone and
        // electronic sends elcPhone, both as invoicePhone. The non-null assertions hold because
        // checkPersonInput has already rejected a null method and an empty phone for that method.
        // checkPhone shows its own toast, so a failure just returns without a request.
        if (invoiceMethod == InvoiceMethod.PAGER) {
            if (!checkPhone(phone!!)) return
        } else {
            if (!checkPhone(elcPhone!!)) return
        }
        // There are four request shapes. "edit" picks invoiceUpdate with the stored id, otherwise
        // invoiceSave. Paper or electronic then picks which delivery fields go along, and the
        // method is always sent as mValue, not its display name. For example, "edit" with ELECTRON
        // sends id, elcPhone, title and email, but no area, consignee or address.
        invoiceInfo?.let {
            invoiceMethod?.let { method ->
                if (type == "edit") {
                    if (method == InvoiceMethod.PAGER) {
                        //纸质
                        viewModel.invoiceUpdate(
                            id = it.id,
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            invoicePhone = phone,
                            invoiceTitle = title,
                            area = area,
                            consignee = name,
                            address = address,
                            isDefault = invoiceDefault ?: false
                        )
                    } else {
                        //电子
                        viewModel.invoiceUpdate(
                            id = it.id,
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            invoicePhone = elcPhone,
                            invoiceTitle = title,
                            email = email,
                            isDefault = invoiceDefault ?: false
                        )
                    }
                } else {
                    if (method == InvoiceMethod.PAGER) {
                        //纸质
                        viewModel.invoiceSave(
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            invoicePhone = phone,
                            invoiceTitle = title,
                            area = area,
                            consignee = name,
                            address = address,
                            isDefault = invoiceDefault ?: false
                        )
                    } else {
                        //电子
                        viewModel.invoiceSave(
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            invoicePhone = elcPhone,
                            invoiceTitle = title,
                            email = email,
                            isDefault = invoiceDefault ?: false
                        )
                    }
                }
            }
        }
    }

    /**
     * 企业发票提交数据
     */
    private fun unitInvoiceCommit(
        loopUp: String?,
        taxNumber: String?,
        registerAddress: String?,
        registerTel: String?,
        bank: String?,
        bankNo: String?,
        name: String?,
        phone: String?,
        area: String?,
        address: String?,
        elcPhone: String?,
        email: String?,
        invoiceMethod: InvoiceMethod?,
        invoiceDefault: Boolean?
    ) {
        // The registered telephone only needs to be non-empty. Unlike the contact phones, it is
        // not matched against RegexUtils.checkPhone.
        if (registerTel.isNullOrEmpty()) {
            ToastUtils.showShort("请填写正确的注册电话")
            return
        }
        // The phone format is checked through RegexUtils directly, so each failure shows a message
        // naming the exact field, unlike checkPhone's generic toast. As in the personal path,
        // checkUnitInput has already ruled out null for the phone of the chosen method.
        if (invoiceMethod == InvoiceMethod.PAGER) {
            if (!RegexUtils.checkPhone(phone!!)) {
                ToastUtils.showShort("请填写正确的联系电话")
                return
            }
        } else {
            if (!RegexUtils.checkPhone(elcPhone!!)) {
                ToastUtils.showShort("请填写正确的收件人手机号")
                return
            }
        }
        // The same four-way split as the personal commit. The tax number, bank, account,
        // registered address and registered telephone go with every request, and loopUp is sent as
        // invoiceTitle.
        invoiceInfo?.let {
            invoiceMethod?.let { method ->
                if (type == "edit") {
                    if (method == InvoiceMethod.PAGER) {
                        //纸质
                        viewModel.invoiceUpdate(
                            id = it.id,
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            identificationNo = taxNumber,
                            invoicePhone = phone,
                            bank = bank,
                            bankAccount = bankNo,
                            registerAddress = registerAddress,
                            registerPhone = registerTel,
                            invoiceTitle = loopUp,
                            area = area,
                            consignee = name,
                            address = address,
                            isDefault = invoiceDefault ?: false
                        )
                    } else {
                        //电子
                        viewModel.invoiceUpdate(
                            id = it.id,
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            identificationNo = taxNumber,
                            invoicePhone = elcPhone,
                            bank = bank,
                            bankAccount = bankNo,
                            registerAddress = registerAddress,
                            registerPhone = registerTel,
                            invoiceTitle = loopUp,
                            email = email,
                            isDefault = invoiceDefault ?: false
                        )
                    }
                } else {
                    if (method == InvoiceMethod.PAGER) {
                        //纸质
                        viewModel.invoiceSave(
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            identificationNo = taxNumber,
                            invoicePhone = phone,
                            bank = bank,
                            bankAccount = bankNo,
                            registerAddress = registerAddress,
                            registerPhone = registerTel,
                            invoiceTitle = loopUp,
                            area = area,
                            consignee = name,
                            address = address,
                            isDefault = invoiceDefault ?: false
                        )
                    } else {
                        //电子
                        viewModel.invoiceSave(
                            invoiceType = it.invoiceType,
                            invoiceTitleType = it.invoiceTitleType,
                            invoiceMethod = method.mValue,
                            identificationNo = taxNumber,
                            invoicePhone = elcPhone,
                            bank = bank,
                            bankAccount = bankNo,
                            registerAddress = registerAddress,
                            registerPhone = registerTel,
                            invoiceTitle = loopUp,
                            email = email,
                            isDefault = invoiceDefault ?: false
                        )
                    }
                }
            }
        }
    }

    /**
     * 手机号码校验
     */
    private fun checkPhone(phoneV: String): Boolean {
        // Wraps RegexUtils.checkPhone and shows a generic toast on failure, so callers only need
        // to return when it gives false.
        if (!RegexUtils.checkPhone(phoneV)) {
            ToastUtils.showShort("请填写正确的手机号码")
            return false
        }
        return true
    }

    /**
     * 检查个人发票输入
     */
    private fun checkPersonInput(
        title: String?,
        name: String?,
        phone: String?,
        area: String?,
        address: String?,
        elcPhone: String?,
        email: String?,
        invoiceMethod: InvoiceMethod?
    ): Boolean {
        // A null method fails at once. For example, PAGER with the title, name, phone and area
        // filled but an empty address returns false, and so does any null string.
        invoiceMethod ?: return false
        if (invoiceMethod == InvoiceMethod.PAGER) {
            //纸质发票
            if (title.isNullOrEmpty()) return false
            if (name.isNullOrEmpty()) return false
            if (phone.isNullOrEmpty()) return false
            if (area.isNullOrEmpty()) return false
            if (address.isNullOrEmpty()) return false
        } else {
            //电子发票
            if (title.isNullOrEmpty()) return false
            // The electronic method needs only the title, phone and email. Name, area and address
            // are ignored here even when empty.
            if (elcPhone.isNullOrEmpty()) return false
            if (email.isNullOrEmpty()) return false
        }
        return true
    }

    /**
     * 检查企业发票输入
     */
    private fun checkUnitInput(
        loopUp: String?,
        taxNumber: String?,
        registerAddress: String?,
        registerTel: String?,
        bank: String?,
        bankNo: String?,
        name: String?,
        phone: String?,
        area: String?,
        address: String?,
        elcPhone: String?,
        email: String?,
        invoiceMethod: InvoiceMethod?
    ): Boolean {
        // The six company fields are required for both methods. Paper then adds name, phone, area
        // and address. Any other non-null method adds elcPhone and email instead. One empty or
        // null value is enough to return false.
        invoiceMethod ?: return false
        if (invoiceMethod == InvoiceMethod.PAGER) {
            //纸质发票
            if (loopUp.isNullOrEmpty()) return false
            if (taxNumber.isNullOrEmpty()) return false
            if (registerAddress.isNullOrEmpty()) return false
            if (registerTel.isNullOrEmpty()) return false
            if (bank.isNullOrEmpty()) return false
            if (bankNo.isNullOrEmpty()) return false
            if (name.isNullOrEmpty()) return false
            if (phone.isNullOrEmpty()) return false
            if (area.isNullOrEmpty()) return false
            if (address.isNullOrEmpty()) return false
        } else {
            //电子发票
            if (loopUp.isNullOrEmpty()) return false
            if (taxNumber.isNullOrEmpty()) return false
            if (registerAddress.isNullOrEmpty()) return false
            if (registerTel.isNullOrEmpty()) return false
            if (bank.isNullOrEmpty()) return false
            if (bankNo.isNullOrEmpty()) return false
            if (elcPhone.isNullOrEmpty()) return false
            if (email.isNullOrEmpty()) return false
        }
        return true
    }

    /**
     * 地区选择
     */
    fun showArea() {
        // Opens the shared area picker, passing this activity, a null, false and four theme
        // colours. The chosen region does not come back from this call; it arrives later through
        // the listener.
        DialogManager.showAreaPicker(
            this,
            null,
            false,
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_status_bar),
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.bg_dialog_dark),
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_gray_66),
            ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_primary_dark),
            object : OnAddressSelectListener {
                // Builds one text from the parts, each followed by a space except the county, and
                // skips parts that StringUtils reports as empty. For example, province A, city B
                // and county C give "A B C", while an empty county leaves "A B " with a trailing
                // space.
                override fun onSelect(province: String?, city: String, county: String, view: View?) {
                    var region = ""
                    if (!StringUtils.isEmpty(province)) region += "$province "
                    if (!StringUtils.isEmpty(city)) region += "$city "
                    if (!StringUtils.isEmpty(county)) region += county
                    // Writing the region to the view model refreshes the paper card's observed
                    // area row and feeds the area value that submit checks and sends.
                    viewModel.onAreaChange(region)
                }
            },
        )
    }
}
