package com.velrarix.ihairhelmet4.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the older version's platform fragments (android.app.Fragment, for getFragmentManager()): builds and attaches the presenter, inflates the layout
 * the subclass names, binds its views, then runs initView, initListener and initData.
 */
public abstract class BaseAppFragment<V, T extends BasePresenter<V>> extends Fragment {

    protected static final String TAG = "ihairhelmet4";
    /** public: the host screen reads the presenter's frame parts (ScanBleActivity) */
    public T mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void init() {
    }

    public void initView(View view) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** a fragment inside a ViewPager */
    /** on the main thread, while the fragment has its screen */
    protected void runOnUiThread(Runnable action) {
        if (getActivity() != null) getActivity().runOnUiThread(action);
    }

    public boolean isViewPagerFragment() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
