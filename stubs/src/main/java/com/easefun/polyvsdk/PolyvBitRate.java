// Stand-in for the Polyv SDK's PolyvBitRate (com.easefun.polyvsdk): the definitions a video can be played in.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    /** Let the player choose. */
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
