/*
 * Wraps Glide for the app's image loading with two static helpers that keep no state of their own.
 * LoadImage binds a url into an ImageView with a fixed placeholder, error image and caching rule.
 * CacheFile asks Glide to fetch each url as a local file. Every request is tied to the Context
 * passed in.
 */
package com.velrarix.ihairhelmet4.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrarix.ihairhelmet4.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 项目中的所有图片加载
 * <p>
 */
public class ImageLoaderManager {

    public static void LoadImage(Context context, String url, ImageView view) {
        // The placeholder shows while loading, and the error drawable replaces it if the load
        // fails. DiskCacheStrategy.ALL keeps both source and decoded data on disk.
        RequestOptions options = new RequestOptions()     //构建RequestOptions
                .placeholder(R.drawable.ic_default_image)                //添加加载中的占位图
                .dontAnimate()                                  //去掉显示动画
                .error(R.drawable.ic_empty_zhihu)                        //加载错误时的图片显示
                .diskCacheStrategy(DiskCacheStrategy.ALL);           //设置缓存
        Glide.with(context).load(url).apply(options).into(view);
    }


    /**
     * Each file is added inside onResourceReady, which Glide calls only once that load finishes.
     * The list is therefore filled as loads complete, and its order follows completion rather than
     * the input order.
     */
    public static List<File> CacheFile(Context context, List<String> list) {
        final List<File> cacheFile = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Glide.with(context)
                    .asFile()
                    .load(list.get(i))//url
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            cacheFile.add(resource);
                        }
                    });
        }
        return cacheFile;
    }

}
