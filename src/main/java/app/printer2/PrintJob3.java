/*
 * Runs one print job on a background thread, talking to a printer through a ContextSocket with
 * commands built by a CLSSMakeCommand. startJob hands control to PrintThread, which opens the
 * socket with retries and, unless params.useJobConfig is set, runs a ModeShift and SetTime
 * exchange first. It then prints in one of two ways: printWithStatus sends every page inside one
 * UUID-tagged job when systemVersion is 3, and printWithoutStatus opens a new job for each sheet.
 * Each command helper writes its bytes, reads a response after each pass and hands status
 * responses to handleStatusResponse and updateStatus, which may set the volatile stopped and
 * canceled flags. Every loop checks those flags, while the synchronized setStatus turns them into
 * the job status and notifies the listener.
 */
package app.printer2;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;

import androidx.annotation.NonNull;

import app.util.Bytes;
import app.util.Deadline;
import app.util.Encodings;
import app.util.JobStateTracker;
import app.util.Log;
import bjnp.ContextSocket;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.CipherInputStream;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSModeShiftParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSResponseInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSendDataParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetJobConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetPageConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;

/**
 * 印刷ジョブ。
 */
public final class PrintJob3 extends BasePrintJob {

    /** 両面印刷で奇数ページの場合に追加する空白ページの URI。 */
    public static final Uri URI_NOTHING = null;

    /**
     * Static, so it is shared by every PrintJob3 instance. startJob sets it with compareAndSet,
     * and the thread clears it on each of its exit paths, so at most one print thread runs at a
     * time across all instances.
     */
    public static AtomicBoolean running = new AtomicBoolean();

    /**
     * One builder is reused for every command in this job; each helper turns its output into bytes
     * with Encodings.CHARSET.
     */
    public final CLSSMakeCommand commandBuilder;

    /** システムサポート番号。 */
    public String supportCode;

    /** このジョブのイベントリスナ。 */
    public PrintJobListener listener;

    /** 停止が要求されていればtrue。 */
    public volatile boolean stopped;

    /** ジョブのキャンセルが要求されていればtrue。 */
    public volatile boolean canceled;

    /** 印刷済みのページ数。 */
    public int printedCount;

    /**
     * インスタンスを構築する。
     *
     * @param params ジョブパラメータ
     */
    public PrintJob3(PrintParams params) {

        super(params);

        commandBuilder = new CLSSMakeCommand();
        // getSupportCode returns this empty string until updateStatus stores the code from the
        // first status response.
        supportCode = "";
    }

    /**
     * 印刷処理を開始する。
     *
     * @param l イベントリスナ
     * @return 0=スレッドを作成した, (-1)=スレッドを作成できなかった
     */
    @Override
    public final int startJob(@NonNull PrintJobListener l) {

        // まだ起動していなければ、スレッドを作成して開始する
        if (getStatus() == 1 && running.compareAndSet(false, true)) {
            // The listener is assigned before Thread.start, so the new thread sees it without
            // extra synchronization.
            listener = l;
            new PrintThread().start();
            // A second call while the status is no longer 1, or while any job's thread is running,
            // gets -1 and no thread is created.
            return 0;

        } else
            return -1;
    }

    /**
     * 印刷ジョブのキャンセルをリクエストする。
     *
     * @return 必ず0
     */
    @Override
    public final int cancel() {

        // The flags only take effect when a loop next checks them; a socket read or write already
        // in progress is not interrupted.
        stopped  = true;
        canceled = true;

        return 0;
    }

    /**
     * 印刷ジョブのステータスを設定する。
     *
     * @param status ステータス
     */
    @Override
    public final synchronized void setStatus(int status) {
        // A status without a detail is recorded with detail 0.
        setStatus(status, 0);
    }

    /**
     * Records the status through the base class and notifies the listener only when the status or
     * the detail actually changes, so repeated identical status responses produce one callback.
     * Only the status number is passed to the listener, not the detail.
     */
    @Override
    public final synchronized void setStatus(int status, int detail) {

        int lastStatus = getStatus();
        int lastDetail = getStatusDetail();

        // Once cancel has been requested, every later status is forced: requests for 1, 3, 5, 6 or
        // 7 become 5 and any other value becomes 4, always with detail 0. For example,
        // setStatus(7, 6) after cancel records (5, 0).
        if (canceled) {
            switch (status) {
                case 1:
                case 3:
                case 5:
                case 6:
                case 7:
                    status = 5;
                    detail = 0;
                    break;
                default:
                    status = 4;
                    detail = 0;
            }
        }

        super.setStatus(status, detail);

        if (listener != null && (status != lastStatus || detail != lastDetail))
            listener.onStatusChanged(status);
    }

    /**
     * システムサポート番号を返す。
     *
     * @return システムサポート番号
     */
    @Override
    public final String getSupportCode() {
        return supportCode;
    }

    /**
     * 印刷ジョブスレッド。
     */
    public final class PrintThread extends java.lang.Thread {

        @Override
        public final void run() {

            // The print loop spends most of its time in socket I/O and sleeps, so it runs at
            // background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            ContextSocket socket = null;
            String ip = params.address;

            // A missing address ends the thread at once with status (7, 6); JobStateTracker is not
            // started on this path, and running is released here because the finally block is
            // never reached.
            if (ip == null) {
                setStatus(7, 6);
                running.set(false);
                return;
            }

            // Paired with the stop call in the finally block, so the tracker is stopped on every
            // path once it has been started.
            JobStateTracker.getInstance(params.context.getApplicationContext()).start();

            try {
                // A null socket means the connection failed with a non-retry error or a stop was
                // requested while retrying; printing is skipped and the finally block sets the
                // final status.
                socket = openChannelWithRetry(params.context, ip);

                if (socket != null) {

                    if (!params.useJobConfig) {
                        if (stopped)
                            throw new CancelException();

                        // Preparation must complete before the print job's own StartJob, because
                        // it runs its own job and ends it with EndJob.
                        runPreparation(socket);
                    }

                    if (stopped)
                        throw new CancelException();

                    // Only system version 3 uses the UUID path, where the whole document is one
                    // job and completed pages are counted from status responses.
                    if (params.systemVersion == 3) {

                        String uuid = UUID.randomUUID().toString();
                        printWithStatus(socket, uuid);

                    } else {
                        printWithoutStatus(socket);
                    }
                }

            } catch (CancelException e) {

                // A cancel keeps an existing status of 7, so an error reported by the printer is
                // not replaced by the cancel status.
                Log.error(e.toString());
                if (getStatus() != 7)
                    setStatus(4, 0);

            } catch (CommException e) {

                // A communication failure keeps a detail already set to 5; otherwise it reports
                // (7, 6).
                Log.error(e.toString());
                if (getStatusDetail() != 5)
                    setStatus(7, 6);

                stopped = true;

            } catch (CLSS_Exception | IOException e) {

                Log.error(e.toString());
                // Protocol errors from CLSS and stream errors while reading page data are both
                // reported as (7, 8).
                setStatus(7, 8);

                stopped = true;

            } catch (IllegalArgumentException e) {

                Log.error(e.toString());
                // SetConfiguration throws IllegalArgumentException when the printer rejects a
                // parameter (response detail 2), and that case is reported as (7, 5).
                setStatus(7, 5);

                stopped = true;

            } finally {
                if (socket != null) {

                    // When the job was stopped and the socket is still open, a 500 pause comes
                    // before close.
                    if (stopped && socket.isOpen())
                        Bytes.sleep(500);

                    socket.close();
                }

                JobStateTracker.getInstance(params.context.getApplicationContext()).stop();

                // The final status: a canceled job ends as 5; otherwise 3 unless an error already
                // left it at 7.
                if (canceled)
                    setStatus(5);

                else if (getStatus() != 7)
                    setStatus(3);

                // Released last, after the final status is set, so startJob on any instance can
                // create a thread again.
                running.set(false);
            }
        }
    }

    /**
     * ソケットチャネルを開く。
     *
     * @param context コンテキスト
     * @param ip IP アドレス
     * @return 開いたソケットチャネル、開けなかった場合はnull
     */
    public final ContextSocket openChannelWithRetry(Context context, String ip) {

        // The same socket object is reused for every attempt.
        ContextSocket socket = new ContextSocket(context);

        while (true) {
            int result = socket.open(ip);

            if (result == 0)
                return socket; // リトライなし

            // Any result other than 0 or -1 is treated as a hard failure and ends the attempts
            // with status (7, 6).
            if (result != -1) {
                setStatus(7, 6);
                return null; // リトライなし
            }

            // A result of -1 reports status (6, 1), then waits five 100 pauses, checking stopped
            // between them, and tries again. There is no attempt limit, so only success, a hard
            // failure or a stop ends the loop.
            setStatus(6, 1);

            // リトライする場合はここを実行する
            for (int i = 0; i < 5; i++) {
                if (stopped)
                    return null;
                Bytes.sleep(100);
            }
        }
    }

    /**
     * 事前準備を行う。
     *
     * @param socket ソケットチャネル
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public static void runPreparationUnused() {}

    /**
     * Runs a separate preparation job: StartJob, a ModeShift command, a wait for the printer's BJL
     * SetInquiry request, a SetTime reply, then EndJob on the same job ID.
     */
    public final void runPreparation(ContextSocket socket)
            throws CancelException, CommException, CLSS_Exception {

        // The preparation job is started with host environment 0 and no UUID, so status responses
        // during it never report pages.
        int jobId = startJob(socket, params.detectionFlags, 0, null);

        // ModeShift コマンドを送信する
        CLSSModeShiftParam msParam = new CLSSModeShiftParam();
        msParam.setServiceType(0);
        // Job IDs are zero-padded to eight digits, e.g. 42 becomes "00000042"; every command in
        // this class uses this format.
        msParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
        msParam.setIjMode("1");
        byte[] msCommand = commandBuilder.getModeShift(msParam).getBytes(Encodings.CHARSET);

        int writeCount = 0;
        boolean requested = false;

        // ModeShift のレスポンスを受信し、SetTimeのリクエストを受信するまで繰り返す
        while (!stopped) {
            // The command may take several writes; once it is fully written, later passes only
            // read responses until the request arrives.
            if (writeCount < msCommand.length) {
                int l = socket.write(msCommand, writeCount, msCommand.length - writeCount);
                if (l < 0)
                    throw new CommException("Failed to send ModeShift command");
                writeCount += l;
            }

            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            int operationId = new CLSSResponseCommon(response).operationID;

            // Operation 22 is the printer asking for BJL settings, which is the cue to send
            // SetTime.
            if (operationId == ControlMode_BJLSetInquiry) {
                // 応答を受信した : リクエストを受信した
                requested = true;
                break;

            } else if (operationId == MediaInfoResponse) {
                // Status responses are processed while waiting; any other response is ignored and
                // the loop keeps reading.
                handleStatusResponse(response, null);
            }

            // 応答を受信したが要求ではない : 処理を継続する
            Bytes.sleep(100);
        }

        // The loop also ends when stopped is set, and that case is a cancel rather than an error.
        if (!requested)
            throw new CancelException();

        // SetTime に応答する
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append("ControlMode=Common\n");
        // The timestamp has 14 digits in the yyyyMMddHHmmss layout.
        timeBuilder.append("SetTime=").append(currentTimestamp()).append('\n');

        // Fixed framing bytes come before the ASCII body and the footer bytes after it; they are
        // sent unchanged.
        byte[] header = new byte[ ]{0x1b, 0x5b, 0x4b, 0x02, 0x00, 0x00, 0x1f, 0x42, 0x4a,
                0x4c, 0x53, 0x54, 0x41, 0x52, 0x54, 0x0a}; // BJLSTART + NL

        byte[] body = timeBuilder.toString().getBytes(StandardCharsets.US_ASCII);

        byte[] footer = new byte[ ]{0x42, 0x4a, 0x4c, 0x45, 0x4e, 0x44, 0x0a}; // BJLEND + NL

        // Header, body and footer are copied in that order into one array, so a single write loop
        // can send the whole command.
        byte[] stCommand = new byte[header.length + body.length + footer.length];
        System.arraycopy(header, 0, stCommand, 0, header.length);
        System.arraycopy(body,   0, stCommand, header.length, body.length);
        System.arraycopy(footer, 0, stCommand, header.length + body.length, footer.length);

        writeCount = 0;

        // コマンドを送信し終えるまで繰り返す
        while (writeCount < stCommand.length) {
            int l = socket.write(stCommand, writeCount, stCommand.length - writeCount);
            if (l < 0)
                throw new CommException("Failed to send BJL SetTime command.");
            writeCount += l;

            // 送信するたびにレスポンスを読み込む
            String response = readResponse(socket);
            // One response is read after every write, so a printer that stops answering ends the
            // step with CommException.
            if (response == null)
                throw new CommException();

            CLSSResponseCommon rspCommon = new CLSSResponseCommon(response);

            // ステータス応答を取得した場合、レスポンスを処理する
            if (rspCommon.operationID == MediaInfoResponse) {

                handleStatusResponse(response, null);
                // Setting stopped here does not end this loop, which only checks the write count;
                // the following EndJob then sees stopped and throws CancelException.
                if (getStatus() == 7)
                    stopped = true;
            }
            
            // レスポンスを受け取っていても処理は継続する
            Bytes.sleep(100);
        }

        EndJob(socket, jobId, null);
    }

    /**
     * Sends the whole document as one UUID-tagged job: StartJob, optional SetJobConfiguration,
     * SetConfiguration, then for each copy every page as page configuration plus data, then EndJob
     * and a wait for the first status response.
     */
    public final void printWithStatus(ContextSocket socket, String uuid)
            throws CancelException, CommException, IOException, CLSS_Exception {

        // 準備
        List<PageItem> items = params.pages;
        // Duplex with an odd page count appends a blank page so pages fill whole sheets; this adds
        // to params.pages itself, so that list must accept additions. For example, 3 pages become
        // 4 items.
        if ((items.size() % 2) == 1 && isDuplexMode())
            items.add(new PageItem(URI_NOTHING));

        // StartJob
        int jobId = startJob(socket, params.detectionFlags, params.hostEnvId, uuid);

        if (stopped)
            throw new CancelException();

        // 上面給紙設定を読み込む
        int deviceKind = CLSSUtility.getTray(params.getPrintSettings());
        // Trays 1, 2 and 3 count as upper paper feeding, which changes the page configuration sent
        // for each page.
        boolean isUpperPaperFeeding = deviceKind == 1
                || deviceKind == 2
                || deviceKind == 3;

        boolean isFirstPageLastCopy = isUpperPaperFeeding && params.preparationMode != 0;

        // Job configuration is sent when job config is enabled, or when upper feeding is used with
        // a non-zero preparation mode.
        if (params.useJobConfig || isFirstPageLastCopy) {

            // ジョブ設定 (日時, 給紙ガイド, 用紙検知)
            SetJobConfiguration(socket, jobId, uuid);

            if (stopped)
                throw new CancelException();
        }

        if (stopped)
            throw new CancelException();

        // 印刷設定を送信する
        SetConfiguration(socket, jobId, uuid);

        // 枚数繰り返し
        for (int copyCount = params.jobOptions.copies; copyCount > 0; copyCount--) {

            // ページ繰り返し
            for (int index = items.size() - 1; index >= 0; index--) {

                // Pages are sent from the last index down to index 0, and the whole set is
                // repeated for each copy. With 4 items and 2 copies the order is 3, 2, 1, 0, 3, 2,
                // 1, 0.
                if (stopped)
                    throw new CancelException();

                // Waits until the page's ready flag is set before sending it, checking stopped
                // after each 200 pause.
                while (!items.get(index).ready.get()) {
                    Bytes.sleep(200);

                    if (stopped)
                        throw new CancelException();
                }

                // ページ設定 (次ページ, 準備)
                boolean isLastPage = (copyCount == 1) && (index == 0);
                // The final page sent (copy 1, index 0) is the only one with isLastPage true;
                // every other page sends isFinisher true.
                SetPageConfiguration(socket, jobId, isUpperPaperFeeding, !isLastPage, uuid);

                // 画像データ
                PageItem item = items.get(index);
                SendData(socket, jobId, item, uuid);

                if (stopped)
                    throw new CancelException();
            }
        }

        // EndJob
        EndJob(socket, jobId, uuid);

        /* 印刷終了を待ち受ける */
        if (uuid != null) {
            // After EndJob, responses are read until the first status response arrives; other
            // responses are skipped.
            while (!stopped) {
                String response = readResponse(socket);
                if (response == null)
                    throw new CommException();

                CLSSResponseCommon rspCommon = new CLSSResponseCommon(response);
                if (rspCommon.operationID == MediaInfoResponse) {

                    CLSSStatusResponsePrint rspStatus = new CLSSStatusResponsePrint(response, uuid, 1);
                    if (rspStatus.result == 0) {

                        updateStatus(rspStatus);

                        // In duplex mode two impressions count as one page, so 5 completed
                        // impressions report 2 pages; listeners get one call for each new page.
                        int count = isDuplexMode() ? rspStatus.complete_impression / 2 : rspStatus.complete_impression;
                        while (printedCount < count) {

                            // listener is assigned in startJob before the thread starts, which is
                            // why it is not null-checked here.
                            listener.onPagePrinted(++printedCount);
                        }
                    }

                    // Returns after the first status response even when its result is not 0, in
                    // which case neither the status nor the page count is updated.
                    return;
                }

                Bytes.sleep(100);
            }

            // Reached only when stopped is set while waiting for the final status.
            throw new CancelException();
        }
    }

    public final boolean isDuplexMode() {
        // Duplex values 1 and 0xffff mean single-sided; any other value turns duplex handling on.
        return params.jobOptions.duplex != 1 && params.jobOptions.duplex != 0xffff;
    }

    /**
     * Sends each sheet as its own job without a UUID: StartJob, optional SetJobConfiguration,
     * SetConfiguration, then one page (two in duplex) and EndJob. Pages are taken from the last
     * index down.
     */
    public final void printWithoutStatus(ContextSocket s)
            throws CancelException, CommException, IOException, CLSS_Exception {

        /* ジョブの印刷 */

        List<PageItem> items = params.pages;
        // The same blank-page padding as printWithStatus keeps the item count even, so the two
        // pages taken for each duplex sheet always exist.
        if ((items.size() % 2) == 1 && isDuplexMode())
            items.add(new PageItem(URI_NOTHING));

        // 枚数繰り返し
        for (int copyCount = params.jobOptions.copies; copyCount > 0; copyCount--) {

            /* 画像ごとの印刷繰り返し */
            for (int pageNo = items.size() - 1; pageNo >= 0; ) {

                // The index is lowered only inside the inner page loop, so each pass of this loop
                // handles one sheet.
                if (stopped)
                    throw new CancelException();

                // Only the first page of a sheet is checked for readiness before its job starts.
                while (!items.get(pageNo).ready.get()) {
                    Bytes.sleep(200);

                    if (stopped)
                        throw new CancelException();
                }

                // Every sheet gets a new StartJob, so the printer assigns a job ID for each sheet.
                int jobId = startJob(s, params.detectionFlags, params.hostEnvId, null);

                if (stopped)
                    throw new CancelException();

                if (params.useJobConfig) {
                    SetJobConfiguration(s, jobId, null);

                    if (stopped)
                        throw new CancelException();
                }

                SetConfiguration(s, jobId, null);

                // Duplex sends two pages in this job; with 4 items one copy makes two jobs,
                // sending pages 3 and 2, then 1 and 0.
                int pages = isDuplexMode() ? 2 : 1;

                while (pages > 0) { // 両面印刷の場合は 0 となるまで繰り返す
                    if (stopped)
                        throw new CancelException();

                    SetPageConfiguration(s, jobId, false, (copyCount != 1) || (pageNo != 0), null);

                    // The post-decrement moves to the next lower page for the next pass or sheet.
                    SendData(s, jobId, items.get(pageNo--), null);
                    pages--;

                    // 次のページを送る前に待つ
                    for (int i = 0; i < 10; i++) {
                        // Waits up to ten 100 pauses between pages and stops waiting early if a
                        // stop is requested.
                        if (stopped)
                            break;
                        Bytes.sleep(100);
                    }
                }

                if (stopped)
                    throw new CancelException();

                EndJob(s, jobId, null);
                // The count goes up once for each completed job, so in duplex mode it counts
                // sheets rather than pages.
                ++printedCount;
                if (listener != null)
                    listener.onPagePrinted(printedCount);
            }
        }
    }

    /**
     * レスポンスを読み込む。
     *
     * @return 受信したレスポンス文字列、読み込めなかった場合はnull
     */
    public static String readResponse(ContextSocket socket) {

        // A null buffer from the socket becomes a null response, which every caller turns into
        // CommException.
        byte[] buffer = socket.read();

        return buffer == null ? null : new String(buffer, 0, buffer.length, Encodings.CHARSET);
    }

    /**
     * CLSSの現在時刻文字列を返す。
     *
     * @return yyyyMMddHHmmss形式の現在時刻文字列
     */
    public static String currentTimestamp() {
        // A new formatter is created on each call, and Locale.ENGLISH keeps the output digits
        // ASCII.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
    }

    /**
     * ステータス応答を処理する。
     *
     * @throws CLSS_Exception 処理エラー発生時
     */
    public final void handleStatusResponse(String response, String uuid) throws CLSS_Exception {

        // The UUID form of the parser is used only when a UUID is given; the preparation and
        // no-status paths pass null.
        CLSSStatusResponsePrint statusResponse = uuid != null
                ? new CLSSStatusResponsePrint(response, uuid, 1)
                : new CLSSStatusResponsePrint(response, 1);

        // Status is updated on both paths, so a status response may stop or cancel the job even
        // when no UUID is used.
        updateStatus(statusResponse);

		// 印刷枚数のカウント
		if (uuid != null) {

			// Pages are reported only on the UUID path; printWithoutStatus counts pages itself
			// when each job ends.
			int count = isDuplexMode() ? statusResponse.complete_impression / 2 : statusResponse.complete_impression;
			while (printedCount < count) {

				listener.onPagePrinted(++printedCount);
			}
		}
    }

    /**
     * プリンタからのステータスに応じて、ステータスとステータス詳細を設定する。
     *
     * @param statusResponse プリンタからのステータス応答
     */
    public final void updateStatus(@NonNull CLSSStatusResponsePrint statusResponse) {

        // システムサポート番号を通知する
        supportCode = statusResponse.support_codeID;

        // プリンタからのステータス
        switch (statusResponse.status) {
            // Printer statuses 3 and 4 are mapped by detail to job status 6 or 7; the two cases
            // mapped to 7 (details 2 and 7) also set stopped, which ends the current loop.
            case 3:
            case 4:
                switch(statusResponse.statusDetail) {
                    case 1:
                        setStatus(6, 7);
                        break;
                    case 2:
                        setStatus(7, 3);
                        stopped = true;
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
                        stopped = true;
                        break;
                    // Detail 0xFFFF on status 3 or 4 is treated like any status not listed here
                    // and reported as 2.
                    case 0xFFFF:
                        setStatus(2);
                        break;
                    default:
                        setStatus(6, 7);
                }
                break;
            // Printer status 6 acts like a user cancel: both flags are set, then status 4 is
            // requested; because canceled is already true, setStatus records (4, 0).
            case 6:
                stopped  = true;
                canceled = true;
                setStatus(4);
                break;
            // Any other printer status is reported as 2 with detail 0.
            default:
                setStatus(2);
        }
    }

    /**
     * ジョブ設定コマンドを送信する。
     * プリンタから受信したステータスは内部プロパティに設定される。
     *
     * @param socket ソケットチャネル
     * @param jobId ジョブID
     * @param uuid UUID
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final void SetJobConfiguration(ContextSocket socket, int jobId, String uuid)
            throws CancelException, CommException, CLSS_Exception {

        // 上面給紙の設定を読み込む
        int deviceSideGuide = 0;
        int mediaDetec = 0;

        // Tray 1 sets side guide 2; trays 2 and 3 set side guide 3 and, when media detection is
        // enabled, media detection 2. Any other tray leaves both at 0.
        switch (CLSSUtility.getTray(params.getPrintSettings())) {
            case 1:
                deviceSideGuide = 2;
                break;
            case 2:
            case 3:
                deviceSideGuide = 3;
                if (params.mediaDetection)
                    mediaDetec = 2;
                break;
        }

        // ジョブ設定コマンドを準備する
        CLSSSetJobConfigurationParam configParam = new CLSSSetJobConfigurationParam();
        configParam.setjobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
        // The date and time are sent only when job config is enabled; when this call comes from
        // upper feeding alone, the value is null.
        configParam.setDateTime(params.useJobConfig ? currentTimestamp() : null);
        configParam.setDeviceSideGuide(deviceSideGuide);
        configParam.setMediaDetec(mediaDetec);

        byte[] command = commandBuilder.getSetJobConfiguration(configParam, params.deviceType)
                .getBytes(Encodings.CHARSET);
        int writeCount = 0;

        // コマンドを送信しながら、応答を受信するまでループする
        while (!stopped) {
            // The same pattern as every command helper: write any unsent bytes, then read one
            // response, so once the command is sent each later pass only reads.
            if (writeCount < command.length) {
                int l = socket.write(command, writeCount, command.length - writeCount);
                if (l < 0)
                    throw new CommException("Failed to send SetJobConfiguration command");
                writeCount += l;
            }

            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            // Only operation 24 finishes this step, and only with response 1; status responses are
            // processed and anything else is ignored.
            CLSSResponseInfo info = new CLSSResponseCommon(response);
            if (info.operationID == SetJobConfiguration_Response) {
                // 応答を受信した
                if (info.response != 1)
                    throw new CLSS_Exception("SetJobConfiguration error.");
                return;

            } else if (info.operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    stopped = true;
            }

            Bytes.sleep(100);
        }

        // Reached when stopped is set before the response arrives, including when a status
        // response has just moved the status to 7.
        throw new CancelException();
    }

    /**
     * ジョブ情報を送信する。
     *
     * @return ジョブID
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final int startJob(ContextSocket socket, int direction, int hostEnvId, String uuid)
            throws CancelException, CommException, CLSS_Exception {

        // Builds StartJob with service type 0 and bidi "1", passing the detection flags and host
        // environment; the job ID this method returns comes from the printer's response.
        CLSSStartJobParam sParam = new CLSSStartJobParam();
        sParam.setServiceType(0);
        // The job ID in StartJob is formatted from the constant 2, giving "00000002".
        sParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", 2));
        sParam.setHostEnvID(hostEnvId);
        sParam.setBidi("1");
        // Bit 0 of the flags goes to key misdetection and bit 1 to forced detection as the masked
        // value, so flags 3 pass 1 and 2.
        sParam.setKeyMisdetection(direction & 1);
        sParam.setForcepmdetection(direction & 2);
        if (uuid != null)
            sParam.setUuid(uuid);

        byte[] command = commandBuilder.getStartJob(sParam).getBytes(Encodings.CHARSET);
        int writeCount = 0;

        // StartJobコマンドを送信しながら、StartJobResponseを受信するまでループする
        while (!stopped) {
            if (writeCount < command.length) {
                int l = socket.write(command, writeCount, command.length - writeCount);

				if (l < 0)
					throw new CommException("Failed to send StartJob command");

				writeCount += l;
            }

            // 送信するたびにレスポンスを待つ
            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            CLSSResponseInfo info = new CLSSResponseCommon(response);
            if (info.operationID == StartJobResponse) {
                // 応答を受信した
                try {
                    // The returned job ID is used in every later command of the job; EndJob,
                    // SetConfiguration and SetPageConfiguration compare it against their
                    // responses.
                    return Integer.parseInt(info.jobID);

                } catch(NumberFormatException e) {
                    throw new CLSS_Exception("Unexpected response of StartJob command. response = "
                            + info.response + "jobId = \"" + info.jobID + "\"");
                }

            } else if (info.operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    stopped = true;
            }

            Bytes.sleep(100);
        }

        // Reached only when stopped is set before a StartJob response arrives.
        throw new CancelException();
    }

    /**
     * データ送信コマンドを送信する。
     *
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final void sendData(ContextSocket socket, int jobId, int dataSize, int format, String uuid)
            throws CancelException, CommException, CLSS_Exception {

        CLSSSendDataParam sParam = new CLSSSendDataParam();
        sParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
        sParam.setDataSize(dataSize);
        // Format 2 is sent as 2; every other value, including 0, is sent as 3.
        sParam.setFormat(format != 2 ? 3 : 2);

        byte[] command = commandBuilder.getSendData(sParam).getBytes(Encodings.CHARSET);
        int writeCount = 0;

        // コマンドを送信し終えるまで、送信するたびにレスポンスを処理する
        while (writeCount < command.length) {
            // This command is complete once all its bytes are written; responses read between
            // writes are processed only when they are status responses, and no specific reply is
            // awaited.
            if (stopped)
                throw new CancelException();

            int l = socket.write(command, writeCount, command.length - writeCount);
            if (l < 0)
                throw new CommException("Failed to send SendData command");
            writeCount += l;

            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            if (new CLSSResponseCommon(response).operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    stopped = true;
            }

            Bytes.sleep(100);
        }
    }

    /**
     * 画像データを送信する。
     *
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final void SendData(ContextSocket socket, int jobId, PageItem item, String uuid)
            throws CancelException, CommException, IOException, CLSS_Exception {

        // Sends one page: first works out the data size, then sends the SendData command with that
        // size, then streams the bytes in 512-byte chunks.
        int size;
        InputStream defaultStream = null;
        CipherInputStream encryptedStream = null;
        ContentResolver resolver;

        // 最初にファイルサイズを取得する
        try {
            Uri uri = item.uri;

            // A null URI marks the padding page, which is sent as the raw pixels of a 100 by 100
            // opaque white ARGB_8888 bitmap.
            if (uri == URI_NOTHING) {
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.argb(255, 255, 255, 255));
                ByteBuffer buffer = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
                bitmap.copyPixelsToBuffer(buffer);

                defaultStream = new ByteArrayInputStream(buffer.array());
                // For an in-memory stream, available() gives the full byte count.
                size = defaultStream.available();

            } else {
                resolver = params.context.getContentResolver();
                defaultStream = resolver.openInputStream(uri);

                if (defaultStream == null)
                    throw new IOException();

                if (!item.isEncrypted()) {
                    // For a plain page the size comes from available() on the content stream.
                    size = defaultStream.available();

                } else {
                    encryptedStream = item.encryption.openStream();
                    if (encryptedStream == null)
                        throw new IOException();

                    // The decrypted size is only known by reading the whole decrypted stream and
                    // counting bytes; both streams are then reopened so the data can be sent from
                    // the start.
                    size = 0;
                    while (encryptedStream.read() >= 0)
                        size++;
                    encryptedStream.close();

                    defaultStream.close();
                    defaultStream = resolver.openInputStream(uri);
                    if (defaultStream == null)
                        throw new IOException();

                    encryptedStream = item.encryption.openStream();
                    if (encryptedStream == null)
                        throw new IOException();
                }
            }

        } catch (IOException e) {
            // If the size cannot be found, both streams that were opened are closed, and a failure
            // to close is only logged.
            Log.error(e.toString());

            if (encryptedStream != null) {
                try {
                    encryptedStream.close();
                } catch (IOException e2) {
                    Log.warn(e2.toString());
                }
            }

            if (defaultStream != null) {
                try {
                    defaultStream.close();
                } catch (IOException e2) {
                    Log.warn(e2.toString());
                }
            }
            // When the size cannot be determined, the streams are closed and the error is passed
            // on to the caller.
            throw e;
        }

        // 画像を送信する
        try {
            // The command announcing the size must come before the page bytes.
            sendData(socket, jobId, size, params.dataFormat, uuid);

            // An encrypted page is sent from the decrypting stream; otherwise the content stream
            // is used directly.
            InputStream stream = encryptedStream == null ? defaultStream : encryptedStream;
            int writeCount;
            byte[] buffer = new byte[512];

            // Once allowSendReady expires, every later chunk read is preceded by a 200 pause;
            // checkStatus sets how often one status response is read while writing.
            Deadline allowSendReady = new Deadline(1000);
            Deadline checkStatus = new Deadline(2000);

            while (!stopped) {

                if (allowSendReady.isExpired())
                    Bytes.sleep(200);

                int l = stream.read(buffer);
                // The end of the stream finishes the page normally, and the finally block closes
                // the streams.
                if (l <= 0)
                    return;

                writeCount = 0;
                while (writeCount < l) {
                    if (stopped)
                        throw new CancelException();

                    int c = socket.write(buffer, writeCount, l - writeCount);
                    if (c < 0)
                        throw new CommException();
                    writeCount += c;

                    // 一定間隔でステータス応答を処理する
                    if (checkStatus.isExpired()) {
                        // Blocks until one status response is read, so a printer error seen during
                        // a long transfer sets stopped and ends the write loop; the deadline is
                        // then restarted.
                        waitForJobEnd(socket, uuid);
                        checkStatus = new Deadline(2000L);
                    }
                }
            }
            // Reached only when stopped is set between chunks.
            throw new CancelException();

        } finally {
            try {
                // Runs after a normal end, a cancel or an error, so streams are closed on every
                // path out of sending.
                defaultStream.close();
                if (encryptedStream != null)
                    encryptedStream.close();

            } catch (IOException e2) {
                Log.warn(e2.toString());
            }
        }
    }

    /**
     * データ送信中にステータス応答を1件処理する。
     */
    public final void waitForJobEnd(ContextSocket socket, String uuid) throws CommException, CLSS_Exception {

        /* ステータス応答を待ち受ける */
        while (!stopped) {
            // Non-status responses are skipped; the first status response is processed and ends
            // the wait.
            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            CLSSResponseCommon rspCommon = new CLSSResponseCommon(response);
            if (rspCommon.operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    stopped = true;
                // Leaves after one status response even when it does not stop the job, so sending
                // resumes.
                break;
            }

            Bytes.sleep(100);
        }
    }

    /**
     * ジョブ終了を送信する。
     *
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final void EndJob(ContextSocket socket, int jobId, String uuid)
            throws CancelException, CommException, CLSS_Exception {

        CLSSEndJobParam sParam = new CLSSEndJobParam();
        sParam.setServiceType(0);
        sParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));

        byte[] command = commandBuilder.getEndJob(sParam).getBytes(Encodings.CHARSET);
        int writeCount = 0;
        // This local flag hides the canceled field; a status of 7 seen while waiting is remembered
        // so that EndJob still waits for its response before cancelling.
        boolean canceled = false;

        // EndJobコマンドを送信しながら、EndJobResponseを受信するまでループする
        while (!stopped) {
            if (writeCount < command.length) {
                int l = socket.write(command, writeCount, command.length - writeCount);
                if (l < 0)
                    throw new CommException("Failed to send EndJob command");
                writeCount += l;
            }

            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            CLSSResponseInfo info = new CLSSResponseCommon(response);
            // The response must be 1 and carry the same job ID; after that, a remembered error
            // status sets stopped and ends with CancelException instead of returning.
            if (info.operationID == EndJob_Response) {
                // 応答を受信した
                if (info.response != 1 || jobId != Integer.parseInt(info.jobID))
                    throw new CLSS_Exception("EndJob error.");
                if (canceled) {
                    // 常に例外を送出する
                    stopped = true;
                    throw new CancelException();
                }
                return;

            } else if (info.operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    canceled = true;
            }

            Bytes.sleep(100);
        }

        // Reached only when stopped is set before the EndJob response arrives.
        throw new CancelException();
    }

    /**
     * ページ設定コマンドを送信する。
     * プリンタから受信したステータスは内部プロパティに設定される。
     *
     * @param socket ソケットチャネル
     * @param jobId ジョブID
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final void SetPageConfiguration(ContextSocket socket,
                                      int jobId,
                                      boolean isUpperPaperFeeding,
                                      boolean isFinisher,
                                      String uuid)
            throws CancelException, CommException, CLSS_Exception {

        // ページ設定コマンドを準備する
        int nextPage = !isUpperPaperFeeding && isFinisher ? params.nextPage : 0;
        // The next-page value is used only without upper feeding and when isFinisher is true, and
        // preparation only with upper feeding.
        int preparation = isUpperPaperFeeding ? params.preparation : 0;

        // When both values are 0 no command is sent; for example, upper feeding with
        // params.preparation 0 skips this step.
        if (nextPage == 0 && preparation == 0)
            return;

        CLSSSetPageConfigurationParam configParam = new CLSSSetPageConfigurationParam();
        configParam.setjobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
        configParam.setNextPage(nextPage);
        configParam.setPreraration(preparation);

        byte[] command = commandBuilder.getSetPageConfiguration(configParam).getBytes(Encodings.CHARSET);
        int writeCount = 0;

        // コマンドを送信しながら、SetPageConfiguration_Responseを受信するまでループする
        while (!stopped) {
            if (writeCount < command.length) {
                int l = socket.write(command, writeCount, command.length - writeCount);
                if (l < 0)
                    throw new CommException("Failed to send SetPageConfiguration command");
                writeCount += l;
            }

            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            CLSSResponseInfo info = new CLSSResponseCommon(response);
            // This response comes as operation 22 with sub-operation 6, so both fields must match;
            // response 1 and the same job ID are required, and a non-numeric job ID becomes
            // CLSS_Exception.
            if (info.operationID == ControlMode_BJLSetInquiry && info.ijoperationID == SetPageConfiguration_Response) {
                try {
                    if (info.response != 1 || jobId != Integer.parseInt(info.jobID))
                        throw new CLSS_Exception("SetPageConfiguration error.");
                   // 応答を受信した
                    return;

                } catch (NumberFormatException e) {
                    throw new CLSS_Exception("Unexpected response of SetPageConfiguration command.");
                }

            } else if (info.operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    stopped = true;
            }

            Bytes.sleep(100);
        }

        throw new CancelException();
    }

    /**
     * 印刷設定を送信する。
     *
     * @param socket ソケットチャネル
     * @param jobId ジョブID
     * @throws CancelException CLSSには無い独自Exception
     * @throws CommException 通信でエラーが発生
     * @throws CLSS_Exception CLSSのエラー
     */
    public final void SetConfiguration(ContextSocket socket, int jobId, String uuid)
            throws CancelException, CommException, CLSS_Exception {

        CLSSSetConfigurationParam sParam = new CLSSSetConfigurationParam();
        sParam.setServiceType(0);
        sParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
        // The print settings come from params, the same ones used to pick the tray.
        sParam.setPrintSettings(params.getPrintSettings());

        byte[] command = commandBuilder.getSetConfiguration(
                sParam, 1, params.deviceType).getBytes(Encodings.CHARSET);
        int writeCount = 0;

        // SetConfigurationコマンドを送信しながら、SetConfiguration_Responseを受信するまでループする
        while (!stopped) {
            if (writeCount < command.length) {
                int l = socket.write(command, writeCount, command.length - writeCount);
                if (l < 0)
                    throw new CommException("Failed to send SetConfiguration command");
                writeCount += l;
            }

            String response = readResponse(socket);
            if (response == null)
                throw new CommException();

            CLSSResponseInfo info = new CLSSResponseCommon(response);
            if (info.operationID == SetConfiguration_Response) {
                try {
                    if (info.response != 1 || jobId != Integer.parseInt(info.jobID)) {
                        // Response detail 2 means a rejected parameter and is thrown as
                        // IllegalArgumentException, which the thread reports as (7, 5); any other
                        // rejection or a job ID mismatch is CLSS_Exception.
                        if (info.responseDetail == 0x0002)
                            throw new IllegalArgumentException("Parameter error.");
                        throw new CLSS_Exception("SetConfiguration error.");
                    }
                    // 応答を受信した
                    return;

                } catch (NumberFormatException e) {
                    throw new CLSS_Exception("Unexpected response of SetConfiguration command.");
                }

            } else if (info.operationID == MediaInfoResponse) {
                handleStatusResponse(response, uuid);
                if (getStatus() == 7)
                    stopped = true;
            }

            Bytes.sleep(100);
        }

        throw new CancelException();
    }

    /**
     * スレッドでの処理をキャンセルするための例外クラス。
     */
    public static final class CancelException extends Exception {}

    /**
     * 通信エラーの例外クラス。
     */
    public static final class CommException extends Exception {
        public CommException() {}
        public CommException(String message) { super(message); }
    }

    /**
     * Operation IDs compared against the parsed response. Both 6 values are response codes:
     * SetPageConfiguration's is matched on the sub-operation field, SetConfiguration's on the main
     * field, so they do not clash.
     */
    private static final int ControlMode_BJLSetInquiry = 22;
    private static final int StartJobResponse = 8;
    private static final int SetJobConfiguration_Response = 24;
    private static final int MediaInfoResponse = 14;
    private static final int SetPageConfiguration_Response = 6;
    private static final int SetConfiguration_Response = 6;
    private static final int EndJob_Response = 10;
}
