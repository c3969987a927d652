// Stand-in backend server (stubs/server): questions and answers, offers of a type in a city and an offer's detail, hairstyle works near me, shows.
package server;

import static server.Data.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AdvisoryEndpoints {

    /** Records a page of questions, offers and works; comments of a question a page. */
    static final int PAGE = 5;
    static final int COMMENT_PAGE = 10;
    /** Where uploaded files are served (CoreEndpoints' /file/{key}). */
    static final String FILE_URL = "http://cdn.salon-app.example/file/";

    private final Data data;
    private final UserEndpoints users;
    private CoreEndpoints core;

    AdvisoryEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
        core = s.core();
        s.get("/advisory/c/([^/]*)/list/get", this::questions);
        s.get("/advisory/get/([^/]+)", this::question);
        s.post("/advisory/like", r -> like(r, true));
        s.post("/advisory/like/cancel", r -> like(r, false));
        s.post("/advisory/add/comment", this::comment);
        s.post("/advisory/reply/comment", this::reply);
        s.get("/advisory/report/([^/]+)", this::report);
        s.get("/advisory/my/get", this::myQuestions);
        s.get("/advisory/opts", this::options);
        s.post("/advisory/add", this::addQuestion);
        s.get("/activity/new/c/([^/]*)/get", this::offers);
        s.get("/activity/new/get/([^/]+)", this::offer);
        s.get("/designer/near/work/c/([^/]*)/t/([^/]+)", this::worksByTag);
        s.post("/show/add", this::addShow);
    }

    // ---- questions

    /** A city's questions, newest first, each as the asking user sees it (without its comments). */
    private Response questions(Request r) {
        JsonObject user = users.userOf(r);
        synchronized (data) {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : newestFirst(data.array("questions"))) {
                if (r.group(1).equals(field(e.getAsJsonObject(), "cityCode"))) {
                    list.add(listed(e.getAsJsonObject(), user));
                }
            }
            return Response.ok(Data.page(list, r.query("page"), PAGE));
        }
    }

    /** One question with a page of its comments. */
    private Response question(Request r) {
        JsonObject user = users.userOf(r);
        synchronized (data) {
            JsonObject q = data.find("questions", "id", r.group(1));
            if (q == null) {
                return Response.fail(400, "询问不存在");
            }
            JsonObject out = listed(q, user);
            out.add("comments", Data.page(q.getAsJsonArray("comments"), r.query("page"), COMMENT_PAGE));
            return Response.ok(out);
        }
    }

    private Response like(Request r, boolean like) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject q = data.find("questions", "id", r.form("id"));
            if (q == null) {
                return Response.fail(400, "询问不存在");
            }
            JsonObject mine = data.markOf("advisoryLikes", field(user, "id"), "advisoryId", field(q, "id"));
            if (like == (mine != null)) {
                return Response.fail(400, like ? "已经赞过了" : "还没有赞过");
            }
            if (like) {
                mine = new JsonObject();
                mine.addProperty("userId", field(user, "id"));
                mine.addProperty("advisoryId", field(q, "id"));
                data.array("advisoryLikes").add(mine);
            } else {
                data.array("advisoryLikes").remove(mine);
            }
            q.addProperty("likeCount", Math.max(0, q.get("likeCount").getAsInt() + (like ? 1 : -1)));
            return Response.ok(null);
        }
    }

    private Response comment(Request r) {
        JsonObject body = r.json();
        if (body == null) {
            return Response.fail(400, "请求格式错误");
        }
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            String content = field(body, "content");
            if (content.length() < 2 || content.length() > 40) {
                return Response.fail(400, "评论需2到40个字");
            }
            JsonObject q = data.find("questions", "id", field(body, "advisoryId"));
            if (q == null) {
                return Response.fail(400, "询问不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "ac" + System.nanoTime());
            comment.addProperty("advisoryId", field(q, "id"));
            comment.addProperty("content", content);
            if (body.has("loc")) {
                comment.add("loc", body.get("loc"));
            }
            comment.add("user", UserEndpoints.author(user));
            comment.addProperty("createDate", System.currentTimeMillis());
            q.getAsJsonArray("comments").add(comment);
            q.addProperty("commentCount", q.getAsJsonArray("comments").size());
            return Response.ok(null);
        }
    }

    /** A reply to a comment, kept in the comment's "replies" (shape of bean Reply). */
    private Response reply(Request r) {
        JsonObject body = r.json();
        if (body == null) {
            return Response.fail(400, "请求格式错误");
        }
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            String content = field(body, "content");
            if (content.length() < 2 || content.length() > 40) {
                return Response.fail(400, "回复需2到40个字");
            }
            JsonObject comment = commentOf(field(body, "commentId"));
            if (comment == null) {
                return Response.fail(400, "评论不存在");
            }
            JsonObject to = body.has("toUser") && body.get("toUser").isJsonObject() ? body.getAsJsonObject("toUser") : null;
            JsonObject toUser = data.find("users", "id", field(to, "id"));
            if (toUser == null) {
                return Response.fail(400, "回复的用户不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("commentId", field(comment, "id"));
            reply.addProperty("content", content);
            reply.add("fromUser", UserEndpoints.author(user));
            reply.add("toUser", UserEndpoints.author(toUser));
            reply.addProperty("createDate", System.currentTimeMillis());
            if (!comment.has("replies")) {
                comment.add("replies", new JsonArray());
            }
            comment.getAsJsonArray("replies").add(reply);
            return Response.ok(null);
        }
    }

    private Response report(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            if (data.find("questions", "id", r.group(1)) == null) {
                return Response.fail(400, "询问不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("userId", field(user, "id"));
            report.addProperty("advisoryId", r.group(1));
            report.addProperty("createDate", System.currentTimeMillis());
            data.array("advisoryReports").add(report);
            return Response.ok(null);
        }
    }

    private Response myQuestions(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            users.seen(r, "advisory");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : newestFirst(data.array("questions"))) {
                if (field(user, "id").equals(field(e.getAsJsonObject(), "userId"))) {
                    list.add(listed(e.getAsJsonObject(), user));
                }
            }
            return Response.ok(Data.page(list, r.query("page"), PAGE));
        }
    }

    private Response options(Request r) {
        synchronized (data) {
            return Response.ok(data.object("advisoryOptions"));
        }
    }

    /** A new question (bean AdvisoryTO) with the keys of its uploaded images; stored in its city. */
    private Response addQuestion(Request r) {
        JsonObject body = r.json();
        if (body == null) {
            return Response.fail(400, "请求格式错误");
        }
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            String desc = field(body, "desc");
            if (desc.length() < 2) {
                return Response.fail(400, "请填写内容(不少于2字)");
            }
            if (desc.length() > 60) {
                return Response.fail(400, "填写内容的字数太多了，请删减");
            }
            if (!body.has("ages") || body.get("ages").getAsInt() < 1) {
                return Response.fail(400, "请选择年龄段");
            }
            JsonArray images = uploadedImages(body);
            if (images == null) {
                return Response.fail(400, "图片上传失败，请重试");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", String.valueOf(nextId(data.array("questions"))));
            q.addProperty("desc", desc);
            q.addProperty("address", field(body, "address"));
            q.addProperty("commentCount", 0);
            q.addProperty("likeCount", 0);
            q.addProperty("liked", 0);
            q.addProperty("updateDate", System.currentTimeMillis());
            q.add("user", UserEndpoints.author(user));
            q.add("images", images);
            q.add("comments", new JsonArray());
            q.add("ages", body.get("ages"));
            for (String name : new String[] {"job", "loc", "region"}) {
                if (body.has(name) && !body.get(name).isJsonNull()) {
                    q.add(name, body.get(name));
                }
            }
            // The city is the shared region's; otherwise the city of the nearest shop to the position.
            String city = q.has("region") ? field(q.getAsJsonObject("region"), "city") : "";
            if (city.isEmpty() && q.has("loc")) {
                city = nearestCity(q.getAsJsonObject("loc"));
            }
            q.addProperty("cityCode", city);
            q.addProperty("userId", field(user, "id"));
            data.array("questions").add(q);
            return Response.ok(null);
        }
    }

    // ---- offers

    /** A city's offers, of one type when asked (typeId, or type), nearest first. */
    private Response offers(Request r) {
        String type = r.query("typeId") != null ? r.query("typeId") : r.query("type");
        synchronized (data) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.array("offers")) {
                JsonObject o = e.getAsJsonObject();
                if (r.group(1).equals(field(o, "cityCode")) && (type == null || type.isEmpty() || type.equals(field(o, "typeId")))) {
                    JsonObject copy = o.deepCopy();
                    copy.remove("dates");
                    copy.addProperty("distance", distance(r, field(o.getAsJsonObject("shop"), "shopId"), o));
                    list.add(copy);
                }
            }
            list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return Response.ok(Data.page(new ArrayList<JsonElement>(list), r.query("page"), PAGE));
        }
    }

    private Response offer(Request r) {
        synchronized (data) {
            JsonObject o = data.find("offers", "id", r.group(1));
            if (o == null) {
                return Response.fail(400, "活动不存在");
            }
            JsonObject copy = o.deepCopy();
            copy.remove("dates");
            return Response.ok(copy);
        }
    }

    // ---- works and shows

    /** The works of a hairstyle tag in shops of a city, nearest first, with the user's collect and like. */
    private Response worksByTag(Request r) {
        JsonObject user = users.userOf(r);
        synchronized (data) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.array("works")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject shop = data.find("shops", "id", field(w, "shopId"));
                if (shop == null || !r.group(1).equals(field(shop, "cityCode")) || !Data.hasTag(w, r.group(2))) {
                    continue;
                }
                JsonObject copy = w.deepCopy();
                copy.addProperty("distance", distance(r, field(w, "shopId"), w));
                String uid = user == null ? "" : field(user, "id");
                copy.addProperty("collected", data.markOf("workCollects", uid, "workId", field(w, "id")) != null ? 1 : 0);
                copy.addProperty("liked", data.markOf("workLikes", uid, "workId", field(w, "id")) != null ? 1 : 0);
                list.add(copy);
            }
            list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return Response.ok(Data.page(new ArrayList<JsonElement>(list), r.query("page"), PAGE));
        }
    }

    /** A show (bean ShowTO) with the keys of its uploaded images and the designer it names. */
    private Response addShow(Request r) {
        JsonObject body = r.json();
        if (body == null) {
            return Response.fail(400, "请求格式错误");
        }
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            if (field(body, "desc").length() > 60) {
                return Response.fail(400, "填写内容的字数太多了，请删减");
            }
            JsonArray images = uploadedImages(body);
            if (images == null) {
                return Response.fail(400, "图片上传失败，请重试");
            }
            JsonObject show = new JsonObject();
            show.addProperty("id", String.valueOf(nextId(data.array("shows"))));
            show.addProperty("userId", field(user, "id"));
            show.addProperty("desc", field(body, "desc"));
            show.add("images", images);
            if (body.has("loc") && !body.get("loc").isJsonNull()) {
                show.add("loc", body.get("loc"));
            }
            show.addProperty("address", field(body, "address"));
            if (body.has("designer") && body.get("designer").isJsonObject()) {
                JsonObject designer = data.find("designers", "id", field(body.getAsJsonObject("designer"), "id"));
                if (designer == null) {
                    return Response.fail(400, "发型师不存在");
                }
                JsonObject named = new JsonObject();
                for (String name : new String[] {"id", "name", "avatar"}) {
                    named.add(name, designer.get(name));
                }
                show.add("designer", named);
            }
            show.addProperty("createDate", System.currentTimeMillis());
            data.array("shows").add(show);
            return Response.ok(null);
        }
    }

    // ---- helpers

    private static List<JsonElement> newestFirst(JsonArray questions) {
        List<JsonElement> list = new ArrayList<>();
        questions.forEach(list::add);
        list.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("updateDate").getAsLong()).reversed());
        return list;
    }

    /** A question for a list: without comments, liked as the user has it. */
    private JsonObject listed(JsonObject q, JsonObject user) {
        JsonObject copy = q.deepCopy();
        copy.remove("comments");
        copy.addProperty("liked", user != null && data.markOf("advisoryLikes", field(user, "id"), "advisoryId", field(q, "id")) != null ? 1 : 0);
        return copy;
    }

    private JsonObject commentOf(String id) {
        for (JsonElement q : data.array("questions")) {
            for (JsonElement c : q.getAsJsonObject().getAsJsonArray("comments")) {
                if (id.equals(field(c.getAsJsonObject(), "id"))) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The posted images {index, name}, each name an uploaded key, with their URL; null when one is not uploaded or none is given. */
    private JsonArray uploadedImages(JsonObject body) {
        if (!body.has("images") || !body.get("images").isJsonArray() || body.getAsJsonArray("images").isEmpty()) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("images")) {
            String key = field(e.getAsJsonObject(), "name");
            if (!core.uploads().containsKey(key)) {
                return null;
            }
            JsonObject image = new JsonObject();
            image.addProperty("index", field(e.getAsJsonObject(), "index"));
            image.addProperty("name", key);
            image.addProperty("url", FILE_URL + key);
            out.add(image);
        }
        return out;
    }

    private static long nextId(JsonArray array) {
        long max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, Long.parseLong(field(e.getAsJsonObject(), "id")));
        }
        return max + 1;
    }

    /** Km from the request's lat/lng to the shop; the record's own distance when either is unknown. */
    private double distance(Request r, String shopId, JsonObject record) {
        JsonObject shop = data.find("shops", "id", shopId);
        try {
            if (shop != null && shop.has("lat") && r.query("lat") != null && r.query("lng") != null) {
                return Data.km(Double.parseDouble(r.query("lat")), Double.parseDouble(r.query("lng")),
                        shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble());
            }
        } catch (NumberFormatException e) {
            // a bad position counts as none
        }
        return record.has("distance") ? record.get("distance").getAsDouble() : 0;
    }

    private String nearestCity(JsonObject loc) {
        String city = "";
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.array("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.has("lat") && loc.has("lat") && loc.has("lng")) {
                double d = Data.km(loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble(),
                        shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble());
                if (d < best) {
                    best = d;
                    city = field(shop, "cityCode");
                }
            }
        }
        return city;
    }

}
