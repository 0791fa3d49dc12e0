/*
 * Renders the user's own posted articles with decoded content, level, date, nickname, avatar, a
 * review-status label and a nine-grid of images. Each article image URL becomes an ImageInfo that
 * uses the same URL for the thumbnail and the large view. A new NineGridViewClickAdapter is built
 * and set on every bind. When there is exactly one image, its bitmap is loaded to measure the
 * aspect ratio, which is handed to the grid. Taps on the container and the delete button go to the
 * adapter's child-click listener.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.util.emojiUtil;
import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;
import com.velrarix.ihairhelmet4.widget.nineImage.NineGridView;
import com.velrarix.ihairhelmet4.widget.nineImage.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTalkTipAdapter extends BaseQuickAdapter<ArticleList.Article, BaseViewHolder> {

    public MyTalkTipAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ArticleList.Article item) {

        // Content passes through emojiUtil.utf8ToString before display.
        helper.setText(R.id.desc, emojiUtil.utf8ToString(item.getContent()));
        helper.setText(R.id.main_level, item.getLevel());
        helper.setText(R.id.pubDate, TimeUtils.getDateToString(item.getCreateDtm()));
        helper.setText(R.id.source, item.getNickname());
        // Status 0, 1 and 2 mean under review, review failed and review passed. Any other value
        // leaves tv_status empty.
        int status = item.getStatus();
        String text = "";
        switch (status) {
            case 0:
                text = "审核中";
                break;
            case 1:
                text = "审核失败";
                break;
            case 2:
                text = "审核成功";
                break;
        }
        helper.setText(R.id.tv_status, text);
        List<ImageInfo> imageInfo = new ArrayList<>();
        Glide.with(getContext()).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.round_iv));
        // getListArticleImg must not be null. An empty list gives an empty grid and skips the
        // single-image ratio step.
        for (int i = 0; i < item.getListArticleImg().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(item.getListArticleImg().get(i).getImgUrl());
            info.setBigImageUrl(item.getListArticleImg().get(i).getImgUrl());
            imageInfo.add(info);
        }

        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        // Rebuilt on each bind so the grid shows this article's images and not those of the item
        // the holder showed before.
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getContext(), imageInfo);
        nineGridView.setAdapter(adapter);
        // Only a single-image post fetches a ratio. With two or more images the grid gets no ratio
        // from this code.
        if (imageInfo.size() == 1) {
            Glide.with(getContext()).asBitmap()
                    .load(imageInfo.get(0).getThumbnailUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The float cast avoids integer division. Example: an 800x600 bitmap
                            // gives 1.333, where int division would give 1.
                            float width_height = (float) resource.getWidth() / resource.getHeight();
                            ((NineGridView) helper.getView(R.id.nineGrid)).setSingleImageRatio(width_height);
                            Log.e("width_height", "" + width_height);
                        }
                    });

        }
        // Container and delete clicks are both reported through the child-click listener, which
        // tells them apart by view id.
        addChildClickViewIds(R.id.container); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.btn_del); bindViewClickListener(helper, helper.getItemViewType());
    }
}
