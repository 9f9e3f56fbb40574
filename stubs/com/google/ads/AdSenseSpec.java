/*
 * Stand-in for the ad service's AdSenseSpec: not the service, only the members this app calls. No
 * ads are fetched, so the settings are taken and not kept.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType {
		TEXT
	}

	public AdSenseSpec(String clientId) {
	}

	public void setCompanyName(String companyName) {
	}

	public void setAppName(String appName) {
	}

	public void setChannel(String channel) {
	}

	public void setKeywords(String keywords) {
	}

	public void setAdType(AdType adType) {
	}

	public void setColorBackground(String colorBackground) {
	}

	public void setAdTestEnabled(boolean adTestEnabled) {
	}
}
