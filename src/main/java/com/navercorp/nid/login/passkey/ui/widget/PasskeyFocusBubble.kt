/*
 * Shows a short-lived bubble in a non-focusable PopupWindow beside an anchor view, placing it
 * above the anchor when there is room and below it otherwise. show waits until the anchor is
 * attached and visible, then builds the popup, registers attach, scroll and layout listeners and
 * schedules an auto-hide after 3000 ms. Each scroll or layout change either moves the popup to
 * newly computed offsets and restarts the timer, or dismisses it when the anchor leaves the
 * screen. Every dismissal ends in removeListeners, which unregisters the listeners and clears
 * popupWindow so that a later show can build a fresh bubble.
 */
package com.navercorp.nid.login.passkey.ui.widget

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.navercorp.nid.login.R
import kotlin.math.roundToInt

/*
 * 사용방법
 *
 * 1) constructor 파라미터
 * - anchor: 버블의 기준이 되는 뷰
 * - startAligned
 *  - false: 팝업이 기준 뷰를 중심으로 맞춰집니다. (Default)
 *  - true: 팝업이 기준 뷰의 왼쪽 시작점에 맞춰집니다.
 *
 * 2) show - 버블을 표시합니다.
 * 3) dismiss - 버블 닫기
 *
 * */
class PasskeyFocusBubble(private val anchor: View, private val startAligned: Boolean = false) {

    /**
     * show sets this and only removeListeners clears it. While it is non-null, show returns
     * without creating a second popup.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * When a popup exists, its dismiss listener runs removeListeners. When none exists,
     * removeListeners is called directly, so cleanup runs either way.
     */
    fun dismiss() {
        popupWindow?.contentView?.removeCallbacks(hideRunnable)

        val popup = popupWindow

        if (popup != null) {
            popup.dismiss()
        } else {
            removeListeners()
        }
    }

    fun show() {
        if (!anchor.isAttachedToWindow || anchor.windowToken == null || !anchor.isShown) {
            // 기준 뷰가 아직 화면에 붙지 않았으면 다음 프레임에 다시 시도합니다
            anchor.post {
                show()
            }
            return
        }

        // This is checked after the attach test, so calling show again while a bubble exists does
        // nothing.
        if (popupWindow != null) return

        val view = LayoutInflater.from(anchor.context).inflate(R.layout.passkey_focus_bubble, null, false)

        val screen = Rect()

        anchor.getWindowVisibleDisplayFrame(screen)

        // Measuring AT_MOST against the visible display frame gives the bubble's size before it is
        // shown, which computeOffset needs.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.AT_MOST),
        )

        val bubbleWidth = view.measuredWidth
        val bubbleHeight = view.measuredHeight

        // Passing focusable false keeps input focus on the host window, and clipping keeps the
        // popup inside the screen.
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isClippingEnabled = true
            setOnDismissListener(::onPopupDismissed)
        }

        popupWindow = popup

        // removeListeners undoes these. They are added once per popup because show returns early
        // while popupWindow is set.
        anchor.addOnAttachStateChangeListener(attachStateListener)
        anchor.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        anchor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        val (xOffset, yOffset) = computeOffset(anchor, bubbleWidth, bubbleHeight)

        // showAsDropDown measures its offsets from the anchor's bottom-left corner, so a yOffset
        // of 0 would put the bubble directly under the anchor.
        popupWindow?.showAsDropDown(anchor, xOffset, yOffset)

        popupWindow?.contentView?.apply {
            removeCallbacks(hideRunnable)

            postDelayed(hideRunnable, 3000)
        }
    }

    /**
     * The x offset starts from the alignment rule and shifts by exactly the amount the bubble
     * overflows the visible frame's left or right edge. By default y is a small negative overlap
     * with the anchor's bottom, and it flips above the anchor when the bubble fits below the
     * frame's top.
     */
    private fun computeOffset(view: View, bubbleWidth: Int, bubbleHeight: Int): Pair<Int, Int> {
        val anchorPos = IntArray(2)

        view.getLocationOnScreen(anchorPos)

        val anchorRect = Rect(anchorPos[0], anchorPos[1], anchorPos[0] + view.width, anchorPos[1] + view.height)

        val visibleFrame = Rect()

        view.getWindowVisibleDisplayFrame(visibleFrame)

        // View의 폭(너비)이 다를 수 있으므로 계산을 통해 위치를 지정합니다
        return if (startAligned) {
            // Example at density 2: offsetLeft is 28. With anchor left 600, bubble width 200 and
            // frame right 720, desiredRight is 828, so offsetLeft becomes 28 - 108 = -80.
            var offsetLeft = (14 * anchor.context.resources.displayMetrics.density).roundToInt()

            val desiredLeft = anchorRect.left + offsetLeft
            val desiredRight = desiredLeft + bubbleWidth

            if (desiredLeft < visibleFrame.left) {
                offsetLeft += visibleFrame.left - desiredLeft
            } else if (desiredRight > visibleFrame.right) {
                offsetLeft -= desiredRight - visibleFrame.right
            }

            val offsetTopValue = (-12 * anchor.context.resources.displayMetrics.density).roundToInt()

            var computedYOffset = offsetTopValue

            // 위쪽에 공간이 있으면 기준 뷰 위에 표시합니다
            if (anchorRect.top - bubbleHeight - offsetTopValue >= visibleFrame.top) {
                // Example at density 2 with offsetTopValue -24, anchor height 100 and bubble
                // height 60: the offset is -136, so the bubble runs from 36 px above the anchor's
                // top to 24 px below it, which is exactly the top edge the condition tested.
                computedYOffset = -(view.height + bubbleHeight + offsetTopValue)
            }

            offsetLeft to computedYOffset
        } else {
            // desiredLeft is this centered left edge in screen coordinates. Example: an anchor 100
            // wide at left 0 with a bubble 160 wide gives offsetLeft -30 and desiredLeft -30,
            // which becomes 0 against a frame left of 0.
            var offsetLeft = (view.width - bubbleWidth) / 2

            val desiredLeft = anchorRect.centerX() - bubbleWidth / 2
            val desiredRight = desiredLeft + bubbleWidth

            if (desiredLeft < visibleFrame.left) {
                offsetLeft += visibleFrame.left - desiredLeft
            } else if (desiredRight > visibleFrame.right) {
                offsetLeft -= desiredRight - visibleFrame.right
            }

            // Centered mode overlaps by 2 dp instead of 12 dp. The above-or-below choice works the
            // same way as in the start-aligned branch.
            val offsetTopValue = (-2 * anchor.context.resources.displayMetrics.density).roundToInt()

            var computedYOffset = offsetTopValue

            // 위쪽에 공간이 있으면 기준 뷰 위에 표시합니다
            if (anchorRect.top - bubbleHeight - offsetTopValue >= visibleFrame.top) {
                computedYOffset = -(view.height + bubbleHeight + offsetTopValue)
            }

            offsetLeft to computedYOffset
        }
    }

    private fun repositionPopup() {
        val popup = popupWindow ?: return

        if (!anchor.isAttachedToWindow || anchor.windowToken == null || !anchor.isShown) {
            dismiss()

            return
        }

        val location = IntArray(2)

        anchor.getLocationOnScreen(location)

        val displayMetrics = anchor.context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        val visibleFrame = Rect()

        anchor.getWindowVisibleDisplayFrame(visibleFrame)

        // Only the anchor's top edge is tested, so an anchor whose top has scrolled above 0 loses
        // its bubble even if part of it is still visible.
        if (location[1] < 0 || location[1] > screenHeight || visibleFrame.bottom < location[1]) {
            // 기준 뷰가 화면 밖으로 벗어나면 버블을 닫습니다
            dismiss()

            return
        }

        val content = popupWindow?.contentView ?: return

        // This reuses the width measured in show and remeasures without constraints only when that
        // width is zero.
        val bubbleWidth = content.measuredWidth.takeIf { it > 0 } ?: run {
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            content.measuredWidth
        }

        val bubbleHeight = content.measuredHeight.takeIf { it > 0 } ?: content.measuredHeight

        val (xOffset, yOffset) = computeOffset(anchor, bubbleWidth, bubbleHeight)

        // Width and height of -1 tell PopupWindow.update to keep the current size.
        popup.update(anchor, xOffset, yOffset, -1, -1)

        // Each reposition restarts the timer, so continuous scrolling keeps the bubble visible.
        popupWindow?.contentView?.apply {
            removeCallbacks(hideRunnable)

            postDelayed(hideRunnable, 3000)
        }
    }

    /**
     * These are fields so that removeListeners unregisters the same instances that show added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener(::onLayoutChanged)

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener(::onScrollChanged)

    private fun onLayoutChanged() {
        repositionPopup()
    }

    private fun onScrollChanged() {
        repositionPopup()
    }

    /**
     * Detaching the anchor dismisses the bubble, and removeListeners then unregisters this
     * listener too.
     */
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }

        override fun onViewAttachedToWindow(v: View) {
            // 필요한 부분이 아닙니다
        }
    }

    private val hideRunnable = Runnable(::dismissIfShowing)

    /**
     * When the timer fires, the bubble is dismissed only if it is still showing.
     */
    private fun dismissIfShowing() {
        if (popupWindow?.isShowing == true) {
            dismiss()
        }
    }

    /**
     * runCatching lets popupWindow be cleared even if unregistering throws. The tree observer is
     * used only while it is alive, because a dead one throws.
     */
    private fun removeListeners() {
        popupWindow?.contentView?.removeCallbacks(hideRunnable)

        runCatching {
            anchor.removeOnAttachStateChangeListener(attachStateListener)

            anchor.viewTreeObserver.takeIf { it.isAlive }?.apply {
                removeOnScrollChangedListener(scrollListener)

                removeOnGlobalLayoutListener(layoutListener)
            }
        }

        popupWindow = null
    }

    /**
     * This is the popup's dismiss listener, so every dismissal of the popup cleans up.
     */
    private fun onPopupDismissed() {
        removeListeners()
    }
}
