package gr.caldavan.greeksportsteamslogoquiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

/**
 * Start screen: one button opens the level list, the other the options screen. The level list and
 * the options screen return here by starting a fresh one, so this screen finishes as it opens them.
 */
public class MainActivity extends ActionBarActivity 
{
	Button bPlay, bOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		this.bPlay = (Button) findViewById(R.id.bPlay);
		this.bOptions = (Button) findViewById(R.id.bOptions);
		this.bPlay.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(MainActivity.this, ListLevelActivity.class));
				finish();
			}
		});
		this.bOptions.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(MainActivity.this, OptionsActivity.class));
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
