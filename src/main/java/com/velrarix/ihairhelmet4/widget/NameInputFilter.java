package com.velrarix.ihairhelmet4.widget;

import android.text.InputFilter;
import android.text.Spanned;

/** Only Chinese characters, letters and the middle dot of names can be typed. */
public class NameInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || c == '·') kept.append(c);
        }
        return kept.length() == end - start ? null : kept;
    }
}
