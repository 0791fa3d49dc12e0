/*
 * Lets the user edit a nickname. The confirm button trims the input and rejects empty input or an
 * out-of-range length with a toast; otherwise it shows a loading dialog while the presenter sends
 * the change. The presenter answers through changeNameSuccess or changeNameFail, and both close
 * the dialog. On success the new name goes back to the calling activity as a result and the screen
 * finishes.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ChangeNamePresenter;
import com.velrarix.ihairhelmet4.ui.view.ChangeNameView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.T;

public class ChangeNameActivity extends BaseActivity<ChangeNameView, ChangeNamePresenter>
        implements ChangeNameView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_name_clear)
    ImageButton btnNameClear;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private LoadingDialog loadingDialog;
    private String name;

    @Override
    protected ChangeNamePresenter createPresenter() {
        return new ChangeNamePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.change_name;
    }


    @Override
    public void initData() {
        // The dialog is created here and reused for every request, so it must exist before a
        // confirm click.
        loadingDialog = new LoadingDialog(this, R.style.NobackDialog);
    }

    @Override
    protected String setToolBarTitle() {
        return "";
    }

    @OnClick({R.id.btn_name_clear, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // An extra guard against repeated taps, on top of the binding's debounce.
        if (!DebouncedClickPredictor.shouldDoClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_name_clear:
                etName.getText().clear();
                break;
            case R.id.btn_confirm:
                name = etName.getText().toString().trim();
                // Empty input gets its own message before the length check.
                if (name.isEmpty()) {
                    Toast.makeText(this, getString(R.string.name_format_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The allowed range is 2 to 30 characters after trimming: "  ab " becomes "ab" and
                // passes, while "a" or 31 characters gets the format error.
                if (name.length() >= 2 && name.length() <= 30) {
                    loadingDialog.show();
                    mPresenter.changeName(name);
                } else {
                    Toast.makeText(this, getString(R.string.name_format_error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void changeNameFail(String info) {
        loadingDialog.dismiss();
        // The presenter's failure text is appended to a fixed prefix.
        T.showShort(this, "修改昵称失败:" + info);
    }

    @Override
    public void changeNameSuccess(String name) {
        loadingDialog.dismiss();
        T.showShort(this, getString(R.string.change_community_nick_name_success));
        // 将数据intent到前一活动
        Intent intent = new Intent();
        // The caller reads the new name under the key "name"; it is the value passed by the
        // presenter, not the field read from the input.
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
