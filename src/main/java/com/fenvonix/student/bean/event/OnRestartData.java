package com.fenvonix.student.bean.event;

/**
 * Posted when the app comes back to the foreground; current marks that the date may have rolled
 * over and the course space refreshes its today.
 */
public class OnRestartData {

    private final boolean current;

    public OnRestartData(boolean current) {
        this.current = current;
    }

    public boolean isCurrent() {
        return current;
    }
}
