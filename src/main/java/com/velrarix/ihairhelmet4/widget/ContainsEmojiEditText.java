/*
 * Installs one input filter that drops a whole insertion if any character in it is a surrogate or
 * an other-symbol.
 */
package com.velrarix.ihairhelmet4.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit field that refuses emoji. */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // Surrogates cover emoji outside the basic plane and OTHER_SYMBOL many inside it.
                // Returning "" drops the whole typed or pasted chunk, not just that character.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) return "";
            }
            return null;
        }});
    }
}
