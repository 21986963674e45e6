package cn.obdavo.blecutter.data.bean.dbBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class AppendBean implements Serializable {
    @Id(autoincrement = false)
    private Long id;
    private String json;
    private boolean isUpdate;
    private static final long serialVersionUID = 12121L;
    @Generated(hash = 1002175401)
    public AppendBean(Long id, String json, boolean isUpdate) {
        this.id = id;
        this.json = json;
        this.isUpdate = isUpdate;
    }
    @Generated(hash = 1559181655)
    public AppendBean() {
    }
    public Long getId() {
        return this.id;
    }
    public boolean getIsUpdate() {
        return this.isUpdate;
    }
    public String getJson() {
        return this.json;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
    public void setJson(String json) {
        this.json = json;
    }

}
