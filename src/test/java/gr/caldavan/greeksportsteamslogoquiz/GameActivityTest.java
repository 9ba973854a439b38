/*
 * Checks GameActivity as a player meets it: each test taps the first logo of the SuperLeague grid,
 * takes the intent the grid would start and builds GameActivity from it, so the extras are exactly
 * those the grid sends. Typing the right name in any letter case marks the team solved, reveals
 * the logo, plays a sound and writes a flag and a score into the "SuperLeague" preference file,
 * which the grid tick and the level list then read back. A near-miss writes nothing, and a team
 * whose flag is already saved reopens solved without scoring again. The empty-file check relies on
 * each test starting with no saved preferences.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Job 4: guessing a team from its grid, and the branches the saved answer rests on. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * The preference file GameActivity writes for this level; the tests read it back to check the
	 * solved flag and the score.
	 */
	private SharedPreferences superLeague;
	/**
	 * The name at index 0 of the SuperLeague names, which is the team that grid position 0 opens.
	 */
	private String firstTeam;

	@Before
	public void setUp() {
		// The host has no media decoder: tell it the sound resource is playable.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		superLeague = RuntimeEnvironment.getApplication().getSharedPreferences("SuperLeague", Context.MODE_PRIVATE);
		firstTeam = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.SuperLeagueNames)[0];
	}

	/** Opens the first team of the SuperLeague grid, as a tap on its logo does. */
	private ActivityController<GameActivity> openFirstTeam() {
		// The grid's adapter builds the view for position 0 and the click goes through the
		// GridView, so the grid's own item listener makes the intent.
		SuperLeagueActivity grid = Robolectric.buildActivity(SuperLeagueActivity.class).setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.gridSuperLeague);
		gridView.performItemClick(gridView.getAdapter().getView(0, null, gridView), 0, 0);
		Intent intent = shadowOf(grid).getNextStartedActivity();
		// The controller is returned rather than the activity so a test can destroy the screen
		// later.
		return Robolectric.buildActivity(GameActivity.class, intent).setup();
	}

	/**
	 * Gives the resource id the game's ImageView drawable was made from, which tells the revealed
	 * logo apart from its "_ret" variant.
	 */
	private static int shownImage(GameActivity game) {
		return shadowOf(((ImageView) game.findViewById(R.id.imageGame)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void rightNameSolvesTheTeamAndTheGridAndListShowIt() {
		ActivityController<GameActivity> controller = openFirstTeam();
		GameActivity game = controller.get();
		EditText field = (EditText) game.findViewById(R.id.editText1);
		// No button is pressed: the answer is judged as the text changes, and the lower-cased name
		// shows that letter case does not matter.
		field.setText(firstTeam.toLowerCase());

		assertEquals("Σωστά!!!", ((TextView) game.findViewById(R.id.textCorrect)).getText().toString());
		assertFalse(field.isEnabled());
		assertEquals(R.drawable.apollwn_130x130, shownImage(game));
		// Reads the activity's field named mediaPlayer by reflection, so the test can see the
		// sound started and, after destroy, was released.
		MediaPlayer player = ReflectionHelpers.getField(game, "mediaPlayer");
		assertTrue(player.isPlaying());
		// Position 0 is saved under "img0001", and one solve on an empty file makes the score 1.
		assertTrue(superLeague.getBoolean("img0001", false));
		assertEquals(1, superLeague.getInt("score", 0));

		// Pressing button1 leaves the game for a fresh SuperLeague grid and finishes this screen.
		game.findViewById(R.id.button1).performClick();
		Intent back = shadowOf(game).getNextStartedActivity();
		assertEquals(SuperLeagueActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(game.isFinishing());
		// The grid this screen came from is closed too, not left stale below the fresh one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		controller.destroy();
		// A player in END state has been released, so destroying the game frees the sound.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// Built from the returned intent, the new grid reads the saved flag and ticks the first
		// team.
		SuperLeagueActivity grid = Robolectric.buildActivity(SuperLeagueActivity.class, back).setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.gridSuperLeague);
		View first = gridView.getAdapter().getView(0, null, gridView);
		assertEquals(View.VISIBLE, first.findViewById(R.id.imageTick).getVisibility());

		ListLevelActivity list = Robolectric.buildActivity(ListLevelActivity.class).setup().get();
		ListView listView = (ListView) list.findViewById(R.id.listView1);
		View row = listView.getAdapter().getView(0, null, listView);
		// The level list shows score over team count: 1 solved out of 18 SuperLeague teams gives
		// "1/18".
		assertEquals("1/18", ((TextView) row.findViewById(R.id.textLevelScore)).getText().toString());
	}

	@Test
	public void wrongNameStoresNothing() {
		GameActivity game = openFirstTeam().get();
		EditText field = (EditText) game.findViewById(R.id.editText1);
		// A trailing space is enough to fail, so apart from letter case the match is exact and
		// nothing is trimmed.
		field.setText(firstTeam + " ");

		assertTrue(field.isEnabled());
		assertEquals("", ((TextView) game.findViewById(R.id.textCorrect)).getText().toString());
		assertEquals(R.drawable.apollwn_130x130_ret, shownImage(game));
		// Neither a flag nor a score was written, so the file holds no keys at all.
		assertTrue(superLeague.getAll().isEmpty());
	}

	@Test
	public void solvedTeamReopensSolvedWithoutScoringAgain() {
		// commit writes synchronously, so the flag and score are on disk before GameActivity reads
		// them in onCreate.
		superLeague.edit().putBoolean("img0001", true).putInt("score", 1).commit();
		GameActivity game = openFirstTeam().get();
		EditText field = (EditText) game.findViewById(R.id.editText1);

		// A solved team opens with its exact name already in the field and the field locked.
		assertEquals(firstTeam, field.getText().toString());
		assertFalse(field.isEnabled());
		assertEquals(R.drawable.apollwn_130x130, shownImage(game));
		// The score stays 1: reopening a solved team does not add to it.
		assertEquals(1, superLeague.getInt("score", 0));
	}
}
