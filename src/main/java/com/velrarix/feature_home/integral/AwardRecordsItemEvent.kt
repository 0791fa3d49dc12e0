/*
 * Value type carrying an integer type code for award-record item events; equality and hash depend
 * on type alone.
 */
package com.velrarix.feature_home.integral

data class AwardRecordsItemEvent(val type: Int) {
  override fun toString(): String = "AwardRecordsItemEvent(type=${this.type})"

  override fun hashCode(): Int = this.type
          .hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AwardRecordsItemEvent) return false

    if (this.type != other.type) return false

    return true
  }
}
