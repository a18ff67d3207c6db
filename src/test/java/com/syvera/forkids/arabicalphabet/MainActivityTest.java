/*
 * Builds the start screen and checks the row count, the title, row text and background colours,
 * and which screen and lesson number each tap starts.
 */
package com.syvera.forkids.arabicalphabet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listShowsLessonsAndOpensTheRightScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.listView);
        String[] titles = main.getResources().getStringArray(R.array.spisok_urokov);
        // The 42 rows are lessons 0 to 40 plus the alphabet table row.
        assertEquals(42, list.getAdapter().getCount());
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());

        View row3 = list.getAdapter().getView(3, null, list);
        View row27 = list.getAdapter().getView(27, null, list);
        assertEquals(titles[3], ((TextView) row3.findViewById(R.id.textViewForListView)).getText().toString());
        // The cast assumes each row's background is a plain colour. Row 27 is expected to have the
        // table's own colour.
        assertEquals(main.getColor(R.color.Moi_tsvet_dlya_ListView), ((ColorDrawable) row3.getBackground()).getColor());
        assertEquals(main.getColor(R.color.Moi_tsvet_dlya_arabskogo_alfavita), ((ColorDrawable) row27.getBackground()).getColor());

        list.performItemClick(row3, 3, 3);
        // getNextStartedActivity takes the intent off the queue, so each later call sees only the
        // next start.
        Intent lesson = shadowOf(main).getNextStartedActivity();
        assertEquals(UrokActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(3, lesson.getIntExtra("nomer_uroka", -1));

        list.performItemClick(row27, 27, 27);
        assertEquals(Activitylfavit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The view passed is ignored. Position 30 lies past the table row, so it maps to lesson
        // 29.
        list.performItemClick(row3, 30, 30);
        assertEquals(29, shadowOf(main).getNextStartedActivity().getIntExtra("nomer_uroka", -1));
    }
}
