package cn.obdavo.blecutter.data.bean.dbBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class PrivacyAngle implements Serializable {

    @Id
    private Long tid;
    private Long id;
    private float angle;
    private static final long serialVersionUID = 3491294304521120431L;
    @Generated(hash = 1636671710)
    public PrivacyAngle(Long tid, Long id, float angle) {
        this.tid = tid;
        this.id = id;
        this.angle = angle;
    }
    @Generated(hash = 164206656)
    public PrivacyAngle() {
    }
    public float getAngle() {
        return this.angle;
    }
    public Long getId() {
        return this.id;
    }
    public Long getTid() {
        return this.tid;
    }
    public void setAngle(float angle) {
        this.angle = angle;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setTid(Long tid) {
        this.tid = tid;
    }
    @Override
    public String toString() {
        return "PrivacyAngle{" +
                "tid=" + tid +
                ", id=" + id +
                ", angle=" + angle +
                '}';
    }
}
