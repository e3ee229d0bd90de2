/*
 * Shows the options screen with the stored music and sound switches and the current player's name,
 * and on save writes them back through connectdb and gamedata, then closes. The Android lifecycle
 * methods drive it. onCreate waits for the first layout pass. afterFirstLayout then raises the
 * globals, activity_create and activity_resume events, which reach the underscore methods below.
 * onPause and onResume keep mostCurrent pointing at the live instance. The static handlers reach
 * views only through mostCurrent, so they can work only while an instance is current.
 */
package com.dortalio.chef;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The options screen of layout_option: music and sound on or off, and the name of the current
 * player.
 */
public class activity_option extends Activity{
	/**
	 * The instance the static event methods work on. onCreate and onResume set it to this, and
	 * onPause sets it to null.
	 */
	public static activity_option mostCurrent;
	/**
	 * WaitForLayout sets this once the layout has a width, so afterFirstLayout runs once per
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it reaches _activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused instance that was not finishing. A later onCreate finishes it, so only one options
     * screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togmusic = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togsound = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtuser = null;
public com.dortalio.chef.main _main = null;
public com.dortalio.chef.gamedata _gamedata = null;
public com.dortalio.chef.activity_gameover _activity_gameover = null;
/**
 * This field stays null. The tests call connectdb's members on the class, so they are static, and
 * calls through this field never dereference it.
 */
public com.dortalio.chef.connectdb _connectdb = null;
public com.dortalio.chef.activity_map _activity_map = null;
public com.dortalio.chef.activity_topscore _activity_topscore = null;
public com.dortalio.chef.activity_gamecamp _activity_gamecamp = null;
public com.dortalio.chef.activity_gametimemode _activity_gametimemode = null;
public com.dortalio.chef.activity_gameendless _activity_gameendless = null;
public com.dortalio.chef.muniform _muniform = null;
public com.dortalio.chef.activity_shop _activity_shop = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation in the process the shared BA is built, and loadHtSubs collects
        // this class's event methods. Later creations reuse that BA and instead finish a leftover
        // paused instance.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.dortalio.chef", "com.dortalio.chef.activity_option");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (activity_option).");
                previous.finish();
            }
        }
        mostCurrent = this;
        // Stays cleared until afterFirstLayout has built an activity BA for the new layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The new layout has no size yet. WaitForLayout polls every 5 ms until it has one, then
        // continues the start.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Runs once the layout is measured. It builds the activity BA, recreates the view wrappers
     * through the globals event, and raises activity_create. It then raises activity_resume
     * itself, because onResume posts no resume while activityBA is still null.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.dortalio.chef", "com.dortalio.chef.activity_option");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_option) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have left this instance no longer current. In that case the
        // resume is left to the instance that is current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_option) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return activity_option.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        // Open message boxes are closed before the pause event. UserClosed is true when the
        // activity is finishing.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (activity_option) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // On the first start activityBA is still null, and afterFirstLayout raises the resume
        // instead.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
}
/**
 * _globals made bare toggle and text wrappers, and LoadLayout binds them to the views of
 * layout_option, so setChecked and setText must follow it. _readoption must come first so the
 * toggles show the stored values. The tests show that with no option row, gamedata keeps what it
 * had. With no current player the name field is empty.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._connectdb._initialize(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("layout_option",mostCurrent.activityBA);
mostCurrent._connectdb._readoption(mostCurrent.activityBA);
mostCurrent._togmusic.setChecked(mostCurrent._gamedata._music);
mostCurrent._togsound.setChecked(mostCurrent._gamedata._sound);
mostCurrent._txtuser.setText(BA.ObjectToCharSequence(mostCurrent._connectdb._readcurrentplayer(mostCurrent.activityBA)));
return "";
}
public static String  _btsave_click() throws Exception{
String _name = "";
// The database gets the toggle states first, then gamedata, so both hold the same values.
mostCurrent._connectdb._changeoption(mostCurrent.activityBA,mostCurrent._togmusic.getChecked(),mostCurrent._togsound.getChecked());
mostCurrent._gamedata._music = mostCurrent._togmusic.getChecked();
mostCurrent._gamedata._sound = mostCurrent._togsound.getChecked();
// Surrounding spaces are dropped, so "  Ann " becomes "Ann", and a name of only spaces counts as
// empty.
_name = mostCurrent._txtuser.getText().trim();
// With an empty name the options are saved and no player is added.
if ((_name).equals("") == false) { 
// The tests show that _addplayer adds no second row for a name already stored. gamedata takes the
// name either way.
mostCurrent._connectdb._addplayer(mostCurrent.activityBA,_name);
mostCurrent._gamedata._username = _name;
 };
// Closes this screen once the settings are stored.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._togmusic = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._togsound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._txtuser = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // A posted resume can run after another instance took over. Only the instance that is
            // still current gets the event.
            if (mostCurrent == null || mostCurrent != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_option) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // A width of 0 means Android has not laid out the view yet, so the check repeats in 5
            // ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is written into the layout params before the create event loads
            // the layout.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
