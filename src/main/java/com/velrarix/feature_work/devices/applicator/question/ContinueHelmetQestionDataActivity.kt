/*
 * Shows a screen where the user chooses whether to keep previously entered question data, then
 * moves on to the next step. onCreateBefore reads the back-hint flag from the intent into
 * toHomeEnable. That flag decides whether the back key asks for confirmation, and it is also
 * passed on to whichever screen comes next. In InitScreen, one remembered integer holds the choice
 * and restyles the two option buttons. The bottom button reads that integer to pick one of two
 * routes, then finishes this activity.
 */
package com.velrarix.feature_work.devices.applicator.question

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.compose.HelmetTopAppBar
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleApplicatorStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute
import unnamed.HelmetTheme

class ContinueHelmetQestionDataActivity : BaseComponentActivity() {

    /**
     * Lets content draw under a translucent status bar with light icons, which is why the top bar
     * below adds statusBarsPadding.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    /**
     * Defaults to true and is replaced by the intent extra before the screen is built; true means
     * back asks for confirmation and the next screen gets FromTypeData 0.
     */
    var toHomeEnable = true
    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra falls back to true, so a plain launch always gets the confirmation
        // dialog on back.
        toHomeEnable = intent.getBooleanExtra("param_back_hint", true)
    }

    /**
     * With the flag false, back closes the screen at once. With it true, the screen closes only if
     * the user agrees in the dialog; dismissing the dialog any other way keeps the user here.
     */
    override fun onBackPressed() {
        if (!toHomeEnable) {
            finish()
        } else {
            // The Chinese message asks whether to skip the first consultation and enter experience
            // mode; agreeing dismisses the dialog before finishing.
            DialogManager.showNormalDoubleDarkDialog(this,
                getString(R.string.tips),
                "跳过首次问诊为体验模式，是否跳过？",
                agreeClick = { dialog: NormalCenterDialog, _: View ->
                    dialog.dismissDialog()
                    finish()
                }
            )
        }
    }

    /**
     * The layout is a full-size Box holding a top-aligned Column with the title, tip and choice
     * buttons, plus the next-step button pinned to the bottom.
     */
    @Composable
    override fun InitScreen() {
        // 1: continue with the previous question data, 2: don't
        val isContinue = remember {
            // 1 means continue and 2 means do not; starting at 2 preselects "no". Plain remember
            // survives recomposition but not activity recreation, so a rotation resets the choice
            // to 2.
            mutableStateOf(2)
        }
        // The outer Box lets the next-step button overlay the bottom of the screen independently
        // of the Column's height.
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .paint(
                        ResourceUtils.getPainter(R.drawable.bg_activity_starry),
                        contentScale = ContentScale.FillBounds
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bar gets this activity, a transparent background so the starry painted
                // background shows through, and white for both title and icon colours.
                HelmetTopAppBar(
                    this@ContinueHelmetQestionDataActivity,
                    Modifier.statusBarsPadding(),
                    Color.Transparent,
                    stringResource(R.string.action_first_question),
                    HelmetTheme.colors.textWhite,
                    HelmetTheme.colors.textWhite
                )
                // The header row pairs a 10dp filled circle with the section title, both in the
                // primary text colour.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier
                            .size(10.dp)
                            .background(HelmetTheme.colors.textPrimary, CircleShape)
                    )
                    Text(
                        text =stringResource(R.string.text_applicator_continue_question_title),
                        modifier = Modifier.padding(start = 6.dp),
                        color = HelmetTheme.colors.textPrimary,
                        fontSize = 16.sp
                    )
                }
                Text(
                    text = stringResource(R.string.text_applicator_continue_question_tip),
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .padding(start = 14.dp, end = 14.dp),
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 14.sp
                )
                Row(
                    Modifier
                        .padding(start = 14.dp, top = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The selected state (value 1) gets a filled primary background and no border.
                    // Unselected gets a transparent background and a 1dp grey border. Its text
                    // stays grey in both states, unlike the "no" button.
                    HelmetNormalButton(
                        text = stringResource(R.string.text_applicator_continue_question_yes),
                        textColor = Color(0xFFCECECE),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.width(67.dp),
                        bgColor = if (isContinue.value == 1) HelmetTheme.colors.bgBtPrimary else Color(
                            0x00000000
                        ),
                        border = if (isContinue.value == 1) null else BorderStroke(
                            1.dp,
                            Color(0xFF666666)
                        ),
                        fontSize = 13.sp,
                        onClick = {
                            isContinue.value = 1
                        }
                    )
                    // Mirrors the "yes" button but is selected for value 2 and sits 14dp to its
                    // right. Tapping either button only changes the remembered value; nothing
                    // navigates until next step.
                    HelmetNormalButton(
                        text = stringResource(R.string.text_applicator_continue_question_no),
                        textColor = HelmetTheme.colors.textWhite,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .width(67.dp),
                        bgColor = if (isContinue.value == 2) HelmetTheme.colors.bgBtPrimary else Color(
                            0x00000000
                        ),
                        border = if (isContinue.value == 2) null else BorderStroke(
                            1.dp,
                            Color(0xFF666666)
                        ),
                        fontSize = 13.sp,
                        onClick = {
                            isContinue.value = 2
                        }
                    )
                }
            }
            // The next-step button is 280dp wide and 60dp above the bottom edge. It is the only
            // place where the choice leads to navigation.
            HelmetNormalButton(
                text = stringResource(R.string.text_applicator_continue_question_next_step),
                textColor = HelmetTheme.colors.textWhite,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp)
                    .width(280.dp),
                onClick = {
                    if (isContinue.value == 1) {
                        // The continue path goes to the image-upload question route. The bundle
                        // carries the same back-hint flag so that screen applies the same back
                        // behaviour.
                        ActivityManager.router(
                            "/Work/QuestionImgUploadWhite",
                            Bundle().apply {
                                putBoolean("param_back_hint", toHomeEnable)
                                putInt("param_type", 7)
                                putString("Where", "FirstInquiry")
                                // Only this branch sets the flag to reuse the earlier data; the
                                // other branch never passes it.
                                putBoolean("continue_to_use_data", true)
                            }
                        )
                        // Finishing after routing removes this screen from the back stack, so back
                        // from the next screen does not return here.
                        finish()
                    } else {
                       // The "no" path routes by the cached applicator state instead. FromTypeData
                       // gets 0 when toHomeEnable is true and 1 otherwise; for example, launching
                       // with param_back_hint false gives 1.
                       StateRoute.toStateRoute(UserCache.applicatorState.state,SimpleApplicatorStateRoute(),FromTypeData(if (toHomeEnable) 0 else 1))
                        finish()
                    }
                }
            )
        }
    }
}
