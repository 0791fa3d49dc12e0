/*
 * Renders the payment row inside a ConstraintLayout scope passed in from outside. The row has a
 * payable label, the order amount shown through TextPrice, and a pay button at the end. The button
 * hands control back to the activity's viewModel through payCommit, so the activity passed in must
 * have its viewModel ready by the time the button is tapped.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.feature_home.product.compositions.TextPrice
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import unnamed.HelmetTheme

class GroupBookingSucPriceLayout(
    private val scope: ConstraintLayoutScope,
    private val uiState: GroupBookingSucState,
    private val activity: GroupBookingSucActivity
) {
    @Composable
    operator fun invoke() = with(scope) {
        val (pay, amount, payButtons) = createRefs()
        Text(
            text = "应付：", modifier = Modifier.constrainAs(pay, StartFillConstraints),
            fontSize = 14.sp, color = HelmetTheme.colors.textContent
        )
        // A missing pOrderInfo gives an empty string instead of null, so TextPrice always receives
        // a non-null price.
        val amountTmp = uiState.pOrderInfo?.amount ?: ""
        TextPrice(
            price = amountTmp, modifier = Modifier.constrainAs(amount, ConstrainAfterLogo(pay)),
            fontSize = 20.sp, color = HelmetTheme.colors.textPrice,
        )
        HelmetNormalButton(
            text = "立即支付",
            modifier = Modifier.constrainAs(payButtons, EndFillConstraints),
            fontSize = 16.sp,
            contentPadding = PaddingValues(start = 28.dp, top = 9.dp, end = 28.dp, bottom = 9.dp),
            onClick = { activity.viewModel.payCommit(activity) }
        )
    }

}
