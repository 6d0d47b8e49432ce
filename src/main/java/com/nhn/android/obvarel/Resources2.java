/*
 * Maps names to fixed int values, grouped into nested holder classes whose names suggest
 * animation, attribute, color, drawable, id, layout, mipmap, string and style groups. Nothing runs
 * here: each holder has only public static final int fields set from literals, plus a private
 * empty constructor, so callers read values such as Resources2.Anim.appear_from_left without
 * creating objects. The holders' number ranges don't overlap and rise in the order the holders are
 * declared, from Anim at 2130771980 up to Style's top value 2131821277. Inside each holder, values
 * climb in the order the fields are listed. There is no shared mutable state and no call order to
 * keep.
 */
package com.nhn.android.obvarel;

/**
 * Declared final so no subclass can be made, and with the private constructor below it works only
 * as a namespace. Every field in the nested holders is a static final int set from a literal, so
 * Java treats it as a constant variable. Compiled callers hold a copy of the number, not a link to
 * the field. After any value here changes, each class that reads it must be recompiled, or it
 * keeps the old number.
 */
public final class Resources2
{
    /**
     * Empty and private, so code outside Resources2 cannot create an instance, and none is needed
     * because every member is static. The nested holders follow the same shape. Java lets the
     * top-level class reach their private constructors, but nothing in this file calls any of
     * them.
     */
    private Resources2()
    {
    }

    /**
     * Holds eleven values between 2130771980 and 2130772013. The run is not contiguous:
     * appear_from_right is 2130771981, and disappear_to_left jumps to 2130771998, so the sixteen
     * numbers in between have no name in this holder. The names come in directional pairs, and
     * within each pair the two values differ by exactly one.
     */
    public static final class Anim
    {
        private Anim()
        {
        }

        /**
         * appear_from_left and appear_from_right are adjacent values, 2130771980 and 2130771981,
         * because their names differ only in the last word and the numbers follow sorted name
         * order. Both are plain ints, so the compiler does not catch the two being swapped at a
         * use site.
         */
        public static final int appear_from_left = 2130771980;
        public static final int appear_from_right = 2130771981;
        public static final int disappear_to_left = 2130771998;
        public static final int disappear_to_right = 2130771999;
        /**
         * Each direction has an enter member and a left member one apart: left_to_right is
         * 2130772001 and 2130772002, right_to_left is 2130772009 and 2130772010. Because all of
         * them are ints, code that mixes members from the two directions still compiles.
         */
        public static final int left_to_right_enter_activity = 2130772001;
        public static final int left_to_right_left_activity = 2130772002;
        public static final int right_to_left_enter_activity = 2130772009;
        public static final int right_to_left_left_activity = 2130772010;
        /**
         * The three smry_graph_* entries fill 2130772011 to 2130772013 with no gap and are the top
         * of this holder. A new name that sorts after them needs a value above 2130772013 to keep
         * the ascending order the rest of the file follows.
         */
        public static final int smry_graph_fade_in = 2130772011;
        public static final int smry_graph_fade_out = 2130772012;
        public static final int smry_graph_scale_up = 2130772013;
    }

    /**
     * Six values from 2130903041 to 2130903050. The numbers 2130903043, 2130903044, 2130903046 and
     * 2130903049 lie inside that range but have no name here. The lowest value sits 131028 above
     * Anim's highest, 2130772013, so the two holders never share a number.
     */
    public static final class Attr
    {
        private Attr()
        {
        }

        /**
         * cardDays and cardUsePeriod are consecutive, 2130903041 and 2130903042, and come before
         * days (2130903045) because names sort by character, and "car" comes before "d".
         */
        public static final int cardDays = 2130903041;
        public static final int cardUsePeriod = 2130903042;
        public static final int days = 2130903045;
        /**
         * event_page_option (2130903047) and fixedItemDays (2130903048) mix underscore and
         * camel-case spelling. The order still follows the names' characters, e before f before u,
         * which is why usage_type ends the holder at 2130903050.
         */
        public static final int event_page_option = 2130903047;
        public static final int fixedItemDays = 2130903048;
        public static final int usage_type = 2130903050;
    }

    /**
     * Eleven color-named entries from 2131099706 to 2131100098. Despite names such as white and
     * transparent, each field is only the listed int: white is 2131100098, and nothing in this
     * holder turns it into a color.
     */
    public static final class Color2
    {
        private Color2()
        {
        }

        /**
         * checkbox_unchecked heads the holder at 2131099706. The next entry, gray_border, is 68
         * higher at 2131099774, so the values inside that gap name nothing here.
         */
        public static final int checkbox_unchecked = 2131099706;
        public static final int gray_border = 2131099774;
        public static final int gray_light = 2131099775;
        public static final int icon_gray = 2131099779;
        public static final int naver_green = 2131099887;
        public static final int naver_green_disabled = 2131099888;
        /**
         * text_primary, text_secondary and text_white are 2131100091 to 2131100093, one apart in
         * name order. transparent at 2131100096 and white at 2131100098 leave 2131100094,
         * 2131100095 and 2131100097 unnamed.
         */
        public static final int text_primary = 2131100091;
        public static final int text_secondary = 2131100092;
        public static final int text_white = 2131100093;
        public static final int transparent = 2131100096;
        public static final int white = 2131100098;
    }

    /**
     * The largest holder in the file after Id, running from 2131230805 to 2131231362. Names form
     * families: buttons with default, press and selector states or plain, on and selector states,
     * numbered chart, graph and category-icon series, and popup and title bar pieces. Each
     * family's members sit in adjacent slots because their names sort together. Numbered suffixes
     * often map to consecutive values, but several series skip numbers, so working out one member
     * from another by arithmetic only holds inside an unbroken run.
     */
    public static final class Drawable2
    {
        private Drawable2()
        {
        }

        /**
         * arrow_normal, the first entry at 2131230805, is followed by bg_button_gray at
         * 2131230808. The two numbers in between have no name here.
         */
        public static final int arrow_normal = 2131230805;
        /**
         * The bg_button_* pair is 2131230808 and 2131230809. bg_top_01 through box follow at
         * 2131230810 to 2131230813, so this stretch has no gap.
         */
        public static final int bg_button_gray = 2131230808;
        public static final int bg_button_green = 2131230809;
        public static final int bg_top_01 = 2131230810;
        public static final int blank_icon_01 = 2131230811;
        public static final int blank_transparent = 2131230812;
        public static final int box = 2131230813;
        /**
         * The three btn02 entries hold 2131230814 to 2131230816 in the order focus, normal,
         * select, which is plain alphabetical order (f, n, s).
         */
        public static final int btn02_focus = 2131230814;
        public static final int btn02_normal = 2131230815;
        public static final int btn02_select = 2131230816;
        /**
         * Each button family in this block has three members in the order default, press,
         * selector, one apart, because d sorts before p and p before s. The first family is
         * 2131230822 to 2131230824, and the next two take 2131230825 to 2131230827 and 2131230828
         * to 2131230830. Within this block, a family's press value is its default plus 1 and its
         * selector is its default plus 2.
         */
        public static final int btn_kakao_default = 2131230822;
        public static final int btn_kakao_press = 2131230823;
        public static final int btn_kakao_selector = 2131230824;
        public static final int btn_line_default = 2131230825;
        public static final int btn_line_press = 2131230826;
        public static final int btn_line_selector = 2131230827;
        public static final int btn_more_default = 2131230828;
        public static final int btn_more_press = 2131230829;
        public static final int btn_more_selector = 2131230830;
        /**
         * budget_graph, with no suffix, takes 2131230835, just ahead of budget_graph_01 at
         * 2131230836. A name always sorts before any longer name that starts with it.
         */
        public static final int budget_graph = 2131230835;
        /**
         * budget_graph_01 through budget_graph_14 form one unbroken run, so _n equals 2131230836
         * plus n minus 1. For _07 that gives 2131230836 + 6 = 2131230842, the listed value, and
         * _14 lands on 2131230849. The two-digit padding keeps _10 to _14 after _09; without it,
         * name order and numeric order would split.
         */
        public static final int budget_graph_01 = 2131230836;
        public static final int budget_graph_02 = 2131230837;
        public static final int budget_graph_03 = 2131230838;
        public static final int budget_graph_04 = 2131230839;
        public static final int budget_graph_05 = 2131230840;
        public static final int budget_graph_06 = 2131230841;
        public static final int budget_graph_07 = 2131230842;
        public static final int budget_graph_08 = 2131230843;
        public static final int budget_graph_09 = 2131230844;
        public static final int budget_graph_10 = 2131230845;
        public static final int budget_graph_11 = 2131230846;
        public static final int budget_graph_12 = 2131230847;
        public static final int budget_graph_13 = 2131230848;
        public static final int budget_graph_14 = 2131230849;
        /**
         * budget_left_menu_selector at 2131230850 sits between the graph run and the reflect chart
         * run. Stepping one past budget_graph_14 (2131230849) therefore reaches this selector, not
         * another graph entry.
         */
        public static final int budget_left_menu_selector = 2131230850;
        /**
         * budget_reflect_chart_001 to _013 run from 2131230851 to 2131230863 without a gap, so
         * _005 is 2131230851 + 4 = 2131230855. The same three-digit numbering, with 999 and total
         * members, recurs in the Id and Style holders.
         */
        public static final int budget_reflect_chart_001 = 2131230851;
        public static final int budget_reflect_chart_002 = 2131230852;
        public static final int budget_reflect_chart_003 = 2131230853;
        public static final int budget_reflect_chart_004 = 2131230854;
        public static final int budget_reflect_chart_005 = 2131230855;
        public static final int budget_reflect_chart_006 = 2131230856;
        public static final int budget_reflect_chart_007 = 2131230857;
        public static final int budget_reflect_chart_008 = 2131230858;
        public static final int budget_reflect_chart_009 = 2131230859;
        public static final int budget_reflect_chart_010 = 2131230860;
        public static final int budget_reflect_chart_011 = 2131230861;
        public static final int budget_reflect_chart_012 = 2131230862;
        public static final int budget_reflect_chart_013 = 2131230863;
        /**
         * budget_reflect_chart_999 comes right after _013, at 2131230864, not 998 steps past _001.
         * An offset from _001 is valid only for 001 through 013. _total follows at 2131230865
         * because t sorts after the digits.
         */
        public static final int budget_reflect_chart_999 = 2131230864;
        public static final int budget_reflect_chart_total = 2131230865;
        /**
         * budget_right_menu_selector (2131230866) closes the budget block, and chart_color_01
         * starts directly after it at 2131230867.
         */
        public static final int budget_right_menu_selector = 2131230866;
        /**
         * chart_color_01 to chart_color_17 form an unbroken run from 2131230867 to 2131230883, so
         * _n is 2131230867 + n − 1; for example, _10 is 2131230876. An index of 18 worked out this
         * way gives 2131230884, which has no name here. checkbox_list_selector begins at
         * 2131230885.
         */
        public static final int chart_color_01 = 2131230867;
        public static final int chart_color_02 = 2131230868;
        public static final int chart_color_03 = 2131230869;
        public static final int chart_color_04 = 2131230870;
        public static final int chart_color_05 = 2131230871;
        public static final int chart_color_06 = 2131230872;
        public static final int chart_color_07 = 2131230873;
        public static final int chart_color_08 = 2131230874;
        public static final int chart_color_09 = 2131230875;
        public static final int chart_color_10 = 2131230876;
        public static final int chart_color_11 = 2131230877;
        public static final int chart_color_12 = 2131230878;
        public static final int chart_color_13 = 2131230879;
        public static final int chart_color_14 = 2131230880;
        public static final int chart_color_15 = 2131230881;
        public static final int chart_color_16 = 2131230882;
        public static final int chart_color_17 = 2131230883;
        /**
         * The checkbox entries cover 2131230885 to 2131230888: the list selector, then off, on and
         * the plain selector. They are separate from the ic_checkbox_* and selector_checkbox
         * entries further down, which have their own values.
         */
        public static final int checkbox_list_selector = 2131230885;
        public static final int checkbox_off = 2131230886;
        public static final int checkbox_on = 2131230887;
        public static final int checkbox_selector = 2131230888;
        /**
         * con_btn_01 to con_btn_05 take three slots each (plain, _on, _selector), so family n
         * starts at 2131230908 + 3(n − 1); con_btn_05 is 2131230908 + 12 = 2131230920, as listed.
         * con_btn_06 adds a _disable member and uses four slots, so the step of three no longer
         * predicts con_btn_07: it is 2131230927, not 2131230926.
         */
        public static final int con_btn_01 = 2131230908;
        public static final int con_btn_01_on = 2131230909;
        public static final int con_btn_01_selector = 2131230910;
        public static final int con_btn_02 = 2131230911;
        public static final int con_btn_02_on = 2131230912;
        public static final int con_btn_02_selector = 2131230913;
        public static final int con_btn_03 = 2131230914;
        public static final int con_btn_03_on = 2131230915;
        public static final int con_btn_03_selector = 2131230916;
        public static final int con_btn_04 = 2131230917;
        public static final int con_btn_04_on = 2131230918;
        public static final int con_btn_04_selector = 2131230919;
        public static final int con_btn_05 = 2131230920;
        public static final int con_btn_05_on = 2131230921;
        public static final int con_btn_05_selector = 2131230922;
        public static final int con_btn_06 = 2131230923;
        public static final int con_btn_06_disable = 2131230924;
        public static final int con_btn_06_on = 2131230925;
        public static final int con_btn_06_selector = 2131230926;
        public static final int con_btn_07 = 2131230927;
        public static final int con_btn_07_on = 2131230928;
        public static final int con_btn_07_selector = 2131230929;
        public static final int con_btn_08 = 2131230930;
        public static final int con_btn_08_on = 2131230931;
        public static final int con_btn_08_selector = 2131230932;
        /**
         * No con_btn_09 is listed. After con_btn_08_selector at 2131230932, the sequence resumes
         * with con_btn_10 at 2131230933. _10 to _12 have no on or selector variants, while _13 to
         * _17 have a selector but no _on member, so each of those takes two slots.
         */
        public static final int con_btn_10 = 2131230933;
        public static final int con_btn_11 = 2131230934;
        public static final int con_btn_12 = 2131230935;
        public static final int con_btn_13 = 2131230936;
        public static final int con_btn_13_selector = 2131230937;
        public static final int con_btn_14 = 2131230938;
        public static final int con_btn_14_selector = 2131230939;
        public static final int con_btn_15 = 2131230940;
        public static final int con_btn_15_selector = 2131230941;
        public static final int con_btn_16 = 2131230942;
        public static final int con_btn_16_selector = 2131230943;
        public static final int con_btn_17 = 2131230944;
        public static final int con_btn_17_selector = 2131230945;
        /**
         * con_input_close (2131230946) comes after con_btn_17_selector because i sorts after b. It
         * comes before condition_02 at 2131230947 because the underscore in "con_" sorts before
         * the d in "cond".
         */
        public static final int con_input_close = 2131230946;
        /**
         * condition_02 to condition_06 each pair a base name with an _l variant one slot above it,
         * so the base for n is 2131230947 + 2(n − 2). For example, condition_04 is 2131230951 and
         * condition_04_l is 2131230952. There is no condition_01 in this holder.
         */
        public static final int condition_02 = 2131230947;
        public static final int condition_02_l = 2131230948;
        public static final int condition_03 = 2131230949;
        public static final int condition_03_l = 2131230950;
        public static final int condition_04 = 2131230951;
        public static final int condition_04_l = 2131230952;
        public static final int condition_05 = 2131230953;
        public static final int condition_05_l = 2131230954;
        public static final int condition_06 = 2131230955;
        public static final int condition_06_l = 2131230956;
        /**
         * contents_background and its variants fill 2131230958 to 2131230968. The annual and
         * monthly empty groups each list cur, next and prev in that alphabetical order, so within
         * each group the cur value is the lowest.
         */
        public static final int contents_background = 2131230958;
        public static final int contents_background_annual_empty_cur = 2131230959;
        public static final int contents_background_annual_empty_next = 2131230960;
        public static final int contents_background_annual_empty_prev = 2131230961;
        public static final int contents_background_config = 2131230962;
        public static final int contents_background_empty = 2131230963;
        public static final int contents_background_line = 2131230964;
        public static final int contents_background_monthly_empty_cur = 2131230965;
        public static final int contents_background_monthly_empty_next = 2131230966;
        public static final int contents_background_monthly_empty_prev = 2131230967;
        public static final int contents_background_quick = 2131230968;
        /**
         * contents_bg_01 to _05 are consecutive (2131230969 to 2131230973), but there is no _06,
         * so _07 is 2131230974, one above _05. The _09_1 to _10_3 entries then step through
         * sub-numbers, and config and empty close the series at 2131230982 and 2131230983.
         */
        public static final int contents_bg_01 = 2131230969;
        public static final int contents_bg_02 = 2131230970;
        public static final int contents_bg_03 = 2131230971;
        public static final int contents_bg_04 = 2131230972;
        public static final int contents_bg_05 = 2131230973;
        public static final int contents_bg_07 = 2131230974;
        public static final int contents_bg_08 = 2131230975;
        public static final int contents_bg_09_1 = 2131230976;
        public static final int contents_bg_09_2 = 2131230977;
        public static final int contents_bg_09_3 = 2131230978;
        public static final int contents_bg_10_1 = 2131230979;
        public static final int contents_bg_10_2 = 2131230980;
        public static final int contents_bg_10_3 = 2131230981;
        public static final int contents_bg_config = 2131230982;
        public static final int contents_bg_empty = 2131230983;
        /**
         * ex_btn at 2131230990 starts the ex_ block, 7 above contents_bg_empty. The six values in
         * between have no name.
         */
        public static final int ex_btn = 2131230990;
        /**
         * ex_category_icon_01 to _14 alternate a base entry and an _s entry, so base n is
         * 2131230991 + 2(n − 1) and its _s entry is one more. For example, _08 is 2131230991 + 14
         * = 2131231005 and _08_s is 2131231006, both as listed.
         */
        public static final int ex_category_icon_01 = 2131230991;
        public static final int ex_category_icon_01_s = 2131230992;
        public static final int ex_category_icon_02 = 2131230993;
        public static final int ex_category_icon_02_s = 2131230994;
        public static final int ex_category_icon_03 = 2131230995;
        public static final int ex_category_icon_03_s = 2131230996;
        public static final int ex_category_icon_04 = 2131230997;
        public static final int ex_category_icon_04_s = 2131230998;
        public static final int ex_category_icon_05 = 2131230999;
        public static final int ex_category_icon_05_s = 2131231000;
        public static final int ex_category_icon_06 = 2131231001;
        public static final int ex_category_icon_06_s = 2131231002;
        public static final int ex_category_icon_07 = 2131231003;
        public static final int ex_category_icon_07_s = 2131231004;
        public static final int ex_category_icon_08 = 2131231005;
        public static final int ex_category_icon_08_s = 2131231006;
        public static final int ex_category_icon_09 = 2131231007;
        public static final int ex_category_icon_09_s = 2131231008;
        public static final int ex_category_icon_10 = 2131231009;
        public static final int ex_category_icon_10_s = 2131231010;
        public static final int ex_category_icon_11 = 2131231011;
        public static final int ex_category_icon_11_s = 2131231012;
        public static final int ex_category_icon_12 = 2131231013;
        public static final int ex_category_icon_12_s = 2131231014;
        public static final int ex_category_icon_13 = 2131231015;
        public static final int ex_category_icon_13_s = 2131231016;
        public static final int ex_category_icon_14 = 2131231017;
        public static final int ex_category_icon_14_s = 2131231018;
        /**
         * The ex_chart_icon_* entries use scattered suffixes (11_l, 15_l, 16_l, 19, 20) but sit in
         * consecutive slots from 2131231019 to 2131231023. The number in one of these names does
         * not give its distance from another entry.
         */
        public static final int ex_chart_icon_11_l = 2131231019;
        public static final int ex_chart_icon_15_l = 2131231020;
        public static final int ex_chart_icon_16_l = 2131231021;
        public static final int ex_chart_icon_19 = 2131231022;
        public static final int ex_chart_icon_20 = 2131231023;
        public static final int ex_graph_mid = 2131231024;
        public static final int ex_graph_right = 2131231025;
        public static final int expense_icon = 2131231026;
        /**
         * float_button_bg at 2131231029 and gnb_bg at 2131231031 leave 2131231030 unnamed. Numbers
         * skipped between entries in this holder are not filled by any field anywhere in the file,
         * so checking such a value against this holder finds no name.
         */
        public static final int float_button_bg = 2131231029;
        public static final int gnb_bg = 2131231031;
        public static final int gnb_btn_bg = 2131231032;
        public static final int gnb_btn_bg_selector = 2131231033;
        /**
         * gnb_menu_01 to gnb_menu_19 run without a break from 2131231034 to 2131231052, so _n is
         * 2131231034 + n − 1; for example, _12 is 2131231045. The two gnb_btn_bg entries just
         * above use 2131231032 and 2131231033.
         */
        public static final int gnb_menu_01 = 2131231034;
        public static final int gnb_menu_02 = 2131231035;
        public static final int gnb_menu_03 = 2131231036;
        public static final int gnb_menu_04 = 2131231037;
        public static final int gnb_menu_05 = 2131231038;
        public static final int gnb_menu_06 = 2131231039;
        public static final int gnb_menu_07 = 2131231040;
        public static final int gnb_menu_08 = 2131231041;
        public static final int gnb_menu_09 = 2131231042;
        public static final int gnb_menu_10 = 2131231043;
        public static final int gnb_menu_11 = 2131231044;
        public static final int gnb_menu_12 = 2131231045;
        public static final int gnb_menu_13 = 2131231046;
        public static final int gnb_menu_14 = 2131231047;
        public static final int gnb_menu_15 = 2131231048;
        public static final int gnb_menu_16 = 2131231049;
        public static final int gnb_menu_17 = 2131231050;
        public static final int gnb_menu_18 = 2131231051;
        public static final int gnb_menu_19 = 2131231052;
        /**
         * graph_bar_01 to _03 are 2131231055 to 2131231057. graph_bg comes after them at
         * 2131231058 because "graph_bg" sorts after "graph_bar", and hope_goal_chart follows at
         * 2131231059.
         */
        public static final int graph_bar_01 = 2131231055;
        public static final int graph_bar_02 = 2131231056;
        public static final int graph_bar_03 = 2131231057;
        public static final int graph_bg = 2131231058;
        public static final int hope_goal_chart = 2131231059;
        public static final int i_btn = 2131231060;
        public static final int i_btn_on = 2131231061;
        public static final int ic_arrow_right = 2131231062;
        /**
         * ic_chart_line jumps to 2131231069 from ic_arrow_right at 2131231062, leaving six values
         * unnamed. The checked and unchecked checkbox images follow at 2131231070 and 2131231071.
         */
        public static final int ic_chart_line = 2131231069;
        public static final int ic_checkbox_checked = 2131231070;
        public static final int ic_checkbox_unchecked = 2131231071;
        public static final int ic_npay_logo = 2131231076;
        /**
         * The ico_ group covers 2131231080 to 2131231088: event 1 and 2, n, off 1 and 2, and on 1
         * to 4. There are two off entries but four on entries, so no single step links an off
         * entry to its on counterpart.
         */
        public static final int ico_event_1 = 2131231080;
        public static final int ico_event_2 = 2131231081;
        public static final int ico_n = 2131231082;
        public static final int ico_off_1 = 2131231083;
        public static final int ico_off_2 = 2131231084;
        public static final int ico_on_1 = 2131231085;
        public static final int ico_on_2 = 2131231086;
        public static final int ico_on_3 = 2131231087;
        public static final int ico_on_4 = 2131231088;
        /**
         * icon, with no suffix, is 2131231089, directly before icon_01 at 2131231090. icon_01 to
         * icon_07 then run consecutively up to 2131231096.
         */
        public static final int icon = 2131231089;
        public static final int icon_01 = 2131231090;
        public static final int icon_02 = 2131231091;
        public static final int icon_03 = 2131231092;
        public static final int icon_04 = 2131231093;
        public static final int icon_05 = 2131231094;
        public static final int icon_06 = 2131231095;
        public static final int icon_07 = 2131231096;
        /**
         * icon_07 is the only numbered icon with _on and _selector variants, at 2131231097 and
         * 2131231098. They push icon_08 to 2131231099, two slots later than a plain step from
         * icon_01 predicts (2131231097).
         */
        public static final int icon_07_on = 2131231097;
        public static final int icon_07_selector = 2131231098;
        public static final int icon_08 = 2131231099;
        public static final int icon_09 = 2131231100;
        public static final int icon_10 = 2131231101;
        public static final int icon_11 = 2131231102;
        public static final int icon_12 = 2131231103;
        public static final int icon_13 = 2131231104;
        public static final int icon_14 = 2131231105;
        public static final int icon_15 = 2131231106;
        public static final int icon_16 = 2131231107;
        public static final int icon_17 = 2131231108;
        public static final int icon_18 = 2131231109;
        public static final int icon_19 = 2131231110;
        public static final int icon_20 = 2131231111;
        public static final int icon_21 = 2131231112;
        public static final int icon_22 = 2131231113;
        public static final int icon_23 = 2131231114;
        public static final int icon_24 = 2131231115;
        public static final int icon_25 = 2131231116;
        public static final int icon_26 = 2131231117;
        /**
         * After icon_26 at 2131231117 the suffixes skip: icon_29, _30, _33 and _35 through _40
         * take consecutive slots from 2131231118 to 2131231126. icon_29 is therefore only one
         * above icon_26, and past _26 the suffix cannot be used to work out the value.
         */
        public static final int icon_29 = 2131231118;
        public static final int icon_30 = 2131231119;
        public static final int icon_33 = 2131231120;
        public static final int icon_35 = 2131231121;
        public static final int icon_36 = 2131231122;
        public static final int icon_37 = 2131231123;
        public static final int icon_38 = 2131231124;
        public static final int icon_39 = 2131231125;
        public static final int icon_40 = 2131231126;
        /**
         * icon_new sits at 2131231145, nineteen above icon_40, because "new" sorts after the
         * digits.
         */
        public static final int icon_new = 2131231145;
        /**
         * in_btn (2131231156) and the in_category_icon_01 to _04 pairs use the same base-and-_s
         * alternation as the ex_ series. Base n is 2131231157 + 2(n − 1), so _03 is 2131231161 and
         * _03_s is 2131231162. There are only four in pairs against fourteen ex pairs.
         */
        public static final int in_btn = 2131231156;
        public static final int in_category_icon_01 = 2131231157;
        public static final int in_category_icon_01_s = 2131231158;
        public static final int in_category_icon_02 = 2131231159;
        public static final int in_category_icon_02_s = 2131231160;
        public static final int in_category_icon_03 = 2131231161;
        public static final int in_category_icon_03_s = 2131231162;
        public static final int in_category_icon_04 = 2131231163;
        public static final int in_category_icon_04_s = 2131231164;
        /**
         * in_graph_left and in_graph_mid are 2131231165 and 2131231166, while the earlier ex_
         * graph pieces are mid and right. Neither set has all three of left, mid and right.
         */
        public static final int in_graph_left = 2131231165;
        public static final int in_graph_mid = 2131231166;
        public static final int income_icon = 2131231167;
        public static final int inputbox_nomal = 2131231168;
        public static final int inputbox_select = 2131231169;
        /**
         * The list selectors and tabs run from 2131231170 to 2131231174. list_row_selector2
         * directly follows list_row_selector because a longer name that starts with the same text
         * sorts after it.
         */
        public static final int list_row_selector = 2131231170;
        public static final int list_row_selector2 = 2131231171;
        public static final int list_tab = 2131231172;
        public static final int list_tab2 = 2131231173;
        public static final int list_transparent_selector = 2131231174;
        public static final int naver_financial = 2131231198;
        public static final int next_button_selector = 2131231205;
        public static final int noti_icon = 2131231259;
        /**
         * popup_background at 2131231280 opens the popup block after a large gap from noti_icon at
         * 2131231259. popup_bg_01 to _04 are consecutive, followed by botom, mid and top in name
         * order, so top (2131231287) ends the group.
         */
        public static final int popup_background = 2131231280;
        public static final int popup_bg_01 = 2131231281;
        public static final int popup_bg_02 = 2131231282;
        public static final int popup_bg_03 = 2131231283;
        public static final int popup_bg_04 = 2131231284;
        public static final int popup_bg_botom = 2131231285;
        public static final int popup_bg_mid = 2131231286;
        public static final int popup_bg_top = 2131231287;
        public static final int popup_bottom_bg = 2131231288;
        /**
         * The popup buttons don't share one stride. popup_btn_01, _05 and _08 have _on and
         * _selector members, while _03, _06 and _07 stand alone. The values therefore run from
         * 2131231289 to 2131231300, mixing three-slot and one-slot entries.
         */
        public static final int popup_btn_01 = 2131231289;
        public static final int popup_btn_01_on = 2131231290;
        public static final int popup_btn_01_selector = 2131231291;
        public static final int popup_btn_03 = 2131231292;
        public static final int popup_btn_05 = 2131231293;
        public static final int popup_btn_05_on = 2131231294;
        public static final int popup_btn_05_selector = 2131231295;
        public static final int popup_btn_06 = 2131231296;
        public static final int popup_btn_07 = 2131231297;
        public static final int popup_btn_08 = 2131231298;
        public static final int popup_btn_08_on = 2131231299;
        public static final int popup_btn_08_selector = 2131231300;
        public static final int popup_img_01 = 2131231301;
        public static final int popup_img_01_on = 2131231302;
        public static final int popup_img_01_selector = 2131231303;
        public static final int popup_titlebar_bg = 2131231304;
        public static final int prev_button_selector = 2131231305;
        /**
         * The three report_*_menu_selector entries are center, left and right at 2131231306 to
         * 2131231308. The budget menu selectors earlier have only left and right, at 2131230850
         * and 2131230866, far apart because other budget_ names sort between them.
         */
        public static final int report_center_menu_selector = 2131231306;
        public static final int report_left_menu_selector = 2131231307;
        public static final int report_right_menu_selector = 2131231308;
        public static final int rounded_corner = 2131231309;
        public static final int search_blank_icon = 2131231310;
        public static final int search_box_able = 2131231311;
        public static final int search_box_disable = 2131231312;
        public static final int selector_btn_naver_notice_archive_detail = 2131231313;
        public static final int selector_button_agree = 2131231314;
        public static final int selector_checkbox = 2131231315;
        /**
         * spinner_black_16, _20, _48 and _76 fill 2131231319 to 2131231322 in that order. Each
         * value is one above the last, while the suffixes step by 4, 28 and 28.
         */
        public static final int spinner_black_16 = 2131231319;
        public static final int spinner_black_20 = 2131231320;
        public static final int spinner_black_48 = 2131231321;
        public static final int spinner_black_76 = 2131231322;
        public static final int splash_img = 2131231323;
        public static final int splash_title = 2131231324;
        /**
         * text_01_selector (2131231327) is followed by the title_btn_bg group. title_btn_bg_01 to
         * _03 each have an _on entry one above. The unsuffixed title_btn_bg has its _on at
         * 2131231335, after all the numbered pairs, because "on" sorts after the digits.
         */
        public static final int text_01_selector = 2131231327;
        public static final int title_btn_bg = 2131231328;
        public static final int title_btn_bg_01 = 2131231329;
        public static final int title_btn_bg_01_on = 2131231330;
        public static final int title_btn_bg_02 = 2131231331;
        public static final int title_btn_bg_02_on = 2131231332;
        public static final int title_btn_bg_03 = 2131231333;
        public static final int title_btn_bg_03_on = 2131231334;
        public static final int title_btn_bg_on = 2131231335;
        public static final int title_btn_bg_selector = 2131231336;
        /**
         * The title_btn_icon_search variants run search (2131231338), search2, search2_disable,
         * search_disable (2131231341). Because 2 sorts before an underscore, search2 and its
         * disabled form come before the plain search's disabled form rather than next to it.
         */
        public static final int title_btn_icon_01 = 2131231337;
        public static final int title_btn_icon_search = 2131231338;
        public static final int title_btn_icon_search2 = 2131231339;
        public static final int title_btn_icon_search2_disable = 2131231340;
        public static final int title_btn_icon_search_disable = 2131231341;
        public static final int title_searchbar = 2131231342;
        public static final int title_searchbar2 = 2131231343;
        public static final int titlebar_bg = 2131231344;
        public static final int titlebar_bg_01 = 2131231345;
        public static final int titlebar_bg_02 = 2131231346;
        /**
         * titlebar_img_01 to _03 alternate a base entry and an _on entry, with base n at
         * 2131231347 + 2(n − 1). So _03 is 2131231351 and _03_on is 2131231352.
         */
        public static final int titlebar_img_01 = 2131231347;
        public static final int titlebar_img_01_on = 2131231348;
        public static final int titlebar_img_02 = 2131231349;
        public static final int titlebar_img_02_on = 2131231350;
        public static final int titlebar_img_03 = 2131231351;
        public static final int titlebar_img_03_on = 2131231352;
        public static final int txt_bubble_02 = 2131231355;
        /**
         * viewer_loading and viewer_loading_ani are 2131231356 and 2131231357. The Id holder's
         * viewerLoadingAni is 2131297721, a different number, so the two are not interchangeable
         * even though the names look alike.
         */
        public static final int viewer_loading = 2131231356;
        public static final int viewer_loading_ani = 2131231357;

        /**
         * The blank line above has no effect. webview_bottom and webview_progressbar continue the
         * count at 2131231358 and 2131231359, right after viewer_loading_ani.
         */
        public static final int webview_bottom = 2131231358;
        public static final int webview_progressbar = 2131231359;

        /**
         * wood_bg, wood_bg_01 and write_button_selector close the holder at 2131231360 to
         * 2131231362. Every value from there up to Id's first entry, 2131296270, has no name in
         * this file.
         */
        public static final int wood_bg = 2131231360;
        public static final int wood_bg_01 = 2131231361;
        public static final int write_button_selector = 2131231362;
    }

    /**
     * The longest holder in the file, running from 2131296270 to 2131297740. It has names for
     * single views and numbered families that follow the same 001 to 013, 999 and total pattern as
     * Drawable2 and Style. Families of the same shape start at different bases, so each family's
     * values must be read off its own run.
     */
    public static final class Id
    {
        private Id()
        {
        }

        /**
         * TextView03 comes first at 2131296270 because its capital T sorts before every lowercase
         * letter. The next entry, accountComment, is 36 higher at 2131296306.
         */
        public static final int TextView03 = 2131296270;
        /**
         * The account_* entries fill 2131296307 to 2131296319 with no gap. accountComment comes
         * before them because an uppercase C sorts before an underscore.
         */
        public static final int accountComment = 2131296306;
        public static final int account_detail = 2131296307;
        public static final int account_detail_name = 2131296308;
        public static final int account_enable = 2131296309;
        public static final int account_enable_btn = 2131296310;
        public static final int account_enable_in_scat_gridview_btn = 2131296311;
        public static final int account_gridview = 2131296312;
        public static final int account_icon = 2131296313;
        public static final int account_item_background = 2131296314;
        public static final int account_list_header = 2131296315;
        public static final int account_title = 2131296316;
        public static final int account_type = 2131296317;
        public static final int account_write_detail = 2131296318;
        public static final int account_write_title = 2131296319;
        /**
         * The add_* entries run from 2131296345 to 2131296353 in name order.
         * add_frequent_use_mbook_item (2131296348) comes before add_frequently_used_item because
         * "frequent_" sorts before "frequently".
         */
        public static final int add_account = 2131296345;
        public static final int add_card = 2131296346;
        public static final int add_fixed_item = 2131296347;
        public static final int add_frequent_use_mbook_item = 2131296348;
        public static final int add_frequently_used_item = 2131296349;
        public static final int add_frequently_used_mbook_item = 2131296350;
        public static final int add_icon = 2131296351;
        public static final int add_reliableword = 2131296352;
        public static final int add_spamword = 2131296353;
        public static final int annualSumLoadingView = 2131296364;
        public static final int annual_header = 2131296365;
        public static final int annual_navi = 2131296366;
        public static final int annual_smry_item_background = 2131296367;
        public static final int annual_smry_main = 2131296368;
        public static final int annual_smry_year = 2131296369;
        public static final int arrow_icon = 2131296372;
        public static final int assetStatusList = 2131296374;
        public static final int asset_status_name = 2131296375;
        public static final int asset_status_row = 2131296376;
        public static final int automatch_help = 2131296382;
        /**
         * b_cancel_balance and b_save_balance (2131296384 and 2131296385) come ahead of balance
         * (2131296387) because the underscore in "b_" sorts before the a in "ba".
         */
        public static final int b_cancel_balance = 2131296384;
        public static final int b_save_balance = 2131296385;
        public static final int balance = 2131296387;
        public static final int balance_amt = 2131296388;
        public static final int balance_total_name = 2131296389;
        /**
         * The balance_total entries come in a plain form and a _for_empty form one slot apart, as
         * do the budget_total and outgo_total pairs further down. In each case the _for_empty
         * value is the plain value plus 1; for example, balance_total_name is 2131296389 and
         * balance_total_name_for_empty is 2131296390.
         */
        public static final int balance_total_name_for_empty = 2131296390;
        public static final int balance_total_value = 2131296391;
        public static final int balance_total_value_for_empty = 2131296392;
        /**
         * bbudget_outgo_007_icon sits at 2131296395 among the b entries because its name starts
         * with two b's. That is far below the budget_outgo_*_icon run starting at 2131296499,
         * which goes straight from _006 to _008 with consecutive values.
         */
        public static final int bbudget_outgo_007_icon = 2131296395;
        /**
         * The camel-case btn entries, btnAccountEnable at 2131296410 through btnViewDetail at
         * 2131296441, come before the btn_ entries because uppercase letters sort before an
         * underscore.
         */
        public static final int btnAccountEnable = 2131296410;
        public static final int btnAccountNameClear = 2131296411;
        public static final int btnAccountStartAmtClear = 2131296412;
        public static final int btnAccountStartYmd = 2131296413;
        public static final int btnAssociatedAccount = 2131296414;
        public static final int btnBudgetReflect = 2131296415;
        public static final int btnBudgetWrite = 2131296416;
        public static final int btnCardNameClear = 2131296417;
        public static final int btnClose = 2131296418;
        public static final int btnCloseCardUsePeriod = 2131296419;
        public static final int btnConfirmCardUsePeriod = 2131296420;
        public static final int btnDecimalEnable = 2131296421;
        public static final int btnEnableLock = 2131296422;
        public static final int btnFixedItemDay = 2131296423;
        public static final int btnIncludeCardPayment = 2131296424;
        public static final int btnIsAccountUse = 2131296425;
        public static final int btnIsCardUse = 2131296426;
        public static final int btnIsCheckCard = 2131296427;
        public static final int btnLoginStatusInfo = 2131296428;
        public static final int btnRecommendByKakaotalk = 2131296429;
        public static final int btnRecommendByLine = 2131296430;
        public static final int btnRecommendByOtherways = 2131296431;
        public static final int btnReportAssetStatus = 2131296432;
        public static final int btnReportCardCash = 2131296433;
        public static final int btnReportIncomeLcat = 2131296434;
        public static final int btnReportOutgoLcat = 2131296435;
        public static final int btnSetStartDay = 2131296436;
        public static final int btnSettlementDay = 2131296437;
        public static final int btnShowTrend = 2131296438;
        public static final int btnSmsAutoSave = 2131296439;
        public static final int btnSmsSaveMethod = 2131296440;
        public static final int btnViewDetail = 2131296441;
        /**
         * btn_account to btn_selection run from 2131296442 to 2131296456, with 2131296448 unnamed
         * between btn_change_password and btn_enable_lock.
         */
        public static final int btn_account = 2131296442;
        public static final int btn_agree = 2131296443;
        public static final int btn_budget = 2131296444;
        public static final int btn_calculate = 2131296445;
        public static final int btn_cancel_for_exchange_popup = 2131296446;
        public static final int btn_change_password = 2131296447;
        public static final int btn_enable_lock = 2131296449;
        public static final int btn_exchange = 2131296450;
        public static final int btn_hopegoal = 2131296451;
        public static final int btn_ok_for_exchange_popup = 2131296452;
        public static final int btn_preMonthCopy = 2131296453;
        public static final int btn_select_currency = 2131296454;
        public static final int btn_select_currency_cancel = 2131296455;
        public static final int btn_selection = 2131296456;
        /**
         * budget_001_value to budget_013_value run from 2131296457 to 2131296469, so _n is
         * 2131296457 + n − 1 (_010 is 2131296466). budget_999_value follows at 2131296470, not at
         * an offset worked out from 999.
         */
        public static final int budget_001_value = 2131296457;
        public static final int budget_002_value = 2131296458;
        public static final int budget_003_value = 2131296459;
        public static final int budget_004_value = 2131296460;
        public static final int budget_005_value = 2131296461;
        public static final int budget_006_value = 2131296462;
        public static final int budget_007_value = 2131296463;
        public static final int budget_008_value = 2131296464;
        public static final int budget_009_value = 2131296465;
        public static final int budget_010_value = 2131296466;
        public static final int budget_011_value = 2131296467;
        public static final int budget_012_value = 2131296468;
        public static final int budget_013_value = 2131296469;
        public static final int budget_999_value = 2131296470;
        /**
         * budget_day_notice and its _for_empty form are 2131296471 and 2131296472, the same
         * plain-plus-one pairing used for the total rows.
         */
        public static final int budget_day_notice = 2131296471;
        public static final int budget_day_notice_for_empty = 2131296472;
        /**
         * Each of the thirteen categories has an _amt entry followed by a _title entry, so the two
         * alternate. The amt entry for category n is 2131296473 + 2(n − 1), and its title is one
         * more. For n = 9 that gives 2131296489 and 2131296490, matching budget_lcat009_amt and
         * budget_lcat009_title. The series ends with budget_lcat013_title at 2131296498.
         */
        public static final int budget_lcat001_amt = 2131296473;
        public static final int budget_lcat001_title = 2131296474;
        public static final int budget_lcat002_amt = 2131296475;
        public static final int budget_lcat002_title = 2131296476;
        public static final int budget_lcat003_amt = 2131296477;
        public static final int budget_lcat003_title = 2131296478;
        public static final int budget_lcat004_amt = 2131296479;
        public static final int budget_lcat004_title = 2131296480;
        public static final int budget_lcat005_amt = 2131296481;
        public static final int budget_lcat005_title = 2131296482;
        public static final int budget_lcat006_amt = 2131296483;
        public static final int budget_lcat006_title = 2131296484;
        public static final int budget_lcat007_amt = 2131296485;
        public static final int budget_lcat007_title = 2131296486;
        public static final int budget_lcat008_amt = 2131296487;
        public static final int budget_lcat008_title = 2131296488;
        public static final int budget_lcat009_amt = 2131296489;
        public static final int budget_lcat009_title = 2131296490;
        public static final int budget_lcat010_amt = 2131296491;
        public static final int budget_lcat010_title = 2131296492;
        public static final int budget_lcat011_amt = 2131296493;
        public static final int budget_lcat011_title = 2131296494;
        public static final int budget_lcat012_amt = 2131296495;
        public static final int budget_lcat012_title = 2131296496;
        public static final int budget_lcat013_amt = 2131296497;
        public static final int budget_lcat013_title = 2131296498;
        /**
         * budget_outgo_001_icon to _006 are 2131296499 to 2131296504, but the next entry is _008
         * at 2131296505, and the run continues to _014 at 2131296511. Adding n − 1 to _001
         * therefore works only up to _006. For _010 it gives 2131296508, which is _011.
         */
        public static final int budget_outgo_001_icon = 2131296499;
        public static final int budget_outgo_002_icon = 2131296500;
        public static final int budget_outgo_003_icon = 2131296501;
        public static final int budget_outgo_004_icon = 2131296502;
        public static final int budget_outgo_005_icon = 2131296503;
        public static final int budget_outgo_006_icon = 2131296504;
        public static final int budget_outgo_008_icon = 2131296505;
        public static final int budget_outgo_009_icon = 2131296506;
        public static final int budget_outgo_010_icon = 2131296507;
        public static final int budget_outgo_011_icon = 2131296508;
        public static final int budget_outgo_012_icon = 2131296509;
        public static final int budget_outgo_013_icon = 2131296510;
        public static final int budget_outgo_014_icon = 2131296511;
        /**
         * budget_outgo_lcat001_row to lcat013_row run without a break from 2131296512 to
         * 2131296524. The 999 row follows at 2131296525, and its _background variant is at
         * 2131296526.
         */
        public static final int budget_outgo_lcat001_row = 2131296512;
        public static final int budget_outgo_lcat002_row = 2131296513;
        public static final int budget_outgo_lcat003_row = 2131296514;
        public static final int budget_outgo_lcat004_row = 2131296515;
        public static final int budget_outgo_lcat005_row = 2131296516;
        public static final int budget_outgo_lcat006_row = 2131296517;
        public static final int budget_outgo_lcat007_row = 2131296518;
        public static final int budget_outgo_lcat008_row = 2131296519;
        public static final int budget_outgo_lcat009_row = 2131296520;
        public static final int budget_outgo_lcat010_row = 2131296521;
        public static final int budget_outgo_lcat011_row = 2131296522;
        public static final int budget_outgo_lcat012_row = 2131296523;
        public static final int budget_outgo_lcat013_row = 2131296524;
        public static final int budget_outgo_lcat999_row = 2131296525;
        public static final int budget_outgo_lcat999_row_background = 2131296526;
        /**
         * The budget_reflect_* and budget_write_* entries that follow cover 2131296527 to
         * 2131296541. budget_reflect_top_layer_empty is one above budget_reflect_top_layer, the
         * same plain-then-variant adjacency seen elsewhere.
         */
        public static final int budget_reflect_header_cat = 2131296527;
        public static final int budget_reflect_header_value = 2131296528;
        public static final int budget_reflect_menus = 2131296529;
        public static final int budget_reflect_top_layer = 2131296530;
        public static final int budget_reflect_top_layer_empty = 2131296531;
        public static final int budget_sum_amt = 2131296532;
        public static final int budget_total_amt = 2131296533;
        public static final int budget_total_amt_row = 2131296534;
        public static final int budget_total_name = 2131296535;
        public static final int budget_total_name_for_empty = 2131296536;
        public static final int budget_total_value = 2131296537;
        public static final int budget_total_value_for_empty = 2131296538;
        public static final int budget_write_header = 2131296539;
        public static final int budget_write_menus = 2131296540;
        public static final int budget_write_top_layer = 2131296541;
        /**
         * After budget_write_top_layer at 2131296541, the next name, calculate_list_header, is at
         * 2131296550, so 2131296542 to 2131296549 have no name.
         */
        public static final int calculate_list_header = 2131296550;
        public static final int calculated_korean_won_amt = 2131296551;
        /**
         * cancel and cancelButton are separate numbers, 2131296553 and 2131296554, so comparing an
         * id against one will not match the other.
         */
        public static final int cancel = 2131296553;
        public static final int cancelButton = 2131296554;
        public static final int cardName = 2131296557;
        public static final int card_gridview = 2131296558;
        public static final int card_icon = 2131296559;
        public static final int card_item_background = 2131296560;
        public static final int card_list_header = 2131296561;
        public static final int card_payment_scat_grid = 2131296562;
        public static final int card_title = 2131296563;
        public static final int card_write_main = 2131296564;
        public static final int card_write_title = 2131296565;
        public static final int cashable_asset_amt = 2131296567;
        /**
         * cat_001_row to cat_013_row run from 2131296568 to 2131296580, followed by cat_etc and
         * cat_etc_icon at 2131296581 and 2131296582 instead of a 999 member. Counting 12 up from
         * 2131296568 reaches the 013 row, and one step more lands on cat_etc.
         */
        public static final int cat_001_row = 2131296568;
        public static final int cat_002_row = 2131296569;
        public static final int cat_003_row = 2131296570;
        public static final int cat_004_row = 2131296571;
        public static final int cat_005_row = 2131296572;
        public static final int cat_006_row = 2131296573;
        public static final int cat_007_row = 2131296574;
        public static final int cat_008_row = 2131296575;
        public static final int cat_009_row = 2131296576;
        public static final int cat_010_row = 2131296577;
        public static final int cat_011_row = 2131296578;
        public static final int cat_012_row = 2131296579;
        public static final int cat_013_row = 2131296580;
        public static final int cat_etc = 2131296581;
        public static final int cat_etc_icon = 2131296582;
        public static final int categoryItemName = 2131296583;
        /**
         * The cb_* entries are seven consecutive values, 2131296584 to 2131296590, one per
         * checkbox name.
         */
        public static final int cb_all_agree = 2131296584;
        public static final int cb_exchange_select = 2131296585;
        public static final int cb_naver_financial_terms = 2131296586;
        public static final int cb_naver_personalization_provide = 2131296587;
        public static final int cb_personal_info_naver = 2131296588;
        public static final int cb_personal_info_naver_financial = 2131296589;
        public static final int cb_personalization_info = 2131296590;
        public static final int cell_data = 2131296591;
        public static final int checkSection = 2131296598;
        public static final int check_calculate = 2131296599;
        public static final int check_smsword = 2131296600;
        public static final int checkboxEnableLock = 2131296602;
        public static final int chkAccountId = 2131296609;
        public static final int chk_sms_id = 2131296610;
        /**
         * clear_budget_lcat001 to lcat013 run from 2131296612 to 2131296624, so the clear entry
         * for category n is 2131296612 + n − 1. The amount for the same category is 2131296473 +
         * 2(n − 1), so no fixed difference links the two: n = 1 gives 139 and n = 2 gives 138.
         */
        public static final int clear_budget_lcat001 = 2131296612;
        public static final int clear_budget_lcat002 = 2131296613;
        public static final int clear_budget_lcat003 = 2131296614;
        public static final int clear_budget_lcat004 = 2131296615;
        public static final int clear_budget_lcat005 = 2131296616;
        public static final int clear_budget_lcat006 = 2131296617;
        public static final int clear_budget_lcat007 = 2131296618;
        public static final int clear_budget_lcat008 = 2131296619;
        public static final int clear_budget_lcat009 = 2131296620;
        public static final int clear_budget_lcat010 = 2131296621;
        public static final int clear_budget_lcat011 = 2131296622;
        public static final int clear_budget_lcat012 = 2131296623;
        public static final int clear_budget_lcat013 = 2131296624;
        public static final int clear_budget_sum = 2131296625;
        public static final int clear_budget_total_amt = 2131296626;
        public static final int clear_income_amt = 2131296627;
        public static final int clear_outgo_amt = 2131296628;
        public static final int clear_tag_names = 2131296629;
        /**
         * clear_use_desc (2131296631) follows clear_tag_names at 2131296629, leaving 2131296630
         * unnamed.
         */
        public static final int clear_use_desc = 2131296631;
        public static final int clear_use_place = 2131296632;
        public static final int close_noti_for_touch_face_icon = 2131296637;
        public static final int conf_set_title = 2131296642;
        public static final int config_title = 2131296643;
        public static final int content_area = 2131296650;
        public static final int content_bottom = 2131296651;
        public static final int contents_bottom = 2131296652;
        public static final int copy_mbook_item = 2131296655;
        public static final int cur_app_version = 2131296658;
        public static final int cur_daily_smry_list = 2131296659;
        public static final int cur_empty_list_icon = 2131296660;
        public static final int cur_empty_page = 2131296661;
        public static final int currency_name = 2131296662;
        public static final int custom_dialog_message = 2131296667;
        public static final int daily_amt_sum_background = 2131296669;
        public static final int default_face_icon = 2131296676;
        /**
         * Most delete_* entries pair an item name with an _btn name one slot above it, for example
         * delete_card at 2131296685 and delete_card_item_btn at 2131296686. delete_scat at
         * 2131296699 has no _btn partner.
         */
        public static final int delete_account = 2131296683;
        public static final int delete_account_item_btn = 2131296684;
        public static final int delete_card = 2131296685;
        public static final int delete_card_item_btn = 2131296686;
        public static final int delete_fixed_item = 2131296687;
        public static final int delete_fixed_item_btn = 2131296688;
        public static final int delete_frequently_used_income_item = 2131296689;
        public static final int delete_frequently_used_income_item_btn = 2131296690;
        public static final int delete_frequently_used_outgo_item = 2131296691;
        public static final int delete_frequently_used_outgo_item_btn = 2131296692;
        public static final int delete_income_item = 2131296693;
        public static final int delete_income_item_btn = 2131296694;
        public static final int delete_outgo_item = 2131296695;
        public static final int delete_outgo_item_btn = 2131296696;
        public static final int delete_reliableword = 2131296697;
        public static final int delete_reliableword_btn = 2131296698;
        public static final int delete_scat = 2131296699;
        public static final int delete_spamword = 2131296700;
        public static final int delete_spamword_btn = 2131296701;
        public static final int dialogDismiss_button = 2131296713;
        public static final int disable_sms_auto_save = 2131296721;
        public static final int disabled_btn = 2131296722;
        public static final int disabled_select_associated_account = 2131296723;
        public static final int editAccountName = 2131296740;
        public static final int editAccountStartAmt = 2131296741;
        public static final int editCardName = 2131296742;
        public static final int empty_guide_text_1 = 2131296745;
        public static final int empty_guide_text_2 = 2131296746;
        public static final int empty_list_icon = 2131296747;
        public static final int empty_list_text_1 = 2131296748;
        public static final int en_balance_amt = 2131296750;
        public static final int en_hope_goal_amt = 2131296751;
        public static final int enable_sms_auto_save = 2131296752;
        public static final int enabled_btn = 2131296753;
        public static final int enabled_select_associated_account = 2131296754;
        public static final int etQuickWrite = 2131296759;
        public static final int et_hope_goal_name = 2131296760;
        public static final int et_hope_goal_tags = 2131296761;
        public static final int et_search_text = 2131296762;
        public static final int exchange_origin_amt = 2131296763;
        public static final int face_icon = 2131296768;
        public static final int face_icon_in_noti = 2131296769;
        public static final int final_face_icon = 2131296776;
        public static final int fixed_item_background = 2131296788;
        public static final int fixed_item_header = 2131296789;
        public static final int fixed_item_list = 2131296790;
        public static final int fixed_item_list_empty = 2131296791;
        public static final int footer = 2131296794;
        public static final int footerSection = 2131296795;
        public static final int footer_section = 2131296798;
        public static final int freq_item_header = 2131296802;
        public static final int freq_outgo_header = 2131296803;
        public static final int frequently_used_item_list = 2131296804;
        public static final int frequently_used_item_list_empty = 2131296805;
        public static final int frequently_used_mbook_item_str = 2131296806;
        public static final int frequentyl_use_item_list = 2131296807;
        public static final int goWritePageBtn = 2131296811;
        public static final int go_account_config = 2131296812;
        public static final int go_annual_summry_page = 2131296813;
        public static final int go_card_config = 2131296814;
        public static final int go_config_page = 2131296815;
        public static final int go_home_btn = 2131296816;
        public static final int go_monthly_smry_page = 2131296817;
        public static final int go_naver_mobile_web = 2131296818;
        public static final int go_search_button = 2131296819;
        public static final int go_statistics_page = 2131296820;
        public static final int gv_select_exchange_list = 2131296828;
        public static final int header2 = 2131296832;
        public static final int hlv_hope_goal_tags = 2131296836;
        public static final int hope_goal_item_background = 2131296840;
        public static final int hope_goal_list = 2131296841;
        public static final int hope_goal_list_empty = 2131296842;
        public static final int hope_goal_write_title = 2131296843;
        public static final int hr_optional_provision = 2131296845;
        public static final int ib_hope_goal_amt_clear = 2131296846;
        public static final int ib_hope_goal_name_clear = 2131296847;
        public static final int ib_hope_goal_tags_clear = 2131296848;
        public static final int imgAccountImage = 2131296863;
        public static final int imgCardImage = 2131296864;
        public static final int imgCardUseDuration = 2131296865;
        public static final int imgPencelImage = 2131296866;
        public static final int imgTip = 2131296867;
        public static final int img_bottom = 2131296868;
        public static final int img_detail = 2131296869;
        public static final int img_top = 2131296870;
        public static final int income_amt = 2131296873;
        public static final int income_amt_row = 2131296874;
        public static final int income_icon = 2131296875;
        public static final int income_outgo_amt = 2131296876;
        public static final int income_total_amt = 2131296877;
        public static final int installment_period = 2131296879;
        public static final int is_include_card_payment = 2131296881;
        public static final int item_amt = 2131296883;
        public static final int item_background = 2131296884;
        public static final int item_right_area = 2131296886;
        public static final int item_ymd = 2131296888;
        public static final int item_ymd_icon = 2131296889;
        public static final int ivAccountHelp = 2131296890;
        public static final int ivAccountIcon = 2131296891;
        public static final int ivAccountLink = 2131296892;
        public static final int ivCardIcon = 2131296893;
        public static final int ivCloseBubble = 2131296894;
        public static final int ivFixedItemLink = 2131296895;
        public static final int ivLcatIcon = 2131296896;
        public static final int ivManageAccount = 2131296897;
        public static final int ivManageCard = 2131296898;
        public static final int ivScatLink = 2131296899;
        public static final int iv_arrow_naver_financial_terms = 2131296900;
        public static final int iv_arrow_naver_personalization_provide = 2131296901;
        public static final int iv_arrow_personal_info_naver = 2131296902;
        public static final int iv_arrow_personal_info_naver_financial = 2131296903;
        public static final int iv_arrow_personalization_info = 2131296904;
        public static final int iv_card_icon = 2131296905;
        public static final int iv_condition_seperator = 2131296906;
        public static final int iv_footer = 2131296907;
        public static final int iv_left_arrow = 2131296908;
        public static final int iv_require_hope_goal1 = 2131296909;
        public static final int iv_require_hope_goal2 = 2131296910;
        public static final int iv_require_hope_goal3 = 2131296911;
        public static final int iv_require_hope_goal4 = 2131296912;
        public static final int iv_right_arrow = 2131296913;
        public static final int iv_search_button = 2131296914;
        public static final int iv_search_text_clear = 2131296915;
        public static final int iv_sms_search_button = 2131296916;
        public static final int iv_sms_search_text_clear = 2131296917;
        public static final int iv_tags_move_left = 2131296918;
        public static final int iv_tags_move_right = 2131296919;
        /**
         * The keypad entries sort by the spelled-out digit name, not by the digit: key_eight is
         * 2131296925, key_five 2131296926, key_four 2131296927, and so on up to key_two at
         * 2131296933 and key_zero at 2131296934. So key_one plus 1 is key_seven (2131296930), not
         * key_two, and a digit cannot be turned into its key value by adding it to a base.
         */
        public static final int key_cancel = 2131296922;
        public static final int key_cancel_str = 2131296923;
        public static final int key_delete = 2131296924;
        public static final int key_eight = 2131296925;
        public static final int key_five = 2131296926;
        public static final int key_four = 2131296927;
        public static final int key_nine = 2131296928;
        public static final int key_one = 2131296929;
        public static final int key_seven = 2131296930;
        public static final int key_six = 2131296931;
        public static final int key_three = 2131296932;
        public static final int key_two = 2131296933;
        public static final int key_zero = 2131296934;
        public static final int label_cardname = 2131296936;
        public static final int label_header_title = 2131296937;
        public static final int label_smsword = 2131296938;
        public static final int label_spamword = 2131296939;
        public static final int large_copy = 2131296942;
        /**
         * The camel-case layer entries, layerAccountList at 2131296943 through layerWrite at
         * 2131296963, come before the layer_* entries because capitals sort first.
         * layerpreMonthBtn, with a lowercase p, comes after all of them at 2131296979.
         */
        public static final int layerAccountList = 2131296943;
        public static final int layerAccountName = 2131296944;
        public static final int layerAccountStartAmt = 2131296945;
        public static final int layerAmt = 2131296946;
        public static final int layerBubbleHelp = 2131296947;
        public static final int layerBudgetWriteList = 2131296948;
        public static final int layerCardList = 2131296949;
        public static final int layerCardName = 2131296950;
        public static final int layerEmptyAccountList = 2131296951;
        public static final int layerEmptyAsset = 2131296952;
        public static final int layerEmptyCardList = 2131296953;
        public static final int layerEmptyReliablewordList = 2131296954;
        public static final int layerEmptyRow = 2131296955;
        public static final int layerEmptySpamwordList = 2131296956;
        public static final int layerOutgoCatList = 2131296957;
        public static final int layerReliablewordList = 2131296958;
        public static final int layerReportAccountDetailEmpty = 2131296959;
        public static final int layerReportAccountEmpty = 2131296960;
        public static final int layerSpamwordList = 2131296961;
        public static final int layerTodayAsset = 2131296962;
        public static final int layerWrite = 2131296963;
        public static final int layer_account_enable = 2131296964;
        public static final int layer_change_password = 2131296965;
        public static final int layer_chart_error = 2131296966;
        public static final int layer_chart_loading = 2131296967;
        public static final int layer_decimal_enable = 2131296968;
        public static final int layer_empty = 2131296969;
        public static final int layer_footer_menu = 2131296970;
        public static final int layer_include_card_payment = 2131296971;
        public static final int layer_quick_write_help = 2131296972;
        public static final int layer_quick_write_information1 = 2131296973;
        public static final int layer_sms_manage_reliableword = 2131296974;
        public static final int layer_sms_manage_spamword = 2131296975;
        public static final int layer_sms_review = 2131296976;
        public static final int layer_sms_save_method = 2131296977;
        public static final int layer_toggle_selection = 2131296978;
        public static final int layerpreMonthBtn = 2131296979;
        /**
         * layoutAccount to layoutSmsSaveConfirm are 27 consecutive values, 2131296981 to
         * 2131297007.
         */
        public static final int layoutAccount = 2131296981;
        public static final int layoutAllData = 2131296982;
        public static final int layoutAllDataComment = 2131296983;
        public static final int layoutAppInfo = 2131296984;
        public static final int layoutAppVersion = 2131296985;
        public static final int layoutAppVersionName = 2131296986;
        public static final int layoutAssetLabel = 2131296987;
        public static final int layoutCard = 2131296988;
        public static final int layoutCardUsePeriod = 2131296989;
        public static final int layoutDate = 2131296990;
        public static final int layoutEnableLock = 2131296991;
        public static final int layoutFirstCashAccount = 2131296992;
        public static final int layoutFixedItem = 2131296993;
        public static final int layoutFreqItem = 2131296994;
        public static final int layoutHelp = 2131296995;
        public static final int layoutIncomeCat = 2131296996;
        public static final int layoutInitAllData = 2131296997;
        public static final int layoutInitIncomeAndExpense = 2131296998;
        public static final int layoutMbookWithdrawal = 2131296999;
        public static final int layoutMonthStartDay = 2131297000;
        public static final int layoutNotice = 2131297001;
        public static final int layoutNoticeTxt = 2131297002;
        public static final int layoutOnlyIncomeAndExpense = 2131297003;
        public static final int layoutOnlyIncomeAndExpenseComment = 2131297004;
        public static final int layoutOutgoCat = 2131297005;
        public static final int layoutQuestionAndReport = 2131297006;
        public static final int layoutSmsSaveAuto = 2131297007;
        public static final int layoutSmsSaveConfirm = 2131297008;
        public static final int lcat_btn = 2131297009;
        public static final int lcat_icon = 2131297010;
        public static final int lcat_list = 2131297011;
        public static final int lcat_name = 2131297012;
        public static final int lcat_small_icon = 2131297013;
        public static final int left_balance_amt = 2131297015;
        public static final int left_empty_area = 2131297016;
        public static final int licenseText = 2131297018;
        public static final int lineSeperator = 2131297023;
        public static final int list_calculate = 2131297026;
        public static final int list_header_ratio = 2131297027;
        public static final int ll_account = 2131297029;
        public static final int ll_account_manage_function = 2131297030;
        public static final int ll_all_agree = 2131297031;
        public static final int ll_naver_financial_terms = 2131297032;
        public static final int ll_naver_personalization_provide = 2131297033;
        public static final int ll_personal_info_naver = 2131297034;
        public static final int ll_personal_info_naver_financial = 2131297035;
        public static final int ll_personalization_info = 2131297036;
        public static final int ll_result_item_background = 2131297037;
        public static final int ll_search_sum = 2131297038;
        public static final int ll_sms_function = 2131297039;
        public static final int ll_sms_review_background = 2131297040;
        public static final int ln_budget_reflect_contents = 2131297041;
        public static final int ln_budget_reflect_empty = 2131297042;
        public static final int ln_budget_reflect_exist = 2131297043;
        public static final int load_frequently_used_item = 2131297044;
        public static final int load_frequently_used_mbook_item = 2131297045;
        public static final int loadingView = 2131297047;
        public static final int lock_status = 2131297048;
        public static final int loginStatusInfo = 2131297053;
        public static final int lstAccountItemList = 2131297058;
        public static final int lstAccountList = 2131297059;
        public static final int lstCardList = 2131297060;
        public static final int lstCardSettlementDay = 2131297061;
        public static final int lstCatList = 2131297062;
        public static final int lstReliablewordList = 2131297063;
        public static final int lstSpamwordList = 2131297064;
        public static final int lv_search_result = 2131297065;
        public static final int lv_sms_review_list = 2131297066;
        public static final int manage_item = 2131297067;
        public static final int mbook_terms_agree_button = 2131297071;
        public static final int mbook_terms_agree_check = 2131297072;
        public static final int mid_balance_amt = 2131297076;
        public static final int middle_copy_double_line = 2131297078;
        public static final int middle_copy_double_line_first = 2131297079;
        public static final int middle_copy_double_line_second = 2131297080;
        public static final int middle_copy_single_line = 2131297081;
        public static final int modify_mbook_item = 2131297084;
        public static final int modify_scat = 2131297085;
        public static final int month_alphabet = 2131297086;
        public static final int month_numeric = 2131297092;
        public static final int monthly_installment = 2131297094;
        public static final int monthly_smry_main = 2131297095;
        public static final int move_report_asset_status = 2131297097;
        public static final int naverUserId = 2131297120;
        public static final int navi_date = 2131297121;
        public static final int new_app_version = 2131297128;
        public static final int new_notice_icon = 2131297129;
        public static final int new_notice_icon_for_list = 2131297130;
        public static final int new_outgo_account = 2131297131;
        public static final int nextBtn = 2131297132;
        public static final int noti_empty_account_list = 2131297167;
        public static final int noti_empty_card_list = 2131297168;
        public static final int noti_for_cashable_asset_amt = 2131297169;
        public static final int noti_for_touch_face_icon = 2131297170;
        public static final int noti_not_use_account = 2131297171;
        public static final int noti_use_account = 2131297172;
        public static final int num_key_pad = 2131297176;
        /**
         * outgo_001_value to outgo_013_value run from 2131297186 to 2131297198, and
         * outgo_999_value is 2131297199, the same shape as the budget_*_value series. For the same
         * category, the outgo value is always the budget value plus 729 (2131297186 − 2131296457),
         * and this also holds for the 999 pair (2131297199 − 2131296470).
         */
        public static final int outgo_001_value = 2131297186;
        public static final int outgo_002_value = 2131297187;
        public static final int outgo_003_value = 2131297188;
        public static final int outgo_004_value = 2131297189;
        public static final int outgo_005_value = 2131297190;
        public static final int outgo_006_value = 2131297191;
        public static final int outgo_007_value = 2131297192;
        public static final int outgo_008_value = 2131297193;
        public static final int outgo_009_value = 2131297194;
        public static final int outgo_010_value = 2131297195;
        public static final int outgo_011_value = 2131297196;
        public static final int outgo_012_value = 2131297197;
        public static final int outgo_013_value = 2131297198;
        public static final int outgo_999_value = 2131297199;
        public static final int outgo_account_detail = 2131297200;
        public static final int outgo_account_detail_name = 2131297201;
        public static final int outgo_account_type = 2131297202;
        public static final int outgo_account_type_name = 2131297203;
        public static final int outgo_amt = 2131297204;
        public static final int outgo_amt_row = 2131297205;
        public static final int outgo_graph_bar = 2131297206;
        public static final int outgo_icon = 2131297207;
        public static final int outgo_total_amt = 2131297208;
        /**
         * The outgo_total name and value entries repeat the plain-plus-_for_empty pairing, at
         * 2131297209/2131297210 and 2131297211/2131297212.
         */
        public static final int outgo_total_name = 2131297209;
        public static final int outgo_total_name_for_empty = 2131297210;
        public static final int outgo_total_value = 2131297211;
        public static final int outgo_total_value_for_empty = 2131297212;
        /**
         * password_char_1 to _4 are four consecutive values starting at 2131297226, so char n is
         * 2131297226 + n − 1 and _4 is 2131297229. There is no fifth entry.
         */
        public static final int password_char_1 = 2131297226;
        public static final int password_char_2 = 2131297227;
        public static final int password_char_3 = 2131297228;
        public static final int password_char_4 = 2131297229;
        /**
         * pb_budget_reflect_bar_001 to _013 occupy 2131297233 to 2131297245, and _999, _total and
         * _total_for_empty follow at 2131297246 to 2131297248.
         */
        public static final int pb_budget_reflect_bar_001 = 2131297233;
        public static final int pb_budget_reflect_bar_002 = 2131297234;
        public static final int pb_budget_reflect_bar_003 = 2131297235;
        public static final int pb_budget_reflect_bar_004 = 2131297236;
        public static final int pb_budget_reflect_bar_005 = 2131297237;
        public static final int pb_budget_reflect_bar_006 = 2131297238;
        public static final int pb_budget_reflect_bar_007 = 2131297239;
        public static final int pb_budget_reflect_bar_008 = 2131297240;
        public static final int pb_budget_reflect_bar_009 = 2131297241;
        public static final int pb_budget_reflect_bar_010 = 2131297242;
        public static final int pb_budget_reflect_bar_011 = 2131297243;
        public static final int pb_budget_reflect_bar_012 = 2131297244;
        public static final int pb_budget_reflect_bar_013 = 2131297245;
        public static final int pb_budget_reflect_bar_999 = 2131297246;
        public static final int pb_budget_reflect_bar_total = 2131297247;
        public static final int pb_budget_reflect_bar_total_for_empty = 2131297248;
        public static final int pb_hope_goal_bar = 2131297249;
        public static final int popup_exchange = 2131297253;
        public static final int prevBtn = 2131297257;
        public static final int quick_help_seperator = 2131297261;
        public static final int quick_write_title1 = 2131297262;
        /**
         * rbPM and rbPPM (2131297265 and 2131297266) sort before the rb_ entries because capitals
         * come before an underscore. The three rb_ entries follow in name order: six, three, then
         * user input.
         */
        public static final int rbPM = 2131297265;
        public static final int rbPPM = 2131297266;
        public static final int rb_recent_six_month = 2131297267;
        public static final int rb_recent_three_month = 2131297268;
        public static final int rb_user_input_duration = 2131297269;
        public static final int rdoSmsSaveAuto = 2131297270;
        public static final int rdoSmsSaveConfirm = 2131297271;
        public static final int regist_sms = 2131297276;
        public static final int reliableword_list_header = 2131297277;
        public static final int remove_mbook_item = 2131297278;
        public static final int rep_account_header = 2131297279;
        public static final int rep_account_menus = 2131297280;
        public static final int rep_in_header = 2131297281;
        public static final int rep_in_menus = 2131297282;
        public static final int rep_in_text = 2131297283;
        public static final int rep_out_header = 2131297284;
        public static final int rep_out_menus = 2131297285;
        public static final int rep_out_text = 2131297286;
        public static final int report_item_background = 2131297287;
        public static final int report_title = 2131297288;
        public static final int requireAccountName = 2131297289;
        public static final int requireCardCorp1 = 2131297290;
        public static final int requireCardCorp2 = 2131297291;
        public static final int review_sms_popup_title = 2131297295;
        public static final int rg_search_duration = 2131297296;
        public static final int right_balance_amt = 2131297298;
        public static final int right_empty_area = 2131297299;
        public static final int rl_account_write_main = 2131297302;
        public static final int rl_balance = 2131297303;
        /**
         * rl_budget_reflect_chart_001 to _013 (2131297304 to 2131297316) sit at a fixed distance
         * of 71 above the bar run, so chart n equals bar n plus 71. For _007, 2131297239 + 71 =
         * 2131297310, as listed. The same distance holds for _999, _total and _total_for_empty;
         * for example, 2131297246 + 71 = 2131297317.
         */
        public static final int rl_budget_reflect_chart_001 = 2131297304;
        public static final int rl_budget_reflect_chart_002 = 2131297305;
        public static final int rl_budget_reflect_chart_003 = 2131297306;
        public static final int rl_budget_reflect_chart_004 = 2131297307;
        public static final int rl_budget_reflect_chart_005 = 2131297308;
        public static final int rl_budget_reflect_chart_006 = 2131297309;
        public static final int rl_budget_reflect_chart_007 = 2131297310;
        public static final int rl_budget_reflect_chart_008 = 2131297311;
        public static final int rl_budget_reflect_chart_009 = 2131297312;
        public static final int rl_budget_reflect_chart_010 = 2131297313;
        public static final int rl_budget_reflect_chart_011 = 2131297314;
        public static final int rl_budget_reflect_chart_012 = 2131297315;
        public static final int rl_budget_reflect_chart_013 = 2131297316;
        public static final int rl_budget_reflect_chart_999 = 2131297317;
        public static final int rl_budget_reflect_chart_total = 2131297318;
        public static final int rl_budget_reflect_chart_total_for_empty = 2131297319;
        /**
         * rl_budget_reflect_for_empty has no bar counterpart, so the distance of 71 breaks here.
         * Taking 71 from 2131297320 gives 2131297249, which is pb_hope_goal_bar.
         */
        public static final int rl_budget_reflect_for_empty = 2131297320;
        public static final int rl_hope_goal = 2131297321;
        public static final int rl_hope_goal_amt = 2131297322;
        public static final int rl_hope_goal_chart = 2131297323;
        public static final int rl_hope_goal_delete = 2131297324;
        public static final int rl_hope_goal_delete_btn = 2131297325;
        public static final int rl_hope_goal_name = 2131297326;
        public static final int rl_hope_goal_save = 2131297327;
        public static final int rl_hope_goal_tags = 2131297328;
        public static final int rl_loading = 2131297329;
        public static final int rl_make_hope_goal = 2131297330;
        public static final int rl_result_smry = 2131297331;
        public static final int rl_save_multiple_sms = 2131297332;
        public static final int rl_search_button = 2131297333;
        public static final int rl_search_cancel = 2131297334;
        public static final int rl_search_duration_end = 2131297335;
        public static final int rl_search_duration_start = 2131297336;
        public static final int rl_search_income_result = 2131297337;
        public static final int rl_search_outgo_result = 2131297338;
        public static final int rl_search_result_empty = 2131297339;
        public static final int rl_search_result_list = 2131297340;
        public static final int rl_search_text = 2131297341;
        public static final int rl_search_title = 2131297342;
        public static final int rl_sms_date = 2131297343;
        public static final int rl_sms_input_condition = 2131297344;
        public static final int rl_sms_search_button = 2131297345;
        public static final int rl_sms_search_condition = 2131297346;
        public static final int rl_sms_search_condition_cancel = 2131297347;
        public static final int rl_sms_search_input = 2131297348;
        public static final int rl_sms_search_input_cancel = 2131297349;
        public static final int rl_sms_search_text = 2131297350;
        public static final int rl_tag_selector = 2131297351;
        public static final int rl_title = 2131297352;
        public static final int rl_toggle_selection = 2131297353;
        /**
         * saveButton and the save_* entries run from 2131297356 to 2131297375, with 2131297372 and
         * 2131297374 unnamed. As a result, save_outgo_item at 2131297373 is two above
         * save_income_item, not one.
         */
        public static final int saveButton = 2131297356;
        public static final int save_account = 2131297357;
        public static final int save_and_finish = 2131297358;
        public static final int save_and_quickwrite = 2131297359;
        public static final int save_and_write_income_item = 2131297360;
        public static final int save_and_write_income_item_btn = 2131297361;
        public static final int save_and_write_outgo_item = 2131297362;
        public static final int save_and_write_outgo_item_btn = 2131297363;
        public static final int save_budget = 2131297364;
        public static final int save_calucate = 2131297365;
        public static final int save_card = 2131297366;
        public static final int save_cash_account = 2131297367;
        public static final int save_fixed_item = 2131297368;
        public static final int save_frequently_used_income_item = 2131297369;
        public static final int save_frequently_used_outgo_item = 2131297370;
        public static final int save_income_item = 2131297371;
        public static final int save_outgo_item = 2131297373;
        public static final int save_quick_write = 2131297375;
        public static final int scat_btn = 2131297378;
        public static final int scat_grid = 2131297379;
        public static final int scat_name = 2131297380;
        public static final int search_menus = 2131297394;
        public static final int select_account = 2131297398;
        public static final int select_all_sms = 2131297399;
        public static final int select_btn_section = 2131297400;
        public static final int select_card = 2131297401;
        public static final int select_cat = 2131297402;
        public static final int select_on_lcat = 2131297404;
        public static final int select_radio_btn = 2131297405;
        public static final int select_sms = 2131297406;
        public static final int selected_account = 2131297408;
        public static final int selected_cat = 2131297409;
        public static final int selected_lcat_name = 2131297410;
        public static final int selected_outgo_account = 2131297411;
        public static final int selected_scat_name = 2131297412;
        public static final int settingMainView = 2131297413;
        public static final int shadowSection = 2131297414;
        public static final int show_license = 2131297421;
        public static final int show_privacy_information_policy = 2131297422;
        public static final int show_terms_and_conditions = 2131297423;
        public static final int small_copy = 2131297431;
        /**
         * smry_border_1 through smry_ym fill 2131297432 to 2131297446 without a gap. The
         * smry_popup_* entries follow smry_popup in sorted name order.
         */
        public static final int smry_border_1 = 2131297432;
        public static final int smry_border_2 = 2131297433;
        public static final int smry_count = 2131297434;
        public static final int smry_cur_graph = 2131297435;
        public static final int smry_md_period = 2131297436;
        public static final int smry_period = 2131297437;
        public static final int smry_popup = 2131297438;
        public static final int smry_popup_card_payment = 2131297439;
        public static final int smry_popup_close = 2131297440;
        public static final int smry_popup_face_icon = 2131297441;
        public static final int smry_popup_income_without_remainder = 2131297442;
        public static final int smry_popup_outgo_card = 2131297443;
        public static final int smry_popup_outgo_cash = 2131297444;
        public static final int smry_popup_remainder = 2131297445;
        public static final int smry_ym = 2131297446;
        /**
         * sms_list to sms_search_list_empty_text_1 run from 2131297447 to 2131297454. The review
         * and search empty groups each have a plain, an _icon and a _text_1 entry, so each group's
         * text entry is two above its plain entry.
         */
        public static final int sms_list = 2131297447;
        public static final int sms_msg_body = 2131297448;
        public static final int sms_review_list_empty = 2131297449;
        public static final int sms_review_list_empty_icon = 2131297450;
        public static final int sms_review_list_empty_text_1 = 2131297451;
        public static final int sms_search_list_empty = 2131297452;
        public static final int sms_search_list_empty_icon = 2131297453;
        public static final int sms_search_list_empty_text_1 = 2131297454;
        public static final int spamword_list_header = 2131297466;
        public static final int spinnerAccountCorp = 2131297468;
        public static final int spinnerAsset = 2131297469;
        public static final int spinnerCardCorp = 2131297470;
        public static final int subTitleSection = 2131297489;
        public static final int tab_account = 2131297494;
        public static final int tab_card = 2131297495;
        public static final int tag_names = 2131297500;
        public static final int tag_names_row = 2131297501;
        public static final int tip_icon = 2131297534;
        public static final int title = 2131297535;
        public static final int titleSection = 2131297537;
        public static final int title_cashable_asset_amt = 2131297538;
        public static final int title_section = 2131297539;
        public static final int totalAccumulatedAssetAmt = 2131297545;
        public static final int totalAccumulatedAssetList = 2131297546;
        public static final int totalAccumulatedAssetName = 2131297547;
        public static final int totalAccumulatedAssetRow = 2131297548;
        public static final int total_amt = 2131297549;
        public static final int transfer_scat_grid = 2131297551;
        /**
         * tvAssetDecrease and tvAssetIncrease (2131297560 and 2131297561) come before tv_balance
         * because capitals sort before an underscore.
         */
        public static final int tvAssetDecrease = 2131297560;
        public static final int tvAssetIncrease = 2131297561;
        public static final int tv_balance = 2131297562;
        public static final int tv_exchange_hname = 2131297563;
        /**
         * The tv_hope_* entries run from 2131297564 to 2131297579. The tv_hope_achieve_* entries
         * come before the tv_hope_goal* entries because a sorts before g.
         */
        public static final int tv_hope_achieve_amt = 2131297564;
        public static final int tv_hope_achieve_amt_title = 2131297565;
        public static final int tv_hope_goal = 2131297566;
        public static final int tv_hope_goal_achieve_amt = 2131297567;
        public static final int tv_hope_goal_achieve_amt_title = 2131297568;
        public static final int tv_hope_goal_achieve_rate = 2131297569;
        public static final int tv_hope_goal_achieve_rate_title = 2131297570;
        public static final int tv_hope_goal_achieve_rate_title_end = 2131297571;
        public static final int tv_hope_goal_cnt = 2131297572;
        public static final int tv_hope_goal_day_left = 2131297573;
        public static final int tv_hope_goal_duration_sperator = 2131297574;
        public static final int tv_hope_goal_end = 2131297575;
        public static final int tv_hope_goal_item_ymd = 2131297576;
        public static final int tv_hope_goal_list_title = 2131297577;
        public static final int tv_hope_goal_start = 2131297578;
        public static final int tv_hope_goal_title = 2131297579;
        public static final int tv_include_card_payment = 2131297580;
        public static final int tv_include_card_payment_comment_1 = 2131297581;
        public static final int tv_include_card_payment_comment_2 = 2131297582;
        public static final int tv_income_item_count = 2131297583;
        public static final int tv_item_amt = 2131297584;
        public static final int tv_item_asset = 2131297585;
        public static final int tv_item_category = 2131297586;
        public static final int tv_item_day_of_week = 2131297587;
        public static final int tv_item_desc = 2131297588;
        public static final int tv_item_ymd = 2131297589;
        public static final int tv_optional_provision_include = 2131297590;
        public static final int tv_outgo_item_count = 2131297591;
        public static final int tv_search_count = 2131297592;
        public static final int tv_search_duration_end_date = 2131297593;
        public static final int tv_search_duration_start_date = 2131297594;
        public static final int tv_search_result_count = 2131297595;
        public static final int tv_search_sum_amt = 2131297596;
        public static final int tv_search_sum_amt_label = 2131297597;

        /**
         * The blank line above has no effect. tv_search_text at 2131297598 follows directly from
         * tv_search_sum_amt_label at 2131297597.
         */
        public static final int tv_search_text = 2131297598;
        public static final int tv_sms_body = 2131297599;
        public static final int tv_sms_day_of_week = 2131297600;
        public static final int tv_sms_ymd = 2131297601;
        public static final int tv_tag_name = 2131297602;
        /**
         * The camel-case txt entries fill 2131297604 to 2131297683, and txt_automatch_help1,
         * txt_automatch_help2 and txt_won then take 2131297684 to 2131297686. Uppercase letters
         * sort before an underscore, which is why the underscore names come last.
         */
        public static final int txtAccountAmount = 2131297604;
        public static final int txtAccountAmt = 2131297605;
        /**
         * txtAccountBottomTitle1 to 5 step by one from 2131297606, so title n is 2131297606 + n −
         * 1 and title 5 is 2131297610. The card series, txtCardBottomTitle1 to 4, starts at
         * 2131297629 and has one member fewer.
         */
        public static final int txtAccountBottomTitle1 = 2131297606;
        public static final int txtAccountBottomTitle2 = 2131297607;
        public static final int txtAccountBottomTitle3 = 2131297608;
        public static final int txtAccountBottomTitle4 = 2131297609;
        public static final int txtAccountBottomTitle5 = 2131297610;
        public static final int txtAccountCnt = 2131297611;
        public static final int txtAccountCorpName = 2131297612;
        public static final int txtAccountName = 2131297613;
        public static final int txtAccountRate = 2131297614;
        public static final int txtAccountSetting1 = 2131297615;
        public static final int txtAccountSetting2 = 2131297616;
        public static final int txtAccountStartYmd = 2131297617;
        public static final int txtAccountText = 2131297618;
        public static final int txtAccountTitleTop1 = 2131297619;
        public static final int txtAccountTitleTop2 = 2131297620;
        public static final int txtAllDataInfo = 2131297621;
        public static final int txtApplicationInfo = 2131297622;
        public static final int txtAssetName = 2131297623;
        public static final int txtAssetStatusAmt = 2131297624;
        public static final int txtAssetStatusAmtText = 2131297625;
        public static final int txtAssociatedAccountName = 2131297626;
        public static final int txtBudgetTitleTop1 = 2131297627;
        public static final int txtBudgetTitleTop2 = 2131297628;
        public static final int txtCardBottomTitle1 = 2131297629;
        public static final int txtCardBottomTitle2 = 2131297630;
        public static final int txtCardBottomTitle3 = 2131297631;
        public static final int txtCardBottomTitle4 = 2131297632;
        public static final int txtCardCorpName = 2131297633;
        public static final int txtCardName = 2131297634;
        public static final int txtCardTitleTop1 = 2131297635;
        public static final int txtCardTitleTop2 = 2131297636;
        public static final int txtCardTitleTop3 = 2131297637;
        public static final int txtCardTitleTop4 = 2131297638;
        public static final int txtCardUseDuration = 2131297639;
        public static final int txtEnableLock = 2131297640;
        public static final int txtFixedItemAmt = 2131297641;
        public static final int txtFixedItemCat = 2131297642;
        public static final int txtFixedItemDate = 2131297643;
        public static final int txtFixedItemDay = 2131297644;
        public static final int txtFixedItemDesc = 2131297645;
        public static final int txtFixedItemYmd = 2131297646;
        public static final int txtFixedItemYmdText = 2131297647;
        public static final int txtHelpEx1 = 2131297648;
        public static final int txtHelpEx2 = 2131297649;
        public static final int txtHelpTitle1 = 2131297650;
        public static final int txtHelpTitle2 = 2131297651;
        public static final int txtItemAmt = 2131297652;
        public static final int txtItemCat = 2131297653;
        public static final int txtItemDayOfWeek = 2131297654;
        public static final int txtItemDesc = 2131297655;
        public static final int txtItemDescSub = 2131297656;
        public static final int txtItemYmd = 2131297657;
        public static final int txtLcatAmt = 2131297658;
        public static final int txtLcatName = 2131297659;
        public static final int txtLcatRate = 2131297660;
        public static final int txtLineSeperator1 = 2131297661;
        public static final int txtLineSeperator2 = 2131297662;
        public static final int txtMaxStringCnt = 2131297663;
        public static final int txtMonthStartDay = 2131297664;
        public static final int txtOnlyIncomeAndExpenseInfo = 2131297665;
        public static final int txtRegisterReliableword = 2131297666;
        public static final int txtRegisterSpamword = 2131297667;
        public static final int txtScatAmt = 2131297668;
        public static final int txtScatName = 2131297669;
        public static final int txtSelectPeriod = 2131297670;
        public static final int txtSelectYm = 2131297671;
        public static final int txtSettlementDay = 2131297672;
        public static final int txtSettlementDayText = 2131297673;
        public static final int txtSmsComment1 = 2131297674;
        public static final int txtSmsNotice1 = 2131297675;
        public static final int txtSmsNotice2 = 2131297676;
        public static final int txtSmsReview = 2131297677;
        public static final int txtSmsSaveAuto = 2131297678;
        public static final int txtSmsSaveConfirm = 2131297679;
        public static final int txtSmsSaveMethod = 2131297680;
        public static final int txtSmsSaveMethodGuide = 2131297681;
        public static final int txtStringCnt = 2131297682;
        public static final int txtTotalAccumulatedAmtSum = 2131297683;
        public static final int txt_automatch_help1 = 2131297684;
        public static final int txt_automatch_help2 = 2131297685;
        public static final int txt_won = 2131297686;
        public static final int type_card = 2131297687;
        public static final int type_cash = 2131297688;
        public static final int type_income_item = 2131297689;
        public static final int type_out = 2131297690;
        public static final int type_outgo_item = 2131297691;
        public static final int update_to_new_app_version = 2131297696;
        public static final int use_desc = 2131297698;
        public static final int use_desc_row = 2131297699;
        public static final int use_place = 2131297700;
        public static final int use_place_row = 2131297701;
        public static final int user_scat = 2131297702;
        public static final int v_exchange_seperator = 2131297703;
        public static final int viewerLoadingAni = 2131297721;
        public static final int webview_header = 2131297726;
        public static final int write_in_title = 2131297735;
        public static final int write_income_item = 2131297736;
        public static final int write_out_title = 2131297737;
        public static final int write_outgo_item = 2131297738;
        /**
         * wvReportChart and wvReportLandscapeChart, at 2131297739 and 2131297740, close the
         * holder. The gap up to the Layout holder's first value, 2131492892, is large, and no name
         * in the file falls inside it.
         */
        public static final int wvReportChart = 2131297739;
        public static final int wvReportLandscapeChart = 2131297740;

    }

    /**
     * Holds names from 2131492892 to 2131493161, many in header, list, row and footer groups that
     * share a prefix and so sit next to each other. The values are not contiguous: the run breaks
     * after monthly_smry_move_top at 2131492985 and resumes with outgo_lcat_cell at 2131493078.
     * Neighbours in the listing are therefore not always one apart.
     */
    public static final class Layout
    {
        private Layout()
        {
        }

        /**
         * The four account_gridview_* cells and the five scat_gridview_* cells further down both
         * use add, data, empty, selected order. scat has an extra data_cell_disable entry, so its
         * selected cell is four past its add cell (2131493121 to 2131493125), while account's is
         * three past (2131492892 to 2131492895).
         */
        public static final int account_gridview_add_cell = 2131492892;
        public static final int account_gridview_data_cell = 2131492893;
        public static final int account_gridview_empty_cell = 2131492894;
        public static final int account_gridview_selected_cell = 2131492895;
        public static final int adapter_card = 2131492896;
        public static final int adapter_category = 2131492897;
        public static final int annual_smry = 2131492898;
        public static final int annual_smry_row = 2131492899;
        /**
         * budget_reflect and budget_write, at 2131492902 and 2131492903, follow annual_smry_row at
         * 2131492899 with two unnamed values in between.
         */
        public static final int budget_reflect = 2131492902;
        public static final int budget_write = 2131492903;
        public static final int calculate_header_row = 2131492904;
        public static final int calculate_review = 2131492905;
        public static final int calculate_review_account_row = 2131492906;
        public static final int calculate_review_card_row = 2131492907;
        public static final int calculate_review_footer = 2131492908;
        public static final int calculate_save = 2131492909;
        public static final int calculate_save_item_row = 2131492910;
        public static final int common_select_account = 2131492911;
        public static final int common_select_card = 2131492912;
        public static final int common_select_category = 2131492913;
        public static final int config = 2131492914;
        public static final int config_account_balance_dialog = 2131492915;
        public static final int config_account_header = 2131492916;
        public static final int config_account_list = 2131492917;
        public static final int config_account_row = 2131492918;
        public static final int config_account_write = 2131492919;
        public static final int config_card_header = 2131492920;
        public static final int config_card_list = 2131492921;
        public static final int config_card_row = 2131492922;
        public static final int config_card_use_period = 2131492923;
        public static final int config_card_use_period_item = 2131492924;
        public static final int config_card_write = 2131492925;
        public static final int config_cat = 2131492926;
        /**
         * The config_fixed_item_* and config_frequently_used_item_* groups list list, list_header
         * and row, plus write for fixed items, in that sorted order. In both groups the header is
         * one above the list: 2131492927/2131492928 and 2131492931/2131492932.
         */
        public static final int config_fixed_item_list = 2131492927;
        public static final int config_fixed_item_list_header = 2131492928;
        public static final int config_fixed_item_row = 2131492929;
        public static final int config_fixed_item_write = 2131492930;
        public static final int config_frequently_used_item_list = 2131492931;
        public static final int config_frequently_used_item_list_header = 2131492932;
        public static final int config_frequently_used_item_row = 2131492933;
        public static final int config_license_info = 2131492934;
        public static final int config_lock_mode = 2131492935;
        public static final int config_program_info = 2131492936;
        /**
         * The config_sms entries interleave the reliableword and spamword forms: reliableword
         * delete and list at 2131492939 and 2131492940, save_method at 2131492941, then spamword
         * delete and list at 2131492942 and 2131492943.
         */
        public static final int config_sms_common_row = 2131492937;
        public static final int config_sms_common_select_row = 2131492938;
        public static final int config_sms_reliableword_delete = 2131492939;
        public static final int config_sms_reliableword_list = 2131492940;
        public static final int config_sms_save_method = 2131492941;
        public static final int config_sms_spamword_delete = 2131492942;
        public static final int config_sms_spamword_list = 2131492943;
        /**
         * custom_dialog_01 and _02 are 2131492945 and 2131492946, after which
         * financial_agreement_page jumps to 2131492962.
         */
        public static final int custom_dialog_01 = 2131492945;
        public static final int custom_dialog_02 = 2131492946;
        public static final int financial_agreement_page = 2131492962;
        public static final int hope_goal_list = 2131492964;
        public static final int hope_goal_list_header = 2131492965;
        public static final int hope_goal_row = 2131492966;
        public static final int hope_goal_write = 2131492967;
        public static final int income_lcat_cell = 2131492970;
        public static final int intro = 2131492971;
        public static final int introduce_sms_auto_save = 2131492972;
        public static final int load_frequently_used_item = 2131492973;
        public static final int load_frequently_used_item_row = 2131492974;
        public static final int lock = 2131492975;
        /**
         * The monthly_smry_* group runs without a break from 2131492976 to 2131492985, ten values.
         * The plain monthly_smry comes first, and monthly_smry_more_view_hidden is one after
         * monthly_smry_more_view.
         */
        public static final int monthly_smry = 2131492976;
        public static final int monthly_smry_daily_total_amt_row = 2131492977;
        public static final int monthly_smry_edit_mbook_item_dialog = 2131492978;
        public static final int monthly_smry_item_row = 2131492979;
        public static final int monthly_smry_item_today_empty_list = 2131492980;
        public static final int monthly_smry_item_ymd = 2131492981;
        public static final int monthly_smry_loading_list = 2131492982;
        public static final int monthly_smry_more_view = 2131492983;
        public static final int monthly_smry_more_view_hidden = 2131492984;
        public static final int monthly_smry_move_top = 2131492985;
        public static final int outgo_lcat_cell = 2131493078;

        /**
         * The blank lines around the popup_review_sms pair have no effect. The pair is 2131493083
         * and 2131493084, and popup_select_exchange_list continues at 2131493085.
         */
        public static final int popup_review_sms_list = 2131493083;
        public static final int popup_review_sms_row = 2131493084;

        public static final int popup_select_exchange_list = 2131493085;
        public static final int popup_select_exchange_row = 2131493086;
        public static final int quick_write = 2131493087;
        /**
         * The report_* entries cover 2131493088 to 2131493120 in one unbroken run of 33. Within
         * it, each subject's detail, footer, header, list and row entries appear in alphabetical
         * order.
         */
        public static final int report_account_detail = 2131493088;
        public static final int report_account_detail_row = 2131493089;
        public static final int report_account_footer = 2131493090;
        public static final int report_account_list = 2131493091;
        public static final int report_account_list_row = 2131493092;
        public static final int report_asset_detail_list = 2131493093;
        public static final int report_asset_detail_list_footer = 2131493094;
        public static final int report_asset_detail_list_header = 2131493095;
        public static final int report_asset_detail_list_row = 2131493096;
        public static final int report_asset_status_asset_group_row = 2131493097;
        public static final int report_asset_status_asset_group_row_without_child = 2131493098;
        public static final int report_asset_status_default_account_row = 2131493099;
        public static final int report_asset_status_last_account_row = 2131493100;
        public static final int report_asset_status_list = 2131493101;
        public static final int report_asset_status_list_footer = 2131493102;
        public static final int report_asset_status_total_asset_row = 2131493103;
        public static final int report_cash_account_footer = 2131493104;
        public static final int report_cash_account_header = 2131493105;
        public static final int report_cash_account_list = 2131493106;
        public static final int report_cash_account_row = 2131493107;
        public static final int report_empty = 2131493108;
        public static final int report_income = 2131493109;
        public static final int report_income_lcat_row = 2131493110;
        public static final int report_income_scat_header = 2131493111;
        public static final int report_income_scat_row = 2131493112;
        public static final int report_outgo = 2131493113;
        public static final int report_outgo_lcat_row = 2131493114;
        public static final int report_outgo_scat_header = 2131493115;
        public static final int report_outgo_scat_row = 2131493116;
        public static final int report_total_accumulated_asset = 2131493117;
        public static final int report_total_accumulated_asset_list_row = 2131493118;
        public static final int report_webview_landscape = 2131493119;
        public static final int report_webview_portrait = 2131493120;
        public static final int scat_gridview_add_cell = 2131493121;
        public static final int scat_gridview_data_cell = 2131493122;
        public static final int scat_gridview_data_cell_disable = 2131493123;
        public static final int scat_gridview_empty_cell = 2131493124;
        public static final int scat_gridview_selected_cell = 2131493125;
        public static final int search_input = 2131493126;
        public static final int search_result = 2131493127;
        public static final int search_result_item_row = 2131493128;
        public static final int smry_cur_graph_month = 2131493132;
        public static final int smry_cur_graph_year = 2131493133;
        public static final int smry_popup = 2131493134;
        public static final int sms_review_list = 2131493135;
        public static final int sms_review_row = 2131493136;
        public static final int spinner_item = 2131493138;
        public static final int tag_column = 2131493140;
        public static final int top_option_common = 2131493155;
        public static final int use_agree_page = 2131493156;
        /**
         * write and the four write_* entries close the holder at 2131493157 to 2131493161. The Id
         * holder also has write_income_item and write_outgo_item, but there they are 2131297736
         * and 2131297738, so the same name in two holders means two different numbers.
         */
        public static final int write = 2131493157;
        public static final int write_frequently_used_income_item = 2131493158;
        public static final int write_frequently_used_outgo_item = 2131493159;
        public static final int write_income_item = 2131493160;
        public static final int write_outgo_item = 2131493161;
    }

    /**
     * Four consecutive values, 2131558400 to 2131558403, in name order: ic_launcher, then
     * _background, _foreground and _round. Unlike the other holders, the fields come before the
     * private constructor. Java ignores member order here, and each initializer is a literal, so
     * no field depends on another being set first.
     */
    public static final class Mipmap
    {
        /**
         * ic_launcher at 2131558400 is the base of the run, and each variant is the base plus its
         * position, so _round is 2131558400 + 3 = 2131558403.
         */
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_background = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;
        public static final int ic_launcher_round = 2131558403;

        /**
         * The same private empty constructor as in the other holders, placed last; its position
         * changes nothing.
         */
        private Mipmap()
        {
        }
    }

    /**
     * Holds 31 values from 2131755038 to 2131755398. Names such as app_download_url, app_name and
     * the key-named entries hold only these ints; the text they name does not appear in this file.
     */
    public static final class StringRes
    {
        private StringRes()
        {
        }

        public static final int app_download_url = 2131755038;
        public static final int app_name = 2131755039;
        /**
         * category1 and category2 are consecutive, at 2131755050 and 2131755051. They come after
         * app_name at 2131755039, with ten unnamed values in between.
         */
        public static final int category1 = 2131755050;
        public static final int category2 = 2131755051;
        public static final int kakao_app_key = 2131755099;
        public static final int kakao_scheme = 2131755100;
        public static final int kakaolink_host = 2131755101;
        /**
         * The notice_popup_* entries run from 2131755355 to 2131755359 in name order: cancel, go,
         * later, ok, update_now. The order is alphabetical, so the numbers carry no ranking of the
         * choices.
         */
        public static final int notice_popup_cancel = 2131755355;
        public static final int notice_popup_go = 2131755356;
        public static final int notice_popup_later = 2131755357;
        public static final int notice_popup_ok = 2131755358;
        public static final int notice_popup_update_now = 2131755359;
        /**
         * The permission_* entries take 2131755378 to 2131755384: the battery entries first, then
         * permission_move_back and permission_needs, then the sms entries. recommend_app_msg
         * continues at 2131755385 without a gap.
         */
        public static final int permission_battery_failed = 2131755378;
        public static final int permission_battery_needs_move_settings = 2131755379;
        public static final int permission_battery_settings_open_failed = 2131755380;
        public static final int permission_move_back = 2131755381;
        public static final int permission_needs = 2131755382;
        public static final int permission_sms_failed = 2131755383;
        public static final int permission_sms_needs_move_settings = 2131755384;
        public static final int recommend_app_msg = 2131755385;
        /**
         * search_guide_1 to _5 are 2131755386 to 2131755390, so guide n is 2131755386 + n − 1.
         * search_guide_title follows at 2131755391 because letters sort after digits.
         */
        public static final int search_guide_1 = 2131755386;
        public static final int search_guide_2 = 2131755387;
        public static final int search_guide_3 = 2131755388;
        public static final int search_guide_4 = 2131755389;
        public static final int search_guide_5 = 2131755390;
        public static final int search_guide_title = 2131755391;
        /**
         * selectMonthStartDay at 2131755393 is followed by the three tab_* entries at 2131755395
         * to 2131755397, in the order report, setting, write. usageAgreement ends the holder at
         * 2131755398.
         */
        public static final int selectMonthStartDay = 2131755393;
        public static final int tab_report = 2131755395;
        public static final int tab_setting = 2131755396;
        public static final int tab_write = 2131755397;
        public static final int usageAgreement = 2131755398;
    }

    /**
     * Holds the highest values in the file: CustomAlertDialog at 2131820771, then obvarel at
     * 2131821261 up to 2131821277. CustomAlertDialog comes first because its capital C sorts
     * before a lowercase o. The gap of 490 between it and obvarel holds no names.
     */
    public static final class Style
    {
        private Style()
        {
        }

        public static final int CustomAlertDialog = 2131820771;
        /**
         * obvarel, with no suffix, is 2131821261 and directly precedes its suffixed forms, which
         * all continue the same text with an underscore.
         */
        public static final int obvarel = 2131821261;
        /**
         * obvarel_budgetReflectChart001 to 013 run from 2131821262 to 2131821274, so chart n is
         * 2131821262 + n − 1 and 010 is 2131821271. Each one is exactly 590411 above the Drawable2
         * entry with the same number; for example, budget_reflect_chart_001 is 2131230851.
         */
        public static final int obvarel_budgetReflectChart001 = 2131821262;
        public static final int obvarel_budgetReflectChart002 = 2131821263;
        public static final int obvarel_budgetReflectChart003 = 2131821264;
        public static final int obvarel_budgetReflectChart004 = 2131821265;
        public static final int obvarel_budgetReflectChart005 = 2131821266;
        public static final int obvarel_budgetReflectChart006 = 2131821267;
        public static final int obvarel_budgetReflectChart007 = 2131821268;
        public static final int obvarel_budgetReflectChart008 = 2131821269;
        public static final int obvarel_budgetReflectChart009 = 2131821270;
        public static final int obvarel_budgetReflectChart010 = 2131821271;
        public static final int obvarel_budgetReflectChart011 = 2131821272;
        public static final int obvarel_budgetReflectChart012 = 2131821273;
        public static final int obvarel_budgetReflectChart013 = 2131821274;
        /**
         * 999 and Total follow 013 at 2131821275 and 2131821276, keeping the same 590411 distance
         * from budget_reflect_chart_999 and _total in Drawable2. obvarel_hopeGoalChart closes the
         * file at 2131821277, but its Drawable2 counterpart hope_goal_chart (2131231059) is not at
         * that distance.
         */
        public static final int obvarel_budgetReflectChart999 = 2131821275;
        public static final int obvarel_budgetReflectChartTotal = 2131821276;
        public static final int obvarel_hopeGoalChart = 2131821277;
    }
}
