/*
 * Lets the user search products by keyword and keeps up to ten recent keywords in shared
 * preferences under "history_search". The field data holds that history. initHotkey reloads it
 * from storage, and getHotKeySuccess redraws it as clickable chips in layoutHotKey. The keyboard
 * search action and the tv_return button both lead to addHotkey, which records the trimmed text,
 * and to mPresenter.searchProduct, after which searchProductSuccess swaps the history panel for
 * the results list. Editing the text again hides the results and brings the history panel back.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.ui.adapter.ProductListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.SearchPresenter;
import com.velrarix.ihairhelmet4.ui.view.SearchView;
import com.velrarix.ihairhelmet4.util.SharePreferencesUtils;
import com.velrarix.ihairhelmet4.widget.AutoLinefeedLayout;
import com.velrarix.ihairhelmet4.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the SearchView for SearchPresenter, which reports back through searchProductSuccess and
 * searchProductFail.
 */
public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView{


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_clean_input)
    IconFontTextView tvCleanInput;
    @BindView(R.id.ll_hot_key)
    RelativeLayout llHotKey;
    @BindView(R.id.layout_hot_key)
    AutoLinefeedLayout layoutHotKey;
    @BindView(R.id.ll_history_search)
    LinearLayout llHistorySearch;
    @BindView(R.id.recy_search)
    RecyclerView recySearch;

    /**
     * initHotkey reassigns this to the list read from storage, so other code must not keep an
     * older reference; addHotkey caps it at ten entries.
     */
    List<String> data = new ArrayList<>();//热词列表

    private ProductListAdaptor productListAdaptor; //商品列表
    /**
     * True while the box holds non-blank text. It decides whether tv_return searches or closes the
     * screen, and the button label ("搜索" or "取消") is kept in step with it.
     */
    private boolean isSearch = false;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        initHotkey(); //获取历史搜索的热词列表

        // The divider is added only here. searchProductSuccess rebuilds just the adapter and
        // layout manager, so decorations do not pile up across searches.
        DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.omment_divider));
        recySearch.addItemDecoration(decor);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() { //检测用户输入，跟随输入进行显示
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText calls from chip clicks and the clear
                // button, so the label and isSearch always follow the current text.
                if (!etSearch.getText().toString().trim().equals("")){ //输入框有搜索内容，转换为搜索
                    isSearch = true;
                    tvReturn.setText("搜索");

                    // Only when results are on screen: a new edit returns to the history view and
                    // reloads it from storage, so the keyword saved by the last search appears.
                    if (recySearch.getVisibility() == View.VISIBLE){ //用户搜索之后又继续输入，则隐藏商品列表，显示搜索的热词
                        recySearch.setVisibility(View.GONE);
                        llHistorySearch.setVisibility(View.VISIBLE);
                        initHotkey(); //重新加载搜索的痕迹记录
                    }

                }else{ //输入框清空，转换为取消
                    isSearch = false;
                    tvReturn.setText("取消");
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { //键盘点击“搜索”时
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input returns false, so the action is not consumed and nothing is
                    // searched or saved.
                    if (etSearch.getText().toString().trim().equals("")){ //搜索内容为空，不执行

                        return false;
                    }else{ //搜索内容不为空，执行

                        //收起输入法
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),0);

                        //在这里调用搜索的网络请求和数据处理
                        mPresenter.searchProduct(etSearch.getText().toString().trim());

                        //增加热词
                        addHotkey();

                        // Returning true consumes the editor action after a non-blank search.
                        return true;
                    }

                }
                return false;
            }
        });
    }

    /**
     * 将用户新搜索的词汇添加进“热词集合”中
     */
    private void addHotkey(){
        // A linear scan with exact string equality on the trimmed text. A keyword that is already
        // present is neither added again nor moved, so the order reflects first use.
        boolean isFound = false; //判断是否已存在此词汇

        for (int i = 0; i < data.size(); i++){
            if (data.get(i).equals(etSearch.getText().toString().trim())){
                isFound = true;
                break;
            }
        }

        if (!isFound){ //没有此词的时候，才可以进行添加

            // Drops the oldest entries from the front until there is room. With ten stored entries
            // one is removed, and the add that follows brings the count back to ten.
            while(data.size()>=10){
                data.remove(0);
            }

            data.add(etSearch.getText().toString().trim());

            //存储在本地
            SharePreferencesUtils.putStrListValue(this,"history_search",data);
        }

    }

    /**
     * 用于初始化的时候，获取搜索信息
     */
    private void initHotkey(){
        // Replaces the in-memory list with the stored one and redraws the chips. It is called from
        // initView, after the input is cleared, and when an edit leaves the results view.
        data = SharePreferencesUtils.getStrListValue(this,"history_search");

        getHotKeySuccess(data);
    }

    @OnClick({R.id.tv_clean_input, R.id.tv_return, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text also fires afterTextChanged with blank input. The explicit reset
            // here still covers the label and the panel visibility when the text was already
            // empty.
            case R.id.tv_clean_input: //点击清空
                isSearch = false;
                tvReturn.setText("取消");
                etSearch.setText("");

                recySearch.setVisibility(View.GONE);
                llHistorySearch.setVisibility(View.VISIBLE);

                initHotkey();
                break;
            case R.id.tv_return: //点击返回
                // isSearch is only true after the watcher saw non-blank text, so this path never
                // searches for a blank keyword.
                if (isSearch){ //搜索状态
                    //在这里调用搜索的网络请求和数据处理

                    addHotkey();
                    mPresenter.searchProduct(etSearch.getText().toString().trim());


                }else{ //取消状态
                    finish();
                }
                break;
            // Empties memory, storage and the displayed chips together, so a later initHotkey does
            // not bring the cleared keywords back.
            case R.id.tv_clear: //清空热词
                data.clear();
                SharePreferencesUtils.removeStrList(this,"history_search");
                layoutHotKey.removeAllViews();
                break;
        }
    }

    /**
     * The parameter shadows the field. Each call removes all chips, then inflates one item_hot_key
     * view per entry in list order.
     */
    public void getHotKeySuccess(List<String> data) {
        layoutHotKey.removeAllViews();
        for (int i = 0; i < data.size(); i++){
            final View view = LinearLayout.inflate(this,R.layout.item_hot_key,null);
            TextView textView = view.findViewById(R.id.textview);
            textView.setText(data.get(i));
            layoutHotKey.addView(view);

            /**
             * 搜索热词点击添加至输入框功能
             */
            int finalI = i;
            // finalI copies the loop index because the anonymous listener needs an effectively
            // final value, so each chip fills in its own keyword.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text triggers afterTextChanged, which switches the button into
                    // search mode.
                    etSearch.setText(data.get(finalI));
                    //将光标定位至文字末尾
                    CharSequence text = etSearch.getText();
                    // Moves the cursor after the inserted keyword, so further typing appends to
                    // it.
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }


                }
            });
        }
    }

    /**
     * 搜索商品成功后的结果
     * @param productData
     */
    @Override
    public void searchProductSuccess(List<ProductData> productData) {
        // Each successful search creates a new layout manager and a new adapter over the returned
        // list instead of updating the previous ones.
        recySearch.setVisibility(View.VISIBLE);
        llHistorySearch.setVisibility(View.GONE);

        recySearch.setLayoutManager(new LinearLayoutManager(this));

        productListAdaptor = new ProductListAdaptor(R.layout.item_line_product, productData);
        productListAdaptor.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
                // Reads the id from the same productData list the adapter was built with, so
                // position maps directly to the tapped product.
                intent.putExtra("productId",productData.get(position).getId());
                startActivity(intent);
            }
        });

        // The adapter shows this view when productData is empty.
        productListAdaptor.setEmptyView(LayoutInflater.from(recySearch.getContext()).inflate(R.layout.empty_search, recySearch, false)); //设置无结果

        recySearch.setAdapter(productListAdaptor);
    }

    /**
     * 搜索商品失败后的错误
     * @param error
     */
    @Override
    public void searchProductFail(String error) {

    }
}
