/*
 * Applies only general sizing: scale rate 0.3 is set, then every view in the designer map is
 * scaled together.
 */
package com.selveVia.designerscripts;

public class LS_mainsplash {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//generate--scale= 0.30
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerMap);
}
}
