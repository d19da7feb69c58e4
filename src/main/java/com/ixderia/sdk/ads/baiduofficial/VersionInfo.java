/*
 * Holds one public string field that records when the SDK was last updated.
 */
package com.ixderia.sdk.ads.baiduofficial;

public class VersionInfo {
	//sdk更新时间
	public String mUpdateTime = "2018-8-21 19:00";

}
