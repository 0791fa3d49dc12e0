// Stand-in for SmartRefreshLayout 1.x's refresh listener (com.scwang.smartrefresh, not served here).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
