/*
 * Holds an account's mobile number and a nested weixin record with name fields and an integer
 * is_auth flag.
 */
package com.ly.qrb.model.user;

/**
 *  "data": {
 *		"mobile": "...",
 *		"weixin": {
 *			"real_name": "...",
 *			"nick": "...",
 *			"is_auth": 1
 *		}
 *	}
 */
public class AccountManagerEntity {
	
	public String mobile;
	public WChatEntity weixin;
	
	public static class WChatEntity{
		public String real_name;
		public String nick;
		public int is_auth;
	}
}
