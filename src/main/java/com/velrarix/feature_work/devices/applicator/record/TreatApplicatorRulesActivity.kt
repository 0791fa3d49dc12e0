/*
 * Shows a fixed, read-only help screen about applicator usage rules. The screen draws a
 * transparent action bar over a starry background image, with a scrollable translucent card below
 * it. The card holds six entries. OrangeDotText draws each entry from a pair of string resource
 * ids as an orange dot with a bold title, a body text and a divider. Only the final entry passes
 * true for isHideDivider, so its divider cannot be seen.
 */
package com.velrarix.feature_work.devices.applicator.record

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R
import unnamed.HelmetTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils

class TreatApplicatorRulesActivity : BaseComponentActivity() {
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    @Composable
    override fun InitScreen() {
        // The background image is painted with FillBounds, so it is stretched to the column's full
        // size whatever its aspect ratio. The action bar and the card are drawn on top of it.
        Column(
            modifier = Modifier.fillMaxSize()
                .paint(ResourceUtils.getPainter(R.drawable.bg_activity_starry), contentScale = ContentScale.FillBounds),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The transparent background lets the starry image show behind the title and back
            // icon.
            HelmetActionBar(
                activity = this@TreatApplicatorRulesActivity,
                title = stringResource(R.string.tip_applicator_use_rule_title),
                titleColor = HelmetTheme.colors.textWhite,
                backIconColor = HelmetTheme.colors.textWhite,
                backgroundColor = Color.Transparent,
            )
            // Modifier order matters here. The 14 dp padding comes before the background, so the
            // card is inset from the screen edges. The 12/8 dp padding after it keeps the entries
            // inside the card. The 0x0D alpha keeps the white fill only faintly visible.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth().padding(all = 14.dp)
                    .background(
                        color = Color(0x0DFFFFFF),
                        shape = HelmetTheme.shapes.bgCard
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OrangeDotText(R.string.tip_applicator_use_rule_color_label, R.string.tip_applicator_use_rule_color_label_content, false)
                OrangeDotText(R.string.tip_applicator_use_rule_use_times, R.string.tip_applicator_use_rule_use_times_content, false)
                OrangeDotText(R.string.tip_applicator_use_rule_total_use_times, R.string.tip_applicator_use_rule_total_use_times_content, false)
                OrangeDotText(R.string.tip_applicator_use_rule_total_usage_rate, R.string.tip_applicator_use_rule_total_usage_rate_content, false)
                OrangeDotText(R.string.tip_applicator_use_rule_total_blood_output, R.string.tip_applicator_use_rule_total_blood_output_content, false)
                // The last entry hides its divider, so no visible line closes the card.
                OrangeDotText(R.string.tip_applicator_use_rule_non_standard_usage_times, R.string.tip_applicator_use_rule_non_standard_usage_times_content, true)
            }
        }
    }
}

/**
 * Draws one rule entry from a title id and a body id. When isHideDivider is true, the divider
 * below it is invisible but still takes up space.
 */
@Composable
fun OrangeDotText(titleId: Int, textId: Int, isHideDivider: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 10 dp box with a 5 dp corner radius, half its side, is drawn as a circle, which
            // forms the orange dot.
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(Color(0xFFFE5C00), shape = RoundedCornerShape(5.dp))
            )
            Text(
                text = ResourcesUtils.getString(titleId),
                modifier = Modifier.padding(start = 8.dp),
                color = HelmetTheme.colors.textWhite,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
        Text(
            text = ResourcesUtils.getString(textId),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFFECECEC),
            fontSize = 14.sp
        )
        // Color 0x0L has zero alpha, so a hidden divider is transparent. It still occupies its
        // height plus the 13 dp top padding, which keeps the space under the last entry the same
        // as under the others.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 13.dp),
            color = Color(if (isHideDivider) 0x0L else 0x99666666)
        )

    }
}
