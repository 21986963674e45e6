// Stand-in for Epson's printer driver SDK (com.epson.isv.eprinterdriver), which no registry here serves: a plain printer that runs the job's steps.
package com.epson.isv.eprinterdriver.Ctrl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Common.EpsStatus;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a job on a worker thread: onPrintBegin, then for each page the listener names the image
 * file, which must be a readable image, then onPrintFinished. No printer selected or an unreadable
 * page ends the job with FINISH_ERROR; cancelPrint ends it with FINISH_CANCEL. Listener calls run
 * on the main thread.
 */
public class EPrintManager {
    public static final int FINISH_SUCCESS = 0x20001;
    public static final int FINISH_CANCEL = 0x20003;
    public static final int FINISH_ERROR = 0x20004;
    public static final int ERR_NONE = 0;
    public static final int ERR_NO_PRINTER = -1;
    public static final int ERR_PAGE_FILE = -2;

    private static final EPrintManager INSTANCE = new EPrintManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private volatile IPrintListener listener;
    private volatile int status = EpsStatus.IDLE;
    private volatile int errorCode = ERR_NONE;
    private boolean libReady;

    public static EPrintManager instance() {
        return INSTANCE;
    }

    public int initEscprLib(Context context) {
        libReady = true;
        return 0;
    }

    public void releaseEscprLib(Context context) {
        cancelPrint();
        libReady = false;
    }

    public void addPrintListener(IPrintListener listener) {
        this.listener = listener;
    }

    public boolean isPrintBusy() {
        return status == EpsStatus.PRINTING || status == EpsStatus.CANCELLING;
    }

    public EpsStatus getStatus() {
        return new EpsStatus(libReady ? status : EpsStatus.BUSY, errorCode, false);
    }

    /**
     * This stand-in is one plain printer on this machine: the search finds it and ends, on the main
     * thread.
     */
    public void findPrinter(IFindPrinterListener listener) {
        main.post(() -> {
            listener.onFindPrinter(new EpsPrinter("X000000001", "EPSON Stand-in", "127.0.0.1"));
            listener.onFindPrinterFinished();
        });
    }

    /** The search ends at once, so there is none to stop. */
    public void cancelFindPrinter() {
    }

    public void cancelPrint() {
        if (isPrintBusy()) {
            status = EpsStatus.CANCELLING;
            cancelled.set(true);
        }
    }

    /** Jobs here never pause, so there is nothing to continue. */
    public void continuePrint() {
    }

    public void startPrint() {
        if (isPrintBusy()) {
            return;
        }
        cancelled.set(false);
        errorCode = ERR_NONE;
        status = EpsStatus.PRINTING;
        new Thread(this::runJob, "EPrintManager").start();
    }

    private void runJob() {
        int result = FINISH_SUCCESS;
        if (EPSetting.instance().getSelEpsPrinter() == null) {
            errorCode = ERR_NO_PRINTER;
            result = FINISH_ERROR;
        } else {
            onMain(l -> { l.onPrintBegin(); return null; });
            for (int page = 1; page <= EPSetting.instance().getTotalPages(); page++) {
                if (cancelled.get()) {
                    result = FINISH_CANCEL;
                    break;
                }
                final int p = page;
                String path = onMain(l -> l.onPageBegin(p));
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                if (path != null) {
                    BitmapFactory.decodeFile(path, bounds);
                }
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    errorCode = ERR_PAGE_FILE;
                    result = FINISH_ERROR;
                    break;
                }
                Boolean more = onMain(l -> l.onPageFinished(p));
                if (cancelled.get()) {
                    result = FINISH_CANCEL;
                    break;
                }
                if (more != null && !more) {
                    break;
                }
            }
        }
        status = result == FINISH_ERROR ? EpsStatus.ERROR : EpsStatus.IDLE;
        final int finished = result;
        onMain(l -> { l.onPrintFinished(finished); return null; });
        if (status == EpsStatus.ERROR) {
            status = EpsStatus.IDLE;
        }
    }

    private interface Call<T> {
        T run(IPrintListener listener);
    }

    /** Runs the call on the main thread and waits for its answer; null when no listener is set. */
    private <T> T onMain(Call<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        main.post(() -> {
            try {
                IPrintListener l = listener;
                if (l != null) {
                    answer.set(call.run(l));
                }
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer.get();
    }
}
