/*
 * Stub server (stand-in for the app's backend): the order flow over Socket.IO (namespace /user) and
 * the servicers' side of it, which the data file's servicers play.
 */
package stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Orders {
    private final Store store;
    private final SocketIOServer server;
    private final Map<Integer, SocketIOClient> clients = new ConcurrentHashMap<>();
    private final Map<java.util.UUID, Integer> userOfClient = new ConcurrentHashMap<>();

    Orders(Store store, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        SocketIONamespace ns = server.addNamespace("/user");
        ns.addDisconnectListener(client -> userOfClient.remove(client.getSessionId()));
        ns.addEventListener("auth", Object.class, (client, data, ack) -> {
            Store.User user = store.usersByToken.get(String.valueOf(Json.M.valueToTree(data).path("token").asText()));
            bind(client, user);
            ObjectNode reply = Json.obj().put("status", user != null).put("status_code", user != null ? 200 : 401);
            client.sendEvent("auth", reply);
        });
        ns.addEventListener("getServices", Object.class, (client, data, ack) -> sendServices(client));
        ns.addEventListener("message", Object.class, (client, data, ack) -> {
            if ("getServices".equals(String.valueOf(data))) {
                sendServices(client);
            }
        });
        ns.addEventListener("startService", Object.class, (client, data, ack) -> startService(client, Json.M.valueToTree(data)));
        ns.addEventListener("userFactorAccept", Object.class, (client, data, ack) -> accept(client, Json.M.valueToTree(data)));
        ns.addEventListener("userUpdateFactor", Object.class, (client, data, ack) -> decideChange(client, Json.M.valueToTree(data)));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private void bind(SocketIOClient client, Store.User user) {
        if (user != null) {
            userOfClient.put(client.getSessionId(), user.id);
            clients.put(user.id, client);
        }
    }

    private Store.User userOf(SocketIOClient client) {
        Integer id = userOfClient.get(client.getSessionId());
        for (Store.User u : store.usersByMobile.values()) {
            if (id != null && u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** Sends an event to the user's app, if it is connected. */
    void toUser(int userId, String event, Object data) {
        SocketIOClient client = clients.get(userId);
        if (client != null && client.isChannelOpen()) {
            client.sendEvent(event, data);
        }
    }

    private void sendServices(SocketIOClient client) {
        Store.User user = userOf(client);
        ArrayNode list = Json.arr();
        synchronized (store) {
            for (Store.Request r : store.requests.values()) {
                if (user != null && r.userId == user.id && r.status < 3) {
                    list.add(requestJson(r));
                }
            }
        }
        client.sendEvent("getServices", list);
    }

    ObjectNode requestJson(Store.Request r) {
        ObjectNode o = Json.obj().put("id", r.id).put("requestStatus", r.status).put("pendingCount", r.pendingCount)
                .put("offerCount", r.factorIds.size()).put("created_at", r.createdAt);
        int min = Integer.MAX_VALUE;
        ArrayNode list = o.putArray("factors");
        for (int id : r.factorIds) {
            Store.Factor f = store.factors.get(id);
            list.add(factorJson(f));
            min = Math.min(min, f.discount == 0 ? total(f) : net(f));
        }
        o.put("minPrice", r.factorIds.isEmpty() ? 0 : min);
        if (r.selectedFactor != null) {
            o.set("selectedFactor", factorJson(store.factors.get(r.selectedFactor)));
        } else {
            o.putNull("selectedFactor");
        }
        return o;
    }

    static int total(Store.Factor f) {
        int sum = 0;
        for (Store.Line l : f.lines) {
            sum += l.price * l.count;
        }
        for (Store.Line l : f.wages) {
            sum += l.price * l.count;
        }
        return sum;
    }

    static int net(Store.Factor f) {
        return total(f) * (100 - f.discount) / 100;
    }

    ObjectNode factorJson(Store.Factor f) {
        JsonNode s = store.servicer(f.servicerId);
        ObjectNode o = Json.obj().put("id", f.id).put("service_id", f.servicerId).put("status", f.status)
                .put("amount", net(f)).put("amount_without_discount", total(f)).put("killometers", f.killometers)
                .put("created_at", f.paidAt == null ? "" : f.paidAt);
        o.putObject("service").put("id", f.servicerId).put("name", s.get("name").asText())
                .put("firstname", s.get("firstname").asText()).put("lastname", s.get("lastname").asText())
                .put("mobile", s.get("mobile").asText()).put("address", s.get("address").asText())
                .put("lat", s.get("lat").asText()).put("lng", s.get("lng").asText())
                .put("avatar", "avatars/s" + f.servicerId + ".png").put("star", store.servicerStars.get(f.servicerId));
        ArrayNode index = o.putArray("index");
        for (Store.Line l : f.lines) {
            ObjectNode line = index.addObject().put("id", l.id).put("price", l.price).put("count", l.count)
                    .put("file_verification", l.fileVerification).put("barcode_verification", l.barcodeVerification)
                    .put("change_after", l.changeAfter).put("change_price_after", 0);
            line.putObject("ssdp").put("id", l.productId).put("title", l.title).putObject("serviceProduct").put("title", l.title);
        }
        ArrayNode salary = o.putArray("salary");
        ArrayNode chosen = o.putArray("salariedChooseFetched");
        for (Store.Line l : f.wages) {
            ObjectNode w = salary.addObject().put("amount", l.price * l.count);
            w.putObject("salary").putObject("ServiceSaleri").put("title", l.title);
            ObjectNode c = chosen.addObject().put("amount", l.price * l.count).put("title", l.title);
            c.putObject("salary").putObject("ServiceSaleri").put("title", l.title);
        }
        return o;
    }

    /** A request: each servicer within the radius that offers every group asked for makes an offer. */
    private void startService(SocketIOClient client, JsonNode body) {
        Store.User user = userOf(client);
        if (user == null) {
            client.sendEvent("err", Json.obj().put("message", "not logged in").put("status_code", 401));
            return;
        }
        JsonNode option = body.path("option");
        double lat = option.path("x").asDouble();
        double lng = option.path("y").asDouble();
        double radius = Math.max(1, option.path("radius").asDouble(1));
        List<Store.Line> lines = new ArrayList<>();
        List<Integer> groups = new ArrayList<>();
        List<int[]> pseudo = new ArrayList<>();
        for (JsonNode pc : body.path("productCount")) {
            int id = pc.path("id").asInt();
            int count = Math.max(1, pc.path("count").asInt());
            JsonNode product = store.product(id);
            if (product != null) {
                lines.add(line(product, count, 0));
                groups.add(product.get("default_service_id").asInt());
            } else {
                for (JsonNode c : store.data.get("categories")) {
                    if (c.get("pseudo").asInt() == id) {
                        pseudo.add(new int[]{c.get("id").asInt(), count});
                        groups.add(c.get("group").asInt());
                    }
                }
            }
        }
        List<Store.Line> wages = new ArrayList<>();
        for (JsonNode sc : body.path("saleryCount")) {
            JsonNode c = store.category(sc.path("id").asInt());
            if (c != null) {
                wages.add(wage(c, Math.max(1, sc.path("count").asInt())));
                groups.add(c.get("group").asInt());
            }
        }
        if (lines.isEmpty() && pseudo.isEmpty() && wages.isEmpty()) {
            Store.Line visit = new Store.Line();
            visit.id = store.nextId();
            visit.title = "بازدید کارشناس";
            visit.price = 100000;
            visit.count = 1;
            wages.add(visit);
        }
        Store.Request request = new Store.Request();
        synchronized (store) {
            request.id = store.nextId();
            request.userId = user.id;
            request.lat = lat;
            request.lng = lng;
            request.createdAt = Json.now();
            store.requests.put(request.id, request);
            for (JsonNode s : store.data.get("servicers")) {
                boolean offers = Json.km(lat, lng, s.get("lat").asDouble(), s.get("lng").asDouble()) <= radius;
                for (int g : groups) {
                    offers &= hasGroup(s, g);
                }
                if (!offers) {
                    continue;
                }
                Store.Factor f = new Store.Factor();
                f.id = store.nextId();
                f.requestId = request.id;
                f.servicerId = s.get("id").asInt();
                f.discount = s.get("discount").asInt();
                f.killometers = option.path("killometers").asInt();
                for (Store.Line l : lines) {
                    Store.Line copy = l.copy();
                    copy.id = store.nextId();
                    f.lines.add(copy);
                }
                for (int[] p : pseudo) {
                    JsonNode cheapest = cheapest(p[0]);
                    if (cheapest != null) {
                        Store.Line l = line(cheapest, p[1], 1);
                        l.id = store.nextId();
                        f.lines.add(l);
                    }
                }
                for (Store.Line w : wages) {
                    Store.Line copy = w.copy();
                    copy.id = store.nextId();
                    f.wages.add(copy);
                }
                store.factors.put(f.id, f);
                request.factorIds.add(f.id);
            }
            request.status = request.factorIds.isEmpty() ? 0 : 1;
        }
        client.sendEvent("serviceCreated", Json.obj().put("id", request.id).put("check", !request.factorIds.isEmpty())
                .put("count", request.factorIds.size()));
        ArrayNode all = Json.arr();
        for (int id : request.factorIds) {
            ObjectNode f = factorJson(store.factors.get(id));
            all.add(f);
            client.sendEvent("serviceFactor", f);
        }
        client.sendEvent("timeForServiceChecker", Json.obj().put("id", request.id).set("factors", all));
    }

    private static boolean hasGroup(JsonNode servicer, int group) {
        for (JsonNode g : servicer.get("groups")) {
            if (g.asInt() == group) {
                return true;
            }
        }
        return false;
    }

    private JsonNode cheapest(int categoryId) {
        JsonNode best = null;
        for (JsonNode p : store.data.get("products")) {
            if (p.get("service_cat_id").asInt() == categoryId
                    && (best == null || p.get("price").asInt() < best.get("price").asInt())) {
                best = p;
            }
        }
        return best;
    }

    private static Store.Line line(JsonNode product, int count, int changeAfter) {
        Store.Line l = new Store.Line();
        l.productId = product.get("id").asInt();
        l.title = product.get("title").asText();
        l.price = product.get("price").asInt();
        l.count = count;
        l.changeAfter = changeAfter;
        return l;
    }

    private static Store.Line wage(JsonNode category, int count) {
        Store.Line l = new Store.Line();
        l.title = "اجرت " + category.get("title").asText();
        l.price = category.get("wage").asInt();
        l.count = count;
        return l;
    }

    /** The user accepts an offer: the request is in progress with that servicer, the others are turned down. */
    private void accept(SocketIOClient client, JsonNode body) {
        Store.Factor f = store.factors.get(body.path("id").asInt());
        if (f == null) {
            client.sendEvent("err", Json.obj().put("message", "unknown offer").put("status_code", 404));
            return;
        }
        Store.Request r = store.requests.get(f.requestId);
        synchronized (store) {
            r.selectedFactor = f.id;
            r.status = 2;
            f.status = 0;
            r.factorIds.removeIf(id -> id != f.id);
        }
        client.sendEvent("userInService", Json.obj().put("id", r.id).set("factor", factorJson(f)));
    }

    /** The servicer proposes a change to the accepted invoice: a line more (add) or a dearer first line (update). */
    ObjectNode proposeChange(int factorId, boolean add) {
        Store.Factor f = store.factors.get(factorId);
        synchronized (store) {
            List<Store.Line> changed = new ArrayList<>();
            for (Store.Line l : f.lines) {
                changed.add(l.copy());
            }
            if (add || changed.isEmpty()) {
                JsonNode extra = cheapest(changed.isEmpty() ? 1 : store.product(changed.get(0).productId).get("service_cat_id").asInt());
                Store.Line l = line(extra, 1, 0);
                l.id = store.nextId();
                changed.add(l);
            } else {
                changed.get(0).price = changed.get(0).price * 11 / 10;
            }
            f.pendingLines = changed;
        }
        Store.Factor preview = new Store.Factor();
        preview.id = f.id;
        preview.requestId = f.requestId;
        preview.servicerId = f.servicerId;
        preview.discount = f.discount;
        preview.killometers = f.killometers;
        preview.lines.addAll(f.pendingLines);
        preview.wages.addAll(f.wages);
        ObjectNode json = factorJson(preview);
        toUser(store.requests.get(f.requestId).userId, add ? "updateAddFactor" : "updateFactor", json);
        return json;
    }

    /** The user accepts (type true) or declines the servicer's change; the app gets the resulting invoice. */
    private void decideChange(SocketIOClient client, JsonNode body) {
        Store.Factor f = store.factors.get(body.path("id").asInt());
        if (f == null) {
            return;
        }
        synchronized (store) {
            if (f.pendingLines != null && body.path("type").asBoolean()) {
                f.lines.clear();
                f.lines.addAll(f.pendingLines);
            }
            f.pendingLines = null;
        }
        client.sendEvent("userUpdateFactor", factorJson(f));
    }

    /** The invoice is paid: the request is done and the app is told. */
    void paid(Store.Factor f) {
        Store.Request r = store.requests.get(f.requestId);
        synchronized (store) {
            f.paid = true;
            f.status = 4;
            f.paidAt = Json.now();
            r.status = 3;
        }
        toUser(r.userId, "paymentStatus", Json.obj().put("factor_id", f.id).put("status", 4).put("paid", true));
    }
}
