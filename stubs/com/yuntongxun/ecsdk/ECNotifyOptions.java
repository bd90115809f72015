/*
 * Stand-in for the IM SDK's notification options, which no registry serves. ECDevice only keeps
 * them.
 */
package com.yuntongxun.ecsdk;

public class ECNotifyOptions {
}
