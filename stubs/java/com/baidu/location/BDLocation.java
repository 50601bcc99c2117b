package com.baidu.location;

/** Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation): the province and city of the device's place; both null when there is no fix. */
public class BDLocation {
	private final String province, city;

	BDLocation(String province, String city) {
		this.province = province;
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
