// Stand-in for the IoT cloud behind the API client: one account's bound devices (seeded from
// /iot_cloud_devices.json), their properties and property history, OTA state, message records, feedback and the
// tokens of devices ready to bind, all in memory. Requests are answered on one worker thread.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers each request inside the app's own process rather than over a network: send records the
 * request and queues its answer on a single daemon worker, so answers come back in the order they
 * were sent. awaitIdle waits on an empty task queued behind them, so it returns once every earlier
 * answer has run. State loads from the bundled JSON on first use. The device-side calls (enroll,
 * upgradeStep, setStatus, post, addMessage) change that state under the same class lock that
 * handle holds.
 */
public final class IoTCloud {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "iot-cloud");
        thread.setDaemon(true);
        return thread;
    });

    private static Map<String, JSONObject> devices;
    private static Map<String, JSONObject> properties;
    private static Map<String, String> tokens;
    private static Map<String, String> upgrades;
    private static Map<String, Integer> upgradeSteps;
    private static List<JSONObject> timeline;
    private static List<JSONObject> messages;
    private static List<JSONObject> feedback;
    private static List<IoTRequest> received;
    private static long sequence;

    private IoTCloud() {
    }

    /** Puts the cloud back to its starting state: the devices of the data file, nothing else. */
    public static synchronized void reset() {
        devices = new LinkedHashMap<>();
        properties = new HashMap<>();
        tokens = new HashMap<>();
        upgrades = new HashMap<>();
        upgradeSteps = new HashMap<>();
        timeline = new ArrayList<>();
        messages = new ArrayList<>();
        feedback = new ArrayList<>();
        received = new ArrayList<>();
        try (InputStream in = IoTCloud.class.getResourceAsStream("/iot_cloud_devices.json")) {
            JSONArray list = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("devices");
            for (int i = 0; i < list.length(); i++) {
                JSONObject device = list.getJSONObject(i);
                devices.put(device.getString("iotId"), device);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /iot_cloud_devices.json", e);
        }
    }

    private static void loaded() {
        if (devices == null) {
            reset();
        }
    }

    /** Every request the cloud has received, oldest first. */
    public static synchronized List<IoTRequest> received() {
        loaded();
        return new ArrayList<>(received);
    }

    /** Blocks until every request sent so far has been answered. */
    public static void awaitIdle() {
        try {
            WORKER.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device announces that it is ready to be bound; returns the token the bind path will accept. */
    public static synchronized String enroll(String productKey, String deviceName) {
        loaded();
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, productKey + "/" + deviceName);
        return token;
    }

    /** A device reports how far its firmware upgrade got: a step of 0..100, or below 0 when the upgrade failed. */
    public static synchronized void upgradeStep(String iotId, int step) {
        loaded();
        upgradeSteps.put(iotId, step);
    }

    /** A bound device connects (status 1) or drops off the network (3, offline); the device list then says so. */
    public static synchronized void setStatus(String iotId, int status) {
        loaded();
        try {
            devices.get(iotId).put("status", status);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A bound device reports a property: the cloud keeps it (a later /thing/properties/get returns it), adds it to
     * the property history and pushes it to the app through MobileChannel, as {"iotId":..,"items":{name:{value,time}}}.
     */
    public static void post(String iotId, String property, Object value) {
        JSONObject message;
        synchronized (IoTCloud.class) {
            loaded();
            if (!devices.containsKey(iotId)) {
                throw new IllegalArgumentException("no device " + iotId);
            }
            try {
                long now = System.currentTimeMillis();
                JSONObject entry = new JSONObject().put("value", value).put("time", now);
                propertiesOf(iotId).put(property, entry);
                timeline.add(new JSONObject().put("iotid", iotId).put("property", property).put("data", value)
                        .put("modifytime", now).put("timestamp", now).put("batchId", String.valueOf(++sequence)));
                message = new JSONObject().put("iotId", iotId).put("items", new JSONObject().put(property, entry));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        MobileChannel.deliver("/thing/properties", message.toString());
    }

    /** A device raises a message (alarm) for the account's message center; returns its id. */
    public static synchronized String addMessage(String iotId, String title, String body) {
        loaded();
        JSONObject device = devices.get(iotId);
        if (device == null) {
            throw new IllegalArgumentException("no device " + iotId);
        }
        try {
            String id = String.valueOf(++sequence);
            JSONObject owner = new JSONObject().put("categoryId", 0).put("productKey", device.getString("productKey"))
                    .put("nickName", device.isNull("nickName") ? null : device.getString("nickName"));
            messages.add(new JSONObject().put("id", id).put("type", "MESSAGE").put("isRead", 0)
                    .put("gmtCreate", System.currentTimeMillis()).put("title", title).put("body", body)
                    .put("iotId", iotId).put("extData", new JSONObject().put("device", owner)));
            return id;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void send(IoTRequest request, IoTCallback callback) {
        synchronized (IoTCloud.class) {
            loaded();
            received.add(request);
        }
        // In this stub, onFailure is never called: every outcome comes back through onResponse as
        // an IoTResponse carrying its code, including a bad parameter or a missing sign-in. The
        // SDK's client, by contrast, reports transport failures through onFailure.
        WORKER.execute(() -> callback.onResponse(request, handle(request)));
    }

    private static synchronized IoTResponse handle(IoTRequest request) {
        // The only sign-in check is LoginBusiness.isLogin; the request carries no session token to
        // verify.
        if ("iotAuth".equals(request.getAuthType()) && !LoginBusiness.isLogin()) {
            return error(401, "Not signed in", "未登录");
        }
        try {
            Map<String, Object> params = request.getParams() == null ? new HashMap<>() : request.getParams();
            return serve(String.valueOf(request.getPath()), new JSONObject(params));
        } catch (JSONException e) {
            return error(400, "Bad request: " + e.getMessage(), "请求参数错误");
        }
    }

    private static IoTResponse serve(String path, JSONObject p) throws JSONException {
        switch (path) {
            case "/uc/listBindingByAccount": {
                JSONArray list = new JSONArray();
                for (JSONObject device : devices.values()) {
                    list.put(device);
                }
                // Any pageNo or pageSize in the request is ignored here: every bound device comes
                // back as one page, and pageSize is set to the device count, unlike the cloud API,
                // which pages the list.
                return ok(new JSONObject().put("data", list).put("total", list.length())
                        .put("pageNo", 1).put("pageSize", list.length()));
            }
            case "/awss/enrollee/user/bind":
                return bind(p.getString("productKey"), p.getString("deviceName"), p.getString("token"));
            case "/feedback/add":
                feedback.add(p);
                return ok(null);
            case "/message/center/record/query":
            case "/message/center/record/modify":
            case "/message/center/record/delete":
                return message(path, p.getJSONObject("requestDTO"));
            case "/thing/ota/batchUpgradeByUser":
                return upgrade(p.getJSONArray("iotIds"));
            case "/uc/unbindAccountAndDev":
            case "/uc/setDeviceNickName":
            case "/thing/info/get":
            case "/thing/properties/set":
            case "/thing/properties/get":
            case "/thing/property/timeline/get":
            case "/thing/ota/info/queryByUser":
            case "/thing/ota/progress/getByUser": {
                JSONObject device = devices.get(p.optString("iotId"));
                return device == null ? noDevice() : deviceCall(path, device, p);
            }
            default:
                return error(404, "Unknown path " + path, "接口不存在");
        }
    }

    private static IoTResponse bind(String pk, String dn, String token) throws JSONException {
        if (!(pk + "/" + dn).equals(tokens.get(token))) {
            return error(400, "Invalid bind token", "绑定令牌无效");
        }
        for (JSONObject device : devices.values()) {
            if (pk.equals(device.getString("productKey")) && dn.equals(device.getString("deviceName"))) {
                return new IoTResponse(200, "success", "success", device.getString("iotId"));
            }
        }
        String iotId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        devices.put(iotId, new JSONObject().put("iotId", iotId).put("productKey", pk).put("deviceName", dn)
                .put("nickName", JSONObject.NULL).put("status", 1).put("thingType", "DEVICE")
                .put("firmwareVersion", "1.0.0"));
        return new IoTResponse(200, "success", "success", iotId);
    }

    private static IoTResponse upgrade(JSONArray ids) throws JSONException {
        for (int i = 0; i < ids.length(); i++) {
            JSONObject device = devices.get(ids.getString(i));
            if (device == null) {
                return noDevice();
            }
            if (!device.has("otaVersion")) {
                return error(400, "No newer firmware for " + ids.getString(i), "没有可升级的固件");
            }
        }
        // No device is flashed in this stand-in: the upgrade completes when it is ordered, unless the device then
        // reports a failed step (upgradeStep).
        for (int i = 0; i < ids.length(); i++) {
            JSONObject device = devices.get(ids.getString(i));
            String version = (String) device.remove("otaVersion");
            device.remove("otaDesc");
            device.put("firmwareVersion", version);
            upgrades.put(ids.getString(i), version);
        }
        return ok(null);
    }

    private static IoTResponse deviceCall(String path, JSONObject device, JSONObject p) throws JSONException {
        String iotId = device.getString("iotId");
        switch (path) {
            case "/uc/unbindAccountAndDev":
                devices.remove(iotId);
                properties.remove(iotId);
                return ok(null);
            case "/uc/setDeviceNickName":
                device.put("nickName", p.getString("nickName"));
                return ok(null);
            case "/thing/info/get":
                return ok(device);
            case "/thing/properties/set": {
                JSONObject items = p.getJSONObject("items");
                long now = System.currentTimeMillis();
                for (Iterator<String> names = items.keys(); names.hasNext(); ) {
                    String name = names.next();
                    propertiesOf(iotId).put(name, new JSONObject().put("value", items.get(name)).put("time", now));
                }
                return ok(null);
            }
            case "/thing/properties/get":
                return ok(propertiesOf(iotId));
            case "/thing/property/timeline/get": {
                String identifier = p.getString("identifier");
                long start = p.optLong("start", 0);
                long end = p.optLong("end", Long.MAX_VALUE);
                int pageSize = p.optInt("pageSize", Integer.MAX_VALUE);
                JSONArray items = new JSONArray();
                for (JSONObject record : timeline) {
                    long time = record.getLong("timestamp");
                    if (items.length() < pageSize && iotId.equals(record.getString("iotid"))
                            && identifier.equals(record.getString("property")) && time >= start && time <= end) {
                        items.put(record);
                    }
                }
                return ok(new JSONObject().put("items", items));
            }
            case "/thing/ota/info/queryByUser": {
                String current = device.getString("firmwareVersion");
                return ok(new JSONObject().put("iotId", iotId).put("currentVersion", current)
                        .put("version", device.optString("otaVersion", current)).put("desc", device.optString("otaDesc", "")));
            }
            default: { // /thing/ota/progress/getByUser
                String version = upgrades.get(iotId);
                if (version == null || (!p.isNull("version") && !version.equals(p.getString("version")))) {
                    return error(404, "No upgrade task", "没有升级任务");
                }
                int step = upgradeSteps.containsKey(iotId) ? upgradeSteps.get(iotId) : 100;
                return ok(new JSONObject().put("step", step).put("success", step == 100)
                        .put("upgradeStatus", step < 0 ? 3 : step == 100 ? 4 : 1));
            }
        }
    }

    private static IoTResponse message(String path, JSONObject dto) throws JSONException {
        if (path.equals("/message/center/record/query")) {
            long from = dto.optLong("startCreateTime", 0);
            long to = dto.optLong("endCreateTime", Long.MAX_VALUE);
            int pageNo = Math.max(1, dto.optInt("pageNo", 1));
            int pageSize = dto.optInt("pageSize", 20);
            List<JSONObject> hits = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                long created = messages.get(i).getLong("gmtCreate");
                if (created >= from && created <= to) {
                    hits.add(messages.get(i));
                }
            }
            JSONArray page = new JSONArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) {
                page.put(hits.get(i));
            }
            return ok(new JSONObject().put("data", page).put("pageNo", pageNo).put("pageSize", pageSize)
                    .put("total", hits.size()));
        }
        String id = dto.getString("id");
        for (JSONObject record : messages) {
            if (id.equals(record.getString("id"))) {
                if (path.equals("/message/center/record/modify")) {
                    record.put("isRead", dto.getInt("isRead"));
                } else {
                    messages.remove(record);
                }
                return ok(null);
            }
        }
        return error(404, "No message " + id, "消息不存在");
    }

    private static JSONObject propertiesOf(String iotId) {
        JSONObject values = properties.get(iotId);
        if (values == null) {
            values = new JSONObject();
            properties.put(iotId, values);
        }
        return values;
    }

    /** A copy of the data goes out, so the app never holds the cloud's own objects. */
    private static IoTResponse ok(JSONObject data) throws JSONException {
        return new IoTResponse(200, "success", "success", data == null ? null : new JSONObject(data.toString()));
    }

    private static IoTResponse noDevice() {
        return error(404, "Device not found", "设备不存在");
    }

    private static IoTResponse error(int code, String message, String chinese) {
        boolean zh = String.valueOf(IoTAPIClientImpl.getInstance().language).startsWith("zh");
        return new IoTResponse(code, message, zh ? chinese : message, null);
    }
}
