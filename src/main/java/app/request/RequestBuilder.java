/*
 * Collects request settings into one RequestConfig through chained setters, then hands that config
 * to a new Request. The constructor creates the config and stores the context and callback in it.
 * Each setter writes one or a few fields of that same config and returns the builder, so setters
 * can be chained in any order before build is called.
 */
package app.request;

import android.content.Context;

import app.callback.RequestCallback;
import app.config.RequestConfig;
import app.core.Request;

public class RequestBuilder {
    /**
     * The single config that every setter changes; it is public, so callers can also edit it
     * directly without going through the setters.
     */
    public RequestConfig config;
    public RequestBuilder(Context context, RequestCallback callback) {
        this.config = new RequestConfig(1);
        // The context and callback are stored at construction, so a config built here carries them
        // even if no setter is ever called.
        this.config.context = context;
        this.config.callback = callback;
    }
    /**
     * Passes the same config instance this builder has been filling; the type parameter only fixes
     * the Request's generic type and is not checked against anything in the config.
     */
    public <T> Request<T> build() {
        return new Request<T>(this.config);
    }
    public RequestBuilder setStrict(boolean flag) {
        this.config.strict = flag;
        return this;
    }
    public RequestBuilder setOverlay(boolean flag) {
        this.config.overlay = flag;
        return this;
    }
    public RequestBuilder setQuiet(boolean flag) {
        this.config.quiet = flag;
        return this;
    }
    public RequestBuilder setMaxRetries(int retries) {
        this.config.maxRetries = retries;
        return this;
    }
    public RequestBuilder setConnectTimeout(int timeout) {
        this.config.connectTimeout = timeout;
        return this;
    }
    public RequestBuilder setToken(String token) {
        this.config.token = token;
        return this;
    }
    public RequestBuilder setMode(int mode) {
        this.config.mode = mode;
        return this;
    }
    /**
     * The three flags can only be set together; there is no setter for a single one.
     */
    public RequestBuilder setFlags(boolean flag1, boolean flag2, boolean flag3) {
        this.config.flag1 = flag1;
        this.config.flag2 = flag2;
        this.config.flag3 = flag3;
        return this;
    }
    /**
     * All three keys are stored as given, with no null or empty check.
     */
    public RequestBuilder setCredentials(String accessKey, String appKey, String secretKey) {
        this.config.accessKey = accessKey;
        this.config.appKey = appKey;
        this.config.secretKey = secretKey;
        return this;
    }
    public RequestBuilder setCompress(boolean flag) {
        this.config.compress = flag;
        return this;
    }
    public RequestBuilder setPriority(int priority) {
        this.config.priority = priority;
        return this;
    }
    public RequestBuilder setReadTimeout(int timeout) {
        this.config.readTimeout = timeout;
        return this;
    }
    public RequestBuilder setWriteTimeout(int timeout) {
        this.config.writeTimeout = timeout;
        return this;
    }
    public RequestBuilder setBaseUrl(String url) {
        this.config.baseUrl = url;
        return this;
    }
    public RequestBuilder setThreadCount(int count) {
        this.config.threadCount = count;
        return this;
    }
    public RequestBuilder setBufferSize(int size) {
        this.config.bufferSize = size;
        return this;
    }
    public RequestBuilder setRetryInterval(int interval) {
        this.config.retryInterval = interval;
        return this;
    }
    public RequestBuilder setUserAgent(String userAgent) {
        this.config.userAgent = userAgent;
        return this;
    }
}
