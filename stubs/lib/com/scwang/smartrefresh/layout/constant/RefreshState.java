// Stand-in for SmartRefreshLayout 1.x (not served by Maven): the states a SmartRefreshLayout goes
// through, as far as the app and this stand-in use them.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout's own enum also has loading, cancelled, released, finished and two-level
 * states, but this stub has only these four.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing
}
