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

/**
 * Grid of the PoloOne team logos. A tick marks each team whose flag is true in the "PoloOne"
 * preference file. Tapping a logo opens GameActivity for that team.
 */
public class PoloOneActivity extends ActionBarActivity implements AdapterView.OnItemClickListener 
{

	private GridView myGrid;
	/**
	 * This is both the preference file name and the "activity" extra sent to GameActivity. It must
	 * match the "PoloOne" file read by ListLevelActivity and cleared by OptionsActivity.
	 */
	private String activity ="PoloOne";
	/** Set in getView from the result of loadSavedPreferences */
	private boolean isSaved;
	
	@Override  //when you press back button
	
	public void onBackPressed() 
	{         
		// Back starts the level list and finishes this grid.
		Intent intentTwo = new Intent(PoloOneActivity.this, ListLevelActivity.class);
		startActivity(intentTwo);
		finish();
	} 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_polo_one);

		this.myGrid = (GridView) findViewById(R.id.gridPoloOne);
		myGrid.setAdapter(new CaldavanAdapter(this));
		myGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{

		// Inflate the menu; this adds items to the action bar if it is present.
		//(menu resource, the menu you want to inflate basically adds the menu items to the system defined Menu object)
		getMenuInflater().inflate(R.menu.super_league, menu);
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
				return true;
			}

			return super.onOptionsItemSelected(item);

	}

		
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) 
		{
			
			Intent intent = new Intent(PoloOneActivity.this, GameActivity.class);
			
			// The Team comes from the logo view's tag, which getView rewrites on every bind. A
			// recycled cell therefore reports the team it currently shows, not the one it was
			// created for.
			ViewHolder holder = (ViewHolder) view.getTag(); //get the ViewHolder so we can get the images from each single view of the adapter
																						   
			Team temp = (Team) holder.myTeam.getTag();
			intent.putExtra("teamImage", temp.imageId);
			intent.putExtra("realTeamImage", temp.realImageId);
			intent.putExtra("teamName", temp.teamName);
			intent.putExtra("savedName", temp.savedName);
			intent.putExtra("activity", activity);
			startActivity(intent);
			
		}

		class ViewHolder   //class so we can hold each single views we want to hold their images
	{
		ImageView myTeam; //imageView for team logo
		ImageView myTick; //imageView for tick
		ViewHolder(View v)
		{
			 this.myTeam = (ImageView) v.findViewById(R.id.imageSingleItem);
			 // The limits are in pixels.
			 this.myTeam.setMaxHeight(64);
			 this.myTeam.setMaxWidth(64);
			 this.myTick = (ImageView) v.findViewById(R.id.imageTick);
		 }
		 
	}
		/**
		 * One team entry. imageId is the logo drawn in the grid, realImageId is a second drawable
		 * passed to GameActivity, and savedName is the team's boolean key in the preference file.
		 */
		class Team //class for every single team with their images and their names
	{
			
			int imageId;
			int realImageId;
			String teamName; 
			String savedName; 
			Team(int imageId, int realImageId, String teamName, String key)
			{
				this.imageId = imageId;
				this.realImageId = realImageId;
				this.teamName = teamName; 
				this.savedName = key;

			}
		
	}
		public class CaldavanAdapter extends BaseAdapter //for gridView
	{
		Context context;
		ArrayList<Team> list;
		CaldavanAdapter(Context c)
		{
			this.context = c;
			list = new ArrayList<>();
			// The names, both image arrays and the keys are matched by index. PoloOneNames needs
			// at least 12 entries, or the loop below throws.
			String [] tempTeamNames  = context.getResources().getStringArray(R.array.PoloOneNames); //using array from resources for team names
			int [] teamImages = new int [] {R.drawable.olympiakosvc130x130_ret, R.drawable.vouliagmeni_130x130_ret, 
					R.drawable.panathinaikosvc_130x130_ret, R.drawable.paokvc130x130_ret, R.drawable.nireaslamias_130x130_ret, 
					R.drawable.ethnikospolo_130x130_ret, R.drawable.xios_130x130_ret, R.drawable.paniwnios_130x130_ret, 
					R.drawable.palaiofaliro_130x130_ret,R.drawable. glyfadapolo_130x130_ret,
					R.drawable.kerkyrapolo_130x130_ret, R.drawable.argostoli_130x130_ret};
			int [] teamRealImages = new int [] {R.drawable.olympiakosvc130x130, R.drawable.vouliagmeni_130x130,	R.drawable.panathinaikosvc_130x130, 
					R.drawable.paokvc130x130, R.drawable.nireaslamias_130x130, R.drawable.ethnikospolo_130x130, R.drawable.xios_130x130, 
				    R.drawable.paniwnios_130x130, R.drawable.palaiofaliro_130x130, R.drawable.glyfadapolo_130x130, 
				    R.drawable.kerkyrapolo_130x130, R.drawable.argostoli_130x130};
			// These keys identify stored ticks. Renaming one makes the tick it had already saved
			// stop showing.
			String [] tempSavedName = new String [] {"img0001", "img0002", "img0003", "img0004", "img0005", "img0006", "img0007",
					"img0008", "img0009", "img0010", "img0011", "img0012"};
			// The count is fixed at 12, and it must match the PoloOne maximum of 12 in
			// ListLevelActivity.
			for(int i=0; i<12;i++)
			{
				Team tempTeam = new Team(teamImages[i], teamRealImages[i], tempTeamNames[i], tempSavedName[i]);
				list.add(tempTeam);  //adding teams into list
			}
			
		}
		@Override
		public int getCount() 
		{
			return list.size();   //return the size of the list (12 teams at this level)
		}
		@Override
		public Object getItem(int position) 
		{
			return list.get(position); 
		}
		@Override
		public long getItemId(int position) 
		{
			return position;
		}
		public View getView(int position, View view, ViewGroup parent) 
		{
			
			View row = view;
			ViewHolder holder = null;  //holder to save as the row's tag
			
			if(row==null)
			{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.single_item, parent, false);
				holder = new ViewHolder(row);  //now we look up the views of the row once
				row.setTag(holder);
			}
			else
			{
				// A recycled cell already carries the holder made when it was inflated.
				holder = (ViewHolder) row.getTag();  //so we don't create again and again the views in the gridView
			}
			Team temp = list.get(position);
			holder.myTeam.setImageResource(temp.imageId);  //put the team logo into the holder's imageView
			
			/** FROM here is the IMPORTANT PART FOR CHECKED IMAGE OR EMPTY IMAGE INTO EVERY GRID VIEW*/
			isSaved = loadSavedPreferences(temp.savedName); //check if the tick is checked or not
			if(isSaved)
			{
				
				// Both image and visibility are set in each branch because a recycled cell still
				// holds the previous team's tick state.
				holder.myTick.setImageResource(R.drawable.bluetick); //put image to a tick image
				holder.myTick.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.myTick.setImageResource(R.drawable.empty);//set empty image
				holder.myTick.setVisibility(View.INVISIBLE);
			}
			
			
			
			// onItemClick reads the team back from this tag.
			holder.myTeam.setTag(temp); //write the class for a single team
			
			return row;
		}
	}
		private boolean loadSavedPreferences(String name) //from here we load shared preferences
		{
			
			SharedPreferences  sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
			
			return sharedPreferences.getBoolean(name, false);  //default value is false
			
		}
}
