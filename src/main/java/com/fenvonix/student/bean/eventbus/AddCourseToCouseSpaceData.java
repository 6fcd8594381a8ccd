package com.fenvonix.student.bean.eventbus;

/**
 * Posted when a course was added to the course space; the space reloads its calendar marks and list.
 */
public class AddCourseToCouseSpaceData {

    private final boolean refresh;

    public AddCourseToCouseSpaceData(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
