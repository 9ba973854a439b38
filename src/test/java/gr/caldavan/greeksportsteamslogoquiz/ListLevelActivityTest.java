/*
 * Checks the level list row by row. Each level's preference file gets a different score first,
 * then for each index a fresh list is built and that row's title, "score/max" text and progress
 * bar are compared with the level's team count, and a click on the row must start that level's
 * grid and finish the list.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: eight rows with title, score/max and progress; row N opens level N's grid. */
@RunWith(RobolectricTestRunner.class)
public class ListLevelActivityTest {

	@Test
	public void rowsShowTheSavedScoreAndOpenTheirGrid() {
		// Scores 1 to 8 differ per level, so a row that shows another level's score fails.
		for (int i = 0; i < 8; i++) {
			RuntimeEnvironment.getApplication().getSharedPreferences(Levels.FILES[i], Context.MODE_PRIVATE)
					.edit().putInt("score", i + 1).commit();
		}
		String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.LevelNames);
		for (int i = 0; i < 8; i++) {
			// A new list is built each turn because the previous one is finishing after its click.
			ListLevelActivity list = Robolectric.buildActivity(ListLevelActivity.class).setup().get();
			ListView listView = (ListView) list.findViewById(R.id.listView1);
			assertEquals(8, listView.getAdapter().getCount());
			View row = listView.getAdapter().getView(i, null, listView);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.textLevelName)).getText().toString());
			// Row 0 must read "1/18" and row 7 "8/48".
			assertEquals((i + 1) + "/" + Levels.TEAMS[i], ((TextView) row.findViewById(R.id.textLevelScore)).getText().toString());
			ProgressBar progress = (ProgressBar) row.findViewById(R.id.progressBar1);
			assertEquals(Levels.TEAMS[i], progress.getMax());
			assertEquals(i + 1, progress.getProgress());
			// The click passes position i and id i, the values the list's item listener gets.
			listView.performItemClick(row, i, i);
			assertEquals(Levels.GRIDS[i].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
			// The level's Back starts a fresh list, so this one must not stay below it.
			assertTrue(list.isFinishing());
		}
	}
}
