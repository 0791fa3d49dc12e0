/*
 * Binds each CommunityNew to one reply-notification row. The left side shows who replied: the
 * colored nickname followed by a fixed suffix, the reply time, the decoded reply text and the
 * replier's avatar. The right side previews the post that was replied to.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.CommunityNew;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.util.emojiUtil;

import java.util.List;

/**
 * 消息页——评论回复提醒的适配器
 */
public class CommentRemindAdapter extends BaseQuickAdapter<CommunityNew, BaseViewHolder> {


    public CommentRemindAdapter(int layoutResId, List<CommunityNew> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNew item) {

        helper.setText(R.id.tv_comment_name, Html.fromHtml("<font color=\"#4a7aaa\">" + item.getNickname() + "</font>" + "回复了您："));
        // createDtm is passed as a Long to TimeUtils.getDateToString to produce the displayed
        // time.
        helper.setText(R.id.tv_comment_time, TimeUtils.getDateToString(Long.valueOf(item.getCreateDtm())));
        helper.setText(R.id.tv_comment_context, emojiUtil.utf8ToString( item.getContent()));

        Glide.with(getContext()).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.round_iv));

        // The preview uses the post's first image when it has any; otherwise it falls back to the
        // current user's own avatar.
        if (item.getListArticleImg() != null && item.getListArticleImg().size() > 0) {
            Glide.with(getContext()).load(item.getListArticleImg().get(0).getImgUrl()).into((ImageView) helper.getView(R.id.iv_item__remind_icom)); //加载评论回复的帖子图片
        } else {
            Glide.with(getContext()).load(item.getMeHeadImg()).into((ImageView) helper.getView(R.id.iv_item__remind_icom));
        }
        helper.setText(R.id.iv_item__remind_name, item.getMeNickName());
        helper.setText(R.id.iv_item__remind_context, emojiUtil.utf8ToString( item.getArticleContent()));
        // Two tap targets go to the child-click listener: the reply button and the post preview
        // block.
        addChildClickViewIds(R.id.btn_reply); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.ll_talk_preview); bindViewClickListener(helper, helper.getItemViewType());

    }
}
