/*
 * Backs the order confirmation screen, for both regular cart or single-item orders and pre-sell
 * orders. A price trial comes first: queryOrderPrice stores its result in the UI state and the
 * payable amount, and queryPreSellOrderPrice stores its result in preSellCalculateData. Either
 * trial can also fill in the shipping address. The invoice form is held in separate LiveData
 * fields, and the invoice type choices are held in the UI state. getCommitOrder or
 * getPreCommitOrder then turns all of this into a CreateOrderData, and each returns null with a
 * toast when a price result or address is missing. getDefaultInvoice has to finish before
 * upDateDefaultInvoice can copy a saved invoice into the form.
 */
package com.velrarix.feature_home.order.viewModel

import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData

import com.example.common_tools.utils.RegexUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.CreateOrderData
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_home.presell.model.PreSellCalculateData
import com.velrarix.feature_user.setting.model.InvoiceData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 确认订单
 */
class ConfirmOrderViewModel @Inject constructor() :
    BaseStateViewModel<ConfirmOrderUiState>() {

    /**
     * The screen starts from a default ConfirmOrderUiState; the invoice choice, coupon and order
     * price result are replaced later through update and copy.
     */
    override val _uiState: MutableStateFlow<ConfirmOrderUiState> = MutableStateFlow(ConfirmOrderUiState())

    /**
     * Label for the current invoice choice, which reads as no invoice until changeInvoiceName
     * posts another value.
     */
    val invoiceNameLiveData = MutableLiveData("不开发票")

    @Inject
    lateinit var repository: HomeRepository

    /**
     * Stays null until getDefaultInvoice's request returns, and while it is null
     * upDateDefaultInvoice does nothing.
     */
    var invoiceData:InvoiceData?=null

    // 支付总金额
    val mAmountPayable = MutableLiveData("0")
    // 收货地址
    val mAddress = MutableLiveData<ShippingAddressData>()

    // 商品列表
    val mCartItems = MutableLiveData<List<PlaceOrderData>>(mutableStateListOf())

    /**
     * Latest pre-sell price trial result; onChangeQuantity is ignored and getPreCommitOrder fails
     * until one has been posted.
     */
    val preSellCalculateData = MutableLiveData<PreSellCalculateData>()
    /**
     * SKU id from the last pre-sell trial, which onChangeQuantity reuses when it runs the trial
     * again with a new quantity.
     */
    var sId = 0

    /**
     * This field and the ones below it hold the invoice form inputs. They start with no value, so
     * the check methods treat them as empty until a change method or upDateDefaultInvoice posts to
     * them.
     */
    val elcPhoneLiveData = MutableLiveData<String>()

    val emailLiveData = MutableLiveData<String>()

    val titleLiveData = MutableLiveData<String>()

    val taxNameLiveData = MutableLiveData<String>()

    val taxNumberLiveData = MutableLiveData<String>()

    val registerAddressLiveData = MutableLiveData<String>()

    val registerTelLiveData = MutableLiveData<String>()

    val bankLiveData = MutableLiveData<String>()

    val bankNoLiveData = MutableLiveData<String>()



    /**
     * 初始化页面上的购物车商品列表
     */
    fun initCartList(it: ArrayList<PlaceOrderData>) {
        // postValue applies the list later on the main thread, so reading mCartItems.value right
        // after this call can still return the old list.
        mCartItems.postValue(it)
    }

    /**
     * 收货地址切换，改变收货地址
     */
    fun onSelectAddress(addressData: ShippingAddressData) {
        mAddress.postValue(addressData)
    }


    /**
     * 切换商品数量
     */
    fun onChangeQuantity(count: Int) {
        // Nothing happens before the first pre-sell trial. A zero quantity becomes 1, and a
        // quantity above stock is capped at stock with a toast; for example, stock 5 and a request
        // for 8 runs the trial with 5.
        preSellCalculateData.value?.let {
            val count =
                if (count == 0) {
                    1
                } else {
                    if (it.stock < count) {
                        ToastUtils.showShort("商品库存不足")
                        it.stock
                    } else {
                        count
                    }
                }
            // Runs the trial again for the SKU remembered in sId, and the trial result replaces
            // preSellCalculateData.
            queryPreSellOrderPrice(sId, count)
        }
    }


    /**
     * 预售下单价格试算
     */
    fun queryPreSellOrderPrice(skuId: Int, quantity: Int) {
        // Stored before the launch so that later quantity changes target this same SKU.
        sId = skuId
        launch {
            val result = repository.queryPreSellOrderPrice(skuId, quantity)
            preSellCalculateData.postValue(result)
            // A receiver returned by the server fills the address only while none is picked.
            result.receiver?.takeIf { mAddress.value == null }?.let {
                mAddress.postValue(
                    ShippingAddressData(
                        it.receiverId,
                        consignee = it.consignee,
                        phone = it.phone,
                        areaName = it.areaName,
                        address = it.address,
                        isDefault = it.isDefault,
                    )
                )
            }
        }
    }

    /**
     * 普通订单下单价格试算
     */
    fun queryOrderPrice(placeList: List<PlaceOrderData>) {
        launch {
            // Takes the coupon code from the current state, which onClickCoupon sets before it
            // calls this method, so the trial prices the chosen coupon.
            val code=data.couponCode
            // Builds one entry per cart line, holding the SKU id and the quantity picked for it.
            var skuList = mutableListOf<PlaceOrderSkuData>()
            placeList.forEach {
                skuList.add(PlaceOrderSkuData(it.sku.id, it.count))
            }
            val result = repository.queryOrderPrice(skuList,code)
            //更新获取到的对象
            update(data.copy(pOrderInfo = result))
            // Same fallback as the pre-sell trial: the receiver from the server only fills the
            // address while none has been chosen.
            result.receiver?.takeIf { mAddress.value == null }?.let {
                mAddress.postValue(
                    ShippingAddressData(
                        it.receiverId,
                        consignee = it.consignee,
                        phone = it.phone,
                        areaName = it.areaName,
                        address = it.address,
                        isDefault = it.isDefault,
                    )
                )
            }
            //更新应付金额
            mAmountPayable.postValue(result.amount)
        }
    }

    /**
     * 选择发票类型 普通发票 1，专用发票 2
     */
    fun onClickInvoiceType(typeOrdinary: Int) {
        // Replaces only the invoice type and keeps the title type and the other invoice settings.
        update(data.copy(invoice = data.invoice.copy(invoiceType = typeOrdinary)))
    }

    /**
     * 选择普通发票类型，个人=1 单位=2
     */
    fun onClickInvoiceTitleType(typeTitle: Int) {
        val invoice = data.invoice.copy(invoiceTitle = typeTitle)
        update(data.copy(invoice = invoice))
    }


    /**是否需要发票 true 需要发票 false 不需要发票 */
    fun onClickNeedInvoice(need: Boolean){
        // Stores the inverted value, because the state records whether the order has no invoice.
        update(data.copy(noInvoice = !need))
    }


    /**
     * This method and the other change methods below post asynchronously, so the form check
     * methods can read a value until the post is applied.
     */
    fun onElectPhoneChange(value:String){
        elcPhoneLiveData.postValue(value)
    }

    fun onEmailChange(value:String){
        emailLiveData.postValue(value)
    }

    fun onTitleChange(value:String){
        titleLiveData.postValue(value)
    }

    fun taxNumberChange(value:String){
        taxNumberLiveData.postValue(value)
    }

    fun taxNameChange(value:String){
        taxNameLiveData.postValue(value)
    }

    fun registerAddressChange(value:String){
        registerAddressLiveData.postValue(value)
    }

    fun registerTelChange(value:String){
        registerTelLiveData.postValue(value)
    }

    fun bankChange(value:String){
        bankLiveData.postValue(value)
    }

    fun bankNoChange(value:String){
        bankNoLiveData.postValue(value)
    }

    /**
     * Checks the fields in order (title, phone, phone format, email), stops at the first failure
     * and shows a toast that names it.
     */
    fun checkPersonInputTip(): Boolean {
        if (titleLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写您的名称")
            return false
        }
        if (elcPhoneLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写手机号码")
            return false
        }
        if(!RegexUtils.checkPhone(elcPhoneLiveData.value!!)) {
            ToastUtils.showShort("请填写正确的手机号码")
            return false
        }
        if (emailLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写邮箱地址")
            return false
        }
        return true
    }

    /**
     * Same person check with no toast and no phone format check; getCommitOrder and
     * getPreCommitOrder use it to decide whether to attach personal invoice data.
     */
    fun checkPersonInput(): Boolean {
        if (titleLiveData.value.isNullOrEmpty() ||
            elcPhoneLiveData.value.isNullOrEmpty() ||
            emailLiveData.value.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Checks the company fields and then the contact phone, its format and the email, stopping at
     * the first failure with a matching toast.
     */
    fun checkUnitInputTip(): Boolean {

        if (taxNameLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写单位名称")
            return false
        }
        if (taxNumberLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写纳税人识别号")
            return false
        }
        if (registerAddressLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写注册地址")
            return false
        }
        if (registerTelLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写注册电话")
            return false
        }

        if (registerTelLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写正确的注册电话")
            return false
        }
        if (bankLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写单位开户银行")
            return false
        }
        if (bankNoLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写单位银行账号")
            return false
        }
        if (elcPhoneLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写手机号码")
            return false
        }
        if(!RegexUtils.checkPhone(elcPhoneLiveData.value!!)) {
            ToastUtils.showShort("请填写正确的手机号码")
            return false
        }
        if (emailLiveData.value.isNullOrEmpty()) {
            ToastUtils.showShort("请填写邮箱地址")
            return false
        }
        return true
    }

    /**
     * Posts the new text for the invoice label shown on the screen.
     */
    fun changeInvoiceName(value:String){
        invoiceNameLiveData.postValue(value)
    }

    /**
     * Silent check that all eight company and contact fields are non-empty, with no phone format
     * check; it decides whether company invoice data is attached.
     */
    fun checkUnitInput(): Boolean {
        if (taxNameLiveData.value.isNullOrEmpty() ||
            taxNumberLiveData.value.isNullOrEmpty() ||
            registerAddressLiveData.value.isNullOrEmpty() ||
            registerTelLiveData.value.isNullOrEmpty() ||
            bankLiveData.value.isNullOrEmpty() ||
            bankNoLiveData.value.isNullOrEmpty() ||
            elcPhoneLiveData.value.isNullOrEmpty() ||
            emailLiveData.value.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**使用优惠券 */
    fun onClickCoupon(itemData: CouponItemData) {
        // Ignored until a cart list has been posted. Otherwise it records the coupon code and name
        // and then asks for a new price with the coupon included.
        val placeList=mCartItems.value?:return
        data.couponCode=itemData.couponCode
        data.couponName=itemData.couponName
        queryOrderPrice(placeList)
    }

    /**
     * Joins the SKU ids with commas, so SKUs 12 and 34 give "12,34".
     */
    private fun getSkuIds(list: List<PlaceOrderData>): String {
        return list.joinToString(",") { placeOrderData ->
            placeOrderData.sku.id.toString()
        }
    }

    /** 购物车下单  数量*/
    fun getCommitOrder(type:String): CreateOrderData? {
        // Needs both a regular price trial result and a cart list, and then a chosen address,
        // before it can build an order.
        val pInfo=data.pOrderInfo
        val placeList=mCartItems.value
        if(pInfo==null||placeList==null){
            showFailToast("库存不足或下单信息获取失败，请重试!")
            return null
        }
        if (mAddress.value == null) {
            showFailToast("请填写订单收货地址")
            return null
        }
        var data:CreateOrderData
        // The type "cart" sends all SKU ids with no quantity. Any other type sends only the first
        // cart line together with its count.
        if(type== "cart"){
            data=CreateOrderData(
                getSkuIds(placeList), mAddress.value!!.id
            )
        }else{
            data=CreateOrderData(
                placeList[0].sku.id.toString(), mAddress.value!!.id, placeList[0].count
            )
        }
        /**使用优惠券 */
        val couponCode=uiState.value.couponCode
        // The coupon code is set only when the state holds one, and otherwise keeps the
        // CreateOrderData default.
        couponCode?.let {
            data.couponCode=it
        }
        /** 发票类型。普通发票=1，专用发票=2。 */
        val invoice = uiState.value.invoice
        // Invoice type 1 is ordinary and 2 is special. Any other value adds no invoice fields to
        // the order.
        when (invoice.invoiceType) {
            1 -> {
                /**发票抬头类型。个人=1，单位=2 */
                if (invoice.invoiceTitle == 1) {
                    // When the inputs are incomplete, the order is still returned but carries no
                    // invoice fields.
                    if (checkPersonInput()){
                        data.invoiceMethod= "ELECTRON"
                        data.invoiceType= "ORDINARY"
                        data.invoiceTitleType= "PERSONAL"
                        data.invoiceTitle=titleLiveData.value
                        data.invoicePhone=elcPhoneLiveData.value
                        data.email=emailLiveData.value
                    }
                } else if (invoice.invoiceTitle == 2) {
                    if (checkUnitInput()){
                        data.invoiceMethod= "ELECTRON"
                        data.invoiceType= "ORDINARY"
                        data.invoiceTitleType= "UNIT"
                        data.invoiceTitle=taxNameLiveData.value
                        data.unitName=taxNameLiveData.value
                        data.identificationNo=taxNumberLiveData.value
                        data.registerAddress=registerAddressLiveData.value
                        data.registerPhone=registerTelLiveData.value
                        data.bank=bankLiveData.value
                        data.bankAccount=bankNoLiveData.value
                        data.invoicePhone=elcPhoneLiveData.value
                        data.email=emailLiveData.value
                    }
                }
            }
            // A special invoice always uses the company fields and sets no title type.
            2 -> {
                if (checkUnitInput()){
                    data.invoiceMethod= "ELECTRON"
                    data.invoiceType= "SPECIAL"
                    data.invoiceTitle=taxNameLiveData.value
                    data.unitName=taxNameLiveData.value
                    data.identificationNo=taxNumberLiveData.value
                    data.registerAddress=registerAddressLiveData.value
                    data.registerPhone=registerTelLiveData.value
                    data.bank=bankLiveData.value
                    data.bankAccount=bankNoLiveData.value
                    data.invoicePhone=elcPhoneLiveData.value
                    data.email=emailLiveData.value
                }
            }
            else ->{

            }
        }
        //分销下单
        if(!ShareManager.shareDistributionId.isNullOrEmpty()){
            // The distribution referee id is attached only to orders whose type is not "cart", and
            // only when a share id is present.
            if(type!= "cart"){
                data.refereeId=ShareManager.shareDistributionId
            }
        }
        return data
    }

    /**
     * 获取预售下单数据
     */
    fun getPreCommitOrder(): CreateOrderData? {
        // Built from the pre-sell trial result rather than the cart list, so it fails until
        // queryPreSellOrderPrice has returned.
        val data=preSellCalculateData.value
        if(data==null){
            showFailToast("订单数据为空")
            return null
        }
        if (mAddress.value == null) {
            showFailToast("请填写订单收货地址")
            return null
        }
        // The quantity comes from the trial result, which means it reflects any stock capping done
        // in onChangeQuantity.
        val createOrderData= CreateOrderData(
            data.skuId.toString(), mAddress.value!!.id, data.quantity
        )
        /** 发票类型。普通发票=1，专用发票=2。 */
        val invoice = uiState.value.invoice
        // Maps the invoice the same way as getCommitOrder, except that the email goes into
        // invoiceEmail and no coupon or referee id is added.
        when (invoice.invoiceType) {
            1 -> {
                /**发票抬头类型。个人=1，单位=2 */
                if (invoice.invoiceTitle == 1) {
                    if (checkPersonInput()){
                        createOrderData.invoiceMethod= "ELECTRON"
                        createOrderData.invoiceType= "ORDINARY"
                        createOrderData.invoiceTitleType= "PERSONAL"
                        createOrderData.invoiceTitle=titleLiveData.value
                        createOrderData.invoicePhone=elcPhoneLiveData.value
                        createOrderData.invoiceEmail=emailLiveData.value
                    }
                } else if (invoice.invoiceTitle == 2) {
                    if (checkUnitInput()){
                        createOrderData.invoiceMethod= "ELECTRON"
                        createOrderData.invoiceType= "ORDINARY"
                        createOrderData.invoiceTitleType= "UNIT"
                        createOrderData.invoiceTitle=taxNameLiveData.value
                        createOrderData.unitName=taxNameLiveData.value
                        createOrderData.identificationNo=taxNumberLiveData.value
                        createOrderData.registerAddress=registerAddressLiveData.value
                        createOrderData.registerPhone=registerTelLiveData.value
                        createOrderData.bank=bankLiveData.value
                        createOrderData.bankAccount=bankNoLiveData.value
                        createOrderData.invoicePhone=elcPhoneLiveData.value
                        createOrderData.invoiceEmail=emailLiveData.value
                    }
                }
            }
            2 -> {
                if (checkUnitInput()){
                    createOrderData.invoiceMethod= "ELECTRON"
                    createOrderData.invoiceType= "SPECIAL"
                    createOrderData.invoiceTitle=taxNameLiveData.value
                    createOrderData.unitName=taxNameLiveData.value
                    createOrderData.identificationNo=taxNumberLiveData.value
                    createOrderData.registerAddress=registerAddressLiveData.value
                    createOrderData.registerPhone=registerTelLiveData.value
                    createOrderData.bank=bankLiveData.value
                    createOrderData.bankAccount=bankNoLiveData.value
                    createOrderData.invoicePhone=elcPhoneLiveData.value
                    createOrderData.invoiceEmail=emailLiveData.value
                }
            }
            else ->{

            }
        }
        return createOrderData
    }

    private fun checkPhone(phone:String):Boolean{
        if(!RegexUtils.checkPhone(phone)) {
            ToastUtils.showShort("请填写正确的手机号码")
            return false
        }
        return true
    }

    /**
     * 预售下单：带定金金额打开支付页，由支付页创建预售订单
     */
    fun createIsPreSellOrder(price: Double) {
        // getPreCommitOrder has already shown its own toast, so a missing order ends here with no
        // further message.
        val order = getPreCommitOrder() ?: return
        // Opens the payment page with the order as a Parcelable, the deposit price as a string
        // (99.5 becomes "99.5") and the pre-order type, and that page creates the order.
        ActivityManager.router(ActivityManager.ACTIVITY_ORDER_PAY, Bundle().apply {
            putParcelable("param_parcelable", order)
            putString("param_string", price.toString())
            putString("param_type", OrderType.PRE_ORDER.orType)
        })
    }

    fun getDefaultInvoice(){
        launch {
            // Stores the saved invoice once the request completes, and upDateDefaultInvoice has to
            // be called after that for the form to be filled.
            invoiceData= repository.getDefaultInvoice()
        }
    }

    fun upDateDefaultInvoice(){
        // Copies the phone and email first, using empty strings for nulls. It then maps "ORDINARY"
        // to type 1 and "SPECIAL" to type 2, with special always set to the company title type 2.
        // Any other invoice type fills only the phone and email.
        invoiceData?.let {
            onElectPhoneChange(it.invoicePhone?:"")
            onEmailChange(it.email?:"")
            when(it.invoiceType){
                "ORDINARY"->{
                    onClickInvoiceType(1)
                    when(it.invoiceTitleType){
                        "PERSONAL"->{
                            onClickInvoiceTitleType(1)
                            onTitleChange(it.invoiceTitle?:"")
                        }
                        "UNIT"->{
                            onClickInvoiceTitleType(2)
                            taxNameChange(it.invoiceTitle?:"")
                            taxNumberChange(it.identificationNo?:"")
                            registerAddressChange(it.registerAddress?:"")
                            registerTelChange(it.registerPhone?:"")
                            bankChange(it.bank?:"")
                            bankNoChange(it.bankAccount?:"")
                        }
                    }
                }
                "SPECIAL"->{
                    onClickInvoiceType(2)
                    onClickInvoiceTitleType(2)
                    taxNameChange(it.invoiceTitle?:"")
                    taxNumberChange(it.identificationNo?:"")
                    registerAddressChange(it.registerAddress?:"")
                    registerTelChange(it.registerPhone?:"")
                    bankChange(it.bank?:"")
                    bankNoChange(it.bankAccount?:"")
                }
            }
        }
    }
}
