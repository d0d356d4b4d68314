package com.zalnotec.androidx.videoplayer.introScreen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForPlugins;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows slides in a pager with Skip and Next. A slide that needs an answer keeps the user on it,
 * by Next or by swiping, until markSlideCompleted is called while it is shown.
 */
public class MaterialIntroActivity extends AppCompatActivity {

    private final List<SlideFragment> slides = new ArrayList<>();
    private final Set<SlideFragment> completed = new HashSet<>();
    private ViewPager2 viewPager;
    private View nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subclass adds its slides anew in every onCreate, so no saved slide is restored.
        super.onCreate(null);
        setContentView(R.layout.activity_material_intro);
        viewPager = findViewById(R.id.intro_pager);
        viewPager.setSaveEnabled(false);
        // All slides (six at most) stay alive, so each slide is made once.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe may not pass a slide that still waits for its answer.
                for (int i = 0; i < position; i++) {
                    if (isOpen(i)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
                updateNextButton();
            }
        });
        nextButton = findViewById(R.id.intro_next);
        nextButton.setOnClickListener(v -> showNextSlide());
        findViewById(R.id.intro_skip).setOnClickListener(v -> onSkip());
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setScrollEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        viewPager.getAdapter().notifyItemInserted(slides.size() - 1);
        updateNextButton();
    }

    /** Brings the pages' look and the Next button up to date with the slides and their answers. */
    public void resetSlides() {
        viewPager.requestTransform();
        updateNextButton();
    }

    /** Marks the slide on screen as answered. */
    public void markSlideCompleted() {
        if (!slides.isEmpty()) {
            completed.add(slides.get(viewPager.getCurrentItem()));
        }
        updateNextButton();
    }

    /** Moves to the next slide, unless the one on screen still waits for its answer. */
    public void showNextSlide() {
        int current = viewPager.getCurrentItem();
        if (current + 1 < slides.size() && !isOpen(current)) {
            viewPager.setCurrentItem(current + 1);
        }
        updateNextButton();
    }

    /** Done with the answered slide on screen: moves on past the slides already answered. */
    public void finishIntro() {
        int next = viewPager.getCurrentItem() + 1;
        while (next < slides.size() - 1 && completed.contains(slides.get(next))) {
            next++;
        }
        if (next < slides.size() && !isOpen(viewPager.getCurrentItem())) {
            viewPager.setCurrentItem(next);
        }
        updateNextButton();
    }

    /** Shows the plugin slide's apps as they are now (installed or not). */
    public void showPluginSlide() {
        for (SlideFragment slide : slides) {
            if (slide instanceof CustomSlideForPlugins) {
                ((CustomSlideForPlugins) slide).loadPlugins();
            }
        }
    }

    /** Skip: goes to the last slide; a subclass may end the intro here. */
    public void onSkip() {
        viewPager.setCurrentItem(slides.size() - 1);
    }

    private boolean isOpen(int position) {
        SlideFragment slide = slides.get(position);
        return slide.needsAnswer() && !completed.contains(slide);
    }

    private void updateNextButton() {
        int current = viewPager.getCurrentItem();
        nextButton.setVisibility(current + 1 < slides.size() ? View.VISIBLE : View.INVISIBLE);
        nextButton.setEnabled(!slides.isEmpty() && !isOpen(current));
    }
}
