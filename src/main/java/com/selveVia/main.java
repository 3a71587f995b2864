/*
 * Runs a ten-question multiple choice quiz inside one full-screen Android activity hosted by the
 * B4A runtime. The lifecycle methods build a process-wide BA and, once the layout has a real size,
 * an activity BA. They then raise named events such as activity_create, activity_resume and
 * activity_pause, which the runtime matches by name to the static underscore methods lower down.
 * Those methods share static quiz state (question order, position, score and which view is shown)
 * and reach per-instance view wrappers through mostCurrent. Play moves from a start panel, to
 * questions loaded from a pipe-separated asset file and shuffled, to a result panel from which a
 * new round begins.
 */
package com.selveVia;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import giuseppe.salvi.icos.library.ICOSFadeAnimation;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, so static event code reaching views through it expects an instance to be showing.
	 */
	public static main mostCurrent;
	/**
	 * Reset on each onCreate and set by WaitForLayout once the layout has a width, which stops
	 * further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether a
	 * new process BA is built, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so it runs at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes that instance so only one stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			// The process BA is built only on the first create and holds the event subs for the
			// whole process.
			processBA = new BA(this.getApplicationContext(), null, null, "com.selveVia", "com.selveVia.main");
			// Loads this class's methods so later raiseEvent calls can find the underscore subs by
			// event name.
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and the p != this check avoids finishing
			// the instance being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Android only accepts FEATURE_NO_TITLE before setContentView, so both window calls must
        // come before the layout is set below.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this; 
        // The activity BA stays null until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Polls every 5 ms, because views cannot be laid out against a layout whose size is still
		// zero.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout reports a non-zero width. It then copies the
	 * measured size into the layout params and calls afterFirstLayout once. If no instance is
	 * current, it stops without posting again.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the ActivityWrapper, then runs the globals in order, then raises
	 * activity_create and the first resume. The instance check drops a call meant for an instance
	 * that has since been replaced.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.selveVia", "com.selveVia.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts generated view ids from zero for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL and CREATE events are raised and the wrapper is reinitialized
        // before any normal events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.selveVia.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals runs before activity_create because activity_create calls methods on the
        // wrappers and arrays that _globals allocates, such as _sp and _answerorder.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create sees true once per process.
		isFirst = false;
		// activity_create runs _wait loops that call DoEvents, so other lifecycle calls can run
		// before it returns. If this instance is no longer current, the resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during activity_create appear. Reflection
        // avoids a direct call to a method that older API levels lack.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
        
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no items exist keeps Android from showing a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Reflection keeps this call off devices below Honeycomb, and addToBar
				        // items then show in the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item added with event "Help" raises
			// help_click, which reaches _help_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises the click event with the item's title as the sender, which lets _help_click tell
	 * About from Exit.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * A null Boolean means the sub lookup has not run yet, and the result is cached after the
	 * first key event.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, back is consumed now and the keypress event is posted to the
			// handler. Other keys go through the event at once, and a false result falls through
			// to the default handling.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true result from activity_keypress as handled. A false result
	 * for back finishes the activity, and a false result for other keys returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The null check comes first, so the comparison with true never unboxes a null.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Replaces the stored intent so getIntent returns the newest one. No event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the instance is paused before its first layout finished, _activity is still null and
        // no pause event is raised, so each pause matches an earlier create.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed and is true when the activity is being closed rather
        // than only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance kept alive after pause is remembered for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still the
     * current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}  	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Hands results from started activities to the process BA.
		processBA.onActivityResult(requestCode, resultCode, data);
        
	}
	/**
	 * Raises the globals event, which runs _globals on every create and reallocates the wrappers
	 * and quiz arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * True from a resume until the next pause.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;
	}
	/**
	 * A checked exception from the subroutine is rethrown wrapped in a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

/**
 * View and helper wrappers belong to each instance, are reallocated by _globals on each create,
 * and are reached from static code through mostCurrent.
 */
public Common __c = null;
public ICOSFadeAnimation _fade = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _oooapple = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _sp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _anbut1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _anbut2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _anbut3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _anbut4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblactualquestion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblquestion1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscore = null;
public anywheresoftware.b4a.objects.LabelWrapper _startlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _resultlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _thepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _questionpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _aboutpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _startpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _donepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _splashpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _donebut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _aboutbut = null;
public anywheresoftware.b4a.objects.LabelWrapper _donelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _aboutlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _abouttitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _abouttitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _verlbl = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _ph = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pictureholder = null;
/**
 * Quiz state is static so the static event methods can use it directly, and _globals resets it on
 * each create.
 */
public static int _i = 0;
public static String _impic = "";
/**
 * Holds a shuffled permutation of the answer columns 1 to 4, one entry per button.
 */
public static int[] _answerorder = null;
/**
 * Indexed as _answer[column][question], with columns 1 to 4 and questions 1 to 50. Row 0 and index
 * 0 are allocated but never filled from the file.
 */
public static String[][] _answer = null;
public static String[] _tquest = null;
/**
 * 1 is the start view, 2 is a question and 3 is the result, as the switches in _aboutbut_click and
 * _help_click read it.
 */
public static int _curview = 0;
/**
 * The question number, 1 to 50, used to index _tquest, _answer and _canswer.
 */
public static int _thequestion = 0;
/**
 * The position within the current round, 1 to 10. It passes 10 when the round ends.
 */
public static int _questionnumber = 0;
/**
 * The 1-based position in _qnumbers. It keeps counting across rounds, so after the first round it
 * is 11.
 */
public static int _questionpos = 0;
public static int _thescore = 0;
public static String _thescoret = "";
/**
 * The correct answer column for each question, read from the last field of each line.
 */
public static int[] _canswer = null;
/**
 * The shuffled order of question numbers, 0-based.
 */
public static int[] _qnumbers = null;
public static int _noq = 0;
public static int _plays = 0;
public static String _versionstring = "";
public static boolean _sppaused = false;
/**
 * Reloads the layout for the view hidden by _help_click. For a question, _getquestion reshuffles
 * the buttons, but scoring still follows _answerorder, so the right answer still counts.
 */
public static String  _aboutbut_click() throws Exception{
// restore the view that was hidden when the about panel was shown
switch (_curview) {
case 1: {
mostCurrent._thepanel.LoadLayout("startp",mostCurrent.activityBA);
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._thepanel.LoadLayout("questionp",mostCurrent.activityBA);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_getquestion();
mostCurrent._lblquestion1.setText((Object)("Question "+BA.NumberToString(_questionnumber)+" of 10"));
mostCurrent._lblscore.setText((Object)(BA.NumberToString(_thescore)+" answered correctly"));
 break; }
case 3: {
mostCurrent._thepanel.LoadLayout("donep",mostCurrent.activityBA);
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_thescoret = "Your final score is "+BA.NumberToString(_thescore)+" out of 10";
mostCurrent._donelabel.setText((Object)(_thescoret));
mostCurrent._lblscore.setText((Object)(_thescore));
mostCurrent._resultlabel.setText((Object)("Play again. Go on. Go on, go on, go on, go on, go on!"));
// Later checks overwrite earlier ones. A score of 10 passes > 5 and then == 10 and ends on the
// last message, while a score of 3 keeps the default.
if (_thescore==0) { 
mostCurrent._resultlabel.setText((Object)("What the feck was that?"));};
if (_thescore>5) { 
mostCurrent._resultlabel.setText((Object)("Take a trip to Craggy Island!"));};
if (_thescore==10) { 
mostCurrent._resultlabel.setText((Object)("Well done, are you Bishop Brennan?"));};
 break; }
default: {
 break; }
}
;
mostCurrent._aboutpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * On the first create, the splash fades in over 4000 ms, waits 5000 ms, and fades out over 1800
 * ms. Every create then waits 1800 ms, so the first create blocks for about 6800 ms with events
 * still pumped, and later creates block for 1800 ms.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
double _questionsperplay = 0;
_noq = (int) (50);
_questionsperplay = 10;
// 50 questions divided by 10 per play gives _plays = 5 plays before a repeat.
_plays = (int) (_noq/_questionsperplay);
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.LoadLayout("MainSplash",mostCurrent.activityBA);
mostCurrent._thepanel.LoadLayout("splashpanel",mostCurrent.activityBA);
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fade.FadeIn(mostCurrent.activityBA,(Object)("a"),(long) (4000));
mostCurrent._fade.StartAnim(mostCurrent._oooapple.getObject());
_wait((int) (5000));
mostCurrent._fade.FadeOut(mostCurrent.activityBA,(Object)("a"),(long) (1800));
mostCurrent._fade.StartAnim(mostCurrent._oooapple.getObject());
 };
_wait((int) (1800));
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._thepanel.LoadLayout("startp",mostCurrent.activityBA);
// Reads the version name of this package from the package manager for the label.
_versionstring = mostCurrent._pm.GetVersionName("com.selveVia");
mostCurrent._verlbl.setText((Object)("Version "+_versionstring));
mostCurrent._startlabel.setText((Object)("This multiple choice quiz has "+BA.NumberToString(_noq)+" questions in total, which are randomised, then ten questions are picked. Than means you can play "+BA.NumberToString(_plays)+" times before you get a question repeated in a single session."));
// The event prefix "sp" ties the player's events to subs named sp_.
mostCurrent._sp.Initialize2(processBA,"sp");
mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fttheme.mp3");
mostCurrent._sp.Play();
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Sets the start view and the first round at position 1 with no score.
_curview = (int) (1);
_questionnumber = (int) (1);
_questionpos = (int) (1);
_thescore = (int) (0);
// Both items share the event name Help, so both go to _help_click, which tells them apart by
// title.
mostCurrent._activity.AddMenuItem("About","Help");
mostCurrent._activity.AddMenuItem("Exit","Help");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The theme pauses with the activity, so it can't play on behind a new instance after a rotation.
if (mostCurrent._sp.IsInitialized() && mostCurrent._sp.IsPlaying()) { 
mostCurrent._sp.Pause();
// The flag lets resume restart the theme only when it was playing at pause.
_sppaused = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public static String  _activity_resume() throws Exception{
if (_sppaused) { 
_sppaused = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._sp.Play();};
return "";
}
public static String  _anbut1_click() throws Exception{
// Button 1 shows the answer from column _answerorder[0], and _canswer holds the right column.
if (_answerorder[(int) (0)]==_canswer[_thequestion]) { 
_thescore = (int) (_thescore+1);
 };
_checkq();
return "";
}
public static String  _anbut2_click() throws Exception{
if (_answerorder[(int) (1)]==_canswer[_thequestion]) { 
_thescore = (int) (_thescore+1);
 };
_checkq();
return "";
}
public static String  _anbut3_click() throws Exception{
if (_answerorder[(int) (2)]==_canswer[_thequestion]) { 
_thescore = (int) (_thescore+1);
 };
_checkq();
return "";
}
public static String  _anbut4_click() throws Exception{
if (_answerorder[(int) (3)]==_canswer[_thequestion]) { 
_thescore = (int) (_thescore+1);
 };
_checkq();
return "";
}
/**
 * Records that an answer was given by moving both counters, then either shows the result panel or
 * loads the next question. After the tenth answer, _questionnumber is 11, the result shows, and
 * the second test fails, so no question is loaded.
 */
public static String  _checkq() throws Exception{
mostCurrent._lblscore.setText((Object)(_thescore+" answered correctly"));
_questionnumber = (int) (_questionnumber+1);
_questionpos = (int) (_questionpos+1);
// after ten questions show the result panel
if (_questionnumber>10) { 
mostCurrent._thepanel.LoadLayout("donep",mostCurrent.activityBA);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_curview = (int) (3);
_thescoret = "You scored "+BA.NumberToString(_thescore)+" out of 10";
mostCurrent._donelabel.setText((Object)(_thescoret));
mostCurrent._lblscore.setText((Object)(_thescore));
mostCurrent._resultlabel.setText((Object)("Play again. Go on. Go on, go on, go on, go on, go on!"));
if (_thescore==0) { 
mostCurrent._resultlabel.setText((Object)("What the feck was that!"));};
if (_thescore>5) { 
mostCurrent._resultlabel.setText((Object)("Take a trip to Craggy Island!"));};
if (_thescore==10) { 
mostCurrent._resultlabel.setText((Object)("Well done, are you Bishop Brennan?"));};
};
// _questionpos is capped at _noq so _qnumbers is not read past its 50 entries.
if ((_questionpos<_noq+1) && (_questionnumber<11)) { 
// Subtracts one because the position is 1-based and _qnumbers is 0-based.
_thequestion = _qnumbers[(int) (_questionpos-1)];
_getquestion();
 };
return "";
}
/**
 * Starts a new round from where _questionpos stopped, so a session goes through unused questions.
 * After 5 rounds the position is 51, which is past 50, so the order is reshuffled. The reshuffle
 * shows a question itself, and the same question is then shown again below.
 */
public static String  _donebut_click() throws Exception{
mostCurrent._thepanel.LoadLayout("questionp",mostCurrent.activityBA);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_curview = (int) (2);
_thescore = (int) (0);
mostCurrent._lblscore.setText((Object)(_thescore));
_questionnumber = (int) (1);
// all questions used up: start over with a fresh shuffle
if (_questionpos>_noq) { 
_questionpos = (int) (1);
_randomizequestions();};
_thequestion = _qnumbers[(int) (_questionpos-1)];
_getquestion();
return "";
}
public static String  _endbut_click() throws Exception{
// Ends the application through the runtime.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Each call reshuffles the button order before filling in the labels, so showing the same question
 * again can move its answers.
 */
public static String  _getquestion() throws Exception{
_swapanswers();
mostCurrent._lblactualquestion.setText((Object)(_tquest[_thequestion]));
// Button k+1 shows the answer from column _answerorder[k], which is the order set by _swapanswers just
// above.
mostCurrent._anbut1.setText((Object)(_answer[_answerorder[(int) (0)]][_thequestion]));
mostCurrent._anbut2.setText((Object)(_answer[_answerorder[(int) (1)]][_thequestion]));
mostCurrent._anbut3.setText((Object)(_answer[_answerorder[(int) (2)]][_thequestion]));
mostCurrent._anbut4.setText((Object)(_answer[_answerorder[(int) (3)]][_thequestion]));
mostCurrent._lblquestion1.setText((Object)("Question "+BA.NumberToString(_questionnumber)+" of 10"));
mostCurrent._lblscore.setText((Object)(_thescore+" answered correctly"));
// each question has a picture named after its number
_impic = BA.NumberToString(_thequestion);
// Example: question 7 loads pic7.jpg from the assets.
mostCurrent._pictureholder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pic"+_impic+".jpg").getObject());
return "";
}
/**
 * Allocates fresh wrappers and arrays and resets the quiz state. The question arrays have 51 slots
 * so that index 50 is valid for 1-based question numbers.
 */
public static String  _globals() throws Exception{
mostCurrent._fade = new ICOSFadeAnimation();
mostCurrent._oooapple = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i = 0;
_answerorder = new int[(int) (4)];
;
mostCurrent._sp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_curview = 0;
mostCurrent._anbut1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._anbut2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._anbut3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._anbut4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_thequestion = 0;
_questionnumber = 0;
_questionpos = 0;
_thescore = 0;
_thescoret = "";
mostCurrent._lblactualquestion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblquestion1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._startlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._resultlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._thepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._questionpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._aboutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._startpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._donepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._splashpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._startbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._donebut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._aboutbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._donelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._aboutlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abouttitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abouttitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._verlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tquest = new String[(int) (50+1)];
java.util.Arrays.fill(_tquest,"");
_answer = new String[(int) (5)][];
{
int d0 = _answer.length;
for (int i0 = 0;i0 < d0;i0++) {
_answer[i0] = new String[(int) (50+1)];
java.util.Arrays.fill(_answer[i0],"");
}
}
;
_canswer = new int[(int) (50+1)];
;
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Sized 50 and indexed from 0, unlike the 1-based arrays above.
_qnumbers = new int[(int) (50)];
;
_noq = 0;
_plays = 0;
mostCurrent._pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_versionstring = "";
_sppaused = false;
_impic = "";
mostCurrent._pictureholder = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _help_click() throws Exception{
// The sender is the clicked item's title. "About" maps to case 0 and "Exit" to case 1, and any
// other value does nothing.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA),"About","Exit")) {
case 0: {
mostCurrent._thepanel.LoadLayout("aboutp",mostCurrent.activityBA);
_versionstring = mostCurrent._pm.GetVersionName("com.selveVia");
mostCurrent._abouttitle2.setText((Object)("Version "+_versionstring));
// Hides the current panel but leaves _curview unchanged, so _aboutbut_click knows which view to
// restore.
switch (_curview) {
case 1: 
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2: 
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 3: 
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
mostCurrent._aboutpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break;
}
default: {
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Fills _qnumbers with 1 to _noq and shuffles it, then loads the question file into the 1-based
 * arrays and shows the first question. _noq must not exceed 50, the length of _qnumbers.
 */
public static String  _randomizequestions() throws Exception{
anywheresoftware.b4a.objects.collections.List _thelist = null;
int _lastline = 0;
String[] _thefields = null;
int _j = 0;
mostCurrent._lblquestion1.setText((Object)("Question "+BA.NumberToString(_questionnumber)+" of 10"));
mostCurrent._lblscore.setText((Object)(_thescore+" answered correctly"));
{
final int step71 = 1;
final int limit71 = (int) (_noq-1);
_i = (int) (0) ;
for (;_i <= limit71 ;_i = _i + step71 ) {
_qnumbers[_i] = (int) (_i+1);
 }
};
_shufflearray(_qnumbers);
// The first round starts at position 1, so its first question is _qnumbers[0].
_thequestion = _qnumbers[(int) (0)];
// each line: question|answer1|answer2|answer3|answer4|correct answer number
_thelist = anywheresoftware.b4a.objects.StringUtils.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ftqdata.csv",BA.ObjectToChar("|"));
// An empty file gives -1 here, and the loop then never runs.
_lastline = (int) (_thelist.getSize()-1);
{
final int step79 = 1;
final int limit79 = _lastline;
_i = (int) (0) ;
for (;_i <= limit79 ;_i = _i + step79 ) {
_thefields = (String[])(_thelist.Get(_i));
{
final int step82 = 1;
final int limit82 = (int) (_thefields.length-1);
_j = (int) (0) ;
for (;_j <= limit82 ;_j = _j + step82 ) {
// Line i fills question slot i+1. Fields after the sixth are ignored, and a short line leaves the
// missing slots as they were.
switch (_j) {
case 0: {
_tquest[(int) (1+_i)] = _thefields[_j];
 break; }
case 1: {
// Each ~ in an answer is replaced with the character of code 163.
_answer[(int) (1)][(int) (1+_i)] = _thefields[_j].replace("~",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(163)));
 break; }
case 2: {
_answer[(int) (2)][(int) (1+_i)] = _thefields[_j].replace("~",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(163)));
 break; }
case 3: {
_answer[(int) (3)][(int) (1+_i)] = _thefields[_j].replace("~",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(163)));
 break; }
case 4: {
_answer[(int) (4)][(int) (1+_i)] = _thefields[_j].replace("~",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(163)));
 break; }
case 5: {
// Parsed as a double and then truncated, so "3" and "3.0" both give column 3. Non-numeric text
// throws NumberFormatException.
_canswer[(int) (1+_i)] = (int)(Double.parseDouble(_thefields[_j]));
 break; }
}
;
 }
};
 }
};
_getquestion();
return "";
}
/**
 * Shuffles in place from the last index down, swapping each slot with a random index from 0 up to
 * itself, since Rnd excludes its upper bound. For length 4 the first pick is 0 to 3, and the final
 * step swaps index 0 with itself. An empty array is left untouched.
 */
public static String  _shufflearray(int[] _ar) throws Exception{
int _last = 0;
int _number = 0;
int _temp = 0;
{
final int step1 = -1;
final int limit1 = (int) (0);
_last = (int) (_ar.length-1) ;
for (;_last >= limit1 ;_last = _last + step1 ) {
_number = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_last+1)));
_temp = _ar[_number];
_ar[_number] = _ar[_last];
_ar[_last] = _temp;
 }
};
return "";
}
/**
 * Shows the question view and starts the first round with a fresh shuffle.
 */
public static String  _startbut_click() throws Exception{
mostCurrent._thepanel.LoadLayout("questionp",mostCurrent.activityBA);
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_curview = (int) (2);
_randomizequestions();
return "";
}
/**
 * Shuffles the four column numbers 1 to 4, so that button k+1 shows column _answerorder[k]. _canswer
 * keeps the right column, so a question can be shown again and still score on the right button.
 */
public static String  _swapanswers() throws Exception{
{
// Refills 1 to 4 before every shuffle, so each call starts from the same set no matter what the
// previous order was.
final int step1 = 1;
final int limit1 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_answerorder[_i] = (int) (_i+1);
 }
};
_shufflearray(_answerorder);
return "";
}
public static String  _wait(int _delay) throws Exception{
long _endt = 0L;
// busy-waits for the given number of milliseconds while still processing events
// The end time is taken once, so the delay is wall-clock time from the call, in milliseconds.
_endt = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_delay;
// A delay of zero or less returns without pumping events.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_endt) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _webbut_click() throws Exception{
// Builds a browser intent and starts it as a new activity.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._ph.OpenBrowser("http://www.apps.example/android"));
return "";
}
}
