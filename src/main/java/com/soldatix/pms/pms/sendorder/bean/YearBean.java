/*
 * IEntity holding one DictName string, which is null until setDictName is called.
 */
package com.soldatix.pms.pms.sendorder.bean;

import com.soldatix.pms.entity.IEntity;

public class YearBean implements IEntity {

    private String DictName;

    public String getDictName() {
        return DictName;
    }

    public void setDictName(String DictName) {
        this.DictName = DictName;
    }
}
