/*
 * Holds text, visibility and click-listener settings keyed by view id and pushes them onto the
 * matching views under a root. Each setter stores its value, replacing any earlier one for the
 * same id, then calls apply. apply does nothing until attach supplies a root; after that it
 * re-applies every stored entry, not only the new one.
 */
package com.example.common_tools.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Texts, visibilities and click listeners set on a dialog's views by id. They are kept until the
 * dialog's content exists and applied then; once it exists they apply at once.
 */
class DialogContent {
    private final SparseArray<CharSequence> texts = new SparseArray<>();
    private final SparseIntArray visibilities = new SparseIntArray();
    private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
    /**
     * Null until attach; findViewById is searched under it.
     */
    private View root;

    void setText(int id, CharSequence text) {
        texts.put(id, text);
        apply();
    }

    void setVisibility(int id, int visibility) {
        visibilities.put(id, visibility);
        apply();
    }

    void setOnClickListener(int id, View.OnClickListener listener) {
        clickListeners.put(id, listener);
        apply();
    }

    void attach(View root) {
        this.root = root;
        apply();
    }

    private void apply() {
        if (root == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            View view = root.findViewById(texts.keyAt(i));
            // Texts go only to TextViews; an id that finds another kind of view, or none, is
            // skipped.
            if (view instanceof TextView) {
                ((TextView) view).setText(texts.valueAt(i));
            }
        }
        for (int i = 0; i < visibilities.size(); i++) {
            View view = root.findViewById(visibilities.keyAt(i));
            if (view != null) {
                view.setVisibility(visibilities.valueAt(i));
            }
        }
        for (int i = 0; i < clickListeners.size(); i++) {
            View view = root.findViewById(clickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(clickListeners.valueAt(i));
            }
        }
    }
}
