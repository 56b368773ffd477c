/*
 * A plain stand-in for the home hub. The real hub commands the appliances of a house and is not
 * rebuilt here; this program only lets the app run: it serves the hub's web service (HTTP POST of
 * JSON to /<Method>) and its broker (live status, delimited BrokerMessageProto frames on the next
 * port), from the seed in stubs/hub/seed.json, with all state in memory.
 */
package hubstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import eneter.protobuf.EneterProtoBufDeclarations.BrokerMessageProto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HubStandIn {

    private final boolean lan;
    private final HttpServer http;
    private final ExecutorService executor;
    private final ServerSocket brokerSocket;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Homes by GUID, in seed order. */
    private final Map<String, JSONObject> homes = new LinkedHashMap<String, JSONObject>();
    /** Registered Imei to home GUID. */
    private final Map<String, String> imeis = new HashMap<String, String>();
    /** Schedules (themes and scenes) per home GUID. */
    private final Map<String, List<JSONObject>> schedules = new HashMap<String, List<JSONObject>>();
    private int schedularCounter = 0;
    /** Broker connections and the GUIDs each one subscribed to. */
    private final Map<Socket, List<String>> subscribers = new LinkedHashMap<Socket, List<String>>();
    private volatile boolean stopped;

    private HubStandIn(int webPort, boolean lan) throws IOException {
        this.lan = lan;
        JSONObject seed;
        try {
            seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/hub/seed.json")), StandardCharsets.UTF_8));
            JSONArray homeArray = seed.getJSONArray("Homes");
            for (int i = 0; i < homeArray.length(); i++) {
                JSONObject home = homeArray.getJSONObject(i);
                homes.put(home.getString("GUID"), home);
                schedules.put(home.getString("GUID"), new ArrayList<JSONObject>());
            }
            JSONObject imeiMap = seed.getJSONObject("Imeis");
            for (java.util.Iterator<String> it = imeiMap.keys(); it.hasNext(); ) {
                String imei = it.next();
                imeis.put(imei, imeiMap.getString(imei));
            }
        } catch (JSONException e) {
            throw new IOException("bad seed: " + e, e);
        }

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        brokerSocket = new ServerSocket();
        brokerSocket.setReuseAddress(true);
        brokerSocket.bind(new InetSocketAddress(loopback, webPort + 1));

        http = HttpServer.create(new InetSocketAddress(loopback, webPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hub-web");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();

        Thread accept = new Thread(this::acceptLoop, "hub-broker-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public static HubStandIn start(int webPort, boolean lan) throws IOException {
        return new HubStandIn(webPort, lan);
    }

    public void stop() {
        stopped = true;
        try {
            brokerSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (subscribers) {
            for (Socket s : subscribers.keySet()) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            subscribers.clear();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    public synchronized JSONObject status(String guid, String boardId, String switchId) {
        Object[] found = findSwitch(guid, boardId, switchId);
        if (found == null) return null;
        try {
            return new JSONObject(found[0].toString());
        } catch (JSONException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- web service

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            body = buf.toString("UTF-8");
        }
        int code = 200;
        String answer;
        try {
            JSONObject req = new JSONObject(body.trim().isEmpty() ? "{}" : body);
            synchronized (this) {
                answer = answer(method, req);
            }
            if (answer == null) {
                code = 404;
                answer = "Unknown method " + method;
            }
        } catch (Exception e) {
            code = 500;
            answer = "Error: " + e;
        }
        String line = method + " " + body;
        System.out.println(line);
        requests.add(line);
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer text for one request, or null for an unknown method. */
    private String answer(String method, JSONObject req) throws JSONException {
        String guid = req.optString("Guid");
        JSONObject home = homes.get(guid);
        switch (method) {
            case "IsImeiRegister": {
                String homeGuid = imeis.get(req.optString("Imei"));
                JSONObject r = new JSONObject();
                JSONArray list = new JSONArray();
                if (homeGuid == null) {
                    return r.put("IsSucces", "0").put("Message", "Device is not registered")
                            .put("GUID", "").put("GuidList", list).toString();
                }
                for (JSONObject h : homes.values()) {
                    list.put(new JSONObject().put("DomcomName", h.getString("DomcomName")).put("GUID", h.getString("GUID")));
                }
                return r.put("IsSucces", "1").put("Message", "Device is registered")
                        .put("GUID", homeGuid).put("GuidList", list).toString();
            }
            case "RegisterIMEI": {
                JSONObject first = homes.values().iterator().next();
                if (!first.getString("UserName").equals(req.optString("Username"))
                        || !first.getString("Password").equals(req.optString("Password"))) {
                    return result("0", "Invalid user name or password");
                }
                imeis.put(req.optString("Imei"), first.getString("GUID"));
                return new JSONObject().put("IsSucces", "1").put("Message", "Device registered")
                        .put("GUID", first.getString("GUID")).put("GcmList", req.optString("GCMID")).toString();
            }
            case "GetRoomListByIp": {
                JSONArray rooms = new JSONArray();
                if (home != null) {
                    JSONArray seedRooms = home.getJSONArray("Rooms");
                    for (int i = 0; i < seedRooms.length(); i++) {
                        JSONObject room = seedRooms.getJSONObject(i);
                        rooms.put(new JSONObject().put("RoomId", room.getString("RoomId"))
                                .put("Name", room.getString("Name")).put("Description", room.getString("Description")));
                    }
                }
                return rooms.toString();
            }
            case "GetAllBordStatusByRoomId": {
                JSONArray roomList = new JSONArray();
                if (home != null) {
                    JSONArray rooms = home.getJSONArray("Rooms");
                    JSONArray boards = home.getJSONArray("Boards");
                    for (int i = 0; i < rooms.length(); i++) {
                        String roomId = rooms.getJSONObject(i).getString("RoomId");
                        JSONArray boardList = new JSONArray();
                        for (int j = 0; j < boards.length(); j++) {
                            JSONObject board = boards.getJSONObject(j);
                            if (!board.getString("RoomId").equals(roomId)) continue;
                            JSONArray appTypeList = new JSONArray();
                            JSONArray appTypes = board.getJSONArray("AppTypes");
                            for (int k = 0; k < appTypes.length(); k++) {
                                JSONObject appType = appTypes.getJSONObject(k);
                                appTypeList.put(new JSONObject().put("AppTypeId", appType.getString("AppTypeId"))
                                        .put("LoadStatus", new JSONArray(appType.getJSONArray("Switches").toString())));
                            }
                            boardList.put(new JSONObject().put("BoardId", board.getString("BoardId")).put("AppTypeList", appTypeList));
                        }
                        roomList.put(new JSONObject().put("RoomId", roomId).put("BoardList", boardList));
                    }
                }
                return new JSONObject().put("RoomList", roomList).toString();
            }
            case "OperateDevice":
                return operateDevice(req);
            case "DoDevicePhysicalLock": {
                String boardId = String.valueOf(req.opt("BoardId"));
                Object[] found = findSwitch(guid, boardId, String.valueOf(req.opt("DeviceId")));
                if (found == null) return result("0", "Device not found");
                JSONObject payload = new JSONObject(req.optString("Payload", "{}"));
                ((JSONObject) found[0]).put("IsLock", payload.optString("ChildLockEnable", "false"));
                publishSwitch(guid, boardId, (JSONObject) found[0]);
                return result("1", "Child lock updated");
            }
            case "BindDropDownschedular": {
                boolean isScene = Boolean.parseBoolean(String.valueOf(req.opt("IsScene")));
                JSONArray list = new JSONArray();
                for (JSONObject s : homeSchedules(guid)) {
                    if (s.getBoolean("IsScene") == isScene) {
                        list.put(new JSONObject().put("SchedularId", s.getString("SchedularId")).put("Name", s.getString("Name")));
                    }
                }
                return list.toString();
            }
            case "Updatedatschedular": {
                String name = req.optString("Name");
                if (findSchedule(guid, name) != null) return result("0", "Name already exists");
                JSONObject s = new JSONObject();
                s.put("SchedularId", String.valueOf(++schedularCounter)).put("Name", name)
                        .put("StartDate", req.optString("StartDate")).put("EndDate", req.optString("EndDate"))
                        .put("StartSlot", req.optString("StartSlot")).put("EndSlot", req.optString("EndSlot"))
                        .put("IsScene", Boolean.parseBoolean(String.valueOf(req.opt("IsScene"))))
                        .put("Commands", new JSONArray());
                homeSchedules(guid).add(s);
                return result("1", "Schedule saved");
            }
            case "UpdateScheduleApplianceMapper": {
                JSONObject s = findSchedule(guid, req.optString("Name"));
                if (s == null) return result("0", "No such schedule");
                JSONArray commands = new JSONArray();
                JSONArray given = req.optJSONArray("CommandRequest");
                for (int i = 0; given != null && i < given.length(); i++) commands.put(given.get(i).toString());
                s.put("Commands", commands);
                return result("1", "Schedule appliances saved");
            }
            case "GetMappedSchedule": {
                JSONArray list = new JSONArray();
                JSONObject s = findSchedule(guid, req.optString("Name"));
                if (s == null) return list.toString();
                JSONArray commands = s.getJSONArray("Commands");
                for (int i = 0; i < commands.length(); i++) {
                    JSONObject command = new JSONObject(commands.getString(i));
                    String boardId = String.valueOf(command.opt("BoardId"));
                    String deviceId = String.valueOf(command.opt("DeviceId"));
                    Object[] found = findSwitch(guid, boardId, deviceId);
                    command.put("BoardId", toInt(boardId)).put("DeviceId", toInt(deviceId));
                    command.put("AppTypeId", found == null ? 0 : toInt((String) found[1]));
                    command.put("DeviceName", found == null ? "" : ((JSONObject) found[0]).getString("Name"));
                    list.put(new JSONObject().put("SchedulApplianceMapperId", String.valueOf(i + 1))
                            .put("Name", s.getString("Name"))
                            .put("StartDate", s.getString("StartDate") + " " + s.getString("StartSlot").replace('-', ':'))
                            .put("EndDate", s.getString("EndDate") + " " + s.getString("EndSlot").replace('-', ':'))
                            .put("CommandRequest", command.toString()));
                }
                return list.toString();
            }
            case "Deletedatschedular": {
                JSONObject s = findSchedule(guid, req.optString("Name"));
                if (s == null) return result("0", "No such schedule");
                homeSchedules(guid).remove(s);
                return result("1", "Schedule deleted");
            }
            case "ApplyScene":
                return applyScene(guid, req.optString("Name"));
            default:
                return null;
        }
    }

    private String operateDevice(JSONObject req) throws JSONException {
        String guid = req.optString("Guid");
        String boardId = String.valueOf(req.opt("BoardId"));
        Object[] found = findSwitch(guid, boardId, String.valueOf(req.opt("DeviceId")));
        if (found == null) return result("0", "Device not found");
        JSONObject sw = (JSONObject) found[0];
        String command = req.optString("Command");
        JSONObject payload = new JSONObject(req.optString("Payload", "{}"));
        if (command.equals("CINDFP")) {
            if (payload.has("Status")) sw.put("Status", payload.getString("Status"));
            if (payload.has("speed")) setSpeed(sw, payload.getInt("speed"));
        } else if (command.equals("ACIRB") && payload.has("Temprature")) {
            setAc(sw, payload);
        } else if (payload.has("KY") && payload.getString("KY").equals("PWR")) {
            sw.put("IsOnOff", !sw.optBoolean("IsOnOff"));
        }
        publishSwitch(guid, boardId, sw);
        return result("1", "Command executed");
    }

    private String applyScene(String guid, String name) throws JSONException {
        JSONObject s = findSchedule(guid, name);
        if (s == null) return result("0", "No such scene");
        JSONArray commands = s.getJSONArray("Commands");
        for (int i = 0; i < commands.length(); i++) {
            JSONObject command = new JSONObject(commands.getString(i));
            String boardId = String.valueOf(command.opt("BoardId"));
            Object[] found = findSwitch(guid, boardId, String.valueOf(command.opt("DeviceId")));
            if (found == null) continue;
            JSONObject sw = (JSONObject) found[0];
            // A scene has only start values: the app sends them in the Payload (the Command holds the hidden end value).
            String c = command.optString("Command");
            JSONObject payload = new JSONObject(command.optString("Payload", "{}"));
            if (c.startsWith("CINDFP_")) {
                if (payload.has("Status")) sw.put("Status", payload.getString("Status"));
                else setSpeed(sw, toInt(payload.optString("Speed", "0")));
            } else if (c.startsWith("ACIRB_")) {
                setAc(sw, payload);
            } else {
                continue;
            }
            publishSwitch(guid, boardId, sw);
        }
        return result("1", "Scene applied");
    }

    private static void setSpeed(JSONObject sw, int speed) throws JSONException {
        sw.put("Speed", String.valueOf(speed));
        sw.put("Status", speed > 0 ? "on" : "off");
    }

    private static void setAc(JSONObject sw, JSONObject settings) throws JSONException {
        sw.put("Speed", settings.getString("Temprature"));
        sw.put("IsOnOff", Boolean.parseBoolean(String.valueOf(settings.opt("IsOnOff"))));
    }

    private static String result(String ok, String message) throws JSONException {
        return new JSONObject().put("IsSucces", ok).put("Message", message).toString();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** {status object, AppTypeId} of a switch of a home, or null. */
    private Object[] findSwitch(String guid, String boardId, String switchId) {
        JSONObject home = homes.get(guid);
        if (home == null) return null;
        JSONArray boards = home.optJSONArray("Boards");
        for (int i = 0; i < boards.length(); i++) {
            JSONObject board = boards.optJSONObject(i);
            if (!board.optString("BoardId").equals(boardId)) continue;
            JSONArray appTypes = board.optJSONArray("AppTypes");
            for (int j = 0; j < appTypes.length(); j++) {
                JSONArray switches = appTypes.optJSONObject(j).optJSONArray("Switches");
                for (int k = 0; k < switches.length(); k++) {
                    if (switches.optJSONObject(k).optString("SwitchId").equals(switchId)) {
                        return new Object[] {switches.optJSONObject(k), appTypes.optJSONObject(j).optString("AppTypeId")};
                    }
                }
            }
        }
        return null;
    }

    private List<JSONObject> homeSchedules(String guid) {
        List<JSONObject> list = schedules.get(guid);
        return list != null ? list : new ArrayList<JSONObject>();
    }

    private JSONObject findSchedule(String guid, String name) {
        for (JSONObject s : homeSchedules(guid)) {
            if (s.optString("Name").equals(name)) return s;
        }
        return null;
    }

    // ---------------------------------------------------------------- broker

    private void publishSwitch(String guid, String boardId, JSONObject sw) throws JSONException {
        JSONObject loadStatus = new JSONObject().put("Status", sw.optString("Status"))
                .put("Speed", toInt(sw.optString("Speed"))).put("IsLock", sw.optString("IsLock"));
        JSONObject item = new JSONObject().put("SwitchId", sw.getString("SwitchId")).put("LoadStatus", loadStatus.toString());
        JSONObject board = new JSONObject().put("BoardId", boardId).put("LSList", new JSONArray().put(item));
        publish(guid, new JSONObject().put("Data", new JSONArray().put(board)).toString());
    }

    public void publish(String guid, String text) {
        String messageStr = text;
        if (lan) {
            String quoted = JSONObject.quote(text);
            messageStr = quoted.substring(1, quoted.length() - 1);
        }
        BrokerMessageProto message = BrokerMessageProto.newBuilder().setRequest("Publish")
                .addMessageTypes(guid).setMessageStr(messageStr).build();
        List<Socket> targets = new ArrayList<Socket>();
        synchronized (subscribers) {
            for (Map.Entry<Socket, List<String>> e : subscribers.entrySet()) {
                if (e.getValue().contains(guid)) targets.add(e.getKey());
            }
        }
        for (Socket s : targets) {
            try {
                synchronized (s) {
                    OutputStream out = s.getOutputStream();
                    message.writeDelimitedTo(out);
                    out.flush();
                }
            } catch (IOException e) {
                drop(s);
            }
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                final Socket s = brokerSocket.accept();
                synchronized (subscribers) {
                    if (stopped) {
                        s.close();
                        return;
                    }
                    subscribers.put(s, new ArrayList<String>());
                }
                Thread reader = new Thread(() -> readLoop(s), "hub-broker-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket s) {
        try {
            InputStream in = s.getInputStream();
            BrokerMessageProto m;
            while ((m = BrokerMessageProto.parseDelimitedFrom(in)) != null) {
                synchronized (subscribers) {
                    List<String> guids = subscribers.get(s);
                    if (guids == null) break;
                    for (int i = 0; i < m.getMessageTypesCount(); i++) {
                        String type = m.getMessageTypes(i);
                        if (m.getRequest().equals("Subscribe") && !guids.contains(type)) guids.add(type);
                        if (m.getRequest().equals("Unsubscribe")) guids.remove(type);
                    }
                }
            }
        } catch (IOException ignored) {
        }
        drop(s);
    }

    private void drop(Socket s) {
        synchronized (subscribers) {
            subscribers.remove(s);
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8085;
        boolean lan = false;
        for (String a : args) {
            if (a.equals("--lan")) lan = true;
            else port = Integer.parseInt(a);
        }
        start(port, lan);
        System.out.println("Hub stand-in: web service on http://127.0.0.1:" + port + "/, broker on 127.0.0.1:"
                + (port + 1) + " (" + (lan ? "LAN" : "cloud") + " form)");
    }
}
