/*
 * Shows the order confirmation screen for a pre-sale item. It reads the order from the launching
 * intent, asks ConfirmOrderViewModel for the pre-sale price and the default invoice, and draws the
 * address, product and invoice sections only once the calculated price has arrived. The user picks
 * an address in another activity, whose reply comes back through onActivityResult, edits invoice
 * details in a bottom drawer, and places the order after agreeing in a dialog that the deposit is
 * non-refundable. Payment results arrive over EventBus, which is registered in onCreateBefore and
 * unregistered in onDestroy. drawerState and coroutineScope are set only while InitScreen
 * composes, so any drawer action depends on that having happened first.
 */
package com.velrarix.feature_home.presell

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.poppinsMediumFont
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.utils.AmountUtil
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.DrawerType
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel
import com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity as AddressListActivity
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import com.velrarix.core_common.compose.HelmetImageClose
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetCheckButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextTitleContent
import androidx.activity.ComponentActivity
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.text.font.FontWeight
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetItemEdit
import androidx.compose.foundation.lazy.LazyListScope
import unnamed.bodyMdRegular
import unnamed.HelmetTheme
import android.content.Context
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import com.velrarix.core_common.compose.HelmetColumnCard
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.compositions.AddSubButtonCompose
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_home.presell.model.PresellInfoData
import com.velrarix.feature_home.product.compositions.TextPrice
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velrarix.feature_home.product.compositions.ProductBottomButton

/**
 * Hilt injects into this activity through the generated base class. The view model comes from
 * viewModels, so it survives configuration changes, while the activity's own fields and the
 * composed drawer state are rebuilt with the activity.
 */
@AndroidEntryPoint
class PreSellConfirmOrderActivity : Hilt_PreSellConfirmOrderActivity() {
    /**
     * Shared by every composable below. They read its LiveData and its uiState flow and forward
     * each user edit to it, so the form values live in the view model rather than in the activity.
     */
    val viewModel by viewModels<ConfirmOrderViewModel>()
    /**
     * Assigned on each composition of InitScreen from rememberBottomDrawerState, so it keeps
     * pointing at the same remembered state across recompositions. Reading it before InitScreen
     * first runs throws UninitializedPropertyAccessException.
     */
    lateinit var drawerState: BottomDrawerState
    /**
     * Order passed in under param_parcelable. It stays null when that extra is absent, and in that
     * case InitScreen starts no query.
     */
    var placeOrderData: PlaceOrderData? = null
    /**
     * Scope taken from rememberCoroutineScope, so it is tied to the composition. Drawer open and
     * close are launched in it because both are suspend functions.
     */
    lateinit var coroutineScope: CoroutineScope
    /**
     * Copied from the latest calculated data each time InitScreen composes with a non-null result.
     */
    lateinit var discountPrice: String

    /**
     * Snapshot state, so writes from the invoice row's click are visible to Compose. It starts on
     * the invoice drawer type.
     */
    var drawerType by mutableStateOf(DrawerType.DRAWER_TYPE_INVOICE)

    companion object {
        private const val TAG = "PreSellConfirmOrderActivity"
        // Matched in onActivityResult to recognise the address picker's reply. Replies with any
        // other request code are ignored there.
        const val REQUEST_CODE = 5
        // The intent carries only backPareTime and goodsId, which pareTime and goodsId later read
        // lazily. No param_parcelable extra is put, so onCreateBefore leaves placeOrderData null
        // for a screen opened this way.
        fun startActivity(context: Context, pareTime: String, id: String) {
            val intent = Intent(context, PreSellConfirmOrderActivity::class.java).apply {
                putExtra("backPareTime", pareTime)
                putExtra("goodsId", id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Launches close in coroutineScope because close suspends until the drawer animation ends.
     * Both lateinit fields must already have been set by InitScreen.
     */
    fun drawerClose() {
        coroutineScope.launch {
            drawerState.close()
        }
    }

    /**
     * Each call builds a new PreSellDrawerCloseAction bound to this activity and returns it as the
     * close icon's click callback.
     */
    private fun drawerCloseClick(): () -> Unit = PreSellDrawerCloseAction(this)

    /**
     * Returns the drawer list's content block from PreSellInvoiceListContent for the given state,
     * so the list is rebuilt whenever DrawerInvoice recomposes with a new state.
     */
    private fun drawerInvoiceList(state: ConfirmOrderUiState): LazyListScope.() -> Unit = PreSellInvoiceListContent(state, this)

    /**
     * Builds the drawer's confirm callback from PreSellInvoiceNameAction, using the state of the
     * current composition and this activity.
     */
    private fun confirmClick(state: ConfirmOrderUiState): () -> Unit = PreSellInvoiceNameAction(state, this)

    // 下单：定金不退，同意后带预售订单去支付
    private fun confirmOrder(data: PreSellCalculateData) {
        // The agree action is a PreSellPayConfirmAction that receives the deposit from the
        // calculated data. The second button's label gets no action here, and the null and false
        // arguments go to DialogManager unchanged.
        DialogManager.showNormalDoubleDialogPreSell(
            this, "预售商品定金不支持退款，同意后可继续下单", null, false,
            "同意下单", PreSellPayConfirmAction(this, data.depositPrice), "我再想想"
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in onCreateBefore, so EventBus stops delivering
        // PayResultBean to this instance once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    // 用于接收支付结果
    @Subscribe
    fun onPayFinish(result: PayResultBean) {
        // A result with any code other than 2 finishes the screen. A result with code 2 leaves it
        // open.
        if (result.code != 2) {
            finish()
        }
    }

    override fun onCreateBefore() {
        // Read before the screen is composed, so the LaunchedEffect in InitScreen can see it. The
        // untyped getParcelableExtra overload is used here on every API level.
        placeOrderData = intent.getParcelableExtra("param_parcelable")
        // Registering here and unregistering in onDestroy keeps one registration per instance.
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: requestCode:$requestCode resultCode:$resultCode data:$data")
        // Only a RESULT_OK reply to REQUEST_CODE is handled. A cancelled picker leaves the current
        // address as it was.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            var address: ShippingAddressData? = null
            // API 33 and later use the typed getParcelableExtra overload, and older levels use the
            // untyped one. A null reply intent or a missing param_address leaves address null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                address = data?.getParcelableExtra("param_address", ShippingAddressData::class.java)
            } else {
                address = data?.getParcelableExtra("param_address")
            }

            // Only a non-null address is forwarded to the view model.
            if (address != null) {
                viewModel.onSelectAddress(address)
            }
        }
    }

    /**
     * Composes the whole screen. It is the only place where drawerState and coroutineScope are
     * assigned.
     */
    @Composable
    override fun InitScreen() {
        // Keyed on Unit, so the price query and the default invoice lookup run once, when
        // InitScreen first enters composition, and not on each recomposition. The apply block is
        // skipped when placeOrderData is null.
        LaunchedEffect(Unit) {
            placeOrderData?.apply {
                viewModel.queryPreSellOrderPrice(sku.id, count)
                viewModel.getDefaultInvoice()
            }
        }

        // Collected so that the drawer content recomposes whenever the view model publishes a new
        // ui state.
        val state = viewModel.uiState.collectAsState()
        // Reassigned on every composition, but rememberBottomDrawerState returns the same instance
        // each time, so the field always matches the drawer on screen.
        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        coroutineScope = rememberCoroutineScope()

        // Remembered locally. Its height sets both the drawer content's fillMaxHeight fraction and
        // HelmetDrawerBottom's heightFraction.
        var drawerType = remember { mutableStateOf(DrawerType.DRAWER_TYPE_INVOICE) }

        // Everything below waits on this LiveData. While it holds null the composable emits
        // nothing, so the screen stays empty until the price query returns.
        val calculateData = viewModel.preSellCalculateData.observeAsState()

        val mAddress = viewModel.mAddress.observeAsState()

        val invoiceNameLiveData = viewModel.invoiceNameLiveData.observeAsState()

        // 折扣价
        val data = calculateData.value
        // A local copy allows the smart cast to non-null. That same data is captured by the bottom
        // bar text, the order button and the product card.
        if (data != null) {
            discountPrice = data.discountPrice
            // Wraps the Scaffold in a bottom drawer that holds the invoice editor. Both heights
            // follow the drawer type: for example, a height of 0.7 would make the drawer and its
            // content fill 70% of the available height.
            HelmetDrawerBottom(
                drawerContent = {
                    DrawerInvoice(
                        state = state.value,
                        modifier = Modifier.fillMaxHeight(fraction = drawerType.value.height)
                    )
                },
                drawerState = drawerState,
                heightFraction = drawerType.value.height
            ) {

                // Lays out a top bar with the title, a bottom bar with the total and the order
                // button, and a list with the address, product and invoice sections.
                Scaffold(
                    topBar = {

                        TopAppBar(
                            title = {
                                Text(text = getString(R.string.order_home_confirm_order))
                            }
                        )
                    },

                    bottomBar = {
                        BottomAppBar(
                            modifier = Modifier
                                .fillMaxWidth(),
                            backgroundColor = colorResource(id = R.color.white),
                            elevation = 12.dp,
                        ) {
                            // The quantity is formatted with AmountUtil.quantityFormat and
                            // discountPrice with toCurrencyString, and both are put into
                            // order_home_total. weight(1f) gives the text the width left over
                            // after the button and the trailing spacer.
                            Text(
                                text = getString(
                                    R.string.order_home_total,
                                    AmountUtil.quantityFormat.format(data.quantity),
                                    AmountUtil.toCurrencyString(data.discountPrice)
                                ),
                                style = poppinsMediumFont.copy(color = colorResource(id = R.color.gray_303030)),
                                modifier = Modifier
                                    .padding(16.dp)
                                    .align(Alignment.CenterVertically)
                                    .weight(1.0f),
                                textAlign = TextAlign.Start,
                            )

                            // Opens the deposit confirmation dialog with the data captured in this
                            // composition, so the deposit handed on is the one currently shown.
                            Button(
                                onClick = { confirmOrder(data)},
                                modifier = Modifier
                                    .height(height = 40.dp),
                                border = BorderStroke(1.dp, Color(0xFFFFDD00)),
                                colors = ButtonDefaults.buttonColors(Color(0xFFFFDD00)),
                                shape = RoundedCornerShape(10.dp),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(
                                    text = getString(R.string.order_home_place_order),
                                    style = poppinsMediumFont.copy(color = colorResource(R.color.gray_303030)),
                                    modifier = Modifier
                                        .padding(horizontal = 40.dp, vertical = 10.dp)
                                )
                            }

                            // Keeps the button away from the bar's end edge.
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                    },

                    content = { innerPadding ->

                        LazyColumn(
                            modifier = Modifier
                                .background(colorResource(id = R.color.white))
                                .padding(innerPadding)
                                .fillMaxSize()
                        ) {
                            item {
                                // Tapping the address row opens the address list with the current
                                // address under PARAM_SELECT_ADDRESS and REQUEST_CODE as the
                                // request code. The chosen address comes back through
                                // onActivityResult.
                                MAddress(mAddress = mAddress.value) {
                                    val intent = Intent(
                                        this@PreSellConfirmOrderActivity,
                                        AddressListActivity::class.java
                                    )
                                    intent.putExtra(
                                        AddressListActivity.PARAM_SELECT_ADDRESS,
                                        mAddress.value
                                    )
                                    // The scene transition options bundle is passed only on
                                    // JELLY_BEAN_MR1 or later. Older devices start the list
                                    // without options.
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                        startActivityForResult(intent, REQUEST_CODE, ActivityOptions.makeSceneTransitionAnimation(this@PreSellConfirmOrderActivity).toBundle())
                                    } else {
                                        startActivityForResult(intent, REQUEST_CODE)
                                    }
                                }
                            }

                            item {
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            // Product card built from the same calculated data. It includes the
                            // quantity stepper, which asks the view model for a new quantity.
                            item {
                                ProductCompose(data)
                            }

                            item {
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            item {
                                // A null invoice name is shown as empty text. The click sets the
                                // activity's drawerType to the invoice type and then opens the
                                // drawer inside coroutineScope, because open suspends.
                                PreSellInvoice(
                                    nameInvoice = invoiceNameLiveData.value?:"",
                                    onClick = { this@PreSellConfirmOrderActivity.drawerType = DrawerType.DRAWER_TYPE_INVOICE; coroutineScope.launch { drawerState.open() } }
                                )
                            }
                        }
                    }
                )
            }
        }
    }
    //预售信息
    private lateinit var mPreSellInfoBean: PresellInfoData
    /**
     * Back finishes at once only when there is no calculated discount, meaning the data is null or
     * discountPrice is empty. Otherwise a dialog asks the user to confirm leaving.
     */
    override fun onBackPressed() {
        if (viewModel.preSellCalculateData.value?.discountPrice.isNullOrEmpty()) finish() else {
            //提示用户预售直降金额，确认是否取消支付
            val text = "您预售的商品直降" + viewModel.preSellCalculateData.value?.discountPrice + "元真的要取消支付吗？"
            // The red span runs from the first 直 up to, but not including, the first 真. With
            // discountPrice 30 the text is 您预售的商品直降30元真的要取消支付吗？, where 直 is at index 6 and 真 at
            // index 11, so 直降30元 is coloured.
            val stringBu = SpannableString(text)
            //部分文字颜色处理
            stringBu.setSpan(
                ForegroundColorSpan(this.getColor(com.velrarix.core_common.R.color.text_red)),
                text.indexOf("直"),
                text.indexOf("真"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // 继续支付 only dismisses the dialog and keeps the user on this screen. 残忍取消 dismisses the
            // dialog and then finishes the activity.
            DialogManager.showNormalDoubleDialogPreSell(
                this,
                stringBu,
                "好价不等人，预售活动即将过期",
                cancel = "继续支付",
                cancelClick = { dialog, _ ->
                    dialog.dismissDialog()
                },
                agree = "残忍取消",
                agreeClick = { dialog, _ ->
                    dialog.dismissDialog()
                    finish()
                }
            )
        }
    }


    /**
     * 侧边抽屉
     */
    @Composable
    private fun DrawerInvoice(state: ConfirmOrderUiState, modifier: Modifier) {
        // The modifier passed in carries the drawer's height fraction. The middle list has weight
        // 1, so the close header and the confirm row keep their natural size and the list takes
        // the space between them, scrolling when its content overflows.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HelmetItem(
                content = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The close icon's callback comes from drawerCloseClick, which builds a
                        // new action object on each composition.
                        HelmetImageClose(modifier = Modifier, onClick = drawerCloseClick())
                    }
                }
            )
            //内容区
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = drawerInvoiceList(state)
            )
            //底部确定按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The confirm callback is built from the state this composition received, so it
                // acts on that snapshot of the invoice data.
                HelmetPrimaryButton(
                    text = "确定",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = confirmClick(state = state)
                )
            }
        }
    }
    // Lays out the invoice section: its title, its affiliated notes and the
    // choice between no invoice and invoice details.
    @Composable
    fun InvoiceContentCompose(state: ConfirmOrderUiState, model: ConfirmOrderViewModel, modifier: Modifier = Modifier) {
        // Header row: the section title, followed by a 12 sp note padded away from it.
        Row(
            modifier
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetTextTitleContent("发票内容", fontSize = 12.sp)
            HelmetTextAffiliated(
                text = "发票内容选项已根据税法调整，具体请以展示为准",
                modifier = Modifier
                    .padding(start = 10.dp),
                fontSize = 12.sp
            )
        }
        // Two options driven by state.noInvoice, of which exactly one is shown as checked. A click
        // only reports the choice to the view model; the check marks move when a new state
        // arrives.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HelmetCheckButton(
                text = "不开发票",
                enabled = true,
                isCheck = state.noInvoice,
                onClick = { model.onClickNeedInvoice(false) }
            )
            HelmetCheckButton(
                text = "商品明细",
                enabled = true,
                isCheck = !state.noInvoice,
                modifier = Modifier.padding(start = 10.dp),
                onClick = { model.onClickNeedInvoice(true) }
            )
        }
        HelmetTextAffiliated(
            text = "发票内容将显示详细商品名称与价格信息，发票金额为实际支付金额，不含虚拟资产、优惠的扣减金额",
            modifier = Modifier
                .padding(bottom = 10.dp),
            fontSize = 12.sp
        )
    }

    /**
     * Shows the invoice header, the title-type choice, the name field or the unit form, and then
     * the electronic contact fields.
     */
    @Composable
    fun OrdinaryInvoiceCompose(state: ConfirmOrderUiState) {
        // invoiceType 1 gets the 发票抬头 header and the 个人/单位 choice. Any other type gets the 增票资质
        // header and no choice, but the fields below still follow invoiceTitle.
        val invoiceHeader = if (state.invoice.invoiceType == 1) "发票抬头" else "增票资质"
        HelmetTextTitleContent(invoiceHeader, modifier = Modifier.padding(top = 10.dp), fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
        if (state.invoice.invoiceType == 1) {
            Row(verticalAlignment = Alignment.Top) {
                HelmetCheckButton("个人", isCheck = state.invoice.invoiceTitle == 1, onClick = {
                    viewModel.onClickInvoiceTitleType(1)
                })
                HelmetCheckButton("单位", isCheck = state.invoice.invoiceTitle == 2, modifier = Modifier.padding(start = 10.dp), onClick = {
                    viewModel.onClickInvoiceTitleType(2)
                })
            }
        }
        // The observed title feeds the personal name field, and null is shown as empty.
        val mTitle by viewModel.titleLiveData.observeAsState()
        // Title 1 shows a single name field, 2 shows the unit form, and any other value shows
        // neither. The gap and the electronic contact section follow in every case.
        when (state.invoice.invoiceTitle) {
            1 -> {
                Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("个人名称* 　　", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    // This field reads directly from titleLiveData, so it shows whatever value the
                    // view model publishes after onTitleChange.
                    HelmetEditCompose(mTitle ?: "", onValueChange = {
                        viewModel.onTitleChange(it)
                    }, modifier = Modifier.padding(horizontal = 10.dp), textStyle = LocalTextStyle.current.copy(fontSize = 14.sp), placeholder = {})
                }
            }
            2 -> unitInvoiceCompose()
        }
        GapVertical()
        // 接收电子消息
        receiveElectricCompose()
    }
    /**
     * Read from the extras set by startActivity on first access only. A missing extra becomes an
     * empty string.
     */
    private val pareTime: String by lazy { intent.getStringExtra("backPareTime") ?: "" }
    private val goodsId: String by lazy { intent.getStringExtra("goodsId") ?: "" }

    // Unit invoice form: six labelled inputs whose edits are kept locally and forwarded to the view model.
    @Composable
    private fun unitInvoiceCompose() {
        // The six observed values are used only as the starting values of the local fields below.
        val taxNameState by viewModel.taxNameLiveData.observeAsState()
        val taxNumberState by viewModel.taxNumberLiveData.observeAsState()
        val registerAddressState by viewModel.registerAddressLiveData.observeAsState()
        val registerTelState by viewModel.registerTelLiveData.observeAsState()
        val bankState by viewModel.bankLiveData.observeAsState()
        val bankNoState by viewModel.bankNoLiveData.observeAsState()
        // remember seeds each local field from its LiveData value at first composition only, so
        // later emissions do not replace text the user is typing. For example, if taxNameLiveData
        // is null on entry, the field starts empty.
        var taxName by remember { mutableStateOf(taxNameState ?: "") }
        var registerAddress by remember { mutableStateOf(registerAddressState ?: "") }
        var bank by remember { mutableStateOf(bankState ?: "") }
        var taxNumber by remember { mutableStateOf(taxNumberState ?: "") }
        var registerTel by remember { mutableStateOf(registerTelState ?: "") }
        var bankNo by remember { mutableStateOf(bankNoState ?: "") }

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "单位名称*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // Each edit updates the local copy first, so the field redraws at once, and then
                // reports the text to the view model. All six fields follow this same pattern.
                HelmetEditCompose(value = taxName, onValueChange = {
                    taxName = it
                    viewModel.taxNameChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入单位名称", fontSize = 13.sp) })
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "纳税人识别码*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // Opens a numeric keyboard for the tax number. This sets only the keyboard type
                // and does not filter the text.
                HelmetEditCompose(value = taxNumber, onValueChange = {
                    taxNumber = it
                    viewModel.taxNumberChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入纳税人识别码", fontSize = 13.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "注册地址*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                HelmetEditCompose(value = registerAddress, onValueChange = {
                    registerAddress = it
                    viewModel.registerAddressChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入注册地址", fontSize = 13.sp) })
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "注册电话*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // Uses a phone keyboard. As with the other fields, the text is not validated here.
                HelmetEditCompose(value = registerTel, onValueChange = {
                    registerTel = it
                    viewModel.registerTelChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入注册电话", fontSize = 13.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "开户银行*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                HelmetEditCompose(value = bank, onValueChange = {
                    bank = it
                    viewModel.bankChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入开户银行", fontSize = 13.sp) })
            }
            GapVertical()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "银行账户*", color = HelmetTheme.colors.textHint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // The bank account also opens a numeric keyboard, and its text goes to
                // bankNoChange.
                HelmetEditCompose(value = bankNo, onValueChange = {
                    bankNo = it
                    viewModel.bankNoChange(it)
                }, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f), textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    { Text(text = "请输入银行账户", fontSize = 13.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            }
        }
    }
    /**
     * Electronic contact fields for phone and email. Each is seeded once from the view model and
     * forwarded to it on every edit.
     */
    @Composable
    private fun receiveElectricCompose() {
        // Observed only to seed the local copies below.
        val elcPhoneState = viewModel.elcPhoneLiveData.observeAsState()
        val emailState = viewModel.emailLiveData.observeAsState()

        // Editable copies seeded once from the current view model values
        val elcPhone = remember { mutableStateOf(elcPhoneState.value ?: "") }
        val email = remember { mutableStateOf(emailState.value ?: "") }

        HelmetColumnCard(
            modifier = Modifier.padding(vertical = 10.dp), contentPadding = PaddingValues(0.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each change writes the local copy and then the view model, the same order used
                // in the unit form.
                HelmetItemEdit(title = stringResource(id = R.string.order_elc_mobile),
                    value = elcPhone.value,
                    onValueChange = {
                        elcPhone.value = it
                        viewModel.onElectPhoneChange(it)
                    })
                Spacer(Modifier.weight(1f))
                HelmetItemEdit(title = stringResource(id = R.string.order_elc_email),
                    value = email.value,
                    onValueChange = {
                        email.value = it
                        viewModel.onEmailChange(it)
                    })
            }
        }
    }

    /**
     * Pre-sale product card: image, name, specifications, quantity control and pre-sale price.
     */
    @Composable
    fun ProductCompose(data: PreSellCalculateData, modifier: Modifier = Modifier) {
        // A row with a fixed height of 120 dp: a 90 dp image, then a weighted column. SpaceBetween
        // pins the name to the top, the specifications and stepper to the middle, and the price to
        // the bottom.
        return Row(
            modifier = modifier.height(120.dp)
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard,
                )
                .padding(top = 14.dp, end = 14.dp, bottom = 14.dp, start = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // loadImageDefaultPlaceholder supplies the painter for skuImage. FillBounds scales it
            // to the 90 dp square without keeping its aspect ratio.
            Image(
                painter = ImageManager.loadImageDefaultPlaceholder(data.skuImage),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(90.dp)
                    .clip(HelmetTheme.shapes.clipRoundedCorner),
            )
            Column(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f)
                    .padding(start = 10.dp, top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The name is kept to one line and cut with an ellipsis.
                Text(
                    text = data.name,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 13.sp,
                    softWrap = false,
                    color = HelmetTheme.colors.textContent,
                    maxLines = 1,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Specifications are joined with hyphens, so Red and XL become Red-XL. An
                    // empty list gives empty text.
                    Text(
                        data.getSpecificationList().joinToString("-"),
                        softWrap = false,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                        color = HelmetTheme.colors.textHint
                    )
                    // Only the new count is forwarded, and the stepper's second callback argument
                    // is ignored. The displayed quantity changes only when the view model
                    // publishes new calculated data.
                    AddSubButtonCompose(num = data.quantity, modifier = Modifier) { newCount, _ ->
                        viewModel.onChangeQuantity(newCount)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = "预售价",
                        fontSize = 13.sp,
                        color = HelmetTheme.colors.textPrice,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The pre-sale price is drawn by TextPrice after the 预售价 label, with both
                    // aligned to the bottom.
                    TextPrice(price = data.preSalePrice)
                }
            }
        }
    }
    // Payment instructions block: subscription amount title and pay type text.
    @Composable
    fun PayInstructionsCompose(
        data: PreSellCalculateData,
        modifier: Modifier = Modifier,
    ) {
        // Two texts stacked in a ConstraintLayout on an instruction-coloured card background.
        ConstraintLayout(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(
                        HelmetTheme.colors.bgPresellOrderInstruction,
                        HelmetTheme.shapes.bgCard,
                    ).padding(horizontal = 10.dp, vertical = 14.dp),
        ) {
            val (title, policyText) = createRefs()

            // isText holds the full-payment label in the full-in-advance case and the formatted
            // deposit in every other case. It only appears on screen in the other case, where the
            // title embeds it.
            val isText =
                when (data.preSaleInfoSharePayment) {
                    PreSellFullPaymentState.DISCOUNT_FULL_IN_ADVANCE.value -> {
                        stringResource(R.string.item_confirm_order_full_payment)
                    }

                    else -> {
                        AmountUtil.toCurrencyString(data.depositPrice)
                    }
                }

            // When preSaleInfoSharePayment equals the full-in-advance value, the title is
            // item_confirm_order_subscribe_amount. Any other value formats
            // item_confirm_order_subscribe_cost with isText, which then holds the deposit from
            // toCurrencyString.
            val title1 =
                when (data.preSaleInfoSharePayment) {
                    PreSellFullPaymentState.DISCOUNT_FULL_IN_ADVANCE.value -> {
                        stringResource(R.string.item_confirm_order_subscribe_amount)
                    }

                    else -> {
                        stringResource(R.string.item_confirm_order_subscribe_cost, isText)
                    }
                }

            Text(
                modifier =
                    Modifier
                        .constrainAs(title) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                text = title1,
                style =
                    HelmetTheme.typography.bodyMdRegular.copy(
                        color = HelmetTheme.colors.textCaption,
                    ),
            )

            // Placed under the title with 8 dp of padding and stretched between the parent's
            // edges. preSellPayTypeText is used as a string resource id.
            Text(
                modifier =
                    Modifier
                        .padding(top = 8.dp)
                        .constrainAs(policyText) {
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                text = stringResource(data.preSellPayTypeText),
                style =
                    HelmetTheme.typography.bodyMdRegular.copy(
                        color = HelmetTheme.colors.textCaption,
                    ),
            )
        }
    }

    @Composable
    fun UserInfoCompose(
        invoiceName: String?,
        phone: String,
        modifier: Modifier = Modifier,
    ) {
        // UserInfoComposeContent returns a content block that is invoked right away with the
        // card's scope, so its rows are laid out inside this card.
        HelmetColumnCard(modifier = modifier) {
            // 用户信息
            UserInfoComposeContent(phone, invoiceName, this@PreSellConfirmOrderActivity)(this)
        }
    }

    /**
     * 底部栏
     */
    @Composable
    fun OrderBottomBar(price: String, modifier: Modifier = Modifier) {
        // Only the top corners are rounded: the card shape is copied with zero bottom corners, so
        // the bar's bottom edge is square.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                        .copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                )
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "定金:￥",
                    color = HelmetTheme.colors.textPrice,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
                Text(
                    text = price,
                    color = HelmetTheme.colors.textPrice,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp
                )
            }
            // Pay-deposit button. It requires agreement to the non-refundable deposit before an
            // order is created.
            ProductBottomButton(
                textValue = "支付定金",
                background = HelmetTheme.colors.bgBtRed
            ) {
                DialogManager.showNormalDoubleDialogPreSell(
                    this@PreSellConfirmOrderActivity,
                    "预售商品定金不支持退款，同意后可继续下单",
                    null,
                    false,
                    "同意下单",
                    // 去付款
                    { dialog, _ ->
                        viewModel.createIsPreSellOrder(price.toDouble())
                        dialog.dismiss()
                    },
                    "我再想想",
                    // 取消定金支付
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )

            }
        }
    }


    private fun initScreenLambda1(state: State<ConfirmOrderUiState>): ConfirmOrderUiState {
        return state.value
    }

    private fun initScreenLambda4(
        drawerType: MutableState<DrawerType>,
        it: DrawerType
    ) {
        drawerType.value = it
    }

    private fun initScreenLambda5(orderPayInfo: State<PreSellCalculateData>): PreSellCalculateData {
        return orderPayInfo.value
    }

    private fun ordinaryInvoiceComposeLambda14(mobileValue: State<String>): String {
        return mobileValue.value
    }

    private fun unitInvoiceComposeLambda16(value: State<String>): String {
        return value.value
    }

    private fun unitInvoiceComposeLambda17(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda18(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda19(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda20(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda21(state: State<String>): String {
        return state.value
    }

    private fun unitInvoiceComposeLambda24(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda27(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda30(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda33(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda36(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun unitInvoiceComposeLambda39(it: MutableState<String>, setValue: String) {
        it.value = setValue
    }

    private fun receiveElectricComposeLambda47(input: State<String?>): String? {
        return input.value
    }

    private fun receiveElectricComposeLambda48(input: State<String?>): String? {
        return input.value
    }

    internal fun receiveElectricComposeLambda51(
        input: MutableState<String>,
        it: String
    ) {
        input.value = it
    }

    internal fun receiveElectricComposeLambda54(
        input: MutableState<String>,
        it: String
    ) {
        input.value = it
    }

    internal fun initScreenLambda6(draftOrderSn: State<ShippingAddressData?>): ShippingAddressData? {
        return draftOrderSn.value
    }

    internal fun initScreenLambda7(orderBalance: State<String?>): String? {
        return orderBalance.value
    }
}
