package com.talmevio.app335;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that FirstActivity's next button opens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
