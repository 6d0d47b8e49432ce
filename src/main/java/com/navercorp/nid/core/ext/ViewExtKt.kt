@file:JvmName("ViewExtKt")

package com.navercorp.nid.core.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.navercorp.nid.utils.DimensionUtil

/**
 * view 클릭 가능 영역 확장
 */
@Keep
fun View.expandClickableArea(
    top: Int = 25,
    bottom: Int = 25,
    left: Int = 25,
    right: Int = 25
) {
    // The parent must be a View, or this cast throws. Posting waits for layout so the hit rect has
    // real bounds.
    val container = this.parent as View
    // 터치 가능 영역 확대
    container.post {
        val rect = Rect()
        this.getHitRect(rect)

        // The amounts are raw pixels, not dp. With the defaults, a 100x40 view grows to 150x90.
        rect.top -= top
        rect.bottom += bottom
        rect.left -= left
        rect.right += right
        // A parent holds only one TouchDelegate, so calling this on a sibling replaces the earlier
        // expansion.
        container.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * View에 단일 클릭 리스너를 설정하는 확장 함수
 */
@Keep
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // The flag is never reset, so the action runs on the first click only.
    var clicked = false
    setOnClickListener {
        if (!clicked) {
            clicked = true
            action(it)
        }
    }
}


/**
 * 클릭 이벤트를 특정 시간 내 한 번만 적용하도록 하는 확장함수.
 * intervalMs의 기본값을 1000ms로 설정하여 1초 이내의 클릭을 무시함.
 *
 * @param intervalMs 클릭 이벤트가 실행될 최소 시간 간격 (기본값: 1000ms)
 * @param action 클릭 이벤트로 실행할 함수
 */
@Keep
fun View.setOnThrottledClickListener(intervalMs: Long = 1000L, action: (View) -> Unit) {
    var lastClickTime: Long = 0
    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        // This uses wall-clock time. Clicks within intervalMs of the last accepted one are
        // dropped.
        if (currentTime - lastClickTime >= intervalMs) {
            lastClickTime = currentTime
            action.invoke(view)
        }
    }
}

@Keep
fun View.setTopMargin(dp: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = DimensionUtil.dpToPx(dp)
        layoutParams = this
    }
}
