/*
 * Builds a questionnaire dialog in code from a QuestionnaireBean. init lays out the title, the
 * intro text, one block per Problem, the closing text and a confirm button inside a ScrollView,
 * then sizes the window against the screen. initProblem picks radio, checkbox or address widgets
 * from each problem's select value. Through initChildren it nests an option's child problems in a
 * hidden container that the option's listener shows or hides. The listeners write answers straight
 * into the bean's Option objects, so checkCommitData validates that same bean before it goes to
 * DialogQuestionnairePresenter, which answers through addSuccess or addFail.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.LayoutDirection;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.common_tools.utils.CollectionUtils;
import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.model.pojo.Option;
import com.velrarix.ihairhelmet4.model.pojo.Problem;
import com.velrarix.ihairhelmet4.model.pojo.Question;
import com.velrarix.ihairhelmet4.model.pojo.QuestionnaireBean;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.DialogQuestionnairePresenter;
import com.velrarix.ihairhelmet4.ui.view.DialogQuestionnaireView;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.List;

public class QuestionnaireDialog extends BaseDialog implements DialogQuestionnaireView, View.OnClickListener {

    // 必填项(1:必填，0：非必填)
    public static final String REQUIRED_YES = "1";
    public static final String REQUIRED_NO = "0";

    // 选择类型(单选，多选，地址，单选 + 空问题，多选 + 空问题)
    public static final String SELECT_VALUE_RADIO_EMPTY = "radioEmpty";
    public static final String SELECT_VALUE_RADIO = "radio";
    public static final String SELECT_VALUE_CHECKBOX_EMPTY = "checkboxEmpty";
    public static final String SELECT_VALUE_CHECKBOX = "checkbox";
    public static final String SELECT_VALUE_ADDRESS = "address";

    /**
     * The model that is both rendered and submitted; the option listeners change its Option
     * objects in place, so the presenter receives the latest clicks and typed text.
     */
    private QuestionnaireBean questionnaireBean;

    private DialogQuestionnairePresenter mPresenter;

    private Button btConfirm;

    /**
     * Leaves questionnaireBean null, and init reads it without a null check.
     */
    public QuestionnaireDialog(Context context) {
        super(context);
    }

    public QuestionnaireDialog(Context context, QuestionnaireBean questionnaireBean) {
        this(context);
        this.questionnaireBean = questionnaireBean;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void init() {
        // Needs questionnaireBean, its Question and its problem list to be non-null, since each is
        // dereferenced directly; empty title, welcome or end strings simply add no text view.
        LinearLayoutCompat parentLayout = new LinearLayoutCompat(getContext());
        parentLayout.setLayoutParams(
                new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
        );
        parentLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        int px20 = UnitUtils.dip2px(getContext(), 20);
        parentLayout.setPadding(px20, px20, px20, px20);

        // 问卷内容
        Question question = questionnaireBean.getQuestion();

        // 标题
        String title = question.getNickname();
        if (!StringUtils.isEmpty(title)) {
            TextView titleTextView = new TextView(getContext());
            titleTextView.setTextSize(18f);
            titleTextView.setTextColor(ResourcesUtils.getColor(com.velrarix.ihairhelmet4.R.color.dialog_title));
            titleTextView.setText(title);
            parentLayout.addView(titleTextView);
        }

        // 标题说明
        String summarizing = question.getWelcome();
        if (!StringUtils.isEmpty(summarizing)) {
            TextView summarizingTextView = new TextView(getContext());
            summarizingTextView.setTextSize(14f);
            summarizingTextView.setTextColor(ResourcesUtils.getColor(com.velrarix.ihairhelmet4.R.color.dialog_left_title));
            summarizingTextView.setText(summarizing);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = UnitUtils.dip2px(getContext(), 8);
            summarizingTextView.setLayoutParams(layoutParams);
            parentLayout.addView(summarizingTextView);
        }

        // 问题列表
        List<Problem> problemList = questionnaireBean.getProblem();
        // Null entries are skipped, but the list itself must be non-null because size() is called
        // on it.
        for (int i = 0; i < problemList.size(); i++) {
            Problem problem = problemList.get(i);
            if (problem == null) continue;
            parentLayout.addView(initProblem(problem));
        }

        // 提交后说明词
        String last = question.getEnd();
        if (!StringUtils.isEmpty(last)) {
            TextView lastTextView = new TextView(getContext());
            lastTextView.setTextSize(14f);
            lastTextView.setTextColor(ResourcesUtils.getColor(com.velrarix.ihairhelmet4.R.color.dialog_left_title));
            lastTextView.setText(last);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = UnitUtils.dip2px(getContext(), 8);
            lastTextView.setLayoutParams(layoutParams);
            parentLayout.addView(lastTextView);
        }

        // 按钮
        btConfirm = new Button(getContext());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                UnitUtils.dip2px(getContext(), 40)
        );
        int px40 = UnitUtils.dip2px(getContext(), 40);
        layoutParams.setMargins(
                px40, UnitUtils.dip2px(getContext(), 26), px40, UnitUtils.dip2px(getContext(), 10)
        );
        btConfirm.setLayoutParams(layoutParams);
        btConfirm.setBackgroundResource(com.velrarix.ihairhelmet4.R.drawable.btn_select);
        btConfirm.setTextColor(ResourcesUtils.getColor(R.color.white));
        btConfirm.setTextSize(14f);
        btConfirm.setText(com.velrarix.ihairhelmet4.R.string.confirm);
        btConfirm.setOnClickListener(this);
        parentLayout.addView(btConfirm);

        // The whole column sits in a ScrollView so long questionnaires stay reachable when the
        // window is shorter than the content.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(parentLayout);

        view = scrollView;
        setContentView(view);

        // 调整dialog背景大小
        Window dialogWindow = getWindow();
        // The cast requires context to be an Activity; any other Context type throws
        // ClassCastException here.
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(getGravity());

        // 根据屏幕大小调整dialog布局
        int displayWidth = -1, displayHeight = -1;
        dialogWindow.setBackgroundDrawableResource(com.velrarix.ihairhelmet4.R.drawable.bg_dialog_center_white);
        // 高版本系统（>= 11）
        if (Build.VERSION.SDK_INT >= 30){
            WindowMetrics wm = m.getCurrentWindowMetrics();
            Rect bounds =wm.getBounds();
            displayWidth = bounds.width();
            displayHeight = bounds.height();
            // 低版本系统（< 11）
        } else {
            Display d = m.getDefaultDisplay();
            displayWidth = d.getWidth();
            displayHeight = d.getHeight();
        }
        // Width is a fraction of the screen width: a 1080-pixel screen with a multiple of 0.8
        // gives p.width 864.
        p.width = (int) (displayWidth * getWidthMultiple());
        // Height is set only when the multiple is non-zero; at zero the window keeps the height
        // already in its attributes.
        if (getHeightMultiple() != 0) {
            p.width = (int) (displayWidth * getWidthMultiple());
            p.height = (int) (displayHeight * getHeightMultiple());
        }
        dialogWindow.setAttributes(p);

        // Created after the layout, so onClick, which acts only for btConfirm built above, finds a
        // presenter to submit through.
        mPresenter = new DialogQuestionnairePresenter();
        mPresenter.attachView(this);
    }

    /**
     * 单个问题
     */
    private LinearLayoutCompat initProblem(Problem problem) {
        // Called for top-level problems and again by initChildren for nested ones, so nesting
        // depth follows the model's children. selectValue must be non-null, as a switch on a null
        // String throws NullPointerException.
        String selectValue = problem.getSelectValue();
        List<Option> optionList = problem.getOptions();
        String nickname = problem.getNickname();

        LinearLayoutCompat parentLayout = new LinearLayoutCompat(getContext());
        parentLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        // 标题
        if (!StringUtils.isEmpty(nickname)) {
            TextView titleTextView = new TextView(getContext());
            titleTextView.setTextSize(16f);
            titleTextView.setTextColor(ResourcesUtils.getColor(com.velrarix.ihairhelmet4.R.color.dialog_title));
            titleTextView.setText(nickname);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = UnitUtils.dip2px(getContext(), 12);
            titleTextView.setLayoutParams(layoutParams);
            parentLayout.addView(titleTextView);
        }

        // 在选项选择内填写（该选项在单选或多选选项下面）
        LinearLayoutCompat innerLayout = new LinearLayoutCompat(getContext());
        innerLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        // The "other" row is built for every problem but attached only for the two Empty types
        // below.
        TextView innerHint = new TextView(getContext());
        innerHint.setText(R.string.other_name);
        innerLayout.addView(innerHint);
        EditText innerEditText = new AppCompatEditText(getContext());
        innerEditText.setLayoutParams(
                new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
        );
        innerEditText.setBackgroundResource(R.color.transparent);
        innerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit stores the trimmed text as the first option's emptyAnswer;
                // checkOptions accepts it when no option is checked.
                String content = editable.toString().trim();
                if (!CollectionUtils.isEmpty(optionList)) optionList.get(0).setEmptyAnswer(content);
            }
        });
        innerLayout.addView(innerEditText);

        // 类型处理
        switch (selectValue) {
            case SELECT_VALUE_CHECKBOX:
                parentLayout.addView(initCheckBox(optionList));
                break;
            case SELECT_VALUE_CHECKBOX_EMPTY:
                parentLayout.addView(initCheckBox(optionList));
                parentLayout.addView(innerLayout);
                break;
            case SELECT_VALUE_RADIO:
                parentLayout.addView(initRadioBox(optionList));
                break;
            case SELECT_VALUE_RADIO_EMPTY:
                parentLayout.addView(initRadioBox(optionList));
                parentLayout.addView(innerLayout);
                break;
            case SELECT_VALUE_ADDRESS:
                parentLayout.addView(initAddressView(optionList));
                break;
            default: break;
        }

        return  parentLayout;
    }

    /**
     * 地址选择
     */
    private View initAddressView(List<Option> optionList) {
        // The tag lets the radio listener find this view with findViewWithTag and click it when a
        // parent option is chosen.
        TextView addressTextView = new TextView(getContext());
        addressTextView.setTag(SELECT_VALUE_ADDRESS);
        int px = UnitUtils.dip2px(getContext(), 10);
        addressTextView.setPadding(px, px, px, px);
        // The hint is set before the watcher is attached, so it never reaches the option as an
        // answer.
        addressTextView.setText(R.string.hint_select_city);
        addressTextView.setOnClickListener((v)-> showLocalSelect(addressTextView));
        addressTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Picker text such as "P-C" (province P, city C) becomes the first option's
                // emptyAnswer and marks it checked, which is what checkOptions counts; this runs
                // on any text change, so an empty picker result also marks it checked.
                String content = editable.toString().trim();
                if (!CollectionUtils.isEmpty(optionList)) {
                    optionList.get(0).setEmptyAnswer(content);
                    optionList.get(0).setChecked(true);
                }
            }
        });
        return addressTextView;
    }

    /**
     * The hidden container of an option's child problems, each indented by px.
     */
    private LinearLayoutCompat initChildren(List<Problem> children, int px) {
        // Callers pass only non-empty lists, since size() is called without a null check.
        LinearLayoutCompat childrenView = new LinearLayoutCompat(getContext());
        childrenView.setOrientation(LinearLayoutCompat.VERTICAL);
        childrenView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ));
        // Starts hidden; only the checked-change listener of the owning option makes it visible.
        childrenView.setVisibility(View.GONE);
        for (int j = 0; j < children.size(); j++) {
            LinearLayoutCompat problemView = initProblem(children.get(j));
            // initProblem sets no params on the column it returns, so the fallback supplies
            // MATCH_PARENT by WRAP_CONTENT params before the left indent is applied.
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) problemView.getLayoutParams();
            if (lp == null) lp = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            );
            lp.leftMargin = px;
            problemView.setLayoutParams(lp);
            childrenView.addView(problemView);
        }
        return childrenView;
    }

    /**
     * 单选
     */
    private RadioGroup initRadioBox(List<Option> optionList) {
        // Each child container is added to the group right after its button, so it appears under
        // the option it belongs to; checking a button unchecks the previous one, whose listener
        // then hides its own container.
        RadioGroup radioGroup = new RadioGroup(getContext());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        radioGroup.setLayoutParams(layoutParams);
        int px = UnitUtils.dip2px(getContext(), 10);
        for (int i = 0; i < optionList.size(); i++) {
            Option option = optionList.get(i);
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setLayoutParams(layoutParams);
            // RTL direction with the absolute Gravity.LEFT puts the indicator drawable on the
            // right while the text stays on the left, with zero left padding.
            radioButton.setLayoutDirection(LayoutDirection.RTL);
            radioButton.setPadding(0, px, px, px);
            radioButton.setButtonDrawable(com.velrarix.ihairhelmet4.R.drawable.radio_button_style);
            radioButton.setText(option.getNickname());
            radioButton.setGravity(Gravity.LEFT);
            radioGroup.addView(radioButton);

            List<Problem> children = option.getChildren();
            if (!CollectionUtils.isEmpty(children)) {
                LinearLayoutCompat childrenView = initChildren(children, px);
                // The tag links the button to the container of its child views; the listener
                // shows or hides whatever view the tag holds.
                radioButton.setTag(childrenView);
                radioGroup.addView(childrenView);
            }
            // A one-element array lets the lambda assign the container; it is reset from the tag
            // on every call.
            final LinearLayoutCompat[] problemView = new LinearLayoutCompat[1];
            radioButton.setOnCheckedChangeListener((CompoundButton view, boolean isChecked)->{
                // The checked state is recorded before the tag check, so options without children
                // still keep it for validation.
                option.setChecked(isChecked);

                Object tag = view.getTag();
                if (tag == null || !(tag instanceof LinearLayoutCompat)) return;
                if (isChecked) {
                    problemView[0] = (LinearLayoutCompat) tag;
                    problemView[0].setVisibility(View.VISIBLE);

                    List<Problem> problems = option.getChildren();
                    if (CollectionUtils.isEmpty(problems)) return;
                    for (int j = 0; j < problems.size(); j++) {
                        Problem problem = problems.get(j);
                        // For address-type children, the address view inside the child view at
                        // index j is clicked so the city picker opens when the option is chosen.
                        // The child-count check avoids an out-of-range index.
                        if (SELECT_VALUE_ADDRESS.equals(problem.getSelectValue())) {
                            if (problemView[0].getChildCount() > j) {
                                View addressView = problemView[0].getChildAt(j).findViewWithTag(SELECT_VALUE_ADDRESS);
                                if (addressView != null) addressView.performClick();
                            }
                        }
                    }
                } else {
                    problemView[0] = (LinearLayoutCompat) tag;
                    problemView[0].setVisibility(View.GONE);
                }
            });
        }
        return radioGroup;
    }

    /**
     * 多选
     */
    private LinearLayoutCompat initCheckBox(List<Option> optionList) {
        LinearLayoutCompat innerParentLayout = new LinearLayoutCompat(getContext());
        innerParentLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        int px = UnitUtils.dip2px(getContext(), 10);
        for (int i = 0; i < optionList.size(); i++) {
            Option option = optionList.get(i);

            AppCompatCheckBox innerCheckBox = new AppCompatCheckBox(getContext());
            // Ids equal the option index, so they restart at 0 in each problem's list and repeat
            // across problems.
            innerCheckBox.setId(i);
            innerCheckBox.setLayoutParams(
                    new LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
            );
            innerCheckBox.setLayoutDirection(LayoutDirection.RTL);
            innerCheckBox.setPadding(0, px, px, px);
            innerCheckBox.setText(option.getNickname());
            innerCheckBox.setGravity(Gravity.LEFT);
            innerCheckBox.setButtonDrawable(com.velrarix.ihairhelmet4.R.drawable.checkbox_style);
            innerParentLayout.addView(innerCheckBox);

            List<Problem> children = option.getChildren();
            if (!CollectionUtils.isEmpty(children)) {
                LinearLayoutCompat childrenView = initChildren(children, px);
                innerCheckBox.setTag(childrenView);
                innerParentLayout.addView(childrenView);
            }
            final LinearLayoutCompat[] problemView = new LinearLayoutCompat[1];
            // Unlike the radio listener, this one does not open the city picker for address-type
            // children; the user must tap the address view.
            innerCheckBox.setOnCheckedChangeListener((CompoundButton buttonView,boolean isChecked)->{
                option.setChecked(isChecked);

                Object tag = buttonView.getTag();
                if (tag == null || !(tag instanceof LinearLayoutCompat)) return;
                if (isChecked) {
                    problemView[0] = (LinearLayoutCompat) tag;
                    problemView[0].setVisibility(View.VISIBLE);
                } else {
                    problemView[0] = (LinearLayoutCompat) tag;
                    problemView[0].setVisibility(View.GONE);
                }
            });
        }
        return innerParentLayout;
    }

    /**
     * 地址选择
     */
    private void showLocalSelect(TextView view) {
        // The district is ignored; an empty province gives just the city, and an empty city after
        // a province leaves a trailing dash, e.g. "P-". Setting the text fires the address watcher
        // from initAddressView.
        DialogController.INSTANCE.showCityPicker(getContext(), (provinceName, cityName, districtName, pickerView)->{
            String province = "";
            if (!StringUtils.isEmpty(provinceName)) {
                province = provinceName + "-";
            }
            String city = "";
            if (!StringUtils.isEmpty(cityName)) {
                city = cityName;
            }

            view.setText(province+city);
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return com.velrarix.ihairhelmet4.R.layout.dialog_questionnaire;
    }

    /**
     * The dialog closes only here, so on failure the filled answers stay on screen while addFail
     * shows the message.
     */
    @Override
    public void addSuccess() {
        // 添加成功
        dismiss();
    }

    @Override
    public void addFail(String msg) {
        // 显示失败信息
        T.showShort(getContext(), msg);
    }

    @Override
    public void onClick(View v) {
        // checkCommitData shows its own message when it fails, so the click just returns without
        // submitting.
        if (v.equals(btConfirm)) {
            if (!checkCommitData(questionnaireBean)) return;
            mPresenter.commitQuestionnaire(this.questionnaireBean);
        }
    }

    /**
     * 校验提交数据
     */
    private boolean checkCommitData(QuestionnaireBean questionnaireBean) {
        if (null == questionnaireBean){
            T.showLong(
                    getContext(), ResourcesUtils.getString(com.velrarix.ihairhelmet4.R.string.commit_data_empty)
            );
            return false;
        }
        List<Problem> problems = questionnaireBean.getProblem();
        return checkProblems(problems);
    }

    /**
     * 校验问题列表有效性
     */
    private boolean checkProblems(List<Problem> problems) {
        // An empty or null list fails, at the top level as well as for children. Example: a
        // required problem whose checked option has a required child left blank shows the child's
        // message, returns false, and the caller then also shows the parent's message.
        if (CollectionUtils.isEmpty(problems)) {
            T.showLong(
                    getContext(), ResourcesUtils.getString(com.velrarix.ihairhelmet4.R.string.commit_data_empty)
            );
            return false;
        }
        for (Problem problem : problems) {
            // Only required problems are examined; a non-required problem passes even if a checked
            // option has unanswered required children.
            if (REQUIRED_YES.equals(problem.getRequired())) {
                if (!checkOptions(problem.getOptions())) {
                    String nickname = problem.getNickname();
                    T.showLong(
                            getContext(),
                            ResourcesUtils.getString(com.velrarix.ihairhelmet4.R.string.please_select_problem, nickname)
                    );
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 校验选项是否已作答
     */
    private boolean checkOptions(List<Option> options) {
        // With no options to answer, the commit_option_empty message is shown but the problem
        // still counts as answered.
        if (CollectionUtils.isEmpty(options)) {
            T.showLong(
                    getContext(), ResourcesUtils.getString(com.velrarix.ihairhelmet4.R.string.commit_option_empty)
            );
            return true;
        }
        // A checked option with no children counts as answered; a checked option with children
        // counts only if those children pass checkProblems, and fails the problem otherwise. With
        // no option counted, non-empty free text on the first option also counts.
        boolean allow = false;
        // Unchecked options are never examined, so answers left under them don't affect the
        // result.
        for (Option option : options) {
            if (option.getChecked()) {
                List<Problem> problems = option.getChildren();
                if (CollectionUtils.isEmpty(problems)) allow = true;
                else if (!checkProblems(problems)) return false;
                else allow = true;
            }
        }
        // The list is non-empty at this point, so get(0) has an element; this is where the "other"
        // text and address answers are read.
        if (!allow && !StringUtils.isEmpty(options.get(0).getEmptyAnswer())) allow = true;
        return allow;
    }

}
