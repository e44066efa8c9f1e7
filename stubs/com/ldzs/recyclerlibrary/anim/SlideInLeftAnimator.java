// Stand-in for the ldzs recyclerlibrary, which no registry serves: added rows slide in from the
// left; everything else animates as in DefaultItemAnimator.
package com.ldzs.recyclerlibrary.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInLeftAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        dispatchAddStarting(holder);
        view.setTranslationX(-view.getWidth());
        // onAnimationEnd also runs when the slide is cancelled, so the row always ends in place.
        view.animate().translationX(0).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setTranslationX(0);
                dispatchAddFinished(holder);
            }
        }).start();
        return false;
    }
}
