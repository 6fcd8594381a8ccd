/*
 * Holds one statistics record: a named action with a device id, user and role, start and end
 * times, an origin type, and a nested set of request parameters. Both the outer and the nested
 * class are plain mutable holders. Each has a constructor that takes every field and a getter and
 * setter per field, with no checks or derived values.
 */
package com.fenvonix.student.bean;

public class StatisticsQuickBook {

    private String actionName;
    private String actionType;
    private String deviceUid;
    private int endTime;
    private int originType;
    /**
     * Held by reference. The setter replaces the whole nested object, and edits made through
     * getRequestParams change this record.
     */
    private RequestParamsBean requestParams;
    private int roleId;
    private int startTime;
    private int userId;

    /**
     * Arguments follow the order of the field declarations. endTime, originType, roleId, startTime
     * and userId are all int and sit close together, so swapping two of them still compiles and
     * silently stores the wrong values.
     */
    public StatisticsQuickBook(String actionName, String actionType, String deviceUid, int endTime, int originType, RequestParamsBean requestParams, int roleId, int startTime, int userId) {
        this.actionName = actionName;
        this.actionType = actionType;
        this.deviceUid = deviceUid;
        // Stored as given with no check that endTime is not before startTime. Any ordering rule
        // between the two must be kept by the caller.
        this.endTime = endTime;
        this.originType = originType;
        this.requestParams = requestParams;
        this.roleId = roleId;
        this.startTime = startTime;
        this.userId = userId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public RequestParamsBean getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParamsBean requestParams) {
        this.requestParams = requestParams;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Static, so it can be built on its own and then passed into the outer constructor or
     * setRequestParams.
     */
    public static class RequestParamsBean {

        private int flashId;
        private String history_url;
        private String isbn;
        private String press_id;
        /**
         * Kept as an int alongside the outer startTime and endTime. Nothing here keeps it
         * consistent with them.
         */
        private int stay_time;
        private int type;
        private String unique_code;

        /**
         * The three String arguments history_url, isbn and press_id come in a row, and unique_code
         * comes last after two ints. Strings swapped by mistake are not caught by the compiler.
         */
        public RequestParamsBean(int flashId, String history_url, String isbn, String press_id, int stay_time, int type, String unique_code) {
            this.flashId = flashId;
            this.history_url = history_url;
            this.isbn = isbn;
            this.press_id = press_id;
            this.stay_time = stay_time;
            this.type = type;
            this.unique_code = unique_code;
        }

        public int getFlashId() {
            return flashId;
        }

        public void setFlashId(int flashId) {
            this.flashId = flashId;
        }

        public String getHistory_url() {
            return history_url;
        }

        public void setHistory_url(String history_url) {
            this.history_url = history_url;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getPress_id() {
            return press_id;
        }

        public void setPress_id(String press_id) {
            this.press_id = press_id;
        }

        public int getStay_time() {
            return stay_time;
        }

        public void setStay_time(int stay_time) {
            this.stay_time = stay_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }
    }
}
