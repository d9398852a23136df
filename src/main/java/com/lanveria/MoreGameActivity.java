/*
 * Runs GameMenu's setup, then creates a MoreGameButton, which attaches to the activity last given
 * to MoreGameButton.setContext; getImage returns a resource id by name.
 */
package com.lanveria;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.lanveria.gamemenu.GameMenu;

public class MoreGameActivity extends GameMenu { 
	private ImageView imageButton = null;
	private Bitmap image = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intiMoreGameButton();
	}
	public void intiMoreGameButton(){
		new MoreGameButton();	
	}
	public int getImage(String pic,String type) {
		return getResources().getIdentifier(pic,type,getPackageName());
	}

	}
