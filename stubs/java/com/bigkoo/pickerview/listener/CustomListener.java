// Stand-in for Android-PickerView's custom-layout hook (com.contrarywind:Android-PickerView).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
