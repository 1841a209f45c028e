/*
 * Feeds a list of Status objects to a ListView. Each row shows a status's text, and tapping it
 * starts ReadStatus with that text in the statusDetail extra. The list is kept as passed in, so
 * getCount and getView follow whatever it holds.
 */
package com.calvadex.hariyanvistatus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class StatusAdapter extends BaseAdapter{
    private Context context;
    private List<Status> statuses;

    public StatusAdapter(Context context, List<Status> statusList)
    {
        this.context= context;
        this.statuses = statusList;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position; the Status id plays no part here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row the list's layout params, while the
        // ListView adds the row itself.
        View row = inflater.inflate(R.layout.items_row, parent, false);
        TextView name = row.findViewById(R.id.tv_name);
        // Declared final so the click listener below can capture this row's status.
        final Status status = statuses.get(position);
        name.setText(status.getText());

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,ReadStatus.class);
                intent.putExtra("statusDetail",status.getText());
                // Uses the context given to the constructor; DadagiryStatus passes the activity
                // itself here.
                context.startActivity(intent);
            }
        });

        return row;
    }
}
