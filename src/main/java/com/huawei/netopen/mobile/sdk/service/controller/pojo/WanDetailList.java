package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class WanDetailList {

	/**
	 * 使用 IP 模式
	 */
	@JSONField(name = "AddressingType")
	private String addressingtype;

	/**
	 * WAN 侧 IP 接口连接状态
	 */
	@JSONField(name = "CONNECTIONSTATUS")
	private String connectionstatus;

	/**
	 * WAN 连接触发方式
	 */
	@JSONField(name = "ConnectionTrigger")
	private String connectiontrigger;

	/**
	 * WAN 侧连接类型
	 */
	@JSONField(name = "CONNECTIONTYPE")
	private String connectiontype;

	/**
	 * 主 DNS 服务器 IP 地址
	 */
	@JSONField(name = "DNS1")
	private String dns1;

	/**
	 * 备 DNS 服务器 IP 地址
	 */
	@JSONField(name = "DNS2")
	private String dns2;

	/**
	 * DNS 服务器使能标记
	 */
	@JSONField(name = "DNSEnabled")
	private String dnsenabled;

	/**
	 * 802.1p 优先级
	 */
	@JSONField(name = "8021P")
	private String dot1p;

	/**
	 * 链路封装类型
	 */
	@JSONField(name = "EncapType")
	private String encaptype;

	/**
	 * 默认网关，WAN 连接获取到的默认网关。
	 */
	@JSONField(name = "GATEWAY")
	private String gateway;

	/**
	 * WAN 网络接口
	 */
	@JSONField(name = "IFNAME")
	private String ifname;

	/**
	 * 索引
	 */
	@JSONField(name = "INDEX")
	private String index;

	/**
	 * 用户广域网连接 IP 地址
	 */
	@JSONField(name = "IPADDRESS")
	private String ipAddress;

	/**
	 * 使用 IPv6 地址的方式
	 */
	@JSONField(name = "IPMode")
	private String ipmode;

	/**
	 * IPv6 AFTR 地址
	 */
	@JSONField(name = "IPv6AftrAddress")
	private String ipv6AftrAddress;

	/**
	 * IPv6 AFTR 地址的获取模式
	 */
	@JSONField(name = "IPv6AftrMode")
	private String ipv6AftrMode;

	/**
	 * 用户广域网 IPv6 连接状态
	 */
	@JSONField(name = "IPV6_CONNECTIONSTATUS")
	private String ipv6Connectionstatus;

	/**
	 * 主 IPv6 DNS 服务器 IP 地址
	 */
	@JSONField(name = "IPV6_DNS1")
	private String ipv6Dns1;

	/**
	 * 备 IPv6 DNS 服务器 IP 地址
	 */
	@JSONField(name = "IPV6_DNS2")
	private String ipv6Dns2;

	/**
	 * Filled from the key "IPV6_GATEWAY", the IPv6 default gateway.
	 */
	@JSONField(name = "IPV6_GATEWAY")
	private String ipv6Gateway;

	/**
	 * IPv6 地址
	 */
	@JSONField(name = "IPV6_IPADDRESS")
	private String ipv6Ipaddress;

	/**
	 * IPv6 前缀
	 */
	@JSONField(name = "IPV6_PREFIX")
	private String ipv6Prefix;

	/**
	 * IPv6 前缀长度
	 */
	@JSONField(name = "IPV6_PREFIXLENGTH")
	private String ipv6Prefixlength;

	/**
	 * IPv6 域名
	 */
	@JSONField(name = "IPv6DomainName")
	private String ipv6domainname;

	/**
	 * 是否使能 DS-lite 功能
	 */
	@JSONField(name = "IPv6DsliteEnable")
	private String ipv6dsliteenable;

	/**
	 * IPv6 地址别名
	 */
	@JSONField(name = "IPv6IPAddressAlias")
	private String ipv6ipaddressalias;

	/**
	 * IPv6 地址来源
	 */
	@JSONField(name = "IPv6IPAddressOrigin")
	private String ipv6ipaddressorigin;

	/**
	 * IPv6 前缀别名
	 */
	@JSONField(name = "IPv6PrefixAlias")
	private String ipv6prefixalias;

	/**
	 * 前缀委派标记
	 */
	@JSONField(name = "IPv6PrefixDelegationEnabled")
	private String ipv6prefixdelegationenabled;

	/**
	 * IPv6 前缀来源
	 */
	@JSONField(name = "IPv6PrefixOrigin")
	private String ipv6prefixorigin;

	/**
	 * IPv6 前缀首选生存时间
	 */
	@JSONField(name = "IPv6PrefixPltime")
	private String ipv6prefixpltime;

	/**
	 * IPv6 前缀有效生存时间
	 */
	@JSONField(name = "IPv6PrefixVltime")
	private String ipv6prefixvltime;

	/**
	 * WAN 连接绑定的 LAN 接口
	 */
	@JSONField(name = "LanInterface")
	private String laninterface;

	/**
	 * LanInterface-DHCPEnable
	 */
	@JSONField(name = "LanInterface-DHCPEnable")
	private String laninterfaceDhcpenable;

	/**
	 * WAN 侧连接不成功的原因
	 */
	@JSONField(name = "LastConnectionError")
	private String lastconnectionerror;

	/**
	 * WAN 连接指定的网卡 MAC 地址。
	 */
	@JSONField(name = "MACAddress")
	private String macaddress;

	/**
	 * 组播 VLAN
	 */
	@JSONField(name = "MulticastVlan")
	private String multicastvlan;

	/**
	 * 是否启用 NAT
	 */
	@JSONField(name = "NATEnabled")
	private String natenabled;

	/**
	 * 链路协议
	 */
	@JSONField(name = "Protocol")
	private String protocol;

	/**
	 * 支持业务类型的列表。
	 */
	@JSONField(name = "SERVICELIST")
	private String servicelist;

	/**
	 * 用户广域网连接子网掩码
	 */
	@JSONField(name = "SUBNETMASK")
	private String subnetmask;

	/**
	 * Filled from the key "Uptime"; it is kept as a String like every other field here, so nothing
	 * is parsed on mapping.
	 */
	@JSONField(name = "Uptime")
	private String uptime;

	/**
	 * VLAN 号
	 */
	@JSONField(name = "VLANID")
	private String vlanid;

	/**
	 * Filled from the key "VLANMode"; like vlanid it is a String, not a number.
	 */
	@JSONField(name = "VLANMode")
	private String vlanmode;
}
