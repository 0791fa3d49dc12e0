/*
 * Base activity for proposal screens, pairing a data-binding layout with a ProposesBaseViewModel
 * subclass.
 */
package com.velrarix.feature_work.devices.base.proposes

import androidx.databinding.ViewDataBinding
import com.velrarix.feature_work.base.BaseStarryMvvmActivity

abstract class ProposesBaseActivity<V : ViewDataBinding, VM : ProposesBaseViewModel> :
    BaseStarryMvvmActivity<V, VM>()
