/*
 * Builds an about screen in Compose that shows the app logo, the installed version name, two
 * tappable rows and fixed footer text. The activity-scoped view model exposes privacy text as
 * LiveData. A fetch for that text starts once when the screen first composes. The rating row opens
 * this package's store page when an app can handle the link, and the privacy row passes the loaded
 * text to a routed screen.
 */
package com.velrarix.feature_user.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.AppUtils
import com.velrarix.core_common.R
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {
    /**
     * viewModels() ties the view model to this activity, so a fetched privacy value survives
     * configuration changes instead of being requested again.
     */
    private val viewModel: HelpCenterViewModel by viewModels()
    override fun initTitle(): String {
        return "关于我们"
    }


    @Composable
    override fun InitScreen() {
        // This is null until the LiveData emits, and each emission recomposes the screen so the
        // privacy click handler sees the latest value.
        val privacy by viewModel.privacy.observeAsState()
        val context = LocalContext.current
        // Keying on Unit runs the fetch once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.getPrivacy()
        }

        Column(
            Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgActionBar)
                .padding(horizontal = 14.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            HelmetImageSquare(
                ResourceUtils.getPainter(R.mipmap.ic_logo),
                58.dp, Modifier.padding(top = 64.dp)
            )

            Image(
                painter = ResourceUtils.getPainter(R.drawable.logo_text_title),
                "",
                Modifier
                    .padding(top = 5.dp)
                    .width(50.dp),
            )
            // The version name is read from the package manager data for this activity's own
            // package name.
            Text(
                text = "Version ${AppUtils.getAppVersionName(packageName)}",
                Modifier.padding(top = 8.dp)
            )

            HelmetItemText(
                title = "给我评分",
                "",
                Modifier.padding(top = 30.dp),
                true,
                padding = PaddingValues(vertical = 10.dp),
                onClick = {
                    // Open this app's page in the store, if a store app can handle it
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The store is started as a new task rather than inside this app's back
                        // stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The market scheme is handled by whatever installed app registers for it,
                        // so the result depends on the device.
                        intent.data = Uri.parse("market://details?id=${packageName}")
                        // resolveActivity returns null when no app handles the intent, so on such
                        // a device the tap does nothing instead of throwing
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {

                    }
                },
                fontWeight = FontWeight.SemiBold
            )
            GapVertical()
            HelmetItemText(
                title = "隐私政策",
                "",
                Modifier,
                true,
                padding = PaddingValues(vertical = 10.dp),
                onClick = {
                    if (privacy != null ){
                        // This runs only once privacy has loaded, so a tap before then does
                        // nothing; the text goes under param_string and a label under param_type.
                        val bundle =  Bundle()
                        bundle.putString("param_type","隐私政策")
                        bundle.putString("param_string",privacy)
                        // Navigation uses a route path string handed to ActivityManager rather
                        // than an explicit Intent to a class.
                        ActivityManager.router("/User/Regulation",bundle)
                    }
                },
                fontWeight = FontWeight.SemiBold
            )

            // The three footer lines are fixed strings placed 50 dp below the rows and 10 dp
            // apart.
            HelmetTextAffiliated(
                "Copyright©2024",
                Modifier.padding(top = 50.dp),
                fontSize = 14.sp
            )
            HelmetTextAffiliated(
                "示例企业版权所有",
                Modifier.padding(top = 10.dp),
                fontSize = 14.sp
            )
            HelmetTextAffiliated(
                "备案号：粤ICP备16014430号-3A",
                Modifier.padding(top = 10.dp),
                fontSize = 14.sp
            )
        }
    }

}
