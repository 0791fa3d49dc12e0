/*
 * Lays out one buy-show card in a ConstraintLayout: a square cover with an optional play marker,
 * up to two lines of content text, an avatar row on the left and a like counter on the right, then
 * a trailing spacer. Each child's position comes from a constraint class in this package, and they
 * chain: content hangs off the cover, avatar and like hang off the content, and the spacer hangs
 * off the avatar. Tapping the like counter runs BuyShowItemLikeClick with the activity and this
 * card's data.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.R
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.ImageNickNameCompose
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.product.model.BuyShowBean
import com.velrarix.feature_home.product.model.MediaItem
import unnamed.HelmetTheme

@Composable
internal fun BuyShowItemConstraintLayout(activity: BuyShowActivity, data: BuyShowBean, mediaItem: MediaItem) {
  ConstraintLayout {
      // createRefs hands out the references destructured below, one for each constrained child, so
      // a new child needs its own componentN reference.
      val ref_constraints = createRefs()
      val ref_cover = ref_constraints.component1()
      val ref_content = ref_constraints.component2()
      val ref_avatar = ref_constraints.component3()
      val ref_like = ref_constraints.component4()
      val ref_Spacer = ref_constraints.component5()
      Box(
          modifier = Modifier
              .constrainAs(ref_cover, BuyShowItemCoverConstraints)
      ) {
          Image(
              painter = ImageManager.loadImageDefaultPlaceholder(mediaItem.coverImgUrl),
              contentDescription = "",
              modifier = Modifier.fillMaxWidth().aspectRatio(1f),
              contentScale = ContentScale.Crop
          )
          // Videos get a play marker over the cover
          if (mediaItem.type == "video"){
            HelmetImageSquare(
                ResourceUtils.getPainter(R.drawable.ic_video_pause), 30.dp, Modifier.align(Alignment.Center)
            )
          }
      }
      Text(
          text = data.content,
          modifier = Modifier
              .constrainAs(ref_content, remember(ref_cover) { BuyShowItemContentConstraints(ref_cover) })
          ,
          color = HelmetTheme.colors.textContent,
          fontSize = 14.sp
          ,maxLines = 2, overflow = TextOverflow.Ellipsis
      )
      ImageNickNameCompose(painter = ImageManager.loadImage(data.avatarUrl), nickName =
          data.nickName
          , modifier = Modifier.constrainAs(ref_avatar, remember(ref_content) { BuyShowItemAvatarConstraints(ref_content) })
          )
      ImageTextCompose(
          painter = ResourceUtils.getPainter(
              if (data.isLike ){
                 R.drawable.ic_like_selected
              } else{
                 R.drawable.ic_like_unselected
              }
          ), text =
          data.likeNumber.toString()
          , modifier = Modifier.constrainAs(ref_like, remember(ref_content) { BuyShowItemLikeConstraints(ref_content) }),fontSize = 12.sp
          ,onClick =
          BuyShowItemLikeClick(activity,data)
          )
      // The 12dp spacer sits under the avatar row and gives the card space below it.
      Spacer(
          modifier = Modifier
              .height(12.dp)
              .constrainAs(ref_Spacer, remember(ref_avatar) { BuyShowItemSpacerConstraints(ref_avatar) })
      )
  }
}
