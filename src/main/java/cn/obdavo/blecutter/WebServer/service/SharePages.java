package cn.obdavo.blecutter.WebServer.service;

import android.text.Html;

import com.yanzhenjie.andserver.framework.body.StringBody;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.view.BodyView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.util.MediaType;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import event.UploadEvent;

/**
 * 网页服务的页面：index.html / index_zh.html 为上传页，fileList.html 列出分享目录中的文件，
 * POST /upload 接收上传的图片（字段 file，type 1 为贴图），保存后发出 UploadEvent
 */
public class SharePages implements HandlerAdapter, RequestHandler {
    private final File shareDir;
    private final File uploadDir;

    public SharePages(File shareDir, File uploadDir) {
        this.shareDir = shareDir;
        this.uploadDir = uploadDir;
    }

    @Override
    public boolean intercept(HttpRequest request) {
        String path = request.getPath();
        return path.equals("/") || path.equals("/index.html") || path.equals("/index_zh.html")
                || path.equals("/fileList.html") || path.equals("/upload");
    }

    @Override
    public RequestHandler getHandler(HttpRequest request) {
        return this;
    }

    @Override
    public View handle(HttpRequest request, HttpResponse response) {
        String path = request.getPath();
        boolean zh = path.equals("/index_zh.html") || "zh".equals(request.getParameter("lang"));
        String body;
        if (path.equals("/upload") && request.getMethod() == HttpMethod.POST) {
            body = upload(request) ? text(zh, "上传成功", "Uploaded") : text(zh, "上传失败", "Upload failed");
            body = "<p>" + body + "</p><p><a href=\"" + text(zh, "/index_zh.html", "/") + "\">" + text(zh, "返回", "Back") + "</a></p>";
        } else if (path.equals("/fileList.html")) {
            StringBuilder list = new StringBuilder("<ul>");
            File[] files = shareDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = Html.escapeHtml(file.getName());
                    list.append("<li><a href=\"/").append(name).append("\" download>").append(name).append("</a></li>");
                }
            }
            body = list.append("</ul>").toString();
        } else {
            body = "<form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">"
                    + "<input type=\"hidden\" name=\"type\" value=\"1\">"
                    + "<input type=\"hidden\" name=\"lang\" value=\"" + text(zh, "zh", "en") + "\">"
                    + "<input type=\"file\" name=\"file\" accept=\"image/*\"> "
                    + "<button type=\"submit\">" + text(zh, "上传图片", "Upload image") + "</button></form>";
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + body + "</body></html>";
        return new BodyView(new StringBody(page, MediaType.TEXT_HTML));
    }

    private boolean upload(HttpRequest request) {
        if (!(request instanceof MultipartRequest)) {
            return false;
        }
        MultipartFile file = ((MultipartRequest) request).getFile("file");
        int type = 1;
        try {
            type = Integer.parseInt(request.getParameter("type"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (file == null || file.isEmpty()) {
            EventBus.getDefault().post(new UploadEvent(false, type, null));
            return false;
        }
        uploadDir.mkdirs();
        String name = new File(String.valueOf(file.getFilename())).getName();
        File target = new File(uploadDir, System.currentTimeMillis() + "_" + name);
        try {
            file.transferTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new UploadEvent(false, type, null));
            return false;
        }
        EventBus.getDefault().post(new UploadEvent(true, type, target.getAbsolutePath()));
        return true;
    }

    private static String text(boolean zh, String cn, String en) {
        return zh ? cn : en;
    }

    @Override
    public String getETag(HttpRequest request) {
        return null;
    }

    @Override
    public long getLastModified(HttpRequest request) {
        return -1;
    }
}
