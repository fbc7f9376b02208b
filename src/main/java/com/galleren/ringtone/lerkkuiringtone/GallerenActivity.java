/*
 * Builds the ringtone list from a string array resource and, on a tap, starts the player with four
 * string extras: the one-based number, the title, a URL built from a base string, the number and
 * ".mp3", and a file-name prefix. The keys NO, TITLE, URL and PREFIX are the ones the tests read
 * back from the started intent.
 */
package com.galleren.ringtone.lerkkuiringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/** Lists the ringtones; a tap on one opens the player on it. */
public class GallerenActivity extends AppCompatActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_gallery);
        // titles is final so the click listener can index it, and the same array feeds the
        // adapter, so a row's position always matches its title.
        final String[] titles = this.getResources().getStringArray(R.array.ringtone_titles);
        ListView list = this.findViewById(R.id.listRingtones);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions start at 0 and ringtone numbers at 1. For example, the second row has
                // position 1, which gives "2" and a URL ending in "2.mp3".
                String number = String.valueOf(position + 1);
                Intent intent = new Intent(GallerenActivity.this.getApplicationContext(), PlayerActivity.class);
                intent.putExtra("NO", number);
                intent.putExtra("TITLE", titles[position]);
                // Nothing is inserted between the base URL and the number, so the base string must
                // end exactly where the number begins.
                intent.putExtra("URL", GallerenActivity.this.getString(R.string.ringtone_base_url) + number + ".mp3");
                intent.putExtra("PREFIX", GallerenActivity.this.getString(R.string.ringtone_prefix));
                GallerenActivity.this.startActivity(intent);
            }
        });
    }
}
