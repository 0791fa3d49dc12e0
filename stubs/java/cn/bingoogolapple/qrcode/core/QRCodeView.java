// Stand-in for BGAQRCode's scanner base view (cn.bingoogolapple:bga-qrcode-core), which no registry here serves.
// There is no camera here: the camera calls open nothing and a preview never reports a code. A picture is
// decoded for real (decodeQRCode), off the main thread, and its text reaches the delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        mDelegate = null;
    }

    /** Reads the code in the picture at [picturePath]; the delegate gets its text, or null when none is found. */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            final String result = processBitmapData(picturePath);
            mainHandler.post(() -> {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            });
        }).start();
    }

    protected abstract String processBitmapData(String picturePath);
}
