/*
 * Builds a change handler that leaves tel unchanged for input of 12 or more characters.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

inline fun telChangeHandler(tel: MutableState<String>): (String) -> Unit =
    {
        if (it.length<12)
            tel.value=it
    }
