/*
 * Provides Compose dialogs: a loading box, a sign-in prompt, an app-update prompt with a forced
 * mode and a percentage line, and two generic dialogs built from ButtonInfo text and
 * onClickListener. Each one returns before composing anything when its visibility flag is false,
 * so the caller shows or hides a dialog by recomposing with a different flag. The first three only
 * report dismissal through callbacks and rely on the caller to clear its flag. The two generic
 * ones take a MutableState<Boolean> and write false into it themselves when dismissed. Every
 * dismiss lambda is wrapped in remember, keyed on the callback or the state, so the wrapper is
 * rebuilt only when that key changes.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.constraintlayout.compose.ConstraintLayout
import com.example.common_tools.R
import com.example.common_tools.utils.ResourcesUtils
import unnamed.HelmetTheme

/**
 * Composes a visible LoadingDialog with dimAmount 0, so the screen behind it is not darkened.
 */
@Composable
fun test() {
    LoadingDialog(isLoading = true, dimAmount = 0f)
}
/**
 * 加载框
 */
@Composable
fun LoadingDialog(
    isLoading: Boolean = false,
    text: String = "加载中...",
    color: Color = HelmetTheme.colors.bgTextCover,
    alpha: Float = 1f,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        securePolicy = SecureFlagPolicy.Inherit,
        usePlatformDefaultWidth = true,
        decorFitsSystemWindows = true,
    ),
    dimAmount: Float = 0f,
    onDismissRequest: () -> Unit = {},
) {
    // When isLoading is false nothing is composed, so the Dialog leaves composition and its window
    // goes away.
    if (!isLoading) return

    // The wrapper is rebuilt only when a different callback is passed. With the default
    // properties, Back calls it and outside taps do not.
    val dismiss = remember(onDismissRequest) { { onDismissRequest() } }
    Dialog(onDismissRequest = dismiss, properties = properties) {
        // Inside Dialog content, LocalView is the dialog's own view. The safe cast below skips
        // setDimAmount when that view's parent is not a DialogWindowProvider. Because the effect
        // is keyed on view only, it runs once per dialog view and not each time dimAmount changes.
        val view = LocalView.current
        // 设置弹窗遮罩透明度
        LaunchedEffect(view) {
            (view.parent as? DialogWindowProvider)?.window?.setDimAmount(dimAmount)
        }
        // The size is fixed at 100 by 80 dp. The alpha sits before the background, so the
        // background, spinner and text all fade together; the default of 1 leaves them opaque.
        Column(
            modifier = Modifier
                .size(100.dp, 80.dp)
                .alpha(alpha)
                .background(
                    color = color,
                    shape = HelmetTheme.shapes.bgCard,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No progress value is passed, so the spinner is indeterminate.
            CircularProgressIndicator(color = HelmetTheme.colors.textWhite)
            Text(
                text = text,
                color = HelmetTheme.colors.textWhite,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * 签到弹框
 *
 * @param isShowDialog 显示隐藏状态
 * @param titleStr 标题
 * @param content 签到规则文案
 * @param disAgree 拒绝授权
 * @param agree 立即签到
 * @param onDismiss 取消事件
 * @param agreeClick 确认事件
 */
@Composable
fun signDialog(
    isShowDialog: Boolean = false,
    titleStr: String = ResourcesUtils.getString(com.velrarix.core_common.R.string.sign_tip),
    content: String = "",
    disAgree: String = ResourcesUtils.getString(com.velrarix.core_common.R.string.cruel_refusal),
    agree: String = ResourcesUtils.getString(com.velrarix.core_common.R.string.sign_in_now),
    onDismiss: (Boolean) -> Unit = {},
    agreeClick: () -> Unit = {},
) {
    // Nothing is composed while isShowDialog is false.
    if (!isShowDialog) return
    // Back and outside taps are both disabled. The dialog therefore closes only when the caller
    // passes isShowDialog = false, normally after the refusal text reports onDismiss(false).
    val properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )
    // With both dismiss properties false, Dialog has no back or outside event that would call
    // this. Every dismissal in this function passes false.
    val dismiss = remember(onDismiss) { { onDismiss(false) } }
    Dialog(
        onDismissRequest = dismiss,
        properties = properties
    ) {
        // The background image is painted to fill the 306 by 323 dp box. The padding after size
        // leaves 323 - 35 - 30 = 258 dp of height for the constraints.
        ConstraintLayout(
            Modifier
                .paint(painterResource(com.velrarix.core_common.R.mipmap.sign_bg))
                .size(306.dp, 323.dp)
                .padding(
                    top = 35.dp,
                    bottom = 30.dp,
                ),
        ) {
            // Creates four references up front, so constraints can point at views declared later
            // in the block.
            val (titleRef, contentRef, disAgreeRef, agreeRef) = createRefs()
            Text(
                text = titleStr,
                modifier = Modifier.constrainAs(titleRef) {
                    // Linking both start and end to the parent centres the title horizontally at
                    // the top.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            Text(
                text = content,
                modifier = Modifier.constrainAs(contentRef) {
                    // The rule text hangs from the title's bottom and is also centred
                    // horizontally.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            // This text and the agree text link to each other's edges, which forms a horizontal
            // chain along the bottom. Tapping it calls onDismiss(false), and the dialog stays open
            // until the caller clears its flag.
            Text(
                text = disAgree,
                modifier = Modifier
                    .constrainAs(disAgreeRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(agreeRef.start)
                    }
                    .clickable { onDismiss(false) }
            )
            // Tapping only calls agreeClick; closing the dialog is left to the caller.
            Text(
                text = agree,
                modifier = Modifier
                    .constrainAs(agreeRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(disAgreeRef.end)
                        end.linkTo(parent.end)
                    }
                    .clickable { agreeClick() }
            )
        }
    }
}


/**
 * app升级
 * @param isShowUpdateDialog 显示隐藏
 * @param title 标题
 * @param content 详情
 * @param agree 立即更新
 * @param isForce 是否强制更新
 * @param progress 进度
 * @param btnEnable 按钮是否能点击
 * @param onDismiss 取消事件
 * @param agreeClick 确定事件
 */
@Composable
fun appUpdateDialog(
    isShowUpdateDialog: Boolean = false,
    title: String,
    content: String,
    agree: String = ResourcesUtils.getString(R.string.confirm),
    isForce: Boolean = false,
    progress: Int = 0,
    btnEnable: Boolean = true,
    onDismiss: (Boolean) -> Unit = {},
    agreeClick: () -> Unit = {},
) {
    // Nothing is composed while isShowUpdateDialog is false.
    if (!isShowUpdateDialog) return

    // With isForce true, Back and outside taps are ignored and the close icon is not drawn, so the
    // button is the only control left.
    val properties = DialogProperties(
        dismissOnBackPress = !isForce,
        dismissOnClickOutside = !isForce,
    )
    // Back or outside dismissal reports onDismiss(false), the same value as the close icon.
    val dismiss = remember(onDismiss) { { onDismiss(false) } }
    Dialog(
        onDismissRequest = dismiss,
        properties = properties
    ) {
        // The box is 306 by 340 dp with no top padding. The 20 dp side padding leaves 266 dp of
        // width for content.
        ConstraintLayout(
            Modifier
                .paint(painterResource(com.velrarix.core_common.R.mipmap.ic_app_update))
                .size(306.dp, 340.dp)
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        ) {
            val (closeRef, titleRef, progressRef, contentRef, buttonRef) = createRefs()
            // 非强制更新时可关闭
            if (!isForce) {
                // The close icon is pinned to the top-end corner and reports onDismiss(false).
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(closeRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .clickable { onDismiss(false) }
                )
            }
            // The title has no end link, so it stays start-aligned instead of centred.
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
            // The percentage appears only for values above 0: 45 shows "45%", while 0 or a
            // negative value hides the line.
            if (progress > 0) {
                Text(
                    text = "$progress%",
                    modifier = Modifier.constrainAs(progressRef) {
                        // It is valid to reference contentRef before the content Text is declared,
                        // because all the refs were created together above.
                        top.linkTo(contentRef.bottom)
                        start.linkTo(parent.start)
                    }
                )
            }
            // Sits directly below the title; the progress text is placed under it.
            Text(
                text = content,
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            // When btnEnable is false, the button ignores taps. The click goes straight to
            // agreeClick and does not close the dialog.
            Button(
                onClick = agreeClick,
                enabled = btnEnable,
                modifier = Modifier.constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                Text(text = agree)
            }
        }
    }
}


/**
 * 公用dialog
 */
@Composable
fun AddNormalDialog(
    openDialog: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    title: String? = null,
    content: String? = null,
    agree: ButtonInfo? = null,
    cancel: ButtonInfo? = null
) {
    // Reading openDialog.value here makes this composable recompose whenever the flag changes;
    // false composes nothing.
    if (!openDialog.value) return

    // Keyed on the state object. A back press or outside tap, both allowed by the default
    // DialogProperties, writes false and so closes the dialog.
    val dismiss = remember(openDialog) { { openDialog.value = false } }
    Dialog(onDismissRequest = dismiss) {
        // The caller's modifier comes first, and the primary-colour background is applied on top
        // of it.
        Column(
            modifier = modifier.background(MaterialTheme.colors.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title or content simply omits that Text.
            title?.let { Text(text = it) }
            content?.let { Text(text = it) }
            agree?.let {
                // Only the listener runs, so the dialog stays open unless the listener sets
                // openDialog.value to false. A new ButtonInfo instance rebuilds the wrapper.
                val onClick = remember(agree) { { agree.onClickListener() } }
                Button(onClick = onClick
                ) { Text(text = agree.text) }
            }
            cancel?.let {
                val onClick = remember(cancel) { { cancel.onClickListener() } }
                Button(onClick = onClick) {  Text(text = cancel.text) }
            }
        }
    }
}


/**
 * 公用alertDialog
 */
@Composable
fun AddAlertDialog(
    openDialog: MutableState<Boolean>,
    title: String? = null,
    content: String? = null,
    agree: ButtonInfo? = null,
    cancel: ButtonInfo? = null
) {
    // Nothing is composed while openDialog.value is false.
    if (!openDialog.value) return

    val dismiss = remember(openDialog) { { openDialog.value = false } }
    // Uses the buttons slot of the Material AlertDialog. The empty Column inside it adds no
    // visible content.
    AlertDialog(onDismissRequest = dismiss,
        buttons = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                cancel?.let {
                    // The cancel wrapper captures both the state and the button, so it is rebuilt
                    // when either one changes.
                    val onClick = remember(openDialog, cancel) {
                        {
                            openDialog.value = false
                            // The flag is set to false before the listener runs, so the listener
                            // sees the dialog as closed and can reopen it by setting the flag to
                            // true.
                            cancel.onClickListener()
                        }
                    }
                    // weight(1f, true) splits the row equally, so each button takes half when both
                    // exist and one button alone fills the row.
                    Button(
                        onClick = onClick,
                        modifier = Modifier
                            .weight(1f, true)
                            .height(50.dp),
                        shape = RoundedCornerShape(0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                    ) { Text(text = cancel.text) }
                }
                agree?.let {
                    // Unlike cancel, agree only runs its listener and leaves the dialog open.
                    val onClick = remember(agree) { { agree.onClickListener() } }
                    // The 1 dp start and top padding sets this button slightly apart from the
                    // cancel button and the content above.
                    Button(
                        onClick = onClick,
                        modifier = Modifier
                            .weight(1f, true)
                            .padding(start = 1.dp, top = 1.dp)
                            .height(50.dp),
                        shape = RoundedCornerShape(0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                    ) { Text(text = agree.text) }
                }
            }
        },
        title = { title?.let { Text(text = it) } },
        text = { content?.let { Text(text = it) } },
        shape = MaterialTheme.shapes.large,
        backgroundColor = Color.White
    )
}
