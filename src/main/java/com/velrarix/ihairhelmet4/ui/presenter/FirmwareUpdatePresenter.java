/*
 * Presenter tied to a FirmwareUpdateView through BasePresenter, with one entry point,
 * startUpdateFirmware, that takes an Android Context.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.content.Context;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.FirmwareUpdateView;

/**
 * usage: 升级设备固件
 */
public class FirmwareUpdatePresenter extends BasePresenter<FirmwareUpdateView> {

    public void startUpdateFirmware(Context context) {
    }
}
