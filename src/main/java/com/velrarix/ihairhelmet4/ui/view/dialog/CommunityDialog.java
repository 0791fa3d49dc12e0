/*
 * Anchored to the bottom at full screen width with its layout's own height; the ButterKnife
 * binding in the base class's init wires both fields and the click handler, so the menu responds
 * only once the dialog has been created.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.MyTalkTipActivity;
import com.velrarix.ihairhelmet4.ui.activity.SendTalkTipActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

/** The community's bottom menu: post a new article, or open my articles. */
public class CommunityDialog extends BaseDialog {

    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.ll_my_message)
    LinearLayout llMyMessage;

    public CommunityDialog(Context context) {
        super(context, R.style.quick_option_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_community;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.ll_send_message, R.id.ll_my_message})
    public void onViewClicked(View view) {
        // The dialog closes first, then starts the chosen screen from the context it was built
        // with; any id other than the send row opens my articles.
        dismiss();
        Class<?> screen = view.getId() == R.id.ll_send_message ? SendTalkTipActivity.class : MyTalkTipActivity.class;
        context.startActivity(new Intent(context, screen));
    }
}
