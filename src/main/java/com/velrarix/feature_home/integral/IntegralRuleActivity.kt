/*
 * Shows a rule page with an action bar, then a scrolling area holding a cropped banner image above
 * the rule text. InitScreen reads the three fields that onCreateBefore copies from the launching
 * intent, and fills in defaults where an extra was missing.
 */
package com.velrarix.feature_home.integral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.manager.ImageManager

import unnamed.HelmetTheme

class IntegralRuleActivity : BaseComponentActivity() {


    /**
     * Each stays null when the intent has no extra under that key. These are plain vars, not
     * Compose state, so changing them later does not redraw the screen.
     */
    var rule: String? = null
    var ruleImage: String? = null
    var title: String? = null
    /**
     * Runs the superclass step first, then copies the extras keyed rule, ruleImage and title.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        rule = intent.getStringExtra("rule")
        ruleImage = intent.getStringExtra("ruleImage")
        title = intent.getStringExtra("title")
    }

    @Composable
    override fun InitScreen() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed default heading is shown when no title extra was passed.
            HelmetActionBar(this@IntegralRuleActivity, title = title ?:"黑豆规则")
            LazyColumn(modifier = Modifier.padding(10.dp)) {
                // Image and text share one item, so they scroll together inside the 10 dp padding.
                item {
                    val painter = ImageManager.loadImageDefaultPlaceholder(ruleImage)
                    // The height is fixed at 150 dp, and the image is cropped to fill the
                    // card-shaped clip.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                            .clip(shape =HelmetTheme.shapes.bgCard) ,
                        contentScale = ContentScale.Crop
                    )
                    // A missing rule shows as empty text.
                    Text(
                        modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                        text = rule ?: "",
                        fontSize = 14.sp,
                        color = HelmetTheme.colors.textContent,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }

}
