/*
 * Walks the app as a user would: launcher, main list, the first row's detail, then the player. It
 * prints each screen's visible texts along the way. Each next call moves on to the screen of the
 * named class. idleUntil waits until the asynchronous loads have filled the list.
 */
package com.evvavan.videossongs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start (mvn -B test -Dtest=AppRun): the app from its launcher through its screens,
 * printing the texts each one shows. Its name keeps it out of the plain test run.
 */
public class AppRun extends RunningApp {

    @Test
    public void run() throws Exception {
        splash launcher = Robolectric.buildActivity(splash.class).setup().get();
        show(launcher);
        MainListView list = next(launcher, MainListView.class);
        // Both the video rows and the category sections must be present before printing, since
        // they come from separate requests.
        idleUntil(() -> list.recyclerView.getChildCount() > 0 && list.sections.getChildCount() > 0);
        show(list);
        list.recyclerView.getChildAt(0).performClick();
        Video_detail detail = next(list, Video_detail.class);
        show(detail);
        detail.findViewById(R.id.btn_play).performClick();
        show(next(detail, youtube_play.class));
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Output is one "== Name" line followed by one indented line per text.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible view hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons are printed too, as they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
