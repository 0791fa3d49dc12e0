/*
 * Builds one page of a questionnaire at runtime from the question group at this fragment's
 * position in the view model's group list. The page's button saves typed answers, checks that
 * every shown question is answered and then asks the view model for the next page.
 * generateGroupView walks the group's questions, and generateQuestionView and generateAnswerView
 * call each other so that each option's child questions sit, hidden, under the option row; the
 * option handlers show or hide them. Views are found again through tags: a question container
 * holds its QuestionBean, a typed field the question's id and title plus "input", a single-choice
 * row the same plus "radio", and a multiple-choice row the list of picked indexes. Answers are
 * stored through the view model's setAnswer, and a question's isShow flag, set by isVisibility,
 * decides whether addInputAnswer and checkAnswer look at it.
 */
package com.velrarix.feature_work.devices.base.question

import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.forEach

import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.DensityUtil
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.BaseMvvmFragment
import com.velrarix.core_common.base.BaseViewActivity
import com.velrarix.core_common.manager.OnAddressSelectListener
import com.velrarix.core_common.manager.showToast
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.databinding.ActivityQuestionBinding
import com.velrarix.feature_work.devices.base.question.viewModel.QuestionViewModel
import com.velrarix.feature_work.dialog.showAreaPicker
import com.velrarix.feature_work.dialog.showTimePickerDialog
import com.warkiz.widget.IndicatorSeekBar
import com.zhy.view.flowlayout.FlowLayout

import java.util.Calendar

import com.velrarix.core_common.R as CoreR

/**
 * 问题
 */
class QuestionFragment : BaseMvvmFragment<ActivityQuestionBinding, QuestionViewModel>() {

    companion object {
        /**
         * Arguments key for the index of this page's group; initView reads it and falls back to 0
         * when it is absent.
         */
        const val ARG_POSITION = "position"
    }

    /**
     * Frame from the binding that holds the whole page; tag lookups for typed fields and
     * single-choice rows search all of it, so they can reach a field in any question of the page.
     */
    lateinit var contentView: FrameLayout
    /**
     * The slider from the most recently built duration question; each generateSliding call
     * replaces it, and onHiddenChanged shows or hides it with the fragment.
     */
    var indicatorSeekBar: IndicatorSeekBar? = null
    /**
     * Index of this page's group; it is also compared with the view model's page count to pick the
     * button label.
     */
    var position: Int = 0
    var decorView: ViewGroup? = null

    /**
     * Takes the view model from QuestionViewModel.instance; initView reads the groups from it and
     * every answer is written to it.
     */
    override fun createViewModel(): QuestionViewModel = QuestionViewModel.instance

    override fun provideContentViewId(): Int = R.layout.activity_question

    override fun initView() {

        // Set only when the host is a BaseViewActivity; otherwise decorView stays null.
        this.activity?.let {
            (it as? BaseViewActivity)?.let { activity ->
                decorView = activity.getContentView()
            }
        }
        contentView = mDataBinding.flFirstQuestion

        // With no groups the method returns before any view or the button is built, leaving
        // groupBean unset.
        val groups = mViewModel.onQuestionGroups.value ?: return
        position = arguments?.getInt(ARG_POSITION) ?: 0
        // The position must be a valid index into the groups, or the list access throws.
        groupBean = groups[position]

        generateGroupView(groupBean)
    }

    /**
     * Set in initView before the views are built; onClickNext reads its questions again to save
     * and check answers.
     */
    lateinit var groupBean: QuestionGroupBean

    /**
     * Only the slider's visibility follows the hidden state; other views are left as they are.
     */
    override fun onHiddenChanged(hidden: Boolean) {

        if (hidden) {
            indicatorSeekBar?.visibility = View.GONE
        } else {
            indicatorSeekBar?.visibility = View.VISIBLE
        }
    }

    override fun initData() {

    }

    /**
     * 生成问题组
     */
    private fun generateGroupView(questionGroupBean: QuestionGroupBean) {
        // A detached fragment has no context, so nothing is built.
        val context = context ?: return

        val scrollView = ScrollView(context)

        val layoutCompat = LinearLayoutCompat(context)
        layoutCompat.orientation = LinearLayoutCompat.VERTICAL
        layoutCompat.setPadding(
            DensityUtil.dp2px(14f),
            DensityUtil.dp2px(14f),
            DensityUtil.dp2px(14f),
            DensityUtil.dp2px(14f)
        )

        // The scroll view wraps a single vertical column; everything below is added to that
        // column, not to the scroll view.
        scrollView.addView(layoutCompat)
        // 添加标题
        val groupTitle = generateGroupTitleView(questionGroupBean.classification)
        layoutCompat.addView(groupTitle)

        // Questions are added in the map's iteration order, each full width with a 20dp gap above
        // it.
        questionGroupBean.questions.values.forEach {
            val questionView = generateQuestionView(it)
            layoutCompat.addView(questionView)
            val lp = LinearLayoutCompat.LayoutParams(-1, -2)
            lp.topMargin = DensityUtil.dp2px(20f)
            questionView.layoutParams = lp
        }

        val nextButton = Button(context)
        val layoutParams =
            LinearLayoutCompat.LayoutParams(DensityUtil.dp2px(280f), DensityUtil.dp2px(42f))
        layoutParams.gravity = Gravity.CENTER
        layoutParams.topMargin = DensityUtil.dp2px(40f)
        nextButton.layoutParams = layoutParams

        layoutCompat.addView(nextButton)
        // On the last page the position equals the page count minus one, e.g. 3 pages and position
        // 2, and the button gets the last-page label; every other page gets the next label.
        nextButton.text = if (position == mViewModel.getQuestionTotalPage() - 1) {
            ResourcesUtils.getString(R.string.question_bt_last)
        } else {
            ResourcesUtils.getString(CoreR.string.common_next)
        }

        nextButton.setBackgroundResource(R.drawable.bg_btn_capsule_primary_dark_selected)
        nextButton.setTextColor(ResourcesUtils.getColor(CoreR.color.text_white))
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        nextButton.setOnClickListener {
            onClickNext()
        }

        // The scroll view is added to the frame only after its content is complete.
        contentView.addView(scrollView)
    }

    /**
     * 生成问题内容
     */
    private fun generateQuestionView(question: QuestionBean): View {
        // The question is stored as the container's tag so isVisibility can update its isShow flag
        // through the view.
        val layoutCompat = LinearLayoutCompat(requireContext())
        layoutCompat.orientation = LinearLayoutCompat.VERTICAL
        layoutCompat.tag = question

        // A question with no title gets only this empty container, with no header and no answer
        // views.
        val title = question.title ?: return layoutCompat

        // The header depends on the type: 112 gives a date field, 110 a labelled text field,
        // anything else a bold title; the answers are built below in every case.
        val questionView = when (question.type) {
            112 -> {
                generateTimeView(question)
            }

            110 -> {
                // The hint is the prefix plus the title with ASCII and full-width colons removed,
                // e.g. a title "Name:" gives the prefix followed by "Name".
                generateInputView(
                    question,
                    question.title ?: "",
                    "请输入" + question.title?.replace(Regex("[:：]"), "")
                )
            }

            else -> {
                generateQuestionTitleView(title)
            }
        }

        layoutCompat.addView(questionView)

        val layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        questionView.layoutParams = layoutParams
        // 答案布局，包含各答案的子问题
        val answerGroupView = generateAnswerView(question)
        layoutCompat.addView(answerGroupView)
        return layoutCompat
    }

    /**
     * 生成日期选择
     */
    private fun generateTimeView(question: QuestionBean): View {

        // The field row is built as for typed input, then the EditText is taken back out by the
        // same tag generateInputView gave it.
        val view = generateInputView(question, question.title ?: "")
        val input = view.findViewWithTag<EditText>("${question.id}${question.title}input")
        input.isClickable
        // Without focus the keyboard never opens, so a tap reaches the click listener and opens
        // the picker instead.
        input.isFocusable = false
        input.isFocusableInTouchMode = false

        val answers = question.answers
        // The first answer's title, if there is one, is used as the picker's title; otherwise the
        // title is empty.
        val title = if (!answers.isNullOrEmpty()) answers[0].title else ""

        // Each tap opens a picker running from 1 January 1900 (Calendar months start at 0) to the
        // current time, with the current time preselected.
        val onClickListener: (View) -> Unit = {
            val selectDate: Calendar = Calendar.getInstance()// 系统当前时间
            val startDate: Calendar = Calendar.getInstance()
            startDate.set(1900, 0, 1)
            val endDate: Calendar = Calendar.getInstance()

            showTimePickerDialog(view.context,
                title,
                "",
                17,
                startDate,
                endDate,
                selectDate
            ) { date, _ ->
                val time = TimeUtils.format(date, "yyyy年MM月dd日")
                // Setting the text also fires the field's TextWatcher; the picked date is saved as
                // the answer right away, because addInputAnswer only reads fields of types 3, 4
                // and 110.
                input.setText(time)
                onSetAnswer(question, time)
            }
        }
        input.setOnClickListener(onClickListener)
        // The whole row opens the picker too, so a tap on the label works as well as one on the
        // field.
        view.setOnClickListener(onClickListener)
        return view
    }

    /**
     * 生成问题标题
     */
    private fun generateQuestionTitleView(title: String): TextView {

        // Uses the nullable context; generateQuestionView calls this only after requireContext has
        // succeeded.
        val tv = TextView(context)
        tv.text = title
        tv.setTextColor(ResourcesUtils.getColor(CoreR.color.dialog_title_dark))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tv.typeface = Typeface.DEFAULT_BOLD

        return tv
    }

    /**
     * 生成问题组标题
     */
    private fun generateGroupTitleView(title: String): TextView {
        val tv = TextView(requireContext())

        tv.text = title
        tv.setTextColor(ResourcesUtils.getColor(R.color.text_primary_dark))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tv.typeface = Typeface.DEFAULT_BOLD
        // The dot drawable is drawn at the start of the text, 10dp away from it.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesUtils.getDrawable(R.drawable.ic_dot_title_dark),
            null,
            null,
            null
        )
        tv.compoundDrawablePadding = DensityUtil.dp2px(10f)

        return tv
    }

    /**
     * 生成答案布局
     */
    private fun generateAnswerView(question: QuestionBean): View {
        // The column holds the option view first and each option's child questions after it.
        val layoutCompat = LinearLayoutCompat(requireContext())
        layoutCompat.orientation = LinearLayoutCompat.VERTICAL
        layoutCompat.startLayoutAnimation()

        // A question whose answers are null or empty gets an empty column.
        val answers = question.answers ?: return layoutCompat
        if (CollectionUtils.isEmpty(answers)) {
            return layoutCompat
        }

        // Keys are indexes into the answers list. The option handlers look them up by the clicked
        // option's position in its row, and the two agree as long as every answer has a title,
        // since an answer without one adds no option.
        val childQuestionMap = mutableMapOf<Int, MutableList<View>>()

        answers.forEachIndexed { index, answer ->
            val childQuestions = answer.answerChilder
            if (childQuestions != null && !CollectionUtils.isEmpty(childQuestions)) {
                // 将相应的子问题显示在当前答案下
                val questionViews: MutableList<View> = arrayListOf()

                childQuestions.forEach {
                    // Recursion: each child question is built like a top-level one, so it can have
                    // children of its own.
                    val childView: View = generateQuestionView(it)
                    // Children start hidden with isShow false, so they are neither checked nor
                    // saved until an option reveals them.
                    isVisibility(childView, false)

                    val lp = LinearLayoutCompat.LayoutParams(-1, -2)
                    lp.topMargin = DensityUtil.dp2px(24f)
                    childView.layoutParams = lp
                    questionViews.add(childView)
                }
                childQuestionMap[index] = questionViews
            }
        }

        // The type selects the option view: 0 single choice, 1 multiple choice, 4 and 3 the same
        // with an extra typed field, 2 a duration slider, 5 an address picker, 111 the hair
        // options; any other type gets an empty view.
        val answerView = when (question.type) {
            0 -> {
                generateRadio(question, childQuestionMap)
            }

            1 -> {
                generateCheckbox(question, childQuestionMap)
            }

            4 -> {
                this.generateEmptyView(question) {
                    generateRadio(question, childQuestionMap)
                }
            }

            3 ->
                this.generateEmptyView(question = question) {
                    generateCheckbox(question, childQuestionMap)
                }

            2 -> {
                generateSliding(question)
            }

            5 -> {
                generateAddress(question)
            }

            111 -> {
                generateHair(question)
            }

            else -> {
                LinearLayoutCompat(requireContext())
            }
        }

        // The option view must be the first child, because the TextWatcher in generateInputView
        // treats every child after the first as a child question.
        layoutCompat.addView(answerView)

        // Child views are appended in the map's order, grouped by option.
        childQuestionMap.values.forEach { viewList ->
            viewList.forEach {
                layoutCompat.addView(it)
            }
        }

        return layoutCompat
    }

    /**
     * 生成头发选项
     */
    private fun generateHair(question: QuestionBean): View {
        // Inflated with no parent; the caller adds it to the answer column.
        val hairView = layoutInflater.inflate(R.layout.include_question_hair, null)
        val hairImage = hairView.findViewById<ImageView>(R.id.iv_question_hair)!!
        val group = hairView.findViewById<RadioGroup>(R.id.rg_question_hair)!!

        // Each check saves the checked button's trimmed text as the answer and swaps the picture
        // for the matching id; any other id leaves the picture as it was.
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            onSetAnswer(question, radioGroup.findViewById<RadioButton>(checkedId)!!.text.toString().trim())

            when (checkedId) {
                R.id.radio_btn_less -> {
                    hairImage.setImageResource(R.drawable.question_ic_hair_less)
                }

                R.id.radio_btn_middle -> {
                    hairImage.setImageResource(R.drawable.question_ic_hair_middle)
                }

                R.id.radio_btn_more -> {
                    hairImage.setImageResource(R.drawable.question_ic_hair_larger)
                }
            }
        }

        return hairView
    }

    /**
     * 设置问题是否可见
     */
    private fun isVisibility(questionView: View, isVisible: Boolean) {
        // Views not built by generateQuestionView carry no QuestionBean tag, so only their
        // visibility changes.
        val tag = questionView.tag
        if (tag is QuestionBean) {
            tag.isShow = isVisible
        }
        // GONE rather than INVISIBLE, so hidden children take no space.
        questionView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 生成时长滑动条
     * @param question QuestionBean
     * @return View
     */
    private fun generateSliding(question: QuestionBean): View {
        // 默认选中值，以便提交答案
        val layoutCompat = LinearLayoutCompat(requireContext())
        val minFix = 3
        // A default of minFix months is saved at once, so the question already has an answer even
        // if the slider is never moved.
        val defaultValue = ResourcesUtils.getString(R.string._month, minFix)

        mViewModel.setAnswer(question, defaultValue)

        val builder = IndicatorSeekBar.Builder(requireContext())
        builder
            .setIndicatorColor(ResourcesUtils.getColor(R.color.text_primary_dark)) // 设置指示器颜色
        // Custom indicator content; its TextView starts with the default label and
        // onProgressChanged rewrites it.
        val view = View.inflate(requireContext(), R.layout.top_content_view, null)
        view.findViewById<TextView>(R.id.top_contect_view)!!.text = defaultValue
        builder
            .setIndicatorCustomTopContentView(view)
            .setIndicatorStay(true) // 设置指示器常驻显示
            .setIndicatorTextColor(ResourcesUtils.getColor(CoreR.color.text_white)) // 设置指示器文字颜色
            .setIndicatorTextSize(12) // 设置指示器文字大小
            .setIndicatorType(0) // 设置指示器类型
            .setSeekBarType(1) // 设置seekbar类型
            .showIndicator(true) // 设置是否显示指示器
            .setTextColor(ResourcesUtils.getColor(CoreR.color.text_title)) // 设置两端文字颜色
            .setThumbDrawable(R.drawable.point_progress) // 设置seekbar滑块drawable
            .setThumbWidth(20) // 设置seekbar滑块宽度
            .setBackgroundTrackSize(5) // 设置背景轨道宽度
            .setProgressTrackColor(ResourcesUtils.getColor(R.color.text_primary_dark)) // 设置seekbar进度轨道颜色
            .setProgressTrackSize(5) // 设置seekbar进度轨道大小
            .setLeftEndText(ResourcesUtils.getString(R.string._month, minFix)) // 设置左边文字

        question.answers?.let {
            if (it.isNotEmpty()) {

                // The first answer's title is the top of the range in years; when it is not a
                // number, no right label or max is set and the builder's defaults stay.
                val maxValue = it[0].title ?: ""
                if (StringUtils.isNumber(maxValue)) {
                    val max = maxValue.toInt()
                    builder.setRightEndText(ResourcesUtils.getString(R.string._year, max))
                    // Max = (years × 12 − 3) / 2, e.g. "2" gives (24 − 3) / 2 = 10.5; each step of
                    // progress stands for two months in the labels below.
                    builder.setMax((max * 12f - minFix) / 2)
                }
            }
        }
        indicatorSeekBar = IndicatorSeekBar(builder)
        layoutCompat.addView(indicatorSeekBar)
        indicatorSeekBar?.layoutParams = LinearLayoutCompat.LayoutParams(-1, -2).apply {
            topMargin = DensityUtil.dp2px(40f)
        }

        indicatorSeekBar?.setOnSeekChangeListener(object : IndicatorSeekBar.OnSeekBarChangeListener {

            // Looked up once, on the first progress change, from the indicator's content view and
            // then reused.
            var textView: TextView? = null
            override fun onProgressChanged(
                seekBar: IndicatorSeekBar,
                progressStart: Int,
                progressFloat: Float,
                fromUserTouch: Boolean
            ) {
                if (textView == null) {
                    // The cast requires the indicator's content view to be a LinearLayout.
                    textView = (indicatorSeekBar?.indicator?.getmContentView() as LinearLayout)
                        .findViewById<View>(R.id.top_contect_view) as TextView
                }
                // minFix / 2 is integer division, 3 / 2 = 1, so progress is one above the raw
                // value.
                textView?.let { tv ->
                    val progress = progressStart + minFix / 2
                    var month: String
                    // Traced: raw 0 gives progress 1 and the minFix label; raw 1 gives progress 2
                    // and 4 months; raw 5 gives progress 6, year 1, remainder 0 and the year label
                    // with 1; raw 6 gives progress 7, year 1, remainder 1 and the year-and-month
                    // label with 1 and 2.
                    if (progress == 1) {
                        month = ResourcesUtils.getString(R.string._month, minFix)
                    } else if (progress < 6) {
                        month = ResourcesUtils.getString(R.string._month, progress * 2)
                    } else {
                        val year = progress / 6
                        val remainder = progress % 6
                        if (remainder == 0) {
                            month = ResourcesUtils.getString(R.string._year, year)
                        } else {
                            month = ResourcesUtils.getString(R.string._year_month, year, remainder * 2)
                        }
                    }

                    tv.text = month
                    // Every change, from touch or not, saves the label text as the answer.
                    onSetAnswer(question, month)
                }
            }

            override fun onSectionChanged(
                seekBar: IndicatorSeekBar,
                thumbPosOnTick: Int,
                textBelowTick: String,
                fromUserTouch: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar, thumbPosOnTick: Int) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }
        })

        return layoutCompat
    }

    /**
     * 生成带有其他手输的布局
     */
    private fun generateEmptyView(
        question: QuestionBean,
        content: (() -> View)? = null,
    ): View {
        // The option row, if given, becomes child 0 and the "other" input row follows it, which is
        // the order addInputAnswer relies on when it reads the picks.
        val layoutCompat = LinearLayoutCompat(requireContext())
        layoutCompat.orientation = LinearLayoutCompat.VERTICAL

        content?.let {
            layoutCompat.addView(it())
        }

        // 生成手输
        val otherName = ResourcesUtils.getString(R.string.other_name)
        val inputView = generateInputView(question, otherName)
        layoutCompat.addView(inputView)
        return layoutCompat
    }

    /**
     * 生成输入框布局
     */
    private fun generateInputView(
        question: QuestionBean,
        name: String,
        hint: String? = null,
    ): View {
        // A horizontal row with the label on the left and the field filling the rest;
        // generateQuestionView replaces these params when the row is a question header.
        val layoutCompat = LinearLayoutCompat(requireContext())
        layoutCompat.orientation = LinearLayoutCompat.HORIZONTAL
        layoutCompat.gravity = Gravity.CENTER_VERTICAL
        val lp = LinearLayoutCompat.LayoutParams(-1, -2)
        lp.topMargin = DensityUtil.dp2px(20f)
        layoutCompat.layoutParams = lp

        // 标题在左边
        val tvOther = TextView(requireContext())
        layoutCompat.addView(tvOther)
        tvOther.text = name
        tvOther.setTextColor(ResourcesUtils.getColor(CoreR.color.text_content_dark))
        tvOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        val editText = EditText(requireContext())
        // The tag is the question's id and title plus "input"; generateTimeView, generateRadio and
        // addInputAnswer find the field through it.
        editText.tag = "${question.id}${question.title}input"
        editText.background = ResourcesUtils.getDrawable(R.drawable.bg_edit_dark)
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.setTextColor(ResourcesUtils.getColor(CoreR.color.text_content_dark))
        editText.setPadding(0, 0, 0, 0)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        // lineHeight is only set on API 28 and up, the level that added the setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            editText.lineHeight = DensityUtil.sp2px(14f).toInt()
        }
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // At most 20 characters can be typed or set.
        editText.filters = arrayOf(InputFilter.LengthFilter(20))

        if (hint != null) {
            editText.hint = hint
            editText.setHintTextColor(ResourcesUtils.getColor(R.color.text_hint_edit))
        }

        layoutCompat.addView(editText)
        editText.layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)

        // 手输后，取消选中其他选项
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text does nothing, so the single-choice handler clearing this field with
                // setText("") does not undo the pick it just made.
                if (s != null && s.isNotEmpty()) {
                    // Only a single-choice row carries this tag; a multiple-choice row's tag holds
                    // its pick list, so for types 3 and 110 the lookup finds nothing and any picks
                    // stay.
                    val radio = contentView.findViewWithTag<View>("${question.id}${question.title}radio")
                    if (radio is FlowLayout) {

                        radio.forEach {
                            (it as CheckBox).isChecked = false
                        }
                        // No option is picked, so no option's child questions are shown: they
                        // follow the options in the answer layout that holds this field's.
                        (radio.parent.parent as ViewGroup).children.drop(1).forEach { isVisibility(it, false) }
                        // 清空已选答案。
                        mViewModel.setAnswer(question, "")
                    }
                }
            }
        })
        return layoutCompat
    }

    /**
     * 生成多选框
     */
    private fun generateCheckbox(
        question: QuestionBean,
        childQuestionMap: Map<Int, List<View>>,
    ): View {
        // The row's tag holds the indexes of the picked options as a MutableList<Int>, in the
        // order picked; it is null until the first tap.
        val flowLayout = FlowLayout(requireContext())

        question.answers?.forEach { answer ->
            // 答案就是选项
            val optionStr = answer.title ?: return@forEach
            val compoundButton = generateOptionView(optionStr)
            val layoutParams = ViewGroup.MarginLayoutParams(-2, DensityUtil.dp2px(40f))
            layoutParams.setMargins(0, DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), 0)
            compoundButton.layoutParams = layoutParams

            compoundButton.setOnClickListener {

                // The list, not the checkbox's own toggle, decides the state, since the checked
                // state is then set from whether the index was in it. The answer becomes the
                // picked texts, trimmed and joined with ", " in list order.
                val list = (flowLayout.tag as MutableList<Int>?) ?: arrayListOf()
                val indexOfChild = flowLayout.indexOfChild(compoundButton)
                val isContains = list.contains(indexOfChild)
                compoundButton.isChecked = !isContains

                if (!isContains) {
                    list.add(indexOfChild)
                } else {
                    list.remove(indexOfChild)
                }

                flowLayout.tag = list
                // 点击“无”时，其他选项取消选中；点击其他选项时，取消选中“无”
                if (optionStr == "无") {
                    flowLayout.children.forEachIndexed { index, view ->
                        if (index != indexOfChild) {
                            (view as CheckBox).isChecked = false
                            list.remove(index)
                            childQuestionMap[index]?.forEach { item -> isVisibility(item, false) }
                        }
                    }
                } else {
                    flowLayout.children.forEachIndexed { index, view ->
                        val other = view as CheckBox
                        if (other.text == "无") {
                            other.isChecked = false
                            list.remove(index)
                            childQuestionMap[index]?.forEach { item -> isVisibility(item, false) }
                        }
                    }
                }
                // 获取已选中的选项View
                val selectChildViews: MutableList<TextView> = list.map { position ->
                    flowLayout.getChildAt(position) as TextView
                }.toMutableList()

                // 保存答案。
                onSetAnswer(question, selectChildViews.joinToString { textView -> textView.text.toString().trim() })

                // 选中具有展示关联问题的选项，显示部分视图
                val childQuestion = childQuestionMap[indexOfChild]
                // Children of the clicked option follow its new checked state. Children of options
                // cleared by the "无" rule were hidden above.
                childQuestion?.let {
                    // A newly checked option shows its children and an unchecked one hides them.
                    it.forEach { item ->
                        isVisibility(item, !isContains)
                    }
                }
            }
            flowLayout.addView(compoundButton)
        }
        return flowLayout
    }

    /**
     * 生成单选框
     */
    private fun generateRadio(
        question: QuestionBean,
        childQuestionMap: Map<Int, List<View>>,
    ): View {
        // Unlike the multiple-choice row, this row's tag is a fixed string, set after the options,
        // which the typed field's watcher uses to find it.
        val flowLayout = FlowLayout(requireContext())

        question.answers?.forEach { answer ->
            // 答案就是选项
            val optionStr = answer.title ?: return@forEach
            val compoundButton = generateOptionView(optionStr)

            flowLayout.addView(compoundButton)
            val layoutParams = ViewGroup.MarginLayoutParams(-2, DensityUtil.dp2px(40f))
            layoutParams.setMargins(0, DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), 0)
            compoundButton.layoutParams = layoutParams

            // Each option is a CheckBox, so single choice is kept here: every option is unchecked,
            // then the tapped one is checked.
            compoundButton.setOnClickListener {
                // 全部取消选中
                flowLayout.forEach {
                    (it as CheckBox).isChecked = false
                }
                compoundButton.isChecked = true

                // The question's "other" field, if there is one, is cleared, so a pick replaces
                // typed text.
                contentView.findViewWithTag<View>("${question.id}${question.title}input").let {
                    // 取消同级手输选项
                    if (it is EditText) {
                        it.setText("")
                    }
                }
                // 保存答案。
                onSetAnswer(question, compoundButton.text.toString())

                // 选中具有展示关联问题的选项，显示部分视图
                val index = flowLayout.indexOfChild(compoundButton)

                // Only the picked option's children are shown; those of every other option are
                // hidden.
                for (entry in childQuestionMap.entries) {
                    entry.value.forEach {
                        isVisibility(it, entry.key == index)
                    }
                }
            }
        }
        flowLayout.tag = "${question.id}${question.title}radio"
        return flowLayout
    }

    /**
     * 常用地址选择
     */
    private fun generateAddress(question: QuestionBean): View {
        // The label starts with the first answer's title, which is only shown; nothing is saved
        // until a place is picked.
        val layoutCompat = LinearLayoutCompat(requireContext())

        val tvAddress = TextView(requireContext())
        tvAddress.setTextColor(ResourcesUtils.getColor(R.color.text_card_content_dark))
        tvAddress.setPadding(0, DensityUtil.dp2px(10f), 0, 0)
        tvAddress.layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        layoutCompat.addView(tvAddress)

        question.answers?.let {
            if (it.isNotEmpty()) {
                tvAddress.text = it[0].title ?: ""
            }
        }

        tvAddress.setOnClickListener {
            showAreaPicker(requireContext(),
                contentView,
                false,
                ResourcesUtils.getColor(CoreR.color.bg_dialog_dark),
                ResourcesUtils.getColor(CoreR.color.text_action_title_dark),
                ResourcesUtils.getColor(R.color.text_primary_dark),
                ResourcesUtils.getColor(R.color.text_primary_dark),
                object : OnAddressSelectListener {
                    override fun onSelect(
                        province: String?,
                        city: String,
                        county: String,
                        view: View?,
                    ) {
                        // Non-empty parts are joined with dashes, e.g. "P", "C", "X" gives
                        // "P-C-X", and an empty province with "C", "X" gives "C-X".
                        var text = ""
                        text += if (StringUtils.isEmpty(province)) "" else "$province-"
                        text += if (StringUtils.isEmpty(city)) "" else "$city-"
                        text += if (StringUtils.isEmpty(county)) "" else county
                        tvAddress.text = text
                        // 保存答案。
                        onSetAnswer(question, text)
                    }
                })
        }
        return layoutCompat
    }

    /**
     * 生成选项
     */
    private fun generateOptionView(optionStr: String): CompoundButton {
        // Every option, in single and in multiple choice, is a CheckBox styled by the selector
        // background and colour state list.
        val compoundButton = CheckBox(requireContext())
        compoundButton.text = optionStr
        compoundButton.setTextColor(ResourcesUtils.getColorStateList(R.color.btn_text_dark))
        compoundButton.setPadding(DensityUtil.dp2px(20f), 0, DensityUtil.dp2px(20f), 0)
        compoundButton.minWidth = DensityUtil.dp2px(100f)
        compoundButton.gravity = Gravity.CENTER
        compoundButton.setBackgroundResource(R.drawable.bg_option_dark_selecter)
        // The check mark is removed: API 31 and up use setButtonIcon, older levels clear
        // buttonDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            compoundButton.setButtonIcon(null)
        } else {
            compoundButton.buttonDrawable = null
        }
        return compoundButton
    }

    /**
     * 保存答案。
     */
    private fun onSetAnswer(question: QuestionBean, answerText: String) {
        // Most answer changes go through here; the slider's default, the watcher's clearing and
        // addInputAnswer call the view model directly.
        mViewModel.setAnswer(question, answerText)
    }

    /**
     * 下一页
     */
    private fun onClickNext() {

        // Order matters: typed text must be stored before checkAnswer runs, so that a question
        // answered only by typing has its answer when it is checked.
        val questionList = groupBean.questions.values
        // 添加答案。
        addInputAnswer(questionList)

        // The first missing answer stops the move; the view model is asked for the next page only
        // when every shown question, children included, has an answer.
        if (!checkAnswer(questionList)) {
            return
        }

        mViewModel.toNextFragment()
    }

    /**
     * 添加手动输入答案
     */
    private fun addInputAnswer(questions: Collection<QuestionBean>) {
        // Hidden questions are skipped along with all their children, since the recursion below is
        // never reached for them.
        questions.forEach {
            if (!it.isShow) {
                return@forEach
            }

            // Only types 3, 4 and 110 have their typed field read here; other types still go on to
            // their children below.
            if (it.type == 3
                || it.type == 4
                || it.type == 110
            ) {

                // 依照tag获取手动输入答案View。
                val childView = contentView.findViewWithTag<View>("${it.id}${it.title}input")
                // A missing field ends this question's turn, its children included.
                if (childView == null) {
                    return@forEach
                } else if (childView is EditText) {

                    // Spaces are removed. The text is appended to the options picked with ", ",
                    // e.g. "A" plus typed "xy" gives "A, xy". The picks are read from the options,
                    // not from the stored answer, which holds the text an earlier tap added: only
                    // a multiple choice keeps picks beside typed text.
                    val text = childView.text.toString().replace(" ", "")
                    // Empty text, or text of only spaces, leaves the stored answer as it is.
                    if (!StringUtils.isEmpty(text)) {
                        var rememberText = ""
                        if (it.type == 3) {
                            // The options lead the layout that holds this field's row; their tag
                            // lists the picks in the order picked, as the answer joins them.
                            val options = ((childView.parent as View).parent as ViewGroup).getChildAt(0) as ViewGroup
                            rememberText = (options.tag as List<Int>?)?.joinToString { index ->
                                (options.getChildAt(index) as TextView).text.toString().trim()
                            } ?: ""
                        }
                        // For types 4 and 110 the answer becomes the typed text alone.
                        rememberText += if (rememberText.isNotEmpty()) {
                            ", $text"
                        } else {
                            text
                        }
                        // Replaces the stored answer, e.g. for type 3 picks A and B with typed "x
                        // y" give "A, B, xy".
                        mViewModel.setAnswer(it, rememberText)
                    }
                }
            }

            // Children of every answer are visited, but only those made visible pass the isShow
            // check.
            it.answers?.forEach { answer ->
                val childQuestion = answer.answerChilder
                if (childQuestion != null) {
                    // 递归处理子问题
                    addInputAnswer(childQuestion)
                }
            }
        }
    }

    /**
     * 检查答案
     */
    private fun checkAnswer(questionList: Collection<QuestionBean>): Boolean {
        // Depth-first: a question is checked before its children, and children are reached only
        // through a shown parent.
        questionList.forEach {

            if (!it.isShow) {
                return@forEach
            }

            val hasAnswer = mViewModel.isHasAnswer(it)

            if (!hasAnswer) {
                // The toast names the first unanswered shown question and the search stops there.
                showToast("请先选择" + it.title)
                return false
            }
            it.answers?.forEach { answer ->
                val childQuestion = answer.answerChilder
                if (childQuestion != null) {

                    val result = checkAnswer(childQuestion)
                    if (!result) {
                        return false
                    }
                }
            }
        }
        return true
    }

}
