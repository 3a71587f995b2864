/*
 * Sizes the views of a layout, found by name in the map. LS_600x960_1 sets scale rate 0.3 and text
 * sizes for seven views: the four anbut buttons at 23, lblactualquestion at 24, and lblquestion1
 * and lblscore at 18. LS_general sets the same rate and scales all views.
 */
package com.selveVia.designerscripts;

public class LS_questionp {
/**
 * All seven names must be map keys whose views implement DesignerTextSizeMethod; a missing one
 * throws before the later sizes are set.
 */
public static void LS_600x960_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//design 600x960 1--scale= 0.30
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("lblactualquestion").vw)).setTextSize(24.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("lblquestion1").vw)).setTextSize(18.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("anbut1").vw)).setTextSize(23.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("anbut2").vw)).setTextSize(23.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("anbut3").vw)).setTextSize(23.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("anbut4").vw)).setTextSize(23.00f);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(designerMap.get("lblscore").vw)).setTextSize(18.00f);
}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//generate--scale= 0.30
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerMap);
}
}
