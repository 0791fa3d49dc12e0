package com.velrarix.ihelmetmarketing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.HelmetTheme

class MyActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            HelmetTheme {
                // Modifier order matters here. Padding comes first, so the 10dp is an outer margin
                // and the border is drawn inside it. Clip comes after border, so it rounds the
                // surface colour and content but not the border line.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .border(
                            1.dp,
                            MaterialTheme.colors.secondary,
                            RoundedCornerShape(10.dp)
                        )
                        .clip(RoundedCornerShape(11.dp)),
                    color = colorResource(R.color.bt_bg)
                ) {
                    MessageCard(this, "android")
                }
            }

        }
    }
}
