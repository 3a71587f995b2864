/*
 * Sizes the views of a layout by name from the map. LS_600x960_1 sets rate 0.3, then text size 28
 * for starttitle, 22 for startbut and startlabel, and 18 for verlbl; LS_general sets that rate and
 * scales every view.
 */
package com.selveVia.designerscripts;

public class LS_startp {
/**
 * Sizes are set in order, so a missing key or a view lacking DesignerTextSizeMethod throws and
 * leaves the later ones unset.
 */
public static void LS_600x960_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//design 600x960 1--scale= 0.30
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("startbut").vw)).setTextSize(22.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("startlabel").vw)).setTextSize(22.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("verlbl").vw)).setTextSize(18.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("starttitle").vw)).setTextSize(28.00f);
}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//generate--scale= 0.30
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerMap);
}
}
