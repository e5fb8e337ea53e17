// Stand-in for the public translate web service that Shining_Translation_Activity and
// CBTranslatorWatcherService call (their translateUrl): a JDK HTTP server on loopback that answers
// the same JSON shape from the request's q, sl and tl, one entry per sentence of q, each marked
// with the target language: q="Hello. Bye." tl=fr gives
// [[["[fr] Hello. ","Hello. "],["[fr] Bye.","Bye."]],null,"en"].
package translate.server;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class LoopbackTranslateServer {

    /** 0: answer normally; otherwise answer this status with a body that isn't the JSON (200 too). */
    public static volatile int failStatus;

    private static HttpServer server;

    /** Starts the server once on a free loopback port and points both translateUrl fields at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", LoopbackTranslateServer::answer);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort()
                + "/translate_a/single?client=gtx&sl={1}&tl={2}&dt=t&ie=UTF-8&oe=UTF-8&q=";
        Shining_Translation_Activity.translateUrl = url;
        CBTranslatorWatcherService.translateUrl = url;
        return url;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(pair.substring(0, eq < 0 ? pair.length() : eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        int status = failStatus == 0 ? 200 : failStatus;
        String body = "unavailable";
        if (failStatus == 0) {
            String tl = query.getOrDefault("tl", ""), sl = query.getOrDefault("sl", "auto");
            JSONArray sentences = new JSONArray();
            Matcher m = Pattern.compile(".*?(?:[.!?]+\\s*|\\z)", Pattern.DOTALL).matcher(query.getOrDefault("q", ""));
            while (m.find() && !m.group().isEmpty()) {
                sentences.put(new JSONArray().put("[" + tl + "] " + m.group()).put(m.group()));
            }
            // Names en as the detected language whenever sl is auto, whereas the public service
            // reports the language it detects in q.
            body = new JSONArray().put(sentences).put((Object) null)
                    .put("auto".equals(sl) ? "en" : sl).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
