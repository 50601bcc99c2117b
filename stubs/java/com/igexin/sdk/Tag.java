package com.igexin.sdk;

/** Stand-in for the Getui push SDK's tag (com.igexin.sdk.Tag): a name the push service groups this device under. */
public class Tag {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
