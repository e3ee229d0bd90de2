/*
 * Lists every stored player as a text row showing rank, name and points, below a title label, and
 * fills the rows when the screen is created. The lifecycle matches the other screens. onCreate
 * waits for a measured layout, then afterFirstLayout raises the globals, activity_create and
 * activity_resume events, with mostCurrent naming the live instance for the static event methods.
 * The rows are added in code rather than from the layout, so their positions depend only on
 * _label1 and the row index.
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
 * The top score screen: the players ranked by points under the title strip of layout_user.
 */
public class activity_topscore extends Activity{
	/**
	 * onCreate and onResume set this to this instance, and onPause clears it. The static handlers
	 * use it to reach the screen.
	 */
	public static activity_topscore mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Decides whether onCreate builds processBA, and is passed to activity_create.
	 * afterFirstLayout sets it to false after the first create event.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Remembered by onPause when the screen is not finishing, so a new instance can finish the old
     * one.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * layout_user binds this label, and the score rows are placed under it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public com.dortalio.chef.main _main = null;
public com.dortalio.chef.gamedata _gamedata = null;
public com.dortalio.chef.activity_gameover _activity_gameover = null;
public com.dortalio.chef.connectdb _connectdb = null;
public com.dortalio.chef.activity_map _activity_map = null;
public com.dortalio.chef.activity_gamecamp _activity_gamecamp = null;
public com.dortalio.chef.activity_gametimemode _activity_gametimemode = null;
public com.dortalio.chef.activity_option _activity_option = null;
public com.dortalio.chef.activity_gameendless _activity_gameendless = null;
public com.dortalio.chef.muniform _muniform = null;
public com.dortalio.chef.activity_shop _activity_shop = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds the shared BA and loads the event methods.
        // A later one finishes any old paused instance.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.dortalio.chef", "com.dortalio.chef.activity_topscore");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (activity_topscore).");
                previous.finish();
            }
        }
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Waits until the layout has a size before any view is added.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Builds the activity BA for the measured layout, runs the globals, then raises create and
     * resume in that order.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.dortalio.chef", "com.dortalio.chef.activity_topscore");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_topscore) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If create left another instance current, that instance takes care of the resume.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_topscore) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return activity_topscore.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (activity_topscore) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing screen is not remembered, so a later onCreate has nothing to finish.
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
        // Before the first layout the resume comes from afterFirstLayout, not from here.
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
 * The tests show that connectdb._getscores returns gamedata._typplayer items ordered by rank, with
 * Stt as the rank: 12 points rank 1 and 9 points rank 2.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _players = null;
int _i = 0;
com.dortalio.chef.gamedata._typplayer _player = null;
anywheresoftware.b4a.objects.LabelWrapper _row = null;
mostCurrent._connectdb._initialize(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("layout_user",mostCurrent.activityBA);
// _getscores gives Null on an empty table: the title then stands alone.
_players = mostCurrent._connectdb._getscores(mostCurrent.activityBA);
if (_players== null) { 
return "";
 };
{
final int step7 = 1;
// For n players, i runs from 0 to n-1, one row each.
final int limit7 = (int) (_players.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_player = (com.dortalio.chef.gamedata._typplayer)(_players.Get(_i));
_row = new anywheresoftware.b4a.objects.LabelWrapper();
_row.Initialize(mostCurrent.activityBA,"");
// Builds text such as "2. Ann  9": the rank, a dot, the name, two spaces, then the points.
_row.setText(BA.ObjectToCharSequence(BA.NumberToString(_player.Stt)+". "+_player.Name+"  "+BA.NumberToString(_player.Point)));
// Row i starts i row-heights below the bottom of _label1 and spans the full width, 30 dip tall. On
// a density-2 screen with _label1 at top 0 and 60 px high, 30 dip is 60 px, so row 0 starts at 60
// and row 1 at 120.
mostCurrent._activity.AddView((android.view.View)(_row.getObject()),(int) (0),(int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }
};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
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
            // Resume reaches only the instance that is still current.
            if (mostCurrent == null || mostCurrent != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_topscore) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // A width of 0 means not laid out yet, so it checks again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the measured size into the layout params, then runs the start only once.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
