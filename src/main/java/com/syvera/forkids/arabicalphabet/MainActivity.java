/*
 * Shows the lesson titles in a list and opens the screen for a tapped row: either the alphabet
 * table or a lesson whose number is sent in the "nomer_uroka" extra.
 */
package com.syvera.forkids.arabicalphabet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

//стартовый экран: список уроков; строка 27 - таблица алфавита
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new CustomArrayAdapter(this, getResources().getStringArray(R.array.spisok_urokov)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row at position 27 opens the table, and the early return keeps a lesson
                // intent from being started as well.
                if (position == 27) {
                    startActivity(new Intent(MainActivity.this, Activitylfavit.class));
                    return;
                }
                // the rows after the alphabet table are shifted by one against the lesson numbers
                Intent intent = new Intent(MainActivity.this, UrokActivity.class);
                // Example: position 3 sends lesson 3, position 30 sends lesson 29, and position
                // 41, the last of 42 rows, sends lesson 40.
                intent.putExtra("nomer_uroka", position < 27 ? position : position - 1);
                startActivity(intent);
            }
        });
    }
}
