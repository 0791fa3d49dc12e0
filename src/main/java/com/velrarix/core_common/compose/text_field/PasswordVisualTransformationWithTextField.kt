/*
 * One shared PasswordVisualTransformation that masks each character, reused by password fields.
 */
package com.velrarix.core_common.compose.text_field

import androidx.compose.ui.text.input.PasswordVisualTransformation

val PasswordVisualTransformationWithTextField = PasswordVisualTransformation()
