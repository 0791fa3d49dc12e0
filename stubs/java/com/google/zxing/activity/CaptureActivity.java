// Stand-in for the zxing capture screen (com.google.zxing.activity.CaptureActivity of the zxing Android
// libraries), which no registry here serves: there is no camera here, so the screen closes at once, cancelled
// and with no "qrcode_result".
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
