/*
 * Declares no methods, so an implementing screen has no callbacks to provide.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ConversationView {
}
