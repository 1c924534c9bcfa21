/*
 * Abstract LinearLayout base also implementing CoordinatorLayout's AttachedBehavior, leaving the
 * behavior to subclasses.
 */
package behavior;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout.AttachedBehavior;

public abstract class BaseLinearLayout extends LinearLayout implements AttachedBehavior
{
    protected BaseLinearLayout()
    {
        super(null);
    }
}
