/*
 * Base for dialogs whose subclasses supply a layout id and a gravity. onCreate inflates that
 * layout, sets it as content and sizes the window to fractions of the display, then calls the
 * initView, initData and initListener hooks in that order. Subclasses may override the width and
 * height fractions. The constructor's context serves both inflation and window sizing and is
 * cleared when the dialog stops.
 */
package com.velrarix.feature_work.dialog.buySource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类
 */
public abstract class BaseDialog extends Dialog {


    /**
     * Root of the inflated layout, set in init(); subclasses find their child views in it.
     */
    protected View view;
    private String title;
    protected Context context;

    protected OnItemCheckListener onItemCheckListener;

    public BaseDialog(Context context) {
        super(context);

        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    /**
     * 对话框布局id
     */
    public abstract int getLayoutId();

    /**
     * 布局的对齐位置 居中 居右 居中线性对齐等，可以为多个对齐方式，View 水平和垂直 位置设置，，，，具体参数 查看Gravity
     */
    public abstract int getGravity();

    /**
     * 对话框宽占屏幕宽的倍数  默认的10分之9
     */
    public float getWidthMultiple() {
        return 0.9f;
    }

    /**
     * 对话框高占屏幕高的倍数 默认0.7
     */
    public float getHeightMultiple() {
        // Returning 0 makes init() skip the height, leaving the window's own height in place.
        return 0.7f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() runs first so the content view exists before the hooks look up views or attach
        // listeners.
        init();
        initView();
        initData();

        initListener();
    }


    /**
     * 给操作View设置监听器等
     */
    protected void initListener() {

    }


    /**
     * 数据初始化：Adapter设置数据、数据填充等
     */
    protected void initData() {

    }

    /**
     * 根据id找控件
     */
    protected void initView() {

    }

    @Override
    protected void onStop() {
        super.onStop();

        context=null;
    }

    protected void init() {
        // 根据继承的类返回的布局Id 生成View
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);

        // 获取当前窗口
        Window dialogWindow = this.getWindow();
        // 获取窗口管理者
        WindowManager windowMng = ((Activity) context).getWindowManager();
        // 获取当前窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置显示位置对齐方式 与子控件位置
        dialogWindow.setGravity(getGravity());
        // 获取屏幕宽
        Display d = windowMng.getDefaultDisplay();
        // Example: a 1080-pixel-wide display with the default 0.9 gives a window width of 972
        // pixels.
        lp.width = (int) (d.getWidth() * getWidthMultiple()); // 宽度
        if (getHeightMultiple() != 0) {
            lp.height = (int) (d.getHeight() * getHeightMultiple());
            lp.width = (int) (d.getWidth() * getWidthMultiple());
        }

        // 设置窗口属性
        dialogWindow.setAttributes(lp);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }


    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        // A null argument is ignored, so any earlier listener stays in place.
        if (onItemCheckListener != null) {
            this.onItemCheckListener = onItemCheckListener;
        }
    }

    /**
     * 点击事件的接口
     *
     * @param <D>
     */
    public interface OnClickListener<D extends BaseDialog> {
        void onClick(D dialog, View view);
    }

    public interface OnItemCheckListener {
        /**
         * 发出要显示在状态列表中的响应
         *
         * @param id 状态
         */
        void onItemCheck(int id);
    }


}
