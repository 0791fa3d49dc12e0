// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple:bga-qrcode-zxing), which no registry here
// serves. No camera is opened here: it is an empty view that the scan layout can hold.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZXingView extends FrameLayout {
    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
