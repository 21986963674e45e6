package app.printer2;

/**
 * State shared by the print jobs of each transport.
 * Status: 1 idle, 2 printing, 3 done, 4 canceling, 5 canceled, 6 warning, 7 error.
 * Detail: 1 offline/busy, 2 no paper, 3 jam, 4 cover open, 5 media mismatch, 6 communication,
 * 7 other, 8 CLSS.
 */
public abstract class BasePrintJob {
    public final PrintParams params;

    private int status = 1;

    private int statusDetail = 0;

    public BasePrintJob(PrintParams params) {
        this.params = params;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusDetail() {
        return statusDetail;
    }

    public synchronized void setStatus(int status) {
        // goes through the two-argument form, which the jobs override
        setStatus(status, 0);
    }

    public synchronized void setStatus(int status, int detail) {
        this.status = status;
        this.statusDetail = detail;
    }

    public abstract int startJob(PrintJobListener listener);

    public abstract int cancel();

    public abstract String getSupportCode();
}
