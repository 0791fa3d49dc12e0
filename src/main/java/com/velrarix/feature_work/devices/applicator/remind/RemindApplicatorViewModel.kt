/*
 * Holds one list of reminders for the normal view and a second, editable copy that carries
 * selection flags. remindListData is loaded from the repository; save and toggle change that list
 * in place and send the whole list as JSON, then post the repository's reply to saveRemindResult.
 * Edit mode fills selectListData, tracks how many entries are checked in selectNum, and deletes by
 * saving only the unchecked entries. Save and delete share preClickTimeMil, so a delete less than
 * a second after a save is dropped as well.
 */
package com.velrarix.feature_work.devices.applicator.remind

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.example.common_tools.utils.LogUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.utils.TimeUtils

class RemindApplicatorViewModel : BaseViewModel() {

    val repository = RemindApplicatorRepository

    val remindListData = MutableLiveData<List<RemindApplicatorBean>>(arrayListOf())

    /**
     * A snapshot state list. Elements are swapped for copies rather than edited in place, so that
     * Compose sees each change.
     */
    var selectListData: SnapshotStateList<RemindApplicatorBean> = mutableStateListOf()

    /**
     * Receives the repository's reply string after every save, toggle or delete.
     */
    val saveRemindResult = MutableLiveData<String>()

    val selectNum = MutableLiveData(0)

    //最近一次点击时间
    var preClickTimeMil: Long = 0L

    fun queryRemindApplicatorData() {
        launch {
            remindListData.postValue(repository.queryRemindApplicatorData())
        }
    }

    fun saveRemindApplicator(index: Int, hour: String, minute: String) {
        val currentClickTime = System.currentTimeMillis()
        // Save and delete use the same timestamp. A save at 10 000 ms followed by a delete at 10
        // 600 ms gives t = 600, so the delete returns here.
        val t = currentClickTime - preClickTimeMil
        // Ignore clicks within one second of the previous one
        if (t < 1000L) {
            return
        }
        preClickTimeMil = currentClickTime

        launch {
            val tempList = remindListData.value as MutableList<RemindApplicatorBean>?
            tempList?.let {
                // Hour and minute arrive as strings, such as "8" and "05", and become 8 and 5.
                // Text that is not a number makes toInt throw.
                val date = TimeUtils.getDateByHourMinute(hour.toInt(), minute.toInt())
                val timeStr = TimeUtils.formatStringWithFormat(date, "")
                // The reminder at index takes the new time in its place; any other index appends a
                // new reminder to the list held by remindListData itself. The whole list, not just
                // that entry, is sent to the repository.
                if (index in tempList.indices) {
                    tempList[index].alarmTime = timeStr
                } else {
                    tempList.add(
                        RemindApplicatorBean(
                            open = 1, isSelected = false, advType = "APPLICATOR", alarmTime = timeStr
                        )
                    )
                }
                LogUtils.e("remind${GsonUtils.toJson(tempList)}")
                saveRemindResult.postValue(
                    repository.saveRemindApplicator(
                        GsonUtils.toJson(
                            tempList
                        )
                    )
                )
            }
        }
    }

    fun updateRemindApplicator(index: Int, isChecked: Boolean) {
        launch {
            val tempList = remindListData.value as MutableList<RemindApplicatorBean>?
            tempList?.let {
                val i = if (isChecked) 1 else 0
                // An index past the end does nothing, and nothing is saved.
                if (tempList.size > index) {
                    tempList[index].open = i
                    // Posts the same list instance with its changed open flag, so observers are
                    // notified.
                    remindListData.postValue(tempList)
                    LogUtils.e("remind_update${GsonUtils.toJson(tempList)}")
                    saveRemindResult.postValue(
                        repository.saveRemindApplicator(
                            GsonUtils.toJson(
                                tempList
                            )
                        )
                    )
                }
            }
        }
    }

    fun updateRemindApplicatorEdit(index: Int, isChecked: Boolean) {
        // An index outside selectListData throws.
        selectListData[index] = selectListData[index].copy(isSelected = isChecked)
        updateSelectNum()
    }

    fun selectChange(value: Boolean) {
        selectListData.indices.forEach {
            selectListData[it] = selectListData[it].copy(isSelected = value)
        }
        // Sets the count straight from the list size instead of recounting it.
        if (value) {
            selectNum.postValue(selectListData.size)
        } else {
            selectNum.postValue(0)
        }
    }

    fun updateSelectNum() {
        // With 5 entries and 2 checked, selectNum becomes 2.
        selectNum.postValue(selectListData.filter { it.isSelected }.size)
    }

    fun deleteRRemindApplicatorEdit() {
        val currentClickTime = System.currentTimeMillis()
        val t = currentClickTime - preClickTimeMil
        // Ignore clicks within one second of the previous one
        if (t < 1000L) {
            return
        }
        preClickTimeMil = currentClickTime
        launch {
            // Only the unchecked entries are kept and saved as the full list. With 5 entries and 2
            // checked, 3 are sent.
            val deleteList = selectListData.filter { !it.isSelected }
            val result = repository.saveRemindApplicator(GsonUtils.toJson(deleteList))
            // selectListData keeps the deleted entries until queryRemindApplicatorEdit runs again.
            saveRemindResult.postValue(result)
        }
    }

    fun queryRemindApplicatorEdit() {
        launch {
            // Results replace whatever selectListData already holds.
            val list = repository.queryRemindApplicatorData()
            selectListData.clear()
            selectListData.addAll(list)
        }
    }
}
