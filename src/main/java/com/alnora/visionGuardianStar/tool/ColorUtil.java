/*
 * Resolves theme-dependent colors: each getter reads Constant.themeMode, where true means dark,
 * and looks up the matching color resource through getResourceColor.
 */
package com.alnora.visionGuardianStar.tool;

import com.alnora.visionGuardianStar.MyApplication;
import com.alnora.visionGuardianStar.R;

public class ColorUtil {
    public static int primaryColor;
    // 卡片背景颜色（所有卡片）
    public static int getCardBackGround() {
        return Constant.themeMode ? getResourceColor(R.color.dark_card_background) : getResourceColor(R.color.card_color);
    }

    // 列表背景颜色（所有列表）
    public static int getBackGround() {
        return Constant.themeMode ? getResourceColor(R.color.dark_color) : getResourceColor(R.color.white);
    }

    // 文字颜色（所有文字）
    public static int getTextColor() {
        return Constant.themeMode ? getResourceColor(R.color.white) : getResourceColor(R.color.black);
    }
    /**
     * Looks the id up through the application context; any exception during lookup returns 0,
     * which callers get as a fully transparent color.
     */
    public static int getResourceColor(int color) {
        try {
            return MyApplication.getAppContext().getResources().getColor(color);
        } catch (Exception exception) {
        }
        return 0;
    }
}
