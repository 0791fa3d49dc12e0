/*
 * Top-level helpers that show dark-themed dialogs and pickers and hand the user's choice back
 * through callbacks. showAreaPicker fills a three-level wheel from province lists held by the core
 * DialogManager, after parsing the province.json asset into them. showTimePickerDialog keeps its
 * picker in the file-level pvCustomTime, so only one such picker is open at a time. The sex and
 * birthday dialogs read NumberPickerView contents when their button is clicked. The birthday
 * dialog checks the chosen date with a strict parse before passing it on.
 */
package com.velrarix.feature_work.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.velrarix.core_common.manager.dialog.MyTimePickerBuilder
import com.velrarix.core_common.manager.dialog.MyTimePickerView
import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.OnAddressSelectListener
import com.velrarix.core_common.utils.AssetUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lowest year offered by the birthday picker; a year's picker index is year minus START_YEAR.
 */
const val START_YEAR = 1900
/**
 * Holds the currently open time picker; each new call dismisses it, and the picker's own button
 * clears it.
 */
var pvCustomTime: MyTimePickerView? = null
/**
 * 图片上传失败提示
 */
fun showImgUploadFailDialog(
    context: Context,
    agreeClick: (dialog: NormalCenterDialog, v: View) -> Unit
) {
    // The dialog is shown first and then its buttons are wired; the confirm callback gets the
    // dialog, so the caller decides whether to dismiss it.
    val dialog = NormalCenterDialog(context)
        .setLayout(R.layout.dialog_img_upload_fail_dark)
        .show()

    dialog.setOnClickListener(R.id.btn_confirm) {
        agreeClick(dialog, it)
    }
    dialog.setOnClickListener(R.id.btn_close) {
        dialog.dismissDialog()
    }

}

/**
 * Builds an options picker whose selection indices index DialogManager.provinceBeanList, cityList
 * and districtList in parallel.
 */
fun showAreaPicker(
    context: Context,
    rootView: ViewGroup,
    isDialog: Boolean,
    bgColor: Int,
    titleColor: Int,
    cancelColor: Int,
    submitColor: Int,
    listener: OnAddressSelectListener
) {
    //条件选择器
    val pvOptions: OptionsPickerView<Any>? = OptionsPickerBuilder(context) { options1: Int, options2: Int, option3: Int, v: View? ->
        if (DialogManager.provinceBeanList[options1] == "北京市"
            || DialogManager.provinceBeanList[options1] == "上海市"
            || DialogManager.provinceBeanList[options1] == "天津市"
            || DialogManager.provinceBeanList[options1] == "重庆市"
            || DialogManager.provinceBeanList[options1] == "澳门"
            || DialogManager.provinceBeanList[options1] == "香港"
        ) {
            // For the six listed names, city is not read: the first argument is null and the
            // province name takes the second slot, while the district still comes from
            // districtList.
            listener.onSelect(
                null,
                DialogManager.provinceBeanList[options1],
                DialogManager.districtList[options1][options2][option3],
                v
            )
        } else {
            listener.onSelect(
                DialogManager.provinceBeanList[options1],
                DialogManager.cityList[options1][options2],
                DialogManager.districtList[options1][options2][option3],
                v
            )
        }
    }
        .setSubmitText("确定")//确定按钮文字
        .setCancelText("取消")//取消按钮文字
        .setTitleText("城市选择")//标题
        .setTitleColor(titleColor)//标题文字颜色
        .setSubmitColor(submitColor)//确定按钮文字颜色
        .setCancelColor(cancelColor)//取消按钮文字颜色
        .setOutSideColor(Color.TRANSPARENT)
        .setBgColor(bgColor)
        .setTitleBgColor(bgColor)
        .setTextColorCenter(submitColor) //设置选中项文字颜色
        .setSubCalSize(18)
        .setTitleSize(20)//标题文字大小
        .setContentTextSize(18)//滚轮文字大小
        .setCyclic(false, false, false)//循环与否
        .setSelectOptions(0, 0, 0)  //设置默认选中项
        .setOutSideCancelable(true)//点击外部dismiss default true
        .isDialog(isDialog)//是否显示为对话框样式
        .isRestoreItem(true)
        .setDecorView(rootView)
        .build<Any>()


    // The asset is read on every call; if it is empty, parseJson is skipped and the lists keep
    // whatever DialogManager already holds.
    val json = AssetUtils.getJson(context, "province.json")

    if (!StringUtils.isEmpty(json)) {
        DialogManager.apply {
            parseJson(json)
        }
    }

    // The picker was built before the data was loaded, so the lists are attached here, just before
    // showing.
    pvOptions?.setPicker(
        DialogManager.provinceBeanList,
        DialogManager.cityList, DialogManager.districtList
    )
    pvOptions?.show()

}

/**
 * Shows a date picker with only year, month and day wheels, as set by setType, limited to
 * startDate–endDate with selectedDate preselected, and returns it.
 */
fun showTimePickerDialog(
    context: Context,
    title: String?,
    subtitle: String?,
    gravity: Int,
    startDate: Calendar,
    endDate: Calendar,
    selectedDate: Calendar,
    timeSelectListener: OnTimeSelectListener
): MyTimePickerView? {
    // Closes any picker from an earlier call so that two are never stacked.
    pvCustomTime?.dismiss()

    pvCustomTime = MyTimePickerBuilder(context, timeSelectListener)

        .setGravity(gravity)
        .isDialog(true)//是否为弹窗
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)//起始终止年月日设定
        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
        .setLayoutRes(R.layout.dialog_time_picker) { v ->

            title?.let {
                // Title and subtitle are set only when non-null; otherwise the layout's own text
                // stays.
                val titleText = v?.findViewById<TextView>(R.id.tv_dialog_title)
                titleText?.text = title
            }

            subtitle?.let {
                val subtitleText = v?.findViewById<TextView>(R.id.tv_dialog_subtitle)
                subtitleText?.text = subtitle
            }

            val btnSelectBirthday = v?.findViewById<TextView>(R.id.btn_select_birthday)
            btnSelectBirthday?.setOnClickListener {
                // Selected data is returned before dismissing, and the shared reference is then
                // cleared so a later call does not dismiss this closed picker.
                pvCustomTime?.returnData()
                pvCustomTime?.dismiss()
                pvCustomTime = null
            }


        }
        .setContentTextSize(20)
        .setType(booleanArrayOf(true, true, true, false, false, false))
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setLineSpacingMultiplier(1.5f)
        .setTextXOffset(0, 0, 0, 40, 0, -40)
        .isCenterLabel(false)
        .setItemVisibleCount(5)
        .setDividerColor(ResourcesUtils.getColor(R.color.devider_dark))
        .setTextColorCenter(ResourcesUtils.getColor(R.color.text_primary_dark))
        .setTextColorOut(ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_dialog_content))
        .setBgColor(ResourcesUtils.getColor(com.example.common_tools.R.color.bg_dialog_dark))
        .build()
    pvCustomTime?.show()

    return pvCustomTime
}

/**
 * The sex string is the picker's displayed content at click time; the dialog stays open until the
 * caller closes it.
 */
fun showSelectSexDialog(
    context: Context,
    agreeClick: (dialog: NormalCenterDialog, v: View, sex: String) -> Unit
): NormalCenterDialog {
    val dialog = NormalCenterDialog(context)
        .setLayout(R.layout.dialog_select_sex_dark)
        .setDismissOnTouchOutside(true)
        .show()

    dialog.setOnClickListener(R.id.btn_select_sex) {
        val pickerSex = dialog.getView<NumberPickerView>(R.id.picker_sex)
        val sex = pickerSex.contentByCurrValue
        agreeClick(dialog, it, sex)
    }
    return dialog
}


/**
 * The pickers are configured in the dialog's onCreate, where its views exist, and the button
 * validates the chosen date before calling agreeClick.
 */
fun showSelectBirthdayDialog(
    context: Context,
    agreeClick: (dialog: NormalCenterDialog, v: View, birthday: String) -> Unit
): NormalCenterDialog {
    val dialog = NormalCenterDialog(context)
        .setLayout(R.layout.dialog_select_birthday_dark)
        .setDismissOnTouchOutside(true)
        .show()

    dialog.setLifecycleListener(object : NormalCenterDialog.LifecycleListener() {
        override fun onCreate(dialog: NormalCenterDialog) {
            val pickerYear = dialog.getView<NumberPickerView>(R.id.picker_year)
            val pickerMonth = dialog.getView<NumberPickerView>(R.id.picker_month)
            val pickerDay = dialog.getView<NumberPickerView>(R.id.picker_days)

            // Reference moment from TimeUtils.distanceMillis(now, 1, -1); its year, month and day
            // set the picker range and defaults.
            val yesterdayMillis =
                TimeUtils.distanceMillis(System.currentTimeMillis(), 1, -1)
            val currYear = TimeUtils.getYear(yesterdayMillis)
            val currMonth = TimeUtils.getMonth(yesterdayMillis)
            val currDay = TimeUtils.getDayOfMonth(yesterdayMillis)

            //设置年
            val displayedYears= arrayOfNulls<String>( currYear - START_YEAR + 1)
            for (i in START_YEAR..currYear) {
                displayedYears[i-START_YEAR] = "$i"
            }
            pickerYear.displayedValues = displayedYears

            // Year indices run from 0 to currYear - START_YEAR, with the last one selected by
            // default.
            setData(pickerYear,0,currYear- START_YEAR, currYear - START_YEAR)
            setData(pickerMonth,0,11, currMonth - 1)
            // The day wheel always has 31 entries; impossible dates such as day 31 in a 30-day
            // month are left to the strict parse below.
            setData(pickerDay,0,30,  currDay -1)


            dialog.setOnClickListener(R.id.btn_select_birthday) {
                // The reference is recomputed at click time, not reused from when the dialog was
                // built.
                val currMillis = TimeUtils.distanceMillis(System.currentTimeMillis(), 1, -1)
                // Parsing is strict, so a day past the end of its month fails instead of rolling
                // into the next month.
                val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                format.isLenient = false
                var date: Date? = null
                try {
                    //按年月日解析
                    date = format.parse(pickerYear.contentByCurrValue+
                            pickerMonth.contentByCurrValue+ pickerDay.contentByCurrValue)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // A date is accepted only if it parsed and lies strictly before the reference; a
                // parse failure also falls through to the toast.
                if (date != null && currMillis > date.time) {
                    // The result joins the displayed year, month and day with hyphens, not the
                    // parsed Date.
                    val birthday = "${pickerYear.contentByCurrValue}-" +
                            "${pickerMonth.contentByCurrValue}-" +
                            "${pickerDay.contentByCurrValue}"


                    agreeClick(dialog, it, birthday)
                }else{
                    ToastUtils.showShort(context,"您选择的生日不能小于1岁，请认真填写！")
                }


            }


        }
    })


    return dialog
}

/**
 * Sets the bounds before the value so the value is applied within the new range.
 */
private fun setData(picker: NumberPickerView, minValue:Int,  maxValue: Int, value: Int){
    picker.minValue = minValue
    picker.maxValue = maxValue
    picker.value = value
}
