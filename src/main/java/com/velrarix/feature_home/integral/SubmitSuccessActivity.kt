/*
 * Shows a confirmation screen after a submission and lets the user jump to the related award
 * detail. The award id arrives as the "param_award_id" intent extra and is stored in a field. The
 * screen reads that field again only inside the bordered button's click handler. There it is
 * placed in a new bundle under the same key, sent through ActivityManager.router to the award
 * detail route, and then this activity is closed.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

class SubmitSuccessActivity : BaseComponentActivity() {
    /**
     * Holds the id read from the "param_award_id" extra; it is null when the launching intent
     * lacks that extra.
     */
    var awardId: String? = null

    override fun onCreateBefore() {
        awardId = intent.getStringExtra("param_award_id")
    }

    @Composable
    override fun InitScreen() {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            Image(
                painter = ResourceUtils.getPainter(
                    R.drawable.ic_submit_suc
                ),
                contentDescription = "提交成功"
            )
            Text("提交成功", color = HelmetTheme.colors.textContent, fontSize = 18.sp)
            Spacer(
                modifier = Modifier.height(30.dp)
            )
            HelmetBorderButton(
                text = "查看订单",
                modifier = Modifier.size(148.dp, 45.dp),
                borderColor = HelmetTheme.colors.textEvaluation,
                textColor = HelmetTheme.colors.textEvaluation
            ) {
                val bundle = Bundle()
                // A missing id is forwarded as an empty string rather than left out, so the key is
                // always present in the bundle.
                bundle.putString("param_award_id", awardId ?: "")
                ActivityManager.router(
                    "/Home/AwardDetailActivity",
                    bundle
                )
                // Finishing after routing removes this screen from the back stack, so pressing
                // back on the detail screen does not return here.
                finish()
            }
        }
    }

    /**
     * The title text repeats the caption shown under the success image.
     */
    override fun initTitle(): String {
        return "提交成功"
    }


}
