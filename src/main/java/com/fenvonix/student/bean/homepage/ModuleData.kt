/*
 * Describes a module by its name and icon resource id, with an isNewOnline flag that starts false;
 * the three-argument constructor calls the two-argument one first and then sets that flag.
 */
package com.fenvonix.student.bean.homepage

class ModuleData {

    var moduleName: String
    var moduleIconId: Int
    /**
     * 是否是新功能上线
     */
    var isNewOnline = false

    constructor(moduleName: String, moduleIconId: Int) {
        this.moduleName = moduleName
        this.moduleIconId = moduleIconId
    }

    constructor(moduleName: String, moduleIconId: Int, isNewOnline: Boolean) : this(moduleName, moduleIconId) {
        this.isNewOnline = isNewOnline
    }

}
