// Stand-in backend server (stubs/server): analytics, version check and update download, upload
// token and the cloud-storage upload service, device auth and registration, adverts, images.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

public final class CoreEndpoints {

    private final Data data;
    private final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> auths = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, Integer> advertReads = new ConcurrentHashMap<>();
    private final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> blocks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    CoreEndpoints(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.post("/analytics/log", this::log);
        s.get("/ClientManagement/update/beautycn_version\\.txt", this::version);
        s.get("/ClientManagement/update/beautycn_(.+)\\.apk", this::apk);
        s.get("/message/image/uploadtoken", this::uploadToken);
        s.post("/", this::upload);
        s.post("/mkblk/(\\d+)", this::makeBlock);
        s.post("/mkfile/(\\d+)/key/([^/]+)(?:/.*)?", this::makeFile);
        s.get("/file/(.+)", this::file);
        s.get("/img/([^/]+)\\.png", this::image);
        s.get("/appAuth", this::appAuth);
        s.post("/message/device", this::device);
        s.get("/message/advert/list/p/([^/]+)/get", this::adverts);
        s.post("/message/advert/read/([^/]+)", this::advertRead);
        s.get(".+\\.html", this::page);
    }

    /** Analytics logs as posted, each with a "headers" member holding access_token, device_id, product. */
    public List<JsonObject> logs() {
        return Collections.unmodifiableList(logs);
    }

    /** The query parameters of each /appAuth call. */
    public List<Map<String, String>> auths() {
        return Collections.unmodifiableList(auths);
    }

    /** Registered devices by deviceId, the body as posted. */
    public Map<String, JsonObject> devices() {
        return Collections.unmodifiableMap(devices);
    }

    /** Read counts by advertId. */
    public Map<String, Integer> advertReads() {
        return Collections.unmodifiableMap(advertReads);
    }

    /** Uploaded files by key. */
    public Map<String, byte[]> uploads() {
        return Collections.unmodifiableMap(uploads);
    }

    /** Changes what the version check offers; the download URL follows the name. */
    public void setVersion(int verCode, String verName) {
        synchronized (data) {
            JsonObject v = data.object("version");
            v.addProperty("verCode", verCode);
            v.addProperty("verName", verName);
            v.addProperty("url", "https://update.example:22002/ClientManagement/update/beautycn_" + verName + ".apk");
        }
    }

    private Response log(Request r) {
        JsonObject log = r.json();
        if (log == null) {
            return Response.fail(400, "请求格式错误");
        }
        JsonObject headers = new JsonObject();
        for (String name : new String[] {"access_token", "device_id", "product"}) {
            headers.addProperty(name, r.header(name));
        }
        log.add("headers", headers);
        logs.add(log);
        return Response.ok(null);
    }

    private Response version(Request r) {
        JsonObject out = new JsonObject();
        synchronized (data) {
            JsonObject v = data.object("version");
            out.addProperty("verCode", v.get("verCode").getAsString());
            for (String name : new String[] {"verName", "url", "desc"}) {
                out.addProperty(name, v.get(name).getAsString());
            }
        }
        JsonArray array = new JsonArray();
        array.add(out);
        return Response.text(Response.GSON.toJson(array));
    }

    private Response apk(Request r) {
        String current;
        synchronized (data) {
            current = data.object("version").get("verName").getAsString();
        }
        if (!current.equals(r.group(1))) {
            return Response.json(404, Response.result(404, false, "Not Found", null));
        }
        // The download is 64 KiB of pseudo-random bytes seeded from the version name's hash, so a
        // given name always yields the same bytes. They are not an installable package, whatever
        // the content type says.
        byte[] bytes = new byte[64 * 1024];
        new Random(current.hashCode()).nextBytes(bytes);
        return Response.bytes("application/vnd.android.package-archive", bytes);
    }

    private Response uploadToken(Request r) {
        // A token here is a random hex string with no signature, scope or expiry, and none is ever
        // removed. So a token fetched once authorises every later upload, mkblk and mkfile call.
        String token = UUID.randomUUID().toString().replace("-", "");
        uploadTokens.add(token);
        return Response.ok(token);
    }

    private Response upload(Request r) throws NoSuchAlgorithmException {
        if (r.form("token") == null || !uploadTokens.contains(r.form("token"))) {
            return uploadError(401, "invalid token");
        }
        Request.Part file = r.part("file");
        if (file == null || file.filename() == null) {
            return uploadError(400, "file not specified");
        }
        String crc32 = r.form("crc32");
        if (crc32 != null && !crc32.trim().equals(String.valueOf(crc32(file.bytes())))) {
            return uploadError(406, "crc32 mismatch");
        }
        String key = r.form("key") != null ? r.form("key") : md5(file.bytes());
        return store(key, file.bytes());
    }

    private Response makeBlock(Request r) {
        if (!validUpToken(r)) {
            return uploadError(401, "invalid token");
        }
        // The block size in the path is never compared with the body: the block is kept whole and
        // the reply carries only ctx and crc32.
        String ctx = UUID.randomUUID().toString().replace("-", "");
        blocks.put(ctx, r.body());
        JsonObject out = new JsonObject();
        out.addProperty("ctx", ctx);
        out.addProperty("crc32", crc32(r.body()));
        return Response.json(200, out);
    }

    private Response makeFile(Request r) throws NoSuchAlgorithmException {
        if (!validUpToken(r)) {
            return uploadError(401, "invalid token");
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String ctx : r.bodyString().trim().split(",")) {
            byte[] block = blocks.get(ctx.trim());
            if (block == null) {
                return uploadError(400, "unknown ctx");
            }
            all.writeBytes(block);
        }
        if (all.size() != Long.parseLong(r.group(1))) {
            return uploadError(400, "file size mismatch");
        }
        String key = new String(Base64.getUrlDecoder().decode(r.group(2)), StandardCharsets.UTF_8);
        return store(key, all.toByteArray());
    }

    private Response file(Request r) {
        byte[] bytes = uploads.get(r.group(1));
        if (bytes == null) {
            return uploadError(404, "no such file");
        }
        String type = URLConnection.guessContentTypeFromName(r.group(1));
        return Response.bytes(type != null ? type : "application/octet-stream", bytes);
    }

    /** A plain picture whose colour comes from its name, for the image URLs the data names. */
    private Response image(Request r) throws IOException {
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(r.group(1).hashCode() & 0xffffff));
        g.fillRect(0, 0, 480, 270);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Response.bytes("image/png", png.toByteArray());
    }

    private Response appAuth(Request r) {
        auths.add(new LinkedHashMap<>(r.query()));
        return Response.ok(null);
    }

    private Response device(Request r) {
        JsonObject device = r.json();
        if (device == null || !device.has("deviceId") || device.get("deviceId").isJsonNull()) {
            return Response.fail(400, "请求格式错误");
        }
        devices.put(device.get("deviceId").getAsString(), device);
        return Response.ok(null);
    }

    private Response adverts(Request r) {
        synchronized (data) {
            return Response.ok(data.array("adverts"));
        }
    }

    /** A web page of the data's "pages", by host and path (e.g. "m.salon-app.example/advert/1001.html"). */
    private Response page(Request r) {
        String html;
        synchronized (data) {
            JsonObject pages = data.object("pages");
            String key = r.host() + r.path();
            html = pages.has(key) ? pages.get(key).getAsString() : null;
        }
        if (html == null) {
            return Response.json(404, Response.result(404, false, "Not Found", null));
        }
        return new Response(200, "text/html;charset=UTF-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Response advertRead(Request r) {
        if (data.find("adverts", "advertId", r.group(1)) == null) {
            return Response.fail(400, "广告不存在");
        }
        advertReads.merge(r.group(1), 1, Integer::sum);
        return Response.ok(null);
    }

    private boolean validUpToken(Request r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("UpToken ") && uploadTokens.contains(auth.substring(8).trim());
    }

    private Response store(String key, byte[] bytes) throws NoSuchAlgorithmException {
        uploads.put(key, bytes);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", md5(bytes));
        return Response.json(200, out);
    }

    private static Response uploadError(int status, String error) {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        return Response.json(status, out);
    }

    private static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    private static String md5(byte[] bytes) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
    }
}
