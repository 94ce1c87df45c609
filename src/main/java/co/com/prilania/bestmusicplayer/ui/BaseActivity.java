package co.com.prilania.bestmusicplayer.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import co.com.prilania.bestmusicplayer.R;

/**
 * Base of the app's screens: the toolbar as action bar and the options menu (search, floating
 * window, settings).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Call after setContentView: the layout must hold R.id.toolbar.
     */
    protected void initializeToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Calling super first keeps any items the base class adds. Returning true shows the menu.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar leaves the screen as back does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Items other than Up go to the default handling, which reports them as unhandled unless
        // an override handles them.
        return super.onOptionsItemSelected(item);
    }
}
