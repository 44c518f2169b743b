package app.core;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * The loading indicators' spin: one full turn a second around the view's centre, repeated until
 * the animation is cleared.
 */
public final class AnimationFactory {

    private AnimationFactory() {
        this.context = null;
    }

    private final android.content.Context context;

    private AnimationFactory(android.content.Context context) {
        this.context = context;
    }

    /** Draws icons for the given context (createBitmap). */
    public static AnimationFactory with(android.content.Context context) {
        return new AnimationFactory(context);
    }

    public static AnimationFactory create(android.content.Context context) {
        return with(context);
    }

    /** The drawable tinted with the primary colour on a round ground of the secondary colour. */
    public android.graphics.Bitmap createIcon(int drawableResId, int primaryColorResId, int secondaryColorResId) {
        android.graphics.Bitmap icon = createBitmap(drawableResId, primaryColorResId, 0);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.Paint ground = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        // -1 is no resource: a white ground.
        ground.setColor(secondaryColorResId == -1 ? android.graphics.Color.WHITE : androidx.core.content.ContextCompat.getColor(context, secondaryColorResId));
        canvas.drawCircle(icon.getWidth() / 2f, icon.getHeight() / 2f, Math.min(icon.getWidth(), icon.getHeight()) / 2f, ground);
        canvas.drawBitmap(icon, 0, 0, null);
        return bitmap;
    }

    /**
     * The drawable tinted with the colour resource, as a bitmap of the given size in pixels (or of
     * its own size for a size below 1).
     */
    public android.graphics.Bitmap createBitmap(int drawableResId, int colorResId, int size) {
        android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableResId).mutate();
        drawable.setTint(androidx.core.content.ContextCompat.getColor(context, colorResId));
        int width = size > 0 ? size : Math.max(1, drawable.getIntrinsicWidth());
        int height = size > 0 ? size : Math.max(1, drawable.getIntrinsicHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Animation create() {
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        return spin;
    }

    public static Animation createAnimation() {
        return create();
    }
}
