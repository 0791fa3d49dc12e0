package com.velrarix.feature_user.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun DrawerContent() {
    // With no modifier the Column wraps its content; Start left-aligns the narrower text.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("这是弹窗")
        Text(text = "这是内容")
    }
}
