// Stand-in backend server (stubs/server): bookings and orders: free times of a shop and designer, service tags, booking add, work and offer orders, the offer calendar, the order to pay and its pay records.
package server;

import static server.Data.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Free times are the half hours from 10:00 to 21:30 of today and the next six days, later than
 * now, that the designer (or, for the shop's choice "-1", every designer of the shop) has not
 * been booked for. Bookings go to "reserves" and orders to "orders"; an order is paid only when
 * the payment service calls its pay record's callback URL, never on the app's word.
 */
public final class BookingEndpoints {

    private static final int DAYS = 7;
    private static final int FIRST_SLOT = 10 * 60;
    private static final int LAST_SLOT = 21 * 60 + 30;
    private static final String PHONE = "^1[3458]\\d{9}$";

    private final Data data;
    private final UserEndpoints users;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 100);
    private final Random random = new Random();

    BookingEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
        s.get("/reserve/date/s/([^/]+)/d/([^/]+)", this::dates);
        s.get("/reserve/tag/s/([^/]+)/d/([^/]+)", this::tags);
        s.post("/reserve/add", this::addReserve);
        s.post("/designer/work/order/([^/]+)", this::workOrder);
        s.get("/activity/calendar/([^/]+)", this::calendar);
        s.post("/activity/reserve/([^/]+)", this::offerOrder);
        s.get("/order/pay/wx/token/([^/]+)", this::wxToken);
        s.post("/order/pay/finish/([^/]+)", this::payFinish);
        s.post("/order/pay/notify/([^/]+)", this::payNotify);
        s.get("/order/(?!my$)([^/]+)", this::order);
    }


    /** "", "-1" and "null" (what the app sends for no choice) all mean none. */
    private static boolean none(String id) {
        return id == null || id.isEmpty() || "-1".equals(id) || "null".equals(id);
    }

    private String newId(String array) {
        String id;
        do {
            id = String.valueOf(ids.incrementAndGet());
        } while (data.find(array, "id", id) != null);
        return id;
    }

    private JsonObject designerOf(String id, String empId) {
        JsonObject designer = none(id) ? null : data.find("designers", "id", id);
        if (designer == null && !none(empId)) {
            designer = data.find("designers", "empId", empId);
        }
        return designer;
    }

    /** The start of the day (local time) that holds the given time. */
    private static long dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /** How many bookings and live orders hold this designer (or, for none, this shop) at this time. */
    private int taken(String shopId, String designerId, long time) {
        int n = 0;
        for (JsonElement e : data.array("reserves")) {
            JsonObject o = e.getAsJsonObject();
            boolean live = number(field(o, "status")) <= 1;
            boolean same = none(designerId) ? field(o, "shopId").equals(shopId) : field(o, "designerId").equals(designerId);
            n += live && same && number(field(o, "reserveDate")) == time ? 1 : 0;
        }
        for (JsonElement e : data.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean live = number(field(o, "payStatus")) <= 1;
            boolean same = none(designerId) ? field(o, "shopId").equals(shopId) : field(o, "designerId").equals(designerId);
            n += live && same && parse("yyyy-MM-dd HH:mm", field(o, "reserveDate")) == time ? 1 : 0;
        }
        return n;
    }

    /** The free times of one day for a shop and designer (see the class comment). */
    private List<Long> freeTimes(String shopId, String designerId, long day) {
        int seats = 1;
        if (none(designerId)) {
            seats = 0;
            for (JsonElement e : data.array("designers")) {
                seats += field(e.getAsJsonObject(), "shopId").equals(shopId) ? 1 : 0;
            }
            seats = Math.max(seats, 1);
        }
        List<Long> times = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int minute = FIRST_SLOT; minute <= LAST_SLOT; minute += 30) {
            long time = day + minute * 60_000L;
            if (time > now && taken(shopId, designerId, time) < seats) {
                times.add(time);
            }
        }
        return times;
    }

    private Response dates(Request r) {
        synchronized (data) {
            String shopId = r.group(1);
            JsonObject designer = designerOf(r.group(2), r.query("empId"));
            String designerId = designer == null ? "-1" : field(designer, "id");
            if (designer != null) {
                shopId = field(designer, "shopId");
            }
            JsonArray out = new JsonArray();
            if (none(shopId) || data.find("shops", "id", shopId) == null) {
                return Response.ok(out);
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dayOf(System.currentTimeMillis()));
            for (int i = 0; i < DAYS; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                List<Long> times = freeTimes(shopId, designerId, c.getTimeInMillis());
                if (!times.isEmpty()) {
                    JsonObject date = new JsonObject();
                    date.addProperty("date", c.getTimeInMillis());
                    date.add("times", Response.GSON.toJsonTree(times));
                    out.add(date);
                }
            }
            return Response.ok(out);
        }
    }

    private Response tags(Request r) {
        synchronized (data) {
            return Response.ok(data.array("tags"));
        }
    }

    private Response addReserve(Request r) {
        JsonObject body = r.json();
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            if (body == null || field(body, "userRealName").isEmpty()) {
                return Response.fail(400, "请填写您的姓名");
            }
            if (!field(body, "userMobile").matches(PHONE)) {
                return Response.fail(400, "手机号码不正确");
            }
            if (!body.has("tags") || !body.get("tags").isJsonArray() || body.getAsJsonArray("tags").isEmpty()) {
                return Response.fail(400, "请至少选择一个项目标签");
            }
            JsonObject designer = designerOf(field(body, "designerId"), field(body, "empId"));
            String shopId = designer == null ? field(body, "shopId") : field(designer, "shopId");
            JsonObject shop = none(shopId) ? null : data.find("shops", "id", shopId);
            if (shop == null) {
                return Response.fail(400, "请选择门店或发型师");
            }
            String designerId = designer == null ? "-1" : field(designer, "id");
            long time = (long) number(field(body, "reserveDate"));
            if (!freeTimes(shopId, designerId, dayOf(time)).contains(time)) {
                return Response.fail(400, "该时间不可预约，请重新选择");
            }
            JsonObject reserve = body.deepCopy();
            reserve.addProperty("id", newId("reserves"));
            reserve.addProperty("userId", field(user, "id"));
            reserve.addProperty("shopId", shopId);
            reserve.addProperty("shopName", field(shop, "name"));
            reserve.addProperty("designerId", designerId);
            reserve.addProperty("designerName", designer == null ? "门店推荐" : field(designer, "name"));
            reserve.addProperty("status", 0);
            reserve.addProperty("commentStatus", 0);
            List<String> names = new ArrayList<>();
            for (JsonElement tag : body.getAsJsonArray("tags")) {
                names.add(field(tag.getAsJsonObject(), "tagName"));
            }
            reserve.addProperty("tagsName", String.join(",", names));
            JsonObject work = data.find("works", "id", field(body, "workId"));
            if (work != null) {
                reserve.add("work", work.deepCopy());
            }
            data.array("reserves").add(reserve);
            return Response.ok(reserve);
        }
    }

    /** A new unpaid order of the user, with its pay record. */
    private JsonObject newOrder(JsonObject user, String objectId, String image, String source, String amount,
            String reserveDate, JsonObject designer, String shopId, String shopName, String address) {
        JsonObject order = new JsonObject();
        String id = newId("orders");
        order.addProperty("id", id);
        order.addProperty("objectId", objectId);
        order.addProperty("objectImage", image);
        order.addProperty("source", source);
        order.addProperty("amount", amount);
        order.addProperty("createDate", System.currentTimeMillis());
        order.addProperty("reserveDate", reserveDate);
        order.addProperty("designer", designer == null ? "到店安排" : field(designer, "name"));
        order.addProperty("designerId", designer == null ? "-1" : field(designer, "id"));
        order.addProperty("payStatus", 0);
        order.addProperty("useStatus", 0);
        order.addProperty("shopId", shopId);
        order.addProperty("shopName", shopName);
        order.addProperty("shopAddress", address);
        JsonObject pay = new JsonObject();
        pay.addProperty("callbackUrl", "http://api.salon.example/order/pay/notify/" + id);
        JsonArray pays = new JsonArray();
        pays.add(pay);
        order.add("pays", pays);
        order.addProperty("userId", field(user, "id"));
        data.array("orders").add(order);
        return order;
    }

    private Response workOrder(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject work = data.find("works", "id", r.group(1));
            if (work == null || number(field(work, "pay")) <= 0) {
                return Response.fail(400, "该作品不可下单");
            }
            String date = r.form("time") == null ? r.query("date") : r.form("date") + " " + r.form("time");
            long time = parse("yyyy-MM-dd HH:mm", date);
            String mobile = r.form("mobile") == null ? field(user, "mobile") : r.form("mobile");
            if (!mobile.matches(PHONE)) {
                return Response.fail(400, "手机号码不正确");
            }
            JsonObject designer = data.find("designers", "id", field(work, "designerId"));
            String shopId = field(designer, "shopId");
            if (time == -1 || !freeTimes(shopId, field(designer, "id"), dayOf(time)).contains(time)) {
                return Response.fail(400, "该时间不可预约，请重新选择");
            }
            JsonObject shop = data.find("shops", "id", shopId);
            String image = work.getAsJsonArray("images").isEmpty() ? ""
                    : field(work.getAsJsonArray("images").get(0).getAsJsonObject(), "url");
            JsonObject order = newOrder(user, field(work, "id"), image, field(work, "topic"), field(work, "pay"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)), designer, shopId,
                    field(shop, "name"), field(shop, "address"));
            return Response.ok(order);
        }
    }

    /** An offer's dates from today on; none for a designer who does not serve it. */
    private JsonArray offerDates(JsonObject offer, String designerId) {
        JsonArray out = new JsonArray();
        if (!none(designerId) && offerDesigner(offer, designerId) == null) {
            return out;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement e : offer.getAsJsonArray("dates")) {
            if (field(e.getAsJsonObject(), "date").compareTo(today) >= 0) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject offerDesigner(JsonObject offer, String designerId) {
        for (JsonElement e : offer.getAsJsonArray("designers")) {
            JsonObject d = e.getAsJsonObject();
            if (designerId.equals(field(d, "designerId")) || designerId.equals(field(d, "id")) || designerId.equals(field(d, "empId"))) {
                return data.find("designers", "id", field(d, "designerId"));
            }
        }
        return null;
    }

    private Response calendar(Request r) {
        synchronized (data) {
            JsonObject offer = data.find("offers", "id", r.group(1));
            if (offer == null) {
                return Response.fail(400, "活动不存在");
            }
            return Response.ok(offerDates(offer, r.query("designerId")));
        }
    }

    private Response offerOrder(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject offer = data.find("offers", "id", r.group(1));
            if (offer == null) {
                return Response.fail(400, "活动不存在");
            }
            String designerId = r.query("designerId");
            JsonObject designer = none(designerId) ? null : offerDesigner(offer, designerId);
            if (!none(designerId) && designer == null) {
                return Response.fail(400, "该发型师不参与此活动");
            }
            String date = r.query("date") == null ? "" : r.query("date");
            boolean open = false;
            for (JsonElement e : offerDates(offer, designerId)) {
                open |= field(e.getAsJsonObject(), "date").equals(date);
            }
            if (!open) {
                return Response.fail(400, "该日期不可预约，请重新选择");
            }
            String mobile = r.query("mobile") == null ? field(user, "mobile") : r.query("mobile");
            if (!mobile.matches(PHONE)) {
                return Response.fail(400, "手机号码不正确");
            }
            JsonObject shop = offer.getAsJsonObject("shop");
            JsonObject order = newOrder(user, field(offer, "id"), field(offer, "image"), field(offer, "name"),
                    field(offer, "pay"), date, designer, field(shop, "shopId"), field(shop, "shopName"), field(shop, "address"));
            return Response.ok(order);
        }
    }

    /** The user's order with this id, or null. */
    private JsonObject orderOf(JsonObject user, String id) {
        JsonObject order = data.find("orders", "id", id);
        return order != null && user != null && field(order, "userId").equals(field(user, "id")) ? order : null;
    }

    private Response order(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject order = orderOf(user, r.group(1));
            return order == null ? Response.fail(400, "订单不存在") : Response.ok(order);
        }
    }

    /** WeChat pay's access token for an order of the user, as the flat map WeChat's token API gives. */
    private Response wxToken(Request r) {
        synchronized (data) {
            JsonObject order = orderOf(users.userOf(r), r.group(1));
            if (order == null) {
                JsonObject error = new JsonObject();
                error.addProperty("errcode", 40001);
                error.addProperty("errmsg", "invalid order");
                return Response.json(403, error);
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("expires_in", 7200);
            return Response.json(200, token);
        }
    }

    /** The app's notice that its payment client answered paid: taken note of, the order unchanged. */
    private Response payFinish(Request r) {
        synchronized (data) {
            JsonObject user = users.requireUser(r);
            JsonObject order = orderOf(user, r.group(1));
            if (order == null) {
                return Response.fail(400, "订单不存在");
            }
            if (number(field(order, "payStatus")) > 1) {
                return Response.fail(400, "订单已取消");
            }
            return Response.ok(order);
        }
    }

    /** The payment service's call to a pay record's callback URL: a successful trade marks the order paid. */
    private Response payNotify(Request r) {
        synchronized (data) {
            JsonObject order = data.find("orders", "id", r.group(1));
            String status = r.form("trade_status");
            if (order == null || !("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))) {
                return Response.text("fail");
            }
            if (number(field(order, "payStatus")) == 0) {
                order.addProperty("payStatus", 1);
                order.addProperty("validCode", String.format("%08d", random.nextInt(100_000_000)));
                order.addProperty("changeDate", System.currentTimeMillis());
            }
            return Response.text("success");
        }
    }
}
