// Stand-in for Epson's printer driver SDK (com.epson.isv.eprinterdriver), which no registry here serves: the steps of a printer search.
package com.epson.isv.eprinterdriver.Ctrl;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;

public interface IFindPrinterListener {
    void onFindPrinter(EpsPrinter printer);

    void onFindPrinterFinished();
}
