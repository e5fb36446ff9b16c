// Stands in for the app's own server, which cannot be had: a small HTTP server on 127.0.0.1 that
// serves the endpoints of com.dornetia.app.api that the app calls (and the AI answer stream of
// AiFeedSSEClientImpl) from the state in Store, seeded from seed.json. Tokens go as the app's
// ApiClient sends them: "Authorization: Bearer <token>". Errors carry the ErrorMessage body
// {"message": ...} that the app's error handling reads.
package name.lifelines.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import name.lifelines.stubserver.Store.Comment;
import name.lifelines.stubserver.Store.Doc;
import name.lifelines.stubserver.Store.FeedConfig;
import name.lifelines.stubserver.Store.HttpError;
import name.lifelines.stubserver.Store.Opinion;
import name.lifelines.stubserver.Store.Source;
import name.lifelines.stubserver.Store.Story;
import name.lifelines.stubserver.Store.User;

public final class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject adConfig = new JsonObject();

    private StubServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        routes();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, Store.seeded());
        stub.store.baseUrl = stub.baseUrl();
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The letters the server has "sent" to an address (activation and password-reset links). */
    public List<String> mails(String email) {
        synchronized (store) {
            return new ArrayList<>(store.mailbox.getOrDefault(email.toLowerCase(Locale.ROOT), List.of()));
        }
    }

    /** The reports filed against a comment ({"category", "details", ...} each). */
    public List<JsonObject> commentReports(long commentId) {
        synchronized (store) {
            Comment c = store.comments.get(commentId);
            return c == null ? List.of() : c.reports.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    /**
     * What the server keeps for a user, as strings: "bookmarks", "hidden", "watched",
     * "shallowWatched", "blacklistSources", "blacklistTags", "personalSources" or "reactions"
     * (documentId=reactionId).
     */
    public List<String> userState(String email, String what) {
        synchronized (store) {
            Store.User u = store.users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElseThrow();
            java.util.Collection<?> c;
            switch (what) {
                case "bookmarks": c = u.bookmarks.keySet(); break;
                case "hidden": c = u.hidden.keySet(); break;
                case "watched": c = u.watched.keySet(); break;
                case "shallowWatched": c = u.shallowWatched; break;
                case "blacklistSources": c = u.blacklistSources; break;
                case "blacklistTags": c = u.blacklistTags; break;
                case "personalSources": c = u.personalConfig.sources; break;
                case "reactions": c = u.reactions.entrySet(); break;
                default: throw new IllegalArgumentException(what);
            }
            return c.stream().map(String::valueOf).collect(Collectors.toList());
        }
    }

    /** The push token the app last handed over for a user, or null. */
    public String pushToken(String email) {
        synchronized (store) {
            return store.userByEmail(email).pushToken;
        }
    }

    /** The advertising units the system configuration serves from now on. */
    public void adUnits(String qzFeed, String qzDocument) {
        adConfig.addProperty("qzFeed", qzFeed);
        adConfig.addProperty("qzDocument", qzDocument);
    }

    /** The messages sent to the developers ({"userId", "topic", "text", "timestamp"} each). */
    public List<JsonObject> feedback() {
        synchronized (store) {
            return store.feedback.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    /** Runs the server for a person: {@code StubServer [port]} (8080 if none is given). */
    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        User user = stub.store.users.values().iterator().next();
        System.out.println("Сервер-заменитель работает: " + stub.baseUrl());
        System.out.println("Пользователь: " + user.email + " / " + user.password);
        new CountDownLatch(1).await();
    }

    // --------------------------------------------------------------------------------- plumbing

    @FunctionalInterface
    interface Handler {
        Object handle(Call c) throws IOException;
    }

    /** A reply written out of the store's lock, as the answer stream is. */
    @FunctionalInterface
    interface Streamed {
        void write(OutputStream out) throws IOException, InterruptedException;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.segments = template.split("/");
            this.handler = handler;
        }

        Map<String, String> match(List<String> path) {
            if (path.size() != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{")) {
                    params.put(s.substring(1, s.length() - 1), path.get(i));
                } else if (!s.equals(path.get(i))) {
                    return null;
                }
            }
            return params;
        }
    }

    private void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    final class Call {
        final String method;
        final Map<String, String> params;
        final Map<String, List<String>> query;
        final byte[] body;
        final String contentType;
        final String token;

        Call(String method, Map<String, String> params, Map<String, List<String>> query, byte[] body,
             String contentType, String token) {
            this.method = method;
            this.params = params;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
            this.token = token;
        }

        /** The signed-in user; a request without a valid token is refused. */
        User user() {
            User u = store.userByToken(token);
            if (u == null) {
                throw new HttpError(401, "Требуется авторизация");
            }
            return u;
        }

        /** The signed-in user, or null: an anonymous reader. */
        User viewer() {
            return store.userByToken(token);
        }

        UUID id(String name) {
            return Store.uuid(params.get(name));
        }

        long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Некорректный идентификатор: " + params.get(name));
            }
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> queryAll(String name) {
            return query.get(name);
        }

        Long longQuery(String name) {
            String v = query(name);
            if (v == null || v.isEmpty()) {
                return null;
            }
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Некорректное значение параметра " + name);
            }
        }

        Integer intQuery(String name) {
            Long v = longQuery(name);
            return v == null ? null : v.intValue();
        }

        int page() {
            Integer p = intQuery("page");
            return p == null ? 0 : p;
        }

        int pageSize() {
            Integer p = intQuery("pageSize");
            return p == null ? 20 : p;
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                throw new HttpError(400, "Пустое тело запроса");
            }
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new HttpError(400, "Некорректный JSON");
            }
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new HttpError(400, "Ожидается объект JSON");
            }
            return e.getAsJsonObject();
        }

        JsonArray array() {
            JsonElement e = json();
            if (!e.isJsonArray()) {
                throw new HttpError(400, "Ожидается массив JSON");
            }
            return e.getAsJsonArray();
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static final Pattern BEARER = Pattern.compile("^\\s*Bearer\\s+(\\S+)\\s*$", Pattern.CASE_INSENSITIVE);

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) {
                    path.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            Map<String, List<String>> query = new LinkedHashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Matcher m = auth == null ? null : BEARER.matcher(auth);
            String token = m != null && m.matches() ? m.group(1) : null;
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);

            Route route = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = r.match(path);
                if (p != null) {
                    pathKnown = true;
                    if (r.method.equals(method)) {
                        route = r;
                        params = p;
                        break;
                    }
                }
            }
            if (route == null) {
                throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Метод не поддерживается" : "Не найдено");
            }
            Call call = new Call(method, params, query, body,
                    exchange.getRequestHeaders().getFirst("Content-Type"), token);
            Object result;
            synchronized (store) {
                result = route.handler.handle(call);
            }
            if (result instanceof Streamed) {
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
                exchange.getResponseHeaders().set("Cache-Control", "no-cache");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    ((Streamed) result).write(out);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            Reply reply = result instanceof Reply ? (Reply) result
                    : json(200, result == null ? new JsonObject() : (JsonElement) result);
            send(exchange, reply);
        } catch (HttpError e) {
            send(exchange, error(e.status, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, error(500, "Внутренняя ошибка сервера"));
        } finally {
            exchange.close();
        }
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(status, o);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    // ----------------------------------------------------------------------------------- routes

    private void routes() {
        auth();
        comments();
        documents();
        feeds();
        opinions();
        stories();
        system();
        user();
        feedConfigs();
        on("GET", "api/v4/widget/feed", this::widgetFeed);
        on("POST", "api/v4/feedback/new", this::feedback);
        on("POST", "api/file/upload", this::upload);
        on("GET", "media/{file}", c -> media(c.params.get("file")));
    }

    // ------------------------------------------------------------------------------------- auth

    private static JsonObject accessToken(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        return o;
    }

    private void auth() {
        on("POST", "api/v1/auth/login", c -> {
            JsonObject b = c.object();
            return accessToken(store.login(str(b, "email"), str(b, "password")));
        });
        on("POST", "api/v1/auth/logout", c -> {
            if (c.token != null) {
                store.tokens.remove(c.token);
            }
            return null;
        });
        on("POST", "api/v1/auth/social/google", c -> {
            JsonObject b = c.object();
            // Google's token endpoint accepts a sign-in code only together with the code verifier
            // that matches the challenge sent when the sign-in began. This stub checks only that a
            // verifier is present and not empty, and never passes its value on, so any non-empty
            // string is accepted.
            if (str(b, "codeVerifier") == null || str(b, "codeVerifier").isEmpty()) {
                throw new HttpError(400, "Не передан code_verifier");
            }
            return accessToken(store.social("GOOGLE", str(b, "code"), str(b, "clientId"), str(b, "redirectUri")));
        });
        on("POST", "api/v1/auth/social/vk", c -> {
            JsonObject b = c.object();
            return accessToken(store.social("VK", str(b, "code"), str(b, "clientId"), str(b, "redirectUri")));
        });
        on("POST", "api/v1/auth/registration/registration/start", c -> {
            JsonObject b = c.object();
            store.registrationStart(str(b, "email"), str(b, "password"), str(b, "username"));
            return null;
        });
        on("POST", "api/v1/auth/registration/registration/complete", c -> {
            String id = str(c.object(), "activationId");
            return accessToken(store.registrationComplete(id == null ? null : Store.uuid(id)));
        });
        on("POST", "api/v1/auth/reset-password", c -> {
            store.resetPassword(str(c.object(), "email"));
            return null;
        });
        on("POST", "api/v1/auth/reset-password/complete", c -> {
            JsonObject b = c.object();
            String id = str(b, "requestId");
            store.resetPasswordComplete(id == null ? null : Store.uuid(id), str(b, "password"));
            return null;
        });
    }

    // --------------------------------------------------------------------------------- comments

    private void comments() {
        String base = "api/v1/documents/{documentId}/comments";
        on("GET", base, c -> {
            UUID id = store.doc(c.id("documentId")).id;
            JsonObject o = new JsonObject();
            o.add("comments", store.commentTree(id, c.viewer()));
            return o;
        });
        on("GET", base + "/top", c -> {
            UUID id = store.doc(c.id("documentId")).id;
            User viewer = c.viewer();
            JsonArray top = new JsonArray();
            store.comments.values().stream().filter(x -> x.documentId.equals(id) && !x.deleted)
                    .sorted(Comparator.comparingInt(Comment::positive).reversed()
                            .thenComparing((Comment x) -> x.timestamp, Comparator.reverseOrder()))
                    .limit(3)
                    .forEach(x -> {
                        JsonObject j = store.commentJson(x, viewer);
                        j.add("responses", new JsonArray());
                        top.add(j);
                    });
            JsonObject o = new JsonObject();
            o.add("comments", top);
            o.addProperty("totalComments", store.commentCount(id));
            return o;
        });
        on("POST", base, c -> {
            User u = c.user();
            JsonObject b = c.object();
            Long replyTo = b.has("replyTo") && !b.get("replyTo").isJsonNull() ? b.get("replyTo").getAsLong() : null;
            Comment added = store.addComment(u, c.id("documentId"), replyTo, str(b, "text"));
            JsonObject o = new JsonObject();
            o.add("comment", store.commentJson(added, u));
            return o;
        });
        on("PUT", base + "/{commentId}/rate", c -> {
            User u = c.user();
            Comment comment = store.comment(c.id("documentId"), c.longParam("commentId"));
            JsonObject b = c.object();
            int rate;
            try {
                rate = b.get("rate").getAsInt();
            } catch (RuntimeException e) {
                throw new HttpError(400, "Не указана оценка");
            }
            if (rate < -1 || rate > 1) {
                throw new HttpError(400, "Оценка должна быть -1, 0 или 1");
            }
            if (comment.deleted) {
                throw new HttpError(404, "Комментарий удалён");
            }
            if (rate == 0) {
                comment.rates.remove(u.id);
            } else {
                comment.rates.put(u.id, rate);
            }
            return null;
        });
        on("DELETE", base + "/{commentId}", c -> {
            User u = c.user();
            Comment comment = store.comment(c.id("documentId"), c.longParam("commentId"));
            if (comment.author.id != u.id) {
                throw new HttpError(403, "Можно удалить только свой комментарий");
            }
            comment.deleted = true;
            return null;
        });
        on("POST", base + "/{commentId}/report", c -> {
            User u = c.user();
            Comment comment = store.comment(c.id("documentId"), c.longParam("commentId"));
            JsonObject b = c.object();
            if (str(b, "category") == null || str(b, "category").trim().isEmpty()) {
                throw new HttpError(400, "Укажите причину жалобы");
            }
            JsonObject report = new JsonObject();
            report.addProperty("userId", u.id);
            report.addProperty("category", str(b, "category"));
            report.addProperty("details", str(b, "details"));
            report.addProperty("timestamp", Store.dateTime(Store.now()));
            comment.reports.add(report);
            return null;
        });
    }

    // -------------------------------------------------------------------------------- documents

    private void documents() {
        on("GET", "api/v6/documents/{documentId}", c -> {
            Doc d = store.doc(c.id("documentId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id.toString());
            o.add("timeline", store.timeline(d));
            o.add("content", store.content(d, c.viewer()));
            return o;
        });
        on("GET", "api/v6/documents/{documentId}/content", c -> {
            Doc d = store.doc(c.id("documentId"));
            d.views++;
            return store.content(d, c.viewer());
        });
        on("GET", "api/v5/document/{documentId}/knowledge", c -> store.knowledgeOf(store.doc(c.id("documentId"))));
        on("GET", "api/v5/document/{documentId}/alternate-versions",
                c -> store.alternateVersions(store.doc(c.id("documentId"))));
        on("GET", "api/v1/document/{documentId}/related-foreign",
                c -> store.relatedForeign(store.doc(c.id("documentId"))));
        on("GET", "api/v4/document/{documentId}/phenomena", c -> store.phenomena(store.doc(c.id("documentId"))));
        on("PUT", "api/v4/document/{documentId}/reaction", c -> {
            User u = c.user();
            Doc d = store.doc(c.id("documentId"));
            Integer reaction = c.intQuery("reactionId");
            if (reaction == null || reaction < 0 || reaction >= Store.REACTIONS) {
                throw new HttpError(400, "Неизвестная реакция");
            }
            u.reactions.put(d.id, reaction);
            return null;
        });
        on("DELETE", "api/v4/document/{documentId}/reaction", c -> {
            c.user().reactions.remove(store.doc(c.id("documentId")).id);
            return null;
        });
        on("GET", "api/v1/documents/{documentId}/ai", c -> {
            store.doc(c.id("documentId"));
            JsonArray commands = new JsonArray();
            store.aiCommands.forEach(x -> commands.add(x.deepCopy()));
            JsonObject o = new JsonObject();
            o.add("commands", commands);
            return o;
        });
        on("GET", "api/v1/documents/{documentId}/ai/{command}", this::aiAnswer);
    }

    /**
     * The AI answer as server-sent events: status events, then the answer in small pieces. No AI
     * service is rebuilt: the answer is put together plainly from the document's own text.
     */
    private Object aiAnswer(Call c) {
        Doc d = store.doc(c.id("documentId"));
        String command = c.params.get("command");
        if (store.aiCommands.stream().noneMatch(x -> command.equals(str(x, "id")))) {
            throw new HttpError(404, "Неизвестная команда");
        }
        String answer = aiText(d, command);
        List<String> pieces = new ArrayList<>();
        Matcher words = Pattern.compile("\\S+\\s*").matcher(answer);
        StringBuilder piece = new StringBuilder();
        int count = 0;
        while (words.find()) {
            piece.append(words.group());
            if (++count % 3 == 0) {
                pieces.add(piece.toString());
                piece.setLength(0);
            }
        }
        if (piece.length() > 0) {
            pieces.add(piece.toString());
        }
        return (Streamed) out -> {
            // The stream ends when the answer is complete; a client that reconnects after that
            // is asked to wait, which leaves it time to close.
            out.write("retry: 10000\n\n".getBytes(StandardCharsets.UTF_8));
            event(out, "status", "STATUS", "status", "Читаю статью «" + d.title + "»");
            Thread.sleep(150);
            event(out, "status", "STATUS", "status", "Готовлю ответ");
            Thread.sleep(150);
            for (String p : pieces) {
                event(out, "content", "CONTENT", "content", p);
                Thread.sleep(40);
            }
        };
    }

    private static void event(OutputStream out, String name, String type, String field, String value) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty(field, value);
        out.write(("event: " + name + "\ndata: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static final Pattern SENTENCE_END = Pattern.compile("(?<=[.!?…])\\s+");

    private String aiText(Doc d, String command) {
        List<List<String>> sentences = Arrays.stream(d.text().split("\n"))
                .map(p -> Arrays.asList(SENTENCE_END.split(p.trim()))).collect(Collectors.toList());
        switch (command) {
            case "summary":
                return "**Кратко.** " + sentences.stream().map(s -> s.get(0)).collect(Collectors.joining(" "));
            case "theses":
                return sentences.stream().flatMap(List::stream).map(s -> "- " + s).collect(Collectors.joining("\n"));
            default: {
                StringBuilder b = new StringBuilder();
                b.append("Источник: ").append(d.source.name).append(". Рубрика: ")
                        .append(str(store.category(d.categoryId), "name")).append(", ")
                        .append(str(store.location(d.locationId), "name")).append(".\n\n");
                List<Doc> related = store.eventDocs(d).stream().filter(x -> x != d).collect(Collectors.toList());
                if (related.isEmpty() && !d.tags.isEmpty()) {
                    String tag = d.tags.get(0);
                    related = store.newest(x -> x != d && x.tags.contains(tag)).stream().limit(3)
                            .collect(Collectors.toList());
                }
                if (related.isEmpty()) {
                    b.append("Других публикаций по теме пока нет.");
                } else {
                    b.append("Другие публикации по теме:\n");
                    related.forEach(x -> b.append("- ").append(x.translatedTitle != null ? x.translatedTitle : x.title)
                            .append(" (").append(x.source.name).append(")\n"));
                }
                return b.toString().trim();
            }
        }
    }

    // ------------------------------------------------------------------------------------ feeds

    private void feeds() {
        on("GET", "api/v4/feed/global", c -> {
            User u = c.viewer();
            return store.feedResponse(Store.page(store.newest(store.globalFilter(u)), c.page(), c.pageSize()), u);
        });
        on("GET", "api/v4/feed/personal", c -> {
            User u = c.viewer();
            return store.feedResponse(Store.page(store.newest(store.personalFilter(u)), c.page(), c.pageSize()), u);
        });
        on("GET", "api/v5/feed/global", c -> store.blockFeed(store.globalFilter(c.viewer()), c.page(), c.viewer()));
        on("GET", "api/v5/feed/personal", c -> store.blockFeed(store.personalFilter(c.viewer()), c.page(), c.viewer()));
        on("GET", "api/v4/search", c -> {
            User u = c.viewer();
            List<String> tags = c.queryAll("tags");
            List<Doc> found = store.search(c.query("query"), c.intQuery("location"), c.longQuery("category"),
                    tags == null || tags.isEmpty() ? null : tags, u);
            return store.feedResponse(Store.page(found, c.page(), c.pageSize()), u);
        });
    }

    private Object widgetFeed(Call c) {
        Integer location = c.intQuery("locationId");
        Integer limit = c.intQuery("limit");
        List<Doc> docs = store.newest(store.visibleTo(c.viewer()).and(d -> location == null || d.locationId == location));
        JsonArray items = new JsonArray();
        docs.stream().limit(limit == null ? 10 : Math.max(0, limit)).forEach(d -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id.toString());
            o.addProperty("title", d.title);
            o.addProperty("url", store.url(d));
            o.add("source", store.documentSource(d.source));
            items.add(o);
        });
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    // --------------------------------------------------------------------------------- opinions

    private JsonObject author(UUID id) {
        return store.opinionAuthors.get(id).deepCopy();
    }

    private JsonObject post(Opinion p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id.toString());
        o.addProperty("content", p.content);
        o.addProperty("timestamp", Store.dateTime(p.timestamp));
        o.add("forwardFrom", p.forwardFrom == null ? JsonNull.INSTANCE : p.forwardFrom.deepCopy());
        o.add("media", new JsonArray());
        JsonArray replies = new JsonArray();
        p.replies.forEach(r -> replies.add(post(r)));
        o.add("replies", replies);
        return o;
    }

    private void opinions() {
        String base = "api/v2/documents/{documentId}/opinions";
        on("GET", base, c -> {
            UUID doc = store.doc(c.id("documentId")).id;
            Map<UUID, Opinion> latest = new LinkedHashMap<>();
            store.opinions.stream().filter(p -> p.documentId.equals(doc))
                    .sorted(Comparator.comparing((Opinion p) -> p.timestamp).reversed())
                    .forEach(p -> latest.putIfAbsent(p.authorId, p));
            JsonArray posts = new JsonArray();
            latest.values().forEach(p -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id.toString());
                o.addProperty("content", p.content);
                o.addProperty("timestamp", Store.dateTime(p.timestamp));
                o.add("author", author(p.authorId));
                posts.add(o);
            });
            JsonObject o = new JsonObject();
            o.add("posts", posts);
            return o;
        });
        on("GET", base + "/authors", c -> {
            UUID doc = store.doc(c.id("documentId")).id;
            JsonArray authors = new JsonArray();
            store.opinions.stream().filter(p -> p.documentId.equals(doc)).map(p -> p.authorId).distinct()
                    .forEach(a -> authors.add(author(a)));
            JsonObject o = new JsonObject();
            o.add("authors", authors);
            return o;
        });
        on("GET", base + "/authors/{authorId}", c -> {
            UUID doc = store.doc(c.id("documentId")).id;
            UUID authorId = c.id("authorId");
            if (!store.opinionAuthors.containsKey(authorId)) {
                throw new HttpError(404, "Автор не найден");
            }
            JsonArray posts = new JsonArray();
            store.opinions.stream().filter(p -> p.documentId.equals(doc) && p.authorId.equals(authorId))
                    .sorted(Comparator.comparing((Opinion p) -> p.timestamp).reversed())
                    .forEach(p -> posts.add(post(p)));
            JsonObject o = new JsonObject();
            o.add("posts", posts);
            return o;
        });
    }

    // ---------------------------------------------------------------------------------- stories

    private Story story(Call c) {
        Story s = store.stories.get(c.id("storyId"));
        if (s == null) {
            throw new HttpError(404, "История не найдена");
        }
        return s;
    }

    private JsonObject storyJson(Story s, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id.toString());
        o.addProperty("documentId", s.doc.id.toString());
        o.addProperty("watched", u != null && u.watchedStories.contains(s.id));
        o.addProperty("bookmark", store.bookmarked(u, s.doc.id));
        o.addProperty("title", s.title);
        o.addProperty("duration", s.duration);
        o.addProperty("content", s.content);
        o.addProperty("type", s.type);
        String media = s.doc.media.isEmpty() ? s.doc.id.toString() : str(s.doc.media.get(0), "name");
        o.addProperty("mediaUrl", "VIDEO".equals(s.type) ? store.baseUrl + "media/" + media + ".mp4" : store.mediaUrl(media));
        o.addProperty("createdAt", Store.dateTime(s.createdAt));
        o.add("source", store.documentSource(s.doc.source));
        int[] counts = s.reactions.clone();
        for (User x : store.users.values()) {
            Integer r = x.storyReactions.get(s.id);
            if (r != null) {
                counts[r]++;
            }
        }
        o.add("reactionCount", Store.reactionMap(counts));
        o.addProperty("userReaction", u == null ? null : u.storyReactions.get(s.id));
        o.add("tags", store.tagList(s.tags));
        return o;
    }

    /** Today's stories: the seeded ones are dated within the day the server started. */
    private List<Story> today() {
        return store.stories.values().stream()
                .sorted(Comparator.comparing((Story s) -> s.createdAt).reversed()).collect(Collectors.toList());
    }

    private void stories() {
        String base = "api/v1/stories/today";
        on("GET", base, c -> {
            User u = c.viewer();
            JsonArray a = new JsonArray();
            for (Story s : today()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id.toString());
                o.addProperty("cover", store.imageUrl(s.doc));
                o.addProperty("watched", u != null && u.watchedStories.contains(s.id));
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("stories", a);
            return o;
        });
        on("GET", base + "/detailed", c -> {
            User u = c.viewer();
            JsonArray a = new JsonArray();
            today().forEach(s -> a.add(storyJson(s, u)));
            JsonObject o = new JsonObject();
            o.add("stories", a);
            return o;
        });
        on("GET", base + "/{storyId}", c -> storyJson(story(c), c.viewer()));
        on("POST", base + "/{storyId}/watched", c -> {
            c.user().watchedStories.add(story(c).id);
            return null;
        });
        on("PUT", base + "/{storyId}/reaction", c -> {
            User u = c.user();
            Story s = story(c);
            JsonObject b = c.object();
            int reaction;
            try {
                reaction = b.get("reactionId").getAsInt();
            } catch (RuntimeException e) {
                throw new HttpError(400, "Неизвестная реакция");
            }
            if (reaction < 0 || reaction >= Store.REACTIONS) {
                throw new HttpError(400, "Неизвестная реакция");
            }
            u.storyReactions.put(s.id, reaction);
            return null;
        });
        on("DELETE", base + "/{storyId}/reaction", c -> {
            c.user().storyReactions.remove(story(c).id);
            return null;
        });
        on("PUT", base + "/{storyId}/bookmark", c -> {
            c.user().bookmarks.putIfAbsent(story(c).doc.id, Store.now());
            return null;
        });
        on("DELETE", base + "/{storyId}/bookmark", c -> {
            c.user().bookmarks.remove(story(c).doc.id);
            return null;
        });
    }

    // ----------------------------------------------------------------------------------- system

    private List<Source> listedSources() {
        return store.sources.values().stream().filter(s -> !s.foreign && !"KNOWLEDGE".equals(s.type))
                .sorted(Comparator.comparing((Source s) -> s.name)).collect(Collectors.toList());
    }

    private JsonArray sourceArray(List<Source> sources) {
        JsonArray a = new JsonArray();
        sources.forEach(s -> a.add(store.documentSource(s)));
        return a;
    }

    private void system() {
        String base = "api/v4/system";
        on("POST", base + "/debug", c -> {
            UUID id = c.query("doc") == null ? null : Store.uuid(c.query("doc"));
            if (id == null) {
                throw new HttpError(400, "Не указан документ");
            }
            store.doc(id);
            JsonObject report = new JsonObject();
            report.addProperty("document", id.toString());
            User u = c.viewer();
            report.addProperty("userId", u == null ? null : u.id);
            report.addProperty("timestamp", Store.dateTime(Store.now()));
            store.debugReports.add(report);
            return null;
        });
        on("GET", base + "/sources", c -> sourceArray(Store.page(listedSources(), c.page(), c.pageSize())));
        on("GET", base + "/sources/top", c -> {
            Map<Source, Integer> views = new HashMap<>();
            store.docs.values().forEach(d -> views.merge(d.source, d.views, Integer::sum));
            return sourceArray(listedSources().stream()
                    .sorted(Comparator.comparingInt((Source s) -> views.getOrDefault(s, 0)).reversed())
                    .limit(8).collect(Collectors.toList()));
        });
        on("GET", base + "/sources/search", c -> {
            String q = Store.fold(c.query("query") == null ? "" : c.query("query").trim());
            return sourceArray(Store.page(listedSources().stream().filter(s -> Store.fold(s.name).contains(q))
                    .collect(Collectors.toList()), c.page(), c.pageSize()));
        });
        on("GET", base + "/top-tags", c -> {
            Map<String, Integer> counts = new HashMap<>();
            store.newest(d -> true).forEach(d -> d.tags.forEach(t -> counts.merge(t, 1, Integer::sum)));
            JsonArray a = new JsonArray();
            counts.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .limit(15).forEach(e -> a.add(store.tag(e.getKey())));
            return a;
        });
        on("GET", base + "/categories", c -> {
            JsonArray a = new JsonArray();
            store.categories.keySet().forEach(id -> a.add(store.category(id)));
            return a;
        });
        on("GET", base + "/locations", c -> {
            JsonArray a = new JsonArray();
            store.locations.keySet().forEach(id -> a.add(store.location(id)));
            return a;
        });
        on("GET", base + "/scales", c -> {
            JsonArray a = new JsonArray();
            store.scales.forEach(a::add);
            return a;
        });
        on("GET", base + "/sources/categories", c -> {
            JsonArray a = new JsonArray();
            for (long id : store.categories.keySet()) {
                List<Source> of = listedSources().stream().filter(s -> s.categoryIds.contains(id)).collect(Collectors.toList());
                if (!of.isEmpty()) {
                    JsonObject o = store.category(id);
                    JsonArray sources = new JsonArray();
                    of.forEach(s -> sources.add(store.source(s)));
                    o.add("sources", sources);
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("categories", a);
            return o;
        });
        on("GET", base + "/sources/locations", c -> {
            JsonArray a = new JsonArray();
            for (int id : store.locations.keySet()) {
                List<Source> of = listedSources().stream().filter(s -> s.locationId != null && s.locationId == id)
                        .collect(Collectors.toList());
                if (!of.isEmpty()) {
                    JsonObject o = store.location(id);
                    JsonArray sources = new JsonArray();
                    of.forEach(s -> sources.add(store.source(s)));
                    o.add("sources", sources);
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("locations", a);
            return o;
        });
        // Until adUnits is called no advertising units are configured, so the app keeps its own defaults.
        on("GET", base + "/config", c -> adConfig.deepCopy());
    }

    // ------------------------------------------------------------------------------------- user

    private JsonObject entry(Doc d, OffsetDateTime timestamp) {
        JsonObject o = new JsonObject();
        o.addProperty("documentId", d.id.toString());
        o.addProperty("title", d.title);
        o.addProperty("sourceName", d.source.name);
        o.addProperty("timestamp", Store.dateTime(timestamp));
        return o;
    }

    /** The documents of a user's list, most recent mark first. */
    private List<Map.Entry<UUID, OffsetDateTime>> newestMarks(Map<UUID, OffsetDateTime> marks) {
        return marks.entrySet().stream().filter(e -> store.docs.containsKey(e.getKey()))
                .sorted(Map.Entry.<UUID, OffsetDateTime>comparingByValue().reversed()).collect(Collectors.toList());
    }

    private void watch(User u, UUID id, boolean shallow) {
        Doc d = store.doc(id);
        if (shallow) {
            u.shallowWatched.add(d.id);
        } else {
            u.watched.remove(d.id);
            u.watched.put(d.id, Store.now());
        }
    }

    private JsonArray categoryArray(List<Long> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(id -> a.add(store.category(id)));
        return a;
    }

    private List<Long> categoryIds(JsonArray a) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : a) {
            long id = e.getAsLong();
            if (!store.categories.containsKey(id)) {
                throw new HttpError(400, "Неизвестная категория: " + id);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private void user() {
        on("GET", "api/v1/user", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.id);
            o.addProperty("username", u.username);
            o.addProperty("fullName", u.fullName);
            o.addProperty("photo", u.photo);
            o.addProperty("authType", u.authType);
            return o;
        });
        on("GET", "api/v1/user/profile", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("photo", u.photo);
            o.addProperty("username", u.username);
            o.addProperty("fullName", u.fullName);
            o.addProperty("gender", u.gender);
            o.addProperty("birthDate", u.birthDate == null ? null : u.birthDate.toString());
            o.addProperty("login", u.email != null ? u.email : u.username);
            o.addProperty("authSource", u.authType);
            return o;
        });
        on("PUT", "api/v1/user/profile", c -> {
            User u = c.user();
            JsonObject b = c.object();
            String username = str(b, "username");
            if (username == null || username.trim().isEmpty()) {
                throw new HttpError(400, "Укажите имя пользователя");
            }
            String birth = str(b, "birthDate");
            LocalDate birthDate;
            try {
                birthDate = birth == null || birth.isEmpty() ? null : LocalDate.parse(birth);
            } catch (DateTimeParseException e) {
                throw new HttpError(400, "Некорректная дата рождения");
            }
            if (birthDate != null && birthDate.isAfter(LocalDate.now(Store.ZONE))) {
                throw new HttpError(400, "Дата рождения не может быть в будущем");
            }
            String gender = str(b, "gender");
            u.username = username.trim();
            u.name = u.username;
            u.fullName = str(b, "fullName");
            u.gender = gender == null || gender.isEmpty() ? "N" : gender;
            u.birthDate = birthDate;
            u.photo = str(b, "photo");
            return null;
        });
        on("POST", "api/v1/user/delete", c -> {
            store.deleteUser(c.user());
            return null;
        });
        on("GET", "api/v1/user/config/notifications", c -> notifications(c.user()));
        on("PATCH", "api/v1/user/config/notifications", c -> {
            User u = c.user();
            JsonObject b = c.object();
            if (b.has("excludedCategories") && !b.get("excludedCategories").isJsonNull()) {
                List<Long> ids = categoryIds(b.getAsJsonArray("excludedCategories"));
                u.notificationExcludedCategories.clear();
                u.notificationExcludedCategories.addAll(ids);
            }
            if (b.has("notificationsEnabled") && !b.get("notificationsEnabled").isJsonNull()) {
                u.notificationsEnabled = b.get("notificationsEnabled").getAsBoolean();
            }
            return notifications(u);
        });
        on("GET", "api/v1/user/comments", c -> {
            User u = c.user();
            List<Comment> mine = store.comments.values().stream().filter(x -> x.author == u && !x.deleted)
                    .sorted(Comparator.comparing((Comment x) -> x.timestamp).reversed()).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (Comment x : Store.page(mine, c.page(), c.pageSize())) {
                Doc d = store.docs.get(x.documentId);
                JsonObject o = new JsonObject();
                o.addProperty("id", x.id);
                o.addProperty("documentId", x.documentId.toString());
                JsonObject topic = new JsonObject();
                topic.addProperty("documentTitle", d.title);
                topic.addProperty("documentSourceLogoUrl", d.source.logoUrl);
                o.add("topic", topic);
                o.addProperty("text", x.text);
                // the name of the author replied to, shown after "in response to"
                o.addProperty("replyTo", x.replyTo == null ? null : store.comment(x.documentId, x.replyTo).author.name);
                o.addProperty("timestamp", Store.dateTime(x.timestamp));
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("comments", a);
            return o;
        });
        on("PUT", "api/v5/user/push-token", c -> {
            User u = c.user();
            JsonObject b = c.object();
            if (str(b, "token") == null || str(b, "token").isEmpty()) {
                throw new HttpError(400, "Не передан токен");
            }
            u.pushToken = str(b, "token");
            u.timezoneOffset = b.has("timezoneOffset") && !b.get("timezoneOffset").isJsonNull()
                    ? b.get("timezoneOffset").getAsInt() : null;
            return null;
        });

        on("POST", "api/v1/user/watched", c -> {
            User u = c.user();
            JsonObject b = c.object();
            boolean shallow = b.has("shallow") && !b.get("shallow").isJsonNull() && b.get("shallow").getAsBoolean();
            if (b.has("documents") && b.get("documents").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("documents")) {
                    watch(u, Store.uuid(e.getAsString()), shallow);
                }
            }
            return null;
        });
        on("PUT", "api/v4/user/watched/{documentId}", c -> {
            Boolean shallow = c.query("shallow") == null ? null : Boolean.parseBoolean(c.query("shallow"));
            watch(c.user(), c.id("documentId"), shallow != null && shallow);
            return null;
        });
        on("GET", "api/v5/user/watched", c -> {
            User u = c.user();
            JsonArray a = new JsonArray();
            for (Map.Entry<UUID, OffsetDateTime> e : Store.page(newestMarks(u.watched), c.page(), c.pageSize())) {
                Doc d = store.docs.get(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("documentId", d.id.toString());
                o.addProperty("title", d.title);
                o.addProperty("timestamp", Store.dateTime(e.getValue()));
                JsonObject s = new JsonObject();
                s.addProperty("name", d.source.name);
                s.addProperty("logoUrl", d.source.logoUrl);
                o.add("source", s);
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("documents", a);
            return o;
        });
        on("DELETE", "api/v4/user/watched", c -> {
            User u = c.user();
            u.watched.clear();
            u.shallowWatched.clear();
            return null;
        });

        on("PUT", "api/v4/user/hidden/{documentId}", c -> {
            User u = c.user();
            u.hidden.putIfAbsent(store.doc(c.id("documentId")).id, Store.now());
            return null;
        });
        on("GET", "api/v4/user/hidden", c -> {
            JsonArray a = new JsonArray();
            Store.page(newestMarks(c.user().hidden), c.page(), c.pageSize())
                    .forEach(e -> a.add(entry(store.docs.get(e.getKey()), e.getValue())));
            return a;
        });

        on("PUT", "api/v4/user/bookmarks/{documentId}", c -> {
            c.user().bookmarks.putIfAbsent(store.doc(c.id("documentId")).id, Store.now());
            return null;
        });
        on("DELETE", "api/v4/user/bookmarks/{documentId}", c -> {
            c.user().bookmarks.remove(c.id("documentId"));
            return null;
        });
        on("GET", "api/v4/user/bookmarks", c -> {
            JsonArray a = new JsonArray();
            Store.page(newestMarks(c.user().bookmarks), c.page(), c.pageSize()).forEach(e -> {
                Doc d = store.docs.get(e.getKey());
                a.add(entry(d, d.date));
            });
            return a;
        });

        on("PUT", "api/v4/user/blacklist/sources/{sourceId}", c -> {
            User u = c.user();
            UUID id = c.id("sourceId");
            if (!store.sources.containsKey(id)) {
                throw new HttpError(404, "Источник не найден");
            }
            u.blacklistSources.add(id);
            return null;
        });
        on("DELETE", "api/v4/user/blacklist/sources/{sourceId}", c -> {
            c.user().blacklistSources.remove(c.id("sourceId"));
            return null;
        });
        on("GET", "api/v4/user/blacklist/sources", c -> {
            JsonArray a = new JsonArray();
            for (UUID id : c.user().blacklistSources) {
                JsonObject o = new JsonObject();
                o.addProperty("sourceId", id.toString());
                o.addProperty("name", store.sources.get(id).name);
                a.add(o);
            }
            return a;
        });
        on("PUT", "api/v4/user/blacklist/tags/{tagId}", c -> {
            User u = c.user();
            String id = c.params.get("tagId");
            if (!store.tags.containsKey(id)) {
                throw new HttpError(404, "Тег не найден");
            }
            u.blacklistTags.add(id);
            return null;
        });
        on("DELETE", "api/v4/user/blacklist/tags/{tagId}", c -> {
            c.user().blacklistTags.remove(c.params.get("tagId"));
            return null;
        });
        on("GET", "api/v4/user/blacklist/tags", c -> {
            JsonArray a = new JsonArray();
            for (String id : c.user().blacklistTags) {
                JsonObject o = new JsonObject();
                o.addProperty("tagId", id);
                o.addProperty("name", str(store.tag(id), "name"));
                a.add(o);
            }
            return a;
        });
    }

    private JsonObject notifications(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("notificationsEnabled", u.notificationsEnabled);
        o.add("excludedCategories", categoryArray(u.notificationExcludedCategories));
        return o;
    }

    // ------------------------------------------------------------------------ feed settings

    interface ConfigOf {
        FeedConfig of(User u);
    }

    /**
     * The settings of one feed: scales, locations and excluded categories. The older user
     * settings (api/v4/user/config) and the global feed's share one set; the personal feed has
     * its own, with its sources.
     */
    private void feedConfig(String base, ConfigOf config) {
        on("GET", base + "/scales", c -> {
            JsonArray a = new JsonArray();
            readConfig(c, config).scales.forEach(s -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", s);
                a.add(o);
            });
            return a;
        });
        on("PUT", base + "/scales", c -> {
            FeedConfig f = config.of(c.user());
            List<String> scales = new ArrayList<>();
            for (JsonElement e : c.array()) {
                String s = e.getAsString();
                if (!store.scales.contains(s)) {
                    throw new HttpError(400, "Неизвестный масштаб: " + s);
                }
                if (!scales.contains(s)) {
                    scales.add(s);
                }
            }
            f.scales.clear();
            f.scales.addAll(scales);
            return null;
        });
        on("GET", base + "/locations", c -> {
            JsonArray a = new JsonArray();
            readConfig(c, config).locations.forEach(id -> a.add(store.location(id)));
            return a;
        });
        on("PUT", base + "/locations", c -> {
            FeedConfig f = config.of(c.user());
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : c.array()) {
                int id = e.getAsInt();
                if (!store.locations.containsKey(id)) {
                    throw new HttpError(400, "Неизвестный город: " + id);
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
            f.locations.clear();
            f.locations.addAll(ids);
            return null;
        });
        on("GET", base + "/excluded-categories", c -> categoryArray(readConfig(c, config).excludedCategories));
        on("POST", base + "/excluded-categories", c -> {
            FeedConfig f = config.of(c.user());
            List<Long> ids = categoryIds(c.array());
            f.excludedCategories.clear();
            f.excludedCategories.addAll(ids);
            return null;
        });
    }

    /** The settings a reader sees: an anonymous reader has none set. */
    private FeedConfig readConfig(Call c, ConfigOf config) {
        return c.viewer() == null ? new FeedConfig() : config.of(c.viewer());
    }

    private List<UUID> sourceIds(JsonArray a) {
        List<UUID> ids = new ArrayList<>();
        for (JsonElement e : a) {
            UUID id = Store.uuid(e.getAsString());
            if (!store.sources.containsKey(id)) {
                throw new HttpError(400, "Неизвестный источник: " + id);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private void feedConfigs() {
        feedConfig("api/v4/user/config", u -> u.globalConfig);
        feedConfig("api/v4/user/feed/global/config", u -> u.globalConfig);
        String personal = "api/v4/user/feed/personal/config";
        feedConfig(personal, u -> u.personalConfig);
        on("GET", personal + "/sources", c -> {
            JsonArray a = new JsonArray();
            readConfig(c, u -> u.personalConfig).sources.forEach(id -> a.add(store.documentSource(store.sources.get(id))));
            return a;
        });
        on("PUT", personal + "/sources", c -> {
            FeedConfig f = c.user().personalConfig;
            List<UUID> ids = sourceIds(c.array());
            f.sources.clear();
            f.sources.addAll(ids);
            return null;
        });
        on("POST", personal + "/sources", c -> {
            FeedConfig f = c.user().personalConfig;
            sourceIds(c.array()).stream().filter(id -> !f.sources.contains(id)).forEach(f.sources::add);
            return null;
        });
        on("DELETE", personal + "/sources/{sourceId}", c -> {
            c.user().personalConfig.sources.remove(c.id("sourceId"));
            return null;
        });
    }

    // ------------------------------------------------------------------------- feedback, files

    private Object feedback(Call c) {
        JsonObject b = c.object();
        String text = str(b, "text");
        if (text == null || text.trim().isEmpty()) {
            throw new HttpError(400, "Напишите текст сообщения");
        }
        JsonObject o = new JsonObject();
        User u = c.viewer();
        o.addProperty("userId", u == null ? null : u.id);
        o.addProperty("topic", str(b, "topic"));
        o.addProperty("text", text.trim());
        o.addProperty("timestamp", Store.dateTime(Store.now()));
        store.feedback.add(o);
        return null;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Reads a multipart/form-data body into its parts: name → bytes. */
    private static Map<String, byte[]> multipart(Call c) {
        Matcher m = c.contentType == null ? null : BOUNDARY.matcher(c.contentType);
        if (m == null || !c.contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || !m.find()) {
            throw new HttpError(400, "Ожидается multipart/form-data");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = indexOf(c.body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < c.body.length && c.body[start] == '-' && c.body[start + 1] == '-') {
                break;
            }
            int next = indexOf(c.body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                throw new HttpError(400, "Повреждённое тело запроса");
            }
            String headers = new String(c.body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = PART_NAME.matcher(headers);
            int contentEnd = next - 2;
            if (name.find() && contentEnd >= headersEnd + 4) {
                parts.put(name.group(1), Arrays.copyOfRange(c.body, headersEnd + 4, contentEnd));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Object upload(Call c) {
        Map<String, byte[]> parts = multipart(c);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            throw new HttpError(400, "Файл не передан");
        }
        byte[] category = parts.get("category");
        String cat = category == null ? "" : new String(category, StandardCharsets.UTF_8).trim();
        // Retrofit passes a String part through the Gson converter, which quotes it.
        if (cat.length() >= 2 && cat.startsWith("\"") && cat.endsWith("\"")) {
            cat = JsonParser.parseString(cat).getAsString();
        }
        String path = "uploads/" + (cat.isEmpty() ? "" : cat.replaceAll("[^\\p{L}\\p{N}_-]", "_") + "/")
                + UUID.randomUUID();
        store.files.put(path, file);
        store.fileCategories.put(path, cat);
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        return o;
    }

    // ------------------------------------------------------------------------------------ media

    private final Map<String, byte[]> images = new HashMap<>();

    /**
     * Pictures of the documents: a plain gradient per name, as no photos come with the data. No
     * footage comes either: each video (.mp4) answers with the same one-second tone, as a WAV.
     */
    private Object media(String file) {
        if (file.endsWith(".mp4")) {
            return new Reply(200, "audio/wav", CLIP);
        }
        if (!file.endsWith(".png")) {
            throw new HttpError(404, "Файл не найден");
        }
        byte[] png = images.computeIfAbsent(file, StubServer::gradientPng);
        return new Reply(200, "image/png", png);
    }

    private static final byte[] CLIP = toneWav(8000, 440);

    /** One second of a sine tone: 16-bit mono PCM at the given rate, in a RIFF/WAVE file. */
    private static byte[] toneWav(int rate, int hz) {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * rate)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * rate);
        for (int i = 0; i < rate; i++) {
            b.putShort((short) (4000 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return b.array();
    }

    private static byte[] gradientPng(String name) {
        int w = 640, h = 360;
        int hash = name.hashCode();
        int[] from = {60 + (hash & 0x7f), 60 + ((hash >> 8) & 0x7f), 60 + ((hash >> 16) & 0x7f)};
        int[] to = {from[1] / 3, from[2] / 3, from[0] / 3};
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                double t = (x + y) / (double) (w + h);
                for (int k = 0; k < 3; k++) {
                    raw[i++] = (byte) (from[k] + (to[k] - from[k]) * t);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.writeBytes(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
