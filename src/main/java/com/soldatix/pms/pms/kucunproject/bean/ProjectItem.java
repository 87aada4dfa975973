/*
 * Holds one project's id, code and name plus a selection flag.
 */
package com.soldatix.pms.pms.kucunproject.bean;

import com.soldatix.pms.entity.IEntity;

public class ProjectItem implements IEntity {
    /**
     * Public and mutable, and false by default. ProjectAdapter reads it on every getView to pick
     * the checked or unchecked image, so a change shows only after the list redraws.
     */
    public boolean isSelect;
    private String Project_Id;
    private String Project_Code;
    private String Project_Name;

    public String getProject_Id() {
        return Project_Id;
    }

    public void setProject_Id(String value) {
        this.Project_Id = value;
    }

    public String getProject_Code() {
        return Project_Code;
    }

    public void setProject_Code(String value) {
        this.Project_Code = value;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String value) {
        this.Project_Name = value;
    }
}
