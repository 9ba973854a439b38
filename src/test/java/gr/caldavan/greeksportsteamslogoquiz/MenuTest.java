package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import java.time.Duration;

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
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
					.putExtra("activity", "SuperLeague").putExtra("teamName", "ΑΡΗΣ").putExtra("savedName", "img0002");
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
			Menu menu = bar.getMenu();
			assertNotNull(screen.getSimpleName(), menu);
			assertNotNull(screen.getSimpleName(), menu.findItem(R.id.action_settings));
		}
	}
}
