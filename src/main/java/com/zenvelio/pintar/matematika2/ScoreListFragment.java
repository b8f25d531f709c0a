/*
 * Lists every saved score from ScoreDao in a ListView, binding the keys id, name and operation of
 * each row map to three text views of the list_detail row layout. Tapping a row reads the id back
 * from that row's score_id text, opens ScoreDetails with it as "score_Id" and finishes the hosting
 * activity.
 */
package com.zenvelio.pintar.matematika2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.database.ScoreDao;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreListFragment extends Fragment {

    TextView selectedScoreView;
    ArrayList<HashMap<String, String>> scores;
    ViewGroup container;
    ListView listView;
    ListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_saved_name, container, false);

        //Find ListView to populate
        listView = (ListView) view.findViewById(R.id.list);
        this.container = container;

        ScoreDao obj = new ScoreDao(this.getActivity());
        scores = obj.getAllScores();
        // With no scores neither the adapter nor the click listener is set, so the list stays
        // empty.
        if(scores.size() != 0){
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View v, int position,
                                        long id)  {
                    selectedScoreView= (TextView) v.findViewById(R.id.score_id);
                    // The id comes from the displayed text, not the position argument; parseInt
                    // throws NumberFormatException unless that text is an integer string.
                    String scoreId = selectedScoreView.getText().toString();

                    //2. Déclaration de l'intent cible avec nos informations
                    Intent intent = new Intent(getActivity(), ScoreDetails.class);
                    intent.putExtra("score_Id",Integer.parseInt(scoreId));
                    startActivity(intent);
                    // Finishing here leaves ScoreDetails to open FirstActivity itself on back or
                    // delete.
                    getActivity().finish();
                }
            });

            adapter = new SimpleAdapter(this.getActivity(), scores, R.layout.list_detail, new String[] { "id","name", "operation" }, new int[] {R.id.score_id, R.id.txtNm, R.id.txtDt});
            listView.deferNotifyDataSetChanged();
            listView.setAdapter(adapter);
        }

        return  view;
    }
}
