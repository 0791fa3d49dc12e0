/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ProductView {
}
