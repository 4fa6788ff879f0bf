// Stand-in for the Facebook Audience Network AbstractAdListener: empty callbacks for subclasses to override.
package com.facebook.ads;

public class AbstractAdListener {
    public void onError(Ad ad, AdError error) {}

    public void onAdLoaded(Ad ad) {}

    public void onAdClicked(Ad ad) {}

    public void onInterstitialDismissed(Ad ad) {}
}
