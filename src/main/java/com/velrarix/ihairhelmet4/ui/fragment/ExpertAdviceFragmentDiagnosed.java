/*
 * Shows a diagnosed hair-loss report: the classification image, report date, type, degree and
 * disease text, four optional advice sections, four report photos, and buttons for follow-up and
 * the mall. setdata copies a TreatmentPrograms into fields and into AppConst globals, and data()
 * draws them. setdata can arrive before or after the views are bound, so it draws only when views
 * exist, and initView draws whatever was stored. Photo taps open ImagePagerActivity with the URL
 * list that showReportPic builds. The follow-up button either asks the presenter isBindDoctor or
 * shows a notice. toActivity then opens the chosen screen and finishes the host activity.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import com.velrarix.core_common.ui.activity.ImagePagerActivity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.ui.activity.DoctorListActivity;
import com.velrarix.ihairhelmet4.ui.activity.FollowUpActivity;
import com.velrarix.ihairhelmet4.ui.activity.MallHomeActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.ExpertAdviceDiagnosedPresenter;
import com.velrarix.ihairhelmet4.ui.view.ExpertAdviceDiagnosedView;
import com.velrarix.ihairhelmet4.ui.view.dialog.NormalDialog;
import com.velrarix.feature_work.common.DataConverter;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ExpertAdviceFragmentDiagnosed
        extends BaseFragment<ExpertAdviceDiagnosedView, ExpertAdviceDiagnosedPresenter>
        implements ExpertAdviceDiagnosedView {
    @BindView(R.id.bt_want_mall)
    LinearLayout btWantMall;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_hair_loss_pic)
    ImageView ivHairLossPic;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.tv_suggest_hint)
    TextView tvSuggestHint;

    @BindView(R.id.fragment_report)
    ScrollView fragmentReport;

    @BindView(R.id.iv_report1)
    ImageView ivReport1;

    @BindView(R.id.iv_report2)
    ImageView ivReport2;

    @BindView(R.id.iv_report3)
    ImageView ivReport3;

    @BindView(R.id.iv_report4)
    ImageView ivReport4;

    @BindView(R.id.tv_hair_suggest)
    TextView tvHairSuggest;
    @BindView(R.id.tv_hair_loss_type)
    TextView tvHairLossType;
    @BindView(R.id.tv_hair_degree)
    TextView tvHairDegree;
    @BindView(R.id.tv_hair_disease)
    TextView tvHairDisease;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.in_use)
    LinearLayout inUse;
    @BindView(R.id.in_pharmacy)
    LinearLayout inPharmacy;
    @BindView(R.id.in_life)
    LinearLayout inLife;
    @BindView(R.id.in_other)
    LinearLayout inOther;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.bt_want_followup)
    LinearLayout btWantFollowup;

    private Context context;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Holds the four report photo URLs in the order top, hairline, after, partial; indexes 0 to 3
     * match the iv_report1 to iv_report4 click cases.
     */
    private ArrayList<String> url = new ArrayList<>();


    private NormalDialog normalDialog;

    /**
     * Stays null until setdata runs; after that it is never null, so data() always takes its
     * drawing branch.
     */
    private Date reportDate;
    /**
     * Each time data() draws a report it appends one entry, and nothing here clears the list.
     */
    private ArrayList<String> hairLossSortUrlList = new ArrayList<>();
    private TextView tvUseTitle, tvUseContent, tvPharmacyTitle, tvPharmacyContent, tvLifeTitle, tvLifeContent, tvOtherTitle, tvOtherContent;

    private String docName = "";

    private String hairLossSortUrl;
    private int hairLossDegree;
    private int hairLossType;
    private int hairLossDisease;
    private long createDtm;
    @Deprecated
    private String graphic;
    private String graphicText;
    private String ihelmetAdvice;
    private String drugAdvice;
    private String lifeAdvice;
    private String othersAdvice;

    @Override
    protected ExpertAdviceDiagnosedPresenter createPresenter() {
        return new ExpertAdviceDiagnosedPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_diagnosed_expert_advice;
    }

    /**
     * The four advice blocks include the same layout, so the title and content views share ids and
     * must be found through each container. If setdata has not run yet, the URL, graphic, date and
     * advice fields are all null, and data() hides the four sections.
     */
    @Override
    public void initView(View view) {
        tvUseTitle = inUse.findViewById(R.id.tv_suggest_title);
        tvUseContent = inUse.findViewById(R.id.tv_suggest_content);
        tvPharmacyTitle = inPharmacy.findViewById(R.id.tv_suggest_title);
        tvPharmacyContent = inPharmacy.findViewById(R.id.tv_suggest_content);
        tvLifeTitle = inLife.findViewById(R.id.tv_suggest_title);
        tvLifeContent = inLife.findViewById(R.id.tv_suggest_content);
        tvOtherTitle = inOther.findViewById(R.id.tv_suggest_title);
        tvOtherContent = inOther.findViewById(R.id.tv_suggest_content);
        data(hairLossSortUrl, hairLossDegree, hairLossType, hairLossDisease, createDtm, graphic, reportDate, sf, docName,
                graphicText, ihelmetAdvice, drugAdvice, lifeAdvice, othersAdvice);

        showReportPic();

        // -1 means the flag has not been read yet. It is loaded once from preferences with default
        // 0 and cached in the shared global, so later reads skip preferences.
        if (AppConst.IS_SHOW_SHOP == -1) {
            //0 false 1 true
            AppConst.IS_SHOW_SHOP = PrefUtils.getInt(App.getmContext(), "isShowShop", 0);
        }

        // Any other value leaves the mall button as the layout sets it.
        if (AppConst.IS_SHOW_SHOP == 1) {
            btWantMall.setVisibility(View.VISIBLE);
        }

        //根据用户的随诊时间设置，显示文字
        int followGapDay = UserCache.INSTANCE.getFollowGapDay();
        // The notice string takes the follow-up gap in days as its format argument.
        tvSuggestHint.setText(ResourcesUtils.getString(R.string.notice, followGapDay));
        Log.e(TAG, "Fragment 已绑定 ");
    }

    @Override
    public void init() {
        // Kept for Glide calls in data() and showReportPic.
        context = getActivity();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Closes a follow-up notice that is still open so it does not stay attached to the
        // activity after the fragment is gone.
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
        super.onDestroy();
    }

    public void setdata(TreatmentPrograms treatmentPrograms) {
        Log.e(TAG, "Fragment 刷新数据 ");
        hairLossSortUrl = treatmentPrograms.getHairLossSortUrl();
        hairLossDegree = treatmentPrograms.getHairLossDegree();
        hairLossType = treatmentPrograms.getHairLossType();
        hairLossDisease = treatmentPrograms.getHairLossDisease();
        createDtm = treatmentPrograms.getCreateDtm();
        graphic = treatmentPrograms.getGraphic();
        graphicText = treatmentPrograms.getGraphicText();
        ihelmetAdvice = treatmentPrograms.getIhelmetAdvice();
        drugAdvice = treatmentPrograms.getDrugAdvice();
        lifeAdvice = treatmentPrograms.getLifeAdvice();
        othersAdvice = treatmentPrograms.getOthersAdvice();
        docName = treatmentPrograms.getDocName();


        // These globals feed the type and degree-disease lines drawn by data(). The disease code
        // is passed as a String, while type and degree are passed as ints.
        AppConst.USER_HAIR_LOSS_DISEASE = DataConverter.getDisease(String.valueOf(hairLossDisease));
        AppConst.USER_HAIR_LOSS_TYPE = DataConverter.getType(hairLossType);
        AppConst.USER_HAIR_LOSS_DEGREE = DataConverter.getHairLossDegree(hairLossDegree);
        // Stores the degree label under user_hair_loss_degree.
        PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", DataConverter.getHairLossDegree(treatmentPrograms.getHairLossDegree()));

        // createDtm is taken as milliseconds since the epoch.
        reportDate = new Date(createDtm);

        //  防止页面未加载好导致空指针
        if (ivHairLossPic != null) {
            data(hairLossSortUrl, hairLossDegree, hairLossType, hairLossDisease, createDtm, graphic, reportDate, sf, docName,
                    graphicText, ihelmetAdvice, drugAdvice, lifeAdvice, othersAdvice);
        }

    }

    /**
     * When ihelmetAdvice is empty, the advice block is hidden and the legacy graphic text is
     * shown. Otherwise graphicText is shown, the helmet section is shown, and each other section
     * appears only if its text is non-empty. For example, with ihelmetAdvice "x", drugAdvice ""
     * and lifeAdvice "y", use and life are visible and pharmacy is gone, and other depends on
     * othersAdvice.
     */
    private void data(String hairLossSortUrl, int hairLossDegree, int hairLossType, int hairLossDisease, long createDtm, String graphic,
                      Date reportDate, SimpleDateFormat sf, String docName, String graphicText, String ihelmetAdvice, String drugAdvice, String lifeAdvice,
                      String othersAdvice) {
        // All four null means no report has been loaded, so only the sections are hidden and the
        // image, date and type views keep their current content.
        if (hairLossSortUrl == null && graphic == null && reportDate == null && ihelmetAdvice == null) {
            inUse.setVisibility(View.GONE);
            inPharmacy.setVisibility(View.GONE);
            inLife.setVisibility(View.GONE);
            inOther.setVisibility(View.GONE);
        } else {
            hairLossSortUrlList.add(hairLossSortUrl);
            Glide.with(context).load(hairLossSortUrl).into(ivHairLossPic);
            String format = sf.format(reportDate);
            // The date appears in parentheses as a four-digit year, month and day joined by
            // hyphens.
            tvTime.setText("(" + format + ")");
            if (TextUtils.isEmpty(ihelmetAdvice)) {
                llSuggest.setVisibility(View.GONE);
                tvHairSuggest.setText(graphic);
            } else {
                llSuggest.setVisibility(View.VISIBLE);
                tvHairSuggest.setText(graphicText);
                inUse.setVisibility(View.VISIBLE);
                tvUseContent.setText(ihelmetAdvice);

                if (TextUtils.isEmpty(drugAdvice)) {
                    inPharmacy.setVisibility(View.GONE);
                } else {
                    inPharmacy.setVisibility(View.VISIBLE);
                    tvPharmacyTitle.setText(R.string.expert_proposes_pharmacy_title);
                    tvPharmacyContent.setText(drugAdvice);
                }

                if (TextUtils.isEmpty(lifeAdvice)) {
                    inLife.setVisibility(View.GONE);
                } else {
                    inLife.setVisibility(View.VISIBLE);
                    tvLifeTitle.setText(R.string.expert_proposes_life_title);
                    tvLifeContent.setText(lifeAdvice);
                }

                if (TextUtils.isEmpty(othersAdvice)) {
                    inOther.setVisibility(View.GONE);
                } else {
                    inOther.setVisibility(View.VISIBLE);
                    tvOtherTitle.setText(R.string.expert_proposes_other_title);
                    tvOtherContent.setText(othersAdvice);
                }
            }
            // The label comes from the global that setdata fills.
            tvHairLossType.setText(AppConst.USER_HAIR_LOSS_TYPE);
        }
        // The name gets a dash prefix and is set only when non-empty; otherwise the view keeps its
        // previous text.
        if (docName != null && !docName.equals("")) {
            doctorName.setText("——" + docName);
        }
        // A disease label of 无 counts as no disease, so only the degree part is shown. Both labels
        // are rendered in dark grey through Html.fromHtml.
        if (AppConst.USER_HAIR_LOSS_DISEASE != null && !AppConst.USER_HAIR_LOSS_DISEASE.equals("无")) {
            tvHairDegree.setText(Html.fromHtml("脱发级别为" + "<font color='#333333'>" + AppConst.USER_HAIR_LOSS_DEGREE + "</font>" + ",并伴有" + "<font color='#333333'>" + AppConst.USER_HAIR_LOSS_DISEASE + "</font>"));
        } else {
            tvHairDegree.setText(Html.fromHtml("脱发级别为" + "<font color='#333333'>" + AppConst.USER_HAIR_LOSS_DEGREE + "</font>"));
        }
    }

    @OnClick({R.id.bt_want_followup, R.id.bt_want_mall, R.id.iv_report1, R.id.iv_report2,
            R.id.iv_report3, R.id.iv_report4, R.id.tv_special_offer})
    public void onViewClicked(View view) {
        // tv_special_offer is bound to this handler but falls to default and does nothing.
        switch (view.getId()) {
            case R.id.bt_want_followup:
                // Both the time-gap flag and the remaining follow-up allowance must hold before
                // the presenter is asked.
                if (AppConst.TIME_DISTANCE_OK && UserUtils.INSTANCE.isFollowupEnable()) {
                    mPresenter.isBindDoctor();
                } else {
                    int followGapDay = UserCache.INSTANCE.getFollowGapDay();
                    String content = "";
                    if (!AppConst.TIME_DISTANCE_OK) {
                        content = "最新报告上传" + followGapDay + "天以后才可以随诊，请耐心等待";
                    }
                    // This check runs after the gap check, so when both fail the message about
                    // used-up follow-ups replaces the waiting message.
                    if (!UserUtils.INSTANCE.isFollowupEnable()) {
                        content = "您的随诊服务次数已经用完";
                    }
                    // Kept in a field so onDestroy can dismiss it.
                    normalDialog = new NormalDialog(getActivity(), getString(R.string.tips), content, "确认");
                    normalDialog.show();
                    normalDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int which) {
                            normalDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.bt_want_mall:
                // Opening the mall also finishes the host activity.
                startActivity(new Intent(getActivity(), MallHomeActivity.class));
                getActivity().finish();
                break;
            case R.id.iv_report1:
                // url is filled by showReportPic in initView, so it holds four entries, some
                // possibly null, before any tap.
                imageBrower(0, url);
                break;
            case R.id.iv_report2:
                imageBrower(1, url);
                break;
            case R.id.iv_report3:
                imageBrower(2, url);
                break;
            case R.id.iv_report4:
                imageBrower(3, url);
                break;
            default:
                break;
        }
    }

    /**
     * 打开图片查看器
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // url always has four entries by this point, so get(0) succeeds.
        Log.e(TAG, "imageBrower: " + urls2.get(0));
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        // ImagePagerActivity reads the list under image_urls and the starting page under
        // image_index.
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Reads the four photo URLs from AppConst globals. It loads images only when the views are
     * bound, but it rebuilds the URL list on every call in the fixed order that the click indexes
     * use.
     */
    public void showReportPic() {
        //  防止页面未加载好导致空指针
        if (ivReport1 != null) {
            Glide.with(context).load(AppConst.USER_HAIR_TOP_PHOTO_URL).into(ivReport1);
            Glide.with(context).load(AppConst.USER_HAIR_LINE_PHOTO_URL).into(ivReport2);
            Glide.with(context).load(AppConst.USER_HAIR_AFTER_PHOTO_URL).into(ivReport3);
            Glide.with(context).load(AppConst.USER_HAIR_PARTIAL_PHOTO_URL).into(ivReport4);
        }

        if (url != null) {
            url.clear();
            url.add(AppConst.USER_HAIR_TOP_PHOTO_URL);
            url.add(AppConst.USER_HAIR_LINE_PHOTO_URL);
            url.add(AppConst.USER_HAIR_AFTER_PHOTO_URL);
            url.add(AppConst.USER_HAIR_PARTIAL_PHOTO_URL);
        }
    }

    @Override
    public void toActivity(int activityIndenty) {
        switch (activityIndenty) {
            case 3:
                Intent intent5 = new Intent(getActivity(), FollowUpActivity.class);
                intent5.putExtra("iscanback", true);
                startActivity(intent5);
                break;
            case 6:
                Intent intent2 = new Intent(getActivity(), DoctorListActivity.class);
                intent2.putExtra("iscanback", true);
                startActivity(intent2);
                break;
        }

        // Runs for every code, including codes that open nothing.
        getActivity().finish();
    }

    @Override
    public void requestFail(String message) {
        // Shows the failure message as a long toast.
        T.showLong(getActivity(), message);
    }
}
