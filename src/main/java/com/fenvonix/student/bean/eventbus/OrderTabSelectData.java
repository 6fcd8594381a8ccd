package com.fenvonix.student.bean.eventbus;

/**
 * Posted to switch the order list to the tab at tabIndex.
 */
public class OrderTabSelectData {

    private final int tabIndex;

    public OrderTabSelectData(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
