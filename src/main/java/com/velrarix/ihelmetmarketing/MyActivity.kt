/*
 * Builds a Compose screen: a bordered card with a header row (a round image beside two text lines)
 * above a scrolling list of 101 tappable rows. MyActivity wraps MessageCard in HelmetTheme and a
 * Surface and passes itself in as the Context. MessageCard uses that Context only to show a short
 * toast naming the tapped row's index. PreviewMessageCard renders the same card for the IDE
 * preview and takes its Context from LocalContext instead.
 */
package com.velrarix.ihelmetmarketing

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.HelmetTheme

class MyActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContent replaces the activity's view with this composition, and HelmetTheme wraps
        // everything so any theme values it provides reach the Surface and the card.
        setContent {
            HelmetTheme {
                // Modifier order matters here: padding comes before the border, so the 10dp gap
                // sits outside the outline, and clip then keeps the Surface's colored background
                // and content inside rounded corners.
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
                    // this is the activity, which MessageCard uses as the Context for its toasts.
                    MessageCard(this, "android")
                }
            }

        }
    }
}

/**
 * Takes the Context as a parameter instead of reading LocalContext, so each caller decides which
 * Context shows the toasts; name fills the second header line.
 */
@Composable
fun MessageCard(context: Context,name:String) {
    Column (
        modifier=Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Header row: a 40dp image clipped to a circle, an 8dp spacer, then a column of two text
        // lines.
        Row (
            modifier=Modifier.padding(all = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_background),
                contentDescription = "图片",
                modifier =Modifier
                    .size(40.dp)
                    .clip(CircleShape) )
            Spacer(modifier = Modifier.width(8.dp))

            Column(
                modifier=Modifier,
                verticalArrangement=Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Text("name")
                // The body2 style sets the passed name apart from the line above it.
                Text(text = name, style = MaterialTheme.typography.body2)


            }
        }


        // LazyColumn composes only the rows currently on screen, so the 101 rows are not all built
        // at once; it sits under the header inside the outer Column.
        LazyColumn (
            modifier= Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally // 居中对齐所有元素
        ){

            // 0..100 is inclusive, so this adds 101 items with i running from 0 to 100, and each
            // item lambda captures its own i.
            for (i in 0..100){
                item {
                    // padding comes before clickable, so the 20dp padding lies outside the
                    // tappable area.
                    Text("name $i",
                        modifier= Modifier
                            .padding(20.dp)
                            .clickable {
                                // Tapping a row shows a short toast with that row's index; for
                                // example, tapping the row labelled name 7 shows 7.
                                Toast
                                    .makeText(
                                        context,
                                        "点击条目：$i",
                                        Toast.LENGTH_SHORT
                                    )
                                    .show()
                            }
                    )

                }
            }



        }




    }
}


/**
 * Preview-only entry: wraps the card in the same theme and supplies the preview's Context from
 * LocalContext, so tapping a row in interactive preview shows a toast in that Context.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMessageCard() {
    HelmetTheme {
        MessageCard(context= LocalContext.current, name = "111")
    }

}
