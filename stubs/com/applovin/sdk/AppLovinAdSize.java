// Stand-in for the AppLovin AppLovinAdSize: only the banner constant.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}
