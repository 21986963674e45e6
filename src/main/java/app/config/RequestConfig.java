package app.config;

import android.content.Context;

import app.callback.RequestCallback;

/**
 * The settings RequestBuilder collects for one request.
 */
public class RequestConfig {
    public final int type;
    public Context context;
    public RequestCallback callback;
    public boolean strict;
    public boolean overlay;
    public boolean quiet;
    public int maxRetries;
    public int connectTimeout;
    public String token;
    public int mode;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public String accessKey;
    public String appKey;
    public String secretKey;
    public boolean compress;
    public int priority;
    public int readTimeout;
    public int writeTimeout;
    public String baseUrl;
    public int threadCount;
    public int bufferSize;
    public int retryInterval;
    public String userAgent;

    public RequestConfig(int type) {
        this.type = type;
    }
}
