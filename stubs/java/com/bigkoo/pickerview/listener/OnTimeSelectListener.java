// Stand-in for Android-PickerView's time callback (com.contrarywind:Android-PickerView), which no registry here serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
