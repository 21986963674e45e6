package cn.obdavo.blecutter.data.bean;

/**
 * 语音识别配置
 */

public interface SpeechRecognizeKeyWordBean {
}
