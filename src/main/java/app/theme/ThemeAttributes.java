/*
 * Reads three theme attributes and the display density once, at construction, into final fields;
 * any attribute the theme does not resolve falls back to false or 0.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import attrs.AttributeResolver;

public final class ThemeAttributes {

    public final boolean enabled;
    public final int attrValue;
    public final int attrData;
    public final float density;

    public ThemeAttributes(Context context) {
        TypedValue typedValue = AttributeResolver.resolve(context, 2130968890);
        // True only for a boolean-typed attribute with nonzero data, so an integer-typed value of
        // 1 still gives false.
        enabled = typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0;

        typedValue = AttributeResolver.resolve(context, 2130968889);
        attrValue = typedValue != null ? typedValue.data : 0;

        typedValue = AttributeResolver.resolve(context, 2130968793);
        attrData = typedValue != null ? typedValue.data : 0;

        density = context.getResources().getDisplayMetrics().density;
    }
}
