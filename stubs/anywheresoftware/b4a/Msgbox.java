// Stand-in for the Basic4Android runtime: message boxes. This app shows none, so there is none to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean addToWaitingDialogs) {
	}
}
