/*
 * Helpers for reading parts of an HTTP request: the body as text in the charset named by its
 * Content-Type, the percent-decoded request path, and one named parameter of a header value.
 */
package app.util;

import android.text.TextUtils;

import org.apache.httpcore.HttpEntity;
import org.apache.httpcore.HttpEntityEnclosingRequest;
import org.apache.httpcore.HttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class HttpUtils {

    public static String readBody(HttpRequest msg) throws IOException {
        // The cast throws ClassCastException unless msg is an HttpEntityEnclosingRequest.
        HttpEntityEnclosingRequest res = (HttpEntityEnclosingRequest) msg;
        HttpEntity entity = res.getEntity();
        // With no Content-Type header, getHeaderParam receives null and falls back to utf-8.
        String contentType = entity.getContentType() == null ? null : entity.getContentType().getValue();
        String charset = HttpUtils.getHeaderParam(contentType, "charset", "utf-8");
        return org.apache.httpcore.util.EntityUtils.toString(entity, charset);
    }

    public static String getRequestPath(HttpRequest msg) {
        String uri = msg.getRequestLine().getUri();

        // The query is cut at the first '?'. A '#' fragment is looked for only when there is no
        // '?'.
        int ques = uri.indexOf("?");
        if (ques != -1) {
            uri = uri.substring(0, ques);
        } else {
            int hash = uri.indexOf("#");
            if (hash != -1) {
                uri = uri.substring(0, hash);
            }
        }
        String[] cm_splits = uri.split("/");
        // Each segment is decoded as UTF-8 and the segments are rejoined with '/'. Example:
        // "/a%20b/c?x=1" becomes ["", "a%20b", "c"], then "/a b/c". split drops trailing empty
        // pieces, so "/a/" returns "/a", and a path without '/' is returned undecoded.
        if (cm_splits.length > 1) {
            List<String> pp = new ArrayList<String>();
            for (String cm : cm_splits) {
                String dec = UrlUtils.decode(cm, "utf-8");
                pp.add(dec);
            }
            String full_path = TextUtils.join("/", pp);
            uri = full_path;
        }
        return uri;
    }

    public static String getHeaderParam(String contentType, String paramName, String defaultValue) {
        if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(paramName)) {
            StringTokenizer st = new StringTokenizer(contentType, ";");
            String s;
            while (st.hasMoreElements()) {
                s = (String) st.nextElement();
                // 61 is the character code of '='. Each ';' part splits at its first '=', and a
                // part without one, or starting with it, is skipped. The key match ignores case
                // and surrounding spaces, and the first match wins. The value is trimmed but keeps
                // any quotes. Example: "text/plain; charset=ISO-8859-1" with "charset" gives
                // "ISO-8859-1".
                int p = s.indexOf(61);
                if (p > 0) {
                    String k = s.substring(0, p).trim();
                    if (paramName.equalsIgnoreCase(k)) {
                        return s.substring(p + 1).trim();
                    }
                }
            }
        }
        return defaultValue;
    }
}
