/*
 * A check box that can tint its button from theme colors. setUseMaterialThemeColors(true) installs
 * a ColorStateList built from three resolved theme colors over four enabled/checked combinations,
 * and false clears the tint. onAttachedToWindow reapplies the theme tint when the flag is on and
 * no button tint is set.
 */
package app.tint;

import compat.ButtonTintCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import util.MultipartBodyPart;
import widget.TintableCheckBox;

public final class ThemedCheckBox extends TintableCheckBox {

    /**
     * Row i pairs with tintColors[i]. A negative attribute means that state must be off, and
     * lookup takes the first row that matches.
     */
    public static final int[][] stateList = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public boolean useMaterialThemeColors;
    public ColorStateList tintList;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached, so later theme changes are not picked up unless tintList
        // is reset to null.
        if (tintList == null) {
            int[] tintColors = new int[stateList.length];
            int colorPrimary = MultipartBodyPart.resolveColor(this, 2130968774);
            int colorControlActivated = MultipartBodyPart.resolveColor(this, 2130968793);
            int colorOnSurface = MultipartBodyPart.resolveColor(this, 2130968783);

            // Enabled and checked uses factor 1 and enabled unchecked uses 0.54. Both disabled
            // rows use 0.38, so a disabled box looks the same whether checked or not.
            tintColors[0] = MultipartBodyPart.compositeColors(colorControlActivated, colorPrimary, 1);
            tintColors[1] = MultipartBodyPart.compositeColors(colorControlActivated, colorOnSurface, 0.54f);
            tintColors[2] = MultipartBodyPart.compositeColors(colorControlActivated, colorOnSurface, 0.38f);
            tintColors[3] = MultipartBodyPart.compositeColors(colorControlActivated, colorOnSurface, 0.38f);
            tintList = new ColorStateList(stateList, tintColors);
        }
        return tintList;
    }

    public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean themeColors) {
        useMaterialThemeColors = themeColors;
        if (themeColors) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }
}
