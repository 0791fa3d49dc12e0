/*
 * Declares a mutable top-level integer, id, shared across the package and starting at zero.
 */
package com.velrarix.core_common.observers

var id = 0
