/*
 * Moves an animated point along a quadratic Bezier curve, bending the path from start to end
 * toward a fixed control point.
 */
package com.fenvaro.jkdservice.ui.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class CartEvaluator implements TypeEvaluator<PointF>
{
    private PointF mControlPoint;
    /**
     * This one object is reused, so each evaluate call overwrites the point returned by the
     * previous call.
     */
    private PointF pointCur;

    public CartEvaluator(PointF controlPoint){
        this.mControlPoint = controlPoint;
        pointCur = new PointF();
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        //二阶贝塞尔曲线：startValue、mControlPoint、endValue分别是起始点，控制点，终点的坐标
        pointCur.x = (1-fraction)*(1-fraction)* startValue.x+2 * fraction*(1-fraction)* mControlPoint.x +fraction*fraction* endValue.x;
        // At fraction 0.5 the weights are 0.25 for start, 0.5 for control and 0.25 for end.
        pointCur.y = (1-fraction)*(1-fraction)* startValue.y+2 * fraction*(1-fraction)* mControlPoint.y +fraction*fraction* endValue.y;
        return pointCur;
    }
}
