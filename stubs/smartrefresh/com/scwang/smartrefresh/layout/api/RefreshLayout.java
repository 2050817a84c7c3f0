// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the type the listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
