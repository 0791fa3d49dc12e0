/*
 * Shows the user's message list as a Compose screen backed by MyMessageViewModel, whose uiState
 * drives the list and whose clearResult signals a finished clear. Data is fetched when the screen
 * is created, after a clear, from the empty-state retry, and in onResume when a row tap set
 * reQuestData. Each row tap either opens the Unicorn service activity or routes by the row's
 * routeParam. Leaving through back posts an EventMsgData on the default EventBus.
 */
package com.velrarix.feature_home.message

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.StatusBarUtil
import com.example.common_tools.utils.ToastUtils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.DotCompose
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.message.viewModel.MyMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import unnamed.HelmetTheme

@AndroidEntryPoint
class MyMessageActivity : Hilt_MyMessageActivity() {

    /**
     * Set by every row tap and read in onResume, so returning from the opened screen reloads the
     * list exactly once.
     */
    var reQuestData = false
    /**
     * Obtained through viewModels(), so the same view model instance survives configuration
     * changes for this activity.
     */
    val viewModel: MyMessageViewModel by viewModels()

    override fun onCreateAfter() {
        super.onCreateAfter()
        // First load of the list; later loads come from onResume, a finished clear or the
        // empty-state retry.
        viewModel.queryMessageList()
    }

    override fun initStatusBar() {
        // Runs before super.initStatusBar() so the base setup sees the root view with
        // fitsSystemWindows already false.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        super.initStatusBar()
    }

    @Composable
    override fun InitScreen() {
        MessageContent()
    }

    override fun onResume() {
        super.onResume()
        if (reQuestData) {
            // Cleared before the query so a second resume with no new tap does not fetch again.
            reQuestData = false
            viewModel.queryMessageList()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted after super.onBackPressed() on the default EventBus, so subscribers to
        // EventMsgData get "FreshMsg" when the user leaves by back; other ways of closing the
        // screen post nothing.
        EventBus.getDefault().post(EventMsgData("FreshMsg"))
    }

    @Composable
    fun MessageContent() {
        val context = LocalContext.current
        val state by viewModel.uiState.collectAsState()
        val clearResult = viewModel.clearResult
        // 只注册一次清空结果的监听，避免重组时重复注册
        LaunchedEffect(Unit) {
            // The observer is bound to the activity lifecycle, so each clearResult emission while
            // the activity is active shows a toast and reloads the list.
            clearResult.observe(this@MyMessageActivity) {
                ToastUtils.showShort("消息已清空")
                viewModel.queryMessageList()
            }
        }
        Column(
            Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgScreen),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the right icon asks the view model to clear messages; the list refresh
            // happens only when clearResult emits.
            HelmetActionBar(
                activity = this@MyMessageActivity,
                title = ResourceUtils.getString(R.string.my_message),
                rightContent = { Image(ResourceUtils.getPainter(R.drawable.msg_ic_clear), contentDescription = "") },
                onRightClick = {
                    viewModel.clearMessage()
                }
            )

            // Both a null and an empty list show the empty view, whose callback retries the query.
            if (state.messageList.isNullOrEmpty()) EmptyCompose(
                ResourceUtils.getPainter(R.drawable.product_img_empty),
                "暂无数据"
            ) {
                viewModel.queryMessageList()
            }
            else LazyColumn(
                Modifier
                    .padding(top = 14.dp)
                    .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                    .padding(horizontal = 14.dp)
            ) {
                // The !! runs only in this branch, where the check above has ruled out null.
                items(state.messageList!!) { data ->
                    ConstraintLayout(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 14.dp)
                            .clickable {
                                reQuestData = true
                                // Rows of type "customerService" open the Unicorn service activity
                                // with a ConsultSource naming this activity; every other type goes
                                // through the router.
                                if ("customerService" == data.messageTemplateType) {
                                    val source = ConsultSource(
                                        "com.velrarix.feature_home.message.MyMessageActivity",
                                        "我的消息",
                                        "我的消息"
                                    )
                                    // 跳转到客服页面
                                    Unicorn.openServiceActivity(this@MyMessageActivity, "示例客服", source)
                                } else {
                                    // A row with an empty routeParam does nothing on tap, though
                                    // reQuestData is still set and the list reloads on the next
                                    // resume.
                                    if (data.routeParam.isNotEmpty()) {
                                        val routeParam = data.routeParam
                                        val bundle = Bundle()
                                        // The target screen receives the template id as "param_id"
                                        // and the row name as "param_title".
                                        bundle.putLong("param_id", data.messageTemplateId)
                                        bundle.putString("param_title", data.name)
                                        ActivityManager.router(routeParam, bundle)
                                    }
                                }
                            }
                    ) {
                        // All six references are created even when the dot is not drawn; no
                        // constraint points at dot in that case, so the unused reference does not
                        // affect layout.
                        val (img, title, desc, date, dot, divider) = createRefs()
                        Image(
                            painter = ImageManager.loadImage(data.icon),
                            contentDescription = "",
                            modifier = Modifier
                                .constrainAs(img) {
                                    top.linkTo(parent.top)
                                }
                                .size(44.dp)
                        )
                        Text(
                            text = data.name,
                            modifier = Modifier
                                .constrainAs(title) {
                                    start.linkTo(img.end, margin = 8.dp)
                                    top.linkTo(parent.top)
                                },
                            color = HelmetTheme.colors.textTitle,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // With no messageRecord the preview falls back to the row name with a
                        // fixed prefix.
                        val content =
                            data.messageRecord?.content ?: ("暂无" + data.name)
                        Text(
                            text = content,
                            modifier = Modifier
                                .constrainAs(desc) {
                                    start.linkTo(img.end, margin = 8.dp)
                                    // With unread messages the preview stops at the badge's start,
                                    // so for unReadQuantity 3 the text ellipsizes before the "3"
                                    // dot; with zero it runs to the parent end.
                                    end.linkTo(if (data.unReadQuantity > 0) dot.start else parent.end)
                                    top.linkTo(title.bottom, margin = 10.dp)
                                    // fillToConstraints makes the width span from the icon to that
                                    // end anchor, which lets maxLines and Ellipsis cut long
                                    // previews.
                                    width = Dimension.fillToConstraints
                                },
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        val dateText =
                            if (data.messageRecord != null) DateTimeUtils.getDateToString(data.messageRecord!!.createDate) else ""
                        Text(
                            text = dateText,
                            modifier = Modifier
                                .constrainAs(date) {
                                    end.linkTo(parent.end)
                                    // The date is top-aligned with the title on the right edge.
                                    top.linkTo(title.top)
                                },
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 10.sp
                        )
                        // The badge shows the raw count as text and is omitted when the count is
                        // zero or below.
                        if (data.unReadQuantity > 0){
                            val value = data.unReadQuantity.toString()
                            DotCompose(value,
                                Modifier
                                    .constrainAs(dot) {
                                        end.linkTo(parent.end)
                                        // The badge top is aligned with the preview line, next to
                                        // where the preview text ends.
                                        top.linkTo(desc.top)
                                    })
                        }
                        Spacer(
                            modifier = Modifier
                                .background(HelmetTheme.colors.bgGap)
                                .height(0.5.dp)
                                .constrainAs(divider) {
                                    top.linkTo(desc.bottom, margin = 14.dp)
                                    // The 0.5dp divider starts at the preview text rather than the
                                    // icon, and sits 14dp below the preview.
                                    start.linkTo(desc.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                }
                        )
                    }
                }
            }
        }
    }
}
