/* Stub server (stand-in for the app's backend): the stored state and the catalogue from data.json. */
package stub;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    final JsonNode data;
    final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, User> pending = new LinkedHashMap<>();
    final Map<String, Integer> coupons = new LinkedHashMap<>();
    final Map<Integer, Request> requests = new LinkedHashMap<>();
    final Map<Integer, Factor> factors = new LinkedHashMap<>();
    final Map<Integer, Payment> payments = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<Integer, Integer> supportCalls = new LinkedHashMap<>();
    final Map<Integer, List<Double>> productRatings = new LinkedHashMap<>();
    final Map<Integer, Integer> servicerStars = new LinkedHashMap<>();
    final List<Poll> polls = new ArrayList<>();
    JsonNode version;

    Store(File dataFile) throws Exception {
        data = Json.M.readTree(dataFile);
        version = data.get("version");
        for (JsonNode s : data.get("servicers")) {
            servicerStars.put(s.get("id").asInt(), s.get("star").asInt());
        }
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    JsonNode category(int id) {
        for (JsonNode c : data.get("categories")) {
            if (c.get("id").asInt() == id) {
                return c;
            }
        }
        return null;
    }

    JsonNode product(int id) {
        for (JsonNode p : data.get("products")) {
            if (p.get("id").asInt() == id) {
                return p;
            }
        }
        return null;
    }

    JsonNode servicer(int id) {
        for (JsonNode s : data.get("servicers")) {
            if (s.get("id").asInt() == id) {
                return s;
            }
        }
        return null;
    }

    JsonNode carBrand(String id) {
        for (JsonNode b : data.get("carBrands")) {
            if (b.get("id").asText().equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** A customer. */
    static final class User {
        int id;
        String firstname = "";
        String lastname = "";
        String mobile = "";
        String referralCode = "";
        String referredBy = "";
        String avatar = "";
        String pushToken = "";
        int wallet;
        final List<Car> cars = new ArrayList<>();
        final List<String[]> kilometers = new ArrayList<>();
        final List<String[]> walletEntries = new ArrayList<>();
        final List<Notification> notifications = new ArrayList<>();
    }

    /** A car of a customer. */
    static final class Car {
        int id;
        String brandId = "";
        String brandTitle = "";
        String buildId = "";
        String[] plates = {"", "", "", ""};
        String killometer = "0";
    }

    /** A message to a customer, with a gift coupon for type 1. */
    static final class Notification {
        int id;
        String title;
        String description;
        String type;
        String code;
        String value;
    }

    /** A customer's order: what was asked for, where, and the offers it got. */
    static final class Request {
        int id;
        int userId;
        double lat;
        double lng;
        int status;
        int pendingCount;
        Integer selectedFactor;
        String createdAt;
        final List<Integer> factorIds = new ArrayList<>();
    }

    /** One servicer's offer for a request. */
    static final class Factor {
        int id;
        int requestId;
        int servicerId;
        int status;
        int discount;
        int killometers;
        boolean paid;
        String paidAt;
        final List<Line> lines = new ArrayList<>();
        final List<Line> wages = new ArrayList<>();
        List<Line> pendingLines;
    }

    /** A product line (count times price) or a labour line (count 1). */
    static final class Line {
        int id;
        int productId;
        String title;
        int price;
        int count;
        int changeAfter;
        String fileVerification = "";
        String barcodeVerification = "";

        Line copy() {
            Line l = new Line();
            l.id = id;
            l.productId = productId;
            l.title = title;
            l.price = price;
            l.count = count;
            l.changeAfter = changeAfter;
            l.fileVerification = fileVerification;
            l.barcodeVerification = barcodeVerification;
            return l;
        }
    }

    /** A payment through the online gateway (a wallet top-up or an invoice). */
    static final class Payment {
        int id;
        String kind;
        int targetId;
        int userId;
        int amount;
        boolean paid;
    }

    /** A customer's rating of a servicer. */
    static final class Poll {
        int factorId;
        int servicerId;
        User user;
        double star;
        String description;
        String createdAt;
    }
}
