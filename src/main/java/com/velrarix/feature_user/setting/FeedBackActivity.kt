/*
 * Builds the feedback form as a Compose screen: a description card, an attachment card and a
 * bottom submit button. Typed text lives in local remembered state, and the attachment URL comes
 * from the view model's uiState, so each recomposition passes the current URL to the attachment
 * card and the submit action. When the view model's feedbackOk LiveData emits true, a full-screen
 * overlay with a success image and message covers the form.
 */
package com.velrarix.feature_user.setting

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hilt generates the Hilt_FeedBackActivity superclass, which this activity must extend for
 * injection into it and its Hilt view models to work.
 */
@AndroidEntryPoint
class FeedBackActivity:Hilt_FeedBackActivity() {
    @Composable
    override fun InitScreen() {
        // viewModels returns a Lazy, so model.value resolves the activity-scoped FeedbackViewModel
        // at each use.
        val model = viewModels<FeedbackViewModel>()
        val uiState = model.value.uiState.collectAsState()

        // remember keeps the typed text across recompositions but not across a configuration
        // change, where it restarts as an empty string.
        val feedbackText = remember { mutableStateOf("") }

        // This stays null until the LiveData first emits, so the overlay check treats both null
        // and false as not submitted.
        val feedbackOk = model.value.feedbackOk.observeAsState()
        val fileUrl = uiState.value.fileUrl
        Box (
            modifier = Modifier,
        ){
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HelmetColumnCard(modifier = Modifier.padding(14.dp)) {
                    // DescribeColumnContent returns a lambda that is invoked at once with the
                    // card's receiver scope, so it can use that scope.
                    DescribeColumnContent(feedbackText)(this)
                }
                HelmetColumnCard(modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth()
                ) {
                    FeedbackHelmetContent(fileUrl, model,this@FeedBackActivity)
                }

                // weight(1f) gives this box the Column's leftover height, and BottomCenter places
                // the button at its bottom.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter) {
                    HelmetPrimaryButton(
                        text = "提交",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp) ,
                        contentPadding = PaddingValues(vertical = 14.dp)
                    ) {
                        // The state holder is passed rather than its string, so submitFeedback
                        // reads the text current at click time.
                        submitFeedback(fileUrl,feedbackText,model)
                    }
                }
            }

            // The overlay comes after the Column inside the Box, so it draws on top, and its
            // opaque background hides the form.
            if (feedbackOk.value == true){
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(HelmetTheme.colors.bgCard)
                ){
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 100.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                        Image(
                            painter = ResourceUtils.getPainter(R.drawable.feedback_ok),
                            contentDescription = ""
                        )
                        Text(
                            text = "意见反馈成功，感谢您的参与",
                            modifier = Modifier
                                .padding(top = 20.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )

                    }
                }

            }
        }



    }

    /**
     * Returns a fixed title string to the inherited screen frame.
     */
    override fun initTitle(): String {
       return "意见反馈"
    }
}
