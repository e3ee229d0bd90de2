/*
 * Wraps the game's database with one static SQL connection and one shared cursor, which all
 * methods use for queries on the user, level and option tables. _process_globals must run before
 * _initialize, which opens the database file. After that, the read methods load a query into
 * _sqlcursor, walk its rows, and either return a value or copy it into gamedata's static fields.
 * The write methods run UPDATE or INSERT statements directly. Because every read reuses
 * _sqlcursor, each query replaces the previous result, so _addplayer's search, reset and insert
 * happen one after another.
 */
package com.dortalio.chef;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class connectdb {
/**
 * Instance used to reach other modules' members. The gamedata fields used through it are static,
 * so mostCurrent._gamedata._x resolves to gamedata's static field even while the instance field
 * holds null.
 */
private static connectdb mostCurrent = new connectdb();
/**
 * Connection and cursor shared by every method here; both stay null until _process_globals creates
 * them.
 */
public static SQL _sql = null;
public static SQL.CursorWrapper _sqlcursor = null;
public Common __c = null;
public main _main = null;
public gamedata _gamedata = null;
public activity_gameover _activity_gameover = null;
public activity_map _activity_map = null;
public activity_topscore _activity_topscore = null;
public activity_gamecamp _activity_gamecamp = null;
public activity_gametimemode _activity_gametimemode = null;
public activity_option _activity_option = null;
public activity_gameendless _activity_gameendless = null;
public muniform _muniform = null;
public activity_shop _activity_shop = null;
public static Object getObject() {
		// Throws unconditionally; this module is used through its static members, not through an
		// object.
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _addplayer(anywheresoftware.b4a.BA _ba,String _playername) throws Exception{
int _i = 0;
_i = 0;
// Rnd's upper bound is exclusive, so the random value is between 1 and 6.
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
// A name that already exists leaves the table unchanged, so this method never inserts the same
// name twice.
if (_searchplayer(_ba,_playername)==anywheresoftware.b4a.keywords.Common.False) { 
// Clears user_checked on every row before the new row is added.
_resetplayer(_ba);
// Parameters are bound by position, so the five values must follow the user table's column order.
_sql.ExecNonQuery2("INSERT INTO user VALUES(?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_playername),(Object)(_i),(Object)("1"),(Object)("0"),(Object)("1")}));
 };
return "";
}
public static String  _changeoption(anywheresoftware.b4a.BA _ba,boolean _music,boolean _sound) throws Exception{
String _strmusic = "";
String _strsound = "";
_strmusic = "";
_strsound = "";
// Each flag is stored as the text '1' or '0'; _readoption later compares these values with 1.
if (_music==anywheresoftware.b4a.keywords.Common.True) { 
_strmusic = BA.NumberToString(1);
 }else {
_strmusic = BA.NumberToString(0);
 };
if (_sound==anywheresoftware.b4a.keywords.Common.True) { 
_strsound = BA.NumberToString(1);
 }else {
_strsound = BA.NumberToString(0);
 };
// There is no WHERE clause, so every row of option takes the new values.
_sql.ExecNonQuery("UPDATE option SET music = '"+_strmusic+"', sound = '"+_strsound+"'");
return "";
}
public static int  _getlevel(anywheresoftware.b4a.BA _ba) throws Exception{
int _flv = 0;
int _i = 0;
// Stays 0 when the table is empty or no row has finish above 0. For example, rows level 1 finish
// 1, level 2 finish 1, level 3 finish 0, in cursor order, give 2.
_flv = 0;
// The query has no ORDER BY, so rows are visited in the database's own order.
_sqlcursor.setObject(_sql.ExecQuery("SELECT * FROM level"));
if (_sqlcursor.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_sqlcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sqlcursor.setPosition(_i);
// the last finished level wins
if (_sqlcursor.GetInt("finish")>0) { 
_flv = _sqlcursor.GetInt("level");
 };
 }
};
 };
return _flv;
}
/**
 * Builds a ranked list of all users, highest user_point first. It returns null, not an empty list,
 * when the table has no rows.
 */
public static anywheresoftware.b4a.objects.collections.List  _getscores(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _arscore = null;
int _i = 0;
gamedata._typplayer _curplayer = null;
_arscore = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_sqlcursor.setObject(_sql.ExecQuery("SELECT * FROM user ORDER BY user_point DESC"));
if (_sqlcursor.getRowCount()>0) { 
_arscore.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_sqlcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sqlcursor.setPosition(_i);
// The record is created without Initialize, so Finish keeps Java's default of 0 and IsInitialized
// stays false.
_curplayer = new gamedata._typplayer();
_curplayer.Name /*String*/  = _sqlcursor.GetString("user_name");
_curplayer.Avatar /*int*/  = _sqlcursor.GetInt("user_avatar");
_curplayer.Level /*int*/  = _sqlcursor.GetInt("user_level");
_curplayer.Point /*int*/  = _sqlcursor.GetInt("user_point");
// rank in the list, starting at 1
_curplayer.Stt /*int*/  = (int) (_i+1);
_arscore.Add((Object)(_curplayer));
 }
};
return _arscore;
 };
return null;
}
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// False means the database is not created, so the file must already exist in the internal folder.
// _process_globals must have run first, because it creates _sql.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"12congiap.db",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _loadcampaign(anywheresoftware.b4a.BA _ba,int _level) throws Exception{
int _i = 0;
int _bonus = 0;
int _time = 0;
int _point = 0;
_i = 0;
_bonus = 0;
_time = 0;
_point = 0;
// The level number is put into the SQL text as a quoted string instead of being bound as a
// parameter.
_sqlcursor.setObject(_sql.ExecQuery("SELECT * FROM level WHERE level ='"+BA.NumberToString(_level)+"'"));
if (_sqlcursor.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_sqlcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sqlcursor.setPosition(_i);
_point = _sqlcursor.GetInt("point");
_time = _sqlcursor.GetInt("time");
_bonus = _sqlcursor.GetInt("bonus");
 }
};
// Runs only when some row matched. With several matching rows, the last row's values win; with
// none, gamedata keeps its earlier campaign values.
mostCurrent._gamedata._campbonus /*int*/  = _bonus;
mostCurrent._gamedata._camppoint /*int*/  = _point;
mostCurrent._gamedata._camptime /*int*/  = _time;
 };
return "";
}
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_sqlcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static String  _readcurrentplayer(anywheresoftware.b4a.BA _ba) throws Exception{
String _currentplayer = "";
int _i = 0;
_currentplayer = "";
_i = 0;
// Returns the empty string when no user is checked. With several checked users, the last one in
// cursor order is returned.
_sqlcursor.setObject(_sql.ExecQuery("SELECT user_name FROM user WHERE user_checked ='1'"));
if (_sqlcursor.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_sqlcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_sqlcursor.setPosition(_i);
_currentplayer = _sqlcursor.GetString("user_name");
 }
};
 };
return _currentplayer;
}
public static String  _readoption(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
int _sound = 0;
int _music = 0;
float _timedown = 0f;
int _mode = 0;
_i = 0;
_sound = 0;
_music = 0;
_timedown = 0f;
_mode = 0;
_sqlcursor.setObject(_sql.ExecQuery("SELECT * FROM option"));
// When option has no rows, gamedata's settings are left as they were.
if (_sqlcursor.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_sqlcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_sqlcursor.setPosition(_i);
_sound = _sqlcursor.GetInt("sound");
_music = _sqlcursor.GetInt("music");
_timedown = (float) (_sqlcursor.GetInt("music"));
_mode = _sqlcursor.GetInt("mode");
 }
};
// Any stored value other than 1 counts as off.
if (_sound==1) { 
mostCurrent._gamedata._sound /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._gamedata._sound /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
if (_music==1) { 
mostCurrent._gamedata._music /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._gamedata._music /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._gamedata._timedown /*float*/  = _timedown;
mostCurrent._gamedata._gamemode /*int*/  = _mode;
 };
return "";
}
public static int  _readscore(anywheresoftware.b4a.BA _ba,String _playername) throws Exception{
int _point = 0;
int _i = 0;
_point = 0;
_i = 0;
// Returns 0 when the name is not found, the same result as a player with zero points.
_sqlcursor.setObject(_sql.ExecQuery2("SELECT user_point FROM user WHERE user_name = ?",new String[]{String.valueOf(_playername)}));
if (_sqlcursor.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_sqlcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_sqlcursor.setPosition(_i);
_point = _sqlcursor.GetInt("user_point");
 }
};
 };
return _point;
}
public static int  _readtopscore(anywheresoftware.b4a.BA _ba) throws Exception{
int _point = 0;
_point = 0;
_sqlcursor.setObject(_sql.ExecQuery("SELECT * FROM user ORDER BY user_point DESC"));
if (_sqlcursor.getRowCount()>0) { 
// Row 0 of the descending order holds the highest user_point; an empty table yields 0.
_sqlcursor.setPosition((int) (0));
_point = _sqlcursor.GetInt("user_point");
 };
return _point;
}
public static String  _resetplayer(anywheresoftware.b4a.BA _ba) throws Exception{
_sqlcursor.setObject(_sql.ExecQuery("SELECT user_checked FROM user"));
// The cursor is used only to count rows, so the UPDATE runs only when the table is not empty.
if (_sqlcursor.getRowCount()>0) { 
_sql.ExecNonQuery("UPDATE user SET user_checked = '0'");};
return "";
}
public static boolean  _searchplayer(anywheresoftware.b4a.BA _ba,String _playername) throws Exception{
_sqlcursor.setObject(_sql.ExecQuery2("SELECT user_name FROM user WHERE user_name = ?",new String[]{String.valueOf(_playername)}));
// True when at least one row carries this exact name, which was bound as a parameter.
if (_sqlcursor.getRowCount()>0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _writelevel(anywheresoftware.b4a.BA _ba,int _level) throws Exception{
// unlocks the level after the given one
_sql.ExecNonQuery("UPDATE level SET finish = '1' WHERE level ='"+BA.NumberToString((_level+1))+"'");
return "";
}
public static String  _writeplayer(anywheresoftware.b4a.BA _ba,int _id,int _level,int _score,int _highscore,int _money) throws Exception{
String _slevel = "";
String _sscore = "";
String _shighscore = "";
String _smoney = "";
_slevel = "";
_sscore = "";
_shighscore = "";
_smoney = "";
// Each value is wrapped in single quotes, so it goes into the statement as a text literal; the row
// is chosen by ID.
_slevel = "'"+BA.NumberToString(_level)+"'";
_sscore = "'"+BA.NumberToString(_score)+"'";
_shighscore = "'"+BA.NumberToString(_highscore)+"'";
_smoney = "'"+BA.NumberToString(_money)+"'";
_sql.ExecNonQuery("UPDATE Player set Score = "+_slevel+", Time = "+_sscore+", Live = "+_shighscore+", Coin = "+_smoney+" WHERE ID ='"+BA.NumberToString(_id)+"'");
return "";
}
public static String  _writescore(anywheresoftware.b4a.BA _ba,String _playername,int _score) throws Exception{
// If no user has this name, no row changes and no error is raised.
_sql.ExecNonQuery2("UPDATE user SET user_point = ? WHERE user_name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_score),(Object)(_playername)}));
return "";
}
}
