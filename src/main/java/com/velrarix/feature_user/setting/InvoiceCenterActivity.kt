/*
 * Lists the user's invoice titles in three cards and routes to one editor screen to add or change
 * a title. InitScreen takes InvoiceViewModel's uiState and asks for the list again on every
 * resume; CommonCompose draws one card from each of the state's three lists. The bottom button
 * opens the drawer built by DrawerCompose, whose picked index becomes a preset InvoiceData sent
 * with type "new". Each row's edit icon sends that row's InvoiceData with type "edit". Both routes
 * go to "/User/InvoiceUpdate" with the object under "param_parcelable".
 */
package com.velrarix.feature_user.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.DrawerPickerCompose
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextLabelRoundedCorner
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.setting.model.InvoiceData
import com.velrarix.feature_user.setting.viewModel.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvoiceCenterActivity : Hilt_InvoiceCenterActivity() {

  @Composable
  override fun DrawerCompose() {
    // The order of these labels must match the indices in the when below, since the picker reports
    // only the index of the chosen label.
    val items = listOf("个人", "单位", "增值税发票")
    DrawerPickerCompose(items, showItemCount = 3, onClickCancel = {
      closeDrawer()
    }) {
      // The drawer is closed before routing, so it is no longer open when the user comes back to
      // this screen.
      closeDrawer()
      ActivityManager.router(
        "/User/InvoiceUpdate",
        bundle = Bundle().apply {
          putString("type", "new")
          // The picked item decides the billing and invoice type of the new title
          putParcelable(
            "param_parcelable", when (it) {
              // For example, picking the third label gives index 2, which yields a UNIT title with
              // a SPECIAL invoice type; an index outside 0..2 falls back to the same preset as
              // index 0.
              0 -> InvoiceData(invoiceTitleType = "PERSONAL", invoiceType = "ORDINARY")
              1 -> InvoiceData(invoiceTitleType = "UNIT", invoiceType = "ORDINARY")
              2 -> InvoiceData(invoiceTitleType = "UNIT", invoiceType = "SPECIAL")
              else -> InvoiceData(invoiceTitleType = "PERSONAL", invoiceType = "ORDINARY")
            }
          )
        })
    }
  }

  @Composable
  override fun InitScreen() {
    // The instance comes from the activity's ViewModelStore, so each recomposition gets the same
    // view model and the same state.
    val viewModel: InvoiceViewModel by viewModels()
    // Reading uiState.value below makes the cards recompose whenever the view model emits a new
    // state.
    val uiState = viewModel.uiState.collectAsState()
    // The Unit key starts this effect only once per composition. repeatOnLifecycle cancels the
    // block when the screen leaves RESUMED, so the list is fetched again after returning from the
    // editor.
    LaunchedEffect(key1 = Unit) {
      // Reload the invoice titles every time the screen is resumed
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.getInvoiceList()
      }
    }
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // weight(1f) gives the scrolling cards all the height the button leaves free, which keeps
      // the button pinned at the bottom.
      Column(
        modifier = Modifier
          .verticalScroll(rememberScrollState())
          .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        CommonCompose(
          title = "增值税专用发票抬头",
          infoList = uiState.value.specialInvoices,
          modifier = Modifier
            .padding(top = 14.dp)
        )
        CommonCompose(
          title = "普通发票抬头-个人",
          infoList = uiState.value.personInvoices,
          modifier = Modifier
            .padding(top = 14.dp)
        )
        CommonCompose(
          title = "普通发票抬头-单位",
          infoList = uiState.value.unitInvoices,
          modifier = Modifier
            .padding(top = 14.dp)
        )
      }
      HelmetBottomButton(
        text = "添加发票抬头",
        modifier = Modifier.padding(bottom = 34.dp),
        onClick = { openDrawer() }
      )
    }
  }

  /**
   * Draws one titled card with a row for each invoice; an empty list shows only the title.
   */
  @Composable
  private fun CommonCompose(title: String, infoList: List<InvoiceData>, modifier: Modifier = Modifier) {
    HelmetColumnCard(
      modifier = modifier
        .fillMaxWidth(),
      contentPadding = PaddingValues(14.dp)
    ) {
      HelmetTextTitleContent(
        text = title,
        modifier = Modifier,
      )
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        infoList.forEach { invoice ->
          GapVertical(modifier = Modifier.padding(vertical = 8.dp))
          HelmetItem(
            contentPadding = PaddingValues(vertical = 0.dp),
            content = {
              Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
              ) {
                Row(
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.Top,
                ) {
                  // A null title is shown as empty text rather than being skipped.
                  HelmetTextContent(text = invoice.invoiceTitle ?: "")
                  // isDefault is nullable, and only an explicit true shows the label; null and
                  // false both hide it.
                  if (invoice.isDefault == true) {
                    HelmetTextLabelRoundedCorner(
                      text = "默认",
                      modifier = Modifier
                        .padding(start = 10.dp)
                    )
                  }
                }
                // let is called without a safe call, so the null check inside the block is what
                // guards against missing numbers; empty strings are hidden too.
                invoice.identificationNo.let {
                  if (it != null && it.isNotEmpty()) {
                    HelmetTextAffiliated(
                      text = it,
                      modifier = Modifier
                        .padding(top = 8.dp)
                    )
                  }
                }
              }
            },
            right = {
              HelmetImageSquare(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_edit_address),
                size = 20.dp,
                modifier = Modifier
                  .clickable {
                    ActivityManager.router(
                      "/User/InvoiceUpdate",
                      bundle = Bundle().apply {
                        putString("type", "edit")
                        // The row's own object is passed, so the editor opens with the values
                        // currently shown in the list.
                        putParcelable("param_parcelable", invoice)
                      })
                  }
              )
            },
          )
        }
      }
    }
  }

  /**
   * Supplies the text for the screen's title bar.
   */
  override fun initTitle(): String {
    return "发票中心"
  }
}
