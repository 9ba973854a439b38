/*
 * Shows the 28 teams of one quiz level as a grid of logo tiles and opens GameActivity for the
 * tapped tile. CaldavanAdapter builds one Team per index from three parallel lists plus a
 * preference key. getView marks a tile with a tick when the preferences file named by activity
 * holds true under that key. onItemClick reads the Team back from the tile's tag and hands its
 * fields, with the level name, to GameActivity, which writes the solved flag and the score into
 * that same file; its button then restarts this grid, so the ticks are read again.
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

public class FootballLeagueActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {
    
    /**
     * Level name used both as the SharedPreferences file name and as the "activity" extra;
     * GameActivity compares it with "FootballLeague" to choose which grid to reopen, so the two
     * strings must stay equal.
     */
    String activity = "FootballLeague";
    /**
     * Scratch value overwritten by getView for each row; it carries nothing from one row to the
     * next.
     */
    boolean isSaved;
    GridView myGrid;
    
    // Back pressed.
    @Override
    public void onBackPressed() {
        // Back always opens ListLevelActivity as a new screen and closes this one, instead of
        // returning to whatever screen lay below.
        Intent intentTwo = new Intent(FootballLeagueActivity.this, ListLevelActivity.class);
        startActivity(intentTwo);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_league);
        myGrid = (GridView) findViewById(R.id.gridFootballLeague);
        // The adapter builds its team list once here; ticks change only when getView runs again,
        // for example after GameActivity restarts this screen.
        myGrid.setAdapter(new CaldavanAdapter(this));
        myGrid.setOnItemClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.football_league, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The onItemClick for img intest.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(FootballLeagueActivity.this, GameActivity.class);
        // The row's tag is the ViewHolder set in getView, and its logo view's tag is the Team
        // bound to that row, so the data comes from the row rather than from position.
        ViewHolder holder = (ViewHolder) view.getTag();
        
        Team temp = (Team)holder.myTeam.getTag();
        intent.putExtra("teamImage", temp.imageId);
        intent.putExtra("realTeamImage", temp.realImageId);
        intent.putExtra("teamName", temp.teamName);
        intent.putExtra("savedName", temp.savedName);
        // GameActivity uses this value as its preferences file name, so progress is kept per level
        // even though keys such as img0001 repeat in every level.
        intent.putExtra("activity", activity);
        startActivity(intent);
        
    }
    
    // Get the saved preferences. return T or F
    private boolean loadSavedPreferences(String sName) {
        // A key that was never saved reads as false, so a fresh install shows no ticks.
        SharedPreferences sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
        return sharedPreferences.getBoolean(sName, false);
    }
    
 // Define class Team make a single item
    class Team {
        
        /**
         * The quiz image, shown until solved; realImageId replaces it once solved, teamName is the
         * answer GameActivity compares ignoring case, and savedName is the preference key of the
         * solved flag.
         */
        int imageId;
        int realImageId;
        String teamName;
        String savedName;
        
        Team(int i, int r, String n, String s) {
            imageId = i;
            realImageId = r;
            teamName = n;
            savedName = s;
        }
        
    }
    
    // Inner class.
    public class CaldavanAdapter extends BaseAdapter {
        
        Context context;
        ArrayList<Team> list;
        
        CaldavanAdapter(Context c) {
            this.context = c;
            list = new ArrayList<Team> ();
            
            // Load the images and names from xml file in String.
            String[] tempTeamNames = c.getResources().getStringArray(R.array.FootballLeagueNames);
            // The three arrays and the string resource are matched by index: index 0 gives
            // aiginiakos_130x130_ret, aiginiakos_130x130, the first FootballLeagueNames entry and
            // key img0001.
            int[] teamImages = new int[]{R.drawable.aiginiakos_130x130_ret, R.drawable.anagennisi_giannitson_130x130_ret,
                    R.drawable.anagennisi_karditsas_130x130_ret, R.drawable.apollwn_kalamarias_130x130_ret, R.drawable.asteras_magoulas_130x130_ret,
                    R.drawable.acharnaikos_130x130_ret, R.drawable.vataniakos_130x130_ret, R.drawable.vyzas_130x130_ret,
                    R.drawable.glyfada_130x130_ret, R.drawable.doxa_dramas_130x130_ret, R.drawable.ethnikos_gazwrou_130x130_ret,
                    R.drawable.episkopi_rethymnou_130x130_ret, R.drawable.zakynthos_130x130_ret, R.drawable.iraklis_130x130_ret, 
                    R.drawable.iraklis_psaxnwn_130x130_ret, R.drawable.kavala_130x130_ret, R.drawable.kallithea_130x130_ret,
                    R.drawable.kerkyra_130x130_ret, R.drawable.niki_volou_130x130_ret, R.drawable.olympiakos_volou_130x130_ret,
                    R.drawable.panaigialios_130x130_ret, R.drawable.panachaiki_130x130_ret, R.drawable.panileiakos_130x130_ret,
                    R.drawable.pierikos_130x130_ret, R.drawable.tyrnavos_130x130_ret, R.drawable.fokikos_130x130_ret,
                    R.drawable.fostiras_130x130_ret, R.drawable.chania_130x130_ret
                    };
            
            int[] teamRealImages = new int[]{R.drawable.aiginiakos_130x130, R.drawable.anagennisi_giannitson_130x130,
                    R.drawable.anagennisi_karditsas_130x130, R.drawable.apollwn_kalamarias_130x130, R.drawable.asteras_magoulas_130x130,
                    R.drawable.acharnaikos_130x130, R.drawable.vataniakos_130x130, R.drawable.vyzas_130x130,
                    R.drawable.glyfada_130x130, R.drawable.doxa_dramas_130x130, R.drawable.ethnikos_gazwrou_130x130,
                    R.drawable.episkopi_rethymnou_130x130, R.drawable.zakynthos_130x130, R.drawable.iraklis_130x130, 
                    R.drawable.iraklis_psaxnwn_130x130, R.drawable.kavala_130x130, R.drawable.kallithea_130x130,
                    R.drawable.kerkyra_130x130, R.drawable.niki_volou_130x130, R.drawable.olympiakos_volou_130x130,
                    R.drawable.panaigialios_130x130, R.drawable.panachaiki_130x130, R.drawable.panileiakos_130x130,
                    R.drawable.pierikos_130x130, R.drawable.tyrnavos_130x130, R.drawable.fokikos_130x130,
                    R.drawable.fostiras_130x130, R.drawable.chania_130x130
                    };
            
            String[] tempSavedName = new String[]{"img0001","img0002","img0003","img0004",
                    "img0005","img0006","img0007","img0008","img0009","img0010","img0011","img0012",
                    "img0013","img0014","img0015","img0016","img0017","img0018","img0019","img0020",
                    "img0021","img0022","img0023","img0024","img0025","img0026","img0027","img0028"};
            
            // The bound is fixed at 28, so FootballLeagueNames must hold at least 28 entries; a
            // shorter array throws ArrayIndexOutOfBoundsException here and the screen fails to
            // open.
            for (int index = 0; index < 28; index++) {
                Team tempTeam = new Team(teamImages[index], teamRealImages[index], tempTeamNames[index], tempSavedName[index]);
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
            // Positions serve as ids, since the list never changes after construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            View row = convertView;
            ViewHolder holder = null;
            
            // A row is inflated only when the grid has none to reuse; the ViewHolder stored in its
            // tag avoids repeating findViewById for recycled rows.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.single_item, parent, false);
                // Set it and pass it to custom class ViewHolder
                holder = new ViewHolder(row);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            Team temp = list.get(position);
            holder.myTeam.setImageResource(temp.imageId);
            isSaved = loadSavedPreferences(temp.savedName);
            // Both branches set image and visibility, because a recycled row would otherwise keep
            // the previous team's tick.
            if (isSaved) {
                holder.myTick.setImageResource(R.drawable.bluetick);
                holder.myTick.setVisibility(View.VISIBLE);
            } else {
                holder.myTick.setImageResource(R.drawable.empty);
                holder.myTick.setVisibility(View.INVISIBLE);
            }
            // Rebinding the Team on every call lets onItemClick recover the right team even from a
            // reused row.
            holder.myTeam.setTag(temp);
            return row;
        }
    }
    
    // Internal class.
    class ViewHolder {

        ImageView myTeam;
        ImageView myTick;

        ViewHolder(View v) {
            myTeam = (ImageView) v.findViewById(R.id.imageSingleItem);
            // Limits the logo view to 64 pixels in each direction.
            myTeam.setMaxHeight(64);
            myTeam.setMaxWidth(64);
            myTick = (ImageView) v.findViewById(R.id.imageTick);
        }

    }
}
