/*
 * Pairs a module label with an icon resource id for a module of the my-books area. Both values are
 * set in the constructor and can be replaced later through the setters.
 */
package com.fenvonix.teacher.bean.homepage;

/**
 * 我的书籍模块数据
 */

public class TextBookData {
    private String moduleName;
    private int moduleIconId;

    public TextBookData(String moduleName, int moduleIconId) {
        this.moduleName = moduleName;
        this.moduleIconId = moduleIconId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModuleIconId() {
        return moduleIconId;
    }

    public void setModuleIconId(int moduleIconId) {
        this.moduleIconId = moduleIconId;
    }
}
