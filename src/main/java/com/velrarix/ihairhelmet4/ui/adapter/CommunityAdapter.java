/*
 * Binds each community article row: content with an expand/collapse toggle for long text, author,
 * like and comment counts, level, audit time, like state, avatar and a nine-cell image grid. When
 * there is a single image, its aspect ratio is read from the loaded bitmap so the grid can size
 * it. The container, comment, forward and agree areas are registered as child click views, so the
 * adapter's child click listener receives taps on them.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CommunityAdapter extends BaseQuickAdapter<ArticleList.Article ,BaseViewHolder>{



    /**
     * Opaque ARGB color that the clickable span uses to draw the toggle label.
     */
    public static final int  BLUE = 0xFF75ABFF;



    public  CommunityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.Article item) {
        // The content is converted by emojiUtil and then wrapped so that bodies of 100 or more
        // characters start truncated. LinkMovementMethod is what lets the ClickableSpan receive
        // taps.
        String strss=emojiUtil.utf8ToString(item.getContent());
        ((TextView)helper.getView(R.id.desc)).setText(getClickableSpan(strss,true,(TextView) helper.getView(R.id.desc)));
        ((TextView)helper.getView(R.id.desc)).setMovementMethod(LinkMovementMethod.getInstance());
        helper.setText(R.id.source,item.getNickname());
        // Counts of 10000 or more are shown in units of 万 using integer division, so 25999 shows
        // as "2万" while 9999 shows as "9999".
        if (item.getListArticleThumbs()/10000>0){
            helper.setText(R.id.tv_agree, String.format("%s万" ,String.valueOf(item.getListArticleThumbs()/10000)));
        }else {
            helper.setText(R.id.tv_agree, String.valueOf(item.getListArticleThumbs()));
        }

        if (item.getLeaveCount()/10000>0){
            helper.setText(R.id.tv_comment, String.format("%s万" ,String.valueOf(item.getLeaveCount()/10000)));
        }else {
            helper.setText(R.id.tv_comment, String.valueOf(item.getLeaveCount()));
        }
        helper.setText(R.id.main_level,String.valueOf(item.getLevel()));
        helper.setText(R.id.pubDate,TimeUtils.getStandardDate(item.getAuditTime()));
        // Only an isThumb value of 1 shows the agree icon; any other value shows the unagree one.
        if (item.getIsThumb()==1){
            helper.setImageResource(R.id.iv_agree,R.drawable.agree);
        }else {
            helper.setImageResource(R.id.iv_agree,R.drawable.unagree);
        }
        Glide.with(getContext())
                .load(item.getHeadImg()).
                into((ImageView) helper.getView(R.id.round_iv));


        //实例化九宫格

        ArrayList<ImageInfo> imageInfo =new ArrayList<>();
        // Each article image URL serves as both the thumbnail and the full-size URL for the grid
        // and its preview.
        for(int i = 0; i< item.getListArticleImg().size(); i++){
            ImageInfo info=new ImageInfo();
            info.setThumbnailUrl(item.getListArticleImg().get(i).getImgUrl());
            info.setBigImageUrl(item.getListArticleImg().get(i).getImgUrl());
            imageInfo.add(info);
        }


        NineGridView newsImage=helper.getView(R.id.nineGrid);
        // A new click adapter is set on every bind, so a recycled grid shows this item's images.
        newsImage.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));


        /**
         * 单图时设置图片宽高比
         */
        if(imageInfo.size()==1) {

            Glide.with(getContext())
                    .asBitmap()
                    .load(imageInfo.get(0).getThumbnailUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Width divided by height, so an 800 by 400 bitmap gives 2.0. This
                            // callback runs after the bitmap loads, which is later than the bind
                            // itself.
                            float ratio=(float)resource.getWidth()/(float)resource.getHeight();
                            newsImage.setSingleImageRatio(ratio);
                            Log.e("width_height",""+ratio);
                        }
                    });
        }

        addChildClickViewIds(R.id.container); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.ll_comment); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.ll_forward); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.ll_agree); bindViewClickListener(helper, helper.getItemViewType());

    }
    /**
     * Strings shorter than 100 characters come back as plain spans. Otherwise, isOpen true yields
     * the first 100 characters plus the expand label, and false yields the full text plus the
     * collapse label. The label carries a blue, non-underlined clickable span; tapping it replaces
     * the TextView's text with the opposite state. For a 150-character text with isOpen true, the
     * result is 106 characters, with the span covering positions 100 to 106.
     */
    private  SpannableString getClickableSpan(final String s, final boolean isOpen, final TextView textView){
        if(s.length()<100)
            return new SpannableString(s);
        String string=isOpen?"    展开":"    收缩";
        ClickableSpan clickableSpan=new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(BLUE);

            }
            /**
             * 文字的点击事件
             */
            @Override
            public void onClick(View view) {
                textView.setText(getClickableSpan(s, !isOpen, textView));
            }
        };
        String newString= (isOpen?s.substring(0,100):s)+string;

        SpannableString spanStr=new SpannableString(newString);
        int clickablePos= (isOpen?s.substring(0,100):s).length();
        spanStr.setSpan(isOpen?clickableSpan:clickableSpan,clickablePos,newString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan underlines its text by default; this span on the same range turns the
        // underline off.
        spanStr.setSpan(new NoUnderlineSpan(),clickablePos,newString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return  spanStr;
    }

    /**
     * UnderlineSpan subclass whose draw state turns underlining off rather than on.
     */
    public class NoUnderlineSpan extends UnderlineSpan{
        @Override
        public  void updateDrawState(TextPaint ds){
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
