/*
 * Runs the timed mode of a fruit-matching game on Android through the B4A runtime and a libGDX
 * surface. The lifecycle methods wait for the first layout, then raise B4A events that reach the
 * underscore-prefixed static methods: _globals resets shared state, _activity_create builds the
 * views and screen-dependent sizes, and _activity_resume and _lg_create start a level through
 * _setuplevel. Each frame, _lg_render shows a splash, a backdrop of flying fruits, or the board,
 * where it drops fruits into gaps, refills the top row, animates popped fruits and score popups,
 * and counts down 60 seconds. Taps arrive in _ip_touchdown, which selects same-fruit groups and
 * pops them. The game state lives in static fields these methods share, and mostCurrent holds the
 * live instance's objects.
 */
package com.dortalio.chef;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activity_gametimemode extends Activity implements B4AActivity{
	/**
	 * Instance whose views and libGDX objects the static event methods use. It is set on create
	 * and resume and cleared on pause, so code that runs while paused sees null.
	 */
	public static activity_gametimemode mostCurrent;
	/**
	 * Static flag that stops a queued WaitForLayout from running afterFirstLayout twice; onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the process's first activity_create has been raised. It decides whether processBA
	 * is built, and it is passed to activity_create as its first-time argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide event dispatcher shared by every instance of this activity; the static event
	 * methods are raised through it by name.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate of a new instance
     * can finish the old one; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup, null until the first key press;
     * activity_keyup has its own cache below.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Frame counter shared by the splash timeout and the sine-based pulse and wobble animations.
 */
public static int _frames = 0;
public static int _fruittype = 0;
/**
 * Points for popping the current selection, recomputed every board frame as s + s(s - 2) for s
 * selected cells, so 3 cells are worth 6 and 5 cells are worth 20.
 */
public static int _worth = 0;
public static int _score = 0;
public static float _c_gravity = 0f;
/**
 * Number of cells in the current selection; it feeds _worth and the share each popped cell
 * displays.
 */
public static int _selected = 0;
public static int _gxmax = 0;
public static int _gymax = 0;
/**
 * Set while the back-key dialog is up; the countdown stops then.
 */
public static boolean _gamepaused = false;
public static int _eachworth = 0;
public static boolean _gamerunning = false;
/**
 * False until the splash is tapped or 500 frames pass; until then a touch does nothing else.
 */
public static boolean _splashscreendone = false;
/**
 * Ends the level. When it is true the render pass writes the score and opens the top-score screen,
 * and taps on the board are ignored.
 */
public static boolean _gameover = false;
public static boolean _musicplaying = false;
public static boolean _soundplaying = false;
public static float[][][] _grid = null;
public static int _boardleft = 0;
public static int _boardbottom = 0;
public static int _cellsize = 0;
/**
 * Fixed viewport size in world units (720 by 1134, set in _globals). The camera, the touch mapping
 * and every layout number are in these units, whatever the screen's pixel size.
 */
public static int _vpw = 0;
public static int _vph = 0;
/**
 * Set by any sweep of the selection flood fill that marks a new cell; the fill stops after a sweep
 * that leaves it 0.
 */
public static int _marked = 0;
public static int _highscore = 0;
/**
 * Seconds left in the level. _setuplevel sets 60, and board frames subtract each frame's delta
 * time once the board has landed.
 */
public static float _countdown = 0f;
/**
 * Height above its resting place at which the board is drawn, with _offsetymy as its falling
 * speed. _setuplevel starts it at _vph so the board enters from the top.
 */
public static float _offsety = 0f;
public static float _offsetymy = 0f;
/**
 * Drawn size of the backdrop fruits in device pixels: the diagonal of a 4% by 4% screen box, set
 * in _activity_create.
 */
public static float _bitmapsize = 0f;
public static float _bitmapsizex2 = 0f;
public static float _wfruits = 0f;
public static float _hfruits = 0f;
public static float _wnumber = 0f;
public static float _hnumber = 0f;
/**
 * World y of the score bar's bottom edge: 1134 × 0.99 − 80 = 1042.66 with the default viewport.
 */
public static float _topscore = 0f;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _treefruitlist = null;
/**
 * Fruits flying loose on screen, each with a position and velocity. Both the backdrop and popped
 * cells add to it, and render drops the ones that fall below y = −100.
 */
public anywheresoftware.b4a.objects.collections.List _fruitlist = null;
public anywheresoftware.b4a.libgdx.input.lgInputProcessor _lgdx_ip = null;
/**
 * Floating score popups, one per popped cell. Each rises one unit per frame and is removed once
 * its life runs below 0.
 */
public anywheresoftware.b4a.objects.collections.List _scores = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_backing = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_gobacking = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _surface = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_splash = null;
public com.dortalio.chef.gamedata._typfruit _fruit = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_bline = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion _blineregion = null;
/**
 * Border tiles cut 40×40 from the border image in _lg_create. Columns 0 to 3 of row 0 are drawn,
 * one for each side of a selected cell.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[][] _img_blineframes = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _bitmapfont = null;
/**
 * Fruit images cut 100×100 from the fruit sheet. Row 0 is indexed by fruit type minus 1, so type 0
 * (an empty cell) must never be drawn.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[][] _fruitframes = null;
public anywheresoftware.b4a.libgdx.LibGDX _lgdx = null;
public anywheresoftware.b4a.libgdx.graphics.lgGL _gl = null;
public anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera _camera = null;
public anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _batch = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_fruits = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_select = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_pop = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _snd_music = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _bmpcoin = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _bmplive = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _bmptime = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion _bmpwhite = null;
/**
 * Digit images cut 50×70 from the number image; column n of row 0 is drawn for a popup worth n.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[][] _numberframes = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_number = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public com.dortalio.chef.main _main = null;
public com.dortalio.chef.gamedata _gamedata = null;
public com.dortalio.chef.activity_gameover _activity_gameover = null;
public com.dortalio.chef.connectdb _connectdb = null;
public com.dortalio.chef.activity_map _activity_map = null;
public com.dortalio.chef.activity_topscore _activity_topscore = null;
public com.dortalio.chef.activity_gamecamp _activity_gamecamp = null;
public com.dortalio.chef.activity_option _activity_option = null;
public com.dortalio.chef.activity_gameendless _activity_gameendless = null;
public com.dortalio.chef.muniform _muniform = null;
public com.dortalio.chef.activity_shop _activity_shop = null;

    /**
     * Builds the process dispatcher on the first creation, or else finishes a kept previous
     * instance. It then shows an empty full-screen layout and defers all B4A setup until that
     * layout has a size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadHtSubs is given this class so that events raised by name reach its
        // underscore-prefixed static methods; the display density is recorded for layout scaling.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.dortalio.chef",
                    "com.dortalio.chef.activity_gametimemode");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (activity_gametimemode).");
                previous.finish();
            }
        }
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The instance becomes current now so the layout poll can find it; the shared activity BA
        // stays cleared until afterFirstLayout builds a new one.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The first poll runs after 5 ms, and WaitForLayout keeps re-posting itself until the
        // layout has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Runs once per instance after the layout is measured. It builds the activity BA and wrapper,
     * raises globals and activity_create, then raises the first activity_resume; later resumes
     * come through ResumeMessage.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited, in which case this one
        // does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.dortalio.chef",
                "com.dortalio.chef.activity_gametimemode");
        // Other code reaches the live activity BA through this weak reference, which onCreate
        // cleared.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the created objects are also announced through the SHELL and CREATE
        // events, and the wrapper is reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.dortalio.chef.activity_gametimemode", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. _globals sets the viewport and cell size that _activity_create
        // reads, and activity_create must run before activity_resume, because _setuplevel clears
        // the fruit list initialised there.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_gametimemode) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create runs user code, so mostCurrent is checked again before the resume event
        // is raised for this instance.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_gametimemode) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb on, so it is called by reflection and
        // any failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items lazily; onCreateOptionsMenu turns them into platform menu items.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items, returning false keeps the menu from being shown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // shown in the action bar when there is room
                        MenuItem.class.getMethod("setShowAsAction", int.class)
                                .invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each click raises the lower-cased event name plus _click, with the item title as
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class so other screens can pass it to StartActivity, as this class does with
     * main and activity_topscore.
     */
    public static Class<?> getObject() {
        return activity_gametimemode.class;
    }

    /**
     * When activity_keypress exists, Back on API 18 and later is consumed at once and handled by a
     * posted HandleKeyDelayed. Other keys are handled inline and reach the platform only when the
     * handler returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Looked up on the first key press and reused afterwards.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer platforms
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, the same as true.
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent when an existing instance is brought back.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the first layout never finished, so there is nothing to pause
        // yet.
        if (_activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (activity_gametimemode) Pause, UserClosed = " + activityBA.activity.isFinishing()
                + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // mostCurrent is cleared so static code stops using this paused instance. The instance is
        // kept in previousOne only when it is not finishing, so that a recreated instance can
        // close it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this instance is destroyed, no instance is left for a later onCreate to finish.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout; in that case afterFirstLayout raises the
        // first resume event instead.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Raises the globals event, which runs _globals to reset this screen's state.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
}
/**
 * Builds the view tree, opens the database and fixes the sizes that depend on the screen. LG is
 * the event prefix that routes libGDX callbacks to the _lg_ methods.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._surface = mostCurrent._lgdx.InitializeView(mostCurrent.activityBA,"LG");
// The libGDX surface fills the whole activity at 100% by 100%, and the ad panel added next sits
// over its bottom 50 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._surface.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlad.Initialize(mostCurrent.activityBA,"");
 // ad panel docked at the bottom, 50dip high
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._treefruitlist.Initialize();
mostCurrent._fruitlist.Initialize();
mostCurrent._scores.Initialize();
// The database wrapper must be initialised before the player name, the top score and the options
// are read from it.
mostCurrent._connectdb._initialize(mostCurrent.activityBA);
mostCurrent._gamedata._username = mostCurrent._connectdb._readcurrentplayer(mostCurrent.activityBA);
// Example: on a 1080 × 1920 screen, 4% is 43.2 by 76.8 pixels, which gives sqrt(43.2² + 76.8²) ≈
// 88.1.
_bitmapsize = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),2)+anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),2)));
_bitmapsizex2 = (float) (_bitmapsize*2);
_wfruits = _bitmapsize;
_hfruits = _bitmapsize;
// 1134 − 950 = 184. This works only because _globals, raised earlier, has already set _vph.
_boardbottom = (int) (_vph-950);
// With 90-unit cells, popup digits are 45 wide and 67.5 high.
_wnumber = (float) (_cellsize/(double)2);
_hnumber = (float) (_wnumber*1.5);
_topscore = (float) (_vph*0.99-80);
// The stored top score is read once here and shown in the score bar during play.
_highscore = (int) (mostCurrent._connectdb._readtopscore(mostCurrent.activityBA));
// _readoption fills the gamedata sound and music flags, so it must run before they are copied
// below.
mostCurrent._connectdb._readoption(mostCurrent.activityBA);
_soundplaying = mostCurrent._gamedata._sound;
_musicplaying = mostCurrent._gamedata._music;
return "";
}
/**
 * While a level runs, Back pauses the game and asks whether to leave, and either answer consumes
 * the key. Any other key or state returns false, so HandleKeyDelayed decides, and for Back it
 * finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _response = 0;
if (_gamerunning==anywheresoftware.b4a.keywords.Common.True && _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lg_pause();
_gamepaused = anywheresoftware.b4a.keywords.Common.True;
// Msgbox2 is modal, so this method waits for the answer; meanwhile _gamepaused keeps the countdown
// stopped.
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("Return to main menu?","","Yes","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_gamepaused = anywheresoftware.b4a.keywords.Common.False;
_gameover = anywheresoftware.b4a.keywords.Common.True;
// Leaving this way sets _gameover, but with _gamerunning false the render pass never reaches the
// score-writing block, so no score is saved.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_gamepaused = anywheresoftware.b4a.keywords.Common.False;
return anywheresoftware.b4a.keywords.Common.True;
 }
 };
return false;
}
/**
 * Forwarded only when the libGDX view exists; _lg_pause itself does nothing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._lgdx.IsInitialized()) { 
mostCurrent._lgdx.Pause();};
return "";
}
/**
 * Each resume starts a fresh level: a new random board, 60 seconds and a score of 0.
 */
public static String  _activity_resume() throws Exception{
_setuplevel();
if (mostCurrent._lgdx.IsInitialized()) { 
mostCurrent._lgdx.Resume();};
return "";
}
/**
 * Resets every field of this screen to its default on each activity creation. The frame arrays
 * start empty and are replaced by the sliced images in _lg_create.
 */
public static String  _globals() throws Exception{
mostCurrent._treefruitlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._fruitlist = new anywheresoftware.b4a.objects.collections.List();
_frames = 0;
mostCurrent._lgdx_ip = new anywheresoftware.b4a.libgdx.input.lgInputProcessor();
mostCurrent._scores = new anywheresoftware.b4a.objects.collections.List();
_fruittype = 0;
_worth = 0;
_score = 0;
mostCurrent._img_backing = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._img_gobacking = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
_c_gravity = 0f;
_c_gravity = (float) (0.5);
_selected = (int) (0);
// The board is 6 columns by 9 rows, and _grid below is built from these sizes.
_gxmax = (int) (6);
_gymax = (int) (9);
_gamepaused = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._surface = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_eachworth = 0;
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_splashscreendone = anywheresoftware.b4a.keywords.Common.False;
// Starts as over, so no countdown runs before _setuplevel begins a level.
_gameover = anywheresoftware.b4a.keywords.Common.True;
_musicplaying = anywheresoftware.b4a.keywords.Common.False;
_soundplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._img_splash = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
 // grid(x, y): 0 = fruit type, 1 = selected flag, 2 = fall offset, 3 = fall speed
_grid = new float[_gxmax][][];
{
int d0 = _gxmax;
int d1 = _gymax;
for (int i0 = 0;i0 < d0;i0++) {
_grid[i0] = new float[d1][];
for (int i1 = 0;i1 < d1;i1++) {
_grid[i0][i1] = new float[(int) (4)];
}
}
};
_boardleft = (int) (100);
_boardbottom = 0;
_cellsize = (int) (90);
_vpw = (int) (720);
_vph = (int) (1134);
mostCurrent._fruit = new com.dortalio.chef.gamedata._typfruit();
mostCurrent._img_bline = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._blineregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion();
// Zero-length arrays keep these fields non-null until _lg_create assigns the sliced frames.
mostCurrent._img_blineframes = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._img_blineframes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img_blineframes[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)];
}
}
;
mostCurrent._bitmapfont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
_marked = 0;
_highscore = 0;
_countdown = 0f;
mostCurrent._fruitframes = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._fruitframes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._fruitframes[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)];
}
}
;
mostCurrent._lgdx = new anywheresoftware.b4a.libgdx.LibGDX();
mostCurrent._gl = new anywheresoftware.b4a.libgdx.graphics.lgGL();
mostCurrent._camera = new anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera();
mostCurrent._batch = new anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch();
mostCurrent._img_fruits = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
_offsety = 0f;
_offsetymy = 0f;
mostCurrent._snd_select = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_pop = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_music = new anywheresoftware.b4a.libgdx.audio.lgMusic();
mostCurrent._bmpcoin = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._bmplive = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._bmptime = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._bmpwhite = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion();
mostCurrent._numberframes = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._numberframes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._numberframes[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)];
}
}
;
mostCurrent._img_number = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
_bitmapsize = 0f;
_bitmapsizex2 = 0f;
_wfruits = 0f;
_hfruits = 0f;
_wnumber = 0f;
_hnumber = 0f;
_topscore = 0f;
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Handles a tap in viewport units. The first tap ends the splash. On a live board, tapping an
 * unselected cell replaces the selection with that cell's same-fruit group, and tapping a selected
 * cell pops the group. Every path returns false.
 */
public static boolean  _ip_touchdown(int _screenx,int _screeny,int _pointer) throws Exception{
int _x = 0;
int _y = 0;
int _i = 0;
int _j = 0;
com.dortalio.chef.gamedata._typscore _v = null;
 // screen coordinates to viewport coordinates (y axis pointing up)
_x = (int) (_vpw*((double)_screenx/mostCurrent._lgdx.Graphics().getWidth()));
_y = (int) (_vph-_vph*((double)_screeny/mostCurrent._lgdx.Graphics().getHeight()));
// The tap that ends the splash does nothing else.
if (_splashscreendone==anywheresoftware.b4a.keywords.Common.False) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;}
else if(_gameover==anywheresoftware.b4a.keywords.Common.False && _gamerunning==anywheresoftware.b4a.keywords.Common.True) { 
// Cell column and row, with the board's lower left at (100, 184) and 90-unit cells. Floor keeps a
// point left of or below the board negative, so the range check turns it away.
_i = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(_x-_boardleft)/_cellsize));
_j = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(_y-_boardbottom)/_cellsize));
// Example: a tap at pixel (540, 960) on a 1080 × 1920 screen maps to (360, 567), which gives
// column floor(260/90) = 2 and row floor(383/90) = 4.
if (_i<_gxmax && _j<_gymax && _i>-1 && _j>-1) { 
if (_grid[_i][_j][(int) (1)]==0) { 
 // unselected cell: clear the previous selection and start a new one here
{
final int limit1 = (int) (_gxmax-1);
for (int _a = 0;_a <= limit1 ;_a++ ) {
final int limit2 = (int) (_gymax-1);
for (int _b = 0;_b <= limit2 ;_b++ ) {
_grid[_a][_b][(int) (1)] = (float) (0);
 }
 }
};
_grid[_i][_j][(int) (1)] = (float) (1);
_selected = (int) (1);
 // grow the selection to neighbouring cells holding the same fruit until nothing changes
_marked = (int) (1);
// Each sweep spreads marks from every marked cell to any of its four neighbours holding the same
// type. Sweeps repeat until one adds nothing, so a group of any shape is found.
while (_marked!=0) {
_marked = (int) (0);
final int limit3 = (int) (_gxmax-1);
for (int _a = 0;_a <= limit3 ;_a++ ) {
final int limit4 = (int) (_gymax-1);
for (int _b = 0;_b <= limit4 ;_b++ ) {
if (_grid[_a][_b][(int) (1)]==1) { 
_fruittype = (int) (_grid[_a][_b][(int) (0)]);
if (_b>0 && _grid[_a][_b-1][(int) (0)]==_fruittype && _grid[_a][_b-1][(int) (1)]==0) { 
_grid[_a][_b-1][(int) (1)] = (float) (1);
_selected = (int) (_selected+1);
_marked = (int) (1);
 };
if (_b<_gymax-1 && _grid[_a][_b+1][(int) (0)]==_fruittype && _grid[_a][_b+1][(int) (1)]==0) { 
_grid[_a][_b+1][(int) (1)] = (float) (1);
_marked = (int) (1);
_selected = (int) (_selected+1);
 };
if (_a>0 && _grid[_a-1][_b][(int) (0)]==_fruittype && _grid[_a-1][_b][(int) (1)]==0) { 
_grid[_a-1][_b][(int) (1)] = (float) (1);
_marked = (int) (1);
_selected = (int) (_selected+1);
 };
if (_a<_gxmax-1 && _grid[_a+1][_b][(int) (0)]==_fruittype && _grid[_a+1][_b][(int) (1)]==0) { 
_grid[_a+1][_b][(int) (1)] = (float) (1);
_marked = (int) (1);
_selected = (int) (_selected+1);
 };
 };
 }
 }
 };
// The select sound plays only for groups of two or more.
if (_selected>1) { 
_playsound(mostCurrent._snd_select);};
// A lone cell cannot be popped, so its mark is removed and nothing stays selected.
if (_selected==1) { 
_grid[_i][_j][(int) (1)] = (float) (0);
_selected = (int) (0);
 };
return false;
 };
// Reached only for a cell still marked by an earlier tap, so _worth was computed by the render
// frames that followed that selection.
if (_grid[_i][_j][(int) (1)]>0) { 
 // selected cell: pop the whole selection
// Each popped cell shows an equal share, s-1 after truncation (for example, 4 cells: 12/4 = 3).
// This is computed before _selected is reset below, and only ever with at least 2 selected, since
// a lone selection is undone on the tap that makes it.
_eachworth = (int) (_worth/(double)_selected);
{
final int limit7 = (int) (_gxmax-1);
for (int _a = 0;_a <= limit7 ;_a++ ) {
final int limit8 = (int) (_gymax-1);
for (int _b = 0;_b <= limit8 ;_b++ ) {
if (_grid[_a][_b][(int) (1)]==1) { 
_grid[_a][_b][(int) (1)] = (float) (0);
mostCurrent._fruit = new com.dortalio.chef.gamedata._typfruit();
mostCurrent._fruit.Initialize();
// The flying fruit starts at the cell's lower-left corner and is thrown upward at 10 units per
// frame, with a sideways speed from Rnd(−5, 5).
mostCurrent._fruit.x = (float) (_boardleft+_cellsize*_a);
mostCurrent._fruit.y = (float) (_boardbottom+_cellsize*_b);
mostCurrent._fruit.mx = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (-5),(int) (5)));
mostCurrent._fruit.my = (float) (10);
mostCurrent._fruit.ftype = (int) (_grid[_a][_b][(int) (0)]);
mostCurrent._fruitlist.Add((Object)(mostCurrent._fruit));
_v = new com.dortalio.chef.gamedata._typscore();
_v.Initialize();
// The popup appears at the top centre of the cell: x + 45 and y + 90 with 90-unit cells.
_v.x = (float) (_boardleft+_cellsize*_a+_cellsize/(double)2);
_v.y = (float) (_boardbottom+_cellsize*_b+_cellsize);
_v.amount = _eachworth;
_v.life = (int) (50);
mostCurrent._scores.Add((Object)(_v));
// Emptying the cell (type 0) lets the render pass drop fruits into it and refill the top row.
_grid[_a][_b][(int) (0)] = (float) (0);
 };
 }
 }
};
_selected = (int) (0);
// The whole group's worth is added once, not the per-cell shares, so 4 cells add 12.
_score = (int) (_score+_worth);
_playsound(mostCurrent._snd_pop);
return false;
 };
 };
 };
return false;
}
public static boolean  _ip_touchdragged(int _screenx,int _screeny,int _pointer) throws Exception{
return false;
}
/**
 * Called once the libGDX surface is ready. It starts a level, then loads the textures, slices them
 * into frame grids, and loads the font and sounds. IP is the event prefix that routes taps to
 * _ip_touchdown.
 */
public static String  _lg_create() throws Exception{
anywheresoftware.b4a.libgdx.graphics.lgTextureRegion _region = null;
anywheresoftware.b4a.libgdx.graphics.lgTexture _white = null;
anywheresoftware.b4a.libgdx.graphics.lgTextureRegion _numberregion = null;
_setuplevel();
mostCurrent._batch.Initialize();
mostCurrent._lgdx_ip.Initialize(processBA,"IP");
mostCurrent._img_fruits.Initialize("gfx\\fruits2.png");
_region = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion();
_region.InitializeWithTexture(mostCurrent._img_fruits);
// Split returns rows of 100 × 100 regions; only row 0 is used, indexed by fruit type − 1.
mostCurrent._fruitframes = _region.Split((int) (100),(int) (100));
mostCurrent._img_bline.Initialize("gfx\\bline_dark.PNG");
mostCurrent._blineregion.InitializeWithTexture(mostCurrent._img_bline);
mostCurrent._img_blineframes = mostCurrent._blineregion.Split((int) (40),(int) (40));
mostCurrent._img_backing.Initialize("bg2.png");
// The font's own colour is set here, but _shadowtext passes white on every draw.
mostCurrent._bitmapfont.Initialize2(mostCurrent._lgdx.Files().internal("scanji.fnt"));
mostCurrent._bitmapfont.Scale((float) (1));
mostCurrent._bitmapfont.setColor(mostCurrent._bitmapfont.getColor().LIGHT_GRAY);
mostCurrent._img_splash.Initialize("taptoplay.png");
mostCurrent._bmpcoin.Initialize("coin1.png");
mostCurrent._bmplive.Initialize("live.png");
mostCurrent._bmptime.Initialize("time.png");
_white = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
_white.Initialize("white.png");
mostCurrent._bmpwhite.InitializeWithTexture(_white);
mostCurrent._img_number.Initialize("number.png");
_numberregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion();
_numberregion.InitializeWithTexture(mostCurrent._img_number);
// Digit cells are 50 × 70, and column n of row 0 is drawn for a popup worth n.
mostCurrent._numberframes = _numberregion.Split((int) (50),(int) (70));
mostCurrent._snd_select.Initialize("snd\\select.ogg");
mostCurrent._snd_pop.Initialize("snd\\pop.ogg");
// Music comes from libGDX audio with the event name mymusic; the two sounds above play only
// through _playsound.
mostCurrent._snd_music = mostCurrent._lgdx.Audio().NewMusic(processBA,"snd\\thefly.ogg","mymusic");
return "";
}
public static String  _lg_dispose() throws Exception{
mostCurrent._img_fruits.dispose();
mostCurrent._batch.dispose();
return "";
}
public static String  _lg_pause() throws Exception{
return "";
}
/**
 * Runs once per frame, clears the screen to white, then draws one of three states. Before the
 * splash ends it shows the tap-to-play image. With no level running it shows a backdrop of random
 * flying fruits. Otherwise it advances the board, loose fruits, popups and timer, draws them with
 * the score bar, and ends the level when time runs out.
 */
public static String  _lg_render() throws Exception{
int _i = 0;
int _j = 0;
int _i2 = 0;
int _j2 = 0;
int _i4 = 0;
com.dortalio.chef.gamedata._typscore _v = null;
com.dortalio.chef.gamedata._typscore _z = null;
mostCurrent._gl.glClear(mostCurrent._gl.GL_COLOR_BUFFER_BIT);
mostCurrent._gl.glClearColor((float) (1),(float) (1),(float) (1),(float) (1));
// The camera keeps the fixed 720 × 1134 projection set in _lg_resize.
mostCurrent._batch.setProjectionMatrix(mostCurrent._camera.getCombined());
mostCurrent._camera.Update();
if (_splashscreendone==anywheresoftware.b4a.keywords.Common.False) { 
_frames = (int) (_frames+1);
mostCurrent._batch.Begin();
mostCurrent._batch.DrawTex2(mostCurrent._img_splash,(float) (0),(float) (0),(float) (_vpw),(float) (_vph));
// After 500 frames, about eight seconds at 60 frames per second, the splash ends without a tap.
if (_frames>500) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._batch.End();
 }else 
{ if (_gamerunning==anywheresoftware.b4a.keywords.Common.False) { 
_frames = (int) (_frames+1);
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._snd_music.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._snd_music.setVolume((float) (0.5));
mostCurrent._snd_music.setLooping(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._snd_music.Play();
 };
 };
mostCurrent._batch.Begin();
mostCurrent._batch.DrawTex2(mostCurrent._img_backing,(float) (0),(float) (0),(float) (_vpw+400),(float) (_vph+200));
// Rnd(0, 5) yields 0 to 4, so about one frame in five adds a fruit somewhere in the middle 80% of
// the viewport.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5))==4) { 
mostCurrent._fruit = new com.dortalio.chef.gamedata._typfruit();
mostCurrent._fruit.Initialize();
mostCurrent._fruit.x = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (_vpw*0.1),(int) (_vpw*0.9)));
mostCurrent._fruit.y = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (_vph*0.1),(int) (_vph*0.9)));
mostCurrent._fruit.mx = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (-5),(int) (5)));
mostCurrent._fruit.my = (float) (10);
mostCurrent._fruit.ftype = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._fruitlist.Add((Object)(mostCurrent._fruit));
 };
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._fruitlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit42 ;_i = _i + step42 ) {
mostCurrent._fruit = (com.dortalio.chef.gamedata._typfruit)(mostCurrent._fruitlist.Get(_i));
mostCurrent._batch.DrawRegion2(mostCurrent._fruitframes[(int) (0)][mostCurrent._fruit.ftype-1],mostCurrent._fruit.x,mostCurrent._fruit.y,_wfruits,_hfruits);
 }
};
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._fruitlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
mostCurrent._fruit = (com.dortalio.chef.gamedata._typfruit)(mostCurrent._fruitlist.Get(_i));
// Backdrop fruits fall at half the board's gravity, 0.25 units per frame per frame.
mostCurrent._fruit.my = (float) (mostCurrent._fruit.my-_c_gravity/(double)2);
mostCurrent._fruit.x = mostCurrent._fruit.x+mostCurrent._fruit.mx;
mostCurrent._fruit.y = mostCurrent._fruit.y+mostCurrent._fruit.my;
 }
};
{
final int step54 = 1;
final int limit54 = (int) (mostCurrent._fruitlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
mostCurrent._fruit = (com.dortalio.chef.gamedata._typfruit)(mostCurrent._fruitlist.Get(_i));
// The break removes at most one fruit per frame, which also keeps the fixed loop limit from
// running past the shortened list. Any other fruits below the line are removed on later frames.
if (mostCurrent._fruit.y<-100) { 
mostCurrent._fruitlist.RemoveAt(_i);
break;
 };
 }
};
mostCurrent._batch.End();
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._snd_music.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._snd_music.Play();
 };
 };
 }else {
 // the board drops in from the top when a level starts
if (_offsety>0) { 
// Example: the falling speed grows by 0.5 per frame, so after n frames the board has dropped
// 0.25·n(n+1). Starting from 1134 it passes 0 after 67 frames, and the next frame clamps it to 0.
_offsetymy = (float) (_offsetymy+_c_gravity);
_offsety = (float) (_offsety-_offsetymy);
 }else {
_offsety = (float) (0);
 };
// The timer runs only while the game is not paused, not over, and the board has landed exactly at
// 0.
if (_gamepaused==anywheresoftware.b4a.keywords.Common.False && _gameover==anywheresoftware.b4a.keywords.Common.False && _offsety==0) { 
_countdown = (float) (_countdown-mostCurrent._lgdx.Graphics().getDeltaTime());
 };
// Once the timer is negative, the level ends in this same frame, and the block after the score bar
// saves the score.
if (_countdown<0) { 
_gameover = anywheresoftware.b4a.keywords.Common.True;};
// Computed before the fall and refill steps from the selection as it stands now; _ip_touchdown
// uses it at the next pop.
_worth = (int) (_selected+(_selected*(_selected-2)));
 // let fruits fall into empty cells below them
{
final int step68 = 1;
final int limit68 = (int) (_gxmax-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
{
final int step69 = 1;
// One upward pass per column: each empty cell takes the fruit above it, and that fruit's fall
// offset grows by one cell. With row 0 empty and fruits in rows 1 and 2, the pass moves row 1 to 0
// and then row 2 to 1, so a stack drops one cell per frame.
final int limit69 = (int) (_gymax-2);
_j = (int) (0) ;
for (;_j <= limit69 ;_j = _j + step69 ) {
if (_grid[_i][_j][(int) (0)]==0 && _grid[_i][(int) (_j+1)][(int) (0)]>0) { 
_grid[_i][_j][(int) (0)] = (float) (_grid[_i][(int) (_j+1)][(int) (0)]);
_grid[_i][_j][(int) (2)] = (float) (_grid[_i][(int) (_j+1)][(int) (2)]+_cellsize);
_grid[_i][(int) (_j+1)][(int) (0)] = (float) (0);
 };
 }
};
 }
};
{
final int step79 = 1;
final int limit79 = (int) (_gxmax-1);
_i = (int) (0) ;
for (;_i <= limit79 ;_i = _i + step79 ) {
{
final int step80 = 1;
final int limit80 = (int) (_gymax-1);
_j = (int) (0) ;
for (;_j <= limit80 ;_j = _j + step80 ) {
// Example: an offset of 90 loses 0.5, 1, 1.5 and so on each frame, so it goes below 0 after 19
// frames, and the following frame resets the offset and speed to 0.
if (_grid[_i][_j][(int) (2)]>0) { 
_grid[_i][_j][(int) (3)] = (float) (_grid[_i][_j][(int) (3)]+_c_gravity);
_grid[_i][_j][(int) (2)] = (float) (_grid[_i][_j][(int) (2)]-_grid[_i][_j][(int) (3)]);
 }else {
_grid[_i][_j][(int) (2)] = (float) (0);
_grid[_i][_j][(int) (3)] = (float) (0);
 };
 }
};
 }
};
{
final int step89 = 1;
final int limit89 = (int) (mostCurrent._fruitlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit89 ;_i = _i + step89 ) {
mostCurrent._fruit = (com.dortalio.chef.gamedata._typfruit)(mostCurrent._fruitlist.Get(_i));
// Popped fruits use full gravity, 0.5 per frame per frame, so a fruit thrown up at 10 rises for 20
// frames.
mostCurrent._fruit.my = (float) (mostCurrent._fruit.my-_c_gravity);
mostCurrent._fruit.x = mostCurrent._fruit.x+mostCurrent._fruit.mx;
mostCurrent._fruit.y = mostCurrent._fruit.y+mostCurrent._fruit.my;
 }
};
{
final int step95 = 1;
final int limit95 = (int) (mostCurrent._fruitlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit95 ;_i = _i + step95 ) {
mostCurrent._fruit = (com.dortalio.chef.gamedata._typfruit)(mostCurrent._fruitlist.Get(_i));
if (mostCurrent._fruit.y<-100) { 
mostCurrent._fruitlist.RemoveAt(_i);
break;
 };
 }
};
{
final int step101 = 1;
final int limit101 = (int) (mostCurrent._scores.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit101 ;_i = _i + step101 ) {
_v = (com.dortalio.chef.gamedata._typscore)(mostCurrent._scores.Get(_i));
// Life counts down from 50, so a popup is removed on its 51st frame; as with fruits, at most one
// popup is removed per frame.
_v.y = (float) (_v.y+1);
_v.life = (int) (_v.life-1);
if (_v.life<0) { 
mostCurrent._scores.RemoveAt(_i);
break;
 };
 }
};
 // refill empty cells in the top row with new fruits falling from above
{
final int step110 = 1;
final int limit110 = (int) (_gxmax-1);
_i = (int) (0) ;
for (;_i <= limit110 ;_i = _i + step110 ) {
// Top-row gaps get a random type and a start offset from Rnd(90, 270), so new fruits fall in from
// about one to three cell heights above the board.
if (_grid[_i][(int) (_gymax-1)][(int) (0)]==0) { 
_grid[_i][(int) (_gymax-1)][(int) (0)] = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6)));
_grid[_i][(int) (_gymax-1)][(int) (2)] = (float) (anywheresoftware.b4a.keywords.Common.Rnd(_cellsize,(int) (_cellsize*3)));
 };
 }
};
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
// The backdrop is drawn from 200 units beyond the left and bottom edges at 1120 × 1334, then the
// white board panel at (50, 125), 620 × 894.
mostCurrent._batch.DrawTex2(mostCurrent._img_backing,(float) (0-200),(float) (0-200),(float) (_vpw+400),(float) (_vph+200));
mostCurrent._batch.DrawRegion2(mostCurrent._bmpwhite,(float) (50),(float) (125),(float) (_vpw-100),(float) (_vph-240));
 // outline the selection: draw a border on each side that has no selected neighbour
{
final int step126 = 1;
final int limit126 = (int) (_gxmax-1);
_i2 = (int) (0) ;
for (;_i2 <= limit126 ;_i2 = _i2 + step126 ) {
{
final int step127 = 1;
final int limit127 = (int) (_gymax-1);
_j2 = (int) (0) ;
for (;_j2 <= limit127 ;_j2 = _j2 + step127 ) {
if (_grid[_i2][_j2][(int) (1)]==1) { 
// A border tile is drawn on each side whose neighbour is unselected or off the board: column 1 for
// below, 0 for above, 2 for left and 3 for right. Each tile sits 10 units left of and below the
// cell corner at full cell size.
if (_j2>0) { 
if (_grid[_i2][(int) (_j2-1)][(int) (1)]==0) { 
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (1)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));}
;
 }else {
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (1)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));
 };
if (_j2<_gymax-1) { 
if (_grid[_i2][(int) (_j2+1)][(int) (1)]==0) { 
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (0)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));}
;
 }else {
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (0)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));
 };
if (_i2>0) { 
if (_grid[(int) (_i2-1)][_j2][(int) (1)]==0) { 
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (2)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));}
;
 }else {
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (2)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));
 };
if (_i2<_gxmax-1) { 
if (_grid[(int) (_i2+1)][_j2][(int) (1)]==0) { 
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (3)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));}
;
 }else {
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][(int) (3)],(float) (_boardleft+_cellsize*_i2-10),(float) (_boardbottom+_cellsize*_j2-10),(float) (_cellsize),(float) (_cellsize));
 };
 };
 }
};
 }
};
 // selected fruits pulse in size
{
final int step175 = 1;
final int limit175 = (int) (_gxmax-1);
_i2 = (int) (0) ;
for (;_i2 <= limit175 ;_i2 = _i2 + step175 ) {
{
final int step176 = (int) (0-1);
final int limit176 = (int) (0);
_j2 = (int) (_gymax-1) ;
// Rows are drawn from the top down, so where falling fruits overlap, each lower fruit is drawn
// over the one above it.
for (;_j2 >= limit176 ;_j2 = _j2 + step176 ) {
if (_grid[_i2][_j2][(int) (0)]>0) { 
if (_grid[_i2][_j2][(int) (1)]==1) { 
// Selected fruits skip the fall offset and pulse. 1 + sin(frames/8) runs from 0 to 2, so the size
// runs from 80 to 90, and the corner shifts back by half the growth to stay centred.
mostCurrent._batch.DrawRegion2(mostCurrent._fruitframes[(int) (0)][(int) ((_grid[_i2][_j2][(int) (0)]-1))],(float) (_boardleft+_cellsize*_i2-6-2.5*(1+anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)8))),(float) (_offsety+_boardbottom+_cellsize*_j2-6-2.5*(1+anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)8))),(float) (_cellsize-10+5*(1+anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)8))),(float) (_cellsize-10+5*(1+anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)8))));
 }else {
// Other fruits are drawn 80 units wide, 6 units in from the cell corner, raised by both the
// board's drop-in height and their own fall offset.
mostCurrent._batch.DrawRegion2(mostCurrent._fruitframes[(int) (0)][(int) ((_grid[_i2][_j2][(int) (0)]-1))],(float) (_boardleft+_cellsize*_i2-6),(float) (_offsety+_boardbottom+_cellsize*_j2-6+_grid[_i2][_j2][(int) (2)]),(float) (_cellsize-10),(float) (_cellsize-10));
 };
 };
 }
};
 }
};
{
final int step185 = 1;
final int limit185 = (int) (mostCurrent._fruitlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit185 ;_i = _i + step185 ) {
mostCurrent._fruit = (com.dortalio.chef.gamedata._typfruit)(mostCurrent._fruitlist.Get(_i));
// Loose fruits are drawn at 85 units, larger than the 80-unit board fruits.
mostCurrent._batch.DrawRegion2(mostCurrent._fruitframes[(int) (0)][mostCurrent._fruit.ftype-1],mostCurrent._fruit.x,mostCurrent._fruit.y,(float) (_cellsize-5),(float) (_cellsize-5));
 }
};
{
final int step191 = 1;
final int limit191 = (int) (mostCurrent._scores.getSize()-1);
_i4 = (int) (0) ;
for (;_i4 <= limit191 ;_i4 = _i4 + step191 ) {
_z = (com.dortalio.chef.gamedata._typscore)(mostCurrent._scores.Get(_i4));
// Only amounts 1 to 9 have a digit branch, so any other amount draws nothing. A drawing error is
// stored on processBA instead of ending the frame.
try { 
if (_z.amount==1) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (1)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==2) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (2)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==3) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (3)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==4) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (4)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==5) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (5)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==6) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (6)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==7) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (7)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==8) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (8)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 }else if (_z.amount==9) { 
mostCurrent._batch.DrawRegion2(mostCurrent._numberframes[(int) (0)][(int) (9)],(float) (_z.x+(5*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5))),_z.y,_wnumber,_hnumber);
 };
 } 
       catch (Exception e399) {
			processBA.setLastException(e399);
 };
 }
};
// The score bar holds three groups: the coin image with the score, the image at x 250 with the
// stored top score, and the time image with the countdown rounded to whole seconds. Each text is
// drawn at scale 0.8, 80 to 85 units above _topscore.
mostCurrent._batch.DrawTex2(mostCurrent._bmpcoin,(float) (3),_topscore,(float) (250),(float) (80));
mostCurrent._bitmapfont.Scale((float) (0.8));
_shadowtext(BA.NumberToString(_score),(int) (85),(int) (_topscore+85),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._batch.DrawTex2(mostCurrent._bmplive,(float) (250),_topscore,(float) (250),(float) (80));
mostCurrent._bitmapfont.Scale((float) (0.8));
_shadowtext(BA.NumberToString(_highscore),(int) (335),(int) (_topscore+85),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._batch.DrawTex2(mostCurrent._bmptime,(float) (500),_topscore,(float) (210),(float) (80));
mostCurrent._bitmapfont.Scale((float) (0.8));
_shadowtext(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_countdown)),(int) (600),(int) (_topscore+80),anywheresoftware.b4a.keywords.Common.False);
// Once the game is over, the score is written under the current player and the top-score screen is
// started from inside the render pass, once: the game stops running, so later frames skip this.
if (_gameover==anywheresoftware.b4a.keywords.Common.True) { 
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._connectdb._writescore(mostCurrent.activityBA,mostCurrent._gamedata._username,_score);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._activity_topscore.getObject()));
 };
mostCurrent._batch.End();
// Music restarts whenever the option is on and it has stopped.
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._snd_music.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._snd_music.Play();
 };
 };
 };
 };
return "";
}
/**
 * Ignores the new pixel size: the camera always maps a 720 × 1134 world with y pointing up, so
 * layout and touch mapping stay in viewport units.
 */
public static String  _lg_resize(int _width,int _height) throws Exception{
mostCurrent._camera.Initialize();
mostCurrent._camera.SetToOrtho2(anywheresoftware.b4a.keywords.Common.False,(float) (_vpw),(float) (_vph));
return "";
}
public static String  _lg_resume() throws Exception{
return "";
}
/**
 * Both sound effects play through here, so turning off the sound option in _soundplaying silences
 * them.
 */
public static String  _playsound(anywheresoftware.b4a.libgdx.audio.lgSound _sound) throws Exception{
if (_soundplaying) { 
_sound.Play();};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts a level: the board drops in from the top, the timer is set to 60 seconds, the score to 0,
 * loose fruits are removed, and every cell gets a random type with no selection and no fall
 * offset. Both _lg_create and _activity_resume call it.
 */
public static String  _setuplevel() throws Exception{
int _i = 0;
int _j = 0;
_offsety = (float) (_vph);
_offsetymy = (float) (0);
_countdown = (float) (60);
_gameover = anywheresoftware.b4a.keywords.Common.False;
_gamerunning = anywheresoftware.b4a.keywords.Common.True;
_score = (int) (0);
mostCurrent._fruitlist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_gxmax-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
{
final int step4 = 1;
final int limit4 = (int) (_gymax-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
// Rnd(1, 6) gives types 1 to 5, which keeps 0 for empty cells.
_grid[_i][_j][(int) (0)] = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6)));
_grid[_i][_j][(int) (1)] = (float) (0);
_grid[_i][_j][(int) (2)] = (float) (0);
 }
};
 }
};
return "";
}
/**
 * Draws text in white at the current font scale; with _cent true, x is the centre of the text,
 * found from its measured width.
 */
public static String  _shadowtext(String _txt,int _x,int _y,boolean _cent) throws Exception{
if (_cent==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bitmapfont.Draw2(mostCurrent._batch,_txt,(float) (_x-(mostCurrent._bitmapfont.GetBounds(_txt).Width/(double)2)),_y,mostCurrent._bitmapfont.getColor().WHITE);
 }else {
mostCurrent._bitmapfont.Draw2(mostCurrent._batch,_txt,(float) (_x),_y,mostCurrent._bitmapfont.getColor().WHITE);
 };
return "";
}

    /**
     * Raises activity_resume on a later handler turn after onResume. It holds the activity by a
     * weak reference, so a queued message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Skipped if the activity paused again, or another instance became current, before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_gametimemode) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * An inner class rather than a static one, so that runDirectly can call finish on this
     * activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key is consumed: a null or true handler result counts as consumed,
         * and an unhandled Back finishes the activity.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Raises the item's click event with its title as sender, and returns true so the platform
     * treats the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's layout has a width, then pins the layout
     * params to the measured size and runs afterFirstLayout once.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
