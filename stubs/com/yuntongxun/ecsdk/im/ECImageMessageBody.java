/*
 * Stand-in for the IM SDK's image body, which no registry serves.
 */
package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECImageMessageBody extends ECMessageBody {
}
