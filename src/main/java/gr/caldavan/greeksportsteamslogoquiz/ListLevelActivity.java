/*
 * Shows the level list. It reads each level's saved score from that level's own SharedPreferences
 * file, pairs it with a level title and a fixed maximum, and hands the three parallel arrays to
 * ListLevelAdapter to build the rows. Tapping a row opens that level's screen and finishes this
 * one, and Back goes to MainActivity, so this screen is rebuilt and its scores re-read from
 * storage on each creation.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListLevelActivity extends ActionBarActivity 
{
	/**
	 * Replaces the default Back, which would only finish this activity. It starts MainActivity and
	 * then finishes, so Back lands on the main screen whatever lies below in the task.
	 */
	@Override  //when you press back button





	public void onBackPressed() 
	{      
		Intent intentTwo = new Intent(ListLevelActivity.this, MainActivity.class);
		startActivity(intentTwo);
		finish();       
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_level);
		
		// Each level keeps its progress in a preference file named after it. These are the same
		// eight names that OptionsActivity clears.
		SharedPreferences prefSuperLeague = getSharedPreferences("SuperLeague", MODE_PRIVATE);
		SharedPreferences prefFootballLeague = getSharedPreferences("FootballLeague", MODE_PRIVATE);
		SharedPreferences prefBasketOne = getSharedPreferences("BasketOne", MODE_PRIVATE);
		SharedPreferences prefVolleyOne = getSharedPreferences("VolleyOne", MODE_PRIVATE);
		SharedPreferences prefPoloOne = getSharedPreferences("PoloOne", MODE_PRIVATE);
		SharedPreferences prefHandballOne = getSharedPreferences("HandballOne", MODE_PRIVATE);
		SharedPreferences prefChampionsLeague = getSharedPreferences("ChampionsLeague", MODE_PRIVATE);
		SharedPreferences prefEuropaLeague = getSharedPreferences("EuropaLeague", MODE_PRIVATE);
		// getInt falls back to 0 when a file has no "score" key, so a level never played or just
		// cleared shows 0. The element order must match the LevelNames titles, the maxima below
		// and the click positions, since all of them are indexed by the same row position.
		int levelScores[] = new int [] { prefSuperLeague.getInt("score", 0), prefFootballLeague.getInt("score", 0),
									     prefBasketOne.getInt("score", 0), prefVolleyOne.getInt("score", 0),
									     prefPoloOne.getInt("score", 0), prefHandballOne.getInt("score", 0),
									     prefChampionsLeague.getInt("score", 0), prefEuropaLeague.getInt("score", 0)};
		String titleLevelArray[] = getResources().getStringArray(R.array.LevelNames);

		ListView listView = (ListView) findViewById(R.id.listView1);
		// The third array gives each row's maximum, which the adapter uses as both the progress
		// bar max and the text denominator. For example, a stored score of 7 in the second row
		// shows "7/28" with the bar a quarter full.
		ListLevelAdapter adapter = new ListLevelAdapter(this, titleLevelArray, levelScores, new int[] { 18,28,14,12,12,12,32,48} );
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) 
			{
				// Positions follow the same level order as levelScores. A position above 7 does
				// nothing. Each level finishes this list, since Back from a level starts a fresh one.
				if(position==0)
				{
					Intent intent= new Intent(ListLevelActivity.this, SuperLeagueActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==1)
				{
					Intent intent= new Intent(ListLevelActivity.this, FootballLeagueActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==2)
				{
					Intent intent= new Intent(ListLevelActivity.this, BasketOneActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==3)
				{
					Intent intent= new Intent(ListLevelActivity.this, VolleyOneActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==4)
				{
					Intent intent= new Intent(ListLevelActivity.this, PoloOneActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==5)
				{
					Intent intent= new Intent(ListLevelActivity.this, HandballOneActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==6)
				{
					Intent intent= new Intent(ListLevelActivity.this, ChampionsLeagueActivity.class);
					startActivity(intent);
					finish();
				}
				else if(position==7)
				{
					Intent intent= new Intent(ListLevelActivity.this, EuropaLeagueActivity.class);
					startActivity(intent);
					finish();
				}
				
			}

			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list_level, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) 
		{
			// The settings item is consumed here with no action taken.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
}
