/*
 * Stand-in for the IM SDK's voice body, which no registry serves: the recording and its length.
 */
package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

import java.io.File;

public class ECVoiceMessageBody extends ECMessageBody {
	private final File file;
	private final int duration;

	public ECVoiceMessageBody(File file, int duration) {
		this.file = file;
		this.duration = duration;
	}
}
