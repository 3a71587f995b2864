// Stand-in for the Basic4Android runtime: a wrapper around one view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper extends AbsObjectWrapper<View> {
	/** The id that the last view given a wrapper by a layout took. */
	public static int lastId;

	/** A wrapper whose layout was not loaded (the splash on a new instance) has no view to show or hide. */
	public void setVisible(boolean visible) {
		// Unlike B4A, where an uninitialized wrapper throws, this stub skips it.
		if (IsInitialized())
			getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
