// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched.
// The reward of a shown placeholder ad; the component reads nothing from it.
package com.adcolony.sdk;

public class AdColonyReward {
}
