/*
 * Describes a choice whose var isDefault is part of equals and hashCode, so toggling it changes
 * equality.
 */
package com.velrarix.feature_home.order.model

data class Status(val describes: String, var isDefault: Boolean)
