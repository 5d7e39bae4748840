/*
 * Wraps one fixed value with an empty keyframe list and routes every read through a value
 * callback, which lets TransformKeyframeAnimation drive a transform property that had no animation
 * of its own. Progress is stored exactly as set and handed to the callback.
 */
package animation;

import androidx.fragment.app.k0_2;

import value.Keyframe;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public StaticKeyframeAnimation(k0_2 valueCallback, A value) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override // animation.BaseKeyframeAnimation
    public A getValue() {
        k0_2 valueCallback = this.valueCallback;
        A value = this.value;
        float progress = this.progress;
        // Passes the fixed value as both the start and the end value, and the stored progress for
        // all three progress arguments, with both frame arguments 0; a null callback would throw
        // here.
        return (A) valueCallback.u(0.0f, 0.0f, value, value, progress, progress, progress);
    }

    @Override // animation.BaseKeyframeAnimation
    public float getEndProgress() {
        return 1.0f;
    }

    @Override // animation.BaseKeyframeAnimation
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override // animation.BaseKeyframeAnimation
    public void onUpdate() {
        if (this.valueCallback != null) {
            super.onUpdate();
        }
    }

    @Override // animation.BaseKeyframeAnimation
    public A getValueInternal(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
