/*
 * Activity that installs an empty Compose content block at launch, plus two standalone
 * composables, one of which is rendered by the IDE preview.
 */
package com.velrarix.ihelmetmarketing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

        }
    }
}

/**
 * Shows the given name inside a fixed greeting text.
 */
@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

/**
 * showBackground draws a white backdrop behind the text in the preview pane.
 */
@Preview(showBackground = true)
@Composable
fun PreviewView() {
    Text(text = "asdfaf")
}
