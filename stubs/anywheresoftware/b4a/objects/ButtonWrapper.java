// Stand-in for the Basic4Android runtime: a button, a label that raises <name>_click.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
