/*
 * A no-argument function that does nothing, for use wherever an empty callback is needed.
 */
package com.velrarix.feature_home.my

private object PrivilegeComposeNoop : Function0<Unit> {
  override fun invoke() {
  }
}
