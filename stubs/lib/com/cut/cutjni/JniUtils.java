package com.cut.cutjni;

import java.util.ArrayList;

/**
 * Stand-in for the cutter's native helper library (libcutjni): the members the app calls, in
 * plain Java. The real library's keys and answers are not known here; this one keeps the same
 * shapes so that the app's handshake, binding and cut-data paths run against the cutter stand-in.
 */
public class JniUtils {

    /**
     * Key list for cut data marked "SJM=": each digit stands for itself, so the data is read as
     * it stands.
     */
    public static ArrayList<String> cmd_GetPassWordCut(String sjm) {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            keys.add(String.valueOf(i));
        }
        return keys;
    }

    /**
     * Answer to the cutter's challenge of "RCMD=10,0;X,n;": the command "BD:12,answer;".
     */
    public static byte[] getHandshake(long challenge) {
        long answer = (challenge * 1103515245L + 12345L) & 0xFFFFFFFFL;
        return ("BD:12," + answer + ";").getBytes();
    }

    /**
     * Binding command for the device number of "RCMD=110,0,devno;" and the product id; the cutter
     * answers ";;;RSTR=4,0;" when both are its own.
     */
    public static String bindFirmwareCmd(String devno, String pid) {
        return ";;;STR=4," + devno + "," + pid + ";";
    }
}
