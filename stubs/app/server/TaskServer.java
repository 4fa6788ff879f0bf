// Stand-in for the app's server: a small working replacement, on loopback, for completeTask. It
// keeps each user's balance and credits a fixed reward (system property task.reward, default 10)
// the first time a user completes a task. Run on its own:
//   java -cp target/classes app.server.TaskServer <port of R.string.base_url>
package app.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TaskServer {

    public static final int REWARD = Integer.getInteger("task.reward", 10);

    private final Map<String, Integer> balances = new HashMap<>();
    private final Set<String> completed = new HashSet<>();
    private final HttpServer server;

    public TaskServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/completeTask", this::completeTask);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void completeTask(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String user = form.getOrDefault("user_id", "");
        String status = "ok";
        int code = 200;
        if (form.getOrDefault("authKey", "").isEmpty() || user.isEmpty()) {
            status = "unauthorized";
            code = 401;
        } else if (!completed.add(user + "\n" + form.get("name"))) {
            status = "already completed";
            code = 409;
        } else {
            balances.merge(user, REWARD, Integer::sum);
        }
        byte[] answer = ("{\"status\":\"" + status + "\",\"balance\":\""
                + balances.getOrDefault(user, 0) + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new TaskServer(Integer.parseInt(args[0]));
        System.out.println("TaskServer on 127.0.0.1:" + args[0]);
    }
}
