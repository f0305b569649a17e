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
        JSONObject result = new JSONObject(new TreeMap<String, Object>(featureValues));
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
                reply.put("HardwareSwitch2.4G", "1");
                reply.put("HardwareSwitch5G", "1");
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
            }
            case "ADD_WLAN_SSID", "DEL_WLAN_SSID", "GET_WLAN_SSID_INDEX", "GET_INTERNET_WAN_INFO", "SET_INTERNET_WAN_INFO",
                "GET_WIFI_TRANSMITPOWER_LEVEL", "SET_WIFI_TRANSMITPOWER_LEVEL", "GET_STEERING_SENSITIVITY",
                "SET_STEERING_SENSITIVITY", "SET_ONT_ACS_START", "GET_WLAN_NEIGHBOR", "GET_WLAN_RADIO_LIST",
                "GET_WLAN_RADIO_OPTIMIZE", "SET_WLAN_RADIO_OPTIMIZE", "GET_WLAN_RADIO_OPTIMIZE_RESULT", "GET_WLAN_RADIO_INFO",
                "SET_WLAN_RADIO_INFO", "GET_GUEST_SSID", "SET_GUEST_SSID", "GET_WLAN_ATTACH_INFO", "GET_ONT_NAME" -> {
                String failure = handleWifi(cmdType, command, reply);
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
            fields.addAll(List.of("", "0", "0", "0", "0", "0", "0", "0"));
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

    // ---- Wi-Fi settings, power, channel, steering, optimisation and guest network (jobs 23-26) ----

    /** Load (percent) that the neighbours' networks put on each channel, per band: what channel choices read. */
    private static final Map<String, Map<String, Integer>> NEIGHBOUR_LOAD = Map.of(
        "2.4G", new TreeMap<>(Map.of("1", 35, "6", 50, "11", 15)),
        "5G", new TreeMap<>(Map.of("36", 40, "44", 10, "149", 25)));

    /** Seconds an optimisation of all radios runs before its result is ready. */
    private static final long OPTIMIZE_SECONDS = 2;

    private final Map<String, String> featureValues = new TreeMap<>(FEATURES);

    /** Radios of the APs (the gateway's own radios are its SSIDs 1 and 5), keyed "MAC/band". */
    private final Map<String, JSONObject> apRadios = new TreeMap<>();

    private final JSONObject guest = new JSONObject(new TreeMap<String, Object>(Map.of("serviceEnable", "1", "Enable", "0",
        "SSID", "Home-Guest", "PWD", "guest-pass-1", "ENCRYPT", "5", "Duration", "240", "SSIDIndex", "2", "RadioType", "2.4G")));

    private final JSONObject internetWan = new JSONObject(new TreeMap<String, Object>(Map.of("WanName", "1_INTERNET_R_VID_10",
        "AddressingType", "DHCP", "ConnectionType", "IP_Routed", "ConnectionStatus", "Connected", "LanPort", 0)));

    private final List<JSONObject> optimizeResults = new ArrayList<>();

    private String transmitPowerLevel = "Medium";

    private int steeringSensitivity = 1;

    private String scenarioType = "Normal";

    private String optimizeStatus = "Completed";

    private long optimizeStartMillis;

    private long guestEnabledMillis;

    /** A device feature as the cloud reports it for this gateway: "true"/"false", or a level such as "1" (SUPPORT_RADIO_OPTIMIZE). */
    public synchronized void setFeature(String name, String value) {
        featureValues.put(name, value);
    }

    /** The guest network's settings (keys as on the wire: SSID, PWD, Enable, Duration, ...). */
    public synchronized JSONObject guestSsid() {
        return new JSONObject(new TreeMap<>(guest));
    }

    /** The gateway's transmit power level (Weakest, Weak, Medium, Strong) and steering sensitivity (0-2). */
    public synchronized String transmitPowerLevel() {
        return transmitPowerLevel;
    }

    public synchronized int steeringSensitivity() {
        return steeringSensitivity;
    }

    /** A copy of one radio (keys as GET_WLAN_RADIO_LIST gives them) of the gateway or an AP, or null. */
    public synchronized JSONObject radio(String deviceMac, String band) {
        JSONObject radio = radios().stream().filter(r -> r.getString("MAC").equals(plainMac(deviceMac))
            && r.getString("RadioType").equals(band)).findFirst().orElse(null);
        return radio == null ? null : new JSONObject(new TreeMap<>(radio));
    }

    private String handleWifi(String cmdType, JSONObject command, JSONObject reply) {
        switch (cmdType) {
            case "ADD_WLAN_SSID" -> {
                String band = command.getString("Band");
                int first = "5G".equals(band) ? 5 : 1;
                int index = first;
                while (index < first + 4 && ssids.containsKey(String.valueOf(index))) {
                    index++;
                }
                if (index == first + 4) {
                    return "SSID_FULL";
                }
                addSsid(String.valueOf(index), band, ssids.get(String.valueOf(first)) == null ? "0"
                    : ssids.get(String.valueOf(first)).getString("Channel"), command.getString("SSID"), command.getString("PWD"));
                JSONObject ssid = ssids.get(String.valueOf(index));
                ssid.put("ENCRYPT", String.valueOf(command.get("ENCRYPT")));
                ssid.put("Enable", String.valueOf(command.get("Enable")));
                reply.put("SSIDIndex", String.valueOf(index));
            }
            case "DEL_WLAN_SSID" -> {
                String index = command.getString("SSIDIndex");
                if ("1".equals(index) || "5".equals(index) || ssids.remove(index) == null) {
                    return "SSID_NOT_REMOVABLE";
                }
            }
            case "GET_WLAN_SSID_INDEX" -> reply.put("SsidIndex", ssids.values().stream()
                .filter(s -> "5G".equals(s.getString("RadioType"))).map(s -> s.getString("SSIDIndex")).findFirst().orElse(""));
            case "GET_INTERNET_WAN_INFO" -> {
                reply.putAll(internetWan);
                reply.put("IpAddress", wanIp);
            }
            case "SET_INTERNET_WAN_INFO" -> {
                command.forEach((key, value) -> internetWan.put(key, value));
                internetWan.remove("CmdType");
                internetWan.remove("SequenceId");
                if (command.getString("IpAddress") != null && !command.getString("IpAddress").isEmpty()) {
                    wanIp = command.getString("IpAddress");
                }
            }
            case "GET_ONT_NAME" -> reply.put("Name", "home-gateway");
            case "GET_WIFI_TRANSMITPOWER_LEVEL" -> reply.put("TransmitPowerLevel", transmitPowerLevel);
            case "SET_WIFI_TRANSMITPOWER_LEVEL" -> {
                String level = command.getString("TransmitPowerLevel");
                if (!List.of("Weakest", "Weak", "Medium", "Strong").contains(level)) {
                    return "INVALID_LEVEL";
                }
                transmitPowerLevel = level;
            }
            case "GET_STEERING_SENSITIVITY" -> reply.put("SteeringSensitivity", steeringSensitivity);
            case "SET_STEERING_SENSITIVITY" -> steeringSensitivity = command.getIntValue("SteeringSensitivity");
            case "SET_ONT_ACS_START" -> {
                for (JSONObject radio : radios()) {
                    String band = radio.getString("RadioType");
                    if (mac.equals(radio.getString("MAC")) && ("ALL".equalsIgnoreCase(command.getString("radioType"))
                        || band.equals(command.getString("radioType")))) {
                        setRadio(radio, "Channel", quietestChannel(band));
                    }
                }
            }
            case "GET_WLAN_NEIGHBOR" -> {
                JSONArray bands = new JSONArray();
                String device = command.getString("MAC") == null || command.getString("MAC").isEmpty()
                    || command.getString("MAC").startsWith("00:00") ? mac : plainMac(command.getString("MAC"));
                for (JSONObject radio : radios()) {
                    if (device.equals(radio.getString("MAC"))) {
                        String band = radio.getString("RadioType");
                        List<String> traffic = new ArrayList<>();
                        NEIGHBOUR_LOAD.get(band).forEach((channel, load) -> traffic.add(channel + "," + load));
                        bands.add(new JSONObject(Map.of("RFBandType", band, "Enable", 1, "CurrentChannel", radio.getString("Channel"),
                            "TraffincInfo", String.join(";", traffic))));
                    }
                }
                reply.put("RFBandInfoList", bands);
                reply.put("List", new JSONArray());
            }
            case "GET_WLAN_RADIO_LIST" -> {
                JSONArray list = new JSONArray();
                radios().forEach(radio -> list.add(new JSONObject(new TreeMap<>(radio))));
                reply.put("List", list);
            }
            case "GET_WLAN_RADIO_OPTIMIZE" -> reply.put("ScenarioType", scenarioType);
            case "SET_WLAN_RADIO_OPTIMIZE" -> {
                if ("Optimizing".equals(optimizeStatus)) {
                    return "OPTIMIZING";
                }
                scenarioType = command.getString("ScenarioType");
                optimizeStatus = "Optimizing";
                optimizeStartMillis = System.currentTimeMillis();
            }
            case "GET_WLAN_RADIO_OPTIMIZE_RESULT" -> radioOptimizeResult(reply);
            case "GET_WLAN_RADIO_INFO" -> {
                JSONArray list = new JSONArray();
                String device = command.getString("Mac") == null || command.getString("Mac").isEmpty() ? mac : plainMac(command.getString("Mac"));
                for (JSONObject radio : radios()) {
                    if (device.equals(radio.getString("MAC")) && ("all".equalsIgnoreCase(command.getString("RadioType"))
                        || radio.getString("RadioType").equals(command.getString("RadioType")))) {
                        list.add(new JSONObject(new TreeMap<>(radio)));
                    }
                }
                if (list.isEmpty()) {
                    return "NO_SUCH_RADIO";
                }
                reply.put("radioInfo", list);
            }
            case "SET_WLAN_RADIO_INFO" -> {
                String device = command.getString("Mac") == null || command.getString("Mac").isEmpty() ? mac : plainMac(command.getString("Mac"));
                JSONObject radio = radios().stream().filter(r -> device.equals(r.getString("MAC"))
                    && r.getString("RadioType").equals(command.getString("RadioType"))).findFirst().orElse(null);
                if (radio == null) {
                    return "NO_SUCH_RADIO";
                }
                for (String key : List.of("Channel", "FrequencyWidth", "TransmitPower", "Standard", "Enable")) {
                    if (command.containsKey(key) && !String.valueOf(command.get(key)).isEmpty()) {
                        setRadio(radio, key, String.valueOf(command.get(key)));
                    }
                }
                // channel 0 asks for automatic channel choice
                setRadio(radio, "AutoChannelEnable", String.valueOf("0".equals(String.valueOf(command.get("Channel")))));
            }
            case "GET_GUEST_SSID" -> {
                reply.putAll(guest);
                long remaining = Math.max(0, Long.parseLong(guest.getString("Duration")) * 60
                    - (System.currentTimeMillis() - guestEnabledMillis) / 1000);
                reply.put("Remaining", String.valueOf("1".equals(guest.getString("Enable")) ? remaining / 60 : 0));
                reply.put("RemainSec", String.valueOf("1".equals(guest.getString("Enable")) ? remaining : 0));
            }
            case "SET_GUEST_SSID" -> {
                String name = command.getString("SSID");
                if ("1".equals(command.getString("Enable")) && (name == null || name.isEmpty())) {
                    return "SSID_EMPTY";
                }
                for (String key : List.of("SSID", "PWD", "Duration", "Enable", "ENCRYPT", "SSIDIndex", "RadioType")) {
                    if (command.containsKey(key) && !String.valueOf(command.get(key)).isEmpty()) {
                        guest.put(key, String.valueOf(command.get(key)));
                    }
                }
                guestEnabledMillis = System.currentTimeMillis();
            }
            case "GET_WLAN_ATTACH_INFO" -> {
                JSONArray list = new JSONArray();
                for (LanDevice device : lanDevices) {
                    JSONObject ssid = device.iface().startsWith("SSID") ? ssids.get(device.iface().substring(4)) : null;
                    boolean onGuest = device.iface().equals("SSID" + guest.getString("SSIDIndex")) && "1".equals(guest.getString("Enable"));
                    if (device.online() && (ssid != null || onGuest)) {
                        list.add(new JSONObject(Map.of("MAC", device.mac(), "IP", device.ip(), "RSSI", -55,
                            "SSID", onGuest ? guest.getString("SSID") : ssid.getString("SSID"), "upSpeed", 0, "downSpeed", 0)));
                    }
                }
                reply.put("List", list);
            }
            default -> {
                return "UNSUPPORTED_COMMAND " + cmdType;
            }
        }
        return null;
    }

    /** The gateway's radios (from its SSIDs 1 and 5) and two for each AP, as GET_WLAN_RADIO_LIST lists them. */
    private List<JSONObject> radios() {
        List<JSONObject> list = new ArrayList<>();
        for (String index : List.of("1", "5")) {
            JSONObject ssid = ssids.get(index);
            if (ssid != null) {
                list.add(new JSONObject(new TreeMap<String, Object>(Map.of("MAC", mac, "DevName", "home-gateway",
                    "RadioType", ssid.getString("RadioType"), "Enable", "1".equals(ssid.getString("Enable")),
                    "Channel", ssid.getString("Channel"), "AutoChannelEnable", "TRUE".equals(ssid.getString("AutoChannelEnable")),
                    "Standard", ssid.getOrDefault("Standard", "1".equals(index) ? "11bgn" : "11ac").toString(),
                    "FrequencyWidth", ssid.getOrDefault("FrequencyWidth", "1".equals(index) ? "20MHz" : "80MHz").toString(),
                    "TransmitPower", ssid.getOrDefault("TransmitPower", "100").toString(), "ChannelsInUse", List.of("")))));
            }
        }
        for (LanDevice device : lanDevices) {
            if (device.ap()) {
                for (String band : List.of("2.4G", "5G")) {
                    list.add(apRadios.computeIfAbsent(device.mac() + "/" + band, k -> new JSONObject(new TreeMap<String, Object>(Map.of(
                        "MAC", device.mac(), "DevName", device.name(), "RadioType", band, "Enable", true,
                        "Channel", "2.4G".equals(band) ? "1" : "36", "AutoChannelEnable", true,
                        "Standard", "2.4G".equals(band) ? "11bgn" : "11ac", "FrequencyWidth", "2.4G".equals(band) ? "20MHz" : "80MHz",
                        "TransmitPower", "100", "ChannelsInUse", List.of(""))))));
                }
            }
        }
        return list;
    }

    /** Sets one field of a radio; the gateway's own radios keep it in their SSID, so GET_WIFI_INFO_ALL sees it. */
    private void setRadio(JSONObject radio, String key, String value) {
        if ("Channel".equals(key) && "0".equals(value)) {
            return;
        }
        boolean flag = "Enable".equals(key) || "AutoChannelEnable".equals(key);
        if (mac.equals(radio.getString("MAC"))) {
            String wire = "Enable".equals(key) ? ("true".equals(value) ? "1" : "0") : "AutoChannelEnable".equals(key) ? value.toUpperCase(Locale.ROOT) : value;
            ssids.values().stream().filter(s -> radio.getString("RadioType").equals(s.getString("RadioType"))).forEach(s -> s.put(key, wire));
        } else {
            radio.put(key, flag ? Boolean.valueOf(value) : value);
        }
    }

    private static String quietestChannel(String band) {
        return NEIGHBOUR_LOAD.get(band).entrySet().stream().min(Map.Entry.comparingByValue()).orElseThrow().getKey();
    }

    /** After OPTIMIZE_SECONDS an optimisation moves every radio to its band's quietest channel and reports what changed. */
    private void radioOptimizeResult(JSONObject reply) {
        if ("Optimizing".equals(optimizeStatus) && System.currentTimeMillis() - optimizeStartMillis >= OPTIMIZE_SECONDS * 1000) {
            optimizeResults.clear();
            for (JSONObject radio : radios()) {
                String band = radio.getString("RadioType");
                JSONObject result = new JSONObject(new TreeMap<String, Object>(Map.of("mac", radio.getString("MAC"), "radioType", band,
                    "originChannel", radio.getString("Channel"), "channel", quietestChannel(band),
                    "originFrequencyWidth", radio.getString("FrequencyWidth"), "frequencyWidth", radio.getString("FrequencyWidth"),
                    "originTransmitPower", radio.getString("TransmitPower"), "transmitPower", radio.getString("TransmitPower"))));
                setRadio(radio, "Channel", quietestChannel(band));
                optimizeResults.add(result);
            }
            optimizeStatus = "Completed";
        }
        long radios24 = optimizeResults.stream().filter(r -> "2.4G".equals(r.getString("radioType"))).count();
        reply.put("optimizeStatus", optimizeStatus);
        reply.put("2GRadioNum", String.valueOf(radios24));
        reply.put("5GRadioNum", String.valueOf(optimizeResults.size() - radios24));
        reply.put("2GRadioSucc", String.valueOf(radios24));
        reply.put("5GRadioSucc", String.valueOf(optimizeResults.size() - radios24));
        reply.put("2GRadioFail", "0");
        reply.put("5GRadioFail", "0");
        JSONArray list = new JSONArray();
        optimizeResults.forEach(r -> list.add(new JSONObject(new TreeMap<>(r))));
        reply.put("list", list);
    }
}
