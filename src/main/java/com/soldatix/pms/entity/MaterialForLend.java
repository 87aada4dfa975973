/*
 * Holds seven private Strings for one item: M_MaterialId, M_Name, M_JYCount, M_FLCount, M_JLSL,
 * M_Type and GGKC. Each has a plain getter and setter, and no value is computed or checked.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【我要领用】
 类名：MaterialForLend
 所属包: com.soldatix.pms.entity
 **************************************************/
public class MaterialForLend implements IEntity {
    /**
     * Fixed version number for Java serialization; changing it stops previously serialized
     * instances from loading.
     */
    private static final long serialVersionUID = 1459253975527721230L;

    private String M_MaterialId;
    private String M_Name;
    /**
     * These quantity-like fields are Strings, so code treating them as numbers must parse them
     * itself and handle null or non-numeric text.
     */
    private String M_JYCount;
    private String M_FLCount;
    private String M_JLSL;
    private String M_Type;
    private String GGKC;

    public String getM_MaterialId() {
        return M_MaterialId;
    }

    public void setM_MaterialId(String m_MaterialId) {
        this.M_MaterialId = m_MaterialId;
    }

    public String getM_Name() {
        return M_Name;
    }

    public void setM_Name(String m_Name) {
        this.M_Name = m_Name;
    }

    public String getM_JYCount() {
        return M_JYCount;
    }

    public void setM_JYCount(String m_JYCount) {
        this.M_JYCount = m_JYCount;
    }

    public String getM_FLCount() {
        return M_FLCount;
    }

    public void setM_FLCount(String m_FLCount) {
        this.M_FLCount = m_FLCount;
    }

    public String getM_JLSL() {
        return M_JLSL;
    }

    public void setM_JLSL(String m_JLSL) {
        this.M_JLSL = m_JLSL;
    }

    public String getM_Type() {
        return M_Type;
    }

    public void setM_Type(String m_Type) {
        this.M_Type = m_Type;
    }

    public String getGGKC() {
        return GGKC;
    }

    /**
     * The parameter shadows the field of the same name, so this.GGKC is what makes the assignment
     * reach the field. Without this, only the parameter would be reassigned.
     */
    public void setGGKC(String GGKC) {
        this.GGKC = GGKC;
    }
}
