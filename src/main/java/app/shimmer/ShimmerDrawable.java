/*
 * Paints a gradient band that slides across its bounds. updateShader builds a linear or radial
 * gradient sized from the Shimmer settings and the current bounds. draw rotates that gradient by
 * the tilt, shifts it by an offset taken from the animator's fraction and fills the bounds with
 * it. onBoundsChange ties the two together by rebuilding the shader and then trying to start the
 * animator; shimmer and valueAnimator are assigned from outside, and nothing is drawn until a
 * shader exists.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.math.MathUtils;

import com.facebook.shimmer.Shimmer;

public final class ShimmerDrawable extends Drawable {
   public final Paint paint;
   /**
    * Size-only copy of the bounds at origin 0,0, set in onBoundsChange and used by draw for the
    * offsets and the fill.
    */
   public final Rect bounds;
   public final Matrix matrix;
   public ValueAnimator valueAnimator;
   public Shimmer shimmer;
   /**
    * Once registered on an animator, this invalidates on every frame so draw runs again with the
    * new fraction.
    */
   public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
         ShimmerDrawable.this.invalidateSelf();
      }
   };

   public ShimmerDrawable() {
      this.paint = new Paint();
      this.bounds = new Rect();
      this.matrix = new Matrix();
      this.paint.setAntiAlias(true);
   }

   public void startIfReady() {
      // Starts only when an animator and a Shimmer exist, autoStart is set, the animator is not
      // already started and a callback is attached.
      if (this.valueAnimator != null && !this.valueAnimator.isStarted() && this.shimmer != null && this.shimmer.autoStart && this.getCallback() != null) {
         this.valueAnimator.start();
      }

   }

   public final void updateShader() {
      Rect rect = this.getBounds();
      int boundsWidth = rect.width();
      int boundsHeight = rect.height();
      // A zero width or height leaves any earlier shader in place.
      if (boundsWidth != 0) {
         if (boundsHeight != 0) {
            if (this.shimmer != null) {
               // A positive fixed size wins over the ratio; e.g. with no fixed width, a 300-wide
               // bounds and widthRatio 0.5 give 150.
               int width = this.shimmer.fixedWidth > 0 ? this.shimmer.fixedWidth : Math.round((float)boundsWidth * this.shimmer.widthRatio);
               int height = this.shimmer.fixedHeight > 0 ? this.shimmer.fixedHeight : Math.round((float)boundsHeight * this.shimmer.heightRatio);
               Object shader;
               if (this.shimmer.shape == 1) {
                  // Shape 1 is a radial gradient centred in the band with radius max(width,
                  // height)/√2, e.g. 150 by 100 gives about 106.1.
                  shader = new RadialGradient(
                     (float)width / 2.0F,
                     (float)height / 2.0F,
                     (float)(Math.max(width, height) / Math.sqrt(2.0)),
                     this.shimmer.colors,
                     this.shimmer.positions,
                     Shader.TileMode.CLAMP
                  );
               } else {
                  // Directions 1 and 3 run the gradient down the height; all others run it across
                  // the width.
                  boolean vertical = this.shimmer.direction == 1 || this.shimmer.direction == 3;
                  int endX = vertical ? 0 : width;
                  int endY = vertical ? height : 0;
                  shader = new LinearGradient(
                     0.0F, 0.0F, (float)endX, (float)endY, this.shimmer.colors, this.shimmer.positions, Shader.TileMode.CLAMP
                  );
               }

               this.paint.setShader((Shader)shader);
            }

         }
      }
   }

   @Override
   public void draw(Canvas canvas) {
      if (this.shimmer != null) {
         Shader shader = this.paint.getShader();
         if (shader != null) {
            float tiltTan = (float)Math.tan(Math.toRadians((double)this.shimmer.tilt));
            float boundsW = (float)this.bounds.width();
            float boundsH = (float)this.bounds.height();
            // Travel distances grow with the tilt; e.g. tilt 20 on 200 by 100 has a tangent of
            // about 0.364, so translateWidth is about 236.4 and translateHeight about 172.8.
            float translateHeight = tiltTan * boundsW + boundsH;
            float translateWidth = tiltTan * boundsH + boundsW;
            float dx = 0.0F;
            float dy = 0.0F;
            float animatedFraction = this.valueAnimator != null ? this.valueAnimator.getAnimatedFraction() : 0.0F;
            // Direction 0 and any unlisted value pass -translateWidth as start and translateWidth
            // as end on x, 2 swaps them; 1 does the same on y with translateHeight, and 3 swaps
            // those.
            switch (this.shimmer.direction) {
               default:
                  dx = this.lerp(-translateWidth, translateWidth, animatedFraction);
                  break;
               case 1:
                  dy = this.lerp(-translateHeight, translateHeight, animatedFraction);
                  break;
               case 2:
                  dx = this.lerp(translateWidth, -translateWidth, animatedFraction);
                  break;
               case 3:
                  dy = this.lerp(translateHeight, -translateHeight, animatedFraction);
            }

            this.matrix.reset();
            // Rotation is around the centre of the bounds and the translation comes after it, so
            // the slide is along unrotated x and y; the shader's local matrix moves only the
            // gradient while the filled rectangle stays put.
            this.matrix.setRotate(this.shimmer.tilt, (float)this.bounds.width() / 2.0F, (float)this.bounds.height() / 2.0F);
            this.matrix.postTranslate(dx, dy);
            this.paint.getShader().setLocalMatrix(this.matrix);
            canvas.drawRect(this.bounds, this.paint);
         }
      }
   }

   public final float lerp(float startValue, float endValue, float fraction) {
      return MathUtils.interpolate(endValue, startValue, fraction, startValue);
   }

   @Override
   public void setAlpha(int alpha) {
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
   }

   @Override
   public int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, reported when clipping to children or when alpha
      // shimmering; otherwise -1, PixelFormat.OPAQUE.
      return this.shimmer != null && (this.shimmer.clipToChildren || this.shimmer.alphaShimmer) ? -3 : -1;
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      int width = bounds.width();
      int height = bounds.height();
      this.bounds.set(0, 0, width, height);
      // The shader is rebuilt before the start check so the first animated frame already has a
      // gradient sized to the new bounds.
      this.updateShader();
      this.startIfReady();
   }
}
