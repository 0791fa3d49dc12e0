/*
 * Shows a scrollable feed of community articles with pull-to-refresh and load-more, and lets the
 * user like, open, comment on or share each one. The presenter answers through three callbacks:
 * initDataSuccess for the first load, RefreshSuccess for a pull-down, and LoadMoreSuccess for a
 * page requested from the last article's audit time. The first two replace the shared list field
 * and build a new adapter around it, while load-more appends to that same list. Like taps change
 * the article object and its row views at once and send the matching request to the presenter
 * without waiting for a reply. The floating button opens CommunityDialog only when the summed
 * bound-code counters in AppConst are above zero.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.ui.adapter.CommunityAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.CommunityPresenter;
import com.velrarix.ihairhelmet4.ui.view.CommunityView;
import com.velrarix.ihairhelmet4.ui.view.dialog.CommunityDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.emojiUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 社区
 */
public class CommunityActivity extends BaseActivity<CommunityView, CommunityPresenter> implements OnLoadMoreListener,
        OnRefreshListener, CommunityView {

    @BindView(R.id.recy_community)
    RecyclerView recyCommunity;
    private CommunityAdapter communityAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * The list object handed to each new adapter; initDataSuccess and RefreshSuccess swap in the
     * server's list, and LoadMoreSuccess grows it with addAll before calling notifyDataSetChanged.
     */
    List<ArticleList.Article> ArticleList = new ArrayList<>();

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_community;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.community);
    }

    @Override
    protected int setToolBarSecondIcon() {
        return R.drawable.community_remind;
    }

    @Override
    public void onSecondIconClicked(){
        startActivity(new Intent(CommunityActivity.this, CommunityRemindActivity.class));
    }


    /**
     * Adds the divider only once, here, but sets no layout manager or adapter, so the list stays
     * empty until a data callback builds them.
     */
    @Override
    public void initView() {
        Log.e(TAG, "initView: ");

        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        // 分割线
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recyCommunity.addItemDecoration(divider);

        mPresenter.getCommunityinfo();
    }

    @Override
    public void initListener() {
        // This activity receives both pull-down and pull-up events from the same refresh layout.
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void onStart() {
        Log.e(TAG, "onStart: ");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: ");
        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.e(TAG, "onRestart: ");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop: ");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();
    }

    /**
     * The framework calls this two-argument overload only for activities in persistable mode; the
     * usual one-argument onCreate does not reach it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Log.e(TAG, "onCreate: ");
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Pages by time: the audit time of the last loaded article becomes the start date of the next
     * request, with 3 where onRefresh passes 2. With a null or empty list there is nothing to page
     * from, so the footer is set to no-more-data instead of asking the server.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (ArticleList != null&&ArticleList.size()>0) {
            ArticleList.Article article = ArticleList.get(ArticleList.size() - 1);
            long time = article.getAuditTime();
            Date startTime = new Date(time);
            mPresenter.getCommunityData(startTime, 3);

        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends no start date, unlike load-more; RefreshSuccess then replaces the whole list.
        mPresenter.getCommunityData(null, 2);
    }

    @Override
    public void initDataSuccess(ArticleList communityData) {
        // Earlier pages are dropped with the old list; onLoadMore's null check covers a null list
        // from the server.
        ArticleList = communityData.getList();

        // Created here rather than in initView because the adapter needs the list at construction.
        recyCommunity.setLayoutManager(new LinearLayoutManager(this));
        communityAdapter = new CommunityAdapter(R.layout.item_news, ArticleList);
        //注意 child 控件要添加点击事件，不能在 item 点击事件中实现
        communityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //container
                    case R.id.container:
                        // Passes the whole article as an extra, so Article must be Serializable or
                        // Parcelable for putExtra to compile.
                        startActivity(new Intent(CommunityActivity.this, CommunityDetailActivity.class).
                                putExtra("ArticleList", ArticleList.get(position)));
                        break;
                    //点赞
                    case R.id.ll_agree:
                        // isThumb 1 means already liked; any other value counts as not liked. The
                        // update is optimistic: with 12 thumbs and isThumb 1, a tap sends
                        // setUnAgree, shows the unagree icon and 11, and sets isThumb to 2, so the
                        // next tap takes the else branch back to 12.
                        if (ArticleList.get(position).getIsThumb()==1){
                            mPresenter.setUnAgree(ArticleList.get(position).getId());
                            // Relies on the ll_agree layout order: child 0 must be the icon and
                            // child 1 the count text, or these casts fail.
                            ViewGroup child = (ViewGroup) view;
                            ImageView imgView = (ImageView) child.getChildAt(0);
                            imgView.setImageResource(R.drawable.unagree);
                            ArticleList.get(position).setListArticleThumbs(ArticleList.get(position).getListArticleThumbs()- 1);
                            TextView textView = (TextView) child.getChildAt(1);
                            textView.setText(String.valueOf(ArticleList.get(position).getListArticleThumbs()));
                            ArticleList.get(position).setIsThumb(2);
                        }else {
                            mPresenter.setAgree(ArticleList.get(position).getId());
                            ViewGroup child = (ViewGroup) view;
                            ImageView imgView = (ImageView) child.getChildAt(0);
                            imgView.setImageResource(R.drawable.agree);
                            ArticleList.get(position).setListArticleThumbs(ArticleList.get(position).getListArticleThumbs() + 1);
                            TextView textView = (TextView) child.getChildAt(1);
                            textView.setText(String.valueOf(ArticleList.get(position).getListArticleThumbs()));
                            ArticleList.get(position).setIsThumb(1);
                        }

                        break;
                    //评论
                    case R.id.ll_comment:
                        // The comment button opens the same detail screen as a tap on the
                        // container.
                        startActivity(new Intent(CommunityActivity.this, CommunityDetailActivity.class).
                                putExtra("ArticleList", ArticleList.get(position)));
                        break;
                    //分享
                    case R.id.ll_forward:
                        showShare(ArticleList.get(position));
                        break;
                    default:
                        break;
                }
            }
        });
        // A new header view is inflated for every new adapter, so a refresh does not stack headers
        // on one adapter.
        communityAdapter.addHeaderView(getHeaderView());
        recyCommunity.setAdapter(communityAdapter);
    }

    /**
     * Appends to the list the adapter was built with and redraws all rows. A null page ends paging
     * with no-more-data, while an empty non-null page finishes normally, so the user can pull
     * again.
     */
    @Override
    public void LoadMoreSuccess(ArticleList communityData) {
        if (communityData.getList() != null) {
            ArticleList.addAll(communityData.getList());
            communityAdapter.notifyDataSetChanged();
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Repeats initDataSuccess's setup with a fresh list and adapter and the same tap handling,
     * then closes the refresh header; any change to tap behaviour has to be made in both places.
     */
    @Override
    public void RefreshSuccess(ArticleList communityData) {
        ArticleList = communityData.getList();
        recyCommunity.setLayoutManager(new LinearLayoutManager(this));
        communityAdapter = new CommunityAdapter(R.layout.item_news, ArticleList);
        //注意 child 控件要添加点击事件，不能在 item 点击事件中实现
        communityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //container
                    case R.id.container:
                        startActivity(new Intent(CommunityActivity.this, CommunityDetailActivity.class).
                                putExtra("ArticleList", ArticleList.get(position)));
                        break;
                    //点赞
                    case R.id.ll_agree:
                        if (ArticleList.get(position).getIsThumb()==1){
                            mPresenter.setUnAgree(ArticleList.get(position).getId());
                            ViewGroup child = (ViewGroup) view;
                            ImageView imgView = (ImageView) child.getChildAt(0);
                            imgView.setImageResource(R.drawable.unagree);
                            ArticleList.get(position).setListArticleThumbs(ArticleList.get(position).getListArticleThumbs()- 1);
                            TextView textView = (TextView) child.getChildAt(1);
                            textView.setText(String.valueOf(ArticleList.get(position).getListArticleThumbs()));
                            ArticleList.get(position).setIsThumb(2);
                        }else {
                            mPresenter.setAgree(ArticleList.get(position).getId());
                            ViewGroup child = (ViewGroup) view;
                            ImageView imgView = (ImageView) child.getChildAt(0);
                            imgView.setImageResource(R.drawable.agree);
                            ArticleList.get(position).setListArticleThumbs(ArticleList.get(position).getListArticleThumbs() + 1);
                            TextView textView = (TextView) child.getChildAt(1);
                            textView.setText(String.valueOf(ArticleList.get(position).getListArticleThumbs()));
                            ArticleList.get(position).setIsThumb(1);
                        }

                        break;
                    //评论
                    case R.id.ll_comment:
                        startActivity(new Intent(CommunityActivity.this, CommunityDetailActivity.class).
                                putExtra("ArticleList", ArticleList.get(position)));
                        break;
                    //分享
                    case R.id.ll_forward:
                        showShare(ArticleList.get(position));
                        break;
                    default:
                        break;
                }
            }
        });
        communityAdapter.addHeaderView(getHeaderView());
        recyCommunity.setAdapter(communityAdapter);
        refresh.finishRefresh();
    }

    //加载失败: 提示, 结束刷新或加载更多
    @Override
    public void getCommunityDataFail(String message) {
        // The failure does not say which request failed, so both the refresh and the load-more
        // states are finished.
        T.showShort(this, message);
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    private View getHeaderView() {
        // Inflated without a parent, so the layout_ attributes on head_view's root are not applied
        // during inflation.
        View headView = getLayoutInflater().inflate(R.layout.head_view, null, false);
        return headView;
    }

    /**
     * Sums the six per-type bound-code counters in AppConst: if all are zero the sum is 0, so the
     * tip dialog appears and the method returns early, while one bound code of any type lets
     * CommunityDialog open.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        //判断绑定条码数量
        if (AppConst.codeCount200 + AppConst.codeCount160 + AppConst.codeCount120 + AppConst.codeCount88
                + AppConst.codeCount66 + AppConst.codeCount36 <= 0) {
            final TipDialog tipDialog=new TipDialog(CommunityActivity.this,"您还未绑定条码不能使用此功能",getString(R.string.confirm));
            // The tip dialog's only action is to close itself; the position is ignored.
            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int position) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
            return;
        }
        new CommunityDialog(this).show();
    }

    /**
     * Builds a share sheet from one article, using its share link as both the title URL and the
     * URL and its content run through emojiUtil.utf8ToString as the text.
     */
    private void showShare(ArticleList.Article articleList) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("黑密分享");
        oks.setTitleUrl(articleList.getShareLink());
        oks.setText(emojiUtil.utf8ToString(articleList.getContent()));
        // Uses the first article image when there is one and falls back to the head image
        // otherwise; getListArticleImg must not return null here.
        if (articleList.getListArticleImg().size() > 0) {
            oks.setImageUrl(articleList.getListArticleImg().get(0).getImgUrl());
        } else {
            oks.setImageUrl(articleList.getHeadImg());
        }
        oks.setUrl(articleList.getShareLink());
        oks.show(CommunityActivity.this);
    }
}
