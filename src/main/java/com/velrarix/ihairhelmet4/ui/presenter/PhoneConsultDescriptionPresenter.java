/*
 * Declares the presenter for PhoneConsultDescriptionView, which relies entirely on BasePresenter's
 * behaviour.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PhoneConsultDescriptionView;

public class PhoneConsultDescriptionPresenter extends BasePresenter<PhoneConsultDescriptionView> {
}
