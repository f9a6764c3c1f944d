/*
 * Opens LevelTypeActivity for a tapped level type. The adapter's level type at the clicked
 * position is placed in the extras bundle as a Serializable.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.belnorex.haile19.adapter.LevelTypeAdapter;

class MyLevelItemClickListener implements LevelTypeAdapter.LevelTypeItemClickListener
{
    final  MyLevelActivity  activity;
    MyLevelItemClickListener(  MyLevelActivity activity  )
    {
        this.activity=activity;
    }

  public void onItemClick( View view, int position )
  {
    Log.d("TAG", "position=============" + position);
    Intent intent = new Intent( this.activity, LevelTypeActivity.class);
    Bundle bundle = new Bundle();

    // The position indexes the adapter's current level types. The key levelTypeModel is the name
    // the item travels under.
    bundle.putSerializable( "levelTypeModel", activity.levelAdapter.getLevelType( position )  );
    intent.putExtras( bundle);
    this.activity.startActivity( intent );
  }
}
