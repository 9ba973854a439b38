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
		String[] levels = { "SuperLeague", "FootballLeague", "BasketOne", "VolleyOne", "PoloOne",
				"HandballOne", "ChampionsLeague", "EuropaLeague" };
		Class<?>[] grids = { SuperLeagueActivity.class, FootballLeagueActivity.class, BasketOneActivity.class,
				VolleyOneActivity.class, PoloOneActivity.class, HandballOneActivity.class,
				ChampionsLeagueActivity.class, EuropaLeagueActivity.class };
		int[] gridIds = { R.id.gridSuperLeague, R.id.gridFootballLeague, R.id.gridBasketOne, R.id.gridVolleyOne,
				R.id.gridPoloOne, R.id.gridHandballOne, R.id.gridChampionsLeague, R.id.gridEuropaLeague };
		int[] names = { R.array.SuperLeagueNames, R.array.FootballLeagueNames, R.array.BasketOneNames,
				R.array.VolleyOneNames, R.array.PoloOneNames, R.array.HandballOneNames,
				R.array.ChampionsLeagueNames, R.array.EuropaLeagueNames };
		int[] counts = { 18, 28, 14, 12, 12, 12, 32, 48 };
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (int i = 0; i < 8; i++) {
			RuntimeEnvironment.getApplication().getSharedPreferences(levels[i], Context.MODE_PRIVATE)
					.edit().putBoolean("img0002", true).commit();
			Activity grid = Robolectric.buildActivity((Class<Activity>) grids[i]).setup().get();
			GridView gridView = (GridView) grid.findViewById(gridIds[i]);
			assertEquals(counts[i], gridView.getAdapter().getCount());

			View first = gridView.getAdapter().getView(0, null, gridView);
			View second = gridView.getAdapter().getView(1, null, gridView);
			ImageView firstTick = (ImageView) first.findViewById(R.id.imageTick);
			ImageView secondTick = (ImageView) second.findViewById(R.id.imageTick);
			assertEquals(levels[i], View.INVISIBLE, firstTick.getVisibility());
			assertEquals(levels[i], View.VISIBLE, secondTick.getVisibility());
			assertEquals(levels[i], R.drawable.bluetick, shadowOf(secondTick.getDrawable()).getCreatedFromResId());
			int logo = shadowOf(((ImageView) first.findViewById(R.id.imageSingleItem)).getDrawable()).getCreatedFromResId();
			assertTrue(levels[i], res.getResourceEntryName(logo).endsWith("_ret"));

			gridView.performItemClick(first, 0, 0);
			Intent game = shadowOf(grid).getNextStartedActivity();
			assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
			assertEquals(levels[i], game.getStringExtra("activity"));
			assertEquals(res.getStringArray(names[i])[0], game.getStringExtra("teamName"));
			assertEquals("img0001", game.getStringExtra("savedName"));
			assertEquals(logo, game.getIntExtra("teamImage", 0));
			assertEquals(res.getResourceEntryName(logo),
					res.getResourceEntryName(game.getIntExtra("realTeamImage", 0)) + "_ret");

			grid.onBackPressed();
			assertEquals(ListLevelActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
			assertTrue(grid.isFinishing());
		}
	}
}
