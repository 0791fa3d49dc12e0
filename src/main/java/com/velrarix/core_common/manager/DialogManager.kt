/*
 * Builds and shows the app's popups from one shared singleton: centred one- and two-button message
 * dialogs, a loading indicator, a permission prompt, bottom sheets, a province/city/district
 * picker and a year-month-day date picker. Most methods configure a NormalCenterDialog or
 * NormalBottomDialog, call show(), then attach click handlers that either run the caller's lambda
 * or dismiss. Mutable fields hold the last loading, permission, hint and image-upload dialogs so
 * later calls can skip, replace or dismiss them. parseJson fills three parallel lists that
 * showAreaPicker's selection callback indexes, and showAreaPicker runs the parse itself before
 * handing the lists to the picker.
 */
package com.velrarix.core_common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.common_tools.dialog.NormalBottomDialog
import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.DensityUtil
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.lxj.xpopup.util.XPopupUtils
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.core_common.R
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.dialog.MyTimePickerBuilder
import com.velrarix.core_common.manager.dialog.MyTimePickerView
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.AssetUtils
import java.lang.ref.WeakReference
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject
import com.example.common_tools.R as CommonR

/**
 * Process-wide singleton, so the dialog and picker fields below are shared by every caller and
 * keep their references after the dialogs close.
 */
object DialogManager {

    private const val TAG = "com.velrarix.core_common.manager.DialogController"

    private const val START_YEAR = 1900
    /**
     * Last permission prompt; showPermissionDialog dismisses it before creating another, so at
     * most one is visible through this path.
     */
    var permissionDialog: NormalCenterDialog? = null
    /**
     * Shared by showHintDialog and showHintDarkDialog, so showing either kind dismisses a visible
     * dialog of the other kind too.
     */
    var hintDialog: NormalCenterDialog? = null
    /**
     * Separate from hintDialog, so the image-upload prompt is neither replaced nor closed by the
     * ordinary hint methods.
     */
    var hintDialogImgUpload: NormalCenterDialog? = null
    /**
     * Read by showLoadingDialog to avoid stacking spinners and by dismissLoadingDialog to close
     * the current one.
     */
    var loadingDialog: NormalCenterDialog? = null

    /**
     * 显示加载框
     *
     * @param context activity
     */
    fun showLoadingDialog(context: Activity) {


        // A showing loader makes this call a no-op, so repeated calls during overlapping requests
        // still show a single spinner.
        val subscribeDialog = loadingDialog
        if (subscribeDialog?.isShow == true) {
            return
        }
        // Back press closes the loader but a touch outside does not; the new instance replaces the
        // stored one.
        WeakReference(context).get()?.let { act ->
            this.loadingDialog = NormalCenterDialog(act)
                .setDismissOnBackPressed(true)
                .setDismissOnTouchOutside(false)
                .setLayout(R.layout.loading)
                .show()

            // Sets the hosting activity window's dim amount to zero after showing.
            act.window.attributes.dimAmount = 0f
        }
    }

    /**
     * 取消加载框
     */
    fun dismissLoadingDialog() {
        // Only a showing loader is dismissed; the field keeps its reference, and the next
        // showLoadingDialog creates a fresh instance.
        val subscribeDialog = loadingDialog
        if (subscribeDialog?.isShow == true) {
            subscribeDialog.dismiss()
        }
    }

    /**
     * The default width cap is 80% of the window width, e.g. a 1080 px window gives (1080 *
     * 0.8).toInt() = 864 px.
     */
    fun showCenterDialog(context: Context, layout: Int, maxWidth: Int = (XPopupUtils.getWindowWidth(context) * 0.8).toInt()): NormalCenterDialog {
        // maxWidth is written to popupInfo after show() on the returned instance; callers chain
        // setText and click setters on the result.
        return NormalCenterDialog(context).setLayout(layout).show().apply {
            this.popupInfo.maxWidth = maxWidth
        }
    }

    /**
     * 弹框 普通一个按钮 对话框 黑色
     */
    fun showNormalDialog(context: Context, title: String, content: String,
                         agree: String = ResourcesUtils.getString(CommonR.string.confirm),
                         dismissOnTouchOutside: Boolean = true,
                         agreeClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // The title and confirm ids come from the common-tools R while the content id comes from
        // this module's R, so the layout must contain all three ids.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(CommonR.layout.dialog_normal)
            .setText(CommonR.id.dialog_title, title)
            .setText(R.id.dialog_content, content)
            .setText(CommonR.id.btn_confirm, agree)
            .setDismissOnTouchOutside(dismissOnTouchOutside)
            .show()
        // When agreeClick is given it replaces the default behaviour, so the lambda must dismiss
        // the passed dialog itself if it should close.
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 普通一个按钮 对话框 白底黑字，内容居左
     */
    fun showContentLeftDialog(context: Context, title: String, content: String,
                              agree: String = ResourcesUtils.getString(CommonR.string.confirm),
                              dismissOnTouchOutside: Boolean = true,
                              agreeClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // Same flow as showNormalDialog but inflates this module's left-aligned content layout.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_content_left)
            .setText(CommonR.id.dialog_title, title)
            .setText(R.id.dialog_content, content)
            .setText(CommonR.id.btn_confirm, agree)
            .setDismissOnTouchOutside(dismissOnTouchOutside)
            .show()
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 普通一个按钮 左对齐
     */
    fun showNormalDarkLeftDialog(context: Context, title: String, content: String,
                                 agree: String = ResourcesUtils.getString(CommonR.string.confirm),
                                 agreeClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // Text goes into the dialog_context id of the dark layout rather than dialog_content; no
        // outside-touch setting is made, so the dialog's own default applies.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_normal_dark_left)
            .setText(CommonR.id.dialog_title, title)
            .setText(CommonR.id.dialog_context, content)
            .setText(CommonR.id.btn_confirm, agree)
            .show()
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 普通一个按钮 图片居中显示
     */
    fun showNormalDarkMidImgDialog(context: Context, title: String, url: String,
                                   agree: String = ResourcesUtils.getString(CommonR.string.confirm),
                                   agreeClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // Only title and button text are set here; the image is loaded once the dialog's views are
        // created.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_normal_dark_img)
            .setText(R.id.dialog_title, title)
            .setText(R.id.btn_confirm, agree)
            .show()
        // The lifecycle hook is needed because the ImageView only exists after onCreate; loading
        // it earlier would have no view to target.
        normalDialog.setLifecycleListener(object : NormalCenterDialog.LifecycleListener() {
            override fun onCreate(dialog: NormalCenterDialog?) {
                super.onCreate(dialog)
                // The !! means a layout without R.id.dialog_img throws a NullPointerException
                // inside onCreate.
                val img = dialog?.getView<ImageView>(R.id.dialog_img)
                ImageManager.loadImage(img!!, url)
            }
        })
        normalDialog.setOnClickListener(R.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }


    /**
     * 弹框 普通两个按钮 对话框 黑色
     */
    fun showNormalDoubleDialogPreSell(context: Context, title: CharSequence?, content: CharSequence?,
                                      dismissOnTouchOutside: Boolean = true,
                                      agree: String = ResourcesUtils.getString(CommonR.string.confirm), agreeClick: ((NormalCenterDialog, View) -> Unit)? = null,
                                      cancel: String = ResourcesUtils.getString(CommonR.string.close), cancelClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // Both title and content accept CharSequence, so styled text can be passed; all ids are
        // from this module's red pre-sale layout.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_normal_double_presell_red)
            .setText(R.id.dialog_title, title)
            .setText(R.id.dialog_content, content)
            .setText(R.id.btn_close, cancel)
            .setText(R.id.btn_confirm, agree)
            .setDismissOnTouchOutside(dismissOnTouchOutside)
            .show()
        // Null and empty both hide the view here, e.g. title "" leaves only the content and
        // buttons visible.
        if (title.isNullOrEmpty()) normalDialog.setVisibility(R.id.dialog_title, View.GONE)
        if (content.isNullOrEmpty()) normalDialog.setVisibility(R.id.dialog_content, View.GONE)
        // Confirm and close follow the same rule: the supplied lambda takes over, otherwise the
        // dialog dismisses itself.
        normalDialog.setOnClickListener(R.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        normalDialog.setOnClickListener(R.id.btn_close) { view ->
            if (cancelClick != null) {
                cancelClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 普通两个按钮 对话框 黑色
     */
    fun showNormalDoubleDialog(context: Context, title: String?, content: CharSequence = "",
                               dismissOnTouchOutside: Boolean = true,
                               agree: String = ResourcesUtils.getString(CommonR.string.confirm), agreeClick: ((NormalCenterDialog, View) -> Unit)? = null,
                               cancel: String = ResourcesUtils.getString(CommonR.string.close), cancelClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // The two-button dialog that showHintDialog reuses; content defaults to "", which hides
        // the content view.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(CommonR.layout.dialog_normal_double)
            .setText(CommonR.id.dialog_title, title)
            .setText(R.id.dialog_content, content)
            .setText(CommonR.id.btn_close, cancel)
            .setText(CommonR.id.btn_confirm, agree)
            .setDismissOnTouchOutside(dismissOnTouchOutside)
            .show()
        // Only a null title is hidden; an empty title string keeps an empty title view in the
        // layout.
        if (title == null) normalDialog.setVisibility(CommonR.id.dialog_title, View.GONE)
        // A SpannableString content gets LinkMovementMethod so its clickable spans respond to
        // taps; other CharSequence types are shown without it.
        if (StringUtils.isEmpty(content)) {
            normalDialog.setVisibility(R.id.dialog_content, View.GONE)
        } else if (content is SpannableString) {
            (normalDialog.getView(R.id.dialog_content) as TextView).movementMethod = LinkMovementMethod.getInstance()
        }
        // With agreeClick given, the dialog stays open unless the lambda dismisses it.
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        // Close defaults to the common "close" string and, without cancelClick, just dismisses.
        normalDialog.setOnClickListener(CommonR.id.btn_close) { view ->
            if (cancelClick != null) {
                cancelClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 普通两个按钮 对话框 黑色
     */
    fun showNormalDoubleNoTitleDialog(context: Context, content: CharSequence = "",
                                      dismissOnTouchOutside: Boolean = true,
                                      agree: String = ResourcesUtils.getString(CommonR.string.confirm), agreeClick: ((NormalCenterDialog, View) -> Unit)? = null,
                                      cancel: String = ResourcesUtils.getString(CommonR.string.close), cancelClick: ((NormalCenterDialog, View) -> Unit)? = null): NormalCenterDialog {
        // Same as showNormalDoubleDialog but the layout has no title view, so there is no title
        // visibility step.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_normal_double_no_title)
            .setText(R.id.dialog_content, content)
            .setText(CommonR.id.btn_close, cancel)
            .setText(CommonR.id.btn_confirm, agree)
            .setDismissOnTouchOutside(dismissOnTouchOutside)
            .show()
        // Empty content is hidden; spannable content gets link handling applied directly after
        // show().
        if (StringUtils.isEmpty(content)) {
            normalDialog.setVisibility(R.id.dialog_content, View.GONE)
        } else if (content is SpannableString) {
            (normalDialog.getView(R.id.dialog_content) as TextView).movementMethod = LinkMovementMethod.getInstance()
        }
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        normalDialog.setOnClickListener(CommonR.id.btn_close) { view ->
            if (cancelClick != null) {
                cancelClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * content is a string resource id resolved through ResourcesUtils; the dialog is sized through
     * showCenterDialog, so it is capped at 80% of the window width.
     */
    fun showPermissionDialog(context: Context,
                             @StringRes content: Int,
                             agreeClick: View.OnClickListener? = null,
                             disagreeClick: View.OnClickListener? = null): NormalCenterDialog {
        // Dismisses a still-visible earlier prompt before the field is overwritten, so the old one
        // is not left on screen without a reference.
        if (null != permissionDialog) {
            if (permissionDialog!!.isShow) {
                permissionDialog!!.dismissDialog()
            }
        }
        // Each button first closes the prompt via dismissPermissionDialog, then calls the optional
        // listener with the clicked view.
        permissionDialog = showCenterDialog(context, R.layout.dialog_permission_request).setText(R.id.tv_title, ResourcesUtils.getString(R.string.permission_request_title))
            .setText(R.id.tv_content, ResourcesUtils.getString(content))
            .setOnClickListener(R.id.tv_ok) { view ->
                dismissPermissionDialog()
                agreeClick?.onClick(view)
            }
            .setOnClickListener(R.id.tv_cancel) { view ->
                dismissPermissionDialog()
                disagreeClick?.onClick(view)
            }
        // Safe to assert non-null because the field was assigned on the previous statement.
        return permissionDialog!!
    }

    /**
     * 隐藏权限dialog
     */
    fun dismissPermissionDialog() {
        // Closes the stored prompt only if it is showing; the reference is kept.
        if (null != permissionDialog) {
            if (permissionDialog!!.isShow) {
                permissionDialog!!.dismiss()
            }
        }
    }

    /**
     * 显示提示框
     * @param context 上下文
     * @param content 显示内容
     * @return NormalCenterDialog
     */
    fun showHintDialog(context: Context, content: String): NormalCenterDialog {
        // Convenience overload: confirm text and no click handler, which means the confirm button
        // simply dismisses.
        return showHintDialog(context, content, ResourcesUtils.getString(CommonR.string.confirm), null)
    }

    /**
     * 显示提示框
     * @param context 上下文
     * @param content 内容
     * @param agree "确认"按钮文案
     * @param agreeClick "确认"按钮点击事件（非必传）
     * @return NormalCenterDialog
     */
    fun showHintDialog(
        context: Context,
        @StringRes content: Int,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Resolves the resource id with the given context, then delegates to the String overload
        // so the shared hintDialog bookkeeping happens in one place.
        return showHintDialog(context, ResourcesUtils.getString(context, content), agree, agreeClick)
    }

    /**
     * 显示提示框
     * @param context 上下文
     * @param content 内容
     * @param agree "确认"按钮文案
     * @param agreeClick "确认"按钮点击事件（非必传）
     * @return NormalCenterDialog
     */
    fun showHintDialog(
        context: Context, content: String,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Dismisses a visible earlier hint before showing a new one, so hints replace rather than
        // stack.
        hintDialog?.let { if (it.isShow) it.dismissDialog() }
        // Uses the two-button layout with the tip title; the cancel button keeps its default
        // "close" text and dismiss behaviour.
        val newHintDialog = showNormalDoubleDialog(
            context,
            ResourcesUtils.getString(context, CommonR.string.dialog_title_tip),
            content,
            agree = agree,
            agreeClick = agreeClick
        )
        // Stored so dismissHintDialog and the next hint call can reach it.
        hintDialog = newHintDialog
        return hintDialog!!

    }

    /**
     * 显示提示框
     * @param context 上下文
     * @param content 内容
     * @param agree "确认"按钮文案
     * @param agreeClick "确认"按钮点击事件（非必传）
     * @return NormalCenterDialog
     */
    fun showHintNotAutoCancelDarkDialog(
        context: Context, content: String,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Not stored in hintDialog, so this dark dialog is neither replaced by later hints nor
        // closed by dismissHintDialog.
        return showNormalDarkDialog(context, ResourcesUtils.getString(context, CommonR.string.dialog_title_tip), content, agree, agreeClick)
    }

    /**
     * 隐藏提示dialog
     */
    fun dismissHintDialog() {
        // Uses dismiss() on the stored hint only while it is showing.
        if (null != hintDialog) {
            if (hintDialog!!.isShow) {
                hintDialog!!.dismiss()
            }
        }
    }

    /**
     * Working buffer for the current province's city names during parseJson; each province gets a
     * fresh list.
     */
    var cities: ArrayList<String>? = null

    /**
     * Working buffer for the current city's district names; reassigned for every city.
     */
    var district: ArrayList<String>? = null
    /**
     * Province names; index i here lines up with cityList[i] and districtList[i].
     */
    var provinceBeanList: ArrayList<String> = ArrayList()
    /**
     * Per-province buffer of district lists, one entry per city, added to districtList when the
     * province is done.
     */
    var districts: ArrayList<List<String>>? = null
    /**
     * cityList[i][j] is the name of city j in province i.
     */
    var cityList: ArrayList<List<String>> = ArrayList()
    /**
     * districtList[i][j][k] is district k of city j in province i, e.g.
     * [{"name":"P","city":[{"name":"C","area":["D1","D2"]}]}] gives provinceBeanList ["P"],
     * cityList [["C"]], districtList [[["D1","D2"]]].
     */
    var districtList: ArrayList<List<List<String>>> = ArrayList()

    // 解析省、市、区三级数据
    fun parseJson(str: String) {
        // Malformed JSON throws JSONException from this constructor before any list is cleared.
        val jsonArray = JSONArray(str)
        // Clearing first lets the picker be opened repeatedly without duplicating entries from
        // earlier parses.
        provinceBeanList.clear()
        cityList.clear()
        districtList.clear()
        for (i in 0 until jsonArray.length()) {
            // optJSONObject returns null for a non-object element, and assigning that to the
            // non-null type throws.
            val jsonObj: JSONObject = jsonArray.optJSONObject(i)
            // getString throws when a province has no name; the nested names use optString, which
            // yields "" instead.
            val province: String = jsonObj.getString("name")
            // The province name is added before its cities are read, so an early return below
            // leaves this list one entry longer than cityList.
            provinceBeanList.add(province)
            // A province without a city array ends the entire parse, not just this province, so
            // later provinces are not read.
            val jsonArray1: JSONArray = jsonObj.optJSONArray("city") ?: return
            cities = ArrayList()
            districts = ArrayList()
            // Each city contributes its name to cities and its area array to districts, keeping
            // both lists in the same order.
            for (j in 0 until jsonArray1.length()) {
                val jsonObj1: JSONObject = jsonArray1.optJSONObject(j)
                val name1: String = jsonObj1.optString("name")
                cities?.add(name1)
                district = ArrayList()
                // A city without an area array likewise returns from the whole parse, leaving the
                // current province's cities and districts unsaved.
                val jsonArray2: JSONArray = jsonObj1.optJSONArray("area") ?: return
                for (k in 0 until jsonArray2.length()) {
                    // Area entries are plain strings rather than objects, read with getString.
                    val name2: String = jsonArray2.getString(k)
                    district?.add(name2)
                }
                district?.let { districts?.add(it) }
            }
            // Once all cities are read, both buffers are appended so index i matches the province
            // just added.
            districts?.let { districtList.add(it) }
            cities?.let { cityList.add(it) }
        }
    }


    /**
     * 显示地区选择器
     *
     * @param rootView    根view
     * @param isDialog is dialog
     * @param bgColor     背景色
     * @param titleColor  标题color
     * @param cancelColor 聚焦项 取消color
     * @param submitColor 确定 color
     * @param listener    地区选择回调
     */
    fun showAreaPicker(
        context: Context,
        rootView: ViewGroup?,
        isDialog: Boolean,
        bgColor: Int,
        titleColor: Int,
        cancelColor: Int,
        submitColor: Int,
        listener: OnAddressSelectListener
    ) {
        // The callback receives wheel positions (province, city, district) and turns them into
        // names from the parsed lists.
        val pvCustomOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val s1 = provinceBeanList[options1]
            // The lists are indexed directly, so the positions must lie within the data passed to
            // setPicker.
            val s2 = cityList.get(options1).get(options2)
            // For these municipality and SAR entries the province slot is sent as null and the
            // province name goes in the city slot.
            if ("北京市" == provinceBeanList[options1] || "上海市" == provinceBeanList[options1] || "天津市" == provinceBeanList[options1]
                || "重庆市" == provinceBeanList[options1] || "澳门" == provinceBeanList[options1] || "香港" == provinceBeanList[options1]
            ) {
                val s11 = districtList.get(options1).get(options2).get(options3)
                // e.g. positions (0, 0, 2) with "北京市" at index 0 give onSelect(null, "北京市",
                // districtList[0][0][2], v).
                listener.onSelect(null, provinceBeanList[options1], districtList.get(options1).get(options2).get(options3), v)
            } else {
               // Every other province reports province, city and district names in order.
               listener.onSelect(provinceBeanList[options1], cityList.get(options1).get(options2), districtList.get(options1).get(options2).get(options3), v)
            }
        })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText("") //标题
            .setTitleColor(titleColor) //标题文字颜色
            .setSubmitColor(submitColor) //确定按钮文字颜色
            .setCancelColor(cancelColor) //取消按钮文字颜色
            .setOutSideColor(Color.TRANSPARENT)
            .setBgColor(bgColor)
            .setTitleBgColor(bgColor)
            .setTextColorCenter(titleColor) //设置选中项的文字颜色
            .setSubCalSize(18) //确定和取消文字大小
            .setTitleSize(20) //标题文字大小
            .setContentTextSize(18) //设置滚轮文字大小
            .setCyclic(false, false, false) //循环与否
            .setSelectOptions(0, 0, 0) //设置默认选中项
            .setOutSideCancelable(true) //点击外部dismiss default true
            .isDialog(isDialog) //是否显示为对话框样式
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .setDecorView(rootView) //设置容器
            .build<Any>()

        val json = AssetUtils.getJson(context, "province.json")
        // 解析数据
        if (!StringUtils.isEmpty(json)) {
            parseJson(json)
        }
        // When the asset is empty, parseJson is skipped and the picker shows whatever the lists
        // already hold, which is nothing before the first parse.
        pvCustomOptions?.setPicker(provinceBeanList, cityList, districtList) //三级选择器
        // Both calls are null-safe on the built picker before data is attached and it is
        // displayed.
        pvCustomOptions?.show()
    }

    /**
     * Last date picker shown, kept so the next showTimePickerDialog call can dismiss it before
     * replacing it.
     */
    var pvCustomTime: MyTimePickerView? = null

    /**
     * 显示时间选择器
     *
     * @param context        context
     * @param rootView       根布局
     * @param bgColor        背景色
     * @param titleColor     标题color
     * @param cancelColor    聚焦项 取消color
     * @param submitColor    确定 color
     * @param startDate      开始时间
     * @param endDate        结束时间
     * @param selectedDate   选择时间YYYY-MM-DD HH:mm:ss
     * @param timeSelectListener 时间选择回调
     */
    fun showTimePickerDialog(
        context: Context,
        rootView: ViewGroup,
        bgColor: Int,
        titleColor: Int,
        cancelColor: Int,
        submitColor: Int,
        startDate: Calendar,
        endDate: Calendar,
        selectedDate: Calendar,
        timeSelectListener: OnTimeSelectListener
    ): MyTimePickerView? {
        // Dismissing the previous picker first prevents two pickers from sitting in the same root
        // view.
        pvCustomTime?.dismiss()
        // timeSelectListener receives the chosen date when the submit button is pressed.
        val builder: MyTimePickerBuilder = MyTimePickerBuilder(context, timeSelectListener)
        // The type array enables only the year, month and day wheels, matching the three non-null
        // labels; the picker is embedded in rootView rather than shown as a dialog.
        val pvTime = builder.isDialog(false)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(true)
            .setContentTextSize(20)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", null, null, null)
            .setLineSpacingMultiplier(1.5f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setItemVisibleCount(5) //设置显示行数
            .setDividerColor(ResourcesUtils.getColor(R.color.divider_dark))
            .setTextColorCenter(ResourcesUtils.getColor(R.color.text_primary_dark))
            .setTextColorOut(ResourcesUtils.getColor(R.color.text_dialog_content))
            .setBgColor(ResourcesUtils.getColor(CommonR.color.white))
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText("选择日期")
            .setTitleColor(titleColor) //标题文字颜色
            .setSubmitColor(submitColor) //确定按钮文字颜色
            .setCancelColor(cancelColor)
            .setOutSideColor(Color.TRANSPARENT)
            .setTitleBgColor(bgColor)
            .setBgColor(bgColor)
            .setDecorView(rootView)
            .build()
        // Stored before show() so a later call can dismiss this instance; the same instance is
        // returned to the caller.
        pvCustomTime = pvTime
        pvCustomTime?.show()
        return pvCustomTime
    }

    /**
     * 弹框 普通一个按钮 对话框 黑色背景
     */
    fun showHintDarkDialog(context: Context, content: String): NormalCenterDialog {
        // Delegates with the confirm text and no handler, so the confirm button just dismisses.
        return showHintDarkDialog(context, content, ResourcesUtils.getString(CommonR.string.confirm), null)
    }

    /**
     * 弹框 普通一个按钮 对话框 黑色背景
     */
    fun showHintDarkDialog(
        context: Context, @StringRes content: Int,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Resolves the resource id with the given context and delegates to the String overload
        // that tracks hintDialog.
        return showHintDarkDialog(context, ResourcesUtils.getString(context, content), agree, agreeClick)
    }

    /**
     * 弹框 已阅读点击事件 对话框X1 重新上传
     */
    fun showHintDarkDialogImgUpload(
        context: Context,
        title: String = ResourcesUtils.getString(context, CommonR.string.dialog_title_tip),
        isDismissOnTouchOutside: Boolean = false,
        content: String,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ) {
        // Closes a visible earlier upload prompt so only one is shown through this method at a
        // time.
        hintDialogImgUpload?.let { if (it.isShow) it.dismissDialog() }
        // By default neither the title nor outside-touch dismissal come from the caller: the tip
        // title is used and outside taps are ignored.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(CommonR.layout.dialog_normal_dark)
            .setDismissOnTouchOutside(isDismissOnTouchOutside)
            .setText(CommonR.id.dialog_title, title)
            .setText(CommonR.id.dialog_context, content)
            .setText(CommonR.id.btn_confirm, agree)
            .show()

        // Assigned before the click handler is attached because the handler reads the field rather
        // than the local value.
        hintDialogImgUpload = normalDialog
        hintDialogImgUpload?.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                // The lambda receives the stored dialog; without one, the button dismisses it.
                agreeClick(hintDialogImgUpload!!, view)
            } else {
                hintDialogImgUpload?.dismissDialog()
            }
        }
    }

    /**
     * 弹框 普通一个按钮 对话框 黑色背景
     */
    fun showHintDarkDialog(
        context: Context, content: String,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Shares hintDialog with showHintDialog, so a light hint still on screen is dismissed here
        // as well.
        hintDialog?.let { if (it.isShow) it.dismissDialog() }
        val title = ResourcesUtils.getString(context, CommonR.string.dialog_title_tip)
        // Always uses the tip title; the dialog is built by showNormalDarkDialog and only then
        // stored.
        val normalDialog = showNormalDarkDialog(context, title, content, agree, agreeClick)
        hintDialog = normalDialog
        return normalDialog
    }

    /**
     * 弹框 普通一个按钮 对话框 黑色背景
     */
    fun showNormalDarkDialog(
        context: Context, title: String, content: String,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm),
        agreeClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Single-button dark layout used by both dark hint methods; text goes into dialog_context.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(CommonR.layout.dialog_normal_dark)
            .setText(CommonR.id.dialog_title, title)
            .setText(CommonR.id.dialog_context, content)
            .setText(CommonR.id.btn_confirm, agree)
            .show()
        // Same confirm rule as the other dialogs: a supplied lambda replaces the default dismiss.
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 普通两个按钮 对话框 黑色
     */
    fun showNormalDoubleDarkDialog(
        context: Context, title: String?, content: CharSequence?,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm), agreeClick: ((NormalCenterDialog, View) -> Unit)? = null,
        cancel: String = ResourcesUtils.getString(CommonR.string.close), cancelClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Title and content may be null; the text setters run first and the views are hidden
        // afterwards.
        val normalDialog = NormalCenterDialog(context)
            .setLayout(CommonR.layout.dialog_normal_double_dark)
            .setText(CommonR.id.dialog_title, title)
            .setText(CommonR.id.dialog_context, content)
            .setText(CommonR.id.btn_close, cancel)
            .setText(CommonR.id.btn_confirm, agree)
            .show()
        // Only null hides the title; an empty string keeps the view.
        if (title == null) normalDialog.setVisibility(CommonR.id.dialog_title, View.GONE)
        // Null content hides the text view; a SpannableString gets link handling once the views
        // are created.
        if (content == null) {
            normalDialog.setVisibility(CommonR.id.dialog_context, View.GONE)
        } else if (content is SpannableString) {
            // Link handling is attached in onCreate, where the TextView is available through the
            // dialog.
            normalDialog.setLifecycleListener(object : NormalCenterDialog.LifecycleListener() {
                override fun onCreate(dialog: NormalCenterDialog?) {
                    super.onCreate(dialog)
                    val dialog_context = dialog?.getView<TextView>(CommonR.id.dialog_context)
                    dialog_context?.movementMethod = LinkMovementMethod.getInstance()
                }
            })
        }
        // Confirm and close each run their lambda when given, otherwise dismiss.
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        normalDialog.setOnClickListener(CommonR.id.btn_close) { view ->
            if (cancelClick != null) {
                cancelClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹框 带白色背景的 普通两个按钮 对话框 黑色
     */
    fun showNormalDoubleWhiteDialog(
        context: Context, title: String?, content: CharSequence?,
        agree: String = ResourcesUtils.getString(CommonR.string.confirm), agreeClick: ((NormalCenterDialog, View) -> Unit)? = null,
        cancel: String = ResourcesUtils.getString(CommonR.string.close), cancelClick: ((NormalCenterDialog, View) -> Unit)? = null
    ): NormalCenterDialog {
        // Outside touches and the back key are both disabled, so the dialog closes only through
        // its buttons or through code.
        val normalDialog = NormalCenterDialog(context)
            .setDismissOnTouchOutside(false)
            .setDismissOnBackPressed(false)
            .setLayout(R.layout.dialog_normal_double_white)
            .setText(CommonR.id.dialog_title, title)
            .setText(CommonR.id.dialog_context, content)
            .setText(CommonR.id.btn_close, cancel)
            .setText(CommonR.id.btn_confirm, agree)
            .show()
        // The same null-only hiding rule as the dark variant applies to the title.
        if (title == null) normalDialog.setVisibility(CommonR.id.dialog_title, View.GONE)
        // Null content is hidden; spannable content gets LinkMovementMethod in onCreate so its
        // spans are clickable.
        if (content == null) {
            normalDialog.setVisibility(CommonR.id.dialog_context, View.GONE)
        } else if (content is SpannableString) {
            normalDialog.setLifecycleListener(object : NormalCenterDialog.LifecycleListener() {
                override fun onCreate(dialog: NormalCenterDialog?) {
                    super.onCreate(dialog)
                    val dialog_context = dialog?.getView<TextView>(CommonR.id.dialog_context)
                    dialog_context?.movementMethod = LinkMovementMethod.getInstance()
                }
            })
        }
        // Because back and outside taps are disabled, these handlers are the user's only way out;
        // a lambda that does not dismiss leaves the dialog open.
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) { view ->
            if (agreeClick != null) {
                agreeClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        normalDialog.setOnClickListener(CommonR.id.btn_close) { view ->
            if (cancelClick != null) {
                cancelClick(normalDialog, view)
            } else {
                normalDialog.dismissDialog()
            }
        }
        return normalDialog
    }

    /**
     * 弹出底部选择框
     */
    fun showBottomSelectDialog(
        context: Context,
        list: List<String>,
        onClickItem: (NormalBottomDialog, Int) -> Unit
    ): NormalBottomDialog {
        // Rows are built from list in onCreate; the caller's onClickItem gets the dialog and the
        // tapped index.
        val normalDialog = NormalBottomDialog(context)
            .setLayout(CommonR.layout.dialog_bottom_select_cancel)
            .setDismissOnTouchOutside(true)
            .show()
        normalDialog.setLifecycleListener(object : NormalBottomDialog.LifecycleListener() {
            override fun onCreate(dialog: NormalBottomDialog) {
                // Rows are added to ll_content, so the layout must provide that container.
                val ll_content = dialog.getView<LinearLayout>(CommonR.id.ll_content)
                // A gap view precedes every row except the first, e.g. three items give row, gap,
                // row, gap, row: five children.
                list.forEachIndexed { index, text ->
                    if (index != 0) {
                        val view = LayoutInflater.from(context).inflate(CommonR.layout.include_gap_vertical, ll_content, false)
                        ll_content.addView(view)
                    }
                    val child = TextView(context)
                    child.setText(text)
                    // Each row is a 16sp centred TextView with 14dp vertical padding, converted to
                    // pixels through DensityUtil.dp2px.
                    child.textSize = 16f
                    child.setTextColor(ResourcesUtils.getColor(CommonR.color.text_content))
                    child.setPadding(0, DensityUtil.dp2px(14f), 0, DensityUtil.dp2px(14f))
                    child.gravity = Gravity.CENTER
                    child.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Tapping a row does not dismiss the sheet; onClickItem receives the dialog so
                    // it can close it.
                    child.setOnClickListener { onClickItem(dialog, index) }
                    ll_content.addView(child)
                }
            }

            // Adds nothing beyond the base behaviour on dismiss.
            override fun onDismiss(dialog: NormalBottomDialog) {
                super.onDismiss(dialog)
            }
        })
        // The confirm button, if the layout has one, dismisses the sheet and restarts the app's
        // launch activity.
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) {
            normalDialog.dismiss()
            // The intent comes from the package's launcher entry; FLAG_ACTIVITY_CLEAR_TOP is added
            // to it when the intent is not null.
            context.startActivity(context.applicationContext.packageManager.getLaunchIntentForPackage(context.applicationContext.packageName)
                .apply { this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        }
        // Close only dismisses the sheet, without calling onClickItem.
        normalDialog.setOnClickListener(CommonR.id.btn_close) { normalDialog.dismiss() }
        return normalDialog
    }

    /**
     * 退出登录dialog
     */
    fun showLogoutDialog(context: Context) {
        // Bottom sheet asking to confirm logout; confirm runs the logout sequence and close only
        // dismisses.
        val normalDialog = NormalBottomDialog(context)
            .setLayout(CommonR.layout.dialog_logout)
            .setDismissOnTouchOutside(true)
            .show()
        normalDialog.setOnClickListener(CommonR.id.btn_confirm) {
            // The five cached flags below are read before the cache is cleared because
            // AppUtils.clearCache would otherwise drop them.
            normalDialog.dismiss()
            //退出登录, 清除用户数据
            //备份上次退出登录前的缓存数据
            val guidePageOpened = UserCache.getGuidePageOpened()
            // Guide, privacy and sign-in values live on after logout, so a user who logs out does
            // not see the guides or privacy prompt again.
            val guideHomePageOpened = UserCache.getGuideHomePageOpened()
            val privacyDialogShowed = UserCache.getPrivacyDialogShowed()
            val signInDate = UserCache.getSignInDate()
            val signInDateHome = UserCache.getSignInDateHome()

            //清楚缓存
            AppUtils.clearCache()
            //恢复备份的数据
            UserCache.saveGuidePageOpened(guidePageOpened)
            // Restoring must follow clearCache; reversing the order would let the clear erase the
            // restored values.
            UserCache.saveGuideHomePageOpened(guideHomePageOpened)
            UserCache.savePrivacyDialogShowed(privacyDialogShowed)
            UserCache.saveSignInDate(signInDate)
            UserCache.saveSignInDateHome(signInDateHome)

            // Logs out of the Unicorn SDK, then routes to the home screen.
            Unicorn.logout()
            //退出登录, 跳转主页
            ActivityManager.router("/Home/Main")

        }
        normalDialog.setOnClickListener(CommonR.id.btn_close) { normalDialog.dismiss() }
    }

    /**
     * 点击头像，选择上传图片
     */
    fun showSelectTakePhotoOrPicDialog(context: Context, onclickItem: (Int) -> Unit) {
        // Reports the choice as an int: 0 for taking a photo, 1 for the album.
        val normalDialog = NormalBottomDialog(context)
            .setLayout(CommonR.layout.dialog_select_take_photo_or_pic)
            .setDismissOnTouchOutside(true)
            .show()
        // Each option dismisses the sheet before calling back, so the callback can open a camera
        // or gallery screen over it.
        normalDialog.setOnClickListener(CommonR.id.tvTakePhoto) {
            normalDialog.dismiss()
            onclickItem(0)
        }
        normalDialog.setOnClickListener(CommonR.id.tvAlbum) {
            normalDialog.dismiss()
            onclickItem(1)
        }
        // Close dismisses without calling onclickItem, so the caller receives no result.
        normalDialog.setOnClickListener(CommonR.id.btnClose) { normalDialog.dismiss() }

    }


}
