/*
 * Starts the app. On activity_create it copies the database from the assets to internal storage
 * when it is missing, then adds three buttons that open the time mode, top score and options
 * screens. It also owns initializeProcessGlobals, which the screens call from afterFirstLayout, so
 * each module's process globals run once, whichever screen starts first. The lifecycle matches the
 * other screens: a shared process BA made on the first onCreate, a WaitForLayout poll until the
 * view is measured, then the globals, activity_create and activity_resume events, which reach the
 * static handlers through mostCurrent.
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
 * The launcher: puts the database in place and shows the menu that opens Time mode, Top score and
 * Options.
 */
public class main extends Activity{
	/**
	 * The menu instance the static handlers use. It is null while the menu is paused.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals. Being static, it stays set for the life of the process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused menu that is not finishing. The next onCreate finishes it so two menus do not
     * coexist.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttime = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttopscore = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btoption = null;
public com.dortalio.chef.gamedata _gamedata = null;
public com.dortalio.chef.activity_gameover _activity_gameover = null;
public com.dortalio.chef.connectdb _connectdb = null;
public com.dortalio.chef.activity_map _activity_map = null;
public com.dortalio.chef.activity_topscore _activity_topscore = null;
public com.dortalio.chef.activity_gamecamp _activity_gamecamp = null;
public com.dortalio.chef.activity_gametimemode _activity_gametimemode = null;
public com.dortalio.chef.activity_option _activity_option = null;
public com.dortalio.chef.activity_gameendless _activity_gameendless = null;
public com.dortalio.chef.muniform _muniform = null;
public com.dortalio.chef.activity_shop _activity_shop = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation builds the process BA used by all menu events. Later creations
        // instead finish the remembered old instance.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.dortalio.chef", "com.dortalio.chef.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views can be added only after the layout has a size, so the start continues in
        // WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Ignored for an instance that is no longer current. Otherwise it builds the activity BA, runs
     * both globals steps, and raises create and then resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.dortalio.chef", "com.dortalio.chef.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler can start another screen or leave another menu current. The resume is
        // then not raised here.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event gets true when the activity is finishing, and false when it only goes to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembers this menu only when it may return.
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
        // The first resume of an instance comes from afterFirstLayout, because activityBA is null
        // until then.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /** Runs every module's process globals, once per process. */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a second call while they run does nothing.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            // An exception from any module is rethrown unchecked, and the modules after it in the
            // list are skipped.
            try {
                main._process_globals();
                gamedata._process_globals();
                connectdb._process_globals();
                activity_gametimemode._process_globals();
                activity_topscore._process_globals();
                activity_option._process_globals();
                muniform._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The database ships in the assets; connectdb opens it in the internal folder without creating it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"12congiap.db")==anywheresoftware.b4a.keywords.Common.False) { 
// The copy happens only when the file is missing, so a database that already holds players and
// scores is kept on later starts.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"12congiap.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"12congiap.db");
 };
// connectdb opens the copied file, so this call must follow the copy.
mostCurrent._connectdb._initialize(mostCurrent.activityBA);
// The event name "bttime" makes a click run _bttime_click. The other two buttons map the same way.
mostCurrent._bttime.Initialize(mostCurrent.activityBA,"bttime");
mostCurrent._bttime.setText(BA.ObjectToCharSequence("Time mode"));
// Each button is 60% of the width, 20% in from the left, so it is centred, and 60 dip tall. The
// tops are at 25%, 40% and 55% of the height: on an 800 px high screen, 200, 320 and 440.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bttime.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._bttopscore.Initialize(mostCurrent.activityBA,"bttopscore");
mostCurrent._bttopscore.setText(BA.ObjectToCharSequence("Top score"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bttopscore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btoption.Initialize(mostCurrent.activityBA,"btoption");
mostCurrent._btoption.setText(BA.ObjectToCharSequence("Options"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btoption.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _btoption_click() throws Exception{
// getObject is static in activity_option, so the null field is never dereferenced, and
// StartActivity gets the class to open.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._activity_option.getObject()));
return "";
}
public static String  _bttime_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._activity_gametimemode.getObject()));
return "";
}
public static String  _bttopscore_click() throws Exception{
// activity_topscore.getObject is static too, so the null field is never dereferenced.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._activity_topscore.getObject()));
return "";
}
public static String  _globals() throws Exception{
// New wrappers for each instance. _activity_create then initializes and adds them.
mostCurrent._bttime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bttopscore = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btoption = new anywheresoftware.b4a.objects.ButtonWrapper();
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
            // A resume posted for a menu that has since paused or been replaced is dropped.
            if (mostCurrent == null || mostCurrent != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // The layout is not measured yet, so it checks again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Keeps the measured size in the layout params before the create event adds the
            // buttons.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
