// Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry here serves: the result codes its stand-in reports.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** SpeechUtility.createUtility was not called, or the platform has no recogniser. */
    public static final int ERROR_ENGINE_INIT_FAIL = 21002;
    /** The recogniser heard nothing it could turn into text. */
    public static final int MSP_ERROR_NO_DATA = 10118;
    /** Any other failure of the platform recogniser (its own code is in the description). */
    public static final int ERROR_UNKNOWN = 20999;
}
