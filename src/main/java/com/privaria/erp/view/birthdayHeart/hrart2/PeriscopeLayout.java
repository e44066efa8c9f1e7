/*
 * Each call to addHeart adds its own ImageView and starts its own animator, so several hearts can
 * be in flight at once. Each heart's position is computed on every frame from a cubic Bézier curve
 * whose control points are picked once, at the start. The heart is removed when its animation
 * ends.
 */
package com.privaria.erp.view.birthdayHeart.hrart2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privaria.erp.R;

import java.util.Random;

/**
 * 生日提醒的飘心：每次 addHeart() 从底部中间冒出一颗心，沿随机的曲线飘到顶部后消失。
 */
public class PeriscopeLayout extends RelativeLayout {

    /**
     * One of these drawables is picked at random for each heart.
     */
    private int[] hearts = {R.drawable.heart_red, R.drawable.heart_yellow, R.drawable.heart_blue};
    private Random random = new Random();

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(hearts[random.nextInt(hearts.length)]);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // The rules place the heart at bottom centre, so a translation of (0, 0) is its starting
        // point.
        addView(heart, lp);

        //三次贝塞尔曲线：起点为心的初始位置(0,0)，终点在顶部的随机横向位置
        final int w = getWidth() / 2;
        final int h = getHeight();
        // The x values run from -w to w in steps of 2: with w = 300, nextInt(301) * 2 - 300 gives
        // -300..300. The + 1 keeps nextInt from throwing when the width is still 0. Negative y is
        // upward; this point is a quarter of the way up.
        final PointF p1 = new PointF(random.nextInt(w + 1) * 2 - w, -h / 4f);
        final PointF p2 = new PointF(random.nextInt(w + 1) * 2 - w, -h * 3 / 4f);
        // The end point is at the top (y = -h), with x within half of w either side of centre.
        final PointF p3 = new PointF(random.nextInt(w + 1) - w / 2f, -h);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Three seconds with a linear interpolator, so t grows evenly from 0 to 1.
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // The start point is the origin, so its term drops out. At t = 0.5, x = 0.375 p1.x
                // + 0.375 p2.x + 0.125 p3.x.
                heart.setTranslationX(3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * p3.x);
                heart.setTranslationY(3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * p3.y);
                // At t = 0 the scale is 0.2. It reaches 1 at t = 0.2, about 0.6 s in, and stays
                // there.
                float scale = Math.min(1f, 0.2f + t * 4);   //出现时由小变大
                heart.setScaleX(scale);
                heart.setScaleY(scale);
                // The heart fades linearly, from fully visible at the start to invisible at the
                // top.
                heart.setAlpha(u);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished heart keeps the layout from piling up invisible views.
                removeView(heart);
            }
        });
        animator.start();
    }
}
