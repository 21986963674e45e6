package monitor;

import android.content.Context;

import app.printer2.BasePrintJob;

/**
 * Live state of the print job a device runs, and the way to cancel it. States and error codes are
 * those of BasePrintJob; before a job is attached the state is 1 (idle), or 4 once cancelled.
 */
public final class CancelHandle {
    public final Context context;

    public BasePrintJob job;

    public boolean cancelled;

    public boolean jamAcknowledged;

    public CancelHandle(Context context) {
        this.context = context;
    }

    /**
     * Follows this job from now on; a cancel asked for earlier reaches it at once.
     */
    public synchronized void attach(BasePrintJob job) {
        this.job = job;
        if (cancelled) {
            job.cancel();
        }
    }

    public synchronized void cancel() {
        cancelled = true;
        if (job != null) {
            job.cancel();
        }
    }

    public synchronized int getState() {
        if (job == null) {
            return cancelled ? 4 : 1;
        }
        return job.getStatus();
    }

    public synchronized int getErrorCode() {
        if (job == null) {
            return 0;
        }
        int detail = job.getStatusDetail();
        return detail == 3 && jamAcknowledged ? 0 : detail;
    }

    public synchronized String getMessage() {
        return job == null ? null : job.getSupportCode();
    }

    public synchronized void acknowledgeJam() {
        jamAcknowledged = true;
    }
}
