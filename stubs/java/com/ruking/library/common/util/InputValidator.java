package com.ruking.library.common.util;

// Stands in for com.ruking.library.common.util.InputValidator (outside library): the phone and
// e-mail checks, as AppPathProvider makes them.

import com.ruking.library.core.util.AppPathProvider;

public class InputValidator {

	public boolean isPhoneNumber(String s) { return new AppPathProvider().isPhoneNumber(s); }

	public boolean isEmail(String s) { return new AppPathProvider().isEmail(s); }
}
