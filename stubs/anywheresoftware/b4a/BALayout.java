// Stand-in for the Basic4Android runtime: the view group that an activity's layouts are loaded into.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
	/** Pixels per dip, as the activity found it. */
	static float scale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float deviceScale) {
		scale = deviceScale;
	}

	public static float getDeviceScale() {
		return scale;
	}
}
