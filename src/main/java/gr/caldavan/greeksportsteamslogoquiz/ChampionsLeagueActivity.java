/*
 * Shows the thirty-two-team level as a grid of images, each ticked when its flag is true in the
 * "ChampionsLeague" preferences file, and opens GameActivity when one is tapped. The adapter's
 * constructor builds every Team from four parallel arrays at once. getView binds a Team to each
 * visible row, reusing rows the grid recycles, and leaves the record in view tags. onItemClick
 * reads it back from those tags and copies its fields into intent extras. Back always returns to
 * ListLevelActivity.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

public class ChampionsLeagueActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

	private GridView myGrid;
	/**
	 * Only getView writes this, immediately before reading it, so it carries nothing from one row
	 * to the next.
	 */
	private boolean isSaved;
	/**
	 * Doubles as the preferences file name and the "activity" extra, keeping this level's flags
	 * apart from any other file that uses the same img keys.
	 */
	private String activity = "ChampionsLeague";
	
	/**
	 * Opens ListLevelActivity and finishes this grid rather than popping back to whatever screen
	 * started it.
	 */
	@Override
	public void onBackPressed() {
		Intent intentTwo = new Intent(this, ListLevelActivity.class);
	    startActivity(intentTwo);
	    finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_champions_league);
		
		myGrid = (GridView) findViewById(R.id.gridChampionsLeague);
		// The whole list of 32 Teams is built here, on the main thread, before the grid asks for
		// its first row.
		myGrid.setAdapter(new CaldavanAdapter(this));
		myGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.champions_league, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action; every other item falls through to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	public class CaldavanAdapter extends BaseAdapter {
		Context context;
		ArrayList<Team> list;
		
		/**
		 * Index i of the names array, both drawable arrays and tempSavedName must describe the
		 * same team. For example, i = 9 pairs the olympiakos drawables with the tenth name in
		 * R.array.ChampionsLeagueNames and key img0010.
		 */
		CaldavanAdapter(Context context) {
			this.context = context;
			
			list = new ArrayList<Team>();
			
			Resources res = context.getResources();
			String[] tempTeamNames = res.getStringArray(R.array.ChampionsLeagueNames); 
			
			
			int[] teamImages = {
					R.drawable.manchesterunited_130x130_ret,
					R.drawable.bayerleverkusen_130x130_ret,
					R.drawable.shakhtardonetsk_130x130_ret,
					R.drawable.realsociedad_130x130_ret,
					R.drawable.realmadrid_130x130_ret,
					R.drawable.galatasaray_130x130_ret,
					R.drawable.juventus_130x130_ret,
					R.drawable.copenhagen_130x130_ret,
					R.drawable.parissaintgermain_130x130_ret,
					R.drawable.olympiakos_130x130_ret,
					R.drawable.benfica_130x130_ret,
					R.drawable.anderlecht_ret,
					R.drawable.bayernmunchen_130x130_ret,
					R.drawable.manchestercity_130x130_ret,
					R.drawable.plzen_130x130_ret,
					R.drawable.cskamoskva_130x130_ret,
					R.drawable.chelsea_130x130_ret,
					R.drawable.schalke04_130x130_ret,
					R.drawable.basel_130x130_ret,
					R.drawable.steauabucuresti_130x130_ret,
					R.drawable.borussiadortmund_130x130_ret,
					R.drawable.arsenal_130x130_ret,
					R.drawable.napoli_130x130_ret,
					R.drawable.marseille_130x130_ret,
					R.drawable.atleticmadrid_ret,
					R.drawable.zenit_130x130_ret,
					R.drawable.porto_130x130_ret,
					R.drawable.austriawien_130x130_ret,
					R.drawable.barcelona_130x130_ret,
					R.drawable.acmilan_ret,
					R.drawable.ajax_ret,
					R.drawable.celtic_130x130_ret
			};
			
			
			int[] teamRealImages = {
					R.drawable.manchesterunited_130x130,
					R.drawable.bayerleverkusen_130x130,
					R.drawable.shakhtardonetsk_130x130,
					R.drawable.realsociedad_130x130,
					R.drawable.realmadrid_130x130,
					R.drawable.galatasaray_130x130,
					R.drawable.juventus_130x130,
					R.drawable.copenhagen_130x130,
					R.drawable.parissaintgermain_130x130,
					R.drawable.olympiakos_130x130,
					R.drawable.benfica_130x130,
					R.drawable.anderlecht,
					R.drawable.bayernmunchen_130x130,
					R.drawable.manchestercity_130x130,
					R.drawable.plzen_130x130,
					R.drawable.cskamoskva_130x130,
					R.drawable.chelsea_130x130,
					R.drawable.schalke04_130x130,
					R.drawable.basel_130x130,
					R.drawable.steauabucuresti_130x130,
					R.drawable.borussiadortmund_130x130,
					R.drawable.arsenal_130x130,
					R.drawable.napoli_130x130,
					R.drawable.marseille_130x130,
					R.drawable.atleticmadrid,
					R.drawable.zenit_130x130,
					R.drawable.porto_130x130,
					R.drawable.austriawien_130x130,
					R.drawable.barcelona_130x130,
					R.drawable.acmilan,
					R.drawable.ajax,
					R.drawable.celtic_130x130
			};
			
			
			
			// Keys under which each team's flag is looked up in the "ChampionsLeague" file;
			// renaming one would hide that team's stored tick.
			String tempSavedName[] = {
					"img0001",
					"img0002",
					"img0003",
					"img0004",
					"img0005",
					"img0006",
					"img0007",
					"img0008",
					"img0009",
					"img0010",
					"img0011",
					"img0012",
					"img0013",
					"img0014",
					"img0015",
					"img0016",
					"img0017",
					"img0018",
					"img0019",
					"img0020",
					"img0021",
					"img0022",
					"img0023",
					"img0024",
					"img0025",
					"img0026",
					"img0027",
					"img0028",
					"img0029",
					"img0030",
					"img0031",
					"img0032"
			};
		
			
			
			// The count 32 must not exceed the length of any of the four arrays, or the loop
			// throws ArrayIndexOutOfBoundsException partway through building the list.
			for(int i = 0; i < 32; i++) {
				Team tempTeam = new Team(teamImages[i], teamRealImages[i], tempTeamNames[i], tempSavedName[i]);
				list.add(tempTeam);
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int i) {
			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup parent) {
			View row = view;
			ViewHolder holder;
			// A null view means nothing to recycle, so a fresh row is inflated and given a
			// ViewHolder as its tag; otherwise the existing holder is reused.
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.single_item, parent, false);
				holder = new ViewHolder(row);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}

			Team temp = list.get(i);
			holder.myTeam.setImageResource(temp.imageId);
			
			// Reads the preferences file on every bind; an absent key gives false.
			isSaved = loadSavedPreferences(temp.savedName);
			if(isSaved) {
				holder.myTick.setImageResource(R.drawable.bluetick);
				holder.myTick.setVisibility(View.VISIBLE);
			} else {
				holder.myTick.setImageResource(R.drawable.empty);
				holder.myTick.setVisibility(View.INVISIBLE);
			}
			// This tag, together with the holder tag on the row, is the only link onItemClick has
			// back to the Team.
			holder.myTeam.setTag(temp);
			
			return row;
		}
		
	}

	class Team {
		int imageId;
		int realImageId;
		String teamName;
		String savedName;
		
		
		Team(int imageId, int realImageId, String teamName, String savedName) {
			this.imageId = imageId;
			this.realImageId = realImageId;
			this.teamName = teamName;
			this.savedName = savedName;
		}
	}

	/**
	 * Caches a row's logo and tick views; the 64-pixel limits are applied once when the row is
	 * inflated.
	 */
	class ViewHolder {
		ImageView myTeam;
		ImageView myTick;
		
		ViewHolder(View v) {
			myTeam = (ImageView) v.findViewById(R.id.imageSingleItem);
			myTeam.setMaxHeight(64);
			myTeam.setMaxWidth(64);
			myTick = (ImageView) v.findViewById(R.id.imageTick);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	
		Intent intent = new Intent(this, GameActivity.class);
		
		// The clicked view is the row returned by getView, so its tag is a ViewHolder whose team
		// image holds the Team.
		ViewHolder holder = (ViewHolder) view.getTag();
		Team temp = (Team) holder.myTeam.getTag();
		
		intent.putExtra("teamImage", temp.imageId);
		intent.putExtra("realTeamImage", temp.realImageId);
		intent.putExtra("teamName", temp.teamName);
		intent.putExtra("savedName", temp.savedName);
		// Identifies this level to GameActivity with the same string that names its preferences
		// file.
		intent.putExtra("activity", activity);
		startActivity(intent);
	}
	
	/**
	 * Returns the flag stored under name in this level's private file, or false when the key is
	 * absent.
	 */
	private boolean loadSavedPreferences(String name) {
        SharedPreferences sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
        return sharedPreferences.getBoolean(name, false);
    }
	

}
