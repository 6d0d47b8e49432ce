/*
 * Passes the password, asset group code and account number straight to
 * MbookApi.getAssetDetailedStatus and returns its rows, letting any WrappedException propagate.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.model.AssetDetail;

import java.util.List;

import api.exception.WrappedException;

public class AssetStatusFacade {
	public static List<AssetDetail> getAssetStatusRowList(String password,
			String assetGroupCode, int myAccountNo)
			throws WrappedException {
		return MbookApi.getAssetDetailedStatus(password, assetGroupCode,
				myAccountNo);
	}
}
