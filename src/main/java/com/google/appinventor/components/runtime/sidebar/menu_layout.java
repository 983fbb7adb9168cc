/*
 * Builds the menu background as a FrameLayout that stacks three full-size children in the order
 * they are added. The bottom is a center-cropped background image, then a shadow image stretched
 * to fit, then an empty RelativeLayout holder on top. The children are kept in static fields, so
 * each construction replaces them and other code reaches the holder and background through them.
 */
package com.google.appinventor.components.runtime.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

//background layout and behnd shadow

public class menu_layout {
	public static ImageView iv_background , iv_shadow;
	public static RelativeLayout sv_menu_holder;
	
	public static class layout extends FrameLayout {

		@SuppressLint("WrongConstant")
		public layout(Context ctx) {
			super(ctx);
			this.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			{
				{
					iv_background = new ImageView(ctx);
					iv_background.setTag("iv_background");
					iv_background.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT));
					iv_background.setAdjustViewBounds(true);
					// CENTER_CROP fills the frame without distortion and crops any overflow.
					iv_background.setScaleType(ImageView.ScaleType.CENTER_CROP);
					{
						iv_shadow = new ImageView(ctx);
						iv_shadow.setTag("iv_shadow");
						iv_shadow.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.FILL_PARENT));
						// The shadow bitmap comes from isReple.mode with the name shadow.png.
						// FIT_XY then stretches it to the frame whatever its aspect ratio.
						iv_shadow.setImageBitmap(isReple.mode(ctx, "shadow.png"));
						iv_shadow.setScaleType(ImageView.ScaleType.FIT_XY);
						{
							sv_menu_holder = new RelativeLayout(ctx);
							sv_menu_holder.setTag("sv_menu_holder");
							sv_menu_holder
									.setLayoutParams(new RelativeLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.FILL_PARENT));
							// Add order sets drawing order: later children draw above earlier
							// ones, so the holder sits over the shadow and the background.
							addView(iv_background);
							addView(iv_shadow);
							addView(sv_menu_holder);
						}
					}
				}
			}
		}

	}
}
