/*
 * Builds a Compose screen for entering a bank card with three fields for the name, the bank and
 * the card number, plus a save button below them. Each field is controlled. Its text comes from
 * LiveData observed on BankAddViewModel, and each edit goes to the model's matching change
 * handler. Whatever the model holds is what the screen shows.
 */
package com.velrarix.feature_user.bank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.feature_user.bank.viewModel.BankAddViewModel

import unnamed.HelmetTheme

class BankAddActivity : BaseComponentActivity() {

    /**
     * Overrides the base activity's title hook with the same heading that the card shows.
     */
    override fun initTitle(): String {
        return "添加银行卡"
    }

    @Composable
    override fun InitScreen() {
        // viewModel() ties the model to the activity's ViewModelStore, so the typed values persist
        // across recomposition and configuration changes.
        val model: BankAddViewModel = viewModel()
        // observeAsState yields null until the LiveData has a value, which is why each field later
        // falls back to an empty string.
        val name by model.mName.observeAsState()
        val company by model.mCompany.observeAsState()
        val bankNo by model.mBankNo.observeAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card holds the heading and all three input rows; the save button stays outside
            // it, under the card.
            HelmetColumnCard(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 40.dp),
            ) {
                HelmetTextTitleContent(
                    text = "添加银行卡",
                    modifier = Modifier.padding(bottom = 25.dp),
                    fontSize = 16.sp
                )
                // Typed text shows only after onNameChange updates mName, because the field
                // displays the observed value rather than keeping text of its own.
                HelmetItemEdit(
                    title = "姓名",
                    value = name ?: "",
                    onValueChange = model::onNameChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp),
                    fontWeight = FontWeight.SemiBold,
                    hint = "请输入您的姓名"
                )
                // GapVertical separates the rows; each row also carries 14dp vertical padding.
                GapVertical()
                HelmetItemEdit(
                    title = "银行",
                    value = company ?: "",
                    onValueChange = model::onCompanyChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp),
                    fontWeight = FontWeight.SemiBold,
                    hint = "请输入您的银行名字"
                )
                GapVertical()
                // The card number uses the same plain text field as the other rows, with no input
                // restriction set here.
                HelmetItemEdit(
                    title = "卡号",
                    value = bankNo ?: "",
                    onValueChange = model::onBankNoChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp),
                    fontWeight = FontWeight.SemiBold,
                    hint = "请输入您的银行卡卡号"
                )
            }
            // The 90dp top padding sets the button apart from the card.
            HelmetBottomButton(
                text = "保存",
                modifier = Modifier.padding(top = 90.dp)
            ) {

            }
        }
    }
}
