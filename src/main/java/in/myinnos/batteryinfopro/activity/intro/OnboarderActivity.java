/*
 * A ViewPager drives the screen. Each page change calls updatePage, which sets the indicator and
 * button visibility from pageCount and two flags, and scrolling blends the background with an
 * ArgbEvaluator across the colours from ColorsArrayBuilder. Until setOnboardPagesReady runs,
 * pageCount is 0 and colors is empty, so page 0 counts as the last and scrolling leaves the
 * background alone. The skip and FAB flags take effect at the next updatePage;
 * shouldUseFloatingActionButton triggers that call itself.
 */
package in.myinnos.batteryinfopro.activity.intro;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import in.myinnos.batteryinfopro.activity.intro.utils.ColorsArrayBuilder;
import in.myinnos.batteryinfopro.databinding.ActivityOnboarderBinding;

import java.util.List;

/**
 * Intro pager base. Subclasses style it in onCreate and then hand over the pages with
 * setOnboardPagesReady. Next (ib_next, or the fab) moves one page on; the last page shows the
 * finish button instead; skip jumps to the last page. The background blends between the pages'
 * colours while swiping.
 */
public abstract class OnboarderActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityOnboarderBinding binding;
    /**
     * One evaluator is reused for every scroll frame.
     */
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Background colours in page order; empty until setOnboardPagesReady.
     */
    private Integer[] colors = new Integer[0];
    /**
     * 0 until the pages are set, which makes every position count as the last page.
     */
    private int pageCount;
    private boolean skipButtonHidden;
    private boolean useFloatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboarderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ibNext.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnFinish.setOnClickListener(this);
        binding.vpOnboarderPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Between page i and i+1 the colour is blended by positionOffset, e.g. an offset
                // of 0.25 gives a colour a quarter of the way from page i's colour to the next
                // one. From the last colour's position on, that last colour is used, and with no
                // colours nothing is set.
                if (position < colors.length - 1) {
                    // The cast is needed because evaluate returns Object.
                    binding.clOnboarder.setBackgroundColor((Integer) evaluator.evaluate(positionOffset, colors[position], colors[position + 1]));
                } else if (colors.length > 0) {
                    binding.clOnboarder.setBackgroundColor(colors[colors.length - 1]);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        // Sets the buttons before any pages exist; setOnboardPagesReady runs updatePage again.
        updatePage(0);
    }

    public void setOnboardPagesReady(List<OnboarderPage> pages) {
        // Must be set before updatePage below, which reads it.
        pageCount = pages.size();
        colors = ColorsArrayBuilder.getPageBackgroundColors(this, pages);
        binding.vpOnboarderPager.setAdapter(new OnboarderAdapter(pages, getSupportFragmentManager()));
        binding.circleIndicatorView.setPageIndicators(pageCount);
        // Starts at the first page's colour, since onPageScrolled only runs once the pager
        // scrolls.
        if (colors.length > 0) {
            binding.clOnboarder.setBackgroundColor(colors[0]);
        }
        // Redoes the buttons now that pageCount is known, for whichever page the pager is on.
        updatePage(binding.vpOnboarderPager.getCurrentItem());
    }

    /**
     * Indicator and buttons for the given page: next (or the fab) before the last page, finish on it.
     */
    private void updatePage(int position) {
        // With 3 pages, positions 0 and 1 show next and position 2 shows finish; with 0 pages
        // pageCount - 1 is -1, so every position counts as last.
        boolean lastPage = position >= pageCount - 1;
        binding.circleIndicatorView.setCurrentPage(position);
        binding.btnFinish.setVisibility(lastPage ? View.VISIBLE : View.GONE);
        // ib_next and the fab never show together; useFloatingActionButton picks which one.
        binding.ibNext.setVisibility(!lastPage && !useFloatingActionButton ? View.VISIBLE : View.GONE);
        if (!lastPage && useFloatingActionButton) {
            binding.fab.show();
        } else {
            binding.fab.hide();
        }
        // Skip shows only before the last page and only while it has not been hidden.
        binding.btnSkip.setVisibility(!lastPage && !skipButtonHidden ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Both next controls share this branch; on the last page the guard makes them do nothing.
        if (view == binding.ibNext || view == binding.fab) {
            int current = binding.vpOnboarderPager.getCurrentItem();
            if (current < pageCount - 1) {
                binding.vpOnboarderPager.setCurrentItem(current + 1, true);
            }
        } else if (view == binding.btnSkip) {
            // The base method jumps to the last page, and a subclass may override it.
            onSkipButtonPressed();
        } else if (view == binding.btnFinish) {
            onFinishButtonPressed();
        }
    }

    /**
     * Base skip: go to the last page.
     */
    public void onSkipButtonPressed() {
        // The guard avoids asking the pager for item -1 when there are no pages.
        if (pageCount > 0) {
            binding.vpOnboarderPager.setCurrentItem(pageCount - 1, true);
        }
    }

    /**
     * Runs on the finish button; each subclass decides what ends the intro.
     */
    public abstract void onFinishButtonPressed();

    public void setInactiveIndicatorColor(int colorRes) {
        // The resource id is passed on, and the indicator turns it into a colour.
        binding.circleIndicatorView.setInactiveIndicatorColor(colorRes);
    }

    public void setActiveIndicatorColor(int colorRes) {
        binding.circleIndicatorView.setActiveIndicatorColor(colorRes);
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setDividerColor(int color) {
        binding.divider.setBackgroundColor(color);
    }

    public void setSkipButtonHidden() {
        skipButtonHidden = true;
        // Hides the button at once, and the flag keeps it hidden on later page changes.
        binding.btnSkip.setVisibility(View.GONE);
    }

    public void setSkipButtonTitle(String title) {
        binding.btnSkip.setText(title);
    }

    public void setFinishButtonTitle(String title) {
        binding.btnFinish.setText(title);
    }

    public void shouldUseFloatingActionButton(boolean use) {
        useFloatingActionButton = use;
        // Reapplies the buttons at once, so the switch shows without waiting for a page change.
        updatePage(binding.vpOnboarderPager.getCurrentItem());
    }
}
