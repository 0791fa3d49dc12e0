/*
 * Gives typed access to the button, RecyclerView and text view of the activity_question_img_upload
 * layout, either by inflating that layout or by attaching to a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the ones
 * that take one, so each path ends in a single call that carries this layout's id. The class only
 * stores the references its constructor receives; a concrete subclass locates them in the view
 * tree.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarix.feature_work.R;

public abstract class ActivityQuestionImgUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Stores views already found in the inflated tree; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ActivityQuestionImgUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, RecyclerView rvPhoto, AppCompatTextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvPhoto = rvPhoto;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityQuestionImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityQuestionImgUploadBinding>inflateInternal(inflater, R.layout.activity_question_img_upload, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuestionImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the returned root gets no parent layout
    // parameters until it is added to a container.
    return ViewDataBinding.<ActivityQuestionImgUploadBinding>inflateInternal(inflater, R.layout.activity_question_img_upload, null, false, bindingComponent);
  }

  public static ActivityQuestionImgUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionImgUploadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view came from activity_question_img_upload, because the library
    // picks the binding class by this layout id.
    return (ActivityQuestionImgUploadBinding)bind(bindingComponent, view, R.layout.activity_question_img_upload);
  }
}
