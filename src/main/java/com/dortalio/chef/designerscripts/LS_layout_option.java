/*
 * Lays out the options screen by giving every named view an explicit position and size, computed
 * from the screen width and height and the scale factor. The views form three stacked bands. A top
 * bar holds a title and an image. A settings panel holds a music row and a sound row, each with an
 * image, a label and a toggle. A user panel holds a label, an image, a label and a text field,
 * plus a button. Several setters read the left, top, width or height of views set earlier, so the
 * order of the statements matters.
 */
package com.dortalio.chef.designerscripts;

public class LS_layout_option
{
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Every view is scaled at rate 0.5 first. The setters below then overwrite the position and size
// of each view they name.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// panel1 covers the whole screen from the origin.
		views.get("panel1").vw.setWidth((int)((1)*width));
		views.get("panel1").vw.setHeight((int)((1)*height));
		views.get("panel1").vw.setLeft((int)0);
views.get("panel1").vw.setTop((int)0);

views.get("pnltop").vw.setLeft((int)0d);
views.get("pnltop").vw.setTop((int)0);
views.get("pnltop").vw.setWidth((int)(1d*width));
// The top bar's height of 60*scale is read again by the title label, the settings panel and the
// user panel.
views.get("pnltop").vw.setHeight((int)(60d*scale));

views.get("imgoption").vw.setWidth((int)(50d*scale));
views.get("imgoption").vw.setHeight((int)(50d*scale));
views.get("imgoption").vw.setTop((int)(5d*scale));
// Right-aligned with a 5*scale margin: width 480 at scale 1 gives left 425 and a right edge at
// 475.
views.get("imgoption").vw.setLeft((int)((1*width)-(55d*scale)));

views.get("lbltittle").vw.setLeft((int)(5d*scale));
views.get("lbltittle").vw.setTop((int)0);
// Depends on pnltop's width set above. With width 480 and scale 1 this gives 410, leaving room for
// the 50-wide image and its margins.
views.get("lbltittle").vw.setWidth((int)(views.get("pnltop").vw.getWidth()-(70d*scale)));

views.get("lbltittle").vw.setHeight((int)(views.get("pnltop").vw.getHeight()));

views.get("pnltuychon").vw.setLeft((int)0);
views.get("pnltuychon").vw.setWidth((int)(1d*width));
// Placed below the top bar with a 10*scale gap: 60 + 10 = 70 at scale 1.
views.get("pnltuychon").vw.setTop((int)((views.get("pnltop").vw.getHeight())+(10d*scale)));
views.get("pnltuychon").vw.setHeight((int)(180d*scale));

views.get("lbltuychon").vw.setLeft((int)(5d*scale));
views.get("lbltuychon").vw.setTop((int)(5d*scale));
views.get("lbltuychon").vw.setHeight((int)(50d*scale));
views.get("lbltuychon").vw.setWidth((int)(1d*width));

views.get("imgmusic").vw.setLeft((int)(5d*scale));
views.get("imgmusic").vw.setTop((int)(60d*scale));
views.get("imgmusic").vw.setHeight((int)(50d*scale));
views.get("imgmusic").vw.setWidth((int)(50d*scale));

views.get("lblmusic").vw.setLeft((int)(60d*scale));
views.get("lblmusic").vw.setTop((int)(60d*scale));
views.get("lblmusic").vw.setWidth((int)(0.6*width));
views.get("lblmusic").vw.setHeight((int)(50d*scale));

views.get("togmusic").vw.setWidth((int)(70d*scale));
views.get("togmusic").vw.setHeight((int)(50d*scale));
views.get("togmusic").vw.setTop((int)(60d*scale));
// Same right alignment as imgoption: 480 - 75 = 405, so the 70-wide toggle ends 5 short of the
// edge.
views.get("togmusic").vw.setLeft((int)((1d*width)-(75d*scale)));

views.get("imgsound").vw.setLeft((int)(5d*scale));
// The sound row sits 20*scale below the music image: 60 + 50 + 20 = 130 at scale 1.
views.get("imgsound").vw.setTop((int)((views.get("imgmusic").vw.getTop())+(views.get("imgmusic").vw.getHeight())+(20d*scale)));
views.get("imgsound").vw.setHeight((int)(50d*scale));
views.get("imgsound").vw.setWidth((int)(50d*scale));

views.get("lblsound").vw.setLeft((int)(60d*scale));
// The label and toggle copy imgsound's top, so the sound row stays aligned if that top changes.
views.get("lblsound").vw.setTop((int)(views.get("imgsound").vw.getTop()));
views.get("lblsound").vw.setWidth((int)(0.6*width));
views.get("lblsound").vw.setHeight((int)(50d*scale));

views.get("togsound").vw.setWidth((int)(70d*scale));
views.get("togsound").vw.setHeight((int)(50d*scale));
views.get("togsound").vw.setTop((int)(views.get("imgsound").vw.getTop()));
views.get("togsound").vw.setLeft((int)((1d*width)-(75d*scale)));

views.get("pnluser").vw.setLeft((int)(0));
views.get("pnluser").vw.setWidth((int)(1d*width));
// The user panel takes the remaining height. For height 800 at scale 1 that is 800 - (60 + 10 +
// 180) = 550, and with top 70 + 180 = 250 its bottom lands at 800, apart from int truncation.
views.get("pnluser").vw.setHeight((int)((1d*height)-((views.get("pnltop").vw.getHeight())+(10d*scale)+views.get("pnltuychon").vw.getHeight())));
views.get("pnluser").vw.setTop((int)((views.get("pnltuychon").vw.getTop())+(views.get("pnltuychon").vw.getHeight())));

views.get("lbluser1").vw.setLeft((int)(5d*scale));
views.get("lbluser1").vw.setTop((int)(5d*scale));
views.get("lbluser1").vw.setWidth((int)(1d*width));
views.get("lbluser1").vw.setHeight((int)(50d*scale));

views.get("imguser").vw.setLeft((int)(5d*scale));
views.get("imguser").vw.setTop((int)(60d*scale));
views.get("imguser").vw.setWidth((int)(50d*scale));
views.get("imguser").vw.setHeight((int)(50d*scale));

// Placed 10*scale right of the image's width: 10 + 50 = 60 at scale 1.
views.get("lbluser").vw.setLeft((int)((10d*scale)+(views.get("imguser").vw.getWidth())));
views.get("lbluser").vw.setTop((int)(60d*scale));
views.get("lbluser").vw.setWidth((int)(100d*scale));
views.get("lbluser").vw.setHeight((int)(50d*scale));

// Reads lbluser's left and width, so it must follow lbluser's setters. At scale 1 the left is 5 +
// 60 + 100 = 165.
views.get("txtuser").vw.setLeft((int)((5d*scale)+(views.get("lbluser").vw.getLeft())+(views.get("lbluser").vw.getWidth())));
views.get("txtuser").vw.setTop((int)(60d*scale));
// The width is the rest of the screen past that left: 480 - 165 = 315, so the text field ends at
// the right edge.
views.get("txtuser").vw.setWidth((int)((1d*width)-((5d*scale)+(views.get("lbluser").vw.getLeft())+(views.get("lbluser").vw.getWidth()))));
views.get("txtuser").vw.setHeight((int)(50d*scale));
// Right-aligned with a 5*scale margin (480 - 125 = 355 for a 120-wide button), placed at top
// 120*scale below the user row.
views.get("btsave").vw.setLeft((int)((1d*width)-(125d*scale)));
views.get("btsave").vw.setTop((int)(120d*scale));
views.get("btsave").vw.setWidth((int)(120d*scale));
views.get("btsave").vw.setHeight((int)(50d*scale));

    }

}
