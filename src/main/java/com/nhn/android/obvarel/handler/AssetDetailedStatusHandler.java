/*
 * Fetches detailed asset rows for one account, status code and selectYm straight from the gateway,
 * without caching or changing the result.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.AssetDetail;

import java.util.List;

public class AssetDetailedStatusHandler {

	public static List<AssetDetail> getAssetStatusRowList(String selectYm, String assetStatusCode, int accountNo)
			throws RemoteDataHandlingException {
		return MbookApiGatewayHandler.getAssetDetailedStatus(selectYm, assetStatusCode, accountNo);
	}

}
