/*
 * Stand-in for the IM SDK's receive listener, which no registry serves: the app's listener that
 * ECDevice keeps. This replacement receives no messages, so it calls no method on it.
 */
package com.yuntongxun.ecsdk;

public interface OnChatReceiveListener {
}
