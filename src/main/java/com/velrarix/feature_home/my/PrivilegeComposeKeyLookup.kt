/*
 * Turns an index into a key by applying key to items[index].
 */
package com.velrarix.feature_home.my

class PrivilegeComposeKeyLookup(
  private val key: Function1<Any?, Any>,
  private val items: Array<Any?>,
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = key(items.get(index))
}
