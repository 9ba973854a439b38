/*
 * Builds each row of the level list from three parallel arrays indexed by row position: title,
 * saved score and maximum. Each row shows these as text and a progress bar, on a background chosen
 * by position.
 */
package gr.caldavan.greeksportsteamslogoquiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

class ListLevelAdapter extends ArrayAdapter<String>
{
	Context context;
	int [] scoreArray;
	String [] titleLevelArray;
	int [] progressMaxArray;
	
	ProgressBar [] progressArray;
	ListLevelAdapter(Context c, String[] titleLevel, int[] scores, int[] progressMax)
	{
		// ArrayAdapter takes its row count from titleLevel, so the score and maximum arrays must
		// be at least as long as the titles.
		super(c, R.layout.single_row, R.id.textView1, titleLevel);
		this.context = c;
		this.titleLevelArray= titleLevel;
		this.scoreArray = scores;
		this.progressMaxArray = progressMax;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Holds exactly eight backgrounds, one for each row position from 0 to 7, so the list can
		// hold no more rows than this.
		int [] mColor = new int [] {R.drawable.layout_bg, R.drawable.layout_bg_two, R.drawable.layout_bg_three,
			   R.drawable.layout_bg_four, R.drawable.layout_bg_five, R.drawable.layout_bg_six,
			   R.drawable.layout_bg_seven, R.drawable.layout_bg_eight};
		
		View row = convertView;                   
		// A recycled row already has the single_row layout, so only a null convertView needs
		// inflating. Every field is rebound afterwards, because a reused row still shows its
		// previous level.
		if (row== null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row= inflater.inflate(R.layout.single_row, parent, false);
		}
		
		TextView myTitle = (TextView) row.findViewById(R.id.textLevelName);
		TextView myScore = (TextView) row.findViewById(R.id.textLevelScore);
		ProgressBar myProgress = (ProgressBar) row.findViewById(R.id.progressBar1);
		
		row.setBackgroundResource(mColor[position]);
		myTitle.setText(titleLevelArray[position]);
		myScore.setText(scoreArray[position] + "/" + progressMaxArray[position]);
		// SRC_IN keeps the drawable's shape and alpha but paints it white.
		myProgress.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		myProgress.setMax(progressMaxArray[position]);
		myProgress.setProgress(scoreArray[position]);
	
		return row;
	}

}
