// Stand-in for the HMS GRS (service address lookup) GrsBaseInfo, which no registry serves.
package com.huawei.hms.framework.network.grs;

/**
 * What the address lookup is asked for: the service country.
 */
public class GrsBaseInfo {
    private String serCountry;

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }
}
