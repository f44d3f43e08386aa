/*
 * Maps a stored numeric scene icon id to Android drawable resources in three forms: a selector, a
 * normal image and a pressed image. Twelve enum constants pair ids 1 to 12 with their selector
 * drawables, and getSceneIconResId reaches those drawables through the constants. Ids 20 to 24 map
 * straight to drawables and have no constant. The normal and pressed lookups hard-code their own
 * drawables for the same ids and do not use the constants. All three lookups fall back to the
 * coffee images for any id they do not list, so they never return 0.
 */
package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.R;

public enum SceneIcon {
    // 预设场景图标
    coffee(1, R.drawable.coffee_selector),// 咖啡模式
    game(2, R.drawable.game_selector),// 游戏模式
    home(3, R.drawable.home_selector),// 回家模式
    home_arming(4, R.drawable.home_arming_selector),// 家居布防
    home_disarmed(5, R.drawable.home_disarmed_selector),// 家居撤防
    home_eat(6, R.drawable.home_eat_selector),// 回家用餐
    home_getup(7, R.drawable.home_getup_selector),// 回家起床
    home_outarm(8, R.drawable.home_outarm_selector),// 出门布防
    light_close(9, R.drawable.light_close_selector),// 灯光全关
    light_open(10, R.drawable.light_open_selector),// 灯光全开
    movie(11, R.drawable.movie_selector),// 电影电影模式
    sleep(12, R.drawable.sleep_selector),// 睡眠模式

    ;

    /**
     * This is the numeric key stored for a scene. The static lookups switch on literal ids rather
     * than reading this field, so a new constant needs a matching case in each of the three
     * methods.
     */
    private int iconId;
    /**
     * Holds the selector drawable, which only getSceneIconResId reads.
     */
    private int iconResId;


    SceneIcon(int iconId, int iconResId) {
        this.iconId = iconId;
        this.iconResId = iconResId;
    }

    /**
     * Returns the selector drawable for an id. For example, 3 gives home's selector through the
     * constant, and 24 gives home_eat_selector, the same drawable as id 6.
     */
    public static int getSceneIconResId(int iconId) {
        switch (iconId) {
            case 1:
                return coffee.getIconResId();
            case 2:
                return game.getIconResId();// 游戏模式;
            case 3:
                return home.getIconResId();// 回家模式;
            case 4:
                return home_arming.getIconResId();// 家居布防;
            case 5:
                return home_disarmed.getIconResId();// 家居撤防;
            case 6:
                return home_eat.getIconResId();// 回家用餐;
            case 7:
                return home_getup.getIconResId();// 回家起床;
            case 8:
                return home_outarm.getIconResId();// 出门布防;
            case 9:
                return light_close.getIconResId();// 灯光全关;
            case 10:
                return light_open.getIconResId();// 灯光全开;
            case 11:
                return movie.getIconResId();// 电影电影模式;
            case 12:
                return sleep.getIconResId();// 睡眠模式;

            // Ids 20 to 24 have no enum constant and return a fixed drawable directly.
            case 20:
                return R.drawable.icon_default_scene_out_mode;
            case 21:
                return R.drawable.icon_default_scene_home_mode;
            case 22:
                return R.drawable.icon_default_scene_sleep_mode;
            case 23:
                return R.drawable.icon_default_scene_movie_mode;
            case 24:
                return R.drawable.home_eat_selector;

            // Any other id, including 0, negative ids and 13 to 19, falls back to coffee.
            default:
                return coffee.getIconResId();// 咖啡模式;
        }
    }

    /**
     * Covers the same ids as getSceneIconResId but returns the normal image. The initial 0 is
     * overwritten on every branch, so the result is never 0.
     */
    public static int getNormalSceneIconResId(int iconId) {
        int resId = 0;
        switch (iconId) {
            case 1:
                resId = R.drawable.coffee_normal;// 咖啡模式;
                break;
            case 2:
                resId = R.drawable.game_normal;// 游戏模式;
                break;
            case 3:
                resId = R.drawable.home_normal;// 回家模式;
                break;
            case 4:
                resId = R.drawable.home_arming_normal;// 家居布防;
                break;
            case 5:
                resId = R.drawable.home_disarmed_normal;// 家居撤防;
                break;
            case 6:
                resId = R.drawable.home_eat_normal;// 回家用餐;
                break;
            case 7:
                resId = R.drawable.home_getup_normal;// 回家起床;
                break;
            case 8:
                resId = R.drawable.home_outarm_normal;// 出门布防;
                break;
            case 9:
                resId = R.drawable.light_close_normal;// 灯光全关;
                break;
            case 10:
                resId = R.drawable.light_open_normal;// 灯光全开;
                break;
            case 11:
                resId = R.drawable.movie_normal;// 电影电影模式;
                break;
            case 12:
                resId = R.drawable.sleep_normal;// 睡眠模式;
                break;

            case 20:
                resId = R.drawable.icon_default_scene_out_mode_normal;
                break;
            case 21:
                resId = R.drawable.icon_default_scene_home_mode_normal;
                break;
            case 22:
                resId = R.drawable.icon_default_scene_sleep_mode_normal;
                break;
            case 23:
                resId = R.drawable.icon_default_scene_movie_mode_normal;
                break;
            case 24:
                // Id 24 reuses id 6's normal image, just as the selector lookup reuses id 6's
                // selector.
                resId = R.drawable.home_eat_normal;// 回家用餐;
                break;

            default:
                // Unlisted ids get the coffee normal image, matching the fallback in the other two
                // lookups.
                resId = R.drawable.coffee_normal;// 咖啡模式;
                break;
        }
        return resId;
    }
    /**
     * Returns the numeric key; for example, movie gives 11, and passing 11 to any static lookup
     * selects movie's images.
     */
    public int getIconId() {
        return iconId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Pressed-image counterpart, with the same ids and the same coffee fallback; for example, id
     * 22 gives icon_default_scene_sleep_mode_pressed. Its cases have to stay in step with the
     * other two lookups.
     */
    public static int getColorSceneIconResId(int iconId) {
        int resId = 0;
        switch (iconId) {
            case 1:
                resId = R.drawable.coffee_pressed;// 咖啡模式;
                break;
            case 2:
                resId = R.drawable.game_pressed;// 游戏模式;
                break;
            case 3:
                resId = R.drawable.home_pressed;// 回家模式;
                break;
            case 4:
                resId = R.drawable.home_arming_pressed;// 家居布防;
                break;
            case 5:
                resId = R.drawable.home_disarmed_pressed;// 家居撤防;
                break;
            case 6:
                resId = R.drawable.home_eat_pressed;// 回家用餐;
                break;
            case 7:
                resId = R.drawable.home_getup_pressed;// 回家起床;
                break;
            case 8:
                resId = R.drawable.home_outarm_pressed;// 出门布防;
                break;
            case 9:
                resId = R.drawable.light_close_pressed;// 灯光全关;
                break;
            case 10:
                resId = R.drawable.light_open_pressed;// 灯光全开;
                break;
            case 11:
                resId = R.drawable.movie_pressed;// 电影电影模式;
                break;
            case 12:
                resId = R.drawable.sleep_pressed;// 睡眠模式;
                break;

            case 20:
                resId = R.drawable.icon_default_scene_out_mode_pressed;
                break;
            case 21:
                resId = R.drawable.icon_default_scene_home_mode_pressed;
                break;
            case 22:
                resId = R.drawable.icon_default_scene_sleep_mode_pressed;
                break;
            case 23:
                resId = R.drawable.icon_default_scene_movie_mode_pressed;
                break;
            case 24:
                // Id 24 again reuses id 6's image, here the pressed variant.
                resId = R.drawable.home_eat_pressed;// 回家用餐;
                break;

            default:
                resId = R.drawable.coffee_pressed;// 咖啡模式;
                break;
        }
        return resId;
    }
}
