/*
 * Plays a short intro animation on a logo ImageView and a helper "flash" view, picked by a style
 * string, and then calls the caller's End callback. play resets both views and, if they have no
 * width yet, posts the work to the logo so it runs later on the UI thread. It then sends control
 * to one style method. Each style positions the flash with place(), gives it a background and
 * starts animators on both views. Every style ends by calling finish(), so End fires on a fixed
 * timer and not when the animations stop; the flash margins reuse the logo's getLeft/getTop, so
 * both views must share one parent coordinate frame.
 */
package app.rs9.myteam11;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

/** 品牌 Logo 動效：依風格字串播放不同的進場動畫。 */
public final class BrandMotion {
  /**
   * Callback that play runs once per call: after the chosen style's fixed delay, or at once if the
   * views still have no width.
   */
  public interface End {
    void run();
  }

  /**
   * Static helpers only; never instantiated.
   */
  private BrandMotion() {}

  /** {@code style} 是描述字串（glow/sweep/pulse/pill/wipe/slash/heat/rise/stamp/play/line）。 */
  public static void play(
      View root, ImageView logo, View flash, String style, int color, End end) {
    // Reset every transform and the background on both views so leftovers from an earlier run with
    // another style do not carry over, since each style sets only some of them. place() re-centres
    // the flash pivot, which wipe, slash, heat and line move.
    logo.setAlpha(0f);
    logo.setRotation(0f);
    logo.setTranslationX(0f);
    logo.setTranslationY(0f);
    logo.setScaleX(1f);
    logo.setScaleY(1f);
    flash.setAlpha(0f);
    flash.setRotation(0f);
    flash.setTranslationX(0f);
    flash.setTranslationY(0f);
    flash.setScaleX(1f);
    flash.setScaleY(1f);
    flash.setBackground(null);
    // Widths are checked again because this may run after a post; if layout still gave no width,
    // End runs at once and the logo stays at alpha 0.
    Runnable next = () -> {
      if (logo.getWidth() == 0 || root.getWidth() == 0) {
        end.run();
        return;
      }
      // A switch on a null String throws NullPointerException, so null becomes "", which falls to
      // default and plays glow, as any unknown style does.
      switch (style == null ? "" : style) {
        case "sweep":
          sweep(root, logo, flash, color, end);
          break;
        case "pulse":
          pulse(logo, flash, color, end);
          break;
        case "pill":
          pill(logo, flash, color, end);
          break;
        case "wipe":
          wipe(logo, flash, color, end);
          break;
        case "slash":
          slash(logo, flash, color, end);
          break;
        case "heat":
          heat(logo, flash, color, end);
          break;
        case "rise":
          rise(logo, flash, color, end);
          break;
        case "stamp":
          stamp(logo, flash, color, end);
          break;
        case "play":
          playMark(logo, flash, color, end);
          break;
        case "line":
          line(root, logo, flash, color, end);
          break;
        case "glow":
        default:
          glow(logo, flash, color, end);
          break;
      }
    };
    // If both views are already laid out, the animation starts at once; otherwise it waits for the
    // logo's message queue.
    if (logo.getWidth() > 0 && root.getWidth() > 0) {
      next.run();
    } else {
      logo.post(next);
    }
  }

  /**
   * The ring starts at 0.45 scale and expands to 1.85 while fading out; the logo grows from 0.84
   * with overshoot; End follows after 2000 ms.
   */
  private static void glow(ImageView logo, View flash, int color, End end) {
    ring(logo, flash, color, 0.45f);
    flash.animate().scaleX(1.85f).scaleY(1.85f).alpha(0f).setDuration(1_100).setInterpolator(new DecelerateInterpolator()).start();
    logo.setScaleX(0.84f);
    logo.setScaleY(0.84f);
    logo.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(860).setInterpolator(new OvershootInterpolator(1.7f)).start();
    finish(logo, end, 2_000);
  }

  /**
   * A 3dp bar spans the root width, centred vertically on the logo. It starts at -width, fully off
   * the left edge, and moves to +width, so it crosses the screen once.
   */
  private static void sweep(View root, ImageView logo, View flash, int color, End end) {
    int width = root.getWidth();
    int height = dp(flash, 3);
    place(flash, 0, logo.getTop() + logo.getHeight() / 2 - height / 2, width, height);
    flash.setBackgroundColor(color);
    flash.setTranslationX(-width);
    flash.animate().translationX(width).setDuration(1_250).setInterpolator(new DecelerateInterpolator()).start();
    logo.setTranslationY(dp(logo, 26));
    logo.animate().alpha(1f).translationY(0f).setStartDelay(240).setDuration(720).setInterpolator(new DecelerateInterpolator()).start();
    finish(logo, end, 2_100);
  }

  /**
   * A second ring fires at 680 ms, before the first 900 ms ring has faded, so the two pulses
   * overlap.
   */
  private static void pulse(ImageView logo, View flash, int color, End end) {
    ring(logo, flash, color, 0.55f);
    flash.animate().scaleX(2.05f).scaleY(2.05f).alpha(0f).setDuration(900).setInterpolator(new DecelerateInterpolator()).start();
    flash.postDelayed(
        () -> {
          flash.setScaleX(0.7f);
          flash.setScaleY(0.7f);
          flash.setAlpha(0.45f);
          flash.animate().scaleX(1.7f).scaleY(1.7f).alpha(0f).setDuration(700).start();
        },
        680);
    logo.setScaleX(1.3f);
    logo.setScaleY(1.3f);
    logo.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(820).setInterpolator(new DecelerateInterpolator()).start();
    finish(logo, end, 2_100);
  }

  /**
   * Pill width is the logo width plus 40dp, and height is at least 58dp; the corner radius of
   * height/2 makes both ends round. Example at density 2 with a 200x40 px logo: width 280, height
   * max(88, 116) = 116, radius 58.
   */
  private static void pill(ImageView logo, View flash, int color, End end) {
    int width = logo.getWidth() + dp(flash, 40);
    int height = Math.max(logo.getHeight() + dp(flash, 24), dp(flash, 58));
    place(
        flash,
        logo.getLeft() + logo.getWidth() / 2 - width / 2,
        logo.getTop() + logo.getHeight() / 2 - height / 2,
        width,
        height);
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(color);
    shape.setCornerRadius(height / 2f);
    flash.setBackground(shape);
    // The centred pivot set by place() makes the pill widen from its middle, starting at 14%.
    flash.setScaleX(0.14f);
    flash.animate().scaleX(1f).setDuration(740).setInterpolator(new OvershootInterpolator(1.15f)).start();
    logo.setScaleX(0.94f);
    logo.setScaleY(0.94f);
    logo.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(360).setDuration(460).start();
    finish(logo, end, 2_000);
  }

  /**
   * Width is the larger of 28dp and 38% of the logo width; at density 2 with a 300 px logo,
   * max(56, 114) = 114.
   */
  private static void wipe(ImageView logo, View flash, int color, End end) {
    int width = Math.max(dp(flash, 28), (int) (logo.getWidth() * 0.38f));
    int height = logo.getHeight() + dp(flash, 18);
    place(flash, logo.getLeft(), logo.getTop() - dp(flash, 9), width, height);
    flash.setBackgroundColor(color);
    // This must come after place(), which re-centres the pivot; a left pivot makes the block grow
    // rightward from the logo's left edge.
    flash.setPivotX(0f);
    flash.setScaleX(0f);
    flash.animate().scaleX(1f).setDuration(560).setInterpolator(new DecelerateInterpolator()).start();
    logo.setTranslationX(dp(logo, 40));
    logo.animate().alpha(1f).translationX(0f).setStartDelay(260).setDuration(680).setInterpolator(new DecelerateInterpolator()).start();
    finish(logo, end, 2_000);
  }

  /**
   * The strip is 1.4 times the logo height and rotated -24 degrees. pivotY at the bottom makes it
   * grow upward, and it fades out only after growing.
   */
  private static void slash(ImageView logo, View flash, int color, End end) {
    int width = dp(flash, 10);
    int height = (int) (logo.getHeight() * 1.4f);
    int cx = logo.getLeft() + logo.getWidth() / 2;
    int cy = logo.getTop() + logo.getHeight() / 2;
    place(flash, cx - width / 2, cy - height / 2, width, height);
    flash.setBackgroundColor(color);
    flash.setRotation(-24f);
    flash.setPivotY(height);
    flash.setScaleY(0f);
    flash.animate().scaleY(1f).setDuration(420).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> flash.animate().alpha(0f).setDuration(260).start()).start();
    logo.animate().alpha(1f).setStartDelay(340).setDuration(560).start();
    finish(logo, end, 1_900);
  }

  /**
   * The logo untwists from -8 degrees while growing, then the bar under it fills from left to
   * right starting at 400 ms.
   */
  private static void heat(ImageView logo, View flash, int color, End end) {
    logo.setRotation(-8f);
    logo.setScaleX(0.74f);
    logo.setScaleY(0.74f);
    logo.animate().alpha(1f).rotation(0f).scaleX(1f).scaleY(1f).setDuration(800).setInterpolator(new OvershootInterpolator(1.4f)).start();
    barUnder(logo, flash, color, 0.72f);
    flash.setPivotX(0f);
    flash.setScaleX(0f);
    flash.animate().scaleX(1f).setStartDelay(400).setDuration(520).start();
    finish(logo, end, 2_000);
  }

  /**
   * The pivot is left centred by place(), so the bar under the dropping logo grows from its middle
   * outward.
   */
  private static void rise(ImageView logo, View flash, int color, End end) {
    logo.setTranslationY(-dp(logo, 36));
    logo.animate().alpha(1f).translationY(0f).setDuration(720).setInterpolator(new DecelerateInterpolator()).start();
    barUnder(logo, flash, color, 0.50f);
    flash.setScaleX(0f);
    flash.animate().scaleX(1f).setStartDelay(280).setDuration(560).setInterpolator(new DecelerateInterpolator()).start();
    finish(logo, end, 1_900);
  }

  /**
   * The scale and alpha set right after ring() override its 1.15 start and place()'s full opacity.
   * The ring then shrinks to rest while fading in to 0.95, as the logo drops from 1.6 scale.
   */
  private static void stamp(ImageView logo, View flash, int color, End end) {
    ring(logo, flash, color, 1.15f);
    flash.setScaleX(1.35f);
    flash.setScaleY(1.35f);
    flash.setAlpha(0f);
    flash.animate().scaleX(1f).scaleY(1f).alpha(0.95f).setDuration(420).setInterpolator(new DecelerateInterpolator()).start();
    logo.setScaleX(1.6f);
    logo.setScaleY(1.6f);
    logo.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(640).setInterpolator(new OvershootInterpolator(2.2f)).start();
    finish(logo, end, 1_800);
  }

  /**
   * A 68dp square sits centred above the logo, with its top kept at least 28dp down. Example at
   * density 2 with a logo top of 300: max(56, 300-136-36) = 128.
   */
  private static void playMark(ImageView logo, View flash, int color, End end) {
    int size = dp(flash, 68);
    int centerX = logo.getLeft() + logo.getWidth() / 2;
    int top = Math.max(dp(flash, 28), logo.getTop() - size - dp(flash, 18));
    place(flash, centerX - size / 2, top, size, size);
    flash.setBackgroundResource(R.drawable.play_triangle);
    Drawable background = flash.getBackground();
    if (background != null) {
      // mutate() gives this view its own drawable state, so the tint does not change other users
      // of the same resource; a null background is left untinted.
      Drawable tinted = DrawableCompat.wrap(background.mutate());
      DrawableCompat.setTint(tinted, color);
      flash.setBackground(tinted);
    }
    flash.setScaleX(0.2f);
    flash.setScaleY(0.2f);
    flash.animate().scaleX(1f).scaleY(1f).setDuration(540).setInterpolator(new OvershootInterpolator(1.8f)).start();
    logo.setTranslationY(dp(logo, 18));
    logo.animate().alpha(1f).translationY(0f).setStartDelay(380).setDuration(520).start();
    finish(logo, end, 1_900);
  }

  /**
   * A 4dp full-width line sits 16dp above the logo and draws left to right while the logo slides
   * in from the left; place() clamps its top to 0 near the screen edge.
   */
  private static void line(View root, ImageView logo, View flash, int color, End end) {
    int height = dp(flash, 4);
    place(flash, 0, logo.getTop() - dp(flash, 16), root.getWidth(), height);
    flash.setBackgroundColor(color);
    flash.setPivotX(0f);
    flash.setScaleX(0f);
    flash.animate().scaleX(1f).setDuration(700).setInterpolator(new DecelerateInterpolator()).start();
    logo.setTranslationX(-dp(logo, 28));
    logo.animate().alpha(1f).translationX(0f).setStartDelay(320).setDuration(620).setInterpolator(new DecelerateInterpolator()).start();
    finish(logo, end, 1_900);
  }

  /**
   * The ring is 1.12 times the logo's larger side, centred on it; a 200x100 logo gives 224. The
   * transparent fill with a 3dp stroke shows only the outline.
   */
  private static void ring(ImageView logo, View flash, int color, float startScale) {
    int base = Math.max(logo.getWidth(), logo.getHeight());
    int size = (int) (base * 1.12f);
    int cx = logo.getLeft() + logo.getWidth() / 2;
    int cy = logo.getTop() + logo.getHeight() / 2;
    place(flash, cx - size / 2, cy - size / 2, size, size);
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.OVAL);
    shape.setColor(Color.TRANSPARENT);
    shape.setStroke(dp(flash, 3), color);
    flash.setBackground(shape);
    flash.setScaleX(startScale);
    flash.setScaleY(startScale);
  }

  /**
   * Sits 12dp below the logo's bottom, centred horizontally, with a width of at least 24dp or
   * ratio times the logo width.
   */
  private static void barUnder(ImageView logo, View flash, int color, float ratio) {
    int width = Math.max(dp(flash, 24), (int) (logo.getWidth() * ratio));
    int height = dp(flash, 4);
    place(flash, logo.getLeft() + (logo.getWidth() - width) / 2, logo.getBottom() + dp(flash, 12), width, height);
    flash.setBackgroundColor(color);
  }

  /**
   * Sizes are clamped to at least 1 px and top to at least 0, so a bar placed above the logo never
   * gets a negative margin; also centres the pivot and makes the view fully opaque.
   */
  private static void place(View target, int left, int top, int width, int height) {
    // FrameLayout params mean the flash's parent must be a FrameLayout for the margins to position
    // it.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(1, width), Math.max(1, height));
    params.leftMargin = left;
    params.topMargin = Math.max(0, top);
    target.setLayoutParams(params);
    target.setPivotX(params.width / 2f);
    target.setPivotY(params.height / 2f);
    target.setAlpha(1f);
  }

  /**
   * Converts dp to pixels with the display density, rounded; 3dp at density 2.75 gives 8.25, so 8.
   */
  private static int dp(View target, float value) {
    return Math.round(value * target.getResources().getDisplayMetrics().density);
  }

  /**
   * The delay counts from this call, not from when the animators end, so each style picks a value
   * past its longest animation.
   */
  private static void finish(View logo, End end, long duration) {
    logo.postDelayed(end::run, duration);
  }
}
