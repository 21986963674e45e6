// Stand-in for Epson's printer driver SDK (com.epson.isv.eprinterdriver), which no registry here serves: the printer's state.
package com.epson.isv.eprinterdriver.Common;

public class EpsStatus {
    public static final int IDLE = 0;
    public static final int PRINTING = 1;
    public static final int BUSY = 2;
    public static final int CANCELLING = 3;
    public static final int ERROR = 4;

    private final int printerStatus;
    private final int errorCode;
    private final boolean jobContinue;

    public EpsStatus(int printerStatus, int errorCode, boolean jobContinue) {
        this.printerStatus = printerStatus;
        this.errorCode = errorCode;
        this.jobContinue = jobContinue;
    }

    public int getPrinterStatus() {
        return printerStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isJobContinue() {
        return jobContinue;
    }
}
