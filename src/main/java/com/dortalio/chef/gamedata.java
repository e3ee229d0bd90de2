/*
 * Holds the game's shared state as static fields, which other modules read and write; connectdb
 * fills the option and campaign values. It also defines small record types for players, menu
 * items, messages, floating scores and fruit. _process_globals resets every static field to its
 * default. Each record type has public fields, an Initialize that sets IsInitialized and zeroes
 * the rest, and a toString built with BA.TypeToString.
 */
package com.dortalio.chef;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class gamedata {
private static gamedata mostCurrent = new gamedata();
public static String _username = "";
/**
 * _gamemode, _music, _sound and _timedown are copied from the option table by
 * connectdb._readoption.
 */
public static int _gamemode = 0;
public static boolean _music = false;
public static boolean _sound = false;
public static float _timedown = 0f;
/**
 * Point, time and bonus of the level last loaded by connectdb._loadcampaign; they stay unchanged
 * when that level has no row.
 */
public static int _camppoint = 0;
public static int _camptime = 0;
public static int _campbonus = 0;
public static int _currentlevel = 0;
public static int _showad = 0;
public Common __c = null;
public main _main = null;
public activity_gameover _activity_gameover = null;
public connectdb _connectdb = null;
public activity_map _activity_map = null;
public activity_topscore _activity_topscore = null;
public activity_gamecamp _activity_gamecamp = null;
public activity_gametimemode _activity_gametimemode = null;
public activity_option _activity_option = null;
public activity_gameendless _activity_gameendless = null;
public muniform _muniform = null;
public activity_shop _activity_shop = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_username = "";
_gamemode = 0;
_music = false;
_sound = false;
_timedown = 0f;
_camppoint = 0;
_camptime = 0;
_campbonus = 0;
_currentlevel = 0;
_showad = 0;
return "";
}
/**
 * Player record as filled by connectdb._getscores from the user table. Stt holds the 1-based rank,
 * and Finish is not read from the table there.
 */
public static class _typplayer{
public boolean IsInitialized;
public String Name;
public int Avatar;
public int Level;
public int Point;
public int Finish;
public int Stt;
/**
 * Clears every field and sets IsInitialized, which a record made with new alone leaves false.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
Avatar = 0;
Level = 0;
Point = 0;
Finish = 0;
Stt = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _typmenuitem{
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public String text;
public float height;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
text = "";
height = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _message{
public boolean IsInitialized;
public int x;
public int y;
public int life;
public int graphic;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
life = 0;
graphic = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _typscore{
public boolean IsInitialized;
public float x;
public float y;
public int amount;
public int life;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
amount = 0;
life = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _typfruit{
public boolean IsInitialized;
public float x;
public float y;
public float mx;
public float my;
public int ftype;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
mx = 0f;
my = 0f;
ftype = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _typtreefruit{
public boolean IsInitialized;
public float x;
public float y;
public int angle;
public int ftype;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
angle = 0;
ftype = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
