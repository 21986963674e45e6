package printer;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Ctrl.EPSetting;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.epson.isv.eprinterdriver.Ctrl.IFindPrinterListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.obdavo.blecutter.data.bean.event.EventPool;

/**
 * Epson printers through the driver: the search, whose start and end are posted as the strings
 * EventPool.EPSON_SEARCH_BEGIN / EPSON_SEARCH_END, and the set-up of a print job.
 */
public class PrinterManager {
    public static PrinterManager instance;

    // The printers the last search found, in the order found; read on the main thread.
    public final List<EpsPrinter> printers = new ArrayList<>();

    public static synchronized PrinterManager getInstance() {
        if (instance == null) {
            instance = new PrinterManager();
        }
        return instance;
    }

    public void search() {
        printers.clear();
        EventBus.getDefault().post(EventPool.EPSON_SEARCH_BEGIN);
        EPrintManager.instance().findPrinter(new IFindPrinterListener() {
            @Override
            public void onFindPrinter(EpsPrinter printer) {
                printers.add(printer);
            }

            @Override
            public void onFindPrinterFinished() {
                EventBus.getDefault().post(EventPool.EPSON_SEARCH_END);
            }
        });
    }

    /** The driver then ends the search, which posts EPSON_SEARCH_END. */
    public void stopSearch() {
        EPrintManager.instance().cancelFindPrinter();
    }

    /**
     * One page per copy: the job's listener gives the file at imagePath for each page. The
     * transfer layout is already drawn into that file, so isTransfer sets nothing more here.
     */
    public void prepare(int copies, boolean isTransfer, String imagePath) {
        EPSetting.instance().setTotalPages(copies);
    }
}
