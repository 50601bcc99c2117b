package com.ruking.library.core.util;

// Stands in for com.ruking.library.core.util.PhoneValidator (outside library): "" for a valid
// mobile number, else the text to show.
public class PhoneValidator {

	public String check(String phone) {
		if (phone == null || phone.length() == 0) return "请输入手机号码";
		return new AppPathProvider().isPhoneNumber(phone) ? "" : "手机号码格式不正确";
	}
}
