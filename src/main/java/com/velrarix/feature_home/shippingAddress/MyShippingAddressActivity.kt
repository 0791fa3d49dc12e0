/*
 * Lists the member's shipping addresses from ShippingAddressViewModel and reloads the list each
 * time the screen resumes. isSelect is set once in onCreateBefore, and AddressItemCompose reads it
 * to decide what tapping a row does. In picker mode a tap returns the address to the caller and
 * closes the screen; otherwise it opens the address editor. Whatever the mode, the edit icon on
 * each row opens the editor.
 */
package com.velrarix.feature_home.shippingAddress

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.AddressLabelCompose
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * The member's shipping addresses. Opened with "param_select" true it is a picker: tapping an
 * address hands it back as "param_address" with RESULT_OK; otherwise tapping one opens its editor.
 */
@AndroidEntryPoint
class MyShippingAddressActivity : Hilt_MyShippingAddressActivity() {
    /**
     * Resolved through the factory that Hilt_MyShippingAddressActivity supplies.
     */
    val viewModel: ShippingAddressViewModel by viewModels()

    /**
     * False unless onCreateBefore finds a picker extra; AddressItemCompose reads it when it
     * chooses each row's tap action.
     */
    private var isSelect = false

    companion object {
        /** The current address, passed by a screen that opens this list to pick one. */
        const val PARAM_SELECT_ADDRESS = "param_select_address"
    }

    override fun onCreateBefore() {
        // Either extra turns picker mode on. For example, an intent carrying only
        // PARAM_SELECT_ADDRESS, with no "param_select", still gives isSelect = true.
        isSelect = intent.getBooleanExtra("param_select", false) || intent.hasExtra(PARAM_SELECT_ADDRESS)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each return, so an address added or edited meanwhile shows.
        viewModel.queryList()
    }

    @Composable
    override fun InitScreen() {
        // collectAsState() with no initial value is the StateFlow overload, so InitScreen
        // recomposes each time queryList() in onResume publishes a new list.
        val addressList = viewModel.mShippingAddressList.collectAsState()
        // The content lambda receives the Scaffold's padding values and passes them on as it.
        Scaffold(
            topBar = { HelmetActionBar(activity = this, title = stringResource(R.string.my_shipping_address)) },
            bottomBar = MyShippingAddressComposables.addAddressBar,
            content = { InitScreenContent(addressList, this)(it) },
            containerColor = HelmetTheme.colors.bgScreen
        )
    }

    @Composable
    fun AddressItemCompose(data: ShippingAddressData) {
        // The lambda is chosen once per composition of the row, so a change to isSelect later
        // would not reach rows already built.
        val onClick = if (isSelect) {
            {
                // putExtra takes the address only as a Parcelable or Serializable value, so
                // ShippingAddressData must be one of these for the caller to read "param_address".
                setResult(RESULT_OK, Intent().putExtra("param_address", data))
                // setResult comes before finish so that the caller receives RESULT_OK together
                // with the address.
                finish()
            }
        } else OpenShippingEdit(data)
        // clickable comes before padding, so the 14dp vertical padding is part of the tap area.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp)) {
            val (name, phone, label, address, imgEdit) = createRefs()
            Text(
                text = data.consignee,
                modifier = Modifier.constrainAs(name) { top.linkTo(parent.top); start.linkTo(parent.start) },
                color = HelmetTheme.colors.textContent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold
            )
            Text(
                text = data.phone,
                modifier = Modifier.constrainAs(phone, ConstrainAfterName(name)),
                color = HelmetTheme.colors.textContent, fontSize = 14.sp
            )
            // The default label is composed only for the default address, so its ref stays unused
            // for other rows.
            if (data.isDefault) {
                AddressLabelCompose(stringResource(R.string.label_default), Modifier.constrainAs(label, ConstrainAfterPhone(phone)))
            }
            // The two strings are joined with no separator, so "A" and "B" show as "AB".
            Text(
                text = data.areaName + data.address,
                modifier = Modifier.constrainAs(address, ConstrainAddressText(imgEdit, name)),
                color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp
            )
            // This icon's own clickable takes the tap before the row's does and never looks at
            // isSelect, so it opens the editor even in picker mode.
            Image(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_edit_address),
                contentDescription = "",
                modifier = Modifier.constrainAs(imgEdit, ConstrainToParent).clickable(onClick = OpenShippingEdit(data))
            )
        }
    }
}
