/*
 * Stand-in for the ad service's AdSenseSpec: not the service, only the members this app calls. It
 * keeps the settings the app gives it.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType {
		TEXT
	}

	private final String clientId;
	private String companyName;
	private String appName;
	private String channel;
	private String keywords;
	private AdType adType;
	private String colorBackground;
	private boolean adTestEnabled;

	public AdSenseSpec(String clientId) {
		this.clientId = clientId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setAdType(AdType adType) {
		this.adType = adType;
	}

	public void setColorBackground(String colorBackground) {
		this.colorBackground = colorBackground;
	}

	public void setAdTestEnabled(boolean adTestEnabled) {
		this.adTestEnabled = adTestEnabled;
	}
}
