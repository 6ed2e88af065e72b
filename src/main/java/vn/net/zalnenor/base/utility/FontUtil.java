/*
 * Loads custom fonts from the app's assets and applies them to text views. getTypeface maps one of
 * four integer codes to a typeface and creates it on first use. It caches the typeface in a static
 * field, so later calls share one instance. setTypeface, setBoldTypeface and applyTypeface all get
 * their fonts through it.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtil {

    private static Typeface penumbraFont;

    private static Typeface penumbraBoldFont;

    private static Typeface condensedFont;

    private static Typeface regularFont;

    /**
     * These codes only act as switch keys of getTypeface.
     */
    public static final int FONT_PENUMBRA = 17;

    public static final int FONT_PENUMBRA_BOLD = 18;

    public static final int FONT_CONDENSED = 14;

    public static final int FONT_REGULAR = 16;

    /**
     * Any code other than the four constants returns null, and the setters pass that null on to
     * TextView.setTypeface.
     */
    public static Typeface getTypeface(Context context, int font) {
        Typeface typeface = null;
        switch (font) {
            case FONT_PENUMBRA:
                if (penumbraFont == null)
                    penumbraFont = Typeface.createFromAsset(context.getAssets(), "fonts/UTMPenumbra.ttf");
                typeface = penumbraFont;
                break;
            case FONT_PENUMBRA_BOLD:
                if (penumbraBoldFont == null)
                    penumbraBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/UTMPenumbraBold.ttf");
                typeface = penumbraBoldFont;
                break;
            case FONT_CONDENSED:
                if (condensedFont == null)
                    condensedFont = Typeface.createFromAsset(context.getAssets(), "fonts/UTMSwiss721BlackCondensed.ttf");
                typeface = condensedFont;
                break;
            case FONT_REGULAR:
                if (regularFont == null)
                    regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro_Regular.ttf");
                typeface = regularFont;
                break;
            default:
                break;
        }

        return typeface;
    }

    public static void setTypeface(Context context, int font, TextView ... tvs){
        for (TextView tv : tvs) {
            tv.setTypeface(getTypeface(context, font));
        }
	}
	
    /**
     * Asks for the BOLD style on top of the chosen face; Android synthesizes bold when the face
     * has no bold variant.
     */
    public static void setBoldTypeface(Context context, int font, TextView ... tvs){
        for (TextView tv : tvs) {
            tv.setTypeface(getTypeface(context, font), Typeface.BOLD);
        }
	}
	
    /**
     * Walks the view tree depth-first. A ViewGroup recurses into each child, and a TextView,
     * including subclasses such as buttons, gets the face; other views are left alone. The lookup
     * repeats at every level, but the cache loads the file only once, and exceptions are caught
     * and ignored inside each call.
     */
    public static void applyTypeface(Context context, View v, int font) {
        Typeface tf = FontUtil.getTypeface(context, font);
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    FontUtil.applyTypeface(context, child, font);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(tf);
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
