/*
 * Adapts an item-based span function to an index-based one: each call looks up items[index] and
 * passes it to span, together with the same LazyGridItemSpanScope.
 */
package com.velrarix.feature_home.my

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PrivilegeComposeSpanLookup(
  private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
  private val items: Array<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items.get(index))
}
