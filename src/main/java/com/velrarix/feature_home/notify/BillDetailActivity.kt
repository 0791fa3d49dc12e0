/*
 * Shows the details of one bill. onCreateBefore reads an id and a title from the launching intent.
 * InitScreen composes BillDetailScreen, which observes the view model's billDetail LiveData and
 * asks the view model once to load that id. Until a result arrives, every field draws from null
 * data using its empty or zero fallback, and the screen recomposes when the LiveData changes.
 */
package com.velrarix.feature_home.notify

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.DateTimeUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.notify.viewModel.BillDetailViewModel
import unnamed.HelmetTheme

class BillDetailActivity : BaseComponentActivity() {

    /**
     * The bill id from the "param_id" extra, which the screen sends to the view model; a missing
     * extra is sent as an empty string.
     */
    var targetValue: String? = null
    var title: String? = null
    val viewModel by viewModels<BillDetailViewModel>()

    override fun initTitle(): String {
        // Uses the title passed in the intent, or the fixed default bill-details title when none
        // was given.
        return title ?: "账单详情"
    }

    override fun onCreateBefore() {
        targetValue = intent.getStringExtra("param_id")
        title = intent.getStringExtra("param_title")
    }

    @Composable
    override fun InitScreen() {
        BillDetailScreen()
    }

    @Composable
    private fun BillDetailScreen() {
        val state = viewModel.billDetail.observeAsState()
        // Keying on Unit starts the load once when this composable enters composition, not on
        // every recomposition, so targetValue needs to be set before the screen first composes.
        LaunchedEffect(key1 = Unit) {
            viewModel.getAccountDetails(targetValue ?: "")
        }

        Column(
            Modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgActionBar)
                .padding(14.dp), Arrangement.Top, Alignment.CenterHorizontally) {
            // Null until the view model posts a result, so every field below has a fallback for
            // missing data.
            val data = state.value
            HelmetTextContent(text = "-${data?.amountPaid}", modifier = Modifier.padding(top = 30.dp), fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
            // A zero discount or missing data shows the no-discount label; a discount of 5.0 shows
            // "-5.0".
            val discountAmount = if (data != null && data.discountAmount != 0.0) "-${data.discountAmount}" else "无优惠"
            HelmetTextContent(text = "交易成功", fontSize = 12.sp)
            GapVertical(modifier = Modifier.padding(top = 24.dp))
            TextItem(name = "优惠金额：", value = discountAmount, modifier = Modifier.padding(vertical = 24.dp))
            GapVertical()
            Row(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the first order item is shown; an empty or missing item list leaves the
                // name blank and loads an empty thumbnail path.
                HelmetTextHint(text = data?.orderItems?.firstOrNull()?.name ?: "", modifier = Modifier.weight(1f), fontSize = 12.sp)
                HelmetImageSquare(ImageManager.loadImageDefaultPlaceholder(data?.orderItems?.firstOrNull()?.thumbnail ?: ""), size = 64.dp)
            }
            TextItem(name = "支付方式", value = "${data?.paymentMethod ?: ""}", modifier = Modifier.padding(top = 20.dp))
            TextItem(name = "创建时间", value = "${DateTimeUtils.getLongToDataStr(data?.createDate ?: 0, "")}", modifier = Modifier.padding(top = 20.dp))
            TextItem(name = "订单编号", value = "${data?.orderSn ?: ""}", modifier = Modifier.padding(top = 20.dp))
        }
    }

    @Composable
    private fun TextItem(name: String, value: String, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetTextHint(text = name, fontSize = 12.sp)
            HelmetTextContent(text = value, fontSize = 12.sp)
        }
    }
}
