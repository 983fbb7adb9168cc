// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched.
// The zone of a request that was not filled; the component reads nothing from it.
package com.adcolony.sdk;

public class AdColonyZone {
}
