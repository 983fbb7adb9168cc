// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched.
package com.facebook.ads;

public interface Ad {
}
