package com.app.grammar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

class Game3ReturnListener implements View.OnClickListener {
	final game3 owner;

	Game3ReturnListener(game3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Change the background of the back button
		Drawable backButton = owner.getResources().getDrawable(R.drawable.sb0);
		owner.returnButton.setBackgroundDrawable(backButton);
		// Open the main screen and close this one
		Intent intent = new Intent(v.getContext(), MainActivity.class);
		owner.startActivityForResult(intent, 0);
		// Finishing after starting MainActivity removes this screen from the back stack, so Back
		// will not return to it.
		owner.finish();
	}
}
