/*
 * Holds the client id, company, app name, channel and keywords that MainTabActivity copies into
 * its AdSense ad request.
 */
package com.privabex.beerbrands;

public interface GoogleConstants
{
    public final static String COMPANY_NAME  = "ExampleCompany";
    public final static String APPLICATION_NAME = "BeerBrands";
    public final static String CID = "YOUR_ADSENSE_CHANNEL_ID";
    public final static String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";
    public final static String MAIN_SCREEN_KEYWORDS = "drinks,beer,alcohol,beverage";
}
