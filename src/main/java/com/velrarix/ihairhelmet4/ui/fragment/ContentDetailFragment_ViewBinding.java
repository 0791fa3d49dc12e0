/*
 * Finds the WebView with id webview in the given root and stores it in the fragment's field.
 * unbind clears that field and nulls its own target first, so a second unbind throws
 * IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ContentDetailFragment_ViewBinding implements Unbinder {
  private ContentDetailFragment target;

  public ContentDetailFragment_ViewBinding(ContentDetailFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ContentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
