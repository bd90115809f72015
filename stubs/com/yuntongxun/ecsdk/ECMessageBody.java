/*
 * Stand-in for the IM SDK's message body, which no registry serves: the base of the text, file,
 * image and voice bodies.
 */
package com.yuntongxun.ecsdk;

public abstract class ECMessageBody {
}
