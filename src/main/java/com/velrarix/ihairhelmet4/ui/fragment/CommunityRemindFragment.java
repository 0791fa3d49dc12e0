/*
 * Shows one tab of community notifications, chosen by the "position" argument. Tab 0 loads the
 * user's comment reminders through CommunityRemindPresenter, with pull-to-refresh and cursor-based
 * load-more; tab 1 only shows a no-notification text. Each reminder row can open a reply dialog
 * whose text is sent through the presenter, or open the article's detail screen. Results come back
 * through the CommunityRemindView callbacks, which fill the list, append to it or finish the
 * refresh state.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.LayoutInflater;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.CommunityNew;
import com.velrarix.ihairhelmet4.ui.activity.CommunityDetailActivity;
import com.velrarix.ihairhelmet4.ui.adapter.CommentRemindAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.CommunityRemindPresenter;
import com.velrarix.ihairhelmet4.ui.view.CommunityRemindView;
import com.velrarix.ihairhelmet4.ui.view.dialog.EditTextDialog;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.emojiUtil;

import java.util.List;

public class CommunityRemindFragment extends BaseFragment<CommunityRemindView, CommunityRemindPresenter> implements CommunityRemindView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.recy_remind_community)
    RecyclerView recyRemindCommunity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private int position;
    private EditTextDialog editTextDialog;
    private CommentRemindAdapter commentRemindAdapter;
    private List<CommunityNew> communityNews;

    @Override
    protected CommunityRemindPresenter createPresenter() {
        return new CommunityRemindPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_community_remind_first;
    }

    @Override
    public void init() {
        // Only 0 and 1 are handled in initView; any other value leaves the list empty with no
        // listeners.
        position = getArguments().getInt("position");
    }

    @Override
    public void initView(View view) {


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.omment_divider));
        recyRemindCommunity.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyRemindCommunity.setLayoutManager(linearLayoutManager);
        // The second argument to getMyCommentRemind is 1 for the first load, 2 for refresh and 3
        // for load-more. The first argument is 0 except when load-more passes the last item's id.
        switch (position) {
            case 0:
                mPresenter.getMyCommentRemind(0, 1);
                break;
            case 1:
                tvTest.setText(R.string.no_notification);

                break;
        }
    }

    @Override
    public void initListener() {
        // Refresh and load-more are wired only on the reminders tab, so the static tab never fires
        // a request.
        if (position == 0) {
            refresh.setOnRefreshListener(this);
            refresh.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void getMyCommentRemindSuccess(List<CommunityNew> communityNews) {
        // Kept as the list object given to the adapter, so load-more can append to it and read its
        // last id.
        this.communityNews = communityNews;

        commentRemindAdapter = new CommentRemindAdapter(R.layout.item_comment_remind, communityNews);
        // Inside this lambda, position is the tapped row and shadows the tab field of the same
        // name.
        commentRemindAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            switch (view.getId()) {
                case R.id.btn_reply:
                    editTextDialog = new EditTextDialog(CommunityRemindFragment.this.getActivity(), communityNews.get(position).getNickname());
                    editTextDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int selected) {
                            // The typed text is trimmed and passed through emojiUtil.stringToUtf8
                            // before sending, together with the row's article id and user
                            // community id converted to integers; the selected value is not used.
                            String text = editTextDialog.edtOrderNoteText.getText().toString().trim();
                            String reply = emojiUtil.stringToUtf8(text);
                            mPresenter.sendCommunity(Integer.valueOf(communityNews.get(position).getArticleId()), reply, Integer.valueOf(communityNews.get(position).getUserCommunityId()));
                            editTextDialog.dismiss();
                        }
                    });
                    editTextDialog.show();
                    break;
                case R.id.ll_talk_preview:
                    Intent intent = new Intent(CommunityRemindFragment.this.getActivity(), CommunityDetailActivity.class);
                    intent.putExtra("ArticleId", Integer.valueOf(communityNews.get(position).getArticleId()));
                    startActivity(intent);
                    break;
            }

        });
        // Shown when no reminders are returned.
        commentRemindAdapter.setEmptyView(LayoutInflater.from(recyRemindCommunity.getContext()).inflate(R.layout.empty_list, recyRemindCommunity, false));
        recyRemindCommunity.setAdapter(commentRemindAdapter);
        // Ends the refresh animation, both for the initial load and for a pull.
        refresh.finishRefresh();

    }

    @Override
    public void getMyCommentRemindFail(String info) {
        // Failure shows the message and still stops the refresh spinner, so the list is not left
        // stuck refreshing.
        T.showShort(getActivity(), info);
        refresh.finishRefresh();

    }

    @Override
    public void getMyCommentRemindMoreSuccess(List<CommunityNew> communityNews) {
        // An empty batch means there is nothing older, so load-more ends in the no-more-data state
        // instead of appending.
        if (communityNews.size() > 0) {
            this.communityNews.addAll(communityNews);
            commentRemindAdapter.notifyDataSetChanged();
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void sendCommunityFail(String msg) {
        // The reply result only triggers a fixed toast; the list is not reloaded and msg is not
        // shown.
        T.showShort(getActivity(), "评论失败！");
    }

    @Override
    public void sendCommunitySucess() {
        T.showShort(getActivity(), "评论成功！");
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a reply dialog that is still open from outliving the fragment.
        if (editTextDialog != null) {
            editTextDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCommentRemind(0, 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (communityNews != null && communityNews.size() > 0) {
            // Load-more pages by the id of the last shown reminder. For example, if the last row's
            // id is 57, the request is getMyCommentRemind(57, 3).
            int lastId = Integer.valueOf(communityNews.get(communityNews.size() - 1).getId());
            mPresenter.getMyCommentRemind(lastId, 3);
        } else {
            // Nothing has been loaded yet, so there is no cursor to page from.
            refresh.finishLoadMoreWithNoMoreData();
        }
    }
}
