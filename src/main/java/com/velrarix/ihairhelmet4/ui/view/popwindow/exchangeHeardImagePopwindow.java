package com.velrarix.ihairhelmet4.ui.view.popwindow;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.PersonalInformationActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * The bottom popup of the personal information screen for a new head image: one picture from the
 * album or the camera (Matisse, answered to PersonalInformationActivity.REQUEST_Head_CODE), or
 * cancel.
 */
public class exchangeHeardImagePopwindow extends PopupWindow {

    public exchangeHeardImagePopwindow(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_exchange_heard_image, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        view.findViewById(R.id.tv_select_pic).setOnClickListener(v -> {
            Matisse.from(activity)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .imageEngine(new GlideEngine())
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                    .forResult(PersonalInformationActivity.REQUEST_Head_CODE);
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
