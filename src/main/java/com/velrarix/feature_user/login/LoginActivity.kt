package com.velrarix.feature_user.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun PreviewHelmet() {
    Text(text = "asdasdfa")
}
