/*
 * Asks the gateway to guess an income or outgo category code from a use description; nothing is
 * cached and remote failures propagate to the caller.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;

public class AutoMatchHandler {
	
	public String getIncomeCatCodeByAutoMatch(String useDesc) throws RemoteDataHandlingException {
		return MbookApiGatewayHandler.getIncomeCatCodeByAutomatch(useDesc);		
	}
	
	public String getOutgoCatCodeByAutoMatch(String useDesc, String type) throws RemoteDataHandlingException {
		return MbookApiGatewayHandler.getOutgoCatCodeByAutomatch(useDesc, type);		
	}

}
