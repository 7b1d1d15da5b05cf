/*
 * Runs a JDK HttpServer on port 80 of the address the backend host name resolves to, and handles
 * each request while holding the Store class lock. A path held in Store.files gets those bytes. An
 * unrouted .png or .jpg path gets a 96-pixel square in one colour taken from the path's hash.
 * Other unknown paths get a 404 JSON reply, and routed paths call their Api. AUTH routes need a
 * token param that maps to a user in Store.tokens, or they reply with code 671, and runtime
 * exceptions become code -1. Replies are ok or fail maps with msg and zh keys, written out by
 * Gson. When another class loader already holds this class, the public hooks forward to that copy
 * by reflection.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (http://api.community.example and http://backend.example, which
 * stubs/hosts maps to 127.0.0.1): an HTTP server on port 80 of that address over one in-memory {@link Store}.
 * The public static methods are the tests' hooks.
 */
public final class BackendServer {
    interface Api { Object call(Req r, Store.User u); }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Api> OPEN = new HashMap<>(), AUTH = new HashMap<>();
    private static HttpServer server;
    // Robolectric loads a copy of this class per sandbox; the server and store live in the JVM class loader's copy.
    private static final Class<?> HOME = home();

    private BackendServer() {}

    public static synchronized void start() {
        if (HOME != null) { there("start"); return; }
        if (server != null) return;
        Accounts.routes();
        Wallet.routes();
        Activities.routes();
        Information.routes();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.community.example"), 80), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    /** The last SMS code sent to a phone by /index/code. */
    public static String lastCode(String phone) {
        if (HOME != null) return (String) there("lastCode", phone);
        synchronized (Store.class) { return Store.lastCode.get(phone); }
    }

    /** Creates an account as registering would and returns its token. */
    public static String addUser(String phone, String password, String name) {
        if (HOME != null) return (String) there("addUser", phone, password, name);
        synchronized (Store.class) { return Store.newUser(phone, password, name).token; }
    }

    /** The id of the newest order made by /order/pay or /order/alipay, or null. */
    public static String lastOrderId() {
        if (HOME != null) return (String) there("lastOrderId");
        synchronized (Store.class) { return Store.orders.isEmpty() ? null : Store.orders.get(Store.orders.size() - 1).id; }
    }

    /** Marks an order paid, as the payment provider's notice would. */
    public static void markPaid(String orderId) {
        if (HOME != null) { there("markPaid", orderId); return; }
        synchronized (Store.class) { Store.order(orderId).paid = true; }
    }

    /** The review step done by staff: pending brands, activities and real-name levels pass. */
    public static void approve() {
        if (HOME != null) { there("approve"); return; }
        synchronized (Store.class) { Store.approve(); }
    }

    private static Class<?> home() {
        try {
            Class<?> c = Class.forName(BackendServer.class.getName(), false, ClassLoader.getSystemClassLoader());
            return c == BackendServer.class ? null : c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object there(String name, Object... args) {
        try {
            for (Method m : HOME.getMethods()) if (m.getName().equals(name)) return m.invoke(null, args);
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void open(String path, Api api) { OPEN.put(path, api); }

    static void auth(String path, Api api) { AUTH.put(path, api); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String zh, Object data) {
        return data == null ? m("msg", 1, "zh", zh) : m("msg", 1, "zh", zh, "data", data);
    }

    static Map<String, Object> fail(int msg, String zh) { return m("msg", msg, "zh", zh); }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String type = "application/json;charset=utf-8";
            int status = 200;
            byte[] out;
            synchronized (Store.class) {
                Api open = OPEN.get(path), auth = AUTH.get(path);
                if (Store.files.containsKey(path)) {
                    out = Store.files.get(path);
                    type = URLConnection.guessContentTypeFromName(path);
                } else if (open == null && auth == null && path.matches(".*\\.(png|jpe?g)")) {
                    out = picture(path);
                    type = "image/png";
                } else if (open == null && auth == null) {
                    status = 404;
                    out = GSON.toJson(fail(-1, "接口不存在")).getBytes(StandardCharsets.UTF_8);
                } else {
                    Req r = new Req(ex);
                    Store.User u = Store.tokens.get(r.get("token"));
                    Object body;
                    try {
                        body = auth != null && u == null ? fail(671, "登录已失效，请重新登录") : (auth != null ? auth : open).call(r, u);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        body = fail(-1, "服务器错误");
                    }
                    out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    // Seed pictures (logos, banners, avatars) are drawn on request: one colour per path.
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A request's params (query first, then the form or multipart body; the first of a name wins). */
    static final class Req {
        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
        final Map<String, String> params = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        String get(String name) { return params.get(name); }

        double num(String name, double otherwise) {
            try {
                return Double.parseDouble(params.get(name).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        int integer(String name, int otherwise) { return (int) num(name, otherwise); }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        // Parts are split on the boundary in ISO-8859-1, which keeps every byte of a file as one char.
        private void multipart(String body, String boundary) {
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(head), file = FILE.matcher(head);
                if (!name.find()) continue;
                params.putIfAbsent(name.group(1), file.find() ? Store.upload(file.group(1), content) : new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
