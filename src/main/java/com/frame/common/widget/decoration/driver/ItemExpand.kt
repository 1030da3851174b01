package com.frame.common.widget.decoration.driver

/**
 * 如果某个item需要参与分割线的计算，那么该item实现此接口就能被分割线参与计算。
 */
interface ItemExpand {

}
