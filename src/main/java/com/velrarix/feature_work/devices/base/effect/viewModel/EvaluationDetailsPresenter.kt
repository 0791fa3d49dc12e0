/*
 * Empty view model adding nothing to what BaseViewModel provides.
 */
package com.velrarix.feature_work.devices.base.effect.viewModel

import com.velrarix.core_common.base.BaseViewModel

class EvaluationDetailsPresenter :BaseViewModel()
