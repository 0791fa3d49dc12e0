/*
 * Shows an instructions screen made of a video player embedded in Compose, followed by a line of
 * instruction text. The activity supplies its title through initTitle and its content through
 * InitScreen. InitScreen builds one ExoPlayer inside the AndroidView factory, points it at a
 * remote MP4 and starts playback. It records the player in a remembered list so the player can be
 * released when the screen leaves composition.
 */
package com.velrarix.feature_user.setting

import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.velrarix.core_common.base.BaseComponentActivity

class InstructionsActivity : BaseComponentActivity() {

    override fun initTitle(): String {
        // The title is a fixed string literal, not loaded from resources.
        return "使用说明"
    }

    @Composable
    override fun InitScreen() {
            // remember keeps the same list across recompositions, so the player added by the view
            // factory stays reachable until disposal.
            val players = remember { mutableListOf<ExoPlayer>() }
            // The Unit key makes the effect start once, so onDispose runs only when InitScreen
            // leaves composition and not on each recomposition.
            DisposableEffect(Unit) {
                onDispose {
                    // Releasing frees each player's decoders and network connections, and clearing
                    // drops the references to the released players.
                    players.forEach { p -> p.release() }
                    players.clear()
                }
            }
            // The factory runs only when the view is first created, so the player is built,
            // prepared and started once. The width fills its parent and the height follows 16:9,
            // so a 360dp width gives a height of 202.5dp.
            AndroidView(
                factory = {
                    val playerView: StyledPlayerView
                    playerView = StyledPlayerView(it)

                    // 1. Create ExoPlayer's HTTP data source factory.
                    val videoUri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4")
                    val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
                    val dataSourceFactory = defaultHttpDataSourceFactory
                    // 2. Create a progressive media source pointing to a stream uri.
                    val mediaItem = MediaItem.fromUri("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4")
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem)
                    playerView.useController = true
                    val player = ExoPlayer.Builder(it)
                        .setMediaSourceFactory(
                            DefaultMediaSourceFactory(it).setDataSourceFactory(dataSourceFactory)
                        )
                        .build()
                    players.add(player)
                    playerView.player = player
                    player.setMediaItem(MediaItem.fromUri("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"))
                    // 3. Prepare the player and start playback
                    player.prepare()

                    player.playWhenReady = true
                    playerView
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f)
            )
        // This static instruction text is composed after the video view.
        Text(text = "1.这是使用说明这是使用说明这是使用说明这是使用说明这是使用说明这是使用说明")
    }
}
