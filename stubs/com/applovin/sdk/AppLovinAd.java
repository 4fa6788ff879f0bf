// Stand-in for the AppLovin AppLovinAd interface.
package com.applovin.sdk;

public interface AppLovinAd {}
