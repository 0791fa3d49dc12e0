/*
 * Finds the one zoomable image view in PhotoViewActivity's layout and stores it in pv_manual, then
 * nulls it on unbind. The lookup throws if the view is missing or has another type.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velrarix.ihairhelmet4.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.pv_manual = Utils.findRequiredViewAsType(source, R.id.pv_manual, "field 'pv_manual'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_manual = null;
  }
}
