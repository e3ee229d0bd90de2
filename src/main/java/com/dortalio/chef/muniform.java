/*
 * Static helpers for a B4A code module. They fit bitmaps to a box, build round images by clipping
 * a canvas to a circle, capture a view as a bitmap, classify the device and scale font sizes from
 * screen size. They also test connectivity, open a store page and call view methods through
 * reflection. The shared reflection object and the three typefaces stay null until
 * _process_globals runs, so it must run before _setalpha or _setfont. For a round image, call
 * _createbitmap first and pass the canvas it returns to _drawroundbitmap.
 */
package com.dortalio.chef;

import anywheresoftware.b4a.BA;

public class muniform {
	private static muniform mostCurrent = new muniform();
	/**
	 * Always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    /**
     * Shared by every _setalpha call, which retargets it each time.
     */
    public static anywheresoftware.b4a.agraham.reflection.Reflection _callapi = null;
/**
 * The three typeface wrappers are created by _process_globals and filled by _setfont.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font_bold = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font_italic = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.dortalio.chef.main _main = null;
public com.dortalio.chef.gamedata _gamedata = null;
public com.dortalio.chef.activity_gameover _activity_gameover = null;
public com.dortalio.chef.connectdb _connectdb = null;
public com.dortalio.chef.activity_map _activity_map = null;
public com.dortalio.chef.activity_topscore _activity_topscore = null;
public com.dortalio.chef.activity_gamecamp _activity_gamecamp = null;
public com.dortalio.chef.activity_gametimemode _activity_gametimemode = null;
public com.dortalio.chef.activity_option _activity_option = null;
public com.dortalio.chef.activity_gameendless _activity_gameendless = null;
public com.dortalio.chef.activity_shop _activity_shop = null;
/**
 * Fits the bitmap inside w by h while keeping its aspect ratio. When the target is wider, it
 * matches the height and scales the width; otherwise it matches the width. For example, a 200x100
 * bitmap into 300x100 gives factor 1, so 200x100, while into 100x100 it gives factor 2, so 100x50.
 * Both results are before the division by Density.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _adjustbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _out = null;
float _factor = 0f;
// Equal aspect ratios take the else branch.
if ((float)(_w/(double)_h)>(float)(_bmp.getWidth()/(double)_bmp.getHeight())) { 
_factor = (float)(_bmp.getHeight()/(double)_h);
_out = _createscaledbitmap(_ba,_bmp,(int) (anywheresoftware.b4a.keywords.Common.Round(_bmp.getWidth()/(double)_factor/(double)anywheresoftware.b4a.keywords.Common.Density)),(int) (anywheresoftware.b4a.keywords.Common.Round(_h/(double)anywheresoftware.b4a.keywords.Common.Density)));
 }else {
_factor = (float)(_bmp.getWidth()/(double)_w);
_out = _createscaledbitmap(_ba,_bmp,(int) (anywheresoftware.b4a.keywords.Common.Round(_w/(double)anywheresoftware.b4a.keywords.Common.Density)),(int) (anywheresoftware.b4a.keywords.Common.Round(_bmp.getHeight()/(double)_factor/(double)anywheresoftware.b4a.keywords.Common.Density)));
 };
return _out;
}
public static int  _checkdevicetype(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _scr = null;
int _devicetype = 0;
_devicetype = 0;
_scr = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
// device class from the layout scale and width
switch (BA.switchObjectToInt(_scr.Scale,2f,1.5f,1f)) {
case 0:
_devicetype = (int) (5);
break;
case 1:
_devicetype = (int) (3);
if (_scr.Width>1100) { 
_devicetype = (int) (7);
 };
break;
case 2:
_devicetype = (int) (10);
if (_scr.Width>1100) { 
_devicetype = (int) (10);
 }else {
// At scale 1, a width of 480 gives 3 and a width of 800 gives 7.
if (_scr.Width<600) { 
_devicetype = (int) (3);
 }else {
_devicetype = (int) (7);
 };
 };
break;
default:
_devicetype = (int) (0);
 break;
}
;
return _devicetype;
}
/**
 * Returns a canvas over a transparent w by w bitmap, clipped to a circle of the given radius
 * centred at (radius, radius). Later drawing on it shows only inside that circle. Use radius = w/2
 * for a full circle, for example w = 100 and radius = 50.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper  _createbitmap(anywheresoftware.b4a.BA _ba,int _w,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper  _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper  _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper  _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper ();
_bmp.InitializeMutable(_w,_w);
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
// The fill is transparent, so pixels outside the clip stay see-through.
_cv.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (0));
// clip the canvas to a circle of the given radius
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_p.getObject());
_jo.RunMethod("addCircle",new Object[]{(Object)((float) (_radius)),(Object)((float) (_radius)),(Object)((float) (_radius)),(Object)("CW")});
_cv.ClipPath((android.graphics.Path)(_p.getObject()));
return _cv;
}
/**
 * Calls Bitmap.createScaledBitmap through reflection with filtering on. w and h are used directly
 * as the output size in pixels.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp,int _w,int _h) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _out = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_out = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper ();
_out.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_w),(Object)(_h),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _out;
}
/**
 * Stretches the whole source bitmap (null source rect) over the canvas's entire bitmap. On a
 * canvas from _createbitmap the result is circular. Always returns an empty string.
 */
public static String  _drawroundbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper  _cv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper  _r = null;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_cv.getBitmap().getWidth(),_cv.getBitmap().getHeight());
_cv.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
return "";
}
/**
 * Multiplies size by the ratio of the screen's 100%x + 100%y to a 320x480 dip reference converted
 * to pixels. For example, a 720x1280 screen at density 2 gives 2000 / 1600 = 1.25, so a size of 16
 * becomes 20.
 */
public static float  _fontheight(anywheresoftware.b4a.BA _ba,int _size) throws Exception{
int _p_width = 0;
int _p_height = 0;
_p_width = (int) (320);
_p_height = (int) (480);
return (float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba))/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent(_p_width)+anywheresoftware.b4a.keywords.Common.DipToCurrent(_p_height)))*_size;
}
/**
 * Uses the same computation as _fontheight.
 */
public static float  _fontsize(anywheresoftware.b4a.BA _ba,int _size) throws Exception{
int _p_width = 0;
int _p_height = 0;
_p_width = (int) (320);
_p_height = (int) (480);
return (float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba))/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent(_p_width)+anywheresoftware.b4a.keywords.Common.DipToCurrent(_p_height)))*_size;
}
/**
 * Any exception leaves the result false and is stored as the last exception, on the process-level
 * BA when one exists.
 */
public static boolean  _isconnected(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _isconnected = false;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
_isconnected = anywheresoftware.b4a.keywords.Common.False;
_p = new anywheresoftware.b4a.phone.Phone();
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
try {
_ss.Initialize(_ba.processBA == null ? _ba : _ba.processBA, (int) (0),"");
// connected when there is a non-loopback IP and either mobile data or Wi-Fi is up
if (anywheresoftware.b4a.keywords.Common.Not(_ss.GetMyIP().equals("127.0.0.1")) && (anywheresoftware.b4a.keywords.Common.Not(_p.GetDataState().equalsIgnoreCase("CONNECTED"))==anywheresoftware.b4a.keywords.Common.False || _ss.GetMyWifiIP().equals("127.0.0.1")==anywheresoftware.b4a.keywords.Common.False)) { 
_isconnected = anywheresoftware.b4a.keywords.Common.True;
 };
_ss.Close();
 } 
       catch (Exception e) {
			if (_ba.processBA != null) {
				_ba = _ba.processBA;
			}
			_ba.setLastException(e);

		};
return _isconnected;
}
/**
 * Must run before _setalpha and _setfont, which use these objects without creating them.
 */
public static String  _process_globals() throws Exception{
_callapi = new anywheresoftware.b4a.agraham.reflection.Reflection();
_default_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_default_font_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_default_font_italic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
/**
 * Opens a fixed market details URI with ACTION_VIEW, then shows a long toast right after starting
 * the activity.
 */
public static String  _rateapp(anywheresoftware.b4a.BA _target) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"market://details?id=com.example.english1");
anywheresoftware.b4a.keywords.Common.StartActivity(_target,(Object)(_intent.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Thanks for rating this app",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Calls setAlpha(180) on the given object. The int parameter type picks the int overload, and the
 * value is passed as a string for the reflection call to convert.
 */
public static String  _setalpha(anywheresoftware.b4a.BA _ba,Object _v) throws Exception{
_callapi.Target = _v;
_callapi.RunMethod2("setAlpha",BA.NumberToString(180),"java.lang.int");
return "";
}
/**
 * Loads the typeface from assets, then derives bold and italic variants from it. That order is
 * required because both derivations read _default_font.
 */
public static String  _setfont(anywheresoftware.b4a.BA _ba,String _font) throws Exception{
_default_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_font));
_default_font_bold.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(_default_font.getObject(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_BOLD));
_default_font_italic.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(_default_font.getObject(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_ITALIC));
return "";
}
/**
 * Calls View.setPadding through reflection, with the four values in pixels in left, top, right,
 * bottom order.
 */
public static String  _setpadding(anywheresoftware.b4a.BA _ba,Object _v,int _l,int _t,int _r,int _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = _v;
_r1.RunMethod4("setPadding",new Object[]{(Object)(_l),(Object)(_t),(Object)(_r),(Object)(_b)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
return "";
}
/**
 * Renders the view into a new bitmap of its current width and height. The view must already be
 * laid out, since Android rejects a bitmap with zero width or height.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _viewtobmp(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper  _v) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper  _cv = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _f = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper ();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp.InitializeMutable(_v.getWidth(),_v.getHeight());
_cv.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_f = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
_f.Target = _cv;
// underlying android.graphics.Canvas of the wrapper
_f.Target = _f.GetField("canvas");
// View.draw needs the raw Canvas, which is fetched from the wrapper's canvas field above.
_r.RunMethod4("draw",new Object[]{_f.Target},new String[]{"android.graphics.Canvas"});
return _cv.getBitmap();
}
}
