/*
 * Plain data item holding a display name, an id string and a selected flag, with toString printing
 * all three.
 */
package com.fenvonix.student.bean.general;

/**
 * 常用于带点击item时高亮提示的recyclerview.adapter
 */

public class CommonShortData {
    /**
     * item 标题
     */
    private String shortName;

    /**
     * item id
     */
    private String shortId;

    /**
     * 是否被选择
     */
    private boolean isSelect = false;

    /**
     * Leaves shortName and shortId null and isSelect false until the setters are called.
     */
    public CommonShortData() {
    }

    public CommonShortData(String shortName, String shortId) {
        this.shortName = shortName;
        this.shortId = shortId;
    }

    /**
     * The only constructor that can start an item as selected; the other two keep isSelect at
     * false.
     */
    public CommonShortData(String shortName, String shortId, boolean isSelect) {
        this.shortName = shortName;
        this.shortId = shortId;
        this.isSelect = isSelect;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    /**
     * Under JavaBeans naming, isSelect and setSelect form a boolean property called select, not
     * isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "CommonShortData{" +
                "shortName='" + shortName + '\'' +
                ", shortId='" + shortId + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
