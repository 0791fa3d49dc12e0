/*
 * A key function that returns null for any argument it receives.
 */
package com.velrarix.feature_home.my

object PrivilegeComposeNullKey : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? = null
}
