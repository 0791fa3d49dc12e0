/*
 * Three load-more states: more remain, none remain, or loading failed.
 */
package com.velrarix.core_common.compose

enum class LoadMoreState { HasMore, NoMore, LoadError }
