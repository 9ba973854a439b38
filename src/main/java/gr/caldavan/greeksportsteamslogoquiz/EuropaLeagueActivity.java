/*
 * Shows the forty-eight-team level as a grid of images and opens GameActivity for the tapped one.
 * Each row's tick shows when that team's key is true in the "EuropaLeague" preferences file. The
 * constructor of CaldavanAdapter loads all Teams from four parallel arrays. getView binds a Team
 * to a recycled or new row and stores it in view tags. onItemClick later pulls it out of those
 * tags and sends its fields as intent extras. Back is redirected to ListLevelActivity.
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

public class EuropaLeagueActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

	private GridView myGrid;
	/**
	 * Written and read within a single getView call; it holds no state between rows or between
	 * calls.
	 */
	private boolean isSaved;
	/**
	 * One string serves as the preferences file name and as the "activity" extra, so changing it
	 * also changes where this level's ticks are looked up.
	 */
	private String activity = "EuropaLeague";
	
	/**
	 * Launches the level list and calls finish(), so Back always ends on ListLevelActivity and
	 * this grid is removed from the stack.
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
		setContentView(R.layout.activity_europa_league);
		
		myGrid = (GridView) findViewById(R.id.gridEuropaLeague);
		// The adapter builds all 48 Teams in its constructor, here in onCreate, so the list is
		// complete before any row is drawn.
		myGrid.setAdapter(new CaldavanAdapter(this));
		// Clicks come back to onItemClick, which relies on the tags getView sets.
		myGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.europa_league, menu);
		return true;
	}

	/**
	 * Only action_settings is handled, and it does nothing beyond returning true; other items go
	 * to the superclass.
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
		 * Builds one Team per index from the names array, both drawable arrays and tempSavedName,
		 * so the four must stay in the same team order. For example, i = 0 pairs the valencia
		 * drawables with the first name of R.array.EuropaLeagueNames and key img0001.
		 */
		CaldavanAdapter(Context context) {
			this.context = context;
			
			list = new ArrayList<Team>();
			
			Resources res = context.getResources();
			String[] tempTeamNames = res.getStringArray(R.array.EuropaLeagueNames); 
			
			
			int[] teamImages = {
					R.drawable.valencia_ret,
					R.drawable.swansea_ret,
					R.drawable.kuban_ret,
					R.drawable.stgalen_ret,
					R.drawable.ludogorets_ret,
					R.drawable.chornomorets_130x130_ret,
					R.drawable.psv_ret,
					R.drawable.dinamozagreb_130x130_ret,
					R.drawable.salzbourg_ret,
					R.drawable.esbjerg_ret,
					R.drawable.elfsborg_ret,
					R.drawable.standardliege_ret,
					R.drawable.rubinkazan_ret,
					R.drawable.maribor_ret,
					R.drawable.zultewaregem_ret,
					R.drawable.wigan_ret,
					R.drawable.fiorentina_ret,
					R.drawable.dnipropng_ret,
					R.drawable.pacosfereira_ret,
					R.drawable.pandurii_ret,
					R.drawable.eintrachtfrankfurt_ret,
					R.drawable.maccabi_ret,
					R.drawable.apoel_130x130_ret,
					R.drawable.bordeaux_130x130_ret,
					R.drawable.genk_ret,
					R.drawable.dinamokiev_130x130_ret,
					R.drawable.rapidwien_ret,
					R.drawable.thun_ret,
					R.drawable.sevilla_ret,
					R.drawable.slovanliberec_ret,
					R.drawable.freiburg_ret,
					R.drawable.estoril_ret,
					R.drawable.olympiquelyonnais_ret,
					R.drawable.realbetis_ret,
					R.drawable.guimaraes_ret,
					R.drawable.rijeka_ret,
					R.drawable.trabzonspor_ret,
					R.drawable.lazio_ret,
					R.drawable.apollenlemesou_ret,
					R.drawable.legia_ret,
					R.drawable.tottenham_ret,
					R.drawable.anzhi_130x130_ret,
					R.drawable.sheriffyiraspol_ret,
					R.drawable.tromso_ret,
					R.drawable.alkmaar_130x130_ret,
					R.drawable.paok_130x130_ret,
					R.drawable.maccabihaifa_ret,
					R.drawable.saxtior_ret
			};
			
			
			int[] teamRealImages = {
					R.drawable.valencia,
					R.drawable.swansea,
					R.drawable.kuban,
					R.drawable.stgalen,
					R.drawable.ludogorets,
					R.drawable.chornomorets_130x130,
					R.drawable.psv,
					R.drawable.dinamozagreb_130x130,
					R.drawable.salzbourg,
					R.drawable.esbjerg,
					R.drawable.elfsborg,
					R.drawable.standardliege,
					R.drawable.rubinkazan,
					R.drawable.maribor,
					R.drawable.zultewaregem,
					R.drawable.wigan,
					R.drawable.fiorentina,
					R.drawable.dnipropng,
					R.drawable.pacosfereira,
					R.drawable.pandurii,
					R.drawable.eintrachtfrankfurt,
					R.drawable.maccabi,
					R.drawable.apoel_130x130,
					R.drawable.bordeaux_130x130,
					R.drawable.genk,
					R.drawable.dinamokiev_130x130,
					R.drawable.rapidwien,
					R.drawable.thun,
					R.drawable.sevilla,
					R.drawable.slovanliberec,
					R.drawable.freiburg,
					R.drawable.estoril,
					R.drawable.olympiquelyonnais,
					R.drawable.realbetis,
					R.drawable.guimaraes,
					R.drawable.rijeka,
					R.drawable.trabzonspor,
					R.drawable.lazio,
					R.drawable.apollenlemesou,
					R.drawable.legia,
					R.drawable.tottenham,
					R.drawable.anzhi_130x130,
					R.drawable.sheriffyiraspol,
					R.drawable.tromso,
					R.drawable.alkmaar_130x130,
					R.drawable.paok_130x130,
					R.drawable.maccabihaifa,
					R.drawable.saxtior
			};
			
			
			
			// Keys for each team's flag in the "EuropaLeague" file, zero-padded to four digits;
			// img0048 is the last one used.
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
					"img0032",
					"img0033",
					"img0034",
					"img0035",
					"img0036",
					"img0037",
					"img0038",
					"img0039",
					"img0040",
					"img0041",
					"img0042",
					"img0043",
					"img0044",
					"img0045",
					"img0046",
					"img0047",
					"img0048"
			};
		
			
			
			// The fixed bound 48 requires every array to hold at least 48 entries. The last pass,
			// i = 47, pairs the saxtior drawables with the 48th name and key img0048.
			for(int i = 0; i < 48; i++) {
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
			// Only a null view needs inflating and a new ViewHolder; a recycled row already
			// carries its holder as its tag.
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
			
			// Looked up on each bind, so a flag stored while GameActivity was open shows once the
			// grid rebinds this row; a missing key reads as false.
			isSaved = loadSavedPreferences(temp.savedName);
			if(isSaved) {
				holder.myTick.setImageResource(R.drawable.bluetick);
				holder.myTick.setVisibility(View.VISIBLE);
			} else {
				// Clearing the image and hiding the tick matters for recycled rows, which may
				// still show a previous team's tick.
				holder.myTick.setImageResource(R.drawable.empty);
				holder.myTick.setVisibility(View.INVISIBLE);
			}
			// Stores the Team on the image view so a click on this row resolves to the team now
			// shown in it.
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
	 * Looks up a row's two image views once per inflation; the logo is limited to 64 by 64 pixels.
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
		
		// Relies on the row tag holding a ViewHolder and its team image holding a Team, both set
		// by getView.
		ViewHolder holder = (ViewHolder) view.getTag();
		Team temp = (Team) holder.myTeam.getTag();
		
		intent.putExtra("teamImage", temp.imageId);
		intent.putExtra("realTeamImage", temp.realImageId);
		intent.putExtra("teamName", temp.teamName);
		intent.putExtra("savedName", temp.savedName);
		// Passes this level's name, the same string used as its preferences file name, so
		// GameActivity knows which level started it.
		intent.putExtra("activity", activity);
		startActivity(intent);
	}
	
	/**
	 * Reads a single boolean from the private file named by activity, defaulting to false; getView
	 * calls it once per bound row.
	 */
	private boolean loadSavedPreferences(String name) {
        SharedPreferences sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
        return sharedPreferences.getBoolean(name, false);
    }
	

}
