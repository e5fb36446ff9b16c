// Stands in for the app's own server, which cannot be had: the state that the replacement server
// (StubServer) keeps in memory, seeded from seed.json, and the work done on it (feeds, search,
// comments, user lists and settings, sign-in). Written from the app's callers; JSON shapes follow
// the models in com.dornetia.app.models.
package name.lifelines.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {

    /** Dates are written in Moscow time, as the app's readers are. */
    static final ZoneOffset ZONE = ZoneOffset.ofHours(3);
    /** Entries (a document or a group of one event) per page of the block feeds. */
    static final int BLOCK_PAGE_SIZE = 8;
    static final int REACTIONS = 7;

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Source {
        UUID id;
        String name, logoUrl, type, site, knowledgeType;
        Integer locationId;
        List<Long> categoryIds = new ArrayList<>();
        boolean foreign;
    }

    static final class Doc {
        UUID id, eventId;
        String title, translatedTitle, scale;
        List<String> paragraphs = new ArrayList<>();
        Source source;
        long categoryId;
        int locationId;
        List<String> tags = new ArrayList<>();
        OffsetDateTime date;
        List<JsonObject> media = new ArrayList<>();
        int[] reactions = new int[REACTIONS];
        int views;

        boolean hasVideo() {
            return media.stream().anyMatch(m -> "VIDEO".equals(m.get("type").getAsString()));
        }

        /** The paragraphs' text, without their HTML tags. */
        String text() {
            return String.join("\n", paragraphs).replaceAll("<[^>]*>", "");
        }
    }

    static final class Knowledge {
        UUID id;
        String title, key;
        Source source;
        List<String> tags = new ArrayList<>();
    }

    static final class Story {
        UUID id;
        Doc doc;
        String title, content, type;
        float duration;
        OffsetDateTime createdAt;
        List<String> tags = new ArrayList<>();
        int[] reactions = new int[REACTIONS];
    }

    static final class Opinion {
        UUID id, documentId, authorId;
        String content;
        OffsetDateTime timestamp;
        JsonObject forwardFrom;
        List<Opinion> replies = new ArrayList<>();
    }

    /** Anyone who can write a comment: the seeded commenters and the users. */
    static class Person {
        long id;
        String name, photo;
    }

    static final class FeedConfig {
        final List<String> scales = new ArrayList<>();
        final List<Integer> locations = new ArrayList<>();
        final List<Long> excludedCategories = new ArrayList<>();
        final List<UUID> sources = new ArrayList<>();
    }

    static final class User extends Person {
        String email, password, username, fullName, gender, authType;
        LocalDate birthDate;
        boolean active;
        final Map<UUID, OffsetDateTime> bookmarks = new LinkedHashMap<>();
        final Map<UUID, OffsetDateTime> hidden = new LinkedHashMap<>();
        final Map<UUID, OffsetDateTime> watched = new LinkedHashMap<>();
        final Set<UUID> shallowWatched = new LinkedHashSet<>();
        final Set<UUID> blacklistSources = new LinkedHashSet<>();
        final Set<String> blacklistTags = new LinkedHashSet<>();
        final FeedConfig globalConfig = new FeedConfig();
        final FeedConfig personalConfig = new FeedConfig();
        boolean notificationsEnabled = true;
        final List<Long> notificationExcludedCategories = new ArrayList<>();
        String pushToken;
        Integer timezoneOffset;
        final Map<UUID, Integer> reactions = new HashMap<>();
        final Map<UUID, Integer> storyReactions = new HashMap<>();
        final Set<UUID> watchedStories = new LinkedHashSet<>();
    }

    static final class Comment {
        long id;
        UUID documentId;
        Person author;
        String text;
        OffsetDateTime timestamp;
        Long replyTo;
        boolean deleted;
        int basePositive, baseNegative;
        final Map<Long, Integer> rates = new HashMap<>();
        final List<JsonObject> reports = new ArrayList<>();

        int positive() {
            return basePositive + (int) rates.values().stream().filter(r -> r > 0).count();
        }

        int negative() {
            return baseNegative + (int) rates.values().stream().filter(r -> r < 0).count();
        }
    }

    final OffsetDateTime seededAt = OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
    final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> locations = new LinkedHashMap<>();
    final List<String> scales = new ArrayList<>();
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    final Map<UUID, Source> sources = new LinkedHashMap<>();
    final Map<UUID, Doc> docs = new LinkedHashMap<>();
    final List<Knowledge> knowledge = new ArrayList<>();
    final Map<UUID, Story> stories = new LinkedHashMap<>();
    final Map<UUID, JsonObject> opinionAuthors = new LinkedHashMap<>();
    final List<Opinion> opinions = new ArrayList<>();
    final Map<Long, Person> people = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<JsonObject> aiCommands = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileCategories = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> debugReports = new ArrayList<>();
    final Map<UUID, Long> activations = new HashMap<>();
    final Map<UUID, Long> resetRequests = new HashMap<>();
    final Map<String, List<String>> mailbox = new LinkedHashMap<>();
    final Map<String, Long> socialUsers = new HashMap<>();
    final Set<String> usedSocialCodes = new LinkedHashSet<>();
    String baseUrl = "http://127.0.0.1/";
    /** Where the letters' links point: the app's own link host, as its manifest declares it. */
    static final String LINK_HOST = "https://web.newsreader.example/";
    private long nextUserId = 100;
    private long nextCommentId = 1;

    // ---------------------------------------------------------------------------------- seeding

    static Store seeded() {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store store = new Store();
            store.load(JsonParser.parseReader(reader).getAsJsonObject());
            return store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private OffsetDateTime ago(JsonObject o) {
        return seededAt.minusSeconds(Math.round(o.get("hoursAgo").getAsDouble() * 3600));
    }

    private void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            locations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("scales")) {
            scales.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("tags")) {
            tags.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("sources")) {
            JsonObject o = e.getAsJsonObject();
            Source s = new Source();
            s.id = UUID.fromString(o.get("id").getAsString());
            s.name = o.get("name").getAsString();
            s.logoUrl = o.get("logoUrl").getAsString();
            s.type = o.get("type").getAsString();
            s.site = o.get("site").getAsString();
            s.foreign = o.get("foreign").getAsBoolean();
            s.locationId = o.get("locationId").isJsonNull() ? null : o.get("locationId").getAsInt();
            s.knowledgeType = o.has("knowledgeType") ? o.get("knowledgeType").getAsString() : null;
            for (JsonElement c : o.getAsJsonArray("categoryIds")) {
                s.categoryIds.add(c.getAsLong());
            }
            sources.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("documents")) {
            JsonObject o = e.getAsJsonObject();
            Doc d = new Doc();
            d.id = UUID.fromString(o.get("id").getAsString());
            d.eventId = o.get("eventId").isJsonNull() ? null : UUID.fromString(o.get("eventId").getAsString());
            d.title = o.get("title").getAsString();
            d.translatedTitle = o.has("translatedTitle") ? o.get("translatedTitle").getAsString() : null;
            d.scale = o.get("scale").getAsString();
            o.getAsJsonArray("paragraphs").forEach(p -> d.paragraphs.add(p.getAsString()));
            d.source = sources.get(UUID.fromString(o.get("sourceId").getAsString()));
            d.categoryId = o.get("categoryId").getAsLong();
            d.locationId = o.get("locationId").getAsInt();
            o.getAsJsonArray("tags").forEach(t -> d.tags.add(t.getAsString()));
            d.date = ago(o);
            o.getAsJsonArray("media").forEach(m -> d.media.add(m.getAsJsonObject()));
            JsonObject r = o.getAsJsonObject("reactions");
            for (int i = 0; i < REACTIONS; i++) {
                d.reactions[i] = r.has(String.valueOf(i)) ? r.get(String.valueOf(i)).getAsInt() : 0;
            }
            d.views = o.get("views").getAsInt();
            docs.put(d.id, d);
        }
        for (JsonElement e : seed.getAsJsonArray("knowledge")) {
            JsonObject o = e.getAsJsonObject();
            Knowledge k = new Knowledge();
            k.id = UUID.fromString(o.get("id").getAsString());
            k.key = o.get("key").getAsString();
            k.title = o.get("title").getAsString();
            k.source = sources.get(UUID.fromString(o.get("sourceId").getAsString()));
            o.getAsJsonArray("tags").forEach(t -> k.tags.add(t.getAsString()));
            knowledge.add(k);
            // The article is a document too, which the app opens by the item's documentId: on no
            // feed (see newest), and untagged, so its timeline is itself alone.
            Doc d = new Doc();
            d.id = k.id;
            d.title = k.title;
            d.scale = o.get("scale").getAsString();
            o.getAsJsonArray("paragraphs").forEach(p -> d.paragraphs.add(p.getAsString()));
            d.source = k.source;
            d.categoryId = o.get("categoryId").getAsLong();
            d.locationId = o.get("locationId").getAsInt();
            d.date = ago(o);
            docs.put(d.id, d);
        }
        for (JsonElement e : seed.getAsJsonArray("stories")) {
            JsonObject o = e.getAsJsonObject();
            Story s = new Story();
            s.id = UUID.fromString(o.get("id").getAsString());
            s.doc = docs.get(UUID.fromString(o.get("documentId").getAsString()));
            s.title = o.get("title").getAsString();
            s.content = o.get("content").getAsString();
            s.type = o.get("type").getAsString();
            s.duration = o.get("duration").getAsFloat();
            s.createdAt = ago(o);
            o.getAsJsonArray("tags").forEach(t -> s.tags.add(t.getAsString()));
            JsonObject r = o.getAsJsonObject("reactions");
            for (int i = 0; i < REACTIONS; i++) {
                s.reactions[i] = r.has(String.valueOf(i)) ? r.get(String.valueOf(i)).getAsInt() : 0;
            }
            stories.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("opinionAuthors")) {
            opinionAuthors.put(UUID.fromString(e.getAsJsonObject().get("id").getAsString()), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("opinions")) {
            opinions.add(opinion(e.getAsJsonObject(), null));
        }
        for (JsonElement e : seed.getAsJsonArray("commenters")) {
            JsonObject o = e.getAsJsonObject();
            Person p = new Person();
            p.id = o.get("id").getAsLong();
            p.name = o.get("name").getAsString();
            p.photo = o.get("photo").isJsonNull() ? null : o.get("photo").getAsString();
            people.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong();
            u.email = o.get("email").getAsString();
            u.password = o.get("password").getAsString();
            u.username = o.get("username").getAsString();
            u.fullName = o.get("fullName").getAsString();
            u.name = u.username;
            u.photo = o.get("photo").isJsonNull() ? null : o.get("photo").getAsString();
            u.gender = o.get("gender").getAsString();
            u.birthDate = LocalDate.parse(o.get("birthDate").getAsString());
            u.authType = o.get("authType").getAsString();
            u.active = true;
            users.put(u.id, u);
            people.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = o.get("id").getAsLong();
            c.documentId = UUID.fromString(o.get("documentId").getAsString());
            c.author = people.get(o.get("authorId").getAsLong());
            c.text = o.get("text").getAsString();
            c.timestamp = ago(o);
            c.replyTo = o.get("replyTo").isJsonNull() ? null : o.get("replyTo").getAsLong();
            c.basePositive = o.get("positiveRate").getAsInt();
            c.baseNegative = o.get("negativeRate").getAsInt();
            comments.put(c.id, c);
            nextCommentId = Math.max(nextCommentId, c.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("aiCommands")) {
            aiCommands.add(e.getAsJsonObject());
        }
    }

    private Opinion opinion(JsonObject o, UUID parentDocument) {
        Opinion op = new Opinion();
        op.id = UUID.fromString(o.get("id").getAsString());
        op.documentId = o.has("documentId") ? UUID.fromString(o.get("documentId").getAsString()) : parentDocument;
        op.authorId = o.has("authorId") ? UUID.fromString(o.get("authorId").getAsString()) : null;
        op.content = o.get("content").getAsString();
        op.timestamp = ago(o);
        op.forwardFrom = o.has("forwardFrom") ? o.getAsJsonObject("forwardFrom") : null;
        for (JsonElement r : o.getAsJsonArray("replies")) {
            op.replies.add(opinion(r.getAsJsonObject(), op.documentId));
        }
        return op;
    }

    // ------------------------------------------------------------------------------ primitives

    static OffsetDateTime now() {
        return OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.MILLIS);
    }

    static String dateTime(OffsetDateTime t) {
        return t.withOffsetSameInstant(ZONE).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String localDate(OffsetDateTime t) {
        return t.withOffsetSameInstant(ZONE).toLocalDate().toString();
    }

    String mediaUrl(String name) {
        return baseUrl + "media/" + name + ".png";
    }

    Doc doc(UUID id) {
        Doc d = docs.get(id);
        if (d == null) {
            throw new HttpError(404, "Документ не найден");
        }
        return d;
    }

    static UUID uuid(String s) {
        try {
            return UUID.fromString(s);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "Некорректный идентификатор: " + s);
        }
    }

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return token;
    }

    private void mail(String email, String text) {
        mailbox.computeIfAbsent(email.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(text);
        System.out.println("[stub-server] письмо для " + email + ": " + text);
    }

    // ------------------------------------------------------------------------------- JSON views

    JsonObject documentSource(Source s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id.toString());
        o.addProperty("name", s.name);
        o.addProperty("logoUrl", s.logoUrl);
        o.addProperty("type", s.type);
        return o;
    }

    JsonObject source(Source s) {
        JsonObject o = documentSource(s);
        JsonArray cats = new JsonArray();
        s.categoryIds.forEach(c -> cats.add(categories.get(c).get("name").getAsString()));
        o.add("categories", cats);
        return o;
    }

    JsonObject category(long id) {
        return categories.get(id).deepCopy();
    }

    JsonObject location(int id) {
        return locations.get(id).deepCopy();
    }

    JsonObject tag(String id) {
        JsonObject t = tags.get(id);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("name", id);
        }
        return t.deepCopy();
    }

    JsonArray tagList(List<String> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(t -> a.add(tag(t)));
        return a;
    }

    String imageUrl(Doc d) {
        for (JsonObject m : d.media) {
            return mediaUrl(m.get("name").getAsString());
        }
        return null;
    }

    String url(Doc d) {
        return d.source.site + "/news/" + d.id;
    }

    int[] reactionCounts(Doc d) {
        int[] counts = d.reactions.clone();
        for (User u : users.values()) {
            Integer r = u.reactions.get(d.id);
            if (r != null) {
                counts[r]++;
            }
        }
        return counts;
    }

    static JsonObject reactionMap(int[] counts) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < counts.length; i++) {
            o.addProperty(String.valueOf(i), counts[i]);
        }
        return o;
    }

    int commentCount(UUID documentId) {
        return (int) comments.values().stream().filter(c -> c.documentId.equals(documentId) && !c.deleted).count();
    }

    boolean bookmarked(User u, UUID documentId) {
        return u != null && u.bookmarks.containsKey(documentId);
    }

    JsonObject mediaJson(JsonObject m) {
        JsonObject o = new JsonObject();
        String name = m.get("name").getAsString();
        o.addProperty("type", m.get("type").getAsString());
        o.addProperty("id", m.get("id").getAsString());
        o.addProperty("hidden", false);
        if ("VIDEO".equals(m.get("type").getAsString())) {
            o.addProperty("url", baseUrl + "media/" + name + ".mp4");
            o.addProperty("previewUrl", mediaUrl(name));
        } else {
            o.addProperty("url", mediaUrl(name));
        }
        return o;
    }

    /** FeedItem of the v4 feeds, search and widget. */
    JsonObject feedItem(Doc d, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id.toString());
        o.addProperty("title", d.title);
        o.addProperty("translatedTitle", d.translatedTitle);
        o.addProperty("url", url(d));
        o.addProperty("imageUrl", imageUrl(d));
        o.addProperty("date", dateTime(d.date));
        o.addProperty("localDate", localDate(d.date));
        o.add("source", documentSource(d.source));
        o.add("location", location(d.locationId));
        o.add("category", category(d.categoryId));
        o.add("tags", tagList(d.tags));
        o.add("reactionCount", reactionMap(reactionCounts(d)));
        o.addProperty("commentCount", commentCount(d.id));
        o.addProperty("viewCount", d.views);
        o.addProperty("hasVideo", d.hasVideo());
        o.addProperty("bookmark", bookmarked(u, d.id));
        return o;
    }

    JsonObject documentBlock(Doc d, User u) {
        JsonObject o = feedItem(d, u);
        o.addProperty("type", "DOCUMENT");
        o.addProperty("eventId", d.eventId == null ? null : d.eventId.toString());
        o.addProperty("content", d.paragraphs.get(0));
        o.addProperty("eventWeight", (float) eventDocs(d).size());
        return o;
    }

    JsonObject groupItem(Doc d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id.toString());
        o.addProperty("date", dateTime(d.date));
        o.add("source", documentSource(d.source));
        o.addProperty("title", d.title);
        o.addProperty("hasVideo", d.hasVideo());
        return o;
    }

    JsonObject subFeedItem(Doc d) {
        JsonObject o = new JsonObject();
        o.addProperty("documentId", d.id.toString());
        o.addProperty("title", d.title);
        o.addProperty("translatedTitle", d.translatedTitle);
        o.addProperty("imageUrl", imageUrl(d));
        o.addProperty("url", url(d));
        JsonObject s = new JsonObject();
        s.addProperty("name", d.source.name);
        s.addProperty("logo", d.source.logoUrl);
        o.add("source", s);
        return o;
    }

    // ------------------------------------------------------------------------------------ feeds

    /**
     * Documents newest first. Foreign-language ones only appear next to a document, knowledge
     * articles only from its knowledge list.
     */
    List<Doc> newest(Predicate<Doc> filter) {
        return docs.values().stream()
                .filter(d -> !d.source.foreign && !"KNOWLEDGE".equals(d.source.type))
                .filter(filter)
                .sorted(Comparator.comparing((Doc d) -> d.date).reversed())
                .collect(Collectors.toList());
    }

    /** What every feed and search leaves out for a user: hidden documents and blacklists. */
    Predicate<Doc> visibleTo(User u) {
        if (u == null) {
            return d -> true;
        }
        return d -> !u.hidden.containsKey(d.id)
                && !u.blacklistSources.contains(d.source.id)
                && d.tags.stream().noneMatch(u.blacklistTags::contains);
    }

    static Predicate<Doc> configured(FeedConfig c) {
        return d -> (c.sources.isEmpty() || c.sources.contains(d.source.id))
                && (c.scales.isEmpty() || c.scales.contains(d.scale))
                && (c.locations.isEmpty() || !"region".equals(d.scale) || c.locations.contains(d.locationId))
                && !c.excludedCategories.contains(d.categoryId);
    }

    Predicate<Doc> globalFilter(User u) {
        return u == null ? visibleTo(null) : visibleTo(u).and(configured(u.globalConfig));
    }

    Predicate<Doc> personalFilter(User u) {
        return u == null ? visibleTo(null) : visibleTo(u).and(configured(u.personalConfig));
    }

    static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (page < 0 || pageSize <= 0) {
            throw new HttpError(400, "Некорректные параметры страницы");
        }
        long from = (long) page * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    JsonObject feedResponse(List<Doc> items, User u) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        items.forEach(d -> a.add(feedItem(d, u)));
        o.add("items", a);
        o.add("subFeeds", new JsonArray());
        return o;
    }

    List<Doc> eventDocs(Doc d) {
        if (d.eventId == null) {
            return List.of(d);
        }
        return docs.values().stream().filter(x -> d.eventId.equals(x.eventId))
                .sorted(Comparator.comparing((Doc x) -> x.date)).collect(Collectors.toList());
    }

    /**
     * The block feed: the visible documents newest first, the ones of one event joined into a
     * group where two or more are visible, paged by entries, with a carousel after the third
     * block of a page: the most read on the first page, then one category per page.
     */
    JsonObject blockFeed(Predicate<Doc> filter, int page, User u) {
        List<Doc> visible = newest(filter);
        List<List<Doc>> entries = new ArrayList<>();
        Map<UUID, List<Doc>> byEvent = new HashMap<>();
        for (Doc d : visible) {
            if (d.eventId != null && byEvent.containsKey(d.eventId)) {
                byEvent.get(d.eventId).add(d);
                continue;
            }
            List<Doc> entry = new ArrayList<>();
            entry.add(d);
            if (d.eventId != null) {
                byEvent.put(d.eventId, entry);
            }
            entries.add(entry);
        }
        List<List<Doc>> pageEntries = page(entries, page, BLOCK_PAGE_SIZE);
        JsonArray blocks = new JsonArray();
        for (List<Doc> entry : pageEntries) {
            if (entry.size() == 1) {
                blocks.add(documentBlock(entry.get(0), u));
            } else {
                JsonObject g = new JsonObject();
                g.addProperty("type", "GROUP");
                g.addProperty("title", entry.get(0).title);
                JsonArray items = new JsonArray();
                entry.forEach(d -> items.add(groupItem(d)));
                g.add("documents", items);
                blocks.add(g);
            }
            if (blocks.size() == 3) {
                JsonObject carousel = carousel(visible, page);
                if (carousel != null) {
                    blocks.add(carousel);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("feedBlocks", blocks);
        return o;
    }

    private JsonObject carousel(List<Doc> visible, int page) {
        String title;
        List<Doc> docsOf;
        if (page == 0) {
            title = "Самое читаемое";
            docsOf = visible.stream().sorted(Comparator.comparingInt((Doc d) -> d.views).reversed())
                    .limit(6).collect(Collectors.toList());
        } else {
            List<Long> cats = categories.keySet().stream()
                    .filter(c -> visible.stream().filter(d -> d.categoryId == c).count() >= 3)
                    .collect(Collectors.toList());
            if (cats.isEmpty()) {
                return null;
            }
            long cat = cats.get((page - 1) % cats.size());
            title = categories.get(cat).get("name").getAsString();
            docsOf = visible.stream().filter(d -> d.categoryId == cat).limit(6).collect(Collectors.toList());
        }
        if (docsOf.size() < 3) {
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("type", "CAROUSEL");
        c.addProperty("title", title);
        JsonArray items = new JsonArray();
        docsOf.forEach(d -> items.add(subFeedItem(d)));
        c.add("documents", items);
        return c;
    }

    // ---------------------------------------------------------------------------------- search

    static String fold(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ё', 'е');
    }

    private static final Pattern WORDS = Pattern.compile("[\\s\\p{Punct}«»—–]+");

    List<Doc> search(String query, Integer location, Long category, List<String> tagIds, User u) {
        List<String> words = query == null ? List.of()
                : java.util.Arrays.stream(WORDS.split(fold(query.trim()))).filter(w -> !w.isEmpty())
                .collect(Collectors.toList());
        return newest(visibleTo(u).and(d -> {
            List<String> text = java.util.Arrays.asList(WORDS.split(fold(d.title + " " + d.text() + " "
                    + d.tags.stream().map(t -> tag(t).get("name").getAsString()).collect(Collectors.joining(" ")))));
            // Each word of the query starts a word of the document: "метро" finds "метро" and
            // "метрополитен", not "километров".
            return words.stream().allMatch(w -> text.stream().anyMatch(t -> t.startsWith(w)))
                    && (location == null || d.locationId == location)
                    && (category == null || d.categoryId == category)
                    && (tagIds == null || d.tags.containsAll(tagIds));
        }));
    }

    // -------------------------------------------------------------------------------- document

    JsonArray timeline(Doc d) {
        List<Doc> line = d.eventId != null ? eventDocs(d).stream().filter(x -> x == d || !x.source.foreign)
                .collect(Collectors.toList()) : byFirstTag(d);
        JsonArray a = new JsonArray();
        for (Doc x : line) {
            JsonObject o = new JsonObject();
            o.addProperty("documentId", x.id.toString());
            o.addProperty("date", localDate(x.date));
            a.add(o);
        }
        return a;
    }

    /** The document and up to four others on its first tag, oldest first. */
    private List<Doc> byFirstTag(Doc d) {
        if (d.tags.isEmpty()) {
            return List.of(d);
        }
        String first = d.tags.get(0);
        List<Doc> others = newest(x -> x != d && x.tags.contains(first)).stream().limit(4).collect(Collectors.toList());
        others.add(d);
        others.sort(Comparator.comparing((Doc x) -> x.date));
        return others;
    }

    JsonObject content(Doc d, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id.toString());
        o.addProperty("commentCount", commentCount(d.id));
        o.addProperty("viewCount", d.views);
        o.addProperty("eventSize", (float) eventDocs(d).size());
        o.addProperty("title", d.title);
        o.addProperty("translatedTitle", d.translatedTitle);
        o.addProperty("content", d.paragraphs.stream().map(p -> "<p>" + p + "</p>")
                .collect(Collectors.joining()));
        o.addProperty("sourceUrl", url(d));
        o.addProperty("imageUrl", imageUrl(d));
        o.add("webContentUrl", JsonNull.INSTANCE);
        o.addProperty("localDate", localDate(d.date));
        o.addProperty("date", dateTime(d.date));
        o.add("channel", documentSource(d.source));
        o.add("location", location(d.locationId));
        o.add("category", category(d.categoryId));
        o.add("tags", tagList(d.tags));
        JsonArray videos = new JsonArray();
        d.media.stream().filter(m -> "VIDEO".equals(m.get("type").getAsString()))
                .forEach(m -> videos.add(baseUrl + "media/" + m.get("name").getAsString() + ".mp4"));
        o.add("videos", videos);
        o.add("reactionCount", reactionMap(reactionCounts(d)));
        Integer reaction = u == null ? null : u.reactions.get(d.id);
        o.addProperty("userReaction", reaction);
        o.addProperty("bookmark", bookmarked(u, d.id));
        JsonArray media = new JsonArray();
        d.media.forEach(m -> media.add(mediaJson(m)));
        o.add("media", media);
        JsonArray ai = new JsonArray();
        aiCommands.forEach(c -> ai.add(c.deepCopy()));
        o.add("aiCommands", ai);
        return o;
    }

    JsonObject knowledgeOf(Doc d) {
        JsonArray a = new JsonArray();
        for (Knowledge k : knowledge) {
            if (k.tags.stream().anyMatch(d.tags::contains)) {
                JsonObject o = new JsonObject();
                o.addProperty("documentId", k.id.toString());
                o.addProperty("title", k.title);
                o.add("translatedTitle", JsonNull.INSTANCE);
                o.addProperty("imageUrl", mediaUrl(k.key));
                o.addProperty("url", k.source.site + "/article/" + k.id);
                JsonObject s = new JsonObject();
                s.addProperty("name", k.source.name);
                s.addProperty("logo", k.source.logoUrl);
                s.addProperty("type", k.source.knowledgeType);
                o.add("source", s);
                a.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("knowledgeDocuments", a);
        return o;
    }

    JsonObject alternateVersions(Doc d) {
        JsonArray a = new JsonArray();
        for (Doc x : eventDocs(d)) {
            if (x == d) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id.toString());
            o.addProperty("title", x.title);
            o.addProperty("translatedTitle", x.translatedTitle);
            o.addProperty("date", dateTime(x.date));
            o.add("source", documentSource(x.source));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("versions", a);
        return o;
    }

    JsonObject relatedForeign(Doc d) {
        JsonArray a = new JsonArray();
        docs.values().stream()
                .filter(x -> x != d && x.source.foreign)
                .filter(x -> (d.eventId != null && d.eventId.equals(x.eventId)) || x.tags.stream().anyMatch(d.tags::contains))
                .sorted(Comparator.comparing((Doc x) -> x.date).reversed())
                .forEach(x -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("documentId", x.id.toString());
                    o.addProperty("title", x.translatedTitle != null ? x.translatedTitle : x.title);
                    o.addProperty("timestamp", dateTime(x.date));
                    o.add("source", documentSource(x.source));
                    a.add(o);
                });
        JsonObject o = new JsonObject();
        o.add("documents", a);
        return o;
    }

    JsonObject phenomena(Doc d) {
        JsonArray items = new JsonArray();
        for (JsonElement e : timeline(d)) {
            Doc x = docs.get(UUID.fromString(e.getAsJsonObject().get("documentId").getAsString()));
            JsonObject o = e.getAsJsonObject();
            o.addProperty("imageAvailable", !x.media.isEmpty());
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("tags", tagList(d.tags));
        return o;
    }

    // -------------------------------------------------------------------------------- comments

    JsonObject commentJson(Comment c, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("documentId", c.documentId.toString());
        JsonObject author = new JsonObject();
        author.addProperty("id", c.author.id);
        author.addProperty("name", c.author.name);
        author.addProperty("photo", c.author.photo);
        o.add("author", author);
        o.addProperty("text", c.deleted ? null : c.text);
        o.addProperty("timestamp", dateTime(c.timestamp));
        o.addProperty("replyTo", c.replyTo);
        o.addProperty("userRate", viewer == null ? 0 : c.rates.getOrDefault(viewer.id, 0));
        o.addProperty("deleted", c.deleted);
        o.addProperty("positiveRate", c.positive());
        o.addProperty("negativeRate", c.negative());
        JsonArray responses = new JsonArray();
        comments.values().stream().filter(r -> c.id == (r.replyTo == null ? -1 : r.replyTo))
                .sorted(Comparator.comparing((Comment r) -> r.timestamp))
                .map(r -> commentJson(r, viewer))
                .filter(r -> r != null)
                .forEach(responses::add);
        if (c.deleted && responses.size() == 0) {
            return null;
        }
        o.add("responses", responses);
        return o;
    }

    JsonArray commentTree(UUID documentId, User viewer) {
        JsonArray a = new JsonArray();
        comments.values().stream().filter(c -> c.documentId.equals(documentId) && c.replyTo == null)
                .sorted(Comparator.comparing((Comment c) -> c.timestamp).reversed())
                .map(c -> commentJson(c, viewer)).filter(c -> c != null).forEach(a::add);
        return a;
    }

    Comment comment(UUID documentId, long id) {
        Comment c = comments.get(id);
        if (c == null || !c.documentId.equals(documentId)) {
            throw new HttpError(404, "Комментарий не найден");
        }
        return c;
    }

    Comment addComment(User u, UUID documentId, Long replyTo, String text) {
        doc(documentId);
        if (text == null || text.trim().isEmpty()) {
            throw new HttpError(400, "Комментарий не может быть пустым");
        }
        if (replyTo != null && comment(documentId, replyTo).deleted) {
            throw new HttpError(404, "Комментарий удалён");
        }
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.documentId = documentId;
        c.author = u;
        c.text = text.trim();
        c.timestamp = now();
        c.replyTo = replyTo;
        comments.put(c.id, c);
        return c;
    }

    // ------------------------------------------------------------------------------------- auth

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        String e = email.trim().toLowerCase(Locale.ROOT);
        return users.values().stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(e))
                .findFirst().orElse(null);
    }

    String login(String email, String password) {
        User u = userByEmail(email);
        if (u == null || password == null || !password.equals(u.password)) {
            throw new HttpError(401, "Неверный адрес электронной почты или пароль");
        }
        if (!u.active) {
            throw new HttpError(403, "Учётная запись не активирована. Перейдите по ссылке из письма");
        }
        return issueToken(u);
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    void registrationStart(String email, String password, String username) {
        List<String> errors = new ArrayList<>();
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            errors.add("Некорректный адрес электронной почты");
        } else if (userByEmail(email) != null && userByEmail(email).active) {
            errors.add("Пользователь с таким адресом электронной почты уже зарегистрирован");
        }
        if (password == null || password.length() < 8) {
            errors.add("Пароль должен содержать не менее 8 символов");
        }
        if (username == null || username.trim().isEmpty()) {
            errors.add("Укажите имя пользователя");
        }
        if (!errors.isEmpty()) {
            throw new HttpError(400, String.join(";", errors));
        }
        User u = userByEmail(email);
        if (u == null) {
            u = newUser("EMAIL");
            u.email = email.trim().toLowerCase(Locale.ROOT);
        }
        u.password = password;
        u.username = username.trim();
        u.name = u.username;
        UUID activation = UUID.randomUUID();
        activations.put(activation, u.id);
        mail(u.email, "Подтвердите регистрацию: " + LINK_HOST + "activate?id=" + activation);
    }

    private User newUser(String authType) {
        User u = new User();
        u.id = nextUserId++;
        u.authType = authType;
        u.gender = "N";
        users.put(u.id, u);
        people.put(u.id, u);
        return u;
    }

    String registrationComplete(UUID activationId) {
        Long id = activationId == null ? null : activations.remove(activationId);
        if (id == null) {
            throw new HttpError(404, "Ссылка активации недействительна или уже использована");
        }
        User u = users.get(id);
        u.active = true;
        return issueToken(u);
    }

    void resetPassword(String email) {
        User u = userByEmail(email);
        if (u == null || !u.active || u.password == null) {
            throw new HttpError(404, "Пользователь с таким адресом электронной почты не найден");
        }
        UUID request = UUID.randomUUID();
        resetRequests.put(request, u.id);
        mail(u.email, "Восстановление пароля: " + LINK_HOST + "reset-password?id=" + request);
    }

    void resetPasswordComplete(UUID requestId, String password) {
        if (password == null || password.length() < 8) {
            throw new HttpError(400, "Пароль должен содержать не менее 8 символов");
        }
        Long id = requestId == null ? null : resetRequests.remove(requestId);
        if (id == null || !users.containsKey(id)) {
            throw new HttpError(404, "Ссылка для восстановления пароля недействительна");
        }
        User u = users.get(id);
        u.password = password;
        tokens.values().removeIf(v -> v == u.id);
    }

    /**
     * Sign-in with Google or VK: the provider's code is taken once, and the provider's account
     * (one per provider here) gets a token.
     */
    String social(String provider, String code, String clientId, String redirectUri) {
        if (code == null || code.isEmpty() || clientId == null || clientId.isEmpty()
                || redirectUri == null || redirectUri.isEmpty()) {
            throw new HttpError(400, "Не переданы данные авторизации");
        }
        if (!usedSocialCodes.add(provider + ":" + code)) {
            throw new HttpError(401, "Код авторизации уже использован");
        }
        Long id = socialUsers.get(provider);
        User u = id == null ? null : users.get(id);
        if (u == null) {
            u = newUser(provider);
            u.username = "GOOGLE".equals(provider) ? "google_user" : "vk_user";
            u.name = u.username;
            u.fullName = "GOOGLE".equals(provider) ? "Пользователь Google" : "Пользователь ВКонтакте";
            u.active = true;
            socialUsers.put(provider, u.id);
        }
        return issueToken(u);
    }

    void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(v -> v == u.id);
        socialUsers.values().removeIf(v -> v == u.id);
        comments.values().stream().filter(c -> c.author == u).forEach(c -> c.deleted = true);
        Person gone = new Person();
        gone.id = u.id;
        gone.name = "Удалённый пользователь";
        people.put(u.id, gone);
        comments.values().stream().filter(c -> c.author == u).forEach(c -> c.author = gone);
    }
}
