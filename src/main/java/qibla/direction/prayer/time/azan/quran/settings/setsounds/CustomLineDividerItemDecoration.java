/*
 * Draws a drawable as a separator between neighbouring children of a RecyclerView laid out by a
 * LinearLayoutManager, and reserves room for it. For each child, getItemOffsets insets every item
 * except adapter position 0 by the divider's intrinsic size. onDraw then reads the current
 * orientation and draws one divider after each visible child except the last. The margins shorten
 * the divider across the list and push it away from the child along the list. The layout manager
 * must be a LinearLayoutManager or a subclass, or the casts throw.
 */
package qibla.direction.prayer.time.azan.quran.settings.setsounds;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLineDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Reloaded from the layout manager on every offset and draw call, so a change of orientation
     * after construction is picked up.
     */
    private int mOrientation;
    /**
     * Vertical lists use left and right to shorten the line and bottom to shift it below the
     * child; horizontal lists use top and bottom to shorten it and right to shift it.
     */
    private final int marginLeft, marginTop, marginRight, marginBottom;

    public CustomLineDividerItemDecoration(Drawable divider) {
        this.mDivider = divider;
        marginLeft=0;
        marginTop=0;
        marginRight=0;
        marginBottom=0;

    }

    /**
     * One margin value is applied to all four sides.
     */
    public CustomLineDividerItemDecoration(Drawable divider, int margin) {
        this.mDivider = divider;
        marginLeft=margin;
        marginTop=margin;
        marginRight=margin;
        marginBottom=margin;
    }

    public CustomLineDividerItemDecoration(Drawable divider, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.mDivider = divider;
        this.marginLeft=marginLeft;
        this.marginTop=marginTop;
        this.marginRight=marginRight;
        this.marginBottom=marginBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());

        mOrientation = layoutManager.getOrientation(); // Retrieve current orientation for elements


        if (mOrientation == RecyclerView.HORIZONTAL) {
            drawHorizontalDividers(c, parent);

        } else if (mOrientation == RecyclerView.VERTICAL) {
            drawVerticalDividers(c, parent);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Adapter position 0 gets no inset, so the gap sits before every later item and matches
        // the divider drawn after its predecessor.
        if (parent.getChildAdapterPosition(view) == 0) // No divider offset before the first item
            return;

        LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());

        mOrientation = layoutManager.getOrientation(); // Retrieve current orientation for elements


        if (mOrientation == RecyclerView.HORIZONTAL) {
            // The reserved gap is the divider's intrinsic size alone; the margins are not added to
            // it.
            outRect.left = mDivider.getIntrinsicWidth();

        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.top = mDivider.getIntrinsicHeight();
        }
    }


    /**
     * Draws vertical bars. Each bar spans the parent's height minus padding and the top and bottom
     * margins, and starts to the right of the child plus its right layout margin and marginRight.
     * For example, a child right edge of 300, rightMargin 0, marginRight 4 and divider width 2
     * give a bar from x 304 to 306.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {

        final int top = parent.getPaddingTop() + marginTop;
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - marginBottom;

        final int childCount = parent.getChildCount();
        // With zero or one visible child the loop does not run and nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) { // no divider after the last child
            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin + marginRight;
            final int right = left + mDivider.getIntrinsicWidth();

            // The same drawable is moved and drawn once for each child.
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }


    /**
     * Draws horizontal lines. Each line spans the parent's width minus padding and the left and
     * right margins. For example, a width of 1080, paddings of 16 and margins of 8 give a line
     * from x 24 to 1056, placed just below each child's bottom plus bottomMargin and marginBottom.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {

        final int left = parent.getPaddingLeft() + marginLeft;
        final int right = parent.getWidth() - parent.getPaddingRight() - marginRight;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) { // no divider after the last child
            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getBottom() + params.bottomMargin + marginBottom;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

}
