package com.navercorp.nid.login.simple

import com.navercorp.nid.login.NLoginGlobalUIManager
import kotlinx.coroutines.delay

/**
 * 200ms 지연 후 키보드를 표시하는 함수
 *
 * @param editText 키보드 입력을 위한 [NidEditText]
 */
internal suspend fun showKeyboardAfterDelay(editText: NidEditText) {
    // If the calling coroutine is cancelled during this wait, the keyboard is never shown.
    delay(200L)
    NLoginGlobalUIManager.showKeyboard(editText.context, editText.getInputText())
}
