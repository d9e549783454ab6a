// Stands in for the app's REST backend at …/v1/api/: every reply is computed from content.json and from what clients sent.
package stub.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.*;

/** In-memory backend on 127.0.0.1: content from content.json, users and test results kept per instance. */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String API = "/v1/api/";
    private static final String BARTHEL = "1", RIVERMEAD = "2", NIHSS = "3"; // test_format codes
    private static final String[] PROFILE_FIELDS = {"gender", "birthday", "first_name", "last_name"};
    private static final Pattern CATEGORY = Pattern.compile("main/category/(\\d+)(?:/(subcategory|video|image|file))?");
    private static final Pattern RESULT = Pattern.compile("auth/user/test/(\\d+)");
    private static final Pattern MEDIA = Pattern.compile("/media/(?:(category|image|video)/(\\d+)\\.png|(file)/(\\d+)\\.pdf)");

    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> media = new HashMap<>(); // "image/3" -> its content.json entry
    private final Map<String, JsonObject> tests = new HashMap<>(); // test_format -> test
    private final JsonObject about;
    private final Map<String, User> usersByPhone = new HashMap<>(), usersByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextResultId = 1;
    private HttpServer http;
    private ExecutorService pool;

    private static final class User {
        final String token;
        final JsonObject profile = new JsonObject(); // gender, birthday, first_name, last_name
        final List<Result> results = new ArrayList<>();
        boolean completed;
        User(String token) { this.token = token; for (String f : PROFILE_FIELDS) profile.add(f, null); }
    }

    private static final class Result {
        int id, score;
        String format, date, fullName, birthDate;
        final Map<Integer, Integer> picks = new LinkedHashMap<>(); // question id -> answer id (Rivermead: 1 yes, 0 no)
    }

    /** An error reply: status code and a message in Russian and Kyrgyz. */
    private static final class Fail extends RuntimeException {
        final int code; final String kg;
        Fail(int code, String ru, String kg) { super(ru); this.code = code; this.kg = kg; }
    }

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("content.json");
        if (in == null) throw new IllegalStateException("content.json not found next to " + BackendServer.class.getName());
        JsonObject content = new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        about = content.getAsJsonObject("about");
        for (JsonElement e : content.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsInt(), c);
            media.put("category/" + c.get("id").getAsInt(), c);
            for (String kind : new String[] {"video", "image", "file"})
                for (JsonElement m : list(c, kind + "s")) media.put(kind + "/" + m.getAsJsonObject().get("id").getAsInt(), m.getAsJsonObject());
        }
        for (JsonElement t : content.getAsJsonArray("tests")) tests.put(t.getAsJsonObject().get("format").getAsString(), t.getAsJsonObject());
    }

    public static BackendServer start() {
        BackendServer server = new BackendServer();
        try { server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); } catch (IOException e) { throw new UncheckedIOException(e); }
        server.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() { return root() + "v1/api/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    private String root() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    private void handle(HttpExchange ex) throws IOException {
        String lang = language(ex.getRequestHeaders().getFirst("Accept-Language"));
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String body = new String(readAll(ex.getRequestBody()), UTF_8);
            Matcher m = MEDIA.matcher(path);
            if (m.matches()) {
                boolean png = m.group(1) != null;
                JsonObject item = media.get(png ? m.group(1) + "/" + m.group(2) : "file/" + m.group(4));
                if (item == null || !method.equals("GET")) throw notFound();
                List<String> pages = new ArrayList<>();
                if (!png) for (JsonElement p : item.getAsJsonArray("pages")) pages.add(p.getAsString());
                send(ex, 200, png ? "image/png" : "application/pdf", png ? Media.png(item.get("color").getAsString()) : Media.pdf(pages));
                return;
            }
            if (!path.startsWith(API)) throw notFound();
            String p = path.substring(API.length()).replaceAll("/+$", "");
            JsonElement reply = route(method, p, ex.getRequestHeaders(), body, lang);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            Fail f = e instanceof Fail ? (Fail) e : new Fail(500, "Внутренняя ошибка сервера", "Сервердин ички катасы");
            send(ex, f.code, "text/plain; charset=utf-8", (lang.equals("kg") ? f.kg : f.getMessage()).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonElement route(String method, String p, Headers headers, String body, String lang) {
        if (method.equals("POST") && p.equals("auth/login")) return login(body);
        User user = p.startsWith("auth/") ? authorize(headers.getFirst("Authorization")) : null;
        switch (method + " " + p) {
            case "GET main/categories": return categoryList(lang);
            case "GET info/about": return localized(about, lang, "id", "title", "text");
            case "GET main/rivermid/test": return test(RIVERMEAD, lang);
            case "GET main/simple/test": return test(BARTHEL, lang);
            case "GET main/nihss/test": return test(NIHSS, lang);
            case "GET auth/profile": return profile(user);
            case "PUT auth/profile": return saveProfile(user, parseObject(body));
            case "POST auth/user/answer/test": return answer(user, parseObject(body));
            case "GET auth/user/tests":
                JsonArray out = new JsonArray();
                for (Result r : user.results) out.add(summary(r));
                return out;
            default: // the parameterised paths below
        }
        Matcher category = CATEGORY.matcher(p), result = RESULT.matcher(p);
        if (method.equals("GET") && category.matches()) return category(Integer.parseInt(category.group(1)), category.group(2), lang);
        if (method.equals("GET") && result.matches()) return history(find(user, Integer.parseInt(result.group(1))), lang);
        throw notFound();
    }

    // ---- content ----

    private JsonObject categoryList(String lang) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (c.has("parent")) continue;
            JsonObject o = localized(c, lang, "id", "title");
            o.addProperty("image", root() + "media/category/" + c.get("id").getAsInt() + ".png");
            o.addProperty("has_child", !children(c.get("id").getAsInt()).isEmpty());
            list.add(o);
        }
        return obj("categories", list, "test_id", tests.get(RIVERMEAD).get("id"));
    }

    private JsonObject category(int id, String kind, String lang) {
        JsonObject c = categories.get(id);
        if (c == null) throw notFound();
        JsonObject out = localized(c, lang, "id", "title");
        JsonArray items = new JsonArray();
        if ("subcategory".equals(kind)) {
            for (JsonObject child : children(id)) items.add(localized(child, lang, "id", "title"));
            out.add("children", items);
        } else if (kind == null) {
            for (JsonElement t : list(c, "texts")) items.add(localized(t.getAsJsonObject(), lang, "id", "title", "text"));
            out.add("category_text", items);
        } else {
            for (JsonElement e : list(c, kind + "s")) {
                JsonObject o = localized(e.getAsJsonObject(), lang, "id", "title", "source", "link", "video");
                String ext = kind.equals("file") ? ".pdf" : ".png";
                o.addProperty(kind.equals("file") ? "file" : "image", root() + "media/" + kind + "/" + o.get("id").getAsInt() + ext);
                items.add(o);
            }
            out.add("category_" + kind, items);
        }
        return out;
    }

    private List<JsonObject> children(int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) if (c.has("parent") && c.get("parent").getAsInt() == id) out.add(c);
        return out;
    }

    /** The test as the app's question screens get it: answers without their points. */
    private JsonObject test(String format, String lang) {
        JsonObject t = tests.get(format), out = localized(t, lang, "id", "title", "text", "source", "link");
        JsonArray items = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("items")) {
            JsonObject q = localized(e.getAsJsonObject(), lang, "id", "order", "question", "answer");
            if (!format.equals(RIVERMEAD)) {
                JsonArray answers = new JsonArray();
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("answers")) answers.add(localized(a.getAsJsonObject(), lang, "id", "answer"));
                q.add("answer_test_item", answers);
            }
            items.add(q);
        }
        if (format.equals(RIVERMEAD)) out.addProperty("total_test_items", items.size());
        out.add("test_item", items);
        return out;
    }

    // ---- users and results ----

    private JsonObject login(String body) {
        String phone = null;
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && decode(kv[0]).equals("phone")) phone = decode(kv[1]).trim();
        }
        if (phone == null || phone.isEmpty()) throw bad("Не указан номер телефона (поле phone)", "Телефон номери көрсөтүлгөн жок (phone талаасы)");
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(String.format("%040x", new java.math.BigInteger(160, random)));
            usersByPhone.put(phone, user);
            usersByToken.put(user.token, user);
        }
        return obj("is_profile_completed", user.completed, "token", user.token);
    }

    private User authorize(String header) {
        User user = header != null && header.startsWith("Token ") ? usersByToken.get(header.substring(6).trim()) : null;
        if (user == null) throw new Fail(401, "Требуется авторизация", "Авторизация талап кылынат");
        return user;
    }

    private JsonObject profile(User user) {
        return obj("user", user.profile.deepCopy(), "test", user.results.isEmpty() ? null : summary(user.results.get(user.results.size() - 1)));
    }

    private JsonObject saveProfile(User user, JsonObject body) {
        for (String f : PROFILE_FIELDS) {
            JsonElement v = body.get(f);
            if (v != null && !v.isJsonNull() && !v.isJsonPrimitive()) throw bad("Поле " + f + " должно быть строкой", f + " талаасы сап болушу керек");
            user.profile.add(f, v == null || v.isJsonNull() ? null : GSON.toJsonTree(v.getAsString()));
        }
        user.completed = true;
        return user.profile.deepCopy();
    }

    private JsonObject answer(User user, JsonObject body) {
        String format = body.has("test_format") && body.get("test_format").isJsonPrimitive() ? body.get("test_format").getAsString() : "";
        JsonObject test = tests.get(format);
        if (test == null) throw bad("Неизвестный формат теста: " + format, "Тесттин белгисиз форматы: " + format);
        if (intOf(body, "id") != test.get("id").getAsInt()) throw bad("Неизвестный тест: " + body.get("id"), "Белгисиз тест: " + body.get("id"));
        if (body.get("test_result_item") == null || !body.get("test_result_item").isJsonArray())
            throw bad("Нет списка ответов test_result_item", "test_result_item жооптор тизмеси жок");
        Result r = new Result();
        for (JsonElement e : body.getAsJsonArray("test_result_item")) {
            if (!e.isJsonObject()) throw bad("Ответ должен быть объектом", "Жооп объект болушу керек");
            JsonObject item = e.getAsJsonObject();
            int qid = intOf(item, "id");
            JsonObject q = byId(test.getAsJsonArray("items"), qid);
            if (q == null) throw bad("Неизвестный вопрос: " + qid, "Белгисиз суроо: " + qid);
            if (r.picks.containsKey(qid)) throw bad("Повторный ответ на вопрос " + qid, qid + " суроосуна кайталанган жооп");
            if (format.equals(RIVERMEAD)) {
                JsonElement yes = item.get("is_yes");
                if (yes == null || !yes.isJsonPrimitive() || !yes.getAsJsonPrimitive().isBoolean())
                    throw bad("Поле is_yes должно быть true или false", "is_yes талаасы true же false болушу керек");
                r.picks.put(qid, yes.getAsBoolean() ? 1 : 0);
                r.score += r.picks.get(qid);
            } else {
                int aid = intOf(item, "answer_id");
                JsonObject a = byId(q.getAsJsonArray("answers"), aid);
                if (a == null) throw bad("Неизвестный ответ " + aid + " на вопрос " + qid, qid + " суроосуна белгисиз жооп: " + aid);
                r.picks.put(qid, aid);
                r.score += a.get("point").getAsInt();
            }
        }
        if (format.equals(NIHSS)) {
            JsonElement name = body.get("full_name"), birth = body.get("birth_date");
            if (name == null || !name.isJsonPrimitive() || name.getAsString().trim().isEmpty())
                throw bad("Не указано ФИО пациента (full_name)", "Бейтаптын аты-жөнү көрсөтүлгөн жок (full_name)");
            try {
                r.birthDate = LocalDate.parse(birth.getAsString()).toString();
            } catch (RuntimeException e) { // null, not a string, or not yyyy-MM-dd
                throw bad("Дата рождения birth_date должна быть в формате ГГГГ-ММ-ДД", "birth_date туулган күнү ЖЖЖЖ-АА-КК форматында болушу керек");
            }
            r.fullName = name.getAsString().trim();
        }
        r.id = nextResultId++;
        r.format = format;
        r.date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        user.results.add(r);
        return obj("results", r.score);
    }

    private static JsonObject summary(Result r) {
        return obj("id", r.id, "date", r.date, "test_format", r.format, "results", r.score);
    }

    private static Result find(User user, int id) {
        for (Result r : user.results) if (r.id == id) return r;
        throw notFound();
    }

    /** A stored result in the history shape of its test format, texts in the request's language. */
    private JsonObject history(Result r, String lang) {
        JsonObject test = tests.get(r.format), out = localized(test, lang, "title", "text");
        out.addProperty("id", r.id);
        out.addProperty("date", r.date);
        JsonArray items = new JsonArray();
        for (JsonElement e : test.getAsJsonArray("items")) {
            JsonObject q = e.getAsJsonObject();
            Integer pick = r.picks.get(q.get("id").getAsInt());
            JsonObject o = localized(q, lang, "id", "order");
            o.addProperty("question_text", tr(q.get("question"), lang));
            if (r.format.equals(RIVERMEAD)) {
                if (pick == null) continue;
                o.addProperty("is_yes", pick == 1);
            } else {
                JsonArray answers = new JsonArray();
                for (JsonElement ae : q.getAsJsonArray("answers")) {
                    JsonObject a = ae.getAsJsonObject(), ao = localized(a, lang, "id", "point");
                    ao.addProperty("answer_text", tr(a.get("answer"), lang));
                    ao.addProperty("is_chosen", pick != null && pick == a.get("id").getAsInt());
                    answers.add(ao);
                }
                o.add("answers", answers);
            }
            items.add(o);
        }
        out.add("test_result_item", items);
        out.addProperty(r.format.equals(RIVERMEAD) ? "result" : "results", r.score);
        if (r.format.equals(RIVERMEAD)) out.addProperty("total_test_items", test.getAsJsonArray("items").size());
        if (r.format.equals(NIHSS)) out.add("patient_info", obj("full_name", r.fullName, "birth_date", r.birthDate));
        return out;
    }

    // ---- helpers ----

    /** An object from key, value pairs; values that are not JSON yet go through Gson (null becomes JSON null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies the named keys that src has, turning {"ru","kg"} objects into the text for lang. */
    private static JsonObject localized(JsonObject src, String lang, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (src.has(k)) out.add(k, src.get(k).isJsonObject() ? GSON.toJsonTree(tr(src.get(k), lang)) : src.get(k));
        return out;
    }

    private static String tr(JsonElement e, String lang) {
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        return (o.has(lang) ? o.get(lang) : o.get("ru")).getAsString();
    }

    private static JsonArray list(JsonObject o, String key) { return o.has(key) ? o.getAsJsonArray(key) : new JsonArray(); }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonElement e : array) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) return v.getAsInt();
        throw bad("Поле " + key + " должно быть числом", key + " талаасы сан болушу керек");
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement e = new JsonParser().parse(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) { /* reported below */ }
        throw bad("Тело запроса должно быть JSON-объектом", "Суроонун денеси JSON-объект болушу керек");
    }

    private static Fail bad(String ru, String kg) { return new Fail(400, ru, kg); }

    private static Fail notFound() { return new Fail(404, "Не найдено", "Табылган жок"); }

    private static String language(String header) {
        return header != null && header.split("[,;-]")[0].trim().equalsIgnoreCase("kg") ? "kg" : "ru";
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException | IllegalArgumentException e) {
            throw bad("Некорректные данные формы", "Форманын маалыматы туура эмес");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
