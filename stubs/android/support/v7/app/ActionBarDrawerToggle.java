// Stand-in for appcompat-v7's ActionBarDrawerToggle (appcompat is not served as a jar). CustomSideBar
// only declares a field of this type and never makes one, so the class holds nothing.
package android.support.v7.app;

public class ActionBarDrawerToggle {
}
