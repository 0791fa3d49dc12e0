/*
 * Loads images, animated GIFs and video frames with Coil into classic ImageView targets and as
 * Compose Painters, and opens a gallery picker. The view-based functions enqueue ImageRequests
 * either on Coil's context-wide loader or on the shared imageLoader field. That field must be
 * filled by initImageLoader before loadBitmap or preLoadBitmap run. The Compose functions build
 * painters through rememberAsyncImagePainter, and loadImageDefaultPlaceholder picks the GIF, video
 * or still-image variant from the URL suffix, falling back to a drawable when the URL is null.
 * selectorPicture returns picked media through a callback, and MainScreen shows a photo-picker
 * result in a clickable image.
 */
package com.velrarix.core_common.manager

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import coil.size.ViewSizeResolver
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.velrarix.core_common.R
import com.velrarix.core_common.manager.pictureSelector.CoilEngine

@Suppress("UNUSED")
object ImageManager {

    /**
     * Shared loader, set only by initImageLoader; since it is lateinit, reading it before that
     * call throws UninitializedPropertyAccessException, so loadBitmap and preLoadBitmap depend on
     * initialization order.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Uses Coil's context-wide loader instead of the imageLoader field, so it works before
     * initImageLoader and ignores that loader's crossfade and callback.
     */
    fun loadImageNullable(imageView: ImageView, url: String?) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }

    /**
     * Replaces imageLoader each time it is called; callBack is wired into the event listener, so
     * it fires after every successful request made through this loader, not just the first one.
     */
    fun initImageLoader(context: Context, callBack: () -> Unit = {}) {
        imageLoader = ImageLoader.Builder(context)
            .components {
                // ImageDecoderDecoder relies on the platform ImageDecoder, which exists from API
                // 28 (P); older devices get GifDecoder instead, so animated GIFs can decode on
                // both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.eventListener(object : EventListener {
                override fun onCancel(request: ImageRequest) {
                    Log.e("ImageManager", "loadGif onCancel")
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    Log.e("ImageManager", "loadGif onError")
                }

                override fun onSuccess(
                    request: ImageRequest,
                    result: SuccessResult
                ) {
                    Log.e("ImageManager", "loadGif onSuccess")
                    // Runs the caller's callback once per successful load; a caller that wants a
                    // single notification must guard against repeats itself.
                    callBack()
                }
            })
            .crossfade(200)
            .build()
    }

    /**
     * Reads imageLoader, so initImageLoader must have run first.
     */
    fun preLoadBitmap(context: Context, imageView: ImageView, url: String) {
        if (imageLoader != null) {
            // The first request has no target and is sized to the ImageView through
            // ViewSizeResolver, so it only fetches and caches the image; the second request then
            // displays the same URL in the view.
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(ViewSizeResolver(imageView))
                .build()
            imageLoader.enqueue(request)
            imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
            )
        }
    }

    /**
     * Goes through the shared imageLoader, so the 200 ms crossfade and initImageLoader's success
     * callback apply here, unlike loadImage(ImageView, String).
     */
    fun loadBitmap(imageView: ImageView, url: String) {
        imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }

    @Composable
    fun loadImage(url: String): Painter {
        // Passes the bare URL as the model, so no placeholder or error drawable is shown and the
        // composition's default loader is used.
        return rememberAsyncImagePainter(model = url)
    }

    @Composable
    fun loadImageOriginalSize(url: String): Painter {
        val context = LocalContext.current
        // Size.ORIGINAL stops Coil from downsampling to the layout size, so the bitmap keeps the
        // source dimensions and a large image takes correspondingly more memory.
        return rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .size(Size.ORIGINAL)
                .data(url)
                .build(),
        )
    }

    /**
     * Uses the one drawable as both placeholder and error, and goes through
     * loadImageDefaultPlaceholder, so .gif and .mp4 URLs are still routed to the GIF or video
     * loader.
     */
    @Composable
    fun loadImage(url: String, @DrawableRes res: Int): Painter = loadImageDefaultPlaceholder(url, res, res)

    @Composable
    fun loadImage(url: String, @DrawableRes placeholder: Int, @DrawableRes error: Int, onSuccess: (coil.compose.AsyncImagePainter.State.Success)->Unit={}): Painter  {
        // The request listener only logs; the caller learns of success through onSuccess, which
        // the painter calls with its Success state.
        return rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .placeholder(placeholder)
                .error(error)
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                        Log.e("ImageManager", "loadImage onCancel")
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.e("ImageManager", "loadImage onError")
                    }

                    override fun onStart(request: ImageRequest) {

                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        Log.e("ImageManager", "loadImage onSuccess")
                    }
                })
                .build(),
            onSuccess = onSuccess
        )
    }

    @Composable
    fun loadGif(url: String, @DrawableRes placeholder: Int = R.drawable.img_placeholder, @DrawableRes error: Int = R.drawable.img_placeholder, onSuccess: (coil.compose.AsyncImagePainter.State.Success)->Unit={}): Painter {
        // Uses its own loader carrying a GIF-capable decoder so the animation plays; placeholder
        // and error are set as loader defaults rather than on the request.
        return rememberAsyncImagePainter(
            model = url,
            imageLoader = ImageLoader.Builder(LocalContext.current)
                .components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.placeholder(placeholder).eventListener(object : EventListener {
                    override fun onCancel(request: ImageRequest) {
                        Log.e("ImageManager", "loadGif onCancel")
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.e("ImageManager", "loadGif onError")
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        Log.e("ImageManager", "loadGif onSuccess")
                    }
                })
                .error(error)
                .build(),
            onSuccess = onSuccess
        )
    }


    @Composable
    fun loadVideo(url: String, @DrawableRes placeholder: Int = R.drawable.img_placeholder, @DrawableRes error: Int = R.drawable.img_placeholder, onSuccess: (coil.compose.AsyncImagePainter.State.Success)->Unit={}): Painter {
        // VideoFrameDecoder decodes a single frame of the video, so the painter shows a still
        // thumbnail, not playback.
        return rememberAsyncImagePainter(
            model = url,
            imageLoader = ImageLoader.Builder(LocalContext.current)
                .components {
                    add(VideoFrameDecoder.Factory())
                }
                .placeholder(placeholder)
                .error(error)
                .build(),
            onSuccess = onSuccess
        )
    }

    @Composable
    fun loadImageDefaultPlaceholder(
        url: String?,
        @DrawableRes placeholder: Int = R.drawable.img_placeholder,
        @DrawableRes error: Int = R.drawable.img_placeholder,
        onSuccess: (coil.compose.AsyncImagePainter.State.Success)->Unit={}
    ): Painter {
        // Routing is a case-sensitive suffix test: "a.gif" goes to loadGif and "clip.mp4" to
        // loadVideo, while "A.GIF" or "a.gif?w=100" fall through to loadImage. A null URL starts
        // no request and shows the placeholder drawable; the error drawable is not used in that
        // case.
        return if (url != null) {
            if (url.endsWith(".gif")) {
                loadGif(url, placeholder, error, onSuccess)
            } else if (url.endsWith(".mp4")) {
                loadVideo(url, placeholder, error, onSuccess)
            } else {
                loadImage(url,placeholder, error, onSuccess)
            }
        } else {
            painterResource(id = placeholder)
        }
    }

    fun selectorPicture(
        activity: Activity,
        mimeType: Int = SelectMimeType.ofAll(),
        maxSelectNum: Int = 9,
        result: (List<LocalMedia>) -> Unit
    ) {
        // maxSelectNum decides the mode: 1 gives single selection (mode 1), while the default 9 or
        // any other value gives multiple selection (mode 2) capped at that number.
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .setSelectionMode(
                // 1 = single selection, 2 = multiple selection
                if (maxSelectNum == 1) {
                    1
                } else {
                    2
                }
            )
            .setMaxSelectNum(maxSelectNum)
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(CoilEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia?>?) {
                    // A null or empty result never reaches the caller, and null entries are
                    // removed first, so result always receives a non-empty list of non-null items.
                    if (!list.isNullOrEmpty()) {
                        result.invoke(
                            list.filterNotNull()
                        )
                    }
                }

                // Cancelling does nothing, so result is not called at all when the user backs out.
                override fun onCancel() {

                }
            })
    }


    /**
     * Loads a drawable resource through Coil's context-wide loader, so it gets the same async path
     * and target handling as URL loads.
     */
    fun loadImage(imageView: ImageView, @DrawableRes res:Int) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(res)
                .target(imageView)
                .build()
        )
    }

    fun loadImage(imageView: ImageView, url:String) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }

    /**
     * Same load as loadImage(ImageView, String), plus a listener that logs successful loads only.
     */
    fun loadImageWithListener(imageView: ImageView, url:String) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        Log.e("ImageManager", "loadImage onSuccess")
                    }
                })
                .build()
        )
    }

    @Composable
    fun MainScreen() {
        // Local state selectedUri is the AsyncImage model; tapping the image launches the photo
        // picker, and a returned URI replaces the state, which recomposes and loads the new image.
        val context = LocalContext.current
        val contract = ActivityResultContracts.PickContact()

        // Typed as Any so it can hold both the initial value and the Uri delivered later by the
        // picker.
        var selectedUri: Any by remember { mutableStateOf<Any>(2) }

        val photoPicker =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia(),
                onResult = { uri ->
                    if (uri != null) {
                        Log.d("PhotoPicker", "Selected URI: $uri")
                        selectedUri = uri
                    } else {
                        Log.d("PhotoPicker", "No media selected")
                    }
                }
            )

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Crop scaling fills the 250 dp square, cutting off the edges of images whose aspect
            // ratio differs.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(selectedUri)
                    .crossfade(enable = true)
                    .build(),
                contentDescription = "Avatar Image",
                modifier = Modifier
                    .size(250.dp)
                    .clickable {
                        // Launch the photo picker and let the user choose only images.
                        photoPicker.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    },
                contentScale = ContentScale.Crop,
            )

            Spacer(Modifier.height(24.dp))

            Button(
                onClick = {
                    Toast.makeText(context, ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable().toString(), Toast.LENGTH_LONG).show()
                },
                enabled = false
            ) { }
        }
    }
}
