/*
 * Rotating loading spinner that draws one drawable turned by a fixed angle step per frame and
 * advances frames on a 100 ms redraw loop. Attributes supply the frame count, and the view starts
 * animating as soon as it is inflated. setVisibility stops the animation when hidden and restarts
 * it from the first frame when shown.
 */
package com.nhn.android.minibrowser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 로딩 중을 보여 줄 아이콘 구현을 위한 뷰
 */

public class MiniNLoadingIconView extends ImageView {
	Drawable mDrawable;

	private boolean mIsAnimating = false;

	int mFrameCount;

	int mDuration;

	float mAngleStep;

	int mCurrentFrame;

	long mLastFrameTime;

	private static final int FRAME_DURATION_MS = 100;

	public MiniNLoadingIconView(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public MiniNLoadingIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public MiniNLoadingIconView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	void readAttributes(Context context, AttributeSet attrs) {
		// Only layout-inflated views read attributes and start animating; views built in code keep
		// zero values and no drawable until clients set them.
		if (attrs != null) {
			mDrawable = this.getDrawable();
			mFrameCount = attrs.getAttributeIntValue(null, "nhn_frame_count",
					12);
			mDuration = attrs.getAttributeIntValue(null, "nhn_duration", 600);

			computeAngleStep();
			startAnimation();
		}
	}

	void computeAngleStep() {
		// A frame count of zero becomes one frame of 360 degrees; the default 12 frames gives 30
		// degrees per frame.
		if (mFrameCount == 0) {
			mFrameCount = 1;
		}

		mAngleStep = 360.f / mFrameCount;
	}

	void startAnimation() {
		mIsAnimating = true;
		mCurrentFrame = 0;
		mLastFrameTime = 0;
		postInvalidate();
	}

	void stopAnimation() {
		mIsAnimating = false;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		int[] state = getDrawableState();
		if (mDrawable != null && mDrawable.isStateful()) {
			mDrawable.setState(state);
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		final long currentTime = SystemClock.uptimeMillis();
		if (mDrawable != null) {
			canvas.save();

			canvas.translate(getPaddingLeft(), getPaddingTop());
			if (mIsAnimating) {
				// 시간이 뒤로 갔거나 한 프레임 시간 이상 지났으면 프레임을 넘긴다.
				if ((currentTime < mLastFrameTime)
						|| ((currentTime - mLastFrameTime) >= FRAME_DURATION_MS)) {
					int currentFrame = (int) (mCurrentFrame
							+ (currentTime - mLastFrameTime) / FRAME_DURATION_MS);

					if (mFrameCount <= currentFrame) {
						currentFrame %= mFrameCount;
					}
					mCurrentFrame = currentFrame;
					mLastFrameTime = currentTime;
				}
			}

			// Rotation is about the drawable's intrinsic centre, after the padding translation.
			canvas.rotate(mAngleStep * mCurrentFrame,
					mDrawable.getIntrinsicWidth() / 2,
					mDrawable.getIntrinsicHeight() / 2);
			mDrawable.draw(canvas); // 화살표 그림 그림

			canvas.restore();
		}

		// A redraw is scheduled on every draw, even when not animating, so the view keeps
		// redrawing every 100 ms.
		postInvalidateDelayed(FRAME_DURATION_MS);
	}

	// public to clients
	public void setDuration(int newDuration) {
		mDuration = newDuration;
		computeAngleStep();
	}

	public void setFrameCount(int newFrameCount) {
		mFrameCount = newFrameCount;
		computeAngleStep();
	}

	/**
	 * 가시 상태에 따른 처리 View.setVisibilitiy()에서 override하므로 가시 여부에 따른 애니메이션 On.Off를 위해서
	 * 이것을 override 합니다.
	 */
	@Override
	public void setVisibility(int visibility) {
		// Repeated calls with the current visibility change nothing and do not restart the
		// animation.
		if (getVisibility() != visibility) {
			super.setVisibility(visibility);
			if (visibility == View.GONE || visibility == View.INVISIBLE) {
				stopAnimation();
			} else if (visibility == View.VISIBLE) {
				startAnimation();
			}
		}
	}
}
