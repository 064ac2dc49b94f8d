package com.chartboost.heliumsdk.impl;

/** The device's public IP and where it is, as an IP lookup reports them. */
public final class IpInfo {
    private final String ip;
    private final String city;
    private final String region;
    private final String country;
    private final String loc;
    private final String org;
    private final String timezone;

    public IpInfo(String ip, String city, String region, String country, String loc, String org, String timezone) {
        this.ip = ip;
        this.city = city;
        this.region = region;
        this.country = country;
        this.loc = loc;
        this.org = org;
        this.timezone = timezone;
    }

    public String getIp() {
        return ip;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getLoc() {
        return loc;
    }

    public String getOrg() {
        return org;
    }

    public String getTimezone() {
        return timezone;
    }
}
