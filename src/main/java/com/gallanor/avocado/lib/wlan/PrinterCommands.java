/*
 * Builds JSON printer commands. Each public method fills a PrintJobEvent with a method name, a
 * fresh id from RequestIdGenerator and params, serializes it with Gson and queues it through
 * WlanRequestClient under that id, which PacketDispatcher uses to match the reply. Results reach
 * the caller's RequestListener through the success and error listeners passed along. printFile
 * instead queues a chunked upload that reports to a ProgressListener, and the print_job methods
 * read the file first to get its size.
 */
package com.gallanor.avocado.lib.wlan;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.avocado.lib.crypto.FileNameUtils;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.protocol.util.RequestIdGenerator;

import java.util.ArrayList;
import java.util.List;

import log.LogUtils;

public class PrinterCommands {

    /**
     * Never assigned, so it keeps Java's default of 0, and printJobWithType sends job type 0 when
     * the default type is not requested.
     */
    private static int jobTypeNone;
    /**
     * Job type sent whenever a caller passes defaultJobType = true.
     */
    private static int jobTypeDefault = 100;

    /**
     * Sends get_prop with the property name as the only element of the params list, e.g.
     * ["device_info"].
     */
    private static void getProp(String propName, RequestListener listener) {
        List<Object> params = new ArrayList<>();
        params.add(propName);
        PrintJobEvent<List<Object>> event = new PrintJobEvent<>();
        event.setMethod("get_prop");
        event.setId(RequestIdGenerator.nextId());
        event.setParams(params);
        String uri = new Gson().toJson(event);
        // The event id is passed separately so the request can wait under that id while the reply
        // JSON carries it back.
        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay1(listener),
                new RequestErrorRelay2(listener));
    }

    public static void getDeviceInfo(RequestListener listener) {
        getProp("device_info", listener);
    }

    /**
     * Sends a command with an empty Object as params; device_status, mixed_status and clean_eng
     * all go through here.
     */
    private static void sendSimpleCommand(String command, RequestListener listener) {
        PrintJobEvent<Object> event = new PrintJobEvent<>();
        event.setMethod(command);
        event.setId(RequestIdGenerator.nextId());
        event.setParams(new Object());
        String uri = new Gson().toJson(event);

        LogUtils.verbose(uri);

        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay5(listener),
                new RequestErrorRelay8(listener));
    }

    public static void getDeviceStatus(RequestListener listener) {
        sendSimpleCommand("device_status", listener);
    }

    public static void getMixedStatus(RequestListener listener) {
        sendSimpleCommand("mixed_status", listener);
    }

    public static void cleanEng(RequestListener listener) {
        sendSimpleCommand("clean_eng", listener);
    }

    /**
     * Queues the file as a chunked upload handled by PacketDispatcher; both progress and the final
     * result go to progressListener.
     */
    public static void printFile(String path, int size, ProgressListener progressListener) {

        WlanRequestClient.getInstance().sendFileRequest(path, size, progressListener,
                new ProgressSuccessRelay(progressListener),
                new ProgressErrorRelay(progressListener));
    }

    /**
     * Announces a print job in which size becomes the copy count. The file is read whole only to
     * measure its length, and a failed read reports "read file error" to the listener without
     * sending anything.
     */
    public static void printJob(String path, int size, int channel, int type, String account, String os, String pluginVer, boolean defaultJobType, RequestListener listener) {
        LogUtils.debug("path = " + path);

        PrintJobBean printJobBean = new PrintJobBean();

        byte[] fileBytes = FileBytes.readFileBytes(path);
        if (fileBytes == null) {
            listener.onResponse(false, null, new GallanorError("read file error"));
            return;
        }
        printJobBean.setFile_size(fileBytes.length);
        printJobBean.setCopies(size);
        printJobBean.setChannel(channel);
        printJobBean.setAccount(account);
        printJobBean.setFile_name(FileNameUtils.getFileName(path));
        // Send time in whole seconds since the epoch, narrowed to int.
        printJobBean.setSend_time((int) (System.currentTimeMillis() / 1000L));
        printJobBean.setOs(os);
        printJobBean.setPlugin_ver(pluginVer);
        // Type 12 only when the path ends with "png" or "PNG", e.g. "a.png" gives 12 while "a.Png"
        // or "a.pdf" give 11.
        if (TextUtils.isEmpty(path) || !(path.endsWith("png") || path.endsWith("PNG"))) {
            printJobBean.setFile_type(11);
        } else {
            printJobBean.setFile_type(12);
        }
        // defaultJobType replaces the caller's type with 100.
        if (defaultJobType) {
            printJobBean.setJob_type(jobTypeDefault);
        } else {
            printJobBean.setJob_type(type);
        }

        PrintJobEvent<PrintJobBean> event = new PrintJobEvent<>();

        event.setMethod("print_job");
        event.setId(RequestIdGenerator.nextId());
        event.setParams(printJobBean);

        String uri = new Gson().toJson(event);
        LogUtils.debug(uri);

        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay3(listener),
                new RequestErrorRelay4(listener));
    }

    /**
     * Like printJob, but the channel is fixed at 528 and the account, name, time, os and plugin
     * fields are not set. The job type is 100 or jobTypeNone.
     */
    public static void printJobWithType(String uri, int size, boolean defaultJobType, RequestListener listener) {
        LogUtils.debug("path = " + uri);

        PrintJobBean printJobBean = new PrintJobBean();

        byte[] fileBytes = FileBytes.readFileBytes(uri);
        if (fileBytes == null) {
            listener.onResponse(false, null, new GallanorError("read file error"));
            return;
        }
        printJobBean.setFile_size(fileBytes.length);
        printJobBean.setCopies(size);
        printJobBean.setChannel(528);
        if (TextUtils.isEmpty(uri) || !(uri.endsWith("png") || uri.endsWith("PNG"))) {
            printJobBean.setFile_type(11);
        } else {
            printJobBean.setFile_type(12);
        }
        if (defaultJobType) {
            printJobBean.setJob_type(jobTypeDefault);
        } else {
            printJobBean.setJob_type(jobTypeNone);
        }

        PrintJobEvent<PrintJobBean> event = new PrintJobEvent<>();

        event.setMethod("print_job");
        event.setId(RequestIdGenerator.nextId());
        event.setParams(printJobBean);

        String jsonString = new Gson().toJson(event);
        LogUtils.debug(jsonString);

        WlanRequestClient.getInstance().sendJsonRequest(jsonString.getBytes(), event.getId(),
                new RequestSuccessRelay2(listener),
                new RequestErrorRelay3(listener));
    }

    public static void getApPwd(RequestListener listener) {
        getProp("ap_pwd", listener);
    }

    public static void getOffInterval(RequestListener listener) {
        getProp("off_interval", listener);
    }

    public static void getPrintFunctionEnable(RequestListener listener) {
        getProp("print-function-enable", listener);
    }

    /**
     * Sends set_prop with a PrinterLockBean whose print function flag is 1 when enabled and 0
     * otherwise.
     */
    public static void setPrintEnabled(boolean isEnabled, RequestListener listener) {
        PrinterLockBean printjob = new PrinterLockBean();
        if (isEnabled){
            printjob.setPrintFunctionEnable(1);
        } else {
            printjob.setPrintFunctionEnable(0);
        }
        PrintJobEvent<PrinterLockBean> event = new PrintJobEvent<>();
        event.setMethod("set_prop");
        event.setParams(printjob);
        event.setId(RequestIdGenerator.nextId());
        String uri = new Gson().toJson(event);
        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay9(listener),
                new RequestErrorRelay10(listener));
    }

    /**
     * Generic sender for any method and params object; the reply JSON reaches the listener through
     * JsonResponseCallback.
     */
    public static <T> void sendCommand(String command, T param, RequestListener listener) {
        PrintJobEvent<T> event = new PrintJobEvent<>();
        event.setMethod(command);
        event.setId(RequestIdGenerator.nextId());
        event.setParams(param);
        String uri = new Gson().toJson(event);
        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new JsonResponseCallback(listener),
                new RequestErrorRelay1(listener));
    }

    /**
     * value must be non-null because it is logged through toString first. It is sent as the params
     * of set_prop, and keyName appears only in the log.
     */
    public static void setProp(String keyName, Object value, RequestListener listener) {
        LogUtils.debug("setProp keyname = " + keyName + " value = " + value.toString());
        PrintJobEvent<Object> event = new PrintJobEvent<>();
        event.setMethod("set_prop");
        event.setId(RequestIdGenerator.nextId());
        event.setParams(value);
        String uri = new Gson().toJson(event);
        LogUtils.debug(uri);

        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay4(listener),
                new RequestErrorRelay5(listener));
    }

    /**
     * Sends resume_printer with an empty params list; ResumeSuccessCallback and
     * ResumeErrorCallback pass the outcome to the listener.
     */
    public static void resumePrinter(RequestListener listener) {
        List<Object> params = new ArrayList<>();
        PrintJobEvent<List<Object>> event = new PrintJobEvent<>();
        event.setMethod("resume_printer");
        event.setParams(params);
        event.setId(RequestIdGenerator.nextId());
        String uri = new Gson().toJson(event);
        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new ResumeSuccessCallback(listener),
                new ResumeErrorCallback(listener));
    }

    /**
     * Asks for one job's info by sending job_info with the id as the only params element.
     */
    public static void getJobInfo(final int jobId, final RequestListener listener) {
        LogUtils.debug("getJobInfo() jobId = " + jobId);

        List<Object> params = new ArrayList<>();
        params.add(jobId);

        PrintJobEvent<List<Object>> event = new PrintJobEvent<>();

        event.setMethod("job_info");
        event.setId(RequestIdGenerator.nextId());
        event.setParams(params);

        String uri = new Gson().toJson(event);

        LogUtils.debug("jobInfo uri = " + uri);

        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay6(listener),
                new RequestErrorRelay6(listener));
    }

    /**
     * Sends job_info with the given id list as params, so several jobs are queried in one request;
     * Gson writes the list as a JSON array.
     */
    public static void getJobInfos(ArrayList<Integer> jobIds, final RequestListener listener) {
        LogUtils.debug("getJobInfos() jobs = " + jobIds);

        PrintJobEvent<ArrayList<Integer>> event = new PrintJobEvent<>();
        event.setMethod("job_info");
        event.setId(RequestIdGenerator.nextId());
        event.setParams(jobIds);

        String uri = new Gson().toJson(event);

        LogUtils.debug("jobInfo uri = " + uri);

        WlanRequestClient.getInstance().sendJsonRequest(uri.getBytes(), event.getId(),
                new RequestSuccessRelay7(listener),
                new RequestErrorRelay7(listener));
    }

    /**
     * A jobId of zero or less sends cancel_job with an empty id list; otherwise the list holds
     * just that id.
     */
    public static void cancelJob(int jobId, final RequestListener listener) {
        ArrayList<Integer> integers = new ArrayList<>();
        if (jobId > 0) {
            integers.add(jobId);
        }

        PrintJobEvent<ArrayList<Integer>> event = new PrintJobEvent<>();

        event.setMethod("cancel_job");
        event.setParams(integers);
        event.setId(RequestIdGenerator.nextId());

        String reuqestStr = new Gson().toJson(event);

        WlanRequestClient.getInstance().sendJsonRequest(reuqestStr.getBytes(), event.getId(),
                new RequestSuccessRelay8(listener),
                new RequestErrorRelay9(listener));
    }
}
