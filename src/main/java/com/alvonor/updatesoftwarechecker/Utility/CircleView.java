/*
 * Draws one white stroked circle centred on a chosen point and animates it as a one-shot effect.
 * setCenter and onSizeChanged compute a square around that point, and onDraw strokes the circle at
 * the square's centre using the current radius, stroke width and alpha. animateCircle drives those
 * three values together by property name. When the animation ends, the view removes itself from
 * its parent.
 */
package com.alvonor.updatesoftwarechecker.Utility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

public class CircleView extends View {
    private Paint paint;
    private Rect rect;
    private Point point;
    private int circleWidth;
    private int circleRadius;
    private int circleAlpha;
    private int duration;

    public CircleView(Context context) {
        super(context);
        // Defaults are a 2 px stroke, a 3 px radius and full opacity (alpha 255).
        this.rect = new Rect();
        this.point = new Point();
        this.circleWidth = 2;
        this.circleRadius = 3;
        this.circleAlpha = 255;
        this.duration = 1000;
        init(null, 0);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setAlpha(this.circleAlpha);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.circleWidth);
        this.paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the rect's centre is used; the radius does not depend on the rect's size.
        canvas.drawCircle(this.rect.centerX(), this.rect.centerY(), this.circleRadius, this.paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.rect = this.computeRect(w, h);
    }

    // Square of 1.2x the smaller side, centred on the current point
    private Rect computeRect(int width, int height) {
        int r = Math.min(width, height);
        // For a 200×100 view centred at (50,60), r is 100, scaled to 120, giving Rect(-10, 0, 110,
        // 120), whose centre is (50,60). The rect may extend past the view's bounds.
        r= (int) (r*1.2);
        int y = point.y-r/2;
        int x = point.x-r/2;
        return new Rect(x,y, x+r, y+r);
    }

    public void setCenter(int x, int y) {
        this.point = new Point(x, y);
        // Before layout, the width and height are 0, so the rect is empty at the point;
        // onSizeChanged later recomputes it around the same point.
        this.rect = computeRect(getWidth(),getHeight());
    }

    public void setCircleWidth(int width){
        this.circleWidth = width;
        paint.setStrokeWidth(circleWidth);
        invalidate();
    }

    public void setCircleRadius(int r){
        this.circleRadius = r;
        invalidate();
    }

    public void setCircleAlpha(int a){
        this.circleAlpha = a;
        paint.setAlpha(circleAlpha);
        invalidate();
    }

    private int getDrawAreaSize(){
        return rect.width();
    }

    /**
     * rateStart and rateEnd animate the stroke width, and opacityStart and opacityEnd animate the
     * alpha in the 0 to 255 range. The duration argument is used, not the duration field.
     */
    public void animateCircle(int radiusStart, int radiusEnd, int rateStart, int rateEnd, int opacityStart, int opacityEnd, int duration){

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // ObjectAnimator finds setCircleRadius, setCircleWidth and setCircleAlpha through these
        // property names, so renaming a setter or a string breaks the animation. Each setter calls
        // invalidate, which redraws the view on every frame.
        Animator radiusAnimator = ObjectAnimator.ofInt(this, "circleRadius", radiusStart, radiusEnd);
        radiusAnimator.setDuration(duration);
        radiusAnimator.setInterpolator(linearInterpolator);

        Animator rateAnimator = ObjectAnimator.ofInt(this, "circleWidth", rateStart, rateEnd);
        rateAnimator.setDuration(duration);
        rateAnimator.setInterpolator(linearInterpolator);

        Animator alphaAnimator = ObjectAnimator.ofInt(this, "circleAlpha", opacityStart, opacityEnd);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setInterpolator(linearInterpolator);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three animators start together with the same duration and linear timing.
        animatorSet.play(radiusAnimator).with(rateAnimator).with(alphaAnimator);

        animatorSet.addListener(new RemoveOnEndListener(this));

        animatorSet.start();

    }

    class RemoveOnEndListener implements Animator.AnimatorListener {
        final CircleView circleView;
        RemoveOnEndListener(CircleView circleView){
            this.circleView = circleView;
        }
        /**
         * When the animation ends, the view must still have a ViewGroup parent, or the cast or the
         * null parent throws. Once removed, the view is detached, so each CircleView animates only
         * once.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            ((ViewGroup) circleView.getParent()).removeView(circleView);
        }
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

}
