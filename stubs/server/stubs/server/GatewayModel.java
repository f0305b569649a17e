// Stand-in for a home gateway (ONT) and its kernel plug-in: the state it keeps (Wi-Fi SSIDs and passwords,
// LAN devices and APs, WAN address, admin password, local tokens) and the commands it answers by CmdType.
// Shared by GatewaySocket (local TLS socket) and CloudServer (cloud relay), so a set is seen by the next get.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class GatewayModel {
    /** Commands the gateway answers on its local socket without a local token. */
    private static final Set<String> OPEN_COMMANDS = Set.of("BIND_SEARCH", "CHECK_PASSWD_PARAM", "GET_WIFI_INFO_ALL");

    private static final Map<String, String> FEATURES = Map.of("SUPPORT_PLUGIN_IMPLEMENT_SERVICE", "true", "SUPPORT_GUEST_WIFI", "true");

    private final String mac;

    private final String adminAccount;

    private final String adminPassword;

    private final Map<String, JSONObject> ssids = new TreeMap<>();

    private final List<LanDevice> lanDevices = new ArrayList<>();

    private final Set<String> localTokens = new HashSet<>();

    private final long startMillis = System.currentTimeMillis();

    private String wanIp = "100.64.10.2";

    private record LanDevice(String name, String mac, String ip, String iface, boolean online, boolean ap) {
    }

    public GatewayModel(String mac, String adminAccount, String adminPassword) {
        this.mac = plainMac(mac);
        this.adminAccount = adminAccount;
        this.adminPassword = adminPassword;
        addSsid("1", "2.4G", "6", "Home-2.4G", "home-pass-24");
        addSsid("5", "5G", "36", "Home-5G", "home-pass-5g");
        addLanDevice("phone", "A0B1C2D3E4F5", "192.168.1.20", "SSID1", true, false);
        addLanDevice("desktop", "A0B1C2D3E4F6", "192.168.1.21", "LAN1", true, false);
        addLanDevice("ap-livingroom", "A0B1C2D3E4F7", "192.168.1.30", "LAN2", true, true);
        addApState();
    }

    /** The gateway MAC: 12 upper-case hex digits, the form the SDK uses as device id. */
    public String getMac() {
        return mac;
    }

    /** A copy of one SSID's settings (keys as on the wire: SSID, PWD, ENCRYPT, Enable, ...), or null. */
    public synchronized JSONObject ssid(int index) {
        JSONObject ssid = ssids.get(String.valueOf(index));
        return ssid == null ? null : new JSONObject(new TreeMap<>(ssid));
    }

    public synchronized void addLanDevice(String name, String mac, String ip, String iface, boolean online, boolean ap) {
        lanDevices.add(new LanDevice(name, plainMac(mac), ip, iface, online, ap));
    }

    public synchronized void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    /** Whether a device id names this gateway (with or without colons, any case). */
    public boolean matches(String deviceId) {
        return deviceId != null && mac.equals(plainMac(deviceId));
    }

    /** Device features the cloud reports for this gateway; all of them when names is empty. */
    public JSONObject features(Collection<String> names) {
        JSONObject result = new JSONObject(new TreeMap<String, Object>(FEATURES));
        result.putAll(AP_FEATURES);
        if (!names.isEmpty()) {
            result.keySet().retainAll(names);
        }
        return result;
    }

    /** A request from the local socket: checks the local token, then answers the command in Parameter. */
    public synchronized JSONObject handleLocal(JSONObject request) {
        JSONObject command = decode(request.getString("Parameter"));
        if (!OPEN_COMMANDS.contains(command.getString("CmdType")) && !localTokens.contains(request.getString("Token"))) {
            return fail(command, "AUTH_FAILED");
        }
        return handle(command);
    }

    /** Answers one decoded command ({"CmdType", "SequenceId", ...}) with {"Status": "0", ...} or a failure. */
    public synchronized JSONObject handle(JSONObject command) {
        String cmdType = String.valueOf(command.getString("CmdType"));
        JSONObject reply = new JSONObject();
        switch (cmdType) {
            case "BIND_SEARCH" -> {
                reply.put("MAC", mac);
                reply.put("SN", "SN" + mac);
                reply.put("SerialNumber", "SN" + mac);
                reply.put("Vendor", "Stand-in");
                reply.put("Model", "ONT-STAND-IN");
                reply.put("ChallengeCode", UUID.randomUUID().toString().replace("-", ""));
                reply.put("SupportLongConnect", false);
                reply.put("BindStatus", "0");
            }
            case "CHECK_PASSWD_PARAM" -> {
                if (!passwordAccepted(command)) {
                    return fail(command, "");
                }
                String token = UUID.randomUUID().toString();
                localTokens.add(token);
                reply.put("Token", token);
            }
            case "GET_WIFI_INFO_ALL" -> {
                JSONArray lists = new JSONArray();
                ssids.values().forEach(ssid -> lists.add(new JSONObject(new TreeMap<>(ssid))));
                reply.put("Lists", lists);
                reply.put("HardwareSwitch2.4G", String.valueOf(!radiosOff.contains("2.4G")));
                reply.put("HardwareSwitch5G", String.valueOf(!radiosOff.contains("5G")));
            }
            case "GET_WIFI_INFO", "SET_WIFI_INFO" -> {
                JSONObject ssid = ssids.get(command.getString("SSIDIndex"));
                if (ssid == null) {
                    return fail(command, "SSID_NOT_EXIST");
                }
                if ("SET_WIFI_INFO".equals(cmdType)) {
                    command.forEach((key, value) -> ssid.put(key, String.valueOf(value)));
                    ssid.remove("CmdType");
                    ssid.remove("SequenceId");
                } else {
                    reply.putAll(ssid);
                }
            }
            case "GET_LAN_NET_INFO_EX" -> reply.put("Info", lanInfo(false));
            case "GET_LAN_NET_INFO_EX2" -> reply.put("AttachDevInfo", lanInfo(true));
            case "QUERY_SYSTEM_INFO" -> {
                reply.put("devName", "home-gateway");
                reply.put("MAC", mac);
                reply.put("GPONSN", "SN" + mac);
                reply.put("productClass", "ONT-STAND-IN");
                reply.put("swVersion", "V1.0.0");
                reply.put("hdVersion", "HW1");
                reply.put("wanIPAddr", wanIp);
                reply.put("lanIPAddr", "192.168.1.1");
                reply.put("sysDuration", uptimeSeconds());
                reply.put("cpuPercent", 5 + lanDevices.size());
                reply.put("memPercent", 20 + lanDevices.size());
                reply.put("wiFiBands", String.join(",", ssids.values().stream().map(s -> s.getString("RadioType")).distinct().toList()));
                reply.put("okcCapability", "1");
            }
            // Access points (AP page, install check): answered from apState and the LAN device list.
            case "GET_EXTAP_INFO", "GET_AP_CHANNEL", "QUERY_AP_SYSTEM_INFO", "GET_AP_LED", "SET_AP_LED", "SET_EXTAP_REBOOT",
                "SET_ATTCH_NAME", "GET_ATTCH_NAME", "REMOVE_OFFLINE_DEVICE", "GET_STA_TRAFFIC", "SET_WIFI_HARDWARESWITCH",
                "GET_LAN_PORT_INFO_LIST", "GET_AP_STB_PORT_STATUS", "GET_AP_STB_PORT_INFO", "GET_ETHERNET_INFO_LIST", "GET_PORT_PROPERTY",
                "SET_PORT_PROPERTY", "SET_AP_STB_PORT", "REPLACE_EDGE_ONT", "QUERY_REPLACE_EDGE_ONT", "DEL_REPLACE_EDGE_ONT",
                "SET_WLAN_WPS_START", "GET_WLAN_WPS_STATUS", "GET_OKC_LIST", "GET_OKC_WHITELIST", "ADD_OKC_WHITELIST",
                "DEL_OKC_WHITELIST" -> {
                String failure = handleAp(cmdType, command, reply);
                if (failure != null) {
                    return fail(command, failure);
                }
            }
            default -> {
                return fail(command, "UNSUPPORTED_COMMAND " + cmdType);
            }
        }
        reply.put("Status", "0");
        reply.put("SequenceId", command.get("SequenceId"));
        return reply;
    }

    static JSONObject decode(String base64) {
        if (base64 == null) {
            return new JSONObject();
        }
        return JSON.parseObject(new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8));
    }

    static String encode(JSONObject json) {
        return Base64.getEncoder().encodeToString(json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private boolean passwordAccepted(JSONObject command) {
        if (command.containsKey("Token")) {
            return localTokens.contains(command.getString("Token"));
        }
        String account = command.containsKey("Account") ? command.getString("Account") : command.getString("USER");
        String password = command.containsKey("Password") ? command.getString("Password") : command.getString("PassWD");
        return adminAccount.equals(account) && adminPassword.equals(password);
    }

    private static JSONObject fail(JSONObject command, String reason) {
        JSONObject reply = new JSONObject();
        reply.put("Status", "1");
        reply.put("FailReason", reason);
        reply.put("SequenceId", command.get("SequenceId"));
        return reply;
    }

    private void addSsid(String index, String radio, String channel, String name, String password) {
        ssids.put(index, new JSONObject(new TreeMap<String, Object>(Map.of("SSIDIndex", index, "RadioType", radio, "Channel", channel, "SSID", name,
            "PWD", password, "ENCRYPT", "5", "Enable", "1", "serviceEnable", "1", "SSIDAdvertisementEnabled", "TRUE",
            "AutoChannelEnable", "TRUE"))));
    }

    /**
     * LAN devices as the gateway lists them: records split by "/", fields by ":" (MACs without colons). The
     * EX2 form adds the online flag after the online time and the fields from last-online time to the SSID.
     */
    private String lanInfo(boolean ex2) {
        List<String> records = new ArrayList<>();
        for (LanDevice device : lanDevices) {
            JSONObject ssid = device.iface().startsWith("SSID") ? ssids.get(device.iface().substring(4)) : null;
            String onlineTime = device.online() ? String.valueOf(uptimeSeconds()) : "0";
            List<String> fields = new ArrayList<>(List.of(device.name(), device.mac(), device.ip(), device.iface(), "0", "0", onlineTime));
            if (ex2) {
                fields.add(device.online() ? "1" : "0");
            }
            // AP MAC, up/down speed, blacklisted, up/down limit, up/down negotiated rate
            fields.addAll(List.of(apOf.getOrDefault(device.mac(), ""), "0", "0", "0", "0", "0", "0", "0"));
            if (ex2) {
                // last online/offline time, antennas, is-AP flag, six unused, DHCP name, unused, radio type, SSID
                fields.addAll(List.of("0", "0", "", device.ap() ? "1" : "0", "", "", "", "", "", "", device.name(), "",
                    ssid == null ? "" : ssid.getString("RadioType"), ssid == null ? "" : ssid.getString("SSID")));
            }
            records.add(String.join(":", fields));
        }
        return String.join("/", records);
    }

    private long uptimeSeconds() {
        return (System.currentTimeMillis() - startMillis) / 1000;
    }

    private static String plainMac(String mac) {
        return mac.replace(":", "").replace("-", "").toUpperCase(Locale.ROOT);
    }

    // ---- Access points: their LEDs, names, restarts, traffic, stations, removal; the Wi-Fi radios' hardware switch.

    /** Radio types ("2.4G", "5G") whose hardware switch is off. */
    private final Set<String> radiosOff = new HashSet<>();

    /** Station MAC to the MAC of the AP it is attached to (plain MACs). */
    private final Map<String, String> apOf = new TreeMap<>();

    /** APs whose LED is off (plain MACs). */
    private final Set<String> ledsOff = new HashSet<>();

    /** Up and down rate (kbit/s) of a device, by plain MAC. */
    private final Map<String, long[]> rates = new TreeMap<>();

    /** When each AP last started (plain MAC to millis); a restart sets it anew. */
    private final Map<String, Long> apStarted = new TreeMap<>();

    /** APs restarted since the gateway started (plain MACs, in order). */
    private final List<String> apRestarts = new ArrayList<>();

    /** The gateway's APs beside ap-livingroom: one offline (for removal and replacement), a station on ap-livingroom. */
    private void addApState() {
        addLanDevice("ap-bedroom", "A0B1C2D3E4F8", "192.168.1.31", "SSID1", false, true);
        addLanDevice("tablet", "A0B1C2D3E4F9", "192.168.1.22", "SSID1", true, false);
        attachToAp("A0B1C2D3E4F9", "A0B1C2D3E4F7");
        setRates("A0B1C2D3E4F7", 2048, 8192);
    }

    /** Puts a station under an AP (both MACs in any form). */
    public synchronized void attachToAp(String stationMac, String apMac) {
        apOf.put(plainMac(stationMac), plainMac(apMac));
    }

    /** Sets a device's current up and down rate in kbit/s. */
    public synchronized void setRates(String deviceMac, long up, long down) {
        rates.put(plainMac(deviceMac), new long[] {up, down});
    }

    /** Whether the AP's LED is on. */
    public synchronized boolean apLedOn(String apMac) {
        return !ledsOff.contains(plainMac(apMac));
    }

    /** The APs restarted so far (plain MACs). */
    public synchronized List<String> apRestarts() {
        return new ArrayList<>(apRestarts);
    }

    /** The name the gateway keeps for a LAN device, or null when it has no such device. */
    public synchronized String lanDeviceName(String deviceMac) {
        LanDevice device = lanDevice(deviceMac);
        return device == null ? null : device.name();
    }

    /** Whether a Wi-Fi radio's hardware switch ("2.4G", "5G") is on. */
    public synchronized boolean radioOn(String radioType) {
        return !radiosOff.contains(radioType);
    }

    /** Turns a Wi-Fi radio's hardware switch on or off. */
    public synchronized void setRadio(String radioType, boolean on) {
        if (on) {
            radiosOff.remove(radioType);
        } else {
            radiosOff.add(radioType);
        }
    }

    /** Fills the reply of an AP command; returns the failure reason, or null when it succeeded. */
    private String handleAp(String cmdType, JSONObject command, JSONObject reply) {
        switch (cmdType) {
            case "GET_EXTAP_INFO" -> {
                List<String> records = new ArrayList<>();
                JSONArray bands = new JSONArray();
                String only = command.getString("MAC");
                for (LanDevice ap : lanDevices) {
                    if (!ap.ap() || (only != null && !only.isEmpty() && !ap.mac().equals(plainMac(only)))) {
                        continue;
                    }
                    String channel24 = ssids.get("1").getString("Channel");
                    String channel5 = ssids.get("5").getString("Channel");
                    String uptime = ap.online() ? String.valueOf((System.currentTimeMillis() - apStarted.getOrDefault(ap.mac(), startMillis)) / 1000) : "0";
                    records.add(String.join(":", List.of(ap.mac(), "AP-STAND-IN", "00E0FC", "SN" + ap.mac(), "HW1", "V1.0.0",
                        ap.online() ? "OK" : "Offline", uptime, "3", channel24, ap.mac(), ap.iface().startsWith("SSID") ? "WIFI" : "ETH",
                        "2.4G", "1", "", channel24, "5G", "1", "", channel5)));
                    JSONObject band = new JSONObject();
                    band.put("MAC", colonMac(ap.mac()));
                    band.put("WifiBands", "2.4G,5G");
                    bands.add(band);
                }
                reply.put("ExternAPList", String.join("/", records));
                reply.put("APInfoList", bands);
            }
            case "GET_AP_CHANNEL" -> {
                LanDevice ap = lanDevice(command.getString("MAC"));
                if (ap == null || !ap.ap()) {
                    return "AP_NOT_EXIST";
                }
                JSONArray list = new JSONArray();
                for (JSONObject ssid : ssids.values()) {
                    String band = ssid.getString("RadioType");
                    if ("ALL".equals(command.getString("RFBand")) || band.equals(command.getString("RFBand"))) {
                        JSONObject item = new JSONObject();
                        item.put("RFBand", band);
                        item.put("Channel", ssid.getString("Channel"));
                        item.put("Enable", ap.online() && !radiosOff.contains(band) ? "1" : "0");
                        list.add(item);
                    }
                }
                reply.put("List", list);
            }
            case "QUERY_AP_SYSTEM_INFO", "GET_AP_LED" -> {
                JSONArray list = new JSONArray();
                for (Object mac : command.getJSONArray("MAC")) {
                    LanDevice ap = lanDevice(String.valueOf(mac));
                    if (ap == null || !ap.ap()) {
                        continue;
                    }
                    JSONObject item = new JSONObject();
                    item.put("MAC", String.valueOf(mac));
                    if ("GET_AP_LED".equals(cmdType)) {
                        item.put("LedStatus", ledsOff.contains(ap.mac()) ? "0" : "1");
                    } else {
                        boolean restarted = apRestarts.contains(ap.mac());
                        item.put("lastOfflineReason", restarted ? "Reboot" : "--");
                        item.put("lastResetReason", restarted ? "UserReboot" : "--");
                        item.put("lastResetTerminal", restarted ? "APP" : "--");
                    }
                    list.add(item);
                }
                reply.put("List", list);
            }
            case "SET_AP_LED" -> {
                LanDevice ap = lanDevice(command.getString("MAC"));
                if (ap == null || !ap.ap() || !ap.online()) {
                    return "AP_NOT_ONLINE";
                }
                if ("1".equals(command.getString("LEDStatus"))) {
                    ledsOff.remove(ap.mac());
                } else {
                    ledsOff.add(ap.mac());
                }
            }
            case "SET_EXTAP_REBOOT" -> {
                LanDevice ap = lanDevice(command.getString("MAC"));
                if (ap == null || !ap.ap() || !ap.online()) {
                    return "AP_NOT_ONLINE";
                }
                apRestarts.add(ap.mac());
                apStarted.put(ap.mac(), System.currentTimeMillis());
            }
            case "SET_ATTCH_NAME" -> {
                LanDevice device = lanDevice(command.getString("MAC"));
                if (device == null) {
                    return "DEVICE_NOT_EXIST";
                }
                lanDevices.set(lanDevices.indexOf(device), new LanDevice(command.getString("Name"), device.mac(), device.ip(),
                    device.iface(), device.online(), device.ap()));
            }
            case "GET_ATTCH_NAME" -> {
                JSONArray names = new JSONArray();
                for (Object mac : command.getJSONArray("MAC")) {
                    LanDevice device = lanDevice(String.valueOf(mac));
                    if (device != null) {
                        JSONObject item = new JSONObject();
                        item.put("MAC", String.valueOf(mac));
                        item.put("Name", device.name());
                        names.add(item);
                    }
                }
                reply.put("NameList", names);
            }
            case "REMOVE_OFFLINE_DEVICE" -> {
                List<LanDevice> removed = new ArrayList<>();
                for (Object item : command.getJSONArray("List")) {
                    LanDevice device = lanDevice(((JSONObject) item).getString("MAC"));
                    if (device == null || device.online()) {
                        return "DEVICE_NOT_OFFLINE";
                    }
                    removed.add(device);
                }
                lanDevices.removeAll(removed);
            }
            case "GET_STA_TRAFFIC" -> {
                List<String> traffic = new ArrayList<>();
                for (Object mac : command.getJSONArray("MAC")) {
                    LanDevice device = lanDevice(String.valueOf(mac));
                    if (device != null && device.online()) {
                        long[] rate = rates.getOrDefault(device.mac(), new long[2]);
                        traffic.add(String.join(":", device.mac(), "0", "0", String.valueOf(rate[0]), String.valueOf(rate[1])));
                    }
                }
                reply.put("TrafficList", String.join("/", traffic));
            }
            case "SET_WIFI_HARDWARESWITCH" -> {
                String radio = command.getString("radioType");
                for (String band : "ALL".equals(radio) ? List.of("2.4G", "5G") : List.of(String.valueOf(radio))) {
                    setRadio(band, command.getBooleanValue("enableState"));
                }
            }
            case "GET_LAN_PORT_INFO_LIST" -> {
                JSONArray ports = new JSONArray();
                for (LanDevice ap : lanDevices) {
                    if (ap.ap()) {
                        JSONObject item = new JSONObject();
                        item.put("mac", colonMac(ap.mac()));
                        item.put("portNumber", apLanPorts.getOrDefault(ap.mac(), 0));
                        ports.add(item);
                    }
                }
                reply.put("PortInfoList", ports);
            }
            case "GET_AP_STB_PORT_STATUS", "GET_AP_STB_PORT_INFO" -> {
                JSONArray list = new JSONArray();
                stbPorts.forEach((apMac, ports) -> {
                    LanDevice ap = lanDevice(apMac);
                    if ("GET_AP_STB_PORT_INFO".equals(cmdType) || (ap != null && ap.online())) {
                        JSONObject item = new JSONObject();
                        item.put("DestMac", colonMac(apMac));
                        item.put("StbPort", String.join(",", ports));
                        list.add(item);
                    }
                });
                reply.put("List", list);
            }
            case "SET_AP_STB_PORT" -> {
                for (Object item : command.getJSONArray("List")) {
                    String apMac = ((JSONObject) item).getString("DestMac");
                    LanDevice ap = lanDevice(apMac);
                    if (ap == null || !ap.ap()) {
                        return "AP_NOT_EXIST";
                    }
                    String ports = ((JSONObject) item).getString("StbPort");
                    if (ports == null || ports.isEmpty()) {
                        stbPorts.remove(ap.mac());
                    } else {
                        stbPorts.put(ap.mac(), List.of(ports.split(",")));
                    }
                }
            }
            case "GET_ETHERNET_INFO_LIST" -> {
                JSONArray list = new JSONArray();
                for (int port = 1; port <= 4; port++) {
                    int index = port;
                    boolean used = lanDevices.stream().anyMatch(device -> device.online() && device.iface().equals("LAN" + index));
                    JSONObject item = new JSONObject();
                    item.put("portIndex", String.valueOf(port));
                    item.put("enable", true);
                    item.put("status", used ? "Up" : "NoLink");
                    item.put("bitRate", used ? 1000 : 0);
                    item.put("maxBitRate", "1000");
                    item.put("duplexMode", "Full");
                    list.add(item);
                }
                reply.put("List", list);
            }
            case "GET_PORT_PROPERTY" -> {
                reply.put("IPTVUpPort", iptvUpPort);
                reply.put("MutiServicePort", multiServicePorts);
            }
            case "SET_PORT_PROPERTY" -> {
                iptvUpPort = String.valueOf(command.getString("IPTVUpPort"));
                multiServicePorts = String.valueOf(command.getString("MutiServicePort"));
            }
            case "REPLACE_EDGE_ONT" -> {
                LanDevice old = lanDevice(command.getString("OldMac"));
                // a task only for an AP of this gateway that has gone offline
                int refused = old == null || !old.ap() ? 6 : old.online() ? 7 : 0;
                if (refused != 0) {
                    reply.put("TaskId", "0");
                    reply.put("State", refused);
                } else {
                    JSONObject task = new JSONObject();
                    task.put("TaskId", String.valueOf(++lastReplaceTask));
                    task.put("OldMac", command.getString("OldMac"));
                    task.put("NewMac", command.getString("NewMac"));
                    task.put("State", 1);
                    task.put("CreateTime", System.currentTimeMillis() / 1000);
                    replaceTasks.add(task);
                    reply.put("TaskId", task.getString("TaskId"));
                    reply.put("State", 1);
                }
            }
            case "QUERY_REPLACE_EDGE_ONT" -> {
                JSONArray list = new JSONArray();
                for (JSONObject task : replaceTasks) {
                    LanDevice newAp = lanDevice(task.getString("NewMac"));
                    if (task.getIntValue("State") == 1 && newAp != null && newAp.online()) {
                        // the new AP came online: it takes the old one's place
                        task.put("State", 5);
                        lanDevices.remove(lanDevice(task.getString("OldMac")));
                    }
                    list.add(new JSONObject(new TreeMap<>(task)));
                }
                reply.put("List", list);
            }
            case "DEL_REPLACE_EDGE_ONT" -> {
                if (!replaceTasks.removeIf(task -> task.getString("TaskId").equals(command.getString("TaskId")))) {
                    return "TASK_NOT_EXIST";
                }
            }
            case "SET_WLAN_WPS_START", "GET_WLAN_WPS_STATUS" -> {
                JSONObject ssid = ssids.get(command.getString("SSIDIndex"));
                if (ssid == null) {
                    return "SSID_NOT_EXIST";
                }
                if ("SET_WLAN_WPS_START".equals(cmdType)) {
                    wpsStarts.add(command.getString("SSIDIndex"));
                    // the AP waiting with its WPS button pressed pairs and comes online on this SSID
                    if (waitingAp != null && lanDevice(waitingAp) == null) {
                        addLanDevice("ap-new", waitingAp, "192.168.1.32", "SSID" + command.getString("SSIDIndex"), true, true);
                        rates.put(waitingAp, new long[] {0, 0});
                    }
                }
            }
            case "GET_OKC_LIST" -> {
                JSONArray list = new JSONArray();
                okcDevices.values().forEach(device -> list.add(new JSONObject(new TreeMap<>(device))));
                reply.put("List", list);
            }
            case "ADD_OKC_WHITELIST" -> {
                for (Object item : command.getJSONArray("List")) {
                    JSONObject entry = new JSONObject(new TreeMap<>((JSONObject) item));
                    entry.put("Status", "init");
                    okcWhiteList.put(plainMac(entry.getString("MacAddr")), entry);
                }
            }
            case "GET_OKC_WHITELIST" -> {
                JSONArray list = new JSONArray();
                for (JSONObject entry : okcWhiteList.values()) {
                    list.add(new JSONObject(new TreeMap<>(entry)));
                    // an allowed device pairs step by step, one step a query; paired, it is an AP online on the LAN
                    String mac = plainMac(entry.getString("MacAddr"));
                    JSONObject device = okcDevices.get(mac);
                    if ("init".equals(entry.getString("Status")) && device != null) {
                        entry.put("Status", "starting");
                    } else if ("starting".equals(entry.getString("Status"))) {
                        entry.put("Status", "success");
                        okcDevices.remove(mac);
                        addLanDevice(String.valueOf(device == null ? "ap" : device.getString("Type")), mac, "192.168.1.33",
                            "5G".equals(entry.getString("Band")) ? "SSID5" : "SSID1", true, true);
                    }
                }
                reply.put("List", list);
            }
            case "DEL_OKC_WHITELIST" -> {
                for (Object mac : command.getJSONArray("MACList")) {
                    okcWhiteList.remove(plainMac(String.valueOf(mac)));
                }
            }
            default -> {
                return "UNSUPPORTED_COMMAND " + cmdType;
            }
        }
        return null;
    }

    // ---- One-key configuration (OKC): devices that pressed their OKC button, and the gateway's allow list.

    /** Devices announcing themselves by OKC, by plain MAC: {"MacAddr", "Type", "Band", "RSSI", "Kind"}. */
    private final Map<String, JSONObject> okcDevices = new TreeMap<>(Map.of("A0B1C2D3E4FB", new JSONObject(new TreeMap<String, Object>(
        Map.of("MacAddr", "A0B1C2D3E4FB", "Type", "K562e", "Band", "5G", "RSSI", "-48", "Kind", "AP")))));

    /** The OKC allow list by plain MAC: {"MacAddr", "Type", "Band", "Kind", "Status"}. */
    private final Map<String, JSONObject> okcWhiteList = new TreeMap<>();

    /** A copy of the OKC allow-list entry for this MAC, or null. */
    public synchronized JSONObject okcWhiteListEntry(String mac) {
        JSONObject entry = okcWhiteList.get(plainMac(mac));
        return entry == null ? null : new JSONObject(new TreeMap<>(entry));
    }

    // ---- Installing an AP: WPS on an SSID; an AP waiting to pair comes online when WPS starts.

    /** MAC of the AP whose WPS button is pressed, waiting for the gateway's WPS; null when none. */
    private String waitingAp = "A0B1C2D3E4FA";

    /** SSID indexes WPS was started on, in order. */
    private final List<String> wpsStarts = new ArrayList<>();

    /** Which AP (MAC in any form) waits to pair by WPS; null for none. */
    public synchronized void setWaitingAp(String apMac) {
        waitingAp = apMac == null ? null : plainMac(apMac);
    }

    /** The SSID indexes WPS was started on. */
    public synchronized List<String> wpsStarts() {
        return new ArrayList<>(wpsStarts);
    }

    // ---- Replacing an AP: tasks from an old (offline) AP to a new MAC.

    /** Features the cloud reports for the AP screens. */
    private static final Map<String, String> AP_FEATURES = Map.of("SUPPORT_REPLACE_AP", "true", "SUPPORT_SPECIFY_AP_IPTV_PORT", "true");

    private final List<JSONObject> replaceTasks = new ArrayList<>();

    private int lastReplaceTask;

    /** The replace tasks: {"TaskId", "OldMac", "NewMac", "State", "CreateTime"} copies. */
    public synchronized List<JSONObject> replaceTasks() {
        return replaceTasks.stream().map(task -> new JSONObject(new TreeMap<>(task))).toList();
    }

    // ---- Set-top box (IPTV) ports of the APs and the gateway's port roles.

    /** LAN port count of each AP (plain MAC); an AP not named has none. */
    private final Map<String, Integer> apLanPorts = new TreeMap<>(Map.of("A0B1C2D3E4F7", 2));

    /** The AP LAN ports bound to a set-top box, by AP (plain MAC). */
    private final Map<String, List<String>> stbPorts = new TreeMap<>();

    /** The gateway's IPTV uplink port and its multi-service ports (comma-separated). */
    private String iptvUpPort = "LAN2";

    private String multiServicePorts = "LAN1,LAN3,LAN4";

    /** The AP's LAN ports bound to a set-top box (empty when none). */
    public synchronized List<String> stbPorts(String apMac) {
        return stbPorts.getOrDefault(plainMac(apMac), List.of());
    }

    /** The gateway's multi-service LAN ports, as last set. */
    public synchronized String multiServicePorts() {
        return multiServicePorts;
    }

    /** The LAN device with this MAC (any form), or null. */
    private LanDevice lanDevice(String deviceMac) {
        String plain = deviceMac == null ? "" : plainMac(deviceMac);
        return lanDevices.stream().filter(device -> device.mac().equals(plain)).findFirst().orElse(null);
    }

    private static String colonMac(String plain) {
        return plain.replaceAll("(..)(?!$)", "$1:");
    }

    /** Traffic points of a device from start to end (millis) every step, at its current rates; empty for an unknown device. */
    public synchronized JSONArray qualityData(String deviceMac, long start, long end, long step) {
        JSONArray points = new JSONArray();
        LanDevice device = lanDevice(deviceMac);
        if (device == null) {
            return points;
        }
        long[] rate = rates.getOrDefault(device.mac(), new long[2]);
        for (long time = start + step; time <= end; time += step) {
            JSONObject point = new JSONObject();
            point.put("timePoint", String.valueOf(time));
            point.put("gatewayMac", mac);
            point.put("mac", colonMac(device.mac()));
            point.put("isAP", device.ap() ? "1" : "0");
            point.put("status", device.online() ? "online" : "offline");
            point.put("deviceName", device.name());
            point.put("sRate", String.valueOf(rate[0]));
            point.put("rRate", String.valueOf(rate[1]));
            points.add(point);
        }
        return points;
    }
}
