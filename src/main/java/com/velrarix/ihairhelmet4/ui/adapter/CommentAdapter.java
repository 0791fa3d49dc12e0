/*
 * Renders a post's comments with one of two layouts, chosen by item type: 1 is a top-level comment
 * and 2 is a reply. The comment text is HTML-formatted, with nicknames colored, and the content is
 * passed through emojiUtil.utf8ToString. Each view type registers its own row click id, and both
 * types register the more button.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ListCommentData;
import com.velrarix.ihairhelmet4.util.emojiUtil;

import java.util.List;

public class CommentAdapter extends BaseMultiItemQuickAdapter<ListCommentData.ListBean, BaseViewHolder> {

    public CommentAdapter(List<ListCommentData.ListBean> listBeans) {
        super(listBeans);
        addItemType(1, R.layout.item_comments_single);// 一级评论
        addItemType(2, R.layout.item_comments_answer_other);// 他人回复评论
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListCommentData.ListBean item) {
        // Only the row container id differs by type; it lets the click listener tell a tap on a
        // top-level row from a tap on a reply row.
        switch (baseViewHolder.getItemViewType()) {
            case 1: // 帖子的一级评论
                addChildClickViewIds(R.id.rl_item_comments_single); bindViewClickListener(baseViewHolder, baseViewHolder.getItemViewType());
                break;
            case 2: // 帖子的二级评论
                addChildClickViewIds(R.id.rl_item_comment_answer); bindViewClickListener(baseViewHolder, baseViewHolder.getItemViewType());
                break;
        }

        // With a target nickname the text reads "A回复B:" and then the content; without one it reads
        // "A回复:" and then the content, with each nickname in the link color.
        if (item.getByNickName() != null) {
            baseViewHolder.setText(R.id.tv_comment_context, Html.fromHtml("<font color=\"#4a7aaa\">" + item.getNickname() + "</font>" + "回复" + "<font color=\"#4a7aaa\">" + item.getByNickName() + "</font>" + ":" + emojiUtil.utf8ToString(item.getContent()))); // xx回复xx评论xxx
        } else {
            baseViewHolder.setText(R.id.tv_comment_context, Html.fromHtml("<font color=\"#4a7aaa\">" + item.getNickname() + "</font>" + "回复:" +   emojiUtil.utf8ToString (item.getContent()))); // xx回复:xxx
        }

        addChildClickViewIds(R.id.ivbtn_item_comment_more); bindViewClickListener(baseViewHolder, baseViewHolder.getItemViewType());

    }
}
