package com.gallanor.avocado.lib.wlan;

import com.google.gson.annotations.SerializedName;

// set_prop 的参数：打印功能开关
public class PrinterLockBean {
    @SerializedName("print-function-enable")
    private int printFunctionEnable;

    public void setPrintFunctionEnable(int printFunctionEnable) {
        this.printFunctionEnable = printFunctionEnable;
    }
}
