/*
 * Checks the start screen and the way back to it. Both buttons must have text, and each click must
 * start its screen and finish MainActivity; a second MainActivity is built for the second button
 * because the first is finishing. The level list and the options screen must each answer Back by
 * starting MainActivity and finishing themselves.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher's two buttons open the level list and the options screen, which return here. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void buttonsCarryWordsAndOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button play = (Button) main.findViewById(R.id.bPlay);
		Button options = (Button) main.findViewById(R.id.bOptions);
		assertFalse(play.getText().toString().isEmpty());
		assertFalse(options.getText().toString().isEmpty());

		play.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ListLevelActivity.class.getName(), next.getComponent().getClassName());
		// Both screens return by starting a fresh MainActivity, so this one must not stay below.
		assertTrue(main.isFinishing());
		// The first MainActivity is finishing after its click, so the options button is tested on
		// a new one.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.bOptions).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(OptionsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backFromLevelListAndOptionsReturnsHere() {
		ListLevelActivity list = Robolectric.buildActivity(ListLevelActivity.class).setup().get();
		// Back from the level list starts MainActivity and closes the list.
		list.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
		OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		// Options answers Back the same way.
		options.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		assertTrue(options.isFinishing());
	}
}
