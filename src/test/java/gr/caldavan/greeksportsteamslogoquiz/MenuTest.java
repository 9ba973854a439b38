/*
 * Builds each of the twelve screens in turn and checks that its action bar menu holds the settings
 * item. The same extras go to every screen, so GameActivity, which reads them, can start with a
 * SuperLeague team and its saved key.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: every screen inflates its action bar menu with the settings item. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void everyScreenHasTheSettingsItem() {
		Class<?>[] screens = { MainActivity.class, ListLevelActivity.class, OptionsActivity.class,
				GameActivity.class, SuperLeagueActivity.class, FootballLeagueActivity.class,
				BasketOneActivity.class, VolleyOneActivity.class, PoloOneActivity.class,
				HandballOneActivity.class, ChampionsLeagueActivity.class, EuropaLeagueActivity.class };
		for (Class<?> screen : screens) {
			// These extras name a level file, a team name and a saved key, which GameActivity
			// needs to open.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
					.putExtra("activity", "SuperLeague").putExtra("teamName", "ΑΡΗΣ").putExtra("savedName", "img0002");
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
			// The action bar is looked up by the appcompat action_bar id and read as a Toolbar,
			// whose menu holds the inflated items.
			Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
			// The screen's simple name is the failure message, so a missing item names its screen.
			assertNotNull(screen.getSimpleName(), bar.getMenu().findItem(R.id.action_settings));
		}
	}
}
