package backend;

/*
 * Stands for the cutter maker's backend HTTP server: device login and records, the film catalogue
 * with its contour files, themes, ads and notices, statistics, recharges, the heat-transfer shop
 * accounts, the LK cloud print service and the AI image calls. It runs on 127.0.0.1 only and keeps
 * its state in memory. Purchases stay in force: every balance starts at 0 and recharge codes and
 * cut-authorisation top-ups are refused, unless test code calls setPaid / setShopPaid, which no
 * HTTP request can reach.
 */

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final long DAY = 86_400_000L;
    private static final String CATALOGUE_VERSION = "2026-12-01 08:00:00";
    private static final String[] FONTS = {"DejaVuSansMono-Oblique.ttf", "DejaVuSansMono-BoldOblique.ttf"};

    private final Gson gson = new Gson();
    private final Map<String, BiFunction<HttpExchange, Map<String, String>, Object>> api = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    // ---- state ----
    /** The app setting "license": "Y" when the shop has a privacy policy the user must accept. */
    public String license = "N";
    /**
     * The app (its versionCode) and the firmware (its board version, as the cutter's BSVER) this
     * server publishes: the app's own and the cutter stand-in's by default, nothing to update.
     * Test code or the start command raises them.
     */
    public int appVersion = 1;
    public String binVersion = "20221201";
    /**
     * The other app settings it hands out at login (PrintDataUtil.saveSettings), by default the
     * flag-gated screens off; test code and the start command set them ("Y").
     */
    public final Map<String, String> settings = new LinkedHashMap<>();
    /** The device record's theme: "0" none (the app drops its theme), else the theme it serves. */
    public String themeId = "0";
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Shop> shops = new HashMap<>();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final List<Map<String, Object>> parts = new ArrayList<>();
    private final List<Map<String, Object>> privacyAngles = new ArrayList<>();
    private final List<Map<String, String>> cutRecords = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> printRecords = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> lkTasks = new HashMap<>();
    /** Prints bought per J printer serial. */
    private final Map<String, Integer> printTotals = new HashMap<>();

    static class Device {
        String devNo;
        String compNo;
        String sessionId;
        long cutTotal;
        long cutUse;
        int voiceTotal;
        int voiceUse;
        boolean paid;
        String userName = "";
        String userMobile = "";
        String userEmail = "";
        final List<Map<String, String>> recharges = new ArrayList<>();
        final List<Map<String, String>> voiceRecharges = new ArrayList<>();
        final List<String> cutAuthPending = new ArrayList<>();
    }

    static class Shop {
        String code;
        String authCode;
        String name;
        String password = "";
        int total;
        int use;
        boolean paid;
        long lastClerkId;
        final List<Map<String, Object>> clerks = new ArrayList<>();
        final List<Map<String, String>> uses = new ArrayList<>();
    }

    public BackendServer() {
        buildCatalogue();
        String[][] defaults = {{"rechargeOrScan", "1"}, {"appSetting", "1"}, {"cutBeforeCheck", "0"},
                {"scanCut", "N"}, {"privacyAngle", "Y"}, {"HighHardnessFilm", "N"}, {"frontCut", "N"},
                {"moveCarHead", "N"}, {"fontCustomEdit", "N"}, {"printer", "Y"}, {"h5BrandModel", "N"}};
        for (String[] d : defaults) {
            settings.put(d[0], d[1]);
        }
        Shop shop = new Shop();
        shop.code = "SHOP01";
        shop.authCode = "AUTH-SHOP01";
        shop.name = "Shop 01";
        shop.password = "246810";
        shops.put(shop.code, shop);
        routes();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        offlineFiles();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- test controls (no HTTP route reaches these) ----

    /** Marks a device paid with this many cuts and voice commands. */
    public synchronized void setPaid(String devNo, long cuts, int voices) {
        Device d = device(devNo);
        d.paid = true;
        d.cutTotal = d.cutUse + cuts;
        d.voiceTotal = d.voiceUse + voices;
    }

    /** Marks a shop paid with this many heat-transfer prints. */
    public synchronized void setShopPaid(String code, int prints) {
        Shop s = shops.get(code);
        s.paid = true;
        s.total = s.use + prints;
    }

    /**
     * The cutter's check of a binding info ";;;STR=3,count,id;": the count when this server
     * issued it and its top-up is not yet reported, else null (CutterStandIn.issuer).
     */
    public synchronized Integer issued(String info) {
        String[] f = info.replace(";", "").split(",");
        if (f.length != 3) {
            return null;
        }
        for (Device d : devices.values()) {
            if (d.cutAuthPending.contains(f[2])) {
                return Integer.valueOf(f[1]);
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/api/")) {
                Map<String, String> form = parseForm(exchange, body);
                BiFunction<HttpExchange, Map<String, String>, Object> route = api.get(path.substring(5));
                if (route == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                Object result;
                synchronized (this) {
                    result = route.apply(exchange, form);
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                if (result instanceof Refused) {
                    reply.put("code", 1);
                    reply.put("msg", ((Refused) result).msg);
                } else {
                    reply.put("code", 0);
                    reply.put("msg", "");
                    reply.put("data", result);
                }
                send(exchange, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                // Upload targets (the network test) take the body and answer its size.
                send(exchange, 200, "text/plain", String.valueOf(body.length).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] data = files.get(path);
        if (data == null) {
            data = generatedFile(path);
        }
        if (data == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > 0 && from < data.length) {
                byte[] rest = new byte[data.length - from];
                System.arraycopy(data, from, rest, 0, rest.length);
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                send(exchange, 206, "application/octet-stream", rest);
                return;
            }
        }
        send(exchange, 200, "application/octet-stream", data);
    }

    /**
     * Firmware images, app packages and the A4 sheets exist for any name asked. A firmware image
     * is "PGHEAD=name,length;;;;body", the form the cutter takes (length counts the ";;;" the app
     * sends before the body).
     */
    private byte[] generatedFile(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = new byte[1024];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (name.hashCode() + i * 31);
        }
        if (path.startsWith("/Userfile/V2/bins/") && name.endsWith(".bin")) {
            byte[] head = ("PGHEAD=" + name.substring(0, name.length() - 4) + "," + (body.length + 3) + ";;;;").getBytes(StandardCharsets.US_ASCII);
            byte[] bin = Arrays.copyOf(head, head.length + body.length);
            System.arraycopy(body, 0, bin, head.length, body.length);
            return bin;
        }
        if (path.startsWith("/Userfile/V2/apks/") && name.endsWith(".apk")) {
            return body;
        }
        if (path.startsWith("/dl/image/")) {
            return png(path.substring(path.lastIndexOf('/') + 1), 595, 842);
        }
        if (path.startsWith("/dl/icon/")) {
            return png(path.substring(path.lastIndexOf('/') + 1), 96, 96);
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(HttpExchange exchange, byte[] body) {
        Map<String, String> form = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : text.split(boundary)) {
                int nameAt = part.indexOf("name=\"");
                int split = part.indexOf("\r\n\r\n");
                if (nameAt < 0 || split < 0) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(split + 4);
                form.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.put(key, value);
            }
        }
        form.put("@devNo", nonNull(exchange.getRequestHeaders().getFirst("devNo")));
        form.put("@sessionId", nonNull(exchange.getRequestHeaders().getFirst("sessionId")));
        return form;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static final class Refused {
        final String msg;

        Refused(String msg) {
            this.msg = msg;
        }
    }

    private Device device(String devNo) {
        return devices.computeIfAbsent(devNo, k -> {
            Device d = new Device();
            d.devNo = k;
            return d;
        });
    }

    /**
     * The app and firmware this server publishes, both groups, when the asker's app is older or its
     * board version (when it knows one) is older; else null, nothing to update.
     */
    private Map<String, Object> appUpdate(int app, String bin) {
        if (appVersion <= app && (bin.isEmpty() || binVersion.compareTo(bin) <= 0)) {
            return null;
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("appVersion", appVersion);
        update.put("appVersionName", "1." + appVersion);
        update.put("appContent", "Version 1." + appVersion);
        update.put("appFilePath", url() + "/Userfile/V2/apks/cut_" + appVersion + ".apk");
        String binPath = "/Userfile/V2/bins/CUTTER_" + binVersion + ".bin";
        update.put("binVersion", binVersion);
        update.put("binFilePath", url() + binPath);
        update.put("binFileMd5", md5(generatedFile(binPath)));
        return update;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device of a logged-in session, or null. */
    private Device session(Map<String, String> form) {
        Device d = devices.get(form.get("@devNo"));
        return d != null && d.sessionId != null && d.sessionId.equals(form.get("@sessionId")) ? d : null;
    }

    private Map<String, Object> deviceInfo(Device d) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("serialNum", d.devNo);
        info.put("sessionId", d.sessionId);
        info.put("id", d.devNo);
        info.put("enable", "Y");
        info.put("state", 0);
        //版本检查：1 同一版本只提示一次，2 每次启动提示，3 不可忽略
        info.put("forcedUpdate", "2");
        info.put("agentId", "1001");
        info.put("secondAgentId", "2001");
        info.put("cutType", 1);
        info.put("cutTotalCount", d.cutTotal);
        info.put("cutUseCount", d.cutUse);
        info.put("cutStartTime", 0L);
        info.put("cutEndTime", 0L);
        info.put("offCutMax", d.paid ? 20 : 0);
        info.put("voiceShow", 1);
        info.put("voiceTotalCount", d.voiceTotal);
        info.put("voiceUseCount", d.voiceUse);
        info.put("categoryShow", "0");
        info.put("cutCountShow", "1");
        info.put("monthlyShow", "0");
        info.put("feedback", "1");
        info.put("userInfoShow", "1");
        info.put("userName", d.userName);
        info.put("userMobile", d.userMobile);
        info.put("userEmail", d.userEmail);
        info.put("maxWidth", "400");
        info.putAll(theme(themeId));
        info.put("currentTime", System.currentTimeMillis());
        Map<String, String> settings = new LinkedHashMap<>(this.settings);
        settings.put("license", license);
        info.put("settings", settings);
        return info;
    }

    private Shop shopByAuth(Map<String, String> form) {
        for (Shop s : shops.values()) {
            if (s.authCode.equals(form.get("authCode"))) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> shopInfo(Shop s) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("authCode", s.authCode);
        info.put("accountName", s.name);
        info.put("totalCount", s.total);
        info.put("useCount", s.use);
        info.put("shopPwd", s.password);
        info.put("imageUrlCode", 1);
        info.put("dl", "Y");
        return info;
    }

    private static long days(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 7;
        }
    }

    /** Counts by name of records younger than the period. */
    private static List<Map<String, String>> pie(List<Map<String, String>> records, long days, String nameKey) {
        long since = System.currentTimeMillis() - days * DAY;
        Map<String, Integer> counts = new TreeMap<>();
        synchronized (records) {
            for (Map<String, String> r : records) {
                if (Long.parseLong(r.get("time")) >= since) {
                    counts.merge(r.get(nameKey), 1, Integer::sum);
                }
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        counts.forEach((name, n) -> {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("nameCn", name);
            item.put("nameEn", name);
            item.put("sumcnt", String.valueOf(n));
            list.add(item);
        });
        return list;
    }

    /** Counts per day of the last 30 days. */
    private static List<Map<String, String>> line(List<Map<String, String>> records) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, Integer> counts = new TreeMap<>();
        long now = System.currentTimeMillis();
        for (int i = 29; i >= 0; i--) {
            counts.put(format.format(new Date(now - i * DAY)), 0);
        }
        synchronized (records) {
            for (Map<String, String> r : records) {
                counts.computeIfPresent(format.format(new Date(Long.parseLong(r.get("time")))), (k, n) -> n + 1);
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        counts.forEach((day, n) -> {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("saledate", day);
            item.put("sumcnt", String.valueOf(n));
            list.add(item);
        });
        return list;
    }

    private String partName(String partno, String productId) {
        for (Map<String, Object> p : parts) {
            if (p.get("partno").equals(partno) || p.get("id").equals(productId)) {
                return (String) p.get("nameEn");
            }
        }
        return "custom";
    }

    private void routes() {
        api.put("ping", (x, f) -> System.currentTimeMillis());
        api.put("device/login", (x, f) -> {
            String devNo = f.get("devNo");
            if (devNo == null || devNo.isEmpty()) {
                return new Refused("no device number");
            }
            Device d = device(devNo);
            d.compNo = f.get("compNo");
            d.sessionId = UUID.randomUUID().toString();
            return deviceInfo(d);
        });
        api.put("device/logout", (x, f) -> {
            Device d = session(f);
            if (d != null) {
                d.sessionId = null;
            }
            return null;
        });
        api.put("device/info", (x, f) -> {
            Device d = session(f);
            return d == null ? new Refused("not logged in") : deviceInfo(d);
        });
        api.put("device/recharge", (x, f) -> recharge(f, false));
        api.put("voice/recharge", (x, f) -> recharge(f, true));
        api.put("recharge/records", (x, f) -> {
            Device d = session(f);
            return d == null ? new Refused("not logged in") : d.recharges;
        });
        api.put("voice/records", (x, f) -> {
            Device d = session(f);
            return d == null ? new Refused("not logged in") : d.voiceRecharges;
        });
        api.put("device/cutAuth/query", (x, f) -> {
            Device d = session(f);
            if (d == null) {
                return new Refused("not logged in");
            }
            //未付费或用完时授权 0 次，切割机不会增加
            long count = d.paid ? Math.max(0, d.cutTotal - d.cutUse) : 0;
            String id = UUID.randomUUID().toString();
            d.cutAuthPending.add(id);
            Map<String, String> map = new LinkedHashMap<>();
            map.put("id", id);
            map.put("info", ";;;STR=3," + count + "," + id + ";");
            map.put("enable", "1");
            return map;
        });
        api.put("device/cutAuth/report", (x, f) -> {
            Device d = session(f);
            return d != null && d.cutAuthPending.remove(f.get("id")) ? null : new Refused("unknown top-up");
        });
        api.put("app/update", (x, f) -> appUpdate(Integer.parseInt(f.get("appVersion")), f.get("binVersion")));
        api.put("user/update", (x, f) -> {
            Device d = session(f);
            if (d == null) {
                return new Refused("not logged in");
            }
            boolean del = "1".equals(f.get("isDel"));
            d.userName = del ? "" : f.get("userName");
            d.userMobile = del ? "" : f.get("userMobile");
            d.userEmail = del ? "" : f.get("userEmail");
            return null;
        });
        api.put("feedback", (x, f) -> {
            feedback.add(f);
            return null;
        });
        api.put("location", (x, f) -> session(f) == null ? new Refused("not logged in") : null);
        api.put("cut/record", (x, f) -> {
            Device d = session(f);
            if (d == null) {
                return new Refused("not logged in");
            }
            if (!"off".equals(f.get("mode")) && d.cutTotal - d.cutUse <= 0) {
                return new Refused("no cuts left");
            }
            d.cutUse++;
            Map<String, String> r = new HashMap<>(f);
            r.put("time", String.valueOf(System.currentTimeMillis()));
            r.put("name", partName(f.get("partno"), f.get("productId")));
            cutRecords.add(r);
            return null;
        });
        api.put("voice/record", (x, f) -> {
            Device d = session(f);
            if (d == null || d.voiceTotal - d.voiceUse <= 0) {
                return new Refused("no voice commands left");
            }
            d.voiceUse++;
            Map<String, Integer> counts = new LinkedHashMap<>();
            counts.put("voiceTotalCount", d.voiceTotal);
            counts.put("voiceUseCount", d.voiceUse);
            return counts;
        });
        api.put("stat/pie", (x, f) -> {
            long days = "1".equals(f.get("period")) ? 7 : "3".equals(f.get("period")) ? 30 : 90;
            return pie(ownRecords(cutRecords, f.get("@devNo")), days, "name");
        });
        api.put("stat/line", (x, f) -> line(ownRecords(cutRecords, f.get("@devNo"))));
        api.put("film/guidePin", (x, f) -> guidePin());
        api.put("film/check", (x, f) -> filmCheck(f.get("code")));
        api.put("film/highHardness", (x, f) -> highHardnessFilms());
        api.put("privacyAngle", (x, f) -> {
            Map<String, String> angle = new LinkedHashMap<>();
            angle.put("dataTime", CATALOGUE_VERSION);
            angle.put("jsonData", gson.toJson(privacyAngles));
            angle.put("excelFile", "");
            return angle;
        });
        api.put("data/update", (x, f) -> dataUpdate(f.get("versionDateTime")));
        api.put("category/three", (x, f) -> typeThreeList());
        api.put("tags", (x, f) -> tags());
        api.put("theme", (x, f) -> theme("1"));
        api.put("ads", (x, f) -> {
            //T 弹窗广告打开帮助页，L 横幅广告打开第一个品牌
            List<Map<String, Object>> ads = new ArrayList<>();
            ads.add(ad(1, "T", "2", null, "{\"url\":\"" + url() + "/dl/help/hprt.html\"}"));
            ads.add(ad(2, "L", "1", "cn.obdavo.blecutter.ui.activity.ClassifyBrandActivity",
                    "{\"title\":\"Apple\",\"oneId\":\"1\"}"));
            return ads;
        });
        api.put("notices", (x, f) -> {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("id", 1);
            notice.put("enable", 1);
            notice.put("nameCn", "公告");
            notice.put("nameEn", "Notice");
            notice.put("contentCn", "新的膜型数据已上线");
            notice.put("contentEn", "New film data is online");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Collections.singletonList(notice));
            data.put("time", System.currentTimeMillis());
            return data;
        });
        api.put("fonts", (x, f) -> fonts());
        heatRoutes();
        printRoutes();
    }

    /** The fonts it serves, by the file names under /dl/font/. */
    private List<Map<String, Object>> fonts() {
        List<Map<String, Object>> fonts = new ArrayList<>();
        for (String name : FONTS) {
            Map<String, Object> font = new LinkedHashMap<>();
            font.put("name", name.replace(".ttf", ""));
            font.put("dl", url() + "/dl/font/" + name);
            font.put("remark", "");
            font.put("sort", fonts.size());
            fonts.add(font);
        }
        return fonts;
    }

    /** The theme it serves under an id; id "0" is none (the device record's default). */
    private Map<String, String> theme(String themeId) {
        Map<String, String> theme = new LinkedHashMap<>();
        theme.put("themeId", themeId);
        if (!"0".equals(themeId)) {
            theme.put("themeUrl", url() + "/dl/theme/theme.zip");
            theme.put("themeVersion", "1");
        }
        return theme;
    }

    private Map<String, Object> ad(int id, String type, String routerType, String activity, String params) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("type", type);
        ad.put("closeType", "1");
        ad.put("routerType", routerType);
        ad.put("activity", activity);
        ad.put("params", params);
        ad.put("images", Collections.singletonList(url() + "/dl/image/ad" + id + ".png"));
        return ad;
    }

    /** A recharge code adds 100 cuts or voice commands to a paid device; state -4 says it was taken. */
    private Object recharge(Map<String, String> f, boolean voice) {
        Device d = session(f);
        if (d == null || !d.paid) {
            return new Refused("recharge code refused");
        }
        if (voice) {
            d.voiceTotal += 100;
        } else {
            d.cutTotal += 100;
        }
        (voice ? d.voiceRecharges : d.recharges).add(record(f.get("code"), d.devNo, 100));
        Map<String, Object> info = deviceInfo(d);
        info.put("state", -4);
        return info;
    }

    private static List<Map<String, String>> ownRecords(List<Map<String, String>> records, String devNo) {
        List<Map<String, String>> own = new ArrayList<>();
        synchronized (records) {
            for (Map<String, String> r : records) {
                if (devNo.equals(r.get("@devNo"))) {
                    own.add(r);
                }
            }
        }
        return own;
    }

    private static Map<String, String> record(String code, String serial, int num) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("serialNum", serial);
        r.put("useNum", String.valueOf(num));
        r.put("useTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return r;
    }

    private void heatRoutes() {
        api.put("heat/login", (x, f) -> {
            Shop s = shops.get(f.get("code"));
            return s == null ? new Refused("unknown shop code") : shopInfo(s);
        });
        api.put("heat/account", (x, f) -> {
            Shop s = shopByAuth(f);
            return s == null ? new Refused("unknown shop") : shopInfo(s);
        });
        api.put("heat/sendCode", (x, f) -> null);
        api.put("heat/password", (x, f) -> {
            Shop s = shopByAuth(f);
            if (s == null) {
                return new Refused("unknown shop");
            }
            s.password = f.get("password");
            return null;
        });
        api.put("heat/clerk/save", (x, f) -> {
            Shop s = shopByAuth(f);
            if (s == null) {
                return new Refused("unknown shop");
            }
            Map<String, Object> clerk = null;
            for (Map<String, Object> c : s.clerks) {
                if (String.valueOf(c.get("id")).equals(f.get("id"))) {
                    clerk = c;
                }
            }
            // enable "2" deletes the clerk.
            if ("2".equals(f.get("enable"))) {
                s.clerks.remove(clerk);
                return null;
            }
            if (clerk == null) {
                clerk = new LinkedHashMap<>();
                clerk.put("id", ++s.lastClerkId);
                s.clerks.add(clerk);
            }
            clerk.put("loginName", f.get("loginName"));
            clerk.put("userPwd", f.get("password"));
            clerk.put("enable", Integer.parseInt(f.get("enable")));
            clerk.put("useLoginCheck", 1);
            return null;
        });
        api.put("heat/clerks", (x, f) -> {
            Shop s = shopByAuth(f);
            return s == null ? new Refused("unknown shop") : s.clerks;
        });
        api.put("heat/use", (x, f) -> {
            Shop s = shopByAuth(f);
            if (s == null || s.total - s.use <= 0) {
                return new Refused("no prints left");
            }
            s.use++;
            Map<String, String> r = new HashMap<>(f);
            r.put("time", String.valueOf(System.currentTimeMillis()));
            r.put("name", f.get("productCode"));
            s.uses.add(r);
            return shopInfo(s);
        });
        api.put("heat/recharge", (x, f) -> {
            Shop s = shopByAuth(f);
            if (s == null || !s.paid) {
                return new Refused("recharge code refused");
            }
            s.total += 100;
            return shopInfo(s);
        });
        api.put("heat/stat/clerk", (x, f) -> {
            Shop s = shopByAuth(f);
            if (s == null) {
                return new Refused("unknown shop");
            }
            List<Map<String, String>> datas = new ArrayList<>();
            for (Map<String, String> byClerk : pie(s.uses, days(f.get("days")), "userId")) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("shopUserId", byClerk.get("nameEn"));
                item.put("name", clerkName(s, byClerk.get("nameEn")));
                item.put("sumcnt", byClerk.get("sumcnt"));
                datas.add(item);
            }
            return statReply(datas);
        });
        api.put("heat/stat/line", (x, f) -> {
            Shop s = shopByAuth(f);
            return s == null ? new Refused("unknown shop") : statReply(line(s.uses));
        });
        api.put("heat/stat/pie", (x, f) -> {
            Shop s = shopByAuth(f);
            if (s == null) {
                return new Refused("unknown shop");
            }
            List<Map<String, String>> uses = s.uses;
            String clerk = f.get("shopUserId");
            if (clerk != null && !clerk.isEmpty()) {
                uses = new ArrayList<>();
                for (Map<String, String> r : s.uses) {
                    if (clerk.equals(r.get("userId"))) {
                        uses.add(r);
                    }
                }
            }
            return statReply(pie(uses, days(f.get("days")), "name"));
        });
    }

    private static String clerkName(Shop s, String id) {
        for (Map<String, Object> c : s.clerks) {
            if (String.valueOf(c.get("id")).equals(id)) {
                return (String) c.get("loginName");
            }
        }
        return id;
    }

    private static Map<String, Object> statReply(Object datas) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msg", "");
        reply.put("datas", datas);
        return reply;
    }

    private void printRoutes() {
        api.put("print/recharge", (x, f) -> {
            // A paid device's code adds 100 prints to the printer's count.
            Device d = session(f);
            if (d == null || !d.paid) {
                return new Refused("recharge code refused");
            }
            printTotals.merge(f.get("serial"), 100, Integer::sum);
            return null;
        });
        api.put("print/record", (x, f) -> {
            Map<String, String> r = new HashMap<>(f);
            r.put("time", String.valueOf(System.currentTimeMillis()));
            printRecords.add(r);
            return null;
        });
        api.put("print/count", (x, f) -> {
            // The total is what recharges bought; each print record uses one.
            int used = 0;
            synchronized (printRecords) {
                for (Map<String, String> r : printRecords) {
                    if (r.get("serial").equals(f.get("serial"))) {
                        used++;
                    }
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("state", 0);
            count.put("printTotalCount", printTotals.getOrDefault(f.get("serial"), 0));
            count.put("printUseCount", used);
            return count;
        });
        api.put("lk/printers", (x, f) -> {
            if (f.get("sn").isEmpty()) {
                return new Refused("no print box");
            }
            Map<String, Object> printer = new LinkedHashMap<>();
            printer.put("id", 1);
            printer.put("printer_name", "LK Printer");
            printer.put("driver_name", "lk-driver");
            // 1: the box has the printer's driver ready, shown as idle
            printer.put("driver_type", 1);
            printer.put("port", "usb-1");
            printer.put("printer_state", "idle");
            printer.put("isPrinter", 1);
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("row", Collections.singletonList(printer));
            list.put("total", 1);
            return list;
        });
        api.put("lk/status", (x, f) -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("statusCode", 0);
            status.put("paperJam", false);
            status.put("outOfPaper", false);
            status.put("outOfInk", false);
            status.put("pause", false);
            status.put("printing", lkTasks.containsValue("SENDING"));
            status.put("msg", "");
            return status;
        });
        api.put("lk/command", (x, f) -> null);
        api.put("lk/task", (x, f) -> {
            String address = "task-" + (lkTasks.size() + 1);
            lkTasks.put(address, "SENDING");
            return address;
        });
        api.put("lk/taskState", (x, f) -> {
            String state = lkTasks.get(f.get("address"));
            if (state == null) {
                return new Refused("unknown task");
            }
            // A task is sent on the first query and done on the next.
            lkTasks.put(f.get("address"), "SUCCESS");
            Map<String, String> info = new HashMap<>();
            info.put("task_state", state);
            return info;
        });
        api.put("image/a4", (x, f) -> url() + "/dl/image/A4-" + f.get("code") + ".png");
        api.put("ai/token", (x, f) -> "token-" + UUID.randomUUID());
        api.put("ai/generate", (x, f) -> {
            if (!f.get("token").startsWith("token-")) {
                return new Refused("bad token");
            }
            List<Map<String, String>> images = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                Map<String, String> image = new HashMap<>();
                image.put("b64_image", Base64.getEncoder().encodeToString(png(f.get("prompt") + " " + i, 256, 256)));
                images.add(image);
            }
            return images;
        });
        api.put("ai/cartoonize", (x, f) -> {
            try {
                BufferedImage in = ImageIO.read(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(f.get("image"))));
                if (in == null) {
                    return new Refused("not an image");
                }
                // Posterised: each channel cut to four levels.
                BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < in.getHeight(); y++) {
                    for (int xx = 0; xx < in.getWidth(); xx++) {
                        out.setRGB(xx, y, in.getRGB(xx, y) & 0xC0C0C0);
                    }
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ImageIO.write(out, "png", bytes);
                return Base64.getEncoder().encodeToString(bytes.toByteArray());
            } catch (IOException | IllegalArgumentException e) {
                return new Refused("not an image");
            }
        });
    }

    /** A PNG with the text on a colour taken from it. */
    private static byte[] png(String text, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(text.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.drawString(text, 10, height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- catalogue ----

    private void buildCatalogue() {
        // 4740524: the logo library that the custom-cut screen lists; 6991998: UV film, which
        // FilmCut offers a UV cut for.
        String[][] brands = {{"1", "苹果", "Apple"}, {"2", "三星", "Samsung"}, {"4740524", "标志库", "Logos"},
                {"6991998", "UV膜", "UV"}};
        String[][] series = {{"11", "1", "iPhone 15"}, {"12", "1", "iPhone 16"}, {"21", "2", "Galaxy S24"},
                {"47405241", "4740524", "Logo"}, {"69919981", "6991998", "UV Film"}};
        // id, series, name, film size (mm), privacy angle (degrees, 0: none)
        String[][] models = {
                {"111", "11", "iPhone 15 Pro", "71,147", "7.5"}, {"112", "11", "iPhone 15 Pro Max", "77,160", "7.5"},
                {"121", "12", "iPhone 16", "71,147", "8"}, {"211", "21", "Galaxy S24 Ultra", "79,162", "6.5"},
                {"474052411", "47405241", "Logo Round", "40,40", "0"}, {"699199811", "69919981", "UV Film 60", "60,75", "0"}};
        for (String[] b : brands) {
            categories.add(category(b[0], "", b[1], b[2], null, null));
        }
        for (String[] s : series) {
            categories.add(category(s[0], s[1], s[2], s[2], s[1], null));
        }
        int partNo = 1;
        for (String[] m : models) {
            Map<String, Object> model = category(m[0], m[1], m[2], m[2], null, m[1]);
            categories.add(model);
            if (!m[4].equals("0")) {
                Map<String, Object> angle = new LinkedHashMap<>();
                angle.put("id", Long.parseLong(m[0]));
                angle.put("angle", Float.parseFloat(m[4]));
                privacyAngles.add(angle);
            }
            String[] size = m[3].split(",");
            int w = Integer.parseInt(size[0]);
            int h = Integer.parseInt(size[1]);
            for (String[] film : new String[][]{{"前膜", "Front", "0"}, {"后膜", "Back", "1"}}) {
                String partno = String.format("P%04d", partNo++);
                boolean back = film[2].equals("1");
                files.put("/dl/plt/" + partno + ".plt", plt(w, h, back).getBytes(StandardCharsets.US_ASCII));
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("id", String.valueOf(1000 + partNo));
                part.put("partno", partno);
                part.put("nameCn", m[2] + " " + film[0]);
                part.put("nameEn", m[2] + " " + film[1]);
                part.put("categoryOneId", model.get("categoryOneId"));
                part.put("categoryTwoId", m[1]);
                part.put("categoryThreeId", m[0]);
                part.put("categoryThreeName", m[2]);
                part.put("file", "/dl/plt/" + partno + ".plt");
                part.put("detailIcon", "/dl/icon/" + partno + ".png");
                //后膜可打印图案
                part.put("print", back ? "1" : "0");
                part.put("fileName", partno + ".plt");
                part.put("isBack", back ? 1 : 0);
                part.put("enable", 0);
                part.put("sort", partNo);
                part.put("membraneSize", w + "x" + h);
                part.put("filmWidth", (float) w);
                part.put("filmHeight", (float) h);
                part.put("pltCode", partno);
                part.put("pltVersion", "1");
                part.put("gmtModified", CATALOGUE_VERSION);
                part.put("tags", back ? "back" : "front");
                part.put("isDeleted", "n");
                parts.add(part);
            }
        }
    }

    private Map<String, Object> category(String id, String parentId, String nameCn, String nameEn, String oneId, String twoId) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("parentId", parentId);
        c.put("nameCn", nameCn);
        c.put("nameEn", nameEn);
        c.put("firstEn", nameEn.substring(0, 1));
        c.put("firstCn", nameEn.substring(0, 1));
        c.put("sort", Integer.parseInt(id));
        c.put("enable", 0);
        c.put("gmtModified", CATALOGUE_VERSION);
        c.put("isDeleted", "n");
        //所需切割机的最小宽度（mm）
        c.put("minWidth", "100");
        if (oneId != null) {
            c.put("categoryOneId", oneId);
        }
        //品牌和系列有图标，品牌另有 H5 图标
        if (twoId == null) {
            c.put("iconCn", "/dl/icon/" + id + ".png");
        }
        if (parentId.isEmpty()) {
            c.put("iconH", "/dl/icon/" + id + "-h.png");
        }
        if (twoId != null) {
            c.put("categoryTwoId", twoId);
            for (Map<String, Object> two : categories) {
                if (two.get("id").equals(twoId)) {
                    c.put("categoryOneId", two.get("parentId"));
                    c.put("categoryTwoName", two.get("nameEn"));
                }
            }
        }
        return c;
    }

    /**
     * A film contour in the cutter's PLT text (40 units per mm): the outline with rounded
     * corners, and a camera or speaker opening inside it.
     */
    static String plt(int widthMm, int heightMm, boolean back) {
        int w = widthMm * 40;
        int h = heightMm * 40;
        StringBuilder s = new StringBuilder("IN FSIZE").append(w).append(',').append(h).append(';');
        s.append(roundRect(0, 0, w, h, 8 * 40)).append(';');
        if (back) {
            s.append(roundRect(4 * 40, h - 40 * 40, 36 * 40, h - 4 * 40, 6 * 40));
        } else {
            s.append(roundRect(w / 2 - 5 * 40, h - 6 * 40, w / 2 + 5 * 40, h - 4 * 40, 40));
        }
        return s.append(" @").toString();
    }

    private static String roundRect(int x0, int y0, int x1, int y1, int r) {
        StringBuilder s = new StringBuilder();
        int[][] corners = {{x1 - r, y0 + r, -90}, {x1 - r, y1 - r, 0}, {x0 + r, y1 - r, 90}, {x0 + r, y0 + r, 180}};
        boolean first = true;
        for (int[] c : corners) {
            for (int a = 0; a <= 90; a += 30) {
                double rad = Math.toRadians(c[2] + a);
                int x = (int) Math.round(c[0] + r * Math.cos(rad));
                int y = (int) Math.round(c[1] + r * Math.sin(rad));
                s.append(first ? "U" : " D").append(x).append(',').append(y);
                first = false;
            }
        }
        int x = (int) Math.round(corners[0][0] + r * Math.cos(Math.toRadians(-90)));
        return s.append(" D").append(x).append(',').append(y0).toString();
    }

    private List<Map<String, Object>> withHost(List<Map<String, Object>> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> copy = new LinkedHashMap<>(item);
            // File paths become URLs here: the port is known only once the server runs.
            for (String key : new String[]{"file", "iconCn", "iconH", "detailIcon"}) {
                copy.computeIfPresent(key, (k, path) -> url() + path);
            }
            list.add(copy);
        }
        return list;
    }

    private List<Map<String, Object>> level(int level) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            int depth = c.get("parentId").equals("") ? 1 : c.containsKey("categoryTwoId") ? 3 : 2;
            if (depth == level) {
                list.add(c);
            }
        }
        return list;
    }

    private Object dataUpdate(String since) {
        Map<String, Object> data = new LinkedHashMap<>();
        boolean current = CATALOGUE_VERSION.equals(since);
        data.put("versionDateTime", CATALOGUE_VERSION);
        data.put("oneList", current ? new ArrayList<>() : withHost(level(1)));
        data.put("twoList", current ? new ArrayList<>() : withHost(level(2)));
        data.put("threeList", current ? new ArrayList<>() : level(3));
        data.put("productList", current ? new ArrayList<>() : withHost(parts));
        data.put("ossPath", url() + "/dl/");
        data.put("pltPath", url() + "/dl/plt/");
        data.put("svgPath", url() + "/dl/svg/");
        return data;
    }

    private List<Map<String, Object>> typeThreeList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> three : level(3)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Long.parseLong((String) three.get("id")));
            item.put("nameCn", three.get("nameCn"));
            item.put("nameEn", three.get("nameEn"));
            item.put("categoryTwoId", Long.parseLong((String) three.get("categoryTwoId")));
            item.put("categoryTwoNameEn", three.get("categoryTwoName"));
            item.put("categoryTwoNameCn", three.get("categoryTwoName"));
            item.put("categoryOneId", Long.parseLong((String) three.get("categoryOneId")));
            for (Map<String, Object> one : level(1)) {
                if (one.get("id").equals(three.get("categoryOneId"))) {
                    item.put("categoryOneNameCn", one.get("nameCn"));
                    item.put("categoryOneNameEn", one.get("nameEn"));
                }
            }
            list.add(item);
        }
        return list;
    }

    private static List<Map<String, Object>> tags() {
        List<Map<String, Object>> tags = new ArrayList<>();
        String[][] all = {{"front", "前膜", "Front"}, {"back", "后膜", "Back"}};
        for (int i = 0; i < all.length; i++) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tagNo", all[i][0]);
            tag.put("nameCn", all[i][1]);
            tag.put("nameEn", all[i][2]);
            tag.put("sort", i);
            tags.add(tag);
        }
        return tags;
    }

    private static Map<String, Object> guidePin() {
        Map<String, Object> pin = new LinkedHashMap<>();
        pin.put("plt", "PEG0;");
        pin.put("recommendedWidth", 90);
        pin.put("recommendedHeight", 180);
        pin.put("materialWidth", 100);
        pin.put("materialHeight", 200);
        pin.put("x", 5);
        pin.put("y", 5);
        pin.put("xcut", 2);
        pin.put("ycut", 2);
        pin.put("mirror", "N");
        pin.put("pressure", 60);
        pin.put("speed", 20);
        pin.put("pltWidthMax", 90f);
        pin.put("pltHeightMax", 180f);
        return pin;
    }

    private static Map<String, Object> filmCheck(String code) {
        Map<String, Object> check = new LinkedHashMap<>();
        boolean known = code != null && code.startsWith("FILM-");
        check.put("state", known ? 1 : -1);
        check.put("msg", known ? "" : "unknown film code");
        check.put("filmId", known ? code : "");
        check.put("materialName", "TPU");
        check.put("knifeLevel", 1);
        check.put("pressure", 60);
        check.put("speed", 20);
        check.put("filmWidth", "100");
        check.put("filmLength", "200");
        return check;
    }

    private static List<Map<String, Object>> highHardnessFilms() {
        List<Map<String, Object>> films = new ArrayList<>();
        String[][] all = {{"HH-1", "glass"}, {"HH-2", "ceramic"}};
        for (String[] f : all) {
            Map<String, Object> film = new LinkedHashMap<>();
            film.put("highHardnessFilmId", f[0]);
            film.put("tag", f[1]);
            film.put("pressure", 90);
            film.put("speed", 12);
            film.put("bladeLength", 3);
            films.add(film);
        }
        return films;
    }

    // ---- fixed files ----
    {
        files.put("/dl/help/hprt.html", "<html><body><h1>HPRT printer</h1><p>Pair the printer over Bluetooth, then print.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        files.put("/dl/help/privacy.html", "<html><body><h1>Privacy policy</h1><p>The device number and cut records are kept to count the cut balance.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        files.put("/h5/index.html", "<html><body><h1>Code search</h1><p>Enter the code on the film's box to find its brand and model.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        files.put("/dl/help/jprt.html", "<html><body><h1>J printer</h1><p>Join the printer's Wi-Fi, then search.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        byte[] apk = new byte[256 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        files.put("/app/SampleApp/SampleApp_latest_released.apk", apk);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("theme.json"));
            out.write("{\"themeColor\":\"#1E88E5\"}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put("/dl/theme/theme.zip", zip.toByteArray());
        // Copies of fonts the machine has (DejaVu), kept beside this file.
        for (String name : FONTS) {
            try {
                files.put("/dl/font/" + name, Files.readAllBytes(Paths.get("stubs/host/backend/fonts", name)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The offline package: an index naming the other files, made with the server's own address. */
    private void offlineFiles() {
        String base = url() + "/dl/cutter/offLine/txt/";
        Map<String, String> index = new LinkedHashMap<>();
        index.put("version", base + "version.txt");
        index.put("one", base + "one.txt");
        index.put("two", base + "two.txt");
        index.put("three", base + "three.txt");
        index.put("product", base + "product.txt");
        index.put("tags", base + "tags.txt");
        index.put("versionDateTime", CATALOGUE_VERSION);
        files.put("/dl/cutter/offLine/txt/allTxt.txt", gson.toJson(index).getBytes(StandardCharsets.UTF_8));
        Map<String, String> root = new LinkedHashMap<>();
        root.put("ossPath", url() + "/dl/");
        root.put("pltPath", url() + "/dl/plt/");
        root.put("svgPath", url() + "/dl/svg/");
        files.put("/dl/cutter/offLine/txt/version.txt", gson.toJson(root).getBytes(StandardCharsets.UTF_8));
        files.put("/dl/cutter/offLine/txt/one.txt", gson.toJson(withHost(level(1))).getBytes(StandardCharsets.UTF_8));
        files.put("/dl/cutter/offLine/txt/two.txt", gson.toJson(withHost(level(2))).getBytes(StandardCharsets.UTF_8));
        files.put("/dl/cutter/offLine/txt/three.txt", gson.toJson(level(3)).getBytes(StandardCharsets.UTF_8));
        files.put("/dl/cutter/offLine/txt/product.txt", gson.toJson(withHost(parts)).getBytes(StandardCharsets.UTF_8));
        files.put("/dl/cutter/offLine/txt/tags.txt", gson.toJson(tags()).getBytes(StandardCharsets.UTF_8));
    }
}
