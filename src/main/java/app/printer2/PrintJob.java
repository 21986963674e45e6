/*
 * Runs one print job against a printer over a BJNP connection, using CLSS commands. startJob
 * claims the process-wide running flag and starts PrintThread, which opens the channel with
 * retries, optionally sends a short time-setting job, and then hands control to printPages.
 * printPages sends one CLSS job per sheet: StartJob, an optional SetJobConfiguration,
 * SetConfiguration, a SendData header and the page bytes, then EndJob. Most exchanges write a
 * command, then poll for replies and pass status packets to handleStatus, which turns printer
 * states into setStatus calls and can cancel the job. The volatile stopped flag is the shared stop
 * signal: cancel and the failure paths set it, and the send and wait loops check it and unwind.
 */
package app.printer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.CipherInputStream;

import app.util.Encodings;
import app.util.Bytes;
import app.util.Deadline;
import app.util.JobStateTracker;
import app.util.Log;
import bjnp.BjnpConnection;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSModeShiftParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSResponseInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSendDataParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetJobConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusInfo;

/**
 * One instance per job; the static running flag keeps a second instance from starting while one
 * runs.
 */
public final class PrintJob extends BasePrintJob
{
  /**
   * Null stands for a blank page: sendPage sends a white 100 x 100 bitmap for a page whose uri is
   * null, and printPages inserts such a page to even out a two-sided job.
   */
  public static final Uri               EMPTY_URI      = null; // for when using blank page
  /**
   * Shared by all instances. startJob's compareAndSet sets it, and only the end of PrintThread.run
   * or a rejected startJob clears it, so another startJob returns -1 while a job runs.
   */
  public static AtomicBoolean           running        = new AtomicBoolean();
  public PrintParams                    settings;
  public PrintJobListener               listener;
  public Context                        context;

  /**
   * Taken from settings.pages in startJob and may keep growing while printing. Forward-order
   * printPages waits on lock for it to grow, and printPages itself inserts a blank page into it.
   */
  public List                           pages          = null; // List<PageItem>

  /**
   * Set by cancel, by handleStatus through cancel, and by the failure paths of the send methods,
   * often from another thread. The normal return of sendPage and sendEndJob leaves it untouched,
   * so the next page can go on.
   */
  public volatile boolean               stopped        = false; // printing has to stop

  /**
   * Only cancel sets it. It makes setStatus collapse every state to 5 or 4, and it tells
   * PrintThread.run that the job was cancelled rather than just stopped.
   */
  public volatile boolean               forceStopped   = false; // job was cancelled

  /**
   * Written only by handleStatus when the printer status is 3 or 4, so it may still hold the
   * detail of an older response when awaitJobStatus or the SET_CONFIG check reads it.
   */
  public int                            lastStatusDetail;            // status detail of last status response
  /**
   * Incremented once per CLSS job, so a two-sided sheet counts as one.
   */
  public int                            pagesPrinted   = 0;

  /**
   * Refreshed from every status that handleStatus parses, including responses with response code
   * 2.
   */
  public String                         supportCode    = null;

  public CLSSMakeCommand                command        = new CLSSMakeCommand();

  /**
   * Monitor for waiting on pages to appear. printPages waits on it with a 10 s timeout, so if a
   * notify is missed the re-check is only delayed.
   */
  public final Object                   lock           = new Object();

  /**
   * Published by setChannel so that cancel can mark the open connection closed from another
   * thread.
   */
  public BjnpConnection                 channel        = null;


  public PrintJob(PrintParams settings)
    {
    super(settings);
    this.settings = settings;

    this.context = settings.context;
    }


  /*
  ** PrintTask();
  */
  public final class PrintThread extends Thread
    {
    /**
     * Runs the job on a background-priority thread in a fixed order: start the tracker, open the
     * channel, send the time-setting job unless useJobConfig is set, set status 2, print, set the
     * final status, close, stop the tracker, clear running. An exception is only logged if the job
     * was stopped; otherwise it reports (7,6).
     */
    @Override
    public final void run()
      {
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

      Log.info("PrintingThread() - Start");

      // Start Job Tracker Service
      JobStateTracker.getInstance(getContext(PrintJob.this).getApplicationContext()).start();

      // Open Channel
      BjnpConnection chan = null;

      try
        {
        chan = PrintJob.this.openChannel(getSettings(PrintJob.this).address);
        // Stored before any command is sent, so cancel can reach the connection while it is in
        // use.
        setChannel(PrintJob.this, chan);

        // SetTime is skipped when the job configuration is used
        if ((getSettings(PrintJob.this).useJobConfig == false) && (!runSetTime(PrintJob.this, chan)))
          {
          Log.error("");
          // On failure sendSetTime has already set stopped, and also (7,6) unless it was
          // cancelled, so the catch below only logs.
          throw new Exception();
          }

        if (isStopped(PrintJob.this))
          throw new Exception();

        PrintJob.this.setStatus(2);

        printPages(PrintJob.this, chan, getSettings(PrintJob.this).jobOptions.duplex,
                   getSettings(PrintJob.this).forwardOrder, getSettings(PrintJob.this).pageCount);

        // A detail of 6 means a failure such as (7,6) or (6,6) was already reported, so that
        // status is kept. Otherwise a cancelled job reports 5, a job stopped another way keeps its
        // status, and a job that ran through reports 3.
        if (PrintJob.this.getStatusDetail() != 6)
          {
          if (isStopped(PrintJob.this) || isForceStopped(PrintJob.this))
            {
            if (isForceStopped(PrintJob.this))
              PrintJob.this.setStatus(5);
            }
          else
            {
            PrintJob.this.setStatus(3);
            }
          }
        }
      catch (Exception e)
        {
        if (isStopped(PrintJob.this))
          Log.info("Force cancel");
        else
          {
          PrintJob.this.setStatus(7, 6);
          Log.warn("PrintingThread - run() error");
          }
        }
      finally
        {
        if (chan!= null)
          {
          // After a stop, close waits half a second if verifyLink succeeds.
          if (isStopped(PrintJob.this))
            {
            Log.info("Reset!");

            if (chan.verifyLink())
              Bytes.sleep(500);
            }

          Log.info("Close!");
          chan.close();
          }
        }

      JobStateTracker.getInstance(getContext(PrintJob.this).getApplicationContext()).stop();

      Log.info("PrintingThread() - End");

      // Repeated after the connection is closed, so a cancel that arrives during cleanup still
      // gets setStatus(5).
      if (isForceStopped(PrintJob.this))
        PrintJob.this.setStatus(5);

      // Clearing the flag lets startJob accept the next job.
      PrintJob.getRunning().set(false);
      }
    }


/*
** openChannel();
*/
public final BjnpConnection openChannel(final String address) throws Exception
  {
  // Retries open with no limit on attempts; only stopped ends the loop, by throwing. A return of
  // -1 reports (6,1) and any other nonzero return reports (6,6). Between attempts it sleeps 5 x
  // 100 ms and checks stopped each time, so a cancel is seen within about 100 ms.
  BjnpConnection chan = new BjnpConnection();

  if (stopped)
    throw new Exception();

  // retry until the connection is open or the job is stopped
  while (true)
    {
    Log.debug("");

    int ret = chan.open(address);

    if (ret == 0)
      return(chan);

    if (ret == -1)
      setStatus(6, 1);
    else
      setStatus(6, 6);

    for (int i=0; i<5; i++)
      {
      if (stopped)
        throw new Exception();

      Bytes.sleep(100);
      }
    }
  }


/*
** SendPage();
*/
public final void sendPage(BjnpConnection chan, final int jobId, final PageItem pageItem)
  {
  // Sends one page in two phases. First it opens the page and finds its byte length. Then it sends
  // the SendData header with that length and writes the bytes in 4096-byte blocks, checking status
  // every 4 s. Any failure sets (7,6) and stopped; a complete send returns without touching
  // stopped, so printPages goes on.
  InputStream       data    = null;
  CipherInputStream data2   = null;    // decrypted stream of a converted page
  boolean           fail    = false;
  int               length;

  try
    {
    // The buffer holds 100 rows of getRowBytes bytes. ARGB_8888 uses 4 bytes per pixel, so that is
    // at least 100 x 400 = 40000 bytes, and available() on the array stream gives the full size.
    if (pageItem.uri == null)
      {
      // use 100 x 100 pixel white page as blank

      Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
      b.eraseColor(Color.argb(255, 255, 255, 255));

      ByteBuffer buffer = ByteBuffer.allocate(b.getHeight() * b.getRowBytes());
      b.copyPixelsToBuffer(buffer);

      data   = new ByteArrayInputStream(buffer.array());
      length = data.available();
      }
    else
      {
      data = context.getContentResolver().openInputStream(pageItem.uri);

      if (data == null)
        {
        Log.error("");
        throw new Exception("");
        }

      // SendData must carry the decrypted size, which is only known after reading the whole
      // decrypted stream once. That read uses up both streams, so both are closed and opened again
      // for the real send.
      if (pageItem.isEncrypted() )
        {
        data2 = pageItem.encryption.openStream();

        if (data2 == null)
          {
          Log.error("");
          throw new Exception("");
          }

        int count = 0;

        while (data2.read() >= 0)
          count++;

        data2.close();
        data.close();

        // reopen the streams, these will be used for printing
        data = context.getContentResolver().openInputStream(pageItem.uri);

        if (data == null)
          {
          Log.error("");
          throw new Exception("");
          }

        data2 = pageItem.encryption.openStream();

        if (data2 == null)
          {
          Log.error("");
          throw new Exception("");
          }

        length = count;
        }
      else
        length = data.available();
      }
    }
  catch (Exception e)
    {
    Log.error(e.toString());

    // The later finally is never reached from this path, so both streams are closed here before
    // returning.
    if (data2 != null)
      {
      try
        {
        data2.close();
        }
      catch (Exception e1)
        {
        }
      }

    if (data != null)
      {
      try
        {
        data.close();
        }
      catch (Exception e1)
        {
        }
      }

    // When a page cannot be opened, no data is sent and the whole job stops with (7, 6).
    setStatus(7, 6);
    stopped = true;

    return;
    }

  try
    {
    try
      {
      // Send Data
      if (!sendData(chan, jobId, length))
        {
        Log.error("");
        throw new Exception();
        }

      // Printing Phase

      // make a data send buffer
      byte[] buffer = new byte[4096];

      // After 4000 ms, d1 makes the next written chunk trigger a status poll. d2 is made once and
      // never renewed, so from one second into the send, a 200 ms sleep comes before every block
      // read. A 40000-byte blank page is 10 blocks.
      Deadline d1 = new Deadline(4000);
      Deadline d2 = new Deadline(1000);

      int offset;

      sending:
      while (!stopped)
        {
        // Send Data;
        int len;

        if (d2.isExpired())
          {
          Log.info("Wait a bit!");
          Bytes.sleep(200);
          }

        // data2 is non-null only for encrypted pages, whose bytes must go out decrypted.
        if (data2 == null)
          {
          len  = data.read(buffer);
          }
        else
          {
          // converted source is read decrypted
          len  = data2.read(buffer);
          }

        // This return inside the try skips the fail handling and the stopped = true below; only
        // the finally runs and closes the streams.
        if (len <= 0)
          return;   // whole page is sent

        offset = 0;

        writing:
        while (offset < len)
          {
          int ret;
          // write may take fewer bytes than offered, so offset advances by what was taken until
          // the block is out. A negative return aborts the page.
          ret = chan.write(buffer, offset, len - offset);

          if (ret < 0)
            {
            Log.error("");
            throw new Exception();
            }

          offset += ret;
          // Get Job Status
          if (d1.isExpired())
            {
            int  sentError = 0;

            while (!stopped)
              {
              byte[] packet = chan.read();

              if (packet == null)
                {
                Log.error("");
                Bytes.sleep(1000);
                continue;
                }

              if (sentError == 0)
                {
                final String status = new String(packet, 0, packet.length, "UTF-8");
                final int result = handleStatus(jobId, new CLSSResponseCommon(status), status);

                if (result == -1)
                  {
                  sentError = 1;
                  stopped   = true;
                  }

                if (result == 1)
                  {
                  d1 = new Deadline(4000L);
                  continue writing;
                  }
                }

              Bytes.sleep(500);
              }

            // stopped while waiting for the status
            break sending;
            }
          }
        }
      }
    catch (Exception e)
      {
      // A send error only sets fail here; the status (7,6) and stopped follow below.
      fail = true;
      }

    if (fail)
      setStatus(7, 6);

    // Reached only when the send loop ends early through a stop or an error, never after a
    // complete page.
    stopped = true;
    }
  finally
    {
    try
      {
      // data is non-null here because the first phase either opened it or returned.
      data.close();                               // close first stream

      if (data2 != null)                          // if second stream was used
       data2.close();                             // close second stream
      }
    catch (IOException e)
      {
      }
    }
  }


/*
** SendSetTime();
*/
public final boolean sendSetTime(final BjnpConnection chan)
  {
  // Runs a short separate job: StartJob, then ModeShift, SetTime and EndJob through sendCommand.
  // Returns true only when all four succeed. On failure it reports (7,6) and sets stopped; if
  // stopped was already set on entry, it returns false and leaves the status alone.
  boolean success   = true;
  boolean cancelled = false;

  try
    {
    Log.info("Enter SendSetTime()");

    if (!stopped)
      {
      int jobId = sendStartJob(chan, settings.detectionFlags, settings.hostEnvId);

      if (jobId <= 0)
        {
        Log.error("");
        throw new CLSS_Exception();
        }

      sendCommand(chan, Step.MODE_SHIFT, jobId);
      sendCommand(chan, Step.SET_TIME,   jobId);
      sendCommand(chan, Step.END_JOB,    jobId);

      Log.info("ok!, SendSetTime()");
      return(success);
      }

    success   = false;
    cancelled = true;
    }
  catch (CLSS_Exception ex)
    {
    success = false;
    }

  if (!cancelled)
    setStatus(7, 6);

  stopped = true;

  return(success);
  }


/*
** SendStartJob();
*/
    public final
int sendStartJob(final BjnpConnection chan, final int detectionFlags, final int hostEnvId)
  {
  // Returns the job id assigned by the printer, or 0 on any failure or stop. The request always
  // carries job ID 2 padded to "00000002", and the reply with operation 8 supplies the real id.
  // Bits 0 and 1 of detectionFlags go out masked: flags 3 give 1 and 2, and flags 2 give 0 and 2.
  int jobId = 0;

  try
    {
    byte[] command = null;

    CLSSStartJobParam startJob_Param = new CLSSStartJobParam();

    startJob_Param.setServiceType(0);
    startJob_Param.setHostEnvID(hostEnvId);
    startJob_Param.setJobID(String.format(Locale.ENGLISH, "%1$08d", 2));
    startJob_Param.setBidi("1");

    startJob_Param.setKeyMisdetection(detectionFlags & 1);
    startJob_Param.setForcepmdetection(detectionFlags & 2);

    command = Bytes.toBytes(this.command.getStartJob(startJob_Param));

    if (command == null)
      {
      Log.error("");
      return(0);
      }

    // Send Command.
    byte[] packet;
    boolean receiveFail = false;
    int offset          = 0;
    int ret;

    // Each pass writes any unsent bytes, waits 500 ms, and reads one packet; once the command is
    // fully written, passes only read. Packets with other operation IDs are skipped.
    while (!stopped)
      {
      if (offset < command.length)
        {
        ret = chan.write(command, offset, command.length - offset);

        if (ret < 0)
          {
          Log.error("Send Command Error");
          Bytes.sleep(500);                    // Sleep 0.5sec
          continue;
          }

        offset += ret;
        }

      Bytes.sleep(500);                        // Sleep 0.5sec

      packet = chan.read();

      if (packet == null)
        {
        Log.error("");
        Bytes.sleep(500);                      // Sleep 0.5sec
        continue;
        }

      final String status = new String(packet, 0, packet.length, "UTF-8");

      CLSSResponseCommon response = new CLSSResponseCommon(status);

      switch (response.operationID)
          {
          case 8:    // Get StartJob
            {
            // A jobID that is not a number throws here and ends as 0. The result of awaitJobStatus
            // is ignored, but its exception, on a stop or a fatal status, also gives 0.
            jobId = Integer.valueOf(response.jobID);

            Log.info("ok, StartJob : jobid = " + jobId);

            awaitJobStatus(chan, jobId);

            return(jobId);
            }

          case 14:   // Get Status
            {
            // With jobId 0, handleStatus acts only on statuses whose job ID parses to 0 or does
            // not parse; all others return 0 and are skipped.
            if (-1 == handleStatus(0, response, status))
              receiveFail = true;

            break;
            }
          }

      if (receiveFail)
        throw new Exception();
      }

    // Reached only when stopped ends the loop.
    throw new Exception();
    }
  catch (Exception ex)
    {
    Log.error("");
    jobId = 0;
    }

  // 0 means failure; any stop or error ends here with jobId 0.
  return(jobId);
  }


/*
** awaitJobStatus();
*
> Waits for a status response of the printer
*/
public final boolean awaitJobStatus(final BjnpConnection chan, final int jobId) throws Exception
  {
  // Gives the printer 2 s to send a status (operation 14) and passes it to handleStatus; other
  // packets are dropped. Returns false on timeout, and otherwise whether lastStatusDetail is not
  // 1. Throws when handleStatus returns -1 or when stopped is set. The callers here ignore the
  // boolean and act only on the exception.
  final Deadline timer = new Deadline(2000);

  while (!stopped)
    {
    if (timer.isExpired())
      return(false);

    final byte[] status = chan.read();

    if (status == null)
      {
      Bytes.sleep(200);
      continue;
      }

    final String s = new String(status, 0, status.length, "UTF-8");
    final CLSSResponseCommon response = new CLSSResponseCommon(s);

    if (response.operationID == 14)  // get status
      {
      if (handleStatus(jobId, response, s) == -1)
        throw new Exception();

      return(lastStatusDetail != 1);
      }
    }

  throw new Exception();
  }


/*
** SendSendData();
*/
public final boolean sendData(final BjnpConnection chan, final int jobId, final int dataSize)
  {
  // Sends the SendData header that announces dataSize bytes for the job. Returns true as soon as
  // the last header byte is written, without waiting for a reply. Returns false on a fatal status
  // or a stop.
  try
    {
    byte[] command = null;

    // Send Data Settings.
    CLSSSendDataParam senddata = new CLSSSendDataParam();

    senddata.setDataSize(dataSize);
    senddata.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));

    // dataFormat 2 is passed through; every other value is sent as format 3.
    if (this.settings.dataFormat == 2)
      senddata.setFormat(2);
    else
      senddata.setFormat(3);

    command = Bytes.toBytes(this.command.getSendData(senddata));

    if (command == null)
      throw new Exception();

    // Send SendData Command.
    byte[] packet;
    int    offset = 0;
    int    ret;

    while (!stopped)
      {
      ret     = chan.write(command, offset, command.length - offset);

      if (ret < 0)
        {
        Log.error("");
        Bytes.sleep(500);                          // Sleep 0.5sec
        continue;
        }

      offset += ret;

      // Status is read only between partial writes, after a 500 ms wait.
      if (offset >= command.length)
        return(true);

      Bytes.sleep(500);                          // Sleep 0.5sec

      packet = chan.read();

      if (packet == null)
        {
        Log.error("");
        Bytes.sleep(500);                          // Sleep 0.5sec
        continue;
        }

      final String status = new String (packet, 0, packet.length, "UTF-8");

      CLSSResponseCommon response = new CLSSResponseCommon(status);

      switch(response.operationID)
        {
          case 14:   // Get status
            {
            if (handleStatus(jobId, response, status) == -1)
              {
              Log.error("Force Stoped");
              throw new Exception();
              }

            break;
            }
        }
      }

    throw new Exception();
    }
  catch (Exception ex)
    {
    Log.error(ex.toString());
    return(false);
    }
  }

/*
** sendCommand();
*/
    public final void
sendCommand(final BjnpConnection chan, final int step, final int jobId) throws CLSS_Exception
  {
  // Sends the command for step and waits for its matching reply. Throws CLSS_Exception on a
  // failure, a stop, or an unknown step. SET_TIME is built by frameCommand from raw text; the
  // other steps come from the CLSSMakeCommand builder, with the job id as eight digits. After a
  // reply it also waits for one status through awaitJobStatus.
  byte[] command = null;
  String data = null;

  boolean receiveOk = false;

  if (step == Step.MODE_SHIFT)
    {
    CLSSModeShiftParam modeshift_Param = new CLSSModeShiftParam();

    modeshift_Param.setServiceType(0);
    modeshift_Param.setIjMode("1");
    modeshift_Param.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));

    data = this.command.getModeShift(modeshift_Param);
    }
  else if (step == Step.END_JOB)
    {
    CLSSEndJobParam endJob_Param = new CLSSEndJobParam();

    endJob_Param.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
    endJob_Param.setServiceType(0);

    data = this.command.getEndJob(endJob_Param);
    }
  else if (step == Step.SET_TIME)
    {
    Log.debug("SetTime");
    command = frameCommand("ControlMode=Common\nSetTime=" + formatTimestamp() + "\n");
    }
  else if (step == Step.SET_CONFIG)
    {
    CLSSSetConfigurationParam setConfig_Param = new CLSSSetConfigurationParam();

    setConfig_Param.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
    setConfig_Param.setPrintSettings(settings.getPrintSettings());
    setConfig_Param.setServiceType(0);

    data = this.command.getSetConfiguration(setConfig_Param, 1, this.settings.deviceType);
    }
  else if (step == Step.SET_JOB_CONFIG)
    {
    CLSSSetJobConfigurationParam param = new CLSSSetJobConfigurationParam();

    param.setjobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
    param.setDateTime(formatTimestamp());
    param.setDeviceSideGuide(0);
    param.setMediaDetec(0);

    data = this.command.getSetJobConfiguration(param, this.settings.deviceType);
    }
  else
    throw new CLSS_Exception();

  if (data != null)
    {
    Log.debug(data);
    command = Bytes.toBytes(data);
    }

  if (command == null)
    {
    Log.error("");
    throw new CLSS_Exception();
    }

  // Send Command.
  byte[] packet;
  int    offset = 0;
  int    ret;

  // Same rhythm as sendStartJob: write any unsent bytes, then wait 500 ms before each read.
  while (!stopped)
    {
    if (offset < command.length)
      {
      ret     = chan.write(command, offset, command.length - offset);

      if (ret < 0)
        {
        Bytes.sleep(500);  // Sleep 0.5sec
        continue;
        }

      offset += ret;
      }

    Bytes.sleep(500); // Sleep 0.5sec

    packet = chan.read();

    if (packet == null)
      {
      Bytes.sleep(500); // Sleep 0.5sec
      continue;
      }

    String status = null;

    try
     {
     status = new String(packet, 0, packet.length, Encodings.UTF8);
     }
    catch (Exception ex) {}

    CLSSResponseInfo response = new CLSSResponseCommon(status);

    // keep reading until the response of this step arrives
    switch (step)
      {
      case Step.MODE_SHIFT:
        {
        if (response.operationID != 22)    // get ModeShift
          continue;

        receiveOk = true;
        break;
        }

      case Step.SET_TIME:
        {
        // SET_TIME accepts whatever packet arrives once all bytes are written; no operation ID is
        // checked.
        if (offset < command.length)
          continue;

        receiveOk = true;
        break;
        }

      case Step.SET_CONFIG:
        {
        if (response.operationID != 6) // set configuration
          continue;

        // A SetConfiguration reply that is not a success, or names another job, leaves receiveOk
        // false and ends in an exception after the status wait.
        if (response.response == 1)
          {
          try
            {
            if (Integer.valueOf(response.jobID) == jobId)
              receiveOk = true;
            }
          catch (Exception ex) {}
          }
        else if (response.responseDetail != 2)
          Log.error("");

        break;
        }

      case Step.SET_JOB_CONFIG:
        {
        if ((response.operationID != 24) || (response.response != 1))
          continue;

        receiveOk = true;
        break;
        }

      case Step.END_JOB:
        {
        if (response.operationID != 10)       // get EndJob
          continue;

        try
          {
          if (response.response == 1)
            {
            if (Integer.valueOf(response.jobID) == jobId)
              receiveOk = true;
            }
          }
        catch (Exception ex) {}

        break;
        }

      default:
        break;
      }

    try
      {
      // Runs after every accepted or refused reply; a stop or fatal status during the wait becomes
      // CLSS_Exception.
      awaitJobStatus(chan, jobId);
      }
    catch (Exception ex)
      {
      throw new CLSS_Exception();
      }

    if (step == Step.SET_CONFIG)
      {
      // A SetConfiguration refused with detail 2 while the last status detail is 1 or 7 is
      // reported as (7,5). printPages keeps that detail instead of replacing it with (7,6).
      if (response.responseDetail == 2)
        {
        if ((lastStatusDetail == 1) ||
            (lastStatusDetail == 7))
          {
          setStatus(7, 5);
          throw new CLSS_Exception();
          }
        }
      }

    if (!receiveOk)
      throw new CLSS_Exception();

    // The loop never repeats after a reply passes the switch: it either returns here or has
    // already thrown.
    return;
    }

  throw new CLSS_Exception();
  }


/*
** SendEndJob();
*/
public final void sendEndJob(final BjnpConnection chan, final int jobId)
  {
  // First waits for one status, then writes EndJob and reads replies until the matching success:
  // operation 10, this job id, response 1. That reply returns at once and leaves stopped as it
  // was. If a fatal status came in before it, the job is cancelled instead. Any exception reports
  // (7,6), and every path but the normal return sets stopped.
  boolean fail = false;

  try
    {
    awaitJobStatus(chan, jobId);

    if (!stopped)
      {
      final CLSSEndJobParam endJob_Param = new CLSSEndJobParam();   // EndJob Settings.

      endJob_Param.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
      endJob_Param.setServiceType(0);

      final byte[] command = Bytes.toBytes(this.command.getEndJob(endJob_Param));

      if (command == null)
        throw new Exception();

      // Send Command.
      int offset = 0, ret;

      while (!stopped)
        {
        ret     = chan.write(command, offset, command.length - offset);

        if (ret < 0)
          {
          Bytes.sleep(1000);
          continue;
          }

        offset += ret;

        // On a partial write, one packet is read and dropped before writing the rest.
        if (offset < command.length)
          {
          Bytes.sleep(500);
          byte[] packet = chan.read();

          if (packet == null)
            Bytes.sleep(500);

          continue;
          }

        boolean shutdown = false;

        while (!stopped)
          {
          byte[] packet = chan.read();

          if (packet == null)
            {
            Log.error("");
            Bytes.sleep(500);
            continue;
            }

          String status = new String(packet, 0, packet.length, "UTF-8");

          CLSSResponseCommon response = new CLSSResponseCommon(status);

          switch (response.operationID)
            {
            case 10: // Get EndJob Response
              {
              Log.debug("Get End Job Response");

              try
                {
                if ((Integer.valueOf(response.jobID) == jobId) &&
                    (response.response == 1))
                  {
                  Log.info("ok, EndJob : jobid = " + jobId);

                  if (shutdown == false)
                    return; // Normal Finish

                  cancel();
                  }
                }
              catch (Exception ex) {}

              break;
              }

            case 14: // Get Status
              {
              Log.debug("");

              if (-1 == handleStatus(jobId, response, status))
                {
                Log.debug("GetStatus Response");
                // handleStatus has already set the error status; the EndJob reply is still
                // awaited, and then cancel() follows.
                shutdown = true;
                }

              break;
              }
            }

          Bytes.sleep(500); // Sleep 0.5sec
          }

        // Reached only after stopped ends the read loop.
        break;
        }
      }
    }
  catch (Exception ex)
    {
    fail = true;
    }

  if (fail)
    {
    Log.error("error sendEndJob()");
    setStatus(7, 6);
    }

  stopped = true;
  }


/*
** PrintPages();
*/
    public static void
printPages(final PrintJob pj, final BjnpConnection chan, final int duplex, final boolean forwardOrder, int pageCount)
  {
  // duplex values 1 and 65535 mean one-sided; any other value puts two pages in each CLSS job. For
  // four two-sided pages, forward order sends (0,1) then (2,3), and reverse order sends (3,2) then
  // (1,0). The whole sequence repeats for each copy. Any stop returns at once.
  final boolean        twinplex = (duplex == 1) || (duplex == 65535) ? false : true;
  final PrintParams    settings = pj.settings;

  int jobId;

  // a two-sided job gets an even page count by adding a blank page

  if ((twinplex) && (pageCount % 2) == 1)
    {
    // Example: three two-sided pages become four. The blank goes to index 0 in forward order and
    // to index 3 in reverse order, so in both orders it is the first page sent.
    if (forwardOrder)
      pj.pages.add(0, new PageItem(EMPTY_URI));
    else
      pj.pages.add(new PageItem(EMPTY_URI));

    // Only the local count grows; settings.pageCount is left unchanged.
    pageCount++;
    }

  try
    {
    // A copies value of 0 or less prints nothing.
    for (int d = settings.jobOptions.copies; d > 0; d--)
      {
      if (forwardOrder)
        {
        // forward order

        for (int i = 0; i < pageCount; i++)
          {
          if (pj.stopped)
            return;

          synchronized (pj.lock)
            {
            // Forward order can start before all pages are loaded. It waits for index i to exist,
            // re-checking at least every 10 s, and then polls the page's ready flag every 200 ms.
            while (pj.pages.size() < i+1  &&  !pj.stopped)   // wait until we have enough pages loaded to print
              {
              try
                {
                pj.lock.wait(10000);
                }
              catch (final InterruptedException ex)
                {
                Log.error("");
                }
              }
            }

          if (pj.stopped)
            return;

          // wait until the page we need to print is ready...
          while (!((PageItem) pj.pages.get(i)).ready.get())
            {
            Log.debug("Waiting for a file to be ready");
            Bytes.sleep(200);

            if (pj.stopped)
              return;
            }

          // receive start header - get jobId
          jobId = pj.sendStartJob(chan, settings.detectionFlags, settings.hostEnvId);

          if (jobId <= 0)
            throw new CLSS_Exception();

          // set media config - don't proceed if stopped
          if (pj.stopped)
            return;
          // useJobConfig is the same flag that makes PrintThread skip the time-setting job.
          if (settings.useJobConfig)
            pj.sendCommand(chan, Step.SET_JOB_CONFIG, jobId);

          // set paper settings - don't proceed if stopped
          if (pj.stopped)
            return;
          pj.sendCommand(chan, Step.SET_CONFIG, jobId);

          // --------------------------------

          if (pj.stopped)
            return;

          Log.info("printing page:" + i);
          pj.sendPage(chan, jobId, (PageItem) pj.pages.get(i));

          if (pj.stopped)
            return;

          // The second side goes into the same job after a pause of about one second; i++ skips
          // the page just sent.
          if (twinplex)
            {
            pj.pause();

            synchronized (pj.lock)
              {
              while (pj.pages.size() < i+2  &&  !pj.stopped)   // wait until the second page is loaded
                {
                try
                  {
                  pj.lock.wait(10000);
                  }
                catch (final InterruptedException ex)
                  {
                  Log.error("");
                  }
                }
              }

            if (pj.stopped)
              return;

            while (!((PageItem) pj.pages.get(i+1)).ready.get())
              {
              Log.debug("Waiting for a file to be ready");
              Bytes.sleep(200);

              if (pj.stopped)
                return;
              }

            // --------------------------------

            Log.info("printing page:" + (i+1));
            pj.sendPage(chan, jobId, (PageItem) pj.pages.get(i+1));

            i++;
            }

          // end the job - don't proceed if stopped
          if (pj.stopped)
            return;

          // pause gives the printer about a second before EndJob.
          pj.pause();
          pj.sendEndJob(chan, jobId);

          // Reported after every EndJob attempt. If that attempt stopped the job, the check at the
          // top of the next pass ends the loop.
          pj.listener.onPagePrinted(++pj.pagesPrinted);
          }
        }
      else
        {
        // reverse order

        for (int i = (pageCount-1); i >= 0; i--)
          {
          // Reverse order does not wait on lock and reads pages by index from the end, so the list
          // must already hold pageCount items.
          if (pj.stopped)
            return;

          // wait until the page we need to print is ready...
          while (!((PageItem) pj.pages.get(i)).ready.get())
            {
            Log.debug("Waiting for a file to be ready");
            Bytes.sleep(200);

            if (pj.stopped)
              return;
            }

          // receive start header - get jobId
          jobId = pj.sendStartJob(chan, settings.detectionFlags, settings.hostEnvId);

          if (jobId <= 0)
            throw new CLSS_Exception();

          // set media config - don't proceed if stopped
          if (pj.stopped)
            return;
          if (settings.useJobConfig)
            pj.sendCommand(chan, Step.SET_JOB_CONFIG, jobId);

          // set paper settings - don't proceed if stopped
          if (pj.stopped)
            return;
          pj.sendCommand(chan, Step.SET_CONFIG, jobId);

          // --------------------------------

          if (pj.stopped)
            return;

          Log.info("printing page:" + i);
          pj.sendPage(chan, jobId, (PageItem) pj.pages.get(i));

          if (pj.stopped)
            return;

          if (twinplex)
            {
            pj.pause();

            // pageCount is even for two-sided jobs, so i is always odd here and i-1 is at least 0.
            while (!((PageItem) pj.pages.get(i-1)).ready.get())
              {
              Log.debug("Waiting for a file to be ready");
              Bytes.sleep(200);

              if (pj.stopped)
                return;
              }

            // --------------------------------

            Log.info("printing page:" + (i-1));
            pj.sendPage(chan, jobId, (PageItem) pj.pages.get(i-1));

            i--;
            }

          // end the job - don't proceed if stopped
          if (pj.stopped)
            return;

          pj.pause();
          pj.sendEndJob(chan, jobId);

          pj.listener.onPagePrinted(++pj.pagesPrinted);
          }
        }
      }
    }
  catch (final CLSS_Exception ex)
    {
    Log.error("");
    // Detail 5 comes from the (7,5) that sendCommand sets for a refused configuration, and it is
    // kept.
    if (pj.getStatusDetail()!= 5)
      pj.setStatus(7, 6);

    pj.stopped = true;
    }
  }


/*
** startJob();
*/
@Override
public final int startJob(final PrintJobListener listener)
  {
  // Can only start one print job at the time
  if (!running.compareAndSet(false, true))
    return(-1);

  // Pages are re-read from settings on every call. The job runs only when the status is 1: the
  // listener is set, PrintThread starts, and 0 is returned. Otherwise the flag is released and -1
  // is returned.
  this.pages = settings.pages;

  if (this.getStatus() == 1)
    {
    this.listener = listener;
    new PrintThread().start();
    return(0);
    }
  else
    {
    running.set(false);
    return(-1);
    }
  }


/*
** cancelJob();
*/
@Override
public final int cancel()
  {
  // Only sets flags and marks the connection closed. The worker thread sees stopped at its next
  // check and unwinds through its own cleanup. The field is copied to a local so it is read once.
  stopped      = true;
  forceStopped = true;

  BjnpConnection chan = this.channel;

  if (chan != null)
    chan.closed = true;

  return(0);
  }


/*
** setStatus();
*/
@Override
public synchronized final void setStatus(int state, int stateDetail)
  {
  // After cancel, every request is rewritten: a request for (7,6) becomes (5,0) and one for state
  // 2 becomes (4,0). The listener fires only when the resulting pair differs from the previous
  // one, and only after startJob has set it.
  final int prevState       = getStatus();
  final int prevStateDetail = getStatusDetail();

  // a cancelled job only reports states 5 or 4
  if (this.forceStopped)
    {
    if ((state == 1) ||
        (state == 3) ||
        (state == 5) ||
        (state == 6) ||
        (state == 7))
      {
      state       = 5;
      stateDetail = 0;
      }
    else
      {
      state       = 4;
      stateDetail = 0;
      }
    }

  super.setStatus(state, stateDetail);

  if ((listener != null) && ((state != prevState) || (stateDetail != prevStateDetail)))
    listener.onStatusChanged(state);
  }


/*
** static Context getContext();
*/
public static Context getContext(final PrintJob job)
  {
  // Static accessors used by PrintThread with PrintJob.this.
  return(job.context);
  }


/*
** static PrintParams getSettings();
*/
public static PrintParams getSettings(final PrintJob job)
  {
  return(job.settings);
  }


/*
** static AtomicBoolean getRunning();
*/
public static
AtomicBoolean getRunning()
  {
  return(running);
  }


/*
** static boolean stopped();
*/
public static
boolean isStopped(final PrintJob job)
  {
  return(job.stopped);
  }


/*
** static boolean forceStopped();
*/
public static
boolean isForceStopped(final PrintJob job)
  {
  return(job.forceStopped);
  }


/*
** static String formatTimestamp();
*/
public static
String formatTimestamp()
  {
  final Date now = new Date();
  // Gives 14 digits: year, month, day, hour on a 24-hour clock, minute and second, in the device
  // time zone. A new formatter is made per call, so no SimpleDateFormat instance is shared.
  return(new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(now));
  }


/*
** static byte[] frameCommand();
*
> Wraps a control command between the BJL start and end sequences
*/
public static
byte[] frameCommand(final String text)
  {
  // Output is the 16-byte header, the text as bytes, then the 7-byte footer. A 30-byte body gives
  // 53 bytes, with the footer at indices 46 to 52. Returns null if the text cannot be converted,
  // and sendCommand turns that into CLSS_Exception.
  byte[] header = {27, 91, 75, 2, 0, 0, 31, 66, 74, 76, 83, 84, 65, 82, 84, 10};
  byte[] footer = {66, 74, 76, 69, 78, 68, 10};
  byte[] body;

  try
    {
    body = Bytes.toBytes(text);

    if (body == null)
      throw new Exception();
    }
  catch (Exception ex)
    {
    return(null);
    }

  byte[] framed = new byte[body.length + 23];

  System.arraycopy(header, 0, framed, 0, 16);
  System.arraycopy(body, 0, framed, 16, body.length);
  System.arraycopy(footer, 0, framed, body.length + 16, 7);

  return(framed);
  }


/*
** static BjnpConnection setChannel();
*/
public static
BjnpConnection setChannel(final PrintJob job, final BjnpConnection chan)
  {
  return (job.channel = chan);
  }


/*
** boolean runSetTime();
*/
public static
boolean runSetTime(final PrintJob pj, final BjnpConnection channel)
  {
  return(pj.sendSetTime(channel));
  }


/*
** String getSupportCode();
*/
@Override
public
final String getSupportCode()
  {
  return(supportCode);
  }


/*
** int handleStatus();
*/
    public final int
handleStatus(final int jobId, final CLSSResponseCommon struct, final String status)
  {
  // Returns -1 for a fatal printer state, 1 when the printer is progressing or reports status 6
  // (which also cancels the job), and 0 when the packet is ignored or shows a state worth waiting
  // out. A status for another job returns 0, except that a jobId below 0 accepts any job and a job
  // ID that does not parse is let through.
  final String jobIDStr = struct.jobID;

  if (jobIDStr == null)
    return(0);
  else
    {
    try
    {
      if (jobIDStr != null  &&  Integer.valueOf(jobIDStr) != jobId  &&  jobId >= 0)
        return(0);
    }
    catch (Exception e)
      {
      Log.debug("");
      }
    }

  // Parse Status
  CLSSStatusInfo status_info = null;

  try
    {
    status_info = new CLSSStatusResponsePrint(status, 1);
    }
  catch (CLSS_Exception ex)
    {
    Log.error("");
    }

  if (status_info == null)
    return(0);

  // Support Code
  this.supportCode = status_info.support_codeID;
  final int s = status_info.status;

  // Response 2 returns 0, but supportCode above has already been updated.
  if (struct.response == 2)
    return(0);

  if (s == 6)
    {
    cancel();
    return(1);
    }

  // Example: status 3 with detail 2 gives (7,3) and -1, the only fatal result. Detail 6 gives
  // (6,1), detail 65535 gives state 2, and unknown details give (6,7).
  if ((s == 3) || (s == 4))
    {
    lastStatusDetail = status_info.statusDetail;

    switch (lastStatusDetail)
      {
      case 1:
        setStatus(6, 7);
        return(0);

      case 2:
        setStatus(7, 3);
        return(-1);

      case 3:
        setStatus(6, 4);
        return(0);

      case 4:
        setStatus(6, 2);
        return(0);

      case 6:
        setStatus(6, 1);
        return(0);

      case 65535:
        setStatus(2);
        return(0);

      default:
        setStatus(6, 7);
        return(0);
      }
    }

  // Any other status counts as progress and returns 1, which lets sendPage resume writing.
  setStatus(2);

  return(1);
  }


/**
 * Sleeps up to 10 x 100 ms and returns early once stopped is set.
 */
public final void pause()
  {
  for (int i=0; (i<10) && (!stopped); i++)
    Bytes.sleep(100);
  }


/**
 * Step codes accepted by sendCommand; any other value makes it throw. VALUES lists all five.
 */
public static final class Step
  {
  public static final int MODE_SHIFT    = 1,
                          END_JOB       = 2,
                          SET_TIME      = 3,
                          SET_CONFIG    = 4,
                          SET_JOB_CONFIG= 5;

  public static final int VALUES[] = new int[] { MODE_SHIFT,
                                                 END_JOB,
                                                 SET_TIME,
                                                 SET_CONFIG,
                                                 SET_JOB_CONFIG
                                               };

  protected Step()
    {
    }
  }
}
