/*
 * Shows mall messages in a RecyclerView over the messages list. The first page replaces the list's
 * contents, later pages are appended, and both redraw the whole view. A tap sends the message's id
 * to the presenter and marks the message read locally straight away.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.MallMessageBean;
import com.velrarix.ihairhelmet4.ui.adapter.MallMessageListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.MallMessagePresenter;
import com.velrarix.ihairhelmet4.ui.view.MallMessageView;
import com.velrarix.ihairhelmet4.util.T;

import java.util.ArrayList;
import java.util.List;

/** The mall's messages, newest page first; a tapped message is marked read. */
public class MallMessageActivity extends BaseActivity<MallMessageView, MallMessagePresenter> implements MallMessageView {

    @BindView(R.id.recy_mall_message)
    RecyclerView recyMallMessage;

    /**
     * Passed to the adapter. The callbacks change it in place and then notify the adapter.
     */
    private final List<MallMessageBean> messages = new ArrayList<>();
    private MallMessageListAdaptor adapter;

    @Override
    protected MallMessagePresenter createPresenter() {
        return new MallMessagePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mall_message;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.mall_message_legacy);
    }

    @Override
    public void initView() {
        adapter = new MallMessageListAdaptor(R.layout.item_mall_message, messages);
        recyMallMessage.setLayoutManager(new LinearLayoutManager(this));
        recyMallMessage.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MallMessageBean message = messages.get(position);
            // The id is sent as text. The read flag below is set without waiting for any reply, so
            // the row shows as read whatever the call's outcome.
            mPresenter.exchangeMallMessage(String.valueOf(message.getId()));
            message.setReceiverRead(true);
            // Redraws only the tapped row.
            adapter.notifyItemChanged(position);
        });
    }

    @Override
    public void initData() {
        // The first request asks for page 1.
        mPresenter.getMallMessage(1);
    }

    @Override
    public void getMallMessageSuccess(List<MallMessageBean> data) {
        // The list is cleared before adding so a reload does not duplicate rows. A null page
        // leaves the list empty.
        messages.clear();
        if (data != null) messages.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreMallMessageSuccess(List<MallMessageBean> data) {
        // A null page appends nothing but still redraws.
        if (data != null) messages.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMallMessageFail(String message) {
        T.showShort(this, message);
    }
}
