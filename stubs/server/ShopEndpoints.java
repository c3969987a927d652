// Stand-in backend server (stubs/server): shops, circles, designers, works, prices, reviews, comments, search (the shop, designer and work screens).
package server;

import static server.Data.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Serves the shop, designer, work, comment, search and share routes that register binds to path
 * regexes. Each handler reads or changes the shared Data only while holding its lock. Reads return
 * copies built by shopFor, designerFor and workFor, which add this user's collected or liked flags
 * and a distance from the request's lat/lng; lists are then filtered, sorted and paged through
 * Data.page. Writes first call users.requireUser. mark adds or removes one record per user and
 * target, and it keeps count fields from going below zero. Refusals use Response.fail, so the HTTP
 * status stays 200.
 */
public final class ShopEndpoints {

    /** Records a page of each list. */
    private static final int SHOP_PAGE = 3;
    private static final int DESIGNER_PAGE = 5;
    private static final int WORK_PAGE = 3;
    private static final int PRICED_WORK_PAGE = 6;
    private static final int COMMENT_PAGE = 5;

    private final Data data;
    private final UserEndpoints users;

    ShopEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
        s.get("/message/circle/([^/]*)/list", this::circles);
        s.get("/shop/near/get/c/([^/]*)/cat/([^/]+)/s/([^/]+)/d/([^/]+)", this::nearShops);
        s.get("/shop/city/get/c/([^/]*)/cat/([^/]+)/s/([^/]+)/d/([^/]+)", this::cityShops);
        s.get("/shop/get/([^/]+)", this::shop);
        s.get("/user/designer/shop/([^/]+)/get", this::shopDesigners);
        s.get("/designer/shop/([^/]+)/get", this::shopWorks);
        s.get("/activity/new/shop/([^/]+)", this::shopOffers);
        s.post("/shop/collect", r -> collectShop(r, true));
        s.post("/shop/collect/cancel", r -> collectShop(r, false));
        s.get("/getShopPriceList", this::prices);
        s.get("/shop/get/([^/]+)/comment", this::shopComments);
        s.post("/shop/add/comment", this::addShopComment);
        s.get("/user/designer/near/c/([^/]*)", this::nearDesigners);
        s.get("/user/designer/get/([^/]+)", this::designer);
        s.get("/user/designer/([^/]+)/honour", this::honours);
        s.get("/designer/([^/]+)/work", this::designerWorks);
        s.post("/user/designer/([^/]+)/like", r -> likeDesigner(r, true));
        s.post("/user/designer/([^/]+)/like/cancel", r -> likeDesigner(r, false));
        s.get("/reserve/comment/designer/([^/]+)", this::designerComments);
        s.get("/designer/work/get/([^/]+)/comment", this::workComments);
        s.post("/designer/work/add/comment", this::addWorkComment);
        s.post("/designer/work/reply/comment", this::replyWorkComment);
        s.post("/designer/work/collect", r -> markWork(r, "workCollects", null, true));
        s.post("/designer/work/collect/cancel", r -> markWork(r, "workCollects", null, false));
        s.post("/designer/work/like", r -> markWork(r, "workLikes", "likeCount", true));
        s.post("/designer/work/like/cancel", r -> markWork(r, "workLikes", "likeCount", false));
        s.get("/designer/work/price/country/t/([^/]+)", r -> pricedWorks(r, null, r.group(1)));
        s.get("/designer/work/price/c/([^/]*)/t/([^/]+)", r -> pricedWorks(r, r.group(1), r.group(2)));
        s.get("/reserve/hot/keyword/c/([^/]*)/get", this::hotKeywords);
        s.get("/message/share/p/([^/]+)/m/([^/]*)/add/([^/]+)", this::share);
    }

    // ---- circles and shops

    /** The city's districts with their circles, after a "附近" entry whose circles are distances in km. */
    private Response circles(Request r) {
        JsonArray out = new JsonArray();
        JsonObject near = new JsonObject();
        near.addProperty("areaCode", "-1");
        near.addProperty("areaName", "附近");
        near.addProperty("cityCode", r.group(1));
        JsonArray distances = new JsonArray();
        String[][] options = {{"-1", "不限"}, {"1", "1000米"}, {"3", "3000米"}, {"5", "5000米"}};
        for (String[] option : options) {
            JsonObject circle = new JsonObject();
            circle.addProperty("id", option[0]);
            circle.addProperty("circleName", option[1]);
            distances.add(circle);
        }
        near.add("circles", distances);
        out.add(near);
        synchronized (data) {
            JsonObject all = data.object("circles");
            if (all.has(r.group(1))) {
                out.addAll(all.getAsJsonArray(r.group(1)).deepCopy());
            }
        }
        return Response.ok(out);
    }

    private Response nearShops(Request r) {
        int distance = Integer.parseInt(r.group(4));
        String keyword = r.query("keyword");
        return shops(r, shop -> (distance <= 0 || shop.get("distance").getAsDouble() <= distance)
                && (keyword == null || keyword.isEmpty() || field(shop, "name").contains(keyword)
                        || field(shop, "address").contains(keyword)));
    }

    private Response cityShops(Request r) {
        String area = r.query("area");
        String circle = r.query("circle");
        return shops(r, shop -> (area == null || area.equals(field(shop, "areaCode")))
                && (circle == null || circle.equals(field(shop, "circleId"))));
    }

    /** Shops of the city (group 1) offering the service (group 2, "-1" any), sorted by group 3, then filtered and paged. */
    private Response shops(Request r, Predicate<JsonObject> filter) {
        String city = r.group(1);
        String service = r.group(2);
        String userId = userId(r);
        List<JsonObject> found = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : data.array("shops")) {
                JsonObject shop = shopFor(e.getAsJsonObject(), userId, r);
                if (sameCity(city, field(shop, "cityCode")) && offers(shop, service) && filter.test(shop)) {
                    found.add(shop);
                }
            }
        }
        found.sort(shopOrder(r.group(3)));
        return Response.ok(Data.page(new ArrayList<JsonElement>(found), r.query("page"), SHOP_PAGE));
    }

    private static boolean offers(JsonObject shop, String service) {
        if ("-1".equals(service)) {
            return true;
        }
        for (JsonElement type : shop.getAsJsonArray("serviceType")) {
            if (type.getAsString().equals(service)) {
                return true;
            }
        }
        return false;
    }

    /** 0 recommended first then rating, 1 distance, 2 rating, 3 daily visitors, 4 average price. */
    private static Comparator<JsonObject> shopOrder(String sort) {
        Comparator<JsonObject> byDistance = Comparator.comparingDouble(o -> o.get("distance").getAsDouble());
        Comparator<JsonObject> byRating = Comparator.comparingDouble((JsonObject o) -> o.get("level").getAsDouble()).reversed();
        switch (sort) {
            case "1":
                return byDistance;
            case "2":
                return byRating;
            case "3":
                return Comparator.comparingInt((JsonObject o) -> o.get("dailyCnt").getAsInt()).reversed();
            case "4":
                return Comparator.comparingInt(o -> Integer.parseInt(field(o, "avgPrice").replaceAll("\\D", "")));
            default:
                return Comparator.comparingInt((JsonObject o) -> o.get("adStatus").getAsInt()).reversed().thenComparing(byRating);
        }
    }

    private Response shop(Request r) {
        synchronized (data) {
            JsonObject shop = data.find("shops", "id", r.group(1));
            if (shop == null) {
                return Response.fail(400, "门店不存在或已关闭");
            }
            return Response.ok(shopFor(shop, userId(r), r));
        }
    }

    private Response shopDesigners(Request r) {
        synchronized (data) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.array("designers")) {
                if (r.group(1).equals(field(e.getAsJsonObject(), "shopId"))) {
                    out.add(designerFor(e.getAsJsonObject(), userId(r), r));
                }
            }
            return Response.ok(out);
        }
    }

    private Response shopWorks(Request r) {
        return works(r, work -> r.group(1).equals(field(work, "shopId")), WORK_PAGE);
    }

    private Response shopOffers(Request r) {
        synchronized (data) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.array("offers")) {
                JsonObject shop = e.getAsJsonObject().getAsJsonObject("shop");
                if (shop != null && r.group(1).equals(field(shop, "shopId"))) {
                    out.add(e.deepCopy());
                }
            }
            return Response.ok(out);
        }
    }

    private Response collectShop(Request r, boolean collect) {
        return mark(r, "shopCollects", "shopId", "shops", null, collect);
    }

    /** The CommonResult answer of the price server: rows from start, limit of them. */
    private Response prices(Request r) {
        JsonArray rows = new JsonArray();
        synchronized (data) {
            JsonObject all = data.object("shopPrices");
            if (all.has(r.query("id") == null ? "" : r.query("id"))) {
                JsonArray prices = all.getAsJsonArray(r.query("id"));
                int start = number(r.query("start"), 0);
                int limit = number(r.query("limit"), 10);
                for (int i = start; i < prices.size() && i < start + limit; i++) {
                    rows.add(prices.get(i).deepCopy());
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("msg", "");
        out.add("rows", rows);
        return Response.json(200, out);
    }

    private Response shopComments(Request r) {
        synchronized (data) {
            return Response.ok(Data.page(newestFirst(list("shopComments", r.group(1))), r.query("page"), COMMENT_PAGE));
        }
    }

    private Response addShopComment(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            String content = field(body, "content").trim();
            if (content.length() < 2 || content.length() > 40) {
                return Response.fail(400, "评价内容须为2-40个字");
            }
            int level = body.has("level") ? body.get("level").getAsInt() : 0;
            if (level < 1 || level > 5) {
                return Response.fail(400, "请为门店评星");
            }
            String shopId = field(body, "shopId");
            if (data.find("shops", "id", shopId) == null) {
                return Response.fail(400, "门店不存在或已关闭");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "sc" + UUID.randomUUID().toString().substring(0, 8));
            comment.addProperty("shopId", shopId);
            comment.add("user", UserEndpoints.author(user));
            comment.addProperty("name", field(user, "name"));
            comment.addProperty("avatar", field(user, "avatar"));
            comment.addProperty("content", content);
            comment.addProperty("level", level);
            comment.addProperty("createDate", System.currentTimeMillis());
            comment.add("replies", new JsonArray());
            list("shopComments", shopId).add(comment);
            return Response.ok(null);
        }
    }

    // ---- designers

    /** Designers of the city; sortType 0 rank, 1 (or none) distance, 3 bookings; keyword in the name or shop name. */
    private Response nearDesigners(Request r) {
        String keyword = r.query("keyword");
        String sort = r.query("sortType") == null ? "1" : r.query("sortType");
        List<JsonObject> found = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : data.array("designers")) {
                JsonObject shop = data.find("shops", "id", field(e.getAsJsonObject(), "shopId"));
                JsonObject designer = designerFor(e.getAsJsonObject(), userId(r), r);
                if (shop != null && sameCity(r.group(1), field(shop, "cityCode"))
                        && (keyword == null || keyword.isEmpty() || field(designer, "name").contains(keyword)
                                || field(shop, "name").contains(keyword))) {
                    found.add(designer);
                }
            }
        }
        if ("0".equals(sort)) {
            found.sort(Comparator.comparingInt(o -> o.get("rank").getAsInt()));
        } else if ("3".equals(sort)) {
            found.sort(Comparator.comparingInt((JsonObject o) -> o.get("reserveCnt").getAsInt()).reversed());
        } else {
            found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        }
        return Response.ok(Data.page(new ArrayList<JsonElement>(found), r.query("page"), DESIGNER_PAGE));
    }

    /** By id, or by the empId query when the id is "-1". */
    private Response designer(Request r) {
        synchronized (data) {
            JsonObject designer = "-1".equals(r.group(1)) && r.query("empId") != null
                    ? data.find("designers", "empId", r.query("empId")) : data.find("designers", "id", r.group(1));
            if (designer == null) {
                return Response.fail(400, "发型师不存在");
            }
            return Response.ok(designerFor(designer, userId(r), r));
        }
    }

    private Response honours(Request r) {
        synchronized (data) {
            return Response.ok(Data.page(list("honours", r.group(1)).deepCopy(), r.query("page"), COMMENT_PAGE));
        }
    }

    private Response designerWorks(Request r) {
        return works(r, work -> r.group(1).equals(field(work, "designerId")), WORK_PAGE);
    }

    private Response likeDesigner(Request r, boolean like) {
        return mark(r, "designerLikes", "designerId", "designers", "likeCount", like, r.group(1));
    }

    private Response designerComments(Request r) {
        synchronized (data) {
            return Response.ok(Data.page(newestFirst(list("designerComments", r.group(1))), r.query("page"), COMMENT_PAGE));
        }
    }

    // ---- works

    private Response workComments(Request r) {
        synchronized (data) {
            return Response.ok(Data.page(list("workComments", r.group(1)).deepCopy(), r.query("page"), COMMENT_PAGE));
        }
    }

    /** A comment on a work, 2 to 40 characters, by the request's user; the newest comes first. */
    private Response addWorkComment(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            String content = field(body, "content").trim();
            if (content.length() < 2 || content.length() > 40) {
                return Response.fail(400, "评论内容须为2-40个字");
            }
            JsonObject work = data.find("works", "id", field(body, "workId"));
            if (work == null) {
                return Response.fail(400, "作品不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "wc" + UUID.randomUUID().toString().substring(0, 8));
            comment.addProperty("workId", field(work, "id"));
            comment.addProperty("content", content);
            comment.add("user", UserEndpoints.author(user));
            comment.add("replies", new JsonArray());
            JsonArray comments = list("workComments", field(work, "id"));
            JsonArray reordered = new JsonArray();
            reordered.add(comment);
            reordered.addAll(comments);
            data.object("workComments").add(field(work, "id"), reordered);
            work.addProperty("commentCount", reordered.size());
            return Response.ok(null);
        }
    }

    /** A reply, 2 to 40 characters, kept with the comment it answers. */
    private Response replyWorkComment(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            String content = field(body, "content").trim();
            if (content.length() < 2 || content.length() > 40) {
                return Response.fail(400, "回复内容须为2-40个字");
            }
            JsonObject comment = null;
            for (String workId : data.object("workComments").keySet()) {
                for (JsonElement e : data.object("workComments").getAsJsonArray(workId)) {
                    if (field(e.getAsJsonObject(), "id").equals(field(body, "commentId"))) {
                        comment = e.getAsJsonObject();
                    }
                }
            }
            if (comment == null) {
                return Response.fail(400, "评论不存在");
            }
            JsonObject to = body.has("toUser") && body.get("toUser").isJsonObject()
                    ? data.find("users", "id", field(body.getAsJsonObject("toUser"), "id")) : null;
            JsonObject reply = new JsonObject();
            reply.addProperty("commentId", field(comment, "id"));
            reply.addProperty("content", content);
            reply.add("fromUser", UserEndpoints.author(user));
            reply.add("toUser", to == null ? comment.get("user").deepCopy() : UserEndpoints.author(to));
            reply.addProperty("createDate", System.currentTimeMillis());
            reply.addProperty("comeMsg", false);
            if (!comment.has("replies")) {
                comment.add("replies", new JsonArray());
            }
            comment.getAsJsonArray("replies").add(reply);
            return Response.ok(null);
        }
    }

    /** Collect or like of a work ({"id": workId}), kept per user in the named Data array. */
    private Response markWork(Request r, String array, String countField, boolean on) {
        JsonObject body = r.json();
        return mark(r, array, "workId", "works", countField, on, field(body, "id"));
    }

    /** Priced works of a tag: sortType 1 most booked, 2 newest, 3 nearest in the city (path c). */
    private Response pricedWorks(Request r, String city, String tag) {
        String sort = r.query("sortType") == null ? "1" : r.query("sortType");
        String userId = userId(r);
        List<JsonObject> found = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : data.array("works")) {
                JsonObject work = e.getAsJsonObject();
                JsonObject shop = data.find("shops", "id", field(work, "shopId"));
                if (work.has("priced") && work.get("priced").getAsBoolean() && Data.hasTag(work, tag)
                        && (city == null || shop != null && sameCity(city, field(shop, "cityCode")))) {
                    found.add(workFor(work, userId, r));
                }
            }
        }
        if ("2".equals(sort)) {
            found.sort(Comparator.comparing((JsonObject o) -> field(o, "id")).reversed());
        } else if ("3".equals(sort)) {
            found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        } else {
            found.sort(Comparator.comparingInt((JsonObject o) -> o.get("reservedCnt").getAsInt()).reversed());
        }
        return Response.ok(Data.page(new ArrayList<JsonElement>(found), r.query("page"), PRICED_WORK_PAGE));
    }

    // ---- search and share

    private Response hotKeywords(Request r) {
        synchronized (data) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.array("hotKeywords")) {
                if (sameCity(r.group(1), field(e.getAsJsonObject(), "cityCode"))) {
                    out.add(e.deepCopy());
                }
            }
            return Response.ok(out);
        }
    }

    /** A completed share of a work, designer or shop, kept in the Data array "shares". */
    private Response share(Request r) {
        JsonObject share = new JsonObject();
        share.addProperty("product", r.group(1));
        share.addProperty("type", r.group(2));
        share.addProperty("id", r.group(3));
        share.addProperty("userId", userId(r));
        synchronized (data) {
            data.array("shares").add(share);
        }
        return Response.ok(null);
    }

    // ---- helpers

    private Response works(Request r, Predicate<JsonObject> filter, int size) {
        String userId = userId(r);
        JsonArray out = new JsonArray();
        synchronized (data) {
            for (JsonElement e : data.array("works")) {
                if (filter.test(e.getAsJsonObject())) {
                    out.add(workFor(e.getAsJsonObject(), userId, r));
                }
            }
        }
        return Response.ok(Data.page(out, r.query("page"), size));
    }

    private Response mark(Request r, String array, String idField, String records, String countField, boolean on) {
        return mark(r, array, idField, records, countField, on, field(r.json(), "id"));
    }

    /**
     * Adds or removes {userId, idField: id} in the Data array; the record's count field follows a
     * change. A repeated add or remove changes nothing.
     */
    private Response mark(Request r, String array, String idField, String records, String countField, boolean on, String id) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject record = data.find(records, "id", id);
            if (record == null) {
                return Response.fail(400, "对象不存在");
            }
            JsonArray marks = data.array(array);
            JsonObject existing = data.markOf(array, field(user, "id"), idField, id);
            if (on && existing == null) {
                JsonObject mark = new JsonObject();
                mark.addProperty("userId", field(user, "id"));
                mark.addProperty(idField, id);
                marks.add(mark);
                count(record, countField, 1);
            } else if (!on && existing != null) {
                marks.remove(existing);
                count(record, countField, -1);
            }
            return Response.ok(null);
        }
    }

    private static void count(JsonObject record, String field, int change) {
        if (field != null) {
            record.addProperty(field, Math.max(0, record.get(field).getAsInt() + change));
        }
    }

    /** A shop as the user sees it: its collected flag, and its distance from lat/lng when the request has them. */
    private JsonObject shopFor(JsonObject shop, String userId, Request r) {
        JsonObject copy = shop.deepCopy();
        copy.addProperty("collected", data.markOf("shopCollects", userId, "shopId", field(shop, "id")) != null ? 1 : 0);
        copy.addProperty("distance", distance(shop, r));
        return copy;
    }

    private JsonObject designerFor(JsonObject designer, String userId, Request r) {
        JsonObject copy = designer.deepCopy();
        copy.addProperty("liked", data.markOf("designerLikes", userId, "designerId", field(designer, "id")) != null ? 1 : 0);
        copy.addProperty("commentCount", list("designerComments", field(designer, "id")).size());
        JsonObject shop = data.find("shops", "id", field(designer, "shopId"));
        if (shop != null) {
            copy.addProperty("distance", distance(shop, r));
        }
        return copy;
    }

    private JsonObject workFor(JsonObject work, String userId, Request r) {
        JsonObject copy = work.deepCopy();
        copy.addProperty("collected", data.markOf("workCollects", userId, "workId", field(work, "id")) != null ? 1 : 0);
        copy.addProperty("liked", data.markOf("workLikes", userId, "workId", field(work, "id")) != null ? 1 : 0);
        JsonObject shop = data.find("shops", "id", field(work, "shopId"));
        if (shop != null) {
            copy.addProperty("distance", distance(shop, r));
        }
        return copy;
    }

    /** Kilometres from the request's lat/lng to the shop, to 0.1; the shop's stored distance without them. */
    private static double distance(JsonObject shop, Request r) {
        try {
            return Data.km(Double.parseDouble(r.query("lat")), Double.parseDouble(r.query("lng")),
                    shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble());
        } catch (RuntimeException e) {
            return shop.get("distance").getAsDouble();
        }
    }

    /** A city code matches a record's city code, or names one of its districts (same first four digits). */
    private static boolean sameCity(String code, String cityCode) {
        return code != null && code.length() == 6 && cityCode.length() == 6
                && (code.equals(cityCode) || code.substring(0, 4).equals(cityCode.substring(0, 4)));
    }

    /** The array under key in the Data object name, made empty when missing. */
    private JsonArray list(String name, String key) {
        JsonObject all = data.object(name);
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    private static JsonArray newestFirst(JsonArray list) {
        List<JsonElement> sorted = new ArrayList<>();
        list.deepCopy().forEach(sorted::add);
        sorted.sort(Comparator.comparingLong((JsonElement e) -> Data.time(e.getAsJsonObject(), "createDate")).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private String userId(Request r) {
        JsonObject user = users.userOf(r);
        return user == null ? null : field(user, "id");
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
