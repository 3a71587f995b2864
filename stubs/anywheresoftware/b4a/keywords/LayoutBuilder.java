// Stand-in for the Basic4Android runtime: loads a layout by name, binds its named views to the
// activity's fields and click subs, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	/** The diagonal of the page the layout is loaded on, and of the variant it was designed for, in dips. */
	private static double pageSize, variantSize;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		ViewWrapperAndAnchor(ViewWrapper vw) {
			this.vw = vw;
		}
	}

	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Each view's set size and its text size times 1 + rate x (page / variant size - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (pageSize / variantSize - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			if (lp.width > 0)
				lp.width = (int) Math.round(lp.width * factor);
			if (lp.height > 0)
				lp.height = (int) Math.round(lp.height * factor);
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
			}
		}
	}

	/** Adds the layout res/layout/(name in lower case) on top of what the parent holds. */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		name = name.toLowerCase(BA.cul);
		// Unlike Basic4Android, which reads a designer file named name.bal from the assets, this
		// stub inflates an Android XML layout resource of that name.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.packageName);
		View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		bind(root, ba, views);
		parent.addView(root);

		Class<?> script = Class.forName(ba.packageName + ".designerscripts.LS_" + name);
		Class<?>[] types = { LinkedHashMap.class, int.class, int.class, float.class };
		Method variant = null;
		try {
			variant = script.getMethod("LS_600x960_1", types);
		} catch (NoSuchMethodException e) {
			// designed for 320x480 only
		}
		float scale = BALayout.getDeviceScale();
		int width = ba.vg.getWidth(), height = ba.vg.getHeight();
		pageSize = Math.hypot(width / scale, height / scale);
		variantSize = variant == null ? Math.hypot(320, 480) : Math.hypot(600, 960);
		script.getMethod("LS_general", types).invoke(null, views, width, height, scale);
		if (variant != null)
			variant.invoke(null, views, width, height, scale);
	}

	private static void bind(View view, final BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws IllegalAccessException {
		if (view.getTag() != null) {
			final String name = view.getTag().toString().toLowerCase(BA.cul);
			ViewWrapper vw = view instanceof Button ? new ButtonWrapper() : view instanceof TextView ? new LabelWrapper()
					: view instanceof ImageView ? new ImageViewWrapper() : new PanelWrapper();
			vw.setObject(view);
			view.setId(++ViewWrapper.lastId);
			views.put(name, new ViewWrapperAndAnchor(vw));
			try {
				Field field = ba.activity.getClass().getField("_" + name);
				if (field.getType().isInstance(vw))
					field.set(ba.activity, vw);
			} catch (NoSuchFieldException e) {
				// no field for this view: it is reached through the designer script only
			}
			if (ba.subExists(name + "_click")) {
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, name + "_click");
					}
				});
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(group.getChildAt(i), ba, views);
		}
	}
}
