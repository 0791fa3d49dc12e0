package com.velrarix.ihairhelmet4.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the older version's dialogs: the subclass names its layout, width share and gravity;
 * the views are bound, then initView, initListener and initData run.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected OnItemCheckListener onItemCheckListener;
    /** the dialog's content, its layout's root */
    protected View view;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public abstract int getLayoutId();

    public float getWidthMultiple() {
        return 1f;
    }

    /** 0 keeps the height the layout asks for */
    public float getHeightMultiple() {
        return 0f;
    }

    public abstract int getGravity();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = android.view.LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            params.width = (int) (width * getWidthMultiple());
            if (getHeightMultiple() > 0) {
                params.height = (int) (height * getHeightMultiple());
            }
            params.gravity = getGravity();
            window.setAttributes(params);
        }
        initView();
        initListener();
        initData();
    }

    public BaseDialog setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
        return this;
    }

    /** a tap on one of the dialog's choices, by the id of the view tapped */
    public interface OnItemCheckListener {
        void onItemCheck(int id);
    }

    public interface OnClickListener<D extends BaseDialog> {
        void onClick(D dialog, View view);
    }
}
