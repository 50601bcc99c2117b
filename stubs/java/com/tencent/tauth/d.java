package com.tencent.tauth;

/** Stand-in for the QQ SDK's error report under its obfuscated name (com.tencent.tauth.d, the same thing as UiError); c is the detail. */
public class d {
	public int a;
	public String b;
	public String c;
}
