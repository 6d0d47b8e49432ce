/*
 * Keeps the income and expense category lists fetched from MbookApi in two static fields and turns
 * them into large-category objects, each holding its small categories grouped and padded for
 * display. The getters fetch a list and pass it to buildLcatList, which groups depth-2 entries
 * under the depth-1 entry whose code equals their upper code. The income list is fetched only when
 * the cache is null or empty, while the expense getters fetch on every call. The add and delete
 * calls, and modifying an income category, call MbookApi first and then refetch the matching
 * cache. Name lookups split a six-character code into a three-character large part and a
 * three-character small part.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.Scat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.exception.WrappedException;

import org.apache.commons.lang3.StringUtils;

public class CategoryHandler {
    /**
     * isAbleToAddScat allows adding only while the current count is below this value.
     */
    public static final int CAT_MAX_LIMIT_COUNT = 15;

    /**
     * A depth-2 category with this code gets layout type 1 in buildLcatList.
     */
    private static final String LAYOUT_CAT_CODE = "103002";
    /**
     * getScatByScatCode uses this code as the search key when none is given, and as the code of
     * the fallback Scat it returns when nothing matches.
     */
    private static final String UNCATEGORIZED_SCAT_CODE = "999999";
    /**
     * 계좌이체 분류 여부를 판별하기 위한 코드값
     */
    private static final String TRANSFER_CAT_CODE = "013000";
    /**
     * Row width used to fill the last row with filler items: rows of 4 for ordinary large
     * categories and rows of 3 for the transfer category.
     */
    private static final int NON_TRANSFER_PAD_SIZE = 4;
    private static final int TRANSFER_PAD_SIZE = 3;

    /**
     * Supplies the map from small-category code to transfer account that buildLcatList uses to
     * prefix transfer category names.
     */
    private AccountCardInfoManager accountMapper = new AccountCardInfoManager();

    /**
     * Static cache shared by every instance; null or empty means the next getIncomeCatList call
     * fetches from the server.
     */
    public static List<Scat> incomeCatList;
    /**
     * Replaced on every expense fetch and by updateOutgoCatList.
     */
    public static List<Scat> outgoCatList;

    /**
     * Changes the passed Scat objects in place (layout type, transfer name prefix), so the cached
     * list's items carry these changes into later builds. Output order follows the order of
     * depth-1 entries in catList.
     */
    private List<Lcat> buildLcatList(List<Scat> catList, List<AccountInfo> accountList) {
        Map<String, List<Scat>> map = new HashMap<String, List<Scat>>();

        // A null list is treated as empty, which yields an empty result.
        if (catList == null) {
            catList = new ArrayList<Scat>();
        }

        for (Scat cat : catList) {
            // First pass: only depth-2 entries are collected, keyed by their upper category code,
            // keeping the input order within each key.
            if (cat.getCatDepth() == 2) {
                if (StringUtils.equals(cat.getCatCode(), LAYOUT_CAT_CODE)) {
                    cat.setLayoutType(1);
                }

                String key = cat.getUpperCatCode();
                List<Scat> value = map.get(key);
                if (value != null) {
                    value.add(cat);
                } else {
                    value = new ArrayList<Scat>();
                    value.add(cat);
                }
                map.put(key, value);
            }
        }

        List<Lcat> lcatList = new ArrayList<Lcat>();

        // Built once per call, before the second pass, and looked up for each transfer child.
        Map<String, AccountInfo> transferAccountMapByCatCode = accountMapper.getTransferAccountMapByCatCode(accountList);

        // Second pass: each depth-1 entry becomes an Lcat holding the children grouped under its
        // code.
        for (Scat cat : catList) {
            if (cat.getCatDepth() == 1) {
                Lcat lcat = new Lcat(cat.getCatCode(), cat.getCatName(), map.get(cat.getCatCode()));
                List<Scat> scatList = new ArrayList<Scat>();
                int padSize = 0;
                // For the transfer category only children with a matching account are kept, and a
                // transfer category with no children at all is skipped entirely and left out of
                // the result.
                if(StringUtils.equals(lcat.getCatCode(), TRANSFER_CAT_CODE)){

                    if (lcat.getScatList() == null) continue;

                    for (Scat scat : lcat.getScatList()) {
                        if (scat == null) continue;
                        AccountInfo accountInfo = transferAccountMapByCatCode.get(scat.getCatCode());
                        if (accountInfo == null) continue;
                        StringBuilder sb = new StringBuilder();
                        StringBuilder prefix = new StringBuilder();
                        prefix.append("[");
                        // The prefix is the first two characters of the account's asset group name
                        // in brackets, e.g. a group name "ABCD" gives "[AB] ".
                        prefix.append(StringUtils.substring(accountInfo.getAssetGroupName(), 0, 2));
                        prefix.append("] ");
                        // The prefix is added only if it is missing, so that building again over
                        // the same cached objects does not stack it twice.
                        if (scat.getCatName().startsWith(prefix.toString()) == false) {
                            sb.append(prefix.toString());
                        }
                        sb.append(scat.getCatName());
                        scat.setCatName(sb.toString());
                        scatList.add(scat);
                    }
                    padSize = TRANSFER_PAD_SIZE;
                }else {
                    // Ordinary categories reuse the grouped list itself, replaced by a new empty
                    // list when the category has no children.
                    scatList = lcat.getScatList();
                    if (scatList == null) {
                        scatList = new ArrayList<Scat>();
                    }
                    padSize = NON_TRANSFER_PAD_SIZE;
                }
                // Set before any extra items are appended, so the total counts real children only.
                lcat.setTotalSCatCount(scatList.size());

                // One extra entry for the large category itself follows the real children and
                // counts toward the padding.
                Scat lcatPlusScat = new Scat(lcat.getCatCode(), NON_TRANSFER_PAD_SIZE);
                scatList.add(lcatPlusScat);
                // Example: 5 real children plus the extra entry is 6 items; with width 4, (4 - 6 %
                // 4) % 4 = 2 fillers give 8. The outer modulo turns an already full row (remainder
                // 0) into 0 fillers instead of a whole row.
                int appendScatCount = (padSize - (scatList.size() % padSize)) % padSize;
                for (int i = 0; i < appendScatCount; i++) {
                    // pad the last row with filler items
                    Scat tmpScat = new Scat(lcat.getCatCode(), TRANSFER_PAD_SIZE);
                    scatList.add(tmpScat);
                }

                lcat.setScatList(scatList);
                lcatList.add(lcat);
            }
        }

        return lcatList;
    }

    /**
     * After this the next getIncomeCatList call fetches again.
     */
    public static void clearInfo() {
        outgoCatList = null;
        incomeCatList = null;

    }

    /**
     * The server call comes first; if it throws, the cache refresh is not reached.
     */
    public void addIncomeScat(String scatName, String upperLcatCode) throws WrappedException {
        MbookApi.addIncomeScat(scatName, upperLcatCode);
        updateIncomeCatList();
    }

    public void addOutgoScat(String scatName, String upperLcatCode) throws WrappedException {
        MbookApi.addOutgoScat(scatName, upperLcatCode);
        updateOutgoCatList();
    }

    public void deleteIncomeScat(String scatCode) throws WrappedException {
        MbookApi.deleteIncomeScat(scatCode);
        updateIncomeCatList();
    }

    public void deleteOutgoScat(String scatCode) throws WrappedException {
        MbookApi.deleteOutgoScat(scatCode);
    }

    public List<Lcat> getIncomeCatList() throws WrappedException {
        // The server is asked only when nothing is cached; otherwise the cached list is rebuilt.
        if (incomeCatList == null || incomeCatList.size() == 0) {
            incomeCatList = MbookApi.getIncomeCatList();
        }

        return buildLcatList(incomeCatList, new ArrayList<AccountInfo>());
    }

    /**
     * Builds "large > small". If the first fetch throws, the result is just "미분류"; if only the
     * second throws, it is the large name followed by " > 미분류". Each getIncomeCatList call
     * rebuilds the list.
     */
    public String getIncomeCatNameByCatCode(String catCode) {

        StringBuilder catNameBuilder = new StringBuilder();

        try {
            Lcat lcat = getLcatByLcatCode(getIncomeCatList(), catCode);

            catNameBuilder.append(lcat.getLcatName());
            catNameBuilder.append(" > ");
            catNameBuilder.append(getScatNameByCatCode(getIncomeCatList(), catCode));
        } catch (WrappedException e) {
            catNameBuilder.append("미분류");
        }

        return catNameBuilder.toString();
    }

    /**
     * Matches on the first three characters of the codes, e.g. "013005" finds the entry whose code
     * starts with "013". A null or empty list yields a new Lcat, and when nothing matches, the
     * first element of the list is returned.
     */
    public Lcat getLcatByLcatCode(List<Lcat> lcatList, String catCode) {
        Lcat lcat = new Lcat();
        if (lcatList == null) {
            return new Lcat();
        }

        if (lcatList.size() != 0) {
            lcat = lcatList.get(0);
        }

        String targetLcatCode = StringUtils.substring(catCode, 0, 3);

        for (Lcat lcatItem : lcatList) {
            String lcatCodeItem = StringUtils.substring(lcatItem.getCatCode(), 0, 3);
            if (StringUtils.equals(targetLcatCode, lcatCodeItem)) {
                lcat = lcatItem;
                break;
            }
        }

        // Covers a null element at index 0 when no entry matched.
        if (lcat == null) {
            return new Lcat();
        }
        return lcat;
    }

    public List<Lcat> getOutgoCatList() throws WrappedException {
        outgoCatList = MbookApi.getOutgoCatList();

        return buildLcatList(outgoCatList, new ArrayList<AccountInfo>());
    }

    /**
     * Same as getOutgoCatList, except that the given accounts supply the prefixes for transfer
     * category names.
     */
    public List<Lcat> getOutgoCatListWithAssetGroupName(List<AccountInfo> accountList) throws WrappedException {
        outgoCatList = MbookApi.getOutgoCatList();

        return buildLcatList(outgoCatList, accountList);
    }

    public String getOutgoCatNameByCatCode(String catCode) {

        StringBuilder catNameBuilder = new StringBuilder();

        try {
            Lcat lcat = getLcatByLcatCode(getOutgoCatList(), catCode);

            catNameBuilder.append(lcat.getLcatName());
            catNameBuilder.append(" > ");
            catNameBuilder.append(getScatNameByCatCode(getOutgoCatList(), catCode));
        } catch (WrappedException e) {
            catNameBuilder.append("미분류");
        }

        return catNameBuilder.toString();
    }

    /**
     * Compares catCode with characters 3 to 6 of each item's code, so callers pass the
     * three-character small part. The first match wins; with no match or a null list, a new Scat
     * built from UNCATEGORIZED_SCAT_CODE is returned.
     */
    public Scat getScatByScatCode(List<Scat> scatList, String catCode) {
        if (StringUtils.isEmpty(catCode)) {
            catCode = UNCATEGORIZED_SCAT_CODE;
        }

        Scat scat = new Scat(UNCATEGORIZED_SCAT_CODE);
        if (scatList == null) {
            return scat;
        }

        for (Scat item : scatList) {
            if (StringUtils.equals(catCode, StringUtils.substring(item.getCatCode(), 3, 6))) {
                scat = item;
                break;
            }
        }
        return scat;
    }

    /**
     * Splits e.g. "013005" into "013" and "005". The break leaves only the inner loop, so a later
     * large category with the same prefix can overwrite the name. It returns "미분류" when nothing
     * matches.
     */
    public String getScatNameByCatCode(List<Lcat> lcatList, String catCode) {
        String lcatCode = StringUtils.substring(catCode, 0, 3);
        String scatCode = StringUtils.substring(catCode, 3, 6);

        String scatName = "미분류";

        for (Lcat lcat : lcatList) {
            if (StringUtils.equals(StringUtils.substring(lcat.getCatCode(), 0, 3), lcatCode)) {
                for (Scat scat : lcat.getScatList()) {
                    if (StringUtils.equals(StringUtils.substring(scat.getCatCode(), 3, 6), scatCode)) {
                        scatName = scat.getCatName();
                        break;
                    }
                }
            }
        }

        return scatName;
    }

    public void modifyIncomeScat(String scatCode, String scatName) throws WrappedException {
        MbookApi.updateIncomeScat(scatCode, scatName);
        updateIncomeCatList();
    }

    public void modifyOutgoScat(String scatCode, String scatName) throws WrappedException {
        MbookApi.updateOutgoScat(scatCode, scatName);
    }

    /**
     * Replaces the cache unconditionally, so a following getIncomeCatList uses this list.
     */
    public void updateIncomeCatList() throws WrappedException {
        incomeCatList = MbookApi.getIncomeCatList();
    }

    public void updateOutgoCatList() throws WrappedException {
        outgoCatList = MbookApi.getOutgoCatList();
    }

    /**
     * True for counts 0 to 14.
     */
    public boolean isAbleToAddScat(int scatCount) {
        return scatCount < CAT_MAX_LIMIT_COUNT ? true : false;
    }
}
