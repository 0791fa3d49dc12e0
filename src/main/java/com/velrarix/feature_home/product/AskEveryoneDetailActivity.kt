/*
 * Shows one product question with its answers and lets the user post a reply to it. The product,
 * the question and a question count come from intent extras in onCreateBefore. InitScreen draws
 * nothing unless both parcelables are present; on first composition it passes them to the view
 * model and asks for the first page of answers. The list's refresh and load-more gestures call
 * back into the view model, and its uiState supplies the refresh state and the answer list. The
 * reply draft lives in the view model's mEditValue, which drives the field, and is mirrored in
 * commentContent for sending.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetHorizontalGradientButton
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.compositions.AskCommentListCompose
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import com.velrarix.feature_home.product.model.AskItemData
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class AskEveryoneDetailActivity : Hilt_AskEveryoneDetailActivity() {

    override fun initTitle(): String = "问大家"
    /**
     * Stays null until onCreateBefore reads the "param_parcelable" extra, and InitScreen renders
     * nothing while it is null.
     */
    private var productData: ProductDtlData? = null
    var askInfo: AskItemData? = null
    /**
     * Count of questions from the "total" extra, or 0 when the extra is absent; it is used only in
     * the header hint text.
     */
    var total: Int = 0

    override fun onCreateBefore() {
        super.onCreateBefore()

        productData = intent.getParcelableExtra("param_parcelable")

        askInfo = intent.getParcelableExtra("param_ask")

        total = intent.getIntExtra("total", 0)
    }

    /**
     * The viewModels() delegate creates the view model lazily on first access and keeps the same
     * instance across recompositions and configuration changes.
     */
    val viewModel: AskEveryoneViewModel by viewModels()

    /**
     * Plain field mirroring the text field, so the send handler can read the draft without
     * observing LiveData; Compose does not recompose when it changes.
     */
    var commentContent: String = ""

    override fun onCreateAfter() {
        super.onCreateAfter()

        // Bound to the activity lifecycle; the emitted value is ignored, so each value posted to
        // mCommitResult shows the same toast.
        viewModel.mCommitResult.observe(this) {
            ToastUtils.showShort("提交成功，等待审核")
        }

    }

    @Composable
    override fun InitScreen() {

        // Returning before LaunchedEffect means missing extras leave the screen blank and no data
        // is requested.
        val productData = productData ?: return
        val askInfo = askInfo ?: return

        // The Unit key runs the block once each time this composable enters composition, calling
        // initData before queryDetailList so the view model has both objects when the first page
        // is requested.
        LaunchedEffect(key1 = Unit) {
            viewModel.initData(productData, askInfo)
            viewModel.queryDetailList()
        }

        val uiState by viewModel.uiState.collectAsState()
        val editData by viewModel.mEditValue.observeAsState()
        Scaffold(
            bottomBar =  {
                val focusManager = LocalFocusManager.current
                BottomBar(
                    value = editData ?: "",
                    onValueChange = { value ->
                        // Answers are limited to 255 characters
                        if (value.length <= 255) {
                            // Edits that would exceed the limit are dropped whole: a 255-character
                            // draft is accepted, but a paste producing 260 characters keeps the
                            // previous value.
                            viewModel.onEditChange(value)
                            commentContent = value
                        }
                    },
                    onClickCommit = {
                        if (commentContent.isEmpty()) {
                            // Only an empty draft is refused; a draft of spaces passes isEmpty and
                            // is submitted.
                            ToastUtils.showShort("请输入回答内容")
                        } else {
                            // The draft is sent first, then cleared in both the view model and the
                            // mirror so the two copies stay equal, and focus is cleared so the
                            // field loses its cursor.
                            viewModel.commitAsk(askInfo.questionId, commentContent)
                            viewModel.onEditChange("")
                            commentContent = ""
                            focusManager.clearFocus()
                        }
                    })
            }
        ) {
            Column(modifier = Modifier
                .padding(it)
                .fillMaxSize()) {
                // Pull-to-refresh reruns queryDetailList and reaching the end calls
                // loadMoreDetail; both report progress through uiState.askReply.refreshState.
                SwipeLazyColumn(
                    state = uiState.askReply.refreshState,
                    onRefresh = {
                        viewModel.queryDetailList()
                    },
                    onLoadMore = {
                        viewModel.loadMoreDetail()
                    },
                    modifier = Modifier.background(HelmetTheme.colors.bgCard,
                        HelmetTheme.shapes.bgCard)
                ) {
                    // Header, question and answers sit in a single lazy item, so they scroll as
                    // one block. The offsets move the question up 15 dp and the answers up 30 dp
                    // into the header's 30 dp bottom padding; offset does not change measured
                    // size, so matching empty space remains below.
                    item {
                        ProductInfoCompose(
                            data = productData,
                            Modifier
                                .background(HelmetTheme.colors.bgScreen)
                                .padding(top = 15.dp, bottom = 30.dp)
                        )
                        questionInfoCompose(
                            askInfo, Modifier.offset(0.dp, -(15).dp)
                        )

                        AskCommentListCompose(
                            uiState.askReply.list,
                            Modifier.offset(0.dp, -(30).dp)
                        )
                    }
                }
            }
        }

    }

    @Composable
    private fun ProductInfoCompose(data: ProductDtlData, modifier: Modifier = Modifier) {

        Row(
            modifier = modifier
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .clickable {
                    // Tapping the header opens the product detail route, passing the product's id
                    // under "param_id".
                    val bundle = Bundle().apply {
                        putString("param_id", data.id)
                    }
                    ActivityManager.router("/Home/ProductDetail", bundle)
                }, verticalAlignment = Alignment.CenterVertically

        ) {
            // ImageManager.loadImage converts the product's image value into what
            // HelmetImageSquare takes, shown as a 48 dp square.
            val image = ImageManager.loadImage(data.image)
            HelmetImageSquare(image, 48.dp)

            Column(modifier = Modifier.padding(start = 10.dp)) {
                HelmetTextProductTitle(data.name, fontSize = 14.sp, maxLines = 1)
                HelmetTextHint(
                    "共" + total + "个问题",
                    Modifier.padding(top = 10.dp)
                )
            }
        }
    }

    /**
     * Draws the question card: its text, then a row with the asker's avatar, nickname and
     * formatted question date.
     */
    @Composable
    fun questionInfoCompose(askInfo: AskItemData, modifier: Modifier) {
        Column(
            modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgAskContent,
                    HelmetTheme.shapes.bgCard
                )
                .padding(horizontal = 14.dp, vertical = 20.dp)
        ) {
            HelmetTextTitleContent(
                text = askInfo.content,
                fontSize = 14.sp,
            )

            Row(
                Modifier.padding(top = 10.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HelmetImagePortrait(
                    url = askInfo.avatarUrl,
                    size = 35.dp,
                )

                Text(
                    text = askInfo.nickName,
                    modifier = Modifier.padding(start = 4.dp),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp
                )
                // The raw questionDate goes through TimeUtils.formatDefault before display, in
                // smaller text than the nickname.
                Text(
                    text = TimeUtils.formatDefault(askInfo.questionDate),
                    modifier = Modifier.padding(start = 4.dp),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 10.sp
                )
            }

        }
    }


    /**
     * Stateless input row: it shows the value it is given and only forwards edits and send taps to
     * the caller.
     */
    @Composable
    private fun BottomBar(
        modifier: Modifier = Modifier,
        value: String = "",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit
    ) {

        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgDrawerBottom)
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textStyle = TextStyle.Default.copy(fontSize = 12.sp)
            // weight(1f) gives the field all width left over after the send button and its
            // padding.
            HelmetNormalEditCompose(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .height(32.dp)
                    .weight(1f),
                hint = "期待你的回复",
                textStyle = textStyle,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)
            )
            // The send button is filled with a horizontal gradient between the two listed colors.
            HelmetHorizontalGradientButton(
                text = "发送",
                modifier = Modifier.padding(start = 18.dp, end = 14.dp),
                colors = listOf(
                    Color(0xFFFFCF34),
                    Color(0xFFFFB01D),
                ),
                onClick = onClickCommit
            )
        }

    }


}
