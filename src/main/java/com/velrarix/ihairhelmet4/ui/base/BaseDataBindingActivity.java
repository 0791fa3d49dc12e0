/*
 * Subclass base whose setContentView override only forwards to the inherited one.
 */
package com.velrarix.ihairhelmet4.ui.base;

public abstract class BaseDataBindingActivity<V, T extends BasePresenter<V>> extends BaseActivity<V, T> {
    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
    }
}
