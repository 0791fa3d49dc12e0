/*
 * Lists the user's bound bank cards above an add-card button. InitScreen observes
 * BankManagerViewModel's mBindBankInfoList as Compose state and passes it to BankInfoListContent
 * to fill the LazyColumn, so each new list value recomposes the screen. BankItemCompose draws one
 * card from a BankItemData, taking its colour, icon, art and name from companyInfo.
 */
package com.velrarix.feature_user.bank

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.feature_user.bank.model.BankItemData
import com.velrarix.feature_user.bank.viewModel.BankManagerViewModel
import unnamed.HelmetTheme

/**
 * The bound bank cards, one card each, with a button that opens BankAddActivity.
 */
class BankManagerActivity : BaseComponentActivity() {

    /**
     * BaseComponentActivity takes this as the screen title; it is a literal rather than a string
     * resource, so it stays the same in every locale.
     */
    override fun initTitle(): String {
        return "银行卡管理"
    }

    @Composable
    override fun InitScreen() {
        val model: BankManagerViewModel = viewModel()
        // With no initial value the state holds null until the LiveData first emits, so the list
        // content receives a null list at first.
        val bindBankInfoList = model.mBindBankInfoList.observeAsState()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the list only the height left after the button is measured, so a
            // long list scrolls above the button instead of pushing it off screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = BankInfoListContent(bindBankInfoList, this@BankManagerActivity)
            )
            HelmetBottomButton(
                text = "添加银行卡",
                modifier = Modifier.padding(bottom = 34.dp),
                onClick = NavigateToBankAdd
            )
        }
    }

    /**
     * One card: the bank's icon and name at the top, the masked number below the name, and the
     * bank's background art in the bottom-end corner.
     */
    @Composable
    fun BankItemCompose(item: BankItemData) {
        val info = item.companyInfo
        // Padding comes first, so the 14dp and 7dp gaps between cards stay outside the clip and
        // the colour; clip comes before background so the colour follows the bgCard shape.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 7.dp)
                .fillMaxWidth()
                .height(120.dp)
                .clip(HelmetTheme.shapes.bgCard)
                .background(colorResource(info.bgColorId))
        ) {
            val (icon, company, bankNo, bg) = createRefs()
            Image(
                painter = painterResource(info.iconId),
                contentDescription = info.name,
                modifier = Modifier
                    .size(36.dp)
                    .constrainAs(icon, TopAndStartToParent)
            )
            Text(
                text = info.name,
                modifier = Modifier.constrainAs(company, StartToIcon(icon)),
                color = HelmetTheme.colors.textWhite,
                fontSize = 16.sp
            )
            // Its constraints take the name text's reference, so moving the name also moves the
            // number.
            Text(
                text = item.showBankNo,
                modifier = Modifier.constrainAs(bankNo, TopToCompany(company)),
                color = HelmetTheme.colors.textWhite,
                fontSize = 18.sp
            )
            // A null contentDescription keeps this art out of accessibility; it is composed last,
            // so it is drawn over the text where they overlap.
            Image(
                painter = painterResource(info.bgImgId),
                contentDescription = null,
                modifier = Modifier.constrainAs(bg, EndAndBottomToParent)
            )
        }
    }
}
