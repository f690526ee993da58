// Stand-in for SmartRefreshLayout 1.x (not served by Maven): the refresh layout as its listeners
// and headers see it. The app only passes it along, so it declares nothing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
