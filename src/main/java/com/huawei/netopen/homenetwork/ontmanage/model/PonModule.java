/*
 * Pairs a name with a list of OpticalModule entries; both are set once in the constructor and have
 * no setters, and the list is stored as passed.
 */
package com.huawei.netopen.homenetwork.ontmanage.model;

import java.util.List;

public class PonModule {
    private String name;

    private List<OpticalModule> opticalModules;


    public List<OpticalModule> getOpticalModules() {
        return opticalModules;
    }

    public String getName() {
        return name;
    }

    public PonModule(String name, List<OpticalModule> opticalModules) {
        this.name = name;
        this.opticalModules = opticalModules;
    }
}
