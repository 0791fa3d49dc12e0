/*
 * Builds a Compose login screen inside a Hilt-injected activity. LoginScreen collects
 * LoginViewModel.uiState, so every new state recomposes the fields and labels. Text edits go back
 * through inputName and onPasswordChange, and the view model then emits the updated state. The
 * drawer and dialog open state live locally in remember, and the buttons change them directly.
 * DrawerContent is a separate top-level composable that stacks two texts.
 */
package com.velrarix.feature_user.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.assist.BleException
import com.velrarix.core_common.assist.manager.CatchManager
import com.velrarix.core_common.compose.AddAlertDialog
import com.velrarix.core_common.compose.ButtonInfo
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_user.login.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_Login2Activity, and the activity must extend it for field injection to work
 * and for hiltViewModel to resolve a view model here.
 */
@AndroidEntryPoint
class Login2Activity : Hilt_Login2Activity() {

    /**
     * Fills in the base class's screen hook by delegating to LoginScreen with its default,
     * Hilt-provided view model.
     */
    @Composable
    override fun InitScreen() {
        LoginScreen()
    }

    /**
     * The model defaults to hiltViewModel(), which is scoped to this activity and survives
     * configuration changes. A caller can pass its own instance instead.
     */
    @Composable
    fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
        // Reading the delegated value subscribes this composable, so each emission from uiState
        // triggers a recomposition.
        val uiState by model.uiState.collectAsState()
        // The drawer starts closed, and its state is remembered across recompositions so it keeps
        // whether it is open.
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        // This MutableState is handed to AddAlertDialog, and setting it to true from the dialog
        // button shows the dialog.
        val openDialog = remember { mutableStateOf(false) }
        // The scope is tied to this composition and is cancelled when LoginScreen leaves it. It is
        // needed because drawerState.open() suspends and onClick cannot.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Scaffold passes its inner PaddingValues to its content lambda. BottomDrawer's content
        // takes no parameter, so the it used on the Box refers to that Scaffold padding.
        Scaffold(modifier = Modifier.padding(12.dp)) {
            // drawerContent is the sheet that slides up when drawerState opens, and the block
            // after it is the main screen drawn beneath.
            BottomDrawer(drawerContent = {
                Text(text = "Hello")
                Button(modifier = Modifier.padding(start = 12.dp), onClick = { }) {
                    Text(text = "父类标题")
                }
            }, drawerState = drawerState) {
                // Visibility is driven only by openDialog. Both button callbacks are empty
                // lambdas, so confirming or cancelling runs no extra logic here.
                AddAlertDialog(
                    openDialog = openDialog,
                    title = "这是title",
                    content = "这是content",
                    agree = ButtonInfo("确认") {},
                    cancel = ButtonInfo("取消") {}
                )
                // The Box fills the padded area and overlays two children: the Column starts at
                // the top and the Row is pinned to the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This field and the outlined one below both show uiState.phone and both
                        // call inputName. Typing in either updates both once the new state
                        // arrives. The transparent colors remove the background and the underline
                        // indicator.
                        TextField(
                            value = uiState.phone,
                            onValueChange = {
                                model.inputName(it)
                            },
                            modifier = Modifier
                                .align(Alignment.End)
                                .fillMaxWidth(),
                            shape = MaterialTheme.shapes.small,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = Color.Transparent,
                                focusedLabelColor = Color.Transparent,
                                unfocusedLabelColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            )
                        )
                        // The label text is centred, and the border turns cyan while the field has
                        // focus.
                        OutlinedTextField(
                            value = uiState.phone,
                            onValueChange = {
                                model.inputName(it)
                            },
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(20.dp)
                                .fillMaxWidth(),
                            label = {
                                Text(
                                    "账号",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    textAlign = TextAlign.Center
                                )
                            },
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = Color.Cyan
                            )
                        )

                        // Bound to uiState.password and updated through onPasswordChange, using
                        // default styling.
                        OutlinedTextField(
                            value = uiState.password,
                            onValueChange = {
                                model.onPasswordChange(it)
                            }
                        )
                        // Shows realName read-only, so it changes only when the view model emits a
                        // new state.
                        Text(
                            text = uiState.realName,
                            textAlign = TextAlign.Center
                        )
                        // ImageManager.loadImage turns a remote image address into a painter for
                        // Image to draw.
                        Image(
                            painter = ImageManager.loadImage("https://img-blog.csdnimg.cn/20210823085620179.jpeg"),
                            contentDescription = "网络图片"
                        )
                    }
                    // Aligned to BottomCenter inside the Box and lifted 50dp from the bottom.
                    // SpaceEvenly spreads its four buttons across the full width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 50.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Opens the drawer through the remembered scope, because open() animates
                        // and suspends.
                        Button(
                            onClick = { scope.launch { drawerState.open() } }
                        ) {
                            Text(
                                text = "按钮", modifier = Modifier.wrapContentWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                        // The click handler is empty, so this button only shows its label.
                        Button(
                            onClick = {
                            },
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            Text(
                                text = "按钮", modifier = Modifier.wrapContentWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Setting the shared state to true recomposes AddAlertDialog and shows it.
                        Button(
                            onClick = {
                                openDialog.value = true
                            },
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            Text(
                                text = "对话框", modifier = Modifier.wrapContentWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Runs in order: logs an error line, then passes a BleException to
                        // CatchManager.postCatch, then shows a toast. The toast appears right
                        // after the postCatch call returns, without checking any result.
                        Button(
                            onClick = {
                                CatchManager.logE("这是错误的日志")
                                CatchManager.postCatch(BleException("这是上报的异常"))
                                ToastUtils.showShort(context, "上传异常成功")
                            },
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            Text(
                                text = "崩溃的按钮", modifier = Modifier.wrapContentWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                }
            }
        }
    }
}

/**
 * Stacks two fixed texts, aligned to the top and start.
 */
@Composable
fun DrawerContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("这是弹窗")
        Text(text = "这是内容")
    }
}
