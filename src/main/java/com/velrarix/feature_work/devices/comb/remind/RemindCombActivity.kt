/*
 * Lets the user set reminder times for a comb device in one of two modes chosen by
 * mViewModel.isWhiteHair: three hour/minute pairs (morning, noon, evening) or a single pair.
 * initData shows the sections for the current mode and asks the view model to query the stored
 * times, and observers fill the pickers when the results arrive. The save button first requests
 * notification and calendar permissions. Only when all of them are granted does save read the
 * pickers, cache the switch state in CombCache and call the view model to open or close the
 * reminder. saveResult then shows a toast and closes the screen on the success message.
 */
package com.velrarix.feature_work.devices.comb.remind

import android.Manifest
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.showToast
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable
import com.velrarix.feature_work.databinding.ActivityRemindCommonBinding
import com.velrarix.feature_work.devices.base.remind.RemindBaseActivity
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.utils.CalendarEventUtils

class RemindCombActivity : RemindBaseActivity<ActivityRemindCommonBinding,RemindCombViewModel>() {

    override fun initToolBarTitle(): String {
        return getString(R.string.remind_helmet)
    }

    override fun provideContentViewId(): Int {

        return R.layout.activity_remind_common

    }

    override fun initView() {
         // Each section gets its own blur drawable, which takes the shared content view and the
         // view it sits behind.
         mDataBinding.tvHint.background = NormalBlurDrawable(getContentView(), mDataBinding.tvHint)
         mDataBinding.clAlopicia.background = NormalBlurDrawable(getContentView(), mDataBinding.clAlopicia)
         mDataBinding.clAm.background = NormalBlurDrawable(getContentView(), mDataBinding.clAm)
         mDataBinding.clNoon.background = NormalBlurDrawable(getContentView(), mDataBinding.clNoon)
        mDataBinding.clPm.background = NormalBlurDrawable(getContentView(), mDataBinding.clPm)
        mDataBinding.rlOpen.background = NormalBlurDrawable(getContentView(), mDataBinding.rlOpen)
    }

    override fun initData() {
        // This is only the initial state; in the three-time mode the timeIntervalResult observer
        // overwrites it with the server's isOpen flag.
        mDataBinding.switchIsOpen.isChecked = mViewModel.isOpenRemind
        if (mViewModel.isWhiteHair) {
            mViewModel.queryRemindTimeInterval()
            mDataBinding.clAlopicia.isGone=true
            mDataBinding.clAm.isVisible=true
            mDataBinding.clNoon.isVisible=true
            mDataBinding.clPm.isVisible=true
        }else{
            mViewModel.queryRemindAlopeciaTimeInterval()
            mDataBinding.clAlopicia.isGone=false
            mDataBinding.clAm.isVisible=false
            mDataBinding.clNoon.isVisible=false
            mDataBinding.clPm.isVisible=false
        }
    }

    fun applyPermission(){
        XXPermissions.with(this)
            .permission( Manifest.permission.POST_NOTIFICATIONS,Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR,)
            .request(object :
                OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does nothing, so the user has to tap save again after
                    // granting the rest.
                    if (allGranted){
                        save()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // If notifications are among the denied permissions, the notification dialog
                    // is shown; otherwise the calendar one. Either dialog's action opens the
                    // settings page for the denied permissions.
                    if (permissions.contains(Permission.POST_NOTIFICATIONS)){
                        AppUtils.getTopActivity()?.run {
                            DialogManager.showPermissionDialog(this, R.string.permission_notification,
                                { _ -> XXPermissions.startPermissionActivity( this@RemindCombActivity,permissions)}, null)
                        }
                    }else{
                        AppUtils.getTopActivity()?.run {
                            DialogManager.showPermissionDialog(this, R.string.permission_calandar_prompt,
                                { _ -> XXPermissions.startPermissionActivity( this@RemindCombActivity,permissions)}, null)
                        }
                    }
                }

            })
    }

    override fun initObserver() {
        super.initObserver()
        mDataBinding.btnSave.setOnClickListener {
            applyPermission()
        }

        mViewModel.saveResult.observe(this) {
            showToast(it)
            // Success is detected by comparing the message text with the resource string, so
            // changing either string breaks the automatic finish.
            if (it == getString(R.string.set_remind_success)) {
                finish()
            }
        }
        mViewModel.timeIntervalResult.observe(this) {
            mDataBinding.switchIsOpen.isChecked = it.isOpen == 1
            initPicker(
                mDataBinding.pickerHourAm, mDataBinding.pickerMinuteAm,
                mViewModel.remindTimeAm, it.morningHours
            )
            initPicker(
                mDataBinding.pickerHourNoon, mDataBinding.pickerMinuteNoon,
                mViewModel.remindTimeNoon, it.afternoonHours
            )
            initPicker(
                mDataBinding.pickerHourPm, mDataBinding.pickerMinutePm,
                mViewModel.remindTimePm, it.eveningHours
            )
        }
        mViewModel.mCombAlopicia.observe(this) {
            // The hour list comes from a string array parsed with toInt, which throws if an entry
            // is not numeric.
            val hourDisplays= ResourcesUtils.getStringArray(this, R.array.hour_display).map { it.toInt() }
            initPicker(mDataBinding.pickerHour,mDataBinding.pickerMinute,mViewModel.remindTimeAlopicia,hourDisplays)
        }

    }

    private fun initPicker(
        pickerHour: NumberPickerView, pickerMinute: NumberPickerView, remindTimeMillis: Long,
        displayHourList: List<Int>
    ) {
        val timeTimeInterval = TimeUtils.getHourMinute(remindTimeMillis)
        // Example: a stored time of 07:30 with the hour list [6, 7, 8] gives index 1, so "07" is
        // selected and the minute picker goes to index 30. An hour of 5, absent from the list,
        // gives -1 and falls back to the first entry.
        var hour = displayHourList.indexOf(timeTimeInterval.first)
        if (hour < 0) {
            hour = 0
        }
        // Hours are padded to two digits, for example 7 becomes "07".
        val displayValues = displayHourList.map { StringUtils.addZeroForNum(it.toString(), 2) }.toTypedArray()
        pickerHour.refreshByNewDisplayedValues(displayValues)
        // The index is applied after the new labels are set, so it points into the refreshed list.
        pickerHour.value = hour
        pickerMinute.pickedIndexRelativeToMin = timeTimeInterval.second

    }

    fun save() {
        // A persisted flag makes this calendar cleanup run once. The flag is stored before the
        // deletion, so it is not retried if the deletion fails.
        if (!UserCache.isDoDelteCalendarEvent()) {
            UserCache.saveDoDelteCalendarEvent(true)
            CalendarEventUtils.deleteEventByTitle(this, "")
        }
        // All eight pickers are read in either mode, but only the pairs for the current mode are
        // passed on. Each value is the displayed text, such as "07".
        val hour = mDataBinding.pickerHour.contentByCurrValue
        val minute = mDataBinding.pickerMinute.contentByCurrValue
        val hourAm = mDataBinding.pickerHourAm.contentByCurrValue
        val minuteAm = mDataBinding.pickerMinuteAm.contentByCurrValue
        val hourNoon = mDataBinding.pickerHourNoon.contentByCurrValue
        val minuteNoon = mDataBinding.pickerMinuteNoon.contentByCurrValue
        val hourPm = mDataBinding.pickerHourPm.contentByCurrValue
        val minutePm = mDataBinding.pickerMinutePm.contentByCurrValue
        // The switch state is cached locally before the view model call and regardless of its
        // result.
        CombCache.saveRemindComb(mDataBinding.switchIsOpen.isChecked)
        if (mDataBinding.switchIsOpen.isChecked) {
            if (mViewModel.isWhiteHair) {
                mViewModel.openOrUpdateRemind( this,hourAm, minuteAm,
                    hourNoon, minuteNoon, hourPm, minutePm)
            }else {
                mViewModel.openOrUpdateRemind( this,hour, minute)
            }

        } else {
            // Closing still sends the current picker times along with the request.
            if (mViewModel.isWhiteHair) {
                mViewModel.closeRemind( this,
                    hourAm, minuteAm, hourNoon, minuteNoon, hourPm, minutePm)
            }else {
                mViewModel.closeRemind( this,
                    hour, minute)
            }

        }

    }

}
