/*
 * Hosts a Compose screen where the user rates an order item and writes a first or follow-up
 * review. The entry type and item are read from the intent before the screen is drawn. Stars and
 * text are kept as local state and copied into EvaluationViewModel on every change. The publish
 * button hands the item, type, UI state and the last star and text values to the view model. A
 * true evaluation status then posts the type on EventBus and closes the screen, while back presses
 * go through a confirm-exit dialog.
 */
package com.velrarix.feature_home.evaluation

import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetTextFieldCompose
import com.velrarix.core_common.compose.LoadingDialog
import com.velrarix.core_common.compose.SubfieldCompose
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.compositions.HelmetStarEditCompose
import com.velrarix.feature_home.evaluation.model.OrderItem
import com.velrarix.feature_home.evaluation.viewModel.EvaluationEditUiState
import com.velrarix.feature_home.evaluation.viewModel.EvaluationViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme

/**
 * Screen state comes from the Hilt-provided view model; the two mutable fields hold what the
 * launching intent supplied.
 */
@AndroidEntryPoint
class EditEvaluationActivity : Hilt_EditEvaluationActivity() {

    val viewModel: EvaluationViewModel by viewModels()
    var orderItem: OrderItem? = null
    var type = TYPE_WAIT
    /**
     * InitScreen reads type and orderItem, so they have to be filled in here first; the keys are
     * the same strings as BUNDLE_ITEM_EVALUATE_TYPE and BUNDLE_ITEM_PRODUCT_MODEL.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra falls back to TYPE_WAIT, so the screen treats an unmarked launch as a
        // first review.
        type = intent.getIntExtra("param_type", TYPE_WAIT)
        // If the item is absent, orderItem stays null and the Scaffold body draws nothing.
        orderItem = intent.getParcelableExtra("param_parcelable")
    }

    @Composable
    override fun InitScreen() {
        // uiState comes from a StateFlow and always has a value; the LiveData values below are
        // null until their first emission.
        val uiState by viewModel.uiState.collectAsState()
        val mEditValue by viewModel.mEditValue.observeAsState()
        val mStarValue by viewModel.mStarValue.observeAsState()
        val status by viewModel.evaluationStatus.observeAsState()
        val showLoading by viewModel.showLoading.observeAsState()

        // The comparison with true also covers the null status seen before the first result; the
        // posted event carries only the Int type.
        if (status == true) {
            EventBus.getDefault().post(type)
            finish()
        }

        // Any type other than TYPE_WAIT gets the follow-up title. On publish, mStarValue and
        // mEditValue can still be null if the user has changed neither field.
        Scaffold(topBar = { HelmetActionBar(
            title = if (type == TYPE_WAIT) "发表评价" else "发表追评",
            rightContent = { Text("发布") },
            onRightClick = {
                viewModel.submitEvaluation(orderItem, type, uiState, mStarValue, mEditValue)
            }
        ) }) { paddingValues ->
            orderItem?.let { EditEvaluationCompose(it, Modifier.padding(paddingValues), uiState) }
        }

        // Cancel only dismisses the dialog; agree dismisses it and then finishes the activity.
        val showExitDialog = {
            DialogManager.showNormalDoubleNoTitleDialog(
                this@EditEvaluationActivity,
                "确定退出评价吗？",
                cancel = "继续评价",
                cancelClick = { dialog, _ -> dialog.dismissDialog() },
                agree = "退出评价",
                agreeClick = { dialog, _ ->
                    dialog.dismissDialog()
                    finish()
                }
            )
        }
        // Intercepting back means a press asks for confirmation instead of closing the screen
        // directly.
        BackHandler { showExitDialog() }
        // A null loading flag counts as not loading, and dimAmount 0 keeps the background
        // undimmed.
        LoadingDialog(isLoading = showLoading ?: false, dimAmount = 0f)


    }

    @Composable
    private fun EditEvaluationCompose(
        item: OrderItem,
        modifier: Modifier = Modifier,
        state: EvaluationEditUiState
    ) {
        Column(modifier = modifier) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two colours differ only in alpha, from fully transparent to opaque, so the
                // subfield gets a fade-in tint.
                SubfieldCompose(
                    "商品评价", Modifier
                        .padding(top = 12.dp, start = 38.dp, end = 38.dp),
                    colors = listOf(Color(0x00E7613E), Color(0xFFE7613E))
                )
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .background(HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgCard)
                    .padding(10.dp)
            ) {
                // The product summary and the editor share one card background.
                ProductItemInfoCompose(item)

                EditCompose(Modifier.padding(top = 16.dp), state)
            }
        }
    }

    @Composable
    private fun EditCompose(
        modifier: Modifier = Modifier,
        state: EvaluationEditUiState
    ){
        // The display starts at 5 stars, but the view model only receives a value once the user
        // taps a star. remember keeps both values across recomposition, not across activity
        // recreation.
        var editStarCount by remember { mutableStateOf(5)  }
        var editContent by remember { mutableStateOf("") }
        // The grid is built from the file URLs in the view model state, not from local state.
        val files = state.fileUrl
        val context = LocalContext.current
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("描述相符", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = HelmetTheme.colors.textContent)
            HelmetStarEditCompose(Modifier.padding(start = 16.dp), editStarCount
            ){
                editStarCount = it
                viewModel.onStarChange(editStarCount)
            }
        }

        // Making every indicator and the background transparent removes the underline, so the
        // field blends into the card.
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent
        )
        HelmetTextFieldCompose(
            value = editContent,
            onValueChange = {
                editContent = it
                viewModel.onEditChange(editContent)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 130.dp)
                .fillMaxWidth(),
            placeholder = { Text("请输入评价内容") },
            colors = colors,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        )




        // Fixed at 3 columns: the attached media, then the add tile while fewer than nine.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(10.dp),
            content = EditComposeGridContent(files, this@EditEvaluationActivity, context)
        )

    }

    /**
     * STATE_WAIT_EVALUATION and STATE_APPEND_EVALUATION are aliases of TYPE_WAIT (1) and TYPE_ADD
     * (2), so comparisons with either name give the same result.
     */
    companion object{
        const val TYPE_WAIT = 1 // 待评价
        const val TYPE_ADD = 2 // 追评
        /**
         * Launchers must use these keys, because onCreateBefore looks up the same literal strings.
         */
        const val BUNDLE_ITEM_PRODUCT_MODEL = "param_parcelable"
        const val BUNDLE_ITEM_EVALUATE_TYPE = "param_type"
        const val STATE_WAIT_EVALUATION = TYPE_WAIT
        const val STATE_APPEND_EVALUATION = TYPE_ADD
    }
}
