/*
 * Shows the helmet's installed firmware version beside the one offered in the launching Intent,
 * and runs a download-then-send upgrade from a single button. currState is set only through
 * changeState, and it decides both what the button does and what the labels say. Pressing update
 * binds and starts a download service. On success that service is torn down and a send service is
 * bound and started; its progress listener drives the circular progress bar and moves the screen
 * to finished or error. Both services share one ServiceConnection, and two flags record which one
 * is live so onDestroy releases only what was started.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.Listener.ProgressListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.model.pojo.HelmetFirmwareBean;
import com.velrarix.ihairhelmet4.service.DownloadHelmetUpgradePackageService;
import com.velrarix.ihairhelmet4.service.SendHelmetUpgradePackageService;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.FirmwareUpdatePresenter;
import com.velrarix.ihairhelmet4.ui.view.CircleProgressBar;
import com.velrarix.ihairhelmet4.ui.view.FirmwareUpdateView;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.ThreadUtils;

import java.io.File;

public class FirmwareUpdateActivity extends BaseActivity<FirmwareUpdateView, FirmwareUpdatePresenter>{
    private static final String TAG = "FirmwareUpdateActivity";

    public static final String INTENT_CURR_VERSION = "intent_curr_version";
    public static final String INTENT_BEAN = "intent_bean";

    /**
     * Screen states held in currState; changeState gives each value its own status label and
     * button text.
     */
    public static final int STATE_NOT_NEED_UPDATE = 0;
    public static final int STATE_NOT_UPDATE = 1;
    public static final int STATE_UPDATING = 2;
    public static final int STATE_FINISH = 3;
    public static final int STATE_ERROR = 4;
    @BindView(R.id.cpb_progress)
    CircleProgressBar cpbProgress;
    @BindView(R.id.cl_new_version)
    ConstraintLayout clNewVersion;
    @BindView(R.id.tv_curr_state)
    TextView tvCurrState;
    @BindView(R.id.tv_curr_version)
    TextView tvCurrVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_new_size)
    TextView tvNewSize;
    @BindView(R.id.tv_new_detail)
    TextView tvNewDetail;
    @BindView(R.id.bt_update)
    Button btUpdate;
    /**
     * Starts as STATE_NOT_UPDATE and stays there without any label refresh when the offered bean
     * is null or has an empty version.
     */
    private int currState = STATE_NOT_UPDATE;
    private String currVersion;
    /**
     * Set when the matching service is bound and started, cleared when it is unbound and stopped;
     * unbindService throws IllegalArgumentException for a connection that is not bound, so these
     * flags gate teardown.
     */
    private boolean isUpdateServiceAction;
    private boolean isDownloadServiceAction;

    private HelmetFirmwareBean bean;

    @Override
    protected FirmwareUpdatePresenter createPresenter()
    {
        return new FirmwareUpdatePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_firmware_update;
    }

    @Override
    protected int setTitleBackgroundColor()
    {
        return R.color.bg_page_default;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.firmware_update);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Either extra may be absent; a null bean leaves the new-version views as the layout set
        // them.
        bean = intent.getParcelableExtra(INTENT_BEAN);
        currVersion = intent.getStringExtra(INTENT_CURR_VERSION);
        if(!StringUtils.isEmpty(currVersion)){
            tvCurrVersion.setText(currVersion);
        }
        if (bean != null) {
            String version = bean.getVersion();
            String size = bean.getSize();
            String contexts = bean.getContexts();
            if(!StringUtils.isEmpty(version)){
                tvNewVersion.setText(version);
                // Any difference counts as an update, not only a newer one: "1.2" against "1.3"
                // and "1.3" against "1.2" both give STATE_NOT_UPDATE, and so does a null
                // currVersion, since equals(null) is false.
                changeState(!version.equals(currVersion) ? STATE_NOT_UPDATE :STATE_NOT_NEED_UPDATE);
            }
            if(!StringUtils.isEmpty(size)){
                tvNewSize.setText(ResourcesUtils.getString(R.string.size,size));
            }
            if(!StringUtils.isEmpty(contexts)){
                tvNewDetail.setText(ResourcesUtils.getString(R.string.detail_describe,contexts));
            }
        }
    }

    @OnClick({R.id.bt_update})
    public void onClicked(View view){
        // Drops clicks that DebouncedClickPredictor rejects for this view, on top of the
        // debouncing listener the binding installs.
        if(!DebouncedClickPredictor.shouldDoClick(view))
            return;
        if(view.getId() ==R.id.bt_update){
            onClickButton();
        }
    }

    private void onClickButton() {
        // Finished and up-to-date close the screen, while a fresh start and an error both restart
        // the download from the beginning; STATE_UPDATING has no case, so presses while updating
        // do nothing.
        switch (currState){
            case STATE_FINISH:
            case  STATE_NOT_NEED_UPDATE:
                finish();
                break;
            case STATE_NOT_UPDATE:
                changeState(STATE_UPDATING);
                startDownloadService();
                break;
            case STATE_ERROR:
                changeState(STATE_UPDATING);
                startDownloadService();
                break;

        }
    }

    private void changeState(int state){
        currState = state;
        switch (state){
            case STATE_ERROR:
                tvCurrState.setText(R.string.firmware_update_download_fail);
                btUpdate.setText(R.string.download_update);
                // Entering the error state also shows a hint dialog each time, with a confirm
                // button and no listener.
                DialogController.INSTANCE.showHintDialog(this, R.string.firmware_update_error, ResourcesUtils.getString(R.string.confirm),null);
                break;
            case STATE_UPDATING:
                tvCurrState.setText(R.string.updating);
                btUpdate.setText(R.string.cancel);
                break;
            case STATE_FINISH:
                tvCurrState.setText(R.string.firmware_update_success);
                btUpdate.setText(R.string.complete);
                break;
            case STATE_NOT_UPDATE:
                tvCurrState.setText(R.string.discover_new_version);
                // The new-version panel is visible only while an update is on offer and hidden
                // once the versions match.
                clNewVersion.setVisibility(View.VISIBLE);
                btUpdate.setText(R.string.download_update);
                break;
            case STATE_NOT_NEED_UPDATE:
                tvCurrState.setText(R.string.firmware_update_hint_is_latest_version);
                clNewVersion.setVisibility(View.GONE);
                btUpdate.setText(R.string.check_update);
                break;
        }
    }

    private void startDownloadService(){
        Intent intent = getDownloadServiceIntent();
        // Both bound and started: the binding delivers the binder on which the callback is set,
        // and the start keeps the service running until stopService, even after unbinding.
        bindService(intent,connection,Context.BIND_AUTO_CREATE);
        startService(intent);
        isDownloadServiceAction = true;
    }

    private void startUpdateService(){
        Intent intent = getSendServiceIntent();
        startService(intent);
        bindService(intent,connection,Context.BIND_AUTO_CREATE);
        isUpdateServiceAction = true;
    }

    private void stopDownloadService(){
        isDownloadServiceAction = false;
        Intent intent = getDownloadServiceIntent();
        // The service is destroyed only once it is both unbound and stopped, so both calls are
        // needed.
        unbindService(connection);
        stopService(intent);
    }

    private void stopUpdateService(){
        // Guarded here, unlike stopDownloadService, whose caller checks its flag; onFinish and
        // onError both reach this, and the guard turns any later call into a no-op.
        if(isUpdateServiceAction){
            isUpdateServiceAction = false;
            Intent intent = getSendServiceIntent();
            unbindService(connection);
            stopService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if(isDownloadServiceAction){
            stopDownloadService();
        }
        stopUpdateService();
        super.onDestroy();
    }

    private Intent getDownloadServiceIntent(){
        return new Intent(this, DownloadHelmetUpgradePackageService.class);
    }

    private Intent getSendServiceIntent(){
        return new Intent(this, SendHelmetUpgradePackageService.class);
    }

    /**
     * One connection serves both services, so the binder's concrete type decides whether a
     * download callback or a progress listener is attached.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if(service instanceof DownloadHelmetUpgradePackageService.DownloadBinder){
                ((DownloadHelmetUpgradePackageService.DownloadBinder)service).setCallback(downloadCallback);
            }else if(service instanceof SendHelmetUpgradePackageService.SendBinder){
                ((SendHelmetUpgradePackageService.SendBinder)service).setProgressListener(progressListener);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private DownloadHelmetUpgradePackageService.DownloadCallback downloadCallback = new DownloadHelmetUpgradePackageService.DownloadCallback() {
        @Override
        public void onSuccess(File file) {
            HeLog.w(TAG, "DownloadCallback onSuccess file:" + file);
            // The download service is unbound before the send service is bound, so the shared
            // connection never holds both at once.
            stopDownloadService();
            startUpdateService();
        }

        @Override
        public void onFail(Throwable e) {
            HeLog.w(TAG, "DownloadCallback onFail e:" + e);
            stopDownloadService();
            // Moving to STATE_ERROR lets the next button press restart the download.
            changeState(STATE_ERROR);
        }
    };

    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgressUpdated(File file, long fileSize, long currentProgress) {
            HeLog.w(TAG, "onProgressUpdated fileSize:" + fileSize + " currentProgress :" + currentProgress);
            // 512 of 2048 bytes gives 25.0, shown as 25; if fileSize is 0 the double division
            // gives NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            double percent = 100.0 * currentProgress / fileSize;
            ThreadUtils.runOnUiThread(()->{
                cpbProgress.setProgress((int)percent);
            });
        }

        @Override
        public void onFinish(File file, long fileSize, long currentProgress) {
            HeLog.w(TAG, "onFinish fileSize:" + fileSize + " currentProgress :" + currentProgress);
            // The state change is posted through ThreadUtils.runOnUiThread, while
            // stopUpdateService runs on the calling thread at once, so the service may be unbound
            // before the label changes.
            ThreadUtils.runOnUiThread(()->{
                changeState(STATE_FINISH);
            });
            stopUpdateService();
        }

        @Override
        public void onError(Throwable e) {
            HeLog.w(TAG, "onError e:" + e);
            ThreadUtils.runOnUiThread(()->{
                changeState(STATE_ERROR);
            });
            stopUpdateService();
        }

        @Override
        public void onClose(File file) {
            // Only logged; the screen state is left as it is.
            HeLog.w(TAG, "onClose file:" + file);
        }
    };
}
