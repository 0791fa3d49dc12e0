/*
 * Holds the options for a MyTimePickerView; each is set through a setter that returns this builder
 * for chaining, and build creates the view from it. The view keeps a reference to the builder and
 * reads some options again later: show reads dialog, decorView, gravity and outSideCancelable, and
 * every wheel refresh reads the range and labels. Changes made after build can therefore still
 * take effect.
 */
package com.velrarix.core_common.manager.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/**
 * 时间选择器的构建器: collects the options of a [MyTimePickerView].
 */
class MyTimePickerBuilder(val context: Context, val listener: OnTimeSelectListener) {
    /**
     * Starting time. The view works on a copy, so picking never changes this Calendar.
     */
    var date: Calendar = Calendar.getInstance()
    /**
     * Null means there is no lower bound; endDate likewise sets no upper bound when null.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * One flag per wheel, in the order year, month, day, hour, minute, second; the default shows
     * only the date. Missing entries count as hidden.
     */
    var type = booleanArrayOf(true, true, true, false, false, false)
    /**
     * Text appended to each value of the wheel at the same index; null adds nothing, so with "x"
     * for the year the wheel shows "2024x".
     */
    var labels = arrayOfNulls<String>(6)
    /**
     * The view shows as a dialog when this is true or decorView is null; otherwise it is added to
     * decorView.
     */
    var dialog = false
    var gravity = Gravity.BOTTOM
    var outSideCancelable = true
    @LayoutRes
    var layoutRes = 0
    var customListener: CustomListener? = null
    var decorView: ViewGroup? = null
    /**
     * Used as the text size, in sp, of the built-in bar's cancel, title and submit texts.
     */
    var contentTextSize = 18
    var textColorCenter = Color.BLACK
    var textColorOut = Color.GRAY
    var dividerColor = Color.LTGRAY
    var bgColor = Color.WHITE
    var titleBgColor = Color.WHITE
    var outSideColor = Color.TRANSPARENT
    var submitText = "确定"
    var cancelText = "取消"
    var titleText = ""
    var titleColor = Color.BLACK
    var submitColor = Color.BLACK
    var cancelColor = Color.GRAY
    var itemVisibleCount = 5
    var lineSpacingMultiplier = 1.6f
    var centerLabel = false

    fun isDialog(isDialog: Boolean) = apply { dialog = isDialog }
    fun setGravity(gravity: Int) = apply { this.gravity = gravity }
    fun setDate(date: Calendar) = apply { this.date = date }
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply { this.startDate = startDate; this.endDate = endDate }
    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }
    fun setLayoutRes(@LayoutRes res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }
    fun setDecorView(view: ViewGroup?) = apply { decorView = view }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setLabel(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }
    fun setTextXOffset(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) = this
    fun isCenterLabel(centerLabel: Boolean) = apply { this.centerLabel = centerLabel }
    fun setItemVisibleCount(count: Int) = apply { itemVisibleCount = count }
    fun setDividerColor(color: Int) = apply { dividerColor = color }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setTextColorOut(color: Int) = apply { textColorOut = color }
    fun setBgColor(color: Int) = apply { bgColor = color }
    fun setTitleBgColor(color: Int) = apply { titleBgColor = color }
    fun setOutSideColor(color: Int) = apply { outSideColor = color }
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setTitleText(text: String) = apply { titleText = text }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }

    fun build() = MyTimePickerView(this)
}
