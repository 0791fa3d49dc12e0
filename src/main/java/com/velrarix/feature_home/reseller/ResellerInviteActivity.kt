/*
 * Shows a reseller invite web page in a WebView and turns its JavaScript bridge calls into native
 * actions. A share call is parsed into H5Data, gated by media permissions, decoded from Base64
 * into a PNG in the app's external cache, and handed to ShareManager. The invite link comes from
 * intent extras read in onCreateBefore and gets the login token appended before InitScreen loads
 * it. h5Data is the state the bridge handler and writeFile share, so the handler stores it before
 * checkPermission runs. Both result callbacks filter on REQUEST_CODE to recheck or re-request
 * storage access.
 */
package com.velrarix.feature_home.reseller

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.StatusBarUtil
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.CustomWebviewCompose
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetActionBarWhite
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.utils.ResourceUtils
import com.taobao.accs.ACCSManager
import com.velrarix.feature_home.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HelmetTheme

class ResellerInviteActivity : BaseComponentActivity() {
    /**
     * Null when the intent has no link extra; InitScreen then shows the empty state instead of the
     * WebView.
     */
    private var inviteLink: String? = null
    private var mTitle: String? = null
    private var type: Int = 0
    /**
     * Last payload from the shareClickAction handler, replaced on each click; writeFile reads its
     * type to pick the share channel and its data as the Base64 image.
     */
    var h5Data: H5Data? = null
    /**
     * Comes from the "param_title" extra and may be null.
     */
    override fun initTitle(): String? {
        return mTitle
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        inviteLink = intent.getStringExtra("param_reseller_invite_link")
        mTitle = intent.getStringExtra("param_title")
        type = intent.getIntExtra("param_type", 0)
        // Only a non-null link gets the token; it is joined with "&", so a link ending in "?id=5"
        // becomes "?id=5&loginToken=" followed by the token.
        inviteLink = inviteLink?.let { it + "&loginToken=" + UserCache.token }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Only type 111 lays content under a translucent status bar with light icons; InitScreen
        // overlays a transparent action bar for the same type.
        if (type == 111) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false)
            StatusBarUtil.setTranslucentStatus(this)
            StatusBarUtil.setStatusBarDarkTheme(this, false)
        }
    }

    @Composable
    override fun InitScreen() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.textProductLabel),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // inviteLink is a plain var rather than Compose state, so a change after the first
                // composition does not recompose this branch.
                if (inviteLink != null) {
                    CustomWebviewCompose(
                        url = inviteLink!!,
                        onBack = {
                            if (it?.canGoBack() == true) {
                                it?.goBack()
                            } else {
                                finish()
                            }

                        },
                        initSetting = {},
                        initWebView = {
                            it?.registerHandler("shareClickAction") { data, _ ->
                                h5Data = JsonUtils.fromJson(
                                    data,
                                    H5Data::class.java
                                )
                                Log.e("ResellerInviteActivity33","withdrawCashClickAction= ${h5Data?.type} , ${h5Data?.data}")
                                checkPermission()
                            }
                            it?.registerHandler("withdrawCashClickAction") { _, _ ->
                                ActivityManager.router("/Home/ResellerWithdraw")
                            }
                            it?.registerHandler("enterWinningRecordClickAction") { _, _ ->
                                ActivityManager.router("/Home/AwardRecordsActivity")
                            }
                        }
                    )
                } else {
                    // Shown when no invite link was passed in the intent.
                    EmptyCompose(painter = ResourceUtils.getPainter(R.drawable.ic_network_error), text = "暂无网络")
                }
            }
            if (type == 111) {
                HelmetActionBarWhite(
                    activity = this@ResellerInviteActivity,
                    title = "",
                    backgroundColor = HelmetTheme.colors.transparency
                )
            }
        }
    }

    private fun checkPermission() {
        // writeFile runs only when all three media permissions are granted; a partial or denied
        // result does nothing.
        XXPermissions.with(this)
            .permission(
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_AUDIO,
            )
            .request { _, all ->
                if (all) {
                    writeFile()
                }
            }
    }

    /**
     * One code is used for both the runtime permission request and the all-files settings screen,
     * and both result callbacks check it.
     */
    var REQUEST_CODE: Int = 100

    /**
     * On API 30 and up it checks all-files access and opens its settings screen if missing; below
     * that it checks the legacy read and write permissions and requests them, with the answer
     * arriving in onRequestPermissionsResult.
     */
    private fun checkPermission22() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                writeFile()
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, REQUEST_CODE)
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                writeFile()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_CODE
                )
            }
        }
    }

    fun convertBase64ToPic(base64: String): Bitmap? { // 对字节数组字符串进行Base64解码并生成图片

        // Drops a data-URI prefix by taking the segment after the first comma, so
        // "data:image/png;base64,AAAA" yields "AAAA"; a bare Base64 string passes through
        // unchanged.
        val base64img = if (base64.contains(",")) {
            base64.split(",")[1]
        } else {
            base64
        }
        val bytes: ByteArray = Base64.decode(base64img, Base64.DEFAULT)
        // Returns null when the decoded bytes are not a decodable image; Base64.decode throws
        // IllegalArgumentException on malformed input.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun writeFile() {
        // The coroutine runs on the main thread; only decoding and file writing move to
        // Dispatchers.IO, and sharing happens back on main.
        val scope = MainScope()
        scope.launch {
            // Nothing happens when no share payload has arrived or its data is null.
            h5Data?.data?.let {
                val file = withContext(Dispatchers.IO) {
                val saveImgPath = convertBase64ToPic(it)
                val folder =
                    File(externalCacheDir?.absolutePath, "images")
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val file = File(
                    folder, "${System.currentTimeMillis()}.png"
                )
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    // PNG is lossless, so the quality value 90 has no effect on the output.
                    saveImgPath?.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.flush()
                } catch (e: FileNotFoundException) {
                    // I/O failures are rethrown unchecked, ending the coroutine before anything is
                    // shared.
                    throw RuntimeException(e)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } finally {
                    if (fos != null) {
                        try {
                            fos.close()
                        } catch (e: IOException) {
                            throw RuntimeException(e)
                        }
                    }
                }
                file
                }
                // Only the fourth field, the saved image path, is filled; the rest are empty
                // strings.
                val dto = ShareDto(
                    "",
                    "",
                    "",
                    file.absolutePath,
                    ""
                )
                // Matching is exact and case-sensitive: "QQ" goes to qq, while "weixin", null and
                // any other value go to wechat.
                when (h5Data?.type) {
                    "weixin" -> ShareManager.share("wechat", dto)
                    "QQ" -> ShareManager.share("qq", dto)
                    else -> ShareManager.share("wechat", dto)
                }
            }
        }
    }

    /**
     * Opens the all-files access settings for the package only on API 30 and up when access is not
     * yet granted; on older versions it does nothing.
     */
    private fun requestManagerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val sd_intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                sd_intent.data =
                    Uri.parse("package:" + ACCSManager.mContext.packageName)
                startActivityForResult(sd_intent, REQUEST_CODE)

            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Ignores grantResults and rechecks both legacy permissions directly; if both are held it
        // writes the file, otherwise it asks again.
        if (requestCode == REQUEST_CODE) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                writeFile()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ask again for all-files access while it is still not granted
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            requestManagerPermission()
        }
    }
}
