/*
 * Describes a centered loading dialog built from the loading layout, with width and height
 * multiples of 0.5 returned through overridden BaseDialog getters. It has no bound views and no
 * click handling.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class LoadingDialog extends BaseDialog {


    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        // Only this constructor stops dismissal by a touch outside the dialog; the themed
        // constructor leaves that setting as BaseDialog sets it.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.loading;
    }

    @Override
    public float getWidthMultiple() {
        return 0.5f;
    }

    @Override
    public float getHeightMultiple() {
        return 0.5f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

}
