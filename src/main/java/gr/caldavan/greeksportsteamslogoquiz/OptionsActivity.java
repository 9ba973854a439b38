/*
 * Options screen with two buttons. One asks for confirmation, then wipes every level's preference
 * file and returns to MainActivity; the other shows a notice dialog that cannot be cancelled. Back
 * also returns to MainActivity by starting it and finishing this screen.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class OptionsActivity extends ActionBarActivity 
{
	/**
	 * Both buttons are looked up in onCreate after setContentView and are used only there to
	 * attach listeners.
	 */
	Button bDelete, bInfo;
	
	/**
	 * Starts MainActivity and then finishes, so Back always goes to the main screen rather than to
	 * whatever is below in the task.
	 */
	@Override  //when you press back button
	
	public void onBackPressed() 
	{         
		Intent intentTwo = new Intent(OptionsActivity.this, MainActivity.class);
		startActivity(intentTwo);
		finish();
	} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options);
		
		this.bDelete = (Button) findViewById(R.id.bDelete);
		this.bInfo = (Button) findViewById(R.id.bInfo);
		//Delete all saved scores
		this.bDelete.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// Pressing delete only opens a yes/no dialog; nothing is removed until the
				// positive button is chosen.
				AlertDialog.Builder dialog = new AlertDialog.Builder(OptionsActivity.this);
                dialog.setMessage("Διαγραφή δεδομένων;");
                dialog.setPositiveButton("Ναι", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	// Clears the same eight files that ListLevelActivity reads scores from.
                    	// clear removes every key in a file, not only "score", so for PoloOne it
                    	// also drops the per-team booleans that PoloOneActivity reads to show its
                    	// ticks.
                    	SharedPreferences prefSuperLeague = getSharedPreferences("SuperLeague", MODE_PRIVATE);
						// commit writes synchronously, so the cleared files are stored before
						// MainActivity is started below, and any screen that reads them next sees
						// the defaults.
						prefSuperLeague.edit().clear().commit();
						SharedPreferences prefFootballLeague = getSharedPreferences("FootballLeague", MODE_PRIVATE);
						prefFootballLeague.edit().clear().commit();
						SharedPreferences prefBasketOne = getSharedPreferences("BasketOne", MODE_PRIVATE);
						prefBasketOne.edit().clear().commit();
						SharedPreferences prefVolleyOne = getSharedPreferences("VolleyOne", MODE_PRIVATE);
						prefVolleyOne.edit().clear().commit();
						SharedPreferences prefPoloOne = getSharedPreferences("PoloOne", MODE_PRIVATE);
						prefPoloOne.edit().clear().commit();
						SharedPreferences prefHandballOne = getSharedPreferences("HandballOne", MODE_PRIVATE);
						prefHandballOne.edit().clear().commit();
						SharedPreferences prefChampionsLeague = getSharedPreferences("ChampionsLeague", MODE_PRIVATE);
						prefChampionsLeague.edit().clear().commit();
						SharedPreferences prefEuropaLeague = getSharedPreferences("EuropaLeague", MODE_PRIVATE);
						prefEuropaLeague.edit().clear().commit();
                        Toast.makeText(getApplicationContext(), "Τα σκορ έχουν διαγραφεί", Toast.LENGTH_SHORT).show();
                        
               		 
                        // Returns to MainActivity and finishes this screen, the same route that
                        // Back takes.
                        Intent intent = new Intent(OptionsActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.setNegativeButton("Όχι", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        // cancel only closes the dialog; no preference is touched.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = dialog.create();
                alert.show();
				
			}
		});
		
		
			this.bInfo.setOnClickListener(new View.OnClickListener() 
			{
					
					@Override
					public void onClick(View v) 
					{
							AlertDialog.Builder builder = new AlertDialog.Builder(OptionsActivity.this);
							// setCancelable(false) stops Back and outside taps from closing the
							// notice, so the positive button is the way out.
							builder.setMessage("Τα λογότυπα των ομάδων που εμφανίζονται στο παιχνίδι αποτελούν εμπορικά σήματα των αντίστοιχων ιδιοκτητών τους και προστατεύονται από τους ελληνικούς, ευρωπαϊκούς και διεθνείς νόμους περί προστασίας της βιομηχανικής ιδιοκτησίας και των εμπορικών σημάτων. Η εμφάνιση τους στο παιχνίδι δεν μπορεί σε καμία περίπτωση να εκληφθεί ως πράξη μεταβίβασης ή εκχώρησης της άδειας χρήσης τους. ")
							.setCancelable(false)
							.setPositiveButton("Εντάξει!", new DialogInterface.OnClickListener() 
							{
									// Left empty because an AlertDialog button dismisses the
									// dialog by itself, so nothing more is needed here.
									public void onClick(DialogInterface dialog, int id)
									{
									}
							});
							AlertDialog alert = builder.create();
							alert.show();
					}
			});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.options, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		
		int id = item.getItemId();

		
		if (id == R.id.action_settings) 
		{
			// The settings item is consumed with no action; any other item goes to the superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
