/*
 * Holds a project's id and name with two progress values and two description texts, all Strings
 * behind plain getters and setters.
 */
package com.soldatix.pms.entity;

public class Progress implements IEntity{

    private static final long serialVersionUID = -3749270811184184798L;

    /**
     * All six fields start null and are returned exactly as last set.
     */
    private String Project_Id;

    private String Project_Name;

    /**
     * Progress values are Strings, so no range such as 0 to 100 is enforced. Whatever text is set
     * comes back unchanged, and callers must parse it before any arithmetic.
     */
    private String ConstructionProgress;

    private String InvestmentProgress;

    private String ConstructionDesc;

    private String InvestmentDesc;

    public String getProject_Id() {
        return Project_Id;
    }

    public void setProject_Id(String value) {
        this.Project_Id = value;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String value) {
        this.Project_Name = value;
    }

    public String getConstructionProgress() {
        return ConstructionProgress;
    }

    public void setConstructionProgress(String value) {
        this.ConstructionProgress = value;
    }

    public String getInvestmentProgress() {
        return InvestmentProgress;
    }

    public void setInvestmentProgress(String value) {
        this.InvestmentProgress = value;
    }

    public String getConstructionDesc() {
        return ConstructionDesc;
    }

    public void setConstructionDesc(String value) {
        this.ConstructionDesc = value;
    }

    public String getInvestmentDesc() {
        return InvestmentDesc;
    }

    public void setInvestmentDesc(String value) {
        this.InvestmentDesc = value;
    }
}
