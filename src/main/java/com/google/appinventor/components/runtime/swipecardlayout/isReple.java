package com.google.appinventor.components.runtime.swipecardlayout;

// Where the swipe card components run: in the companion (isRepl), and the App Inventor one (appInventor)

public class isReple {
	/**
	 * Both start false and, being static, are shared by everything in the process.
	 */
	public static boolean isRepl = false;
	public static boolean appInventor = false;
}
