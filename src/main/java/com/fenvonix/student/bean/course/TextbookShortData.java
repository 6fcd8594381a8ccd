/*
 * A selectable textbook short name with its id, both kept as strings, plus a selection flag. The
 * two shorter constructors leave the flag false, and the third one sets it directly.
 */
package com.fenvonix.student.bean.course;

public class TextbookShortData {

    /**
     * 教材简称（名）
     */
    private String shortName;

    /**
     * 教材简称对应的ID
     */
    private String shortId;

    /**
     * 该简称是否被选中，默认不选中
     */
    private boolean isSelect = false;

    public TextbookShortData() {
    }

    public TextbookShortData(String shortName, String shortId) {
        this.shortName = shortName;
        this.shortId = shortId;
    }

    /**
     * Lets a caller create an entry that is already selected without calling setSelect afterwards.
     */
    public TextbookShortData(String shortName, String shortId, boolean isSelect) {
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

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Prints name and id in quotes and the flag as is, for example
        // TextbookShortData{shortName='A', shortId='1', isSelect=false}.
        return "TextbookShortData{" +
                "shortName='" + shortName + '\'' +
                ", shortId='" + shortId + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
