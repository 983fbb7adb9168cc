// Stand-in for the App Inventor annotation of that name (the App Inventor runtime is not served):
// it describes a component for the designer and the build, and does nothing at run time.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();

  String description() default "";

  ComponentCategory category() default ComponentCategory.UNINITIALIZED;

  boolean nonVisible() default false;

  String iconName() default "";
}
