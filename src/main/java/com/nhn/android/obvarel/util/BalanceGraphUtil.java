/*
 * Computes where a face icon sits on a horizontal income/outgo balance graph, and animates the
 * graph views to that state. computeBalanceRatio turns the income and outgo totals into a pixel
 * offset from the graph's center, measured against the fixed graph width that dpToPx converts. The
 * icon choosers map that offset to one of five condition drawables using quarter-width bands.
 * setGraphAnimation reuses the same offset to resize the outgo bar, slide the face icon and pick
 * which balance label to reveal. It then starts the icon fade and scale animations once that
 * movement ends.
 */
package com.nhn.android.obvarel.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.SmryGraph;

public class BalanceGraphUtil {
    /**
     * Graph width in dp. dpToPx converts only this value, so every offset and threshold in this
     * class is measured against this width in device pixels.
     */
    private static final float GRAPH_WIDTH_DP = 294.67F;
    private static final String POSITIVE_COLOR_HEX = "#27688C";
    private static final String NEGATIVE_COLOR_HEX = "#f04146";
    private static final String NEUTRAL_COLOR_HEX = "#333333";
    /**
     * Milliseconds per pixel of offset when animating, and the whole duration when animation is
     * off.
     */
    private static final int ANIMATION_DURATION_MS = 10;
    private static final int BAR_START_DELAY_MS = 100;
    /**
     * Fraction of the half-width beyond which the revealed balance label switches from the sliding
     * middle one to the fixed left or right one.
     */
    private static final double MID_RANGE_RATIO = 0.85;

    /**
     * Bands are quarters of the width W. Offsets from W/4 to W/2 inclusive pick condition_06,
     * above 0 and below W/4 pick condition_05, and exactly 0 picks condition_04. Above -W/4 and
     * below 0 picks condition_03, and anything else picks condition_02. With W = 400, an offset of
     * 100 gives condition_06, but -100 falls through to condition_02 because the negative band is
     * exclusive.
     */
    private static int selectConditionIcon(double graphWidthPx, float positionX) {
        double threshold = graphWidthPx * 0.25;
        if (positionX >= threshold && positionX <= graphWidthPx * 0.5) {
            return R.drawable.condition_06;
        }
        if (positionX > 0 && positionX < threshold) {
            return R.drawable.condition_05;
        }
        if (positionX == 0) {
            return R.drawable.condition_04;
        }
        if (positionX > threshold * -1 && positionX < 0) {
            return R.drawable.condition_03;
        }
        return R.drawable.condition_02;
    }

    // Offset of the face icon from the graph center, in px, for the given income/outgo split
    private static float computeBalanceRatio(double maxGraphWidthPx, double incomeAmt, double outgoAmt) {
        // Negative amounts are folded into the other side so that both resolved amounts are
        // nonnegative. A negative income moves onto outgo (income -100 and outgo 50 give outgo 150
        // and income 0), and a negative outgo moves onto income. When both are negative, their
        // magnitudes swap sides.
        double resolvedOutgoAmt = 0;
        double resolvedIncomeAmt = 0;

        if (incomeAmt < 0 && outgoAmt >= 0) {
            resolvedOutgoAmt = DecimalCalculator.subtractDoubleValues(new Double[]{outgoAmt, incomeAmt});
        } else if (incomeAmt >= 0 && outgoAmt < 0) {
            resolvedIncomeAmt = DecimalCalculator.subtractDoubleValues(new Double[]{incomeAmt, outgoAmt});
        } else if (incomeAmt < 0 && outgoAmt < 0) {
            resolvedIncomeAmt = Math.abs(outgoAmt);
            resolvedOutgoAmt = Math.abs(incomeAmt);
        } else {
            resolvedIncomeAmt = incomeAmt;
            resolvedOutgoAmt = outgoAmt;
        }

        double totalAmt = DecimalCalculator.addDoubleValues(new Double[]{resolvedIncomeAmt, resolvedOutgoAmt});
        // Amount per pixel. The result is W/2 minus the resolved outgo in pixels, which equals
        // W*(income - outgo)/(2*total) and lies in -W/2..W/2. With W = 400, income 300 and outgo
        // 100, the total is 400 at one unit per pixel, giving 200 - 100 = 100.
        double scalePerPx = totalAmt / maxGraphWidthPx;
        // When both resolved amounts are zero the scale is zero, so returning 0 avoids the
        // division and lands on condition_04.
        return scalePerPx != 0
                ? (float) DecimalCalculator
                .subtractDoubleValues(new Double[]{maxGraphWidthPx / 2, resolvedOutgoAmt / scalePerPx})
                : 0;
    }

    private static float dpToPx(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GRAPH_WIDTH_DP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Stops any animation an earlier call left on the three balance labels, so a label chosen
     * before does not keep its filled-after state when another label is chosen now.
     */
    private static void clearBalanceAnimations(View balanceGraph) {
        if (balanceGraph == null) {
            return;
        }

        TextView leftBalance = balanceGraph.findViewById(R.id.left_balance_amt);
        TextView midBalance = balanceGraph.findViewById(R.id.mid_balance_amt);
        TextView rightBalance = balanceGraph.findViewById(R.id.right_balance_amt);

        leftBalance.clearAnimation();
        midBalance.clearAnimation();
        rightBalance.clearAnimation();
    }

    /**
     * All three balance labels get the same formatted balance, but only the middle label is
     * recolored.
     */
    private static void updateSummaryTexts(boolean isDotExists, View balanceGraph, SmryGraph smryGraph) {
        TextView income = balanceGraph.findViewById(R.id.income_total_amt);
        TextView outgo = balanceGraph.findViewById(R.id.outgo_total_amt);
        TextView leftBalance = balanceGraph.findViewById(R.id.left_balance_amt);
        TextView midBalance = balanceGraph.findViewById(R.id.mid_balance_amt);
        TextView rightBalance = balanceGraph.findViewById(R.id.right_balance_amt);

        income.setText(AmountFormatter.convertDoubleAmtToStr(isDotExists, smryGraph.getIncomeTotAmt()));
        outgo.setText(AmountFormatter.convertDoubleAmtToStr(isDotExists, smryGraph.getOutgoTotAmt()));
        double balance = smryGraph.getBalance();
        leftBalance.setText(AmountFormatter.convertDoubleAmtToStr(isDotExists, balance));
        midBalance.setText(AmountFormatter.convertDoubleAmtToStr(isDotExists, balance));
        rightBalance.setText(AmountFormatter.convertDoubleAmtToStr(isDotExists, balance));

        // A positive balance uses the positive color, a negative one the negative color, and
        // exactly zero the neutral color.
        String balanceColorHex = balance > 0 ? POSITIVE_COLOR_HEX : balance < 0
                ? NEGATIVE_COLOR_HEX : NEUTRAL_COLOR_HEX;
        midBalance.setTextColor(Color.parseColor(balanceColorHex));
    }

    /**
     * Returns the same drawable that setGraphAnimation sets as the final face for these amounts.
     */
    public static int getFaceIcon(Context context, double incomeAmt, double outgoAmt) {
        double maxGraphWidthPx = dpToPx(context);
        float positionX = computeBalanceRatio(maxGraphWidthPx, incomeAmt, outgoAmt);

        return selectConditionIcon(maxGraphWidthPx, positionX);
    }

    /**
     * Uses the same quarter-width and half-width bands as selectConditionIcon. isBigIcon only
     * switches to the _l drawables, so both branches must change together.
     */
    public static int getPopupFaceIcon(Context context, double incomeAmt, double outgoAmt, boolean isBigIcon) {
        double maxGraphWidthPx = dpToPx(context);
        float positionX = computeBalanceRatio(maxGraphWidthPx, incomeAmt, outgoAmt);
        double posThreshold = maxGraphWidthPx * 0.5;
        double negThreshold = maxGraphWidthPx * 0.25;

        if (isBigIcon) {
            if (positionX >= negThreshold && positionX <= posThreshold) {
                return R.drawable.condition_06_l;
            }
            if (positionX > 0 && positionX < negThreshold) {
                return R.drawable.condition_05_l;
            }
            if (positionX == 0) {
                return R.drawable.condition_04_l;
            }
            if (positionX > negThreshold * -1 && positionX < 0) {
                return R.drawable.condition_03_l;
            }
            return R.drawable.condition_02_l;
        }

        if (positionX >= negThreshold && positionX <= posThreshold) {
            return R.drawable.condition_06;
        }
        if (positionX > 0 && positionX < negThreshold) {
            return R.drawable.condition_05;
        }
        if (positionX == 0) {
            return R.drawable.condition_04;
        }
        if (positionX > negThreshold * -1 && positionX < 0) {
            return R.drawable.condition_03;
        }
        return R.drawable.condition_02;
    }

    public static void setGraphAnimation(Context context, boolean isDotExists, SmryGraph smryGraph, final View balanceGraph, boolean isAnimationExists) {
        if (smryGraph == null || balanceGraph == null) {
            return;
        }

        clearBalanceAnimations(balanceGraph);

        final double maxGraphWidthPx = dpToPx(context);
        float positionX = computeBalanceRatio(maxGraphWidthPx, smryGraph.getIncomeTotAmt(), smryGraph.getOutgoTotAmt());
        // Despite its name, this is the target horizontal scale of the outgo bar, 1 -
        // offset/(W/2), which lies in 0..2. With W = 400, an offset of 100 gives 0.5 and halves
        // the bar, while -200 gives 2 and doubles it. The scaling is anchored at the bar's right
        // edge.
        float pivotX = (float) (1 - (positionX / (0.5 * maxGraphWidthPx)));

        // Duration grows with distance: 10 ms per pixel, so an offset of 100 takes 1000 ms and an
        // offset of 0 takes none. With animation off, a fixed 10 ms jumps almost straight to the
        // end state.
        long animationDuration = (long) (Math.abs(positionX) * ANIMATION_DURATION_MS);
        animationDuration = (isAnimationExists ? animationDuration : ANIMATION_DURATION_MS);

        final View outgoGraphBar = balanceGraph.findViewById(R.id.outgo_graph_bar);
        final View faceIcon = balanceGraph.findViewById(R.id.face_icon);
        final ImageView defaultFaceIcon = balanceGraph.findViewById(R.id.default_face_icon);
        final ImageView finalFaceIcon = balanceGraph.findViewById(R.id.final_face_icon);
        updateSummaryTexts(isDotExists, balanceGraph, smryGraph);
        // The final icon is set up front and only faded in later, so it always matches the offset
        // the face slides to.
        finalFaceIcon.setBackgroundResource(selectConditionIcon(maxGraphWidthPx, positionX));

        final Animation outgoGraphBarAnim = new ScaleAnimation(1, pivotX, 1, 1, ScaleAnimation.RELATIVE_TO_SELF, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        outgoGraphBarAnim.setDuration(animationDuration);
        outgoGraphBarAnim.setFillAfter(true);
        outgoGraphBarAnim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator));

        final Animation faceIconAnim = new TranslateAnimation(0, positionX, 0, 0);
        faceIconAnim.setDuration(animationDuration);
        faceIconAnim.setFillAfter(true);
        faceIconAnim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator));

        // These start only after the movement duration, so the default face fades out and scales
        // up, and the final face fades in, once sliding ends.
        final Animation defaultFaceIconFadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.smry_graph_fade_out);
        defaultFaceIconFadeOutAnim.setStartOffset(animationDuration);
        final Animation defaultFaceIconScaleUpAnim = AnimationUtils.loadAnimation(context, R.anim.smry_graph_scale_up);
        defaultFaceIconScaleUpAnim.setStartOffset(animationDuration);
        final Animation finalFaceIconFadeInAnim = AnimationUtils.loadAnimation(context, R.anim.smry_graph_fade_in);
        finalFaceIconFadeInAnim.setStartOffset(animationDuration);
        // Passing false lets each child keep the interpolator from its own resource.
        final AnimationSet defaultFaceIconAnim = new AnimationSet(false);
        defaultFaceIconAnim.addAnimation(defaultFaceIconFadeOutAnim);
        defaultFaceIconAnim.addAnimation(defaultFaceIconScaleUpAnim);
        defaultFaceIconAnim.setFillAfter(true);

        final Animation finalBalanceAmtAnim = new TranslateAnimation(0, positionX, 0, 0);
        finalBalanceAmtAnim.setDuration(animationDuration);
        finalBalanceAmtAnim.setFillAfter(true);
        finalBalanceAmtAnim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator));

        final Animation balanceAmtFadeInAnim = AnimationUtils.loadAnimation(context, R.anim.smry_graph_fade_in);
        balanceAmtFadeInAnim.setStartOffset(animationDuration);

        int finalBalanceAmtId;
        final AnimationSet finalBalanceAmtSet = new AnimationSet(false);
        // With W = 400 the cut is 0.85 * 200 = 170. An offset of 170 or more reveals the right
        // label, and -170 or less reveals the left label. Anything between reveals the middle
        // label, which is the only one that also slides with the face. Every chosen label fades in
        // after the movement.
        if (positionX >= MID_RANGE_RATIO * (0.5 * maxGraphWidthPx)) {
            finalBalanceAmtId = R.id.right_balance_amt;
        } else {
            if (positionX > (-1) * (MID_RANGE_RATIO * (0.5 * maxGraphWidthPx))
                    && positionX < (MID_RANGE_RATIO * (0.5 * maxGraphWidthPx))) {
                finalBalanceAmtId = R.id.mid_balance_amt;
                finalBalanceAmtSet.addAnimation(finalBalanceAmtAnim);
            } else {
                finalBalanceAmtId = R.id.left_balance_amt;
            }
        }
        finalBalanceAmtSet.addAnimation(balanceAmtFadeInAnim);
        finalBalanceAmtSet.setFillAfter(true);

        // The bar starts 100 ms after the face icon and labels, which start at once.
        outgoGraphBar.postDelayed(new Runnable() {
            public void run() {
                outgoGraphBar.startAnimation(outgoGraphBarAnim);
            }
        }, BAR_START_DELAY_MS);
        faceIcon.startAnimation(faceIconAnim);
        finalFaceIcon.startAnimation(finalFaceIconFadeInAnim);
        defaultFaceIcon.startAnimation(defaultFaceIconAnim);

        // Only the selected label is animated; the other two get no animation on this call.
        TextView finalBalanceAmt = balanceGraph.findViewById(finalBalanceAmtId);
        finalBalanceAmt.startAnimation(finalBalanceAmtSet);
    }
}
