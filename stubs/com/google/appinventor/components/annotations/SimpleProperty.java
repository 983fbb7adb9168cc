// Stand-in for the App Inventor annotation of that name (the App Inventor runtime is not served):
// it describes a component for the designer and the build, and does nothing at run time.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
  String description() default "";

  PropertyCategory category() default PropertyCategory.UNSET;

  boolean userVisible() default true;
}
