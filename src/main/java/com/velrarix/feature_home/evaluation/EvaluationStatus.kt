/*
 * Holds two mutable boolean flags, both true unless given.
 */
package com.velrarix.feature_home.evaluation

/**
 * Equality and copy() compare or carry both flags.
 */
data class EvaluationStatus(var status1: Boolean = true, var status2: Boolean = true)
