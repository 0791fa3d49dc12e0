/*
 * Empty generic base for reminder screens, forwarding its binding and view model types to
 * BaseStarryMvvmActivity.
 */
package com.velrarix.feature_work.devices.base.remind

import androidx.databinding.ViewDataBinding

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.feature_work.base.BaseStarryMvvmActivity

abstract class RemindBaseActivity<V:ViewDataBinding,VM:BaseViewModel>: BaseStarryMvvmActivity<V,VM>() {
}
