package com.fenvonix.student.util;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Screens of a flow register under a name, so that the flow's last step can close them all.
 */
public class ActivityTaskManager {

    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();

    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public void putActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    public void removeActivity(String name) {
        activities.remove(name);
    }

    /**
     * Finishes every registered screen and forgets them.
     */
    public void closeAllActivity() {
        for (Activity activity : activities.values()) {
            activity.finish();
        }
        activities.clear();
    }
}
