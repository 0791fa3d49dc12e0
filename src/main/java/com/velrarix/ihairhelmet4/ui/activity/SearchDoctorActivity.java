/*
 * Shows the user's saved doctor-search keywords, stored as SearchHistoryItem rows through LitePal,
 * and starts a search from a typed or tapped keyword. init loads the rows newest first and appends
 * a placeholder item whose keyword is the clear_history text; the placeholder stays last, and
 * tapping it wipes the table. initView attaches the adapter built in init, so init must run first.
 * Results come back through onSearchResult, which opens SearchResultDoctorActivity with the first
 * page.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.model.pojo.SearchHistoryItem;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.SearchDoctorPresenter;
import com.velrarix.ihairhelmet4.ui.view.SearchDoctorView;

import java.util.List;

import org.litepal.LitePal;

public class SearchDoctorActivity extends BaseActivity<SearchDoctorView, SearchDoctorPresenter>
        implements SearchDoctorView {

    /**
     * Launches the screen without extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SearchDoctorActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.et_doctor_search)
    EditText mEtCondition;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerViewHistory;
    private List<SearchHistoryItem> mHistoryItems;
    private BaseQuickAdapter<SearchHistoryItem, BaseViewHolder> mAdapter;
    /**
     * The same instance is appended again after every clear, so the list is never empty and its
     * last position always means "clear".
     */
    private SearchHistoryItem mDeleteItem = new SearchHistoryItem();

    @Override
    public void init() {
        super.init();
        // 获取到数据库中的，所有保存过的搜索记录(根据ID降序)
        mHistoryItems = LitePal.order("id desc").find(SearchHistoryItem.class);
        //提前new一个“清空搜索记录”的model，占位
        mDeleteItem.setKeyword(getString(R.string.clear_history));
        //将删除按钮放到数据集合末尾
        mHistoryItems.add(mDeleteItem);
        //构建适配器
        (mAdapter = new BaseQuickAdapter<SearchHistoryItem, BaseViewHolder>(
                R.layout.item_search_history, mHistoryItems) {
            @Override
            protected void convert(BaseViewHolder helper, SearchHistoryItem item) {
                helper.setText(R.id.tv, item.getKeyword());

                //“清空历史记录”按钮有特殊的颜色标注
                helper.setTextColor(R.id.tv,
                        getResources().getString(R.string.clear_history).equals(item.getKeyword()) ? Color.rgb(3, 169, 244) : Color.rgb(153, 153, 153));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the placeholder being last. For example, with two keywords the list
                // has three rows, and position 2 clears.
                if (position == mHistoryItems.size() - 1) {
                    //删除所有搜索记录
                    LitePal.deleteAll(SearchHistoryItem.class);
                    mHistoryItems.clear();
                    //清空界面
                    mHistoryItems.add(mDeleteItem);
                    mAdapter.notifyDataSetChanged();
                } else {
                    String keyword = mHistoryItems.get(position).getKeyword();
                    mEtCondition.setText(keyword);
                    // A tapped keyword always searches from offset 0 and is not saved again, since
                    // it is already in the history.
                    mPresenter.searchDoctor(keyword, 0);
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick(View view) {
        // Hides the keyboard from the focused view, if there is one, before closing. Both the
        // focus and the service are null-checked.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view1 = getCurrentFocus();
        if (view1 != null){
            if (imm != null){
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
        }
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        mEtCondition.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = mEtCondition.getText().toString().trim();
                    // The request is made before the blank check, so a blank keyword still goes to
                    // the presenter; only the saving step is skipped.
                    mPresenter.searchDoctor(keyword, 0);
                    if (TextUtils.isEmpty(keyword)){
                        return true;
                    }
                    //保存一条新的搜索记录，为了防止出现重复项，首先判断是否已经存在
                    //如果不存在，就把新的搜索记录保存到数据库
                    SearchHistoryItem newItem = new SearchHistoryItem();
                    newItem.setKeyword(keyword);
                    //判断列表中是否包含这个搜索记录，用到的是SearchHistoryItem中的equals()方法
                    if (!mHistoryItems.contains(newItem)){
                        //将最新搜索的添加到第一个，而不是第二个
                        mHistoryItems.add(0, newItem);
                        // Inserting at index 0 keeps the newest-first order that init loaded by
                        // descending id and leaves the placeholder last.
                        mAdapter.notifyDataSetChanged();
                        // The item is saved only after the list update, and a duplicate keyword is
                        // neither inserted nor saved.
                        newItem.save();
                    }
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerViewHistory.setLayoutManager(linearLayoutManager);
        mRecyclerViewHistory.setAdapter(mAdapter);
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected SearchDoctorPresenter createPresenter() {
        return new SearchDoctorPresenter();
    }

    @Override
    public void onSearchResult(List<ConsultDoctor> list, String key, int start) {
        // start is not used here; every result on this screen opens a new result screen that
        // carries the list and the keyword.
        SearchResultDoctorActivity.start(this, list, key);
    }

    @Override
    public void onSearchError(String msg) {
        // Presenter errors are shown as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_doctor;
    }
}
