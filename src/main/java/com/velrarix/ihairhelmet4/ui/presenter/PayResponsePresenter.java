/*
 * Declares the presenter bound to PayResponseView, which keeps only BasePresenter's behaviour.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PayResponseView;

public class PayResponsePresenter extends BasePresenter<PayResponseView> {
}
