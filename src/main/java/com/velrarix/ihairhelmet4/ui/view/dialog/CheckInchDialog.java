/*
 * Shows a bottom sheet where the user picks one entry for each specification item of a product and
 * a purchase quantity, then hands the chosen SKU index and quantity to an OnItemClickListener for
 * add-to-cart or buy-now. The SKU index into mInfo.getSkuVos() is treated as a mixed-radix number
 * whose digits are the chosen entries. initView decodes the starting index into selectType with
 * upData, and every tag click re-encodes it with upProductTypeIndex before getResult2Show
 * refreshes stock, price and the chosen values. The plus and minus handlers, afterTextChanged and
 * the keyboard-hide listener keep the quantity box between 1 and the SKU's stock. An index of -1
 * marks an incomplete selection, and every button refuses to act on it.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.velrarix.ihairhelmet4.model.pojo.SkuBean;
import com.velrarix.ihairhelmet4.ui.activity.ProductDetailActivity;
import com.velrarix.ihairhelmet4.ui.adapter.ProductTypeAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.util.SoftKeyBoardListener;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 商品参数选择框
 */
public class CheckInchDialog extends BaseDialog implements PopupWindow.OnDismissListener, TextWatcher {
    /**
     * Receives the confirmed SKU index and quantity; it must be set before ok_tv or tv_buy is
     * tapped, because onViewClicked calls it without a null check.
     */
    private OnItemClickListener listener;
    private final int ADDORREDUCE = 1;
    @BindView(R.id.iv_adapter_grid_pic)
    ImageView iv_adapter_grid_pic;
    @BindView(R.id.real_price_tv)
    TextView real_price_tv;
    @BindView(R.id.inventory_tv)
    TextView inventory_tv;
    @BindView(R.id.has_choose_tv)
    TextView has_choose_tv;
    @BindView(R.id.recy_product_type)
    RecyclerView recyProductType;
    @BindView(R.id.pop_reduce)
    ImageView pop_reduce;
    @BindView(R.id.pop_num)
    EditText pop_num;
    @BindView(R.id.pop_add)
    ImageView pop_add;
    @BindView(R.id.ok_tv)
    Button okTv;
    @BindView(R.id.tv_buy)
    Button tvBuy;
    private DisplayImageOptions mOptions;
    private ProductDetailData mInfo;
    /**
     * Radix of each specification item in the SKU index arithmetic: the count of its entries whose
     * isIsSelected flag is true, filled once by initView. For example, [2, 3] allows six index
     * values, 0 through 5.
     */
    private List<Integer> typeSize = new ArrayList<>();
    /**
     * Index into mInfo.getSkuVos() for the current selection, or -1 while any specification item
     * has no chosen entry; it starts as the index given to the constructor.
     */
    private int arrayIndex = 0;
    private OnSelectedCompleteLinstener onSelectedCompleteListener;

    /**
     * Chosen entry position for each specification item, -1 for none. The same array is handed to
     * ProductTypeAdaptor, so the adapter and the index math read one shared state.
     */
    int[] selectType;

    @Override
    public int getLayoutId() {
        return R.layout.adapter_popwindow;
    }

    @Override
    public float getWidthMultiple() {
        return 1f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * id is the index into the product's SKU list and mBuyCount the parsed quantity from the box.
     */
    public interface OnItemClickListener {
        void onClickAdd2Car(int id, int mBuyCount);

        void onClickBuyNow(int id, int mBuyCount);
    }

    public CheckInchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * mIndex is the SKU to preselect; initView later decodes it into selectType.
     */
    public CheckInchDialog(Context mContext, ProductDetailData mInfo, int mIndex) {
        this(mContext, R.style.product_parameter_dialog);
        this.mInfo = mInfo;
        this.arrayIndex = mIndex;
    }

    @Override
    public void onDismiss() {

    }


    /**
     * Routes the four bound buttons. Each one first refuses to act while arrayIndex is -1, then
     * refills an empty quantity box with 1 so the later parse has a number.
     */
    @OnClick({R.id.pop_reduce, R.id.pop_add, R.id.ok_tv, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_reduce:
                if (arrayIndex == -1) {
                    Toast.makeText(context, R.string.tip_1, Toast.LENGTH_SHORT).show();
                } else {
                    if (pop_num.getText().toString().equals("")) {
                        pop_num.setText("1");
                        pop_num.setSelection(1);
                    }
                    try {
                        // Decrements only above 1, so these buttons never go below 1; text that
                        // fails to parse, such as a lone "+", is left unchanged by the catch.
                        if (Integer.valueOf(pop_num.getText().toString()) > 1) {
                            String s = (Integer.valueOf(pop_num.getText().toString()) - 1) + "";
                            pop_num.setText(s);
                            if (!TextUtils.isEmpty(s)) {
                                pop_num.setSelection(s.length());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.pop_add:
                if (arrayIndex == -1) {
                    Toast.makeText(context, R.string.tip_1, Toast.LENGTH_SHORT).show();
                } else {
                    if (pop_num.getText().toString().equals("")) {
                        pop_num.setText("1");
                        pop_num.setSelection(1);
                    }
                    try {
                        // Increments only while below the current SKU's stock; at the limit, e.g.
                        // 5 of 5, it shows tip_3 instead.
                        if (Integer.valueOf(pop_num.getText().toString()) < mInfo.getSkuVos().get(arrayIndex).getStock()) {
                            String s = (Integer.valueOf(pop_num.getText().toString()) + 1) + "";

                            pop_num.setText(s);
                            if (!TextUtils.isEmpty(s)) {
                                pop_num.setSelection(s.length());
                            }
                        } else {
                            Toast.makeText(context, R.string.tip_3, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                break;
            case R.id.ok_tv:
                if (arrayIndex == -1) {
                    Toast.makeText(context, R.string.tip_1, Toast.LENGTH_SHORT).show();
                } else {
                    if (pop_num.getText().toString().equals("")) {
                        pop_num.setText("1");
                        pop_num.setSelection(1);
                    }
                    // Reports the SKU index and parsed quantity, then hides the dialog.
                    listener.onClickAdd2Car(arrayIndex, Integer.valueOf(pop_num.getText().toString()));
                    hide();
                }

                break;
            case R.id.tv_buy:
                if (arrayIndex == -1) {
                    Toast.makeText(context, R.string.tip_1, Toast.LENGTH_SHORT).show();
                } else {
                    if (pop_num.getText().toString().equals("")) {
                        pop_num.setText("1");
                        pop_num.setSelection(1);
                    }
                    listener.onClickBuyNow(arrayIndex, Integer.valueOf(pop_num.getText().toString()));
                    hide();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Without product data or specification items, this method sets up no list, adapter or
        // selection state.
        if (mInfo == null) return;
        if (mInfo.getSpecificationItems().size() <= 0) return;
        selectType = new int[mInfo.getSpecificationItems().size()];
        // typeSize must be filled before upData runs, because upData reads it to decode
        // arrayIndex.
        for (int i = 0; i < mInfo.getSpecificationItems().size(); i++) {
            int size = 0;
            for (int j = 0; j < mInfo.getSpecificationItems().get(i).getEntries().size(); j++) {
                if (!mInfo.getSpecificationItems().get(i).getEntries().get(j).isIsSelected()) {
                    size++;
                }
            }
            // Entries minus unflagged entries equals the number flagged isIsSelected; for example,
            // 4 entries with 1 unflagged give 3.
            typeSize.add(mInfo.getSpecificationItems().get(i).getEntries().size() - size);
        }
        upData();
        recyProductType.setLayoutManager(new LinearLayoutManager(context));
        ProductTypeAdaptor productTypeAdaptor = new ProductTypeAdaptor(R.layout.item_product_type, mInfo.getSpecificationItems(), selectType);
        recyProductType.setAdapter(productTypeAdaptor);
        // A tag click stores the chosen position for that item, recomputes arrayIndex from all
        // items, then refreshes the display.
        productTypeAdaptor.setOnTagClickListener(new ProductTypeAdaptor.OnTagClickListener() {
            @Override
            public void onTagClick(int position, int tagPosition) {
                selectType[position] = tagPosition;
                upProductTypeIndex();
                getResult2Show();
            }
        });
        // Re-encodes right after decoding so that arrayIndex and the display match selectType
        // before any click.
        upProductTypeIndex();
        getResult2Show();
    }

    /**
     * 由当前 SKU 下标反推各规格的选中项
     */
    private void upData() {
        // Decodes arrayIndex as mixed radix with the last item varying fastest: the weight of item
        // i is the product of typeSize over every later item. With typeSize [2, 3] and index 4,
        // item 0 has weight 3 and gets 4 / 3 = 1 with remainder 1; item 1 has weight 1 and gets 1.
        int arrNow = arrayIndex;
        for (int i = 0; i < selectType.length; i++) {
            int arrIndex = 1;
            for (int j = 0; j < (typeSize.size() - i - 1); j++) {
                arrIndex *= typeSize.get(typeSize.size() - j - 1);
            }
            // Java division truncates toward zero, so a starting index of -1 gives 0 to every item
            // but the last, which gets -1; upProductTypeIndex then turns that back into -1.
            selectType[i] = (arrNow / arrIndex);
            arrNow = arrNow % arrIndex;
        }
        Log.e(TAG, "ArrayIndex: " + arrayIndex);
    }


    @Override
    protected void initListener() {
        // The watcher is this dialog itself, so afterTextChanged runs on every edit, including the
        // setText calls this class makes.
        pop_num.addTextChangedListener(this);
        // Casts context to ProductDetailActivity, so the dialog must be created with that activity
        // as its context.
        SoftKeyBoardListener.setListener((ProductDetailActivity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e(TAG, "keyBoardShow: ");

            }

            @Override
            public void keyBoardHide(int height) {
                // On keyboard hide, an empty box or one starting with 0 is reset to 1, so "05"
                // becomes 1, not 5.
                if (pop_num.getText().toString().equals("") || pop_num.getText().toString().startsWith("0")) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                }
                Log.e(TAG, "keyBoardHide: ");
            }
        });
    }


    public void dissmiss() {
        this.dismiss();
    }

    @Override

    public void afterTextChanged(Editable s) {
        // Each setText below re-enters this method. The new text then lies between 1 and stock, so
        // the nested call only moves the cursor and the recursion stops. For stock 5, typing 8
        // sets 5 and shows tip_8, and the nested call sees 5 and returns.
        try {
            if (arrayIndex == -1) {
                return;
            }
            SkuBean skuBean = mInfo.getSkuVos().get(arrayIndex);
            // With no stock, the box is left as typed after the warning, so no clamping happens
            // for that SKU.
            if (skuBean.getStock() <= 0) {
                Toast.makeText(context, "该规格商品库存不足！", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e(TAG, "afterTextChanged: " + s.toString());
            // For "", "+" or "-", Integer.valueOf throws and the catch leaves the text as typed.
            // A number beyond int range is over the stock and is clamped to it there.
            if (isInteger(s.toString())) {
                if (Integer.valueOf(s.toString()) <= 0) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                    Toast.makeText(context, R.string.tip_7, Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(s.toString()) > skuBean.getStock()) {
                    pop_num.setText(String.format("%d", skuBean.getStock()));
                    if (!TextUtils.isEmpty(skuBean.getStock() + "")) {
                        pop_num.setSelection((skuBean.getStock() + "").length());
                    }
                    Toast.makeText(context, R.string.tip_8, Toast.LENGTH_SHORT).show();
                } else {
                    pop_num.setSelection(s.toString().length());
                }
            }
        } catch (NumberFormatException e) {
            // Only unsigned or plus-signed digit runs are clamped here; an out-of-range negative
            // run such as -99999999999 stays as typed.
            if (s.toString().matches("\\+?\\d+"))
                pop_num.setText(String.format("%d", mInfo.getSkuVos().get(arrayIndex).getStock()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * 由各规格的选中项计算 SKU 下标，有未选中的规格时为 -1
     */
    private void upProductTypeIndex() {
        // Encodes selectType with the same weights upData uses. Continuing the example, typeSize
        // [2, 3] and selections [1, 1] give 1 * 3 + 1 * 1 = 4. A -1 in any slot stops the loop and
        // leaves -1.
        arrayIndex = 0;
        for (int i = 0; i < selectType.length; i++) {
            if (selectType[i] == -1) {
                arrayIndex = -1;
                break;
            } else {
                int arrIndex = 1;
                for (int j = 0; j < (typeSize.size() - i - 1); j++) {
                    arrIndex *= typeSize.get(typeSize.size() - j - 1);
                }
                arrayIndex += arrIndex * selectType[i];
                Log.e(TAG, "ArrayIndex: " + arrayIndex);
            }
        }
    }

    /**
     * Refreshes after any selection change. It notifies onSelectedCompleteListener even when the
     * selection is incomplete. For a complete selection it then shows stock and price, clamps the
     * quantity to the new SKU's stock, lists the SKU's values and loads the product image.
     */
    private void getResult2Show() {
        if (pop_num.getText().toString().equals("")) {
            pop_num.setText("1");
            pop_num.setSelection(1);
        }
        if (onSelectedCompleteListener != null) {
            onSelectedCompleteListener.onComplete(arrayIndex, Integer.valueOf(pop_num.getText().toString()));
        }

        if (arrayIndex == -1) return;
        inventory_tv.setText(context.getString(R.string.stock) + mInfo.getSkuVos().get(arrayIndex).getStock());
        // A nonzero exchange point shows the market price plus the points; otherwise only the
        // plain price is shown.
        if (mInfo.getSkuVos().get(arrayIndex).getExchangePoint() != 0) {
            real_price_tv.setText(UnitUtils.formatFloat(Float.valueOf(mInfo.getSkuVos().get(arrayIndex).getMarketPrice())) +
                    context.getString(R.string.yuan) + "+" + mInfo.getSkuVos().get(arrayIndex).getExchangePoint() + context.getString(R.string.integral));
        } else {
            real_price_tv.setText(UnitUtils.formatFloat(Float.valueOf(mInfo.getSkuVos().get(arrayIndex).getPrice())) + context.getString(R.string.yuan));
        }
        // Switching to a SKU with less stock lowers the quantity, e.g. 7 becomes 3; this setText
        // also runs afterTextChanged.
        if (Integer.valueOf(pop_num.getText().toString().trim()) > mInfo.getSkuVos().get(arrayIndex).getStock()) {
            pop_num.setText(String.valueOf(mInfo.getSkuVos().get(arrayIndex).getStock()));
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the SKU's specification values with two spaces between them and none after the
        // last.
        for (int i = 0; i < mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().size(); i++) {
            if (i == mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().size() - 1) {
                stringBuilder.append(mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().get(i).getValue());
            } else {
                stringBuilder.append(mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().get(i).getValue() + "  ");
            }
        }
        has_choose_tv.setText(context.getString(R.string.selected_) + stringBuilder.toString());
        // The image comes from the product, not the SKU, so it does not change with the selection.
        ImageLoader.getInstance().displayImage(mInfo.getImage(), iv_adapter_grid_pic, mOptions, null);
    }

    /**
     * Accepts an optional sign followed by zero or more digits, so the empty string and a lone
     * sign also pass; the pattern is compiled on each call.
     */
    public static boolean isInteger(String str) {
        //^[-\+]?[\d]*$
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public void setOnSelectedCompleteListener(OnSelectedCompleteLinstener onSelectedCompleteListener) {
        this.onSelectedCompleteListener = onSelectedCompleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called from every getResult2Show with the current SKU index, possibly -1, and the quantity
     * in the box.
     */
    public interface OnSelectedCompleteLinstener {
        void onComplete(int arrayIndex, int mBuyCount);
    }
}
