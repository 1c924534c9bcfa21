package compat;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the screens and lists call it by. */
public class ContextCompatHelper extends ContextCompat {
}
