package cn.obdavo.blecutter.data.bean.dbBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@SuppressWarnings({"ALL", "WeakerAccess"})
@Entity
public class OfflinePrintBean implements Serializable {
    @Id
    private Long id;
    /**
     *
     * 打印机的唯一标识符
     */
    private String printerSerialNum;

    /**
     *
     * 打印机品牌
     */
    private String printerBrand;

    /**
     *
     * 打印机型号
     */
    private String printerModel;

    /**
     *
     * 离线打印机的状态
     */
    private String printerState;


    /**
     * 打印固定尺寸产品时的图纸md5值
     */
    private String imageMd5Hex;


    /**
     * 未对准的图集的uuid
     */
    private String uuid;


    /**
     * 非标准产品的产品ID
     */
    private String productId;


    /**
     * 需要记录一些临时参数保存数据
     */
    private String remark;


    /**
     * 存储一些额外的信息
     */
    private String moreInfo;

    private static final long serialVersionUID = 2308716825265643485L;

    @Generated(hash = 1638627173)
    public OfflinePrintBean(Long id, String printerSerialNum, String printerBrand, String printerModel,
                            String printerState, String imageMd5Hex, String uuid, String productId, String remark,
                            String moreInfo) {
        this.id = id;
        this.printerSerialNum = printerSerialNum;
        this.printerBrand = printerBrand;
        this.printerModel = printerModel;
        this.printerState = printerState;
        this.imageMd5Hex = imageMd5Hex;
        this.uuid = uuid;
        this.productId = productId;
        this.remark = remark;
        this.moreInfo = moreInfo;
    }

    @Generated(hash = 1462822324)
    public OfflinePrintBean() {
    }

    public Long getId() {
        return this.id;
    }

    public String getImageMd5Hex() {
        return this.imageMd5Hex;
    }

    public String getMoreInfo() {
        return this.moreInfo;
    }

    public String getPrinterBrand() {
        return this.printerBrand;
    }

    public String getPrinterModel() {
        return this.printerModel;
    }

    public String getPrinterSerialNum() {
        return this.printerSerialNum;
    }

    public String getPrinterState() {
        return this.printerState;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageMd5Hex(String imageMd5Hex) {
        this.imageMd5Hex = imageMd5Hex;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setPrinterBrand(String printerBrand) {
        this.printerBrand = printerBrand;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public void setPrinterSerialNum(String printerSerialNum) {
        this.printerSerialNum = printerSerialNum;
    }

    public void setPrinterState(String printerState) {
        this.printerState = printerState;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }



}
