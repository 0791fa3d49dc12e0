/*
 * Chat screen built on RongCloud IMKit. init swaps every registered IMKit extension module for
 * IHelmetRongModule and reads the chat partner's id from the targetId query parameter of the
 * launching intent's data URI. The toolbar title is that user's name from RongUserInfoManager when
 * it is known, or a fixed fallback title otherwise.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ConversationPresenter;
import com.velrarix.ihairhelmet4.ui.view.ConversationView;
import com.velrarix.ihairhelmet4.widget.IHelmetRongModule;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConversationActivity extends BaseActivity<ConversationView,ConversationPresenter> implements View.OnClickListener {


    private String mTargetId;


    @Override
    public void init() {
        // 自定义会话块
        RongExtensionManager ry = RongExtensionManager.getInstance();
        // All modules registered at this point are unregistered, so IHelmetRongModule ends up as
        // the only one.
        List<IExtensionModule> extensionModules = ry.getExtensionModules();
        if (extensionModules != null) {
            for (int i = 0, size = extensionModules.size(); i < size; i++) {
                ry.unregisterExtensionModule(extensionModules.get(i));
            }
        }
        ry.registerExtensionModule(new IHelmetRongModule());

        Intent intent = getIntent();
        // Without intent data, mTargetId stays null and the title falls back to the fixed text.
        if (intent != null && intent.getData() != null) {
            mTargetId = intent.getData().getQueryParameter("targetId");
        }

    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void onSecondTitleClicked() {
        super.onSecondTitleClicked();
    }


    @Override
    protected String setToolBarTitle() {
        if (!TextUtils.isEmpty(mTargetId)) {
            // A user not known to RongUserInfoManager gives null, which also leads to the fallback
            // title.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            if (userInfo != null) {
                return userInfo.getName();
            }
        }
        return "消息中心";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_conversation;
    }
}
