/*
 * Shows a paged, pull-to-refresh list of doctors, and tapping an item opens that doctor's details.
 * The presenter loads pages and reports back through upDateDoctorsInfo, which rebuilds the adapter
 * for the first or refreshed page, or through getMoreDoctorsInfo, which appends a page. A mode
 * code (0 initial, 1 refresh, 2 load more) is passed with each request and tells the view whether
 * to end the refresh animation. The back icon either closes the screen or, when going back is not
 * allowed, asks the user to confirm a fixed fallback mode before moving to the Bluetooth scan
 * screen.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.ui.adapter.DoctorListAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.DoctorListPresenter;
import com.velrarix.ihairhelmet4.ui.view.DoctorListView;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import java.util.List;

public class DoctorListActivity extends BaseActivity<DoctorListView, DoctorListPresenter> implements DoctorListView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recy_doctors)
    RecyclerView recyDoctors;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private DoctorListAdapter doctorListAdapter;
    /**
     * Read from the launching intent in init. It decides whether the back icon simply finishes or
     * shows the confirmation dialog.
     */
    public boolean iscanback;
    /**
     * This is the same list object that the click handler indexes, and getMoreDoctorsInfo appends
     * into it.
     */
    private List<DoctorInfos.DoctorData> doctorInfos;
    private TwoButtonDialog twoButtonDialog;
    private TipDialog tipDialog;
    /**
     * This is a zero-based page index: load more increments it before requesting, and refresh
     * resets it. For example, two load-mores request pages 1 and 2, and a refresh goes back to 0.
     */
    int page = 0;

    @Override
    protected DoctorListPresenter createPresenter() {
        return new DoctorListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void init() {
        // Defaults to false when the extra is absent, so the confirmation path is the default.
        iscanback = getIntent().getBooleanExtra("iscanback", false);
    }

    @Override
    public void initData() {
        mPresenter.getApplicationDoctorProgress();
        // Mode 0 marks the initial load, so upDateDoctorsInfo does not try to finish a refresh.
        mPresenter.getDoctorList( page, 0); //获取医生列表
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.doctor_list);
    }

    @Override
    public void initListener() {
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed here so neither outlives the activity's window.
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 更新医生信息列表
     */

    @Override
    public void upDateDoctorsInfo(List<DoctorInfos.DoctorData> doctorInfos, int method) {

        // A new layout manager and adapter are built on every call, so a refresh resets the scroll
        // position as well as the data.
        this.doctorInfos = doctorInfos;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyDoctors.setLayoutManager(manager);
        doctorListAdapter = new DoctorListAdapter(R.layout.doctor_list_adapter, doctorInfos, this);
        doctorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list passed in, which is the same object that load-more
                // later appends to, so appended items resolve correctly.
                DoctorInfos.DoctorData data = doctorInfos.get(position);
                Intent intent = new Intent(DoctorListActivity.this, DoctorDetailsActivity.class);
                intent.putExtra("doctorData", data);
                startActivity(intent);
            }
        });
        recyDoctors.setAdapter(doctorListAdapter);
        // Only a refresh (mode 1) has a running refresh animation to end, while the initial load
        // (mode 0) leaves the layout alone.
        if (method == 1) refresh.finishRefresh();
    }

    @Override
    public void getMoreDoctorsInfo(List<DoctorInfos.DoctorData> doctorInfos) {
        // A null or empty page ends paging with the no-more-data state, which stops further
        // load-more callbacks.
        if (doctorInfos != null && doctorInfos.size() > 0) {
            this.doctorInfos.addAll(doctorInfos);
            doctorListAdapter.notifyDataSetChanged();
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void exchangeDocterSuccess() {
        // This dialog only informs the user, so any button simply dismisses it.
        tipDialog = new TipDialog(this, "您的更换医生申请已通过，请选择医生", getString(R.string.confirm));
        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int id) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();

    }

    @Override
    public void onBackIconClicked() {
        // When going back is allowed the screen just closes; otherwise the user must choose
        // between staying and the fallback mode.
        if (iscanback) {
            finish();
        } else {
            twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips),
                    "跳过该步骤只能使用体验模式，是否继续？", "取消", "确定");
            twoButtonDialog.show();
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int id) {
                    switch (id) {
                        case R.id.btn_close:
                            twoButtonDialog.dismiss();
                            break;
                        case R.id.btn_confirm:
                            twoButtonDialog.dismiss();
                            // The mode string is written both to preferences and to AppConst so
                            // that persisted and in-memory reads agree before the scan screen
                            // opens.
                            PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", "体验模式");
                            AppConst.USER_HAIR_LOSS_DEGREE = "体验模式";
                            DoctorListActivity.this.startActivity(new Intent(DoctorListActivity.this, ScanBleActivity.class));
                            finish();
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Mode 2 routes the result to getMoreDoctorsInfo's append path.
        mPresenter.getDoctorList(page, 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 0, and mode 1 makes the result replace the list and end the refresh
        // animation.
        page = 0;
        mPresenter.getDoctorList(page, 1);
    }
}
