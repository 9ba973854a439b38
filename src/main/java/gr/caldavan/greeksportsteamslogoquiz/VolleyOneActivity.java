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

public class VolleyOneActivity extends ActionBarActivity implements AdapterView.OnItemClickListener{

	private GridView myGrid;
	/**
	 * Names the preferences file read for ticks and is also sent to GameActivity as the "activity"
	 * extra; renaming it leaves flags already stored under the old name unread here.
	 */
	private String activity = "VolleyOne";
	private boolean isSaved;

	@Override
	public void onBackPressed() {

		// Back always opens ListLevelActivity instead of returning to whatever screen launched
		// this one.
		Intent intentTwo = new Intent(VolleyOneActivity.this, ListLevelActivity.class);
		VolleyOneActivity.this.startActivity(intentTwo);
		finish();		// finish started activity so we don't return to it
	}//end onBackPressed

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_volley_one);

		myGrid=(GridView)findViewById(R.id.gridVolleyOne);
		myGrid.setAdapter(new CaldavanAdapter(this));					//Instantiate and Apply the GridAdapter to GridView
		myGrid.setOnItemClickListener(this);
	}//end onCreate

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
		Intent intent= new Intent(VolleyOneActivity.this,GameActivity.class);

		// The row's tag is the ViewHolder from getView, and the team image's tag is the Team bound
		// last, so a click reads the team currently shown, even on a recycled row.
		ViewHolder holder = (ViewHolder) view.getTag();
		Team temp= (Team) holder.myTeam.getTag();
		intent.putExtra("teamImage", temp.imageId);
		intent.putExtra("realTeamImage", temp.realImageId);
		intent.putExtra("teamName", temp.teamName);
		intent.putExtra("savedName", temp.savedName);	
		intent.putExtra("activity", activity);
		startActivity(intent);
	}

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
			String[] tempTeamNames= tempContext.getResources().getStringArray(R.array.VolleyOneNames);
			//σειρά 0 OLYMPIAKOS Σ.
			int[] teamImages={R.drawable.olympiakosvc130x130_ret,
					R.drawable.kifisiavc_130x130_ret,							//1
					R.drawable.ethnikosalex130x130_ret,							//2
					R.drawable.foinikassyrou130x130_ret,						//3
					R.drawable.aekvc130x130_ret,								//4
					R.drawable.lamia_130x130_ret,								//5
					R.drawable.paokvc130x130_ret,								//6
					R.drawable.pamvochaikos130x130_ret,							//7
					R.drawable.panathinaikosvc_130x130_ret,						//8
					R.drawable.arisvc130x130_ret,								//9 
					R.drawable.panachaikivc130x130_ret,							//10
					R.drawable.nikiaiginiou130x130_ret};						//11

			//σειρά 0 OLYMPIAKOS Σ.
			int[] teamRealImages={R.drawable.olympiakosvc130x130,
					R.drawable.kifisiavc_130x130,
					R.drawable.ethnikosalex130x130,
					R.drawable.foinikassyrou130x130,
					R.drawable.aekvc130x130,
					R.drawable.lamia_130x130,
					R.drawable.paokvc130x130,
					R.drawable.pamvochaikos130x130,
					R.drawable.panathinaikosvc_130x130,
					R.drawable.arisvc130x130,
					R.drawable.panachaikivc130x130,
					R.drawable.nikiaiginiou130x130};	
			
			// One preference key per team, matched by index. These keys also appear in
			// SuperLeagueActivity and stay separate only because each activity uses its own
			// preferences file.
			String[] tempSavedName={"img0001","img0002","img0003","img0004","img0005","img0006","img0007",
					"img0008","img0009","img0010","img0011","img0012"};
			
			// Index i pairs the four arrays, so their orders must match. The bound 12 is fixed:
			// every array, including the VolleyOneNames resource, needs at least 12 entries or
			// construction throws.
			for(int i=0;i<12;i++){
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row=convertView;	
			ViewHolder holder;	

			// A null convertView means a new row, whose ViewHolder is stored as its tag for later
			// reuse.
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

			// Both branches reset the tick, since a recycled row keeps the previous team's image
			// and visibility. A missing flag means unsolved.
			isSaved = loadSavedPreferences(temp.savedName);
			if (isSaved){
				holder.myTick.setImageResource(R.drawable.bluetick);
				// a recycled row may have had its tick hidden
				holder.myTick.setVisibility(ImageView.VISIBLE);
			}
			else{
				holder.myTick.setImageResource(R.drawable.empty);
				//Δουλειά που πρόέκυψε από το GridView.Το 'invisible;' δουλεύει μέσα στα 'ViewHolder'
				holder.myTick.setVisibility(ImageView.INVISIBLE);
			}

			// Refreshed on every bind; onItemClick reads the team from this tag.
			holder.myTeam.setTag(temp);

			return row;
		}
	}
	
	/* this method loads the boolean stored under 'name'
	 * in this activity's preferences file and returns it
	 */
	private boolean loadSavedPreferences(String name) {				
		// getBoolean returns false for an absent key, so unsaved teams show no tick. The file is
		// read again for every row drawn.
		SharedPreferences sharedPreferences = getSharedPreferences(activity, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(name, false);
	}

}//end Class
