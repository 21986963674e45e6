/*
 * Holds an Excel file reference, a JSON data string and a date-time string as a serializable
 * record, and prints all three through toString.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * 隐私条款依赖BEAN
 */

public class PrivacyAngleBean implements Serializable {
    /**
     * Declares no serialVersionUID, so Java serialization derives one from the class shape, and it
     * changes when fields change.
     */
    private String excelFile;
    private String jsonData;
    private String dataTime;

    public String getDataTime() {
        return dataTime;
    }

    public String getExcelFile() {
        return excelFile;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setDataTime( String dataTime) {
        this.dataTime = dataTime;
    }

    public void setExcelFile( String excelFile) {
        this.excelFile = excelFile;
    }

    public void setJsonData( String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Writes jsonData out in full, so the text can be as long as the stored JSON.
     */
    @Override
    public String toString() {
        return "PrivacyAngleBean{" +
                "excelFile='" + excelFile + '\'' +
                ", jsonData='" + jsonData + '\'' +
                ", dataTime='" + dataTime + '\'' +
                '}';
    }
}
