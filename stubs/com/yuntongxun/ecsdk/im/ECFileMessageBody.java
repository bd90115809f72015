/*
 * Stand-in for the IM SDK's file body, which no registry serves.
 */
package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECFileMessageBody extends ECMessageBody {
}
