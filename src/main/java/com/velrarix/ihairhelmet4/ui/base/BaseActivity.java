/*
 * Provides the shared base for presenter-backed screens: onCreate runs one fixed setup sequence,
 * from super.onCreate, registration in App.activities and presenter creation and attachment,
 * through layout building, ButterKnife binding and the status bar, to the initView,
 * savedInstanceState, initData and initListener hooks. A non-null setToolBarTitle wraps the
 * subclass layout in activity_base with a shared title bar whose back, second-title and
 * second-icon clicks route through onClick. When the concrete class carries NeedPermission, that
 * sequence is packed into a BaseActivityOnCreateClosure and handed to PermissionActivityAspect
 * instead of running inline. onDestroy reverses the registration, the presenter attachment and the
 * loading dialog.
 */
package com.velrarix.ihairhelmet4.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;
import com.velrarix.ihairhelmet4.widget.CustomDialog;
import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;
import com.fenrilio.fast_permission_runtime.aspect.PermissionActivityAspect;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements View.OnClickListener {

    //onCreate的切点信息
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Set by init to the runtime subclass's full class name, so each screen gets its own tag; null
     * until onCreateBody runs.
     */
    protected String TAG;
    /**
     * Comes from createPresenter during onCreateBody and may be null, which onDestroy checks for.
     */
    protected T mPresenter;
    /**
     * These title-bar views are looked up only when setToolBarTitle is non-null; with a plain
     * layout they stay null.
     */
    Toolbar baseToolbar;
    ImageView ivBaseBack;
    TextView tvBaseTitle;
    FrameLayout flBase;
    View llBaseTitleRoot;
    private ImageView ivBaseSecondIcon;
    private TextView tv_base_second_title;
    private CustomDialog mDialogWaiting;
    /**
     * Created by showProgress and set back to null by hideProgress and onDestroy.
     */
    private LoadingDialog loadingDialog;

    static {
        // Builds the static join-point part once at class load, before any instance's onCreate
        // needs it.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.velrarix.ihairhelmet4.ui.base.BaseActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 53);
    }

    public T getPresenter() {
        return mPresenter;
    }

    public void init() {
        TAG = this.getClass().getName();
    }

    /**
     * onCreate的实际内容,带权限注解时由权限切面执行
     */
    static final void onCreateBody(BaseActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // A static method cannot call super, so the private helper reaches
        // AppCompatActivity.onCreate; it runs before setContentView.
        activity.superOnCreate(savedInstanceState);
        // Pairs with the removal in onDestroy.
        App.activities.add(activity);
        activity.init();
        //创建P
        BasePresenter presenter = activity.createPresenter();
        activity.mPresenter = presenter;
        // The presenter is attached before any view exists, so every later hook already has it.
        if (presenter != null) {
            //关联P
            presenter.attachView(activity);
        }
        // Any non-null title, even an empty string, selects the framed layout; only null gives the
        // subclass layout alone.
        if (activity.setToolBarTitle() != null) {
            activity.setContentView(R.layout.activity_base);
            activity.llBaseTitleRoot = activity.findViewById(R.id.ll_base_title_root);
            activity.flBase = (FrameLayout) activity.findViewById(R.id.fl_base);
            activity.baseToolbar = (Toolbar) activity.findViewById(R.id.base_toolbar);
            activity.tvBaseTitle = (TextView) activity.findViewById(R.id.tv_base_title);
            activity.ivBaseBack = (ImageView) activity.findViewById(R.id.iv_base_back);
            activity.ivBaseSecondIcon = (ImageView) activity.findViewById(R.id.iv_base_second_icon);
            activity.tv_base_second_title = (TextView) activity.findViewById(R.id.tv_base_second_title);
            // Inflated with no parent, so the root's layout_ attributes are ignored and the
            // FrameLayout's defaults apply.
            View baseContent = LayoutInflater.from(activity).inflate(activity.provideContentViewId(), null);
            FrameLayout flBase = activity.flBase;
            if (flBase != null) {
                flBase.addView(baseContent);
            }

            // The default empty string keeps the second title hidden; an override must not return
            // null, since equals would then throw.
            if (!activity.setToolBarSecondTitle().equals("")) {
                activity.tv_base_second_title.setVisibility(View.VISIBLE);
                activity.tv_base_second_title.setText(activity.setToolBarSecondTitle());
                activity.tv_base_second_title.setOnClickListener(activity);
            }

            // Zero means no icon; any other value is loaded by Glide as a resource id.
            if (activity.setToolBarSecondIcon() != 0) {
                activity.ivBaseSecondIcon.setVisibility(View.VISIBLE);
                Glide.with(activity).load(activity.setToolBarSecondIcon()).into(activity.ivBaseSecondIcon);
                activity.ivBaseSecondIcon.setOnClickListener(activity);
            }
            activity.tvBaseTitle.setText(activity.setToolBarTitle());
            activity.ivBaseBack.setOnClickListener(activity);
            // Zero keeps the layout's own background; other values are applied as a background
            // resource id.
            if (activity.setTitleBackgroundColor() != 0) {
                activity.llBaseTitleRoot.setBackgroundResource(activity.setTitleBackgroundColor());
            }
        } else {
            activity.setContentView(activity.provideContentViewId());
        }
        //绑定view
        ButterKnife.bind(activity);
        // Runs after ButterKnife.bind, so initView and later hooks see bound fields; saved state
        // is applied after initView and before initData.
        activity.initStatusBar();
        activity.initView();
        activity.savedInstanceState(savedInstanceState);
        activity.initData();
        activity.initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point is built on every create, whether or not the permission path is
            // taken.
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            // Checks the concrete subclass at runtime, not BaseActivity itself.
            if (this.getClass().isAnnotationPresent(NeedPermission.class)) {
                //带权限注解时交给权限切面,由切面在授权后执行onCreate内容
                PermissionActivityAspect aspect = PermissionActivityAspect.aspectOf();
                // BaseActivityOnCreateClosure.run unpacks these by index, so the order must stay
                // activity, bundle, join point.
                Object[] args = {this, savedInstanceState, point};
                aspect.adviceOnActivityCreate(new BaseActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
                // Returning here keeps the body from also running inline.
                return;
            }
            onCreateBody(this, savedInstanceState, point);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * 创建关联的presenter
     */
    protected abstract T createPresenter();

    /**
     * 设置一些保存的数据
     */
    protected void savedInstanceState(Bundle savedInstanceState) {

    }

    /**
     * 设置content显示的id
     */
    protected abstract int provideContentViewId();

    protected abstract String setToolBarTitle();

    protected void initStatusBar() {
        // Dark status-bar text is requested; if setStatusBarDarkTheme reports failure, a fixed
        // translucent dark color is set instead.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * Empty string hides the second title; override to show it.
     */
    protected String setToolBarSecondTitle() {
        return "";
    }

    protected int setToolBarSecondIcon() {
        return 0;
    }

    protected int setTitleBackgroundColor() {
        return 0;
    }


    /**
     * 初始化view
     */
    public void initView() {
    }

    /**
     * 初始化监听器
     */
    public void initListener() {
    }

    /**
     * 初始化需要的数据
     */
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the base title-bar ids are handled; a subclass that overrides onClick for its own
        // views must call super to keep these working.
        switch (v.getId()) {
            case R.id.iv_base_back:
                onBackIconClicked();
                break;
            case R.id.tv_base_second_title:
                onSecondTitleClicked();
                break;
            case R.id.iv_base_second_icon:
                onSecondIconClicked();
                break;
        }
    }

    /**
     * onBackPressed also routes here, so overriding this changes both the back icon and the system
     * back key.
     */
    public void onBackIconClicked() {
        finish();
    }

    public void onSecondTitleClicked() {
    }

    public void onSecondIconClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.activities.remove(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 设置防止快速点击
     */
    protected void setOnClickSolveShake(final View view, final View.OnClickListener onClickListener) {
        // throttleFirst passes the first click and drops others for 1500 ms; clicks at 0, 800 and
        // 1600 ms deliver only the ones at 0 and 1600 ms.
        RxView.clicks(view)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onClickListener.onClick(view);
                    }
                });
    }

    /**
     * 设置防止快速点击
     */
    protected void setOnClickSolveShake(int viewId, final View.OnClickListener onClickListener) {
        // viewId must exist in the current content view.
        final View view = findViewById(viewId);
        RxView.clicks(view)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onClickListener.onClick(view);
                    }
                });
    }

    public void showProgress() {
        // Dismissing first leaves loadingDialog null, so each call shows a fresh LoadingDialog.
        hideProgress();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,R.style.NobackDialog);
        }
        loadingDialog.show();

    }

    public void hideProgress() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog =null;
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            // Resets any system font scaling to 1.0, so a user scale of 1.3 is overwritten on each
            // call; updateConfiguration runs only when the scale differs.
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        onBackIconClicked();
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown as is; the
        // caller infers E as RuntimeException and needs no throws clause.
        throw (E) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
