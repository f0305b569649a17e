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

    /** Whether the gateway's 2.4G and 5G Wi-Fi are combined into one ("TRUE"/"FALSE", as SET_WIFI_INFO sets it). */
    private String dualbandCombine = "FALSE";

    private final List<LanDevice> lanDevices = new ArrayList<>();

    private final Set<String> localTokens = new HashSet<>();

    private long startMillis = System.currentTimeMillis();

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
                reply.put("PlatConnStatus", platConnStatus);
                reply.put("InitConfigStatus", initConfigStatus);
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
                // a gateway with both bands can combine them
                if (ssids.values().stream().map(s -> s.getString("RadioType")).distinct().count() > 1) {
                    reply.put("DualbandCombine", dualbandCombine);
                }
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
                    String index = command.getString("SSIDIndex");
                    if (ssid.remove("DualbandCombine") != null && ("1".equals(index) || "5".equals(index))) {
                        dualbandCombine = command.getString("DualbandCombine");
                        // combined, the other band's Wi-Fi takes the name and password of the one chosen
                        JSONObject other = ssids.get("1".equals(index) ? "5" : "1");
                        if ("TRUE".equals(dualbandCombine) && other != null) {
                            List.of("SSID", "PWD", "ENCRYPT").forEach(key -> other.put(key, ssid.get(key)));
                        }
                    }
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
                reply.put("devName", devName);
                reply.put("UPLink", upLink);
                reply.put("PlatConnStatus", platConnStatus);
                reply.put("InitConfigStatus", initConfigStatus);
                reply.put("okcCapability", "1");
            }
            case "QUERY_CPU_INFO" -> reply.put("Percent", String.valueOf(5 + lanDevices.size()));
            case "ADD_WLAN_SSID", "DEL_WLAN_SSID", "GET_WLAN_SSID_INDEX", "GET_INTERNET_WAN_INFO", "SET_INTERNET_WAN_INFO",
                "GET_WIFI_TRANSMITPOWER_LEVEL", "SET_WIFI_TRANSMITPOWER_LEVEL", "GET_STEERING_SENSITIVITY",
                "SET_STEERING_SENSITIVITY", "SET_ONT_ACS_START", "GET_WLAN_NEIGHBOR", "GET_WLAN_RADIO_LIST",
                "GET_WLAN_RADIO_OPTIMIZE", "SET_WLAN_RADIO_OPTIMIZE", "GET_WLAN_RADIO_OPTIMIZE_RESULT", "GET_WLAN_RADIO_INFO",
                "SET_WLAN_RADIO_INFO", "GET_GUEST_SSID", "SET_GUEST_SSID", "GET_WLAN_ATTACH_INFO", "GET_ONT_NAME",
                "deviceFeatureService.getFeatureList" -> {
                String failure = handleWifi(cmdType, command, reply);
                if (failure != null) {
                    return fail(command, failure);
                }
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
            case "START_SEGMENT_SPEED", "GET_SEGMENT_SPEED_RESULT", "QUERY_SEGMENT_SPEED_PROCESS_RESULT",
                "CANCEL_SEGMENT_SPEED" -> {
                if (!segmentSpeed(cmdType, command, reply)) {
                    return fail(command, "TASK_NOT_EXIST");
                }
            }
            case "GET_SERVICE" -> reply.put("LEDStatus", ledStatus);
            case "SET_LED_STATUS", "SET_ONT_NAME", "HG_COMMAND_REBOOT", "GET_PON_TRAFFIC", "GET_AP_TRAFFIC_INFO" -> {
                if (!manage(cmdType, command, reply)) {
                    return fail(command, "INVALID_PARAMETER");
                }
            }
            case "QUERY_WAN_NUM", "GET_UPLINK_INFO", "GET_LAN_PON_PHYSICAL_INFO", "GET_LAN_EDGE_ONT_INFO",
                "GET_WLAN_HARDWARE_SWITCH" -> uplink(cmdType, command, reply);
            // IoT device control (camera part's entry): whether it is on, and the devices it keeps in its safe box
            case "GET_IOT_DEV_ENABLE" -> reply.put("Enable", iotDevControl ? "1" : "0");
            case "GET_IOT_DEV_IN_SAFEBOX" -> {
                JSONArray list = new JSONArray();
                safeBox.forEach(boxed -> list.add(new JSONObject(Map.of("MAC", boxed, "Box", "1"))));
                reply.put("List", list.toJSONString());
            }
            // Devices and their speed limits.
            case "GET_ATTACH_DEVICE_BANDWIDTH", "SET_ATTACH_DEVICE_BANDWIDTH" -> {
                String failure = handleDevices(cmdType, command, reply);
                if (failure != null) {
                    return fail(command, failure);
                }
            }
            case "LOCAL_SET_CLOUD_ADDRESS", "LOCAL_TRIGGER_REGISTER_PLATFORM" -> {
                if (!provision(cmdType, command)) {
                    return fail(command, "INVALID_PARAMETER");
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
        // mode and bandwidth, as a gateway reports them for each SSID
        ssids.get(index).put("Standard", "2.4G".equals(radio) ? "11bgn" : "11ac");
        ssids.get(index).put("FrequencyWidth", "2.4G".equals(radio) ? "20MHz" : "80MHz");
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
                // last online/offline time, antennas, is-AP flag, two unused, AP device type ("Camera" for a camera), two unused, model, DHCP name, unused, radio type, SSID
                fields.addAll(List.of("0", "0", "", device.ap() ? "1" : "0", "", "", device.ap() ? AP_DEVICE_TYPE : cameraType(device.mac()), "", "", cameraModels.getOrDefault(device.mac(), ""), device.name(), "",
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

    // ---- Wi-Fi settings, power, channel, steering, optimisation and guest network ----

    /** Load (percent) that the neighbours' networks put on each channel, per band: what channel choices read. */
    private static final Map<String, Map<String, Integer>> NEIGHBOUR_LOAD = Map.of(
        "2.4G", new TreeMap<>(Map.of("1", 35, "6", 50, "11", 15)),
        "5G", new TreeMap<>(Map.of("36", 40, "44", 10, "149", 25)));

    /** Seconds an optimisation of all radios runs before its result is ready. */
    private static final long OPTIMIZE_SECONDS = 2;

    private final Map<String, String> featureValues = new TreeMap<>(Map.of("SUPPORT_WEFTTR", "false", "SUPPORT_NETWORK_CONFIG", "false"));

    {
        featureValues.putAll(FEATURES);
    }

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
            // on the local socket the device features come from the gateway itself (its full list)
            case "deviceFeatureService.getFeatureList" -> reply.put("features", features(List.of()));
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
                    // an empty value or 0 (the SDK sends 0 for a channel it leaves unset) keeps the setting
                    if (command.containsKey(key) && !String.valueOf(command.get(key)).isEmpty() && !"0".equals(String.valueOf(command.get(key)))) {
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
            if (device.ap() && device.online()) {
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
                    band.put("MAC", ap.mac());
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
                        long[] rate = rate(device);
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
                        item.put("mac", ap.mac());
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
                        item.put("DestMac", apMac);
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

    /**
     * A device's up and down rate (kbit/s): as set for it, else an online station's share of the WAN rates that the
     * stations set leave, so that the gateway's traffic is its devices' traffic.
     */
    private long[] rate(LanDevice device) {
        long[] rate = rates.get(device.mac());
        if (rate != null || !device.online() || device.ap()) {
            return rate == null ? new long[2] : rate;
        }
        long up = upKbps;
        long down = downKbps;
        int shares = 0;
        for (LanDevice station : lanDevices) {
            long[] set = rates.get(station.mac());
            if (station.online() && !station.ap() && set == null) {
                shares++;
            } else if (station.online() && !station.ap()) {
                up -= set[0];
                down -= set[1];
            }
        }
        return new long[] {Math.max(0, up) / shares, Math.max(0, down) / shares};
    }

    /**
     * Traffic points of a device from start to end (millis) on whole steps of the local clock, at its current rates:
     * bytes sent and received and seconds online in each step; empty for an unknown device.
     */
    public synchronized JSONArray qualityData(String deviceMac, long start, long end, long step) {
        JSONArray points = new JSONArray();
        LanDevice device = lanDevice(deviceMac);
        if (device == null) {
            return points;
        }
        long[] rate = rate(device);
        for (long time : wholeSteps(start, end, step)) {
            JSONObject point = new JSONObject();
            point.put("timePoint", String.valueOf(time));
            point.put("gatewayMac", mac);
            point.put("mac", device.mac());
            point.put("isAP", device.ap() ? "1" : "0");
            point.put("status", device.online() ? "online" : "offline");
            point.put("deviceName", device.name());
            point.put("sRate", String.valueOf(rate[0]));
            point.put("rRate", String.valueOf(rate[1]));
            point.put("sBytes", String.valueOf(device.online() ? rate[0] * step / 8 : 0));
            point.put("rBytes", String.valueOf(device.online() ? rate[1] * step / 8 : 0));
            point.put("onlineTime", String.valueOf(device.online() ? step / 1000 : 0));
            points.add(point);
        }
        return points;
    }

    // Segment speed tests: each segment is measured from the gateway's state when the test starts.

    {
        featureValues.put("SUPPORT_SEG_SPEED", "true");
    }

    /** Running and finished segment tests by task id: their segments as the gateway reports them. */
    private final Map<String, JSONArray> segmentTasks = new TreeMap<>();

    private boolean segmentSpeed(String cmdType, JSONObject command, JSONObject reply) {
        if ("START_SEGMENT_SPEED".equals(cmdType)) {
            JSONArray asked = command.getJSONArray("Segments");
            if (asked == null || asked.isEmpty()) {
                asked = new JSONArray(List.of(segment("1", "STA_GATEWAY"), segment("2", "GATEWAY_SERVER")));
            }
            JSONArray measured = new JSONArray();
            for (int i = 0; i < asked.size(); i++) {
                JSONObject segment = asked.getJSONObject(i);
                measured.add(measure(String.valueOf(segment.getOrDefault("index", String.valueOf(i + 1))),
                    String.valueOf(segment.getOrDefault("testRange", "GATEWAY_SERVER"))));
            }
            String taskId = UUID.randomUUID().toString().substring(0, 8);
            segmentTasks.put(taskId, measured);
            reply.put("Result", "0");
            reply.put("TaskID", taskId);
            return true;
        }
        JSONArray segments = segmentTasks.get(command.getString("TaskID"));
        if (segments == null) {
            return false;
        }
        if ("CANCEL_SEGMENT_SPEED".equals(cmdType)) {
            segmentTasks.remove(command.getString("TaskID"));
        }
        reply.put("TaskID", command.getString("TaskID"));
        reply.put("Segments", segments);
        return true;
    }

    private static JSONObject segment(String index, String range) {
        JSONObject segment = new JSONObject();
        segment.put("index", index);
        segment.put("testRange", range);
        return segment;
    }

    /** A segment's speeds (kbit/s) and latency: the Wi-Fi's band for the phone's hop, the WAN for the gateway's. */
    private JSONObject measure(String index, String range) {
        long online = lanDevices.stream().filter(LanDevice::online).count();
        boolean wifiHop = range.startsWith("STA") || range.startsWith("AP_AP");
        boolean fiveG = ssids.values().stream().anyMatch(s -> "5G".equals(s.getString("RadioType")) && "1".equals(s.getString("Enable")));
        long downKbps = wifiHop ? (fiveG ? 600_000 : 120_000) / Math.max(1, online) : 1_000_000 - 50_000 * online;
        JSONObject segment = segment(index, range);
        segment.put("downloadSwitch", "TRUE");
        segment.put("downloadStatus", "FINISHED");
        segment.put("downloadSpeed", String.valueOf(downKbps));
        segment.put("uploadSwitch", "TRUE");
        segment.put("uploadStatus", "FINISHED");
        segment.put("uploadSpeed", String.valueOf(downKbps / 2));
        segment.put("latency", wifiHop ? "4" : "12");
        segment.put("jitter", "1");
        segment.put("packetLoss", "0");
        return segment;
    }

    // Gateway search, dashboard and management: name, LED, uplink and platform state, traffic,
    // reboot, the cloud's view of the gateway (SN, broadband account, online state) and device features.

    {
        featureValues.put("SUPPORT_DEVICE_MEMONAME", "true");
    }

    private String devName = "home-gateway";

    private String ledStatus = "ON";

    private String upLink = "5";

    private String platConnStatus = "Connected";

    private String initConfigStatus = "Done";

    private String pppoeAccount = "user001@isp";

    private boolean online = true;

    private int reboots;

    /** Upstream and downstream rate in kbit/s; the PON traffic counters grow at these rates. */
    private long upKbps = 1200;

    private long downKbps = 5600;

    /** The gateway's serial number, as the cloud and BIND_SEARCH report it. */
    public String getSn() {
        return "SN" + mac;
    }

    public synchronized String getPppoeAccount() {
        return pppoeAccount;
    }

    public synchronized String getDevName() {
        return devName;
    }

    public synchronized String getLedStatus() {
        return ledStatus;
    }

    /** How often the gateway was restarted (HG_COMMAND_REBOOT). */
    public synchronized int getReboots() {
        return reboots;
    }

    public synchronized long getUptimeSeconds() {
        return uptimeSeconds();
    }

    /** Whether the gateway is connected to the cloud (the cloud reports it ONLINE or OFFLINE). */
    public synchronized boolean isOnline() {
        return online;
    }

    public synchronized void setOnline(boolean online) {
        this.online = online;
    }

    /** "Pending" while the gateway waits for its first configuration, "Done" after it. */
    public synchronized void setInitConfigStatus(String initConfigStatus) {
        this.initConfigStatus = initConfigStatus;
    }

    public synchronized void setRates(long upKbps, long downKbps) {
        this.upKbps = upKbps;
        this.downKbps = downKbps;
    }

    /** Whether a search word names this gateway: its MAC, SN or broadband account. */
    public synchronized boolean isNamedBy(String word) {
        return word != null && (matches(word) || getSn().equalsIgnoreCase(word) || pppoeAccount.equals(word));
    }

    private boolean manage(String cmdType, JSONObject command, JSONObject reply) {
        switch (cmdType) {
            case "SET_LED_STATUS" -> {
                String status = command.getString("LEDStatus");
                if (!"ON".equals(status) && !"OFF".equals(status)) {
                    return false;
                }
                ledStatus = status;
            }
            case "SET_ONT_NAME" -> {
                String name = command.getString("Name");
                if (name == null || name.isBlank()) {
                    return false;
                }
                devName = name;
            }
            case "HG_COMMAND_REBOOT" -> {
                reboots++;
                startMillis = System.currentTimeMillis();
            }
            case "GET_PON_TRAFFIC" -> {
                long seconds = Math.max(1, uptimeSeconds());
                reply.put("Traffic", upKbps * 128 * seconds + "/" + downKbps * 128 * seconds);
                reply.put("UpSpeed", upKbps);
                reply.put("DownSpeed", downKbps);
            }
            default -> {
                // GET_AP_TRAFFIC_INFO for the gateway ("000000000000") or one of its APs: per band its channel and
                // the channels' load in percent (busier with more devices online on the band)
                String wanted = plainMac(String.valueOf(command.getString("MAC")));
                if (!"000000000000".equals(wanted) && lanDevices.stream().noneMatch(d -> d.ap() && d.mac().equals(wanted))) {
                    return false;
                }
                JSONArray bands = new JSONArray();
                for (JSONObject ssid : ssids.values()) {
                    long users = lanDevices.stream().filter(d -> d.online() && d.iface().equals("SSID" + ssid.getString("SSIDIndex"))).count();
                    JSONObject band = new JSONObject();
                    band.put("RFBandType", ssid.getString("RadioType"));
                    band.put("Enable", ssid.getString("Enable"));
                    band.put("AutoChannelEnable", "TRUE".equals(ssid.getString("AutoChannelEnable")) ? "1" : "0");
                    band.put("CurrentChannel", ssid.getString("Channel"));
                    band.put("TraffincInfo", ssid.getString("Channel") + "," + (10 + 5 * users) + ",1");
                    bands.add(band);
                }
                reply.put("RFBandInfoList", bands);
            }
        }
        return true;
    }

    // WAN, optical module, PON ports and their edge ONTs, radio bands, configuration backups.

    {
        featureValues.put("SUPPORT_NCE_DOWNLOAD_CFG", "true");
        featureValues.put("SUPPORT_NCE_UPLOAD_CFG", "true");
    }

    /** The WANs by index: description (index_services_mode_VID), IPv4 and IPv6 state (Connected, Disconnected, Unconfigured). */
    private final Map<Integer, String[]> wans = new TreeMap<>(Map.of(1, new String[] {"1_INTERNET_R_VID_10", "Connected", "Connected"},
        2, new String[] {"2_VOIP_R_VID_20", "Connected", "Unconfigured"}));

    /** The uplink optical module's figures with their ranges, keys as GET_UPLINK_INFO gives them. */
    private final JSONObject optical = new JSONObject(new TreeMap<String, Object>(Map.of("TXPower", "2.31", "RXPower", "-18.52",
        "SupplyVottage", "3.29", "BiasCurrent", "12", "TransceiverTemperature", "45", "TXPowerMin", "0.5", "TXPowerMax", "5",
        "RXPowerMin", "-27", "RXPowerMax", "-8")));

    /** The LAN PON port (for edge ONTs) and its optical figures, keys as GET_LAN_PON_PHYSICAL_INFO gives them. */
    private final JSONObject lanPon = new JSONObject(new TreeMap<String, Object>(Map.of("PortIndex", "1", "PortState", "ON",
        "LaserState", "Normal", "TxPower", "3.1", "TxPowerMin", "0.5", "TxPowerMax", "5", "Vottage", "3.3", "Current", "20",
        "Temperature", "41")));

    /** Sets a WAN's description and its IPv4 and IPv6 state (Connected, Disconnected, Unconfigured). */
    public synchronized void setWan(int index, String description, String ipv4, String ipv6) {
        wans.put(index, new String[] {description, ipv4, ipv6});
    }

    /** Sets a figure of the uplink optical module (e.g. "RXPower" to "-30" or "-inf"). */
    public synchronized void setOptical(String key, String value) {
        optical.put(key, value);
    }

    /** The gateway's configuration as a backup keeps it (its SSIDs with their settings), as JSON text. */
    public synchronized String configFile() {
        return JSON.toJSONString(ssids);
    }

    /** Puts a backed-up configuration (configFile's text) back in place. */
    public synchronized void restoreConfigFile(String configFile) {
        ssids.clear();
        JSON.parseObject(configFile).forEach((index, ssid) -> ssids.put(index, new JSONObject(new TreeMap<>((JSONObject) ssid))));
    }

    /**
     * The gateway's traffic (at its current up and down rates) at each step from start to end, on whole steps of the
     * local clock (hours, or days from midnight), as the gateway quality data lists it.
     */
    public synchronized JSONArray gatewayQualityData(long start, long end, long step) {
        JSONArray points = new JSONArray();
        for (long time : wholeSteps(start, end, step)) {
            JSONObject point = new JSONObject();
            point.put("timePoint", String.valueOf(time));
            point.put("gatewayMac", mac);
            point.put("txBytes", String.valueOf(upKbps * 125 * (step / 1000)));
            point.put("rxBytes", String.valueOf(downKbps * 125 * (step / 1000)));
            // the average rates in hundredths of kbit/s, as the app's report scales them
            point.put("txTraffic", String.valueOf(upKbps * 100));
            point.put("rxTraffic", String.valueOf(downKbps * 100));
            point.put("onlineTime", String.valueOf(step / 1000));
            points.add(point);
        }
        return points;
    }

    /** The times (millis) from start to end on whole steps of the local clock (hours, or days from midnight). */
    private static List<Long> wholeSteps(long start, long end, long step) {
        java.time.ZonedDateTime time = java.time.Instant.ofEpochMilli(start).atZone(java.time.ZoneId.systemDefault())
            .truncatedTo(step >= 86_400_000L ? java.time.temporal.ChronoUnit.DAYS : java.time.temporal.ChronoUnit.HOURS);
        List<Long> times = new ArrayList<>();
        for (; time.toInstant().toEpochMilli() <= end; time = time.plus(java.time.Duration.ofMillis(step))) {
            if (time.toInstant().toEpochMilli() >= start) {
                times.add(time.toInstant().toEpochMilli());
            }
        }
        return times;
    }

    private void uplink(String cmdType, JSONObject command, JSONObject reply) {
        switch (cmdType) {
            case "QUERY_WAN_NUM" -> reply.put("Description", String.join("/", wans.values().stream().map(w -> w[0]).toList()));
            case "GET_UPLINK_INFO" -> {
                JSONArray list = new JSONArray();
                wans.forEach((index, wan) -> list.add(new JSONObject(Map.of("Index", index, "IPv4", wan[1], "IPv6", wan[2]))));
                reply.put("WAN", list);
                reply.put("OpticalModule", new JSONObject(new TreeMap<>(optical)));
            }
            case "GET_LAN_PON_PHYSICAL_INFO" -> reply.put("List", new JSONArray(List.of(new JSONObject(new TreeMap<>(lanPon)))));
            case "GET_LAN_EDGE_ONT_INFO" -> {
                // the edge ONTs (APs on a LAN PON port), one per port asked for
                JSONArray list = new JSONArray();
                JSONArray ports = command.getJSONArray("PortIndex");
                for (LanDevice device : lanDevices) {
                    String port = device.iface().startsWith("PON") ? device.iface().substring(3) : null;
                    if (port != null && device.ap() && (ports == null || ports.isEmpty() || ports.contains(Integer.valueOf(port)))) {
                        list.add(new JSONObject(new TreeMap<String, Object>(Map.ofEntries(Map.entry("portIndex", port),
                            Map.entry("hostName", device.name()), Map.entry("mac", device.mac()), Map.entry("ontId", "1"),
                            Map.entry("sn", "SN" + device.mac()), Map.entry("ontDistance", "120"), Map.entry("ontLastDistance", "120"),
                            Map.entry("rxPower", "-16.2"), Map.entry("txPower", "2.1"), Map.entry("runState", device.online() ? "online" : "offline"),
                            Map.entry("configState", "normal"), Map.entry("matchState", "match"), Map.entry("cpuOccupation", "7"),
                            Map.entry("memoryOccupation", "31"), Map.entry("cpuTemperature", "48")))));
                    }
                }
                reply.put("List", list);
            }
            default -> {
                // GET_WLAN_HARDWARE_SWITCH: each band's switch, on while its SSID is enabled and its radio not switched off
                JSONArray list = new JSONArray();
                for (JSONObject radio : radios()) {
                    String band = radio.getString("RadioType");
                    if (mac.equals(radio.getString("MAC")) && ("ALL".equals(command.getString("RadioType")) || band.equals(command.getString("RadioType")))) {
                        list.add(new JSONObject(Map.of("RadioType", band, "Enable", radio.getBooleanValue("Enable") && radioOn(band))));
                    }
                }
                reply.put("radioInfo", list);
            }
        }
    }

    // ---- Devices and their speed limits, the APs' device type ----

    /** The device type (model) the gateway reports for its APs: a cable AP model the provisioning's discovery counts. */
    private static final String AP_DEVICE_TYPE = "B671";

    /** Speed limits per device (plain MAC): {up, down} in kbit/s, 0 meaning no limit. */
    private final Map<String, long[]> bandwidthLimits = new TreeMap<>();

    /** A device's speed limit {up, down} in kbit/s as the gateway keeps it ({0, 0}: none). */
    public synchronized long[] bandwidthLimit(String deviceMac) {
        return bandwidthLimits.getOrDefault(plainMac(deviceMac), new long[2]).clone();
    }

    private String handleDevices(String cmdType, JSONObject command, JSONObject reply) {
        switch (cmdType) {
            case "GET_ATTACH_DEVICE_BANDWIDTH", "SET_ATTACH_DEVICE_BANDWIDTH" -> {
                LanDevice device = lanDevice(command.getString("MAC"));
                if (device == null) {
                    return "DEVICE_NOT_EXIST";
                }
                if ("SET_ATTACH_DEVICE_BANDWIDTH".equals(cmdType)) {
                    bandwidthLimits.put(device.mac(), new long[] {command.getLongValue("UsBandwidth"),
                        command.getLongValue("DsBandwidth")});
                } else {
                    long[] limit = bandwidthLimit(device.mac());
                    reply.put("MAC", command.getString("MAC"));
                    reply.put("UsBandwidth", String.valueOf(limit[0]));
                    reply.put("DsBandwidth", String.valueOf(limit[1]));
                }
            }
            default -> {
                return "UNSUPPORTED_COMMAND " + cmdType;
            }
        }
        return null;
    }

    // ---- IoT device control (camera part's entry) ----

    private boolean iotDevControl;

    private final Set<String> safeBox = new HashSet<>();

    /** Turns the gateway's IoT device control on or off; with it on, devices in the safe box can't be managed. */
    public synchronized void setIotDevControl(boolean on) {
        iotDevControl = on;
    }

    /** Puts a LAN device (MAC as the app reports it) into the IoT safe box. */
    public synchronized void putInSafeBox(String deviceMac) {
        safeBox.add(deviceMac);
    }

    // ---- Provisioning: the cloud address the app gives the gateway, then its registration there.

    private String cloudAddress = "";

    /** The cloud address the provisioning set (LOCAL_SET_CLOUD_ADDRESS Domain), empty before. */
    public synchronized String getCloudAddress() {
        return cloudAddress;
    }

    /** A gateway out of the box: not registered with a cloud ("Disconnected", "Pending") until provisioned. */
    public synchronized void setUnprovisioned() {
        platConnStatus = "Disconnected";
        initConfigStatus = "Pending";
        cloudAddress = "";
    }

    /** {Domain, ModifyPreconfig} keeps the cloud address; the registration needs one and then reports the gateway registered. */
    private boolean provision(String cmdType, JSONObject command) {
        if ("LOCAL_SET_CLOUD_ADDRESS".equals(cmdType)) {
            String domain = command.getString("Domain");
            if (domain == null || domain.isEmpty()) {
                return false;
            }
            cloudAddress = domain;
            return true;
        }
        if (cloudAddress.isEmpty()) {
            return false;
        }
        platConnStatus = "Connected";
        initConfigStatus = "Done";
        return true;
    }

    // Family network report: every device's traffic per period, from its current rates.

    /**
     * Traffic records of all the gateway's devices (users/quality-data), newest first: bytes sent and received and
     * seconds online in each step from start to end (millis), at each device's current rates (kbit/s); isAP "true"
     * for an AP.
     */
    public synchronized JSONArray allQualityData(long start, long end, long step) {
        JSONArray records = new JSONArray();
        for (LanDevice device : lanDevices) {
            for (Object point : qualityData(device.mac(), start, end, step)) {
                JSONObject record = (JSONObject) point;
                record.put("isAP", String.valueOf(device.ap()));
                records.add(record);
            }
        }
        records.sort((a, b) -> Long.compare(Long.parseLong(((JSONObject) b).getString("timePoint")),
            Long.parseLong(((JSONObject) a).getString("timePoint"))));
        return records;
    }

    // ---- The camera on the LAN (camera part's entry from the app, issue 25): listed with device type "Camera" and
    // the model "HUAWEI-CAMERA-<model>", the fields the SDK reads as a LAN device's type and model.

    /** The model the gateway reports for each camera, by plain MAC. */
    private final Map<String, String> cameraModels = new TreeMap<>();

    /** Lists a camera (e.g. the stand-in camera: its name, MAC, IP and model) as an online wired LAN device. */
    public synchronized void addCamera(String name, String cameraMac, String ip, String model) {
        addLanDevice(name, cameraMac, ip, "LAN3", true, false);
        cameraModels.put(plainMac(cameraMac), "HUAWEI-CAMERA-" + model);
    }

    private String cameraType(String deviceMac) {
        return cameraModels.containsKey(deviceMac) ? "Camera" : "";
    }

    // ---- The one-key-configuration prompt: a device pressing its OKC button, reported as an event.

    /** The gateway's OKC events in order: {"msgId", "msgEvent", "MacAddr", "Type", "Band", "RSSI", "Kind"}. */
    private final List<JSONObject> okcEvents = new ArrayList<>();

    /** A device presses its OKC button: it announces itself to the gateway, which reports WLAN_OKC_FOUND. */
    public synchronized void announceOkc(String mac, String type, String band, String rssi, String kind) {
        JSONObject device = new JSONObject(new TreeMap<String, Object>(
            Map.of("MacAddr", plainMac(mac), "Type", type, "Band", band, "RSSI", rssi, "Kind", kind)));
        okcDevices.put(plainMac(mac), device);
        JSONObject event = new JSONObject(new TreeMap<>(device));
        event.put("msgEvent", "WLAN_OKC_FOUND");
        event.put("msgId", getMac() + "-okc-" + (okcEvents.size() + 1));
        okcEvents.add(event);
    }

    /** Copies of the OKC events the gateway reported. */
    public synchronized List<JSONObject> okcEvents() {
        return okcEvents.stream().map(event -> new JSONObject(new TreeMap<>(event))).toList();
    }
}
