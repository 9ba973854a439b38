/*
 * Lists the twelve teams of the handball level as logo tiles, ticking the solved ones, and sends
 * the tapped team to GameActivity. CaldavanAdapter pairs each index of two drawable lists, the
 * HandballOneNames string array and a fixed key list into a Team. getView looks each key up in the
 * "HandballOne" preferences file. GameActivity gets "HandballOne" as the level name, saves the
 * solved flag under the same key in that file, and its button reopens this grid so the ticks are
 * read afresh.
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

public class HandballOneActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {
    
    /**
     * Must equal the string GameActivity tests for this level, or its button will not lead back
     * here; it also names the preferences file.
     */
    private String activity = "HandballOne";
    /**
     * Overwritten for each row in getView and not read anywhere else.
     */
    private boolean isSaved;
    private GridView myGrid;
    
    // Back pressed.
    @Override
    public void onBackPressed() {
        // Back always starts ListLevelActivity anew and closes this grid.
        Intent intentTwo = new Intent(HandballOneActivity.this, ListLevelActivity.class);
        startActivity(intentTwo);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handball_one);
        myGrid = (GridView) findViewById(R.id.gridHandballOne);
        // Team data is read once when the adapter is built; tick state is read each time a row is
        // drawn.
        myGrid.setAdapter(new CaldavanAdapter(this));
        myGrid.setOnItemClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.handball_one, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    // The onItemClick for img intest.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HandballOneActivity.this, GameActivity.class);
        // The tapped row's ViewHolder, and through it the Team tagged in getView, identifies the
        // team, so position is not used.
        ViewHolder holder = (ViewHolder) view.getTag();
        
        Team temp = (Team)holder.myTeam.getTag();
        intent.putExtra("teamImage", temp.imageId);
        intent.putExtra("realTeamImage", temp.realImageId);
        intent.putExtra("teamName", temp.teamName);
        intent.putExtra("savedName", temp.savedName);
        // Becomes GameActivity's preferences file name, keeping these keys apart from the same
        // keys used by other levels.
        intent.putExtra("activity", activity);
        startActivity(intent);
        
    }
    
 // Get the saved preferences. Return T or F
    private boolean loadSavedPreferences(String sName) {
        // An unsaved key reads as false, meaning not yet solved.
        SharedPreferences sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
        return sharedPreferences.getBoolean(sName, false);
    }
    
    // Define class Team make a single item
    class Team {
        
        /**
         * Quiz logo first; realImageId is shown after a correct answer, teamName is that answer
         * and savedName is the key of the solved flag.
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
    
    // Inner class..
    public class CaldavanAdapter extends BaseAdapter {
        
        Context context;
        ArrayList<Team> list;
        
        CaldavanAdapter(Context c) {
            this.context = c;
            list = new ArrayList<Team> ();
            
            // Load the images and names from xml file in String.
            String[] tempTeamNames = c.getResources().getStringArray(R.array.HandballOneNames);
            // Entries line up by index: index 4 gives paokvc130x130_ret, paokvc130x130, the fifth
            // HandballOneNames entry and key img0005.
            int[] teamImages = new int[]{R.drawable.aekvc130x130_ret, R.drawable.diomidisargous_130x130_ret,
                    R.drawable.poseidwnloutrakiou_130x130_ret, R.drawable.douka_130x130_ret, R.drawable.paokvc130x130_ret,
                    R.drawable.kilkis_130x130_ret, R.drawable.filipposveroias_130x130_ret, R.drawable.anagennisivyrwna_130x130_ret,
                    R.drawable.xanth_130x130_ret, R.drawable.foivos_130x130_ret, R.drawable.aerwpos_130x130_ret,
                    R.drawable.arxelaos_130x130_ret
            };
            
            int[] teamRealImages = new int[]{R.drawable.aekvc130x130, R.drawable.diomidisargous_130x130,
                    R.drawable.poseidwnloutrakiou_130x130, R.drawable.douka_130x130, R.drawable.paokvc130x130,
                    R.drawable.kilkis_130x130, R.drawable.filipposveroias_130x130, R.drawable.anagennisivyrwna_130x130,
                    R.drawable.xanth_130x130, R.drawable.foivos_130x130, R.drawable.aerwpos_130x130,
                    R.drawable.arxelaos_130x130
            };
            
            String[] tempSavedName = new String[]{"img0001","img0002","img0003","img0004",
                    "img0005","img0006","img0007","img0008","img0009","img0010","img0011","img0012"};
            
            // The fixed bound of 12 requires HandballOneNames to have at least 12 entries, or this
            // loop throws ArrayIndexOutOfBoundsException.
            for (int index = 0; index < 12; index++) {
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
            // The list is fixed after construction, so position works as a stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            View row = convertView;
            ViewHolder holder = null;
            
            // Rows are inflated only when none can be recycled, and each carries its ViewHolder in
            // its tag.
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
            // The tick is set in both branches so a recycled row never shows another team's state.
            if (isSaved) {
                holder.myTick.setImageResource(R.drawable.bluetick);
                holder.myTick.setVisibility(View.VISIBLE);
            } else {
                holder.myTick.setImageResource(R.drawable.empty);
                holder.myTick.setVisibility(View.INVISIBLE);
            }
            // Tagging the Team here is what onItemClick relies on to know which team was tapped.
            holder.myTeam.setTag(temp);
            return row;
        }
    }
    
    // Internal Class ViewHolder.
    class ViewHolder {

        ImageView myTeam;
        ImageView myTick;

        ViewHolder(View v) {
            myTeam = (ImageView) v.findViewById(R.id.imageSingleItem);
            // Caps the logo view at 64 pixels wide and high.
            myTeam.setMaxHeight(64);
            myTeam.setMaxWidth(64);
            myTick = (ImageView) v.findViewById(R.id.imageTick);
        }

    }

}
