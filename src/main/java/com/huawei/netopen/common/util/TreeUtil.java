/*
 * Builds a subnet tree from a flat list of SubnetInfo records whose id paths are slash-separated,
 * such as "/0/3/7". getTreeRoot sorts the list by id path and links each record under its parent
 * through acquireParentNode, which creates any missing ancestor nodes. It then sets each node's
 * height with acquireTreeLevel, where leaves count as 1, and returns the node at "/0". One map
 * from id path to node is shared by these steps and also holds the created ancestors.
 */
package com.huawei.netopen.common.util;

import android.text.TextUtils;

import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 树结构处理类
 */
public final class TreeUtil {

    private static final String ROOT_PATH = "/0";

    private TreeUtil() {

    }

    /**
     * 将完整路径对应数据的节点对象，填充到父节点
     *
     * @param subnetInfo 子网络对象
     * @param subnetMap  子网络对象map
     */
    private static void acquireParentNode(SubnetInfo subnetInfo, Map<String, SubnetInfo> subnetMap) {
        SubnetInfo child = subnetInfo;
        // Registering the node first lets later children find it as an existing parent.
        subnetMap.put(child.getSubnetIdPath(), child);
        while (!ROOT_PATH.equals(child.getSubnetIdPath())) {
            String childIdPath = child.getSubnetIdPath();
            String childNamePath = child.getSubnetNamePath();
            // 没有找到父节点，则直接返回
            if (TextUtils.isEmpty(childIdPath) || !childIdPath.contains("/") || TextUtils.isEmpty(
                childNamePath) || !childNamePath.contains("/")) {
                break;
            }
            // The parent path drops the last segment, so "/0/3/7" gives "/0/3".
            String parentPath = childIdPath.substring(0, childIdPath.lastIndexOf("/"));
            // 已存在的父节点
            if (subnetMap.containsKey(parentPath)) {
                // Finding an existing parent ends the climb, because that parent's own ancestors
                // were linked when it was added.
                subnetMap.get(parentPath).addChildSubnet(child);
                break; // 已存在父节点，直接退出
            }
            // 创建父节点对象
            SubnetInfo parentSubnet = new SubnetInfo();
            // For a child "/0/3/7" with name path "/Root/A/B", this creates a parent with id path
            // "/0/3", id "/3" (slash kept), name path "/Root/A" and name "A".
            parentSubnet.setSubnetIdPath(childIdPath.substring(0, childIdPath.lastIndexOf("/")));
            parentSubnet.setSubnetId(
                parentSubnet.getSubnetIdPath().substring(parentSubnet.getSubnetIdPath().lastIndexOf("/")));
            parentSubnet.setSubnetNamePath(childNamePath.substring(0, childNamePath.lastIndexOf("/")));
            parentSubnet.setSubnetName(parentSubnet.getSubnetNamePath()
                    .substring(parentSubnet.getSubnetNamePath().lastIndexOf("/") + 1));
            parentSubnet.addChildSubnet(child);
            subnetMap.put(parentSubnet.getSubnetIdPath(), parentSubnet);
            // Climbs one level and repeats until it reaches "/0" or a parent already in the map.
            child = parentSubnet;
        }
    }

    private static void acquireTreeLevel(List<String> subnetPathList, Map<String, SubnetInfo> subnetMap) {
        // 获取每一个节点的Level
        for (int i = subnetPathList.size() - 1; i > 0; i--) {
            SubnetInfo subnetInfo = subnetMap.get(subnetPathList.get(i));
            // 没有子集节点，默认一层
            if (subnetInfo.getSubnetInfoMap() == null) {
                subnetInfo.setSubnetLevel(1);
            }

            String currentPath = subnetInfo.getSubnetIdPath();
            String parentPath = currentPath.substring(0, currentPath.lastIndexOf("/")); // 获取其父节点
            SubnetInfo parentSubnet = subnetMap.get(parentPath);
            parentSubnet.setSubnetLevel(Math.max(parentSubnet.getSubnetLevel(), subnetInfo.getSubnetLevel() + 1));
        }
    }

    /**
     * 获取子网络的逻辑层次树
     *
     * @param subnetList 每个子网络结构对象的list
     * @return SubnetInfo 子网络树的根节点
     */
    public static SubnetInfo getTreeRoot(List<SubnetInfo> subnetList) {
        // null or empty input yields a new empty SubnetInfo.
        if (subnetList == null || subnetList.isEmpty()) {
            return new SubnetInfo();
        }

        // 对子网络的相对路径进行排序，根据路径从小到大，对网络进行升序层次处理
        Collections.sort(subnetList, new Comparator<SubnetInfo>() {
            @Override
            public int compare(SubnetInfo lhs, SubnetInfo rhs) {
                return lhs.getSubnetIdPath().compareTo(rhs.getSubnetIdPath());
            }
        });

        Map<String, SubnetInfo> subnetMap = new HashMap<>();
        for (SubnetInfo subnet : subnetList) {
            acquireParentNode(subnet, subnetMap);
        }

        // The key set includes the created ancestors, which also need levels.
        ArrayList<String> subnetPathList = new ArrayList<>(subnetMap.keySet());
        Collections.sort(subnetPathList, (lhs, rhs) -> lhs.compareTo(rhs));
        acquireTreeLevel(subnetPathList, subnetMap);
        return subnetMap.get(ROOT_PATH);
    }

}
