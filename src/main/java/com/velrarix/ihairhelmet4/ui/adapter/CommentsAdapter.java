/*
 * Shows reviews on a doctor's detail page: the doctor's name and avatar, the consultation type and
 * date, the review text, a star rating, the like count and state, and a nine-grid of images. All
 * rows share one nine-grid adapter. Tapping an image opens a full-screen preview of that review's
 * images, starting at the tapped one. Tapping the like area calls favorEvaluation. On success it
 * updates the bean, and it updates the row only if the row's views still carry that comment's id
 * in their tag.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.model.pojo.RecordImage;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.util.AboutConsult;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;
import com.velrarix.ihairhelmet4.widget.nineImage.preview.ImagePreviewActivity;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<DoctorDetailInfo.CommentsBean, BaseViewHolder> {
    private static final String TAG = "CommentsAdapter";

  private Context mContext;
  /**
   * getInstance returns a DateFormat that is cast here; the constructor sets its pattern to a
   * year-month-day date before any row is bound.
   */
  private SimpleDateFormat mSdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
  private NineGridImageViewAdapter<RecordImage> mGridImageViewAdapter;
  /**
   * Holds display labels for consultation types 1 to 3, filled once in the constructor from
   * AboutConsult.
   */
  private SparseArray<String> counselTypeMap;

  public CommentsAdapter(List<DoctorDetailInfo.CommentsBean> data, Context context) {
    super(R.layout.item_user_comments, data);
    mContext = context;
    mSdf.applyPattern("yyyy-MM-dd");
    counselTypeMap = new SparseArray<>();
    counselTypeMap.put(1, AboutConsult.getTypeString(1));
    counselTypeMap.put(2, AboutConsult.getTypeString(2));
    counselTypeMap.put(3, AboutConsult.getTypeString(3));
    // A single adapter instance is shared by every row's grid; the images each grid shows come
    // from setImagesData in convert.
    mGridImageViewAdapter = new NineGridImageViewAdapter<RecordImage>() {
      @Override
      protected void onDisplayImage(Context context, ImageView imageView, RecordImage s) {
        Picasso.get().load(Uri.parse(s.getImgUrl())).into(imageView);
      }

      @Override
      protected void onItemImageClick(Context context, ImageView imageView, int index, List<RecordImage> list) {
        // Each image URL is used as both the big and the thumbnail URL.
        int listSize = list.size();
        List<ImageInfo> imageInfoList = new ArrayList<>();

        for (int i = 0; i < listSize; i++) {
          ImageInfo imageInfo = new ImageInfo();
          imageInfo.setBigImageUrl(list.get(i).getImgUrl());
          imageInfo.setThumbnailUrl(list.get(i).getImgUrl());
          imageInfoList.add(imageInfo);
        }

        // Zero enter and exit animations make the preview appear without a transition. The cast
        // requires the grid's context to be an Activity.
        ImagePreviewActivity.start(context, imageInfoList, index);
        ((Activity) context).overridePendingTransition(0, 0);
      }
    };
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, DoctorDetailInfo.CommentsBean commentsBean) {
    Log.e(TAG, "convert: " + baseViewHolder.getPosition());
    // 医师姓名
    baseViewHolder.setText(R.id.tv_doctor_name, commentsBean.getRealName());
    // 头像
    Glide.with(mContext).load(commentsBean.getHeadImg()).into((RoundImageView) baseViewHolder.getView(R.id.round_iv_head));
    // 咨询类型和日期
    try {
      // Any exception while building the type and date text is printed and swallowed, leaving that
      // text view unset for this row.
      baseViewHolder.setText(R.id.tv_counsel_type, String.format("%s  %s", counselTypeMap.get(commentsBean.getType()), mSdf.format(new Date(commentsBean.getCreateDtm()))));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 评价内容
    baseViewHolder.setText(R.id.tv_comment, commentsBean.getContext());
    // 点亮星星数量
    LinearLayout lLStarContainer = baseViewHolder.getView(R.id.ll_star_container);
    // Score becomes the index of the last lit star: subtract 1, clamp at 0, truncate, then take
    // modulo 5. For example, 4.0 gives 3, which lights stars 0 to 3. A score of 0 still lights one
    // star, and 6 wraps to index 0.
    double score = commentsBean.getScore();
    score = score - 1;
    if (score < 0) {
      score = 0d;
    }
    int count = (int) score % 5;

    // Every child of the container is cast to ImageView, so the layout must hold only star images
    // there.
    for (int i = 0; i < lLStarContainer.getChildCount(); i++) {
      ImageView imageView = (ImageView) lLStarContainer.getChildAt(i);
      if (i <= count) {
        imageView.setImageResource(R.drawable.star);
      } else {
        imageView.setImageResource(R.drawable.star_gray);
      }
    }

    //点赞数量
    baseViewHolder.setText(R.id.tv_favor_count, String.valueOf(commentsBean.getThumb()));
    final TextView tvFavorCount = baseViewHolder.getView(R.id.tv_favor_count);
    final ImageView iv = baseViewHolder.getView(R.id.iv_favor);
    // 设置点赞状态
    iv.setImageResource((commentsBean.getIsThumb() == 1) ? R.drawable.favor : R.drawable.favor_unselected);
    // The comment id in the tag is what onNext compares against before touching the views, since
    // this row may be rebound to another comment.
    iv.setTag(commentsBean.getId());
    // 点击事件
    addChildClickViewIds(R.id.rc_doctor_item); bindViewClickListener(baseViewHolder, baseViewHolder.getItemViewType());
    // A new listener replaces the previous one on each bind, so the tap always refers to the
    // comment currently shown.
    baseViewHolder.getView(R.id.ll_favor_container).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        favor(commentsBean.getId(), commentsBean, iv, tvFavorCount);
      }
    });

    // 评论配图
    NineGridImageView nineGridImageView = baseViewHolder.getView(R.id.ngl_images);
    nineGridImageView.setAdapter(mGridImageViewAdapter);
    nineGridImageView.setImagesData(commentsBean.getImgs());
  }

  /**
   * Weak references let a pending request finish without keeping the row's views or the context in
   * memory.
   */
  private void favor(int commentId, DoctorDetailInfo.CommentsBean bean, ImageView iv, TextView tv) {
    final WeakReference<ImageView> wrIv = new WeakReference<>(iv);
    final WeakReference<TextView> wrTv = new WeakReference<>(tv);
    final WeakReference<Context> wrContext = new WeakReference<>(mContext);
    // The request runs on the io scheduler and its result is delivered on the main thread, where
    // the views are updated.
    Network.getIheimetApi().favorEvaluation(commentId, String.valueOf(UserCache.INSTANCE.getUserId()))
        .compose(RxResultHelper.handleResult1())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseData>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(ResponseData responseData) {
            HeLog.i("点赞成功");
            // The bean is updated even when the views no longer match, so a later rebind of this
            // comment shows the liked state and the new count.
            bean.setIsThumb(1);
            bean.setThumb(bean.getThumb() + 1);
            ImageView imageView = wrIv.get();
            TextView textView = wrTv.get();
            // 视图可能已被复用到其他评论，需核对 tag
            if (textView != null && imageView != null && (Integer) imageView.getTag() == bean.getId()) {
              imageView.setImageResource(R.drawable.favor);
              textView.setText(String.valueOf(bean.getThumb()));
            }
          }

          @Override
          public void onError(Throwable e) {
            if (wrContext.get() != null) {
              // The toast joins the failure message with the error text from RxResultHelper, and
              // it is shown only while the context is still reachable.
              Toast.makeText(wrContext.get(), mContext.getString(R.string.favor_failed) + RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onComplete() {
          }
        });
  }
}
