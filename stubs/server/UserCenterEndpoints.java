// Stand-in backend server (stubs/server): the user centre: wallet, coupons, scores, member cards, my orders and bookings, favourites, messages, feedback, profile, password, logout.
package server;

import static server.Data.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class UserCenterEndpoints {

    private static final int PAGE_SIZE = 10;

    private final Data data;
    private final UserEndpoints users;
    private final Map<String, String> cardCodes = new ConcurrentHashMap<>();
    private final Map<String, String> verifiedPhones = new ConcurrentHashMap<>();
    private final Random random = new Random();

    UserCenterEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
        s.post("/wallet/me", this::wallet);
        s.get("/wallet/coupon", this::coupons);
        s.get("/wallet/score", this::scores);
        s.get("/phone/auth", this::cardCode);
        s.post("/phone/check", this::cardCheck);
        s.get("/card/phone", this::cardsByPhone);
        s.get("/card/get", this::boundCards);
        s.get("/card/shop/app", this::cardsAtShop);
        s.get("/card/history", this::cardHistory);
        s.post("/card/unbind", this::unbindCard);
        s.get("/order/my", this::myOrders);
        s.get("/order/pay/remove/([^/]+)", this::removeOrder);
        s.get("/activity/get/([^/]+)", this::offer);
        s.get("/reserve/user/get", this::myReserves);
        s.get("/reserve/([^/]+)/get", this::reserve);
        s.post("/reserve/comment/add", this::rateReserve);
        s.get("/designer/work/collect/my", this::collectedWorks);
        s.get("/message/notice/list/p/([^/]+)/get", this::notices);
        s.post("/message/notice/read/p/([^/]+)", this::readNotice);
        s.get("/message/feedback/get", this::feedback);
        s.post("/message/feedback/reply", this::reply);
        s.post("/user/beauty/activate", this::activate);
        s.post("/user/beauty/changepwd", this::changePassword);
        s.post("/user/beauty/logout", this::logout);
    }

    /** The member-card code last sent to each phone. */
    public Map<String, String> cardCodes() {
        return Collections.unmodifiableMap(cardCodes);
    }


    private static String id(JsonObject user) {
        return field(user, "id");
    }

    /** Whether a notice goes to the user; one without a userId goes to all. */
    static boolean noticeFor(JsonObject notice, String userId) {
        String to = field(notice, "userId");
        return to.isEmpty() || to.equals(userId);
    }

    private JsonArray listOf(String dictionary, String key) {
        JsonObject dict = data.object(dictionary);
        if (!dict.has(key)) {
            dict.add(key, new JsonArray());
        }
        return dict.getAsJsonArray(key);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject rows(JsonElement rows) {
        JsonObject out = new JsonObject();
        out.add("rows", rows);
        return out;
    }

    private static JsonObject success(boolean success) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        return out;
    }

    // ---- wallet

    private Response wallet(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            int coupons = 0;
            for (JsonElement c : listOf("coupons", id(user))) {
                if (c.getAsJsonObject().get("useStatus").getAsInt() == 0) {
                    coupons++;
                }
            }
            int score = 0;
            for (JsonElement s : listOf("scores", id(user))) {
                score += s.getAsJsonObject().get("score").getAsInt();
            }
            JsonObject wallet = new JsonObject();
            wallet.addProperty("coupons", coupons);
            wallet.addProperty("score", score);
            return Response.ok(wallet);
        }
    }

    private Response coupons(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            return Response.ok(Data.page(listOf("coupons", id(user)), r.query("page"), PAGE_SIZE));
        }
    }

    private Response scores(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            List<JsonElement> scores = new ArrayList<>();
            listOf("scores", id(user)).forEach(scores::add);
            scores.sort(Comparator.comparingLong((JsonElement s) -> s.getAsJsonObject().get("createDate").getAsLong()).reversed());
            return Response.ok(Data.page(scores, r.query("page"), PAGE_SIZE));
        }
    }

    // ---- member cards (the member-card site answers bare JSON: {"success": ...} or {"rows": [...]})

    private Response cardCode(Request r) {
        String phone = r.query("phone") == null ? "" : r.query("phone");
        if (!phone.matches("1\\d{10}")) {
            return Response.json(200, success(false));
        }
        cardCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return Response.json(200, success(true));
    }

    /** A right code proves the phone is the user's: its cards are bound to the user. */
    private Response cardCheck(Request r) {
        String phone = r.form("phone");
        String wxId = r.form("wxId");
        if (phone == null || wxId == null || r.form("checkNum") == null || !cardCodes.remove(phone, r.form("checkNum"))) {
            return Response.json(200, success(false));
        }
        verifiedPhones.put(wxId, phone);
        synchronized (data) {
            for (JsonElement group : listOf("memberCards", phone)) {
                if (!group.getAsJsonObject().has("phoneIndexed") || group.getAsJsonObject().get("phoneIndexed").getAsBoolean()) {
                    bind(wxId, phone, group.getAsJsonObject());
                }
            }
        }
        return Response.json(200, success(true));
    }

    private void bind(String wxId, String phone, JsonObject group) {
        for (JsonElement card : group.getAsJsonArray("cardList")) {
            String cardId = field(card.getAsJsonObject(), "cardId");
            if (binding(wxId, cardId) == null) {
                JsonObject binding = new JsonObject();
                binding.addProperty("phone", phone);
                binding.addProperty("cardId", cardId);
                binding.addProperty("wxId", wxId);
                data.array("cardBindings").add(binding);
            }
        }
    }

    private JsonObject binding(String wxId, String cardId) {
        for (JsonElement e : data.array("cardBindings")) {
            JsonObject b = e.getAsJsonObject();
            if (field(b, "wxId").equals(wxId) && field(b, "cardId").equals(cardId)) {
                return b;
            }
        }
        return null;
    }

    /** The shop groups of a phone's cards, each holding only the cards bound to the user, without our own fields. */
    private JsonArray boundGroups(String wxId, String phone, String shopId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : listOf("memberCards", phone)) {
            JsonObject group = e.getAsJsonObject();
            if (shopId != null && !field(group, "shopId").equals(shopId)) {
                continue;
            }
            JsonArray cards = new JsonArray();
            for (JsonElement card : group.getAsJsonArray("cardList")) {
                if (binding(wxId, field(card.getAsJsonObject(), "cardId")) != null) {
                    cards.add(card);
                }
            }
            if (cards.size() > 0) {
                JsonObject copy = group.deepCopy();
                copy.remove("phoneIndexed");
                copy.add("cardList", cards);
                out.add(copy);
            }
        }
        return out;
    }

    private Response cardsByPhone(Request r) {
        String wxId = r.query("wxId");
        String phone = wxId == null ? null : verifiedPhones.get(wxId);
        synchronized (data) {
            return Response.json(200, rows(phone == null ? new JsonArray() : boundGroups(wxId, phone, null)));
        }
    }

    private Response boundCards(Request r) {
        String wxId = r.query("wxId") == null ? "" : r.query("wxId");
        JsonArray cards = new JsonArray();
        synchronized (data) {
            List<String> phones = new ArrayList<>();
            for (JsonElement e : data.array("cardBindings")) {
                String phone = field(e.getAsJsonObject(), "phone");
                if (field(e.getAsJsonObject(), "wxId").equals(wxId) && !phones.contains(phone)) {
                    phones.add(phone);
                }
            }
            for (String phone : phones) {
                for (JsonElement group : boundGroups(wxId, phone, null)) {
                    group.getAsJsonObject().getAsJsonArray("cardList").forEach(cards::add);
                }
            }
        }
        return Response.json(200, rows(cards));
    }

    /** Asks one shop for the cards of a phone the user has proved; what it finds is bound. */
    private Response cardsAtShop(Request r) {
        String wxId = r.query("wxId");
        String phone = r.query("phone");
        if (wxId == null || phone == null || !phone.equals(verifiedPhones.get(wxId))) {
            return Response.json(200, rows(new JsonArray()));
        }
        synchronized (data) {
            for (JsonElement group : listOf("memberCards", phone)) {
                if (field(group.getAsJsonObject(), "shopId").equals(r.query("id"))) {
                    bind(wxId, phone, group.getAsJsonObject());
                }
            }
            return Response.json(200, rows(boundGroups(wxId, phone, r.query("id"))));
        }
    }

    private Response cardHistory(Request r) {
        String cardId = r.query("cardId") == null ? "" : r.query("cardId");
        synchronized (data) {
            for (Map.Entry<String, JsonElement> phone : data.object("memberCards").entrySet()) {
                for (JsonElement group : phone.getValue().getAsJsonArray()) {
                    for (JsonElement card : group.getAsJsonObject().getAsJsonArray("cardList")) {
                        JsonObject c = card.getAsJsonObject();
                        if (field(c, "cardId").equals(cardId) && field(c, "shopSerial").equals(r.query("id"))) {
                            return Response.json(200, rows(listOf("cardHistories", cardId)));
                        }
                    }
                }
            }
        }
        return Response.json(200, rows(new JsonArray()));
    }

    private Response unbindCard(Request r) {
        synchronized (data) {
            JsonObject binding = binding(r.form("wxId") == null ? "" : r.form("wxId"), r.form("cardId") == null ? "" : r.form("cardId"));
            return Response.json(200, success(binding != null && data.array("cardBindings").remove(binding)));
        }
    }

    // ---- orders and offers

    private Response myOrders(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            users.seen(r, "order");
            String status = r.query("payStatus") == null ? "-1" : r.query("payStatus");
            List<JsonElement> orders = new ArrayList<>();
            for (JsonObject order : data.ownedBy("orders", id(user))) {
                if ("-1".equals(status) || field(order, "payStatus").equals(status)) {
                    orders.add(order);
                }
            }
            orders.sort(Comparator.comparingLong((JsonElement o) -> o.getAsJsonObject().get("createDate").getAsLong()).reversed());
            return Response.ok(Data.page(orders, r.query("page"), PAGE_SIZE));
        }
    }

    private Response removeOrder(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            for (JsonObject order : data.ownedBy("orders", id(user))) {
                if (field(order, "id").equals(r.group(1))) {
                    data.array("orders").remove(order);
                    return Response.ok(null);
                }
            }
            return Response.fail(400, "订单不存在");
        }
    }

    private Response offer(Request r) {
        JsonObject offer = data.find("offers", "id", r.group(1));
        return offer == null ? Response.fail(400, "活动不存在") : Response.ok(offer);
    }

    // ---- bookings

    private Response myReserves(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            users.seen(r, "reserve");
            String status = r.query("status") == null ? "-1" : r.query("status");
            List<JsonElement> reserves = new ArrayList<>();
            for (JsonObject reserve : data.ownedBy("reserves", id(user))) {
                if ("-1".equals(status) || field(reserve, "status").equals(status)) {
                    reserves.add(reserve);
                }
            }
            reserves.sort(Comparator.comparingLong((JsonElement o) -> o.getAsJsonObject().get("reserveDate").getAsLong()).reversed());
            return Response.ok(Data.page(reserves, r.query("page"), PAGE_SIZE));
        }
    }

    private JsonObject ownReserve(JsonObject user, String reserveId) {
        for (JsonObject reserve : data.ownedBy("reserves", id(user))) {
            if (field(reserve, "id").equals(reserveId)) {
                return reserve;
            }
        }
        return null;
    }

    private Response reserve(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject reserve = ownReserve(user, r.group(1));
            return reserve == null ? Response.fail(400, "预约不存在") : Response.ok(reserve);
        }
    }

    /** A rating of an accepted booking, once; it joins the designer's comments. */
    private Response rateReserve(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject reserve = ownReserve(user, field(body, "reserveId"));
            String content = field(body, "content");
            if (reserve == null) {
                return Response.fail(400, "预约不存在");
            }
            if (!field(reserve, "status").equals("1") || field(reserve, "commentStatus").equals("1")) {
                return Response.fail(400, "该预约不能评价");
            }
            if (content.length() < 2 || content.length() > 60) {
                return Response.fail(400, "评价内容应为2到60字");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("price", body.has("price") ? body.get("price").getAsDouble() : 0);
            comment.addProperty("content", content);
            comment.addProperty("level", body.has("level") ? body.get("level").getAsInt() : 5);
            comment.addProperty("createDate", System.currentTimeMillis());
            reserve.add("comment", comment);
            reserve.addProperty("commentStatus", 1);
            if (!field(reserve, "designerId").isEmpty()) {
                JsonObject designerComment = new JsonObject();
                designerComment.addProperty("name", field(user, "name"));
                designerComment.addProperty("avatar", field(user, "avatar"));
                designerComment.addProperty("content", content);
                designerComment.addProperty("createDate", comment.get("createDate").getAsLong());
                designerComment.addProperty("satisfy", comment.get("level").getAsInt());
                designerComment.addProperty("userId", id(user));
                listOf("designerComments", field(reserve, "designerId")).add(designerComment);
            }
            return Response.ok(null);
        }
    }

    // ---- favourites

    private Response collectedWorks(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            List<JsonElement> works = new ArrayList<>();
            List<JsonObject> collects = data.ownedBy("workCollects", id(user));
            Collections.reverse(collects);
            for (JsonObject collect : collects) {
                JsonObject work = data.find("works", "id", field(collect, "workId"));
                if (work != null) {
                    JsonObject copy = work.deepCopy();
                    copy.addProperty("collected", 1);
                    copy.addProperty("liked", data.markOf("workLikes", id(user), "workId", field(work, "id")) != null ? 1 : 0);
                    works.add(copy);
                }
            }
            return Response.ok(Data.page(works, r.query("page"), PAGE_SIZE));
        }
    }

    // ---- notices

    private Response notices(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : data.array("notices")) {
                if (noticeFor(e.getAsJsonObject(), id(user))) {
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.remove("userId");
                    notices.add(copy);
                }
            }
            notices.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            return Response.ok(array(notices));
        }
    }

    private Response readNotice(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject notice = data.find("notices", "id", r.form("noticeId") == null ? "" : r.form("noticeId"));
            if (notice == null) {
                return Response.fail(400, "消息不存在");
            }
            if (data.markOf("noticeReads", id(user), "noticeId", field(notice, "id")) != null) {
                return Response.ok(null);
            }
            JsonObject read = new JsonObject();
            read.addProperty("userId", id(user));
            read.addProperty("noticeId", field(notice, "id"));
            data.array("noticeReads").add(read);
            return Response.ok(null);
        }
    }

    // ---- feedback

    private Response feedback(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonArray replys = new JsonArray();
            for (JsonObject entry : data.ownedBy("feedback", id(user))) {
                JsonObject reply = entry.deepCopy();
                reply.remove("userId");
                replys.add(reply);
            }
            JsonObject feedBack = new JsonObject();
            feedBack.add("replys", replys);
            return Response.ok(feedBack);
        }
    }

    private Response reply(Request r) {
        String content = field(r.json(), "content").trim();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            if (content.isEmpty() || content.length() > 120) {
                return Response.fail(400, "反馈内容应为1到120字");
            }
            JsonObject from = new JsonObject();
            for (String name : new String[] {"id", "name", "avatar"}) {
                from.addProperty(name, field(user, name));
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", id(user));
            entry.addProperty("content", content);
            entry.add("fromUser", from);
            entry.addProperty("createDate", System.currentTimeMillis());
            entry.addProperty("comeMsg", false);
            data.array("feedback").add(entry);
            return Response.ok(null);
        }
    }

    // ---- profile, password, logout

    /**
     * Saves name (2 to 8 characters), sex, avatar and location. An avatar that is an upload key
     * becomes the address the upload is served at. A profile saved for the first time activates it.
     */
    private Response activate(Request r) {
        JsonObject body = r.json();
        String name = field(body, "name").trim();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            if (name.length() < 2 || name.length() > 8) {
                return Response.fail(400, "名字应为2到8个字");
            }
            user.addProperty("name", name);
            user.addProperty("sex", body.has("sex") ? body.get("sex").getAsInt() : 2);
            String avatar = field(body, "avatar");
            if (!avatar.isEmpty()) {
                user.addProperty("avatar", avatar.startsWith("http") ? avatar : "http://cdn.salon-app.example/file/" + avatar);
            }
            if (body.has("loc") && body.get("loc").isJsonObject()) {
                user.add("loc", body.get("loc"));
            }
            if (field(user, "activatedStatus").equals("0")) {
                user.addProperty("activatedStatus", 2);
            }
            return Response.ok(UserEndpoints.publicUser(user));
        }
    }

    private Response changePassword(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            if (!field(user, "password").equals(field(body, "oldPassword"))) {
                return Response.fail(400, "旧密码不正确");
            }
            if (field(body, "newPassword").isEmpty()) {
                return Response.fail(400, "请输入新密码");
            }
            user.addProperty("password", field(body, "newPassword"));
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("access_token", token);
            return Response.ok(token);
        }
    }

    private Response logout(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            user.remove("access_token");
            return Response.ok(null);
        }
    }
}
