/*
 * Serializable holder for a device's brand and model names, each kept in a Cn and an En variant,
 * plus three category ids; toString prints all seven fields.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing a field makes earlier serialized copies unreadable.
 */
public class BasicDeviceInfo implements Serializable {

    private String brandNameCn;
    private String brandNameEn;
    private String modelNameCn;
    private String modelNameEn;
    /**
     * The category ids are primitive longs, so an unset id reads as 0 rather than null, unlike the
     * name strings.
     */
    private long categoryOneId;
    private long categoryTwoId;
    private long categoryThreeId;

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public String getBrandNameEn() {
        return brandNameEn;
    }

    public long getCategoryOneId() {
        return categoryOneId;
    }

    public long getCategoryThreeId() {
        return categoryThreeId;
    }

    public long getCategoryTwoId() {
        return categoryTwoId;
    }

    public String getModelNameCn() {
        return modelNameCn;
    }

    public String getModelNameEn() {
        return modelNameEn;
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn;
    }

    public void setBrandNameEn(String brandNameEn) {
        this.brandNameEn = brandNameEn;
    }

    public void setCategoryOneId(long categoryOneId) {
        this.categoryOneId = categoryOneId;
    }

    public void setCategoryThreeId(long categoryThreeId) {
        this.categoryThreeId = categoryThreeId;
    }

    public void setCategoryTwoId(long categoryTwoId) {
        this.categoryTwoId = categoryTwoId;
    }

    public void setModelNameCn(String modelNameCn) {
        this.modelNameCn = modelNameCn;
    }

    public void setModelNameEn(String modelNameEn) {
        this.modelNameEn = modelNameEn;
    }

    @Override
    public String toString() {
        // Name values are wrapped in single quotes and ids are not, e.g. brandNameEn='X',
        // categoryOneId=0; a null name prints as 'null' inside the quotes.
        return "BasicDeviceInfo{" +
            "brandNameCn='" + brandNameCn + '\'' +
            ", brandNameEn='" + brandNameEn + '\'' +
            ", modelNameCn='" + modelNameCn + '\'' +
            ", modelNameEn='" + modelNameEn + '\'' +
            ", categoryOneId=" + categoryOneId +
            ", categoryTwoId=" + categoryTwoId +
            ", categoryThreeId=" + categoryThreeId +
            '}';
    }
}
