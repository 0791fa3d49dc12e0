/*
 * Activity whose onCreate installs an empty Compose content block, so the window shows no composed
 * UI.
 */
package com.velrarix.ihelmetmarketing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class HomeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

        }
    }


}
