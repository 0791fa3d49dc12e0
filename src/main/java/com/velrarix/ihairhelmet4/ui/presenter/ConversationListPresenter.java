/*
 * Ties a ConversationListView to BasePresenter without adding any requests of its own.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ConversationListView;

public class ConversationListPresenter extends BasePresenter<ConversationListView> {
}
