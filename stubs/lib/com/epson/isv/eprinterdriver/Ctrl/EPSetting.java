// Stand-in for Epson's printer driver SDK (com.epson.isv.eprinterdriver), which no registry here serves: the job's settings.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;

public class EPSetting {
    private static final EPSetting INSTANCE = new EPSetting();
    private EpsPrinter selEpsPrinter;
    private int totalPages = 1;

    public static EPSetting instance() {
        return INSTANCE;
    }

    public void setSelEpsPrinter(EpsPrinter printer) {
        selEpsPrinter = printer;
    }

    public EpsPrinter getSelEpsPrinter() {
        return selEpsPrinter;
    }

    public void setTotalPages(int pages) {
        totalPages = pages;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
