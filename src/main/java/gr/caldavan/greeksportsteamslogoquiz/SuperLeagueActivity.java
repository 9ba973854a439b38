/*
 * Shows a grid of eighteen team logos, puts a tick on each logo whose key is stored as true in a
 * preferences file named after this activity, and opens GameActivity for a tapped logo. The
 * adapter builds its Team list once from a string-array resource of names, two parallel drawable
 * arrays and a list of preference keys, all matched by index. getView binds a Team to a recycled
 * row and stores it as the image's tag. onItemClick reads that tag back through the row's
 * ViewHolder to fill the Intent extras.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class SuperLeagueActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

	private GridView myGrid;
	/**
	 * Used both as the preferences file name and as the "activity" extra, so changing it makes
	 * every stored tick unreachable.
	 */
	private String activity = "SuperLeague";
	/**
	 * Overwritten on every getView call, so it only holds meaning inside a single bind.
	 */
	private boolean isSaved; 

	@Override
	public void onBackPressed() {

		// Back always opens the level list and finishes this screen, so the earlier back-stack
		// entry is not used.
		Intent intentTwo = new Intent(SuperLeagueActivity.this, ListLevelActivity.class);
		SuperLeagueActivity.this.startActivity(intentTwo);
		finish();		// finish started activity so we don't return to it
	}//end onBackPressed
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_super_league);

		myGrid=(GridView)findViewById(R.id.gridSuperLeague);
		myGrid.setAdapter(new CaldavanAdapter(this));
		myGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.super_league, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent= new Intent(SuperLeagueActivity.this,GameActivity.class);
		
		// The tapped view is the row from getView. Its holder's image carries the Team set at each
		// bind, so a recycled row still yields the team now shown.
		ViewHolder holder = (ViewHolder) view.getTag();
		Team temp= (Team) holder.myTeam.getTag();
		intent.putExtra("teamImage", temp.imageId);
		intent.putExtra("realTeamImage", temp.realImageId);
		intent.putExtra("teamName", temp.teamName);
		// Together with the "activity" extra, this key names the preference entry that getView
		// reads for this team's tick.
		intent.putExtra("savedName", temp.savedName);	
		intent.putExtra("activity", activity);
		startActivity(intent);
	}

	/**
	 * Holds one grid entry: two drawable ids, a display name and its preference key.
	 */
	class Team{
		int imageId;
		int realImageId;
		String teamName;
		String savedName;

		Team(int image, int imageReal, String name, String key){
			imageId=image;
			realImageId=imageReal;
			teamName=name;
			savedName = key;
		}
	}

	/**
	 * Caches the two image lookups so a recycled row skips findViewById.
	 */
	class ViewHolder{
		ImageView myTeam;
		ImageView myTick;

		ViewHolder(View v){
			myTeam= (ImageView) v.findViewById(R.id.imageSingleItem);
			//Δουλειά που πρόέκυψε από το GridView
			myTeam.setMaxHeight(64);
			myTeam.setMaxWidth(64);
			myTick = (ImageView) v.findViewById(R.id.imageTick);
		}
	}

	public class CaldavanAdapter extends BaseAdapter{
		Context context;
		ArrayList<Team> list;

		CaldavanAdapter(Context tempContext){
			context= tempContext;
			list= new ArrayList<Team>();	

			//Δημιουργώ την λίστα με τις ομάδες 
			String[] tempTeamNames= tempContext.getResources().getStringArray(R.array.SuperLeagueNames);
			//σειρά 0 ΑΠΟΛΛΩΝ Σ.
			int[] teamImages={R.drawable.apollwn_130x130_ret,
					R.drawable.aris_130x130_ret,
					R.drawable.asteras_tripolis_130x130_ret,
					R.drawable.atromitos_athinwn_130x130_ret,
					R.drawable.veroia_130x130_ret,
					R.drawable.ergotelis_130x130_ret,
					R.drawable.kalloni_130x130_ret,
					R.drawable.levadeiakos_130x130_ret,
					R.drawable.olympiakos_130x130_ret,
					R.drawable.ofi_130x130_ret,
					R.drawable.panathinaikos_130x130_ret,
					R.drawable.panaitwlikos_130x130_ret,
					R.drawable.panthrakikos_130x130_ret,
					R.drawable.paniwnios_130x130_ret,
					R.drawable.paok_130x130_ret,
					R.drawable.giannina_130x130_ret,
					R.drawable.platanias_130x130_ret,
					R.drawable.xanthi_130x130_ret};

			//σειρά 0 ΑΠΟΛΛΩΝ Σ.
			int[] teamRealImages={R.drawable.apollwn_130x130,
					R.drawable.aris_130x130,
					R.drawable.asteras_tripolis_130x130,
					R.drawable.atromitos_athinwn_130x130,
					R.drawable.veroia_130x130,
					R.drawable.ergotelis_130x130,
					R.drawable.kalloni_130x130,
					R.drawable.levadeiakos_130x130,
					R.drawable.olympiakos_130x130,
					R.drawable.ofi_130x130,
					R.drawable.panathinaikos_130x130,
					R.drawable.panaitwlikos_130x130,
					R.drawable.panthrakikos_130x130,
					R.drawable.paniwnios_130x130,
					R.drawable.paok_130x130,
					R.drawable.giannina_130x130,
					R.drawable.platanias_130x130,
					R.drawable.xanthi_130x130};	
			
			// Index i pairs with index i of the name and drawable arrays, for example Team 0 gets
			// "img0001".
			String[] tempSavedName={"img0001","img0002","img0003","img0004","img0005","img0006","img0007",
					"img0008","img0009","img0010","img0011","img0012","img0013","img0014","img0015","img0016",
					"img0017","img0018"};
			
			// The fixed bound 18 requires at least 18 entries in each of the four arrays. A names
			// resource with only 17 entries throws ArrayIndexOutOfBoundsException at i=17.
			for(int i=0;i<18;i++){
				Team tempTeam= new Team(teamImages[i],teamRealImages[i],tempTeamNames[i],tempSavedName[i]);
				list.add(tempTeam);
			}
		}	

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the list position as the id, so ids are stable only while the list order stays
			// fixed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row=convertView;	
			ViewHolder holder;	

			// A null convertView means a new row: inflate it and attach a fresh holder as its tag.
			// Otherwise the holder already attached is reused.
			if (row==null){
				LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row=inflater.inflate(R.layout.single_item, parent,false);	
				holder = new ViewHolder(row); 
				row.setTag(holder);	
			}

			else{
				holder = (ViewHolder) row.getTag();				
			}

			Team temp = list.get(position);
			holder.myTeam.setImageResource(temp.imageId);

			// Preferences are read on every bind, so a tick saved elsewhere shows the next time
			// the row is drawn.
			isSaved = loadSavedPreferences(temp.savedName);
			if (isSaved){
				// Both branches set the image and the visibility, so nothing left over from a
				// recycled row's earlier team carries over.
				holder.myTick.setImageResource(R.drawable.bluetick);
				// a recycled row may have had its tick hidden
				holder.myTick.setVisibility(ImageView.VISIBLE);
			}
			else{
				holder.myTick.setImageResource(R.drawable.empty);
				//Δουλειά που πρόέκυψε από το GridView.Το 'invisible;' δουλεύει μέσα στα 'ViewHolder'
				holder.myTick.setVisibility(ImageView.INVISIBLE);
			}

			// Refreshed on each bind so onItemClick sees the current team, not the one the row
			// showed before.
			holder.myTeam.setTag(temp);

			return row;
		}
	}
	
	/* this method loads the boolean stored under 'name'
	 * in this activity's preferences file and returns it
	 */
	private boolean loadSavedPreferences(String name) {				
		// A key that was never stored yields false, so those teams show no tick.
		SharedPreferences sharedPreferences = getSharedPreferences(activity, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(name, false);
	}

}//end Class
