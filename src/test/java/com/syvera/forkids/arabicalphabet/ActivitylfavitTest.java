/*
 * Reaches the alphabet table through row 27 of the main list. It then checks the text size of
 * three table cells and that tapping one letter plays exactly one sound.
 */
package com.syvera.forkids.arabicalphabet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivitylfavitTest {

    @Test
    public void tableFromTheListHasStyledCellsAndPlaysATappedLetter() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.listView);
        // A null view is enough, because the click handler reads only the position.
        list.performItemClick(null, 27, 27);
        Activitylfavit alfavit = Robolectric.buildActivity(Activitylfavit.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // scaledDensity converts sp to pixels, so at a density of 2, 50 sp is expected as 100 px,
        // within 0.01.
        float sp = alfavit.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(50 * sp, ((TextView) alfavit.findViewById(R.id.textView_29row5)).getTextSize(), 0.01);
        assertEquals(15 * sp, ((TextView) alfavit.findViewById(R.id.textView_2row1)).getTextSize(), 0.01);
        assertEquals(15 * sp, ((TextView) alfavit.findViewById(R.id.textView_15row7)).getTextSize(), 0.01);

        alfavit.findViewById(R.id.b10).performClick();
        // playedSounds is a private list in Robolectric's SoundPool shadow and is read by
        // reflection. A single click must add exactly one entry.
        List<?> played = ReflectionHelpers.getField(shadowOf(alfavit.sp), "playedSounds");
        assertEquals(1, played.size());
    }
}
