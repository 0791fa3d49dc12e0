/*
 * Screen where the user sets a helmet reminder: an hour and minute picker, an on/off switch and a
 * choice between an every-day and a next-day option. initData fills the controls from the view
 * model, and the mHelmetData observer overwrites them whenever that data arrives. The save button
 * first requests notification and calendar permissions, and only then does save() store the switch
 * state in HelmetCache and ask the view model to open, update or close the reminder. The view
 * model reports back through saveResult, and the screen finishes only on the success message.
 */
package com.velrarix.feature_work.devices.helmet.remind

import android.Manifest
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.showToast
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable
import com.velrarix.feature_work.databinding.ActivityRemindHelmetBinding
import com.velrarix.feature_work.devices.base.remind.RemindBaseActivity
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.utils.CalendarEventUtils

class RemindHelmetActivity : RemindBaseActivity<ActivityRemindHelmetBinding, RemindHelmetViewModel>() {

    override fun initToolBarTitle(): String {
        return getString(R.string.remind_helmet)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_remind_helmet
    }

    override fun initView() {
        // Each panel gets its own NormalBlurDrawable, built from the content view and the panel it
        // sits behind.
        mDataBinding.tvHint.background = NormalBlurDrawable(getContentView(), mDataBinding.tvHint)
        mDataBinding.clTime.background = NormalBlurDrawable(getContentView(), mDataBinding.clTime)
        mDataBinding.rlOpen.background = NormalBlurDrawable(getContentView(), mDataBinding.rlOpen)
        mDataBinding.rlInterval.background = NormalBlurDrawable(getContentView(), mDataBinding.rlInterval)
    }

    override fun initData() {
        mViewModel.queryRemindHelmetTimeInterval()
        // These values come from the view model's local state. They are replaced if mHelmetData
        // later emits.
        mDataBinding.switchIsOpen.setChecked(mViewModel.isOpenRemind())
        initPicker(mDataBinding.pickerHour, mDataBinding.pickerMinute, mViewModel.getRemindTime())
        mViewModel.initDayEvery()
    }

    fun applyPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // save runs only when every requested permission is granted. A partial grant
                    // does nothing in this callback.
                    if (allGranted){
                        save()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A denied notification permission takes priority. The calendar prompt is
                    // shown only when notifications are not among the denied permissions. Both
                    // dialogs open the settings page for the whole denied list.
                    if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                        AppUtils.getTopActivity()?.let {
                            DialogManager.showPermissionDialog(it,
                                R.string.permission_notification,
                                { XXPermissions.startPermissionActivity(this@RemindHelmetActivity, permissions) },
                                null)
                        }
                    } else {
                        AppUtils.getTopActivity()?.let {
                            DialogManager.showPermissionDialog(it,
                                R.string.permission_calandar_prompt,
                                { XXPermissions.startPermissionActivity(this@RemindHelmetActivity, permissions) },
                                null)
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
        mDataBinding.clDays.setOnClickListener {
            mViewModel.onClickEvery()
        }
        mViewModel.daysEvery.observe(this) {
            // A false or null value selects the next-day option, so exactly one of the two labels
            // is always selected.
            if (it == true) {
                mDataBinding.tvDayEvery.isSelected = true
                mDataBinding.tvDayNext.isSelected = false
            } else {
                mDataBinding.tvDayEvery.isSelected = false
                mDataBinding.tvDayNext.isSelected = true
            }
        }
        mViewModel.saveResult.observe(this) {
            showToast(it)
            // Success is detected by comparing the message text with the success string resource.
            // Any other message is only toasted, and the screen stays open.
            if (getString(R.string.set_remind_success) == it) {
                finish()
            }
        }
        mViewModel.mHelmetData.observe(this) {
            mViewModel.updateDayEvery(it.days)
            mDataBinding.switchIsOpen.setChecked(it?.isOpen == 1)
            // The server time string is converted to a long, and initPicker turns that long into
            // picker positions.
            initPicker(mDataBinding.pickerHour, mDataBinding.pickerMinute, TimeUtils.getDataStrToLong(it?.serviceTime))
        }
    }

    private fun initPicker(
        pickerHour: NumberPickerView,
        pickerMinute: NumberPickerView,
        remindTimeAm: Long
    ) {
        // The hour and minute are used as indexes offset from each picker's minimum. For example,
        // an hour of 7 selects the value seven steps above the hour picker's minimum.
        val remindTime = TimeUtils.getHourMinute(remindTimeAm)
        pickerHour.setPickedIndexRelativeToMin(remindTime.first)
        pickerMinute.setPickedIndexRelativeToMin(remindTime.second)
    }

    fun save() {
        // The flag is saved before the deletion runs, so this block runs at most once while the
        // cached flag stays set.
        if (!UserCache.isDoDelteCalendarEvent) {
            UserCache.saveDoDelteCalendarEvent(true)
            CalendarEventUtils.deleteEventByTitle(this, String())
        }
        // The pickers' displayed contents are passed as they are to the view model calls below.
        val hour = mDataBinding.pickerHour.getContentByCurrValue()
        val minute = mDataBinding.pickerMinute.getContentByCurrValue()
        // The switch state is cached before the view model call, whatever result that call later
        // reports.
        HelmetCache.saveRemind(mDataBinding.switchIsOpen.isChecked())
        if (mDataBinding.switchIsOpen.isChecked()) {
            mViewModel.openOrUpdateRemind(this, hour, minute)
        } else {
            mViewModel.closeRemind(this, hour, minute)
        }
    }
}
