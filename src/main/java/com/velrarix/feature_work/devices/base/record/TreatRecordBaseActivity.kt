/*
 * Empty generic base for treatment record screens; it only forwards its binding and view model
 * types to BaseStarryMvvmActivity.
 */
package com.velrarix.feature_work.devices.base.record

import androidx.databinding.ViewDataBinding

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.feature_work.base.BaseStarryMvvmActivity

abstract class TreatRecordBaseActivity<V:ViewDataBinding,VM:BaseViewModel>: BaseStarryMvvmActivity<V,VM>() {
}
