/*
 * Lays a child out through its parent, then records the child's laid-out top and left in a
 * ViewOffsetHelper made on the first layout and reused afterwards.
 */
package behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.Behavior;

import offset.ViewOffsetHelper;

public abstract class ViewOffsetBehavior extends Behavior
{
    public ViewOffsetHelper viewOffsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        // The helper is bound to the first child laid out; later layouts keep using it.
        if(this.viewOffsetHelper == null) this.viewOffsetHelper = new ViewOffsetHelper(child);
        ViewOffsetHelper offsetHelper = this.viewOffsetHelper;
        View view = (View) offsetHelper.view;
        // remember the laid-out position, then reset any applied offset
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        view.offsetTopAndBottom(0 - (view.getTop() - offsetHelper.layoutTop));
        view.offsetLeftAndRight(0 - (view.getLeft() - offsetHelper.layoutLeft));
        // Returning true reports that the child has already been laid out here.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }
}
