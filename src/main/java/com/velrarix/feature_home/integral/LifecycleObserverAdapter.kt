/*
 * Wraps a function as a LiveData Observer and forwards each changed value to it. Equality and hash
 * delegate to the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.velrarix.feature_home.integral

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any>,
    FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = this.function

  override fun equals(other: Any?): Boolean {
    if ((other is Observer<*>) && (other is FunctionAdapter)) {
      return (this.getFunctionDelegate() == other.functionDelegate)
    }
    return false
  }

  override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }

  public override fun onChanged(value: Any) {
    this.function(value)
  }
}
