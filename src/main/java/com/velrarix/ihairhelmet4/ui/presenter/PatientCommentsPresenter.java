/*
 * Declares the presenter bound to PatientCommentsView, which adds nothing to BasePresenter.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PatientCommentsView;

public class PatientCommentsPresenter extends BasePresenter<PatientCommentsView> {
}
