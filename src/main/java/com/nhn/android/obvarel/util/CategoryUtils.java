/*
 * Builds and detects a fallback category with code "999999" in a list of Lcat. It also maps
 * category code strings to drawable resource ids for charts and for large and small icons. Income
 * codes are 101, 102, 103 and 112, and outgo codes are 001 to 013. Any other code, null included,
 * falls to a default drawable because StringUtils.equals is null-safe.
 */
package com.nhn.android.obvarel.util;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.Scat;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CategoryUtils {

    /**
     * Builds the fallback Lcat with code "999999", the fixed name string and layout type 0,
     * holding one Scat; the total count of 1 matches that single entry.
     */
    private static Lcat createUnclassifiedLcat() {
        Lcat unclassifiedLcat = new Lcat();
        unclassifiedLcat.setCatCode("999999");
        unclassifiedLcat.setLcatName("\ubbf8\ubd84\ub958");
        unclassifiedLcat.setLayoutType(0);
        unclassifiedLcat.setScatList(createUnclassifiedScatList());
        unclassifiedLcat.setTotalSCatCount(1);
        return unclassifiedLcat;
    }

    /**
     * Mutates the given list by appending at its end, and a null list is ignored. Calling twice
     * adds only one fallback, because the second call finds code "999999".
     */
    public static void addUnclassifiedCategoryIfNotExists(List<Lcat> lcatList) {
        if (lcatList == null) {
            return;
        }

        if (hasUnclassifiedCategory(lcatList)) {
            return;
        }

        lcatList.add(createUnclassifiedLcat());
    }

    /**
     * Every code field of the one Scat is set to "999999" and every name to the same fixed string
     * as the Lcat, so its category, Lcat and Scat codes all equal the code hasUnclassifiedCategory
     * checks on the parent.
     */
    private static List<Scat> createUnclassifiedScatList() {
        Scat unclassifiedScat = new Scat();
        unclassifiedScat.setCatCode("999999");
        unclassifiedScat.setCatName("\ubbf8\ubd84\ub958");
        unclassifiedScat.setScatCode("999999");
        unclassifiedScat.setScatName("\ubbf8\ubd84\ub958");
        unclassifiedScat.setLcatCode("999999");
        unclassifiedScat.setLcatName("\ubbf8\ubd84\ub958");
        unclassifiedScat.setLayoutType(0);

        List<Scat> scatList = new ArrayList<>();
        scatList.add(unclassifiedScat);
        return scatList;
    }

    /**
     * Codes must match exactly, leading zeros included, so "1" or "101 " fall to the default
     * chart_color_14. Code 112 reuses chart_color_12, the drawable getOutgoChartIcon returns for
     * 012. The initial 0 is always replaced, since the chain ends in an else.
     */
    public static int getIncomeChartIcon(String code) {
        int resId = 0;

        if (StringUtils.equals(code, "101"))
            resId = R.drawable.chart_color_15;
        else if (StringUtils.equals(code, "102"))
            resId = R.drawable.chart_color_16;
        else if (StringUtils.equals(code, "103"))
            resId = R.drawable.chart_color_17;
        else if (StringUtils.equals(code, "112"))
            resId = R.drawable.chart_color_12;
        else
            resId = R.drawable.chart_color_14;
        return resId;
    }

    /**
     * Unmatched income codes fall back to ex_category_icon_14, the same default the outgo large
     * icon uses.
     */
    public static int getIncomeLcatLargeIcon(String code) {
        int resId = 0;

        if (StringUtils.equals(code, "101"))
            resId = R.drawable.in_category_icon_01;
        else if (StringUtils.equals(code, "102"))
            resId = R.drawable.in_category_icon_02;
        else if (StringUtils.equals(code, "103"))
            resId = R.drawable.in_category_icon_03;
        else if (StringUtils.equals(code, "112"))
            resId = R.drawable.in_category_icon_04;
        else
            resId = R.drawable.ex_category_icon_14;
        return resId;
    }

    /**
     * Mirrors getIncomeLcatLargeIcon with the _s small variants, including the
     * ex_category_icon_14_s fallback.
     */
    public static int getIncomeLcatSmallIcon(String code) {
        int resId = 0;

        if (StringUtils.equals(code, "101"))
            resId = R.drawable.in_category_icon_01_s;
        else if (StringUtils.equals(code, "102"))
            resId = R.drawable.in_category_icon_02_s;
        else if (StringUtils.equals(code, "103"))
            resId = R.drawable.in_category_icon_03_s;
        else if (StringUtils.equals(code, "112"))
            resId = R.drawable.in_category_icon_04_s;
        else
            resId = R.drawable.ex_category_icon_14_s;
        return resId;
    }

    /**
     * Codes 001 to 013 map one to one onto chart_color_01 to chart_color_13, so "005" gives
     * chart_color_05. Anything else, such as "014" or "5", gives chart_color_14.
     */
    public static int getOutgoChartIcon(String code) {
        int resId = 0;

        if (StringUtils.equals(code, "001"))
            resId = R.drawable.chart_color_01;
        else if (StringUtils.equals(code, "002"))
            resId = R.drawable.chart_color_02;
        else if (StringUtils.equals(code, "003"))
            resId = R.drawable.chart_color_03;
        else if (StringUtils.equals(code, "004"))
            resId = R.drawable.chart_color_04;
        else if (StringUtils.equals(code, "005"))
            resId = R.drawable.chart_color_05;
        else if (StringUtils.equals(code, "006"))
            resId = R.drawable.chart_color_06;
        else if (StringUtils.equals(code, "007"))
            resId = R.drawable.chart_color_07;
        else if (StringUtils.equals(code, "008"))
            resId = R.drawable.chart_color_08;
        else if (StringUtils.equals(code, "009"))
            resId = R.drawable.chart_color_09;
        else if (StringUtils.equals(code, "010"))
            resId = R.drawable.chart_color_10;
        else if (StringUtils.equals(code, "011"))
            resId = R.drawable.chart_color_11;
        else if (StringUtils.equals(code, "012"))
            resId = R.drawable.chart_color_12;
        else if (StringUtils.equals(code, "013"))
            resId = R.drawable.chart_color_13;
        else
            resId = R.drawable.chart_color_14;
        return resId;
    }

    /**
     * Same mapping onto ex_category_icon_01 to _13, with ex_category_icon_14 as fallback. Keep it
     * in step with getOutgoLcatSmallIcon and getOutgoChartIcon when codes are added.
     */
    public static int getOutgoLcatLargeIcon(String code) {
        int resId = 0;

        if (StringUtils.equals(code, "001"))
            resId = R.drawable.ex_category_icon_01;
        else if (StringUtils.equals(code, "002"))
            resId = R.drawable.ex_category_icon_02;
        else if (StringUtils.equals(code, "003"))
            resId = R.drawable.ex_category_icon_03;
        else if (StringUtils.equals(code, "004"))
            resId = R.drawable.ex_category_icon_04;
        else if (StringUtils.equals(code, "005"))
            resId = R.drawable.ex_category_icon_05;
        else if (StringUtils.equals(code, "006"))
            resId = R.drawable.ex_category_icon_06;
        else if (StringUtils.equals(code, "007"))
            resId = R.drawable.ex_category_icon_07;
        else if (StringUtils.equals(code, "008"))
            resId = R.drawable.ex_category_icon_08;
        else if (StringUtils.equals(code, "009"))
            resId = R.drawable.ex_category_icon_09;
        else if (StringUtils.equals(code, "010"))
            resId = R.drawable.ex_category_icon_10;
        else if (StringUtils.equals(code, "011"))
            resId = R.drawable.ex_category_icon_11;
        else if (StringUtils.equals(code, "012"))
            resId = R.drawable.ex_category_icon_12;
        else if (StringUtils.equals(code, "013"))
            resId = R.drawable.ex_category_icon_13;
        else
            resId = R.drawable.ex_category_icon_14;
        return resId;
    }

    /**
     * Small variants of the large icon mapping, with ex_category_icon_14_s as fallback.
     */
    public static int getOutgoLcatSmallIcon(String code) {
        int resId = 0;

        if (StringUtils.equals(code, "001"))
            resId = R.drawable.ex_category_icon_01_s;
        else if (StringUtils.equals(code, "002"))
            resId = R.drawable.ex_category_icon_02_s;
        else if (StringUtils.equals(code, "003"))
            resId = R.drawable.ex_category_icon_03_s;
        else if (StringUtils.equals(code, "004"))
            resId = R.drawable.ex_category_icon_04_s;
        else if (StringUtils.equals(code, "005"))
            resId = R.drawable.ex_category_icon_05_s;
        else if (StringUtils.equals(code, "006"))
            resId = R.drawable.ex_category_icon_06_s;
        else if (StringUtils.equals(code, "007"))
            resId = R.drawable.ex_category_icon_07_s;
        else if (StringUtils.equals(code, "008"))
            resId = R.drawable.ex_category_icon_08_s;
        else if (StringUtils.equals(code, "009"))
            resId = R.drawable.ex_category_icon_09_s;
        else if (StringUtils.equals(code, "010"))
            resId = R.drawable.ex_category_icon_10_s;
        else if (StringUtils.equals(code, "011"))
            resId = R.drawable.ex_category_icon_11_s;
        else if (StringUtils.equals(code, "012"))
            resId = R.drawable.ex_category_icon_12_s;
        else if (StringUtils.equals(code, "013"))
            resId = R.drawable.ex_category_icon_13_s;
        else
            resId = R.drawable.ex_category_icon_14_s;
        return resId;
    }

    /**
     * Checks only each Lcat's own catCode, not its Scat list; null or empty lists give false, and
     * a null catCode is no match.
     */
    public static boolean hasUnclassifiedCategory(List<Lcat> lcatList) {
        if (lcatList == null || lcatList.isEmpty()) {
            return false;
        }

        for (Lcat lcat : lcatList) {
            if (StringUtils.equals(lcat.getCatCode(), "999999")) {
                return true;
            }
        }
        return false;
    }


}
