/*
 * Pairs a short display name with a short id and a selection flag that defaults to unselected.
 * Three constructors set no values, both strings, or all three values. toString renders all three
 * fields.
 */
package com.fenvonix.student.bean;

/**
 * 功能描述：一些简写的bean
 */
public class CommonShortData {
    private String shortName;
    private String shortId;
    /**
     * Starts false, so the no-argument and two-argument constructors both produce unselected
     * items.
     */
    private boolean isSelect = false;

    public CommonShortData() {

    }

    public CommonShortData(String shortName, String shortId) {
        this.shortName = shortName;
        this.shortId = shortId;
    }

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

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Named setSelect to pair with the isSelect getter rather than with the field name.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // A null name or id prints as the word null inside the quotes, for example
        // shortName='null'.
        return "CommonShortData{" +
                "shortName='" + shortName + '\'' +
                ", shortId='" + shortId + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
