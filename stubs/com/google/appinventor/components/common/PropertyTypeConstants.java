// Stand-in for App Inventor's class of that name (the App Inventor runtime is not served):
// it describes components for the designer and the build, and does nothing at run time.
package com.google.appinventor.components.common;

public class PropertyTypeConstants {
  public static final String PROPERTY_TYPE_ASSET = "asset";
  public static final String PROPERTY_TYPE_BOOLEAN = "boolean";
  public static final String PROPERTY_TYPE_COLOR = "color";
  public static final String PROPERTY_TYPE_FLOAT = "float";
  public static final String PROPERTY_TYPE_INTEGER = "integer";
  public static final String PROPERTY_TYPE_STRING = "string";
}
