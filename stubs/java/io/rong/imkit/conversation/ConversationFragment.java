// Stand-in for RongCloud IMKit's ConversationFragment (cn.rongcloud.sdk, not served here): an empty chat
// page, as no IM server is reachable.
package io.rong.imkit.conversation;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
