package com.evbelor.cp4lib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadExecutors {
    /**
     * 状态端口的读取循环。单线程：重连时旧循环若还在运行，新循环排队，同一时刻只有一个读取者。
     */
    public static final ExecutorService readExecutorService = Executors.newSingleThreadExecutor();
}
