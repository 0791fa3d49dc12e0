/*
 * Shows a doctor's wish models as a selectable three-column grid and a paged list of wishes users
 * have sent, and lets the user create a wish order for the chosen model. The doctor's id, name and
 * hospital arrive as extras from start. The id is parsed as an int for each wish page request,
 * while the name and hospital are only passed on to the payment screen. The presenter answers
 * through the view callbacks, which fill the two lists, move the paging offset and stop the
 * refresh layout's indicators.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.CreateWishOrderData;
import com.velrarix.ihairhelmet4.model.pojo.UserWish;
import com.velrarix.ihairhelmet4.model.pojo.WishModel;
import com.velrarix.ihairhelmet4.ui.adapter.WishPictureAdapter;
import com.velrarix.ihairhelmet4.ui.adapter.WishesAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.SendWishPresenter;
import com.velrarix.ihairhelmet4.ui.view.SendWishView;

import java.util.ArrayList;
import java.util.List;

public class SendWishActivity extends BaseActivity<SendWishView, SendWishPresenter> implements SendWishView,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_wishes)
    RecyclerView mRecyclerViewWishes;
    @BindView(R.id.tv_wish_count)
    TextView mTvWishCount;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private WishPictureAdapter mAdapter;
    private List<WishModel> mWishModels;
    private List<UserWish> mUserWishes;
    private WishesAdapter mWishesAdapter;

    private String mDocId;
    private String mDocName;
    private String mDocHospital;

    /**
     * Offset of the last page shown: 0, 10, 20 and so on. A page that load more brings adds 10 and
     * a refreshed page resets it to 0.
     */
    private int mStart; //分页加载参数


    /**
     * docId must be a decimal integer string, since it is parsed with Integer.parseInt when the
     * screen loads and on each refresh or load more.
     */
    public static void start(Context context, String docId, String docName, String docHospital) {
        Intent intent = new Intent(context, SendWishActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("docName", docName);
        intent.putExtra("docHospital", docHospital);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_wish;
    }

    @Override
    protected SendWishPresenter createPresenter() {
        return new SendWishPresenter();
    }

    @Override
    public void initView() {
        mWishModels = new ArrayList<>();
        mUserWishes = new ArrayList<>();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        Intent intent = getIntent();
        mDocId = intent.getStringExtra("docId");
        mDocName = intent.getStringExtra("docName");
        mDocHospital = intent.getStringExtra("docHospital");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new WishPictureAdapter(this, mWishModels);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadWishModel();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewWishes.setLayoutManager(linearLayoutManager);
        mWishesAdapter = new WishesAdapter(mUserWishes, this);
        mRecyclerViewWishes.setAdapter(mWishesAdapter);
        // The first page is requested at offset 0, because mStart is still 0 at this point.
        mPresenter.loadUserWishes(Integer.parseInt(mDocId), mStart);
    }

    @OnClick(R.id.btn_send_wish)
    public void onSendClick(View view) {
        // The selected position indexes mWishModels, the list the grid adapter was built from, so
        // it picks the model whose id is sent.
        int pos = mAdapter.getSelectedPos();
        if (pos < 0) { //if not choose
            Toast.makeText(this, R.string.choose_wish, Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.sendWish(mDocId, mWishModels.get(pos).getId());
        }
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.send_wish);
    }

    @Override
    public void onLoadModels(List<WishModel> models) {
        // A null list keeps the models already shown; otherwise the old entries are replaced by
        // the new ones.
        if (models != null) {
            mWishModels.clear();
            mWishModels.addAll(models);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of OK for request code 1 also closes this screen; other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreateWishOrderSuccess(CreateWishOrderData data) {
        // heartOrderId must parse as an int; if that or any other step throws, the stack trace is
        // printed and no payment screen opens.
        try {
            SendWishPayActivity.start(this, Integer.parseInt(data.getHeartOrderId()),
                    data.getAmount(), mDocName, mDocHospital);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadUserWishesSuccess(List<UserWish> models) {
        // Appends a load-more page after the existing entries and moves mStart to that page's
        // offset.
        mStart += 10;
        mUserWishes.addAll(models);
        mWishesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshUserWishesSuccess(List<UserWish> userWishes) {
        // Replaces the whole list with the first page and resets the offset.
        mStart = 0;
        mUserWishes.clear();
        mUserWishes.addAll(userWishes);
        mWishesAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadAndRefresh() {
        // Both indicators are stopped, whichever gesture started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadError(Throwable throwable) {

    }

    @Override
    public void onLoadWishCount(int count) {
        // The count is inserted into the wish_count_tip format string.
        mTvWishCount.setText(String.format(getString(R.string.wish_count_tip), count));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the one at mStart: with mStart at 10 this requests offset 20,
        // and onLoadUserWishesSuccess then sets mStart to 20.
        mPresenter.loadUserWishes(Integer.parseInt(mDocId), mStart + 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always asks for offset 0; mStart is reset only when that page arrives in
        // onRefreshUserWishesSuccess.
        mPresenter.loadUserWishes(Integer.parseInt(mDocId), 0);
    }
}
