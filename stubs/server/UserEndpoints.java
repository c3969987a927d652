// Stand-in backend server (stubs/server): accounts. SMS codes, register and bind, password login and
// third-party login, password reset, and the user behind a request's access_token.
package server;

import static server.Data.field;
import static server.Data.time;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HexFormat;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class UserEndpoints {

    private final Data data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    UserEndpoints(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.post("/message/sendSms", this::sendSms);
        s.post("/user/beauty/login", this::login);
        s.post("/user/beauty/openauth", this::openAuth);
        s.post("/user/beauty/reg", this::signUp);
        s.post("/user/beauty/bindmobile", this::bindMobile);
        s.post("/user/beauty/forgetpwd", this::forgetPassword);
        s.get("/message/alert/list/p/([^/]+)/get", this::alerts);
    }

    /** The SMS code last sent to each phone. */
    public Map<String, String> smsCodes() {
        return Collections.unmodifiableMap(smsCodes);
    }

    /** The stored user whose access_token the request carries, or null. */
    public JsonObject userOf(Request r) {
        String token = r.header("access_token");
        return token == null || token.isEmpty() ? null : data.find("users", "access_token", token);
    }

    /** The user of the request; a request without a login is answered with code 403. */
    public JsonObject requireUser(Request r) {
        JsonObject user = userOf(r);
        if (user == null) {
            throw new Response.Refusal(Response.fail(403, "请重新登录"));
        }
        return user;
    }

    /** A user as others see them on what they post: id, name and avatar. */
    static JsonObject author(JsonObject user) {
        JsonObject author = new JsonObject();
        author.addProperty("id", field(user, "id"));
        author.addProperty("name", field(user, "name"));
        author.addProperty("avatar", field(user, "avatar"));
        return author;
    }

    /** A user as the app sees it: the stored record without its password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private Response sendSms(Request r) throws Exception {
        JsonObject body = r.json();
        String phone = body == null || !body.has("phone") ? "" : body.get("phone").getAsString();
        if (!phone.matches("1\\d{10}")) {
            return Response.fail(400, "手机号码不正确");
        }
        // The app signs each request with md5(phone + yyyyMMddHH + product); this hour or the last.
        String product = body.has("product") ? body.get("product").getAsString() : "";
        String key = body.has("sms_key") ? body.get("sms_key").getAsString() : "";
        long now = System.currentTimeMillis();
        if (!key.equals(smsKey(phone, now, product)) && !key.equals(smsKey(phone, now - 3600_000L, product))) {
            return Response.fail(401, "请求校验失败");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return Response.ok("验证码已发送，请注意查收");
    }

    private static String smsKey(String phone, long time, String product) throws Exception {
        String hour = new SimpleDateFormat("yyyyMMddHH").format(new Date(time));
        byte[] digest = MessageDigest.getInstance("MD5").digest((phone + hour + product).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(digest);
    }

    /** True when the code is the one last sent to the phone; a code is used once. */
    private boolean takeCode(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }

    private JsonObject signIn(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        return publicUser(user);
    }

    private Response login(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = data.find("users", "mobile", field(body, "mobile"));
            if (user == null || !field(user, "password").equals(field(body, "password"))) {
                return Response.fail(400, "手机号或密码错误");
            }
            return Response.ok(signIn(user));
        }
    }

    private Response openAuth(Request r) {
        JsonObject body = r.json();
        String idField = body != null && body.has("qqId") ? "qqId" : "wechatId";
        String openId = field(body, idField);
        if (openId.isEmpty()) {
            return Response.fail(400, "授权信息不完整");
        }
        synchronized (data) {
            JsonObject user = data.find("users", idField, openId);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(data.array("users").size() + 1));
                user.addProperty(idField, openId);
                user.addProperty("name", field(body, "name"));
                user.addProperty("avatar", field(body, "avatar"));
                user.addProperty("sex", body.has("sex") ? body.get("sex").getAsInt() : 2);
                user.addProperty("activatedStatus", 0);
                data.array("users").add(user);
            }
            return Response.ok(signIn(user));
        }
    }

    private Response signUp(Request r) {
        JsonObject body = r.json();
        String mobile = field(body, "mobile");
        synchronized (data) {
            if (data.find("users", "mobile", mobile) != null) {
                return Response.fail(400, "该手机号已注册");
            }
            if (!takeCode(mobile, field(body, "authcode"))) {
                return Response.fail(400, "验证码不正确");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(data.array("users").size() + 1));
            user.addProperty("mobile", mobile);
            user.addProperty("password", field(body, "password"));
            user.addProperty("name", mobile.substring(7));
            user.addProperty("sex", 2);
            user.addProperty("activatedStatus", 1);
            data.array("users").add(user);
            return Response.ok(signIn(user));
        }
    }

    private Response bindMobile(Request r) {
        JsonObject body = r.json();
        String mobile = field(body, "mobile");
        synchronized (data) {
            JsonObject user = requireUser(r);
            JsonObject other = data.find("users", "mobile", mobile);
            if (other != null && other != user) {
                return Response.fail(400, "该手机号已被绑定");
            }
            if (!takeCode(mobile, field(body, "authcode"))) {
                return Response.fail(400, "验证码不正确");
            }
            user.addProperty("mobile", mobile);
            user.addProperty("password", field(body, "password"));
            user.addProperty("activatedStatus", 1);
            return Response.ok(publicUser(user));
        }
    }

    private Response forgetPassword(Request r) {
        JsonObject body = r.json();
        String mobile = field(body, "mobile");
        synchronized (data) {
            JsonObject user = data.find("users", "mobile", mobile);
            if (user == null) {
                return Response.fail(400, "该手机号未注册");
            }
            if (!takeCode(mobile, field(body, "authcode"))) {
                return Response.fail(400, "验证码不正确");
            }
            user.addProperty("password", field(body, "newPassword"));
            return Response.ok(null);
        }
    }

    /**
     * The alert list: the seed's share-link templates, with the badge counts of the request's user worked
     * out from that user's data when asked (see {@link #count}).
     */
    private Response alerts(Request r) {
        synchronized (data) {
            JsonObject user = userOf(r);
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (JsonElement e : data.array("alerts")) {
                JsonObject alert = e.getAsJsonObject().deepCopy();
                alert.addProperty("num", user == null ? 0 : count(user, field(alert, "id")));
                out.add(alert);
            }
            return Response.ok(out);
        }
    }

    /**
     * A badge count of the user: the notices to all or to the user not yet read; others' comments on the
     * user's questions, and the user's bookings and orders changed, since the user last opened that list.
     */
    private int count(JsonObject user, String kind) {
        JsonObject seen = data.object("alertsSeen").getAsJsonObject(id(user));
        long since = seen == null ? 0 : time(seen, kind);
        int count = 0;
        switch (kind) {
            case "notice":
                for (JsonElement e : data.array("notices")) {
                    if (UserCenterEndpoints.noticeFor(e.getAsJsonObject(), id(user))
                            && data.markOf("noticeReads", id(user), "noticeId", field(e.getAsJsonObject(), "id")) == null) {
                        count++;
                    }
                }
                return count;
            case "advisory":
                for (JsonObject q : data.ownedBy("questions", id(user))) {
                    for (JsonElement c : q.getAsJsonArray("comments")) {
                        JsonObject comment = c.getAsJsonObject();
                        if (!id(user).equals(field(comment.getAsJsonObject("user"), "id")) && time(comment, "createDate") > since) {
                            count++;
                        }
                    }
                }
                return count;
            case "reserve":
            case "order":
                for (JsonObject changed : data.ownedBy(kind + "s", id(user))) {
                    if (time(changed, "changeDate") > since) {
                        count++;
                    }
                }
                return count;
            default:
                return 0;
        }
    }

    /** Notes when the request's user last opened the list of a badge ("advisory", "reserve", "order"). */
    public void seen(Request r, String kind) {
        synchronized (data) {
            JsonObject user = userOf(r);
            if (user != null) {
                JsonObject all = data.object("alertsSeen");
                if (!all.has(id(user))) {
                    all.add(id(user), new JsonObject());
                }
                all.getAsJsonObject(id(user)).addProperty(kind, System.currentTimeMillis());
            }
        }
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }
}
