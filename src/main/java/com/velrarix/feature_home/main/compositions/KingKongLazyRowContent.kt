/*
 * Supplies the items of a horizontal lazy list: the class is itself a function of LazyListScope,
 * so an instance can be passed wherever row content is expected, and it emits one column per
 * KingKongData entry in list order. Each column shows the entry's image with a small dot over its
 * top-right corner and the entry's name below it. Tapping anywhere in a column calls onClick with
 * that entry. Column width comes from the BoxWithConstraintsScope passed in, so the caller must
 * build this inside a BoxWithConstraints.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.main.model.KingKongData
import unnamed.HelmetTheme

internal class KingKongLazyRowContent(
    private val list: List<KingKongData>,
    private val scope: BoxWithConstraintsScope,
    private val onClick: (KingKongData) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // The index is ignored, so every entry gets the same layout.
        lazyRow.itemsIndexed(list) { _, item ->
            Column(
                modifier = Modifier
                    .defaultMinSize(minWidth = 48.dp)
                    .width(scope.maxWidth / 4)
                    .clickable {
                        // The clickable modifier comes before the padding, so the 12dp side
                        // padding is also part of the tap area.
                        onClick(item)
                    }
                    .padding(start = 12.dp)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 40dp box holds both the image and the dot, so the dot is placed relative
                // to the image and not to the text.
                ConstraintLayout(modifier = Modifier.size(40.dp)) {
                    val(image,text)= createRefs()
                    Image(
                        painter = ResourceUtils.getPainter(item.imgUrl),
                        contentDescription = "",
                        modifier = Modifier.size(size = 40.dp).constrainAs(image) {
                            // Linking all four sides to the parent centres the 40dp image in the
                            // 40dp box.
                            linkTo(
                                start = parent.start,
                                end = parent.end,
                                top = parent.top,
                                bottom = parent.bottom,
                            )
                        })
                    Box(modifier = Modifier.constrainAs(text){
                        // The dot's start is tied to the image end and its bottom to the image
                        // top, which puts it at the top-right corner. The negative end margin lets
                        // it reach 20dp past the box edge. A 10dp size with 5dp corners makes it a
                        // circle, and it is drawn for every entry.
                        linkTo(
                            start = image.end,
                            end = parent.end,
                            top = parent.top,
                            bottom = image.top,
                            endMargin = (-20).dp
                            )
                        }.size(10.dp).background(HelmetTheme.colors.bgDot, RoundedCornerShape(
                        5.dp
                    )))
                }
                //分类名称
                Text(
                    text = item.name,
                    modifier = Modifier.padding(top = 8.dp),
                    color = HelmetTheme.colors.textContent, fontSize = 12.sp
                )
            }
        }
    }

}
