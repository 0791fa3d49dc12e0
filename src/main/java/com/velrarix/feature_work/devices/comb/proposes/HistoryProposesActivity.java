/*
 * Shows a paged list of past reports for one device type read from the intent, where type 3
 * switches to white-hair wording and a different detail screen. initData asks the view model for
 * the first page and observes the list LiveData. Each emission first rewrites descriptions for
 * type 3. It then either rebuilds the adapter, when page is 0, or appends to the shared list, when
 * page is higher. Pull-up load-more advances page and queries again; pull-down refresh only closes
 * the refresh indicator. Tapping a row opens the matching detail activity with the item id.
 */
package com.velrarix.feature_work.devices.comb.proposes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_tools.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.core_common.adapter.BaseNormalAdapter;
import com.velrarix.core_common.utils.TimeUtils;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.base.BaseStarryMvvmActivity;
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable;
import com.velrarix.feature_work.common.proposes.ProposesBean;
import com.velrarix.feature_work.common.proposes.TreatmentProgramsVO;
import com.velrarix.feature_work.databinding.ActivityHistoryReportBinding;
import com.velrarix.feature_work.devices.base.proposes.ProposesFactory;
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaActivity;
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaViewModel;
import com.velrarix.feature_work.devices.comb.proposes.white.ProposesWhiteCombActivity;
import com.velrarix.ihairhelmet4.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryProposesActivity extends BaseStarryMvvmActivity<ActivityHistoryReportBinding,ProposesAlopeciaViewModel>
        implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Read in initContentBefore with a default of 1; createViewModel and every type-3 branch
     * depend on it being set first.
     */
    private int type;
    RecyclerView rcHistoryReport;
    LinearLayout lvEmpty;
    SmartRefreshLayout refresh;
    /**
     * Zero means the next emission replaces the list; any higher value means it is appended.
     */
    int page = 0;
    /**
     * The adapter is given this same list instance, so addAll in getReportMoreSuccess shows up
     * after notifyDataSetChanged without rebuilding the adapter.
     */
    private List<ProposesBean> treatmentPrograms = new ArrayList<>();

    private BaseNormalAdapter<ProposesBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_history_report;
    }

    @Override
    protected String initToolBarTitle() {
        return getString(R.string.report_history);
    }

    @Override
    protected void initContentBefore(Bundle savedInstanceState) {
        super.initContentBefore(savedInstanceState);
        type = getIntent().getIntExtra("param_type", 1);
    }

    @Override
    protected ProposesAlopeciaViewModel createViewModel() {
        // The concrete view model comes from ProposesFactory by type, and init(type) is called
        // before it is returned.
        ProposesAlopeciaViewModel viewModel = ProposesFactory.INSTANCE.createViewModelByType(this, type);
        viewModel.init(type);
        return viewModel;
    }

    @Override
    public void initData() {
        // Queries before observing; LiveData still delivers the latest value to the new observer,
        // so a result that is already posted is not lost.
        mViewModel.queryProposesList(page);
        mViewModel.getProposesList().observe(this, proposesListD -> {
            TreatmentProgramsVO treatmentProgramsVO = new TreatmentProgramsVO();
            ArrayList<ProposesBean> proposesBeans = new ArrayList<>();
            // 白发类型改用白发程度和类型的描述
            for (ProposesBean proposesBean : proposesListD.getList()) {
                // For type 3 the degree and type texts are rebuilt from the white-hair degree and
                // type codes through the WhiteDegree and WhiteType lookups, and the disease text
                // is cleared. An empty disease text is then skipped when the row is bound.
                if (type == 3) {
                    proposesBean.setHairLossDegreeStr("白发程度为：" + WhiteDegree.Companion.getByCode(proposesBean.getWhiteHairDegree()).getDescribe());
                    proposesBean.setHairLossTypeStr(WhiteType.Companion.getByCode(proposesBean.getWhiteHairType()).getDescribe());
                    proposesBean.setHairLossDiseaseStr("");
                }
                proposesBeans.add(proposesBean);
            }
            treatmentProgramsVO.setList(proposesBeans);

            if (page == 0) {
                getReportSuccess(treatmentProgramsVO);
            } else {
                getReportMoreSuccess(treatmentProgramsVO);
            }
        });
    }

    @Override
    public void initView() {
        rcHistoryReport = mDataBinding.rcHistoryReport;
        lvEmpty = mDataBinding.lvEmpty;
        refresh = mDataBinding.refresh;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcHistoryReport.setLayoutManager(layoutManager);
        rcHistoryReport.setBackground(
                new NormalBlurDrawable(getContentView(), rcHistoryReport)
        );
    }

    @Override
    public void initObserver() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    /**
     * Replaces the shared list with the new page and builds a fresh adapter. When the list has
     * items it shows the list and refresh layout; when it is empty it shows only the empty view.
     */
    public void getReportSuccess(TreatmentProgramsVO data) {

        treatmentPrograms = data.getList();
        if (treatmentPrograms.size() != 0) {
            adapter = new BaseNormalAdapter<ProposesBean>(R.layout.rv_item_history_report_dark, treatmentPrograms) {
                @Override
                protected void bindData(MyViewHolder myViewHolder, ProposesBean proposesBean) {
                    myViewHolder.setText(R.id.tv_time, TimeUtils.getDateToString(proposesBean.getCreateDtm()));
                    String disease = "";
                    String temp = proposesBean.getHairLossDiseaseStr();
                    // The disease is appended after a comma only when it is non-empty and not the
                    // literal 无; for example, type A, degree B and disease C become "A, B,C".
                    if (!StringUtils.isEmpty(temp) && !temp.equals("无")) {
                        disease = ",".concat(temp);
                    }
                    myViewHolder.setText(R.id.tv_hair_loss_type, proposesBean.getHairLossTypeStr() + ", "
                            + proposesBean.getHairLossDegreeStr() + disease);
                    // Hides the gap view on the last row only; the check uses the adapter's
                    // current item count.
                    if (myViewHolder.getIndex() == HistoryProposesActivity.this.adapter.getItemCount() - 1) {
                        myViewHolder.setGone(R.id.include_gap, true);
                    }
                }
            };
            adapter.addChildClickViewIds(R.id.history_report_item);
            // Uses the position to read from treatmentPrograms, so the list and the adapter must
            // stay the same instance. Type 3 opens the white-hair detail screen with only the id,
            // and other types open the alopecia screen with the id and the type.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                Intent intent;
                if (type == 3) {
                    intent = new Intent(HistoryProposesActivity.this, ProposesWhiteCombActivity.class);
                    intent.putExtra("param_id", treatmentPrograms.get(position).getId());
                } else {
                    intent = new Intent(HistoryProposesActivity.this, ProposesAlopeciaActivity.class);
                    intent.putExtra("param_id", treatmentPrograms.get(position).getId());
                    intent.putExtra("param_type", type);
                }
                HistoryProposesActivity.this.startActivity(intent);
            });

            rcHistoryReport.setAdapter(adapter);
            adapter.onAttachedToRecyclerView(rcHistoryReport);
            rcHistoryReport.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.VISIBLE);
            lvEmpty.setVisibility(View.GONE);

        } else {
            rcHistoryReport.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            lvEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void getReportFail(String errMsg) {

    }

    /**
     * A null list ends paging with the no-more-data footer; otherwise the items are appended and
     * the load-more spinner is closed. The adapter is notified only if an earlier first page built
     * one.
     */
    public void getReportMoreSuccess(TreatmentProgramsVO merge) {
        if (merge.getList() == null) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            treatmentPrograms.addAll(merge.getList());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter goes up by one and the query receives page * 10; for example, the first
        // load-more sends 10 and the second sends 20.
        page++;
        mViewModel.queryProposesList(page * 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only stops the refresh animation; page is not reset and no new query is made.
        refresh.finishRefresh();
    }
}
