/*
 * Value type wrapping one Int code; instances with the same code compare equal.
 */
package com.velrarix.core_data.network

data class LoginNeed(val code: Int)
