package com.velrarix.feature_work.devices.base.record

import com.velrarix.core_common.base.BaseViewModel

abstract class TreatRecordBaseViewModel :BaseViewModel() {
    /** The records of the device (helmet, comb) this calendar shows. */
    abstract var repository: TreatRecordRepository

    /** Loads every record, then the marks and counts the screen shows. */
    abstract fun queryTreatRecords()


    companion object {
        /**
         * Both values are minutes since midnight: 330 = 5×60+30, 1350 = 22×60+30.
         */
        const val  STAY_UP_AM_TIME = 330      //05:30 起
        const val  STAY_UP_PM_TIME = 1350      //22:30 睡
    }
}
