/*
 * Turns the flat category lists fetched through MbookApiGatewayHandler into two-level groups for
 * display, and keeps the raw income and outgo lists in static fields that every instance shares.
 * buildLcatList does the grouping: it puts depth-2 entries under their depth-1 parent by upper
 * code, gives transfer children an asset group prefix, and pads each child list to whole grid
 * rows. Add calls, and the income delete and modify calls, send the change to the gateway first
 * and then refetch the matching cached list. Lookups split a six-character code into a
 * three-character large part and a three-character small part.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.Scat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CatHandler {

    /**
     * Any depth-2 entry with this code gets layout type 1 in buildLcatList.
     */
    private static final String SPECIAL_CAT_CODE = "103002";
    private static final String DEFAULT_SCAT_CODE = "999999";
    /**
     * Children of this large category are matched to transfer accounts and laid out three per row
     * instead of four.
     */
    private static final String TRANSFER_LCAT_CODE = "013000";
    private static final int GRID_COLUMNS = 4;
    private static final int TRANSFER_GRID_COLUMNS = 3;
    
    /**
     * isAbleToAddScat uses this limit, so a category that already holds 15 children cannot take
     * another.
     */
    public static final int CAT_MAX_LIMIT_COUNT = 15; 

    /**
     * getIncomeCatList reuses incomeCatList only while it is non-empty, and clearInfo nulls both
     * lists so the next read refetches.
     */
    public static List<Scat> incomeCatList;
    public static List<Scat> outgoCatList;

    private AccountHandler accountHandler = new AccountHandler();

    /**
     * Makes two passes over the flat list: the first groups depth-2 entries by upper code, the
     * second builds one Lcat per depth-1 entry in input order. A null input gives an empty result.
     * Scat objects are changed in place (layout type, names), and each child list gains trailing
     * filler entries.
     */
    private List<Lcat> buildLcatList(List<Scat> tempCatList
                                   , List<AccountInfo> accountInfoList) {
        Map<String, List<Scat>> map = new HashMap<String, List<Scat>>();

        if (tempCatList == null) {
            tempCatList = new ArrayList<Scat>();
        }

        for (Scat scat : tempCatList) {
            if (scat.getCatDepth() == 2) {
                if (StringUtils.equals(scat.getCatCode(), SPECIAL_CAT_CODE)) {
                    scat.setLayoutType(1);
                }

                // Children keep their input order within each parent's list.
                String key = scat.getUpperCatCode();

                List<Scat> valueList = map.get(key);

                if (valueList != null) {
                    valueList.add(scat);
                } else {
                    valueList = new ArrayList<Scat>();
                    valueList.add(scat);
                }

                map.put(key, valueList);
            }
        }

        List<Lcat> lcatList = new ArrayList<Lcat>();
        Map<String, AccountInfo> transferAccountMapByCatCode
            = accountHandler.getTransferAccountMapByCatCode(accountInfoList);

        for (Scat tempScat : tempCatList) {
            if (tempScat.getCatDepth() == 1) {

                // map.get returns null when a parent has no depth-2 children, and each branch
                // below handles that case.
                Lcat lcat = new Lcat(tempScat.getCatCode()
                                   , tempScat.getCatName()
                                   , map.get(tempScat.getCatCode()));

                List<Scat> scatList;
                int gridColumns;

                if (StringUtils.equals(lcat.getCatCode(), TRANSFER_LCAT_CODE)) {

                    // A transfer parent with no children is left out of the result entirely, not
                    // shown as empty.
                    if (lcat.getScatList() == null) {
                        continue;
                    }

                    scatList = new ArrayList<Scat>();

                    for (Scat scat : lcat.getScatList()) {
                        if (scat == null) {
                            continue;
                        }

                        AccountInfo accountInfo = transferAccountMapByCatCode.get(scat.getCatCode());

                        // A child with no matching transfer account is dropped from the list.
                        if (accountInfo == null) {
                            continue;
                        }

                        StringBuilder catNamePrefix = new StringBuilder();

                        catNamePrefix.append("[");
                        // Takes at most the first two characters, so a group name "ABCD" gives the
                        // prefix "[AB] " and a name "A" gives "[A] ".
                        catNamePrefix.append(StringUtils.substring(accountInfo.getAssetGroupName(), 0, 2));
                        catNamePrefix.append("] ");

                        StringBuilder sb = new StringBuilder();

                        // The prefix is skipped when the name already carries it, so a Scat object
                        // that goes through this method again is not prefixed twice.
                        if (!scat.getCatName().startsWith(catNamePrefix.toString())) {
                            sb.append(catNamePrefix.toString());
                        }

                        sb.append(scat.getCatName());

                        scat.setCatName(sb.toString());
                        scatList.add(scat);
                    }
                    gridColumns = TRANSFER_GRID_COLUMNS;
                } else {
                    scatList = lcat.getScatList();

                    if (scatList == null) {
                        scatList = new ArrayList<Scat>();
                    }

                    gridColumns = GRID_COLUMNS;
                }

                // The count is taken before the trailing entries are added, so it counts only real
                // children.
                lcat.setTotalSCatCount(scatList.size());

                // Each parent gets exactly one layout type 4 entry after its real children, and
                // this entry counts toward the row padding.
                scatList.add(new Scat(lcat.getCatCode(), 4));

                // fill the last grid row with blank cells
                int offset = (gridColumns - (scatList.size() % gridColumns)) % gridColumns;

                // Example with four columns: 5 children plus the trailing entry gives 6, 6 % 4 =
                // 2, and (4 - 2) % 4 = 2 fillers, for 8 cells. A size of 8 gives (4 - 0) % 4 = 0
                // fillers.
                for (int i = 0; i < offset; i++) {
                    scatList.add(new Scat(lcat.getCatCode(), 3));
                }

                lcat.setScatList(scatList);

                lcatList.add(lcat);
            }
        }

        return lcatList;
    }

    /**
     * Resets both caches, so the next getIncomeCatList call goes back to the gateway.
     */
    public static void clearInfo() {
        outgoCatList = null;
        incomeCatList = null;
    }

    /**
     * If the gateway call throws, the refresh is skipped and the cached list stays as it was.
     */
    public void addIncomeScat(String catCode, String catName) throws RemoteDataHandlingException {

        MbookApiGatewayHandler.addIncomeScat(catCode, catName);
        updateIncomeCatList();
    }

    public void addOutgoScat(String catCode, String catName) throws RemoteDataHandlingException {

        MbookApiGatewayHandler.addOutgoScat(catCode, catName);
        updateOutgoCatList();
    }

    public void deleteIncomeScat(String catCode) throws RemoteDataHandlingException {

        MbookApiGatewayHandler.deleteIncomeScat(catCode);
        updateIncomeCatList();
    }

    public void deleteOutgoScat(String catCode) throws RemoteDataHandlingException {

        MbookApiGatewayHandler.deleteOutgoScat(catCode);
    }

    /**
     * A null or empty cache triggers a fetch. Otherwise the cached list is rebuilt without a
     * remote call.
     */
    public List<Lcat> getIncomeCatList() throws RemoteDataHandlingException {

        if (incomeCatList == null || incomeCatList.size() == 0) {
            incomeCatList = MbookApiGatewayHandler.getIncomeCatList();
        }

        return buildLcatList(incomeCatList, new ArrayList<AccountInfo>());
    }

    /**
     * Returns "large > small" for a full code, or only "미분류" when fetching the list fails.
     */
    public String getIncomeCatNameByCatCode(String catCode) {
        StringBuilder sb = new StringBuilder();

        try {
            List<Lcat> lcatList = getIncomeCatList();
            Lcat lcat = getLcatByLcatCode(lcatList, catCode);

            sb.append(lcat.getLcatName());
            sb.append(" > ");
            sb.append(getScatNameByCatCode(getIncomeCatList(), catCode));
        } catch (RemoteDataHandlingException e) {
            sb.append("미분류");
        }

        return sb.toString();
    }

    /**
     * Matches on the first three characters only, so "103002" finds a parent coded "103000". When
     * nothing matches, it returns the first element, or an empty Lcat when the list is null or
     * empty.
     */
    public Lcat getLcatByLcatCode(List<Lcat> lcatList, String lcatCode) {
        if (lcatList == null) {
            return new Lcat();
        }

        Lcat lcat = new Lcat();

        if (lcatList.size() != 0) {
            lcat = lcatList.get(0);
        }

        String targetLCatCode = StringUtils.substring(lcatCode, 0, 3);

        for (Lcat temp : lcatList) {
            String tempTargetLCatCode = StringUtils.substring(temp.getCatCode(), 0, 3);

            if (StringUtils.equals(targetLCatCode, tempTargetLCatCode)) {
                lcat = temp;

                break;
            }
        }

        if (lcat == null) {
            return new Lcat();
        } else {
            return lcat;
        }
    }

    /**
     * Unlike the income variant, this always refetches. The empty account list passed here means
     * transfer children get no account match.
     */
    public List<Lcat> getOutgoCatList() throws RemoteDataHandlingException {

        outgoCatList = MbookApiGatewayHandler.getOutgoCatList();

        return buildLcatList(outgoCatList, new ArrayList<AccountInfo>());
    }

    /**
     * Passing the accounts lets transfer children survive the build with their asset group prefix.
     */
    public List<Lcat> getOutgoCatListWithAssetGroupName(List<AccountInfo> accountInfoList) throws RemoteDataHandlingException {

        outgoCatList = MbookApiGatewayHandler.getOutgoCatList();

        return buildLcatList(outgoCatList, accountInfoList);
    }

    /**
     * Each call makes two outgo list fetches, one through getOutgoCatList and one for the
     * small-category name.
     */
    public String getOutgoCatNameByCatCode(String catCode) {
        StringBuilder sb = new StringBuilder();

        try {
            List<Lcat> lcatList = getOutgoCatList();
            Lcat lcat = getLcatByLcatCode(lcatList, catCode);

            sb.append(lcat.getLcatName());
            sb.append(" > ");
            sb.append(getScatNameByCatCode(getOutgoCatList(), catCode));
        } catch (RemoteDataHandlingException e) {
            sb.append("미분류");
        }

        return sb.toString();
    }

    /**
     * Compares scatCode with characters 3 to 6 of each entry's code, so callers pass the
     * three-character small part. An empty code is replaced by DEFAULT_SCAT_CODE first, and a new
     * Scat with that code is returned when nothing matches.
     */
    public Scat getScatByScatCode(List<Scat> scatList, String scatCode) {
        if (StringUtils.isEmpty(scatCode)) {
            scatCode = DEFAULT_SCAT_CODE;
        }

        Scat scat = new Scat(DEFAULT_SCAT_CODE);

        if (scatList == null) {
            return scat;
        }

        for (Scat temp : scatList) {
            String tempTargetSCatCode = StringUtils.substring(temp.getCatCode(), 3, 6);

            if (StringUtils.equals(scatCode, tempTargetSCatCode)) {
                scat = temp;

                break;
            }
        }

        return scat;
    }

    /**
     * Example: "103002" splits into "103" and "002". The break leaves only the child loop, so if
     * more than one parent shares the large part, the last match wins. The result stays "미분류" when
     * nothing matches.
     */
    public String getScatNameByCatCode(List<Lcat> lcatList, String catCode) {
        String targetLCatCode = StringUtils.substring(catCode, 0, 3);
        String targetSCatCode = StringUtils.substring(catCode, 3, 6);

        String catName = "미분류";

        for (Lcat lcat : lcatList) {
            String tempTargetLCatCode = StringUtils.substring(lcat.getCatCode(), 0, 3);

            if (StringUtils.equals(tempTargetLCatCode, targetLCatCode)) {
                for (Scat scat : lcat.getScatList()) {
                    String tempTargetSCatCode = StringUtils.substring(scat.getCatCode(), 3, 6);

                    if (StringUtils.equals(tempTargetSCatCode, targetSCatCode)) {
                        catName = scat.getCatName();

                        break;
                    }
                }
            }
        }

        return catName;
    }

    public void modifyIncomeScat(String catCode, String catName) throws RemoteDataHandlingException {

        MbookApiGatewayHandler.updateIncomeScat(catCode, catName);

        updateIncomeCatList();
    }

    public void modifyOutgoScat(String catCode, String catName) throws RemoteDataHandlingException {

        MbookApiGatewayHandler.updateOutgoScat(catCode, catName);
    }

    /**
     * Replaces the shared cache outright, so lists built earlier keep their old Scat objects.
     */
    public void updateIncomeCatList() throws RemoteDataHandlingException {
        incomeCatList = MbookApiGatewayHandler.getIncomeCatList();
    }

    public void updateOutgoCatList() throws RemoteDataHandlingException {
        outgoCatList = MbookApiGatewayHandler.getOutgoCatList();
    }
    
    /**
     * Example: 14 gives true and 15 gives false.
     */
    public boolean isAbleToAddScat(int totalSCatCount) {
        return totalSCatCount < CAT_MAX_LIMIT_COUNT;
    }
}
