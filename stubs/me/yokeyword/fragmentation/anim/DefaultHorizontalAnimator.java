// Stand-in for Fragmentation's DefaultHorizontalAnimator (not served by a registry): fragments
// slide in and out sideways, with the platform's slide animations. Own code, written from the
// app's callers.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
