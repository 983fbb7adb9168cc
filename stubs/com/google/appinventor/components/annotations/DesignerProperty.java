// Stand-in for the App Inventor annotation of that name (the App Inventor runtime is not served):
// it describes a component for the designer and the build, and does nothing at run time.
package com.google.appinventor.components.annotations;

public @interface DesignerProperty {
  String PROPERTY_TYPE_ASSET = "asset";
  String PROPERTY_TYPE_BOOLEAN = "boolean";
  String PROPERTY_TYPE_COLOR = "color";
  String PROPERTY_TYPE_FLOAT = "float";
  String PROPERTY_TYPE_INTEGER = "integer";
  String PROPERTY_TYPE_NON_NEGATIVE_FLOAT = "non_negative_float";
  String PROPERTY_TYPE_NON_NEGATIVE_INTEGER = "non_negative_integer";

  String editorType() default "text";

  String defaultValue() default "";
}
