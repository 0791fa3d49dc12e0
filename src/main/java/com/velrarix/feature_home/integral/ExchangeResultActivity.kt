/*
 * Shows a result screen for an exchange. The activity reads an amount string from its launching
 * intent and keeps it in point. InitScreen then builds a column holding an action bar, a success
 * image and caption, the amount with a unit label, and a payment-method row.
 */
package com.velrarix.feature_home.integral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.HelmetUnitText
import com.velrarix.core_common.compose.UnitPosition
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

class ExchangeResultActivity : BaseComponentActivity() {
    /**
     * Holds the amount taken from the intent. It stays null when the extra is missing, and then
     * the screen draws nothing.
     */
    var point: String? = null

    override fun onCreateBefore() {
        super.onCreateBefore()
        // If the intent has no string under this key, getStringExtra returns null and point is
        // left null.
        point = intent.getStringExtra("param_string")
    }

    @Composable
    override fun InitScreen() {
        // The whole layout, including the action bar, is skipped when point is null. An empty
        // string still renders every element.
        point?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HelmetActionBar(activity = this@ExchangeResultActivity, title = "兑换结果")

                Image(painter = ResourceUtils.getPainter(R.drawable.integral_img_exchange_result_success),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 35.dp))

                Text(
                    text = "兑换成功", modifier = Modifier.padding(top = 8.dp),
                    color = HelmetTheme.colors.textPrimary, fontSize = 16.sp
                )

                // The amount is shown as passed, with no parsing or formatting, so "500" displays
                // as 500 followed by the smaller unit label.
                HelmetUnitText(text = it, unit = "黑豆",
                    textSize = 40.sp, unitSize = 12.sp,
                    unitPosition = UnitPosition.AFTER,
                    textColor = HelmetTheme.colors.textContent,
                    unitColor = HelmetTheme.colors.textContent,
                    modifier = Modifier.padding(top = 14.dp))

                // SpaceBetween puts the hint at the left edge and the value at the right edge,
                // inside the 14dp padding.
                Row(modifier = Modifier
                    .padding(14.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween
                ,verticalAlignment = Alignment.Top){
                    HelmetTextHint(text = "支付方式", fontSize = 14.sp)

                    HelmetTextContent(text = "黑豆兑换", fontSize = 14.sp)
                }


            }
        }

    }
}
