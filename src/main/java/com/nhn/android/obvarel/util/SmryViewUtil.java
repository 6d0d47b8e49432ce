/*
 * Draws the income-versus-outgo summary graph: it places the balance point on a bar of fixed dp
 * width, picks a face icon for where that point falls, fills the amount labels and animates the
 * bar, icon and balance label toward the point. calcBalancePosition is the shared core; its pixel
 * offset from the bar centre, between minus and plus half the bar width, drives the icon choice in
 * getFaceIcon, getPopupFaceIcon and selectFaceIcon and every animation in setGraphAnimation.
 * setGraphAnimation clears earlier label animations and binds the text. It then starts the bar
 * shrink after a 100 ms delay while the icon and label moves start at once, with the fades set to
 * begin when the moves end.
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

public class SmryViewUtil {
	
	//그래프바의 Max길이 (Dp단위)
	private static final float GRAPH_WIDTH_DP = 294.67f;

	//잔액 레이블 색 정의
	private static final String POSITIVE_COLOR = "#27688C";
	/**
	 * These colors are applied only to the middle balance label, for a positive, negative and zero
	 * balance.
	 */
	private static final String NEGATIVE_COLOR = "#f04146";
	private static final String NEUTRAL_COLOR = "#333333";
	
	//그래프바의 길이에 따른 애니메이션 시간
	private static final int ANIMATION_MS_PER_UNIT = 10;
    //중앙 잔액 레이블을 사용하는 범위 비율
    private static final double MID_RANGE_RATIO = 0.85;

    /**
     * Returns L/2 minus outgo scaled to the bar width L. Taking the helpers as plain addition and
     * subtraction, L = 300 with income 300 and outgo 100 gives summaryVal 400/300 and 150 - 75 =
     * 75; income 100 and outgo 300 give -75, equal amounts give 0 and income 0 gives -150.
     */
    private static float calcBalancePosition(double graphMaxLength, double incomeTotAmt, double outgoTotAmt){
        //특수 케이스 처리
        if(incomeTotAmt < 0 && outgoTotAmt >= 0) {//-일때 +일때
            // A negative income moves to the outgo side, e.g. income -50 and outgo 100 become 0
            // and 150, so the point lands at the far negative end.
            outgoTotAmt = BigDecimalUtil.subtractDoubleValues(new Double[]{outgoTotAmt,incomeTotAmt});
            incomeTotAmt = 0;
        }
        else if(incomeTotAmt >= 0 && outgoTotAmt < 0){//+일때 -일때
            // A negative outgo is likewise added to income, which pushes the point to the positive
            // end.
            incomeTotAmt = BigDecimalUtil.subtractDoubleValues(new Double[]{incomeTotAmt,outgoTotAmt});
            outgoTotAmt = 0;
        } else if(incomeTotAmt < 0 && outgoTotAmt < 0){
            // When both are negative their magnitudes are swapped: income -100 and outgo -300
            // become 300 and 100, which gives +75 as in the positive case.
            double aTemp = Math.abs(outgoTotAmt);
            outgoTotAmt = Math.abs(incomeTotAmt);
            incomeTotAmt = aTemp;
        }

        //총 결산 금액 체크처리, 0으로 나눠질 경우 0 반환
        double summaryVal = BigDecimalUtil.addDoubleValues(new Double[] {incomeTotAmt, outgoTotAmt}) / graphMaxLength;
        // When both totals are zero, summaryVal is 0 and the point stays at the centre instead of
        // dividing by zero.
        return  (summaryVal != 0)? (float)BigDecimalUtil.subtractDoubleValues(new Double[] { (double) (graphMaxLength / 2), (double) (outgoTotAmt / summaryVal)}) : 0;

    }
    
    /**
     * Converts 294.67 dp to pixels for the screen density, about 884 px at density 3.0.
     */
    private static float getGraphMaxLength(Context ctx){
    	return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GRAPH_WIDTH_DP, ctx.getResources().getDisplayMetrics());
    }
    
    
    /**
     * Removes animations a previous call left on the labels, so a label not chosen this time does
     * not keep its filled-after state.
     */
    private static void clearBalanceAnimations(View rootView){
    	
    	if(rootView == null) return;

    	//화면의 Elements 연결
    	TextView leftBalanceAmtText = (TextView) rootView.findViewById(R.id.left_balance_amt);
    	TextView midBalanceAmtText = (TextView) rootView.findViewById(R.id.mid_balance_amt);
    	TextView rightBalanceAmtText = (TextView) rootView.findViewById(R.id.right_balance_amt);
    	
    	leftBalanceAmtText.clearAnimation();
    	midBalanceAmtText.clearAnimation();
    	rightBalanceAmtText.clearAnimation();
    }
        
    private static void bindGraphAmounts(boolean isDecimalEnable,View rootView, SmryGraph smryGraph){
    	
    	//화면의 Elements 연결
    	TextView incomeTotAmtText = (TextView) rootView.findViewById(R.id.income_total_amt);
    	TextView outgoTotAmtText = (TextView) rootView.findViewById(R.id.outgo_total_amt);
    	TextView leftBalanceAmtText = (TextView) rootView.findViewById(R.id.left_balance_amt);
    	TextView midBalanceAmtText = (TextView) rootView.findViewById(R.id.mid_balance_amt);
    	TextView rightBalanceAmtText = (TextView) rootView.findViewById(R.id.right_balance_amt);
    	
    	
    	//총수익 금액
    	incomeTotAmtText.setText(AmtValueUtil.convertDoubleAmtToStr(isDecimalEnable, smryGraph.getIncomeTotAmt()));
        
        //총지출액   
		outgoTotAmtText.setText(AmtValueUtil.convertDoubleAmtToStr(isDecimalEnable, smryGraph.getOutgoTotAmt()));
        
        double balanceAmt = smryGraph.getBalance();
        
        //잔액 텍스트 세팅	        	
        leftBalanceAmtText.setText(AmtValueUtil.convertDoubleAmtToStr(isDecimalEnable, balanceAmt));
        // All three labels get the same text because setGraphAnimation chooses later which one to
        // fade in; only the middle one is colored by sign.
        midBalanceAmtText.setText(AmtValueUtil.convertDoubleAmtToStr(isDecimalEnable, balanceAmt));
        rightBalanceAmtText.setText(AmtValueUtil.convertDoubleAmtToStr(isDecimalEnable, balanceAmt));
        midBalanceAmtText.setTextColor(Color.parseColor( (balanceAmt > 0) ? POSITIVE_COLOR : ((balanceAmt < 0)?NEGATIVE_COLOR:NEUTRAL_COLOR)));
   	
        
    }
    
    
    /**
     * 결산 페이지 얼굴 아이콘 가져오기
     * @param ctx
     * @param incomeTotAmt
     * @param outgoTotAmt
     * @return
     */
	public static int getFaceIcon(Context ctx,double incomeTotAmt,double outgoTotAmt){
    	
		//그래프 기준 위치 변수 세팅
        double graphMaxLength = getGraphMaxLength(ctx);
        // The float offset is widened to double before the bands are compared.
        double balancePos =  calcBalancePosition(graphMaxLength, incomeTotAmt, outgoTotAmt);
       
        return selectFaceIcon(graphMaxLength, balancePos);
        
    }
	
	/**
	 * 결산 팝업 페이지 얼굴 아이콘 가져오기
	 * @param ctx
	 * @param incomeTotAmt
	 * @param outgoTotAmt
	 * @param isLargeIcon
	 * @return
	 */
	public static int getPopupFaceIcon(Context ctx,double incomeTotAmt,double outgoTotAmt, boolean isLargeIcon){
		
		//그래프 기준 위치 변수 세팅
        double graphMaxLength = getGraphMaxLength(ctx);
        // Uses the same bands as selectFaceIcon; isLargeIcon only swaps in the _l drawables.
        double balancePos =  calcBalancePosition(graphMaxLength, incomeTotAmt, outgoTotAmt);
        
        //리소스 아이디
		int resId = 0;
        
		double graphBasicValue = graphMaxLength / 2;
		double faceIconEndPoint = graphMaxLength * 0.25;
		
		//그래프에서 얼굴 이미지 포지션 처리
		if(isLargeIcon) {	
			if(balancePos >= faceIconEndPoint && balancePos <= graphBasicValue) {
					resId = R.drawable.condition_06_l;
					
			}else if(balancePos > 0  && balancePos < faceIconEndPoint) {
					resId =R.drawable.condition_05_l;
					
			}else if(balancePos == 0){
					resId =R.drawable.condition_04_l;
					
			}else if(balancePos > - (faceIconEndPoint) && balancePos < 0){
					resId =R.drawable.condition_03_l;
					
			}else {
					resId =R.drawable.condition_02_l;
			}
			
		}else {
			if(balancePos >= faceIconEndPoint && balancePos <= graphBasicValue) {
				resId = R.drawable.condition_06;
			}else if(balancePos > 0  && balancePos < faceIconEndPoint) {
				resId =R.drawable.condition_05;
			}else if(balancePos == 0){
				resId =R.drawable.condition_04;
			}else if(balancePos > - (faceIconEndPoint) && balancePos < 0){
				resId =R.drawable.condition_03;
			}else {
				resId =R.drawable.condition_02;
			}
		}
        
        return resId;
    }
	
    /**
     * 얼굴 아이콘 리소스 선택하여 리소스 아이디 가져오기
     * @param graphMaxLength
     * @param balancePos
     * @return
     */
    private static int selectFaceIcon(double graphMaxLength, double balancePos){
        
		//리소스 아이디
		int resId = 0;
        
		// With L as the bar width, L/4 to L/2 gives condition_06, 0 to L/4 condition_05, exactly 0
		// condition_04, -L/4 to 0 condition_03, and anything else, including -L/4 and below,
		// condition_02. With L = 300, an offset of exactly 75 already picks condition_06.
		double graphBasicValue = graphMaxLength / 2;
		double faceIconEndPoint = graphMaxLength * 0.25;
		
		//그래프에서 얼굴 이미지 포지션 처리
		if(balancePos >= faceIconEndPoint && balancePos <= graphBasicValue) {
				resId = R.drawable.condition_06;
				
		}else if(balancePos > 0  && balancePos < faceIconEndPoint) {
				resId =R.drawable.condition_05;
				
		}else if(balancePos == 0){
				resId =R.drawable.condition_04;
				
		}else if(balancePos > - (faceIconEndPoint) && balancePos < 0){
				resId =R.drawable.condition_03;
				
		}else {
				resId =R.drawable.condition_02;
		}
        
        return resId;
        
    }    
    
	/**
	 * 결산 그래프 애니메이션 실행 
	 * @param ctx
	 * @param isDecimalEnable
	 * @param smryGraph
	 * @param rootView
	 * @param animationEnable
	 */
    public static void setGraphAnimation(Context ctx, boolean isDecimalEnable, SmryGraph smryGraph, View rootView, boolean animationEnable){
    	
    	// A null model or root view returns before anything on screen is touched.
    	if(smryGraph == null) return;
    	
    	if(rootView == null) return;
    	
    	// 기존 애니메이션들 Clear
    	clearBalanceAnimations(rootView);
    	
    	double graphMaxLength = getGraphMaxLength(ctx); 
    	
    	//그래프 기준 위치 변수 세팅
        float balancePos =  calcBalancePosition(graphMaxLength, smryGraph.getIncomeTotAmt(), smryGraph.getOutgoTotAmt());

        //그래프바 애니메이션을 위한 전처리
        float toGraphWidthScale = (float) (1.0 - ((double)balancePos / (double)(graphMaxLength / 2)));
        // The bar's target x-scale is 1 - offset/(L/2): +L/2 shrinks it to 0, 0 keeps it and -L/2
        // doubles it. The duration is 10 ms per pixel moved, so a 75 px offset animates for 750
        // ms.
        long animationDurationMs = (long)(Math.abs(balancePos) * ANIMATION_MS_PER_UNIT);
        
        //애니메이션 미사용시 10ms만 설정하도록 조정
        animationDurationMs = animationEnable? animationDurationMs :ANIMATION_MS_PER_UNIT;
        
        //화면의 Elements 연결
        final View baseGraphBar = rootView.findViewById(R.id.outgo_graph_bar);
        final View faceIcon = rootView.findViewById(R.id.face_icon);
        final ImageView defaultFaceIcon = (ImageView)rootView.findViewById(R.id.default_face_icon);
        final ImageView finalFaceIcon = (ImageView)rootView.findViewById(R.id.final_face_icon);
        
        //Amount Text 세팅
        bindGraphAmounts(isDecimalEnable,rootView, smryGraph);
        
        //결산 조건에 따른 얼굴 아이콘 세팅
        finalFaceIcon.setBackgroundResource(selectFaceIcon(graphMaxLength, balancePos));
        
        //그래프 Bar Scale Down 애니메이션
        final Animation animation0 = new ScaleAnimation(1.0f , toGraphWidthScale, 1.0f, 1.0f,Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);        
        // The pivot is the bar's right edge, so the right end stays put while the left end moves.
        animation0.setDuration(animationDurationMs);
        animation0.setFillAfter(true);
        animation0.setInterpolator(AnimationUtils.loadInterpolator(ctx, android.R.anim.decelerate_interpolator));
        
        //얼굴 아이콘 이동 애니메이션
        final Animation animation1 = new TranslateAnimation(0.0f, balancePos, 0.0f, 0.0f);        
        // The icon slides by the balance offset over the same duration as the bar.
        animation1.setDuration(animationDurationMs);
        animation1.setFillAfter(true);
        animation1.setInterpolator(AnimationUtils.loadInterpolator(ctx, android.R.anim.decelerate_interpolator));        
                
        
        //기존 얼굴 Fadeout 애니메이션
    	final Animation animation2 = AnimationUtils.loadAnimation(ctx,R.anim.smry_graph_fade_out);
    	// These start offsets equal the move duration, so the old face fades and the final face
    	// appears only after the movement ends.
    	animation2.setStartOffset(animationDurationMs);
    	
		//기존 얼굴 순간 Scale Up 애니메이션
        final Animation animation3 = AnimationUtils.loadAnimation(ctx, R.anim.smry_graph_scale_up);
        animation3.setStartOffset(animationDurationMs);
        
        //최종 얼굴 Fadein 애니메이션
        final Animation animation4 = AnimationUtils.loadAnimation(ctx, R.anim.smry_graph_fade_in);
        animation4.setStartOffset(animationDurationMs);
        
    	//기존 얼굴 전체 애니메이션
    	final AnimationSet oldAniSet = new AnimationSet(false);
    	// With false, each child keeps the interpolator loaded with it instead of sharing the
    	// set's.
    	oldAniSet.addAnimation(animation2);
        oldAniSet.addAnimation(animation3);	
        oldAniSet.setFillAfter(true);
        
        //잔액 text 이동 애니메이션
        final Animation animation5 = new TranslateAnimation(0.0f, balancePos, 0.0f, 0.0f);        
        animation5.setDuration(animationDurationMs);
        animation5.setFillAfter(true);
        animation5.setInterpolator(AnimationUtils.loadInterpolator(ctx, android.R.anim.decelerate_interpolator));
        
    	//잔액 전체 애니메이션
        Animation animation6 = AnimationUtils.loadAnimation(ctx, R.anim.smry_graph_fade_in);
        animation6.setStartOffset(animationDurationMs);
    	final AnimationSet balanceLblAniSet = new AnimationSet(false);
        final int balanceLblId;
        
        double graphBasicValue = graphMaxLength / 2;
        
        // 중앙 위치 결정시 애니메이션 추가, 아닌경우 Fade-In만 처리
        if(balancePos >= (graphBasicValue * MID_RANGE_RATIO)) {
        	// With ratio 0.85 and L = 300 the cut is 127.5 px: offsets at or above it fade in the
        	// right label, offsets at or below -127.5 fade in the left one, and anything between
        	// uses the middle label, which also slides to the offset.
        	balanceLblId = R.id.right_balance_amt;
        	
        }else if(balancePos > -(graphBasicValue * MID_RANGE_RATIO) && balancePos < (graphBasicValue * MID_RANGE_RATIO)){
        	balanceLblId = R.id.mid_balance_amt;
        	balanceLblAniSet.addAnimation(animation5);
        	
        }else {
        	 balanceLblId = R.id.left_balance_amt;
        }
        
        // The fade-in goes to whichever label was chosen, after the optional slide, and fill-after
        // keeps its end state.
        balanceLblAniSet.addAnimation(animation6);
        balanceLblAniSet.setFillAfter(true);
        
        //그래프 Scale Down 애니메이션 실행
        baseGraphBar.postDelayed(new Runnable(){
        	
			@Override
			public void run() {
				// Runs 100 ms after the icon and label animations, which start right away below.
				baseGraphBar.startAnimation(animation0);				
			}        	
        	
        }, 100);
        
        //그래프 얼굴 아이콘 애니메이션 실행
        faceIcon.startAnimation(animation1);
        //최종 얼굴 fadein 애니메이션 실행
        finalFaceIcon.startAnimation(animation4);
        //기존 얼굴 애니메이션 실행
        defaultFaceIcon.startAnimation(oldAniSet);
        
        //잔액 애니메이션 실행
        ((TextView)rootView.findViewById(balanceLblId)).startAnimation(balanceLblAniSet);
    	
       
    }
}
