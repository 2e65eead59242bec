/*
 * Base screen that other activities extend: it sets the main_activity layout with a toolbar,
 * exposes the title, option, logo, support bar and progress views as public fields, and sizes them
 * from the screen's pixel metrics. A support line shows a number stored in driver_prefference and
 * opens the dialer on tap. Subclasses such as ForgetPassword rely on super.onCreate running first,
 * then inflate their own layout into the content container.
 */
package com.dorbebex.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbebex.R;
import com.dorbebex.utils.Constant;

public class MainActivity extends AppCompatActivity {
	public TextView mActionBarTitle, mActionBarOption, mCallSupport;
	public ImageView mActionbarLogo, mCallSupportImageView;
	/**
	 * Each screen's own support bar and progress view.
	 */
	public View mSupportView, mProgressBar;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.mainActivity_toolbar);
		setSupportActionBar(toolbar);
		// Blanks the built-in title; screens set mActionBarTitle instead, as ForgetPassword does.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
		sharedPreferences = getSharedPreferences("driver_prefference",Context.MODE_PRIVATE);


		mActionBarTitle = (TextView) findViewById(R.id.mainActivity_toolbarTitle);
		mActionBarOption = (TextView) findViewById(R.id.mainActivity_toolbarOption);
		mCallSupportImageView = (ImageView) findViewById(R.id.supportImageView);
		mActionbarLogo=(ImageView)findViewById(R.id.mainActivity_toolbarImage);
		mCallSupport = (TextView) findViewById(R.id.supportTextView);
		mSupportView = findViewById(R.id.main_activity_support_call);
		mProgressBar = findViewById(R.id.main_activity_progressLayout);

		// The label falls back to a fixed number when userSupportNumber is missing, while the dial
		// intent below falls back to an empty string.
		mCallSupport.setText("Support - "+sharedPreferences.getString("userSupportNumber","04400000000"));
		mSupportView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// ACTION_DIAL only opens the dialer with the number filled in, so no call
					// permission is needed; if no dialer app exists the exception is caught below.
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:"+sharedPreferences.getString("userSupportNumber","")));
					startActivity(callIntent);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});


		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// Stores the measured size in Constant's static fields, shared across screens.
		Constant.screeHeight = height;
		Constant.screeWidth = width;

		Toolbar.LayoutParams optionParama = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
		optionParama.gravity = Gravity.RIGHT;
		optionParama.rightMargin = ((width * 2) / 100);
		mActionBarOption.setLayoutParams(optionParama);

		Toolbar.LayoutParams headerLogoParama = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
		// The logo's top and bottom margins are 1.5% of the height, e.g. 1920 px gives
		// (1920*3/2)/100 = 28 px.
		headerLogoParama.setMargins(0,((height*3)/2)/100,0,((height*3)/2)/100);
		headerLogoParama.gravity=Gravity.CENTER;
		mActionbarLogo.setLayoutParams(headerLogoParama);


		LinearLayout.LayoutParams supportImageParama=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The support icon is square at 5% of the width, e.g. 54 px on a 1080 px wide screen, and
		// the text beside it takes the same height.
		supportImageParama.height=(width*5)/100;
		supportImageParama.width=(width*5)/100;
		mCallSupportImageView.setLayoutParams(supportImageParama);


		LinearLayout.LayoutParams supportTextParama=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		supportTextParama.height=(width*5)/100;
		supportTextParama.leftMargin=(width*1)/100;
		mCallSupport.setLayoutParams(supportTextParama);
		mCallSupport.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		// Same width bands as ForgetPassword: 600 and up, 502 to 599, 261 to 501, and 260 or less;
		// each step lowers all three text sizes by 2 sp.
		if (width >= 600) {
			mActionBarTitle.setTextSize(19f);
			mActionBarOption.setTextSize(17f);
			mCallSupport.setTextSize(13f);
		} else if (width > 501 && width < 600) {
			mActionBarTitle.setTextSize(17f);
			mActionBarOption.setTextSize(15f);
			mCallSupport.setTextSize(11f);
		} else if (width > 260 && width < 502) {
			mActionBarTitle.setTextSize(15f);
			mActionBarOption.setTextSize(13f);
			mCallSupport.setTextSize(9f);
		} else if (width <= 260) {
			mActionBarTitle.setTextSize(13f);
			mActionBarOption.setTextSize(11f);
			mCallSupport.setTextSize(7f);
		}



	}
}
