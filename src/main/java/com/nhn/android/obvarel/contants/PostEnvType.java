/*
 * Where an entry was posted from, each with an integer code. A static map keyed by that code lets
 * fromValue turn stored integers back into constants.
 */
package com.nhn.android.obvarel.contants;

import java.util.HashMap;
import java.util.Map;

public enum PostEnvType {

	WEB(0)
	,SMS(1)
	,MWEB(2)
	,MWEB_QUICK(3)
	,WEB_XLS(4)
	,MAPP(5)
	,MAPP_MSG(6)
	,MAPP_QUICK(7)
	,MAPP_CLIPBOARD(8)
	;
	
	private static Map<
		Integer, 
		PostEnvType> valueMap = new HashMap<Integer, PostEnvType>();
	
	static {
		for(PostEnvType t : PostEnvType.values()){
			valueMap.put(t.getValue(), t);
		}
	}
	
	private int value;
	
	PostEnvType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * A null value is read as 0 (WEB); unknown codes throw IllegalArgumentException.
	 */
	public static PostEnvType fromValue(Integer value){
		if(value == null){
			value = 0;
		}
		PostEnvType t = valueMap.get(value);
		if(t == null){
			throw new IllegalArgumentException("cannot find PostEnvType for value : " + value);
		}
		
		return t;
	}
	
}
