/*
 * A singleton that builds and shows the app's dialogs: a loading spinner, one- and two-button
 * message dialogs, a permission prompt, a hint, a date picker, a three-level region picker and a
 * no-network tip. Several dialog kinds are held in mutable fields, so a new show call can skip or
 * dismiss the previous instance and the dismiss methods act on whatever those fields hold. The
 * region picker reads province.json from assets, and parseJson flattens it into three lists
 * indexed by province, city and district position. The select callback then indexes those lists
 * with the chosen wheel positions. Because all of this lives in an object, the state is shared by
 * every caller and screen.
 */
package com.velrarix.ihairhelmet4.manager

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.sdk.android.ams.common.util.StringUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.ActivityUtils
import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.ihairhelmet4.R
import com.velrarix.ihairhelmet4.ui.base.BaseDialog
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog
import com.velrarix.ihairhelmet4.util.AssetUtils
import com.velrarix.ihelmet.lib_common.widget.MyTimePickerBuilder
import com.velrarix.ihelmet.lib_common.widget.MyTimePickerView
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

object DialogController {
    private const val TAG = "DialogController"

    var loadingDialog: NormalCenterDialog? = null
    /**
     * Returns at once while the previous loading dialog is still showing, so repeated calls don't
     * stack spinners; otherwise a new dialog replaces the one in the field.
     */
    fun showLoadingDialog(context: Context, themeResId: Int = R.style.NobackDialog) {
        if (loadingDialog != null && loadingDialog!!.isShow) {
            return
        }
        loadingDialog = NormalCenterDialog(context)
            .setLayout(R.layout.loading)
            .show()
    }

    /**
     * Only closes the dialog; the field keeps its reference, and the isShow check in
     * showLoadingDialog then lets a new one be created.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    /**
     * The dialog is already showing when returned, so callers chain further setters onto a visible
     * dialog.
     */
    fun showCenterDialog(context: Context, layout: Int): NormalCenterDialog {
        return NormalCenterDialog(context).setLayout(layout).show()
    }

    /**
     * Uses the top activity as context and the confirm string as button text, with no handler, so
     * the button only dismisses.
     */
    fun showNormalDialog(title: String, content: String) {
        showNormalDialog(
            ActivityUtils.getTopActivity(), title, content, ResourcesUtils.getString(R.string.confirm)
            , null
        )
    }


    fun showNormalDialog(
        context: Context = ActivityUtils.getTopActivity(),
        title: String,
        content: String,
        agree: String = ResourcesUtils.getString(R.string.confirm),
        agreeClick: OnClickListener<NormalCenterDialog>? = null
    ): NormalCenterDialog {
        val dialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_normal)
            .setText(R.id.dialog_title, title)
            .setText(R.id.dialog_context, content)
            .setText(R.id.btn_confirm, agree)
            .show()
        // With no agreeClick the safe call yields null, so the elvis falls back to
        // dismissDialog(); a supplied listener gets the dialog so it can close it itself.
        dialog.setOnClickListener(R.id.btn_confirm, View.OnClickListener { v ->
            agreeClick?.onClick(dialog, v) ?: dialog.dismissDialog()
        })
        return dialog
    }

    /**
     * Two-button layout; context has no default here, unlike the single-button overload.
     */
    fun showNormalDialog(
        context: Context,
        title: String,
        content: String,
        agree: String = ResourcesUtils.getString(R.string.confirm)
        , agreeClick: OnClickListener<NormalCenterDialog>? = null
        , cancel: String = ResourcesUtils.getString(R.string.close)
        , cancelClick: OnClickListener<NormalCenterDialog>? = null
    ): NormalCenterDialog {
        val dialog = NormalCenterDialog(context)
            .setLayout(R.layout.dialog_normal_double)
            .setText(R.id.dialog_title, title)
            .setText(R.id.dialog_context, content)
            .setText(R.id.btn_close, cancel)
            .setText(R.id.btn_confirm, agree)
            .show()
        dialog.setOnClickListener(R.id.btn_confirm, View.OnClickListener { v ->
            agreeClick?.onClick(dialog, v) ?: dialog.dismissDialog()
        })
        // The close button follows the same rule: with no cancelClick it falls back to
        // dismissDialog().
        dialog.setOnClickListener(R.id.btn_close, View.OnClickListener { v ->
            cancelClick?.onClick(dialog, v) ?: dialog.dismissDialog()
        })
        return dialog
    }

    /**
     * Holds the one permission prompt, so a new request first closes any prompt still showing.
     */
    var permissionDialog: NormalCenterDialog? = null
    fun showPermissionDialog(
        context: Context,
        content: Int,
        agreeClick: View.OnClickListener? = null,
        disagreeClick: View.OnClickListener? = null
    ): NormalCenterDialog {
        permissionDialog?.let {
            if (it.isShow) {
                it.dismissDialog()
            }
        }
        // content is a string resource id resolved here; hiding the close icon leaves tv_ok and
        // tv_cancel as the only ways out.
        permissionDialog = showCenterDialog(context, R.layout.dialog_permission_request)
            .setVisibility(R.id.iv_close, View.GONE)
            .setText(R.id.tv_title, ResourcesUtils.getString(R.string.permission_request_title))
            .setText(R.id.tv_content, ResourcesUtils.getString(content))
            .setOnClickListener(R.id.tv_ok, View.OnClickListener { v ->
                dismissPermissionDialog()
                // The dialog is dismissed before the callback runs, because
                // dismissPermissionDialog acts on whatever the field holds; a callback that opens
                // a new prompt would otherwise have it closed right away.
                agreeClick?.onClick(v)
            })
            .setOnClickListener(R.id.tv_cancel, View.OnClickListener { v ->
                dismissPermissionDialog()
                disagreeClick?.onClick(v)
            })
        return permissionDialog!!
    }

    fun dismissPermissionDialog() {
        permissionDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    var hintDialog: NormalCenterDialog? = null

    /**
     * content is a string resource id resolved with the given context, and the title is always the
     * fixed tip title.
     */
    fun showHintDialog(
        context: Context,
        content: Int,
        agree: String = ResourcesUtils.getString(R.string.confirm),
        agreeClick: OnClickListener<NormalCenterDialog>? = null
    ): NormalCenterDialog {
        hintDialog?.let {
            if (it.isShow) it.dismissDialog()
        }
        val title = ResourcesUtils.getString(context, R.string.dialog_title_tip)
        val string = ResourcesUtils.getString(context, content)
        // Reuses the single-button dialog, so the same agreeClick/dismiss fallback applies;
        // storing it lets dismissHintDialog close it later.
        hintDialog = showNormalDialog(context, title, string, agree, agreeClick)
        return hintDialog!!
    }

    fun dismissHintDialog() {
        hintDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    /**
     * Lets a new picker dismiss the previous one and lets the layout's button reach the current
     * picker.
     */
    var pvCustomTime: MyTimePickerView? = null
    fun showTimePickerDialog(context: Context,
                             title: String?,
                             subtitle: String?,
                             gravity: Int,
                             startDate: Calendar,
                             endDate: Calendar,
                             selectedDate: Calendar,
                             timeSelectListener: OnTimeSelectListener
    )
            : MyTimePickerView? {
        if (pvCustomTime != null) {
            pvCustomTime!!.dismiss()
        }
        // Outside taps don't cancel. The six type flags and labels run in wheel order, and only
        // the first three wheels are enabled; their labels are empty strings.
        pvCustomTime = MyTimePickerBuilder(context, timeSelectListener)
            .setGravity(gravity)
            .isDialog(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(false)
            .setLayoutRes(
                R.layout.dialog_time_picker
            ) { view ->
                if (title != null) {
                    val titleView: TextView? = view?.findViewById<TextView>(R.id.tv_dialog_title)
                    titleView?.text = title
                }
                if (subtitle != null) {
                    val subtitleView = view?.findViewById<TextView>(R.id.tv_dialog_subtitle)
                    subtitleView?.text = subtitle
                }

                // returnData() and dismiss() must run before the field is cleared, since after
                // that the safe calls would do nothing.
                view?.findViewById<TextView>(R.id.btn_select_birthday)
                    ?.setOnClickListener {
                        pvCustomTime?.returnData()
                        pvCustomTime?.dismiss()
                        pvCustomTime = null
                    }
            }
            .setContentTextSize(18)
            .setType(
                booleanArrayOf(true, true, true, false, false, false)
            )
            .setLabel(
                "", "", "", "时", "分", "秒"
            )
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(ResourcesUtils.getColor(R.color.colorPrimary))
            .build()
        pvCustomTime?.show()
        return pvCustomTime
    }

    /**
     * Scratch lists that parseJson refills for each province or city before appending them to the
     * lists below.
     */
    var cities: ArrayList<String>? = null
    var district: ArrayList<String>? = null
    var districts: ArrayList<List<String>>? = null
    /**
     * Parallel lists: provinceBeanList[i], cityList[i][j] and districtList[i][j][k] must line up
     * by index for the picker callback to pick matching names.
     */
    var provinceBeanList: ArrayList<String> = ArrayList() //省
    var cityList: ArrayList<List<String>> = ArrayList() //城市

    var districtList: ArrayList<List<List<String>>> =
        ArrayList() //区
    fun showCityPicker(context: Context, listener: OnAddressSelectListener) {
        var pvOptions = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, options2, options3, v ->
                val name = provinceBeanList[options1]
                // For these names the city wheel is not reported: the listener gets null as
                // province, the province name in the city slot and the chosen district name as the
                // third value.
                if (name == "北京市" || name == "上海市" || name == "天津市" || name == "重庆市" || name == "澳门" || name == "香港") {
                    val tx =
                        "${provinceBeanList[options1]}" + "${districtList[options1][options2][options3]}"
                    listener.onSelect(
                        null,
                        "${provinceBeanList[options1]}",
                        "${districtList[options1][options2][options3]}",
                        v
                    )
                } else {
                    // Other provinces pass province, city and district names straight from the
                    // three lists at the selected positions.
                    val tx: String =
                        provinceBeanList[options1] + cityList[options1][options2] + districtList[options1][options2][options3]
                    listener.onSelect(
                        provinceBeanList[options1],
                        cityList[options1][options2],
                        districtList[options1][options2][options3],
                        v
                    )
                }
            })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText("城市选择") //标题
            .setSubCalSize(18) //确定和取消文字大小
            .setTitleSize(20) //标题文字大小
            .setContentTextSize(18) //滚轮文字大小
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0) //设置默认选中项
            .setOutSideCancelable(false) //点击外部不dismiss
            .isDialog(true)
            .isRestoreItem(true)
            .build<String>()
        // The lists are cleared only when the asset text is non-empty; otherwise setPicker reuses
        // whatever the shared lists already hold.
        val json = AssetUtils.getJson(context, "province.json")
        if (!StringUtil.isEmpty(json)) {
            provinceBeanList.clear()
            cityList.clear()
            districtList.clear()
            parseJson(json)
        }
        pvOptions?.setPicker(provinceBeanList, cityList, districtList)
        pvOptions?.show()

    }

    // 解析JSON 数据
    fun parseJson(str: String) {
        // Appends to the shared lists without clearing them, so callers clear first, as
        // showCityPicker does.
        val json = JSONArray(str)
        val length: Int = json.length()
        for (i in 0 until length) {
            val provinceJson: JSONObject = json.optJSONObject(i)
            provinceBeanList.add(provinceJson.getString("name"))
            val array: JSONArray? = provinceJson.optJSONArray("city")
            // A province without a "city" array stops the loop after its name was added, leaving
            // provinceBeanList one entry longer than cityList and districtList.
            if (array == null) {
                break
            }
            // Fresh lists per province, so entries already appended to cityList and districtList
            // are not changed later.
            cities = ArrayList()
            districts = ArrayList()
            val cityCount: Int = array.length()
            for (j in 0 until cityCount) {
                val cityJson: JSONObject = array.optJSONObject(j)
                val cityName: String = cityJson.optString("name")
                if (cities != null) {
                    cities!!.add(cityName)
                }
                district = ArrayList()
                val districtArray: JSONArray? = cityJson.optJSONArray("area")
                // A city without an "area" array ends the whole parse; that province's cities and
                // districts are never appended, while its name already is.
                if (districtArray == null) {
                    return
                }
                val area: Int = districtArray.length()
                for (k in 0 until area) {
                    // Each area entry is read as a plain string; getString throws if the index
                    // cannot be read.
                    val districtName: String = districtArray.getString(k)
                    if (district != null) {
                        district!!.add(districtName)
                    }
                }
                if (district != null && districts != null) {
                    districts!!.add(district!!)
                }
            }
            // Appended after all of the province's cities, so districtList[i] pairs with
            // provinceBeanList[i].
            if (districts != null) {
                districtList.add(districts!!)
            }
            if (cities != null) {
                cityList.add(cities!!)
            }
        }
    }

    private var tipDialog: TipDialog? = null
    /**
     * Closes any earlier tip first, and any item press on the new one just dismisses it.
     */
    fun showNotNetworkDialog(mContext: Context) {
        tipDialog?.dismiss()

        tipDialog = TipDialog(mContext, ResourcesUtils.getString(R.string.not_network_tip),
            ResourcesUtils.getString(R.string.confirm))
        tipDialog?.setOnItemCheckListener(object : BaseDialog.OnItemCheckListener {
            override fun onItemCheck(index: Int) {
                tipDialog?.dismiss()
            }
        })
        tipDialog?.show()
    }
}
