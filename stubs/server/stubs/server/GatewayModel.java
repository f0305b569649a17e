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
        JSONObject result = new JSONObject(new TreeMap<String, Object>(FEATURES));
        result.putAll(deviceFeatures);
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
                reply.put("devName", devName);
                reply.put("UPLink", upLink);
                reply.put("PlatConnStatus", platConnStatus);
                reply.put("InitConfigStatus", initConfigStatus);
            }
            case "GET_SERVICE" -> reply.put("LEDStatus", ledStatus);
            case "SET_LED_STATUS", "SET_ONT_NAME", "HG_COMMAND_REBOOT", "GET_PON_TRAFFIC", "GET_AP_TRAFFIC_INFO" -> {
                if (!manage(cmdType, command, reply)) {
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

    // Gateway search, dashboard and management (jobs 9-11): name, LED, uplink and platform state, traffic,
    // reboot, the cloud's view of the gateway (SN, broadband account, online state) and device features.

    private final Map<String, String> deviceFeatures = new TreeMap<>(Map.of("SUPPORT_DEVICE_MEMONAME", "true"));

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

    /** Sets a device feature the cloud reports for this gateway ("true"/"false"). */
    public synchronized void setFeature(String name, String value) {
        deviceFeatures.put(name, value);
    }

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
}
