package gr.caldavan.greeksportsteamslogoquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Guessing screen for one team. It shows the hidden logo and checks every edit against the team
 * name. On a first correct answer it marks the team solved and raises the category score.
 */
public class GameActivity extends ActionBarActivity implements TextWatcher {

    private ImageView myImage;
    private int imageId;
    private int realImageId;
    private String teamName;
    private String savedName;
    private EditText edTxt;
    private String inputText;
    private Button button;
    private TextView txtCorrect;
    private String activity;
    private String superLeague = "SuperLeague";
    private String footballLeague = "FootballLeague";
    private String basketOne = "BasketOne";
    private String volleyOne = "VolleyOne";
    private String poloOne = "PoloOne";
    private String handballOne = "HandballOne";
    private String championsLeague = "ChampionsLeague";
    private String europaLeague = "EuropaLeague";

    private Boolean isMatch = false;
    private Boolean reMatch = false;
    private MediaPlayer mediaPlayer;
    private int newScore;
    
    @Override
    public void onBackPressed() {
            // This only closes the screen, returning to whatever grid lies below it in the back
            // stack.
            finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        
        // Set MediaPlayer.
        mediaPlayer = MediaPlayer.create(this,R.raw.correct);
        
        Intent intent = getIntent();
        if (intent != null) {
            activity = intent.getStringExtra("activity");
            // The fallback logos apply only when the extra is absent.
            imageId = intent.getIntExtra("teamImage", R.drawable.aris_130x130_ret);
            realImageId = intent.getIntExtra("realTeamImage", R.drawable.aris_130x130);
            teamName = intent.getStringExtra("teamName");
            savedName = intent.getStringExtra("savedName");
            
            myImage = (ImageView)findViewById(R.id.imageGame);
            myImage.setImageResource(imageId);
            edTxt = (EditText) findViewById(R.id.editText1);
            edTxt.addTextChangedListener(this);
            button = (Button)findViewById(R.id.button1);
            txtCorrect = (TextView) findViewById(R.id.textCorrect);
            txtCorrect.setText("");
            
            // Get who many correct.
            SharedPreferences sharedScore = getSharedPreferences(activity, MODE_PRIVATE);
            // This is computed once when the screen opens: a stored score of 5 gives 6, and that
            // value is written on a correct answer. The write happens only for an unsolved team,
            // so each team counts toward the score once.
            newScore = sharedScore.getInt("score", 0) + 1;
            
            // If team is ready found, show real imagea and set edit text not Enabled.
            boolean check = sharedScore.getBoolean(savedName, false);
            // The preferences file is named after the calling category, so solved flags and score
            // are kept separately per category.
            if (check) {
                // This flag must be set before setText, because setText fires afterTextChanged
                // through the listener already attached. With the flag set, the matching name does
                // not save again or raise the score.
                reMatch = true;
                edTxt.setText(teamName);
                edTxt.setEnabled(false);
                myImage.setImageResource(realImageId);
            }
            
            // Go back to gridView with new images.
            button.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // Only the eight names above are recognised, and any other value leaves the
                    // button doing nothing. Starting a fresh grid and then finishing rebuilds the
                    // ticks from preferences; CLEAR_TOP also closes the grid this screen was opened
                    // from, so no stale grid is left below.
                    if (activity.equals(superLeague)) {
                        Intent intent = new Intent(GameActivity.this, SuperLeagueActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(footballLeague)) {
                        Intent intent = new Intent(GameActivity.this, FootballLeagueActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(basketOne)) {
                        Intent intent = new Intent(GameActivity.this, BasketOneActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(volleyOne)) {
                        Intent intent = new Intent(GameActivity.this, VolleyOneActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(poloOne)) {
                        Intent intent = new Intent(GameActivity.this, PoloOneActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(handballOne)) {
                        Intent intent = new Intent(GameActivity.this, HandballOneActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(championsLeague)) {
                        Intent intent = new Intent(GameActivity.this, ChampionsLeagueActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (activity.equals(europaLeague)) {
                        Intent intent = new Intent(GameActivity.this, EuropaLeagueActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Each visit creates its own player; create returns null when the sound cannot be opened.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Internal implementation of TextWatcher interface
    @Override
    public void afterTextChanged(Editable s) {
        // Load animations.
        Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        Animation animationFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);

        inputText = edTxt.getText().toString();
        // This compares the whole text, ignoring case. Leading or trailing spaces make it fail.
        isMatch = inputText.equalsIgnoreCase(teamName);

        // Save some typing time! Call the shared preference only once! (Save new score and team in preference.)
        if (isMatch && ! reMatch) {
            savePreferences(savedName, true);
            
            // Start font animation and image animation.
            mediaPlayer.start();
            txtCorrect.setText("Σωστά!!!");
            // The fade-in starts when the fade-out ends, so both play.
            animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) { }
                @Override public void onAnimationEnd(Animation animation) { myImage.startAnimation(animationFadeIn); }
                @Override public void onAnimationRepeat(Animation animation) { }
            });
            myImage.startAnimation(animationFadeOut);
            myImage.setImageResource(realImageId);
            // Focus moves to the button and the field is disabled, so no further typing can
            // trigger another save during this visit.
            button.requestFocus();
            edTxt.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    // Save to preferences the T or F and the score.
    private void savePreferences(String sName, boolean bIsOn) {
        SharedPreferences sharedPreferences = getSharedPreferences(activity, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(sName, bIsOn);
        editor.putInt("score", newScore);
        // commit writes synchronously, so the flag and the score are stored together before this
        // method returns.
        editor.commit();
    }
}
