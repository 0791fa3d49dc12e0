/*
 * Holds the container, cover image, jump text and video view of activity_splash as final public
 * fields, assigned once in the constructor. Instances come from inflate(), which inflates that
 * layout, or from bind(), which wraps a view already inflated from it. Each short overload adds
 * DataBindingUtil's default component and forwards to its deprecated long form.
 */
package com.velrarix.feature_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_home.R;

/**
 * Typed handles for the views of the activity_splash layout; the subclass fills them from views
 * found by id.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  public final ConstraintLayout clContainer;

  public final ImageView ivImgCover;

  public final TextView tvJump;

  public final VideoView videoView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass gives 0, so no observed
   * fields are tracked. The four views follow it in the order of the fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView ivImgCover, TextView tvJump, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivImgCover = ivImgCover;
    this.tvJump = tvJump;
    this.videoView = videoView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the returned root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // This equals a null root and attachToRoot false, so the root's layout_ attributes from the
    // XML yield no layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(View view) {
    // Expects a view inflated from activity_splash; only the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(View view, Object component) {
    // The layout id makes data binding build the splash binding for this view, and the cast
    // narrows the result to this class.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
