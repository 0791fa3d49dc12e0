/*
 * Holds in one immutable value the group-booking info bean, a paged guess-like product list with
 * its refresh state, and the chosen product detail, sku and specifications. It also holds the
 * quantity, coupon, order info, payable amount, address and payment mode.
 */
package com.velrarix.feature_home.product.viewModel

import androidx.compose.runtime.mutableStateMapOf
import com.velrarix.core_common.compose.SwipeLazyColumnState
import com.velrarix.core_common.model.PageData
import com.velrarix.feature_home.order.model.PlaceOrderInfo
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.product.model.SpecificationItem
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

/**
 * copy shares one specificationSelectedIds map with the original, and because it is a
 * mutableStateMapOf, Compose observes changes made to it in place. Defaults set the quantity to 1,
 * acType to 1 and payment to WX_PAY.
 */
data class GroupBookingSucState(
    val firstProductItemData       : ProductItemData? = null,
    val mGroupBookingSucBean       : GroupBookingSucInfoBean? = null,
    val refreshState               : SwipeLazyColumnState = SwipeLazyColumnState(),
    val guessLike                  : PageData<ProductItemData> = PageData(),
    val isClickedStrategy          : Boolean = false,//是否点击了攻略
    val productDetailData          : ProductDetailData? = null,
    val selectSku                  : Sku? = null,
    val specificationSelectedIds   : MutableMap<String, SpecificationItem> = mutableStateMapOf(),
    val selectSpecificationValue   : String? = null,
    val couponCode                 : String = "",
    val selectCount                : Int = 1,
    val pOrderInfo                 : PlaceOrderInfo?=null,
    val mAmountPayable             : String = "", //支付金额
    val mAddress                   : ShippingAddressData? = null,
    val couponName                 : String = "",
    val acType                     :Int = 1,
    val payMode                    :String = "WX_PAY"//支付方式
)
