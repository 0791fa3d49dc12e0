/*
 * Gives ConversationView a presenter that relies only on what BasePresenter provides.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ConversationView;

public class ConversationPresenter extends BasePresenter<ConversationView> {
}
