/*
 * Defines the account actions, each carrying a fixed integer code from 1 to 5.
 */
package com.example.examda.module.own.account;

public enum AccountAction {
	/** 绑定手机号 */
	BINDTEL(1),
	/** 绑定邮箱 */
	BINDEMAIL(2),
	/** 更改手机号 */
	MODIFYTEL(3),
	/** 更改邮箱 */
	MODIFYEMAIL(4),
	/** 更改密码 */
	MODIFYPWD(5);

	public int code;

	private AccountAction(int code) {
		this.code = code;
	}
}
