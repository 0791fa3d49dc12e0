/*
 * Binds SearchActivity's annotated fields to views found under a root view and routes clicks on
 * tv_return, tv_clean_input and tv_clear to onViewClicked. The constructor does all lookups at
 * once. unbind reverses this by nulling the activity's fields and detaching the three listeners,
 * and it may run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.AutoLinefeedLayout;
import com.velrarix.ihairhelmet4.widget.IconFontTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f090749;

  private View view7f0906a6;

  private View view7f0906a7;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails at once with an exception that includes the
    // description string.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // tv_return is both a field and a click target, so it is first found untyped, then cast, and
    // the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    view7f090749 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
    // them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_input, "field 'tvCleanInput' and method 'onViewClicked'");
    target.tvCleanInput = Utils.castView(view, R.id.tv_clean_input, "field 'tvCleanInput'", IconFontTextView.class);
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHotKey = Utils.findRequiredViewAsType(source, R.id.ll_hot_key, "field 'llHotKey'", RelativeLayout.class);
    target.layoutHotKey = Utils.findRequiredViewAsType(source, R.id.layout_hot_key, "field 'layoutHotKey'", AutoLinefeedLayout.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
    target.recySearch = Utils.findRequiredViewAsType(source, R.id.recy_search, "field 'recySearch'", RecyclerView.class);
    // tv_clear has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlSearch = null;
    target.tvReturn = null;
    target.tvCleanInput = null;
    target.llHotKey = null;
    target.layoutHotKey = null;
    target.llHistorySearch = null;
    target.recySearch = null;

    // The listeners are removed so the retained views no longer point back to the activity.
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
  }
}
