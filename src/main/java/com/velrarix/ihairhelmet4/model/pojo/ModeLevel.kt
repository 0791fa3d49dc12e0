/*
 * Pairs a display text with its value, both kept as strings.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class ModeLevel(
    val text :String,
    val value :String
)
