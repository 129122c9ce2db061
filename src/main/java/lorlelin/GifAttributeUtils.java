/*
 * Reads GIF-related XML attributes for an ImageView and loads GIF resources into it.
 * parseAttributes builds GifAttributes, whose constructor reads freezesAnimation and loopCount
 * from the GifView styleable. It then tries to turn the android src and background resources into
 * GifDrawables set on the view. Only after that is a non-negative loop count applied to whatever
 * drawables the view now holds. Helpers also load a GIF from a Uri and compute the scale between a
 * resource's density and the screen's density.
 */
package lorlelin;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.R;

public final class GifAttributeUtils {

  public static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";
  /**
   * Resource types that may hold a GIF; ids of any other type are left for the platform to
   * inflate.
   */
  public static final List<String> ALLOWED_RES_TYPES = Arrays.asList("raw", "drawable", "mipmap");

  public static GifAttributes parseAttributes(
          ImageView imageView, AttributeSet attrs,
          int defStyleAttr, int defStyleRes) {
    // Without attributes, or in the layout editor, defaults come back (loop count -1, no freezing,
    // resource ids 0) and nothing is loaded.
    if (attrs == null || imageView.isInEditMode()) {
      return new GifAttributes();
    }
    GifAttributes attributes = new GifAttributes(imageView, attrs, defStyleAttr, defStyleRes);
    // Runs after the constructor has set any GIFs, so the loop count reaches them; -1, the value
    // when the attribute is absent, leaves the drawables alone.
    if (attributes.loopCount >= 0) {
      applyFrame(attributes.loopCount, imageView.getDrawable());
      applyFrame(attributes.loopCount, imageView.getBackground());
    }
    return  attributes;
  }

  public static void applyFrame(int loopCount, Drawable drawable) {
    // Non-GIF drawables and null are ignored.
    if (drawable instanceof GifDrawable) {
      GifDrawable gifDrawable = (GifDrawable) drawable;
      gifDrawable.setLoopCount(loopCount);
    }
  }

  public static class GifBaseAttributes {
    public final int loopCount;
    public boolean freezesAnimation = false;

    public GifBaseAttributes(
            View imageView, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray a = imageView.getContext().
              obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, defStyleRes);

      freezesAnimation = a.getBoolean(R.styleable.GifView_freezesAnimation, false);
      // -1 marks an unset loop count.
      loopCount = a.getInt(R.styleable.GifView_loopCount, -1);

      a.recycle();
    }

    public GifBaseAttributes() { loopCount = -1; }
  }

  public static class GifAttributes extends GifBaseAttributes {
    public final int srcResId;
    public final int backgroundResId;

    /**
     * Returns 0 when the attribute has no resource, when its type is not allowed, or when the GIF
     * was loaded here. A nonzero id means an allowed resource that could not be opened as a GIF.
     */
    public static int resolveResourceId(
            ImageView imageView, AttributeSet attrs, boolean src) {
      int resId = attrs.getAttributeResourceValue(
           ANDROID_NAMESPACE, src ? "src" : "background", 0);
      if (resId <= 0) {
        return 0;
      }
      String resType = imageView.getResources().getResourceTypeName(resId);
      if (!ALLOWED_RES_TYPES.contains(resType)) {
        return 0; // 系统可以处理。
      }
      // On success the view's image or background has already been replaced by the GifDrawable.
      if (GifAttributeUtils.loadResource(imageView, src, resId)) {
        return 0; // GifDrawable 已设置。
      }
      return resId;
    }

    public GifAttributes(ImageView imageView, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(imageView, attrs, defStyleAttr, defStyleRes);
      srcResId = resolveResourceId(imageView, attrs,
              true /* src */);
      backgroundResId = resolveResourceId(imageView, attrs,
              false /* src */);
    }

    public GifAttributes() {
      super();
      srcResId = 0;
      backgroundResId = 0;
    }
  }

  /**
   * Returns false without touching the view when resources are missing, the type is not allowed,
   * or the resource cannot be read or decoded as a GIF; src chooses between the image drawable and
   * the background.
   */
  public static boolean loadResource(ImageView imageView, boolean src,  int resId) {
    Resources resources = imageView.getResources();
    if (resources == null) {
      return false;
    }
    try {
      String resourceTypeName = resources.getResourceTypeName(resId);
      if (!ALLOWED_RES_TYPES.contains(resourceTypeName)) {
        return false;
      }
      GifDrawable gifDrawable = new GifDrawable(resources, resId);
      if (src) {
        imageView.setImageDrawable(gifDrawable);
      } else {
        imageView.setBackground(gifDrawable);
      }
      return true;
    } catch (IOException | Resources.NotFoundException ignore) {
      return false;
    }
  }

  /**
   * A null uri, or an IOException while opening it, returns false and leaves the current image in
   * place.
   */
  public static boolean loadUri(ImageView imageView, Uri uri) {
    if (uri == null) {
      return false;
    }
    try {
      GifDrawable gifDrawable = new GifDrawable(
              imageView.getContext().getContentResolver(), uri);
      imageView.setImageDrawable(gifDrawable);
      return true;
    } catch (IOException ignore) {
      return false;
    }
  }

  /**
   * Ratio of screen dpi to resource density. A resource with default density counts as 160, so on
   * a 480 dpi screen the scale is 3.0, and a 320-density resource on that screen gives 1.5. A
   * resource with no density, or a zero screen dpi, gives 1.
   */
  public static float getDensityScale(@NonNull Resources resources, @DrawableRes @RawRes int id) {
    int inDensity;
    TypedValue value = new TypedValue();
    resources.getValue(id, value, true);
    // 获取资源文件的密度值
    if(value.density== TypedValue.DENSITY_DEFAULT){
      inDensity=DisplayMetrics.DENSITY_DEFAULT;
    }else if (value.density!= TypedValue.DENSITY_NONE) {
      inDensity =value.density;
    }else {
      inDensity = 0;
    }
    // 获取系统的密度值
    int outDensity = resources.getDisplayMetrics().densityDpi;
    // 设备密度与资源密度之比
    if (inDensity > 0 &&outDensity > 0) {
      return (float) outDensity / inDensity;
    } else {
      //Android System Default
      return 1;
    }
  }
}
