/*
 * Checks the two dialogs of the options screen. Before each test every level file is seeded with a
 * solved flag and a score of 1 and an options screen is built. Yes on the delete dialog must empty
 * every file, show a toast, start MainActivity and finish; No must close the dialog and keep
 * everything. The info dialog must hold its notice, not be cancelable and close by its button.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: the reset dialog and the trademark notice. */
@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

	private OptionsActivity options;

	@Before
	public void setUp() {
		// Every level gets a flag and a score, so a reset that skips any file leaves keys behind.
		for (String level : Levels.FILES) {
			RuntimeEnvironment.getApplication().getSharedPreferences(level, Context.MODE_PRIVATE)
					.edit().putBoolean("img0001", true).putInt("score", 1).commit();
		}
		options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
	}

	private AlertDialog clickAndGetDialog(int button) {
		options.findViewById(button).performClick();
		// Running the main looper's pending work lets the dialog show before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * A level counts as cleared only when its file holds no keys at all, flag or score.
	 */
	private static boolean cleared(String level) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(level, Context.MODE_PRIVATE).getAll().isEmpty();
	}

	@Test
	public void yesClearsEveryLevelAndReturnsToMain() {
		// The positive button confirms the reset; the looper runs again so its effects take place.
		clickAndGetDialog(R.id.bDelete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		for (String level : Levels.FILES) {
			assertTrue(level, cleared(level));
		}
		// Confirming shows a toast, then starts MainActivity and finishes the options screen.
		assertEquals("Τα σκορ έχουν διαγραφεί", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(),
				shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		assertTrue(options.isFinishing());
	}

	@Test
	public void noClearsNothing() {
		AlertDialog dialog = clickAndGetDialog(R.id.bDelete);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		for (String level : Levels.FILES) {
			assertFalse(level, cleared(level));
		}
		// Declining closes the dialog but keeps the options screen open.
		assertFalse(options.isFinishing());
	}

	@Test
	public void infoShowsTheNoticeClosedByItsButton() {
		AlertDialog dialog = clickAndGetDialog(R.id.bInfo);
		assertTrue(shadowOf(dialog).getMessage().toString().contains("εμπορικά σήματα"));
		// The notice cannot be cancelled by Back or an outside touch, so its button is the way to
		// close it.
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
