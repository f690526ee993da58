// Stand-in for SmartRefreshLayout 1.x (not served by Maven): how a header moves while pulled. The
// stand-in layout always translates the header with the content.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout also defines Scale, FixedBehind, FixedFront and MatchLayout, but only
 * Translate exists in this stub.
 */
public enum SpinnerStyle {
    Translate
}
