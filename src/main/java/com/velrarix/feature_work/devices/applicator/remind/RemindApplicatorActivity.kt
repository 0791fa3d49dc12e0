/*
 * Lists up to three applicator reminders, each as a row with an on/off switch and a time, and lets
 * the user add or change a reminder time in a bottom-sheet hour/minute picker. initData asks the
 * view model for the reminder list and observes it; every emission resets the three rows, stores
 * the count and the list, updates the ApplicatorCache flag, then fills the rows by index. Switch
 * taps and picker saves go to the view model, and each save result triggers a new query, so the
 * rows always redraw through that same observer. Adding a reminder first requests the notification
 * permission, then opens the picker in add mode.
 */
package com.velrarix.feature_work.devices.applicator.remind

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.example.common_tools.dialog.NormalBottomDialog
import com.example.common_tools.utils.ResourcesUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.databinding.ActivityRemindApplicatorBinding
import com.velrarix.feature_work.devices.applicator.work.ApplicatorCache
import com.velrarix.feature_work.devices.base.remind.RemindBaseActivity

class RemindApplicatorActivity :
    RemindBaseActivity<ActivityRemindApplicatorBinding, RemindApplicatorViewModel>() {

    /**
     * The picker currently built; showPickDialog checks it so that only one picker is shown at a
     * time.
     */
    var pickerDialog: NormalBottomDialog? = null
    /**
     * Size of the last list emitted. The Add button refuses at 3 or more, and the value is 0 until
     * the first emission.
     */
    var remindSize = 0
    /**
     * Last list emitted. The picker reads a slot's next time from it to preselect the hour and
     * minute.
     */
    var listData:List<RemindApplicatorBean>? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_remind_applicator
    }

    override fun initToolBarTitle(): String? {
        return ResourcesUtils.getString(R.string.text_applicator_item_title_remind)
    }

    override fun initToolBarSecondIcon(): Int {
        return R.drawable.applicator_edit
    }

    /**
     * The block passed to routerResult re-queries the list, so changes made on the edit screen
     * appear here.
     */
    override fun onSecondIconClicked() {
        ActivityManager.routerResult(
            this@RemindApplicatorActivity,
            "/Work/ActivityRemindApplicatorEdit",
            Bundle()
        ) {
            mViewModel.queryRemindApplicatorData()
        }
    }

    override fun initView() {
        ActivityManager.registerForActivityResult(this)
        // The edit icon stays hidden until the observer sees a list with at least one item.
        setToolBarSecondVisibility(View.GONE)
        mDataBinding.btnAdd.setOnClickListener {
            // The cap of three matches the three rows the observer can fill.
            if (remindSize >= 3) {
                DialogManager.showNormalDarkDialog(
                    this,
                    getString(R.string.text_applicator_remind_tip),
                    getString(R.string.text_applicator_remind_a_maximum_three)
                )
                return@setOnClickListener
            }
            // With fewer than three reminders, the flow continues to the permission request, and
            // the picker opens only after a full grant.
            applyPermission()
        }
        // Indexes 0, 1 and 2 match the list positions that the observer maps to rows one, two and
        // three. isChecked is read in the click handler, so it already holds the toggled state.
        mDataBinding.switchRemindOne.setOnClickListener {
            mViewModel.updateRemindApplicator(0, mDataBinding.switchRemindOne.isChecked)
        }
        mDataBinding.switchRemindTwo.setOnClickListener {
            mViewModel.updateRemindApplicator(1, mDataBinding.switchRemindTwo.isChecked)
        }
        mDataBinding.switchRemindThree.setOnClickListener {
            mViewModel.updateRemindApplicator(2, mDataBinding.switchRemindThree.isChecked)
        }
        // Tapping a row opens the picker in edit mode for that slot's list index.
        mDataBinding.rlRemindOne.setOnClickListener {
            showPickDialog(0)
        }
        mDataBinding.rlRemindTwo.setOnClickListener {
            showPickDialog(1)
        }
        mDataBinding.rlRemindThree.setOnClickListener {
            showPickDialog(2)
        }
    }

    /**
     * Requests POST_NOTIFICATIONS. On a full grant it opens the picker with type 10, which falls
     * to the else branch in showPickDialog and means adding a new reminder.
     */
    private fun applyPermission() {
        XXPermissions.with(this).permission(Permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        showPickDialog(10)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // Whether the settings prompt appears depends on
                    // ApplicatorCache.isRemindApplicator(). initData stores true in that cache
                    // when the last list had items and false when it was empty.
                    if (ApplicatorCache.isRemindApplicator()) {
                        DialogManager.showNormalDoubleDarkDialog(
                            this@RemindApplicatorActivity,
                            ResourcesUtils.getString(R.string.prompt),
                            ResourcesUtils.getString(R.string.permission_notification),
                            ResourcesUtils.getString(R.string.tip_open_notifycation_permission_setting),

                            agreeClick = { it, _ ->
                                it.dismissDialog()
                                try {
                                    // First tries this package's notification settings page. If
                                    // starting that activity throws, the catch falls back to the
                                    // general application settings screen with the same package
                                    // extra.
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                    intent.putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        this@RemindApplicatorActivity.packageName
                                    )
                                    startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_SETTINGS
                                    intent.putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        this@RemindApplicatorActivity.packageName
                                    )
                                    startActivity(intent)
                                }
                            }
                        )
                    }

                }
            })
    }

    /**
     * A type of 0, 1 or 2 edits that list slot; any other value adds a reminder. isSave, hour and
     * minute are captured by the dialog listeners. Only Save sets isSave, so closing with Cancel
     * never calls saveRemindApplicator. type is passed through unchanged to the view model, so an
     * add sends 10.
     */
    fun showPickDialog(type: Int) {
        // Returns without doing anything while a picker is already on screen. This stops repeated
        // taps from stacking dialogs.
        if (pickerDialog != null && pickerDialog?.isShow == true) {
            return
        }
        var isSave = false
        var hour = ""
        var minute = ""
        pickerDialog =
            NormalBottomDialog(this).setLayout(R.layout.dialog_applicator_time_picker)
                .setEnableDrag(false)
                .setDismissOnTouchOutside(false)
                .show()
        pickerDialog?.lifecycleListener = object : NormalBottomDialog.LifecycleListener() {
            override fun onCreate(dialog: NormalBottomDialog?) {
                // Defaults to the current time. The first part of the pair becomes the hour picker
                // index and the second part the minute picker index below.
                var time = TimeUtils.getHourMinute(System.currentTimeMillis())
                dialog?.setText(
                    R.id.tvTitle,
                    getString(R.string.text_applicator_remind_add)
                )
                when (type) {
                    0 -> {
                        dialog?.setText(
                            R.id.tvTitle,
                            getString(R.string.text_applicator_remind_picker_title)
                        )
                        // Slot 0 uses the first item's next time only when it is non-null and
                        // non-empty. Otherwise the picker keeps the current time.
                        listData?.let {
                            if (it.isNotEmpty()) {
                                it[0].getNextTime()?.let { str ->
                                    if (str.isNotEmpty()) {
                                        time = TimeUtils.getHourMinute(
                                            TimeUtils.getDataStrToLongWithFormat(
                                                str,"yyyy-MM-dd HH:mm"
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }

                    1 -> {

                        dialog?.setText(
                            R.id.tvTitle,
                            getString(R.string.text_applicator_remind_picker_title)
                        )
                        listData?.let {
                            // The size check guards the index: with a one-item list, slot 1 keeps
                            // the current time instead of reading it[1].
                            if (it.size > 1) {
                                it[1].getNextTime()?.let { str ->
                                    if (str.isNotEmpty()) {
                                        time = TimeUtils.getHourMinute(
                                            TimeUtils.getDataStrToLongWithFormat(
                                                str,"yyyy-MM-dd HH:mm"
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }

                    2 -> {
                        dialog?.setText(
                            R.id.tvTitle,
                            getString(R.string.text_applicator_remind_picker_title)
                        )
                        listData?.let {
                            // With fewer than three items, slot 2 keeps the current time.
                            if (it.size > 2) {
                                it[2].getNextTime()?.let { str ->
                                    if (str.isNotEmpty()) {
                                        time = TimeUtils.getHourMinute(
                                            TimeUtils.getDataStrToLongWithFormat(
                                                str,
                                                "yyyy-MM-dd HH:mm"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Add mode always starts at the current time and shows the add title.
                        dialog?.setText(
                            R.id.tvTitle,
                            getString(R.string.text_applicator_remind_add)
                        )
                        time = TimeUtils.getHourMinute(System.currentTimeMillis())
                    }
                }
                // Indexes are applied relative to each picker's minimum value, so they depend on
                // the ranges set in the picker layout.
                dialog?.let {
                    val ru = it.getView<NumberPickerView>(R.id.pickerHour)
                    ru?.setPickedIndexRelativeToMin(time.first)
                }
                dialog?.let {
                    val ru = it.getView<NumberPickerView>(R.id.pickerMinute)
                    ru?.setPickedIndexRelativeToMin(time.second)
                }
            }

            // Runs on both Cancel and Save. The picker values are always read, but they are sent
            // only when Save set isSave first.
            override fun onDismiss(dialog: NormalBottomDialog?) {
                dialog?.let {
                    val ru = it.getView<NumberPickerView>(R.id.pickerHour)
                    ru?.let {
                        hour = ru.contentByCurrValue
                    }
                }
                dialog?.let {
                    val ru = it.getView<NumberPickerView>(R.id.pickerMinute)
                    ru?.let {
                        minute = ru.contentByCurrValue
                    }

                }
                if (isSave) {
                    // Resetting the flag means a later dismiss of the same dialog cannot save a
                    // second time.
                    isSave = false
                    mViewModel.saveRemindApplicator(type, hour, minute)
                }

            }
        }
        pickerDialog?.setOnClickListener(R.id.ivCancel) {
            pickerDialog?.dismiss()
        }
        // isSave must be set before dismiss, because the save decision is made inside onDismiss.
        pickerDialog?.setOnClickListener(R.id.btnSave) {
            isSave = true
            pickerDialog?.dismiss()
        }
    }

    /**
     * The query is sent before the observer is attached. Every later refresh, after an edit-screen
     * return or a save result, arrives through this same observer.
     */
    override fun initData() {
        mViewModel.queryRemindApplicatorData()
        mViewModel.remindListData.observe(this@RemindApplicatorActivity) {
            // Hides and unchecks all rows first, so a reminder that was removed since the last
            // emission no longer shows.
            setToolBarSecondVisibility(View.GONE)
            mDataBinding.rlRemindOne.visibility = View.INVISIBLE
            mDataBinding.switchRemindOne.isChecked = false
            mDataBinding.rlRemindTwo.visibility = View.INVISIBLE
            mDataBinding.switchRemindTwo.isChecked = false
            mDataBinding.rlRemindThree.visibility = View.INVISIBLE
            mDataBinding.switchRemindThree.isChecked = false
            remindSize = it.size;
            listData = it
            // This flag is what applyPermission's denial branch later reads to decide whether to
            // offer the settings prompt.
            if (it.isNotEmpty()) {
                ApplicatorCache.saveRemindApplicator(true)
            } else {
                ApplicatorCache.saveRemindApplicator(false)
            }
            // Index 0 also brings back the edit icon. The else branch takes index 2 and any later
            // index, so a list of more than three items would leave row three showing the last
            // item.
            it.forEachIndexed { index, bean ->
                when (index) {
                    0 -> {
                        setToolBarSecondVisibility(View.VISIBLE)
                        mDataBinding.rlRemindOne.visibility = View.VISIBLE
                        mDataBinding.switchRemindOne.isChecked = bean.isOpen() == 1
                        // Parses the next-time string with the "yyyy-MM-dd HH:mm" pattern and
                        // reformats it as "HH:mm", so the row shows only the clock part.
                        mDataBinding.tvRemindOne.text = TimeUtils.format(
                            TimeUtils.getDataStrToLongWithFormat(
                                bean.getNextTime(),
                                "yyyy-MM-dd HH:mm"
                            ), "HH:mm"
                        )
                    }

                    1 -> {
                        mDataBinding.rlRemindTwo.visibility = View.VISIBLE
                        mDataBinding.switchRemindTwo.isChecked = bean.isOpen() == 1
                        mDataBinding.tvRemindTwo.text = TimeUtils.format(
                            TimeUtils.getDataStrToLongWithFormat(
                                bean.getNextTime(),
                                "yyyy-MM-dd HH:mm"
                            ), "HH:mm"
                        )
                    }

                    else -> {
                        mDataBinding.rlRemindThree.visibility = View.VISIBLE
                        mDataBinding.switchRemindThree.isChecked = bean.isOpen() == 1
                        mDataBinding.tvRemindThree.text = TimeUtils.format(
                            TimeUtils.getDataStrToLongWithFormat(
                                bean.getNextTime(),
                                "yyyy-MM-dd HH:mm"
                            ), "HH:mm"
                        )
                    }
                }
            }
        }
        // The result value is not read; any save result simply triggers a fresh query, so the rows
        // show the stored list.
        mViewModel.saveRemindResult.observe(this@RemindApplicatorActivity) {
            mViewModel.queryRemindApplicatorData()
        }
    }
}
