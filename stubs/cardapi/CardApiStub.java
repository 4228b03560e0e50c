/*
 * Stand-in for the car wash app's server, which cannot be had here: a card API on the JDK's HTTP
 * server, keeping each user's cards (by the userId parameter) in the order added, the newest the
 * default. POST /cards/add: a number that is not 12 to 19 digits gets an error list. POST
 * /cards/delete: a card the user does not hold gets HTTP 404 with a message. Start: CardApiStub PORT
 */
package cardapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class CardApiStub {

    private final Gson mGson = new Gson();
    private final HttpServer mServer;
    /** User id to card id to mask. */
    private final Map<String, LinkedHashMap<String, String>> mCards = new HashMap<>();
    private int mLastCardId;

    public CardApiStub(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/cards/add", exchange -> handle(exchange, true));
        mServer.createContext("/cards/delete", exchange -> handle(exchange, false));
        mServer.start();
    }

    public static void main(String[] args) throws IOException {
        new CardApiStub(Integer.parseInt(args[0]));
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized Map<String, String> cards(String userId) {
        return mCards.get(userId);
    }

    private synchronized void handle(HttpExchange exchange, boolean add) throws IOException {
        String userId = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceFirst("^userId=", ""),
                StandardCharsets.UTF_8);
        JsonObject body = mGson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                JsonObject.class);
        LinkedHashMap<String, String> cards = mCards.computeIfAbsent(userId, id -> new LinkedHashMap<>());
        int status = 200;
        Object reply;
        if (add) {
            JsonElement number = body.getAsJsonObject("ccInfo").get("cardNumber");
            if (number == null || !number.getAsString().matches("\\d{12,19}")) {
                reply = Map.of("errors", List.of("The card number must have 12 to 19 digits"));
            } else {
                String digits = number.getAsString();
                cards.put("card" + ++mLastCardId, "**** " + digits.substring(digits.length() - 4));
                reply = user(userId, cards);
            }
        } else {
            String cardId = body.get("cardId").getAsString();
            if (cards.remove(cardId) == null) {
                status = 404;
                reply = Map.of("message", "No card " + cardId + " is saved for this user");
            } else {
                reply = user(userId, cards);
            }
        }
        byte[] bytes = mGson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, Object> user(String userId, Map<String, String> cards) {
        Map<String, Object> cardsById = new LinkedHashMap<>();
        cards.forEach((id, mask) -> cardsById.put(id, Map.of("maskNumber", mask)));
        String defaultCard = cards.isEmpty() ? "" : new ArrayList<>(cards.values()).get(cards.size() - 1);
        Map<String, Object> ccInfo = Map.of("defaultCard", defaultCard, "cards", cardsById,
                "savedCards", new ArrayList<>(cards.keySet()));
        return Map.of("data", Map.of("userId", userId, "data", Map.of("ccInfo", ccInfo)), "errors", List.of());
    }
}
