/*
 * Walks the eight levels in list order and checks each grid screen. For every level it saves only
 * the second team as solved, builds the grid, and checks the item count, that only the second row
 * is ticked, that the first logo is a "_ret" image, and the extras a tap on the first logo puts in
 * the GameActivity intent. It ends each level by pressing Back, which must open the level list and
 * finish the grid.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: each level's grid shows hidden logos, ticks solved teams and opens GameActivity. */
@RunWith(RobolectricTestRunner.class)
public class LevelGridTest {

	@Test
	@SuppressWarnings("unchecked")
	public void everyGridTicksSolvedTeamsAndOpensTheGame() {
		// Grid view ids and team-name arrays, both indexed in the same order as Levels.
		int[] gridIds = { R.id.gridSuperLeague, R.id.gridFootballLeague, R.id.gridBasketOne, R.id.gridVolleyOne,
				R.id.gridPoloOne, R.id.gridHandballOne, R.id.gridChampionsLeague, R.id.gridEuropaLeague };
		int[] names = { R.array.SuperLeagueNames, R.array.FootballLeagueNames, R.array.BasketOneNames,
				R.array.VolleyOneNames, R.array.PoloOneNames, R.array.HandballOneNames,
				R.array.ChampionsLeagueNames, R.array.EuropaLeagueNames };
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (int i = 0; i < 8; i++) {
			// Only "img0002", the second team, is marked solved, so the first row must stay
			// unticked and the second must be ticked.
			RuntimeEnvironment.getApplication().getSharedPreferences(Levels.FILES[i], Context.MODE_PRIVATE)
					.edit().putBoolean("img0002", true).commit();
			// The cast is unchecked because Levels.GRIDS holds Class<?> entries.
			Activity grid = Robolectric.buildActivity((Class<Activity>) Levels.GRIDS[i]).setup().get();
			GridView gridView = (GridView) grid.findViewById(gridIds[i]);
			// The grid has exactly one item per team, for example 18 for SuperLeague and 48 for
			// EuropaLeague.
			assertEquals(Levels.TEAMS[i], gridView.getAdapter().getCount());

			View first = gridView.getAdapter().getView(0, null, gridView);
			View second = gridView.getAdapter().getView(1, null, gridView);
			ImageView firstTick = (ImageView) first.findViewById(R.id.imageTick);
			ImageView secondTick = (ImageView) second.findViewById(R.id.imageTick);
			// The level's file name is the failure message, so a failing assertion names the
			// level.
			assertEquals(Levels.FILES[i], View.INVISIBLE, firstTick.getVisibility());
			assertEquals(Levels.FILES[i], View.VISIBLE, secondTick.getVisibility());
			assertEquals(Levels.FILES[i], R.drawable.bluetick, shadowOf(secondTick.getDrawable()).getCreatedFromResId());
			int logo = shadowOf(((ImageView) first.findViewById(R.id.imageSingleItem)).getDrawable()).getCreatedFromResId();
			// Unsolved teams show the logo whose resource name ends in "_ret".
			assertTrue(Levels.FILES[i], res.getResourceEntryName(logo).endsWith("_ret"));

			gridView.performItemClick(first, 0, 0);
			Intent game = shadowOf(grid).getNextStartedActivity();
			assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
			// The game learns which preference file to write from the "activity" extra, which
			// equals the level's file name.
			assertEquals(Levels.FILES[i], game.getStringExtra("activity"));
			assertEquals(res.getStringArray(names[i])[0], game.getStringExtra("teamName"));
			// Position 0 gets the key "img0001", the same key GameActivityTest finds saved after a
			// solve.
			assertEquals("img0001", game.getStringExtra("savedName"));
			assertEquals(logo, game.getIntExtra("teamImage", 0));
			// realTeamImage names the revealed logo: adding "_ret" to its entry name gives the
			// hidden one, so apollwn_130x130 pairs with apollwn_130x130_ret.
			assertEquals(res.getResourceEntryName(logo),
					res.getResourceEntryName(game.getIntExtra("realTeamImage", 0)) + "_ret");

			// Back from a grid starts the level list and finishes the grid.
			grid.onBackPressed();
			assertEquals(ListLevelActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
			assertTrue(grid.isFinishing());
		}
	}
}
