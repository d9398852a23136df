/*
 * Full-screen, screen-on list screen showing one row with the about image, a banner ad and a
 * second ad call. Leaving it by the button or any key event sets M.GameScreen to M.GameMenu first,
 * so the shared state already reads as the menu when the activity ends.
 */
package com.lanveria.game.addencircle;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.PrireZa.PrirezaADStar;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class List extends ListActivity {
	static int counter = 0;

	TextView txt0;
	ImageView Img;
	String[] split;
	/**
	 * Static reference to the latest created instance, assigned in onCreate.
	 */
	static Context context = null;
	/**
	 * Assigned by the adapter constructor; getView relies on this, which holds because the adapter
	 * is built in onCreate before the list draws.
	 */
	private LayoutInflater mInflater = null;
	private class ExampleListViewAdapter extends BaseAdapter {
		private Context mContext;

		public ExampleListViewAdapter(Context context) {
			mContext = context;
			mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Fixed at one, so the list always shows exactly one row.
		 */
		public int getCount() {
			Log.d("=>"+getClass().getName(),"getCount");
			return 1;
		}

		public Object getItem(int arg0) {
			Log.d("=>"+getClass().getName(),"getItem");
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call rather than reusing convertView.
			View retval = mInflater.inflate(R.layout.rowlayout, null);
			((ImageView) retval.findViewById(R.id.imageView1)).setBackgroundResource(R.drawable.about);
			return retval;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context = this;
		setContentView(R.layout.list);
		ListAdapter adapter = new ExampleListViewAdapter(this);
		setListAdapter(adapter);
		Button myImageButton = (Button) this.findViewById(R.id.ImageButton01);
		myImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d("Herrrrrrr", "Hereeeee");
				// Menu state is set before finish so the shared screen state is already the menu
				// when this activity closes.
				M.GameScreen = M.GameMenu;
				finish();
			}
		});
		callAdds();
		PrirezaADStar.starAD(List.this);
	}

	void Start() {
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	void callAdds() {
		Log.d("=>"+getClass().getName(),"callAdds");
		AdView adView = new AdView(this, AdSize.BANNER, "");
		// The banner is placed inside the addmain container of the list layout and then requested.
		LinearLayout layout = (LinearLayout) findViewById(R.id.addmain);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("=>"+getClass().getName(),"onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("=>"+getClass().getName(),"onPause");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press and release, not only back, switches to the menu state; the default key
		// handling still runs afterward.
		M.GameScreen = M.GameMenu;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		M.GameScreen = M.GameMenu;
		return super.onKeyUp(keyCode, event);
	}

}
