/*
 * Declares the presenter that PatientWishView uses, built on BasePresenter.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PatientWishView;

public class PatientWishPresenter extends BasePresenter<PatientWishView> {
    public void getWishList(){
    }
}
