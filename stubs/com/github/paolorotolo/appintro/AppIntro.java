// Stand-in for AppIntro (com.github.paolorotolo.appintro): shows the added slides one at a time in a
// container built in code, with SKIP, NEXT and DONE buttons (public fields) and a page indicator.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides change only through the NEXT button, with no swiping, unlike the library's pager.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private FrameLayout container;
    private TextView indicator;
    public Button skipButton, nextButton, doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        skipButton = button(bar, "SKIP");
        indicator = new TextView(this);
        // Hidden until setProgressIndicator is called, so by default no indicator shows. The
        // library shows a dot indicator by default.
        indicator.setVisibility(View.GONE);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        nextButton = button(bar, "NEXT");
        doneButton = button(bar, "DONE");
        root.addView(bar);
        setContentView(root);
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton.setOnClickListener(v -> show(current + 1));
        doneButton.setOnClickListener(v -> onDonePressed(currentSlide()));
    }

    private Button button(LinearLayout bar, String word) {
        Button button = new Button(this);
        button.setText(word);
        bar.addView(button);
        return button;
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        } else {
            updateBar();
        }
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(current);
    }

    private void show(int index) {
        current = index;
        getFragmentManager().beginTransaction().replace(container.getId(), slides.get(index)).commit();
        updateBar();
    }

    private void updateBar() {
        boolean last = current == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        indicator.setText((current + 1) + " / " + slides.size());
    }

    /** Shows the page indicator ("1 / 2") between the buttons. */
    public void setProgressIndicator() {
        indicator.setVisibility(View.VISIBLE);
    }

    public void setColorDoneText(int color) {
        doneButton.setTextColor(color);
    }

    public void setColorSkipButton(int color) {
        skipButton.setTextColor(color);
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}
