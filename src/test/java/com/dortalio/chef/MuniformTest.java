/*
 * Checks the helper subs of the muniform module one at a time under Robolectric with native
 * graphics, so bitmaps hold real pixels that the tests can read back. Each test calls a sub
 * statically with a BA built in the setup step. It then compares the sub's result, or what the sub
 * did to a view, to the system, to the toasts or to the started activities, with a fixed
 * expectation. Common.Density is a static that several tests set for themselves, so the setup puts
 * it back to 1 before each test. The bitmap helper builds solid ARGB bitmaps to feed the image
 * subs.
 */
package com.dortalio.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuniformTest {
    private Application app;
    private BA ba;

    @Before
    public void processGlobals() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A null layout and a null process BA make this a process BA with its own SharedProcessBA,
        // as the BA constructor shows; every sub in these tests gets this same BA unless a test
        // builds its own.
        ba = new BA(app, null, null, "com.dortalio.chef", "com.dortalio.chef.main");
        // Density 1 makes px and dip equal for the tests that do not set their own; the field is
        // static, so a value left by an earlier test would otherwise carry over.
        Common.Density = 1;
        muniform._process_globals();
    }

    /**
     * Returns a width by height ARGB_8888 bitmap filled with one colour, wrapped the way the subs
     * take it.
     */
    private static CanvasWrapper.BitmapWrapper bitmap(int width, int height, int color) {
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        bmp.getObject().eraseColor(color);
        return bmp;
    }

    @Test
    public void setFontLoadsTheAssetWithItsBoldAndItalicFaces() throws Exception {
        // The bold face is checked against the plain one, to show the plain face is not bold
        // itself; an asset that is not in the test assets must make the sub throw.
        muniform._setfont(ba, "testfont.ttf");
        assertFalse(muniform._default_font.getObject().isBold());
        assertTrue(muniform._default_font_bold.getObject().isBold());
        assertTrue(muniform._default_font_italic.getObject().isItalic());
        assertThrows(RuntimeException.class, () -> muniform._setfont(ba, "missing.ttf"));
    }

    @Test
    public void setAlphaAndPaddingReachTheView() throws Exception {
        ImageView view = new ImageView(app);
        muniform._setalpha(ba, view);
        // The sub is expected to set the image alpha to 180 out of 255.
        assertEquals(180, view.getImageAlpha());
        // Padding is passed as left, top, right, bottom, the same order as the joined getters
        // below.
        muniform._setpadding(ba, view, 1, 2, 3, 4);
        assertEquals("1 2 3 4", view.getPaddingLeft() + " " + view.getPaddingTop() + " " + view.getPaddingRight()
                + " " + view.getPaddingBottom());
    }

    @Test
    public void adjustBitmapFitsTheBoxKeepingTheRatioInDip() throws Exception {
        // At density 2 the 400 by 200 bitmap is scaled to fit the 300 wide box as 300 by 150, then
        // halved to 150 by 75 dip; the tall bitmap gives the same numbers swapped.
        Common.Density = 2;
        CanvasWrapper.BitmapWrapper wide = muniform._adjustbitmap(ba, bitmap(400, 200, Color.RED), 300, 300);
        assertEquals("150 75", wide.getWidth() + " " + wide.getHeight());
        CanvasWrapper.BitmapWrapper tall = muniform._adjustbitmap(ba, bitmap(200, 400, Color.RED), 300, 300);
        assertEquals("75 150", tall.getWidth() + " " + tall.getHeight());
    }

    @Test
    public void drawRoundBitmapLeavesTheCornersTransparent() throws Exception {
        // Transparent corner pixels with a red middle show that the picture is clipped to a
        // rounded shape rather than filled as a plain rectangle.
        CanvasWrapper round = muniform._createbitmap(ba, 100, 50);
        muniform._drawroundbitmap(ba, round, bitmap(10, 10, Color.RED));
        Bitmap picture = round.getBitmap().getObject();
        assertEquals(Color.TRANSPARENT, picture.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, picture.getPixel(97, 97));
        assertEquals(Color.RED, picture.getPixel(50, 50));
    }

    @Test
    public void viewToBmpIsThePictureOfALaidOutView() throws Exception {
        BALayout parent = new BALayout(app);
        View view = new View(app);
        view.setBackgroundColor(Color.BLUE);
        // The view must be measured and laid out inside a parent to have a 30 by 20 px size to
        // draw; BALayout places it at 0,0 from its params.
        parent.addView(view, new BALayout.LayoutParams(0, 0, 30, 20));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        ConcreteViewWrapper wrapper = new ConcreteViewWrapper();
        wrapper.setObject(view);
        Bitmap picture = muniform._viewtobmp(ba, wrapper).getObject();
        assertEquals("30 20", picture.getWidth() + " " + picture.getHeight());
        assertEquals(Color.BLUE, picture.getPixel(15, 10));
    }

    @Test
    public void checkDeviceTypeFollowsTheScaleAndWidth() throws Exception {
        // Each pair is a Robolectric qualifier string, giving dp width, dp height and density
        // bucket, with the code the sub must return for it; the xxhdpi case expects 0.
        String[][] cases = {{"w400dp-h700dp-xhdpi", "5"}, {"w400dp-h700dp-hdpi", "3"}, {"w800dp-h700dp-hdpi", "7"},
                {"w1200dp-h700dp-mdpi", "10"}, {"w500dp-h700dp-mdpi", "3"}, {"w800dp-h700dp-mdpi", "7"},
                {"w400dp-h700dp-xxhdpi", "0"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            // The qualifier string is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], String.valueOf(muniform._checkdevicetype(ba)));
        }
    }

    @Test
    public void fontSizeScalesFromA320By480DipScreen() throws Exception {
        // A 720 by 1280 px layout at density 2 is 360 by 640 dip; the BA is built around it with
        // the setup BA as its process BA, so the two share one SharedProcessBA.
        BALayout layout = new BALayout(app);
        layout.layout(0, 0, 720, 1280);
        BA screen = new BA(app, layout, ba, "com.dortalio.chef", "com.dortalio.chef.main");
        Common.Density = 2;
        assertEquals(25, muniform._fontsize(screen, 20), 0.001);
        assertEquals(25, muniform._fontheight(screen, 20), 0.001);
    }

    @Test
    public void isConnectedNeedsAnAddressAndMobileDataOrWifi() throws Exception {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With mobile data disconnected the sub must give false, whatever network interfaces the
        // host has.
        shadowOf(phone).setDataState(TelephonyManager.DATA_DISCONNECTED);
        assertFalse(muniform._isconnected(ba));
        shadowOf(phone).setDataState(TelephonyManager.DATA_CONNECTED);
        // With data connected the result depends on the machine running the test, so the
        // expectation comes from the JVM's own interfaces: true only if some non-loopback IPv4
        // address exists.
        boolean hasAddress = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces()).stream()
                .flatMap(n -> java.util.Collections.list(n.getInetAddresses()).stream())
                .anyMatch(a -> a instanceof java.net.Inet4Address && !a.isLoopbackAddress());
        assertEquals(hasAddress, muniform._isconnected(ba));
    }

    @Test
    public void rateAppOpensTheStorePageAndThanks() throws Exception {
        muniform._rateapp(ba);
        // The sub must start a VIEW intent for the store page of the named package and show a
        // thank-you toast; both are read back from Robolectric's records.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.english1", store.getDataString());
        assertEquals("Thanks for rating this app", ShadowToast.getTextOfLatestToast());
    }
}
