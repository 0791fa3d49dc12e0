/*
 * Lets an implementer hand out a shared view model, or null.
 */
package com.velrarix.feature_work.common

import com.velrarix.core_common.base.BaseViewModel

interface QuestionFragmentListener<T : BaseViewModel> {
    fun getSharePresenter(): T?
}
