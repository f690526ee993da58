// Stand-in for SmartRefreshLayout 1.x (not served by Maven): the handle a header gets in
// onInitialized. The app's header does not use it, so it declares nothing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
