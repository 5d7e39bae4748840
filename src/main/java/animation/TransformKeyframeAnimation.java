/*
 * Turns an AnimatableTransform into live per-property animations and composes their current values
 * into one Android Matrix for a layer. The constructor builds an animation for each property the
 * transform supplies and leaves the rest null. addAnimationsToLayer and addUpdateListener wire
 * those animations to the layer and to a listener, and applyValueCallback can attach a callback or
 * fill an empty slot with a StaticKeyframeAnimation. getMatrix and getMatrixAtProgress both
 * rebuild and return the same matrix field, so a caller that keeps the result sees it change on
 * the next call.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.fragment.app.k0_2;

import animatable.AnimatableTransform;

import layer.BaseLayer;

import property.Property;

import value.Keyframe;
import value.ScaleXY;

import java.util.Collections;

public class TransformKeyframeAnimation {
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<?, Float> endOpacity;
    /**
     * Shared output of getMatrix and getMatrixAtProgress; each call resets it, so the returned
     * reference holds a given result only until the next call.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch array of nine values used to fill the three skew matrices; allocated only when skew
     * exists.
     */
    public final float[] matrixValues;
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;
    /**
     * Rotation, shear and reverse rotation that getMatrix multiplies together for skew; null
     * whenever skew was absent at construction.
     */
    public final Matrix skewMatrixX;
    public final Matrix skewMatrixY;
    public final Matrix skewMatrixZ;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<Integer, Integer> opacity;

    public TransformKeyframeAnimation(AnimatableTransform anim) {
        this.anchorPoint = anim.anchorPoint == null ? null : anim.anchorPoint.createAnimation();
        this.position = anim.position == null ? null : anim.position.createAnimation();
        this.scale = anim.scale == null ? null : anim.scale.createAnimation();
        this.rotation = anim.rotation == null ? null : anim.rotation.createAnimation();
        this.skew = anim.skew == null ? null : (FloatKeyframeAnimation) anim.skew.createAnimation();
        // The skew matrices and the scratch array are final and created only here, so getMatrix
        // can use them whenever skew is non-null; applyValueCallback never creates a skew that was
        // missing, which keeps that pairing intact.
        FloatKeyframeAnimation baseKeyframeAnimation = this.skew;
        if (baseKeyframeAnimation != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrixZ = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewMatrixX = null;
            this.skewMatrixY = null;
            this.skewMatrixZ = null;
            this.matrixValues = null;
        }
        this.skewAngle = anim.skewAngle == null ? null : (FloatKeyframeAnimation) anim.skewAngle.createAnimation();
        if (anim.opacity != null) {
            this.opacity = anim.opacity.createAnimation();
        }
        if (anim.startOpacity != null) {
            this.startOpacity = anim.startOpacity.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (anim.endOpacity != null) {
            this.endOpacity = anim.endOpacity.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Hands all nine member animations to the layer, opacity ones first; which of them are null
     * depends on the transform given to the constructor.
     */
    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.startOpacity);
        layer.addAnimation(this.endOpacity);
        layer.addAnimation(this.anchorPoint);
        layer.addAnimation(this.position);
        layer.addAnimation(this.scale);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.skew);
        layer.addAnimation(this.skewAngle);
    }

    /**
     * Only animations present at call time get the listener; a StaticKeyframeAnimation that
     * applyValueCallback later puts into a null slot is not registered here.
     */
    public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation = this.opacity;
        if (baseKeyframeAnimation != null) {
            baseKeyframeAnimation.listeners.add(listener);
        }
        BaseKeyframeAnimation<?, Float> baseKeyframeAnimation2 = this.startOpacity;
        if (baseKeyframeAnimation2 != null) {
            baseKeyframeAnimation2.listeners.add(listener);
        }
        BaseKeyframeAnimation<?, Float> baseKeyframeAnimation3 = this.endOpacity;
        if (baseKeyframeAnimation3 != null) {
            baseKeyframeAnimation3.listeners.add(listener);
        }
        BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation4 = this.anchorPoint;
        if (baseKeyframeAnimation4 != null) {
            baseKeyframeAnimation4.listeners.add(listener);
        }
        BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation5 = this.position;
        if (baseKeyframeAnimation5 != null) {
            baseKeyframeAnimation5.listeners.add(listener);
        }
        BaseKeyframeAnimation<ScaleXY, ScaleXY> baseKeyframeAnimation6 = this.scale;
        if (baseKeyframeAnimation6 != null) {
            baseKeyframeAnimation6.listeners.add(listener);
        }
        BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation7 = this.rotation;
        if (baseKeyframeAnimation7 != null) {
            baseKeyframeAnimation7.listeners.add(listener);
        }
        FloatKeyframeAnimation baseKeyframeAnimation8 = this.skew;
        if (baseKeyframeAnimation8 != null) {
            baseKeyframeAnimation8.listeners.add(listener);
        }
        FloatKeyframeAnimation baseKeyframeAnimation9 = this.skewAngle;
        if (baseKeyframeAnimation9 != null) {
            baseKeyframeAnimation9.listeners.add(listener);
        }
    }

    /**
     * Matches property by reference against the Property constants. For anchor point, position,
     * scale, rotation and opacity it always returns true, either setting the callback on the
     * existing animation or filling the null slot with a StaticKeyframeAnimation around a default
     * value (an empty PointF, a new ScaleXY, 0 degrees, opacity 100). Start and end opacity, skew
     * and skew angle are handled only when their animation already exists; otherwise the call
     * returns false.
     */
    public <T> boolean applyValueCallback(T property, k0_2 cb) {
        if (property == Property.ANCHOR_POINT) {
            BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation = this.anchorPoint;
            if (baseKeyframeAnimation == null) {
                this.anchorPoint = new StaticKeyframeAnimation(cb, new PointF());
            } else {
                baseKeyframeAnimation.setValueCallback(cb);
            }
            return true;
        } else if (property == Property.POSITION) {
            BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation2 = this.position;
            if (baseKeyframeAnimation2 == null) {
                this.position = new StaticKeyframeAnimation(cb, new PointF());
            } else {
                baseKeyframeAnimation2.setValueCallback(cb);
            }
            return true;
        } else if (property == Property.SCALE) {
            BaseKeyframeAnimation<ScaleXY, ScaleXY> baseKeyframeAnimation3 = this.scale;
            if (baseKeyframeAnimation3 == null) {
                this.scale = new StaticKeyframeAnimation(cb, new ScaleXY());
            } else {
                baseKeyframeAnimation3.setValueCallback(cb);
            }
            return true;
        } else if (property == Property.ROTATION) {
            BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation4 = this.rotation;
            if (baseKeyframeAnimation4 == null) {
                this.rotation = new StaticKeyframeAnimation(cb, Float.valueOf(0.0f));
            } else {
                baseKeyframeAnimation4.setValueCallback(cb);
            }
            return true;
        } else if (property == Property.OPACITY) {
            BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation5 = this.opacity;
            if (baseKeyframeAnimation5 == null) {
                this.opacity = new StaticKeyframeAnimation<>(cb, 100);
            } else {
                baseKeyframeAnimation5.setValueCallback(cb);
            }
            return true;
        } else if (property == Property.START_OPACITY && this.startOpacity != null) {
            BaseKeyframeAnimation<?, Float> baseKeyframeAnimation6 = this.startOpacity;
            if (baseKeyframeAnimation6 == null) {
                this.startOpacity = new StaticKeyframeAnimation(cb, 100);
                return true;
            }
            baseKeyframeAnimation6.setValueCallback(cb);
            return true;
        } else if (property == Property.END_OPACITY && this.endOpacity != null) {
            BaseKeyframeAnimation<?, Float> baseKeyframeAnimation7 = this.endOpacity;
            if (baseKeyframeAnimation7 == null) {
                this.endOpacity = new StaticKeyframeAnimation(cb, 100);
                return true;
            }
            baseKeyframeAnimation7.setValueCallback(cb);
            return true;
        } else if (property == Property.SKEW && this.skew != null) {
            if (this.skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
            }
            this.skew.setValueCallback(cb);
            return true;
        } else if (property == Property.SKEW_ANGLE && this.skewAngle != null) {
            if (this.skewAngle == null) {
                this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
            }
            this.skewAngle.setValueCallback(cb);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Zeroes all nine scratch entries so each matrix built from them has zero in every slot not
     * set afterwards; it must only run when skew was present at construction, as matrixValues is
     * null otherwise.
     */
    public final void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    /**
     * Builds the matrix with pre-operations, so points are transformed in the reverse order of the
     * calls: shifted by the negated anchor, scaled, skewed, rotated, then moved to position. For
     * example, anchor (10, 10), scale 2 and position (100, 0) send the point (10, 10) to (0, 0),
     * keep it at (0, 0), then move it to (100, 0).
     */
    public Matrix getMatrix() {
        this.matrix.reset();
        BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation = this.position;
        if (baseKeyframeAnimation != null) {
            PointF position = baseKeyframeAnimation.getValue();
            if (!(position.x == 0.0f && position.y == 0.0f)) {
                this.matrix.preTranslate(position.x, position.y);
            }
        }
        BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation2 = this.rotation;
        if (baseKeyframeAnimation2 != null) {
            // Rotation must be either a StaticKeyframeAnimation or a FloatKeyframeAnimation; any
            // other subclass fails the cast.
            float rotation = baseKeyframeAnimation2 instanceof StaticKeyframeAnimation ? baseKeyframeAnimation2.getValue().floatValue() : ((FloatKeyframeAnimation) baseKeyframeAnimation2).getFloatValue();
            if (rotation != 0.0f) {
                this.matrix.preRotate(rotation);
            }
        }
        if (this.skew != null) {
            // Rotate to the skew angle, shear, then rotate back.
            float angle = this.skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians((-this.skewAngle.getFloatValue()) + 90.0f));
            float angle2 = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians((-this.skewAngle.getFloatValue()) + 90.0f));
            // The shear factor is the tangent of the skew in degrees, so 45 gives 1 and values
            // near 90 grow without bound.
            float skewX = (float) Math.tan(Math.toRadians(this.skew.getFloatValue()));
            clearMatrixValues();
            float[] fArr = this.matrixValues;
            // setValues reads the array as scaleX, skewX, transX, skewY, scaleY, transY, then
            // three perspective entries, so entries 0, 1, 3 and 4 form the 2x2 rotation part and
            // entry 8 keeps the matrix affine.
            fArr[0] = angle;
            fArr[1] = angle2;
            fArr[3] = -angle2;
            fArr[4] = angle;
            fArr[8] = 1.0f;
            // setValues copies the values into the matrix, which is why the one scratch array can
            // be cleared and refilled for the next matrix.
            this.skewMatrixX.setValues(fArr);
            clearMatrixValues();
            float[] fArr2 = this.matrixValues;
            fArr2[0] = 1.0f;
            fArr2[3] = skewX;
            fArr2[4] = 1.0f;
            fArr2[8] = 1.0f;
            this.skewMatrixY.setValues(fArr2);
            clearMatrixValues();
            float[] fArr3 = this.matrixValues;
            fArr3[0] = angle;
            fArr3[1] = -angle2;
            fArr3[3] = angle2;
            fArr3[4] = angle;
            fArr3[8] = 1.0f;
            this.skewMatrixZ.setValues(fArr3);
            // Produces Z * Y * X, so a point is first rotated by X, sheared, then rotated back by
            // Z. With no skew angle and a skew of 45, (x, y) becomes (x - y, y), a horizontal
            // shear.
            this.skewMatrixY.preConcat(this.skewMatrixX);
            this.skewMatrixZ.preConcat(this.skewMatrixY);
            this.matrix.preConcat(this.skewMatrixZ);
        }
        BaseKeyframeAnimation<ScaleXY, ScaleXY> baseKeyframeAnimation3 = this.scale;
        if (baseKeyframeAnimation3 != null) {
            ScaleXY scale = baseKeyframeAnimation3.getValue();
            if (!(scale.scaleX == 1.0f && scale.scaleY == 1.0f)) {
                this.matrix.preScale(scale.scaleX, scale.scaleY);
            }
        }
        BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation4 = this.anchorPoint;
        if (baseKeyframeAnimation4 != null) {
            PointF anchor = baseKeyframeAnimation4.getValue();
            if (!(anchor.x == 0.0f && anchor.y == 0.0f)) {
                this.matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return this.matrix;
    }

    /**
     * Scales each part of the transform by progress instead of reading keyframes: position is
     * multiplied by progress, scale is raised to the power progress and rotation is multiplied by
     * progress. At progress 0.5, position (100, 40) becomes (50, 20) and scale 4 becomes 2;
     * progress 0 gives the identity and progress 1 the full values.
     */
    public Matrix getMatrixAtProgress(float progress) {
        BaseKeyframeAnimation<?, PointF> baseKeyframeAnimation = this.position;
        PointF mPosition = baseKeyframeAnimation == null ? null : baseKeyframeAnimation.getValue();
        BaseKeyframeAnimation<ScaleXY, ScaleXY> baseKeyframeAnimation2 = this.scale;
        ScaleXY mScale = baseKeyframeAnimation2 == null ? null : baseKeyframeAnimation2.getValue();
        this.matrix.reset();
        if (mPosition != null) {
            this.matrix.preTranslate(mPosition.x * progress, mPosition.y * progress);
        }
        if (mScale != null) {
            this.matrix.preScale((float) Math.pow(mScale.scaleX, progress), (float) Math.pow(mScale.scaleY, progress));
        }
        BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation3 = this.rotation;
        if (baseKeyframeAnimation3 != null) {
            float rotation = baseKeyframeAnimation3.getValue().floatValue();
            BaseKeyframeAnimation<PointF, PointF> baseKeyframeAnimation4 = this.anchorPoint;
            PointF anchorPoint = baseKeyframeAnimation4 != null ? baseKeyframeAnimation4.getValue() : null;
            // Rotation pivots on the anchor point, or on the origin when there is none; unlike
            // getMatrix, the anchor is not applied as a translation and skew is ignored.
            this.matrix.preRotate(rotation * progress, anchorPoint == null ? 0.0f : anchorPoint.x, anchorPoint != null ? anchorPoint.y : 0.0f);
        }
        return this.matrix;
    }
}
