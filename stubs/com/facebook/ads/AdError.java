// Stand-in for the Facebook Audience Network AdError: carries nothing.
package com.facebook.ads;

public class AdError {}
