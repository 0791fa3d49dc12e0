/*
 * Declares an empty Fragment subclass with no views or behaviour of its own.
 */
package com.velrarix.feature_work.common.imagePreview;

import androidx.fragment.app.Fragment;

public class ImageBrowserFragment extends Fragment {
}
