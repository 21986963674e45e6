/*
 * Third-level category with Chinese and English names, the IDs and names of its first- and
 * second-level parents, and an integer weight.
 */
package cn.obdavo.blecutter.data.bean;

public class TypeThreeBean {
    public long categoryOneId;
    public long id;
    public long categoryTwoId;
    public String nameCn;
    public String nameEn;
    public String categoryOneNameCn;
    public String categoryOneNameEn;
    public String categoryTwoNameCn;
    public String categoryTwoNameEn;
    public int weight;
}
