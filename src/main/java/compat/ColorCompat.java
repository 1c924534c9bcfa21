package compat;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the screens call it by for colours. */
public class ColorCompat extends ContextCompat {
}
