// Stand-in for the Basic4Android runtime: a label.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends ViewWrapper implements LayoutBuilder.DesignerTextSizeMethod {
	public void setText(Object text) {
		((TextView) getObject()).setText(BA.ObjectToString(text));
	}

	public void setTextSize(float size) {
		((TextView) getObject()).setTextSize(size);
	}
}
