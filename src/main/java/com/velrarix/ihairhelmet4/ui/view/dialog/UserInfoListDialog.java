/*
 * Shows a bottom-anchored, full-width list of InquiryUserInfo entries with add and cancel actions.
 * Tapping a row reports its adapter position to onItemCheckListener and then dismisses the dialog.
 * Add and cancel are forwarded to an optional OnAddOrCancelClickListener and do not dismiss.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.ui.adapter.UserInfoListAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class UserInfoListDialog extends BaseDialog {
    List<InquiryUserInfo> inquiryUserInfos;
    private UserInfoListAdapter userInfoListAdapter;

    public UserInfoListDialog(Context context, List<InquiryUserInfo> inquiryUserInfos) {
        super(context, R.style.quick_option_dialog);
        this.context = context;
        // A null list is replaced with an empty ArrayList so the adapter always gets a list; a
        // non-null list is kept as the same object.
        this.inquiryUserInfos = inquiryUserInfos == null ? new ArrayList<>() : inquiryUserInfos;

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_info;
    }


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recy.setLayoutManager(layoutManager);
        userInfoListAdapter = new UserInfoListAdapter(R.layout.item_user_list, inquiryUserInfos);
        // onItemCheck gets the position rather than the InquiryUserInfo, so the caller indexes
        // into its own list. dismiss runs after the callback returns.
        userInfoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemCheckListener.onItemCheck(position);
                dismiss();


            }
        });
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes the add and cancel listener optional: without one, these
                // taps do nothing.
                if (mOnAddOrCancelClickListener!=null){
                    mOnAddOrCancelClickListener.onAddClick(v);
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddOrCancelClickListener!=null){
                    mOnAddOrCancelClickListener.onCancelClick(v);
                }
            }
        });
        recy.setAdapter(userInfoListAdapter);

    }

    @Override
    public float getWidthMultiple() {
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * Set through setOnAddOrCancelClickListener and may stay null.
     */
    private OnAddOrCancelClickListener mOnAddOrCancelClickListener;

    public void  setOnAddOrCancelClickListener(OnAddOrCancelClickListener onAddOrCancelClickListener) {
        this.mOnAddOrCancelClickListener = onAddOrCancelClickListener;
    }
    /**
     * Callbacks for the two text actions; each one receives the view that was tapped.
     */
    public interface OnAddOrCancelClickListener{
        void onAddClick(View view);
        void onCancelClick(View view);
    }
}
