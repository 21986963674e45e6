// Stand-in for Epson's printer driver SDK (com.epson.isv.eprinterdriver), which no registry here serves: the steps of a print job.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsStatus;

public interface IPrintListener {
    void onPrintBegin();

    /** Returns the image file of the page. */
    String onPageBegin(int page);

    /** Returns false to stop the job after this page. */
    boolean onPageFinished(int page);

    void onPrintPause(int paramId, int pauseFactor, EpsStatus status);

    void onPrintResume();

    void onPrintAutoContinue();

    void onCleaningTime(int time);

    /** EPrintManager.FINISH_SUCCESS, FINISH_CANCEL or FINISH_ERROR. */
    void onPrintFinished(int result);
}
