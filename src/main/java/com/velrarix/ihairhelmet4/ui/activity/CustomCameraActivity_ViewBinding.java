/*
 * Assigns each of CustomCameraActivity's bound view fields from the layout by id. It searches the
 * activity window's decor view unless another root is given. Unlike the invoices binding, it wires
 * no click listeners, because the activity registers its own in initView. unbind nulls the fields
 * once and throws on a repeat call.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.velrarix.ihairhelmet4.R;

public class CustomCameraActivity_ViewBinding implements Unbinder {
  private CustomCameraActivity target;

  @UiThread
  public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCameraActivity_ViewBinding(CustomCameraActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type. A
    // layout that drops one of these ids therefore fails at bind time.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.takePicture = Utils.findRequiredViewAsType(source, R.id.take_picture, "field 'takePicture'", ImageView.class);
    target.cameraFlip = Utils.findRequiredViewAsType(source, R.id.camera_flip, "field 'cameraFlip'", ImageView.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    target.ivFlashOff = Utils.findRequiredViewAsType(source, R.id.iv_flash_off, "field 'ivFlashOff'", ImageView.class);
    target.ivFlashOn = Utils.findRequiredViewAsType(source, R.id.iv_flash_on, "field 'ivFlashOn'", ImageView.class);
    target.ivFlashAuto = Utils.findRequiredViewAsType(source, R.id.iv_flash_auto, "field 'ivFlashAuto'", ImageView.class);
    target.ivMon = Utils.findRequiredViewAsType(source, R.id.iv_mon, "field 'ivMon'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the check above instead of running again.
    this.target = null;

    // From here on, activity code that reads these fields sees null.
    target.camera = null;
    target.takePicture = null;
    target.cameraFlip = null;
    target.ivFlash = null;
    target.ivFlashOff = null;
    target.ivFlashOn = null;
    target.ivFlashAuto = null;
    target.ivMon = null;
    target.tvCancel = null;
  }
}
