/*
 * Lets the user write a post with photos and send it through the presenter, either as a new post
 * or as an edit of an article passed in the intent. The files list is shared by the photo grid's
 * adapter, the picker, the compression and download callbacks and the send call, with a null first
 * entry standing for the add-photo cell. Picked images return through onActivityResult and are
 * compressed before they are appended; an edited article's images are downloaded and copied in
 * instead. On success the screen either hands a result back or opens the user's post list, then
 * closes.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_common.controller.ZipController;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.ui.adapter.SendPhotoAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.SendTalkTipPresenter;
import com.velrarix.ihairhelmet4.ui.view.SendTalkTipView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.util.CopyFile;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.emojiUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SendTalkTipActivity extends BaseActivity<SendTalkTipView, SendTalkTipPresenter> implements SendTalkTipView {
    @BindView(R.id.edt_order_note_text)
    EditText edtOrderNoteText;
    private SimpleAdapter simpleAdapter;
    List<File> files = new ArrayList<>();
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    private LoadingDialog loadingDialog;
    private SendPhotoAdapter sendPhotoAdapter;
    /**
     * Holds the trimmed text after emojiUtil.stringToUtf8, as it is passed to sendTalk.
     */
    private String context;


    /**
     * Non-null only when an existing article was passed in under the "ArticleList" extra; it puts
     * the screen in edit mode, both for the prefill and for the result sent back on success.
     */
    private ArticleList.Article article = null;

    @Override
    protected SendTalkTipPresenter createPresenter() {
        return new SendTalkTipPresenter();
    }

    @Override
    protected String setToolBarSecondTitle() {
        return getString(R.string.just_release);
    }

    @Override
    public void onSecondTitleClicked() {
        context = edtOrderNoteText.getText().toString().trim();
        context = emojiUtil.stringToUtf8(context);
        Log.e(TAG, "onSecondTitleClicked: " + context);
        // Sends the files list as it stands, including the placeholder null at index 0, together
        // with article, which is null for a new post.
        mPresenter.sendTalk(files, context, article);
    }

    void setdata() {
        // placeholder entry for the "add photo" cell at position 0
        files.add(null);

        // Edit mode: the stored content is converted back with utf8ToString, the reverse of what
        // onSecondTitleClicked does before sending, and each image URL is collected for download.
        if (article != null) {
            edtOrderNoteText.setText(emojiUtil.utf8ToString(article.getContent()));
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < article.getListArticleImg().size(); i++) {
                strings.add(article.getListArticleImg().get(i).getImgUrl());
            }
            CacheFile(this, strings);
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_talk_tip;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.release);
    }

    @Override
    public void init() {
        article = (ArticleList.Article) getIntent().getSerializableExtra("ArticleList");
    }

    @Override
    public void initView() {
        setdata();
        recyPhoto.setLayoutManager(new GridLayoutManager(SendTalkTipActivity.this, 3));
        sendPhotoAdapter = new SendPhotoAdapter(R.layout.gridview_item, files);
        sendPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the add-photo cell. The picker's limit is 10 minus the list size,
                // which counts the placeholder: with 3 photos the size is 4, so 6 more may be
                // picked, reaching 9 photos plus the placeholder; at size 10 only the toast
                // appears.
                if (position == 0) {
                    if (files.size() < 10) {
                        // The request code is the position, so it is 0; onActivityResult does not
                        // check the request code.
                        Matisse.from(SendTalkTipActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(10 - files.size())
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                                .forResult(position);
                    } else T.showShort(SendTalkTipActivity.this, "最多上传9张图片!");
                } else {
                    // Other positions line up with indexes in files because the adapter was built
                    // over that same list, so removing at position deletes the tapped photo.
                    if (view.getId() == R.id.iv_del) {
                        files.remove(position);
                        sendPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyPhoto.setAdapter(sendPhotoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results are handled, so a cancelled picker leaves the list unchanged; any
        // request code is accepted.
        if (resultCode == RESULT_OK) {
            List<Uri> urls = Matisse.obtainResult(intent);
            List<String> paths = Matisse.obtainPathResult(intent);
            if (urls.size() > 0) {
                saveImageFile(paths);
            }
        }
    }

    /**
     * Compresses each picked path with Luban into the directory from getPath, with ignoreBy(100)
     * setting the size below which an image is left as is. Each finished file is appended to files
     * in the order the callbacks arrive, and a failure is only logged, so that image is dropped
     * without telling the user.
     */
    private void saveImageFile(List<String> paths) {
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e(TAG, "onStart: ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        Log.e(TAG, "onSuccess: " + files.size());
                        sendPhotoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }
                }).launch();
    }


    private String getPath() {
        return ZipController.INSTANCE.getImageDir().getAbsolutePath();
    }


    @Override
    public void sendTalkTipFail(String msg) {
        T.showShort(SendTalkTipActivity.this, msg);
    }

    /**
     * For an edit, returns RESULT_OK with "return" set to true to the caller; for a new post it
     * opens MyTalkTipActivity instead. Both paths then finish this screen.
     */
    @Override
    public void sendTalkTipSuccess() {
        T.showShort(SendTalkTipActivity.this, "发布成功");
        if (article != null) {
            Intent intent = new Intent();
            intent.putExtra("return", true);
            setResult(RESULT_OK, intent);
        } else
            startActivity(new Intent(SendTalkTipActivity.this, MyTalkTipActivity.class));
        finish();
    }


    /**
     * Creates the dialog on the first call and reuses it on later calls.
     */
    @Override
    public void showProgress() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, R.style.NobackDialog);
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Downloads each URL through Glide as a cached file, then copies it with CopyFile.readFile.
     * Copies that come back null are skipped, and the rest are appended to files as each load
     * completes, so their order can differ from the order in imgUrl.
     */
    public void CacheFile(Context context, List<String> imgUrl) {
        for (int i = 0; i < imgUrl.size(); i++) {
            Glide.with(context)
                    .asFile()
                    .load(imgUrl.get(i))
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            File file = CopyFile.readFile(resource);
                            if (file != null) {
                                files.add(file);
                                sendPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }
}
