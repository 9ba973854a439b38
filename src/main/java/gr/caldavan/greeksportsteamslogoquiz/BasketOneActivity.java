/*
 * Shows one level as a grid of fourteen team images, ticks each team whose flag is true in a
 * private preferences file named after the level, and opens GameActivity for a tapped image.
 * CaldavanAdapter fills a list of Team records from four parallel arrays. getView binds each
 * record to a recycled row and tags it, and onItemClick reads those tags back to build the intent.
 * The activity string serves as both the preferences file name and an extra sent to the game.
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

public class BasketOneActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

	private GridView myGrid;
	private boolean isSaved;
	/**
	 * Names the preferences file read by loadSavedPreferences and is sent as the "activity" extra,
	 * so both uses share one value.
	 */
	private String activity = "BasketOne";
	
	
	/**
	 * Starts the level list and finishes this grid, so Back lands on ListLevelActivity and this
	 * screen leaves the back stack.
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
		setContentView(R.layout.activity_basket_one);
		
		myGrid = (GridView) findViewById(R.id.gridBasketOne);
		myGrid.setAdapter(new CaldavanAdapter(this));
		myGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.basket_one, menu);
		return true;
	}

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
		 * Entry i pairs teamImages[i], teamRealImages[i], the i-th name from
		 * R.array.BasketOneNames and key tempSavedName[i], so all four must list teams in the same
		 * order. For i = 0 that gives the first drawable of each array, the first name and key
		 * img0001.
		 */
		CaldavanAdapter(Context context) {
			this.context = context;
			
			list = new ArrayList<Team>();
			
			Resources res = context.getResources();
			String[] tempTeamNames = res.getStringArray(R.array.BasketOneNames); 
			
			
			int[] teamImages = {
					R.drawable.panathinaikosbc_130x130_ret,
					R.drawable.olympiakosbc_130x130_ret,
					R.drawable.paniwniosbc_130x130_ret,
					R.drawable.paokbc_130x130_ret,
					R.drawable.kifisia_130x130_ret,
					R.drawable.kaod_130x130_ret,
					R.drawable.arisbc_130x130_ret,
					R.drawable.apollwn_patrwn_130x130_ret,
					R.drawable.rethymno_130x130_ret, 
					R.drawable.kolossos_130x130_ret, 
					R.drawable.trikalabc_130x130_ret, 
					R.drawable.ikaros_130x130_ret, 
					R.drawable.ilisiakos_130x130_ret, 
					R.drawable.paneleysiniakosbc_130x130_ret
			};
			
			
			int[] teamRealImages = {
					R.drawable.panathinaikosbc_130x130,
					R.drawable.olympiakosbc_130x130,
					R.drawable.paniwniosbc130x130,
					R.drawable.paokbc_130x130,
					R.drawable.kifisia_130x130,
					R.drawable.kaod_130x130,
					R.drawable.arisbc_130x130,
					R.drawable.apollwn_patrwn_130x130,
					R.drawable.rethymno_130x130,
					R.drawable.kolossos_130x130,
					R.drawable.trikalabc_130x130,
					R.drawable.ikaros_130x130,
					R.drawable.ilisiakos_130x130,
					R.drawable.paneleysiniakosbc_130x130
			};
			
			
			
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
			};
		
			
			
			// The bound 14 is fixed, not taken from an array length. An array with fewer entries
			// makes the loop throw ArrayIndexOutOfBoundsException, and a fifteenth team needs all
			// four arrays and this count changed together.
			for(int i = 0; i < 14; i++) {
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
			// Inflates only when the grid offers no row to recycle; storing the holder as the
			// row's tag lets reused rows skip the view lookups.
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
			
			// A key never written to this file reads as false, so a team without a stored flag
			// shows no tick.
			isSaved = loadSavedPreferences(temp.savedName);
			if(isSaved) {
				holder.myTick.setImageResource(R.drawable.bluetick);
				holder.myTick.setVisibility(View.VISIBLE);
			} else {
				holder.myTick.setImageResource(R.drawable.empty);
				holder.myTick.setVisibility(View.INVISIBLE);
			}
			
			// onItemClick recovers the Team from this tag, so it must be set on every bind,
			// including reused rows.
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
		
		// Both casts depend on getView: the row's tag is its ViewHolder, and the holder's team
		// image carries the Team.
		ViewHolder holder = (ViewHolder) view.getTag();
		Team temp = (Team) holder.myTeam.getTag();
		
		intent.putExtra("teamImage", temp.imageId);
		intent.putExtra("realTeamImage", temp.realImageId);
		intent.putExtra("teamName", temp.teamName);
		intent.putExtra("savedName", temp.savedName);
		intent.putExtra("activity", activity);
		startActivity(intent);
	}
	
	private boolean loadSavedPreferences(String name) {
        SharedPreferences sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
        return sharedPreferences.getBoolean(name, false);
    }
	

}
