/*
 * A LinearLayoutCompat that paints one optional Drawable on top of its children. The constructor
 * reads the gravity, the drawable and the inside-padding flag from XML attributes, and
 * setForeground attaches the drawable's callback and state. onLayout and onSizeChanged only mark
 * boundsChanged. The next draw then recomputes the drawable's bounds from the view size, the
 * padding choice and the gravity before painting it. The state, hotspot, jump and verify overrides
 * pass view events to the foreground so stateful and animated drawables keep updating.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
   private Drawable foreground;
   /**
    * These scratch rects are reused by draw, so bounds are computed without allocating on every
    * frame.
    */
   private final Rect selfBounds;
   private final Rect overlayBounds;
   /**
    * The default is Gravity.FILL (119), which stretches the drawable over the whole target area.
    */
   private int foregroundGravity;
   protected boolean foregroundInsidePadding;
   /**
    * Layout and size changes set this flag and draw clears it. While it is false, draw keeps the
    * bounds already stored on the drawable.
    */
   boolean boundsChanged;

   public ForegroundLinearLayout(Context context) {
      this(context, (AttributeSet)null);
   }

   public ForegroundLinearLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.selfBounds = new Rect();
      this.overlayBounds = new Rect();
      this.foregroundGravity = 119;
      this.foregroundInsidePadding = true;
      this.boundsChanged = false;
      // Values found in the attributes override the defaults assigned just above.
      // foregroundInsidePadding falls back to true when the attribute is absent.
      TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
      this.foregroundGravity = array.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
      Drawable drawable = array.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
      if (drawable != null) {
         // Going through setForeground means a drawable from XML gets the same callback, state and
         // will-not-draw handling as one set at runtime.
         this.setForeground(drawable);
      }

      this.foregroundInsidePadding = array.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
      array.recycle();
   }

   public void draw(Canvas canvas) {
      // Children and background are drawn first, so the foreground paints over them.
      super.draw(canvas);
      Drawable foreground = this.foreground;
      if (foreground != null) {
         if (this.boundsChanged) {
            this.boundsChanged = false;
            Rect selfBounds = this.selfBounds;
            Rect overlayBounds = this.overlayBounds;
            int width = this.getRight() - this.getLeft();
            int height = this.getBottom() - this.getTop();
            // When the flag is true the target area is the whole view; when false it is inset by
            // the padding. Example: a 200x100 view with 10 px padding on every side gives
            // (0,0,200,100) or (10,10,190,90).
            if (this.foregroundInsidePadding) {
               selfBounds.set(0, 0, width, height);
            } else {
               selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
            }

            // Gravity.apply places a rect of the drawable's intrinsic size inside selfBounds and
            // writes the result to overlayBounds. With FILL it takes all of selfBounds; with
            // TOP|START the drawable sits at its intrinsic size in the top-left corner.
            Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
            foreground.setBounds(overlayBounds);
         }

         foreground.draw(canvas);
      }

   }

   @TargetApi(21)
   public void drawableHotspotChanged(float x, float y) {
      // Passing the touch hotspot on lets ripple-style foregrounds start at the touch point.
      // setHotspot exists only from API 21.
      super.drawableHotspotChanged(x, y);
      Drawable foreground = this.foreground;
      if (foreground != null) {
         foreground.setHotspot(x, y);
      }

   }

   protected void drawableStateChanged() {
      super.drawableStateChanged();
      Drawable foreground = this.foreground;
      // A stateful foreground is kept in step with the view's pressed, focused and other drawable
      // states.
      if (foreground != null && foreground.isStateful()) {
         foreground.setState(this.getDrawableState());
      }

   }

   public Drawable getForeground() {
      return this.foreground;
   }

   public int getForegroundGravity() {
      return this.foregroundGravity;
   }

   public void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      Drawable foreground = this.foreground;
      if (foreground != null) {
         foreground.jumpToCurrentState();
      }

   }

   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // The OR keeps a pending change set until draw clears it, even if a later layout pass
      // reports no change.
      this.boundsChanged |= changed;
   }

   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.boundsChanged = true;
   }

   public void setForeground(Drawable drawable) {
      Drawable previous = this.foreground;
      // Setting the same drawable again does nothing. Otherwise the old drawable is detached so it
      // can no longer invalidate this view or schedule work on it.
      if (previous != drawable) {
         if (previous != null) {
            previous.setCallback(null);
            this.unscheduleDrawable(this.foreground);
         }

         this.foreground = drawable;
         if (drawable != null) {
            // Clearing will-not-draw makes the framework call draw so the foreground is painted.
            // The flag is set again when the foreground is removed.
            this.setWillNotDraw(false);
            // The callback lets an animated or changing drawable invalidate this view, and
            // verifyDrawable accepts it as this view's own.
            drawable.setCallback(this);
            if (drawable.isStateful()) {
               drawable.setState(this.getDrawableState());
            }

            if (this.foregroundGravity == 119) {
               drawable.getPadding(new Rect());
            }
         } else {
            this.setWillNotDraw(true);
         }

         this.requestLayout();
         this.invalidate();
      }

   }

   public void setForegroundGravity(int gravity) {
      // An equal gravity returns early without requesting a layout.
      if (this.foregroundGravity != gravity) {
         // default to START horizontally and TOP vertically when no gravity is given on an axis
         if ((gravity & 8388615) == 0) {
            gravity |= 8388611;
         }

         // Example: 1 has a horizontal bit but no bit inside the 112 vertical mask, so it becomes
         // 1 | 48 = 49. A gravity of 0 becomes 8388611 | 48 = 8388659.
         if ((gravity & 112) == 0) {
            gravity |= 48;
         }

         if (gravity == 119 && this.foreground != null) {
            Rect padding = new Rect();
            this.foreground.getPadding(padding);
         }

         this.foregroundGravity = gravity;
         this.requestLayout();
      }

   }

   protected boolean verifyDrawable(Drawable drawable) {
      boolean verified;
      // Accepting the foreground as well as whatever the superclass accepts lets its invalidations
      // and scheduled animation frames through.
      if (!super.verifyDrawable(drawable) && drawable != this.foreground) {
         verified = false;
      } else {
         verified = true;
      }

      return verified;
   }
}
