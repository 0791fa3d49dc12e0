package com.velrarix.core_common.utils

import com.velrarix.core_common.base.BaseStateViewModel

/**
 * Replaces the contents of a state list in place, so a Compose snapshot list keeps its identity.
 */
fun <T> update(list: List<T>, newList: List<T>) = (list as MutableList<T>).update(newList)

/**
 * Publishes the state that [block] builds from the current one.
 */
fun <S> BaseStateViewModel<S>.update(block: S.() -> S) = update(getData().block())
