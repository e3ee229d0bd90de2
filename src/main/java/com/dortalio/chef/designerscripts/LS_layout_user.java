/*
 * Sets the scale rate to 0.3 and makes label1 a full-width strip at the top, 30*scale high.
 */
package com.dortalio.chef.designerscripts;

public class LS_layout_user
{
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		
views.get("label1").vw.setLeft((int)(0d));
views.get("label1").vw.setTop((int)0);
views.get("label1").vw.setWidth((int)(1d*width));
views.get("label1").vw.setHeight((int)(30d*scale));
    }

}
