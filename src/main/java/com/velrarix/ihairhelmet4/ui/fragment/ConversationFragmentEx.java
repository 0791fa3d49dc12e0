/*
 * Subclasses the RongCloud conversation fragment and overrides onClick only to pass each click to
 * the parent.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;

import io.rong.imkit.conversation.ConversationFragment;

/**
 * 融云会话页面Fragment的扩展类。
 */
public class ConversationFragmentEx extends ConversationFragment {
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
