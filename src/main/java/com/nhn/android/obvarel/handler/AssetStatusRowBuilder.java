/*
 * Turns the flat asset status list from MbookApi into display rows. Items are split into five
 * groups by asset group code, and each group becomes a header row with the group total followed by
 * one row per account. Two summary rows head the asset groups and the liability groups. All sums
 * go through DecimalCalculator.addDoubleValues, and items whose code matches none of the five
 * groups are dropped.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.model.AssetStatus;
import com.nhn.android.obvarel.model.AssetStatusRow;
import com.nhn.android.obvarel.model.ScatAmt;
import com.nhn.android.obvarel.util.DecimalCalculator;

import java.util.ArrayList;
import java.util.List;

import api.exception.WrappedException;
import org.apache.commons.lang3.StringUtils;

public class AssetStatusRowBuilder {
	private static final String CASH_GROUP_CODE = "AGC01";
	private static final String CASH_GROUP_LABEL = "\uD604\uAE08\uC790\uC0B0";
	private static final String INVESTMENT_GROUP_CODE = "AGC02";
	private static final String INVESTMENT_GROUP_LABEL = "\uD22C\uC790\uC790\uC0B0";
	private static final String OTHER_ASSET_GROUP_CODE = "AGC03";
	private static final String OTHER_ASSET_GROUP_LABEL = "\uAE30\uD0C0\uC790\uC0B0";
	private static final String LOAN_GROUP_CODE = "AGC04";
	private static final String LOAN_GROUP_LABEL = "\uB300\uCD9C";
	private static final String OTHER_LIABILITY_GROUP_CODE = "AGC05";
	private static final String OTHER_LIABILITY_GROUP_LABEL = "\uAE30\uD0C0\uBD80\uCC44";

	/**
	 * Only the two liability codes return true; the flag is then copied into every row of that
	 * group.
	 */
	private static boolean isLiabilityGroupCode(String groupCode) {
		return StringUtils.equals(groupCode, LOAN_GROUP_CODE)
				|| StringUtils.equals(groupCode, OTHER_LIABILITY_GROUP_CODE);
	}

	/**
	 * Stopped items with a zero total are skipped entirely. Every other item adds to the group
	 * sum, but only items with a nonzero account number get their own row. Example: totals 100
	 * (account 7), 50 (account 0) and a STOP item at 0 give a sum of 150 and one account row.
	 */
	private static List<AssetStatusRow> buildAssetStatusRows(
			String groupLabel, boolean isLiability,
			List<AssetStatus> assetStatusList) {
		List<AssetStatusRow> assetStatusRows = new ArrayList<AssetStatusRow>();
		double sum = 0d;

		for (AssetStatus status : assetStatusList) {
			if (status.getUseStatus().equalsIgnoreCase("STOP")
					&& status.getTotalAmt() == 0d) {
				continue;
			}
			sum = DecimalCalculator.addDoubleValues(new Double[] { sum,
					status.getTotalAmt() });

			if (status.getMyAccountNo() == 0) {
				//계좌번호가 없는 항목은 합계에만 반영.
				continue;
			}

			assetStatusRows.add(new AssetStatusRow(status.getMyAccountName(),
					status.getTotalAmt(), 0, isLiability, status
							.getAssetGroupCode(), status.getMyAccountNo()));

		}

		int size = assetStatusRows.size();
		// The result always starts with a header row, so callers can read get(0) for the group
		// total. With account rows, the last one gets layout type 1 and the header gets type 2;
		// with none, the header alone gets type 3.
		if (size > 0) {
			assetStatusRows.get(size - 1).setLayoutType(1);
			assetStatusRows.add(0, new AssetStatusRow(groupLabel, sum, 2,
					isLiability, "", 0));
		} else {
			assetStatusRows.add(0, new AssetStatusRow(groupLabel, sum, 3,
					isLiability, "", 0));
		}

		return assetStatusRows;
	}

	/**
	 * Throws whatever MbookApi.getAssetStatusList throws; no partial list is returned.
	 */
	public static List<AssetStatusRow> getAssetStatusRowList(String password)
		throws WrappedException
	{
		List<AssetStatusRow> assetRowList = new ArrayList<AssetStatusRow>();
		List<AssetStatus> statusList = MbookApi.getAssetStatusList(password);

		List<AssetStatus> cashGroup = new ArrayList<AssetStatus>();
		List<AssetStatus> investGroup = new ArrayList<AssetStatus>();
		List<AssetStatus> otherAssetGroup = new ArrayList<AssetStatus>();
		List<AssetStatus> loanGroup = new ArrayList<AssetStatus>();
		List<AssetStatus> otherLiabilityGroup = new ArrayList<AssetStatus>();

		for (AssetStatus item : statusList) {
			// Group codes are compared exactly, so an item whose code differs in case or spacing
			// is dropped.
			if (StringUtils.equals(CASH_GROUP_CODE, item.getAssetGroupCode())) {
				cashGroup.add(item);
			} else if (StringUtils.equals(INVESTMENT_GROUP_CODE, item.getAssetGroupCode())) {
				investGroup.add(item);
			} else if (StringUtils.equals(OTHER_ASSET_GROUP_CODE, item.getAssetGroupCode())) {
				otherAssetGroup.add(item);
			} else if (StringUtils.equals(LOAN_GROUP_CODE, item.getAssetGroupCode())) {
				loanGroup.add(item);
			} else if (StringUtils.equals(OTHER_LIABILITY_GROUP_CODE, item.getAssetGroupCode())) {
				otherLiabilityGroup.add(item);
			}
		}

		List<AssetStatusRow> cashAssetStatusRows = buildAssetStatusRows(
				CASH_GROUP_LABEL, isLiabilityGroupCode(CASH_GROUP_CODE),
				cashGroup);
		List<AssetStatusRow> investmentAssetStatusRows = buildAssetStatusRows(
				INVESTMENT_GROUP_LABEL,
				isLiabilityGroupCode(INVESTMENT_GROUP_CODE), investGroup);
		List<AssetStatusRow> otherAssetStatusRows = buildAssetStatusRows(
				OTHER_ASSET_GROUP_LABEL,
				isLiabilityGroupCode(OTHER_ASSET_GROUP_CODE), otherAssetGroup);
		List<AssetStatusRow> loanAssetStatusRows = buildAssetStatusRows(
				LOAN_GROUP_LABEL, isLiabilityGroupCode(LOAN_GROUP_CODE),
				loanGroup);
		List<AssetStatusRow> otherLiabilityAssetStatusRows = buildAssetStatusRows(
				OTHER_LIABILITY_GROUP_LABEL,
				isLiabilityGroupCode(OTHER_LIABILITY_GROUP_CODE),
				otherLiabilityGroup);

		// 현금자산 그룹의 첫 계좌 행을 표시.
		if (cashAssetStatusRows != null && cashAssetStatusRows.size() > 1) {
			// Index 1 is the first account row because index 0 is the group header; a size above 1
			// means at least one account row exists.
			cashAssetStatusRows.get(1).setFirstCashAccount(true);
		}

		// Each get(0) is the header built by buildAssetStatusRows, so these are per-group totals;
		// the asset total adds the cash, investment and other-asset groups.
		double assetSum = DecimalCalculator.addDoubleValues(new Double[] { cashAssetStatusRows.get(0).getTotalAmt(), investmentAssetStatusRows.get(0).getTotalAmt(),
				otherAssetStatusRows.get(0).getTotalAmt() });
		// The liability total adds the loan and other-liability headers, e.g. 300 + 20 = 320.
		double liabilityGroupSum = DecimalCalculator.addDoubleValues(new Double[] { loanAssetStatusRows.get(0).getTotalAmt(),
				otherLiabilityAssetStatusRows.get(0).getTotalAmt() });
		
		/*
		자산, 부채 합계 행을 각 그룹 목록 앞에 넣어준다.
		 */
		assetRowList.add(new AssetStatusRow("자산", assetSum, 4, false, "",0));
		assetRowList.addAll(cashAssetStatusRows);
		assetRowList.addAll(investmentAssetStatusRows);
		assetRowList.addAll(otherAssetStatusRows);
		assetRowList.add(new AssetStatusRow("부채", liabilityGroupSum, 4, true, "",0));
		assetRowList.addAll(loanAssetStatusRows);
		assetRowList.addAll(otherLiabilityAssetStatusRows);
		
		return assetRowList;
	}

	/**
	 * Function : 누적금액 총합 계산 함수.
	 */
	public static double getTotalAccumulatedAssetAmtSum(
			List<ScatAmt> accumulatedAssetAmtList) {
		// Sums getScatTotAmt over the list; an empty list yields 0.
		double sum = 0d;
		for (ScatAmt item : accumulatedAssetAmtList) {
			sum = DecimalCalculator.addDoubleValues(new Double[] {
					sum, item.getScatTotAmt() });
		}

		return sum;
	}
}
