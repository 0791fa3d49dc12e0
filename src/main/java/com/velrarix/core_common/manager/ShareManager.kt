/*
 * Wraps MobSDK sharing and MobLink deep-link restore. init starts MobSDK and registers a restore
 * listener. When a shared link opens the app, that listener reads the link's params into
 * shareType, shareDistributionId and shareProductId, then returns the screen to open; jumpClazz
 * must supply those screen classes first. share builds ShareSDK params from a ShareDto, picks a
 * content type and a platform, and reports the result through a toast plus the optional
 * ShareListener. onPolicy passes the user's privacy-policy choice on to MobSDK.
 */
package com.velrarix.core_common.manager

import android.app.Activity
import android.content.Context
import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ToastUtils
import com.mob.MobSDK
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene

object ShareManager {

    /**
     * Set by jumpClazz. Reading any of these three before it runs throws
     * UninitializedPropertyAccessException, and the restore listener reads them on every restored
     * scene, starting with its log line.
     */
    lateinit var mainActivityCls: Class<out Activity>
    lateinit var productDetail: Class<out Activity>
    lateinit var hairDetail: Class<out Activity>

    const val PLATFORM_WECHAT: String = "wechat"
    const val PLATFORM_QQ: String = "qq"
    const val PLATFORM_WECHAT_MOMENTS: String = "wechat_moments"


    //text：文本分享。
    //image：图片分享。
    //webpage：网页分享。
    //auto：根据 ShareParam 中的键值自动选择。
    const val TYPE_TEXT = 1
    const val TYPE_IMAGE = 2
    const val TYPE_WEBPAGE = 4
    const val TYPE_AUTO = -1


    /**
     * Written by the restore listener for the opened screen to read, and empty when the link lacks
     * the matching param. The local shareType inside share shadows this field and leaves it
     * unchanged.
     */
    var shareProductId:String = ""
    var shareDistributionId:String = ""
    var shareType:String = ""

    /** Extras of a screen opened from a shared link: the share's type, the order it names (GroupBookingSucActivity) and the id it names (HariEncyclopediaDetail2024Activity). */
    const val keyShareType = "shareType"
    const val keyOrderId = "orderId"
    const val keyShareProductId = "shareProductId"

    fun init(context: Context) {
        Log.e("ShareManager","SceneListener init")
        MobSDK.init(
            context.applicationContext,
            "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET"
        )
        MobLink.setRestoreSceneListener(object : RestoreSceneListener {
            override fun willRestoreScene(p0: Scene?): Class<out Activity>? {
                Log.e("ShareManager","SceneListener onComplete ${p0?.params}  clazz= ${productDetail}")
                // Clearing first means a link whose type reads no id leaves shareProductId empty
                // rather than keeping the previous link's value.
                shareProductId = ""
                shareDistributionId = ""

                shareType = p0?.params?.get("type")?.toString() ?: ""
                shareDistributionId = p0?.params?.get("distributionId")?.toString() ?:""

                // Type "product" reads productId and "hairEncyclopedia" reads hairEncyclopediaID,
                // both into shareProductId. Any other type, including a missing one, opens the
                // main activity.
                return when(shareType){
                    "product" -> {
                        shareProductId = p0?.params?.get("productId")?.toString() ?:""
                        productDetail
                    }
                    "hairEncyclopedia" -> {
                        shareProductId = p0?.params?.get("hairEncyclopediaID")?.toString() ?:""
                        hairDetail
                    }
                    else -> {
                        mainActivityCls
                    }
                }
            }

            override fun notFoundScene(p0: Scene?) {
                Log.e("ShareManager","SceneListener onComplete notFoundScene")
            }

            override fun completeRestore(p0: Scene?) {
                Log.e("ShareManager","SceneListener onComplete completeRestore")
            }
        })
    }

    fun onPolicy(isGranted: Boolean) {
        MobSDK.submitPolicyGrantResult(isGranted)
    }

    fun jumpClazz(
        mainCls: Class<out Activity>,
        productCls: Class<out Activity>,
        hairCls: Class<out Activity>
    ) {
        this.mainActivityCls = mainCls
        this.productDetail = productCls
        this.hairDetail = hairCls
    }

    /**
     *
     * 分享dto
     * .wechat 微信好友
     * .qq qq
     * .wechat_moments 微信朋友圈
     *
     * @param platform 微信分享，qq分享
     */
    fun share(
        platform: String,
        param: ShareDto,
        type: Int = TYPE_AUTO,
        listener: ShareListener? = null
    ) {
        // Auto picks by priority. A non-empty url gives a webpage share. Otherwise a non-empty
        // imgUrl, or failing that a non-empty imgPath, gives an image share, and with none of the
        // three it is text. E.g. url null, imgUrl "", imgPath "/a.jpg" gives TYPE_IMAGE. An
        // explicit type is passed through unchecked.
        val shareType = if (type == TYPE_AUTO) {
            when {
                param.url.isNullOrEmpty().not() -> {
                    TYPE_WEBPAGE
                }
                param.imgUrl.isNullOrEmpty() -> {
                    if (param.imgPath.isNullOrEmpty()) {
                        TYPE_TEXT
                    } else {
                        TYPE_IMAGE
                    }
                }
                else -> {
                    TYPE_IMAGE
                }
            }
        } else {
            type
        }
        val sharePlatform = getPlatform(platform)
        val params = Platform.ShareParams()
        params.title = param.title
        params.text = param.content
        params.imageUrl = param.imgUrl
        params.imagePath = param.imgPath
        params.url = param.url
        params.shareType = shareType
        // Set before share is called so that this call's outcome reaches this listener; each
        // callback shows its toast first, then notifies the optional listener.
        sharePlatform.platformActionListener = object : PlatformActionListener {


            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                LogUtils.e(
                    "PlatformActionListener onComplete p0:${p0}  p1:${p1} " +
                            "p2:${p2}"
                )
                ToastUtils.showESTToastShort("分享成功")

                listener?.onComplete()
            }

            override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                LogUtils.e("PlatformActionListener onError p0:${p0}  p1:${p1} p2:${p2}")
                 ToastUtils.showESTToastShort("分享失败")

                listener?.onError()
            }

            override fun onCancel(p0: Platform?, p1: Int) {
                LogUtils.e("PlatformActionListener onCancel p0:${p0}  p1:${p1}")
                 ToastUtils.showESTToastShort("分享取消")
                listener?.onCancel()
            }
        }
        sharePlatform.share(params)
    }

    /**
     * Unknown platform strings fall back to WeChat friends instead of failing.
     */
    private fun getPlatform(platformType: String): Platform {
        return when (platformType) {
            PLATFORM_WECHAT -> ShareSDK.getPlatform(Wechat.NAME)
            PLATFORM_QQ -> {
                ShareSDK.getPlatform(QQ.NAME)
            }
            PLATFORM_WECHAT_MOMENTS -> {
                ShareSDK.getPlatform(WechatMoments.NAME)
            }
            else -> {
                ShareSDK.getPlatform(Wechat.NAME)
            }
        }
    }
}
