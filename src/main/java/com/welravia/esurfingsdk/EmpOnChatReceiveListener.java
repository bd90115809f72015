/*
 * Renames the SDK's OnChatReceiveListener in this package without adding members.
 */
package com.welravia.esurfingsdk;

import com.yuntongxun.ecsdk.OnChatReceiveListener;

public interface EmpOnChatReceiveListener  extends OnChatReceiveListener{
	
}
