// Stand-in for the Basic4Android runtime: the activity that holds the options menu's items.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
