/*
 * Click listener that opens the game4 screen from the MainActivity it was given, then finishes
 * that MainActivity so the new screen replaces it.
 */
package com.app.grammar;

import android.content.Intent;
import android.view.View;

class Game4Launcher implements View.OnClickListener
{
    Game4Launcher(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(view.getContext(), game4.class);
        activity.startActivityForResult(intent, 0);
        activity.finish();
    }

    final MainActivity activity;
}
