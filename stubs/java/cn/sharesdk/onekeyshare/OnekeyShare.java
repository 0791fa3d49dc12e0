// Stand-in for ShareSDK's OnekeyShare (MobTech, not served here): the share content; show() reports that no
// WeChat or QQ client is reachable, as the ShareSDK stand-in does.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private String title;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
        Toast.makeText(context, "分享失败: " + (title == null ? "" : title), Toast.LENGTH_SHORT).show();
    }
}
