package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.AssetStatus;
import com.nhn.android.obvarel.model.AssetStatusRow;
import com.nhn.android.obvarel.model.ScatAmt;
import com.nhn.android.obvarel.util.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssetStatusHandler {

	private static final String CASH_GROUP_CODE = "AGC01";
	private static final String CASH_GROUP_LABEL = "현금자산";
	private static final String INVESTMENT_GROUP_CODE = "AGC02";
	private static final String INVESTMENT_GROUP_LABEL = "투자자산";
	private static final String OTHER_ASSET_GROUP_CODE = "AGC03";
	private static final String OTHER_ASSET_GROUP_LABEL = "기타자산";
	private static final String DEBT_GROUP_CODE = "AGC04";
	private static final String DEBT_GROUP_LABEL = "대출";
	private static final String OTHER_LIABILITY_GROUP_CODE = "AGC05";
	private static final String OTHER_LIABILITY_GROUP_LABEL = "기타부채";

	/**
	 * The result always has the group subtotal at index 0 followed by account rows, so it is never
	 * empty.
	 */
	private static List<AssetStatusRow> buildAssetRows(String sumRowLabel, boolean isDebt, List<AssetStatus> assetList) {

		List<AssetStatusRow> rowList = new ArrayList<AssetStatusRow>();
		double sumTotalAmt = 0;

		// Each item's use status is dereferenced directly and must not be null.
		for (AssetStatus itemAsset : assetList) {

			/*
			 * 사용 중지된 계좌 항목 중에 잔액이 0인 계좌는 레이어에 리스트에 출력하지 않는다.
			 */
			if (itemAsset.getUseStatus().equalsIgnoreCase("STOP")
					&& itemAsset.getTotalAmt() == 0) {
				continue;
			}
			// Stopped items with a zero balance were skipped above; other stopped items still
			// count in the subtotal.
			sumTotalAmt = BigDecimalUtil.addDoubleValues(sumTotalAmt, itemAsset.getTotalAmt());

			/* 계좌 번호가 없는 항목은 합계에만 포함한다 */
			if (itemAsset.getMyAccountNo() == 0) {
				continue;
			}

			/*
			 * 총결산 레이어 리스트 항목에 출력할 대상의 항목에 대한 소계 로우(row)를 설정
			 */
			rowList.add(new AssetStatusRow(itemAsset.getMyAccountName(), itemAsset.getTotalAmt(), 0, isDebt, itemAsset
					.getAssetGroupCode(), itemAsset.getMyAccountNo()));
		}

		/*
		 * 그룹의 출력 항목 중 마지막 계좌 번호를 보여주기 위해 테두리가 있는 row를 추가하고, 상단에 SUB
		 * TOTAL을 설정함.
		 */
		int listSize = rowList.size();
		// If the group has rows, the last one gets layout 1 and the subtotal gets 2. If it has
		// none, the subtotal stands alone with 3.
		if (listSize > 0) {
			/* 총결산 레이어 리스트에 출력할 계좌 여부를 표시 */
			rowList.get(listSize - 1).setLayoutType(1);
			rowList.add(0, new AssetStatusRow(sumRowLabel, sumTotalAmt, 2, isDebt, "", 0));
		} else {
			rowList.add(0, new AssetStatusRow(sumRowLabel, sumTotalAmt, 3, isDebt, "", 0));
		}

		return rowList;
	}

	private static boolean isDebtGroupCode(String assetGroupCode) {
		return StringUtils.equals(assetGroupCode, DEBT_GROUP_CODE)
				|| StringUtils.equals(assetGroupCode, OTHER_LIABILITY_GROUP_CODE);
	}

	/**
	 * One remote call fetches every item, which is then grouped locally by asset group code.
	 */
	public static List<AssetStatusRow> getAssetStatusRowList(String selectYm) throws RemoteDataHandlingException {

		List<AssetStatusRow> rowList = new ArrayList<AssetStatusRow>();
		/*
		 * 전체 목록만 통신하며 항목에 따라 리스트 순서를 나열
		 */
		List<AssetStatus> totalAssetList = MbookApiGatewayHandler.getAssetStatusList(selectYm);

		/*
		 * 항목별 분류
		 */
		List<AssetStatus> cashAssetList = new ArrayList<AssetStatus>();
		List<AssetStatus> investmentAssetList = new ArrayList<AssetStatus>();
		List<AssetStatus> otherAssetList = new ArrayList<AssetStatus>();
		List<AssetStatus> debtList = new ArrayList<AssetStatus>();
		List<AssetStatus> otherList = new ArrayList<AssetStatus>();
		// Items with any other group code appear in no list and no total.
		for (AssetStatus itemAsset : totalAssetList) {

			if (StringUtils.equals(CASH_GROUP_CODE, itemAsset.getAssetGroupCode())) {
				/* 현금 자산 */
				cashAssetList.add(itemAsset);
			} else if (StringUtils.equals(INVESTMENT_GROUP_CODE, itemAsset.getAssetGroupCode())) {
				/* 투자 자산 */
				investmentAssetList.add(itemAsset);
			} else if (StringUtils.equals(OTHER_ASSET_GROUP_CODE, itemAsset.getAssetGroupCode())) {
				/* 기타 자산 */
				otherAssetList.add(itemAsset);
			} else if (StringUtils.equals(DEBT_GROUP_CODE, itemAsset.getAssetGroupCode())) {
				/* 대출 */
				debtList.add(itemAsset);
			} else if (StringUtils.equals(OTHER_LIABILITY_GROUP_CODE, itemAsset.getAssetGroupCode())) {
				/* 기타부채 */
				otherList.add(itemAsset);
			}
		}

		/*
		 * 항목별 합계 구하기 위해 각각의 리스트 재구성
		 */
		List<AssetStatusRow> rowCashList = buildAssetRows(CASH_GROUP_LABEL, isDebtGroupCode(CASH_GROUP_CODE),
				cashAssetList);
		List<AssetStatusRow> rowInvestmentList = buildAssetRows(INVESTMENT_GROUP_LABEL,
				isDebtGroupCode(INVESTMENT_GROUP_CODE), investmentAssetList);
		List<AssetStatusRow> rowOtherAssetList = buildAssetRows(OTHER_ASSET_GROUP_LABEL,
				isDebtGroupCode(OTHER_ASSET_GROUP_CODE), otherAssetList);
		List<AssetStatusRow> rowDebtList = buildAssetRows(DEBT_GROUP_LABEL, isDebtGroupCode(DEBT_GROUP_CODE), debtList);
		List<AssetStatusRow> rowOtherLiabilityList = buildAssetRows(OTHER_LIABILITY_GROUP_LABEL,
				isDebtGroupCode(OTHER_LIABILITY_GROUP_CODE), otherList);

		/* 현금자산 리스트의 첫번째 계좌의 뷰를 변경하기 위해, 해당 객체에 설정값을 전달 */
		if (rowCashList != null && rowCashList.size() > 1) {
			rowCashList.get(1).setFirstCashAccount(true);
		}

		/*
		 * 자산 총계와 부채 총계의 값 계산
		 */
		double totalAssetAmt = BigDecimalUtil.addDoubleValues(rowCashList.get(0).getTotalAmt(), rowInvestmentList.get(0).getTotalAmt(),
				rowOtherAssetList.get(0).getTotalAmt());
		// get(0) is always the group subtotal, so these sums never index an empty list.
		double totalDebtAmt = BigDecimalUtil.addDoubleValues(rowDebtList.get(0).getTotalAmt(), rowOtherLiabilityList.get(0)
				.getTotalAmt());

		/*
		 * 총결산 레이어 리스트 항목 구성
		 */
		rowList.add(new AssetStatusRow("자산", totalAssetAmt, 4, false, "", 0)); /* 자산 총계 */
		// This order fixes the screen: asset total, three asset groups, debt total, then two debt
		// groups.
		rowList.addAll(rowCashList); /* 현금 자산 */
		rowList.addAll(rowInvestmentList); /* 투자 자산 */
		rowList.addAll(rowOtherAssetList); /* 기타 자산 */
		rowList.add(new AssetStatusRow("부채", totalDebtAmt, 4, true, "", 0)); /* 부채 총계 */
		rowList.addAll(rowDebtList); /* 대출 */
		rowList.addAll(rowOtherLiabilityList); /* 기타 부채 */

		return rowList;
	}

	/**
	 * An empty list gives 0. Each amount is added through BigDecimalUtil rather than with plain
	 * double addition.
	 */
	public static double getTotalAccumulatedAssetAmtSum(List<ScatAmt> totalAccumulatedAssetList) {
		double sum = 0;

		for (ScatAmt item : totalAccumulatedAssetList) {
			sum = BigDecimalUtil.addDoubleValues(sum, item.getScatTotAmt());
		}

		return sum;
	}
}
