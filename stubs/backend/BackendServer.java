/* Stand-in for the app's backend server: a small in-memory HTTP/JSON server seeded from stubs/backend/seed.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The routes of CarbonNetworkManager; all but the sign-in ones need "Authorization: Bearer token". */
public class BackendServer {

    private static final Pattern NUMBER = Pattern.compile("/(\\d+)");

    private final HttpServer server;
    private final long startMillis = System.currentTimeMillis();
    private long nextId = 10000;

    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final JsonObject event;
    private final JsonObject wall;
    private final JsonObject attendeesComponent;
    private final JsonArray components = new JsonArray();
    private final Map<Long, JsonObject> attendees = new LinkedHashMap<>();
    private final JsonArray sessions = new JsonArray();
    private final JsonArray announcements = new JsonArray();
    private final JsonArray items = new JsonArray();
    private final TreeMap<Long, JsonObject> posts = new TreeMap<>();
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    private final Map<Long, Set<Long>> reports = new HashMap<>();
    private final Map<Long, Map<Long, Long>> connections = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).getAsJsonObject();
        event = seed.getAsJsonObject("event");
        long eventId = event.get("id").getAsLong();
        JsonObject parts = seed.getAsJsonObject("components");
        for (String key : parts.keySet()) {
            parts.getAsJsonObject(key).addProperty("eventId", eventId);
            components.add(parts.get(key));
        }
        wall = parts.getAsJsonObject("wall");
        attendeesComponent = parts.getAsJsonObject("attendees");

        JsonObject demo = seed.getAsJsonObject("demoAccount");
        createUser(demo, demo.get("password").getAsString());
        for (JsonElement name : seed.getAsJsonArray("users")) {
            JsonArray n = name.getAsJsonArray();
            JsonObject user = new JsonObject();
            user.add("firstName", n.get(0));
            user.add("lastName", n.get(1));
            user.add("info", n.get(2));
            user.addProperty("email", (n.get(0).getAsString() + "." + n.get(1).getAsString() + "@example.com").toLowerCase());
            createUser(user, null);
        }
        seedList(sessions, seed.getAsJsonArray("sessions"), "eventId", eventId);
        sessions.forEach(e -> e.getAsJsonObject().addProperty("startTime",
                startMillis + e.getAsJsonObject().remove("startOffsetMinutes").getAsLong() * 60_000L));
        seedList(announcements, seed.getAsJsonArray("announcements"), "componentId", id(parts.getAsJsonObject("announcements")));
        announcements.forEach(e -> e.getAsJsonObject().addProperty("createdAt", startMillis));
        seedList(items, seed.getAsJsonArray("items"), "eventId", eventId);
        JsonArray texts = seed.getAsJsonObject("posts").getAsJsonArray("texts");
        int count = seed.getAsJsonObject("posts").get("count").getAsInt();
        List<Long> attendeeIds = new ArrayList<>(attendees.keySet());
        for (long id = 1; id <= count; id++) {
            JsonObject post = new JsonObject();
            post.addProperty("id", id);
            post.addProperty("componentId", wall.get("id").getAsLong());
            post.addProperty("attendeeId", attendeeIds.get((int) (id % attendeeIds.size())));
            post.add("text", texts.get((int) (id % texts.size())));
            post.addProperty("createdAt", startMillis - (count - id) * 600_000L);
            posts.put(id, post);
        }

        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    private void seedList(JsonArray list, JsonArray seeds, String owner, long ownerId) {
        for (JsonElement element : seeds) {
            element.getAsJsonObject().addProperty("id", nextId++);
            element.getAsJsonObject().addProperty(owner, ownerId);
            list.add(element);
        }
    }

    /** Seeds a server from stubs/backend/seed.json and starts it on localhost:port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement result;
        try {
            result = route(exchange);
            if (result == null) {
                status = 204;
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            result = error;
        }
        byte[] bytes = result == null ? new byte[0] : result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        List<Long> ids = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(path);
        while (matcher.find()) {
            ids.add(Long.parseLong(matcher.group(1)));
        }
        String key = exchange.getRequestMethod() + " " + NUMBER.matcher(path).replaceAll("/#");
        JsonObject body = exchange.getRequestMethod().equals("GET") ? new JsonObject() : body(exchange);
        switch (key) {
            case "GET /api/users/check": {
                JsonObject answer = new JsonObject();
                answer.addProperty("exists", findUserByEmail(query.get("email")) != null);
                return answer;
            }
            case "POST /api/users/login": {
                JsonObject user = findUserByEmail(string(body, "email"));
                if (user == null || passwords.get(id(user)) == null
                        || !passwords.get(id(user)).equals(string(body, "password"))) {
                    throw new HttpError(401, "wrong email or password");
                }
                return signedIn(id(user));
            }
            case "POST /api/users/signup": {
                if (findUserByEmail(string(body, "email")) != null) {
                    throw new HttpError(409, "email already registered");
                }
                // Only email accounts sign in with a password; the others come back through social.
                return signedIn(createUser(body, "email".equals(string(body, "providerType")) ? string(body, "password") : null));
            }
            case "POST /api/users/social": {
                JsonObject user = findUserByEmail(string(body, "email"));
                return signedIn(user != null ? id(user) : createUser(body, null));
            }
            default:
                break;
        }
        long me = authorize(exchange);
        switch (key) {
            case "PUT /api/users/me": {
                copyProfile(body, users.get(me));
                return signedIn(me);
            }
            case "GET /api/users/me/event": {
                if (attendeeOf(me) == null) {
                    throw new HttpError(404, "no event");
                }
                JsonObject answer = new JsonObject();
                answer.add("event", event);
                answer.add("components", components);
                answer.add("sessions", sessions);
                JsonArray list = new JsonArray();
                attendees.values().forEach(attendee -> list.add(attendeeJson(attendee, me)));
                answer.add("attendees", list);
                answer.add("announcements", announcements);
                answer.add("items", items);
                return answer;
            }
            case "GET /api/events/#/attendees/#": {
                checkEvent(ids.get(0));
                return attendeeJson(found(attendees.get(ids.get(1))), me);
            }
            case "POST /api/events/#/users/#/contact": {
                checkEvent(ids.get(0));
                found(users.get(ids.get(1)));
                JsonObject contact = new JsonObject();
                contact.addProperty("eventId", ids.get(0));
                contact.addProperty("fromUserId", me);
                contact.addProperty("toUserId", ids.get(1));
                contact.add("message", body.get("message"));
                contact.addProperty("sentAt", System.currentTimeMillis());
                contacts.add(contact);
                return null;
            }
            case "GET /api/events/#/components/#/posts":
                checkWall(ids);
                return page(me, query.containsKey("last_id") ? Long.parseLong(query.get("last_id")) : Long.MAX_VALUE,
                        query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 50);
            case "POST /api/events/#/components/#/posts/#/like": {
                JsonObject post = post(ids);
                Set<Long> likers = likes.computeIfAbsent(ids.get(2), k -> new HashSet<>());
                long attendeeId = id(attendeeOf(me));
                if (body.get("like").getAsBoolean()) {
                    likers.add(attendeeId);
                } else {
                    likers.remove(attendeeId);
                }
                return postJson(post, me);
            }
            case "DELETE /api/events/#/components/#/posts/#": {
                if (post(ids).get("attendeeId").getAsLong() != id(attendeeOf(me))) {
                    throw new HttpError(403, "not your post");
                }
                posts.remove(ids.get(2));
                return null;
            }
            case "POST /api/events/#/components/#/posts/#/report":
                post(ids);
                reports.computeIfAbsent(ids.get(2), k -> new HashSet<>()).add(me);
                return null;
            case "POST /api/connections/#": {
                long other = ids.get(0);
                found(users.get(other));
                if (other == me) {
                    throw new HttpError(400, "cannot connect to yourself");
                }
                connections.computeIfAbsent(me, k -> new HashMap<>()).computeIfAbsent(other, k -> nextId++);
                return connectionJson(me, other);
            }
            case "DELETE /api/connections/#": {
                Map<Long, Long> mine = connections.getOrDefault(me, new HashMap<>());
                if (mine.remove(ids.get(0)) == null) {
                    throw new HttpError(404, "no such connection");
                }
                return null;
            }
            default:
                throw new HttpError(404, "no route " + key);
        }
    }

    /** Newest first: up to limit posts with id below lastId that the user has not reported, and the next cursor. */
    private JsonObject page(long me, long lastId, int limit) {
        JsonArray list = new JsonArray();
        long smallest = lastId;
        boolean more = false;
        for (JsonObject post : posts.headMap(lastId, false).descendingMap().values()) {
            if (reports.getOrDefault(id(post), Set.of()).contains(me)) {
                continue;
            }
            if (list.size() == limit) {
                more = true;
                break;
            }
            list.add(postJson(post, me));
            smallest = id(post);
        }
        JsonObject answer = new JsonObject();
        answer.add("posts", list);
        answer.addProperty("next", more ? "?last_id=" + smallest : "");
        return answer;
    }

    private long createUser(JsonObject fields, String password) {
        long id = users.isEmpty() ? 1 : nextId++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.add("email", fields.get("email"));
        copyProfile(fields, user);
        user.addProperty("isGhost", false);
        users.put(id, user);
        if (password != null) {
            passwords.put(id, password);
        }
        JsonObject attendee = new JsonObject();
        attendee.addProperty("id", nextId++);
        attendee.addProperty("userId", id);
        attendees.put(id(attendee), attendee);
        return id;
    }

    private static void copyProfile(JsonObject fields, JsonObject user) {
        for (String name : new String[]{"firstName", "lastName", "info", "bio", "placeId", "placeAddress", "pictureUrl"}) {
            if (fields.has(name)) {
                user.add(name, fields.get(name));
            }
        }
    }

    /** The user with a session token (one per user, made at the first sign-in). */
    private JsonObject signedIn(long userId) {
        if (!tokens.containsValue(userId)) {
            tokens.put(UUID.randomUUID().toString(), userId);
        }
        return userJson(userId, userId);
    }

    /** A user as the viewer sees it: the viewer's own record comes with its token. */
    private JsonObject userJson(long userId, long viewer) {
        JsonObject user = users.get(userId).deepCopy();
        if (userId == viewer) {
            tokens.forEach((token, id) -> {
                if (id == viewer) {
                    user.addProperty("token", token);
                }
            });
        }
        return user;
    }

    private long authorize(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Long userId = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (userId == null) {
            throw new HttpError(401, "unknown token");
        }
        return userId;
    }

    private JsonObject attendeeJson(JsonObject attendee, long viewer) {
        long userId = attendee.get("userId").getAsLong();
        boolean mine = connections.getOrDefault(viewer, Map.of()).containsKey(userId);
        boolean theirs = connections.getOrDefault(userId, Map.of()).containsKey(viewer);
        JsonObject json = new JsonObject();
        json.add("id", attendee.get("id"));
        json.add("componentId", attendeesComponent.get("id"));
        json.add("component", attendeesComponent);
        json.add("user", userJson(userId, viewer));
        json.addProperty("watched", true);
        json.addProperty("isFriend", mine && theirs);
        json.addProperty("isPending", mine && !theirs);
        return json;
    }

    private JsonObject postJson(JsonObject post, long viewer) {
        JsonObject json = post.deepCopy();
        JsonArray likers = new JsonArray();
        likes.getOrDefault(id(post), Set.of()).forEach(a -> likers.add(attendeeJson(attendees.get(a), viewer)));
        json.add("likers", likers);
        json.addProperty("isReporting", false);
        return json;
    }

    private JsonObject connectionJson(long from, long to) {
        JsonObject json = new JsonObject();
        json.addProperty("id", connections.get(from).get(to));
        json.add("user", userJson(to, from));
        json.addProperty("isFriend", connections.getOrDefault(to, Map.of()).containsKey(from));
        return json;
    }

    private JsonObject attendeeOf(long userId) {
        return attendees.values().stream().filter(a -> a.get("userId").getAsLong() == userId).findFirst().orElse(null);
    }

    private JsonObject findUserByEmail(String email) {
        return users.values().stream().filter(u -> u.has("email") && u.get("email").getAsString().equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    private void checkEvent(long eventId) {
        if (eventId != id(event)) {
            throw new HttpError(404, "no such event");
        }
    }

    private void checkWall(List<Long> ids) {
        checkEvent(ids.get(0));
        if (ids.get(1) != id(wall)) {
            throw new HttpError(404, "no such wall");
        }
    }

    private JsonObject post(List<Long> ids) {
        checkWall(ids);
        return found(posts.get(ids.get(2)));
    }

    private static JsonObject found(JsonObject object) {
        if (object == null) {
            throw new HttpError(404, "not found");
        }
        return object;
    }

    private static long id(JsonObject object) {
        return object.get("id").getAsLong();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonObject body(HttpExchange exchange) {
        JsonElement element = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
