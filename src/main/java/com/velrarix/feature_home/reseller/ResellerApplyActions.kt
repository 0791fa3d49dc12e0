package com.velrarix.feature_home.reseller

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.core_common.compose.HelmetReSellerButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.reseller.viewModel.ResellerApplyViewModel

// ResellerApplyActivity's actions: applying (first time, from the introduction, again after a refusal) and the
// customer-service entry of a refused application.

/** Re-applies after a refusal: the page leaves the failed view for the applying one. */
fun applyFromFailed(status: MutableState<String?>, viewModel: ResellerApplyViewModel) {
    status.value = "pending"
    viewModel.applyForDistribution()
}

/** Applies from the introduction the Me tab passed. */
fun applyInstruction(viewModel: ResellerApplyViewModel) = viewModel.applyForDistribution()

/** Applies from the introduction the server sent; the info is fetched again to show the new status. */
fun applyIntroduction(viewModel: ResellerApplyViewModel) {
    viewModel.applyForDistribution()
    viewModel.fetchUserDistributionInfoData()
}

/** Re-applies after a refusal that the server reported. */
fun retryFromFailure(viewModel: ResellerApplyViewModel) = applyIntroduction(viewModel)

/** Opens customer service about a refused application. */
fun ResellerApplyActivity.noContactAction() {
    val consultSource = ConsultSource(ResellerApplyActivity::class.java.name, "成为分销商", "申请成为分销商失败")
    Unicorn.openServiceActivity(this, "示例客服", consultSource)
}

/** The introduction and the apply button; an application in progress shows the button as applying. */
@Composable
fun ConstraintLayoutScope.normalShowContent(introduce: String, status: MutableState<String?>, apply: () -> Unit) {
    val (text, button) = createRefs()
    HelmetTextContent(introduce, modifier = Modifier.constrainAs(text) { top.linkTo(parent.top, 14.dp) })
    HelmetReSellerButton(
        canText = "申请成为分销商",
        noText = "分销商申请中",
        canClick = status.value != "pending",
        modifier = Modifier.constrainAs(button) { bottom.linkTo(parent.bottom, 24.dp) }.fillMaxWidth().height(44.dp)
            .padding(horizontal = 16.dp),
    ) {
        status.value = "pending"
        apply()
    }
}
