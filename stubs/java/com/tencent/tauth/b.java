package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's result listener under its obfuscated name (com.tencent.tauth.b, the
 * same thing as IUiListener): a(Object) completes, a(d) fails, a() cancels.
 */
public interface b {
	void a(Object response);

	void a(d error);

	void a();
}
