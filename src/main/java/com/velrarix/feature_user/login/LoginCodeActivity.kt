package com.velrarix.feature_user.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewLoginCode() {
    Text(text = "asdkfalknk")
}
