/*
 * Turns an index into a content type by applying contentType to items[index]; the result may be
 * null.
 */
package com.velrarix.feature_home.my

class PrivilegeComposeTypeLookup(
  private val contentType: Function1<Any?, Any?>,
  private val items: Array<Any?>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = contentType(items.get(index))
}
