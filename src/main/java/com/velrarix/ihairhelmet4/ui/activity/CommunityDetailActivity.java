/*
 * Shows one community post with its comment list, and lets the user like it, comment on it, reply
 * to or report comments, and share it. The post arrives either as a serialized extra or, when only
 * an id is given, is fetched through the presenter, which reports back through the
 * CommunityDetailView callbacks that fill the header and the RecyclerView. Comment paging is
 * driven by SmartRefreshLayout: refresh reloads from cursor 0, and load-more passes the id of the
 * last loaded comment. Like taps only change local state and the counter; the final like or unlike
 * is sent once, in onDestroy. Commenting and replying share one EditTextDialog whose confirm path
 * depends on commentType.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.model.pojo.ListCommentData;
import com.velrarix.ihairhelmet4.ui.adapter.CommentAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.CommunityDetailPresenter;
import com.velrarix.ihairhelmet4.ui.view.CommunityDetailView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.ui.view.dialog.EditTextDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.ReportDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.util.emojiUtil;
import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;
import com.velrarix.ihairhelmet4.widget.nineImage.NineGridView;
import com.velrarix.ihairhelmet4.widget.nineImage.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends BaseActivity<CommunityDetailView,CommunityDetailPresenter>
        implements CommunityDetailView, OnLoadMoreListener, BaseDialog.OnItemCheckListener, OnRefreshListener {

    @BindView(R.id.main_level)
    TextView mainLevel;
    @BindView(R.id.round_iv)
    RoundImageView roundIv;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;
    @BindView(R.id.iv_agree1)
    ImageView ivAgree1;
    @BindView(R.id.tv_agree1)
    TextView tvAgree1;
    @BindView(R.id.tv_comment1)
    TextView tvComment1;
    @BindView(R.id.pubDate)
    TextView pubDate;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    @BindView(R.id.recy_comment)
    RecyclerView recyComment;
    @BindView(R.id.refresh_comment)
    SmartRefreshLayout refreshComment;
    /**
     * 提交评论的类型，1=回复其他评论，2=评论文章
     */
    int commentType = 0;

    /**
     * Stays null when the screen was opened with only an id, until getSingleTalkSuccess stores the
     * fetched post; click handling and the header rely on it being set.
     */
    private ArticleList.Article article;

    private int position;
    private int articleId;
    /**
     * The comment chosen through the answer button, read by onItemCheck when commentType is 1.
     */
    private ListCommentData.ListBean replyComment;

    private CommentAdapter commentAdapter;
    private EditTextDialog editTextDialog;
    private ReportDialog reportDialog;

    /**
     * After the first load this holds the same list object that was passed to the CommentAdapter
     * constructor; refresh and load-more change it in place and then call notifyDataSetChanged.
     */
    private List<ListCommentData.ListBean> commentDataList = new ArrayList<>();

    @Override
    public void init() {

        // Missing extras give null, 0 and -1, and initView uses these defaults to decide which
        // loading path to take.
        article = (ArticleList.Article) getIntent().getSerializableExtra("ArticleList");
        articleId = getIntent().getIntExtra("ArticleId", 0);
        position = getIntent().getIntExtra("position", -1);
    }

    @Override
    public void initListener() {
        refreshComment.setOnRefreshListener(this);
        refreshComment.setOnLoadMoreListener(this);
    }

    @Override
    protected CommunityDetailPresenter createPresenter() {
        return new CommunityDetailPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected String setToolBarTitle() {
        return "社区详情";
    }

    @Override
    public void initView() {

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.omment_divider));
        recyComment.addItemDecoration(divider);

        // With the post already in hand the header is filled at once; with only a nonzero id the
        // post is fetched first; with neither, nothing is requested and the screen stays empty.
        if (article != null) {
            mPresenter.getCommentData(article.getId(), 0, false);
            updataTalkContext();
        } else if (articleId != 0) {

            mPresenter.getSingleTalk(articleId);
            mPresenter.getCommentData(articleId, 0, false);
        }

    }

    /**
     * Parity tracks the liked state: odd means liked. updataTalkContext seeds it from the post's
     * isThumb flag, and each like tap adds one.
     */
    private int type = 0;
    /**
     * Set on the first like tap; onDestroy sends a like or unlike request only when this is true.
     */
    private boolean isClick = false;
    private void updataTalkContext() {

        mainLevel.setText(article.getLevel());
        // The like count shown here is the ListArticleThumbs value, which the like handler changes
        // locally by plus or minus one.
        tvAgree.setText(String.valueOf(article.getListArticleThumbs()));

        if (article.getIsThumb() == 1) {
            ivAgree1.setImageResource(R.drawable.agree);
            type = 1;
        } else {
            ivAgree1.setImageResource(R.drawable.unagree);
            type = 0;
        }
        tvComment.setText(String.valueOf(article.getLeaveCount()));
        source.setText(article.getNickname());
        desc.setText(emojiUtil.utf8ToString(article.getContent()));
        pubDate.setText(TimeUtils.getStandardDate(article.getAuditTime()));

        Glide.with(this).load(article.getHeadImg()).into(roundIv);

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // Each post image is used as both thumbnail and full-size URL, because the post provides
        // only one URL per image.
        for (int i = 0; i < article.getListArticleImg().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(article.getListArticleImg().get(i).getImgUrl());
            info.setBigImageUrl(article.getListArticleImg().get(i).getImgUrl());
            imageInfo.add(info);
        }
        nineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));

        if (imageInfo.size() == 1)  //只有1张图片时，按图片的宽高比显示
        {
            // The bitmap is loaded only to learn its size; the grid itself still loads the image
            // through its adapter.
            Glide.with(this)
                    .asBitmap()
                    .load(imageInfo.get(0).getThumbnailUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The float cast keeps the fraction: a 600x400 image gives 1.5, where
                            // integer division would give 1.
                            float width_height = (float) resource.getWidth() / resource.getHeight();
                            nineGrid.setSingleImageRatio(width_height); //设置大图的宽高比
                            Log.e("width_height", "" + width_height);
                        }
                    });
        }

    }



    @OnClick({R.id.ll_agree, R.id.ll_comment, R.id.ll_forward})
    public void onViewClicked(View view) {
        // Returns early while the post has not arrived yet, for example before getSingleTalk has
        // answered, since every branch reads the post.
        if (article == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_agree:

                // Example: a post already liked starts with type 1; one tap makes it 2, so the
                // count drops by one and the unliked icon shows; a second tap makes it 3 and
                // restores both.
                isClick = true;
                type++;
                if (type % 2 == 1) {
                    article.setListArticleThumbs(article.getListArticleThumbs() + 1);
                    tvAgree.setText(String.valueOf(article.getListArticleThumbs()));
                    ivAgree1.setImageResource(R.drawable.agree);
                } else {
                    article.setListArticleThumbs(article.getListArticleThumbs() - 1);
                    tvAgree.setText(String.valueOf(article.getListArticleThumbs()));
                    ivAgree1.setImageResource(R.drawable.unagree);
                }

                // Each like tap sets an OK result with the "return" flag, so the calling screen
                // can tell that the like state may have changed.
                Intent intent = new Intent();
                intent.putExtra("return", true);
                setResult(RESULT_OK, intent);

                break;
            case R.id.ll_comment:

                // The comment dialog opens only if hasBindQRCode finds at least one bound code;
                // otherwise the tip dialog shows instead.
                if (!hasBindQRCode("您还未绑定条码，不能评论")) {
                    return;
                }

                // Marks the dialog as a comment on the post itself, so onItemCheck sends without a
                // target user.
                commentType = 2;
                editTextDialog = new EditTextDialog(this, article.getNickname());
                editTextDialog.setOnItemCheckListener(this);
                editTextDialog.show();
                break;
            case R.id.ll_forward:
                showShare(article);
                break;

        }
    }

    /**
     * 检测是否绑定了条码
     */
    private boolean hasBindQRCode(String tip) {

        // Binding is judged by the sum of the six per-size counters in AppConst; a sum of zero or
        // below counts as unbound.
        int count = AppConst.codeCount200 +
                AppConst.codeCount160 +
                AppConst.codeCount120 +
                AppConst.codeCount88 +
                AppConst.codeCount66 +
                AppConst.codeCount36;
        if (count <= 0) {   //没有绑定

            // The tip dialog's only action closes it, and the method returns false right away
            // without waiting for the user.
            TipDialog tipDialog = new TipDialog(this, tip, getString(R.string.confirm));
            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int viewId) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();

            return false;
        } else {
            return true;
        }

    }

    @Override
    public void getCommentDataSuccess(ListCommentData data) {
        tvComment.setText(String.valueOf(data.getTotal()));
        LinearLayoutManager manager = new LinearLayoutManager(CommunityDetailActivity.this);
        manager.setAutoMeasureEnabled(true);
        recyComment.setLayoutManager(manager);
        recyComment.setHasFixedSize(true);
        recyComment.setNestedScrollingEnabled(false);
        // Every item is given type 1 before it reaches the adapter; refresh and load-more do the
        // same, so all rows use one layout.
        for (int i = 0; i < data.getList().size(); i++) {
            data.getList().get(i).setItemType(1);
        }
        commentDataList = data.getList();
        // A new adapter and click listener are built here, while later refresh and load-more
        // results reuse this adapter and only change the list.
        commentAdapter = new CommentAdapter(data.getList());

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.rl_item_comment_answer:
                        if (!hasBindQRCode("您还未绑定条码，不能回复")) {
                            return;
                        }
                        commentType = 1;
                        // The position comes from the adapter, so it indexes into commentDataList,
                        // which holds the same items the adapter shows.
                        replyComment = commentDataList.get(position);
                        editTextDialog = new EditTextDialog(CommunityDetailActivity.this, commentDataList.get(position).getNickname());
                        editTextDialog.setOnItemCheckListener(CommunityDetailActivity.this);
                        editTextDialog.show();
                        break;
                    case R.id.ivbtn_item_comment_more://举报
                        reportDialog = new ReportDialog(CommunityDetailActivity.this);
                        reportDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int viewId) {
                                if (viewId == R.id.btn_report) {
                                    // Reports the comment at the position captured when the report
                                    // dialog was opened; the dialog is dismissed later, in
                                    // setReportSuccess or setReportFail.
                                    mPresenter.setReport(commentDataList.get(position).getId());
                                }
                            }
                        });
                        reportDialog.show();
                        break;
                    case R.id.rl_item_comments_single:

                        // A value of 0 is read as not loaded yet, so the stored community id is
                        // loaded from preferences once and kept in AppConst.
                        if (AppConst.COMMUNITY_ID == 0){
                            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
                        }

                        // Tapping one's own comment, where the ids match, does nothing; only
                        // comments by other users open the reply dialog.
                        if (commentDataList.get(position).getUserCommunityId() != AppConst.COMMUNITY_ID) {

                            if (!hasBindQRCode("您还未绑定条码，不能回复")) {
                                return;
                            }

                            commentType = 1;
                            editTextDialog = new EditTextDialog(CommunityDetailActivity.this, commentDataList.get(position).getNickname());
                            // This path uses its own listener instead of the activity's
                            // onItemCheck, so it leaves commentType's branch alone, and the dialog
                            // is closed by sendCommunitySucess after a send succeeds.
                            editTextDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int viewId) {
                                    String comment = editTextDialog.edtOrderNoteText.getText().toString().trim();

                                    if (comment.isEmpty()) {
                                        T.showShort(CommunityDetailActivity.this, getString(R.string.empty_context));
                                        return;
                                    }

                                    String commentContext = emojiUtil.stringToUtf8(comment);
                                    // This reply carries the tapped comment's userCommunityId,
                                    // as the answer button's reply through onItemCheck does.
                                    mPresenter.sendCommunity(currentArticleId(), commentContext, commentDataList.get(position).getUserCommunityId());
                                }
                            });
                            editTextDialog.show();
                        }
                        break;
                }
            }
        });

        recyComment.setAdapter(commentAdapter);
        Log.e(TAG, "getCommentDataSuccess: ");
    }

    @Override
    public void refreshCommentData(ListCommentData data) {
        tvComment.setText(String.valueOf(data.getTotal()));
        // Clears and refills the shared list in place rather than replacing it, so the adapter
        // made in getCommentDataSuccess sees the new rows; before any first load the adapter is
        // null and only the list changes.
        commentDataList.clear();
        for (int i = 0; i < data.getList().size(); i++) {
            data.getList().get(i).setItemType(1);
        }
        commentDataList.addAll(data.getList());
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        // Ends the pull-to-refresh spinner started in onRefresh or by autoRefresh.
        refreshComment.finishRefresh();
    }

    @Override
    public void setReportSuccess() {
        T.showShort(this, "举报成功!");
        reportDialog.dismiss();
    }

    @Override
    public void setReportFail(String error) {
        T.showShort(this, "举报失败！!");
        reportDialog.dismiss();
    }

    @Override
    public void getSingleTalkSuccess(ArticleList.Article article) {

        // Stores the fetched post so that click handling, sharing and onDestroy can use it from
        // now on.
        this.article = article;
        updataTalkContext();

    }

    @Override
    public void getSingleTalkFail(String error) {
        T.showShort(this, "获取数据失败！");
    }

    @Override
    public void getCommentMoreDataSuccess(ListCommentData data) {
        tvComment.setText(String.valueOf(data.getTotal()));
        Log.e(TAG, "getCommentMoreDataSuccess: " + data.getList().size());
        // An empty page is taken as the end of the comments and stops further load-more attempts.
        if (data.getList().size() == 0) {
            refreshComment.finishLoadMoreWithNoMoreData();
        } else {
            for (int i = 0; i < data.getList().size(); i++) {
                data.getList().get(i).setItemType(1);
            }
            commentDataList.addAll(data.getList());
            commentAdapter.notifyDataSetChanged();

            refreshComment.finishLoadMore();
        }
    }

    @Override
    public void sendCommunitySucess() {
        // Triggers a refresh with no delay, which goes through onRefresh and reloads the list from
        // the start so the new comment shows up.
        refreshComment.autoRefresh(0);
        editTextDialog.dismiss();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        if (commentDataList.size() > 0) {

            // The last loaded comment's id serves as the paging cursor; for example, if the last
            // row has id 57, the next page is requested after 57.
            int id = commentDataList.get(commentDataList.size() - 1).getId();
            mPresenter.getCommentData(currentArticleId(), id, false);
        } else {
            // With nothing loaded there is no cursor to page from, so load-more is closed without
            // a request.
            refreshComment.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cursor 0 asks for the first page, and the true flag marks this as a refresh rather than
        // an initial load.
        mPresenter.getCommentData(currentArticleId(), 0, true);
    }

    // The loaded article's id, or the id the screen was opened with while none is loaded.
    private int currentArticleId() {
        return article != null ? article.getId() : articleId;
    }

    @Override
    public void onItemCheck(int viewId) {
        // Reads the text straight from the dialog's input field, trimmed, so text made only of
        // spaces counts as empty and keeps the dialog open with a hint.
        String comment = editTextDialog.edtOrderNoteText.getText().toString().trim();

        if (comment.isEmpty()) {
            T.showShort(CommunityDetailActivity.this, getString(R.string.empty_context));
            return;
        }
        /**
         * 表情转码
         */
        String commentContext = emojiUtil.stringToUtf8(comment);
        // commentType is set to 1 by the answer button and to 2 by the post's comment button; at
        // 0, before either, the text is dropped and only the dialog closes.
        switch (commentType) {
            case 1:
                mPresenter.sendCommunity(currentArticleId(), commentContext, replyComment.getUserCommunityId());
                break;
            case 2:
                mPresenter.sendCommunity(article.getId(), commentContext);
                break;
            default:
                break;
        }
        // Closed here right after the send call, so the dialog shuts even before the server
        // answers; sendCommunitySucess dismisses it again.
        editTextDialog.dismiss();
    }

    private void showShare(ArticleList.Article article) {

        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("黑密分享");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(article.getShareLink());
        // text是分享文本
        oks.setText(article.getContent());
        // imageUrl是图片的网络路径
        if (article.getListArticleImg().size() > 0)
            oks.setImageUrl(article.getListArticleImg().get(0).getImgUrl());

        // 分享链接
        oks.setUrl(article.getShareLink());


        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Only the final state is sent: an odd type sends like and an even type sends unlike,
        // whatever the starting state was. Two taps on an already liked post bring type to 3 and
        // still send a like.
        if (isClick) {
            if (type % 2 == 1) {
                mPresenter.setAgree(article.getId());
            } else {
                mPresenter.setUnAgree(article.getId());
            }

        }
        // Dialogs still on screen are dismissed before the activity goes away, so their windows do
        // not outlive it.
        if (editTextDialog != null){
            editTextDialog.dismiss();
        }
        if (reportDialog != null){
            reportDialog.dismiss();
        }

        super.onDestroy();
    }
}
