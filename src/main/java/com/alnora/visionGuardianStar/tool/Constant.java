/*
 * Holds mutable process-wide statics shared by the tool classes: two channel name strings, the
 * themeMode flag that ColorUtil reads to choose dark or light colors, and a set of key strings
 * whose values equal their own names.
 */
package com.alnora.visionGuardianStar.tool;

public class Constant {
    public static String method_channel="com.alnora.visionGuardianStar/function";
    public static String method_channel_add_db="com.alnora.visionGuardianStar.method_channel_add_db";
    // 深色模式false
    public static Boolean themeMode = false;
    public static String SETTING_ANGLE="SETTING_ANGLE";
    public static String SETTING_TORTICOLLIS="SETTING_TORTICOLLIS";
    public static String SETTING_DISTANCE="SETTING_DISTANCE";
    public static String REMIND_TYPE="REMIND_TYPE";
    public static String SET_TIME="SET_TIME";
    public static String SET_SOUND="SET_SOUND";
    public static String SET_POSTURE_REQUIREMENT="SET_POSTURE_REQUIREMENT";
    public static String SETTING_GPU="GPU";
    public static String SETTING_HAND="SETTING_HAND";
    public static String APP_TIP_TIME="APP_TIP_TIME";
    public static String EVALUATION_TIME="EVALUATION_TIME";
    public static String GESTURE_UP_DOWN_CONFIG="GESTURE_UP_DOWN_CONFIG";
    public static String GESTURE_FAST_CONFIG="GESTURE_FAST_CONFIG";
    public static String ACTIVATION_CODE="ACTIVATION_CODE";
    public static String VIP_TIME="VIP_TIME";
    public static String ANGLE_DEVIATION="ANGLE_DEVIATION";
    public static String WAITING_TIME="WAITING_TIME";
    public static String BLINK_TIME="BLINK_TIME";
}
