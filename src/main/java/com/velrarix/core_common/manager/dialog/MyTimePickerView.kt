/*
 * Keeps the chosen time in its own Calendar. Every wheel change goes through onPicked, then clamp
 * keeps the time within the builder's range and refresh rebuilds each wheel's bounds and value
 * from it. The view is built once in init and is shown either in a dialog or attached to the
 * builder's decorView; dismiss detaches it in both cases so it can be shown again. Only returnData
 * reports the time, so a custom layout must call it itself.
 */
package com.velrarix.core_common.manager.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * 时间选择器: one wheel for each field that the builder's type turns on (year, month, day, hour,
 * minute, second), kept within the builder's range. Submit (or [returnData]) hands the picked time
 * to the listener. A custom layout replaces the title bar and sits above the wheels.
 */
class MyTimePickerView(private val options: MyTimePickerBuilder) {

    /**
     * Index i matches index i of the builder's type and labels arrays.
     */
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    /**
     * Entries stay null for fields whose wheel is hidden.
     */
    private val wheels = arrayOfNulls<NumberPicker>(6)
    private val picked = (options.date.clone() as Calendar)
    private val root: LinearLayout = LinearLayout(options.context)
    private var dialog: Dialog? = null

    init {
        // Brings the starting date inside the range before the wheels first read it.
        clamp()
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(options.bgColor)
        if (options.layoutRes != 0) {
            val custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false)
            root.addView(custom)
            options.customListener?.customLayout(custom)
        } else {
            root.addView(titleBar())
        }
        val row = LinearLayout(options.context)
        row.gravity = Gravity.CENTER
        for (i in fields.indices) {
            if (!options.type.getOrElse(i) { false }) continue
            val wheel = NumberPicker(options.context)
            // Scrolling stops at the first and last values instead of wrapping from the end of the
            // range back to its start.
            wheel.wrapSelectorWheel = false
            wheel.setOnValueChangedListener { _, _, value -> onPicked(i, value) }
            wheels[i] = wheel
            row.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        refresh()
    }

    /** The time the wheels show now. */
    val time: Calendar get() = picked.clone() as Calendar

    fun show() {
        if (options.dialog || options.decorView == null) {
            dialog = Dialog(options.context).apply {
                setContentView(root)
                setCanceledOnTouchOutside(options.outSideCancelable)
                // The identity check keeps a late dismiss from an old dialog from clearing a newer
                // one. Removing root frees it from the dialog's content so it can take a new
                // parent.
                setOnDismissListener { d ->
                    if (this@MyTimePickerView.dialog === d) {
                        (root.parent as? ViewGroup)?.removeView(root)
                        this@MyTimePickerView.dialog = null
                    }
                }
                window?.setGravity(options.gravity)
                show()
            }
        } else {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            options.decorView?.addView(root, params)
        }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true || root.parent != null

    fun dismiss() {
        // dialog is cleared right here, so the listener's check may not match; root is detached
        // directly as well.
        dialog?.dismiss()
        dialog = null
        (root.parent as? ViewGroup)?.removeView(root)
    }

    fun returnData() {
        options.listener.onTimeSelect(picked.time, root)
    }

    private fun titleBar(): View {
        val bar = LinearLayout(options.context)
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setBackgroundColor(options.titleBgColor)
        val cancel = text(options.cancelText, options.cancelColor)
        val title = text(options.titleText, options.titleColor).apply { gravity = Gravity.CENTER }
        val submit = text(options.submitText, options.submitColor)
        cancel.setOnClickListener { dismiss() }
        submit.setOnClickListener {
            returnData()
            dismiss()
        }
        bar.addView(cancel)
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(submit)
        return bar
    }

    private fun text(value: String, color: Int) = TextView(options.context).apply {
        text = value
        setTextColor(color)
        textSize = options.contentTextSize.toFloat()
        setPadding(30, 20, 30, 20)
    }

    private fun onPicked(index: Int, value: Int) {
        val field = fields[index]
        if (field == Calendar.DAY_OF_MONTH) {
            picked.set(field, value)
        } else {
            // Changing a larger field keeps the day within the new month.
            val day = picked.get(Calendar.DAY_OF_MONTH)
            // Setting day 1 first stops the calendar from rolling over. With 31 March picked and
            // February chosen, the month is set on 1 March, then the day becomes min(31, 28) = 28,
            // or 29 in a leap year.
            picked.set(Calendar.DAY_OF_MONTH, 1)
            // The month wheel shows 1 to 12 while Calendar months count from 0.
            picked.set(field, if (field == Calendar.MONTH) value - 1 else value)
            picked.set(Calendar.DAY_OF_MONTH, minOf(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        clamp()
        refresh()
    }

    private fun clamp() {
        // A time outside the range takes the bound's exact time, down to its seconds.
        options.startDate?.let { if (picked.before(it)) picked.timeInMillis = it.timeInMillis }
        options.endDate?.let { if (picked.after(it)) picked.timeInMillis = it.timeInMillis }
    }

    /** Sets each wheel's range (narrowed by the builder's range at its ends) and its value. */
    private fun refresh() {
        val start = options.startDate
        val end = options.endDate
        // sameAsStart stays true only while every larger field equals the start's, and only then
        // does the start narrow this field's minimum. With a start of 10 May 2020 and 2020 picked,
        // months begin at 5; with May picked, days begin at 10, and with July picked they begin at
        // 1.
        var sameAsStart = start != null
        var sameAsEnd = end != null
        for (i in fields.indices) {
            val field = fields[i]
            val offset = if (field == Calendar.MONTH) 1 else 0
            // Years span 1900 to 2100 unless the range narrows them.
            var min = if (field == Calendar.YEAR) 1900 else picked.getActualMinimum(field) + offset
            var max = if (field == Calendar.YEAR) 2100 else picked.getActualMaximum(field) + offset
            if (sameAsStart) min = maxOf(min, start!!.get(field) + offset)
            if (sameAsEnd) max = minOf(max, end!!.get(field) + offset)
            val value = picked.get(field) + offset
            // Hidden fields also take part, because this check runs before the wheel lookup.
            sameAsStart = sameAsStart && value == start!!.get(field) + offset
            sameAsEnd = sameAsEnd && value == end!!.get(field) + offset
            val wheel = wheels[i] ?: continue
            val label = options.labels.getOrNull(i).orEmpty()
            // Cleared before the bounds change, so the old label array never has to match the new
            // range.
            wheel.displayedValues = null
            wheel.minValue = min
            // maxOf keeps the maximum from falling below the minimum when the bounds cross.
            wheel.maxValue = maxOf(min, max)
            wheel.displayedValues = (wheel.minValue..wheel.maxValue).map { "$it$label" }.toTypedArray()
            wheel.value = value.coerceIn(wheel.minValue, wheel.maxValue)
        }
    }
}
