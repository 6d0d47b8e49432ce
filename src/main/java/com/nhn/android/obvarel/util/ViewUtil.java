package com.nhn.android.obvarel.util;

import android.view.WindowManager;

public class ViewUtil {
	//화면이 세로모드로 설정되어있는지 가로모드인지 체크
	public static boolean isPortraitScreenStatus (WindowManager windowManager){
		// True when the display is taller than it is wide, whatever its rotation.
		return windowManager.getDefaultDisplay ().getHeight () > windowManager.getDefaultDisplay ().getWidth ();
	}
}
