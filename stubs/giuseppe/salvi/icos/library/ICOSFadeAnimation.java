// Stand-in for the ICOS animation library: a fade in or out, started on a view.
package giuseppe.salvi.icos.library;

import android.view.View;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.BA;

public class ICOSFadeAnimation {
	private AlphaAnimation animation;

	/**
	 * The ba and event name are ignored, so no end event is ever raised here, unlike the library.
	 */
	public void FadeIn(BA ba, Object eventName, long duration) {
		animation = fade(0, 1, duration);
	}

	public void FadeOut(BA ba, Object eventName, long duration) {
		animation = fade(1, 0, duration);
	}

	public void StartAnim(View view) {
		view.startAnimation(animation);
	}

	private static AlphaAnimation fade(float from, float to, long duration) {
		AlphaAnimation fade = new AlphaAnimation(from, to);
		fade.setDuration(duration);
		fade.setFillAfter(true);
		return fade;
	}
}
