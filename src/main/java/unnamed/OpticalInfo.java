package unnamed;

import java.util.List;

/**
 * The gateway's optical side: its name and model, its LAN PON ports and its uplink (WAN) optical
 * module. A null port list or module means the gateway reported none.
 */
public class OpticalInfo {
    private String gatewayName;

    private String productClass;

    /**
     * Null when the gateway reported no LAN PON ports, so it must be checked before iterating.
     */
    private List<PonPortReadings> ponPorts;

    /**
     * Null when no uplink module was reported.
     */
    private UplinkOpticalModule uplinkModule;

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public List<PonPortReadings> getPonPorts() {
        return ponPorts;
    }

    public void setPonPorts(List<PonPortReadings> ponPorts) {
        this.ponPorts = ponPorts;
    }

    public UplinkOpticalModule getUplinkModule() {
        return uplinkModule;
    }

    public void setUplinkModule(UplinkOpticalModule uplinkModule) {
        this.uplinkModule = uplinkModule;
    }
}
