package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pager and bottom bar as its fragments drive them: coach marks over the bar,
 * the pager itself, and the bar sliding away while a list scrolls.
 */
public interface HomeContract {
    void showCoachMarks();

    ViewPager getViewPager();

    void animateBottomBar(int dy);
}
