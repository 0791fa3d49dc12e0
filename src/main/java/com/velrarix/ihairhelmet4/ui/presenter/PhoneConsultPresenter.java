/*
 * Declares the presenter bound to PhoneConsultView, which adds nothing to BasePresenter.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PhoneConsultView;

public class PhoneConsultPresenter extends BasePresenter<PhoneConsultView> {
}
