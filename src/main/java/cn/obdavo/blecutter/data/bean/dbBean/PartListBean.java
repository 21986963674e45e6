package cn.obdavo.blecutter.data.bean.dbBean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class PartListBean implements Serializable {

    @Id
    private Long tid;

    private String id;

    /**
     *
     * 代理商ID 不为空且不为0 为私有图纸
     */
    private String agentId;

    /**
     * 代理商名称
     */
    private String agentName;
    /**
     *
     * 图纸分类ID
     */
    private String categoryOneId;

    /**
     * 图纸分类名称
     */
    private String categoryOneName;

    /**
     * 图纸分类id
     */
    private String categoryThreeId;

    /**
     *
     * 图纸分类名称
     */
    private String categoryThreeName;

    /**
     *
     * 图纸分类ID
     */
    private String categoryTwoId;

    /**
     *
     * 图纸分类名称
     */
    private String categoryTwoName;

    /**
     *
     * 层叠详细效果图URL
     */
    private String detailIcon;

    /**
     *
     * 启用禁用状态
     */
    private int enable = 0;

    /**
     *
     * 安全切割文件地址
     */
    private String file;


    /**
     *
     * 图纸名称
     */
    private String fileName;

    /**
     *
     * 修改时间
     */
    private String gmtModified = "";

    /**
     *
     * 是否需要返回
     */
    private int isBack = 0;

    /**
     *
     * 打印文件地址
     */
    private String print;

    /**
     *
     * 模切尺寸
     */
    private String membraneSize;

    /**
     *
     * 中文名称
     */
    private String nameCn;

    /**
     *
     * 英文名称
     */
    private String nameEn;

    /**
     *
     * 版本概述
     */
    private String pltGmt;

    /**
     *
     * 二级代理商ID 不为空且不为0 为私有图纸
     */
    private String secondAgentId;

    /**
     *
     * 代理商名称
     */
    private String secondAgentName;

    /**
     *
     * 分类排序值
     */
    private int sort = 0;

    /**
     *
     * 图纸标签
     */
    private String tags;

    /**
     *
     * 三级代理商ID
     */
    private String threeAgentId;

    /**
     *
     * 代理商名称
     */
    private String threeAgentName;

    /**
     *
     * 使用次数
     */
    private String useCount;

    /**
     *
     * partno
     */
    private String partno;

    /**
     *
     * 图纸存放位置
     */
    private String filePath;

    /**
     *
     * 图纸拖拽图标存放位置
     */
    private String iconPath;

    /**
     *
     * 图纸首字符拼音
     */
    private String firstCn;

    /**
     *
     * 图纸首字符英文
     */
    private String firstEn;
    private String langs;

    /**
     * 是否下载显示详细效果图
     */
    private int isFile = 0;

    /**
     *是否下载真实效果图
     */
    private int isIcon = 0;

    /**
     *3D打印uv机高度校准值
     */
    private String uvHeightCalibration = "";

    /**
     *分层编号
     */
    private String pltCode;

    /**
     *分层版本号
     */
    private String pltVersion;

    /**
     *层叠镜头切除
     */
    private String cameraCutout;

    /**
     * 层叠方向，默认0，0：横；1：竖
     */
    private int dataDirection;

    /**
     * 层叠名称拼音
     */
    private String sift;

    /**
     * 矫正文件，多个以逗号分隔
     */
    private String correct;

    /**
     * 层叠等级 普通0， 等级1，等级2。。。
     */
    private int dataLevel;

    /**
     * 层叠宽度
     */
    private float filmWidth;

    /**
     * 层叠高度
     */
    private float filmHeight;

    /**
     *获取非自身私有的图纸，包括代理商的公有图纸和公有素材
     *
     */
    public String isDeleted;
    private boolean isPrivate;

    private static final long serialVersionUID = 12121L;

    public PartListBean(){

    }

    public String getAgentId() {
        return this.agentId;
    }

    public String getAgentName() {
        return this.agentName;
    }

    public String getCameraCutout() {
        return this.cameraCutout;
    }

    public String getCategoryOneId() {
        return this.categoryOneId;
    }

    public String getCategoryOneName() {
        return this.categoryOneName;
    }

    public String getCategoryThreeId() {
        return this.categoryThreeId;
    }

    public String getCategoryThreeName() {
        return this.categoryThreeName;
    }

    public String getCategoryTwoId() {
        return this.categoryTwoId;
    }

    public String getCategoryTwoName() {
        return this.categoryTwoName;
    }

    public String getCorrect() {
        return this.correct;
    }

    public int getDataDirection() {
        return this.dataDirection;
    }

    public int getDataLevel() {
        return this.dataLevel;
    }

    public String getDetailIcon() {
        return this.detailIcon;
    }

    public int getEnable() {
        return this.enable;
    }

    public String getFile() {
        return this.file;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public float getFilmHeight() {
        return this.filmHeight;
    }

    public float getFilmWidth() {
        return this.filmWidth;
    }

    public String getFirstCn() {
        return this.firstCn;
    }

    public String getFirstEn() {
        return this.firstEn;
    }

    public String getGmtModified() {
        return this.gmtModified;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public String getId() {
        return this.id;
    }

    public int getIsBack() {
        return this.isBack;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public int getIsFile() {
        return this.isFile;
    }

    public int getIsIcon() {
        return this.isIcon;
    }

    public String getLangs() {
        return this.langs;
    }

    public String getMembraneSize() {
        return this.membraneSize;
    }

    public String getNameCn() {
        return this.nameCn;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getPartno() {
        return this.partno;
    }

    public String getPltCode() {
        return this.pltCode;
    }

    public String getPltGmt() {
        return this.pltGmt;
    }

    public String getPltVersion() {
        return this.pltVersion;
    }

    public String getPrint() {
        return this.print;
    }

    public String getSecondAgentId() {
        return this.secondAgentId;
    }

    public String getSecondAgentName() {
        return this.secondAgentName;
    }

    public String getSift() {
        return this.sift;
    }

    public int getSort() {
        return this.sort;
    }


    public String getTags() {
        return this.tags;
    }

    public String getThreeAgentId() {
        return this.threeAgentId;
    }

    public String getThreeAgentName() {
        return this.threeAgentName;
    }

    public Long getTid() {
        return this.tid;
    }

    public String getUseCount() {
        return this.useCount;
    }

    public String getUvHeightCalibration() {
        return this.uvHeightCalibration;
    }

    public boolean isPrivate() {
        if(!TextUtils.isEmpty(agentId) && !"0".equals(agentId)) return true;
        if(!TextUtils.isEmpty(secondAgentId) && !"0".equals(secondAgentId)) return true;
        if(!TextUtils.isEmpty(threeAgentId) && !"0".equals(threeAgentId)) return true;
        return false;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCameraCutout(String cameraCutout) {
        this.cameraCutout = cameraCutout;
    }

    public void setCategoryOneId(String categoryOneId) {
        this.categoryOneId = categoryOneId;
    }

    public void setCategoryOneName(String categoryOneName) {
        this.categoryOneName = categoryOneName;
    }

    public void setCategoryThreeId(String categoryThreeId) {
        this.categoryThreeId = categoryThreeId;
    }

    public void setCategoryThreeName(String categoryThreeName) {
        this.categoryThreeName = categoryThreeName;
    }

    public void setCategoryTwoId(String categoryTwoId) {
        this.categoryTwoId = categoryTwoId;
    }

    public void setCategoryTwoName(String categoryTwoName) {
        this.categoryTwoName = categoryTwoName;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setDataDirection(int dataDirection) {
        this.dataDirection = dataDirection;
    }

    public void setDataLevel(int dataLevel) {
        this.dataLevel = dataLevel;
    }

    public void setDetailIcon(String detailIcon) {
        this.detailIcon = detailIcon;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilmHeight(float filmHeight) {
        this.filmHeight = filmHeight;
    }

    public void setFilmWidth(float filmWidth) {
        this.filmWidth = filmWidth;
    }

    public void setFirstCn(String firstCn) {
        this.firstCn = firstCn;
    }

    public void setFirstEn(String firstEn) {
        this.firstEn = firstEn;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFile(int isFile) {
        this.isFile = isFile;
    }

    public void setIsIcon(int isIcon) {
        this.isIcon = isIcon;
    }

    public void setLangs(String langs) {
        this.langs = langs;
    }

    public void setMembraneSize(String membraneSize) {
        this.membraneSize = membraneSize;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPartno(String partno) {
        this.partno = partno;
    }

    public void setPltCode(String pltCode) {
        this.pltCode = pltCode;
    }

    public void setPltGmt(String pltGmt) {
        this.pltGmt = pltGmt;
    }

    public void setPltVersion(String pltVersion) {
        this.pltVersion = pltVersion;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setSecondAgentId(String secondAgentId) {
        this.secondAgentId = secondAgentId;
    }

    public void setSecondAgentName(String secondAgentName) {
        this.secondAgentName = secondAgentName;
    }

    public void setSift(String sift) {
        this.sift = sift;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThreeAgentId(String threeAgentId) {
        this.threeAgentId = threeAgentId;
    }

    public void setThreeAgentName(String threeAgentName) {
        this.threeAgentName = threeAgentName;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setUvHeightCalibration(String uvHeightCalibration) {
        this.uvHeightCalibration = uvHeightCalibration;
    }

    public boolean updateEquals(@Nullable Object obj){

        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        PartListBean o = (PartListBean) obj;
        if(o.gmtModified != null || this.gmtModified != null){
            if(o.gmtModified == null || this.gmtModified == null || !this.gmtModified.equals(o.gmtModified)) return false;
        }
        if(this.dataDirection != o.dataDirection) return false;
        if(o.pltCode != null || this.pltCode != null){
            if(o.pltCode == null || this.pltCode == null || !this.pltCode.equals(o.pltCode)) return false;
        }
        if(o.pltVersion != null || this.pltVersion != null){
            if(o.pltVersion == null || this.pltVersion == null || !this.pltVersion.equals(o.pltVersion)) return  false;
        }
        if(o.uvHeightCalibration != null || this.uvHeightCalibration != null){
            if(o.uvHeightCalibration == null || this.uvHeightCalibration == null || !this.uvHeightCalibration.equals(o.uvHeightCalibration)) return false;
        }

        return true;
    }

    @Generated(hash = 950611121)
    public PartListBean(Long tid, String id, String agentId, String agentName, String categoryOneId, String categoryOneName, String categoryThreeId, String categoryThreeName, String categoryTwoId, String categoryTwoName, String detailIcon, int enable, String file, String fileName, String gmtModified, int isBack, String print, String membraneSize, String nameCn, String nameEn, String pltGmt,
            String secondAgentId, String secondAgentName, int sort, String tags,
            String threeAgentId, String threeAgentName, String useCount, String partno,
            String filePath, String iconPath, String firstCn, String firstEn,
            String langs, int isFile, int isIcon, String uvHeightCalibration,
            String pltCode, String pltVersion, String cameraCutout,
            int dataDirection, String sift, String correct, int dataLevel,
            float filmWidth, float filmHeight) {
        this.tid = tid;
        this.id = id;
        this.agentId = agentId;
        this.agentName = agentName;
        this.categoryOneId = categoryOneId;
        this.categoryOneName = categoryOneName;
        this.categoryThreeId = categoryThreeId;
        this.categoryThreeName = categoryThreeName;
        this.categoryTwoId = categoryTwoId;
        this.categoryTwoName = categoryTwoName;
        this.detailIcon = detailIcon;
        this.enable = enable;
        this.file = file;
        this.fileName = fileName;
        this.gmtModified = gmtModified;
        this.isBack = isBack;
        this.print = print;
        this.membraneSize = membraneSize;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.pltGmt = pltGmt;
        this.secondAgentId = secondAgentId;
        this.secondAgentName = secondAgentName;
        this.sort = sort;
        this.tags = tags;
        this.threeAgentId = threeAgentId;
        this.threeAgentName = threeAgentName;
        this.useCount = useCount;
        this.partno = partno;
        this.filePath = filePath;
        this.iconPath = iconPath;
        this.firstCn = firstCn;
        this.firstEn = firstEn;
        this.langs = langs;
        this.isFile = isFile;
        this.isIcon = isIcon;
        this.uvHeightCalibration = uvHeightCalibration;
        this.pltCode = pltCode;
        this.pltVersion = pltVersion;
        this.cameraCutout = cameraCutout;
        this.dataDirection = dataDirection;
        this.sift = sift;
        this.correct = correct;
        this.dataLevel = dataLevel;
        this.filmWidth = filmWidth;
        this.filmHeight = filmHeight;
    }
}
