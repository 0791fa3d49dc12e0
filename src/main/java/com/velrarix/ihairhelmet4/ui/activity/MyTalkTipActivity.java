/*
 * Lists the user's own posts with pull-to-refresh and paging. getMyTalkTipData takes a date cursor
 * and a mode: 1 for the first load with no cursor, 2 to refresh, and 3 to load more from the last
 * item's creation time. Results come back through initDataSuccess, RefreshSuccess and
 * LoadMoreSuccess, and a refresh rebuilds the adapter through initDataSuccess. The ArticleList
 * field is shared by the adapter, paging, deletes and item clicks. A delete is confirmed in a
 * dialog, carried out by the presenter, and applied locally in delTalkTipSuccess.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.ui.adapter.MyTalkTipAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.MyTalkTipPresenter;
import com.velrarix.ihairhelmet4.ui.view.MyTalkTipView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.T;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * des 我的动态界面
 */
public class MyTalkTipActivity extends BaseActivity<MyTalkTipView, MyTalkTipPresenter> implements OnLoadMoreListener, OnRefreshListener, MyTalkTipView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recy_community)
    RecyclerView recyCommunity;
    /**
     * initDataSuccess replaces this list and builds a new adapter around it. Load-more appends to
     * it and a delete removes from it, and both then notify the adapter, which holds this same
     * list.
     */
    List<ArticleList.Article> ArticleList = new ArrayList<>();
    private MyTalkTipAdapter myTalkTipAdapter;
    private LoadingDialog loadingDialog;
    private TwoButtonDialog twoButtonDialog;
    /**
     * The request code used when a draft is opened in SendTalkTipActivity.
     */
    public static int requestCode = 10;

    @Override
    protected MyTalkTipPresenter createPresenter() {
        return new MyTalkTipPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.my_status);
    }

    //页面初始化
    @Override
    public void initView() {
        // Mode 1, with no cursor, asks for the first page. The adapter does not exist until
        // initDataSuccess builds it.
        mPresenter.getMyTalkTipData(null, 1);
        DividerItemDecoration decoration = new DividerItemDecoration(MyTalkTipActivity.this,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(MyTalkTipActivity.this, R.drawable.custom_divider));
        recyCommunity.addItemDecoration(decoration);
    }

    //页面监听
    @Override
    public void initListener() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_talk_tip;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the last item's creation time as the cursor for the next page. If the list is empty
        // there is nothing to page from, so load-more is closed as having no more data.
        if (ArticleList != null && ArticleList.size() > 0) {
            Date date = new Date(ArticleList.get(ArticleList.size() - 1).getCreateDtm());
            mPresenter.getMyTalkTipData(date, 3);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }


    //刷新数据索要
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Log.e(TAG, "onRefresh: ");
        // Mode 2 reloads from the start with no cursor. The result replaces the list in
        // RefreshSuccess.
        mPresenter.getMyTalkTipData(null, 2);
    }

    //请求初始化数据成功
    @Override
    public void initDataSuccess(ArticleList result) {
        ArticleList = result.getList();
        // Every call makes a new layout manager and adapter, so a refresh rebuilds the list
        // together with its header and empty view.
        recyCommunity.setLayoutManager(new LinearLayoutManager(this));
        myTalkTipAdapter = new MyTalkTipAdapter(R.layout.item_my_talk_tip, ArticleList);
        myTalkTipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        twoButtonDialog = new TwoButtonDialog(MyTalkTipActivity.this,
                                getString(R.string.tips),
                                "您是否要删除该条动态？", "取消", "确定");
                        twoButtonDialog.show();
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int btId) {
                                switch (btId) {
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();
                                        break;
                                    case R.id.btn_confirm:
                                        twoButtonDialog.dismiss();
                                        // Passes the list and the clicked position. On success the
                                        // presenter reports an index back through
                                        // delTalkTipSuccess, which removes that entry locally.
                                        mPresenter.delTalkTip(ArticleList, position);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        break;
                    case R.id.container:
                        onItemClick(ArticleList.get(position), position);
                        break;
                }
            }
        });
        //添加头布局
        myTalkTipAdapter.addHeaderView(getHeaderView());
        //设置空布局
        myTalkTipAdapter.setEmptyView(LayoutInflater.from(recyCommunity.getContext()).inflate(R.layout.empty_list, recyCommunity, false));
        recyCommunity.setAdapter(myTalkTipAdapter);
    }

    @Override
    public void delTalkTipSuccess(int pos) {
        // Removes the entry by index, then redraws the whole list.
        ArticleList.remove(pos);
        myTalkTipAdapter.notifyDataSetChanged();
    }

    @Override
    public void delTalkTipFail(String msg) {
    }


    @Override
    public void showProgress() {
        // Created on first use and reused for every later progress display.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.NobackDialog);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //item点击逻辑
    private void onItemClick(ArticleList.Article article, int pos) {
        // Status 1 opens the post in SendTalkTipActivity with request code 10. Any other status
        // opens CommunityDetailActivity and uses the row position as the request code.
        // onActivityResult ignores the request code, so both paths refresh the same way.
        if (article.getStatus() == 1) {
            Intent intent = new Intent(MyTalkTipActivity.this, SendTalkTipActivity.class);
            intent.putExtra("ArticleList", ArticleList.get(pos));
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(MyTalkTipActivity.this, CommunityDetailActivity.class);
            intent.putExtra("ArticleList", ArticleList.get(pos));
            startActivityForResult(intent, pos);
        }
    }

    //加载更多成功
    @Override
    public void LoadMoreSuccess(ArticleList result) {
        // A null page ends paging. A non-null empty page still ends load-more normally, so the
        // next load-more reuses the same last item as its cursor.
        if (result.getList() != null) {
            ArticleList.addAll(result.getList());
            myTalkTipAdapter.notifyDataSetChanged();
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }


    //刷新成功
    @Override
    public void RefreshSuccess(ArticleList result) {
        if (ArticleList != null && result.getList() != null) {
            initDataSuccess(result);
        } else {
            initDataSuccess(result);
        }
        // Stops the pull-to-refresh indicator once the list has been rebuilt.
        refresh.finishRefresh();
    }

    //加载失败: 提示, 结束刷新或加载更多
    @Override
    public void getMyTalkTipDataFail(String message) {
        // Both finish calls run because a failure can come from either a refresh or a load-more.
        T.showShort(this, message);
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    //获取头布局
    private View getHeaderView() {
        // Inflating with a null parent means the layout params of the head_view root are not
        // applied.
        View view = getLayoutInflater().inflate(R.layout.head_view, null, false);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply with the return extra set to true triggers autoRefresh, which
        // runs onRefresh and so reloads with mode 2.
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("return", false)) refresh.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window is torn down so that it is not leaked.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
