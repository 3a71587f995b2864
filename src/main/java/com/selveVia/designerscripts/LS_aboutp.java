/*
 * Sets designer sizes for the views of one layout, found by name in the map. One method sets scale
 * rate 0.3 and fixed text sizes on four views; the other sets the same rate, then scales every
 * view in the map.
 */
package com.selveVia.designerscripts;

public class LS_aboutp {
/**
 * Each name must be a map key whose view implements DesignerTextSizeMethod, or the lookup or cast
 * throws.
 */
public static void LS_600x960_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//design 600x960 1--scale= 0.30
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("aboutlabel").vw)).setTextSize(24.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("aboutbut").vw)).setTextSize(22.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("abouttitle").vw)).setTextSize(24.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("abouttitle2").vw)).setTextSize(20.00f);
}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//generate--scale= 0.30
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerMap);
}
}
