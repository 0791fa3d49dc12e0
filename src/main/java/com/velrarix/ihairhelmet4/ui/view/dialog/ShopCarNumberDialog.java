/*
 * Lets the user pick a quantity with minus and plus icons or by typing in popNum. Both paths keep
 * the public count field and the two icons in step: the buttons change count and rewrite the text,
 * and afterTextChanged re-parses whatever ends up in the field. It pulls values above stock down
 * to stock and, when stock is positive, values below 1 up to 1. Hiding the soft keyboard replaces
 * empty or zero-led text with 1. Confirm reports its id to onItemCheckListener only when count is
 * non-zero, and cancel dismisses.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.util.ClickFilterHook;
import com.velrarix.ihairhelmet4.util.SoftKeyBoardListener;

import java.util.regex.Pattern;

import static android.content.ContentValues.TAG;

public class ShopCarNumberDialog extends BaseDialog implements TextWatcher {
    /**
     * Current quantity. A value of 0 marks text that is empty or not a parseable integer, and it
     * blocks confirm.
     */
    public int count;
    private int stock;

    public ShopCarNumberDialog(Context context, int count, int stock) {
        super(context);
        this.context = context;
        this.count = count;
        this.stock = stock;
    }

    @Override
    protected void init() {
        super.init();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void initView() {
        // Shows the starting count. The icons keep whatever the layout gives them until a button
        // press or a text change updates them.
        popNum.setText(String.valueOf(count));
    }

    @Override
    protected void initListener() {
        popNum.addTextChangedListener(this);
        // The context is cast to AppCompatActivity, so this dialog must be built with such an
        // activity or this line throws ClassCastException.
        SoftKeyBoardListener.setListener((AppCompatActivity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //软键盘显示的时候调用
            @Override
            public void keyBoardShow(int height) {
                Log.e(TAG, "keyBoardShow: ");
            }

            //软键盘隐藏的时候调用
            @Override
            public void keyBoardHide(int height) {
                // While typing, empty text only sets count to 0. When the keyboard hides, empty or
                // leading-zero text such as "05" becomes "1", and that setText runs
                // afterTextChanged again, which sets count to 1.
                if (popNum.getText().toString().equals("") || popNum.getText().toString().startsWith("0")) {
                    popNum.setText("1");
                    popNum.setSelection(1);
                }
                Log.e(TAG, "keyBoardHide: ");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shopcar_number;
    }


    @BindView(R.id.pop_num)
    EditText popNum;
    @BindView(R.id.dialog_reduce)
    ImageView dialogReduce;
    @BindView(R.id.dialog_add)
    ImageView dialogAdd;

    @Override
    public float getWidthMultiple() {
        return 0.9f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.dialog_reduce, R.id.dialog_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_reduce:
                // Reduce stops at 1: count 2 becomes 1, the text updates, and the reduce icon
                // switches to bef. The add icon goes back to bee because count is now below its
                // maximum.
                if (count > 1) {
                    count--;
                    dialogAdd.setImageResource(R.drawable.bee);
                    popNum.setText(String.valueOf(count));
                    if (count == 1) {
                        dialogReduce.setImageResource(R.drawable.bef);
                    }
                }
                break;
            case R.id.dialog_add:
                // Add mirrors reduce and stops at stock: with stock 3, count 2 becomes 3 and the
                // add icon switches to bed.
                if (count < stock) {
                    count++;
                    dialogReduce.setImageResource(R.drawable.beg);
                    popNum.setText(String.valueOf(count));
                    if (count == stock) {
                        dialogAdd.setImageResource(R.drawable.bed);
                    }
                }
                break;
            case R.id.btn_confirm:
                // count is 0 after unparseable text, so confirm is ignored until a valid number is
                // in the field.
                if (ClickFilterHook.clickFilterHook() && count != 0) {
                    onItemCheckListener.onItemCheck(view.getId());
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Re-checks every edit, including text set by the buttons and by this method itself, because
     * setText inside a TextWatcher fires it again. With stock 5, typing "9" takes the second
     * branch, which writes "5". The nested call then takes the else branch, where 5 equals stock,
     * so it sets count to 5 and moves the cursor to the end.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.e(TAG, "afterTextChanged: " + s.toString());
        // fitsInt guards the parse calls below. A digit string past Integer range, or a lone sign
        // that the pattern accepts, would otherwise throw NumberFormatException.
        if (isInteger(s.toString()) && fitsInt(s.toString())) {
            // Zero or negative input becomes "1" only when stock is positive; otherwise such
            // values fall through to the branches below.
            if (Integer.valueOf(s.toString()) < 1 && stock > 0) {
                popNum.setText("1");
                popNum.setSelection(1);
                count = 1;
                dialogReduce.setImageResource(R.drawable.bef);
            } else if (Integer.valueOf(s.toString()) > stock) {
                popNum.setText(stock + "");
                count = stock;
                dialogAdd.setImageResource(R.drawable.bed);
                Toast.makeText(context, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
            } else {
                // For an in-range value, 1 and stock each set the icon for that bound, and any
                // value between them restores both icons.
                if (Integer.valueOf(s.toString()) == 1) {
                    dialogReduce.setImageResource(R.drawable.bef);
                } else if (Integer.valueOf(s.toString()) == stock) {
                    dialogAdd.setImageResource(R.drawable.bed);
                } else {
                    dialogReduce.setImageResource(R.drawable.beg);
                    dialogAdd.setImageResource(R.drawable.bee);
                }
                count = Integer.parseInt(s.toString());
                // Moves the cursor to the end so further typing appends to the number.
                popNum.setSelection(s.toString().length());

            }
        } else {
            // Empty or unparseable text sets count to 0 without rewriting the field, so the user
            // can keep editing.
            count = 0;
            dialogReduce.setImageResource(R.drawable.bef);
        }

    }


    /*判断是否为整数*    * @param str 传入的字符串*    * @return 是整数返回true,否则返回false*/
    public static boolean isInteger(String str) {
        if (str.equals("")) {
            return false;
        }
        // Accepts an optional leading + or - followed by any number of digits. A lone "+" or "-"
        // therefore passes, which is why fitsInt follows; "007" passes and parses to 7.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns whether Integer.parseInt accepts the string; for example, "2147483648" gives false.
     */
    private static boolean fitsInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
