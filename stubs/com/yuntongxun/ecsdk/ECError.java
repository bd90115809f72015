/*
 * Stand-in for the IM SDK's ECError, which no registry serves: the result that every listener of
 * this in-memory replacement gets.
 */
package com.yuntongxun.ecsdk;

public class ECError {
	public static final int SUCCESS = 200;
	public static final int NOT_INITIALIZED = 400;
	public static final int NOT_SIGNED_IN = 401;
	public static final int NOT_ALLOWED = 403;
	public static final int NOT_FOUND = 404;

	public int errorCode;

	public ECError(int errorCode) {
		this.errorCode = errorCode;
	}
}
