/*
 * Stand-in for the IM SDK's group search, which no registry serves: the words that a group's name
 * must hold.
 */
package com.yuntongxun.ecsdk.im;

public class ECGroupMatch {
	private final String keywords;

	public ECGroupMatch(String keywords) {
		this.keywords = keywords;
	}

	public String getKeywords() {
		return keywords;
	}
}
