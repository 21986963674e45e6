/*
 * Runs one print job over a raw data connection. A worker thread opens the connection, sends a
 * start-job command, and blocks until a second thread reports the printer's job number. It then
 * sends job and configuration commands, streams every page with a size header, sends end-job and
 * waits until status responses no longer match the job. The polling thread opens a fresh status
 * connection each cycle, matches responses to the job's random token, reports page progress and
 * status, and sends one cancel after an abort. Both threads share the jobSent, aborted, finishing,
 * cancelSent and writeFailed flags, the two token maps and jobNumber; cancel() only sets flags and
 * wakes the waiter on lock.
 */
package app.printer2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.CipherInputStream;

import bjnp.Channel;
import app.util.Encodings;
import app.util.Bytes;
import app.util.Deadline;
import app.util.JobStateTracker;
import app.util.Log;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCancelJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSModeShiftParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSendDataParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetJobConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetPageConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;
import jp.co.fenrovex.bsd.ad.sdk.core.network.Port9100Socket;

public final class PrintJob2 extends BasePrintJob {


    /**
     * A single zero byte written to keep the data connection busy while the sender waits for pages
     * to arrive or for the job to leave the status list.
     */
    private static final byte[] HEARTBEAT = { 0 };
    /**
     * Marks a PageItem as a generated blank page; sendFile compares against it by identity, so any
     * page with a null URI is printed blank.
     */
    private static final Uri NO_URI = null;

    // 印刷スレッドの多重起動防止
    private static AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Monitor that sendStartJob waits on until jobNumber is set; the poller notifies it when it
     * learns the number or a status write fails, and cancel notifies it too. It also serializes
     * the onPagePrinted loops in both threads.
     */
    private final Object lock = new Object();
    /**
     * sendJobPages waits on this in forward order, with a 10 s timeout, until the page list has
     * grown to the needed index.
     */
    private final Object fileLock = new Object();
    private final CLSSMakeCommand commandBuilder = new CLSSMakeCommand();
    private PrintJobListener listener;
    /**
     * Assigned from params.pages in startJob, so it is the same list and a blank page inserted
     * here also appears in params.pages.
     */
    private List files;
    private StatusPoller statusThread;
    /**
     * Fresh random UUID per job; sent in the start-job command and used as the key into both token
     * maps and for matching status responses.
     */
    private String jobToken;
    private String supportCode;
    /**
     * Highest page number already reported to the listener; it only grows, so each page number is
     * reported once even though both threads report progress.
     */
    private int pagesPrinted;
    private boolean useTray;
    /**
     * Set once start-job is fully written; the poller only sends status requests while it is true,
     * and sendJobPages clears it once the job is no longer found.
     */
    private boolean jobSent;
    private boolean writeFailed;
    /**
     * Set by cancel() or by a status-6 response; while set, setStatus rewrites every status to 4
     * or 5 with detail 0.
     */
    private volatile boolean finishing;
    private volatile boolean aborted;
    private boolean cancelSent;
    /**
     * Stays -1 until the poller parses a positive job id from a matching response; sendStartJob
     * waits for a value above 0.
     */
    private AtomicInteger jobNumber = new AtomicInteger(-1);
    /**
     * Per token: true after a response matched the token and gave a job id, false after any
     * response that did not match. The false value is what sendJobPages waits for after end-job.
     */
    private Map tokenResults = new HashMap();
    /**
     * Per token: false from job start until the poller learns the job number, then true. While
     * false, matching responses are read for the job id instead of progress.
     */
    private Map tokenActive = new HashMap();

    /**
     * True unless the duplex option is 1 or 65535. When true, an odd page count gets a blank page
     * and printed-impression counts are halved, e.g. 6 impressions report 3 pages.
     */
    private boolean isDuplexSupported() {
        int dp = params.jobOptions.duplex;
        return dp != 1 && dp != 65535;
    }

    /**
     * Runs the whole send sequence once per startJob and always releases the running guard on
     * exit.
     */
    private final class JobWorker extends Thread {
        @Override
        public void run() {

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            boolean completed = false;
            Port9100Socket port = null;
            String address = params.address;

            try {
                JobStateTracker.getInstance(params.context.getApplicationContext()).start();

                // With no address the job fails at once; port stays null, so the finally block
                // neither closes a port nor touches the poller, which has not been created.
                if (address == null) {
                    setStatus(7, 6);
                    return;
                }

                port = new Port9100Socket();
                // openConnection only returns non-zero after an abort. The port is nulled so the
                // finally block skips closing it and stopping a poller that was never started.
                if (openConnection(port, address) != 0) {
                    port = null;
                    setStatus(7, 6);
                    return;
                }

                // ステータスの取得開始
                Log.info("Start polling status");
                // The poller starts before any command is sent but idles until jobSent becomes
                // true in sendStartJob.
                statusThread = new StatusPoller(params.address);
                statusThread.start();

                // A result of 0 means end-job was sent and the poller no longer finds the token,
                // so the job is treated as done and the remaining page count is reported below.
                if (sendJobPages(port, params.forwardOrder, params.pageCount) == 0) {
                    completed = true;
                    return;
                }

                // Gives the abort path up to 5 s to close the printer-side job before the
                // connection is closed.
                Deadline timeout = new Deadline(5000);

                // The loop runs only after an abort once start-job went out and no cancel has been
                // sent. If the job number was never learned, it sends end-job for the fixed id 2
                // used in start-job. Otherwise it waits for the poller to send the cancel, and it
                // ends early once the token's result turns false.
                while (aborted && jobSent && !cancelSent &&
                            (!(Boolean)tokenActive.get(jobToken) || (Boolean)tokenResults.get(jobToken))) {
                    if (jobSent && !((Boolean)tokenActive.get(jobToken))) {
                        Log.info("Send EndJob for cancel");
                        sendEndJob(port, 2);
                        cancelSent = true;
                        break;
                    }
                    if (timeout.isExpired()) {
                        Log.error("");
                        break;
                    }
                    Bytes.sleep(100);
                }
            }
            finally {
                // A non-null port means the poller was started; it notices the flag within one 100
                // ms sleep slice.
                if (port != null) {
                    statusThread.stopped = true;
                    Log.info("Stop polling status");
                    port.close();
                }

                JobStateTracker.getInstance(params.context.getApplicationContext()).stop();

                // finishing takes priority over completed, so a cancelled or printer-ended job
                // never reports remaining pages or status 3.
                if (finishing) {
                    setStatus(5);
                }
                else if (completed) {
                    // files and params.pages are the same list, so a blank duplex page added
                    // in sendJobPages is counted. For example, 3 pages duplex become 4 items,
                    // times 1 copy, halved to 2.
                    int total = params.jobOptions.copies * params.pages.size();
                    if (isDuplexSupported()) {
                        total /= 2;
                    }

                    synchronized (lock) {
                        while (pagesPrinted < total) {
                            listener.onPagePrinted(++pagesPrinted);
                        }
                    }

                    setStatus(3);
                }

                // Released last so a new startJob cannot begin while this run is still cleaning
                // up.
                running.set(false);
            }
        }
    }

    /**
     * Polls printer status over short-lived connections while a job is in flight, turning
     * responses into the job number, page progress, status updates and a cancel request.
     */
    private final class StatusPoller extends Thread {

        private String address;
        private boolean stopped;
        /**
         * Poll period in milliseconds, slept in 100 ms slices: 100 before a job is sent, 4000
         * while printing normally and 1000 while the printer reports status 3 or 4.
         */
        private int pollIntervalMs;

        public StatusPoller(String addr) {
            address = addr;
            stopped = false;
            pollIntervalMs = 100;
        }

        @Override
        public void run() {

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            while (true) {
                // Sleeping in 100 ms slices lets the stop flag and a cleared jobSent take effect
                // within 100 ms even at the 4000 ms period (40 slices).
                for (int i = pollIntervalMs / 100; i > 0; i--) {
                    Bytes.sleep(100);
                    if (stopped) {
                        Log.info("Status polling thread terminated");
                        return;
                    }
                    if (!jobSent) {
                        break;
                    }
                }
                // With no job in flight, resets to the fast period and skips the request so the
                // next job's job id is picked up quickly.
                if (!jobSent) {
                    pollIntervalMs = 100;
                    continue;
                }

                // A new status connection per cycle, closed in the finally block below, including
                // on every continue.
                ChmpSocket port = new ChmpSocket(0);
                int result = port.open(address);
                if (result != 0) {
                    Log.error("");
                    continue;
                }

                try {
                    int number = jobNumber.get();
                    String statusCmd;
                    CLSSGetStatusParam s = new CLSSGetStatusParam();
                    s.setServiceType(0);
                    // Before the job number is known the request carries no job id; afterwards it
                    // is zero-padded to 8 digits, e.g. 42 becomes "00000042".
                    if (number < 0) {
                        s.setJobID(null);
                    }
                    else {
                        s.setJobID(String.format(Locale.ENGLISH, "%1$08d", number));
                    }
                    statusCmd = commandBuilder.getGetStatus(s);

                    if (statusCmd != null) {
                        byte[] buf = statusCmd.getBytes(Encodings.CHARSET);
                        result = port.write(buf, 0, buf.length);
                        // A short write just retries next cycle. A failed write also sets
                        // writeFailed and wakes sendStartJob, which would otherwise wait forever
                        // for a job number.
                        if (result != buf.length) {
                            if (result < 0) {
                                Log.error("");
                                writeFailed = true;
                                synchronized(lock) {
                                    lock.notify();
                                }
                            }
                            continue;
                        }

                        buf = port.read();
                        if (buf == null) {
                            Log.error("");
                            continue;
                        }

                        String resp = new String(buf, 0, buf.length, Encodings.CHARSET);

                        String token = jobToken;
                        // Parsed against the current token; a result of 0 means the response holds
                        // this job.
                        CLSSStatusResponsePrint escl = new CLSSStatusResponsePrint(resp, token, 1);
                        if (escl.result == 0) {
                            Boolean active = (Boolean)tokenActive.get(token);
                            // The first matching response supplies the job id. Only a positive
                            // number is accepted; it marks the token as matched and active and
                            // releases sendStartJob.
                            if (!active) {
                                try {
                                    int n = Integer.valueOf(escl.jobID);
                                    if (n > 0) {
                                        Log.info("jobId = " + n + ", jobToken = " + token);
                                        jobNumber.set(n);
                                        tokenResults.put(token, true);
                                        tokenActive.put(token, true);
                                        synchronized (lock) {
                                            lock.notify();
                                        }
                                    }
                                }
                                catch (NumberFormatException exp) {
                                    Log.error("");
                                }
                            }
                            else {
                                // Once the job number is known, responses report progress. After
                                // an abort a cancel for the learned number is written once;
                                // cancelSent also stops the worker's 5 s wait loop.
                                handleStatus(escl);
                                if (aborted) {
                                    if (!cancelSent) {
                                        String cancel;

                                        try {
                                            CLSSCancelJobParam p = new CLSSCancelJobParam();
                                            p.setServiceType(0);
                                            p.setJobID(String.format(Locale.ENGLISH, "%1$08d", number));
                                            cancel = commandBuilder.getCancelJob(p);
                                        }
                                        catch (CLSS_Exception exp) {
                                            Log.error("");
                                            continue;
                                        }
                                        Log.info("Cancel printing [jobId = " + number +
                                                    ", jobToken = " + token + "]");
                                        buf = cancel.getBytes(Encodings.CHARSET);
                                        port.write(buf, 0, cancel.length());
                                        cancelSent = true;
                                    }
                                }
                            }
                        }
                        else {
                            // A non-matching response marks the token false, which sendJobPages
                            // treats as the job having left the printer. Only result 1 before the
                            // job number is known falls through to a token-less reparse.
                            tokenResults.put(token, false);
                            if (escl.result != 1 || (Boolean)tokenActive.get(token)) {
                                Log.error("");
                                continue;
                            }
                            // JobTokenに一致するジョブがない時は、トークンを指定せずにステータスを解析し直す
                            Log.info("No job Id matching " + token);
                            escl = new CLSSStatusResponsePrint(resp, 1);
                            if (escl.result != 0) {
                                Log.error("");
                                continue;
                            }
                            // Maps the printer-wide detail to a status pair when no job matched.
                            // Detail 2 also aborts the job; 6, 65535 and unknown values all give
                            // (6, 1).
                            switch (escl.statusDetail) {
                                case 1:
                                case 5:
                                    setStatus(6, 7);
                                    break;
                                case 2:
                                    setStatus(7, 3);
                                    aborted = true;
                                    break;
                                case 3:
                                    setStatus(6, 4);
                                    break;
                                case 4:
                                    setStatus(6, 2);
                                    break;
                                case 6:
                                case 65535:
                                    setStatus(6, 1);
                                    break;
                                case 7:
                                    setStatus(7, 5);
                                    break;
                                default:
                                    setStatus(6, 1);
                                    break;
                            }
                        }
                    }
                }
                catch (CLSS_Exception exp) {
                    Log.error("");

                }
                finally {
                    port.close();
                }
            }
        }

        /**
         * Applies a job-matched status response. It does nothing without a job id; otherwise it
         * records the support code and picks between end-of-job, progress and wait handling by
         * status.
         */
        private void handleStatus(CLSSStatusResponsePrint escl) {

            if (escl.jobID == null) {
                return;
            }
            supportCode = escl.support_codeID;

            // Status 6 sets both aborted and finishing, so the sender loops stop and setStatus
            // rewrites later statuses to 4 or 5.
            if (escl.status == 6) {
                aborted = true;
                finishing = true;
                setStatus(4);
                return;
            }

            // Any status other than 3 or 4 counts as printing: each page up to the
            // printed-impression count, halved for duplex, is reported once, and polling slows to
            // 4 s.
            if (escl.status != 3 && escl.status != 4) {
                setStatus(2);
                pollIntervalMs = 4000;
                int pages = escl.complete_impression;
                if (isDuplexSupported()) {
                    pages /= 2;
                }
                synchronized (lock) {
                    while (pagesPrinted < pages) {
                        listener.onPagePrinted(++pagesPrinted);
                    }
                }
                return;
            }

            // Statuses 3 and 4 poll every second and map the detail to a status pair. Detail 2
            // also aborts, and 65535 reports plain status 2.
            pollIntervalMs = 1000;
            switch (escl.statusDetail) {
                case 1:
                    setStatus(6, 7);
                    break;
                case 2:
                    setStatus(7, 3);
                    aborted = true;
                    break;
                case 3:
                    setStatus(6, 4);
                    break;
                case 4:
                    setStatus(6, 2);
                    break;
                case 6:
                    setStatus(6, 1);
                    break;
                case 7:
                    setStatus(7, 5);
                    break;
                case 65535:
                    setStatus(2);
                    break;
                default:
                    setStatus(6, 7);
                    break;
            }
        }
    }

    /**
     * Retries the open about every 500 ms until it succeeds (returns 0) or the job is aborted
     * (returns -1). A -1 open result reports (6, 1) only after 60 s have passed; any other failure
     * reports (7, 6) on each attempt but keeps retrying.
     */
    private int openConnection(Channel channel, String address) {

        Deadline timeout = new Deadline(60000);

        while (true) {
            int result = channel.open(address);
            if (result == 0) {
                return 0;
            }
            if (result == -1) {
                 if (timeout.isExpired()) {
                    setStatus(6, 1);
                }
            }
            else {
                setStatus(7, 6);
            }

            for (int i = 0; i < 5; i++) {
                if (aborted) {
                    return -1;
                }
                Bytes.sleep(100);
            }
        }
    }

    /**
     * Writes the start-job command, then blocks until the job number is known, an abort occurs or
     * a status write fails. It returns the job number or -1, and the caller treats any value up to
     * 0 as failure.
     */
    private int sendStartJob(Port9100Socket port, int flags, int hostID, int appID) {
        String startCmd;

        try {
            CLSSStartJobParam p = new CLSSStartJobParam();
            p.setServiceType(0);
            p.setHostEnvID(hostID);
            // The start-job id is the fixed value 2; the real job number comes back through the
            // poller, and the worker's abort path reuses id 2 when none was learned.
            p.setJobID(String.format(Locale.ENGLISH, "%1$08d", 2));
            p.setBidi("1");
            // Bit 0 and bit 1 of the detection flags are passed on separately, each masked from
            // the same value.
            p.setKeyMisdetection(flags & 1);
            p.setForcepmdetection(flags & 2);
            p.setUuid(jobToken);
            p.setApplicationID(appID);
            startCmd = commandBuilder.getStartJob(p);
        }
        catch (CLSS_Exception exp) {
            Log.error("");
            return -1;
        }

        byte[] buf = startCmd.getBytes(Encodings.CHARSET);
        int ofs = 0;
        while (true) {
            int result = port.write(buf, ofs, buf.length - ofs);
            // Partial writes advance the offset; a zero-length write sleeps 100 ms and retries
            // until the command is fully written or the job is aborted.
            if (result >= 0 && (ofs += result) >= buf.length) {
                break;
            }
            if (result < 0) {
                Log.error("");
                return -1;
            }
            if (aborted) {
                return -1;
            }
            Bytes.sleep(100);
        }

        // Setting this lets the poller start requesting status, which is how jobNumber gets filled
        // in.
        jobSent = true;

        synchronized(lock) {
            // Rechecking the conditions after each wake guards against spurious wakeups and
            // notifies for other reasons; an interrupt is only logged and the wait resumes.
            while (!aborted && !writeFailed && jobNumber.get() <= 0) {
                try {
                    lock.wait();
                }
                catch (InterruptedException exp) {
                    Log.error("");
                }
            }
        }
        return jobNumber.get();
    }

    /**
     * Drives the job: start-job, optional job configuration, print settings, optional blank duplex
     * page, each copy's pages, end-job, then a wait for the job to leave the status list. Returns
     * 0 on success and -1 otherwise, setting aborted on command failures.
     */
    private int sendJobPages(Port9100Socket port, boolean forwardOrder, int pageCount) {

        try {
            PrintParams params = PrintJob2.this.params;
            // A new token is marked inactive before start-job so the poller's first matching
            // response is read for the job number.
            jobToken = UUID.randomUUID().toString();
            tokenActive.put(jobToken, false);

            jobNumber.set(-1);

            // 印刷ジョブの開始
            int job = sendStartJob(port, params.detectionFlags, params.hostEnvId, params.applicationId);
            if (job <= 0) {
                throw new CLSS_Exception();
            }

            if (aborted) {
                return -1;
            }

            setStatus(2);

            int tray = CLSSUtility.getTray(params.getPrintSettings());
            // Trays 1 to 3 switch page configuration to the preparation setting and can require
            // the job configuration command.
            boolean useTray = tray == 1 || tray == 2 || tray == 3;
            this.useTray = useTray;
            boolean mediaConfig = useTray && params.preparationMode != 0;

            // The job configuration command is sent only when a date-time stamp or tray media
            // configuration is needed.
            if (params.dateTimeEnabled || mediaConfig) {
                sendJobCommand(port, 3, job);
                if (aborted) {
                    return -1;
                }
            }

            // 印刷設定の送信
            sendJobCommand(port, 4, job);
            if (aborted) {
                return -1;
            }

            // 両面印刷で奇数ページの場合は白紙ページを追加
            if (pageCount % 2 == 1 && isDuplexSupported()) {
                if (forwardOrder) {
                    files.add(0, new PageItem(NO_URI));
                }
                else {
                    files.add(new PageItem(NO_URI));
                }
                pageCount++;
            }

            // ジョブ投入
            int copies = params.jobOptions.copies;
            // After the post-decrement, copies holds the copies still to send, so only the last
            // page of the last copy gets next=false.
            while (copies-- > 0) {
                if (forwardOrder) {
                    for (int i = 0; i < pageCount; i++) {
                        if (aborted) {
                            return -1;
                        }

                        synchronized (fileLock) {
                            // Forward order may start before every page is in the list; each
                            // wakeup writes a heartbeat so the connection stays active during the
                            // wait.
                            while (files.size() < i + 1 && !aborted) {
                                try {
                                    fileLock.wait(10000);
                                    port.write(HEARTBEAT, 0, HEARTBEAT.length);
                                }
                                catch (InterruptedException exp) {
                                    Log.error("");
                                }
                            }
                        }
                        if (aborted) {
                            return -1;
                        }

                        // A listed page is sent only once its ready flag is set, checked every 200
                        // ms so an abort is noticed.
                        while (!((PageItem)files.get(i)).ready.get()) {
                            Log.info("Waiting for a file to be ready");
                            Bytes.sleep(200);
                            if (aborted) {
                                return -1;
                            }
                        }

                        sendPageConfig(port, job, copies != 0 || i != pageCount - 1);
                        sendFile(port, job, (PageItem)files.get(i));
                        if (aborted) {
                            return -1;
                        }

                    }
                }
                else {
                    // Reverse order reads indexes from pageCount-1 down without waiting on
                    // fileLock, so the list must already hold every page.
                    for (int i = pageCount - 1; i >= 0; i--) {
                        if (aborted) {
                            return -1;
                        }

                        while (!((PageItem)files.get(i)).ready.get()) {
                            Log.info("Waiting for a file to be ready");
                            Bytes.sleep(200);
                            if (aborted) {
                                return -1;
                            }
                        }

                        sendPageConfig(port, job, copies != 0 || i != 0);
                        sendFile(port, job, (PageItem)files.get(i));
                        if (aborted) {
                            return -1;
                        }

                    }
                }
            }

            // End-job uses the job number learned from the poller, not the fixed start-job id.
            sendEndJob(port, job);

            Deadline timeout = new Deadline(15000);

            // Waits for the poller to mark the token false; clearing jobSent then stops status
            // requests. Success depends on the last status not being 7. While timeout.isExpired()
            // is true, a heartbeat is written each 200 ms pass.
            while (!aborted) {
                if (!((Boolean)tokenResults.get(jobToken))) {
                    jobSent = false;
                    return getStatus() != 7 ? 0 : -1;
                }

                if (timeout.isExpired()) {
                   Log.info("Send heartbeat");
                    if (port.write(HEARTBEAT, 0, HEARTBEAT.length) != HEARTBEAT.length) {
                        Log.error("");
                    }
                }
                Bytes.sleep(200);
            }

            return -1;
        }
        catch (CLSS_Exception exp) {
            // A failed command or a missing job number reports (7, 6) unless the detail is already
            // 5, and aborts so the worker runs its cancel path.
            Log.error("");
            if (getStatusDetail() != 5) {
                setStatus(7, 6);
            }
            aborted = true;
            return -1;
        }
    }

    /**
     * Writes end-job completely, looping over partial writes. A null command or a failed write
     * reports (7, 6) and sets aborted instead of throwing.
     */
    private void sendEndJob(Port9100Socket port, int jobId) {

        byte[] buf;

        try {
            CLSSEndJobParam p = new CLSSEndJobParam();
            p.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
            p.setServiceType(0);
            buf = Bytes.toBytes(commandBuilder.getEndJob(p));
            if (buf == null) {
                throw new Exception();
            }

            int ofs = 0;
            while (ofs < buf.length) {
                int len = port.write(buf, ofs, buf.length - ofs);
                if (len < 0) {
                    Log.error("");
                    throw new Exception();
                }
                ofs += len;
            }
        }
        catch (Exception exp) {
            setStatus(7, 6);
            aborted = true;
        }
    }

    /**
     * Builds one job-level command by type (1 mode shift, 2 end-job, 3 job configuration, 4 print
     * settings) and writes it in one call. A negative write or an unknown type throws
     * CLSS_Exception.
     */
    private void sendJobCommand(Port9100Socket port, int type, int jobId) throws CLSS_Exception {

        PrintParams params = PrintJob2.this.params;

        String cmd;

        switch (type) {
            case 1: {
                CLSSModeShiftParam p = new CLSSModeShiftParam();
                p.setServiceType(0);
                p.setIjMode("1");
                p.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
                cmd = commandBuilder.getModeShift(p);
                break;
            }

            case 2: {
                CLSSEndJobParam p = new CLSSEndJobParam();
                p.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
                p.setServiceType(0);
                cmd = commandBuilder.getEndJob(p);
                break;
            }

            case 3: {
                // Stays null when stamping is off, otherwise a 14-digit year-to-second local time
                // string.
                String dateTime = null;
                if (params.dateTimeEnabled) {
                    Date now = new Date();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.ENGLISH);
                    dateTime = fmt.format(now);
                }

                int guide = 0;
                int media = 0;
                int tray = CLSSUtility.getTray(params.getPrintSettings());
                // Tray 1 sets guide 2; trays 2 and 3 set guide 3 and media detection 2 when
                // enabled; any other tray leaves both at 0.
                switch (tray) {
                    case 1: {
                        guide = 2;
                        media = 0;
                        break;
                    }
                    case 2:
                    case 3: {
                        guide = 3;
                        media = params.mediaDetection ? 2 : 0;
                        break;
                    }
                }

                CLSSSetJobConfigurationParam p = new CLSSSetJobConfigurationParam();
                p.setjobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
                p.setDateTime(dateTime);
                p.setDeviceSideGuide(guide);
                p.setMediaDetec(media);
                cmd = commandBuilder.getSetJobConfiguration(p, params.deviceType);
                break;
            }

            case 4: {
                CLSSSetConfigurationParam p = new CLSSSetConfigurationParam();
                p.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
                p.setServiceType(0);
                p.setPrintSettings(params.getPrintSettings());
                cmd = commandBuilder.getSetConfiguration(p, 1, params.deviceType);
                break;
            }

            default:
                throw new CLSS_Exception();
        }

        byte[] buf = cmd.getBytes(Encodings.CHARSET);
        if (port.write(buf, 0, buf.length) < 0) {
            Log.error("");
            throw new CLSS_Exception();
        }
    }

    /**
     * Opens the page data and works out its byte size, then sends a data header with that size and
     * streams the bytes in 4096-byte chunks. Failures report (7, 6) and set aborted; the caller
     * checks aborted after each call.
     */
    private void sendFile(Port9100Socket port, int jobId, PageItem pageItem) {

        boolean error = false;
        int size;
        InputStream input = null;
        CipherInputStream cis = null;

        try {
            if (pageItem.uri == NO_URI) {
                // The blank duplex page is a 100x100 opaque white ARGB bitmap sent as raw pixels;
                // with 400 row bytes its size is 100 × 400 = 40000.
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.argb(255, 255, 255, 255));
                ByteBuffer bytebuffer  = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
                bitmap.copyPixelsToBuffer(bytebuffer);
                input = new ByteArrayInputStream(bytebuffer.array());
                size = input.available();
            }
            else {
                ContentResolver resolver = params.context.getContentResolver();
                input = resolver.openInputStream(pageItem.uri);
                if (input == null) {
                    Log.error("");
                    throw new Exception("");
                }
                // The header needs the decrypted size up front, so the decrypted stream is read
                // once just to count bytes, then both streams are reopened for the real send.
                if (pageItem.isEncrypted()) {
                    cis = pageItem.encryption.openStream();
                    if (cis == null) {
                        Log.error("");
                        throw new Exception("");
                    }
                    size = 0;
                    while (cis.read() >= 0) size++;
                    cis.close();
                    input.close();

                    input = resolver.openInputStream(pageItem.uri);
                    if (input == null) {
                        Log.error("");
                        throw new Exception("");
                    }
                    cis = pageItem.encryption.openStream();
                    if (cis == null) {
                        Log.error("");
                        throw new Exception("");
                    }
                } else {
                    size = input.available();
                }
            }
        }
        catch (Exception exp) {
            // A preparation failure logs, closes, reports (7,6) and sets aborted, so the caller
            // stops the job.
            Log.error(exp.toString());
            setStatus(7, 6);
            aborted = true;
            if (cis != null) {
                try {
                    cis.close();
                }
                catch (IOException ioe) {
                    Log.error(ioe.toString());
                }
            }
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException ioe) {
                    Log.error(ioe.toString());
                }
            }
            return;
        }

        try {
            if (!sendDataHeader(port, jobId, size, params.dataFormat)) {
                Log.error("");
                throw new Exception();
            }

            byte[] buf = new byte[4096];

            // Once the 1 s deadline reports expired, each later chunk is preceded by a 200 ms
            // sleep.
            Deadline timeout = new Deadline(1000);

            while (true) {
                if (aborted) {
                    error = true;
                    throw new Exception();
                }

                if (timeout.isExpired()) {
                    Bytes.sleep(200);
                }

                int len;
                if (cis == null) {
                    len = input.read(buf);
                } else {
                    len = cis.read(buf);
                }
                // A read of 0 or less ends the page; everything read so far has been written in
                // full.
                if (len <= 0) {
                    break;
                }
                int ofs = 0;
                while (true) {
                    int n = port.write(buf, ofs, len - ofs);
                    if (n < 0) {
                        Log.error("");
                        throw new Exception();
                    }
                    if ((ofs += n) >= len) {
                        break;
                    }
                }
            }
        }
        catch (Exception exp) {
            // The error flag marks an exit caused by an abort, so the status already set by the
            // aborting code is not overwritten with (7, 6).
            if (!error) {
                setStatus(7, 6);
            }
            aborted = true;
        }
        finally {
            // Closes the streams on every path once preparation succeeded; preparation failures
            // close them in their own catch block.
            try {
                input.close();
                if (cis != null) {
                    cis.close();
                }
            }
            catch (IOException ioe) {
                Log.error(ioe.toString());
            }
        }
    }

    /**
     * Sends page configuration before a page only when needed. nextPage applies without a tray and
     * only when another page follows, preparation applies only with a tray, and nothing is written
     * when both are 0.
     */
    private void sendPageConfig(Port9100Socket port, int jobId, boolean next) throws CLSS_Exception {

        PrintParams params = PrintJob2.this.params;

        int nextPage = 0;
        int preparation = 0;

        if (!useTray && next) {
            nextPage = params.nextPage;
        }
        if (useTray) {
            preparation = params.preparation;
        }
        if (nextPage == 0 && preparation == 0) {
            return;
        }

        CLSSSetPageConfigurationParam p = new CLSSSetPageConfigurationParam();
        p.setjobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
        p.setNextPage(nextPage);
        p.setPreraration(preparation);

        byte[] buf = commandBuilder.getSetPageConfiguration(p).getBytes(Encodings.CHARSET);
        if (port.write(buf, 0, buf.length) < 0) {
            Log.error("");
            throw new CLSS_Exception();
        }
    }

    /**
     * Writes the data header announcing the page's byte size and format: 2 when dataFmt is 2,
     * otherwise 3. Returns false on a build or write failure or an abort mid-write, and true once
     * the whole header is written.
     */
    private boolean sendDataHeader(Port9100Socket port, int jobId, int size, int dataFmt) {

        try {
            CLSSSendDataParam p = new CLSSSendDataParam();
            p.setDataSize(size);
            p.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
            if (dataFmt == 2) {
                p.setFormat(2);
            } else {
                p.setFormat(3);
            }

            byte[] buf = commandBuilder.getSendData(p).getBytes(Encodings.CHARSET);
            int ofs = 0;
            while (true) {
                int len = port.write(buf, ofs, buf.length - ofs);
                if (len < 0) {
                    Log.error("");
                    throw new Exception();
                }
                if (aborted) {
                    throw new Exception();
                }
                if ((ofs += len) >= buf.length) {
                    break;
                }
            }
        }
        catch (Exception exp) {
            Log.error(exp.toString());
            return false;
        }
        return true;
    }

    public PrintJob2(PrintParams params) {
        super(params);
    }

    /**
     * Returns -1 if another job is running (static guard) or this job's status is not 1, releasing
     * the guard in the second case. Otherwise it stores the listener and starts the worker,
     * returning 0.
     */
    @Override
    public final int startJob(@NonNull PrintJobListener eventListener) {

        if (!running.compareAndSet(false, true)) {
            return -1;
        }
        files = params.pages;
        if (getStatus() != 1) {
            running.set(false);
            return -1;
        }
        listener = eventListener;
        new JobWorker().start();
        return 0;
    }

    /**
     * Only sets flags and wakes sendStartJob; the worker and poller notice aborted in their loops,
     * and the poller sends the printer cancel once the job number is known. Always returns 0.
     */
    @Override
    public final int cancel() {

        finishing = true;
        aborted = true;
        synchronized (lock) {
            lock.notify();
        }
        return 0;
    }

    @Override
    public final String getSupportCode() {
        return supportCode;
    }

    @Override
    public final synchronized void setStatus(int status, int detail) {

        int oldStatus = getStatus();
        int oldDetail = getStatusDetail();

        // キャンセル要求後は状態を置き換える
        if (finishing) {
            if (status != 1 &&
                    status != 3 &&
                    status != 5 &&
                    status != 6 &&
                    status != 7) {
                status = 4;
                detail = 0;
            }
            else {
                status = 5;
                detail = 0;
            }
        }
        super.setStatus(status, detail);
        // The listener is only called on an actual change and only after startJob has stored it.
        if (listener != null && (status != oldStatus || detail != oldDetail)) {
            listener.onStatusChanged(status);
        }
    }
}
